package com.raldeno.social.wallet;

import static com.raldeno.social.TestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.raldeno.social.TestSupport;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import server.BackendServer;
import server.Order;
import server.WalletArea;

/** What the wallet tests share: users, screens, dialogs, orders. */
final class WalletSupport {

    static final String PHONE = "13600136000";
    static final String FRIEND = "13600136001";

    private WalletSupport() {
    }

    static void setUp() {
        TestSupport.startServer();
        LoopbackOnly.install();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE);
    }

    /** Logs in the user of PHONE: gender 1 阿强, 2 小美; answers the accid. */
    static String login(int gender) {
        return TestSupport.loginSocial(PHONE, gender == 1 ? "阿强" : "小美", gender).getAccid();
    }

    /**
     * Opens a screen as its callers do (no extras). Its window is laid out before it resumes, as on a
     * device, where the first frame comes long before a reply to the requests sent in onResume.
     */
    static <T extends Activity> T open(Class<T> c) {
        ActivityController<T> ac = Robolectric.buildActivity(c).create().start().postCreate(null).visible();
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        last = ac;
        return ac.resume().get();
    }

    /** The controller of the screen open() started last (to pause and resume it). */
    static ActivityController<?> last;

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Waits until the text shows under root and answers its view. */
    static View text(View root, String text) {
        waitUntil(() -> TestSupport.withText(root, text) != null);
        return TestSupport.withText(root, text);
    }

    /** Taps the shown text's nearest clickable ancestor (list rows, dialog buttons). */
    static void tapText(View root, String text) {
        View v = text(root, text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        TestSupport.tap(v);
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static void type(View root, int id, String s) {
        ((EditText) root.findViewById(id)).setText(s);
    }

    static Order lastOrder() {
        return BackendServer.query(s -> {
            Order last = null;
            for (Order o : s.orders.values()) {
                last = o;
            }
            return last;
        });
    }

    /** FRIEND registers through the invitation of accid (the landing page's step). */
    static String invitedFriend(String accid) {
        BackendServer.addAccount(FRIEND, null, "小芳", 1);
        BackendServer.update(s -> WalletArea.invite(s, s.account(accid), s.accountByPhone(FRIEND)));
        return BackendServer.accountByPhone(FRIEND).accid;
    }

    /** The friend buys goods and the test marks the order paid (no payment gateway exists). */
    static void friendPays(String kind, String goods, double amount) {
        int id = BackendServer.query(s -> s.createOrder(s.accountByPhone(FRIEND).accid, kind, goods, "1", 1, amount).id);
        BackendServer.markOrderPaid(id);
    }

    static void bindAlipay(String accid) {
        BackendServer.update(s -> {
            java.util.Map<String, String> m = new java.util.LinkedHashMap<>();
            m.put("alipay_account", "xiaomei@example.com");
            s.state(WalletArea.WalletState.class).alipay.put(accid, m);
        });
    }

    /**
     * Keeps the JVM's connections on loopback: the real Alipay SDK (PayTask) calls mobilegw.alipay.com
     * and loggw-exsdk.alipay.com; here those go to a closed loopback port and fail as if offline.
     */
    static final class LoopbackOnly extends ProxySelector {
        private static final InetSocketAddress CLOSED = new InetSocketAddress("127.0.0.1", 9);
        /** Hosts refused so far. */
        static final java.util.Set<String> denied = java.util.Collections.synchronizedSet(new java.util.HashSet<>());
        private final ProxySelector def;

        private LoopbackOnly(ProxySelector def) {
            this.def = def;
        }

        static void install() {
            if (!(ProxySelector.getDefault() instanceof LoopbackOnly)) {
                ProxySelector.setDefault(new LoopbackOnly(ProxySelector.getDefault()));
            }
        }

        @Override
        public List<Proxy> select(URI uri) {
            String host = uri.getHost();
            if ("127.0.0.1".equals(host) || "localhost".equals(host)) {
                return def.select(uri);
            }
            denied.add(host);
            return Collections.singletonList(new Proxy("socket".equals(uri.getScheme()) ? Proxy.Type.SOCKS : Proxy.Type.HTTP, CLOSED));
        }

        @Override
        public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
        }
    }
}
