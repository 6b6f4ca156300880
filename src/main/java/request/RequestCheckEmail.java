/*
 * Holds one email address sent under the Gson key email. The field is not final, but only the
 * constructor assigns it.
 */
package request;

import d6.Intrinsics;
import com.google.gson.annotations.SerializedName;

/**
 * The e-mail to check. Hash and equality depend on email alone.
 */
public final class RequestCheckEmail  {
   @SerializedName("email")
   private String email;

   public RequestCheckEmail(String email) {
      // No null check is made here, yet hashCode calls email.hashCode(), so a non-null address is
      // expected.
      this.email = email;
   }
   
   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("RequestCheckEmail(email=").append(this.email).append(')');
      return builder.toString();
   }
   
   @Override
   public int hashCode() { return this.email.hashCode(); }
   
   @Override
   public boolean equals(Object other) {
      if (this == other) return true;
      else if (!(other instanceof RequestCheckEmail)) return false;
      else {
         RequestCheckEmail that = (RequestCheckEmail)other;
         if (!Intrinsics.areEqual(this.email, that.email)) return false;
         else return true;
      }
   }
}
