/*
 * Immutable body pairing a code string with a user id, which Gson writes as code and user_id. Both
 * arguments pass checkNotNullParameter before assignment, and equals and hashCode read code first,
 * then userId.
 */
package request;

import d6.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class RequestVerifyWorkEmailCode  {
   @SerializedName("code")
   private final String code;
   @SerializedName("user_id")
   private final String userId;
   
   public RequestVerifyWorkEmailCode(String code, String userId) {
      Intrinsics.checkNotNullParameter(code, "code");
      Intrinsics.checkNotNullParameter(userId, "userId");
      this.code = code;
      this.userId = userId;
   }
   
   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("RequestVerifyWorkEmailCode(code=").append(this.code).append(", userId=");
      builder.append(this.userId).append(')');
      return builder.toString();
   }
   
   @Override
   public int hashCode() {
      int result = this.code.hashCode();
      // code is the high term: code "a" with userId "b" gives 97 * 31 + 98 = 3105, while the
      // swapped pair gives 3135.
      return result * 31 + this.userId.hashCode();
   }
   
   @Override
   public boolean equals(Object other) {
      if (this == other) return true;
      else if (!(other instanceof RequestVerifyWorkEmailCode)) return false;
      else {
         RequestVerifyWorkEmailCode that = (RequestVerifyWorkEmailCode)other;
         if (!Intrinsics.areEqual(this.code, that.code)) return false;
         else if (!Intrinsics.areEqual(this.userId, that.userId)) return false;
         else return true;
      }
   }
}
