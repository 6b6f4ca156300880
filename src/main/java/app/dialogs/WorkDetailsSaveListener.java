/*
 * Sends the work-details form on Save. The fragment and its view binding are kept as Object fields
 * and cast back on each click. The three text inputs are read and launched, together with the view
 * model and the user's id and token, as a WorkDetailsValidateJob through ViewModelLauncher.
 */
package app.dialogs;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.miverix.dashboard.work_email_activation.details.WorkDetailsViewModel;

import app.ext.UiExtensionsKt;
import app.loan2.UserIdAndToken;
import app.onboarding.SheetWorkDetailsBinding;
import app.workdetails.WorkDetailsFragment;
import app.workdetails.WorkDetailsValidateJob;
import kotlin.jvm.internal.Intrinsics;
import viewmodel.ViewModelLauncher;

import java.util.Objects;

/**
 * Save button of the work-details sheet: hands employer, work address and job title to
 * WorkDetailsValidateJob (moved out of MultiClickListener, type 13).
 */
public final class WorkDetailsSaveListener implements View.OnClickListener {

    public final Object host;
    public final Object payload;

    public WorkDetailsSaveListener(WorkDetailsFragment host, SheetWorkDetailsBinding payload) {
        this.host = host;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
                WorkDetailsFragment fragment = (WorkDetailsFragment) host;
                SheetWorkDetailsBinding binding = (SheetWorkDetailsBinding) payload;

                int defaultFlag = WorkDetailsFragment.CLASS_INIT;

                // Each check throws NullPointerException naming this$0 or $this_apply when a Java
                // caller passed null to the constructor.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                // Fetched before the token check, so this happens even on a click that then
                // throws.
                WorkDetailsViewModel viewModel = fragment.getViewModel();
                // Without userIdAndToken the click throws before any field is read. The three
                // fields go to WorkDetailsValidateJob unchecked here.
                UserIdAndToken userIdAndToken = fragment.userIdAndToken;
                if (userIdAndToken != null) {
                    TextInputEditText matEmployer = binding.matEmployer;
                    // Each binding field is checked before its text is read, so a null input
                    // throws naming that field rather than failing inside textOfInput.
                    Intrinsics.checkNotNullExpressionValue(matEmployer, "matEmployer");
                    String employer = UiExtensionsKt.textOfInput(matEmployer);
                    TextInputEditText matWorkAddress = binding.matWorkAddress;
                    Intrinsics.checkNotNullExpressionValue(matWorkAddress, "matWorkAddress");
                    String workAddress = UiExtensionsKt.textOfInput(matWorkAddress);
                    TextInputEditText matJobTitle = binding.matJobTitle;
                    Intrinsics.checkNotNullExpressionValue(matJobTitle, "matJobTitle");
                    String jobTitle = UiExtensionsKt.textOfInput(matJobTitle);
                    // Throws NullPointerException here if getViewModel returned null, before
                    // anything is launched.
                    Objects.requireNonNull(viewModel);
                    // Under Kotlin's default-argument convention, mask 1 makes the first argument
                    // take its default, so the false passed here is not used.
                    ViewModelLauncher.launch$default(viewModel, false, new WorkDetailsValidateJob(employer, workAddress, jobTitle, viewModel, userIdAndToken), 1);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mUserIdAndToken");
                    throw null;
                }
    }
}
