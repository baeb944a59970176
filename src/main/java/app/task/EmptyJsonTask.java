package app.task;

/**
 * Hands a null result to the provider and completes
 */
public class EmptyJsonTask extends JsonTask {

    public EmptyJsonTask(JsonProvider source) {
        super(source);
    }

    /**
     * Args are ignored; the provider receives null on the background thread.
     */
    protected String runTask(Object... args) {
        source.onResult(null);
        return null;
    }

    @Override
    protected Object doInBackground(Object[] args) {
        return runTask(args);
    }
}
