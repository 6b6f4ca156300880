package com.miverix.dashboard.loans;

import navigation.NavHelper;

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

import lang.Lazy;
import kotlin.Unit;

import collections.Preconditions;

import binding.ViewBinding;

import functions.Function0;

import fragment.BaseFragment;

import views.ViewBindings;

public final class LoanFragment extends BaseFragment {
    public final Lazy viewModelLazy;

    /**
     * These are static, so they are shared by every LoanFragment and outlive any one instance.
     * setupViews overwrites them.
     */
    public static Function0<Unit> navigateUpAction;
    public static boolean fromHome;
    public static String invoiceNo;
    public LoanFragment() {
        FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
        // Scoped to this fragment's own ViewModelStore. The view model is built on the first
        // getValue, not here.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LoanViewModel.class), new ViewModelStoreProvider(fragmentSupplier), null);
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup group) {
        View view = inflater.inflate(R.layout.fragment_loan, group, false);
        TwoPager pager = (TwoPager) ViewBindings.findChildViewById(view, R.id.tab_and_pager);
        // Fail fast, naming the missing view's resource, instead of building a binding with a null
        // pager.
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
    public void setupViews() {
        Bundle args = getArguments();
        // With no arguments, values left by an earlier instance stay. A missing key reads as false
        // or null.
        if (args != null) {
            fromHome = args.getBoolean("from_home");
            args.getString("from_home_user");
            invoiceNo = args.getString("Invoice_no");

        }
        // Replaced on every setup so the shared action navigates up from the current fragment.
        navigateUpAction = new NavigateUpAction();

        TabPagerAdapter pagerAdapter = new TabPagerAdapter(this, 0);

        FragmentLoanBinding binding = (FragmentLoanBinding) getBinding();
        // This order must match TabLabelSetter: index 0 is Current and index 1 is History.
        binding.pager.setTabNames(Preconditions.listOf(new String[]{"Current", "History"}));
        binding.pager.setAdapter(pagerAdapter);
        binding.pager.setPageListener(TabLabelSetter.instance);
    }

}
