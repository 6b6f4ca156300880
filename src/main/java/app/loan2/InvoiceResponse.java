/*
 * Models an invoice reply as Gson reads it: top-level strings for id, total, receipt and item
 * numbers, brand, model and model year, plus a list of line items and three nested objects for the
 * attached document, the borrower and the company. Every value, quantities and prices included,
 * stays a string, so any arithmetic needs parsing by the caller. Each type defines value equality
 * through the null-safe areEqual, and the outer equals and hashCode reach down into the line-item
 * list and each nested object.
 */
package app.loan2;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class InvoiceResponse {
  /**
   * One line item, read from an element of the "description" array.
   */
  public static final class InvoiceDescription {
    
    @SerializedName("description")
    private String description;
    
    /**
     * Quantity and unit price stay strings; nothing here multiplies them or checks them against
     * the invoice total.
     */
    @SerializedName("quantity")
    private String quantity;
    
    @SerializedName("unit_price")
    private String unitPrice;
    
    
    public final String getDescription() {
      return this.description;
    }
    
    public final String getQuantity() {
      return this.quantity;
    }
    
    public final String getUnitPrice() {
      return this.unitPrice;
    }
    
    
    
    
    
    @Override public boolean equals(Object obj) {
      if (this ==obj)    return true;
      if (!(obj instanceof InvoiceDescription)) return false;
      InvoiceDescription _temp = (InvoiceDescription) obj;
       if (!Intrinsics.areEqual(description,_temp.description))    return false;
       if (!Intrinsics.areEqual(quantity,_temp.quantity))    return false;
       if (!Intrinsics.areEqual(unitPrice,_temp.unitPrice))    return false;
       return true;
    }
    @Override public int hashCode() {
      return 31 *(31 * description.hashCode()+ quantity.hashCode())+ unitPrice.hashCode();
    }
    
    
    @Override public String toString() {
      return new StringBuilder().append("Description(description=").append(description).append(", quantity=").append(quantity).append(", unitPrice=").append(unitPrice).append(')').toString();
    }
    
  }
  /**
   * Holds the invoice's attached document; only owner has a getter, and document is seen through
   * equality, hashing and printing alone.
   */
  public static final class InvoiceDocument {
    
    @SerializedName("owner")
    private String owner;
    
    /**
     * Kept as the raw string Gson reads from the "document" key.
     */
    @SerializedName("document")
    private String document;
    
    
    public final String getOwner() {
      return this.owner;
    }
    
    
    
    
    
    @Override public boolean equals(Object obj) {
      if (this ==obj)    return true;
      if (!(obj instanceof InvoiceDocument)) return false;
      InvoiceDocument _temp = (InvoiceDocument) obj;
       if (!Intrinsics.areEqual(owner,_temp.owner))    return false;
       if (!Intrinsics.areEqual(document,_temp.document))    return false;
       return true;
    }
    @Override public int hashCode() {
      return 31 * owner.hashCode()+ document.hashCode();
    }
    
    
    @Override public String toString() {
      return new StringBuilder().append("Document(owner=").append(owner).append(", document=").append(document).append(')').toString();
    }
    
  }
  /**
   * Borrower contact details; all five fields have getters and feed equality in declaration order.
   */
  public static final class Borrower {
    
    @SerializedName("first_name")
    private String firstName;
    
    @SerializedName("last_name")
    private String lastName;
    
    @SerializedName("email")
    private String email;
    
    @SerializedName("phone")
    private String phone;
    
    @SerializedName("username")
    private String username;
    
    
    public final String getEmail() {
      return this.email;
    }
    
    public final String getFirstName() {
      return this.firstName;
    }
    
    public final String getLastName() {
      return this.lastName;
    }
    
    public final String getPhone() {
      return this.phone;
    }
    
    public final String getUsername() {
      return this.username;
    }
    
    
    
    
    
    @Override public boolean equals(Object obj) {
      if (this ==obj)    return true;
      if (!(obj instanceof Borrower)) return false;
      Borrower _temp = (Borrower) obj;
       if (!Intrinsics.areEqual(firstName,_temp.firstName))    return false;
       if (!Intrinsics.areEqual(lastName,_temp.lastName))    return false;
       if (!Intrinsics.areEqual(email,_temp.email))    return false;
       if (!Intrinsics.areEqual(phone,_temp.phone))    return false;
       if (!Intrinsics.areEqual(username,_temp.username))    return false;
       return true;
    }
    @Override public int hashCode() {
      return 31 *(31 *(31 *(31 * firstName.hashCode()+ lastName.hashCode())+ email.hashCode())+ phone.hashCode())+ username.hashCode();
    }
    
    
    @Override public String toString() {
      return new StringBuilder().append("Borrower(firstName=").append(firstName).append(", lastName=").append(lastName).append(", email=").append(email).append(", phone=").append(phone).append(", username=").append(username).append(')').toString();
    }
    
  }
  public static final class Company {
    
    @SerializedName("company_name")
    private String companyName;
    
    @SerializedName("phone")
    private String phone;
    
    /**
     * The JSON key "company_email" maps to email, and "company_address" below maps to address, so
     * renaming these fields leaves the JSON names unchanged.
     */
    @SerializedName("company_email")
    private String email;
    
    @SerializedName("company_address")
    private String address;
    
    @SerializedName("city")
    private String city;
    
    @SerializedName("state")
    private String state;
    
    
    public final String getAddress() {
      return this.address;
    }
    
    public final String getCity() {
      return this.city;
    }
    
    public final String getCompanyName() {
      return this.companyName;
    }
    
    public final String getPhone() {
      return this.phone;
    }
    
    public final String getState() {
      return this.state;
    }
    
    
    
    
    
    @Override public boolean equals(Object obj) {
      if (this ==obj)    return true;
      if (!(obj instanceof Company)) return false;
      Company _temp = (Company) obj;
       if (!Intrinsics.areEqual(companyName,_temp.companyName))    return false;
       if (!Intrinsics.areEqual(phone,_temp.phone))    return false;
       if (!Intrinsics.areEqual(email,_temp.email))    return false;
       if (!Intrinsics.areEqual(address,_temp.address))    return false;
       if (!Intrinsics.areEqual(city,_temp.city))    return false;
       if (!Intrinsics.areEqual(state,_temp.state))    return false;
       return true;
    }
    @Override public int hashCode() {
      return 31 *(31 *(31 *(31 *(31 * companyName.hashCode()+ phone.hashCode())+ email.hashCode())+ address.hashCode())+ city.hashCode())+ state.hashCode();
    }
    
    
    @Override public String toString() {
      return new StringBuilder().append("Company(companyName=").append(companyName).append(", phone=").append(phone).append(", email=").append(email).append(", address=").append(address).append(", city=").append(city).append(", state=").append(state).append(')').toString();
    }
    
  }
  
  @SerializedName("id")
  private String id;
  
  /**
   * The total is kept as a string and is not summed from the line items.
   */
  @SerializedName("total")
  private String total;
  
  /**
   * The JSON "description" array, not a single text, fills this list of line items.
   */
  @SerializedName("description")
  private List<InvoiceDescription> descriptions;
  
  @SerializedName("receipt_no")
  private String receiptNo;
  
  @SerializedName("brand_name")
  private String brandName;
  
  /**
   * modelYear has no getter.
   */
  @SerializedName("model")
  private String model;
  
  @SerializedName("model_year")
  private String modelYear;
  
  @SerializedName("item_no")
  private String itemNo;
  
  @SerializedName("document")
  private InvoiceDocument document;
  
  @SerializedName("borrower")
  private Borrower borrower;
  
  @SerializedName("company")
  private Company company;
  
  
  
  public final Borrower getBorrower() {
    return this.borrower;
  }
  
  public final String getBrandName() {
    return this.brandName;
  }
  
  public final Company getCompany() {
    return this.company;
  }
  
  public final List<InvoiceDescription> getDescriptions() {
    return this.descriptions;
  }
  
  public final InvoiceDocument getDocument() {
    return this.document;
  }
  
  public final String getId() {
    return this.id;
  }
  
  /**
   * Returns the field directly, which is null when the "model" key is absent.
   */
  public final String getModel() {
    return model;
  }

  public final String getItemNo() {
    return this.itemNo;
  }
  
  public final String getReceiptNo() {
    return this.receiptNo;
  }
  
  public final String getTotal() {
    return this.total;
  }
  
  
  
  
  
  /**
   * Compares the eleven top-level fields in declaration order; the list and nested objects defer
   * to their own equals, so one differing line item makes two invoices unequal.
   */
  @Override public boolean equals(Object obj) {
    if (this ==obj)    return true;
    if (!(obj instanceof InvoiceResponse)) return false;
    InvoiceResponse _temp = (InvoiceResponse) obj;
     if (!Intrinsics.areEqual(id,_temp.id))    return false;
     if (!Intrinsics.areEqual(total,_temp.total))    return false;
     if (!Intrinsics.areEqual(descriptions,_temp.descriptions))    return false;
     if (!Intrinsics.areEqual(receiptNo,_temp.receiptNo))    return false;
     if (!Intrinsics.areEqual(brandName,_temp.brandName))    return false;
     if (!Intrinsics.areEqual(model,_temp.model))    return false;
     if (!Intrinsics.areEqual(modelYear,_temp.modelYear))    return false;
     if (!Intrinsics.areEqual(itemNo,_temp.itemNo))    return false;
     if (!Intrinsics.areEqual(document,_temp.document))    return false;
     if (!Intrinsics.areEqual(borrower,_temp.borrower))    return false;
     if (!Intrinsics.areEqual(company,_temp.company))    return false;
     return true;
  }
  
  @Override public int hashCode() {
    // Combines the eleven fields with the 31 multiplier in declaration order; model alone is
    // null-checked and contributes 0 when null, the rest are dereferenced directly, and
    // descriptions hashes through List.hashCode over its line items.
    return 31 *(31 *(31 *(31 *(31 *(31 *(31 *(31 *(31 *(31 * id.hashCode()+ total.hashCode())+ descriptions.hashCode())+ receiptNo.hashCode())+ brandName.hashCode())+ ((model != null) ? model.hashCode() :0))+ modelYear.hashCode())+ itemNo.hashCode())+ document.hashCode())+ borrower.hashCode())+ company.hashCode();
  }
  
  @Override public String toString() {
    // Nested values print through their own toString, where InvoiceDescription and InvoiceDocument
    // show as Description and Document.
    return new StringBuilder().append("ResponseInvoice(id=").append(id).append(", total=").append(total).append(", descriptions=").append(descriptions).append(", receiptNo=").append(receiptNo).append(", brandName=").append(brandName).append(", model=").append(model).append(", modelYear=").append(modelYear).append(", itemNo=").append(itemNo).append(", document=").append(document).append(", borrower=").append(borrower).append(", company=").append(company).append(')').toString();
  }
  
}
