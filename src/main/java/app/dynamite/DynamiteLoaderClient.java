/*
 * Client-side binder proxy that sends module-loading requests to the remote loader interface whose
 * descriptor is passed to BaseProxy. Every method follows the same sequence. It takes a request
 * parcel from obtainParcel and writes the wrapped context, the module name and the version
 * arguments in a fixed order. It then calls transact with a method-specific code, reads a strong
 * binder from the reply and wraps it with ObjectWrapper.Stub.asInterface. The argument order and
 * codes must match what the remote side reads, or it decodes the wrong fields.
 */
package app.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.BaseProxy;

import dynamic.ObjectWrapper;

import parcels.ParcelWriter;

public final class DynamiteLoaderClient extends BaseProxy {
   public DynamiteLoaderClient(IBinder base) {
      super(base, "com.google.android.gms.dynamite.IDynamiteLoader", 1);
   }

   public final ObjectWrapper loadModule(ObjectWrapper context, String name, int minimumVersion) throws RemoteException {
      Parcel data = this.obtainParcel();
      ParcelWriter.writeObject(data, context);
      data.writeString(name);
      data.writeInt(minimumVersion);
      // The reply binder is read before recycle, because a recycled parcel can no longer be read.
      Parcel reply = this.transact(2, data);
      ObjectWrapper asInterface = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
      reply.recycle();
      return asInterface;
   }

   public final ObjectWrapper loadModuleVersion(ObjectWrapper context, String name, int minimumVersion) throws RemoteException {
      Parcel data = this.obtainParcel();
      ParcelWriter.writeObject(data, context);
      data.writeString(name);
      data.writeInt(minimumVersion);
      Parcel reply = this.transact(4, data);
      ObjectWrapper asInterface = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
      reply.recycle();
      return asInterface;
   }

   public final ObjectWrapper createModuleContext(ObjectWrapper context, String name, boolean flag, long version) throws RemoteException {
      Parcel data = this.obtainParcel();
      ParcelWriter.writeObject(data, context);
      data.writeString(name);
      // The boolean travels as an int: 1 for true and 0 for false.
      data.writeInt(flag ? 1 : 0);
      data.writeLong(version);
      Parcel reply = this.transact(7, data);
      ObjectWrapper asInterface = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
      reply.recycle();
      return asInterface;
   }

   public final ObjectWrapper loadModuleWithFallback(ObjectWrapper context, String name, int minimumVersion, ObjectWrapper retrieved) throws RemoteException {
      Parcel data = this.obtainParcel();
      ParcelWriter.writeObject(data, context);
      data.writeString(name);
      data.writeInt(minimumVersion);
      // A second wrapped object follows the version, so this transaction carries four arguments
      // where codes 2 and 4 carry three.
      ParcelWriter.writeObject(data, retrieved);
      Parcel reply = this.transact(8, data);
      ObjectWrapper asInterface = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
      reply.recycle();
      return asInterface;
   }
}
