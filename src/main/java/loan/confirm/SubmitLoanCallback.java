package loan.confirm;

import app.data.request.ApplyForLoanRequest;
import app.loan3.ApplyForLoanInvoke;

import com.miverix.dashboard.loans.confirm.ConfirmLoanViewModel;

import loan.LoanRequest;

import collections.l_2;

import x4.v_2;

public final class SubmitLoanCallback extends l_2 implements sc.l_2 {
    public final ConfirmLoanSheet sheet;

    @Override
    public Object n(Object p1) {
        // Only true submits; false leaves the state untouched, and a null result would throw on
        // unboxing.
        if ((Boolean) p1) {
            ConfirmLoanViewModel viewModel = (ConfirmLoanViewModel)this.sheet.viewModel.getValue();
            LoanRequest request = this.sheet.loanRequest;
            if (request == null) {
                d6.e_2.s("loanRequest");
                throw null;
            }

            // Loading is published before the request flow is launched, so observers see it before
            // any result.
            viewModel.getApplyState().setValue(LoanConfirmState.Loading.INSTANCE);
            fd.d_2 flow = cd.g0_2.h(new ApplyForLoanInvoke(viewModel.getApplyForLoanUseCase(), new ApplyForLoanRequest(0L, "0", request.getAmount(), "7", request.getDueDate(), request.getDesc(), request.getOrderId()), null));
            v9.a_2.n(v_2.g(viewModel), null, 0, new RequestLoanCoroutine(flow, null, viewModel), 3, null);
        }

        return hc.i_2.a;
    }

    public SubmitLoanCallback(ConfirmLoanSheet sheet) {
        super(1);
        this.sheet = sheet;
    }

}
