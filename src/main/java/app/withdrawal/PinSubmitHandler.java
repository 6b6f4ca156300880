/*
 * Receives the PIN entered in the PIN sheet and starts the withdrawal on the sheet's view model.
 * It passes the sheet's amount and the PIN to a WithdrawalCoroutine launched through
 * ViewModelLauncher.
 */
package app.withdrawal;

import kotlin.jvm.internal.Lambda;

import com.miverix.dashboard.home.withrawal_confirmation.WithdrawalConfirmationViewModel;

import kotlin.Unit;

import sc.Function1;

import viewmodel.ViewModelLauncher;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class PinSubmitHandler extends Lambda implements Function1 {

    public final WithdrawalConfirmationSheet sheet;

    public PinSubmitHandler(WithdrawalConfirmationSheet sheet) {
        super(1);
        this.sheet = sheet;
    }

    @Override
    public Object invoke(Object o) {
        String pin = (String) o;
        Intrinsics.checkNotNullParameter(pin, "it");
        WithdrawalConfirmationSheet sheet = this.sheet;
        int flag = WithdrawalConfirmationSheet.DEFAULT_FLAG;
        WithdrawalConfirmationViewModel model = sheet.getViewModel();
        // Read when the PIN arrives, not when the button was set up.
        int amount = this.sheet.amount;
        Objects.requireNonNull(model);
        Intrinsics.checkNotNullParameter(pin, "pin");
        ViewModelLauncher.launch(model, false,
                new WithdrawalCoroutine(model, amount, pin, null), 1);
        return Unit.INSTANCE;
    }
}
