/*
 * Bottom sheet whose setupViews gives each of five buttons a ShopLinkListener with its own index
 * from 0 to 4, so one listener class serves every button by index. The sheet applies
 * CustomBttmSheetDialogTheme and inflates its binding from its own context. openShopLink opens a
 * URL through UiExtensionsKt.openLink.
 */
package app.checkout.sheets;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.miverix.cashpally.R;

import app.ext.UiExtensionsKt;
import app.onboarding.SheetTempStoresBinding;

/**
 * Bottom sheet listing the partner stores (Jumia, Konga, Slot, PayPorte); a tap opens the store's
 * site, where the buyer copies a product link to bring back to the shop.
 */
public final class ShopSheet extends ShopSheetBase<SheetTempStoresBinding> {

    @Override
    public void setupViews() {
        SheetTempStoresBinding binding = (SheetTempStoresBinding) getBinding();
        binding.btnJumia.setOnClickListener(new ShopLinkListener(this, 0));
        binding.btnKonga.setOnClickListener(new ShopLinkListener(this, 1));
        binding.btnSlot.setOnClickListener(new ShopLinkListener(this, 2));
        binding.btnPayporte.setOnClickListener(new ShopLinkListener(this, 3));
        // The clear button shares ShopLinkListener and differs from the store buttons only by
        // index 4.
        binding.btnClear.setOnClickListener(new ShopLinkListener(this, 4));
    }

    /** Opens the store's site; the label names the store the link belongs to. */
    public final void openShopLink(String url, String label) {
        UiExtensionsKt.openLink(this, url);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run here, before the dialog is created, or the theme does not apply to the
        // sheet.
        setStyle(STYLE_NORMAL, R.style.CustomBttmSheetDialogTheme);
    }

    @Override
    public SheetTempStoresBinding createBinding() {
        return SheetTempStoresBinding.inflate(LayoutInflater.from(getContext()));
    }

    @Override
    public void onSheetStateChanged(int newState) {}

    @Override
    public int getLayoutId() {
        return 3;
    }
}
