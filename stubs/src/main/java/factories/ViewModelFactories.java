// Adapter: the generated component's name of Hilt's DefaultViewModelFactories; Factory wraps its
// InternalFactoryFactory, built from the view-model names and the view-model component builder.
package factories;

import android.app.Application;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import java.util.Set;

import builders.ViewModelBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

public final class ViewModelFactories {
    private ViewModelFactories() {
    }

    public static final class Factory {
        public final DefaultViewModelFactories.InternalFactoryFactory internalFactory;

        public Factory(Application application, Set<String> keySet, ViewModelBuilder builder) {
            internalFactory = DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keySet, builder);
        }

        /** The activity's factory: Hilt's view models through the component, others by delegate. */
        public ViewModelProvider.Factory a(ComponentActivity activity, Bundle extras, ViewModelProvider.Factory delegate) {
            return new ac.a_2.OwnerExtras(activity, extras, DefaultViewModelFactories.getActivityFactory(activity, delegate));
        }
    }
}
