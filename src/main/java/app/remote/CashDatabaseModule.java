/*
 * Builds the app's Room database and the upload API service. provideCashDatabase picks a journal
 * mode from the device's memory class and builds one DatabaseConfiguration. It then loads the
 * generated _Impl class by reflection and wires its open helper and executors. provideCashApi
 * assembles a Retrofit service whose OkHttp client has fixed timeouts and a silent logging
 * interceptor.
 */
package app.remote;

import android.app.ActivityManager;
import android.content.Context;

import api.UploadApi;

import appcontext.ContextModule;

import com.miverix.data.local.room.CashDatabase;

import network.converter.GsonConverterFactory;

import executor.TaskExecutors;

import framework.OpenHelperFactory;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

import room.ConfigurableOpenHelper;
import room.DatabaseConfiguration;
import room.RoomDatabase;
import room.TransactionExecutor;

import sqlite.SupportSQLiteOpenHelper;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class CashDatabaseModule {

    public static Context provideContext(ContextModule contextModule) {
        Context context = contextModule.context;
        // A null context in the module fails here with a NullPointerException carrying this
        // message, rather than later inside a consumer.
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }

    public static CashDatabase provideCashDatabase(
            Context context
    ) {
        RoomDatabase.MigrationContainer migrations = new RoomDatabase.MigrationContainer();
        Executor ioExecutor = TaskExecutors.ioThreadExecutor;
        OpenHelperFactory openHelperFactory = new OpenHelperFactory();
        // Journal mode 3 enables write-ahead logging; low-RAM devices fall back to mode 2.
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        // A missing ActivityManager is treated like a low-RAM device and also gets mode 2.
        int journalMode = activityManager != null && !activityManager.isLowRamDevice() ? 3 : 2;
        // The same ioExecutor is passed twice, so all database work configured here shares the I/O
        // thread executor.
        DatabaseConfiguration configuration = new DatabaseConfiguration(context, "cash_database", openHelperFactory,
                migrations, null, false, journalMode, ioExecutor, ioExecutor, false, false, true, null, null, null);

        // Load the generated <Database>_Impl class that sits next to the database class.
        String packageName = CashDatabase.class.getPackage().getName();
        String canonicalName = CashDatabase.class.getCanonicalName();
        // Example: the canonical name com.miverix.data.local.room.CashDatabase minus its package
        // leaves CashDatabase, so the class loaded is com.miverix.data.local.room.CashDatabase_Impl.
        // A nested name such as Outer.Inner would become Outer_Inner_Impl.
        String implName = (!packageName.isEmpty() ? canonicalName.substring(packageName.length() + 1) : canonicalName)
                .replace('.', '_') + "_Impl";
        Object instance;
        try {
            // newInstance needs an accessible no-argument constructor. Each reflective failure
            // below is rethrown as an unchecked RuntimeException naming the database class.
            instance = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName).newInstance();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(new StringBuilder("cannot find implementation for ")
                    .append(CashDatabase.class.getCanonicalName()).append(". ").append(implName).append(" does not exist")
                    .toString());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(new StringBuilder("Cannot access the constructor")
                    .append(CashDatabase.class.getCanonicalName()).toString());
        } catch (InstantiationException e) {
            throw new RuntimeException(new StringBuilder("Failed to create an instance of ")
                    .append(CashDatabase.class.getCanonicalName()).toString());
        }

        RoomDatabase database = (RoomDatabase) instance;
        // The helper is built from the configuration and stored on the database before any other
        // field is set. Setting write-ahead logging on it below depends on this.
        SupportSQLiteOpenHelper openHelper = database.createOpenHelper(configuration);
        database.openHelper = openHelper;
        if (openHelper instanceof ConfigurableOpenHelper) {
            ((ConfigurableOpenHelper) openHelper).configuration = configuration;
        }
        // Derived from the same journalMode as the configuration, so the helper and the database's
        // own flag cannot disagree.
        boolean walEnabled = journalMode == 3;
        openHelper.setWriteAheadLoggingEnabled(walEnabled);
        database.callbacks = null;
        Executor queryExecutor = database.queryExecutor = ioExecutor;
        // Transactions are serialized through a TransactionExecutor wrapping the query executor,
        // so both end up on ioThreadExecutor.
        database.transactionExecutor = new TransactionExecutor(queryExecutor);
        database.allowMainThreadQueries = false;
        database.writeAheadLoggingEnabled = walEnabled;
        return (CashDatabase) database;
    }

    public static UploadApi provideCashApi() {
        // The converter factory must be added to the builder's list before build() so responses
        // can be parsed with Gson.
        Retrofit.Builder builder = RetrofitBuilders.createRetrofitBuilder("https://backend.example");
        GsonConverterFactory converterFactory = GsonConverterFactory.create();
        final OkHttpClient.Builder httpClient =
                OkHttpBuilderUtil.addInterceptor(builder.converterFactories(), converterFactory);
        TimeUnit unit = TimeUnit.SECONDS;
        httpClient.connectTimeout(60L, unit);
        httpClient.readTimeout(60L, unit);
        // Connect and read time out after 60 seconds; writes get 90 seconds, which allows for
        // slower uploads.
        httpClient.writeTimeout(90L, unit);
        final HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Level NONE means the interceptor is in the chain but logs nothing.
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        httpClient.interceptors().add(interceptor);
        builder.client(httpClient.build());
        UploadApi service = builder.build().create(UploadApi.class);
        return service;
    }
}
