/*
 * Shows the current loan's amounts and repayment date in a bottom sheet and fills in a weekly rate
 * that the view model fetches. setupViews binds observers for view-model state and effects to the
 * view lifecycle, then reads responseCurrentLoan. It fills the static labels and asks the view
 * model for the rate. The rate comes back through StateCollector into labelThree. EffectObserver
 * turns loading effects into the loading sheet and toast effects into a message, after which the
 * sheet closes. Without a loan to show, the sheet dismisses itself.
 */
package loan.details;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewbinding.ViewBinding;

import app.ext.UiExtensionsKt;
import app.loan2.CurrentLoanResponse;
import app.onboarding.DetailsBinding;
import app.sheet.LoadingSheet;
import app.state.StateObserver;
import app.util.StringExtensions;
import app.util2.AppUtilsKt;

import com.miverix.dashboard.loans.details.LoanDetailsViewModelViewModel;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.AdaptedFunctionReference;
import kotlin.jvm.internal.Reflection;

public final class LoanDetailsSheet extends HiltViewBindingFragment<DetailsBinding> {
    
    /**
     * The view model is created on first access and scoped to this fragment's own ViewModelStore;
     * with no factory producer passed, the fragment's default factory is used.
     */
    public final Lazy viewModel$delegate = FragmentViewModelLazyKt
            .createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LoanDetailsViewModelViewModel.class),
                    new Function0<ViewModelStore>() {
                        @Override
                        public ViewModelStore invoke() {
                            Function0 fragmentSupplier = new Function0() {
                                @Override @androidx.annotation.NonNull
                                public Object invoke() {
                                    return LoanDetailsSheet.this;
                                }
                            };

                            ViewModelStore viewModelStore = ((ViewModelStoreOwner) fragmentSupplier.invoke()).getViewModelStore();
                            return viewModelStore;
                        }
                    },
                    null);

    /**
     * Must be set before setupViews runs; if it is still null there, the sheet dismisses without
     * showing anything.
     */
    public CurrentLoanResponse.LoanDetails responseCurrentLoan;

    @Override
    public void onSheetStateChanged(int newState) {

    }

    @Override
    public int getSheetState() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return com.miverix.cashpally.R.layout.sheet_user_loan_details;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, com.miverix.cashpally.R.style.CustomBttmSheetDialogTheme);
    }

    @Override
    public void setupViews() {
        loadingSheet = new LoadingSheet(null, 1);

        // Observation is tied to the view lifecycle owner, so collectors stop when the view is
        // destroyed rather than when the fragment is.
        StateObserver.observe(getViewModel(),
                getViewLifecycleOwner(),
                new StateCollector(this),
                new EffectObserver(this));

        if (responseCurrentLoan != null) {
            // The rate is requested for the current amount, not the original amount; its result is
            // written to labelThree by StateCollector.
            getViewModel().getWeeklyRate(String.valueOf(responseCurrentLoan.getCurrentAmount()));

            // Numeric amounts are turned into strings and then formatted as currency for the SIM's
            // country.
            getBinding().labelTwo.setText(StringExtensions.formatCurrency(String.valueOf(responseCurrentLoan.getAmount()),
                    false, UiExtensionsKt.fragmentSimCountryCode(this), 0, 5));

            getBinding().labelFour.setText(StringExtensions.formatCurrency(String.valueOf(responseCurrentLoan.getCurrentAmount()),
                    false, UiExtensionsKt.fragmentSimCountryCode(this), 0, 5));

            // The stored timestamp in yyyy-MM-dd HH:mm:ss form is parsed and shown as day, full
            // month name and year; a missing date shows a fixed fallback text.
            getBinding().labelOne.setText( ((responseCurrentLoan.getExpectedRepaymentDate() != null) ?
                    AppUtilsKt.formatDate(AppUtilsKt.parseDate(responseCurrentLoan.getExpectedRepaymentDate(), "yyyy-MM-dd HH:mm:ss", null, 2),
                            "dd MMMM yyyy", null, 2)
                    :  "Not available" ));

            getBinding().closeButton.setOnClickListener(view -> dismiss());
        } else {
            dismiss();
        }
    }

    private LoanDetailsViewModelViewModel getViewModel() {
        return (LoanDetailsViewModelViewModel)this.viewModel$delegate.getValue();
    }

    @Override
    public DetailsBinding createBinding() {
        // The layout is inflated with no parent and not attached; the context comes from
        // getContext, so it is the Hilt-wrapped one.
        return DetailsBinding.bind(LayoutInflater.from(getContext())
            .inflate(com.miverix.cashpally.R.layout.sheet_user_loan_details, null, false));
    }

    /**
     * Function reference of arity two that the state observer calls with each new state and a
     * continuation, which is ignored.
     */
    class StateCollector extends AdaptedFunctionReference implements Function2 {

        public StateCollector(LoanDetailsSheet receiver) {
            super(2, receiver, LoanDetailsSheet.class, "useState", "useState(Lcom/miverix/dashboard/loans/details/LoanDetailsViewModelState;)V", 4);
        }

        @Override
        public Object invoke(Object stateValue, Object continuation) {
            final LoanDetailsState state = (LoanDetailsState) stateValue;
            final LoanDetailsSheet sheet = (LoanDetailsSheet) this.receiver;
            // A null rate leaves labelThree unchanged, so the initial state with no rate does not
            // clear the text.
            final String weeklyRate = state.weeklyRate;
            if (weeklyRate != null) {
                sheet.getBinding().labelThree.setText(
                        StringExtensions.formatCurrency(weeklyRate,
                                false, UiExtensionsKt.fragmentSimCountryCode(sheet), 0, 5));
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Handles each effect once: Loading shows or hides the loading sheet, Toast shows its message
     * and closes this sheet, and any other effect is ignored.
     */
    class EffectObserver extends AdaptedFunctionReference implements Function2 {


        public EffectObserver(LoanDetailsSheet receiver) {
            super(2, receiver, LoanDetailsSheet.class, "useEffect", "useEffect(Lcom/miverix/dashboard/loans/details/LoanDetailsViewModelEffect;)V", 4);
        }

        @Override
        public Object invoke(Object effectValue, Object continuation) {
            final LoanDetailsEffect effect = (LoanDetailsEffect) effectValue;
            final LoanDetailsSheet sheet = (LoanDetailsSheet) this.receiver;
            if (effect instanceof LoanDetailsEffect.Loading) {
                sheet.showLoadingSheet(((LoanDetailsEffect.Loading) effect).show);
            } else if (effect instanceof LoanDetailsEffect.Toast) {
                UiExtensionsKt.showFragmentToast(sheet, ((LoanDetailsEffect.Toast) effect).message);
                // The sheet closes right after any toast, so a toast effect also ends the sheet.
                sheet.dismiss();
            }
            return Unit.INSTANCE;
        }
    }
}
