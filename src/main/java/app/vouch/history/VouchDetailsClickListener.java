/*
 * Turns a tap on a vouch row's details button into a call of the adapter's click callback, passing
 * the vouch of that row.
 */
package app.vouch.history;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * A vouch row's details button: hands the row's vouch to the adapter's click callback.
 */
public final class VouchDetailsClickListener implements View.OnClickListener {
    public final Object host;
    public final Object payload;

    /**
     * The fields are typed Object, so onClick casts them back. The constructor's parameter types
     * keep those casts from failing.
     */
    public VouchDetailsClickListener(VouchHistoryAdapter host, VouchHistoryItem.Entry payload) {
        this.host = host;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
                VouchHistoryAdapter adapter = (VouchHistoryAdapter) host;
                VouchHistoryItem.Entry vouch = (VouchHistoryItem.Entry) payload;
                // Both checks throw if a captured value is null, before the callback runs.
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(vouch, "$vouch");
                // Only the captured vouch reaches the callback.
                adapter.getOnItemClick().invoke(vouch.getVouch());
    }
}
