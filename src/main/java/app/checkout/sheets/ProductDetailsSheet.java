/*
 * Bottom sheet for entering a product description and quantity. setupViews wires the plus and
 * minus buttons to QuantityStepListener in modes 0 and 1. Clear goes to SheetActionListener mode
 * 0, which dismisses. Okay goes to mode 1, which asks for confirmation before
 * ConfirmDialogListener reads the fields and calls submitCallback.
 */
package app.checkout.sheets;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.miverix.cashpally.R;
import com.miverix.resources.utils.AssetUtilsKt;

import app.onboarding.ProductDetailsBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ProductDetailsSheet extends ProductSheetBase<ProductDetailsBinding> {
    public static final int DEFAULT_MODE = 0;
    /**
     * Receives the description first and the quantity text second; set it before Okay is
     * confirmed, or confirmation only closes the dialog.
     */
    public Function2<? super String, ? super String, Unit> submitCallback;
    public final Lazy<Object> assetUtils;

    public ProductDetailsSheet() {
        // Loads the states list from the bundled assets on first access
        final class LoadStates extends Lambda<Object> implements Function0<Object> {
            @Override
            public Object invoke() {
                Context context = ProductDetailsSheet.this.requireContext();
                return AssetUtilsKt.readStatesFromAssets(context);
            }

            LoadStates() {
                super(0);
            }
        }
        assetUtils = LazyKt.lazy(new LoadStates());
    }

    @Override
    public void setupViews() {
        ProductDetailsBinding binding = (ProductDetailsBinding) getBinding();
        binding.btnAdd.setOnClickListener(new QuantityStepListener(binding, 0));
        // Minus never goes below 1, and an empty field also becomes 1.
        binding.btnMinus.setOnClickListener(new QuantityStepListener(binding, 1));
        binding.btnClear.setOnClickListener(new SheetActionListener(this, 0));
        binding.btnOkay.setOnClickListener(new SheetActionListener(this, 1));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied in onCreate because a DialogFragment's style takes effect only when set before
        // its dialog is created.
        setStyle(STYLE_NORMAL, R.style.CustomBttmSheetDialogTheme);
    }

    @Override
    public ProductDetailsBinding createBinding() {
        // Inflated with no parent and not attached to one here.
        return ProductDetailsBinding.inflate(LayoutInflater.from(getContext()), null, false);
    }

    @Override
    public void onSheetStateChanged(int newState) {}

    @Override
    public int getLayoutId() {
        return 3;
    }
}
