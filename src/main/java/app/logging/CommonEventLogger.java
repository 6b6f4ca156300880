/*
 * Builds logger options named "common" with the flag true and event type 1. It then holds the
 * LoggerRegistry.class monitor, creates the registry's shared cache if none exists, and looks up
 * that cache with the options.
 */
package app.logging;

import dependency.LoggerDependency;

import eventlog.EventLogger;
import eventlog.LoggerCache;
import eventlog.LoggerOptions;
import eventlog.LoggerRegistry;

public final class CommonEventLogger {

    /**
     * Validates the "common" logger options and obtains the matching logger from the shared registry.
     */
    public CommonEventLogger(LoggerDependency dependency){
        // Locks on the class object, so this code excludes any other code that synchronizes on
        // LoggerRegistry.class while it reads or writes LoggerRegistry.cache.
        synchronized (LoggerRegistry.class) {
            Boolean enableFirelog = Boolean.TRUE;
            Integer firelogEventType = 1;
            if (
                    enableFirelog == null
                            || firelogEventType == null) {
                StringBuilder missing = new StringBuilder();
                if (enableFirelog == null) {
                    missing.append(" enableFirelog");
                }
                if (firelogEventType == null) {
                    missing.append(" firelogEventType");
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            LoggerOptions params =
                    new LoggerOptions(
                            "common", enableFirelog, firelogEventType);

            // The thread already holds this monitor from the outer block, and Java monitors are
            // reentrant, so this nested lock never blocks.
            synchronized (LoggerRegistry.class) {
                // Checking and creating under the lock keeps two concurrent constructors from each
                // installing their own cache.
                if (LoggerRegistry.cache == null) {
                    LoggerRegistry.cache = new LoggerCache();
                }
                EventLogger logger = (EventLogger) LoggerRegistry.cache.get(params);
            }
        }
    }

}
