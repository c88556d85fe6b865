/*
 * Part of the realtime server replacement (stubs/server): how the server learns who a session
 * token belongs to. The backend replacement (server.BackendServer), which issues the tokens,
 * implements it.
 */
package server.realtime;

public interface TokenVerifier {
    /** The user id (as the client's remote ids) that the token belongs to, or null when it is not valid. */
    String userIdFor(String token);
}
