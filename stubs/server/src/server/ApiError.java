// Part of the backend stand-in (stubs/server) for the app's tests and start command:
// a route failure, answered as the error envelope with this message and code.
package server;

public class ApiError extends Exception {
    public final int code;
    /** The envelope's isSuccess: "error", or "failure" for an empty answer the app handles itself. */
    public final String isSuccess;

    public ApiError(String message) {
        this(400, message);
    }

    public ApiError(int code, String message) {
        this("error", code, message);
    }

    private ApiError(String isSuccess, int code, String message) {
        super(message);
        this.code = code;
        this.isSuccess = isSuccess;
    }

    /** An empty result (e.g. an empty cart), answered with isSuccess "failure". */
    public static ApiError failure(String message) {
        return new ApiError("failure", 200, message);
    }
}
