package app.profile;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.google.android.material.textfield.TextInputLayout;
import com.miverix.auth.profile.ProfileAuthFragment;

import d6.e_2;

import databinding.LgaFormBinding;

import app.ext.LocalGovernment;
import app.ext.NigerianState;
import app.ext.UiExtensionsKt;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The sign-up details screen's state list: a chosen state fills the local-government list with
 * its local governments and enables it.
 */
public final class ProfileLgaClickListener implements AdapterView.OnItemClickListener {

  public final ArrayAdapter<String> lgaAdapter;

  public final Object host;
  public final Object binding;

  public ProfileLgaClickListener(final ArrayAdapter<String> lgaAdapter,
    final ProfileAuthFragment fragment, final LgaFormBinding binding) {
    this.lgaAdapter = lgaAdapter;
    this.host = fragment;
    this.binding = binding;

  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
    ProfileLgaClickListener.updateProfileLgas(this.lgaAdapter, (ProfileAuthFragment) this.host,
      (LgaFormBinding) this.binding, position);
  }

  static void updateProfileLgas(final ArrayAdapter<String> lgaAdapter, final ProfileAuthFragment fragment,
    final LgaFormBinding binding, final int position) {
    e_2.k(lgaAdapter, "$lgaAdapter");
    e_2.k(fragment, "this$0");
    e_2.k(binding, "$this_apply");
    // Cleared first so the LGAs of a previously chosen state do not remain.
    lgaAdapter.clear();
    final List<NigerianState> items = fragment.getItems();
    // position must index the same list that feeds the state dropdown; an out-of-range value
    // throws IndexOutOfBoundsException.
    final List<LocalGovernment> locals = items.get(position)
      .getLocals();
    final ArrayList<String> names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(locals, 10));
    final Iterator<LocalGovernment> iterator = locals.iterator();
    while (iterator.hasNext()) {
      names.add(iterator.next()
        .getName());
    }
    lgaAdapter.addAll((List) names);
    final TextInputLayout tilLga = binding.tilLga;
    e_2.i(tilLga, "tilLga");
    // Enabled even when the state has no LGAs, which leaves an empty dropdown.
    UiExtensionsKt.enableView(tilLga);
  }

}
