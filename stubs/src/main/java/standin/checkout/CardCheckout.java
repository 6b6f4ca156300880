// Stand-in for the Flutterwave (Rave) card checkout, a payment service not served here. The app
// starts its checkout screen for a result; the answer is what the checkout hands back: result code
// 111 (charged) or 222 (failed) with the "response" JSON the app parses (status, message, data with
// the charge's status, reference and message). It answers "not paid" unless a test's own call sets
// paid with setPaid(true).
package standin.checkout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import com.google.gson.JsonObject;

public final class CardCheckout {
    /** Result codes of the checkout screen. */
    public static final int RESULT_SUCCESS = 111;
    public static final int RESULT_ERROR = 222;

    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_FIRST_NAME = "first_name";
    public static final String EXTRA_LAST_NAME = "last_name";
    public static final String EXTRA_REFERENCE = "tx_ref";

    private static volatile boolean paid = false;

    private CardCheckout() {
    }

    /** Only a test calls this; every checkout after it is charged (true) or declined (false). */
    public static void setPaid(boolean value) {
        paid = value;
    }

    /** The request the app starts for a result: the checkout screen with the payer and the reference. */
    public static Intent intent(Context context, String email, String firstName, String lastName, String reference) {
        return new Intent(context, CardCheckoutActivity.class)
                .putExtra(EXTRA_EMAIL, email)
                .putExtra(EXTRA_FIRST_NAME, firstName)
                .putExtra(EXTRA_LAST_NAME, lastName)
                .putExtra(EXTRA_REFERENCE, reference);
    }

    /** The checkout's answer to a request started with intent(...). */
    public static ActivityResult answer(Intent request) {
        String reference = request.getStringExtra(EXTRA_REFERENCE);
        // Only the flag decides the outcome: the email and names in the request are never read and
        // no card is taken, unlike the real checkout.
        boolean charged = paid;
        JsonObject data = new JsonObject();
        data.addProperty("status", charged ? "successful" : "failed");
        data.addProperty("reference", reference);
        data.addProperty("message", charged ? "Approved" : "Card not charged");
        JsonObject response = new JsonObject();
        response.addProperty("status", charged ? "success" : "error");
        response.addProperty("message", charged ? "Charge successful" : "Transaction declined");
        response.add("data", data);
        Intent result = new Intent().putExtra("response", response.toString());
        return new ActivityResult(charged ? RESULT_SUCCESS : RESULT_ERROR, result);
    }

    /** Sets the answer on the checkout screen and closes it. */
    static void answerAndFinish(Activity activity) {
        ActivityResult result = answer(activity.getIntent());
        activity.setResult(result.getResultCode(), result.getData());
        activity.finish();
    }
}
