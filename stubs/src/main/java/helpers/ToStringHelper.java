// Stand-in name: the to-string helper that the tree's copied app.remotemodel.RemoteModel builds
// with a class name; hands on to Guava's MoreObjects.ToStringHelper.
package helpers;

import com.google.common.base.MoreObjects;

public final class ToStringHelper {
    private final MoreObjects.ToStringHelper helper;

    public ToStringHelper(String className) {
        helper = MoreObjects.toStringHelper(className);
    }

    public ToStringHelper add(String name, Object value) {
        helper.add(name, value);
        return this;
    }

    @Override
    public String toString() {
        return helper.toString();
    }
}
