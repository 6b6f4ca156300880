/*
 * Immutable body linking a user id to a government id and a selfie id, which Gson writes as
 * user_id, user_government_id and selfie_id. Only userId passes checkNotNullParameter, so the two
 * image ids may be null. hashCode maps a null id to 0, so it stays consistent with equals for such
 * instances.
 */
package request;

import d6.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class RequestUploadData  {
   @SerializedName("user_id")
   private final String userId;
   @SerializedName("user_government_id")
   private final String userGovtId;
   @SerializedName("selfie_id")
   private final String selfieId;
   
   public RequestUploadData(String userId, String userGovtId, String selfieId) {
      Intrinsics.checkNotNullParameter(userId, "userId");
      this.userId = userId;
      this.userGovtId = userGovtId;
      this.selfieId = selfieId;
   }
   
   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("RequestUploadData(userId=").append(this.userId).append(", userGovtId=");
      builder.append(this.userGovtId).append(", selfieId=").append(this.selfieId).append(')');
      return builder.toString();
   }
   
   @Override
   public int hashCode() {
      int result = this.userId.hashCode() * 31;
      // A null userGovtId adds 0: userId "a" with both ids null gives (97 * 31 + 0) * 31 + 0 =
      // 93217.
      result = ((this.userGovtId == null ? 0 : this.userGovtId.hashCode()) + result) * 31;
      return (this.selfieId == null ? 0 : this.selfieId.hashCode()) + result;
   }
   
   @Override
   public boolean equals(Object other) {
      if (this == other) return true;
      else if (!(other instanceof RequestUploadData)) return false;
      else {
         RequestUploadData that = (RequestUploadData)other;
         if (!Intrinsics.areEqual(this.userId, that.userId)) return false;
         else if (!Intrinsics.areEqual(this.userGovtId, that.userGovtId)) return false;
         else if (!Intrinsics.areEqual(this.selfieId, that.selfieId)) return false;
         else return true;
      }
   }
}
