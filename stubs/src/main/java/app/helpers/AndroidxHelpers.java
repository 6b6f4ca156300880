// Stand-in name: the decompiled code's alias of two AndroidX helpers under one name (adapter):
// findChildViewById is ViewBindings.findChildViewById, getLifecycleScope is
// LifecycleOwnerKt.getLifecycleScope.
package app.helpers;

import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

public final class AndroidxHelpers {
    private AndroidxHelpers() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static LifecycleCoroutineScope getLifecycleScope(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
