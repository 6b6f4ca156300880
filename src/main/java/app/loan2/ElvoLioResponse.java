/*
 * Models a paged history of vouch requests: Gson reads the "msg" object into VouchHistory, whose
 * "data" array becomes Voucher entries and whose "links" object holds the next-page marker. Each
 * Voucher nests a VoucherDetails with the voucher's names, contact details and selfie URL as
 * strings. Every type defines value equality through the null-safe areEqual, nesting down the
 * tree, so two replies are equal only when each voucher matches in the same order and the links
 * match.
 */
package app.loan2;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class ElvoLioResponse {
  /**
   * Holds the person behind a voucher; phone has no getter and is seen only through equals,
   * hashCode and toString.
   */
  public static final class VoucherDetails {
    
    @SerializedName("first_name")
    private String firstName;
    
    @SerializedName("last_name")
    private String lastName;
    
    @SerializedName("email")
    private String email;
    
    @SerializedName("phone")
    private String phone;
    
    /**
     * The "selfie_url" value is kept as a plain string.
     */
    @SerializedName("selfie_url")
    private String selfie;
    
    
    public final String getEmail() {
      return this.email;
    }
    
    public final String getFirstName() {
      return this.firstName;
    }
    
    public final String getLastName() {
      return this.lastName;
    }
    
    public final String getSelfie() {
      return this.selfie;
    }
    
    
    
    
    
    @Override public boolean equals(Object obj) {
      if (this ==obj)    return true;
      if (!(obj instanceof VoucherDetails)) return false;
      VoucherDetails _temp = (VoucherDetails) obj;
       if (!Intrinsics.areEqual(firstName,_temp.firstName))    return false;
       if (!Intrinsics.areEqual(lastName,_temp.lastName))    return false;
       if (!Intrinsics.areEqual(email,_temp.email))    return false;
       if (!Intrinsics.areEqual(phone,_temp.phone))    return false;
       if (!Intrinsics.areEqual(selfie,_temp.selfie))    return false;
       return true;
    }
    @Override public int hashCode() {
      return 31 *(31 *(31 *(31 * firstName.hashCode()+ lastName.hashCode())+ email.hashCode())+ phone.hashCode())+ selfie.hashCode();
    }
    
    
    @Override public String toString() {
      return new StringBuilder().append("VoucherDetails(firstName=").append(firstName).append(", lastName=").append(lastName).append(", email=").append(email).append(", phone=").append(phone).append(", selfie=").append(selfie).append(')').toString();
    }
    
  }
  /**
   * One vouch request; loanId is read from "loan_id" but has no getter, so it only takes part in
   * equality, hashing and printing.
   */
  public static final class Voucher {
    
    @SerializedName("loan_id")
    private String loanId;
    
    @SerializedName("voucher_details")
    private VoucherDetails voucherDetails;
    
    @SerializedName("voucher_status")
    private String status;
    
    /**
     * The "vouch_request_created" timestamp stays an unparsed string.
     */
    @SerializedName("vouch_request_created")
    private String createdDate;
    
    
    public final String getCreatedDate() {
      return this.createdDate;
    }
    
    public final String getStatus() {
      return this.status;
    }
    
    public final VoucherDetails getVoucherDetails() {
      return this.voucherDetails;
    }
    
    
    
    
    
    @Override public boolean equals(Object obj) {
      if (this ==obj)    return true;
      if (!(obj instanceof Voucher)) return false;
      Voucher _temp = (Voucher) obj;
       if (!Intrinsics.areEqual(loanId,_temp.loanId))    return false;
       // VoucherDetails.equals decides this step, and two null detail objects count as equal.
       if (!Intrinsics.areEqual(voucherDetails,_temp.voucherDetails))    return false;
       if (!Intrinsics.areEqual(status,_temp.status))    return false;
       if (!Intrinsics.areEqual(createdDate,_temp.createdDate))    return false;
       return true;
    }
    @Override public int hashCode() {
      return 31 *(31 *(31 * loanId.hashCode()+ voucherDetails.hashCode())+ status.hashCode())+ createdDate.hashCode();
    }
    
    
    @Override public String toString() {
      return new StringBuilder().append("Voucher(loanId=").append(loanId).append(", voucherDetails=").append(voucherDetails).append(", status=").append(status).append(", createdDate=").append(createdDate).append(')').toString();
    }
    
  }
  public static final class Links {
    
    /**
     * Declared as Object, so Gson picks the runtime type from the JSON: a String for a text value,
     * null for JSON null or a missing key.
     */
    @SerializedName("next")
    private Object nextPage;
    
    
    public final Object getNextPage() {
      return this.nextPage;
    }
    
    
    
    
    
    @Override public boolean equals(Object obj) {
      if (this ==obj)    return true;
      if (!(obj instanceof Links)) return false;
      Links _temp = (Links) obj;
       if (!Intrinsics.areEqual(nextPage,_temp.nextPage))    return false;
       return true;
    }
    
    
    @Override public int hashCode() {
      // A null marker hashes to 0, so two Links with null markers hash alike.
      return (nextPage != null) ? nextPage.hashCode() :0;
    }
    
    
    @Override public String toString() {
      return new StringBuilder().append("Links(nextPage=").append(nextPage).append(')').toString();
    }
    
  }
  public static final class VouchHistory {
    
    /**
     * The "data" array is read into Voucher entries in JSON order, which both equals and
     * List.hashCode depend on.
     */
    @SerializedName("data")
    private List<Voucher> history;
    
    @SerializedName("links")
    private Links links;
    
    
    
    public final List<Voucher> getHistory() {
      return this.history;
    }
    
    public final Links getLinks() {
      return this.links;
    }
    
    
    
    
    
    @Override public boolean equals(Object obj) {
      if (this ==obj)    return true;
      if (!(obj instanceof VouchHistory)) return false;
      VouchHistory _temp = (VouchHistory) obj;
       if (!Intrinsics.areEqual(history,_temp.history))    return false;
       if (!Intrinsics.areEqual(links,_temp.links))    return false;
       return true;
    }
    
    @Override public int hashCode() {
      // Example: an empty history (List hash 1) and a Links whose nextPage is null (hash 0) give
      // 31 * 1 + 0 = 31.
      return 31 * history.hashCode()+ links.hashCode();
    }
    
    
    @Override public String toString() {
      // Printed under the label Message, not VouchHistory.
      return new StringBuilder().append("Message(history=").append(history).append(", links=").append(links).append(')').toString();
    }
    
  }
  
  /**
   * Gson fills this from the top-level "msg" object; it stays null if the key is absent.
   */
  @SerializedName("msg")
  private VouchHistory message;
  
  
  
  public final VouchHistory getMessage() {
    return this.message;
  }
  
  
  
  
  
  @Override public boolean equals(Object obj) {
    if (this ==obj)    return true;
    if (!(obj instanceof ElvoLioResponse)) return false;
    ElvoLioResponse _temp = (ElvoLioResponse) obj;
     if (!Intrinsics.areEqual(message,_temp.message))    return false;
     return true;
  }
  
  
  @Override public int hashCode() {
    return message.hashCode();
  }
  
  
  @Override public String toString() {
    // Labelled ResponseElvoLio, not the class name.
    return new StringBuilder().append("ResponseElvoLio(message=").append(message).append(')').toString();
  }
  
}
