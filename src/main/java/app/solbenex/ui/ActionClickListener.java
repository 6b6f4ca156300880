/*
 * Handles clicks for an AddSolbenexSheet, and $kind picks the action. Kinds 0 and 1 both run the
 * sheet's onDismiss callback and then dismiss the sheet. Any other kind opens a fixed link from
 * the sheet and leaves it open.
 */
package app.solbenex.ui;

import android.view.View;

import app.ext.UiExtensionsKt;

import d6.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor. Any value other than 0 or 1 falls to the default branch, so 2
     * or -1 both open the link.
     */
    public final int $kind;
    public final AddSolbenexSheet sheet;

    public ActionClickListener(AddSolbenexSheet addSolbenexSheet, int i) {
        this.$kind = i;
        this.sheet = addSolbenexSheet;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$kind) {
            case 0: {
                AddSolbenexSheet addSolbenexSheet = this.sheet;
                Intrinsics.k(addSolbenexSheet, "this$0");
                Function0<Unit> action = addSolbenexSheet.getOnDismiss();
                // With no callback set, the click ends here in a throw, so the callback never runs
                // and the sheet is not dismissed.
                if (action == null) {
                    Intrinsics.s("action");
                    throw null;
                }
                // The callback runs first and dismiss() second, so the callback's work happens
                // while the sheet is not yet dismissed.
                action.invoke();
                addSolbenexSheet.dismiss();
                return;
            }
            case 1: {
                AddSolbenexSheet addSolbenexSheet = this.sheet;
                Intrinsics.k(addSolbenexSheet, "this$0");
                Function0<Unit> action = addSolbenexSheet.getOnDismiss();
                if (action == null) {
                    Intrinsics.s("action");
                    throw null;
                }
                action.invoke();
                addSolbenexSheet.dismiss();
                return;
            }
            default: {
                AddSolbenexSheet addSolbenexSheet = this.sheet;
                Intrinsics.k(addSolbenexSheet, "this$0");
                // No callback is read on this path, so a sheet without onDismiss can still open
                // the link.
                UiExtensionsKt.openLink(addSolbenexSheet, "https://app-home.example");
                return;
            }
        }
    }
}
