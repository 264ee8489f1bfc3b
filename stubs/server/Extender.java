/*
 * Backend replacement: stands in for the app's server (the Retrofit API behind BaseContent.baseUrl),
 * which cannot be had here. Part of the in-process server in stubs/server.
 *
 * Extender: lets an area add fields to the data another area's route answers, without editing that
 * area (e.g. the events area fills PERSONALHOMEPAGE's event_list). Called after the route's handler
 * succeeded, with the same request and the handler's data (a Map when the handler built one).
 */
package server;

public interface Extender {
    void extend(Request req, Object data) throws Exception;
}
