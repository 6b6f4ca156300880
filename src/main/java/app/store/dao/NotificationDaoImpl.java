/*
 * Writes and reads NotificationEntity rows with fixed SQL. insertAll binds each entity's eight
 * string fields by position and runs one insert per entity. That work sits between database.c()
 * and database.j(), with database.f() in a finally. getAll reads every row of the table into a new
 * list. Both methods wrap their work in a Callable and hand it to e_2 along with the caller's
 * Continuation.
 */
package app.store.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import kotlin.coroutines.Continuation;

import app.model2.NotificationEntity;

import h1.e_2;
import h1.h_2;
import h1.l_2;
import h1.n_2;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import l1.f_2;

public final class NotificationDaoImpl implements NotificationDao {
    public final l_2 database;
    /**
     * Built once in the constructor and reused by every insertAll call. Its e() binds the fields,
     * and c() supplies the SQL.
     */
    public final h_2<NotificationEntity> insertAdapter;

    public NotificationDaoImpl(l_2 database) {
        this.database = database;
        this.insertAdapter = new h_2<NotificationEntity>(database) {
            @Override
            public void e(f_2 _stmt, NotificationEntity entity) {
                // Placeholders 1 to 8 follow the column list in c(): notificationId goes to 1 and
                // createdDate to 8, which is created_at. A null field binds SQL NULL rather than a
                // string.
                NotificationEntity value = entity;
                String str = value.notificationId;
                if (str == null) {
                    _stmt.g.bindNull(1);
                } else {
                    _stmt.g.bindString(1, str);
                }
                String str2 = value.userId;
                if (str2 == null) {
                    _stmt.g.bindNull(2);
                } else {
                    _stmt.g.bindString(2, str2);
                }
                String str3 = value.actionId;
                if (str3 == null) {
                    _stmt.g.bindNull(3);
                } else {
                    _stmt.g.bindString(3, str3);
                }
                String str4 = value.message;
                if (str4 == null) {
                    _stmt.g.bindNull(4);
                } else {
                    _stmt.g.bindString(4, str4);
                }
                String str5 = value.notifier;
                if (str5 == null) {
                    _stmt.g.bindNull(5);
                } else {
                    _stmt.g.bindString(5, str5);
                }
                String str6 = value.type;
                if (str6 == null) {
                    _stmt.g.bindNull(6);
                } else {
                    _stmt.g.bindString(6, str6);
                }
                String str7 = value.status;
                if (str7 == null) {
                    _stmt.g.bindNull(7);
                } else {
                    _stmt.g.bindString(7, str7);
                }
                String str8 = value.createdDate;
                if (str8 == null) {
                    _stmt.g.bindNull(8);
                } else {
                    _stmt.g.bindString(8, str8);
                }
            }

            @Override
            public String c() {
                // OR IGNORE means a row that would break a uniqueness or key constraint is skipped
                // and the stored row is kept. The rest of the list still goes in.
                return "INSERT OR IGNORE INTO `NotificationEntity` (`notification_id`,`user_id`,`action_id`,`message`,`notifier`,`type`,`status`,`created_at`) VALUES (?,?,?,?,?,?,?,?)";
            }
        };
        new AtomicBoolean(false);
    }

    @Override
    public Object getAll(Continuation<? super List<NotificationEntity>> continuation) {
        // With no WHERE or ORDER BY, every row comes back in whatever order SQLite returns them.
        String str = "SELECT * from notificationentity";
        final n_2 acquire = n_2.a(str, 0);
        final CancellationSignal cancellationSignal = new CancellationSignal();
        return e_2.a(this.database, false, cancellationSignal, new Callable<List<NotificationEntity>>() {
            @Override
            public List<NotificationEntity> call() {
                Cursor query = j1.c_2.a(NotificationDaoImpl.this.database, acquire, false, (CancellationSignal) null);
                try {
                    // Column indexes are looked up by name once, before the loop, so each row is
                    // read by index. The constructor arguments follow the same eight-column order
                    // as the insert.
                    int columnIndexOrThrow = j1.b_2.a(query, "notification_id");
                    int columnIndexOrThrow2 = j1.b_2.a(query, "user_id");
                    int columnIndexOrThrow3 = j1.b_2.a(query, "action_id");
                    int columnIndexOrThrow4 = j1.b_2.a(query, "message");
                    int columnIndexOrThrow5 = j1.b_2.a(query, "notifier");
                    int columnIndexOrThrow6 = j1.b_2.a(query, "type");
                    int columnIndexOrThrow7 = j1.b_2.a(query, "status");
                    int columnIndexOrThrow8 = j1.b_2.a(query, "created_at");
                    // The capacity is the row count. An empty table gives an empty list, not null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(new NotificationEntity(query.getString(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.getString(columnIndexOrThrow5), query.getString(columnIndexOrThrow6), query.getString(columnIndexOrThrow7), query.getString(columnIndexOrThrow8)));
                    }
                    return arrayList;
                } finally {
                    // The finally block closes the cursor and releases the query even when reading
                    // a row throws.
                    query.close();
                    acquire.q();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAll(List<NotificationEntity> list, Continuation<? super Unit> continuation) {
        final List<NotificationEntity> list2 = list;
        return e_2.b(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // This call pairs with j() on success and f() in the finally. If any insert
                // throws, j() is skipped and f() still runs.
                NotificationDaoImpl.this.database.c();
                try {
                    h_2<NotificationEntity> adapter = NotificationDaoImpl.this.insertAdapter;
                    List list = list2;
                    // One statement is acquired for the whole list and rebound for each entity.
                    f_2 acquire = adapter.a();
                    try {
                        Iterator it2 = list.iterator();
                        while (it2.hasNext()) {
                            // e() sets all eight placeholders on every call, as a value or NULL,
                            // so no binding carries over from the previous entity.
                            adapter.e(acquire, (NotificationEntity) it2.next());
                            acquire.h.executeInsert();
                        }
                    } finally {
                        // The statement goes back to the adapter even when an insert throws.
                        adapter.d(acquire);
                    }
                    NotificationDaoImpl.this.database.j();
                    return Unit.INSTANCE;
                } finally {
                    NotificationDaoImpl.this.database.f();
                }
            }
        }, continuation);
    }
}
