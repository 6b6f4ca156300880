/*
 * Immutable body carrying one email address under the Gson key email. The constructor assigns it
 * without a null check, while hashCode calls email.hashCode(), so a non-null address is expected.
 * equals and toString read the same single field.
 */
package request;

import d6.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class RequestForgotPassword  {
   @SerializedName("email")
   private final String email;
   
   public RequestForgotPassword(String email) {
      this.email = email;
   }
   
   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("RequestForgotPassword(email=").append(this.email).append(')');
      return builder.toString();
   }
   
   @Override
   public int hashCode() { return this.email.hashCode(); }
   
   @Override
   public boolean equals(Object other) {
      if (this == other) return true;
      else if (!(other instanceof RequestForgotPassword)) return false;
      else {
         RequestForgotPassword that = (RequestForgotPassword)other;
         if (!Intrinsics.areEqual(this.email, that.email)) return false;
         else return true;
      }
   }
}
