// Stand-in name: the decompiled code's alias of Hilt's ApplicationContextModule, whose context the
// generated component reads as a field (adapter).
package appcontext;

import android.content.Context;

public final class ContextModule {
    public final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }
}
