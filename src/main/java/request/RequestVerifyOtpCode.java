/*
 * Request body with a phone number and a numeric code, which Gson writes as phone and code.
 * Neither field is final, and the constructor checks neither.
 */
package request;

import d6.Intrinsics;
import com.google.gson.annotations.SerializedName;

/**
 * The phone and the code it was texted. code is an int compared with !=.
 */
public final class RequestVerifyOtpCode  {
   @SerializedName("phone")
   private String phone;
   @SerializedName("code")
   private int code;

   public RequestVerifyOtpCode(String phone, int code) {
      this.phone = phone;
      this.code = code;
   }
   
   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("RequestVerifyOtpCode(phone=").append(this.phone).append(", code=");
      builder.append(this.code).append(')');
      return builder.toString();
   }
   
   @Override
   public int hashCode() {
      // A null phone counts as 0, so phone null with code 1234 hashes to 0 * 31 + 1234 = 1234, and
      // "a" with 1234 gives 3007 + 1234 = 4241.
      int result = this.phone == null ? 0 : this.phone.hashCode();
      return result * 31 + this.code;
   }
   
   @Override
   public boolean equals(Object other) {
      if (this == other) return true;
      else if (!(other instanceof RequestVerifyOtpCode)) return false;
      else {
         RequestVerifyOtpCode that = (RequestVerifyOtpCode)other;
         if (!Intrinsics.areEqual(this.phone, that.phone)) return false;
         else if (this.code != that.code) return false;
         else return true;
      }
   }
}
