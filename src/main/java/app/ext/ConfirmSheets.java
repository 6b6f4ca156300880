package app.ext;

import androidx.fragment.app.Fragment;

import app.sheet.ConfirmSheet;

import hc.i_2;

import sc.a_2;

import collections.l_2;

public final class ConfirmSheets {

    /**
     * Shows a ConfirmSheet on the parent fragment manager under the tag "ConfirmSheet"; confirming
     * forwards to onConfirm.
     */
    public static final void showConfirmSheet(Fragment fragment, String title, String message, a_2<i_2> onConfirm) {
        class ConfirmAction extends l_2 implements a_2<i_2> {
            @Override
            public i_2 b() {
                onConfirm.b();
                return i_2.a;
            }

            public ConfirmAction() {
                super(0);
            }
        }

        new ConfirmSheet(title, message, new ConfirmAction()).q(fragment.getParentFragmentManager(), "ConfirmSheet");
    }
}
