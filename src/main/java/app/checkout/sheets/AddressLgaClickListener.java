/*
 * When an item is picked in the address sheet's state dropdown, replaces the LGA dropdown's
 * entries with the names of that state's local governments and enables the LGA field. The instance
 * method forwards its three fields and the picked position to the static updateAddressLgas, which
 * does the work.
 */
package app.checkout.sheets;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.google.android.material.textfield.TextInputLayout;

import d6.e_2;

import app.ext.LocalGovernment;
import app.ext.NigerianState;
import app.ext.UiExtensionsKt;
import app.onboarding.AddressBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Fills the address sheet's LGA dropdown when a state is picked.
 */
public final class AddressLgaClickListener implements AdapterView.OnItemClickListener {

  public final ArrayAdapter<String> lgaAdapter;
  public final AddressSheet host;
  public final AddressBinding binding;

  public AddressLgaClickListener(final ArrayAdapter<String> lgaAdapter,
    final AddressSheet sheet, final AddressBinding binding) {
    this.lgaAdapter = lgaAdapter;
    this.host = sheet;
    this.binding = binding;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        AddressLgaClickListener
          .updateAddressLgas(this.lgaAdapter, (AddressSheet) this.host, (AddressBinding) this.binding, position);
  }

  static void updateAddressLgas(final ArrayAdapter<String> lgaAdapter,
    final AddressSheet sheet, final AddressBinding binding, final int position) {
    e_2.k(lgaAdapter, "$lgaAdapter");
    e_2.k(sheet, "this$0");
    e_2.k(binding, "$this_apply");
    // Same steps as the profile path, reading the sheet's states instead.
    lgaAdapter.clear();
    final List<NigerianState> states = sheet.getStates();
    // The position indexes the sheet's states list directly, so the dropdown's order must match
    // getStates(); a position past its end throws IndexOutOfBoundsException.
    final List<LocalGovernment> locals = states.get(position)
      .getLocals();
    // The list is presized to the locals' count, so a state with 17 local governments gets
    // capacity 17.
    final ArrayList<String> names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(locals, 10));
    final Iterator<LocalGovernment> iterator = locals.iterator();
    while (iterator.hasNext()) {
      names.add(iterator.next()
        .getName());
    }
    lgaAdapter.addAll((List) names);
    final TextInputLayout tilLga = binding.tilLga;
    e_2.i(tilLga, "tilLga");
    // The field is enabled only after the new names are added, so when it opens it lists the
    // picked state's local governments.
    UiExtensionsKt.enableView(tilLga);
  }}
