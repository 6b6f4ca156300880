/*
 * Binder proxy for a second loader interface, built the same way as DynamiteLoaderClient. Both
 * methods write the context, module name, minimum version and a second wrapped object in that
 * order, and they differ only in the transaction code, 2 or 3. The reply's strong binder is
 * wrapped as an ObjectWrapper, and the reply parcel is recycled after that read.
 */
package app.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.BaseProxy;

import dynamic.ObjectWrapper;

import parcels.ParcelWriter;

public final class DynamiteLoaderV2Client extends BaseProxy {
   public DynamiteLoaderV2Client(IBinder base) {
      super(base, "com.google.android.gms.dynamite.IDynamiteLoaderV2", 1);
   }

   public final ObjectWrapper loadModuleV2(ObjectWrapper context, String name, int minimumVersion, ObjectWrapper retrieved) throws RemoteException {
      Parcel data = this.obtainParcel();
      ParcelWriter.writeObject(data, context);
      data.writeString(name);
      data.writeInt(minimumVersion);
      ParcelWriter.writeObject(data, retrieved);
      Parcel reply = this.transact(2, data);
      ObjectWrapper asInterface = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
      reply.recycle();
      return asInterface;
   }

   public final ObjectWrapper loadModuleV2Fallback(ObjectWrapper context, String name, int minimumVersion, ObjectWrapper retrieved) throws RemoteException {
      Parcel data = this.obtainParcel();
      ParcelWriter.writeObject(data, context);
      data.writeString(name);
      data.writeInt(minimumVersion);
      ParcelWriter.writeObject(data, retrieved);
      // Same payload as loadModuleV2; only code 3 selects a different remote method.
      Parcel reply = this.transact(3, data);
      ObjectWrapper asInterface = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
      reply.recycle();
      return asInterface;
   }
}
