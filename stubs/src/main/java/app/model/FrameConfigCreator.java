// Stand-in: the creator of app.model.FrameConfig that the tree lacks (ML Kit's frame metadata
// creator); reads back the ids 2 to 6 that FrameConfig.writeToParcel writes, as ImageConfigCreator does.
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FrameConfigCreator implements Parcelable.Creator<FrameConfig> {
    @Override
    public FrameConfig createFromParcel(Parcel parcel) {
        int frames = 0, rate = 0, channels = 0, bitrate = 0;
        long duration = 0;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2: frames = SafeParcelReader.readInt(parcel, header); break;
                case 3: rate = SafeParcelReader.readInt(parcel, header); break;
                case 4: channels = SafeParcelReader.readInt(parcel, header); break;
                case 5: duration = SafeParcelReader.readLong(parcel, header); break;
                case 6: bitrate = SafeParcelReader.readInt(parcel, header); break;
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new FrameConfig(frames, rate, channels, duration, bitrate);
    }

    @Override
    public FrameConfig[] newArray(int size) {
        return new FrameConfig[size];
    }
}
