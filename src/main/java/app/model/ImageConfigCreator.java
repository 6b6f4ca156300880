/*
 * Rebuilds an ImageConfig from a Parcel in the SafeParcel layout, reading header-tagged fields
 * until the object's end and matching them by field id.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ImageConfigCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(final Parcel parcel) {
    int end;
    int width;
    int height;
    int depth;

    int quality;
    float scale;
    // Fields absent from the parcel keep 0 or 0.0f.
    width = height = depth = quality = 0;
    scale = 0.0f;
    end = SafeParcelReader.validateObjectHeader(parcel);
    // Fields may arrive in any order; a repeated id overwrites the earlier value.
    while (parcel.dataPosition() < end) {
      final int header = parcel.readInt();
      // The low 16 bits of the header carry the field id.
      switch ((char) header) {
        default: {
          // Unknown ids are skipped using the length in their header, so the next read starts at a
          // header.
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
        }
        case 6: {
          scale = SafeParcelReader.readFloat(parcel, header);
          break;
        }
        case 5: {
          quality = SafeParcelReader.readInt(parcel, header);
          break;
        }
        case 4: {
          depth = SafeParcelReader.readInt(parcel, header);
          break;
        }
        case 3: {
          height = SafeParcelReader.readInt(parcel, header);
          break;
        }
        // A header of 0x00040002 has low half 2 and lands here as width; as the last case it needs
        // no break.
        case 2: {
          width = SafeParcelReader.readInt(parcel, header);
        }
      }
    }
    // Checks that reading stopped exactly at the object's end.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new ImageConfig(width, height, depth, quality, scale);
  }

  @Override
  public final Object[] newArray(final int size) {
    return (Object[]) new ImageConfig[size];
  }
}
