package server;

/** A refused request: HTTP status, a machine code and the text the app shows. */
public final class ApiError extends RuntimeException {
    final int status;
    final String code;

    public ApiError(int status, String code, String message) {
        super(message);
        this.status = status;
        this.code = code;
    }

    static ApiError bad(String message) { return new ApiError(400, "BAD_REQUEST", message); }
    static ApiError notFound(String message) { return new ApiError(404, "NOT_FOUND", message); }
    static ApiError forbidden(String message) { return new ApiError(403, "FORBIDDEN", message); }
    static ApiError conflict(String message) { return new ApiError(409, "CONFLICT", message); }
}
