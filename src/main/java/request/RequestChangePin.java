/*
 * Immutable request body for a PIN change, holding the current, new and confirming PINs as strings
 * under current_pin, new_pin and new_pin_confirmation. The constructor passes each argument
 * through checkNotNullParameter before any assignment, and its third parameter, newPinConfirm,
 * fills newPinConfirmation. equals, hashCode and toString read the same three fields in the same
 * order.
 */
package request;

import d6.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class RequestChangePin  {
   @SerializedName("current_pin")
   private final String currentPin;
   @SerializedName("new_pin")
   private final String newPin;
   @SerializedName("new_pin_confirmation")
   private final String newPinConfirmation;
   
   public RequestChangePin(String currentPin, String newPin, String newPinConfirm) {
      Intrinsics.checkNotNullParameter(currentPin, "currentPin");
      Intrinsics.checkNotNullParameter(newPin, "newPin");
      Intrinsics.checkNotNullParameter(newPinConfirm, "newPinConfirm");
      this.currentPin = currentPin;
      this.newPin = newPin;
      this.newPinConfirmation = newPinConfirm;
   }
   
   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("RequestChangePin(currentPin=").append(this.currentPin);
      builder.append(", newPin=").append(this.newPin).append(", newPinConfirm=");
      builder.append(this.newPinConfirmation).append(')');
      return builder.toString();
   }
   
   @Override
   public int hashCode() {
      int result = this.currentPin.hashCode();
      // The PINs are strings, so the fold uses their String hashes: "1","2","3" give ((49 * 31 +
      // 50) * 31) + 51 = 48690.
      result = (result * 31 + this.newPin.hashCode()) * 31;
      return result + this.newPinConfirmation.hashCode();
   }
   
   @Override
   public boolean equals(Object other) {
      if (this == other) return true;
      else if (!(other instanceof RequestChangePin)) return false;
      else {
         RequestChangePin that = (RequestChangePin)other;
         if (!Intrinsics.areEqual(this.currentPin, that.currentPin)) return false;
         else if (!Intrinsics.areEqual(this.newPin, that.newPin)) return false;
         else if (!Intrinsics.areEqual(this.newPinConfirmation, that.newPinConfirmation)) return false;
         else return true;
      }
   }
}
