/*
 * Callback that a sheet calls with an entered address string. Each call starts an update-address
 * job on the shop view model with that string and returns Unit.
 */
package app.util2;

import com.miverix.dashboard.shop.ShopFragment;
import com.miverix.dashboard.shop.ShopViewModel;

import collections.Lambda;
import viewmodel.ViewModelLauncher;
import kotlin.Unit;
import sc.Function1;

public final class SaveAddress extends Lambda<Unit> implements Function1<String, Unit> {
    public final ShopFragment fragment;

    public SaveAddress(ShopFragment fragment) {
        super(1);
        this.fragment = fragment;
    }



    public Unit invoke(String it) {
        ShopViewModel model = this.fragment.getViewModel();
        ViewModelLauncher.launch(model, false, new UpdateAddressJob(model, it, null), 1);
        return Unit.INSTANCE;
    }
}
