/*
 * Drives the home screen of MainActivity under Robolectric against an in-process BackendServer. It
 * checks which cards and lists appear and which API requests the app sends. Each test seeds or
 * edits server state through BackendServer.update, opens the home through DiscoverySupport, then
 * taps, swipes or drags views. Network work lands asynchronously, so tests poll with waitUntil
 * rather than asserting straight away. names() reads the nicknames shown in any container and
 * serves as the visible content of card stacks and lists. DiscoverySupport.called matches a sent
 * request by its path and a query fragment.
 */
package com.raldeno.social.discovery;

import static com.raldeno.social.TestSupport.launch;
import static com.raldeno.social.TestSupport.tap;
import static com.raldeno.social.TestSupport.waitUntil;
import static com.raldeno.social.TestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.TestSupport;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raldeno.social.ui.act.raldeno.main.MainActivity;
import com.raldeno.social.ui.act.signinmap.LocationActivity;
import com.raldeno.social.ui.fragment.raldeno.main.beckoning.NearbyFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import server.Account;
import server.BackendServer;
import server.DiscoveryArea;

/** The dating home, recommended cards, nearby, the sweetheart circle, the filter. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * JUnit runs this before each test, so every test below can rely on DiscoverySupport.setUp
     * having prepared its fixtures.
     */
    @Before
    public void setUp() {
        DiscoverySupport.setUp();
    }

    /**
     * Nicknames come out in depth-first child order, so index 0 is the first nickname in the
     * layout. While nothing has loaded the list is empty, which is why tests poll on its size
     * instead of reading it once.
     */
    static List<String> names(View container) {
        List<String> out = new ArrayList<>();
        collect(container, out);
        return out;
    }

    /**
     * The walk stops at a nickname view and does not search its children. Any view with the
     * nickname id must be a TextView, or the cast throws ClassCastException. Views that are
     * neither the nickname nor a ViewGroup add nothing.
     */
    private static void collect(View v, List<String> out) {
        if (v.getId() == R.id.tv_nickname) {
            out.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    // the main screen: five tabs; recommended women as a card stack; a swipe shows the next card
    @Test
    public void homeShowsRecommendedCardsThatSwipe() {
        MainActivity a = DiscoverySupport.home("阿强", 1);
        // Each tab label must be found somewhere under the decor view; the label doubles as the
        // assertion message, so a failure names the missing tab.
        for (String tab : new String[]{"心动", "社区", "活动", "消息", "我的"}) {
            assertNotNull(tab, withText(a.getWindow().getDecorView(), tab));
        }
        // Stack 0 belongs to the pager's first page (recommend); the circle tests use stack 1
        // after the pager's current item becomes 1.
        View stack = DiscoverySupport.stack(a, 0);
        assertEquals("林小夏", DiscoverySupport.topName(stack));
        // names() searches the whole stack subtree, including cards below the top one, so this
        // proves the account is absent from the loaded cards, not just hidden.
        assertFalse(names(stack).contains("周子航"));
        // the device's place (the location stand-in's Ganzhou) became the user's place on the server
        assertEquals(25.8311, BackendServer.query(s -> s.accountByPhone(DiscoverySupport.PHONE).lat), 1e-6);
        DiscoverySupport.swipe(stack);
        assertEquals("苏念", DiscoverySupport.topName(stack));
        // fewer than five cards left: the next page is asked for
        waitUntil(() -> DiscoverySupport.called("api/Index/recommend/v1", "page=2"));
    }

    // nearby users (NearbyFragment has no host in the app; shown here in the main screen)
    @Test
    public void nearbyListsUsersByDistance() {
        // The added account sits at 25.8312, 0.0001 degrees of latitude from the 25.8311 the user
        // is stored at, so it must sort ahead of every seeded account by distance.
        Account near = BackendServer.addAccount("13900000001", null, "近邻", 2);
        BackendServer.update(s -> {
            s.account(near.accid).lat = 25.8312;
            s.account(near.accid).lng = 114.9336;
        });
        MainActivity a = DiscoverySupport.home("阿强", 1);
        NearbyFragment nearby = new NearbyFragment();
        // commitNow attaches the fragment synchronously; with a plain commit, getView() on the
        // next line could still be null.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, nearby).commitNow();
        // a pull down loads it, around the user's stored place
        ((SmartRefreshLayout) nearby.getView().findViewById(R.id.refreshLayout_message_list)).autoRefresh();
        RecyclerView list = nearby.getView().findViewById(R.id.recyclerview_bottompeople_list);
        // The test waits for at least three entries so that both the new neighbour and the next
        // seeded account are present before their order is checked.
        waitUntil(() -> names(list).size() >= 3);
        assertEquals("近邻", names(list).get(0));
        assertEquals("林小夏", names(list).get(1));
        // The nearby request must carry the signed-in user's account id, which is how the server
        // finds the stored place to search around.
        assertTrue(DiscoverySupport.called("api/Index/nearby/v1", "accid=" + DiscoverySupport.me()));
    }

    // the sweetheart circle tab: circle members only
    @Test
    public void sweetheartCircleShowsMembersOnly() {
        MainActivity a = DiscoverySupport.home("阿强", 1);
        // Tapping the circle label must switch the pager to index 1, which is why stack 1 is read
        // next.
        DiscoverySupport.tapText(a.getWindow().getDecorView(), "甜心圈");
        assertEquals(1, ((ViewPager) a.findViewById(R.id.view_pager)).getCurrentItem());
        View stack = DiscoverySupport.stack(a, 1);
        // The test waits for exactly two nicknames; a third would mean a non-member leaked into
        // the circle list.
        waitUntil(() -> names(stack).size() == 2);
        assertTrue(names(stack).contains("林小夏") && names(stack).contains("苏念"));
        assertFalse(names(stack).contains("陈雨桐"));
        assertTrue(DiscoverySupport.called("api/Index/honeyList/v1", "accid=" + DiscoverySupport.me()));
    }

    // the filter: online within a day, a city picked on the location screen (roaming: gold members)
    @Test
    public void filterByOnlineTimeAndCity() {
        // The lambda edits the user's account before the home opens: gold membership is set to run
        // one day (86,400,000 ms) past now.
        MainActivity a = DiscoverySupport.home("阿强", 1, me -> me.goldVipUntil = java.time.Instant.now().toEpochMilli() + 86400000L);
        // One seeded account is marked last seen two days before the server clock, so an
        // online-within-a-day filter must drop it.
        BackendServer.update(s -> s.state(DiscoveryArea.DiscoveryState.class).lastSeen.put("demo02", s.nowMillis() - 2 * 86400000L));
        // the membership answer shows nothing on the home; roaming needs it there
        waitUntil(() -> Boolean.TRUE.equals(TestSupport.field(DiscoverySupport.page(a, 0), "isGold")));
        tap(a.findViewById(R.id.rl_screen));
        // The filter opens as a dialog, taken as the latest one shown; its options are tapped, and
        // the city field starts another screen instead of changing in place.
        Dialog picker = ShadowDialog.getLatestDialog();
        tap(picker.findViewById(R.id.tv_one));
        tap(picker.findViewById(R.id.tv_city));
        // Robolectric records the started intent but does not run it; the test checks it names the
        // location screen with from=index, then launches it itself.
        Intent started = DiscoverySupport.started(a);
        assertEquals(LocationActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("index", started.getStringExtra("from"));
        Activity location = launch(started);
        RecyclerView places = location.findViewById(R.id.list_location);
        // The place list is filled asynchronously, so confirming before it has rows would have no
        // place to return.
        waitUntil(() -> places.getAdapter() != null && places.getAdapter().getItemCount() > 0);
        tap(location.findViewById(R.id.tv_right));
        assertTrue(location.isFinishing());
        // The confirmed place must arrive back in the still-open filter dialog's city field after
        // the location screen finishes.
        assertEquals("江西省赣州市", ((TextView) picker.findViewById(R.id.tv_city)).getText().toString());
        tap(picker.findViewById(R.id.tv_sure));
        // Confirming sends the filter with both lists: the online option goes to recommend as
        // isonline=1 and the city to the circle list as roaming_city.
        waitUntil(() -> DiscoverySupport.called("api/Index/recommend/v1", "isonline=1"));
        waitUntil(() -> DiscoverySupport.called("api/Index/honeyList/v1", "roaming_city=江西省赣州市"));
        View stack = DiscoverySupport.stack(a, 0);
        // The wait lasts until the filtered page replaces the old cards, so the card the filter
        // drops has gone before the top card is checked.
        waitUntil(() -> !names(stack).contains("苏念"));
        assertEquals("林小夏", DiscoverySupport.topName(stack));
    }

    // the filter holds for the next pages too, asked for on a swipe (circle, then recommend)
    @Test
    public void filterHoldsForNextPages() {
        MainActivity a = DiscoverySupport.home("阿强", 1);
        DiscoverySupport.tapText(a.getWindow().getDecorView(), "甜心圈");
        View stack = DiscoverySupport.stack(a, 1);
        waitUntil(() -> names(stack).size() == 2);
        // The filter is confirmed untouched here, so no roaming city is chosen and both requests
        // must carry is_roaming=0.
        tap(a.findViewById(R.id.rl_screen));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        // Besides the two filtered requests, the wait needs each page's private page counter to
        // read 2 and a top card on the circle stack, so the swipe below runs only after the
        // filtered loads have settled.
        waitUntil(() -> DiscoverySupport.called("api/Index/honeyList/v1", "is_roaming=0") && DiscoverySupport.called("api/Index/recommend/v1", "is_roaming=0")
                && Integer.valueOf(2).equals(TestSupport.field(DiscoverySupport.page(a, 1), "page")) && DiscoverySupport.topCard(stack) != null
                && Integer.valueOf(2).equals(TestSupport.field(DiscoverySupport.page(a, 0), "page")));
        DiscoverySupport.swipe(stack);
        waitUntil(() -> DiscoverySupport.called("api/Index/honeyList/v1", "page=2"));
        // The server log is matched on the lower-case path between spaces, and one line must carry
        // both page=2 and is_roaming=0; that proves the filter went with the later page, not only
        // with some earlier request.
        assertTrue(BackendServer.log().stream().anyMatch(l -> l.contains(" /api/index/honeylist/v1 ") && l.contains("page=2")
                && l.contains("is_roaming=0")));
        DiscoverySupport.tapText(a.getWindow().getDecorView(), "推荐");
        // The recommend stack is fetched again after the tab switch, and the test waits for a top
        // card so the swipe has something to remove.
        View recommend = DiscoverySupport.stack(a, 0);
        waitUntil(() -> DiscoverySupport.topCard(recommend) != null);
        DiscoverySupport.swipe(recommend);
        waitUntil(() -> DiscoverySupport.called("api/Index/recommend/v1", "page=2"));
        assertTrue(BackendServer.log().stream().anyMatch(l -> l.contains(" /api/index/recommend/v1 ") && l.contains("page=2")
                && l.contains("is_roaming=0")));
    }

    // back on the circle tab after another tab, the next page is appended to the cards already loaded
    @Test
    public void circleNextPageAfterTabChangeAppends() {
        // Fourteen extra accounts are flagged as circle members in their profiles, which makes the
        // circle list longer than one page.
        for (int i = 0; i < 14; i++) {
            Account w = BackendServer.addAccount("1390000" + (1000 + i), null, "会员" + i, 2);
            BackendServer.update(s -> s.account(w.accid).profile.put("honey", true));
        }
        MainActivity a = DiscoverySupport.home("阿强", 1);
        DiscoverySupport.tapText(a.getWindow().getDecorView(), "甜心圈");
        View stack = DiscoverySupport.stack(a, 1);
        // The card list object is read once; the size checks below see growth only if the page
        // appends to this same list instead of replacing it.
        List<?> cards = (List<?>) TestSupport.field(DiscoverySupport.page(a, 1), "listDatasBottomPeople");
        // The first load must hold 15 cards; the load-more below must bring it to 16.
        waitUntil(() -> cards.size() == 15 && DiscoverySupport.topCard(stack) != null);
        DiscoverySupport.swipe(stack);
        // The top name is captured after one swipe; after the tab round trip and load-more it must
        // be unchanged, so appending must not reset or refill the stack.
        String top = DiscoverySupport.topName(stack);
        DiscoverySupport.tapText(a.getWindow().getDecorView(), "推荐");
        DiscoverySupport.tapText(a.getWindow().getDecorView(), "甜心圈");
        // the user drags the page up past its footer: load more
        View layout = DiscoverySupport.page(a, 1).getView().findViewById(R.id.refreshLayout_message_list);
        // The walk climbs from the stack to the refresh layout and scrolls every NestedScrollView
        // on the way to its end; NestedScrollView clamps the 100000 px to its real range. The
        // layout must be an ancestor of the stack, or the loop runs off the view tree.
        for (View v = stack; v != layout; v = (View) v.getParent()) {
            if (v instanceof NestedScrollView) {
                v.scrollTo(0, 100000);
            }
        }
        // One drag is synthesised: down at mid-height, then moves to 100 and 600 px above it, then
        // up. The decreasing y is a pull upward past the footer. All events share the timestamp t.
        long t = SystemClock.uptimeMillis();
        float y = layout.getHeight() / 2f;
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_MOVE, 600}, {MotionEvent.ACTION_UP, 600}}) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], layout.getWidth() / 2f, y - e[1], 0));
        }
        // The wait ends on either outcome, so a reset stack stops it early and fails on the
        // assertions below instead of timing out.
        waitUntil(() -> cards.size() == 16 || !top.equals(DiscoverySupport.topName(stack)));
        assertEquals(16, cards.size());
        assertEquals(top, DiscoverySupport.topName(stack));
    }
}
