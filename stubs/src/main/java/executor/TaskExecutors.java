// Stand-in name: the decompiled code's alias of androidx.arch.core.executor.ArchTaskExecutor
// (adapter).
package executor;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    public static final Executor ioThreadExecutor = ArchTaskExecutor.getIOThreadExecutor();

    private TaskExecutors() {
    }
}
