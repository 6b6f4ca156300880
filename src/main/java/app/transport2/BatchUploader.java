/*
 * Sends one upload context's stored events to the backend registered under its name, then hands
 * the outcome to follow-up work. Reading the batch and handling the result each run inside the
 * synchronization lock, while the send itself happens outside it. The fields are the shared
 * collaborators that ConnectivityUploadTask and LogEncoder reach through this object.
 */
package app.transport2;

import android.content.Context;

import backend.BackendLookup;
import backend.BatchRequest;
import backend.UploadBackend;

import com.google.android.datatransport.runtime.backends.c_2;

import common.PairedCall;

import contexts.UploadContext;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import app.transport.TransportUtil;

import persistence.EventQueue;
import persistence.StoredEvent;

import sync.SynchronizationLock;

import time.TimeSource;

public class BatchUploader{
    public final Context context;
    public final BackendLookup backendRegistry;
    public final EventQueue queue;
    public final UploadScheduler workScheduler;
    public final Executor executor;
    public final SynchronizationLock synchronizer;
    public final TimeSource guard;




    public BatchUploader(Context context, BackendLookup backendRegistry, EventQueue queue, UploadScheduler workScheduler, Executor executor, SynchronizationLock synchronizer, TimeSource guard) {
        this.context = context;
        this.backendRegistry = backendRegistry;
        this.queue = queue;
        this.workScheduler = workScheduler;
        this.executor = executor;
        this.synchronizer = synchronizer;
        this.guard = guard;
    }

    public void upload(UploadContext context, final int attempt) {
        UploadBackend backend = backendRegistry.get(context.getBackendName());
        // Loads this context's pending events inside the lock; the result is iterated as
        // StoredEvent items below.
        final Iterable iterable = (Iterable) synchronizer.runCritical(new PairedCall<>(this, context));
        // An empty batch returns at once, so nothing is sent and no follow-up work runs.
        if(!iterable.iterator().hasNext())return;
        c_2 response = null;

        // A name with no registered backend skips sending, and the response comes from c_2.a()
        // instead.
        if (backend == null) {
            TransportUtil.logDebug("Uploader", "Unknown backend for %s, deleting event batch for it...", context);
            response = c_2.a();
        } else {
            ArrayList arrayList = new ArrayList<>();
            for (StoredEvent storedEvent : (Iterable<StoredEvent>) iterable) {
                arrayList.add(storedEvent.getEvent());
            }
            // Only the event payloads are sent, not their StoredEvent wrappers.
            BatchRequest request = new BatchRequest(arrayList, context.getExtras(), null);
            response = backend.send(request);
        }

        // The response, the same iterable, the context and the attempt go to the second critical
        // section, so it acts on exactly the events that were read.
        synchronizer.runCritical(new androidx.navigation.i_2(this, response, iterable, context, attempt));
    }


}
