/*
 * Bottom sheet that collects a street address, a state and a local government area, then hands one
 * combined string to addressCallback. State data is read once from bundled assets through the lazy
 * assetUtils. setupViews fills the state dropdown with every state's name and the LGA dropdown
 * with the first state's LGAs. Picking a state goes to AddressLgaClickListener, which gets the
 * same LGA adapter, while the Clear and Okay buttons go to AddressSheetActionListener in modes 0
 * and 1. The states list must be non-empty and the fragment attached before setupViews runs.
 */
package app.checkout.sheets;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import com.miverix.cashpally.R;
import com.miverix.resources.utils.AssetUtilsKt;

import java.util.ArrayList;
import java.util.List;

import app.ext.LocalGovernment;
import app.ext.NigerianState;
import app.onboarding.AddressBinding;
import app.checkout.sheets.AddressLgaClickListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AddressSheet extends AddressSheetBase<AddressBinding> {
    public static final int DEFAULT_MODE = 0;
    /**
     * Set by the caller before the sheet is used; when it is null, a valid Okay press neither
     * calls back nor dismisses the sheet.
     */
    public Function1<? super String, Unit> addressCallback;
    /**
     * Deferred so the asset read happens on the first getStates call, once the fragment has a
     * context; requireContext throws if that first call comes before attach.
     */
    public final Lazy<Object> assetUtils;

    public AddressSheet() {
        // Loads the states list from the bundled assets on first access
        final class LoadStates extends Lambda<Object> implements Function0<Object> {
            @Override
            public Object invoke() {
                Context context = AddressSheet.this.requireContext();
                return AssetUtilsKt.readStatesFromAssets(context);
            }

            LoadStates() {
                super(0);
            }
        }
        assetUtils = LazyKt.lazy(new LoadStates());
    }

    @Override
    public void setupViews() {
        AddressBinding binding = (AddressBinding) getBinding();
        Context context = requireContext();
        // Seeds the LGA list from the first state, so an empty states list throws
        // IndexOutOfBoundsException here.
        List<LocalGovernment> locals = getStates().get(0).getLocals();
        ArrayList<String> lgaNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(locals, 10));
        for (LocalGovernment lga : locals) {
            lgaNames.add(lga.getName());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.gender_item, lgaNames);
        AutoCompleteTextView stateInput = binding.matState;
        Context stateContext = requireContext();
        List<NigerianState> states = getStates();
        ArrayList<String> stateNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(states, 10));
        for (NigerianState state : states) {
            stateNames.add(state.getName());
        }
        stateInput.setAdapter(new ArrayAdapter<>(stateContext, R.layout.gender_item, stateNames));
        // Given the same adapter instance that matLga uses below, so any change the listener makes
        // to it shows in the LGA dropdown.
        binding.matState.setOnItemClickListener(new AddressLgaClickListener(adapter, this, binding));
        binding.matLga.setAdapter(adapter);
        binding.btnClear.setOnClickListener(new AddressSheetActionListener(this, 0));
        binding.btnOkay.setOnClickListener(new AddressSheetActionListener(this, 1));
    }

    @SuppressWarnings("unchecked")
    public final List<NigerianState> getStates() {
        // Unchecked because the lazy holds Object; with generics erased, element types are only
        // checked when items are read as NigerianState.
        return (List<NigerianState>) assetUtils.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBttmSheetDialogTheme);
    }

    @Override
    public AddressBinding createBinding() {
        return AddressBinding.inflate(LayoutInflater.from(getContext()), null, false);
    }

    @Override
    public void onSheetStateChanged(int newState) {}

    @Override
    public int getLayoutId() {
        return 3;
    }
}
