/*
 * Submits the sheet's loan request when called with true; false does nothing. It sets applyState
 * to Loading and builds an ApplyForLoanRequest from the request's amount, due date, description
 * and order id, with the remaining fields fixed. The use case turns that request into a Flow of
 * results. A RequestLoanCoroutine over the flow is then launched in the view model's scope, so the
 * work is tied to the view model rather than the sheet's view.
 */
package loan.confirm;

import app.data.request.ApplyForLoanRequest;
import androidx.lifecycle.ViewModelKt;

import com.miverix.domain.utils.Result;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.Flow;

import com.miverix.dashboard.loans.confirm.ConfirmLoanViewModel;

import loan.LoanRequest;

import collections.l_2;

public final class SubmitLoanCallback extends l_2 implements sc.l_2 {
    public final ConfirmLoanSheet sheet;

    @Override
    public Object invoke(Object p1) {
        // Unboxing throws if the argument is null.
        if ((Boolean) p1) {
            ConfirmLoanViewModel viewModel = (ConfirmLoanViewModel)this.sheet.viewModel.getValue();
            LoanRequest request = this.sheet.loanRequest;
            if (request == null) {
                d6.e_2.s("loanRequest");
                throw null;
            }

            // Loading is published before the request starts, so the sheet collecting applyState
            // can react at once.
            viewModel.applyState.setValue(LoanConfirmState.Loading.INSTANCE);
            Flow<Result<Boolean>> flow = viewModel.applyForLoanUseCase.invoke(new ApplyForLoanRequest(0L, "0", request.amount, "7", request.dueDate, request.desc, request.orderId));
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new RequestLoanCoroutine(flow, viewModel).run(continuation));
        }

        return hc.i_2.a;
    }

    public SubmitLoanCallback(ConfirmLoanSheet sheet) {
        super(1);
        this.sheet = sheet;
    }

}
