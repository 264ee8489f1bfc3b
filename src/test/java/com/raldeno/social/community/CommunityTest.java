/*
 * Robolectric tests that drive the community screens against the in-process backend from the
 * server package, then check both what the screens show and what that backend stored. Each test
 * logs in a user through CommunitySupport, opens a feed or a dynamic's detail, taps views, and
 * waits with waitUntil for the asynchronous loads before it asserts. The static helpers find
 * dynamics in the backend state by their exact text, open the recommended feed (page 0) or the
 * nearby feed (page 1), read an image view's centre pixel, and send a comment through the newest
 * dialog. Activities that a tap starts are read back with CommunitySupport.started and then
 * launched explicitly with launch. The class asks for a 4000dp-tall screen, so every feed row is
 * laid out as a real child view the tests can find.
 */
package com.raldeno.social.community;

import static com.raldeno.social.TestSupport.launch;
import static com.raldeno.social.TestSupport.tap;
import static com.raldeno.social.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedDrawable;
import com.raldeno.social.R;
import com.raldeno.social.ui.act.raldeno.main.MainActivity;
import com.raldeno.social.ui.act.raldeno.main.community.communityDynamicDetails.CommunityDynamicDetailsActivity;
import com.raldeno.social.ui.act.raldeno.main.community.dynamiccommentlistdialog.DynamicCommentListDialogActivity;
import com.raldeno.social.ui.act.raldeno.main.report.ReportActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.CommunityArea;

/** The community feeds and a dynamic's detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp")
public class CommunityTest {

    /**
     * Texts of dynamics the backend state must hold once setUp has run. The lookups below compare
     * them with equals, so a single differing character makes findFirst().get() throw
     * NoSuchElementException.
     */
    static final String SUNSET = "今天的晚霞太美了";
    static final String HOTPOT = "新开的火锅店，推荐给大家";
    static final String HIKE = "周末去爬山，空气真好";

    @Before
    public void setUp() {
        // Runs before each test. Every lookup below depends on the state it prepares.
        CommunitySupport.setUp();
    }

    /**
     * Gives the dynamic's id, for the places that refer to a dynamic by number, such as the
     * square_id extra and a comment's squareId.
     */
    static int dynamicId(String text) {
        return dynamic(text).id;
    }

    static CommunityArea.Dynamic dynamic(String text) {
        // Reads the backend state directly rather than the screen, so assertions see what the
        // server stored. The first dynamic whose descr equals text wins, and when none matches
        // get() throws.
        return CommunitySupport.state().dynamics.stream().filter(d -> d.descr.equals(text)).findFirst().get();
    }

    static View community(MainActivity a, int page) {
        // The recommended feed, page 0, is shown without a tap. The nearby feed, page 1, has to be
        // chosen first by tapping its label inside tab 1's view.
        if (page == 1) {
            CommunitySupport.tapText(CommunitySupport.tab(a, 1).getView(), "附近");
        }
        View feed = CommunitySupport.page(a, 1, page).getView();
        // SUNSET appears in both feeds, so waiting for it proves the list has loaded before any
        // caller looks for rows.
        waitUntil(() -> CommunitySupport.shows(feed, SUNSET));
        return feed;
    }

    /** The colour in the middle of the picture an image view shows (0 while it shows none). */
    static int centre(ImageView v) {
        // A RoundedDrawable is read through its source bitmap and a BitmapDrawable through its own
        // bitmap. Any other drawable, or a null one, fails both instanceof checks and gives 0. For
        // example, a 200x200 bitmap is sampled at (100, 100).
        Drawable d = v.getDrawable();
        Bitmap b = d instanceof RoundedDrawable ? ((RoundedDrawable) d).getSourceBitmap()
                : d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
        return b == null ? 0 : b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    /** Types into the bottom comment dialog that is showing and sends it. */
    static void sendComment(String text) {
        // Assumes the dialog opened last is the comment dialog the previous tap brought up. If it
        // lacks these ids, findViewById returns null and the cast or tap fails.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_dynamic_comment)).setText(text);
        tap(d.findViewById(R.id.tv_dynamic_comment_send));
    }

    // the recommended feed: newest dynamics first with their pictures, and the banner's picture
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void recommendedFeedWithBanner() {
        // The empty lambda leaves the logged-in account unchanged.
        CommunitySupport.login("阿强", 1, a -> { });
        View feed = community(CommunitySupport.home("社区"), 0);
        assertTrue(CommunitySupport.shows(feed, HOTPOT));
        assertEquals(View.VISIBLE, feed.findViewById(R.id.banner2).getVisibility());
        ImageView banner = feed.findViewById(R.id.banner2).findViewById(R.id.tv);
        ImageView sunset = CommunitySupport.row(feed, SUNSET).findViewById(R.id.user_avatar);
        // Pictures load asynchronously, so the test polls. centre returns 0 until a bitmap
        // arrives, and 0 can never equal these opaque ARGB values.
        waitUntil(() -> centre(banner) == 0xFF32E0C4 && centre(sunset) == 0xFFF5A623);
    }

    // nearby: the dynamics that carry a place, nearest to the device's place (Ganzhou) first
    @Test
    public void nearbyFeedNearestFirst() {
        CommunitySupport.login("阿强", 1, a -> { });
        View feed = community(CommunitySupport.home("社区"), 1);
        android.support.v7.widget.RecyclerView list = feed.findViewById(R.id.recyclerview);
        // RecyclerView only keeps children for rows that are laid out. The tall screen lets all
        // three nearby rows exist at once, and child order is display order.
        waitUntil(() -> list.getChildCount() == 3);
        String[] expected = {HOTPOT, SUNSET, HIKE};
        for (int i = 0; i < 3; i++) {
            assertEquals(expected[i], ((TextView) list.getChildAt(i).findViewById(R.id.tv_content)).getText().toString());
        }
    }

    // like and unlike from the feed: the count and the server's likes follow
    @Test
    public void likeAndUnlike() {
        String me = CommunitySupport.login("阿强", 1, a -> { });
        View feed = community(CommunitySupport.home("社区"), 0);
        View row = CommunitySupport.row(feed, SUNSET);
        // The row is looked up again after each tap because the adapter may rebind or replace its
        // views after the update.
        tap(row.findViewById(R.id.iv_like));
        // Waits on the server's like set first, so the count read next reflects the confirmed
        // like.
        waitUntil(() -> dynamic(SUNSET).likes.contains(me));
        // The count goes from nothing to "1" after one like, which means SUNSET carries no likes
        // when the test starts.
        assertEquals("1", ((TextView) CommunitySupport.row(feed, SUNSET).findViewById(R.id.tv_num)).getText().toString());
        tap(CommunitySupport.row(feed, SUNSET).findViewById(R.id.iv_like));
        waitUntil(() -> dynamic(SUNSET).likes.isEmpty());
        assertEquals("0", ((TextView) CommunitySupport.row(feed, SUNSET).findViewById(R.id.tv_num)).getText().toString());
    }

    // comment from the nearby feed, then reply to that comment in the comment list
    @Test
    public void commentAndReply() {
        String me = CommunitySupport.login("阿强", 1, a -> { });
        MainActivity home = CommunitySupport.home("社区");
        View feed = community(home, 1);
        // The comment icon opens the bottom dialog that sendComment fills in.
        tap(CommunitySupport.row(feed, SUNSET).findViewById(R.id.iv_comment));
        sendComment("好美的晚霞");
        waitUntil(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        // The new comment sits at index 0, so the state holds no comments before this test posts
        // one.
        CommunityArea.Comment c = CommunitySupport.state().comments.get(0);
        assertEquals(me, c.accid);
        assertEquals(dynamicId(SUNSET), c.squareId);

        // Tapping the comment count starts the comment list. Robolectric only records that start,
        // so the test launches the recorded Intent itself.
        tap(CommunitySupport.row(feed, SUNSET).findViewById(R.id.tv_commentnum));
        Activity list = launch(CommunitySupport.started(home));
        waitUntil(() -> CommunitySupport.shows(list.getWindow().getDecorView(), "好美的晚霞"));
        // Tapping a comment's text makes the next message a reply to it. The server records this
        // by setting the reply's backId to that comment's id.
        CommunitySupport.tapText(list.getWindow().getDecorView(), "好美的晚霞");
        sendComment("谢谢");
        waitUntil(() -> CommunitySupport.state().comments.size() == 2);
        assertEquals(c.id, CommunitySupport.state().comments.get(1).backId);
        // The title counts every comment on the dynamic, replies included, so two comments show as
        // 2.
        waitUntil(() -> "评论2".equals(((TextView) list.findViewById(R.id.tv_titlenum)).getText().toString()));
    }

    // the comment list of a dynamic, as the detail screen opens it
    @Test
    public void commentList() {
        CommunitySupport.login("阿强", 1, a -> { });
        int id = dynamicId(SUNSET);
        // update changes the backend state directly and returns nothing. The comment gets a fresh
        // id from nextId and is authored by demo02, whose nickname the list must show.
        server.BackendServer.update(s -> {
            CommunityArea.Comment c = new CommunityArea.Comment();
            c.id = s.nextId();
            c.squareId = id;
            c.accid = "demo02";
            c.content = "我也想去";
            c.createdAt = s.now();
            s.state(CommunityArea.CommunityState.class).comments.add(c);
        });
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), DynamicCommentListDialogActivity.class);
        // The detail and the list both take the dynamic id as a String extra named square_id.
        i.putExtra("square_id", String.valueOf(id));
        Activity list = launch(i);
        waitUntil(() -> CommunitySupport.shows(list.getWindow().getDecorView(), "我也想去"));
        assertTrue(CommunitySupport.shows(list.getWindow().getDecorView(), "苏念"));
        assertEquals("评论1", ((TextView) list.findViewById(R.id.tv_titlenum)).getText().toString());
    }

    // a dynamic's detail, opened from the feed: author, text, topic; a comment there counts up
    @Test
    public void detailFromFeed() {
        String me = CommunitySupport.login("阿强", 1, a -> { });
        MainActivity home = CommunitySupport.home("社区");
        View feed = community(home, 0);
        // The view with id test is the row's area that opens the detail. The recorded Intent is
        // checked for its target class before it is launched.
        tap(CommunitySupport.row(feed, SUNSET).findViewById(R.id.test));
        Intent started = CommunitySupport.started(home);
        assertEquals(CommunityDynamicDetailsActivity.class.getName(), started.getComponent().getClassName());
        Activity d = launch(started);
        View root = d.getWindow().getDecorView();
        waitUntil(() -> CommunitySupport.shows(root, "林小夏"));
        assertTrue(CommunitySupport.shows(root, SUNSET));
        assertTrue(CommunitySupport.shows(root, "#旅行日记"));
        tap(d.findViewById(R.id.tv_comment));
        sendComment("真好看");
        // The detail's count reaches "1" only after the server accepts the comment, so this also
        // waits for the post to finish.
        waitUntil(() -> "1".equals(((TextView) d.findViewById(R.id.tv_commentnum)).getText().toString()));
        waitUntil(() -> CommunitySupport.shows(root, "真好看"));
        assertEquals(me, CommunitySupport.state().comments.get(0).accid);
    }

    // a video dynamic's detail: the like given in its player (the count text taps like the heart) comes
    // back to the detail, whose heart then takes it back
    @Test
    public void videoLikeComesBackToDetail() {
        String me = CommunitySupport.login("阿强", 1, a -> { });
        // query, unlike update, returns the lambda's value, here the new dynamic's id. Type 2 with
        // an .mp4 media entry makes it a video dynamic.
        int id = server.BackendServer.query(s -> {
            CommunityArea.Dynamic dyn = new CommunityArea.Dynamic();
            dyn.id = s.nextId();
            dyn.accid = "demo01";
            dyn.type = 2;
            dyn.descr = "周末去爬山";
            dyn.media.add("upload/demo01/hill.mp4");
            dyn.createdAt = s.now();
            s.state(CommunityArea.CommunityState.class).dynamics.add(dyn);
            return dyn.id;
        });
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CommunityDynamicDetailsActivity.class);
        i.putExtra("square_id", String.valueOf(id));
        Activity d = launch(i);
        View banner = d.findViewById(R.id.banner2);
        // The banner page gets a click listener only once its content loads, so the test polls the
        // depth-first search until it finds one.
        waitUntil(() -> clickable(banner) != null);
        tap(clickable(banner));
        // runForResult runs the started player with the lambda, and leaving the player delivers
        // its result back to the detail.
        CommunitySupport.runForResult(d, player -> {
            TextView count = player.findViewById(R.id.tv_like);
            tap(player.findViewById(R.id.iv_like));
            waitUntil(() -> dynamic("周末去爬山").likes.contains(me));
            // The count text changes at once when tapped: it reads "0" before the server has
            // removed the like, and the next wait confirms the removal.
            tap(count);
            assertEquals("0", count.getText().toString());
            waitUntil(() -> dynamic("周末去爬山").likes.isEmpty());
            tap(count);
            assertEquals("1", count.getText().toString());
            waitUntil(() -> dynamic("周末去爬山").likes.contains(me));
            // Going back ends the player with the like set, which the detail then shows as "1"
            // without reloading.
            player.onBackPressed();
        });
        TextView likes = d.findViewById(R.id.tv_like);
        assertEquals("1", likes.getText().toString());
        // iv_tip1 is the detail's heart. Tapping it drops the count at once and then removes the
        // like on the server.
        tap(d.findViewById(R.id.iv_tip1));
        assertEquals("0", likes.getText().toString());
        waitUntil(() -> dynamic("周末去爬山").likes.isEmpty());
    }

    /** The first shown view with a click listener in v (the banner's page). */
    static View clickable(View v) {
        // isShown also needs every ancestor to be visible, so views on hidden banner pages are
        // skipped even when they have listeners.
        if (v.hasOnClickListeners() && v.isShown()) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            // Children are searched depth-first in child order. The first match ends the search,
            // and null means no shown, clickable view exists.
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View c = clickable(((android.view.ViewGroup) v).getChildAt(i));
                if (c != null) {
                    return c;
                }
            }
        }
        return null;
    }

    // delete my own dynamic from its detail's "more" menu
    @Test
    public void deleteMyDynamic() {
        String me = CommunitySupport.login("阿强", 1, a -> { });
        // The dynamic is authored by the logged-in account, so its detail offers delete in the
        // "more" menu.
        server.BackendServer.update(s -> {
            CommunityArea.Dynamic dyn = new CommunityArea.Dynamic();
            dyn.id = s.nextId();
            dyn.accid = me;
            dyn.descr = "我的第一条动态";
            dyn.createdAt = s.now();
            s.state(CommunityArea.CommunityState.class).dynamics.add(dyn);
        });
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CommunityDynamicDetailsActivity.class);
        i.putExtra("square_id", String.valueOf(dynamicId("我的第一条动态")));
        Activity d = launch(i);
        waitUntil(() -> CommunitySupport.shows(d.getWindow().getDecorView(), "我的第一条动态"));
        // The right-hand title icon opens the "more" menu as a dialog, which is then read through
        // ShadowDialog.
        tap(d.findViewById(R.id.iv_imag_right));
        CommunitySupport.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        waitUntil(d::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Deletion only sets a flag. The dynamic stays in the state, which is why dynamic() can
        // still find it.
        assertTrue(dynamic("我的第一条动态").deleted);
    }

    // block the author from the nearby feed's "more" menu; report opens the report screen
    @Test
    public void blockAndReportAuthor() {
        String me = CommunitySupport.login("阿强", 1, a -> { });
        MainActivity home = CommunitySupport.home("社区");
        View feed = community(home, 1);
        tap(CommunitySupport.row(feed, HOTPOT).findViewById(R.id.iv_more));
        // Report only starts ReportActivity. The extras carry the author's account, demo04, and
        // the dynamic id as a String.
        CommunitySupport.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "举报");
        Intent report = CommunitySupport.started(home);
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("demo04", report.getStringExtra("accid"));
        assertEquals(String.valueOf(dynamicId(HOTPOT)), report.getStringExtra("extend_id"));

        tap(CommunitySupport.row(feed, HOTPOT).findViewById(R.id.iv_more));
        // The menu is opened again because choosing report has closed it.
        CommunitySupport.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拉黑");
        // After the block, the blocked author's rows disappear from the open feed without a manual
        // refresh.
        waitUntil(() -> !CommunitySupport.shows(feed, HOTPOT));
        assertEquals("拉黑成功", ShadowToast.getTextOfLatestToast());
        assertTrue(CommunitySupport.state().blocked(me, "demo04"));
    }
}
