/*
 * Bottom sheet that collects employer, work address and job title and keeps in step with
 * WorkDetailsViewModel. setupViews attaches text watchers and the close and save listeners, then
 * subscribes to the view model. State updates refresh the cached user identity, and effects drive
 * the loading sheet, toasts, dismissal and per-field required errors. The view model comes from a
 * lazy bound to this fragment's own ViewModelStore, and createBinding builds the binding by
 * looking up each child view by hand. The caller must set the dismissed callback before any
 * Dismissed effect arrives.
 */
package app.workdetails;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.coroutines.Continuation;
import app.dialogs.WorkDetailsCloseListener;
import app.dialogs.WorkDetailsSaveListener;
import app.ext.UiExtensionsKt;
import app.loan2.UserIdAndToken;
import app.onboarding.SheetWorkDetailsBinding;
import app.sheet.LoadingSheet;

import kotlin.jvm.internal.AdaptedFunctionReference;
import kotlin.jvm.internal.Lambda;
import collections.Reflection;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.miverix.cashpally.R;
import com.miverix.dashboard.work_email_activation.details.WorkDetailsViewModel;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.viewbinding.ViewBindings;

import org.orbitmvi.orbit.viewmodel.ContainerHostExtensionsKt;

public final class WorkDetailsFragment extends HiltFragment<SheetWorkDetailsBinding> {
    // Read by the callbacks below to make sure this class is initialized.
    public static final int CLASS_INIT;
    /**
     * Holds the latest non-null identity seen in state; a state with a null identity leaves the
     * previous value in place.
     */
    public UserIdAndToken userIdAndToken;
    /**
     * Must be assigned before a Dismissed effect is handled. Otherwise an
     * UninitializedPropertyAccessException is thrown after the sheet has already been dismissed.
     */
    public Function1<? super Boolean, Unit> dismissed;
    /**
     * Resolves the view model on the first getValue and reuses it afterwards.
     */
    public final Lazy viewModel;

    static {
        CLASS_INIT = 0;
    }

    public WorkDetailsFragment() {
        // The owner producer returns this fragment, so the view model is scoped to the fragment's
        // own store rather than the activity's. Passing null as the factory producer makes the
        // lazy use getDefaultViewModelProviderFactory, which HiltFragment overrides.
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(WorkDetailsViewModel.class), new ViewModelStoreProvider(fragmentProvider), null);
    }

    /**
     * The first call creates the view model through the fragment's ViewModelStore, which Fragment
     * provides only once it is attached.
     */
    public final WorkDetailsViewModel getViewModel() {
        return (WorkDetailsViewModel) this.viewModel.getValue();
    }

    /**
     * Owner producer for the view-model lazy; it yields the fragment it was built with on every
     * call.
     */
    public static final class FragmentProvider extends Lambda implements Function0 {
        public final Fragment fragment;

        public FragmentProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Object invoke() {
            return fragment;
        }
    }

    /**
     * Turns the owner given by ownerProducer into its ViewModelStore and fails at once if the
     * store comes back null.
     */
    public static final class ViewModelStoreProvider extends Lambda implements Function0 {
        public final Function0 ownerProducer;

        public ViewModelStoreProvider(Function0 function0) {
            super(0);
            this.ownerProducer = function0;
        }

        @Override
        public Object invoke() {
            // The owner is resolved again on each call, and here that is the same fragment every
            // time.
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
            return viewModelStore;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 0 is DialogFragment.STYLE_NORMAL, so only the custom bottom sheet theme changes.
        setStyle(0, R.style.CustomBttmSheetDialogTheme);
    }

    @Override
    public int getLayoutId() {
        return 3;
    }

    @Override
    public void setupViews() {
        // Set up before the observers below are registered, which is the earliest point at which
        // Loading effects can arrive.
        setLoadingSheet(new LoadingSheet(null, 1));
        SheetWorkDetailsBinding binding = (SheetWorkDetailsBinding) getBinding();
        TextView appCompatTextView = binding.matEmployer;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "matEmployer");
        appCompatTextView.addTextChangedListener(new EmployerWatcher(binding));
        TextView appCompatTextView2 = binding.matWorkAddress;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "matWorkAddress");
        appCompatTextView2.addTextChangedListener(new WorkAddressWatcher(binding));
        TextView appCompatTextView3 = binding.matJobTitle;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView3, "matJobTitle");
        appCompatTextView3.addTextChangedListener(new JobTitleWatcher(binding));
        binding.btnClear.setOnClickListener(new WorkDetailsCloseListener(this));
        binding.btnPay.setOnClickListener(new WorkDetailsSaveListener(this, binding));
        WorkDetailsViewModel viewModel2 = getViewModel();
        Objects.requireNonNull(viewModel2);
        ge.d_2.a(viewModel2, new WorkDetailsIntent(viewModel2));
        WorkDetailsViewModel viewModel3 = getViewModel();
        // Uses the view's lifecycle owner rather than the fragment's, so the subscription ends
        // with the view even if the fragment itself lives on.
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // Adapts useState to the two-argument suspend form that observe expects. The Continuation
        // is unused because the handler finishes synchronously and returns Unit.
        final class UseStateReference extends AdaptedFunctionReference implements Function2 {
            @Override
            public Object invoke(Object obj, Object obj2) {
                WorkDetailsState state = (WorkDetailsState) obj;
                Continuation continuation = (Continuation) obj2;
                // receiver is the fragment passed to the constructor, so the handler acts on the
                // instance that registered it.
                WorkDetailsFragment fragment = (WorkDetailsFragment) this.receiver;
                int classInit = WorkDetailsFragment.CLASS_INIT;
                Objects.requireNonNull(fragment);
                UserIdAndToken stateUserIdAndToken = state.userIdAndToken;
                // Null identities are skipped, so once the cached identity is set it is only ever
                // replaced and never cleared.
                if (stateUserIdAndToken != null) {
                    fragment.userIdAndToken = stateUserIdAndToken;
                }
                return Unit.INSTANCE;
            }

            /**
             * Binds the reference to the given fragment as its receiver; the owner class, name and
             * signature only describe the adapted method.
             */
            public UseStateReference(WorkDetailsFragment workDetailsFragment) {
                super(2, workDetailsFragment, WorkDetailsFragment.class, "useState",
                        "useState(Lcom/miverix/dashboard/work_email_activation/details/WorkDetailsState;)V", 4);
            }
        }
        // Adapts useEffects in the same way and dispatches on the effect's concrete type; any
        // effect type not matched here is ignored.
        final class UseEffectsReference extends AdaptedFunctionReference implements Function2 {
            @Override
            public Object invoke(Object obj, Object obj2) {
                WorkDetailsEffect effect = (WorkDetailsEffect) obj;
                Continuation continuation = (Continuation) obj2;
                WorkDetailsFragment fragment = (WorkDetailsFragment) this.receiver;
                int classInit = WorkDetailsFragment.CLASS_INIT;
                Objects.requireNonNull(fragment);
                if (effect instanceof WorkDetailsEffect.Loading) {
                    fragment.showLoadingSheet(((WorkDetailsEffect.Loading) effect).show);
                } else if (effect instanceof WorkDetailsEffect.Toast) {
                    UiExtensionsKt.showFragmentToast(fragment, ((WorkDetailsEffect.Toast) effect).message);
                } else if (effect instanceof WorkDetailsEffect.Dismissed) {
                    // Dismisses first, then reports true to the caller's callback.
                    fragment.dismiss();
                    Function1 onDismissed = fragment.dismissed;
                    if (onDismissed == null) {
                        // Reached when no callback was assigned. The helper throws, and the throw
                        // null only satisfies the compiler's flow checks.
                        Intrinsics.throwUninitializedPropertyAccessException("dismissed");
                        throw null;
                    }
                    onDismissed.invoke(Boolean.TRUE);
                } else if (effect instanceof WorkDetailsEffect.Validation) {
                    int which = ((WorkDetailsEffect.Validation) effect).which;
                    // Maps the field number to its input layout. For Validation(2), the test
                    // against 1 passes into the nested check, the test against 2 fails into its
                    // else branch, and tilWorkAddress gets the required error. Values other than
                    // 1, 2 and 3 change nothing.
                    if (which != 1) {
                        if (which != 2) {
                            if (which == 3) {
                                TextInputLayout tilJobTitle = ((SheetWorkDetailsBinding) fragment.getBinding()).tilJobTitle;
                                Intrinsics.checkNotNullExpressionValue(tilJobTitle, "binding.tilJobTitle");
                                UiExtensionsKt.setRequiredError(tilJobTitle);
                            }
                        } else {
                            TextInputLayout tilWorkAddress = ((SheetWorkDetailsBinding) fragment.getBinding()).tilWorkAddress;
                            Intrinsics.checkNotNullExpressionValue(tilWorkAddress, "binding.tilWorkAddress");
                            UiExtensionsKt.setRequiredError(tilWorkAddress);
                        }
                    } else {
                        TextInputLayout tilEmployer = ((SheetWorkDetailsBinding) fragment.getBinding()).tilEmployer;
                        Intrinsics.checkNotNullExpressionValue(tilEmployer, "binding.tilEmployer");
                        UiExtensionsKt.setRequiredError(tilEmployer);
                    }
                }
                return Unit.INSTANCE;
            }

            public UseEffectsReference(WorkDetailsFragment workDetailsFragment) {
                super(2, workDetailsFragment, WorkDetailsFragment.class, "useEffects",
                        "useEffects(Lcom/miverix/dashboard/work_email_activation/details/WorkDetailsEffect;)V", 4);
            }
        }
        // Subscribes with STARTED as the minimum state, so both handlers run only while the view
        // is at least started.
        ContainerHostExtensionsKt.observe(viewModel3, viewLifecycleOwner, Lifecycle.State.STARTED, new UseStateReference(this), new UseEffectsReference(this));
    }

    @Override
    public void onSheetStateChanged(int i2) {
    }

    @Override
    public SheetWorkDetailsBinding createBinding() {
        // Inflates without a parent, using the Hilt-wrapped context from getContext; the root is
        // later cast to ConstraintLayout.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.sheet_work_details, null, false);
        // Children are looked up in a fixed order, and the first missing one throws. For example,
        // if every view through til_employer exists but til_job_title does not, the exception
        // names til_job_title's resource and the til_work_address lookup never runs.
        int i2 = R.id.btn_clear;
        ImageButton imageButton = ViewBindings.findChildViewById(inflate, i2);
        if (imageButton != null) {
            int i3 = R.id.btn_pay;
            MaterialButton materialButton = ViewBindings.findChildViewById(inflate, i3);
            if (materialButton != null) {
                int i4 = R.id.confirm_sheet_body;
                MaterialTextView materialTextView = ViewBindings.findChildViewById(inflate, i4);
                if (materialTextView != null) {
                    int i5 = R.id.mat_employer;
                    TextInputEditText textInputEditText = ViewBindings.findChildViewById(inflate, i5);
                    if (textInputEditText != null) {
                        int i6 = R.id.mat_job_title;
                        TextInputEditText textInputEditText2 = ViewBindings.findChildViewById(inflate, i6);
                        if (textInputEditText2 != null) {
                            int i7 = R.id.mat_work_address;
                            TextInputEditText textInputEditText3 = ViewBindings.findChildViewById(inflate, i7);
                            if (textInputEditText3 != null) {
                                int i8 = R.id.textview1;
                                TextView textView = ViewBindings.findChildViewById(inflate, i8);
                                if (textView != null) {
                                    int i9 = R.id.til_employer;
                                    TextInputLayout textInputLayout = ViewBindings.findChildViewById(inflate, i9);
                                    if (textInputLayout != null) {
                                        int i10 = R.id.til_job_title;
                                        TextInputLayout textInputLayout2 = ViewBindings.findChildViewById(inflate, i10);
                                        if (textInputLayout2 != null) {
                                            int i11 = R.id.til_work_address;
                                            TextInputLayout textInputLayout3 = ViewBindings.findChildViewById(inflate, i11);
                                            if (textInputLayout3 != null) {
                                                // Every lookup succeeded; the root becomes the
                                                // binding's root, and the ten children fill the
                                                // binding in lookup order.
                                                return new SheetWorkDetailsBinding((ConstraintLayout) inflate, imageButton, materialButton, materialTextView, textInputEditText, textInputEditText2, textInputEditText3, textView, textInputLayout, textInputLayout2, textInputLayout3);
                                            }
                                            // getResourceName turns the numeric id into its full
                                            // resource name, so the crash message shows which view
                                            // the layout lacks.
                                            String resourceName = inflate.getResources().getResourceName(i11);
                                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                        }
                                        String resourceName2 = inflate.getResources().getResourceName(i10);
                                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
                                    }
                                    String resourceName3 = inflate.getResources().getResourceName(i9);
                                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName3));
                                }
                                String resourceName4 = inflate.getResources().getResourceName(i8);
                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName4));
                            }
                            String resourceName5 = inflate.getResources().getResourceName(i7);
                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName5));
                        }
                        String resourceName6 = inflate.getResources().getResourceName(i6);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName6));
                    }
                    String resourceName7 = inflate.getResources().getResourceName(i5);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName7));
                }
                String resourceName8 = inflate.getResources().getResourceName(i4);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName8));
            }
            String resourceName9 = inflate.getResources().getResourceName(i3);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName9));
        }
        String resourceName10 = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName10));
    }
}
