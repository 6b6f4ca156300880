// Stand-in name: play-services-basement's SafeParcelWriter as the tree's copied parcelables
// (app/model) name it; the object header they open is always 20293, SafeParcelWriter's own.
package parcel;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ParcelWriter {
    private ParcelWriter() {
    }

    /**
     * objectHeader is never read; beginObjectHeader writes its own header.
     */
    public static int beginHeader(Parcel parcel, int objectHeader) {
        return SafeParcelWriter.beginObjectHeader(parcel);
    }

    public static void finishHeader(Parcel parcel, int start) {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
