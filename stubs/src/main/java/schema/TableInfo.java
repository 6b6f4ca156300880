// Stand-in name: the decompiled code's alias of androidx.room.util.TableInfo (adapter: wraps the
// real table description, which reads and compares the schema).
package schema;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import sqlite.SupportDatabase;

/**
 * Unlike Room's TableInfo, this wrapper exposes no name, columns, foreignKeys or indices fields;
 * it offers only equals, hashCode and toString, which hand on to the wrapped Room table info.
 */
public final class TableInfo {
    private final androidx.room.util.TableInfo real;

    private TableInfo(androidx.room.util.TableInfo real) {
        this.real = real;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public TableInfo(String name, Map<String, Column> columns, Set foreignKeys, Set indices) {
        Map<String, androidx.room.util.TableInfo.Column> realColumns = new LinkedHashMap<>();
        for (Map.Entry<String, Column> entry : columns.entrySet()) {
            realColumns.put(entry.getKey(), entry.getValue().real);
        }
        this.real = new androidx.room.util.TableInfo(name, realColumns, foreignKeys, indices);
    }

    public static TableInfo read(SupportDatabase database, String tableName) {
        return new TableInfo(androidx.room.util.TableInfo.read(database.database(), tableName));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TableInfo && real.equals(((TableInfo) other).real);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }

    @Override
    public String toString() {
        return real.toString();
    }

    public static final class Column {
        final androidx.room.util.TableInfo.Column real;

        public Column(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue,
                int createdFrom) {
            this.real = new androidx.room.util.TableInfo.Column(name, type, notNull, primaryKeyPosition,
                    defaultValue, createdFrom);
        }
    }
}
