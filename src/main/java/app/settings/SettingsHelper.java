/*
 * Reads and writes app settings as strings in the key/value table and derives ad configuration and
 * time checks from them. getSettingValue and setSetting are the base, and the other methods call
 * them with fixed keys from StringCipher.decode. getServerConfig parses a stored JSON string into
 * AdConfig. The ad ID getters return null without a Context, fall back to a string resource when
 * no config is stored, and otherwise return the config field. Timestamps are saved by
 * concatenating System.currentTimeMillis() with a decoded string and are later read back with
 * Long.parseLong.
 */
package app.settings;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.Base64;

import de.blinkt.openvpn.database.AppDatabase;

import dev.darwinsoft.marsvpn.R;

import strings.StringCipher;

import ads.AdConfig;

import com.google.gson.Gson;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class SettingsHelper {
    /**
     * Each constant is decoded once, when the class loads.
     */
    private static final String defValueA = StringCipher.decode(-6098854013752L);
    private static final String defValueB = StringCipher.decode(-6154688588600L);
    private static final String defValueC = StringCipher.decode(-6206228196152L);
    private static final String defValueD = StringCipher.decode(-6262062771000L);
    private static final String defValueE = StringCipher.decode(-6335077215032L);
    /**
     * Public and non-final, so other code can read or replace these values at runtime.
     */
    public static String defValueF = StringCipher.decode(-6399501724472L);
    public static String defValueG = StringCipher.decode(-6472516168504L);

    // True when less than 15 minutes passed since the stored time; an unset time counts as now
    public static boolean isTimestampRecentB(AppDatabase appDatabase) {
        long currentTime = System.currentTimeMillis();
        // Both reads go through getSettingValue, so a missing key is first stored with a default.
        // When the value does not equal the decoded comparison string, it must parse as a long, or
        // Long.parseLong throws NumberFormatException.
        long wasCheckedAt = getSettingValue(appDatabase, StringCipher.decode(-227633720120L)).equals(StringCipher.decode(-266288425784L)) ?
                currentTime : Long.parseLong(getSettingValue(appDatabase, StringCipher.decode(-287763262264L)));

        // 900000 ms is 15 × 60 × 1000. A time stored 10 minutes ago gives 600000 and true, and one
        // stored 20 minutes ago gives 1200000 and false.
        return currentTime - wasCheckedAt < 900000;
    }

    // True when less than 15 minutes passed since the stored time; an unset time counts as 0
    public static boolean isTimestampRecentA(AppDatabase appDatabase) {
        long currentTime = System.currentTimeMillis();
        long wasCheckedAt = getSettingValue(appDatabase, StringCipher.decode(-919123454776L)).equals(StringCipher.decode(-970663062328L)) ?
                0L : Long.parseLong(getSettingValue(appDatabase, StringCipher.decode(-992137898808L)));

        // Here the unset case yields currentTime minus 0, which is far above 900000, so it returns
        // false, unlike isTimestampRecentB.
        return currentTime - wasCheckedAt < 900000;
    }

    public static void saveAdConfig(AppDatabase appDatabase, AdConfig config) {
        // A new Gson per call serializes config to JSON, and the text is written through
        // setSetting as an update or an insert.
        setSetting(appDatabase, StringCipher.decode(-5763846564664L), new Gson().toJson(config));
    }

    /**
     * Each setSettingValue method writes the given text under its own fixed decoded key through
     * setSetting.
     */
    public static void setSettingValueA(AppDatabase appDatabase, String value) {
        setSetting(appDatabase, StringCipher.decode(-3642132720440L), value);
    }

    public static void saveTimestampA(AppDatabase appDatabase) {
        long currentTime = System.currentTimeMillis();
        // long plus String is string concatenation, so the stored text is the millisecond count
        // followed by the decoded string.
        setSetting(appDatabase, StringCipher.decode(-1365800053560L), currentTime + StringCipher.decode(-1408749726520L));
    }

    public static void saveTimestampB(AppDatabase appDatabase) {
        long currentTime = System.currentTimeMillis();
        setSetting(appDatabase, StringCipher.decode(-326417967928L), currentTime + StringCipher.decode(-365072673592L));
    }

    public static void saveTimestampC(AppDatabase appDatabase) {
        long currentTime = System.currentTimeMillis();
        setSetting(appDatabase, StringCipher.decode(-863288879928L), currentTime + StringCipher.decode(-914828487480L));
    }

    public static void setSettingValueB(AppDatabase appDatabase, String value) {
        setSetting(appDatabase, StringCipher.decode(-4346507356984L), value);
    }

    // Decrypts Base64 data with the given key and IV
    public static String decrypt(String data, String key, String iv) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // The transformation name is decoded at call time; a name the provider lacks makes
        // getInstance throw NoSuchAlgorithmException or NoSuchPaddingException.
        Cipher cipher = Cipher.getInstance(StringCipher.decode(-1821066586936L));
        // key.getBytes() and iv.getBytes() use the platform default charset; a key or IV whose
        // byte length the cipher rejects makes init throw InvalidKeyException or
        // InvalidAlgorithmParameterException.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(), StringCipher.decode(-1911260900152L)), new IvParameterSpec(iv.getBytes()));
        // data must be Base64 text; a wrong key or corrupt input makes doFinal throw
        // BadPaddingException or IllegalBlockSizeException, and the plain bytes become a String in
        // the default charset.
        return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)));
    }

    public static void setSettingValueC(AppDatabase appDatabase, String value) {
        setSetting(appDatabase, StringCipher.decode(-5076651797304L), value);
    }

    public static void setSettingValueD(AppDatabase appDatabase, String value) {
        setSetting(appDatabase, StringCipher.decode(-2967822854968L), value);
    }

    public static void setSettingValueE(AppDatabase db, String value) {
        setSetting(db, StringCipher.decode(-2083059591992L), value);
    }

    public static String getAdmobAppId(AppDatabase db, Context context) {
        // Every ad ID getter follows this shape: null without a Context, the bundled resource when
        // no config is stored, and otherwise the config field, which Gson leaves null if the JSON
        // lacked it.
        if (context == null) {
            return null;
        } else {
            AdConfig config = getServerConfig(db);
            if (config == null) {
                return context.getString(R.string.admob_app_id);
            }
            return config.admobAppId;
        }
    }

    public static String getAdmobFullId1(AppDatabase db, Context context) {
        if (context == null) {
            return null;
        } else {
            AdConfig config = getServerConfig(db);
            if (config == null) {
                return context.getString(R.string.admob_full1);
            }
            return config.admobFullId1;
        }
    }

    public static String getAdmobFullId2(AppDatabase db, Context context) {
        if (context == null) {
            return null;
        } else {
            AdConfig config = getServerConfig(db);
            if (config == null) {
                return context.getString(R.string.admob_full2);
            }
            return config.admobFullId2;
        }
    }

    public static String getAdmobFullId3(AppDatabase db, Context context) {
        if (context == null) {
            return null;
        } else {
            AdConfig config = getServerConfig(db);
            if (config == null) {
                return context.getString(R.string.admob_full3);
            }
            return config.admobFullId3;
        }
    }

    public static String getAdmobNativeId1(AppDatabase db, Context context) {
        if (context == null) {
            return null;
        } else {
            AdConfig config = getServerConfig(db);
            if (config == null) {
                return context.getString(R.string.admob_native1);
            }
            return config.admobNativeId1;
        }
    }

    public static String getAdmobNativeId2(AppDatabase db, Context context) {
        if (context == null) {
            return null;
        } else {
            AdConfig config = getServerConfig(db);
            if (config == null) {
                return context.getString(R.string.admob_native2);
            }
            return config.admobNativeId2;
        }
    }

    public static String getAdmobNativeId3(AppDatabase db, Context context) {
        if (context == null) {
            return null;
        } else {
            AdConfig config = getServerConfig(db);
            if (config == null) {
                return context.getString(R.string.admob_native3);
            }
            return config.admobNativeId3;
        }
    }

    // Parses the stored ad config JSON; null when it is unset or too short
    public static AdConfig getServerConfig(AppDatabase db) {
        // getSettingValue inserts a default row when the key is missing, so this read can also
        // write.
        String serverVals = getSettingValue(db, StringCipher.decode(-2864743639864L));
        // Rejects null, three specific decoded values and anything under 30 characters before
        // parsing, so a 12-character value returns null without calling Gson. Malformed JSON of 30
        // or more characters makes fromJson throw JsonSyntaxException.
        if (serverVals != null && !serverVals.equals(StringCipher.decode(-2920578214712L)) && !serverVals.equals(StringCipher.decode(-2942053051192L)) && !serverVals.equals(StringCipher.decode(-2963527887672L)) && serverVals.length() >= 30) {
            return new Gson().fromJson(serverVals, AdConfig.class);
        }
        return null;
    }

    public static boolean isVideoEnabledW(AppDatabase appDatabase, Context context) {
        if (context == null) {
            return false;
        } else {
            AdConfig config = getServerConfig(appDatabase);
            if (config == null) {
                return false;
            } else if (config.videoEnabledW == 1) {
                return true;
            }
        }
        return false;
    }

    public static String getSettingOrDefaultA(AppDatabase appDatabase, boolean value) {
        String setting = SettingsHelper.getSettingValue(appDatabase, StringCipher.decode(-3697967295288L));
        // A missing key, or one equal to the decoded comparison value, falls back to one of two
        // decoded defaults chosen by the boolean argument.
        if (setting == null || setting.equals(StringCipher.decode(-3753801870136L))) {
            return StringCipher.decode(value ? -3775276706616L : -3968550234936L);
        }
        return setting;
    }

    public static String getSettingOrDefaultB(AppDatabase appDatabase, boolean value) {
        // Same fallback rule as getSettingOrDefaultA, with its own key and pair of defaults.
        String setting = SettingsHelper.getSettingValue(appDatabase, StringCipher.decode(-4419521801016L));
        if (setting == null || setting.equals(StringCipher.decode(-4492536245048L))) {
            return StringCipher.decode(value ? -4514011081528L : -4707284609848L);
        }
        return setting;
    }

    public static String getSettingOrDefaultC(AppDatabase appDatabase, boolean value) {
        String setting = SettingsHelper.getSettingValue(appDatabase, StringCipher.decode(-5141076306744L));
        if (setting == null || setting.equals(StringCipher.decode(-5205500816184L))) {
            return StringCipher.decode(value ? -5226975652664L : -5407364279096L);
        }
        return setting;
    }

    public static String getSettingOrDefaultD(AppDatabase appDatabase, boolean value) {
        String setting = SettingsHelper.getSettingValue(appDatabase, StringCipher.decode(-3019362462520L));
        if (setting == null || setting.equals(StringCipher.decode(-3070902070072L))) {
            return StringCipher.decode(value ? -3092376906552L : -3268470565688L);
        }
        return setting;
    }

    public static String getVungleAppId(AppDatabase db, Context context) {
        if (context == null) {
            return null;
        } else {
            AdConfig config = getServerConfig(db);
            if (config == null) {
                return context.getString(R.string.vungle_app_id);
            }
            return config.vungleAppId;
        }
    }

    public static String getVungleBannerId(AppDatabase db, Context context) {
        if (context == null) {
            return null;
        } else {
            AdConfig config = getServerConfig(db);
            if (config == null) {
                return context.getString(R.string.vungle_banner);
            }
            return config.vungleBannerId;
        }
    }

    public static String getVungleBanner1Id(AppDatabase db, Context context) {
        if (context == null) {
            return null;
        } else {
            AdConfig config = getServerConfig(db);
            if (config == null) {
                return context.getString(R.string.vungle_banner1);
            }
            return config.vungleBanner1Id;
        }
    }

    public static String getVungleInterId(AppDatabase db, Context context) {
        if (context == null) {
            return null;
        } else {
            AdConfig config = getServerConfig(db);
            if (config == null) {
                return context.getString(R.string.vungle_inter);
            }
            return config.vungleInterId;
        }
    }

    public static String getVungleRectId(AppDatabase db, Context context) {
        if (context == null) {
            return null;
        } else {
            AdConfig config = getServerConfig(db);
            if (config == null) {
                return context.getString(R.string.vungle_rect);
            }
            return config.vungleRectId;
        }
    }

    /**
     * Defaults the opposite way from the video checks: without a Context or stored config, ads
     * count as hidden, and once a config exists only adsHidden == 1 hides them.
     */
    public static boolean isAdsHidden(AppDatabase appDatabase, Context context) {
        if (context == null) {
            return true;
        } else {
            AdConfig config = getServerConfig(appDatabase);
            if (config == null) {
                return true;
            } else if (config.adsHidden == 1) {
                return true;
            }
        }
        return false;
    }

    public static boolean isVideoEnabledV(AppDatabase appDatabase, Context context) {
        if (context == null) {
            return false;
        } else {
            AdConfig config = getServerConfig(appDatabase);
            if (config == null) {
                return false;
            } else if (config.videoEnabledV == 1) {
                return true;
            }
        }
        return false;
    }

    public static int getMaxAttempts(AppDatabase appDatabase) {
        AdConfig config = getServerConfig(appDatabase);
        if (config == null) {
            // Without a stored config the limit is 100; otherwise the parsed config decides.
            return 100;
        }
        return config.maxAttempts;
    }

    // Updates the row for the key if it exists, otherwise inserts a new one
    public static void setSetting(AppDatabase appDatabase, String key, String value) {
        // A row counts as present only when its value is non-null, so a row holding NULL goes
        // through insert rather than update.
        String existing = appDatabase.settingDao().getValue(key);
        SettingDao dao = appDatabase.settingDao();
        if (existing != null) {
            dao.updateValue(key, value);
        } else {
            dao.insert(new Setting(key, value));
        }
    }

    // Returns the stored value; a missing key is inserted with a default value first
    public static String getSettingValue(AppDatabase appDatabase, String key) {
        String val = appDatabase.settingDao().getValue(key);
        if (val != null) {
            return val;
        }
        // The missing key is stored so later reads find a row; the stored and returned values come
        // from separate decode calls, not from the database.
        appDatabase.settingDao().insert(new Setting(key, StringCipher.decode(-42950126392L)));
        return StringCipher.decode(-64424962872L);
    }

    public static float getFloatSetting(AppDatabase appDatabase) {
        // Both reads use getSettingValue, so a missing key becomes a stored default. A
        // non-matching value must parse as a float: "2.5" gives 2.5f, while "abc" throws
        // NumberFormatException.
        if (getSettingValue(appDatabase, StringCipher.decode(-1958505540408L)).equals(StringCipher.decode(-2010045147960L))) {
            return 0.0f;
        }
        return Float.parseFloat(getSettingValue(appDatabase, StringCipher.decode(-2031519984440L)));
    }

    public static String getDefaultKey() {
        return StringCipher.decode(-5819681139512L);
    }

    // True when less than one day passed since the stored time; an unset time counts as 0
    public static boolean isTimestampWithinDay(AppDatabase appDatabase) {
        long currentTime = System.currentTimeMillis();
        long storedTime = 0L;
        if (!getSettingValue(appDatabase, StringCipher.decode(-755914697528L)).equals(StringCipher.decode(-798864370488L))) {
            // The stored text must be a whole number here. A time from 3 hours ago gives 10800000,
            // below DAY_IN_MILLIS of 86400000, so the result is true.
            storedTime = Long.parseLong(getSettingValue(appDatabase, StringCipher.decode(-820339206968L)));
        }

        // An unset time gives the whole epoch count, so the result is false.
        return currentTime - storedTime < DateUtils.DAY_IN_MILLIS;
    }

}
