/*
 * Shows a ConfirmSheet with the given title and message on the fragment's parent fragment manager,
 * wrapping the caller's onConfirm callback in a local action object the sheet can call.
 */
package app.ext;

import androidx.fragment.app.Fragment;

import app.sheet.ConfirmSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sc.a_2;

import collections.l_2;

public final class ConfirmSheets {

    public static final void showConfirmSheet(Fragment fragment, String title, String message, Function0<?> onConfirm) {
        class ConfirmAction extends l_2<Unit> implements a_2<Unit> {
            @Override
            public Unit b() {
                // Returns Unit whatever onConfirm returns; the callback's own result is discarded.
                onConfirm.invoke();
                return Unit.INSTANCE;
            }

            public ConfirmAction() {
                super(0);
            }
        }

        new ConfirmSheet(title, message, new ConfirmAction()).show(fragment.getParentFragmentManager(), "ConfirmSheet");
    }
}
