/*
 * Immutable body pairing a user id with an int PIN, which Gson writes as user_id and pin. The user
 * id is stored unchecked and may be null, in which case hashCode uses 0 for it.
 */
package request;

import d6.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class RequestVerifyPin  {
   @SerializedName("user_id")
   private final String userId;
   @SerializedName("pin")
   private final int pin;
   
   public RequestVerifyPin(String userId, int pin) {
      this.userId = userId;
      this.pin = pin;
   }
   
   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("RequestVerifyPin(userId=").append(this.userId).append(", pin=");
      builder.append(this.pin).append(')');
      return builder.toString();
   }
   
   @Override
   public int hashCode() {
      int result = this.userId == null ? 0 : this.userId.hashCode();
      // Example: userId "a" with pin 1234 gives 97 * 31 + 1234 = 4241, and a null userId with the
      // same pin gives 1234.
      return result * 31 + this.pin;
   }
   
   @Override
   public boolean equals(Object other) {
      if (this == other) return true;
      else if (!(other instanceof RequestVerifyPin)) return false;
      else {
         RequestVerifyPin that = (RequestVerifyPin)other;
         if (!Intrinsics.areEqual(this.userId, that.userId)) return false;
         else if (this.pin != that.pin) return false;
         else return true;
      }
   }
}
