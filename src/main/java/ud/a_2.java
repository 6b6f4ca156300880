/*
 * Android platform layer for TLS sockets. The constructor builds up to four k_2 entries and keeps
 * only those whose c() returns true. d and f each pick the first kept entry whose a() accepts the
 * socket and forward to it; when none accepts, d does nothing and f returns null. b prefers a
 * vd.b_2 built on Android's X509TrustManagerExtensions and otherwise uses the superclass result. h
 * leaves the cleartext decision for a host to NetworkSecurityPolicy.
 */
package ud;

import android.annotation.SuppressLint;
import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import l6.e0_2;

import md.b0_2;

import tls.f_2;
import tls.g_2;
import tls.i_2;
import tls.j_2;
import tls.k_2;

public final class a_2 extends e_2 {
    public static final a_2 f = null;
    /**
     * True only when e_2.c.c() holds and the device runs API 29 or newer; both conditions are read
     * once, at class load.
     */
    public static final boolean e = e_2.c.c() && Build.VERSION.SDK_INT >= 29;
    public final List<k_2> d;

    public a_2() {
        k_2[] socketAdapterArr = new k_2[4];
        // Slot 0 holds a vd.a_2 only when both the java.vm.name check and the API 29 check pass;
        // otherwise it is null.
        socketAdapterArr[0] = d6.e_2.b("Dalvik", System.getProperty("java.vm.name")) && Build.VERSION.SDK_INT >= 29
                ? new vd.a_2() : null;
        socketAdapterArr[1] = new j_2(f_2.f);
        socketAdapterArr[2] = new j_2(i_2.a);
        socketAdapterArr[3] = new j_2(g_2.a);
        List list = e0_2.k(socketAdapterArr);
        // Filtering keeps list order, so when several entries accept a socket, d and f use the one
        // from the lowest slot.
        ArrayList arrayList = new ArrayList();
        for (Object next : list) {
            if (((k_2) next).c()) {
                arrayList.add(next);
            }
        }
        this.d = arrayList;
    }

    @Override
    public xd.c_2 b(X509TrustManager x509TrustManager) {
        xd.c_2 certificateChainCleaner = null;
        X509TrustManagerExtensions extensions = null;
        try {
            extensions = new X509TrustManagerExtensions(x509TrustManager);
        } catch (IllegalArgumentException ignored) {
            // Unsupported trust manager; the default cleaner is used below
        }
        if (extensions != null) {
            certificateChainCleaner = new vd.b_2(x509TrustManager, extensions);
        }
        // When no vd.b_2 could be built, the superclass b decides, so trust managers that Android
        // cannot wrap still get a result.
        return certificateChainCleaner == null ? super.b(x509TrustManager) : certificateChainCleaner;
    }

    @Override
    public void d(SSLSocket sslSocket, String hostname, List<? extends b0_2> protocols) throws IOException, NoSuchMethodException {
        Object obj;
        d6.e_2.k(protocols, "protocols");
        // Linear scan in list order; the first entry whose a() returns true wins, and later
        // matches are ignored.
        Iterator<k_2> it = this.d.iterator();
        while (true) {
            if (it.hasNext()) {
                obj = it.next();
                if (((k_2) obj).a(sslSocket)) {
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }
        k_2 socketAdapter = (k_2) obj;
        // With no matching entry, the socket is left as it is and no exception is raised here.
        if (socketAdapter != null) {
            socketAdapter.d(sslSocket, hostname, protocols);
        }
    }

    @Override
    public String f(SSLSocket sslSocket) throws NoSuchMethodException {
        Object obj;
        Iterator<k_2> it = this.d.iterator();
        while (true) {
            if (it.hasNext()) {
                obj = it.next();
                if (((k_2) obj).a(sslSocket)) {
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }
        // A null result means no kept entry accepted this socket; otherwise the result is that
        // entry's b value.
        k_2 socketAdapter = (k_2) obj;
        if (socketAdapter != null) {
            return socketAdapter.b(sslSocket);
        }
        return null;
    }

    @Override
    @SuppressLint("NewApi")
    public boolean h(String hostname) {
        d6.e_2.k(hostname, "hostname");
        // The answer depends on the host passed in, so different hosts can get different results
        // from the platform policy.
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
    }
}
