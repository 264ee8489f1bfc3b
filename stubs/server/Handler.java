/*
 * Backend replacement: stands in for the app's server (the Retrofit API behind BaseContent.baseUrl),
 * which cannot be had here. Part of the in-process server in stubs/server.
 *
 * Handler: answers one route. Runs while holding the Store's lock, so it may read and change any state.
 * Return the reply's data (see Reply) or throw ApiError for a business error.
 */
package server;

public interface Handler {
    Object handle(Request req) throws Exception;
}
