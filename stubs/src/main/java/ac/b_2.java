// Adapter: the decompiled code's name of Hilt's HiltViewModelFactory; b_3 is its
// ViewModelFactoriesEntryPoint, whose map the generated component calls viewModelMap().
package ac;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Provider;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import providers.InstanceProvider;

public final class b_2 {
    private b_2() {
    }

    public interface b_3 extends HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        Map<String, InstanceProvider<ViewModel>> viewModelMap();

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        default Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            return (Map) viewModelMap();
        }
    }
}
