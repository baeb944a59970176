/*
 * Room builds the concrete class; callers get both DAOs from one database instance.
 */
package de.blinkt.openvpn.database;

import androidx.room.RoomDatabase;

import app.settings.ServerConfigDao;
import app.settings.SettingDao;

/**
 * The app's Room database: x_setting and serverConfigs. Room's builder loads AppDatabase_Impl.
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract SettingDao settingDao();

    public abstract ServerConfigDao getServerDao();
}
