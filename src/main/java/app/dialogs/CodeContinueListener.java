/*
 * Continue handler of the SMS code screen. It hides the countdown and reads the entered code from
 * the input and the fragment's lastCode. It then launches ConfirmCodeCoroutine with both on the
 * view model through ViewModelLauncher. The binding and fragment are stored as Object and cast
 * back on each click.
 */
package app.dialogs;

import android.view.View;
import com.miverix.auth.code.CodeAuthFragment;
import com.miverix.auth.code.CodeAuthViewModel;
import databinding.EnterCodeBinding;
import mvi.ViewModelLauncher;
import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

/**
 * Continue button of the sign-up SMS code screen: checks the entered code against the
 * verification session.
 */
public final class CodeContinueListener implements View.OnClickListener {

    public final Object host;
    public final Object payload;

    public CodeContinueListener(EnterCodeBinding host, CodeAuthFragment payload) {
        this.host = host;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        EnterCodeBinding binding = (EnterCodeBinding) host;
        CodeAuthFragment fragment = (CodeAuthFragment) payload;
        int initialIndex = CodeAuthFragment.INITIAL_INDEX;
        // checkNotNullParameter throws NullPointerException naming the argument, so a null
        // host or payload fails here before any view is touched.
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        View countDown = binding.countDown;
        Intrinsics.checkNotNullExpressionValue(countDown, "countDown");
        // 8 is View.GONE, so the countdown is hidden and frees its layout space once the
        // code is submitted.
        countDown.setVisibility(8);
        CodeAuthViewModel viewModel = fragment.getViewModel();
        // The code is sent as read from the input, with no length or empty check here, so an
        // incomplete entry still reaches the coroutine.
        String code = binding.codeInput.getCodes();
        // fragment.lastCode is what the coroutine receives as the verificationId for the
        // entered code.
        String verificationId = fragment.lastCode;
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(code, "code");
        // Throws NullPointerException naming verificationId while lastCode is null, so Continue
        // fails until the fragment has stored one.
        Intrinsics.checkNotNullParameter(verificationId, "verificationId");
        ViewModelLauncher.INSTANCE.launch(viewModel, new ConfirmCodeCoroutine(viewModel, code, verificationId, null));
    return;
    }
}
