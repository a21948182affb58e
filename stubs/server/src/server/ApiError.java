// Part of the backend stand-in (stubs/server) for the app's tests and start command:
// a route failure, answered as the error envelope with this message and code.
package server;

public class ApiError extends Exception {
    public final int code;

    public ApiError(String message) {
        this(400, message);
    }

    public ApiError(int code, String message) {
        super(message);
        this.code = code;
    }
}
