/*
 * Robolectric tests for the counters and lists on my page: footprints, like and comment notices
 * with clearing, the all-messages list with its type filter, and the membership gate on like
 * notices for men. Backend state is changed through BackendServer.update or
 * CommunitySupport.myDynamicWithNotices before the page opens, so the counters load with that
 * data. Tests tap an entry on my page, launch the activity it starts, and wait for rows or their
 * disappearance, also checking the request log or notice state where needed.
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
import android.view.View;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.TestSupport;
import com.raldeno.social.ui.act.raldeno.main.MainActivity;
import com.raldeno.social.ui.act.raldeno.mine.allmsg.AllMsgListActivity;
import com.raldeno.social.ui.act.raldeno.mine.thumbs.ThumbsListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;
import server.CommunityArea;

/** My footprints; like and comment notices, all messages, clearing them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp")
public class FootAndNoticesTest {

    @Before
    public void setUp() {
        CommunitySupport.setUp();
    }

    /**
     * Reads a view's text from the activity. The view must be a TextView, or the cast throws.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    // my footprints: the dynamic I liked, then the one I commented on
    @Test
    public void footprints() {
        String me = CommunitySupport.login("小雨", 2, a -> { });
        BackendServer.update(s -> {
            CommunityArea.CommunityState st = s.state(CommunityArea.CommunityState.class);
            // Likes the first dynamic by demo01 and comments on the first by demo04. Those are the
            // two footprints the page then counts.
            st.dynamics.stream().filter(d -> d.accid.equals("demo01")).findFirst().get().likes.add(me);
            CommunityArea.Comment c = new CommunityArea.Comment();
            c.id = s.nextId();
            c.squareId = st.dynamics.stream().filter(d -> d.accid.equals("demo04")).findFirst().get().id;
            c.accid = me;
            c.content = "味道怎么样";
            c.createdAt = s.now();
            st.comments.add(c);
        });
        MainActivity home = CommunitySupport.home("我的");
        // One like plus one comment gives a footprint count of 2.
        waitUntil(() -> "2".equals(text(home, R.id.tv_myfoot)));
        tap(home.findViewById(R.id.ll_myfoot));
        Activity foot = launch(CommunitySupport.started(home));
        View root = foot.getWindow().getDecorView();
        waitUntil(() -> CommunitySupport.shows(root, "今天的晚霞太美了"));
        // The footprints screen opens on liked dynamics. Tapping the comment label switches it to
        // commented ones.
        CommunitySupport.tapText(root, "评论");
        waitUntil(() -> CommunitySupport.shows(root, "味道怎么样"));
        assertTrue(CommunitySupport.shows(root, "新开的火锅店，推荐给大家"));
    }

    // likes on my dynamics: counted on my page, listed, then cleared
    @Test
    public void likeNoticesAndClear() {
        String me = CommunitySupport.login("小雨", 2, a -> { });
        // Creates a dynamic of mine along with notices on it. The counters below show one like and
        // one comment.
        CommunitySupport.myDynamicWithNotices("我家的猫");
        MainActivity home = CommunitySupport.home("我的");
        waitUntil(() -> "1".equals(text(home, R.id.tv_thumbs)));
        assertEquals("1", text(home, R.id.tv_comment));
        tap(home.findViewById(R.id.ll_thumbs));
        Activity list = launch(CommunitySupport.started(home));
        waitUntil(() -> CommunitySupport.shows(list.getWindow().getDecorView(), "苏念"));
        // tv_right asks for confirmation in a dialog, and its iv_right confirms the clearing.
        tap(list.findViewById(R.id.tv_right));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.iv_right));
        waitUntil(() -> !CommunitySupport.shows(list.getWindow().getDecorView(), "苏念"));
        // Clearing removes all three notice types, 1 to 3, for the owner, not only the likes shown
        // in this list.
        assertTrue(CommunitySupport.state().noticesOf(me, 1, 2, 3).isEmpty());
    }

    // all messages (MeFragment's entry beside likes and comments), filtered to comments
    @Test
    public void allMessagesFiltered() {
        CommunitySupport.login("小雨", 2, a -> { });
        CommunitySupport.myDynamicWithNotices("我家的猫");
        MainActivity home = CommunitySupport.home("我的");
        tap(home.findViewById(R.id.ll_allmsg));
        Activity all = launch(CommunitySupport.started(home));
        assertEquals(AllMsgListActivity.class, all.getClass());
        View root = all.getWindow().getDecorView();
        waitUntil(() -> CommunitySupport.shows(root, "评论了你的动态：拍得真好"));
        assertTrue(CommunitySupport.shows(root, "赞了你的动态：我家的猫"));
        // Tapping the title opens the filter popup, and the popup's content view holds the
        // choices.
        tap(all.findViewById(R.id.tv_title));
        CommunitySupport.tapText(((AllMsgListActivity) all).popWindow.getContentView(), "评论我");
        waitUntil(() -> !CommunitySupport.shows(root, "赞了你的动态：我家的猫"));
        assertTrue(CommunitySupport.shows(root, "评论了你的动态：拍得真好"));
        // The filtered request carries type=2, the comment type, which also matches the notices
        // removed in the next test.
        assertTrue(BackendServer.log().stream().anyMatch(l -> l.contains("/api/tidings/squaremsglists/v1") && l.contains("type=2")));
    }

    // all messages filtered to a kind that has none: the other kind's rows go
    @Test
    public void allMessagesFilterWithNone() {
        String me = CommunitySupport.login("小雨", 2, a -> { });
        CommunitySupport.myDynamicWithNotices("我家的猫");
        // Drops my type-2 notices so only the like notice is left. Filtering to comments must then
        // empty the list instead of keeping the old rows.
        BackendServer.update(s -> s.state(CommunityArea.CommunityState.class).notices.removeIf(n -> n.owner.equals(me) && n.type == 2));
        MainActivity home = CommunitySupport.home("我的");
        tap(home.findViewById(R.id.ll_allmsg));
        Activity all = launch(CommunitySupport.started(home));
        View root = all.getWindow().getDecorView();
        waitUntil(() -> CommunitySupport.shows(root, "赞了你的动态：我家的猫"));
        tap(all.findViewById(R.id.tv_title));
        CommunitySupport.tapText(((AllMsgListActivity) all).popWindow.getContentView(), "评论我");
        waitUntil(() -> !CommunitySupport.shows(root, "赞了你的动态：我家的猫"));
    }

    // a man without a gold or diamond membership gets the unlock dialog instead of the list
    @Test
    public void likeNoticesNeedMembershipForMen() {
        CommunitySupport.login("阿强", 1, a -> { });
        MainActivity home = CommunitySupport.home("我的");
        // Waiting for the counter makes sure my page has loaded before the tap, so the gate
        // decides with the membership it has read.
        waitUntil(() -> "0".equals(text(home, R.id.tv_thumbs)));
        tap(home.findViewById(R.id.ll_thumbs));
        assertTrue(CommunitySupport.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "成为黄金会员,解锁此功能"));
        // startedNow is null because the dialog replaces the list and no activity is started.
        assertNull(TestSupport.startedNow(home));
    }
}
