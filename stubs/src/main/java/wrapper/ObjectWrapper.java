// Stand-in name: play-services-basement's IObjectWrapper (com.google.android.gms.dynamic) as the
// tree's copied text recognizer creator proxy (app/model) names it.
package wrapper;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface ObjectWrapper extends IObjectWrapper {
}
