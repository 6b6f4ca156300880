/*
 * Immutable request body carrying a user id and a reference string, which Gson writes as user_id
 * and reference. The constructor runs checkNotNullParameter on both arguments before assigning
 * them.
 */
package request;

import d6.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class RequestCardAuth  {
   @SerializedName("user_id")
   private final String userId;
   @SerializedName("reference")
   private final String reference;
   
   public RequestCardAuth(String userId, String reference) {
      Intrinsics.checkNotNullParameter(userId, "userId");
      Intrinsics.checkNotNullParameter(reference, "reference");
      this.userId = userId;
      this.reference = reference;
   }
   
   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("RequestCardAuth(userId=").append(this.userId);
      builder.append(", reference=").append(this.reference).append(')');
      return builder.toString();
   }
   
   @Override
   public int hashCode() {
      int result = this.userId.hashCode();
      // Order matters because userId is the high term, so swapping the two strings usually changes
      // the hash: "a","b" give 3105, but "b","a" give 98 * 31 + 97 = 3135.
      return result * 31 + this.reference.hashCode();
   }
   
   @Override
   public boolean equals(Object other) {
      if (this == other) return true;
      else if (!(other instanceof RequestCardAuth)) return false;
      else {
         RequestCardAuth that = (RequestCardAuth)other;
         if (!Intrinsics.areEqual(this.userId, that.userId)) return false;
         else if (!Intrinsics.areEqual(this.reference, that.reference)) return false;
         else return true;
      }
   }
}
