package app.settings;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import logging.Logger;

public class ServerConfig {

    /**
     * MULTILINE makes ^ and $ match at each line break, so a remote line anywhere in the text is
     * found, not only on the first line.
     */
    private static final Pattern REMOTE_LINE = Pattern.compile("^remote (.*)$", Pattern.MULTILINE);

    /**
     * Set by the DAO after construction; an id of 0 is bound as NULL by the insert query, letting
     * the table assign the key.
     */
    public int id;

    public String note;

    public int priority;

    public String name;

    public String country;

    public String file;

    public String createdAt;

    public String updatedAt;

    /**
     * Stored as 1 or 0; the DAO's random-pick queries filter on these flags to choose a server for
     * the first or second connect.
     */
    public boolean isOnFirstConnect;
    public boolean isOnSecondConnect;

    public int type;

    public ServerConfig(String name, String country, String file, String createdAt, String updatedAt,
                        boolean isOnFirstConnect, boolean isOnSecondConnect, int type) {
        this.name = name;
        this.country = country;
        this.file = file;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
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
        Matcher m = REMOTE_LINE.matcher(file);
        String host = "8.8.8.8";
        if (m.find()) {
            try {
                String line = m.group(0);
                if (line == null) return host;
                // group(0) is the whole matched line, so index 1 is the token after "remote":
                // "remote host1 1194" gives host1. "remote " with nothing after it splits to one
                // element, the index throws, and the catch returns the fallback.
                host = line.split(" ")[1];
            } catch (Exception ignored) {
                return host;
            }
            try {
                // A logging failure is swallowed, so the found host is returned either way.
                Logger.log("FoundServerName: %s", host);
            } catch (Exception ignored) {
                return host;
            }
        }
        return host;
    }

    /**
     * Unparseable or null text gives priority 0 instead of an exception: "7" gives 7, "x" gives 0.
     */
    public void setPriority(String text) {
        int v = 0;
        try {
            v = Integer.parseInt(text);
        } catch (Exception ignored) {
        }
        this.priority = v;
    }

    public void setNote(String value) {
        this.note = value;
    }

    @Override
    public String toString() {
        // Leaves out note and priority, and prints the full config text last.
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
