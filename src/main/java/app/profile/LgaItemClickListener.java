/*
 * Reacts to a pick in the state dropdown by replacing the LGA adapter's contents with the names of
 * that state's local governments, taken from the fragment's item list by position. It then enables
 * the LGA input layout. The id field selects the handler; this constructor always sets 0, the only
 * case onItemClick handles.
 */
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
 * Fills the LGA dropdown when a state is picked, for the profile form (the address sheet has AddressLgaClickListener).
 */
public final class LgaItemClickListener implements AdapterView.OnItemClickListener {

  /**
   * Handler selector; values other than 0 make onItemClick do nothing.
   */
  public final int id;
  public final ArrayAdapter<String> lgaAdapter;

  // ProfileAuthFragment or AddressSheet, depending on id
  public final Object host;
  // LgaFormBinding or AddressBinding, depending on id
  public final Object binding;

  public LgaItemClickListener(final ArrayAdapter<String> lgaAdapter,
    final ProfileAuthFragment fragment, final LgaFormBinding binding) {
    this.id = 0;
    this.lgaAdapter = lgaAdapter;
    this.host = fragment;
    this.binding = binding;

  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
    switch (this.id) {
      case 0:
        LgaItemClickListener.updateProfileLgas(this.lgaAdapter, (ProfileAuthFragment) this.host,
          (LgaFormBinding) this.binding, position);
        break;

    }

  }

  static void updateProfileLgas(final ArrayAdapter<String> lgaAdapter, final ProfileAuthFragment fragment,
    final LgaFormBinding binding, final int position) {
    e_2.k(lgaAdapter, "$lgaAdapter");
    e_2.k(fragment, "this$0");
    e_2.k(binding, "$this_apply");
    // Clearing first keeps LGAs of a previously picked state from staying in the list.
    lgaAdapter.clear();
    // position indexes the fragment's state list directly, so the dropdown must list states in the
    // same order; a position past the end throws IndexOutOfBoundsException.
    final List<NigerianState> items = fragment.getItems();
    final List<LocalGovernment> locals = items.get(position)
      .getLocals();
    // For a List, collectionSizeOrDefault returns its size, so the buffer is sized exactly, for
    // example 20 for a state with 20 local governments.
    final ArrayList<String> names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(locals, 10));
    final Iterator<LocalGovernment> iterator = locals.iterator();
    while (iterator.hasNext()) {
      names.add(iterator.next()
        .getName());
    }
    lgaAdapter.addAll((List) names);
    final TextInputLayout tilLga = binding.tilLga;
    e_2.i(tilLga, "tilLga");
    // The LGA field is enabled only after it has choices to show.
    UiExtensionsKt.enableView(tilLga);
  }
}
