/*
 * Supplies the concrete database that Room's builder creates. createOpenHelper says how the two
 * tables are created, dropped and opened, createInvalidationTracker names the tables Room watches,
 * and the accessors return one DAO each built on this database. The open hook must run before any
 * query, since it hands the opened connection to the database and to its tracker.
 */
package de.blinkt.openvpn.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.Set;

import app.settings.ServerConfigDao;
import app.settings.ServerConfigDaoImpl;
import app.settings.SettingDao;
import app.settings.SettingDaoImpl;

/**
 * Written by hand in the form Room's annotation processor generates, which Room.databaseBuilder
 * loads by name: the open helper creates both tables, the DAOs run on this database.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * One DAO instance per database, made when the object is built and returned on every call.
     */
    private final SettingDao settingDao = new SettingDaoImpl(this);

    private final ServerConfigDao serverDao = new ServerConfigDaoImpl(this);

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Delegate(1) gives schema version 1; the same hash string is passed twice below, and Room
        // compares it with the one stored in an existing file.
        SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // IF NOT EXISTS lets this run on a file that already has the tables. Both tables
                // use AUTOINCREMENT integer keys, and the three flag columns of serverConfigs are
                // NOT NULL integers.
                db.execSQL("CREATE TABLE IF NOT EXISTS `x_setting` (`setting_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` TEXT, `value` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `serverConfigs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `country` TEXT, `file` TEXT, `created_at` TEXT, `updated_at` TEXT, `isOnFirstConnect` INTEGER NOT NULL, `isOnSecondConnect` INTEGER NOT NULL, `type` INTEGER NOT NULL)");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Removes both tables; Room calls this when it rebuilds the database from scratch.
                db.execSQL("DROP TABLE IF EXISTS `x_setting`");
                db.execSQL("DROP TABLE IF EXISTS `serverConfigs`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The database handle and the tracker must be set before any DAO runs a query,
                // since both read this connection.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Always reports the schema as valid, so an existing file opens with whatever
                // columns it has.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "app-database-1", "app-database-1");
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views are mapped, so only the two named tables are watched, and
        // a write to either marks that table's observers as stale.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "x_setting", "serverConfigs");
    }

    @Override
    public void clearAllTables() {
        // Room throws if this is called on the main thread.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // Both deletes run in one transaction, so either both tables are emptied or, on
            // failure, neither is; endTransaction in finally closes it either way.
            beginTransaction();
            db.execSQL("DELETE FROM `x_setting`");
            db.execSQL("DELETE FROM `serverConfigs`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public SettingDao settingDao() {
        return settingDao;
    }

    @Override
    public ServerConfigDao getServerDao() {
        return serverDao;
    }
}
