/*
 * Backend replacement: stands in for the app's server (the Retrofit API behind BaseContent.baseUrl),
 * which cannot be had here. Part of the in-process server in stubs/server.
 *
 * Areas: the area classes the server loads, in order (a later one may replace an earlier one's
 * route). A name whose class is missing is skipped.
 */
package server;

final class Areas {

    private Areas() {
    }

    static final String[] NAMES = {
            // files, pages, login and the start
            "server.FileArea",
            "server.PagesArea",
            "server.AuthArea",
            "server.StartArea",
            // one class per area of the app
            "server.SignUpArea",        // sign-up and profile completion (setProfile, ...)
            "server.DiscoveryArea",     // dating home and discovery
            "server.CommunityArea",     // community dynamics and dating events
            "server.ChatArea",          // chat, video call and gifts
            "server.MineArea",          // mine, profile and settings
            "server.WalletArea",        // wallet, VIP and payment
            "server.NewsShellArea",     // newsroom shell, messages, socket
            "server.ManuscriptArea",    // manuscript authoring
            "server.ReviewArea",        // manuscript detail, review, issuance, libraries
            "server.CluesTasksArea",    // clues, topics, tasks
            "server.LiveArea",          // live streaming, rooms, video library
    };
}
