/*
 * Shows the requests screen with two tabs, Incoming and Accepted. The constructor sets up a lazy
 * FragmentRequestsViewModel scoped to this fragment's own ViewModelStore through FragmentProvider
 * and ViewModelStoreProducer. createBinding inflates the layout and requires the tab_and_pager
 * view; observeViewModel then stores a navigate-up action in the static goBack and wires the tab
 * names, adapter and page listener onto that view.
 */
package com.miverix.dashboard.requests;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miverix.cashpally.R;
import com.miverix.dashboard.TwoPager;

import app.dashboard.BaseHiltFragment;

import databinding.FragmentRequestsBinding;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import androidx.navigation.fragment.NavHostFragment;

import pager.TabPagerAdapter;

import kotlin.collections.CollectionsKt;

import app.ui.RegistrationViewModel;

public final class RequestsFragment extends BaseHiltFragment {
    // Set each time the view model is observed; navigates back from this screen.
    public static Function0<Unit> goBack;
    /**
     * Resolved on the first getViewModel call, not at construction, so the store is read only once
     * the fragment is attached.
     */
    public final Lazy viewModelLazy;

    public RequestsFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FragmentRequestsViewModel.class), new ViewModelStoreProducer(fragmentProvider), null);
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching to container; if tab_and_pager is absent, a
        // NullPointerException naming that resource is thrown instead of returning a binding.
        View root = inflater.inflate(R.layout.fragment_requests, container, false);
        int id = R.id.tab_and_pager;
        TwoPager twoPager = ViewBindings.findChildViewById(root, id);
        if (twoPager != null) {
            return new FragmentRequestsBinding((ConstraintLayout) root, twoPager);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public RegistrationViewModel getViewModel() {
        // The cast matches the class given to createViewModelLazy, so it holds for whatever
        // viewModelLazy returns.
        return (FragmentRequestsViewModel) viewModelLazy.getValue();
    }

    @Override
    public void observeViewModel() {
        final class NavigateUpAction extends Lambda implements Function0 {
            public NavigateUpAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                NavHostFragment.findNavController(RequestsFragment.this).navigateUp();
                return Unit.INSTANCE;
            }
        }
        // Static, so it keeps this fragment instance's navigate-up until the next observeViewModel
        // call replaces it.
        goBack = new NavigateUpAction();
        FragmentRequestsBinding binding = (FragmentRequestsBinding) getBinding();
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(this, 1);
        // These names line up with IndicatorTextSetter's labels: index 0 is Incoming and index 1
        // is Accepted.
        binding.tabAndPager.setTabNames(CollectionsKt.listOf(new String[]{"Incoming", "Accepted"}));
        binding.tabAndPager.setAdapter(tabPagerAdapter);
        binding.tabAndPager.setPageListener(IndicatorTextSetter.INSTANCE);
    }
}
