/*
 * Pairs an id with a Sender callback. Sender has a single method, so a lambda such as (data, time)
 * -> ... can serve as one.
 */
package tracking;

/**
 * An event receiver known by its id; its sender delivers the data.
 */
public class Tracker {

    public interface Sender {
        void send(String data, long time);
    }

    private final String id;
    private final Sender sender;

    public Tracker(String id, Sender sender) {
        this.id = id;
        this.sender = sender;
    }

    public String getId() {
        return id;
    }

    public Sender getSender() {
        return sender;
    }
}
