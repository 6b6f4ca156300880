package app.checkout.sheets;

import android.view.View;

import app.onboarding.ProductDetailsBinding;

/**
 * Steps the quantity field up (mode 0) or down (any other mode). An empty field counts as 0;
 * otherwise the field must hold a base-10 integer, or parseInt throws.
 */
public final class QuantityStepListener implements View.OnClickListener {
    public final int mode;
    public final ProductDetailsBinding binding;

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                {
                    int quantity = currentQuantity() + 1;
                    binding.etQuantity.setText(String.valueOf(quantity));
                    return;
                }
            default:
                {
                    int quantity = currentQuantity();
                    // The floor is 1. For example, 3 becomes 2, while 1, 0 or a negative value all
                    // become "1".
                    if (quantity > 1) {
                        int minus = quantity - 1;
                        binding.etQuantity.setText(String.valueOf(minus));
                    } else {
                        binding.etQuantity.setText("1");
                    }
                    return;
                }
        }
    }

    private int currentQuantity() {
        String text = binding.etQuantity.getText().toString();
        return text.isEmpty() ? 0 : Integer.parseInt(text);
    }

    public QuantityStepListener(ProductDetailsBinding binding, int mode) {
        this.mode = mode;
        this.binding = binding;
    }
}
