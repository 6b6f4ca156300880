/*
 * Holds two borrowing limits read from JSON, a fractional credit limit and a whole-number cash
 * limit, with value equality and hashing over both.
 */
package app.loan2;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class MaxLoanResponse {
  
  @SerializedName("max_amount_to_borrow")
  private double creditLimit;
  
  /**
   * Being an int, this field fails to parse if the JSON holds a fractional number.
   */
  @SerializedName("max_withdraw_amount")
  private int cashLimit;
  
  
  
  public final int getCashLimit() {
    return this.cashLimit;
  }
  
  public final double getCreditLimit() {
    return this.creditLimit;
  }
  
  
  
  
  
  @Override public boolean equals(Object obj) {
    if (this ==obj)    return true;
    if (!(obj instanceof MaxLoanResponse)) return false;
    MaxLoanResponse _temp = (MaxLoanResponse) obj;
     // The boxed comparison uses Double.equals, so NaN matches NaN while 0.0 and -0.0 differ.
     if (!Intrinsics.areEqual((Object) creditLimit,(Object) _temp.creditLimit))    return false;
     if (cashLimit !=_temp.cashLimit)    return false;
     return true;
  }
  
  
  @Override public int hashCode() {
    // Example: creditLimit 0.0 hashes to 0 through Double.hashCode, so with cashLimit 5 the result
    // is 31 * 0 + 5 = 5.
    return 31 * Double.valueOf(creditLimit).hashCode()+ cashLimit;
  }
  
  
  @Override public String toString() {
    return new StringBuilder().append("ResponseMaxLoan(creditLimit=").append(creditLimit).append(", cashLimit=").append(cashLimit).append(')').toString();
  }
  
}
