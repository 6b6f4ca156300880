/*
 * Immutable request body pairing a phone number with a device IMEI, which Gson writes under the
 * phone and device_imei keys. Both arguments pass checkNotNullParameter before they are assigned.
 * equals, hashCode and toString all read the same two fields, so equal objects hash alike.
 */
package request;

import d6.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class RequestAddNewPhone  {
   @SerializedName("phone")
   private final String phone;
   @SerializedName("device_imei")
   private final String deviceImei;
   
   public RequestAddNewPhone(String phone, String deviceImei) {
      Intrinsics.checkNotNullParameter(phone, "phone");
      Intrinsics.checkNotNullParameter(deviceImei, "deviceImei");
      this.phone = phone;
      this.deviceImei = deviceImei;
   }
   
   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("RequestAddNewPhone(phone=").append(this.phone);
      builder.append(", deviceImei=").append(this.deviceImei).append(')');
      return builder.toString();
   }
   
   @Override
   public int hashCode() {
      int result = this.phone.hashCode();
      // Standard 31-multiplier combine: phone "a" (97) and IMEI "b" (98) give 97 * 31 + 98 = 3105.
      return result * 31 + this.deviceImei.hashCode();
   }
   
   @Override
   public boolean equals(Object other) {
      if (this == other) return true;
      else if (!(other instanceof RequestAddNewPhone)) return false;
      else {
         RequestAddNewPhone that = (RequestAddNewPhone)other;
         if (!Intrinsics.areEqual(this.phone, that.phone)) return false;
         else if (!Intrinsics.areEqual(this.deviceImei, that.deviceImei)) return false;
         else return true;
      }
   }
}
