// Stand-in name: play-services-basement's parcel helper (com.google.android.gms.internal.common.zzc)
// as the tree's copied text recognizer creator proxy names it; write hands on to zzc.zza.
package app.model;

import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.common.zzc;

public final class ObjectWrapperWriter {
    private ObjectWrapperWriter() {
    }

    public static void write(Parcel parcel, IInterface object) {
        zzc.zza(parcel, object);
    }
}
