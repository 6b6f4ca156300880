/*
 * Hosts the loans screen: a TwoPager with Current and History tabs, plus static entry points that
 * tab content uses to navigate. observeViewModel reads the arguments into static fields and
 * publishes this instance as current, together with a NavigateUpAction. It also wires the pager
 * with a TabPagerAdapter and TabLabelSetter. goBack and navigateTo act only through those statics,
 * so they need a LoanFragment that has run observeViewModel and not yet been destroyed. The view
 * model is a LoanViewModel kept in this fragment's own ViewModelStore.
 */
package com.miverix.dashboard.loans;

import app.model.NavHelper;

import databinding.FragmentLoanBinding;

import app.ui.RegistrationViewModel;

import collections.Lambda;
import collections.Reflection;

import com.miverix.cashpally.R;
import com.miverix.dashboard.TwoPager;

import pager.TabPagerAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.Lazy;
import kotlin.Unit;

import collections.Preconditions;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function0;

import app.ui.BaseFragment;

import androidx.viewbinding.ViewBindings;

public final class LoanFragment extends BaseFragment<FragmentLoanBinding> {
    public final Lazy viewModelLazy;

    public static Function0<Unit> navigateUpAction;
    public static boolean fromHome;
    public static String invoiceNo;
    public LoanFragment() {
        FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
        // The lazy resolves the store through FragmentSupplier(this), so LoanViewModel lives in
        // this fragment's own ViewModelStore and is created on the first getValue, not here.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LoanViewModel.class), new ViewModelStoreProvider(fragmentSupplier), null);
    }

    @Override
    public FragmentLoanBinding createBinding(LayoutInflater inflater, ViewGroup group) {
        // Inflated with attachToRoot false, so view is the layout's own root, which must be a
        // ConstraintLayout for the cast below.
        View view = inflater.inflate(R.layout.fragment_loan, group, false);
        TwoPager pager = (TwoPager) ViewBindings.findChildViewById(view, R.id.tab_and_pager);
        // A layout without tab_and_pager fails at once with a NullPointerException naming the
        // resource, rather than later at the first use of binding.pager.
        if (pager == null) {
            String resourceName = view.getResources().getResourceName(R.id.tab_and_pager);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new FragmentLoanBinding((ConstraintLayout) view, pager);
    }


    @Override
    public RegistrationViewModel getViewModel() {
      return (LoanViewModel) this.viewModelLazy.getValue();
       }

    class NavigateUpAction extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            NavHelper.findNavController(LoanFragment.this).navigateUp();
            return Unit.INSTANCE;
        }

       public NavigateUpAction() {
            super(0);
        }
    }

    @Override
    public void observeViewModel() {
        Bundle args = getArguments();
        if (args != null) {
            // getBoolean yields false when the key is absent. With no arguments at all, fromHome
            // and invoiceNo keep whatever an earlier LoanFragment stored, since both are static.
            fromHome = args.getBoolean("from_home");
            args.getString("from_home_user");
            invoiceNo = args.getString("Invoice_no");

        }
        navigateUpAction = new NavigateUpAction();
        current = this;

        TabPagerAdapter pagerAdapter = new TabPagerAdapter(this, 0);

        FragmentLoanBinding binding = (FragmentLoanBinding) getBinding();
        binding.pager.setTabNames(Preconditions.listOf(new String[]{"Current", "History"}));
        binding.pager.setAdapter(pagerAdapter);
        // The tab names above and TabLabelSetter's labels are written separately, so renaming a
        // tab means changing both places.
        binding.pager.setPageListener(TabLabelSetter.instance);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the statics only when they still point at this instance, so destroying an older
        // LoanFragment never clears the ones a newer LoanFragment set.
        if (current == this) {
            current = null;
            navigateUpAction = null;
        }
    }

    /** The LoanFragment on screen, which the tabs' navigation acts from; set with navigateUpAction. */
    public static LoanFragment current;

    /** Where the current-loan tab sends the user: a new loan starts with the invoice look-up. */
    public static final Object NewLoan = new Object();

    /** A loan's own details (the details sheet). */
    public static final class LoanOptions {
        public final app.loan2.CurrentLoanResponse.LoanDetails loan;

        public LoanOptions(app.loan2.CurrentLoanResponse.LoanDetails loan) {
            this.loan = loan;
        }
    }

    public static void goBack() {
        // Runs the action of the latest LoanFragment to reach observeViewModel, navigating up from
        // that fragment.
        navigateUpAction.invoke();
    }

    /** Opens the destination over the loans tab; once the invoice sheet closes, the current-loan tab reloads. */
    public static void navigateTo(Object destination) {
        // Both sheets are shown on the current fragment's child manager, so current must be set
        // when this is called.
        androidx.fragment.app.FragmentManager manager = current.getChildFragmentManager();
        // A LoanOptions destination shows LoanDetailsSheet with its loan. Any other value, NewLoan
        // included, falls through to the invoice sheet.
        if (destination instanceof LoanOptions) {
            loan.details.LoanDetailsSheet sheet = new loan.details.LoanDetailsSheet();
            sheet.responseCurrentLoan = ((LoanOptions) destination).loan;
            sheet.show(manager, "LoanDetailsSheet");
            return;
        }
        app.invoice.InvoiceSheetFragment sheet = new app.invoice.InvoiceSheetFragment();
        sheet.onDismissCallback = () -> {
            // The scan runs at dismiss time over the fragments then in that manager. Each
            // CurrentLoanFragment found is refreshed, and if none is found nothing reloads.
            for (androidx.fragment.app.Fragment tab : manager.getFragments()) {
                if (tab instanceof app.loans.current.CurrentLoanFragment) {
                    app.loans.current.CurrentLoanFragment.refresh((app.loans.current.CurrentLoanFragment) tab);
                }
            }
            return Unit.INSTANCE;
        };
        sheet.show(manager, "InvoiceSheet");
    }
}
