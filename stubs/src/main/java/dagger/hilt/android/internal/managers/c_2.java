// Adapter: the decompiled code's name of Hilt's ActivityRetainedComponentManager (package-private
// in Hilt), for its two entry points, as the generated component names their methods.
package dagger.hilt.android.internal.managers;

import builders.ActivityRetainedBuilder;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.lifecycle.RetainedLifecycle;

public final class c_2 {
    private c_2() {
    }

    /** ActivityRetainedComponentBuilderEntryPoint. */
    public interface a_2 extends ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint {
        ActivityRetainedBuilder activityRetainedComponentBuilder();

        @Override
        default ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return activityRetainedComponentBuilder();
        }
    }

    /** ActivityRetainedLifecycleEntryPoint. */
    public interface c_3 extends ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint {
        RetainedLifecycle serviceComponent();

        @Override
        default ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return (ActivityRetainedLifecycle) serviceComponent();
        }
    }
}
