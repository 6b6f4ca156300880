/*
 * Shows the home dashboard. The fragment inflates the home layout into a HomeBinding and gets a
 * HomeViewModel scoped to itself. observeViewModel then starts the home load and, on the view
 * lifecycle, routes each HomeState to useState and each ViewState effect to useEffect. useState
 * fills the greeting, wallet balance and invoice card from whichever parts of the state are
 * present. useEffect switches the loading indicator, shows toasts and changes the request card's
 * texts, while clicks go to listener objects that receive this fragment and an index.
 */
package com.miverix.dashboard.home;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.DefaultLifecycleObserver;

import app.dashboard.outstanding.HiltFragmentBase;
import app.dashboard.outstanding.HomeClickListener;
import app.dashboard.outstanding.HomeItemClickListener;
import app.dashboard.outstanding.HomeLoadAction;
import app.dashboard.outstanding.HomeState;
import app.dashboard.outstanding.ViewState;
import app.ext.UiExtensionsKt;
import app.loan2.ResponseOutstanding;
import app.loan2.ResponsePullInvoice;
import app.loan2.UserIdAndToken;
import app.onboarding.HomeBinding;
import app.ui.RegistrationViewModel;
import app.util.StringExtensions;
import app.util2.AppUtilsKt;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.miverix.cashpally.R;

import collections.Reflection;

import androidx.core.content.ContextCompat;

import support.Intrinsics;

import intents.ViewModelLauncher;
import kotlin.jvm.internal.AdaptedFunctionReference;

import observers.StateObserver;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.viewbinding.ViewBindings;

public final class HomeFragment extends HiltFragmentBase implements DefaultLifecycleObserver {
   public static final int DEFAULT_INDEX = 0;

   /**
    * Resolved lazily: the HomeViewModel is created on the first getValue call and the same
    * instance is returned afterwards from this fragment's ViewModelStore.
    */
   public final Lazy viewModel$delegate;
   /**
    * Holds the last non-null user and token seen in a HomeState. Only useState sets it, and it
    * stays null until such a state arrives.
    */
   public UserIdAndToken profile;

   /**
    * ownerProducer returns the fragment itself, so the view model lives in this fragment's own
    * ViewModelStore. The null factory producer leaves the lazy to use the fragment's default
    * factory.
    */
   public HomeFragment() {
      Function0 ownerProducer = () -> this;
      this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.a(HomeViewModel.class), () -> {
         // Reading viewModelStore from a fragment not yet attached to an activity throws
         // IllegalStateException, so the first getValue must come after attach.
         ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
         Intrinsics.i(viewModelStore, "ownerProducer().viewModelStore");
         return viewModelStore;
      }, null);
   }

   /**
    * Builds the binding by hand: 27 child views are looked up by id in a fixed order. The binding
    * is returned only when all of them are found, and the first missing one ends the search.
    */
   @Override
   public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
      Intrinsics.k(inflater, "inflater");
      // attachToRoot is false, so the inflated tree takes layout parameters from container but is
      // not added to it; container may be null, in which case none are taken.
      View view = inflater.inflate(R.layout.fragment_home, container, false);
      // Tracks the id of the view being looked up so a missing one can be reported.
      int missingId = R.id.btn_refresh;
      // Each lookup is preceded by setting missingId, so when findChildViewById returns null the
      // variable already names the view that failed. A view with the right id but the wrong type
      // makes the cast throw ClassCastException instead.
      ImageButton btnRefresh = (ImageButton) ViewBindings.findChildViewById(view, R.id.btn_refresh);
      if (btnRefresh != null) {
         missingId = R.id.btn_request;
         MaterialTextView btnRequest = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.btn_request);
         if (btnRequest != null) {
            missingId = R.id.btn_view;
            ImageButton btnView = (ImageButton) ViewBindings.findChildViewById(view, R.id.btn_view);
            if (btnView != null) {
               missingId = R.id.btn_vouches;
               MaterialTextView btnVouches = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.btn_vouches);
               if (btnVouches != null) {
                  missingId = R.id.btn_withdraw;
                  MaterialTextView btnWithdraw = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.btn_withdraw);
                  if (btnWithdraw != null) {
                     missingId = R.id.card_invite;
                     MaterialCardView cardInvite = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.card_invite);
                     if (cardInvite != null) {
                        missingId = R.id.card_invoice;
                        MaterialCardView cardInvoice = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.card_invoice);
                        if (cardInvoice != null) {
                           missingId = R.id.card_request;
                           MaterialCardView cardRequest = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.card_request);
                           if (cardRequest != null) {
                              missingId = R.id.card_vouches;
                              MaterialCardView cardVouches = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.card_vouches);
                              if (cardVouches != null) {
                                 missingId = R.id.constraintLayout2;
                                 ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.constraintLayout2);
                                 if (constraintLayout2 != null) {
                                    missingId = R.id.img1;
                                    ImageButton img1 = (ImageButton) ViewBindings.findChildViewById(view, R.id.img1);
                                    if (img1 != null) {
                                       missingId = R.id.income_balance;
                                       MaterialTextView incomeBalance = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.income_balance);
                                       if (incomeBalance != null) {
                                          missingId = R.id.income_label;
                                          MaterialTextView incomeLabel = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.income_label);
                                          if (incomeLabel != null) {
                                             missingId = R.id.income_status;
                                             MaterialTextView incomeStatus = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.income_status);
                                             if (incomeStatus != null) {
                                                missingId = R.id.invoice_date;
                                                MaterialTextView invoiceDate = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.invoice_date);
                                                if (invoiceDate != null) {
                                                   missingId = R.id.invoice_desc;
                                                   MaterialTextView invoiceDesc = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.invoice_desc);
                                                   if (invoiceDesc != null) {
                                                      missingId = R.id.invoice_total;
                                                      MaterialTextView invoiceTotal = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.invoice_total);
                                                      if (invoiceTotal != null) {
                                                         missingId = R.id.lay_loan;
                                                         ConstraintLayout layLoan = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.lay_loan);
                                                         if (layLoan != null) {
                                                            missingId = R.id.lay_request;
                                                            ConstraintLayout layRequest = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.lay_request);
                                                            if (layRequest != null) {
                                                               missingId = R.id.loading_wallet;
                                                               ProgressBar loadingWallet = (ProgressBar) ViewBindings.findChildViewById(view, R.id.loading_wallet);
                                                               if (loadingWallet != null) {
                                                                  missingId = R.id.request_label;
                                                                  MaterialTextView requestLabel = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.request_label);
                                                                  if (requestLabel != null) {
                                                                     missingId = R.id.step_img_1;
                                                                     ImageView stepImg1 = (ImageView) ViewBindings.findChildViewById(view, R.id.step_img_1);
                                                                     if (stepImg1 != null) {
                                                                        missingId = R.id.username;
                                                                        TextView username = (TextView) ViewBindings.findChildViewById(view, R.id.username);
                                                                        if (username != null) {
                                                                           missingId = R.id.vouch_img;
                                                                           ImageView vouchImg = (ImageView) ViewBindings.findChildViewById(view, R.id.vouch_img);
                                                                           if (vouchImg != null) {
                                                                              missingId = R.id.vouch_label;
                                                                              MaterialTextView vouchLabel = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.vouch_label);
                                                                              if (vouchLabel != null) {
                                                                                 missingId = R.id.wallet_balance;
                                                                                 MaterialTextView walletBalance = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.wallet_balance);
                                                                                 if (walletBalance != null) {
                                                                                    missingId = R.id.wallet_label;
                                                                                    MaterialTextView walletLabel = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.wallet_label);
                                                                                    if (walletLabel != null) {
                                                                                       // The root must be a ConstraintLayout for this cast
                                                                                       // to succeed. The views are passed in the order
                                                                                       // HomeBinding's constructor takes them, so swapping
                                                                                       // two of the same type would compile but bind the
                                                                                       // wrong view.
                                                                                       return new HomeBinding((ConstraintLayout) view, btnRefresh,
                                                                                             btnRequest, btnView, btnVouches, btnWithdraw, cardInvite,
                                                                                             cardInvoice, cardRequest, cardVouches, constraintLayout2, img1,
                                                                                             incomeBalance, incomeLabel, incomeStatus, invoiceDate, invoiceDesc,
                                                                                             invoiceTotal, layLoan, layRequest, loadingWallet, requestLabel,
                                                                                             stepImg1, username, vouchImg, vouchLabel, walletBalance,
                                                                                             walletLabel);
                                                                                    }
                                                                                 }
                                                                              }
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // Reached only after a null lookup. For example, if btn_refresh and btn_request exist but
      // btn_view does not, missingId is R.id.btn_view and the message ends with that view's full
      // resource name.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Gives the base class the same lazily created instance that getHomeViewModel returns.
    */
   @Override
   public HomeViewModel getViewModel() {
      return this.getHomeViewModel();
   }

   /**
    * Order matters here. The load is launched first, then state and effects are observed, then
    * click listeners are attached through getBinding, which must already hold the HomeBinding from
    * createBinding. Last, the fragment subscribes to the view lifecycle.
    */
   @Override
   public void observeViewModel() {
      HomeViewModel model = this.getHomeViewModel();
      Objects.requireNonNull(model);
      // Starts the HomeLoadAction, built around this model, through the view model's launcher
      // before any observer is attached.
      ViewModelLauncher.launch$default(model, false, new HomeLoadAction(model, null), 1);
      HomeViewModel observedModel = this.getHomeViewModel();
      // getViewLifecycleOwner throws IllegalStateException when the fragment has no view, so this
      // method must run between view creation and destruction; collection is then tied to the view
      // rather than to the fragment.
      LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
      Intrinsics.i(viewLifecycleOwner, "viewLifecycleOwner");

      // Adapts the private useState into a two-argument function (state, continuation) that
      // StateObserver can call. The strings and flag passed to super only describe the reference,
      // and invoke makes the real call on the receiver fragment.
      final class StateReference extends AdaptedFunctionReference implements Function2 {
         @Override
         public Object invoke(Object state, Object continuation) {
            return ((HomeFragment) receiver).useState((HomeState) state, (Continuation<? super Unit>) continuation);
         }

         public StateReference(HomeFragment fragment) {
            super(2, fragment, HomeFragment.class, "useState", "useState(Lcom/miverix/dashboard/home/HomeState;)V", 4);
         }
      }

      // Same adaptation for useEffect, which receives each ViewState effect.
      final class EffectReference extends AdaptedFunctionReference implements Function2 {
         @Override
         public Object invoke(Object effect, Object continuation) {
            return ((HomeFragment) receiver).useEffect((ViewState) effect, (Continuation<? super Unit>) continuation);
         }

         public EffectReference(HomeFragment fragment) {
            super(2, fragment, HomeFragment.class, "useEffect", "useEffect(Lcom/miverix/dashboard/home/HomeEffects;)V", 4);
         }
      }

      StateObserver.observe(observedModel, viewLifecycleOwner, new StateReference(this), new EffectReference(this));
      HomeBinding binding = (HomeBinding) this.getBinding();
      // Each of these six views gets its own HomeClickListener holding this fragment and an index
      // from 0 to 5. What each index does lies in that listener class, so the numbers must stay in
      // step with it. btnView and cardInvoice get their listeners later, in useState, once an
      // invoice exists.
      binding.btnRequest.setOnClickListener(new HomeClickListener(this, 0));
      binding.btnVouches.setOnClickListener(new HomeClickListener(this, 1));
      binding.layLoan.setOnClickListener(new HomeClickListener(this, 2));
      binding.layRequest.setOnClickListener(new HomeClickListener(this, 3));
      binding.btnRefresh.setOnClickListener(new HomeClickListener(this, 4));
      binding.btnWithdraw.setOnClickListener(new HomeClickListener(this, 5));
      // Subscribes the fragment to its view lifecycle; the callbacks below only check or forward
      // the owner.
      this.getViewLifecycleOwner().getLifecycle().addObserver(this);
   }

   /**
    * Calls getValue on the lazy, so the first call creates the HomeViewModel and later calls
    * return the same one.
    */
   public final HomeViewModel getHomeViewModel() {
      return (HomeViewModel) this.viewModel$delegate.getValue();
   }

   /**
    * onCreate and onResume only require a non-null owner. The other callbacks forward to
    * DefaultLifecycleObserver's default bodies, which are empty.
    */
   @Override
   public void onCreate(LifecycleOwner owner) {
      Intrinsics.k(owner, "owner");
   }

   @Override
   public void onDestroy(LifecycleOwner owner) {
      DefaultLifecycleObserver.super.onDestroy(owner);
   }

   @Override
   public void onPause(LifecycleOwner owner) {
      DefaultLifecycleObserver.super.onPause(owner);
   }

   @Override
   public void onResume(LifecycleOwner owner) {
      Intrinsics.k(owner, "owner");
   }

   @Override
   public void onStart(LifecycleOwner owner) {
      DefaultLifecycleObserver.super.onStart(owner);
   }

   @Override
   public void onStop(LifecycleOwner owner) {
      DefaultLifecycleObserver.super.onStop(owner);
   }

   /**
    * Applies one HomeState. Each non-null part updates its views, and a null part leaves them as
    * they were, so a state lacking the invoice never hides an invoice card already shown. Returns
    * Unit.INSTANCE without suspending.
    */
   private Object useState(HomeState state, Continuation<? super Unit> completion) {
      UserIdAndToken userAndToken = state.userAndToken;
      if (userAndToken != null) {
         // The greeting is "Hello, " followed directly by the user's first name.
         this.profile = userAndToken;
         ((HomeBinding) this.getBinding()).username.setText(Intrinsics.stringPlus("Hello, ", userAndToken.userDetails.getFirstName()));
      }

      ResponseOutstanding outstanding = state.outstanding;
      // The balance is currentAmount turned into a string, formatted with the country code taken
      // through the fragment's SIM helper, and prefixed with the naira sign.
      if (outstanding != null) {
         ((HomeBinding) this.getBinding()).walletBalance
               .setText(Intrinsics.stringPlus("\u20a6", StringExtensions.formatAmount(String.valueOf(outstanding.getCurrentAmount()), false, UiExtensionsKt.fragmentSimCountryCode(this), 0, 5)));
      }

      // A known maximum loan hides incomeStatus; only the Refreshing effect in useEffect shows it
      // again.
      if (state.maxLoan != null) {
         MaterialTextView incomeStatus = ((HomeBinding) this.getBinding()).incomeStatus;
         Intrinsics.i(incomeStatus, "binding.incomeStatus");
         UiExtensionsKt.hideView(incomeStatus);
      }

      ResponsePullInvoice.Invoice invoice = state.invoice;
      if (invoice != null) {
         HomeBinding binding = (HomeBinding) this.getBinding();
         // Each state carrying an invoice replaces these listeners rather than adding to them,
         // since a view holds one click listener. Both listeners capture the current invoice and
         // differ only in their index, 0 or 1.
         binding.btnView.setOnClickListener(new HomeItemClickListener(this, invoice, 0));
         binding.cardInvoice.setOnClickListener(new HomeItemClickListener(this, invoice, 1));
         binding.invoiceDate.setText(AppUtilsKt.formatDate(AppUtilsKt.parseDate(invoice.getCreatedAt(), null, null, 3), null, null, 3));
         binding.invoiceDesc.setText("An invoice was created for you.");
         TextView invoiceTotal = binding.invoiceTotal;
         String total = invoice.getTotal();
         // Unlike the wallet balance, the invoice total takes its country code from the root
         // view's context; both amounts get the naira sign prefix.
         Context context = binding.root.getContext();
         Intrinsics.i(context, "root.context");
         invoiceTotal.setText(Intrinsics.stringPlus("\u20a6", StringExtensions.formatAmount(total, false, UiExtensionsKt.simCountryCode(context), 0, 5)));
         MaterialCardView cardInvoice = binding.cardInvoice;
         Intrinsics.i(cardInvoice, "cardInvoice");
         UiExtensionsKt.showView(cardInvoice);
         MaterialCardView animatedCard = binding.cardInvoice;
         Intrinsics.i(animatedCard, "cardInvoice");
         // Flashes the card. -1 is 0xFFFFFFFF, opaque white, and ArgbEvaluator blends the packed
         // colors per channel rather than as plain integers. One pass goes white to cashpally_blue
         // to white in 1500 ms, and repeat mode 2 (REVERSE) with one repeat plays it once more
         // backwards, so the flash lasts 3000 ms. Each new state with an invoice starts another
         // flash.
         ObjectAnimator animator = ObjectAnimator.ofInt(animatedCard, "backgroundColor", new int[]{-1, ContextCompat.getColor(this.requireContext(), R.color.cashpally_blue), -1});
         animator.setDuration(1500L);
         animator.setEvaluator(new ArgbEvaluator());
         animator.setRepeatMode(2);
         animator.setRepeatCount(1);
         animator.start();
      }

      return Unit.INSTANCE;
   }

   /**
    * Handles one ViewState effect. Types not checked here are ignored, and the method returns
    * Unit.INSTANCE without suspending.
    */
   private Object useEffect(ViewState effect, Continuation<? super Unit> completion) {
      if (effect instanceof ViewState.Alert) {
         UiExtensionsKt.showFragmentToast(this, ((ViewState.Alert) effect).message);
      } else if (effect instanceof ViewState.Loading) {
         // While loading, the progress bar is VISIBLE (0) and the refresh button GONE (8); when
         // loading ends the two swap, so only one of them is on screen at a time.
         boolean show = ((ViewState.Loading) effect).show;
         View loadingWallet = ((HomeBinding) this.getBinding()).loadingWallet;
         Intrinsics.i(loadingWallet, "binding.loadingWallet");
         loadingWallet.setVisibility(show ? 0 : 8);
         View btnRefresh = ((HomeBinding) this.getBinding()).btnRefresh;
         Intrinsics.i(btnRefresh, "binding.btnRefresh");
         btnRefresh.setVisibility(!show ? 0 : 8);
      } else if (effect instanceof ViewState.Dismissed) {
         // Dismissed, Idle and Empty each rewrite the request card's label and button text. The
         // button keeps its listener with index 0, so the same handler runs whichever text is
         // shown.
         HomeBinding binding = (HomeBinding) this.getBinding();
         binding.requestLabel.setText("Enter your invoice number");
         binding.btnRequest.setText("Enter");
      } else if (effect instanceof ViewState.Idle) {
         HomeBinding binding = (HomeBinding) this.getBinding();
         binding.requestLabel.setText("View your current loan");
         binding.btnRequest.setText("View");
      } else if (effect instanceof ViewState.Empty) {
         HomeBinding binding = (HomeBinding) this.getBinding();
         binding.requestLabel.setText("Not activated for loans yet");
         binding.btnRequest.setText("Activate");
      } else if (effect instanceof ViewState.Refreshing) {
         // Shows incomeStatus again after useState hid it for a known maximum loan.
         MaterialTextView incomeStatus = ((HomeBinding) this.getBinding()).incomeStatus;
         Intrinsics.i(incomeStatus, "binding.incomeStatus");
         UiExtensionsKt.showView(incomeStatus);
      }

      return Unit.INSTANCE;
   }
}
