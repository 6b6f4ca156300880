/*
 * Immutable login body with email, password, device IMEI and role, which Gson writes as email,
 * password, device_imei and role. The constructor resolves the role first from the defaults bit
 * mask and only then runs checkNotNullParameter on it, so a null role argument is still accepted
 * when bit 8 is set. The other three fields are stored without checks, but hashCode dereferences
 * every one of them.
 */
package request;

import d6.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class RequestLogin  {
   @SerializedName("email")
   private final String email;
   @SerializedName("password")
   private final String password;
   @SerializedName("device_imei")
   private final String deviceImei;
   @SerializedName("role")
   private final String role;
   
   public RequestLogin(String email, String password, String deviceImei, String role, int defaults) {
      // Bit 8 of defaults selects the default role; otherwise the role argument is kept
      String resolvedRole;
      // Only the 8 bit is tested. Defaults of 8, 9 or 15 give "user", while 0, 1 or 7 keep the
      // given role.
      if ((defaults & 8) != 0) {
         resolvedRole = "user";
      } else {
         resolvedRole = role;
      }
      
      Intrinsics.checkNotNullParameter(resolvedRole, "role");
      this.email = email;
      this.password = password;
      this.deviceImei = deviceImei;
      // The field takes resolvedRole, never the raw argument, so the stored role is "user"
      // whenever bit 8 was set.
      this.role = resolvedRole;
   }
   
   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("RequestLogin(email=").append(this.email).append(", password=");
      builder.append(this.password).append(", deviceImei=").append(this.deviceImei);
      builder.append(", role=").append(this.role).append(')');
      return builder.toString();
   }
   
   @Override
   public int hashCode() {
      int result = this.email.hashCode();
      result = (result * 31 + this.password.hashCode()) * 31;
      // Four-term fold with email as the highest term: "a","b","c","d" give 96354 * 31 + 100 =
      // 2987074.
      result = (result + this.deviceImei.hashCode()) * 31;
      return result + this.role.hashCode();
   }
   
   @Override
   public boolean equals(Object other) {
      if (this == other) return true;
      else if (!(other instanceof RequestLogin)) return false;
      else {
         RequestLogin that = (RequestLogin)other;
         if (!Intrinsics.areEqual(this.email, that.email)) return false;
         else if (!Intrinsics.areEqual(this.password, that.password)) return false;
         else if (!Intrinsics.areEqual(this.deviceImei, that.deviceImei)) return false;
         else if (!Intrinsics.areEqual(this.role, that.role)) return false;
         else return true;
      }
   }
}
