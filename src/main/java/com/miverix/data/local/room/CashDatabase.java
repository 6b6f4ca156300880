/*
 * Abstract Room database exposing notification and product DAOs; CashDatabase_Impl supplies the
 * schema and both accessors.
 */
package com.miverix.data.local.room;

import app.store.dao.NotificationDao;
import app.store.dao.ProductDao;

import room.RoomDatabase;

public abstract class CashDatabase extends RoomDatabase {
    public abstract NotificationDao getNotificationDao();

    public abstract ProductDao getProductDao();
}
