/*
 * Declares key/value setting storage: insert, lookup by key, update by key.
 */
package app.settings;

public interface SettingDao {
    void insert(Setting setting);

    String getValue(String key);

    void updateValue(String key, String value);

}
