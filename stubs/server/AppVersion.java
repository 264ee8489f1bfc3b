/*
 * Backend replacement: stands in for the app's server (the Retrofit API behind BaseContent.baseUrl),
 * which cannot be had here. Part of the in-process server in stubs/server.
 *
 * AppVersion: the release the server offers (CheckVersionBean). status 1 = the app is up to date,
 * 2 = an update is offered, 3 = the update is forced. A test publishes a release with
 * BackendServer.publishVersion(...).
 */
package server;

public class AppVersion {
    public int status = 1;
    public String version_id = "";
    public String msg = "";
    public String download_link = "";
}
