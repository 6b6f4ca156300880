/*
 * Holds the shop screen's state and one-off checkout events in a store created during
 * construction. The shop, token/user-id and max-loan use cases are kept in fields for the
 * coroutines that act on this model. ShopFragment reaches the store through a() to render
 * ShopState and react to CheckoutState events. The nested Shipping class carries a buyable flag, a
 * message and an optional integer, with equality and hashing over all three.
 */
package com.miverix.dashboard.shop;

import app.ui.RegistrationViewModel;
import be.a_2;
import be.b_2;
import hashing.HashUtil;
import kotlin.jvm.internal.Intrinsics;
import app.loan3.GetTokenAndUserIdUseCase;
import app.loan3.MaxLoanRequester;
import domain.shop.ShopUseCase;
import app.util2.CheckoutState;
import shopui.ShopState;

public final class ShopViewModel extends RegistrationViewModel implements b_2<ShopState, CheckoutState> {
   public final ShopUseCase shopUseCase;
   public final GetTokenAndUserIdUseCase getTokenAndUserIdUseCase;
   public final MaxLoanRequester getMaxLoanUseCase;
   /**
    * Created once per view model, starting from a fresh ShopState, and returned unchanged by every
    * call to a().
    */
   public final a_2<ShopState, CheckoutState> store;

   public ShopViewModel(ShopUseCase shopUseCase, GetTokenAndUserIdUseCase getTokenAndUserIdUseCase, MaxLoanRequester getMaxLoanUseCase) {
      super();
      Intrinsics.checkNotNullParameter(shopUseCase, "shopUseCase");
      Intrinsics.checkNotNullParameter(getTokenAndUserIdUseCase, "getTokenAndUserIdUseCase");
      Intrinsics.checkNotNullParameter(getMaxLoanUseCase, "getMaxLoanUseCase");
      this.shopUseCase = shopUseCase;
      this.getTokenAndUserIdUseCase = getTokenAndUserIdUseCase;
      this.getMaxLoanUseCase = getMaxLoanUseCase;
      // Built after the use cases are assigned, with this view model passed as the first argument.
      this.store = tc.k_2.e(this, new ShopState(), null, null, 6);
   }

   @Override
   public a_2<ShopState, CheckoutState> a() {
      return this.store;
   }

   /**
    * A value holder whose toString, hashCode and equals cover isBuyAble, message and tenPercent.
    */
   public static final class Shipping {
      public final boolean isBuyAble;
      public final String message;
      public final Integer tenPercent;

      public Shipping(boolean isBuyAble, String message, Integer tenPercent) {
         // message is checked for null only in this constructor; the four-argument one stores it
         // without a check.
         Intrinsics.checkNotNullParameter(message, "message");
         this.isBuyAble = isBuyAble;
         this.message = message;
         this.tenPercent = tenPercent;
      }

      // Default-argument constructor; tenPercent is always left null
      public Shipping(boolean isBuyAble, String message, Integer tenPercent, int mask) {
         this.isBuyAble = isBuyAble;
         this.message = message;
         this.tenPercent = null;
      }

      public String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("Shipping(isBuyAble=").append(this.isBuyAble).append(", message=").append(this.message).append(", tenPercent=").append(this.tenPercent).append(')');
         return builder.toString();
      }

      /**
       * The flag contributes 1 or 0 times 31, HashUtil combines in message, and a null tenPercent
       * adds 0. This keeps the hash consistent with equals.
       */
      public int hashCode() {
         boolean buyAble = this.isBuyAble;
         int result = (buyAble ? 1 : 0) * 31;
         return HashUtil.combine(this.message, result, 31) + (this.tenPercent == null ? 0 : this.tenPercent.hashCode());
      }

      /**
       * Compares the flag, then message, then tenPercent; Intrinsics.areEqual treats two nulls as
       * equal, so two instances with a null tenPercent can match.
       */
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof ShopViewModel.Shipping)) {
            return false;
         } else {
            ShopViewModel.Shipping shipping = (ShopViewModel.Shipping)other;
            if (this.isBuyAble != shipping.isBuyAble) {
               return false;
            } else if (!Intrinsics.areEqual(this.message, shipping.message)) {
               return false;
            } else {
               return Intrinsics.areEqual(this.tenPercent, shipping.tenPercent);
            }
         }
      }
   }
}
