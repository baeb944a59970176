/*
 * Runs once per process start, before any activity. Builds the Room database into the static field
 * that the rest of the app reads, then seeds the server table from bundled JSON while that table
 * is empty.
 */
package app;

import android.app.Application;

import androidx.room.Room;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import app.settings.ServerConfig;
import de.blinkt.openvpn.database.AppDatabase;
import dev.darwinsoft.marsvpn.R;

/**
 * The Application: opens the one AppDatabase and, while the server store is empty, fills it from
 * the server list shipped in res/raw/servers.json.
 */
public class AppHolder extends Application {
    /**
     * Null until onCreate runs; every later access in the process shares this one instance.
     */
    public static AppDatabase database;

    @Override
    public void onCreate() {
        super.onCreate();
        // The activities query on the main thread.
        database = Room.databaseBuilder(this, AppDatabase.class, "app_database").allowMainThreadQueries().build();
        // getRandom returning null is taken to mean an empty table, so seeding stops once any
        // server exists.
        if (database.getServerDao().getRandom() == null) {
            try (InputStreamReader reader = new InputStreamReader(getResources().openRawResource(R.raw.servers), StandardCharsets.UTF_8)) {
                for (ServerConfig server : new Gson().fromJson(reader, ServerConfig[].class)) {
                    database.getServerDao().insert(server);
                }
            } catch (IOException e) {
                // If the bundled resource cannot be read, app startup ends with this exception
                // instead of leaving an empty server list.
                throw new IllegalStateException(e);
            }
        }
    }
}
