/*
 * Backend replacement: stands in for the app's server (the Retrofit API behind BaseContent.baseUrl),
 * which cannot be had here. Part of the in-process server in stubs/server.
 *
 * Order: one purchase (VIP, coins, unlock, ...). It is created unpaid and stays unpaid: there is no
 * payment gateway. Only a test's own call (BackendServer.markOrderPaid) pays it; the areas' paid
 * listeners (Router.onOrderPaid) then grant what was bought.
 */
package server;

import java.util.LinkedHashMap;
import java.util.Map;

public class Order {
    public int id;
    /** Order number shown to the payment SDKs (QingMiPayBean.otn). */
    public String otn;
    public String accid;
    /** What is bought, as the creating area names it ("vip", "coins", "company", ...). */
    public String kind;
    public String goodsId;
    public String paymentId;
    public int quantity = 1;
    /** Price in yuan. */
    public double amount;
    public boolean paid;
    public String createdAt;
    public String paidAt = "";
    /** Whatever else the creating area needs when the order is paid. */
    public final Map<String, Object> extra = new LinkedHashMap<>();
}
