/*
 * Immutable body carrying one email address under the Gson key email. It is stored without a null
 * check, though hashCode calls email.hashCode(), so a non-null address is expected. equals and
 * toString use the same field.
 */
package request;

import d6.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class RequestResendEmail  {
   @SerializedName("email")
   private final String email;
   
   public RequestResendEmail(String email) {
      this.email = email;
   }
   
   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("RequestResendEmail(email=").append(this.email).append(')');
      return builder.toString();
   }
   
   @Override
   public int hashCode() { return this.email.hashCode(); }
   
   @Override
   public boolean equals(Object other) {
      if (this == other) return true;
      else if (!(other instanceof RequestResendEmail)) return false;
      else {
         RequestResendEmail that = (RequestResendEmail)other;
         if (!Intrinsics.areEqual(this.email, that.email)) return false;
         else return true;
      }
   }
}
