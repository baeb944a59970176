/*
 * Holds one key/value row; settingId stays 0 for new rows, which the insert query binds as NULL so
 * the table assigns it.
 */
package app.settings;

public class Setting {
    int settingId;

    String key;

    String value;


    public Setting(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public int getSettingId() {
        return settingId;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "Setting{" +
                "settingId=" + settingId +
                ", key='" + key + '\'' +
                ", value='" + value + '\'' +
                '}';
    }
}
