// Stand-in name: play-services-basement's AbstractSafeParcelable
// (com.google.android.gms.common.internal.safeparcel) as the tree's copied parcelables (app/model) name it.
package parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class BaseParcelable extends AbstractSafeParcelable {
}
