/*
 * Gson fills the private fields directly; there are no setters, so only parsing sets them.
 */
package api;

/** A speed-test server from the API's list: its name and the address of its page. */
public class SpeedTestData {
    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
