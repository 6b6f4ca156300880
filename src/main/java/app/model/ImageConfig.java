/*
 * Holds five image settings and writes them to a Parcel in the SafeParcel layout, with field ids 2
 * to 6, read back by ImageConfigCreator.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import parcel.BaseParcelable;
import parcel.ParcelWriter;

public final class ImageConfig extends BaseParcelable {
  public static final Parcelable.Creator<ImageConfig>  CREATOR =
      new ImageConfigCreator();

  public final int width;
  public final int height;
  public final int depth;
  public final int quality;
  public final float scale;

  /**
   * Arguments are stored in order into width, height, depth, quality and scale.
   */
  public ImageConfig(final int actualWidth,
      final int actualHeight,
      final int format,
      final int naturalHeight,
      final float ratio) {
    this.width = actualWidth;
    this.height = actualHeight;
    this.depth = format;
    this.quality = naturalHeight;
    this.scale = ratio;
  }

  @Override
  public final void writeToParcel(final Parcel parcel, final int flags) {
    int startPtr;

    // The position returned here is kept for finishHeader, which closes the object after the last
    // field.
    startPtr = ParcelWriter.beginHeader(parcel, 20293);
    parcel.writeInt(0x00040002);
    parcel.writeInt(this.width);
    parcel.writeInt(0x00040003);
    parcel.writeInt(this.height);
    parcel.writeInt(0x00040004);
    parcel.writeInt(this.depth);
    parcel.writeInt(0x00040005);
    parcel.writeInt(this.quality);
    // The float scale also has a 4-byte length in the high half of its header.
    parcel.writeInt(0x00040006);
    parcel.writeFloat(this.scale);
    ParcelWriter.finishHeader(parcel, startPtr);
    return;
  }

}
