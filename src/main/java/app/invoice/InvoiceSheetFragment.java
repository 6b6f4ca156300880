/*
 * A bottom sheet that searches for an invoice, shows its company, borrower, vehicle and line
 * items, and leads the user through alert and confirmation dialogs. The constructor sets up a view
 * model that is created on first use and scoped to this fragment. setupViews starts an initial
 * load, hands state values to useState and one-off events to useEffect, and wires the search field
 * and three action buttons. useState fills the views and caches the invoice, the user id and
 * token, and the max loan amount. A MaxLoanLoaded event replays searchText as an invoice query,
 * which needs the token from an earlier state.
 */
package app.invoice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.dialogs.MaterialTextDialogHelper;
import app.dialogs.SearchClickListener;
import app.dialogs.TextDialogHelper;
import app.dialogs.WindowColorHelper;
import app.ext.UiExtensionsKt;
import app.flow.StateObserver;
import app.loan2.InvoiceResponse;
import app.loan2.UserIdAndToken;
import app.onboarding.InvoiceSheetBinding;
import app.onboarding.OkayDialogBinding;
import app.onboarding.YesNoDialogBinding;
import app.sheet.LoadingSheet;
import app.util.StringExtensions;
import app.viewmodel.ViewModelLauncher;
import app.views.ViewFinder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.miverix.cashpally.R;
import com.miverix.dashboard.loans.invoice.InvoiceViewModel;

import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class InvoiceSheetFragment extends BottomSheetBase {
    public static final int ZERO = 0;

    /**
     * Filled only by useState; if it is still unset when a MaxLoanLoaded event arrives with a
     * search text, useEffect throws instead of sending the query.
     */
    public UserIdAndToken mUserIdAndToken;
    /**
     * Read only by the MaxLoanLoaded branch of useEffect; while it is null, that event changes
     * nothing.
     */
    public String searchText;
    public Function0<Unit> onDismissCallback;
    /**
     * Most recent invoice from state; a later state without an invoice leaves this value in place.
     */
    public InvoiceResponse invoice;
    /**
     * Lazy holder for the InvoiceViewModel; nothing is created until getViewModel first reads it.
     */
    public final Lazy viewModel$delegate;
    /**
     * One adapter instance for the line item list; useState replaces its items list on each new
     * invoice rather than appending to it.
     */
    public final InvoiceAdapter orderAdapter;
    /**
     * Max loan as the string form of a double, for example a maxLoan of 25000 becomes "25000.0";
     * empty until some state carries maxLoan.
     */
    public String mAmount;

    /**
     * FragmentProvider returns this fragment and ViewModelStoreProvider turns it into this
     * fragment's ViewModelStore, so the model lives in the fragment's own store. Because the store
     * is looked up only when the lazy value is first read, construction does not touch the
     * fragment's lifecycle. The null factory producer leaves the default factory in use.
     */
    public InvoiceSheetFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(InvoiceViewModel.class), new ViewModelStoreProvider(fragmentProvider), null);
        this.orderAdapter = new InvoiceAdapter();
        this.mAmount = "";
    }

    /**
     * The order matters: the loading sheet is set and the initial load launched, then the handlers
     * are registered, then the views are wired. It reads getBinding, so the binding from
     * createBinding must already be in place.
     */
    @Override
    public void setupViews() {
        setLoadingSheet(new LoadingSheet(null, 1));
        InvoiceViewModel model = getViewModel();
        // Launches InitialLoadBlock on the view model before the state and event handlers are
        // registered.
        ViewModelLauncher.launch(model, false, new InitialLoadBlock(model, null), 1);
        InvoiceViewModel stateModel = getViewModel();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Observation is tied to the view lifecycle owner rather than the fragment. State values
        // go to StateHandler and then useState; events go to EffectHandler and then useEffect.
        StateObserver.observe(stateModel, viewLifecycleOwner, new InvoiceSheetFragment.StateHandler(this), new InvoiceSheetFragment.EffectHandler(this));
        InvoiceSheetBinding binding = (InvoiceSheetBinding) getBinding();
        // The adapter is attached once here; later invoices only swap its items.
        binding.orderList.setAdapter(orderAdapter);
        // A search can start from the keyboard's editor action or from the search button, and both
        // listeners get the same binding and fragment.
        binding.matSearch.setOnEditorActionListener(new SearchActionListener(binding, this));
        binding.btnSearch.setOnClickListener(new SearchClickListener(binding, this));
        // One listener class serves three buttons, and the int tells it which one it is on: 0 for
        // decline, 1 for clear, 2 for proceed.
        binding.btnDecline.setOnClickListener(new InvoiceClickListener(this, 0));
        binding.btnClear.setOnClickListener(new InvoiceClickListener(this, 1));
        binding.btnProceed.setOnClickListener(new InvoiceClickListener(this, 2));
    }

    /**
     * Reading the lazy value creates the model on the first call and returns the same instance
     * afterwards.
     */
    public final InvoiceViewModel getViewModel() {
        return (InvoiceViewModel) viewModel$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 0 is DialogFragment.STYLE_NORMAL, with the custom bottom sheet theme. It is set in
        // onCreate, before the dialog is built, so the theme takes effect.
        setStyle(0, R.style.CustomBttmSheetDialogTheme);
    }

    // Binds sheet_pull_invoice, failing on the first missing view.
    @Override
    public ViewBinding createBinding() {
        // The layout is inflated with no parent and attachToRoot false, so the root is returned
        // detached; the binding later casts it to RelativeLayout.
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.sheet_pull_invoice, null, false);
        // id always holds the id being looked up. When a lookup returns null, control drops out of
        // the nested ifs to the throw with that id. For example, if borrower_email is absent, id
        // is R.id.borrower_email and the message names it.
        int id = R.id.borrower_details;
        // Each result is cast to the type the binding expects, so a view of the wrong type throws
        // ClassCastException rather than the missing-view error.
        ConstraintLayout borrowerDetails = (ConstraintLayout) ViewFinder.findChildViewById(view, R.id.borrower_details);
        if (borrowerDetails != null) {
            id = R.id.borrower_email;
            MaterialTextView borrowerEmail = (MaterialTextView) ViewFinder.findChildViewById(view, R.id.borrower_email);
            if (borrowerEmail != null) {
                id = R.id.borrower_name;
                MaterialTextView borrowerName = (MaterialTextView) ViewFinder.findChildViewById(view, R.id.borrower_name);
                if (borrowerName != null) {
                    id = R.id.borrower_phone;
                    MaterialTextView borrowerPhone = (MaterialTextView) ViewFinder.findChildViewById(view, R.id.borrower_phone);
                    if (borrowerPhone != null) {
                        id = R.id.borrower_username;
                        MaterialTextView borrowerUsername = (MaterialTextView) ViewFinder.findChildViewById(view,
                                R.id.borrower_username);
                        if (borrowerUsername != null) {
                            id = R.id.btn_clear;
                            ImageButton btnClear = (ImageButton) ViewFinder.findChildViewById(view, R.id.btn_clear);
                            if (btnClear != null) {
                                id = R.id.btn_decline;
                                MaterialTextView btnDecline = (MaterialTextView) ViewFinder.findChildViewById(view,
                                        R.id.btn_decline);
                                if (btnDecline != null) {
                                    id = R.id.btn_proceed;
                                    MaterialButton btnProceed = (MaterialButton) ViewFinder.findChildViewById(view,
                                            R.id.btn_proceed);
                                    if (btnProceed != null) {
                                        id = R.id.btn_search;
                                        ImageButton btnSearch = (ImageButton) ViewFinder.findChildViewById(view,
                                                R.id.btn_search);
                                        if (btnSearch != null) {
                                            id = R.id.company_address;
                                            MaterialTextView companyAddress = (MaterialTextView) ViewFinder.findChildViewById(view,
                                                    R.id.company_address);
                                            if (companyAddress != null) {
                                                id = R.id.company_city;
                                                MaterialTextView companyCity = (MaterialTextView) ViewFinder.findChildViewById(view,
                                                        R.id.company_city);
                                                if (companyCity != null) {
                                                    id = R.id.company_details;
                                                    ConstraintLayout companyDetails = (ConstraintLayout) ViewFinder.findChildViewById(view,
                                                            R.id.company_details);
                                                    if (companyDetails != null) {
                                                        id = R.id.company_name;
                                                        MaterialTextView companyName = (MaterialTextView) ViewFinder.findChildViewById(view,
                                                                R.id.company_name);
                                                        if (companyName != null) {
                                                            id = R.id.company_phone;
                                                            MaterialTextView companyPhone = (MaterialTextView) ViewFinder.findChildViewById(view,
                                                                    R.id.company_phone);
                                                            if (companyPhone != null) {
                                                                id = R.id.company_state;
                                                                MaterialTextView companyState = (MaterialTextView) ViewFinder.findChildViewById(view,
                                                                        R.id.company_state);
                                                                if (companyState != null) {
                                                                    id = R.id.invoice_no;
                                                                    MaterialTextView invoiceNo = (MaterialTextView) ViewFinder.findChildViewById(view,
                                                                            R.id.invoice_no);
                                                                    if (invoiceNo != null) {
                                                                        id = R.id.item_heading;
                                                                        LinearLayout itemHeading = (LinearLayout) ViewFinder.findChildViewById(view,
                                                                                R.id.item_heading);
                                                                        if (itemHeading != null) {
                                                                            id = R.id.lay_con;
                                                                            LinearLayout layCon = (LinearLayout) ViewFinder.findChildViewById(view,
                                                                                    R.id.lay_con);
                                                                            if (layCon != null) {
                                                                                id = R.id.lay_items;
                                                                                ConstraintLayout layItems = (ConstraintLayout) ViewFinder.findChildViewById(view,
                                                                                        R.id.lay_items);
                                                                                if (layItems != null) {
                                                                                    id = R.id.lay_results;
                                                                                    ConstraintLayout layResults = (ConstraintLayout) ViewFinder.findChildViewById(view,
                                                                                            R.id.lay_results);
                                                                                    if (layResults != null) {
                                                                                        id = R.id.lay_search;
                                                                                        ConstraintLayout laySearch = (ConstraintLayout) ViewFinder.findChildViewById(view,
                                                                                                R.id.lay_search);
                                                                                        if (laySearch != null) {
                                                                                            id = R.id.loading;
                                                                                            ProgressBar loading = (ProgressBar) ViewFinder.findChildViewById(view,
                                                                                                    R.id.loading);
                                                                                            if (loading != null) {
                                                                                                id = R.id.mat_search;
                                                                                                TextInputEditText matSearch = (TextInputEditText) ViewFinder.findChildViewById(view,
                                                                                                        R.id.mat_search);
                                                                                                if (matSearch != null) {
                                                                                                id = R.id.mat_total;
                                                                                                MaterialTextView matTotal = (MaterialTextView) ViewFinder.findChildViewById(view,
                                                                                                        R.id.mat_total);
                                                                                                if (matTotal != null) {
                                                                                                id = R.id.order_list;
                                                                                                RecyclerView orderList = (RecyclerView) ViewFinder.findChildViewById(view,
                                                                                                        R.id.order_list);
                                                                                                if (orderList != null) {
                                                                                                id = R.id.textview1;
                                                                                                TextView textview1 = (TextView) ViewFinder.findChildViewById(view,
                                                                                                        R.id.textview1);
                                                                                                if (textview1 != null) {
                                                                                                id = R.id.til_borrower;
                                                                                                MaterialTextView tilBorrower = (MaterialTextView) ViewFinder.findChildViewById(view,
                                                                                                        R.id.til_borrower);
                                                                                                if (tilBorrower != null) {
                                                                                                id = R.id.til_company;
                                                                                                MaterialTextView tilCompany = (MaterialTextView) ViewFinder.findChildViewById(view,
                                                                                                        R.id.til_company);
                                                                                                if (tilCompany != null) {
                                                                                                id = R.id.til_total;
                                                                                                MaterialTextView tilTotal = (MaterialTextView) ViewFinder.findChildViewById(view,
                                                                                                        R.id.til_total);
                                                                                                if (tilTotal != null) {
                                                                                                id = R.id.til_vehicle;
                                                                                                MaterialTextView tilVehicle = (MaterialTextView) ViewFinder.findChildViewById(view,
                                                                                                        R.id.til_vehicle);
                                                                                                if (tilVehicle != null) {
                                                                                                id = R.id.tv_info;
                                                                                                TextView tvInfo = (TextView) ViewFinder.findChildViewById(view,
                                                                                                        R.id.tv_info);
                                                                                                if (tvInfo != null) {
                                                                                                id = R.id.vehicle_make;
                                                                                                MaterialTextView vehicleMake = (MaterialTextView) ViewFinder.findChildViewById(view,
                                                                                                        R.id.vehicle_make);
                                                                                                if (vehicleMake != null) {
                                                                                                id = R.id.vehicle_name;
                                                                                                MaterialTextView vehicleName = (MaterialTextView) ViewFinder.findChildViewById(view,
                                                                                                        R.id.vehicle_name);
                                                                                                if (vehicleName != null) {
                                                                                                id = R.id.vehicle_no;
                                                                                                MaterialTextView vehicleNo = (MaterialTextView) ViewFinder.findChildViewById(view,
                                                                                                        R.id.vehicle_no);
                                                                                                if (vehicleNo != null) {
                                                                                                // Reached only when every lookup above found its
                                                                                                // view; the binding takes the root and all the
                                                                                                // children in constructor order.
                                                                                                return new InvoiceSheetBinding((RelativeLayout) view, borrowerDetails,
                                                                                                        borrowerEmail, borrowerName, borrowerPhone, borrowerUsername, btnClear,
                                                                                                        btnDecline, btnProceed, btnSearch, companyAddress, companyCity,
                                                                                                        companyDetails, companyName, companyPhone, companyState, invoiceNo,
                                                                                                        itemHeading, layCon, layItems, layResults,
                                                                                                        laySearch, loading, matSearch, matTotal, orderList,
                                                                                                        textview1, tilBorrower, tilCompany, tilTotal, tilVehicle,
                                                                                                        tvInfo, vehicleMake, vehicleName, vehicleNo);
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/entry form of the id that failed, which keeps the
        // error readable.
        String resourceName = view.getResources().getResourceName(id);
        // The missing id is reported by throwing rather than returning null, so a layout that
        // loses or renames a view fails as soon as the binding is created.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onSheetStateChanged(int state) {}

    @Override
    public int getLayoutId() {
        // Must name the same layout that createBinding inflates.
        return R.layout.sheet_pull_invoice;
    }

    @Override
    public int getSheetState() {
        return 3;
    }

    /**
     * Applies one state snapshot in three independent parts, each only when non-null. A state that
     * lacks a part keeps the earlier invoice, token or amount instead of clearing it.
     */
    private void useState(InvoiceState state) {
        InvoiceResponse invoice = state.responseInvoice;
        if (invoice != null) {
            this.invoice = invoice;
            InvoiceAdapter adapter = orderAdapter;
            // The adapter's list is replaced by reference. notifyDataSetChanged is needed because
            // assigning the field alone does not make RecyclerView redraw.
            List<InvoiceResponse.InvoiceDescription> orders = invoice.getDescriptions();
            adapter.items = orders;
            adapter.notifyDataSetChanged();
            InvoiceSheetBinding binding = (InvoiceSheetBinding) getBinding();
            TextView tvInfo = binding.tvInfo;
            // The info text is hidden once an invoice is shown; the Loading branch of useEffect
            // makes it visible again when loading stops.
            UiExtensionsKt.hideView(tvInfo);
            // The receipt number is prefixed with "#", for example 1042 shows as #1042.
            binding.invoiceNo.setText("#" + invoice.getReceiptNo());
            binding.companyName.setText(invoice.getCompany().getCompanyName());
            binding.companyAddress.setText(invoice.getCompany().getAddress());
            binding.companyCity.setText(invoice.getCompany().getCity());
            binding.companyState.setText(invoice.getCompany().getState());
            binding.companyPhone.setText(invoice.getCompany().getPhone());
            // First and last name are joined with one space; Java string concatenation turns a
            // null part into the text null.
            binding.borrowerName.setText(invoice.getBorrower().getFirstName() + " " + invoice.getBorrower().getLastName());
            binding.borrowerEmail.setText(invoice.getBorrower().getEmail());
            binding.borrowerPhone.setText(invoice.getBorrower().getPhone());
            binding.borrowerUsername.setText(invoice.getBorrower().getUsername());
            // The vehicle name, number and make fields are filled from the brand name, item number
            // and model, in that order.
            binding.vehicleName.setText(invoice.getBrandName());
            binding.vehicleNo.setText(invoice.getItemNo());
            binding.vehicleMake.setText(invoice.getModel());
            // The total is formatted by formatAmount with the country code from
            // fragmentSimCountryCode for this fragment.
            binding.matTotal.setText(StringExtensions.formatAmount(invoice.getTotal(), false, UiExtensionsKt.fragmentSimCountryCode(this), 0, 5));
            ConstraintLayout layResults = binding.layResults;
            // Results are shown only after every field is set; useEffect makes them invisible
            // again on Loading and Alert events.
            UiExtensionsKt.showView(layResults);
        }
        UserIdAndToken userIdAndToken = state.userIdAndToken;
        if (userIdAndToken != null) {
            // This token is what the MaxLoanLoaded branch of useEffect later sends with the query.
            mUserIdAndToken = userIdAndToken;
        }
        Number amount = state.maxLoan;
        if (amount != null) {
            // Any Number is widened to double first, so an Integer 5000 is stored as "5000.0".
            mAmount = String.valueOf(amount.doubleValue());
        }
    }

    /**
     * Handles one-off events by their runtime type; an event of none of the five checked types is
     * ignored. The Alert, StatusInvalid and LowCreditLimit branches show okay dialogs, and
     * StatusValid shows a two-button dialog. The listener on each dialog's button decides whether
     * the sheet closes too.
     */
    private void useEffect(InvoiceEvent effect) {
        if (effect instanceof InvoiceEvent.Loading) {
            View loading = ((InvoiceSheetBinding) getBinding()).loading;
            InvoiceEvent.Loading loadingEffect = (InvoiceEvent.Loading) effect;
            // View.VISIBLE is 0 and View.GONE is 8: while loading, the spinner shows and the info
            // text is removed, and when loading ends the reverse holds. In both cases the results
            // panel is then made invisible, so it does not hold space for a stale invoice.
            loading.setVisibility(loadingEffect.getShow() ? 0 : 8);
            View tvInfo = ((InvoiceSheetBinding) getBinding()).tvInfo;
            tvInfo.setVisibility(loadingEffect.getShow() ? 8 : 0);
            ((InvoiceSheetBinding) getBinding()).layResults.setVisibility(4);
        } else if (effect instanceof InvoiceEvent.Alert) {
            InvoiceEvent.Alert alert = (InvoiceEvent.Alert) effect;
            String title = alert.getTitle();
            String message = alert.getMessage();
            boolean cancellable = alert.getCancellable();
            // create() builds the dialog without showing it, so content and listeners can be set
            // before show().
            AlertDialog dialog = new AlertDialog.Builder(requireContext()).create();
            OkayDialogBinding binding = BindingHelper.inflateBinding(this);
            ((MaterialTextView) binding.titleText).setText(title);
            binding.contentText.setText(message);
            // The nested helper calls take the okay button, its label, the dialog and the alert's
            // own cancellable flag. The outer call yields the FragmentActivity that the next line
            // passes on.
            FragmentActivity activity = DialogUtils.configureDialog(0, TextDialogHelper.configureTextDialog((TextView) binding.okayButton, "Okay", dialog, cancellable), binding, dialog, this);
            UiExtensionsKt.attachUserInteractionCallback(dialog, activity);
            ((TextView) binding.okayButton).setOnClickListener(new DialogOkClickListener(dialog, effect, this));
            // Listeners are in place before showing. With DialogOkClickListener, a cancellable
            // alert closes only the dialog, while any other alert closes the sheet as well.
            dialog.show();
            ((InvoiceSheetBinding) getBinding()).layResults.setVisibility(4);
        } else if (effect instanceof InvoiceEvent.StatusInvalid) {
            // A fixed verification prompt with cancellable passed as false. Its okay button goes
            // to ShowSheetClickListener rather than a plain dismiss, and unlike the Alert branch
            // it leaves the results panel as it was.
            AlertDialog dialog = new AlertDialog.Builder(requireContext()).create();
            OkayDialogBinding binding = BindingHelper.inflateBinding(this);
            ((MaterialTextView) binding.titleText).setText("Alert");
            binding.contentText.setText("You're almost there! Complete your verification to get access to financing straight-away.");
            FragmentActivity activity = DialogUtils.configureDialog(0, TextDialogHelper.configureTextDialog((TextView) binding.okayButton, "Okay", dialog, false), binding, dialog, this);
            UiExtensionsKt.attachUserInteractionCallback(dialog, activity);
            ((TextView) binding.okayButton).setOnClickListener(new ShowSheetClickListener(dialog, this));
            dialog.show();
        } else if (effect instanceof InvoiceEvent.StatusValid) {
            // Two-button confirmation. Proceed goes to InvoiceConfirmClickListener with the dialog
            // and this fragment. Review goes to DismissClickListener, which gets only the dialog
            // and no reference to the sheet.
            AlertDialog dialog = new AlertDialog.Builder(requireContext()).create();
            YesNoDialogBinding binding = YesNoDialogBinding.inflate(LayoutInflater.from(requireContext()));
            binding.titleText.setText("Important");
            ((TextView) binding.yesButton).setText("Proceed");
            ((TextView) binding.noButton).setText("Review");
            WindowColorHelper.setWindowBackgroundColor(0, MaterialTextDialogHelper.configureMaterialTextDialog(binding.contentText, "Before proceeding, review the invoice for correctness.", dialog, true));
            // Unlike the okay dialogs, this one sets its content view itself and takes the
            // activity from requireActivity instead of from DialogUtils.
            dialog.setView((MaterialCardView) binding.rootView);
            FragmentActivity activity = requireActivity();
            UiExtensionsKt.attachUserInteractionCallback(dialog, activity);
            ((TextView) binding.yesButton).setOnClickListener(new InvoiceConfirmClickListener(dialog, this));
            ((TextView) binding.noButton).setOnClickListener(new DismissClickListener(dialog));
            dialog.show();
        } else if (effect instanceof InvoiceEvent.MaxLoanLoaded) {
            // A replay happens only when searchText is set. The text is written into the field
            // first and the query is then read back from it, so the value sent is whatever
            // textOfInput returns for the field.
            if (searchText != null) {
                ((InvoiceSheetBinding) getBinding()).matSearch.setText(searchText);
                InvoiceViewModel model = getViewModel();
                TextInputEditText matSearch = ((InvoiceSheetBinding) getBinding()).matSearch;
                String query = UiExtensionsKt.textOfInput(matSearch);
                UserIdAndToken userIdAndToken = mUserIdAndToken;
                // The token must have come from an earlier state. If not, Kotlin's
                // UninitializedPropertyAccessException naming mUserIdAndToken is thrown, and the
                // return is never reached.
                if (userIdAndToken == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mUserIdAndToken");
                    return;
                }
                // The query goes out with only the token part of the stored pair.
                model.invoice(query, userIdAndToken.token);
            }
        } else if (effect instanceof InvoiceEvent.LowCreditLimit) {
            // Fixed notice with cancellable passed as false. Its okay button uses
            // DialogDismissClickListener, so the sheet closes along with the dialog and the flow
            // ends there.
            AlertDialog dialog = new AlertDialog.Builder(requireContext()).create();
            OkayDialogBinding binding = BindingHelper.inflateBinding(this);
            ((MaterialTextView) binding.titleText).setText("Ops!");
            binding.contentText.setText("Your spending limit is below N10,000. We are sorry you won't be able to shop with BrightPay. For further enquiries mail us at support@brightpay.example");
            FragmentActivity activity = DialogUtils.configureDialog(0, TextDialogHelper.configureTextDialog((TextView) binding.okayButton, "Okay", dialog, false), binding, dialog, this);
            UiExtensionsKt.attachUserInteractionCallback(dialog, activity);
            ((TextView) binding.okayButton).setOnClickListener(new DialogDismissClickListener(dialog, this));
            dialog.show();
        }
    }

    /**
     * Adapts useState to the two-argument function that StateObserver takes, a value plus a
     * continuation. It runs to completion and returns Unit, so it never suspends and leaves the
     * continuation unused.
     */
    private static final class StateHandler implements Function2<InvoiceState, Continuation<? super Unit>, Object> {
        private final InvoiceSheetFragment fragment;

        StateHandler(InvoiceSheetFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public Object invoke(InvoiceState state, Continuation<? super Unit> continuation) {
            fragment.useState(state);
            return Unit.INSTANCE;
        }
    }

    /**
     * Same adapter for events: each one is handled fully inside useEffect before Unit is returned,
     * so events are applied one at a time in the order they arrive.
     */
    private static final class EffectHandler implements Function2<InvoiceEvent, Continuation<? super Unit>, Object> {
        private final InvoiceSheetFragment fragment;

        EffectHandler(InvoiceSheetFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public Object invoke(InvoiceEvent effect, Continuation<? super Unit> continuation) {
            fragment.useEffect(effect);
            return Unit.INSTANCE;
        }
    }
}
