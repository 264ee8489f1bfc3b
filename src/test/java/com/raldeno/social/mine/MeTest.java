/*
 * Covers my tab, profile editing, the input screen, another user's page with report, block and
 * chat unlock, and the who-visited-me list. Each one drives the screens and then checks server
 * state through BackendServer. Two helpers seed state without any screen: visit records a visit
 * with count 2 under the target, and dynamic adds a post by an account and returns it so its likes
 * and deleted flag can be checked later. Unlock tests credit 100 coins first and expect 80
 * afterwards.
 */
package com.raldeno.social.mine;

import static com.raldeno.social.TestSupport.tap;
import static com.raldeno.social.TestSupport.waitUntil;
import static com.raldeno.social.mine.MineSupport.open;
import static com.raldeno.social.mine.MineSupport.root;
import static com.raldeno.social.mine.MineSupport.tapText;
import static com.raldeno.social.mine.MineSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.TestSupport;
import com.raldeno.social.chat.ui.ChatActivity;
import com.raldeno.social.ui.act.raldeno.main.MainActivity;
import com.raldeno.social.ui.act.raldeno.mine.likemepeople.LikeMePeopleListActivity;
import com.raldeno.social.ui.act.raldeno.mine.otherspersonalinformation.OthersPersonalInformationActivity;
import com.raldeno.social.ui.act.raldeno.mine.personalinformation.InputContentActivity;
import com.raldeno.social.ui.act.raldeno.mine.personalinformation.PersonalInformationActivity;
import com.raldeno.social.ui.fragment.raldeno.main.MeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Account;
import server.BackendServer;
import server.CommunityArea;
import server.DiscoveryArea;
import server.MineArea;

/** My page, editing my profile, another user's page, who visited me. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MeTest {

    /**
     * Runs before each test, so every test starts from MineSupport's shared state.
     */
    @Before
    public void setUp() {
        MineSupport.setUp();
    }

    /**
     * Visits are kept per target and then per visitor, in insertion order. A second visit by the
     * same visitor replaces the first, and the seeded count of 2 is what the list later shows as
     * 2次.
     */
    static void visit(String visitor, String target) {
        BackendServer.update(s -> {
            MineArea.Visit v = new MineArea.Visit();
            v.visitor = visitor;
            v.target = target;
            v.count = 2;
            v.last = s.nowMillis();
            s.state(MineArea.MineState.class).visits.computeIfAbsent(target, k -> new java.util.LinkedHashMap<>()).put(visitor, v);
        });
    }

    /**
     * Ids come from the server's own counter, and both time fields are taken from the server
     * clock, so the post sorts like one made through the app.
     */
    static CommunityArea.Dynamic dynamic(String accid, String descr) {
        return BackendServer.query(s -> {
            CommunityArea.Dynamic d = new CommunityArea.Dynamic();
            d.id = s.nextId();
            d.accid = accid;
            d.descr = descr;
            d.createdMillis = s.nowMillis();
            d.createdAt = s.now();
            s.state(CommunityArea.CommunityState.class).dynamics.add(d);
            return d;
        });
    }

    // the me tab: header with my name, id and visitor count, my dynamics; a like reaches the server
    @Test
    public void meTabShowsHeaderAndMyDynamics() {
        String me = MineSupport.login(1);
        // One visitor whose visit count is 2 should make the header show 1, since tv_visitor
        // counts visitors rather than visits.
        visit(MineSupport.other("13700137001", "小红", 2), me);
        CommunityArea.Dynamic d = dynamic(me, "今天天气不错");
        MainActivity a = open(MainActivity.class);
        // the tab loads my dynamics when the app opens and again when it shows: each answer is
        // waited for (the next page is then 2), so neither is drawn over the like
        Fragment tab = a.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MeFragment).findFirst().get();
        waitUntil(() -> Integer.valueOf(2).equals(TestSupport.field(tab, "page")));
        tapText(root(a), "我的");
        text(a, "阿强");
        // The ID label uses a full-width colon, which is part of the compared text.
        text(a, "ID：" + MineSupport.me().idCode);
        waitUntil(() -> "1".equals(((TextView) a.findViewById(R.id.tv_visitor)).getText().toString()));
        waitUntil(() -> Integer.valueOf(2).equals(TestSupport.field(tab, "page")));
        View row = text(a, "今天天气不错");
        // Walks up from the text to the ll_item row, so the like and more buttons are looked up
        // inside this post's row only.
        while (row.getId() != R.id.ll_item) {
            row = (View) row.getParent();
        }
        tap(row.findViewById(R.id.iv_like));
        // The first wait is for the like to reach the server. The second one below is for the
        // screen to show the new count of 1.
        waitUntil(() -> BackendServer.query(s -> d.likes.contains(me)));
        // The loop above reassigns row, so row is not effectively final. It is copied into liked
        // so the lambda can read it.
        View liked = row;
        waitUntil(() -> "1".equals(((TextView) liked.findViewById(R.id.tv_like)).getText().toString()));
        tap(row.findViewById(R.id.iv_more));
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(d.deleted);
        // the deleted post's row goes from my list
        waitUntil(() -> TestSupport.withText(root(a), "今天天气不错") == null);
        // The deleted post was my only dynamic, so the list's adapter must be empty.
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.recyclerview_dynamic)).getAdapter().getItemCount());
    }

    // edit my profile: nickname through the input screen, education, a photo (Qiniu), save
    @Test
    public void editProfileSavesFieldsAndPhoto() throws Exception {
        MineSupport.login(2);
        PersonalInformationActivity a = open(PersonalInformationActivity.class);
        text(a, "小美");
        tap(a.findViewById(R.id.rl_nickname));
        // The nickname is typed into et_phone, which is the input screen's text field whatever the
        // title.
        MineSupport.runForResult(a, in -> {
            assertEquals("昵称", ((TextView) in.findViewById(R.id.tv_title)).getText().toString());
            MineSupport.type(in, R.id.et_phone, "小美美");
            tap(in.findViewById(R.id.btnSure));
        });
        // The nickname returned by the input screen is shown on the form before anything is saved.
        assertEquals("小美美", ((TextView) a.findViewById(R.id.tv_nickname)).getText().toString());
        tap(a.findViewById(R.id.rl_educationalbackground));
        // The education dialog is confirmed with its preselected value, and the account later
        // stores it as 专科.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        MineSupport.picture(a, "me.jpg");
        RecyclerView grid = a.findViewById(R.id.recyclerview);
        // The last tile of the grid is the add tile. After the pick, the grid's adapter counts 2
        // items.
        tap(grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.iv_grid_image));
        MineSupport.runForResult(a, picker -> { });
        waitUntil(() -> grid.getAdapter().getItemCount() == 2);
        tap(a.findViewById(R.id.tv_right));
        waitUntil(() -> "保存信息成功".equals(ShadowToast.getTextOfLatestToast()));
        Account acc = MineSupport.me();
        assertEquals("小美美", acc.nickname);
        assertEquals("专科", acc.profile.get("education"));
        MineArea.Photo p = BackendServer.query(s -> s.state(MineArea.MineState.class).album(acc.accid).get(0));
        // My first album photo becomes my avatar, and its file must exist on the server under
        // "qiniu/" plus its ref.
        assertEquals(p.ref, acc.avatar);
        assertNotNull(BackendServer.query(s -> s.file("qiniu/" + p.ref)));
        assertTrue(a.isFinishing());
    }

    // my saved income and profession show in their own rows, and saving keeps the profession
    @Test
    public void editProfileShowsIncomeAndProfessionInTheirRows() {
        MineSupport.login(2);
        BackendServer.update(s -> {
            // Income and profession are written to the account before the screen opens, so they
            // arrive with the profile it loads.
            s.accountByPhone(MineSupport.PHONE).profile.put("income", "10w以内");
            s.accountByPhone(MineSupport.PHONE).profile.put("profession", "厨师");
        });
        PersonalInformationActivity a = open(PersonalInformationActivity.class);
        text(a, "10w以内");
        // An empty body type row shows the income did not land in the wrong row.
        assertEquals("", ((TextView) a.findViewById(R.id.tv_bodytype)).getText().toString());
        assertEquals("厨师", ((TextView) a.findViewById(R.id.tv_profession)).getText().toString());
        tap(a.findViewById(R.id.tv_right));
        waitUntil(() -> "保存信息成功".equals(ShadowToast.getTextOfLatestToast()));
        // Saving without touching the profession must send it back unchanged.
        assertEquals("厨师", MineSupport.me().profile.get("profession"));
    }

    // the input screen refuses an empty text
    @Test
    public void inputContentRefusesBlank() {
        MineSupport.login(2);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), InputContentActivity.class).putExtra("title", "签名").putExtra("content", "");
        Activity in = TestSupport.launch(i);
        // Three spaces count as blank, so the screen refuses them with a toast and stays open.
        MineSupport.type(in, R.id.et_phone, "   ");
        tap(in.findViewById(R.id.btnSure));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(in.isFinishing());
    }

    // another user's page: name, info rows and photos; the visit is recorded; report and block from the menu
    @Test
    public void othersPageShowsProfileRecordsVisitAndBlocks() {
        String me = MineSupport.login(1);
        String her = MineSupport.other("13700137002", "小兰", 2);
        // The height is seeded so one of the info rows has a value to show.
        BackendServer.update(s -> s.account(her).profile.put("height", "165cm"));
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OthersPersonalInformationActivity.class).putExtra("accid", her);
        Activity a = TestSupport.launch(i);
        text(a, "小兰");
        text(a, "165cm");
        // Opening the page records a single visit by me with count 1.
        assertEquals(1, (int) BackendServer.query(s -> s.state(MineArea.MineState.class).visitorsOf(her).get(0).count));
        tap(a.findViewById(R.id.iv_more));
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "举报");
        Activity r = TestSupport.launch(TestSupport.nextStarted(a));
        // text returns the view showing the reason, and the tap is made inside it.
        tapText(text(r, "恶意骚扰"), "恶意骚扰");
        tap(r.findViewById(R.id.btnSure));
        waitUntil(r::isFinishing);
        DiscoveryArea.Report rep = BackendServer.query(s -> s.state(DiscoveryArea.DiscoveryState.class).reports.get(0));
        assertEquals(her, rep.targetAccid);
        // The reason 恶意骚扰 is stored as case type "1".
        assertEquals("1", rep.caseType);
        tap(a.findViewById(R.id.iv_more));
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拉黑");
        waitUntil(() -> "拉黑成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(BackendServer.query(s -> s.state(CommunityArea.CommunityState.class).blocked(me, her)));
    }

    // unlock the chat from another user's page with coins, then the chat opens
    @Test
    public void othersPageUnlocksChatWithCoins() {
        String me = MineSupport.login(1);
        String her = MineSupport.other("13700137006", "小青", 2);
        BackendServer.creditCoins(me, 100);
        Activity a = TestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), OthersPersonalInformationActivity.class).putExtra("accid", her));
        text(a, "小青");
        tap(a.findViewById(R.id.ll_chattwo));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // tv_amount is the dialog's paid button. Tapping it spends coins, opens the chat, and
        // makes the two accounts friends.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_amount));
        Intent chat = TestSupport.nextStarted(a);
        assertEquals(her, chat.getStringExtra("userId"));
        // 100 coins credited minus an unlock price of 20 leaves 80.
        assertEquals(80, MineSupport.me().coins);
        assertTrue(BackendServer.query(s -> s.isFriend(me, her)));
    }

    // a user who blocked me: her page does not open for me
    @Test
    public void blockedUserPageRefused() {
        String me = MineSupport.login(1);
        String her = MineSupport.other("13700137007", "小紫", 2);
        // Blocks are keyed by the blocker, so adding me under her id means she has blocked me.
        BackendServer.update(s -> s.state(CommunityArea.CommunityState.class).blocks
                .computeIfAbsent(her, k -> new java.util.LinkedHashSet<>()).add(me));
        TestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), OthersPersonalInformationActivity.class).putExtra("accid", her));
        waitUntil(() -> "对方已将你拉黑，无法查看其主页".equals(ShadowToast.getTextOfLatestToast()));
        // A refused page records no visit for her.
        assertTrue(BackendServer.query(s -> s.state(MineArea.MineState.class).visitorsOf(her).isEmpty()));
    }

    // who visited me: a woman sees her visitors and opens one's page
    @Test
    public void visitorsListOpensVisitorsPage() {
        String me = MineSupport.login(2);
        String him = MineSupport.other("13700137003", "大勇", 1);
        visit(him, me);
        LikeMePeopleListActivity a = open(LikeMePeopleListActivity.class);
        // The title counts visitors, so one seeded visitor gives (1).
        waitUntil(() -> "谁看了我(1)".equals(((TextView) a.findViewById(R.id.tv_title)).getText().toString()));
        // The line is built from his age at the server's clock, 男 for the third argument 1, and 2次
        // from the seeded count of 2.
        String line = BackendServer.query(s -> s.account(him).age(s.nowMillis())) + "岁/男/2次";
        tapText(text(a, line).getRootView(), line);
        Intent next = TestSupport.nextStarted(a);
        assertEquals(OthersPersonalInformationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(him, next.getStringExtra("accid"));
    }

    // chat from a visitor's row: the unlock dialog's paid button unlocks the chat and opens it with him
    @Test
    public void visitorRowUnlocksChatAndOpensIt() {
        String me = MineSupport.login(2);
        String him = MineSupport.other("13700137008", "大伟", 1);
        BackendServer.update(s -> s.account(me).faced = true);
        BackendServer.creditCoins(me, 100);
        visit(him, me);
        LikeMePeopleListActivity a = open(LikeMePeopleListActivity.class);
        RecyclerView list = a.findViewById(R.id.recyclerview_list);
        waitUntil(() -> list.getChildCount() == 1);
        tap(list.getChildAt(0).findViewById(R.id.iv_chat));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView pay = ShadowDialog.getLatestDialog().findViewById(R.id.tv_amount);
        // The unlock price in the label is the same 20 that the coin balance loses below.
        assertEquals("解锁聊天（20蜜糖）", pay.getText().toString());
        tap(pay);
        Intent chat = TestSupport.nextStarted(a);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(him, chat.getStringExtra("userId"));
        assertEquals("大伟", chat.getStringExtra("userName"));
        // Unlocking stores a "chat" unlock from me to him, besides the coin charge.
        assertTrue(BackendServer.query(s -> s.state(DiscoveryArea.DiscoveryState.class).unlocked("chat", me, him)));
        assertEquals(80, MineSupport.me().coins);
    }

    // VIP gate as coded: a man without gold sees the unlock button and masked visitors
    @Test
    public void visitorsAreMaskedForManWithoutGold() {
        String me = MineSupport.login(1);
        visit(MineSupport.other("13700137004", "小雪", 2), me);
        LikeMePeopleListActivity a = open(LikeMePeopleListActivity.class);
        waitUntil(() -> ((RecyclerView) a.findViewById(R.id.recyclerview_list)).getChildCount() == 1);
        // tv_look is the unlock button offered to a man without gold.
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_look).getVisibility());
        tap(((RecyclerView) a.findViewById(R.id.recyclerview_list)).getChildAt(0).findViewById(R.id.ll_item));
        // Tapping a masked row starts no screen.
        assertEquals(null, TestSupport.startedNow(a));
    }
}
