/*
 * Immutable request body holding a single phone number, which Gson sends under phone. No null
 * check runs on construction, yet hashCode dereferences the field, so callers must pass a non-null
 * number. Equality and the string form depend on that number alone.
 */
package request;

import d6.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class RequestPhone  {
   @SerializedName("phone")
   private final String phone;
   
   public RequestPhone(String phone) {
      this.phone = phone;
   }
   
   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("RequestPhone(phone=").append(this.phone).append(')');
      return builder.toString();
   }
   
   @Override
   public int hashCode() { return this.phone.hashCode(); }
   
   @Override
   public boolean equals(Object other) {
      if (this == other) return true;
      else if (!(other instanceof RequestPhone)) return false;
      else {
         RequestPhone that = (RequestPhone)other;
         if (!Intrinsics.areEqual(this.phone, that.phone)) return false;
         else return true;
      }
   }
}
