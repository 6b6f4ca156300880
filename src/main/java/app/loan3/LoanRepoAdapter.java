/*
 * Forwards a ticket lookup: invoke casts the held repository to LoanApiService and returns that
 * service's viewTicket flow for the given request and token, unchanged.
 */
package app.loan3;

import app.data.request.InvoiceRequest;
import app.loan.LoanApiService;
import app.loan2.InvoiceResponse;
import com.miverix.domain.utils.Result;
import kotlinx.coroutines.flow.Flow;

import d6.e_2;

public final class LoanRepoAdapter {

    public final LoanRepository loanRepo;

    public LoanRepoAdapter(LoanRepository loanRepo) {
        e_2.k(loanRepo, "loanRepo");
        this.loanRepo = loanRepo;
    }

    /** The merchant invoice (ticket) with this receipt number. */
    public final Flow<Result<InvoiceResponse>> invoke(InvoiceRequest request, String token) {
        // The injected repository must be a LoanApiService at run time, or this cast throws
        // ClassCastException.
        return ((LoanApiService) loanRepo).viewTicket(request, token);
    }
}
