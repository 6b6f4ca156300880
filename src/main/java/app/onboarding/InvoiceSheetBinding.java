/*
 * Carries the invoice-lookup sheet's views for whoever fills them. The search field and its
 * buttons start a lookup, and the caller then writes the company, borrower, vehicle and invoice
 * texts, the order list and the total. The constructor receives every view of the layout but keeps
 * only the ones that callers touch. Nothing here inflates, searches or validates.
 */
package app.onboarding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of sheet_pull_invoice: the receipt-number search, the invoice found (company, borrower,
 * item, order lines, total) and the decline, close and proceed actions. The section layouts and
 * labels are looked up but not kept.
 */
public final class InvoiceSheetBinding implements ViewBinding {
  public final RelativeLayout root;
  public final MaterialTextView borrowerEmail;
  public final MaterialTextView borrowerName;
  public final MaterialTextView borrowerPhone;
  public final MaterialTextView borrowerUsername;
  public final ImageButton btnClear;
  /**
   * The two closing actions differ in type: btnDecline is a MaterialTextView, while btnProceed is
   * a MaterialButton. Styling or enabling code must allow for both.
   */
  public final MaterialTextView btnDecline;
  public final MaterialButton btnProceed;
  public final ImageButton btnSearch;
  public final MaterialTextView companyAddress;
  public final MaterialTextView companyCity;
  public final MaterialTextView companyName;
  public final MaterialTextView companyPhone;
  public final MaterialTextView companyState;
  public final MaterialTextView invoiceNo;
  /**
   * layResults is the only section container that is kept, so showing or hiding the whole result
   * area goes through it. The borrower, company and item containers can be reached only by a
   * findViewById on root.
   */
  public final ConstraintLayout layResults;
  public final ProgressBar loading;
  public final TextInputEditText matSearch;
  public final MaterialTextView matTotal;
  /**
   * This binding sets no adapter and no layout manager on the order list. The caller must supply
   * both before any order line is drawn.
   */
  public final RecyclerView orderList;
  public final TextView tvInfo;
  public final MaterialTextView vehicleMake;
  public final MaterialTextView vehicleName;
  public final MaterialTextView vehicleNo;

  /**
   * Takes thirty-five views, root first and the rest in alphabetical order. Eleven of them are not
   * stored: borrowerDetails, companyDetails, itemHeading, layCon, layItems, laySearch, textview1
   * and the four til labels. Callers must still pass them, but their values have no effect here.
   * Many neighbouring parameters are MaterialTextView, so a swapped pair compiles and shows text
   * in the wrong place.
   */
  public InvoiceSheetBinding(RelativeLayout root, ConstraintLayout borrowerDetails,
      MaterialTextView borrowerEmail, MaterialTextView borrowerName, MaterialTextView borrowerPhone,
      MaterialTextView borrowerUsername, ImageButton btnClear, MaterialTextView btnDecline,
      MaterialButton btnProceed, ImageButton btnSearch, MaterialTextView companyAddress,
      MaterialTextView companyCity, ConstraintLayout companyDetails, MaterialTextView companyName,
      MaterialTextView companyPhone, MaterialTextView companyState, MaterialTextView invoiceNo,
      LinearLayout itemHeading, LinearLayout layCon, ConstraintLayout layItems,
      ConstraintLayout layResults, ConstraintLayout laySearch, ProgressBar loading,
      TextInputEditText matSearch, MaterialTextView matTotal, RecyclerView orderList,
      TextView textview1, MaterialTextView tilBorrower, MaterialTextView tilCompany,
      MaterialTextView tilTotal, MaterialTextView tilVehicle, TextView tvInfo,
      MaterialTextView vehicleMake, MaterialTextView vehicleName, MaterialTextView vehicleNo) {
    this.root = root;
    this.borrowerEmail = borrowerEmail;
    this.borrowerName = borrowerName;
    this.borrowerPhone = borrowerPhone;
    this.borrowerUsername = borrowerUsername;
    this.btnClear = btnClear;
    this.btnDecline = btnDecline;
    this.btnProceed = btnProceed;
    this.btnSearch = btnSearch;
    this.companyAddress = companyAddress;
    this.companyCity = companyCity;
    this.companyName = companyName;
    this.companyPhone = companyPhone;
    this.companyState = companyState;
    this.invoiceNo = invoiceNo;
    this.layResults = layResults;
    this.loading = loading;
    this.matSearch = matSearch;
    this.matTotal = matTotal;
    this.orderList = orderList;
    this.tvInfo = tvInfo;
    this.vehicleMake = vehicleMake;
    this.vehicleName = vehicleName;
    this.vehicleNo = vehicleNo;
  }

  /**
   * Returns the RelativeLayout that wraps the whole sheet.
   */
  @Override
  public View getRoot() {
    return root;
  }
}
