package obfuscated;

import okhttp3.Response;
import java.io.IOException;

/**
 * A request that has been prepared for execution and can be run, enqueued or canceled.
 */
public interface HttpCall extends Cloneable {

    /**
     * Runs the request and returns its response.
     *
     * @return Response object.
     */
    Response execute() throws IOException;

    /**
     * Schedules the request to be executed later.
     *
     * @param responseCallback Callback to respond to events.
     */
    void enqueue(Callback responseCallback);

    /**
     * Cancels the request.
     */
    void cancel();

    /**
     * @return True if [execute] has been invoked.
     */
    boolean isExecuted();

}
