/*
 * Backend replacement: stands in for the app's server (the Retrofit API behind BaseContent.baseUrl),
 * which cannot be had here. Part of the in-process server in stubs/server.
 *
 * Areas: the area classes the server loads, in order (a later one may replace an earlier one's
 * route). A name whose class is not there yet is skipped, so each part adds its line once and its
 * class whenever it is ready.
 */
package server;

final class Areas {

    private Areas() {
    }

    static final String[] NAMES = {
            // the skeleton and the start (issue 5)
            "server.FileArea",
            "server.PagesArea",
            "server.AuthArea",
            "server.StartArea",
            // the parts: one class per part, named here (add a line when a part needs a second one)
            "server.SignUpArea",        // P1 sign-up and profile completion (setProfile, ...)
            "server.DiscoveryArea",     // P2 dating home and discovery
            "server.CommunityArea",     // P3 community dynamics and dating events
            "server.ChatArea",          // P4 chat, video call and gifts
            "server.MineArea",          // P5 mine, profile and settings
            "server.WalletArea",        // P6 wallet, VIP and payment
            "server.NewsShellArea",     // P7 newsroom shell, messages, socket
            "server.ManuscriptArea",    // P8 manuscript authoring
            "server.ReviewArea",        // P9 manuscript detail, review, issuance, libraries
            "server.CluesTasksArea",    // P10 clues, topics, tasks
            "server.LiveArea",          // P11 live streaming, rooms, video library
    };
}
