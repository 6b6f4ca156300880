/*
 * Holds the invoices sheet's views as typed fields, so the sheet code reaches them without ID
 * lookups. The constructor receives views that were already found. getRoot returns the
 * RelativeLayout the sheet is built on.
 */
package app.onboarding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of sheet_invoices: the close button, the invoice list, its empty state and the loading
 * shimmer. The title is looked up but not kept.
 */
public final class SheetInvoicesBinding implements ViewBinding {
  public final RelativeLayout root;

  public final ImageButton btnClose;

  public final LinearLayout layNoItem;

  public final RecyclerView listInvoices;

  public final ShimmerFrameLayout loading;

  /**
   * Nothing is looked up or null-checked here: each kept argument is stored as given, so a null
   * passed in stays null in its field.
   */
  public SheetInvoicesBinding(RelativeLayout root, ImageButton btnClose, MaterialTextView labelTitle,
      LinearLayout layNoItem, RecyclerView listInvoices, ShimmerFrameLayout loading) {
    this.root = root;
    this.btnClose = btnClose;
    this.layNoItem = layNoItem;
    this.listInvoices = listInvoices;
    this.loading = loading;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
