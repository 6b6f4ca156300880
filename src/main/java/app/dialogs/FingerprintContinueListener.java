/*
 * Continue handler of the add-fingerprint sheet. On click it reads the password field from the
 * captured binding. It then either calls the sheet's authenticateWithFingerprint or puts an error
 * on the password layout. The password text is not passed to authenticateWithFingerprint from
 * here.
 */
package app.dialogs;

import android.view.View;
import biometrics.FingerprintSheet;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import databinding.FingerprintSheetBinding;
import app.ext.UiExtensionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Continue button of the add-fingerprint sheet: with the password long enough, asks for the
 * fingerprint that encrypts it.
 */
public final class FingerprintContinueListener implements View.OnClickListener {

    public final Object host;
    public final Object payload;

    public FingerprintContinueListener(FingerprintSheetBinding host, FingerprintSheet payload) {
        this.host = host;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        FingerprintSheetBinding binding = (FingerprintSheetBinding) host;
        FingerprintSheet sheet = (FingerprintSheet) payload;
        int defaultFlag = FingerprintSheet.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        Intrinsics.checkNotNullParameter(sheet, "this$0");
        TextInputEditText matPassword = binding.matPassword;
        Intrinsics.checkNotNullExpressionValue(matPassword, "matPassword");
        // The length must be at least 8, so a shorter password shows "Required". At least
        // 8 characters are needed to reach the fingerprint prompt.
        if (UiExtensionsKt.textOfInput(matPassword).length() >= 8) {
            // This branch leaves any earlier "Required" error on tilPassword in place, since
            // nothing here clears it.
            sheet.authenticateWithFingerprint();
        } else {
            TextInputLayout tilPassword = binding.tilPassword;
            Intrinsics.checkNotNullExpressionValue(tilPassword, "tilPassword");
            // For example, a 7-character password sets this error and the fingerprint prompt does
            // not open. The text is not checked in any other way.
            tilPassword.setError("Required");
        }
    return;
    }
}
