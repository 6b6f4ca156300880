/*
 * Immutable body pairing a user id with a link string, which Gson writes as user_id and link. Both
 * arguments are checked with checkNotNullParameter, and the second constructor parameter,
 * userGovtId, is what fills link.
 */
package request;

import d6.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class RequestUploadId  {
   @SerializedName("user_id")
   private final String userId;
   @SerializedName("link")
   private final String link;
   
   public RequestUploadId(String userId, String userGovtId) {
      Intrinsics.checkNotNullParameter(userId, "userId");
      Intrinsics.checkNotNullParameter(userGovtId, "userGovtId");
      this.userId = userId;
      this.link = userGovtId;
   }
   
   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      // toString spells the class as RequestUploadID and labels link as userGovtId, so the log
      // text does not match the field or class names.
      builder.append("RequestUploadID(userId=").append(this.userId).append(", userGovtId=");
      builder.append(this.link).append(')');
      return builder.toString();
   }
   
   @Override
   public int hashCode() {
      int result = this.userId.hashCode();
      return result * 31 + this.link.hashCode();
   }
   
   @Override
   public boolean equals(Object other) {
      if (this == other) return true;
      else if (!(other instanceof RequestUploadId)) return false;
      else {
         RequestUploadId that = (RequestUploadId)other;
         if (!Intrinsics.areEqual(this.userId, that.userId)) return false;
         else if (!Intrinsics.areEqual(this.link, that.link)) return false;
         else return true;
      }
   }
}
