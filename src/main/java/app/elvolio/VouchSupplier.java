package app.elvolio;

import com.miverix.dashboard.loans.vouch.ElvoLioViewModel;

import sc.a_2;
import collections.l_2;

/**
 * Creates the paging source for the view model's vouch requests.
 */
public final class VouchSupplier extends l_2 implements a_2 {
    public final ElvoLioViewModel model;
    public VouchSupplier(ElvoLioViewModel elvoLioViewModel) {
        super(0);
        this.model = elvoLioViewModel;
    }

    @Override
    public Object b() {
        // Each call builds a new paging source from the model's use case, user id and token as
        // they are at that moment.
        return new ElvoLioPagingSource(model.loanVouchesUseCase,model.userId,model.token);
    }
}
