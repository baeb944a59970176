/*
 * Declares server-entry storage: clear all, insert, list, and random picks, optionally by connect
 * flag.
 */
package app.settings;

public interface ServerConfigDao {
    void deleteAll();

    ServerConfig getFirstConnect();
    ServerConfig getSecondConnect();

    void insert(ServerConfig server);

    ServerConfig[] getAll();

    ServerConfig getRandom();

}
