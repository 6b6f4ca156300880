/*
 * Maps a reply carrying a loan amount and its interest, both as strings, with value equality over
 * the pair; only the interest has a getter.
 */
package app.loan2;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class Interest {
  
  @SerializedName("loan_amount")
  private String loanAmount;
  
  @SerializedName("interest")
  private String interest;
  
  
  public final String getInterest() {
    return this.interest;
  }
  
  
  
  
  
  @Override public boolean equals(Object obj) {
    if (this ==obj)    return true;
    if (!(obj instanceof Interest)) return false;
    Interest _temp = (Interest) obj;
     if (!Intrinsics.areEqual(loanAmount,_temp.loanAmount))    return false;
     if (!Intrinsics.areEqual(interest,_temp.interest))    return false;
     return true;
  }
  
  @Override public int hashCode() {
    // Example: loanAmount "1" (hash 49) and interest "2" (hash 50) give 31 * 49 + 50 = 1569.
    return 31 * loanAmount.hashCode()+ interest.hashCode();
  }
  
  
  @Override public String toString() {
    return new StringBuilder().append("Interest(loanAmount=").append(loanAmount).append(", interest=").append(interest).append(')').toString();
  }
  
}
