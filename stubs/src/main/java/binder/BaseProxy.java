// Stand-in name: play-services-basement's binder proxy base (com.google.android.gms.internal.common.zza)
// as the tree's copied GMS proxies name it; obtainParcel and transact (which reads the
// reply's exception) hand on to its zza members.
package binder;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.common.zza;

public class BaseProxy extends zza {
    public BaseProxy(IBinder remote, String descriptor, int unused) {
        super(remote, descriptor);
    }

    protected final Parcel obtainParcel() {
        return zza();
    }

    protected final Parcel transact(int code, Parcel data) throws RemoteException {
        return zza(code, data);
    }

    protected final Parcel transactAndReadException(int code, Parcel data) throws RemoteException {
        return zza(code, data);
    }
}
