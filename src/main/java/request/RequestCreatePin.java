/*
 * Immutable body for setting a PIN: a user id plus the PIN and its confirmation as ints, which
 * Gson writes as user_id, pin and pin_confirmation. Only userId goes through
 * checkNotNullParameter, because the int fields cannot be null. equals checks userId first and
 * then compares the ints with !=.
 */
package request;

import d6.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class RequestCreatePin  {
   @SerializedName("user_id")
   private final String userId;
   @SerializedName("pin")
   private final int pin;
   @SerializedName("pin_confirmation")
   private final int pinConfirmation;
   
   public RequestCreatePin(String userId, int pin, int pinConfirmation) {
      Intrinsics.checkNotNullParameter(userId, "userId");
      this.userId = userId;
      this.pin = pin;
      this.pinConfirmation = pinConfirmation;
   }
   
   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("RequestCreatePin(userId=").append(this.userId);
      // The confirmation prints under the short label cpin.
      builder.append(", pin=").append(this.pin).append(", cpin=").append(this.pinConfirmation);
      builder.append(')');
      return builder.toString();
   }
   
   @Override
   public int hashCode() {
      int result = this.userId.hashCode();
      // The ints enter the fold directly: userId "a" with pin and confirmation both 1234 gives
      // ((97 * 31 + 1234) * 31) + 1234 = 132705.
      result = (result * 31 + this.pin) * 31;
      return result + this.pinConfirmation;
   }
   
   @Override
   public boolean equals(Object other) {
      if (this == other) return true;
      else if (!(other instanceof RequestCreatePin)) return false;
      else {
         RequestCreatePin that = (RequestCreatePin)other;
         if (!Intrinsics.areEqual(this.userId, that.userId)) return false;
         else if (this.pin != that.pin) return false;
         else if (this.pinConfirmation != that.pinConfirmation) return false;
         else return true;
      }
   }
}
