// Adapter: the decompiled code's name of Hilt's DefaultViewModelFactories, with its two entry points
// as the generated component names their method (viewModelFactories, called a()).
package ac;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import factories.ViewModelFactories;

public final class a_2 {
    private a_2() {
    }

    public static ViewModelProvider.Factory a(Fragment fragment, ViewModelProvider.Factory delegate) {
        // Hilt's getFragmentFactory result is not handed back as it is. It is wrapped so that
        // every model it creates gets the fragment as saved-state and view-model-store owner, and
        // the fragment's arguments as default args.
        return new OwnerExtras(fragment, fragment.getArguments(), DefaultViewModelFactories.getFragmentFactory(fragment, delegate));
    }

    /**
     * Hilt's factory reads the saved-state owner from the creation extras, which fragment 1.3 and
     * activity 1.2 never pass: this hands it the owner (and its arguments) that created the factory.
     */
    public static final class OwnerExtras implements ViewModelProvider.Factory {
        private final Object owner;
        private final android.os.Bundle arguments;
        private final ViewModelProvider.Factory factory;

        public OwnerExtras(Object owner, android.os.Bundle arguments, ViewModelProvider.Factory factory) {
            this.owner = owner;
            this.arguments = arguments;
            this.factory = factory;
            // Once per owner (a factory asked for later, e.g. by BiometricPrompt on a resumed activity, finds it done).
            if (((androidx.savedstate.SavedStateRegistryOwner) owner).getSavedStateRegistry().getSavedStateProvider("androidx.lifecycle.internal.SavedStateHandlesProvider") == null) {
                androidx.lifecycle.SavedStateHandleSupport.enableSavedStateHandles((androidx.savedstate.SavedStateRegistryOwner & androidx.lifecycle.ViewModelStoreOwner) owner);
            }
        }

        @Override
        public <T extends androidx.lifecycle.ViewModel> T create(Class<T> modelClass, androidx.lifecycle.viewmodel.CreationExtras extras) {
            androidx.lifecycle.viewmodel.MutableCreationExtras all = new androidx.lifecycle.viewmodel.MutableCreationExtras(extras);
            all.set(androidx.lifecycle.SavedStateHandleSupport.SAVED_STATE_REGISTRY_OWNER_KEY, (androidx.savedstate.SavedStateRegistryOwner) owner);
            all.set(androidx.lifecycle.SavedStateHandleSupport.VIEW_MODEL_STORE_OWNER_KEY, (androidx.lifecycle.ViewModelStoreOwner) owner);
            if (arguments != null) {
                all.set(androidx.lifecycle.SavedStateHandleSupport.DEFAULT_ARGS_KEY, arguments);
            }
            return factory.create(modelClass, all);
        }
    }

    /** DefaultViewModelFactories.ActivityEntryPoint. */
    public interface a_3 extends DefaultViewModelFactories.ActivityEntryPoint {
        ViewModelFactories.Factory viewModelFactories();

        default ViewModelFactories.Factory a() {
            return viewModelFactories();
        }

        @Override
        default DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return viewModelFactories().internalFactory;
        }
    }

    /** DefaultViewModelFactories.FragmentEntryPoint. */
    public interface b_2 extends DefaultViewModelFactories.FragmentEntryPoint {
        ViewModelFactories.Factory viewModelFactories();

        @Override
        default DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return viewModelFactories().internalFactory;
        }
    }
}
