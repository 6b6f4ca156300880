/*
 * Binds the item_request_date layout, whose whole view tree is a single TextView, and exposes it
 * as both root and date text.
 */
package app.onboarding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.miverix.cashpally.R;

import java.util.Objects;

/**
 * View binding for the {@code item_request_date.xml} layout.
 */
public final class RequestDateBinding implements ViewBinding {
  public final TextView rootView;

  public final TextView dateText;

  public RequestDateBinding(TextView rootView, TextView dateText) {
    this.rootView = rootView;
    this.dateText = dateText;
  }

  public static RequestDateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by hand, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_request_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    Objects.requireNonNull(root, "rootView");

    // The root itself is the date TextView, so rootView and dateText refer to the same object; the
    // cast throws if the layout root is another type.
    TextView dateText = (TextView) root;

    return new RequestDateBinding(dateText, dateText);
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
