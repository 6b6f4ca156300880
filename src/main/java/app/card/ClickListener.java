/*
 * Handles taps on the card sheet's two buttons, chosen by the position fixed at construction.
 * Position 0 dismisses the sheet. Any other value builds a checkout Intent from the user's email,
 * names and a fresh reference, and launches it through the fragment's resultLauncher.
 */
package app.card;

import android.view.View;

import com.miverix.domain.responseentities.auth.ResponseRegister;

import app.loan2.UserIdAndToken;
import kotlin.jvm.internal.Intrinsics;
import standin.checkout.CardCheckout;

/**
 * The card sheet's two buttons: position 0 closes the sheet, 1 opens the card checkout for the
 * user, whose answer comes back through the sheet's result launcher (CardResultCallback).
 */
public final class ClickListener implements View.OnClickListener {
    public final CardSheetFragment fragment;
    public final int position;

    public ClickListener(CardSheetFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (position == 0) {
            fragment.dismiss();
            return;
        }
        UserIdAndToken userIdAndToken = fragment.mUserIdAndToken;
        // The user is known once the first state arrived; a tap before that throws.
        if (userIdAndToken == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mUserIdAndToken");
            throw null;
        }
        ResponseRegister.UserDetails user = userIdAndToken.userDetails;
        // The reference ties the checkout's answer to this user and attempt.
        String reference = user.getId() + "-" + System.currentTimeMillis();
        fragment.resultLauncher.launch(CardCheckout.intent(fragment.requireContext(), user.getEmail(),
                user.getFirstName(), user.getLastName(), reference));
    }
}
