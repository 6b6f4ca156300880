/*
 * Handles a click on the request sheet, choosing the action by classId. Case 0 calls the owner's
 * k() directly, while any other value first runs the openVouch callback and then calls k().
 */
package app.elvolio;

import android.view.View;

import d6.e_2;

import hc.i_2;

import sc.a_2;

public final class VouchClickListener implements View.OnClickListener {
    /**
     * Selects the click action: 0 dismisses the sheet, any other value opens the vouch flow first.
     */
    public final int classId;
    public final ElvoLioRequestSheet owner;

    public VouchClickListener(ElvoLioRequestSheet elvoLioRequestSheet, int i) {
        this.classId = i;
        this.owner = elvoLioRequestSheet;
    }

    @Override
    public final void onClick(View view) {
        switch (classId) {
            case 0:
                com.google.android.material.bottomsheet.b_2 sheet = this.owner;
                int i = ElvoLioRequestSheet.DEFAULT_INDEX;
                e_2.k(sheet, "this$0");
                sheet.k();
                return;
            default:
                ElvoLioRequestSheet elvoLioRequestSheet = this.owner;
                int i2 = ElvoLioRequestSheet.DEFAULT_INDEX;
                e_2.k(elvoLioRequestSheet, "this$0");
                a_2<i_2> openVouch = elvoLioRequestSheet.openVouch;
                // A non-zero listener needs openVouch to be set beforehand. If it is null, e_2.s
                // is called with the field name and throw null raises a NullPointerException, so
                // k() is never reached.
                if (openVouch != null) {
                    openVouch.b();
                    elvoLioRequestSheet.k();
                    return;
                }
                e_2.s("openVouch");
                throw null;
        }
    }
}
