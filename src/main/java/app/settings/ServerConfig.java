package app.settings;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import logging.Logger;

/**
 * Row of the serverConfigs table. The DAO never writes or reads note or priority, so they only
 * exist in memory.
 */
public class ServerConfig {

    /**
     * MULTILINE lets ^ and $ match at each line break, so a "remote" line is found anywhere in the
     * file and not only on its first line.
     */
    private static final Pattern p = Pattern.compile("^remote (.*)$", Pattern.MULTILINE);

    public int id;

    public String note;

    public int priority;

    public String name;

    public String country;

    public String file;

    public String createdAt;

    public String updatedAt;

    public boolean isOnFirstConnect;
    public boolean isOnSecondConnect;

    public int type;

    public ServerConfig(String name, String country, String file, String created_at, String updated_at,
                        boolean isOnFirstConnect, boolean isOnSecondConnect, int type) {
        this.name = name;
        this.country = country;
        this.file = file;
        this.createdAt = created_at;
        this.updatedAt = updated_at;
        this.isOnFirstConnect = isOnFirstConnect;
        this.isOnSecondConnect = isOnSecondConnect;
        this.type = type;
    }

    public int getPriority() {
        return priority;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    // Host of the first "remote" line in the config file, or 8.8.8.8 when none is found
    public String getServerName() {
        Matcher m = p.matcher(file);
        String s = "8.8.8.8";
        if (m.find()) {
            try {
                String e = m.group(0);
                if (e == null) return s;
                // The whole matched line is split on single spaces and the second token is kept.
                // For example, "remote host1 1194" gives "host1".
                s = e.split(" ")[1];
            } catch (Exception ignored) {
                return s;
            }
            try {
                Logger.log("FoundServerName: %s", s);
            } catch (Exception ignored) {
                return s;
            }
        }
        return s;
    }

    /**
     * Null or non-numeric input sets priority to 0. "7" sets 7.
     */
    public void setPriority(String parseString) {
        int v = 0;
        try {
            v = Integer.parseInt(parseString);
        } catch (Exception ignored) {
        }
        this.priority = v;
    }

    public void setNote(String value) {
        this.note = value;
    }

    @Override
    public String toString() {
        return "Setting{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", country='" + country + '\'' +
                ", created_at='" + createdAt + '\'' +
                ", updated_at='" + updatedAt + '\'' +
                ", isOnFirstConnect='" + isOnFirstConnect + '\'' +
                ", isOnSecondConnect='" + isOnSecondConnect + '\'' +
                ", type='" + type + '\'' +
                ", file='" + file + '\'' +
                '}';
    }
}
