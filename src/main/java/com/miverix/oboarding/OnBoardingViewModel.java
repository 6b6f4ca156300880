/*
 * Supplies the onboarding slides, each an image resource with a caption, through LiveData set once
 * at construction.
 */
package com.miverix.oboarding;

import androidx.lifecycle.MutableLiveData;

import app.ui.RegistrationViewModel;

import com.miverix.cashpally.R;

import onboarding.OnBoardingItem;

import java.util.List;

import collections.Preconditions;

public final class OnBoardingViewModel extends RegistrationViewModel {
  public final MutableLiveData<List<OnBoardingItem>> onboardingItems = new MutableLiveData<>();

  public OnBoardingViewModel() {
    // Because the value is set up front, an observer added later receives this two-item list as
    // soon as it becomes active.
    this.onboardingItems.setValue(
        Preconditions.listOf(
            new OnBoardingItem[] {
              new OnBoardingItem(
                  R.drawable.onboard_item_1, "Don’t abandon your shopping cart.\n Get cash today!"),
              new OnBoardingItem(
                  R.drawable.onboard_item_2, "Vouch for friends that need cash.")
            }));
  }
}
