/*
 * Inflates the notifications sheet and gives the sheet code its close button, empty-state layout,
 * list and progress bar as typed fields. inflate looks the four children up in order and stops at
 * the first that is missing, throwing with that view's resource name. So a binding it returns
 * never holds a null field.
 */
package app.onboarding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miverix.cashpally.R;

import util.ViewLookup;

/**
 * Binding of sheet_notifications: the notification list, its empty view, a spinner and the close
 * button.
 */
public final class SheetNotificationsBinding implements ViewBinding {
  public final ConstraintLayout root;
  public final ImageButton btnClose;
  public final LinearLayout layNoItem;
  public final RecyclerView listNoti;
  public final ProgressBar loading;

  public SheetNotificationsBinding(ConstraintLayout root, ImageButton btnClose,
      LinearLayout layNoItem, RecyclerView listNoti, ProgressBar loading) {
    this.root = root;
    this.btnClose = btnClose;
    this.layNoItem = layNoItem;
    this.listNoti = listNoti;
    this.loading = loading;
  }

  public static SheetNotificationsBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the view comes back unattached and the host adds getRoot to its own
    // container.
    View root = inflater.inflate(R.layout.sheet_notifications, null, false);
    int id;
    // Before each lookup, id is set to that view's ID. A null result breaks out with id still
    // naming that view, which is what the error message below reports.
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = ViewLookup.findChildViewById(root, id);
      if (btnClose == null) {
        break missingId;
      }
      id = R.id.lay_no_item;
      LinearLayout layNoItem = ViewLookup.findChildViewById(root, id);
      if (layNoItem == null) {
        break missingId;
      }
      id = R.id.list_noti;
      RecyclerView listNoti = ViewLookup.findChildViewById(root, id);
      if (listNoti == null) {
        break missingId;
      }
      id = R.id.loading;
      ProgressBar loading = ViewLookup.findChildViewById(root, id);
      if (loading == null) {
        break missingId;
      }
      // Reached only when all four lookups succeeded. The cast requires sheet_notifications to
      // have a ConstraintLayout at its root, or a ClassCastException is thrown instead.
      return new SheetNotificationsBinding((ConstraintLayout) root, btnClose, layNoItem, listNoti,
          loading);
    }
    // For example, if list_noti is absent, the first two lookups pass, the third breaks, and the
    // resource name of list_noti goes into the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    return root;
  }
}
