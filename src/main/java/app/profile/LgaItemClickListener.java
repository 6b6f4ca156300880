package app.profile;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import app.checkout.sheets.AddressSheet;

import com.google.android.material.textfield.TextInputLayout;

import d6.e_2;


import app.ext.LocalGovernment;
import app.ext.NigerianState;
import app.ext.UiExtensionsKt;

import ic.h_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.onboarding.AddressBinding;

/**
 * Fills the LGA dropdown of the address sheet when a state is picked.
 */
public final class LgaItemClickListener implements AdapterView.OnItemClickListener {

  public final int id;
  public final ArrayAdapter<String> lgaAdapter;

  // The AddressSheet (the sign-up screen has its own ProfileLgaClickListener)
  public final Object host;
  // Its AddressBinding
  public final Object binding;

  public LgaItemClickListener(final ArrayAdapter<String> lgaAdapter,
    final AddressSheet sheet, final AddressBinding binding) {
    // Any id other than 0 takes the address branch, so host must be an AddressSheet and binding an
    // AddressBinding.
    this.id = 1;
    this.lgaAdapter = lgaAdapter;
    this.host = sheet;
    this.binding = binding;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
    switch (this.id) {
      default:
        LgaItemClickListener
          .updateAddressLgas(this.lgaAdapter, (AddressSheet) this.host, (AddressBinding) this.binding, position);
        break;
    }

  }

  private static final void updateAddressLgas(final ArrayAdapter<String> lgaAdapter,
    final AddressSheet sheet, final AddressBinding binding, final int position) {
    e_2.k(lgaAdapter, "$lgaAdapter");
    e_2.k(sheet, "this$0");
    e_2.k(binding, "$this_apply");
    // Same steps as the profile path, reading the sheet's states instead.
    lgaAdapter.clear();
    final List<NigerianState> states = sheet.getStates();
    final List<LocalGovernment> locals = states.get(position)
      .getLocals();
    final ArrayList<String> names = new ArrayList<>(h_2.v(locals, 10));
    final Iterator<LocalGovernment> iterator = locals.iterator();
    while (iterator.hasNext()) {
      names.add(iterator.next()
        .getName());
    }
    lgaAdapter.addAll((List) names);
    final TextInputLayout tilLga = binding.tilLga;
    e_2.i(tilLga, "tilLga");
    UiExtensionsKt.enableView(tilLga);
  }
}
