// Stand-in for ML Kit common's MLTaskExecutor (the library is not served here): ML Kit's own
// background thread, on which its libraries run their bookkeeping and logging.
package com.google.mlkit.common.sdkinternal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MLTaskExecutor {
    private static final MLTaskExecutor INSTANCE = new MLTaskExecutor();
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "MLKitWorker");
        thread.setDaemon(true);
        return thread;
    });

    public static MLTaskExecutor getInstance() {
        return INSTANCE;
    }

    public static Executor workerThreadExecutor() {
        return WORKER;
    }

    public <T> Task<T> scheduleCallable(Callable<T> callable) {
        return Tasks.call(WORKER, callable);
    }
}
