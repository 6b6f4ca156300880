/*
 * Routes a tap to one of three screen actions, chosen by the type code that the constructor used
 * sets. Tapping an invoice row reports its receipt number to the invoice list's callback. Tapping
 * the invoice sheet's search button either starts an invoice lookup or shows a prompt. Tapping a
 * request row hands the row's notification data to the requests list's callback. Each branch casts
 * the shared host and payload fields back to the classes its constructor accepted.
 */
package app.dialogs;

import android.view.View;
import android.widget.RelativeLayout;


import app.addbank.checkaccount.ConfirmBankFragment;
import app.addbank.checkaccount.CreateAccountCoroutine;
import app.changepassword.sheet.ChangePassState;
import changepassword.ChangePasswordCoroutine;
import app.changepassword.sheet.ChangePasswordSheet;
import app.ui.event.Event;
import app.ext.UiExtensionsKt;
import app.invoice.InvoiceSheetFragment;
import app.invoices.ui.InvoiceAdapter;
import lifecycle.ViewModelScopes;
import app.loan2.ResponsePullInvoice;
import app.loan2.UserIdAndToken;
import app.loan.AuthExecuteCoroutine;
import app.loan.AuthRepositoryImpl;
import request.RequestChangePassword;
import app.requests.RequestListItem;
import app.requests.RequestsAdapter;
import app.data.response.BankAccountResponse;
import app.auth.usecase.DeleteAccountUseCase;
import app.util2.AppUtilsKt;
import app.onboarding.ChangePasswordBinding;
import app.onboarding.InvoiceSheetBinding;
import app.workdetails.WorkDetailsFragment;
import app.workdetails.WorkDetailsValidateJob;

import com.google.android.material.textfield.TextInputEditText;
import com.miverix.dashboard.changes.password.ChangePassViewModel;
import com.miverix.dashboard.home.addbank.ConfirmBankViewModel;
import com.miverix.dashboard.home.new_home.NewHomeFragment;
import com.miverix.dashboard.loans.invoice.InvoiceViewModel;
import com.miverix.dashboard.work_email_activation.details.WorkDetailsViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;
import java.util.regex.Pattern;

public final class MultiClickListener implements View.OnClickListener {

    // Selects which screen's click handling runs; set by the constructor that was used.
    public final int type;
    /**
     * Holds the adapter or view binding whose callback or views the chosen branch uses; type 7
     * expects an InvoiceAdapter, 8 an InvoiceSheetBinding and 11 a RequestsAdapter.
     */
    public final Object host;
    /**
     * Holds the object paired with host for the same type: the tapped invoice, the sheet fragment,
     * or the tapped request item.
     */
    public final Object payload;

    /**
     * Builds the listener for the invoice sheet's search action, type 8.
     */
    public MultiClickListener(InvoiceSheetBinding host, InvoiceSheetFragment payload) {
        this.type = 8;
        this.host = host;
        this.payload = payload;
    }

    /**
     * Builds the listener for one invoice row, type 7, bound to that row's invoice.
     */
    public MultiClickListener(InvoiceAdapter host, ResponsePullInvoice.Invoice payload) {
        this.type = 7;
        this.host = host;
        this.payload = payload;
    }

    /**
     * Builds the listener for one request row, type 11, bound to that row's request item.
     */
    public MultiClickListener(RequestsAdapter host, RequestListItem.RequestsItem payload) {
        this.type = 11;
        this.host = host;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // A type code with no case here falls through the switch, so the tap does nothing.
        switch (type) {

            case 7: {
                InvoiceAdapter adapter = (InvoiceAdapter) host;
                ResponsePullInvoice.Invoice invoice = (ResponsePullInvoice.Invoice) payload;
                int viewType = InvoiceAdapter.InvoiceViewHolder.STABLE;
                // Throws if the adapter or invoice is null, before any callback runs.
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(invoice, "$invoice");
                // The receipt number is the only invoice data passed on, so the callback must look
                // up anything else by it.
                adapter.onInvoiceClick.invoke(invoice.getReceiptNo());
            }
            return;

            case 8: {
                InvoiceSheetBinding binding = (InvoiceSheetBinding) host;
                InvoiceSheetFragment fragment = (InvoiceSheetFragment) payload;

                int zero = InvoiceSheetFragment.ZERO;

                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                TextInputEditText matSearch = binding.matSearch;
                Intrinsics.checkNotNullExpressionValue(matSearch, "matSearch");
                // An empty search field skips the lookup and shows the snackbar below, so the view
                // model is never called with empty text.
                if (UiExtensionsKt.textOfInput(matSearch).length() > 0) {
                    InvoiceViewModel viewModel = fragment.getViewModel();
                    TextInputEditText searchField = binding.matSearch;
                    Intrinsics.checkNotNullExpressionValue(searchField, "matSearch");
                    String text = UiExtensionsKt.textOfInput(searchField);
                    // The fragment must have set mUserIdAndToken before the user can tap search,
                    // because the lookup needs its token.
                    UserIdAndToken userIdAndToken = fragment.mUserIdAndToken;
                    if (userIdAndToken != null) {
                        // Starts the lookup with the typed text and the token, then hides the
                        // keyboard using the tapped view.
                        viewModel.invoice(text, userIdAndToken.token);
                        Intrinsics.checkNotNullExpressionValue(view, "it");
                        fragment.hideKeyboard(view);
                    } else {
                        // An unset mUserIdAndToken throws an uninitialized-property exception, so
                        // no lookup starts and the keyboard stays open.
                        Intrinsics.throwUninitializedPropertyAccessException("mUserIdAndToken");
                        throw null;
                    }
                } else {
                    RelativeLayout root = binding.root;
                    Intrinsics.checkNotNullExpressionValue(root, "root");
                    UiExtensionsKt.showSnackbar(root, "Please enter invoice number");
                }
            }
            return;

            case 11: {
                RequestsAdapter adapter = (RequestsAdapter) host;
                RequestListItem.RequestsItem requestsItem = (RequestListItem.RequestsItem) payload;
                int viewType = RequestsAdapter.RequestViewHolder.viewType;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(requestsItem, "$request");
                // Passes the request's notification data, not the whole item, to the adapter's
                // click callback.
                adapter.onItemClick.invoke(requestsItem.responseNotifications);
            }
            return;





        }
    }

}
