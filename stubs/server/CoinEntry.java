/*
 * Backend replacement: stands in for the app's server (the Retrofit API behind BaseContent.baseUrl),
 * which cannot be had here. Part of the in-process server in stubs/server.
 *
 * CoinEntry: one line of an account's coin bill (MyCoinBillListBean reads type_title, descr,
 * affect_coin, create_time).
 */
package server;

public class CoinEntry {
    public final String accid;
    public final int delta;
    public final String typeTitle;
    public final String descr;
    public final String time;

    public CoinEntry(String accid, int delta, String typeTitle, String descr, String time) {
        this.accid = accid;
        this.delta = delta;
        this.typeTitle = typeTitle;
        this.descr = descr;
        this.time = time;
    }
}
