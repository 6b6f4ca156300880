/*
 * Kotlin zero-argument function that asks the wrapped producer for its owner each time it is
 * invoked and returns that owner's view-model store, which the view-model lazy reads when it needs
 * the store.
 */
package app.idverify;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {

	public final Function0 ownerProvider;

    public ViewModelStoreProvider(final Function0 ownerProducer) {
        super(0);
        this.ownerProvider = ownerProducer;
    }

    @Override
    public final Object invoke() {

		// The producer's result must be a ViewModelStoreOwner, or the cast throws
		// ClassCastException.
		ViewModelStore it = ((ViewModelStoreOwner) ownerProvider.invoke()).getViewModelStore();

		Intrinsics.checkNotNullExpressionValue(it, "ownerProducer().viewModelStore");
        return it;
    }
}
