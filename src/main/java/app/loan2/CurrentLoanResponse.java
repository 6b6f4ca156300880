/*
 * Models the loan record a server returns under "loan_details", filled by Gson from the JSON keys
 * named in each @SerializedName rather than from the Java field names. LoanDetails holds amounts
 * as doubles and dates, durations, status and VAT as strings, exposed through getters with no
 * setters, so callers read but never change values. The same LoanDetails type is also the element
 * type of LoanHistoryResponse's page list, so changing a key here changes both replies.
 */
package app.loan2;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class CurrentLoanResponse {
  /**
   * Value type for one loan: equals, hashCode and toString cover all sixteen fields, while
   * requestDate, repaymentDate and vat have no getter and are seen only through those three
   * methods.
   */
  public static final class LoanDetails {
    
    /**
     * A missing "current_amount" key leaves this at 0.0, since Gson leaves a field at its default
     * when its key is absent.
     */
    @SerializedName("current_amount")
    private double currentAmount;
    
    @SerializedName("id")
    private String loanId;
    
    @SerializedName("user_id")
    private String userId;
    
    /**
     * Durations arrive as strings, so any day arithmetic needs parsing by the caller.
     */
    @SerializedName("current_duration_in_days")
    private String currentDuration;
    
    @SerializedName("initial_duration_in_days")
    private String initialDuration;
    @SerializedName("description")
    private String description;
    @SerializedName("status")
    private String status;
    @SerializedName("request_date")
    private String requestDate;
    @SerializedName("repayment_date")
    private String repaymentDate;
    @SerializedName("created_at")
    private String createdDate;
    @SerializedName("vat")
    private String vat;
    @SerializedName("initial_amount")
    private double initialAmount;
    /**
     * The "due_date" key is read into expectedRepaymentDate, separate from the "repayment_date"
     * value above.
     */
    @SerializedName("due_date")
    private String expectedRepaymentDate;
    @SerializedName("approval_date")
    private String approvalDate;
    /**
     * The JSON "url" key lands here and is exposed as getPaymentLink.
     */
    @SerializedName("url")
    private String paymentLink;
    @SerializedName("amount")
    private double amount;
    
    
    public final double getAmount() {
      return this.amount;
    }
    
    public final String getApprovalDate() {
      return this.approvalDate;
    }
    
    public final String getCreatedDate() {
      return this.createdDate;
    }
    
    public final double getCurrentAmount() {
      return this.currentAmount;
    }
    
    public final String getCurrentDuration() {
      return this.currentDuration;
    }
    
    public final String getDescription() {
      return this.description;
    }
    
    public final String getExpectedRepaymentDate() {
      return this.expectedRepaymentDate;
    }
    
    public final double getInitialAmount() {
      return this.initialAmount;
    }
    
    public final String getInitialDuration() {
      return this.initialDuration;
    }
    
    public final String getLoanId() {
      return this.loanId;
    }
    
    public final String getPaymentLink() {
      return this.paymentLink;
    }
    
    public final String getStatus() {
      return this.status;
    }
    
    public final String getUserId() {
      return this.userId;
    }
    
    
    
    
    
    /**
     * Compares field by field in declaration order and returns at the first mismatch; each string
     * pair goes through areEqual, so two nulls count as equal.
     */
    @Override public boolean equals(Object obj) {
      if (this ==obj)    return true;
      if (!(obj instanceof LoanDetails)) return false;
      LoanDetails _temp = (LoanDetails) obj;
       // Boxing to Double makes this use Double.equals, which matches bit patterns: NaN equals
       // NaN, but 0.0 and -0.0 differ, unlike ==.
       if (!Intrinsics.areEqual((Object) currentAmount,(Object) _temp.currentAmount))    return false;
       if (!Intrinsics.areEqual(loanId,_temp.loanId))    return false;
       if (!Intrinsics.areEqual(userId,_temp.userId))    return false;
       if (!Intrinsics.areEqual(currentDuration,_temp.currentDuration))    return false;
       if (!Intrinsics.areEqual(initialDuration,_temp.initialDuration))    return false;
       if (!Intrinsics.areEqual(description,_temp.description))    return false;
       if (!Intrinsics.areEqual(status,_temp.status))    return false;
       if (!Intrinsics.areEqual(requestDate,_temp.requestDate))    return false;
       if (!Intrinsics.areEqual(repaymentDate,_temp.repaymentDate))    return false;
       if (!Intrinsics.areEqual(createdDate,_temp.createdDate))    return false;
       if (!Intrinsics.areEqual(vat,_temp.vat))    return false;
       if (!Intrinsics.areEqual((Object) initialAmount,(Object) _temp.initialAmount))    return false;
       if (!Intrinsics.areEqual(expectedRepaymentDate,_temp.expectedRepaymentDate))    return false;
       if (!Intrinsics.areEqual(approvalDate,_temp.approvalDate))    return false;
       if (!Intrinsics.areEqual(paymentLink,_temp.paymentLink))    return false;
       if (!Intrinsics.areEqual((Object) amount,(Object) _temp.amount))    return false;
       return true;
    }
    
    @Override public int hashCode() {
      // Folds all sixteen fields with the 31 multiplier in declaration order, letting int overflow
      // wrap. Doubles hash through Double.hashCode, so 0.0 contributes 0. Only requestDate,
      // repaymentDate, expectedRepaymentDate and approvalDate are null-checked and count as 0;
      // every other string field is dereferenced directly.
      return 31 *(31 *(31 *(31 *(31 *(31 *(31 *(31 *(31 *(31 *(31 *(31 *(31 *(31 *(31 * Double.valueOf(currentAmount).hashCode()+ loanId.hashCode())+ userId.hashCode())+ currentDuration.hashCode())+ initialDuration.hashCode())+ description.hashCode())+ status.hashCode())+ ((requestDate != null) ? requestDate.hashCode() :0))+ ((repaymentDate != null) ? repaymentDate.hashCode() :0))+ createdDate.hashCode())+ vat.hashCode())+ Double.valueOf(initialAmount).hashCode())+ ((expectedRepaymentDate != null) ? expectedRepaymentDate.hashCode() :0))+ ((approvalDate != null) ? approvalDate.hashCode() :0))+ paymentLink.hashCode())+ Double.valueOf(amount).hashCode();
    }
    
    @Override public String toString() {
      // The description field is printed under the label "desc".
      return new StringBuilder().append("LoanDetails(currentAmount=").append(currentAmount).append(", loanId=").append(loanId).append(", userId=").append(userId).append(", currentDuration=").append(currentDuration).append(", initialDuration=").append(initialDuration).append(", desc=").append(description).append(", status=").append(status).append(", requestDate=").append(requestDate).append(", repaymentDate=").append(repaymentDate).append(", createdDate=").append(createdDate).append(", vat=").append(vat).append(", initialAmount=").append(initialAmount).append(", expectedRepaymentDate=").append(expectedRepaymentDate).append(", approvalDate=").append(approvalDate).append(", paymentLink=").append(paymentLink).append(", amount=").append(amount).append(')').toString();
    }
    
  }
  /**
   * Gson fills this from the "loan_details" object; it stays null if that key is absent.
   */
  @SerializedName("loan_details")
  private LoanDetails loanDetails;
  
  
  public final LoanDetails getLoanDetails() {
    return this.loanDetails;
  }
  
  
  
  
  
  @Override public boolean equals(Object obj) {
    if (this ==obj)    return true;
    if (!(obj instanceof CurrentLoanResponse)) return false;
    CurrentLoanResponse _temp = (CurrentLoanResponse) obj;
     if (!Intrinsics.areEqual(loanDetails,_temp.loanDetails))    return false;
     return true;
  }
  
  
  @Override public int hashCode() {
    // Delegates to LoanDetails.hashCode, so the reply hashes exactly like its inner record.
    return loanDetails.hashCode();
  }
  
  
  @Override public String toString() {
    // Printed under the label ResponseCurrentLoan rather than the class name.
    return new StringBuilder().append("ResponseCurrentLoan(loanDetails=").append(loanDetails).append(')').toString();
  }
  
}
