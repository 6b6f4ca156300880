/*
 * Unbinds a ServiceConnection from a Context and swallows the failures unbindService can raise, so
 * a repeated or stray unbind does nothing.
 */
package app.service.connection;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ServiceConnection;

import androidx.annotation.RecentlyNonNull;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;

public class ServiceUnbinder {

    @RecentlyNonNull
    public ConcurrentHashMap<ServiceConnection, ServiceConnection> connections = new ConcurrentHashMap<>();

    public static volatile ServiceUnbinder instance;

    public static final Object lock = new Object();

    @SuppressLint("UntrackedBindService")
    public void unbind(@RecentlyNonNull final Context context, @RecentlyNonNull final ServiceConnection connection) {
        // Unbinding a connection that is not registered, for example one already unbound, throws
        // IllegalArgumentException, which is dropped here along with the other two.
        try {
            context.unbindService(connection);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException ignored) {
        }
    }
}
