/*
 * Click handler that reads its fields according to kind. The switch has only a default branch, so
 * every click treats owner, second and third as the adapter, the solbenex item and the row holder.
 * It then hands the item to the adapter's onRequest with a callback and puts the row into loading.
 */
package app.auth.pin;

import android.view.View;

import app.solbenex.ui.RequestCallback;
import app.solbenex.ui.SolbenexAdapter;

import kotlin.jvm.internal.Intrinsics;

import app.loan2.ResponseSolbenex;

public final class PinClickListener implements View.OnClickListener {
    // 0: pin form submit, 1: solbenex request button
    public final int kind;
    public final Object owner;
    public final Object second;
    public final Object third;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int size = this.kind;
        int size2 = 1;
        int i = 0;
        switch (size) {
            default:
                SolbenexAdapter this$02 = (SolbenexAdapter) this.owner;
                ResponseSolbenex.Solbenex solbenex = (ResponseSolbenex.Solbenex) this.second;
                SolbenexAdapter.SolbenexViewHolder this$1 = (SolbenexAdapter.SolbenexViewHolder) this.third;
                int i3 = SolbenexAdapter.SolbenexViewHolder.VIEW_TYPE;
                // Each check throws if its captured value is null, before any request is made.
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(solbenex, "$solbenex");
                Intrinsics.checkNotNullParameter(this$1, "this$1");
                // The result goes to the row that made the request while it still shows this
                // solbenex. The row then shows loading.
                this$02.onRequest.invoke(solbenex, new RequestCallback() {
                    @Override
                    public void onSuccess() {
                        // The check uses equals, so a recycled row that now shows an equal
                        // solbenex also gets the result.
                        if (solbenex.equals(this$1.shown)) this$1.onSuccess();
                    }

                    @Override
                    public void showError(String str) {
                        if (solbenex.equals(this$1.shown)) this$1.showError(str);
                    }
                });
                this$1.setLoading(true);
                return;
        }
    }

    /**
     * Sets kind 1, the solbenex request branch.
     */
    public PinClickListener(SolbenexAdapter adapter, ResponseSolbenex.Solbenex solbenex, SolbenexAdapter.SolbenexViewHolder holder) {
        // Kind is fixed here. The three Object fields take the adapter, the item and the holder in
        // that order, which matches the casts in onClick.
        this.kind = 1;
        this.owner = adapter;
        this.second = solbenex;
        this.third = holder;
    }

}
