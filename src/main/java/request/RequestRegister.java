/*
 * Immutable registration body with ten string fields, from names, email and passwords to birth
 * date, gender, device IMEI, user id and address, each mapped by Gson to a snake_case key. The
 * constructor checks only email, password and passwordConfirmation with checkNotNullParameter and
 * stores the other seven as given. equals compares all ten in declaration order and stops at the
 * first mismatch, and hashCode folds the same ten in the same order, so the two stay consistent.
 */
package request;

import d6.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class RequestRegister  {
   @SerializedName("first_name")
   private final String firstName;
   @SerializedName("last_name")
   private final String lastName;
   @SerializedName("email")
   private final String email;
   @SerializedName("password")
   private final String password;
   @SerializedName("password_confirmation")
   private final String passwordConfirmation;
   /**
    * The date of birth is kept as a plain string, and no format is imposed here.
    */
   @SerializedName("date_of_birth")
   private final String dateOfBirth;
   @SerializedName("gender")
   private final String gender;
   @SerializedName("device_imei")
   private final String deviceImei;
   @SerializedName("user_id")
   private final String userId;
   @SerializedName("address")
   private final String address;
   
   /**
    * All ten parameters are strings, so a swapped pair compiles and is stored silently; keep call
    * sites in declaration order.
    */
   public RequestRegister(String firstName, String lastName, String email, String password, String passwordConfirmation, String dateOfBirth, String gender, String deviceImei, String userId, String address) {
      Intrinsics.checkNotNullParameter(email, "email");
      Intrinsics.checkNotNullParameter(password, "password");
      Intrinsics.checkNotNullParameter(passwordConfirmation, "passwordConfirmation");
      this.firstName = firstName;
      this.lastName = lastName;
      this.email = email;
      this.password = password;
      this.passwordConfirmation = passwordConfirmation;
      this.dateOfBirth = dateOfBirth;
      this.gender = gender;
      this.deviceImei = deviceImei;
      this.userId = userId;
      this.address = address;
   }
   
   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("RequestRegister(firstName=").append(this.firstName).append(", lastName=");
      builder.append(this.lastName).append(", email=").append(this.email).append(", password=");
      builder.append(this.password).append(", passwordConfirmation=");
      // The date of birth prints under the short label dob.
      builder.append(this.passwordConfirmation).append(", dob=").append(this.dateOfBirth).append(", gender=");
      builder.append(this.gender).append(", deviceImei=").append(this.deviceImei).append(", userId=");
      builder.append(this.userId).append(", address=").append(this.address).append(')');
      return builder.toString();
   }
   
   /**
    * hashCode dereferences all ten fields, so the seven unchecked fields must also be non-null for
    * it to return.
    */
   @Override
   public int hashCode() {
      // Starting from firstName * 31 and adding each next hash before multiplying again gives the
      // usual polynomial: two fields "a","b" would give 97 * 31 + 98 = 3105. With ten terms, int
      // overflow is routine and wraps, as Java int arithmetic does.
      int result = this.firstName.hashCode() * 31;
      result = (this.lastName.hashCode() + result) * 31;
      result = (this.email.hashCode() + result) * 31;
      result = (this.password.hashCode() + result) * 31;
      result = (this.passwordConfirmation.hashCode() + result) * 31;
      result = (this.dateOfBirth.hashCode() + result) * 31;
      result = (this.gender.hashCode() + result) * 31;
      result = (this.deviceImei.hashCode() + result) * 31;
      result = (this.userId.hashCode() + result) * 31;
      // address is added with no further multiply, so it is the lowest term.
      return this.address.hashCode() + result;
   }
   
   @Override
   public boolean equals(Object other) {
      if (this == other) return true;
      else if (!(other instanceof RequestRegister)) return false;
      else {
         RequestRegister that = (RequestRegister)other;
         if (!Intrinsics.areEqual(this.firstName, that.firstName)) return false;
         else if (!Intrinsics.areEqual(this.lastName, that.lastName)) return false;
         else if (!Intrinsics.areEqual(this.email, that.email)) return false;
         else if (!Intrinsics.areEqual(this.password, that.password)) return false;
         else if (!Intrinsics.areEqual(this.passwordConfirmation, that.passwordConfirmation)) return false;
         else if (!Intrinsics.areEqual(this.dateOfBirth, that.dateOfBirth)) return false;
         else if (!Intrinsics.areEqual(this.gender, that.gender)) return false;
         else if (!Intrinsics.areEqual(this.deviceImei, that.deviceImei)) return false;
         else if (!Intrinsics.areEqual(this.userId, that.userId)) return false;
         else if (!Intrinsics.areEqual(this.address, that.address)) return false;
         else return true;
      }
   }
}
