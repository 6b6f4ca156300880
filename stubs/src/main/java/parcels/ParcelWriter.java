// Stand-in name: play-services-basement's parcel helper (com.google.android.gms.internal.common.zzc)
// as the tree's copied dynamite loader clients name it; writeObject hands on to zzc.zza.
package parcels;

import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.common.zzc;

public final class ParcelWriter {
    private ParcelWriter() {
    }

    public static void writeObject(Parcel parcel, IInterface object) {
        zzc.zza(parcel, object);
    }
}
