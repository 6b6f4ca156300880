/*
 * Singleton factory that creates a ReferenceRegistry, registers a node in it and starts a
 * background daemon thread running JobTask over the registry's queue and reference list. Each
 * create call starts a new thread.
 */
package app.component.factory;

import app.transport2.JobTask;

import components.ComponentContainer;
import components.ComponentFactory;
import runtime.ReferenceNode;
import runtime.ReferenceRegistry;
import runtime.ReferenceStrategy;

public final class CleanerComponentFactory implements ComponentFactory {
    public static final CleanerComponentFactory instance = new CleanerComponentFactory();

    @Override
    public final Object create(ComponentContainer componentContainer) {
        ReferenceRegistry referenceRegistry = new ReferenceRegistry();
        ReferenceNode weakMemoizer = new ReferenceNode(
                referenceRegistry,
                referenceRegistry.queue,
                referenceRegistry.references,
                ReferenceStrategy.DEFAULT
        );
        // Keeps the node reachable through the registry's references list, the same list the task
        // receives.
        referenceRegistry.references.add(weakMemoizer);
        Thread thread = new Thread(new JobTask(referenceRegistry.queue, referenceRegistry.references), "MlKitCleaner");
        // As a daemon, the thread does not keep the JVM alive at exit.
        thread.setDaemon(true);
        thread.start();
        return referenceRegistry;
    }
}
