/*
 * Runs one upload attempt for a context. It first runs queue cleanup under the lock, then uploads
 * if the device reports a connected active network, and otherwise queues a retry. In every case
 * the completion callback runs afterwards.
 */
package app.transport2;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import contexts.UploadContext;

import java.util.Objects;

import persistence.EventQueue;

import sync.SynchronizationLock;

import util.CleanUpWork;

public final class ConnectivityUploadTask implements Runnable{
    public final Runnable onDone;
    public final UploadContext context;
    public final int attempt;
    public final BatchUploader uploader;


    @Override
    public void run() {
        UploadContext batch = this.context;
        int attempt = this.attempt;
        Runnable runnable = this.onDone;
        try {
            SynchronizationLock synchronizer = this.uploader.synchronizer;
            EventQueue queue = this.uploader.queue;
            Objects.requireNonNull(queue);
            // Cleanup runs before the connectivity check, so it happens even when no upload
            // follows.
            synchronizer.runCritical(new CleanUpWork(queue));
            NetworkInfo activeNetworkInfo = ((ConnectivityManager)this.uploader.context.getSystemService("connectivity"))
                    .getActiveNetworkInfo();
            // A null network info means there is no active network, which counts as offline.
            boolean connected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
            if (!connected) {
                // When offline, LogEncoder's execute reschedules this context with attempt + 1.
                uploader.synchronizer.runCritical(new LogEncoder(uploader, batch, attempt));
            } else {
                this.uploader.upload(batch, attempt);
            }
        }
        catch (SynchronizationException synchronizationException) {
            // Failing to get the lock also reschedules with the next attempt number; for example,
            // attempt 2 is retried as 3.
            uploader.workScheduler.schedule(batch, attempt + 1);
        }
        finally {
            // This is in finally so the caller is notified after a success, after the offline path
            // and after a lock failure.
            runnable.run();
        }
    }

    public ConnectivityUploadTask(BatchUploader uploader, UploadContext context, int attempt, Runnable runnable) {
        this.uploader = uploader;
        this.context = context;
        this.attempt = attempt;
        onDone = runnable;
    }
}
