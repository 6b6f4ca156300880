/*
 * Immutable request body for a password change, carrying the current password, the new one and its
 * confirmation under the Gson keys current_password, new_password and new_password_confirmation.
 * The constructor assigns its arguments without checks, yet hashCode reads all three, so it
 * expects them non-null. equals compares the fields in declaration order and returns at the first
 * mismatch.
 */
package request;

import d6.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class RequestChangePassword  {
   @SerializedName("current_password")
   private final String currentPassword;
   @SerializedName("new_password")
   private final String newPassword;
   @SerializedName("new_password_confirmation")
   private final String newPasswordConfirmation;
   
   public RequestChangePassword(String currentPassword, String newPassword, String newPasswordConfirmation) {
      this.currentPassword = currentPassword;
      this.newPassword = newPassword;
      this.newPasswordConfirmation = newPasswordConfirmation;
   }
   
   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      // The toString labels are the short names currentPass, newPass and newPassConfirm rather
      // than the field names.
      builder.append("RequestChangePassword(currentPass=").append(this.currentPassword);
      builder.append(", newPass=").append(this.newPassword).append(", newPassConfirm=");
      builder.append(this.newPasswordConfirmation).append(')');
      return builder.toString();
   }
   
   @Override
   public int hashCode() {
      int result = this.currentPassword.hashCode();
      // Three-term fold, ((h1 * 31) + h2) * 31 + h3: "a","b","c" give (3007 + 98) * 31 + 99 =
      // 96354.
      result = (result * 31 + this.newPassword.hashCode()) * 31;
      return result + this.newPasswordConfirmation.hashCode();
   }
   
   @Override
   public boolean equals(Object other) {
      if (this == other) return true;
      else if (!(other instanceof RequestChangePassword)) return false;
      else {
         RequestChangePassword that = (RequestChangePassword)other;
         if (!Intrinsics.areEqual(this.currentPassword, that.currentPassword)) return false;
         else if (!Intrinsics.areEqual(this.newPassword, that.newPassword)) return false;
         else if (!Intrinsics.areEqual(this.newPasswordConfirmation, that.newPasswordConfirmation)) return false;
         else return true;
      }
   }
}
