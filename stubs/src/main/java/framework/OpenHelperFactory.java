// Stand-in name: the decompiled code's alias of
// androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory (adapter).
package framework;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import sqlite.OpenHelper;

public final class OpenHelperFactory {
    public final SupportSQLiteOpenHelper.Factory real;

    public OpenHelperFactory() {
        this(new FrameworkSQLiteOpenHelperFactory());
    }

    public OpenHelperFactory(SupportSQLiteOpenHelper.Factory real) {
        this.real = real;
    }

    public OpenHelper create(OpenHelper.Config config) {
        return new OpenHelper(real.create(config.real));
    }
}
