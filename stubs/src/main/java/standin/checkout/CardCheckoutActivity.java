// Stand-in for the Flutterwave (Rave) card checkout screen (see CardCheckout): it answers at once
// and closes.
package standin.checkout;

import android.app.Activity;
import android.os.Bundle;

public final class CardCheckoutActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CardCheckout.answerAndFinish(this);
    }
}
