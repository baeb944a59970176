/*
 * Robolectric tests of the data stored through the shared AppHolder.database. They cover
 * server-table queries and ordering, plus the settings rules for missing keys, in-place updates
 * and the saved ad config. Both tests read and change the database the Application set up.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ads.AdConfig;
import app.AppHolder;
import de.blinkt.openvpn.database.AppDatabase;
import strings.StringCipher;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {

    /**
     * Joins the names, each followed by ';', for example "a;b;c;", so order and count are checked
     * in one string comparison.
     */
    private static String names(ServerConfig[] rows) {
        StringBuilder s = new StringBuilder();
        for (ServerConfig row : rows) {
            s.append(row.name).append(';');
        }
        return s.toString();
    }

    @Test
    public void serverStoreQueries() {
        ServerConfigDao dao = AppHolder.database.getServerDao();
        // The Application filled the empty store from the shipped list, ordered by name.
        assertEquals("Germany;Netherlands;United States;", names(dao.getAll()));

        dao.deleteAll();
        // With the table empty, every single-row query yields null rather than throwing.
        assertNull(dao.getFirstConnect());
        assertNull(dao.getSecondConnect());
        assertNull(dao.getRandom());
        assertEquals(0, dao.getAll().length);

        // The last three constructor arguments are isOnFirstConnect, isOnSecondConnect and type,
        // as the asserts below show: only b is first-connect with type 2, and only a is
        // second-connect.
        dao.insert(new ServerConfig("b", "de", "remote 127.0.0.1 1194", "c", "u", true, false, 2));
        dao.insert(new ServerConfig("c", "us", "remote 127.0.0.3 1194", "c", "u", false, false, 1));
        dao.insert(new ServerConfig("a", "nl", "remote 127.0.0.2 1194", "c", "u", false, true, 1));
        ServerConfig first = dao.getFirstConnect();
        assertEquals("b", first.name);
        assertEquals("de", first.country);
        // getServerName takes the host from the config text, here the address that follows
        // "remote".
        assertEquals("127.0.0.1", first.getServerName());
        assertTrue(first.id > 0 && first.isOnFirstConnect && !first.isOnSecondConnect && first.type == 2);
        assertEquals("a", dao.getSecondConnect().name);
        // The rows were inserted as b, c, a but come back as a, b, c, so getAll sorts by name, not
        // by insertion.
        assertEquals("a;b;c;", names(dao.getAll()));
        // getRandom must return one of the three stored rows.
        assertTrue("a;b;c;".contains(dao.getRandom().name + ";"));
    }

    @Test
    public void settingsInsertAndUpdateRules() throws Exception {
        AppDatabase db = AppHolder.database;
        // A missing key is inserted on read.
        assertNull(db.settingDao().getValue("k1"));
        // getSettingValue returns the decoded default and stores it, which the raw DAO read below
        // confirms.
        assertEquals(StringCipher.decode(-64424962872L), SettingsHelper.getSettingValue(db, "k1"));
        assertNotNull(db.settingDao().getValue("k1"));

        // A new key is inserted, an existing one updated in place.
        SettingsHelper.setSetting(db, "k2", "v1");
        SettingsHelper.setSetting(db, "k2", "v2");
        assertEquals("v2", db.settingDao().getValue("k2"));
        // Counting rows directly in x_setting proves the second set updated the row instead of
        // adding a duplicate key.
        try (Cursor c = db.getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM x_setting WHERE key=?", new Object[]{"k2"})) {
            assertTrue(c.moveToFirst());
            assertEquals(1, c.getInt(0));
        }

        AdConfig config = new AdConfig();
        config.admobAppId = "app-1";
        config.maxAttempts = 5;
        SettingsHelper.saveAdConfig(db, config);
        // The ad config is stored as JSON under its own decoded key, with field names such as
        // admobAppId used as the JSON keys.
        JSONObject json = new JSONObject(db.settingDao().getValue(StringCipher.decode(-5763846564664L)));
        assertEquals("app-1", json.getString("admobAppId"));
        assertEquals(5, json.getInt("maxAttempts"));
    }
}
