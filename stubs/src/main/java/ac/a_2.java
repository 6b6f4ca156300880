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
        return DefaultViewModelFactories.getFragmentFactory(fragment, delegate);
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
