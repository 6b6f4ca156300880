/*
 * Coroutine body run against an orbit Syntax receiver. It reads a product URL from an argument
 * bundle and, when one is present, launches the review-product job for that URL on the view model.
 * Besides that launch it does no work of its own, and it always completes with Unit.
 */
package app.shop.product;

import android.os.Bundle;

import app.changepassword.sheet.MiscUtilsKt;

import kotlin.coroutines.Continuation;

import com.miverix.dashboard.shop.pull_and_review.ProductViewModel;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import java.util.Objects;

import kotlin.Unit;

import org.orbitmvi.orbit.syntax.Syntax;
import viewmodel.ViewModelLauncher;

@DebugMetadata(c = "com.miverix.dashboard.shop.pull_and_review.ProductViewModel$receiveArgs$1", f = "ProductViewModel.kt", l = {}, m = "invokeSuspend")
public final class ReceiveArgsSuspendLambda extends SuspendLambda implements Function2<Syntax, Continuation<? super Unit>, Object> {
    public final Bundle args;

    public final ProductViewModel viewModel;

    @Override
    public final Object invokeSuspend(final Object $result) {
        MiscUtilsKt.throwIfFailure($result);
        // A null bundle, or a bundle without the "product_url" key, gives null, and then nothing
        // is launched.
        String productUrl = args == null ? null : args.getString("product_url");
        if (productUrl != null) {
            ProductViewModel viewModel = this.viewModel;
            Objects.requireNonNull(viewModel);
            ViewModelLauncher.launch$default(viewModel, false, new ReviewProductContinuation(viewModel, productUrl, null), 1);
        }

        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(final Syntax stateStore, final Continuation<? super Unit> continuation) {
        // Builds a fresh instance bound to the caller's continuation and runs its body at once;
        // the Syntax argument is not used.
        new ReceiveArgsSuspendLambda(args, viewModel, (Continuation) continuation)
                .invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    public ReceiveArgsSuspendLambda(Bundle args, ProductViewModel viewModel, Continuation<? super ReceiveArgsSuspendLambda> completion) {
        // Arity 2 matches the two parameters of Function2.
        super(2, (Continuation) completion);
        this.args = args;
        this.viewModel = viewModel;
    }


    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
        // The value argument is ignored; the copy keeps the same bundle and view model.
        return (Continuation) new ReceiveArgsSuspendLambda(args, viewModel, (Continuation<? super ReceiveArgsSuspendLambda>) completion);
    }
}
