/*
 * Builds the notification-list flow for a token by creating a CurrentRequestsInvokeCoroutine from
 * this instance and the token, then returning what its invoke gives.
 */
package app.loan3;

import app.loan2.ResponseNotifications;
import com.miverix.domain.utils.Result;
import java.util.List;
import kotlinx.coroutines.flow.Flow;

import d6.e_2;

public final class LoanRepoSource {

    public final LoanRepository loanRepo;

    public LoanRepoSource(LoanRepository loanRepo) {
        e_2.k(loanRepo, "loanRepo");
        this.loanRepo = loanRepo;
    }

    public final Flow<Result<List<ResponseNotifications.Notification>>> invoke(String token) {
        // Each call builds a new helper holding this call's token, so separate calls get separate
        // flows.
        return new CurrentRequestsInvokeCoroutine(this, token).invoke();
    }
}
