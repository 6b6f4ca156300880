/*
 * Bottom sheet that lists the user's invoices. It creates a fragment-scoped InvoiceViewModel,
 * renders each InvoiceState as a loading shimmer, an empty-state layout or the invoice list, and
 * shows ShowToast effects. setupViews registers both handlers with StateObserver, launches a
 * LoadInvoicesIntent, and then attaches the adapter and close button. createBinding inflates
 * sheet_invoices and checks every required child. Invoice selections flow from the adapter's
 * callback to the optional onInvoiceNoSelected set by the host.
 */
package app.invoices.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;
import com.miverix.dashboard.invoices.InvoiceViewModel;

import app.ext.UiExtensionsKt;
import app.loan2.ResponsePullInvoice;
import app.onboarding.SheetInvoicesBinding;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import intents.IntentLauncher;

import java.util.List;

import jvm.BoundFunctionReference;
import kotlin.jvm.internal.Lambda;
import collections.Reflection;

import listeners.CloseClickListener;

import mvi.StateObserver;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class InvoiceFragment extends BaseHiltFragment {
    public static final int STABLE = 0;
    /**
     * Set by the host after construction; when it is null, a selected invoice number is dropped
     * without error.
     */
    public Function1<? super String, Unit> onInvoiceNoSelected;
    public final InvoiceAdapter adapter;
    public final Lazy viewModel$delegate;

    public InvoiceFragment() {
        // Reads onInvoiceNoSelected at call time instead of capturing it, so a callback assigned
        // after the adapter is built still receives selections.
        final class InvoiceSelectedCallback extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                String invoiceNo = (String) o;
                Function1<? super String, Unit> callback = InvoiceFragment.this.onInvoiceNoSelected;
                if (callback != null) {
                    callback.invoke(invoiceNo);
                }
                return Unit.INSTANCE;
            }

            public InvoiceSelectedCallback() {
                super(1);
            }
        }
        this.adapter = new InvoiceAdapter(new InvoiceSelectedCallback());
        FragmentProducer ownerProducer = new FragmentProducer(this);
        // The owner producer returns this fragment, so the view model lives in this fragment's own
        // ViewModelStore. The null factory producer leaves createViewModelLazy to use the
        // fragment's default factory, which BaseHiltFragment overrides.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(InvoiceViewModel.class), new ViewModelStoreProducer(ownerProducer), null);
    }

    @Override
    public void setupViews() {
        InvoiceViewModel viewModel = (InvoiceViewModel) viewModel$delegate.getValue();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Renders one state: loading switches the shimmer between VISIBLE (0) and GONE (8), and a
        // non-null list replaces the adapter data and chooses between the empty layout and the
        // list.
        final class StateRenderer extends BoundFunctionReference implements Function2 {
            @Override
            public Object invoke(Object o, Object continuation) {
                InvoiceState state = (InvoiceState) o;
                InvoiceFragment fragment = (InvoiceFragment) this.receiver;
                boolean loading = state.loading;
                View loadingView = ((SheetInvoicesBinding) fragment.getBinding()).loading;
                loadingView.setVisibility(loading ? 0 : 8);
                List<ResponsePullInvoice.Invoice> invoices = state.invoices;
                // A null list, as in the default InvoiceState, leaves the current rows and
                // visibility untouched. An empty list shows layNoItem and hides listInvoices,
                // while three invoices do the reverse.
                if (invoices != null) {
                    InvoiceAdapter invoiceAdapter = fragment.adapter;
                    // The list reference is swapped in directly, and notifyDataSetChanged is
                    // needed because the adapter has no other way to learn of the change.
                    invoiceAdapter.invoices = invoices;
                    invoiceAdapter.notifyDataSetChanged();
                    View layNoItem = ((SheetInvoicesBinding) fragment.getBinding()).layNoItem;
                    layNoItem.setVisibility(invoices.isEmpty() ? 0 : 8);
                    View listInvoices = ((SheetInvoicesBinding) fragment.getBinding()).listInvoices;
                    listInvoices.setVisibility(invoices.isEmpty() ? 8 : 0);
                }
                return Unit.INSTANCE;
            }

            public StateRenderer(InvoiceFragment fragment) {
                // The name and signature strings only describe the reference; calls go through
                // invoke above.
                super(2, fragment, InvoiceFragment.class, "useState", "useState(Lcom/miverix/dashboard/invoices/InvoiceState;)V", 4);
            }
        }
        final class EffectHandler extends BoundFunctionReference implements Function2 {
            @Override
            public Object invoke(Object o, Object continuation) {
                InvoiceEffect effect = (InvoiceEffect) o;
                InvoiceFragment fragment = (InvoiceFragment) this.receiver;
                // Effects other than ShowToast are ignored.
                if (effect instanceof InvoiceEffect.ShowToast) {
                    UiExtensionsKt.showFragmentToast(fragment, ((InvoiceEffect.ShowToast) effect).message);
                }
                return Unit.INSTANCE;
            }

            public EffectHandler(InvoiceFragment fragment) {
                super(2, fragment, InvoiceFragment.class, "useEffect", "useEffect(Lcom/miverix/dashboard/invoices/InvoiceEffect;)V", 4);
            }
        }
        StateObserver.observe(viewModel, viewLifecycleOwner, new StateRenderer(this), new EffectHandler(this));
        InvoiceViewModel intentViewModel = (InvoiceViewModel) viewModel$delegate.getValue();
        // The view model is fetched again from the same lazy delegate, so it is the same instance
        // observed above.
        IntentLauncher.launch(intentViewModel, false, new LoadInvoicesIntent(intentViewModel, null), 1);
        SheetInvoicesBinding binding = (SheetInvoicesBinding) getBinding();
        binding.listInvoices.setAdapter(adapter);
        binding.btnClose.setOnClickListener(new CloseClickListener(this));
    }

    @Override
    public ViewBinding createBinding() {
        // Inflated with a null parent, so the sheet root takes no layout params from a container.
        View inflate = LayoutInflater.from(getContext()).inflate(com.miverix.cashpally.R.layout.sheet_invoices, null, false);
        // missingId tracks the child being checked, so the exception names the first missing view.
        // For example, it names lay_no_item when btn_close and label_title exist but lay_no_item
        // does not. The root must be a RelativeLayout for the final cast.
        int missingId = com.miverix.cashpally.R.id.btn_close;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(inflate, com.miverix.cashpally.R.id.btn_close);
        if(imageButton != null) {
            missingId = com.miverix.cashpally.R.id.label_title;
            MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflate, com.miverix.cashpally.R.id.label_title);
            if(materialTextView != null) {
                missingId = com.miverix.cashpally.R.id.lay_no_item;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, com.miverix.cashpally.R.id.lay_no_item);
                if(linearLayout != null) {
                    missingId = com.miverix.cashpally.R.id.list_invoices;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, com.miverix.cashpally.R.id.list_invoices);
                    if(recyclerView != null) {
                        missingId = com.miverix.cashpally.R.id.loading;
                        ShimmerFrameLayout loading = (ShimmerFrameLayout) ViewBindings.findChildViewById(inflate, com.miverix.cashpally.R.id.loading);
                        if(loading != null) {
                            return new SheetInvoicesBinding((RelativeLayout)inflate,
                                    imageButton,    materialTextView,    linearLayout,    recyclerView,    loading);
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public void onSheetStateChanged(int newState) {
    }

    @Override
    public int getLayoutId() {
        return 3;
    }

    /**
     * Supplies this fragment as the ViewModelStoreOwner for the lazy view model.
     */
    public static final class FragmentProducer extends Lambda implements Function0 {
        public final Fragment fragment;

        @Override
        public Object invoke() {
            return fragment;
        }

        public FragmentProducer(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    public static final class ViewModelStoreProducer extends Lambda implements Function0 {
        public final Function0 ownerProducer;

        @Override
        public Object invoke() {
            // Resolves the owner only when invoked, so the store is read when the view model is
            // first requested, not at construction.
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
            return viewModelStore;
        }

        public ViewModelStoreProducer(Function0 ownerProducer) {
            super(0);
            this.ownerProducer = ownerProducer;
        }
    }
}
