/*
 * Concrete database behind CashDatabase. It tells the invalidation tracker which two tables to
 * watch and builds the open helper. That helper gets createAllTables to build the
 * NotificationEntity and ProductEntity tables, and onValidate to compare them against the expected
 * layout. The CREATE TABLE text and the expected TableInfo columns therefore have to change
 * together. Both DAO getters create their DAO lazily, cache it in a volatile field and share the
 * instance lock.
 */
package com.miverix.data.local.room;

import android.content.Context;

import app.store.dao.NotificationDao;
import app.store.dao.NotificationDaoImpl;
import app.store.dao.ProductDao;
import app.store.dao.ProductDaoImpl;

import room.DatabaseConfiguration;
import room.InvalidationTracker;
import room.RoomOpenHelper;

import schema.TableInfo;

import sqlite.OpenHelper;
import sqlite.SupportDatabase;

import framework.FrameworkDatabase;

import java.util.HashMap;
import java.util.HashSet;

public final class CashDatabase_Impl extends CashDatabase {
    public volatile NotificationDao _notificationDao;
    public volatile ProductDao _productDao;

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps start empty; the tracker watches only the two table names passed after them.
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new InvalidationTracker(this, hashMap, hashMap2, "NotificationEntity", "ProductEntity");
    }

    @Override
    public OpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // createAllTables and onValidate must describe the same schema; the first hash string
        // below is the same one written into room_master_table.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Callback(2) {
            @Override
            public void createAllTables(SupportDatabase supportDatabase) {
                FrameworkDatabase frameworkDatabase = (FrameworkDatabase) supportDatabase;
                // Every notification column is NOT NULL TEXT and created_at is the primary key, so
                // two rows with the same created_at text collide on that key.
                frameworkDatabase.db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationEntity` (`notification_id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `action_id` TEXT NOT NULL, `message` TEXT NOT NULL, `notifier` TEXT NOT NULL, `type` TEXT NOT NULL, `status` TEXT NOT NULL, `created_at` TEXT NOT NULL, PRIMARY KEY(`created_at`))");
                // Products are keyed by product_url; the other six TEXT columns are NOT NULL too.
                frameworkDatabase.db.execSQL("CREATE TABLE IF NOT EXISTS `ProductEntity` (`product_info` TEXT NOT NULL, `product_desc` TEXT NOT NULL, `product_quantity` TEXT NOT NULL, `product_name` TEXT NOT NULL, `product_price` TEXT NOT NULL, `product_image` TEXT NOT NULL, `product_url` TEXT NOT NULL, PRIMARY KEY(`product_url`))");
                frameworkDatabase.db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed id keeps a single row, so running this again
                // overwrites the stored hash instead of adding a second row.
                frameworkDatabase.db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '94a9747cadbfc5b83cdfbae88bbbc0c5')");
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidate(SupportDatabase supportDatabase) {
                // Expected columns mirror the CREATE TABLE above: true matches NOT NULL, and the
                // fourth argument is 1 only for created_at, the column named in PRIMARY KEY.
                HashMap hashMap = new HashMap(8);
                hashMap.put("notification_id", new TableInfo.Column("notification_id", "TEXT", true, 0, null, 1));
                hashMap.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, 1));
                hashMap.put("action_id", new TableInfo.Column("action_id", "TEXT", true, 0, null, 1));
                hashMap.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, 1));
                hashMap.put("notifier", new TableInfo.Column("notifier", "TEXT", true, 0, null, 1));
                hashMap.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                hashMap.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
                hashMap.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 1, null, 1));
                // The two empty sets mean no foreign keys or indices are expected on this table.
                TableInfo tableInfo = new TableInfo("NotificationEntity", hashMap, new HashSet(0), new HashSet(0));
                TableInfo read = TableInfo.read(supportDatabase, "NotificationEntity");
                // A notification mismatch returns at once, so ProductEntity is never read; the
                // message embeds both layouts for diagnosis.
                if (!tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(false, "NotificationEntity(com.miverix.data.local.room.entities.NotificationEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                HashMap hashMap2 = new HashMap(7);
                hashMap2.put("product_info", new TableInfo.Column("product_info", "TEXT", true, 0, null, 1));
                hashMap2.put("product_desc", new TableInfo.Column("product_desc", "TEXT", true, 0, null, 1));
                hashMap2.put("product_quantity", new TableInfo.Column("product_quantity", "TEXT", true, 0, null, 1));
                hashMap2.put("product_name", new TableInfo.Column("product_name", "TEXT", true, 0, null, 1));
                hashMap2.put("product_price", new TableInfo.Column("product_price", "TEXT", true, 0, null, 1));
                hashMap2.put("product_image", new TableInfo.Column("product_image", "TEXT", true, 0, null, 1));
                hashMap2.put("product_url", new TableInfo.Column("product_url", "TEXT", true, 1, null, 1));
                TableInfo tableInfo2 = new TableInfo("ProductEntity", hashMap2, new HashSet(0), new HashSet(0));
                TableInfo read2 = TableInfo.read(supportDatabase, "ProductEntity");
                // Success is reported only when both tables matched, since the notification check
                // already returned on any difference.
                if (tableInfo2.equals(read2)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "ProductEntity(com.miverix.data.local.room.entities.ProductEntity).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
            }
        }, "94a9747cadbfc5b83cdfbae88bbbc0c5", "476a269615b7ec18abbbf368687cd5a1");
        Context context = databaseConfiguration.context;
        String str = databaseConfiguration.name;
        // A null context stops here with IllegalArgumentException before the factory is called;
        // the name is passed through unchecked.
        if (context != null) {
            return databaseConfiguration.factory.create(new OpenHelper.Config(context, str, roomOpenHelper, false));
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public NotificationDao getNotificationDao() {
        NotificationDao notificationDao;
        // Double-checked locking: the volatile read skips the lock once the field is set, and the
        // recheck inside synchronized makes concurrent first calls share one NotificationDaoImpl.
        if (this._notificationDao != null) {
            return this._notificationDao;
        }
        synchronized (this) {
            if (this._notificationDao == null) {
                this._notificationDao = new NotificationDaoImpl(this);
            }
            notificationDao = this._notificationDao;
        }
        return notificationDao;
    }

    @Override
    public ProductDao getProductDao() {
        ProductDao productDao;
        if (this._productDao != null) {
            return this._productDao;
        }
        // Locks on the same instance as getNotificationDao; the recheck keeps a single
        // ProductDaoImpl per database.
        synchronized (this) {
            if (this._productDao == null) {
                this._productDao = new ProductDaoImpl(this);
            }
            productDao = this._productDao;
        }
        return productDao;
    }
}
