/*
 * Immutable body naming a user by id, which Gson writes under user_id. The constructor runs
 * checkNotNullParameter on userId before storing it. equals, hashCode and toString all depend on
 * that one field, so two instances with the same id act as the same map key.
 */
package request;

import d6.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class RequestResendWorkEmail  {
   @SerializedName("user_id")
   private final String userId;
   
   public RequestResendWorkEmail(String userId) {
      Intrinsics.checkNotNullParameter(userId, "userId");
      this.userId = userId;
   }
   
   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("RequestResendWorkEmail(userId=").append(this.userId).append(')');
      return builder.toString();
   }
   
   @Override
   public int hashCode() { return this.userId.hashCode(); }
   
   @Override
   public boolean equals(Object other) {
      if (this == other) return true;
      else if (!(other instanceof RequestResendWorkEmail)) return false;
      else {
         RequestResendWorkEmail that = (RequestResendWorkEmail)other;
         if (!Intrinsics.areEqual(this.userId, that.userId)) return false;
         else return true;
      }
   }
}
