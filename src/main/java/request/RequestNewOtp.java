/*
 * Immutable body carrying one phone number under the Gson key phone. The constructor stores it
 * unchecked, and hashCode calls phone.hashCode(), so the number is expected to be non-null. equals
 * and toString read that field alone.
 */
package request;

import d6.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class RequestNewOtp  {
   @SerializedName("phone")
   private final String phone;
   
   public RequestNewOtp(String phone) {
      this.phone = phone;
   }
   
   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("RequestNewOtp(phone=").append(this.phone).append(')');
      return builder.toString();
   }
   
   @Override
   public int hashCode() { return this.phone.hashCode(); }
   
   @Override
   public boolean equals(Object other) {
      if (this == other) return true;
      else if (!(other instanceof RequestNewOtp)) return false;
      else {
         RequestNewOtp that = (RequestNewOtp)other;
         if (!Intrinsics.areEqual(this.phone, that.phone)) return false;
         else return true;
      }
   }
}
