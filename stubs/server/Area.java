/*
 * Backend replacement: stands in for the app's server (the Retrofit API behind BaseContent.baseUrl),
 * which cannot be had here. Part of the in-process server in stubs/server.
 *
 * Area: one group of endpoints in its own class (public, with a public no-argument constructor).
 * register() adds its routes to the table; the class is named in Areas.NAMES.
 */
package server;

public interface Area {
    void register(Router r);
}
