/*
 * Drives the newsroom message centre end to end against a local backend started before each test.
 * Messages are seeded on the server through NewsShellSupport, then the module screen, per-type
 * lists, detail screens and push receiver are run under Robolectric, and results are read back
 * from both the views and the server state. Screens are opened either by taking the intent the
 * previous screen started and launching it, or by building the activity directly after logging in.
 * The Answers view lets the list presenter's requests run without any screen, collecting each
 * reply under the request code it was given.
 */
package com.raldeno.social.newsshell;

import static com.raldeno.social.TestSupport.tap;
import static com.raldeno.social.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alibaba.sdk.android.push.PushIntents;
import com.raldeno.social.R;
import com.raldeno.social.TestSupport;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.bean.message.MessageListBean;
import com.raldeno.social.bean.message.MessageNewBean;
import com.raldeno.social.bean.message.NewMessageBean;
import com.raldeno.social.push.MyMessageReceiver;
import com.raldeno.social.ui.act.main.MainNewActivity;
import com.raldeno.social.ui.act.message.CluesMessageDeatilActivity;
import com.raldeno.social.ui.act.message.ManuscriptMessageDeatilActivity;
import com.raldeno.social.ui.act.message.MessageDeatilActivity;
import com.raldeno.social.ui.act.message.MessageListActivity;
import com.raldeno.social.ui.act.message.SelectMessageModuleActivity;
import com.raldeno.social.ui.act.message.TaskMessageDeatilActivity;
import com.raldeno.social.ui.act.sentenceaggregation.index.latestlist.LatestListPresenter;
import com.raldeno.social.ui.act.sentenceaggregation.index.latestlist.LatestListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.BackendServer;
import server.CluesTasksState;
import server.ManuscriptState;
import server.NewsShellState;

/** Message centre; modules and per-module list; message details; push. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Before
    public void setUp() {
        // Each test seeds its own messages, so the backend has to be running before any helper
        // touches it.
        TestSupport.startServer();
    }

    // the work grid's message entry shows one module per kind with its unread count; a module opens its list
    @Test
    public void modulesOverviewOpensModuleList() {
        // Two task-type messages and one of type "1" go to the same user; the module screen later
        // shows a count of "2" for the two task messages.
        NewsShellSupport.message("reporter", "admin", "2", 1, "新任务：采访市民", "请于周五前完成", "t1");
        NewsShellSupport.message("reporter", "admin", "2", 3, "任务变更", "地点改为广场", "t1");
        NewsShellSupport.message("reporter", "editor", "1", 1, "选题已选用", "城市夜景", "p1");
        MainNewActivity main = NewsShellSupport.main("reporter");
        NewsShellSupport.tab(main, 1);
        waitUntil(() -> TestSupport.withText(main.getWindow().getDecorView(), "工作群消息") != null);
        // The tap goes to the label's parent because the entry's click handler sits on the row,
        // not on the text itself.
        tap((android.view.View) NewsShellSupport.shown(main, "工作群消息").getParent());
        Activity modules = TestSupport.launch(shadowOf(main).getNextStartedActivity());
        assertTrue(modules instanceof SelectMessageModuleActivity);
        waitUntil(() -> TestSupport.withText(modules.getWindow().getDecorView(), "任务消息") != null);
        assertNotNull(TestSupport.withText(modules.getWindow().getDecorView(), "选题已选用"));
        assertNotNull(TestSupport.withText(modules.getWindow().getDecorView(), "2"));
        RecyclerView rows = modules.findViewById(R.id.recyclerview_message_list);
        // Taps every row containing "任务消息"; the module rows are laid out by the RecyclerView, so
        // their order is not assumed.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (TestSupport.withText(rows.getChildAt(i), "任务消息") != null) {
                tap(rows.getChildAt(i));
            }
        }
        // The module screen starts the list for a result, so the intent is taken from the
        // for-result queue, and its "type" extra picks the list's kind.
        Intent list = shadowOf(modules).getNextStartedActivityForResult().intent;
        assertEquals("2", list.getStringExtra("type"));
        Activity l = TestSupport.launch(list);
        waitUntil(() -> TestSupport.withText(l.getWindow().getDecorView(), "任务变更") != null);
        // Only the two type "2" messages are listed; the type "1" message stays out.
        assertEquals(2, ((RecyclerView) l.findViewById(R.id.recyclerview_message_list)).getAdapter().getItemCount());
    }

    // the task, manuscript and tip-off cards each open the list of their own type
    @Test
    public void cardsListTheirOwnType() {
        NewsShellSupport.message("reporter", "admin", "2", 1, "新任务：采访市民", "请于周五前完成", "t1");
        NewsShellSupport.message("reporter", "editor", "3", 6, "稿件被退回", "标题需修改", "c1");
        NewsShellSupport.message("reporter", "editor", "6", 1, "线索已采用", "江边发现珍稀候鸟", "k1");
        NewsShellSupport.message("reporter", "editor", "1", 1, "选题已选用", "城市夜景", "p1");
        TestSupport.loginNewsroom("reporter", "123456");
        Activity modules = Robolectric.buildActivity(SelectMessageModuleActivity.class).setup().get();
        waitUntil(() -> TestSupport.withText(modules.getWindow().getDecorView(), "任务消息") != null);
        // The three card ids line up by index with the expected titles: the task card shows the
        // type "2" message, the manuscript card type "3", the tip-off card type "6".
        int[] cards = {R.id.ll_rw, R.id.ll_gj, R.id.ll_bt};
        String[] titles = {"新任务：采访市民", "稿件被退回", "线索已采用"};
        for (int i = 0; i < cards.length; i++) {
            tap(modules.findViewById(cards[i]));
            // Each card tap queues one for-result intent, which is taken right away so the next
            // card's intent does not mix with it.
            Activity l = TestSupport.launch(shadowOf(modules).getNextStartedActivityForResult().intent);
            // Copied into a local because the wait lambda needs an effectively final value, which
            // the loop index is not.
            String title = titles[i];
            waitUntil(() -> TestSupport.withText(l.getWindow().getDecorView(), title) != null);
            // The type "1" message was also seeded, so a count of one shows the filter drops it
            // and every other type.
            assertEquals(1, ((RecyclerView) l.findViewById(R.id.recyclerview_message_list)).getAdapter().getItemCount());
        }
    }

    // in a module's list a message is marked read and another deleted
    @Test
    public void moduleListMarksReadAndDeletes() {
        // message() returns the server id, which is later used to look the message up in the
        // server state.
        int keep = NewsShellSupport.message("reporter", "admin", "2", 1, "新任务：采访市民", "请于周五前完成", "t1");
        int gone = NewsShellSupport.message("reporter", "admin", "2", 3, "任务变更", "地点改为广场", "t1");
        TestSupport.loginNewsroom("reporter", "123456");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MessageListActivity.class).putExtra("type", "2");
        Activity l = Robolectric.buildActivity(MessageListActivity.class, i).setup().get();
        waitUntil(() -> TestSupport.withText(l.getWindow().getDecorView(), "任务变更") != null);
        RecyclerView list = l.findViewById(R.id.recyclerview_message_list);
        // The newer message lists first: row 0 holds "任务变更" (gone) and row 1 holds "新任务：采访市民"
        // (keep), so the read tap goes to row 1 and the delete tap to row 0.
        tap(list.getChildAt(1).findViewById(R.id.tv_read));
        // The server flag is awaited before the label because the label only changes once the
        // request comes back.
        waitUntil(() -> BackendServer.query(s -> s.state(NewsShellState.class).message(NewsShellSupport.me(), "" + keep).read));
        waitUntil(() -> TestSupport.withText(list, "已读") != null);
        tap(list.getChildAt(0).findViewById(R.id.tv_delete));
        // A deleted message is missing from the server state, so the lookup returns null.
        waitUntil(() -> BackendServer.query(s -> s.state(NewsShellState.class).message(NewsShellSupport.me(), "" + gone) == null));
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertNotNull(TestSupport.withText(list, "新任务：采访市民"));
    }

    // the message centre's requests: filter by type and read state, search, unread count
    @Test
    public void messageCentreFiltersSearchesAndCounts() {
        NewsShellSupport.message("reporter", "admin", "2", 1, "新任务：采访市民", "请于周五前完成", "t1");
        int read = NewsShellSupport.message("reporter", "admin", "3", 6, "稿件被退回", "标题需修改", "c1");
        NewsShellSupport.message("reporter", "editor", "1", 1, "选题已选用", "城市夜景", "p1");
        // One of the three messages is marked read directly on the server, so two stay unread for
        // the count checks below.
        BackendServer.update(s -> s.state(NewsShellState.class).message(NewsShellSupport.userId("reporter"), "" + read).read = true);
        TestSupport.loginNewsroom("reporter", "123456");
        Answers v = new Answers();
        LatestListPresenter p = new LatestListPresenter(v);
        // The first argument of each request is its code, which is the key Answers stores the
        // reply under; 2 through 6 are all different, so no reply overwrites another.
        p.requestMessageList(2, 1, "0", "", "", "0");
        // Three messages were seeded and one marked read, and these arguments expect the two still
        // unread.
        assertEquals(2, ((List<?>) v.await(2)).size());
        p.requestMessageList(3, 1, "3", "", "", "-1");
        assertEquals("稿件被退回", ((MessageNewBean) ((List<?>) v.await(3)).get(0)).getMsgtitle());
        // The search text "夜景" matches only the "城市夜景" content, so the one result is the type "1"
        // message.
        p.requestMessageList(4, 1, "0", "", "夜景", "-1");
        assertEquals("选题已选用", ((MessageNewBean) ((List<?>) v.await(4)).get(0)).getMsgtitle());
        p.requestNewMessage(5);
        // The unread count matches the two messages left unread above.
        assertEquals(2, ((NewMessageBean) v.await(5)).getMsgcount());
        p.requestGetLatestMessage(6, "" + read);
        assertEquals("1", v.await(6));
    }

    // a clue message opens its detail with the clue loaded from the server
    @Test
    public void clueMessageDetailShowsClue() {
        // The clue is built inside the server query, given the next server id, and that id is
        // returned so the message can point at it.
        String clueId = BackendServer.query(s -> {
            CluesTasksState.Clue c = new CluesTasksState.Clue();
            c.id = String.valueOf(s.nextId());
            c.title = "江边发现珍稀候鸟";
            c.details = "市民拍到白鹤在江边觅食";
            c.creatorId = s.newsUserByAccount("reporter").id;
            c.createdAt = s.now();
            c.status = 1;
            s.state(CluesTasksState.class).clues.add(c);
            return c.id;
        });
        // The last argument links the message to the clue, and the detail screen loads the clue by
        // that id.
        NewsShellSupport.message("reporter", "admin", "6", 1, "线索已采用", "江边发现珍稀候鸟", clueId);
        TestSupport.loginNewsroom("reporter", "123456");
        Activity a = tapFirstRow("6", "线索已采用", CluesMessageDeatilActivity.class);
        // The clue's details text appears only once the detail screen has fetched the clue, so
        // seeing it shows the load went through.
        waitUntil(() -> TestSupport.withText(a.getWindow().getDecorView(), "市民拍到白鹤在江边觅食") != null);
        assertNotNull(TestSupport.withText(a.getWindow().getDecorView(), "线索已采用"));
    }

    // a task and a manuscript message tapped in their lists open their own details with the task / manuscript loaded
    @Test
    public void taskAndManuscriptMessagesOpenTheirDetails() {
        // Both records are made in one query, which returns their ids as a pair: index 0 is the
        // task and index 1 the manuscript.
        String[] ids = BackendServer.query(s -> {
            CluesTasksState.Task t = new CluesTasksState.Task();
            t.id = String.valueOf(s.nextId());
            t.title = "采访春运返程";
            t.details = "带上摄像机";
            t.assignorId = s.newsUserByAccount("admin").id;
            // Adding the reporter as an executor makes the task one the logged-in user is
            // assigned.
            t.executorIds.add(s.newsUserByAccount("reporter").id);
            t.startTime = t.createdAt = s.now();
            // The deadline is set 24 hours after now, in milliseconds, and formatted the way the
            // server formats times.
            t.deadline = server.Store.format(s.nowMillis() + 24L * 3600 * 1000);
            s.state(CluesTasksState.class).tasks.add(t);
            ManuscriptState.Manuscript m = new ManuscriptState.Manuscript();
            m.id = String.valueOf(s.nextId());
            m.contentType = 1;
            m.title = "春运返程见闻";
            m.creatorId = s.newsUserByAccount("reporter").id;
            m.createdAt = s.now();
            s.state(ManuscriptState.class).manuscripts.add(m);
            return new String[] {t.id, m.id};
        });
        // Each message carries the id of its record, so the detail screens load that task or
        // manuscript.
        NewsShellSupport.message("reporter", "admin", "2", 1, "新任务", "请于周五前完成", ids[0]);
        NewsShellSupport.message("reporter", "editor", "3", 3, "稿件已通过", "春运返程见闻", ids[1]);
        TestSupport.loginNewsroom("reporter", "123456");
        Activity task = tapFirstRow("2", "新任务", TaskMessageDeatilActivity.class);
        waitUntil(() -> TestSupport.withText(task.getWindow().getDecorView(), "带上摄像机") != null);
        Activity manuscript = tapFirstRow("3", "稿件已通过", ManuscriptMessageDeatilActivity.class);
        waitUntil(() -> TestSupport.withText(manuscript.getWindow().getDecorView(), "春运返程见闻") != null);
    }

    /** Opens the message list of a type as its module row or card does, taps the row and starts the screen it opened. */
    private static Activity tapFirstRow(String type, String title, Class<? extends Activity> detail) {
        // The list is built with only the "type" extra, as the module row and the card do it.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MessageListActivity.class).putExtra("type", type);
        Activity l = Robolectric.buildActivity(MessageListActivity.class, i).setup().get();
        waitUntil(() -> TestSupport.withText(l.getWindow().getDecorView(), title) != null);
        tap(((RecyclerView) l.findViewById(R.id.recyclerview_message_list)).getChildAt(0));
        Intent started = TestSupport.nextStarted(l);
        // The started screen's class shows which detail type the list chose for this message type.
        assertEquals(detail.getName(), started.getComponent().getClassName());
        return TestSupport.launch(started);
    }

    // a plain message tapped in its module's list opens its detail with title and text
    @Test
    public void plainMessageDetail() {
        // A type "9" message with an empty related id has no record to load, so it is expected to
        // open the generic detail.
        int id = NewsShellSupport.message("reporter", "admin", "9", 0, "系统通知", "今晚十点系统维护", "");
        TestSupport.loginNewsroom("reporter", "123456");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MessageListActivity.class).putExtra("type", "9");
        Activity l = Robolectric.buildActivity(MessageListActivity.class, i).setup().get();
        waitUntil(() -> TestSupport.withText(l.getWindow().getDecorView(), "系统通知") != null);
        tap(((RecyclerView) l.findViewById(R.id.recyclerview_message_list)).getChildAt(0));
        Intent detail = TestSupport.nextStarted(l);
        assertEquals(MessageDeatilActivity.class.getName(), detail.getComponent().getClassName());
        // The tapped row's bean travels to the detail as a serialized extra, and its id must equal
        // the one the server gave.
        assertEquals("" + id, ((MessageListBean) detail.getSerializableExtra("bean")).getMsgid());
        Activity a = TestSupport.launch(detail);
        assertNotNull(TestSupport.withText(a.getWindow().getDecorView(), "系统通知"));
        assertNotNull(TestSupport.withText(a.getWindow().getDecorView(), "今晚十点系统维护"));
    }

    // tapping a push notification opens the newsroom main screen of a logged-in user
    @Test
    public void pushNotificationOpensMain() {
        TestSupport.loginNewsroom("reporter", "123456");
        // The push carries an empty JSON extra map, so opening it depends only on the action and
        // the logged-in user.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), MyMessageReceiver.class)
                .setAction(PushIntents.NOTIFICATION_OPENED).putExtra("title", "新任务").putExtra("summary", "请查看").putExtra("extraMap", "{}");
        // The receiver is called directly with the application context, so the activity it starts
        // lands in the application's started-activity queue.
        new MyMessageReceiver().onReceive(RuntimeEnvironment.getApplication(), push);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("mymessagereceiver", next.getStringExtra("from"));
        assertFalse(next.getComponent().getClassName().isEmpty());
    }

    // a received push notification sounds the app's own raw sound
    @Test
    public void pushNotificationSoundsRawSound() {
        TestSupport.loginNewsroom("reporter", "123456");
        // Every media source gets a default info, so the receiver's media player can prepare
        // whatever sound it is given under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        Intent push = new Intent(RuntimeEnvironment.getApplication(), MyMessageReceiver.class)
                .setAction(PushIntents.RECEIVE).putExtra("type", "notification").putExtra("title", "新任务").putExtra("summary", "请查看").putExtra("extraMap", "{}");
        new MyMessageReceiver().onReceive(RuntimeEnvironment.getApplication(), push);
        NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // The channel's sound URI ends in a resource id; parsing it and asking for its resource
        // type proves it points at a raw resource.
        int sound = Integer.parseInt(nm.getNotificationChannel("jjd").getSound().getLastPathSegment());
        assertEquals("raw", RuntimeEnvironment.getApplication().getResources().getResourceTypeName(sound));
    }

    /** The view of a presenter the tests drive directly: keeps each request's answer. */
    static final class Answers implements LatestListView {
        /**
         * Replies are keyed by request code; loadEmpty stores null under its code, so await then
         * returns null instead of waiting on.
         */
        final Map<Integer, Object> done = new HashMap<>();

        Object await(int code) {
            // A code counts as answered once it has a key, whatever value was stored for it.
            waitUntil(() -> done.containsKey(code));
            return done.get(code);
        }

        @Override
        public void loadSuccess(Object data, int code) {
            done.put(code, data);
        }

        @Override
        public void loadEmpty(Object data, int code) {
            done.put(code, null);
        }

        @Override
        public void loadFail(Object data, int code) {
            // A failure is stored as text, not a list or bean, so a test expecting data fails on
            // the cast instead of waiting.
            done.put(code, "failed: " + data);
        }

        /**
         * Progress and error callbacks are ignored; each request ends in exactly one of the three
         * load callbacks, and those are the only ones stored.
         */
        @Override
        public void loadStart(Object data, int code) {
        }

        @Override
        public void test(String message) {
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
        }

        @Override
        public void showError(String msg) {
        }

        @Override
        public void onErrorCode(BaseModel model) {
        }
    }
}
