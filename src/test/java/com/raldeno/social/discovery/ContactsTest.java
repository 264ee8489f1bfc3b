/*
 * Robolectric tests of the address book, the search by user id and the report screen, checked
 * against BackendServer state. addressBook reaches the contacts through the UI itself: it opens
 * home, taps the messages tab and then the contacts icon, checks the started intent and launches
 * it. shown reads the names off the rows the list currently shows. report opens the report screen
 * with the same extras the chat settings pass. reports counts the reports stored on the server, so
 * a test can compare what a screen sent with what the server kept.
 */
package com.raldeno.social.discovery;

import static com.raldeno.social.TestSupport.launch;
import static com.raldeno.social.TestSupport.tap;
import static com.raldeno.social.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.TestSupport;
import com.raldeno.social.chat.ui.ChatActivity;
import com.raldeno.social.ui.act.raldeno.main.MainActivity;
import com.raldeno.social.ui.act.raldeno.main.addressbook.AddressBookActivity;
import com.raldeno.social.ui.act.raldeno.main.addressbook.PreciseQueryActivity;
import com.raldeno.social.ui.act.raldeno.main.report.ReportActivity;
import com.raldeno.social.ui.act.raldeno.mine.otherspersonalinformation.OthersPersonalInformationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import server.BackendServer;
import server.DiscoveryArea;

/** The contact list, the search by id, reporting a user. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    @Before
    public void setUp() {
        // The shared discovery setup runs before each test.
        DiscoverySupport.setUp();
    }

    /** The address book as the messages tab's contacts icon opens it. */
    static Activity addressBook() {
        MainActivity a = DiscoverySupport.home("阿强", 1);
        DiscoverySupport.tapText(a.getWindow().getDecorView(), "消息");
        tap(a.findViewById(R.id.iv_address));
        Intent i = DiscoverySupport.started(a);
        // Asserting the started component first makes a wrong route fail here, not later in a
        // test.
        assertEquals(AddressBookActivity.class.getName(), i.getComponent().getClassName());
        return launch(i);
    }

    static List<String> shown(Activity a) {
        // Only the child views attached to the RecyclerView are read, so the list reflects the
        // rows laid out, not the adapter's full data. The result is empty when there are none.
        List<String> out = new java.util.ArrayList<>();
        android.view.ViewGroup list = a.findViewById(R.id.rv_users);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every row must contain a tvName TextView; a row without one would make this lookup
            // fail.
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.tvName)).getText().toString());
        }
        return out;
    }

    // the contacts: friends (made by unlocks) listed, filtered by name, a tap opens the chat
    @Test
    public void contactsListSearchAndChat() {
        DiscoverySupport.login("阿强", 1);
        String me = DiscoverySupport.me();
        // The friendships are made on the server before the book opens, so its first load lists
        // both users.
        BackendServer.update(s -> {
            s.makeFriends(me, "demo01");
            s.makeFriends(me, "demo03");
        });
        Activity book = addressBook();
        waitUntil(() -> shown(book).size() == 2);
        assertTrue(shown(book).contains("林小夏") && shown(book).contains("陈雨桐"));
        ((EditText) book.findViewById(R.id.et_search)).setText("雨桐");
        waitUntil(() -> shown(book).equals(List.of("陈雨桐")));
        DiscoverySupport.tapText(book.findViewById(R.id.rv_users), "陈雨桐");
        Intent chat = DiscoverySupport.started(book);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("demo03", chat.getStringExtra("userId"));
        // Opening the chat also asked the server for the target's info for demo03.
        assertTrue(DiscoverySupport.called("api/Tidings/getTargetInfo/v1", "target_accid=demo03"));
    }

    // find a user by id from the contacts; the card opens the profile
    @Test
    public void preciseQueryFindsUserById() {
        Activity book = addressBook();
        tap(book.findViewById(R.id.iv_imag_right));
        Intent i = DiscoverySupport.started(book);
        assertEquals(PreciseQueryActivity.class.getName(), i.getComponent().getClassName());
        Activity q = launch(i);
        tap(q.findViewById(R.id.tv_search));
        // An empty search only shows a prompt toast, and the test makes no wait on the server.
        assertEquals("请输入搜索ID", ShadowToast.getTextOfLatestToast());
        // The search key is demo02's idCode read from the server, not its accid.
        String code = BackendServer.query(s -> s.account("demo02").idCode);
        ((EditText) q.findViewById(R.id.et_search)).setText(code);
        tap(q.findViewById(R.id.tv_search));
        TextView name = q.findViewById(R.id.tv_nickname);
        waitUntil(() -> "苏念".equals(name.getText().toString()));
        // The info line is built as sex/age/province·city from the found user.
        assertEquals("女/30岁/江西省·赣州市", ((TextView) q.findViewById(R.id.tv_info)).getText().toString());
        tap(q.findViewById(R.id.rl_mygroup));
        Intent profile = DiscoverySupport.started(q);
        assertEquals(OthersPersonalInformationActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("demo02", profile.getStringExtra("accid"));
    }

    // an id nobody has
    @Test
    public void preciseQueryUnknownId() {
        DiscoverySupport.login("阿强", 1);
        Activity q = launch(new Intent(RuntimeEnvironment.getApplication(), PreciseQueryActivity.class));
        ((EditText) q.findViewById(R.id.et_search)).setText("123");
        tap(q.findViewById(R.id.tv_search));
        waitUntil(() -> "暂未找到该用户！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", ((TextView) q.findViewById(R.id.tv_nickname)).getText().toString());
    }

    /** The report screen as the chat settings open it (ChatDetailsActivity: accid, case_type 2). */
    static Activity report() {
        DiscoverySupport.login("阿强", 1);
        // case_type is passed as the string "2", and the stored report keeps it as that string.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class)
                .putExtra("accid", "demo01").putExtra("case_type", "2");
        return launch(i);
    }

    static int reports() {
        // The number of reports the server has stored.
        return BackendServer.query(s -> s.state(DiscoveryArea.DiscoveryState.class).reports.size());
    }

    // report a user: a reason, the text and a photo from the picker (uploaded to Qiniu), sent
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void reportUserWithReasonAndPhoto() throws Exception {
        Activity r = report();
        // A 120×160 red JPEG at quality 90 is written into the app's external files directory
        // before the picker opens.
        Bitmap proof = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        proof.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(new File(r.getExternalFilesDir(null), "proof.jpg"))) {
            proof.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ViewGroup grid = r.findViewById(R.id.recyclerview);
        // The grid starts with one cell, the tap target for adding a photo, and shows two once a
        // photo is picked.
        waitUntil(() -> grid.getChildCount() == 1);
        tap(grid.getChildAt(0).findViewById(R.id.iv_core_grid_image));
        IntentForResult pick = shadowOf(r).getNextStartedActivityForResult();
        Activity picker = launch(pick.intent);
        // The picker's result code and intent are handed back to the report screen as its activity
        // result.
        shadowOf(r).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitUntil(() -> grid.getChildCount() == 2);
        // Tapping a reason writes the reason's text into the content field, and the appended
        // detail makes the stored content the two joined.
        DiscoverySupport.tapText(r.findViewById(R.id.recyclerview_type), "恶意骚扰");
        assertEquals("恶意骚扰", ((EditText) r.findViewById(R.id.et_content)).getText().toString());
        ((EditText) r.findViewById(R.id.et_content)).append("，半夜连续发消息");
        tap(r.findViewById(R.id.btnSure));
        waitUntil(r::isFinishing);
        assertEquals("消息已提交", ShadowToast.getTextOfLatestToast());
        DiscoveryArea.Report rep = BackendServer.query(s -> s.state(DiscoveryArea.DiscoveryState.class).reports.get(0));
        assertEquals("demo01", rep.targetAccid);
        assertEquals("2", rep.caseType);
        assertEquals("恶意骚扰，半夜连续发消息", rep.content);
        assertEquals(DiscoverySupport.me(), rep.accid);
        assertEquals(1, rep.photos.size());
        // The photo URL with baseUrl removed is the server's file key, and the uploaded file must
        // exist under it.
        String key = rep.photos.get(0).substring(BackendServer.baseUrl().length());
        assertTrue(BackendServer.query(s -> s.file(key) != null));
    }

    // no reason: the server refuses and the screen stays
    @Test
    public void reportWithoutReasonIsRefused() {
        Activity r = report();
        tap(r.findViewById(R.id.btnSure));
        // Sending with no reason gives the refusal toast; after a settle, the server holds no
        // report and the screen is still open.
        waitUntil(() -> "请选择或填写举报理由".equals(ShadowToast.getTextOfLatestToast()));
        TestSupport.settle(100);
        assertEquals(0, reports());
        assertTrue(!r.isFinishing());
    }
}
