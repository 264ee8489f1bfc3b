/*
 * Robolectric tests for dating events: the category lists, an event's detail and like, the sign-up
 * rules for each gender and membership, publishing, and deleting from my own events list. Each
 * test logs in with an optional change to the account, here gold, or a face check switched off. It
 * then opens screens by tapping or by an explicit Intent and checks views, toasts, started
 * Intents, backend state and the backend's request log. Where a test has to prove a request was
 * never sent, it first settles for a fixed time, because waitUntil can only wait for something to
 * appear. The helpers find the seeded MOVIE event and open its detail with the same extras the
 * list uses.
 */
package com.raldeno.social.community;

import static com.raldeno.social.TestSupport.launch;
import static com.raldeno.social.TestSupport.tap;
import static com.raldeno.social.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.TestSupport;
import com.raldeno.social.chat.ui.ChatActivity;
import com.raldeno.social.ui.act.raldeno.main.MainActivity;
import com.raldeno.social.ui.act.raldeno.main.centeractivity.CenterActivityDetailsActivity;
import com.raldeno.social.ui.act.raldeno.main.centeractivity.releaseactivity.ReleaseActivityActivity;
import com.raldeno.social.ui.act.raldeno.mine.personalinterestwoman.PersonalInterestWoManActivity;
import com.raldeno.social.ui.fragment.raldeno.main.CenterNewFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Account;
import server.BackendServer;
import server.CommunityArea;

/** Dating events (categories, list, detail, like, sign-up, publish, delete, mine, chat). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp")
public class EventsTest {

    /**
     * Title of an event the backend state holds after setUp. It is not in the first category's
     * list, which categoriesAndLists relies on.
     */
    static final String MOVIE = "周六晚上一起看电影";

    @Before
    public void setUp() {
        // Each test's lookups of the seeded event depend on this preparation.
        CommunitySupport.setUp();
    }

    static void gold(Account a) {
        // Thirty days in milliseconds is 30 × 24 × 3600 × 1000 = 2,592,000,000, which is more than
        // Integer.MAX_VALUE (2,147,483,647). The 30L makes the arithmetic run in long so it does
        // not overflow.
        a.goldVipUntil = System.currentTimeMillis() + 30L * 24 * 3600 * 1000;
    }

    static CommunityArea.Event seeded() {
        // Matches on datingTitle exactly, and get() throws when the seeded event is missing.
        return CommunitySupport.state().events.stream().filter(e -> e.datingTitle.equals(MOVIE)).findFirst().get();
    }

    /** The seeded event's detail, as the events list opens it. */
    static Activity detail() {
        CommunityArea.Event e = seeded();
        // Gives the event's id and its publisher's account, the two extras the detail reads.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CenterActivityDetailsActivity.class)
                .putExtra("event_id", e.id).putExtra("accid", e.accid);
        Activity d = launch(i);
        // The detail shows its title as the category name, a full-width colon and the title.
        // Seeing that text means the event has loaded.
        waitUntil(() -> CommunitySupport.shows(d.getWindow().getDecorView(), "看电影：" + MOVIE));
        return d;
    }

    /**
     * Reads the activity's private isGold flag by reflection. getDeclaredField only looks at the
     * activity's own class, and any reflection failure becomes an AssertionError so the wait stops
     * with a clear failure.
     */
    static boolean knowsGold(Activity d) {
        try {
            java.lang.reflect.Field f = d.getClass().getDeclaredField("isGold");
            f.setAccessible(true);
            return f.getBoolean(d);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    // the events tab: the first category's list, then another category picked from the drop-down
    @Test
    public void categoriesAndLists() {
        CommunitySupport.login("阿强", 1, EventsTest::gold);
        MainActivity home = CommunitySupport.home("活动");
        // Tab index 2 holds the events fragment. The cast gives access to its popWindow.
        CenterNewFragment f = (CenterNewFragment) CommunitySupport.tab(home, 2);
        // The log entry with event_id=1 shows that the first category's list was requested. Only
        // then is it meaningful to assert that MOVIE is absent.
        waitUntil(() -> BackendServer.log().stream().anyMatch(l -> l.contains("/api/bureau/geteventlist/v1") && l.contains("event_id=1")));
        assertFalse(CommunitySupport.shows(f.getView(), MOVIE));
        tap(f.getView().findViewById(R.id.tv_search_activity));
        // The category drop-down is a popup window, so its text is tapped through the window's
        // content view.
        CommunitySupport.tapText(f.popWindow.getContentView(), "看电影");
        waitUntil(() -> CommunitySupport.shows(f.getView(), MOVIE));
        assertEquals("看电影", ((TextView) f.getView().findViewById(R.id.tv_search_activity)).getText().toString());
    }

    // an event's detail from the list; like it (the publisher gets a notice)
    @Test
    public void detailAndLike() {
        String me = CommunitySupport.login("阿强", 1, EventsTest::gold);
        Activity d = detail();
        assertTrue(CommunitySupport.shows(d.getWindow().getDecorView(), "林小夏"));
        // iv_tip1 is the like control on the event detail.
        tap(d.findViewById(R.id.iv_tip1));
        waitUntil(() -> seeded().likes.contains(me));
        assertEquals("1", ((TextView) d.findViewById(R.id.tv_like)).getText().toString());
        // The like creates exactly one type-3 notice for the publisher, demo01.
        assertEquals(1, CommunitySupport.state().noticesOf("demo01", 3).size());
    }

    // a gold member signs up from the detail: free, then the chat with the publisher opens
    @Test
    public void signUpOpensChatWithPublisher() {
        String me = CommunitySupport.login("阿强", 1, EventsTest::gold);
        Activity d = detail();
        // the membership comes with the user's own page, asked on resume apart from the event
        waitUntil(() -> knowsGold(d));
        // btnSure starts the sign-up. For a gold member it shows a confirmation dialog, whose
        // tv_amount view confirms.
        tap(d.findViewById(R.id.btnSure));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_amount));
        Intent chat = CommunitySupport.started(d);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("demo01", chat.getStringExtra("userId"));
        assertEquals("林小夏", chat.getStringExtra("userName"));
        assertTrue(seeded().applicants.contains(me));
        // Signing up also makes the user and the publisher friends on the server, so the chat that
        // opens is with a friend.
        assertTrue(BackendServer.query(s -> s.isFriend(me, "demo01")));
        // The account's coins are still 0 after signing up.
        assertEquals(0, (int) BackendServer.query(s -> s.accountByPhone(CommunitySupport.PHONE).coins));
    }

    // a man without a membership is asked to become gold; nothing is sent
    @Test
    public void signUpNeedsGoldForMen() {
        CommunitySupport.login("阿强", 1, a -> { });
        Activity d = detail();
        // No gold is set here, so the tap shows the membership dialog at once and nothing is sent.
        tap(d.findViewById(R.id.btnSure));
        assertTrue(CommunitySupport.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "只有黄金会员才能享有参加活动"));
        // A request that is never sent cannot be waited for. A fixed settle lets any background
        // call reach the log before the absence is checked.
        TestSupport.settle(200);
        assertFalse(BackendServer.log().stream().anyMatch(l -> l.contains("/api/bureau/checkeventapply/v1")));
    }

    // a woman without the face check is sent to the verification screen
    @Test
    public void signUpNeedsFaceCheckForWomen() {
        // Gender 2 with faced false sets up the female branch without a face check.
        CommunitySupport.login("小雨", 2, a -> a.faced = false);
        Activity d = detail();
        tap(d.findViewById(R.id.btnSure));
        Intent next = CommunitySupport.started(d);
        assertEquals(PersonalInterestWoManActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("女性需要认证", ShadowToast.getTextOfLatestToast());
        assertTrue(seeded().applicants.isEmpty());
    }

    // publish: type and title, description, place, target; a second one is refused
    @Test
    public void publishEvent() {
        String me = CommunitySupport.login("阿强", 1, EventsTest::gold);
        MainActivity home = CommunitySupport.home("活动");
        CenterNewFragment f = (CenterNewFragment) CommunitySupport.tab(home, 2);
        tap(f.getView().findViewById(R.id.iv_release));
        Intent started = CommunitySupport.started(home);
        assertEquals(ReleaseActivityActivity.class.getName(), started.getComponent().getClassName());
        Activity r = launch(started);
        // Waits for the event options to load, since the type picker offered by rl_content is
        // filled from them.
        waitUntil(() -> BackendServer.log().stream().anyMatch(l -> l.contains("/api/bureau/eventoptions/v1")));
        tap(r.findViewById(R.id.rl_content));
        // The picker activity selects a category. Its btnSure opens a dialog for the title, and
        // confirming that returns to the publish screen.
        CommunitySupport.runForResult(r, c -> {
            CommunitySupport.tapText(c.getWindow().getDecorView(), "吃饭");
            tap(c.findViewById(R.id.btnSure));
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.et_activity_content)).setText("一起吃火锅");
            CommunitySupport.tapText(dialog.getWindow().getDecorView(), "确定");
        });
        ((EditText) r.findViewById(R.id.et_content)).setText("周五晚上七点，老地方见");
        tap(r.findViewById(R.id.rl_address));
        CommunitySupport.runForResult(r, CommunitySupport::pickPlace);
        tap(r.findViewById(R.id.rl_object));
        // The target dialog is confirmed without changing anything, so its default choice is what
        // the event stores as target.
        CommunitySupport.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        tap(r.findViewById(R.id.tv_right));
        waitUntil(r::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        CommunityArea.Event e = CommunitySupport.state().events.stream().filter(x -> x.accid.equals(me)).findFirst().get();
        // The category picked earlier is stored as typeId 1.
        assertEquals(1, e.typeId);
        assertEquals("一起吃火锅", e.datingTitle);
        assertEquals("周五晚上七点，老地方见", e.content);
        assertEquals("男生", e.target);

        // The same button is tapped again. With an ongoing event it only shows the toast and
        // starts no activity.
        tap(f.getView().findViewById(R.id.iv_release));
        waitUntil(() -> "你已有进行中的活动，删除后才能再发布".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(TestSupport.startedNow(home));
    }

    // my events from my page; delete one from its detail
    @Test
    public void myEventsAndDelete() {
        String me = CommunitySupport.login("小雨", 2, a -> { });
        // Puts a type-3 event owned by the logged-in user directly into state, so my events list
        // has something to show.
        BackendServer.update(s -> {
            CommunityArea.Event e = new CommunityArea.Event();
            e.id = s.nextId();
            e.accid = me;
            e.typeId = 3;
            e.datingTitle = "周末去婺源看油菜花";
            e.address = "婺源";
            e.createdAt = s.now();
            s.state(CommunityArea.CommunityState.class).events.add(e);
        });
        MainActivity home = CommunitySupport.home("我的");
        // rl_activity on my page opens my events list, which is launched from the recorded Intent.
        tap(home.findViewById(R.id.rl_activity));
        Activity mine = launch(CommunitySupport.started(home));
        waitUntil(() -> CommunitySupport.shows(mine.getWindow().getDecorView(), "周末去婺源看油菜花"));
        CommunitySupport.tapText(mine.getWindow().getDecorView(), "周末去婺源看油菜花");
        Activity d = launch(CommunitySupport.started(mine));
        // The detail title is prefixed with the name of category 3, which shows the typeId was
        // read.
        waitUntil(() -> CommunitySupport.shows(d.getWindow().getDecorView(), "旅行：周末去婺源看油菜花"));
        tap(d.findViewById(R.id.iv_imag_right));
        CommunitySupport.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        waitUntil(d::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Deleting sets the flag and keeps the event in the state.
        assertTrue(CommunitySupport.state().events.stream().filter(x -> x.accid.equals(me)).findFirst().get().deleted);
    }
}
