/*
 * Shows onboarding slides in a ViewPager2 with a tab strip of dots underneath. The constructor
 * sets up a lazily created view model scoped to this fragment. inflateBinding builds the binding
 * from five required child views. setupViews then attaches the adapter, links the dots to the
 * pager, feeds slides from the view model's LiveData and wires the continue button. The dot icons
 * are kept in step by pairing onTabSelected, which marks the chosen dot, with updateDotIndicators,
 * which resets every other dot.
 */
package com.miverix.oboarding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewpager2.widget.ViewPager2;

import app.dialogs.ClickHandler;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.miverix.cashpally.R;

import kotlin.jvm.internal.Intrinsics;

import onboarding.SlidesObserver;

import onboarding.BaseFragment;
import onboarding.OnBoardingAdapter;

import kotlin.Lazy;

import app.ui.RegistrationViewModel;

import databinding.FragmentOnboardingBinding;

import androidx.viewbinding.ViewBinding;

import tabconfig.TabStrategies;

import collections.Reflection;

import androidx.viewbinding.ViewBindings;

public final class OnBoardingFragment extends BaseFragment {
  public static final int FIRST_TAB = 0;
  public final OnBoardingAdapter adapter;
  public final Lazy viewModelDelegate;

  public OnBoardingFragment() {
    // The supplier returns this fragment, so the view model lives in this fragment's own
    // ViewModelStore and is cleared with the fragment, not with the activity.
    final OwnerFragmentSupplier ownerFragmentSupplier = new OwnerFragmentSupplier(this);
    // Nothing is created here; the view model is built on the first getValue call. The null
    // factory producer makes the fragment's default factory be used.
    this.viewModelDelegate =
        FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(OnBoardingViewModel.class),
            new ViewModelStoreProducer(ownerFragmentSupplier),
            null);
    this.adapter = new OnBoardingAdapter();
  }

  @Override
  public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    View inflate = inflater.inflate(R.layout.fragment_onboarding, container, false);

    // id always holds the view currently being looked up, so the exception below names the first
    // missing one. For example, if auth_title is absent, id is still auth_title when the chain
    // falls through.
    int id = R.id.auth_body;
    TextView body = (TextView) ViewBindings.findChildViewById(inflate, R.id.auth_body);
    if (body != null) {
      id = R.id.auth_title;
      TextView title = (TextView) ViewBindings.findChildViewById(inflate, R.id.auth_title);
      if (title != null) {
        id = R.id.btn_continue;
        MaterialButton button =
            (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btn_continue);
        if (button != null) {
          id = R.id.onboarding_vp;
          ViewPager2 viewPager2 =
              (ViewPager2) ViewBindings.findChildViewById(inflate, R.id.onboarding_vp);
          if (viewPager2 != null) {
            id = R.id.tab_dots;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(inflate, R.id.tab_dots);
            if (tabLayout != null) {
              return new FragmentOnboardingBinding(
                  (ConstraintLayout) inflate, body, title, button, viewPager2, tabLayout);
            }
          }
        }
      }
    }
    // Reached only when one of the lookups above returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
  }

  @Override
  public RegistrationViewModel provideViewModel() {
    // Returning getViewModel here makes the base class's request trigger the lazy creation.
    return getViewModel();
  }

  @Override
  public void onBackPressed() {
    // Back closes the whole host activity instead of stepping back within it.
    requireActivity().finish();
  }

  @Override
  public void setupViews() {
    ((FragmentOnboardingBinding) getBinding()).onboardingVp.setAdapter(this.adapter);
    new TabLayoutMediator(
            ((FragmentOnboardingBinding) getBinding()).tabDots,
            ((FragmentOnboardingBinding) getBinding()).onboardingVp,
            TabStrategies.ONBOARDING_DOTS)
        .attach();

    // Observing with the view's lifecycle owner removes the observer when the view is destroyed,
    // even if the fragment itself survives.
    getViewModel()
        .onboardingItems
        .observe(
            getViewLifecycleOwner(),
            new SlidesObserver(this));

    ((FragmentOnboardingBinding) getBinding()).btnContinue.setOnClickListener(new ClickHandler(this));
    ((FragmentOnboardingBinding) getBinding())
        .tabDots
        .addOnTabSelectedListener(
            new TabLayout.OnTabSelectedListener() {

              @Override
              public void onTabSelected(TabLayout.Tab  tab) {
                Intrinsics.checkNotNull(tab);
                // Only positions 0 and 1 change icons; any other position returns with no icons
                // changed. For example, selecting tab 1 gives it the selected drawable, and
                // updateDotIndicators(1) then sets tab 0 to unselected.
                switch (tab.getPosition()) {
                  default:
                    return;
                  case 1:
                    tab.setIcon(R.drawable.selected_dots_dr);
                    OnBoardingFragment.this.updateDotIndicators(1);
                    return;
                  case 0:
                    tab.setIcon(R.drawable.selected_dots_dr);
                    OnBoardingFragment.this.updateDotIndicators(0);
                }
              }

              // Deselected dots are reset by updateDotIndicators, so nothing is needed here.
              @Override
              public void onTabUnselected(TabLayout.Tab  tab) {
              }

              @Override
              public void onTabReselected(TabLayout.Tab tab) {
              }
            });
  }

  public final OnBoardingViewModel getViewModel() {
    // The first call creates the view model, and later calls return that same instance.
    return (OnBoardingViewModel) this.viewModelDelegate.getValue();
  }

  public final void updateDotIndicators(int selectedPosition) {
    // tabCount is the last tab index, so with 2 tabs it is 1 and the loop visits 0 and 1. With no
    // tabs it is -1 and the loop is skipped.
    int tabCount = ((FragmentOnboardingBinding) getBinding()).tabDots.getTabCount() - 1;
    if (tabCount >= 0) {
      int i = 0;
      while (true) {
        int i3 = i + 1;
        // The selected tab is skipped so the icon set in onTabSelected stays.
        if (selectedPosition != i) {
          TabLayout.Tab tabAt = ((FragmentOnboardingBinding) getBinding()).tabDots.getTabAt(i);
          if (tabAt != null) {
            tabAt.setIcon(R.drawable.unselected_dots_dr);
          }
        }
        if (i == tabCount) {
          break;
        }
        i = i3;
      }
    }
  }
}
