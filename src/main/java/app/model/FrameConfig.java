/*
 * Holds five numeric settings and writes them to a Parcel in the SafeParcel layout, one
 * header-tagged field each, with field ids 2 to 6.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import parcel.BaseParcelable;
import parcel.ParcelWriter;

public final class FrameConfig extends BaseParcelable {
  public static final Parcelable.Creator<FrameConfig> CREATOR = new FrameConfigCreator();

  public int frames;

  public int rate;

  public int channels;

  public long duration;

  public int bitrate;

  /**
   * Arguments are stored in order into frames, rate, channels, duration and bitrate.
   */
  public FrameConfig(final int numFrames, 
      final int frameRate,
      final int bytesPerKF,
      final long durationMs,
      final int bitrateIgnoringGOP) {
    this.frames = numFrames;
    this.rate = frameRate;
    this.channels = bytesPerKF;
    this.duration = durationMs;
    this.bitrate = bitrateIgnoringGOP;
  }

  @Override
  public final void writeToParcel(final Parcel parcel, final int flags) {
    int returnVal;

    // The position returned here is kept for finishHeader, which closes the object after the last
    // field.
    returnVal = ParcelWriter.beginHeader(parcel, 20293);
    // Each header's low 16 bits are the field id and its high 16 bits the value's byte length: 4
    // for an int, 8 for the long duration at id 5.
    parcel.writeInt(0x00040002);
    parcel.writeInt(this.frames);
    parcel.writeInt(0x00040003);
    parcel.writeInt(this.rate);
    parcel.writeInt(0x00040004);
    parcel.writeInt(this.channels);
    parcel.writeInt(0x00080005);
    parcel.writeLong(this.duration);
    parcel.writeInt(0x00040006);
    parcel.writeInt(this.bitrate);
    ParcelWriter.finishHeader(parcel, returnVal);
  }
}
