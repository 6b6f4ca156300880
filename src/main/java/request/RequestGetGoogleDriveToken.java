/*
 * Wraps one token string in a public final field that has no serialization annotation. The
 * constructor runs checkNotNullParameter on the token before storing it, and hashCode, equals and
 * toString all depend on that field alone.
 */
package request;

import d6.Intrinsics;

public final class RequestGetGoogleDriveToken  {
   public final String token;
   
   public RequestGetGoogleDriveToken(String token) {
      Intrinsics.checkNotNullParameter(token, "token");
      this.token = token;
   }
   
   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("RequestGetGoogleDriveToken(token=").append(this.token).append(')');
      return builder.toString();
   }
   
   @Override
   public int hashCode() { return this.token.hashCode(); }
   
   @Override
   public boolean equals(Object other) {
      if (this == other) return true;
      else if (!(other instanceof RequestGetGoogleDriveToken)) return false;
      else {
         RequestGetGoogleDriveToken that = (RequestGetGoogleDriveToken)other;
         if (!Intrinsics.areEqual(this.token, that.token)) return false;
         else return true;
      }
   }
}
