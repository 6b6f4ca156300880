/*
 * Abstract base for remote models whose identity methods ignore all state. Every non-null
 * RemoteModel equals every other, all share one constant hash, and toString reports three null
 * fields. The static block builds two EnumMaps over BaseModel and keeps no reference to them.
 */
package app.remotemodel;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;

import java.util.Arrays;
import java.util.EnumMap;

import helpers.ToStringHelper;

import mlmodel.BaseModel;

public abstract class RemoteModel {

    static {
        new EnumMap<>(BaseModel.class);
        new EnumMap<>(BaseModel.class);
    }

    @Override
    public boolean equals(@Nullable Object obj) {

        // Any two instances, even of different subclasses, compare equal.
        return obj != null && (obj instanceof RemoteModel);
    }

    @Override
    public int hashCode() {
        // The hash of three nulls is constant: 31 × (31 × (31 × 1)) = 29791. This keeps hashCode
        // consistent with equals.
        return Arrays.hashCode(new Object[]{null, null, null});
    }

    @Override
    @RecentlyNonNull
    public String toString() {
        ToStringHelper stringHelper = new ToStringHelper("RemoteModel");
        stringHelper.add("modelName", (Object) null);
        stringHelper.add("baseModel", (Object) null);
        stringHelper.add("modelType", (Object) null);
        return stringHelper.toString();
    }
}
