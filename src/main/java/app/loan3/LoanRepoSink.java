package app.loan3;

import app.loan.LoanApiService;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import d6.e_2;

/**
 * The repository is fixed at construction and cannot be reassigned.
 */
public final class LoanRepoSink {
    public final LoanRepository loanRepo;

    public LoanRepoSink(LoanRepository loanRepo) {
        e_2.k(loanRepo, "loanRepo");
        this.loanRepo = loanRepo;
    }

    /** Fetches the user's notifications from the server and stores them for the notification list. */
    public final Object invoke(String token, Continuation<? super Unit> continuation) {
        return ((LoanApiService) loanRepo).refreshNotifications(token, continuation);
    }
}
