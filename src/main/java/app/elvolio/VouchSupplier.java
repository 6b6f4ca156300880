package app.elvolio;

import com.miverix.dashboard.loans.vouch.ElvoLioViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Creates the paging source for the view model's vouch requests.
 */
public final class VouchSupplier extends Lambda<ElvoLioPagingSource> implements Function0<ElvoLioPagingSource> {
    public final ElvoLioViewModel model;
    public VouchSupplier(ElvoLioViewModel elvoLioViewModel) {
        super(0);
        this.model = elvoLioViewModel;
    }

    @Override
    public ElvoLioPagingSource invoke() {
        // Each call builds a new paging source from the model's use case, user id and token as
        // they are at that moment.
        return new ElvoLioPagingSource(model.loanVouchesUseCase,model.token,model.loanId);
    }
}
