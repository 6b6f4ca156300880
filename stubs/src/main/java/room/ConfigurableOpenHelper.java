// Stand-in name: the decompiled code's alias of Room's open helper that takes the database
// configuration after it is built (Room's pre-packaged copy helper); this app creates none.
package room;

public abstract class ConfigurableOpenHelper implements sqlite.SupportSQLiteOpenHelper {
    public DatabaseConfiguration configuration;
}
