/*
 * A value type with no fields. After the identity and instanceof checks, each of the four
 * comparisons in equals passes null on both sides, so the result does not depend on either
 * instance's state. toString returns one fixed string that names token, userId, selfie and govt as
 * null.
 */
package request;

import d6.Intrinsics;

public final class RequestUpload  {
   @Override
   public boolean equals(Object other) {
      if (this == other) return true;
      else if (!(other instanceof RequestUpload)) return false;
      else {
         if (!Intrinsics.areEqual((Object)null, (Object)null)) return false;
         else if (!Intrinsics.areEqual((Object)null, (Object)null)) return false;
         else if (!Intrinsics.areEqual((Object)null, (Object)null)) return false;
         else if (!Intrinsics.areEqual((Object)null, (Object)null)) return false;
         else return true;
      }
   }
   
   // Same value for every instance, matching equals
   @Override
   public int hashCode() { return 0; }
   
   @Override
   public String toString() { return "RequestUpload(token=null, userId=null, selfie=null, govt=null)"; }
}
