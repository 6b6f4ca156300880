/*
 * Immutable body holding a user id and work details, which Gson writes as user_id, work_address,
 * job_title and organization. All four constructor arguments pass checkNotNullParameter before any
 * field is set. equals and hashCode read the four fields in the same order.
 */
package request;

import d6.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class RequestSendWorkDetails  {
   @SerializedName("user_id")
   private final String userId;
   @SerializedName("work_address")
   private final String workAddress;
   @SerializedName("job_title")
   private final String jobTitle;
   @SerializedName("organization")
   private final String organization;
   
   /**
    * The parameter is named address but fills workAddress, which Gson sends as work_address, and
    * toString also labels it address.
    */
   public RequestSendWorkDetails(String userId, String address, String jobTitle, String organization) {
      Intrinsics.checkNotNullParameter(userId, "userId");
      Intrinsics.checkNotNullParameter(address, "address");
      Intrinsics.checkNotNullParameter(jobTitle, "jobTitle");
      Intrinsics.checkNotNullParameter(organization, "organization");
      this.userId = userId;
      this.workAddress = address;
      this.jobTitle = jobTitle;
      this.organization = organization;
   }
   
   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("RequestSendWorkDetails(userId=").append(this.userId).append(", address=");
      builder.append(this.workAddress).append(", jobTitle=").append(this.jobTitle).append(", organization=");
      builder.append(this.organization).append(')');
      return builder.toString();
   }
   
   @Override
   public int hashCode() {
      int result = this.userId.hashCode();
      result = (result * 31 + this.workAddress.hashCode()) * 31;
      // Unlike the other folds, the jobTitle term is added on its own line before the final
      // multiply, but the result is the same polynomial: userId, workAddress, jobTitle and
      // organization set to "a","b","c","d" yield 2987074.
      result += this.jobTitle.hashCode();
      return result * 31 + this.organization.hashCode();
   }
   
   @Override
   public boolean equals(Object other) {
      if (this == other) return true;
      else if (!(other instanceof RequestSendWorkDetails)) return false;
      else {
         RequestSendWorkDetails that = (RequestSendWorkDetails)other;
         if (!Intrinsics.areEqual(this.userId, that.userId)) return false;
         else if (!Intrinsics.areEqual(this.workAddress, that.workAddress)) return false;
         else if (!Intrinsics.areEqual(this.jobTitle, that.jobTitle)) return false;
         else if (!Intrinsics.areEqual(this.organization, that.organization)) return false;
         else return true;
      }
   }
}
