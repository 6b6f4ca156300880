// Stand-in name: play-services-basement's IObjectWrapper (com.google.android.gms.dynamic) as the
// tree's copied dynamite loader clients name it; Stub.asInterface hands on to IObjectWrapper.Stub.
package dynamic;

import android.os.IBinder;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface ObjectWrapper extends IObjectWrapper {
    final class Stub {
        private Stub() {
        }

        public static ObjectWrapper asInterface(IBinder binder) {
            IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(binder);
            return wrapper == null ? null : wrapper::asBinder;
        }
    }
}
