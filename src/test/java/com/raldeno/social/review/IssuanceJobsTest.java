/*
 * Robolectric tests drive the manuscript library's issuance screens against the local
 * BackendServer, then read its ManuscriptState and ReviewState to check what each action stored.
 * Each test seeds a manuscript with ReviewSupport.stored and reaches it through the gallery's
 * detail look. It taps through the platform screen and waits for that screen to finish before
 * asserting on status, issuance records, crontabs or previews. setUp logs in as admin before every
 * test. issueTo carries a manuscript from the detail look to a platform's screen, and lastIssuance
 * reads back the newest issuance the server recorded.
 */
package com.raldeno.social.review;

import static com.raldeno.social.TestSupport.launch;
import static com.raldeno.social.TestSupport.nextStarted;
import static com.raldeno.social.TestSupport.tap;
import static com.raldeno.social.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.raldeno.social.R;
import com.raldeno.social.ui.act.issuance.IssuanceActivity;
import com.raldeno.social.ui.act.issuance.MicroBlogIssuanceActivity;
import com.raldeno.social.ui.act.issuance.SelectManuscripActivity;
import com.raldeno.social.ui.act.issuance.WeChatIssuanceActivity;
import com.raldeno.social.ui.act.taskcenter.taskdetails.ContentLookActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.BackendServer;
import server.ManuscriptState;
import server.ReviewState;

/** Library actions; preview; issuance, content library. */
@RunWith(RobolectricTestRunner.class)
public class IssuanceJobsTest {

    @Before
    public void setUp() {
        // Runs before each test, so every library action below is taken by the admin account.
        ReviewSupport.login("admin");
    }

    /** From the library's detail look: 签发 on the platform chosen, answering the screen it opens. */
    private static Activity issueTo(String title, String platform, Class<?> screen) {
        // Opens a fresh gallery and the titled manuscript's detail, taps iv_two and picks the
        // platform by its shown name. Checking the started intent's class before launching makes a
        // wrong platform-to-screen mapping fail here rather than in a later findViewById on the
        // wrong layout.
        Activity d = ReviewSupport.open(ReviewSupport.gallery(), title);
        tap(d.findViewById(R.id.iv_two));
        ReviewSupport.pick(platform);
        Intent next = nextStarted(d);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return launch(next);
    }

    private static ReviewState.Issuance lastIssuance() {
        // Takes the last element of the server's issuance list, so at least one issuance must
        // exist; on an empty list get(-1) throws. Called after the screen finishes, it returns the
        // issuance the test just caused.
        return ReviewSupport.review(rs -> rs.issuances.get(rs.issuances.size() - 1));
    }

    // 签发 to the CMS: the manuscript's own column is offered, 确定 issues it there
    @Test
    public void issueToColumns() {
        String id = ReviewSupport.stored("reporter", 0, ManuscriptState.FINISHED, "成品稿");
        Activity a = issueTo("成品稿", "CMS发布平台", IssuanceActivity.class);
        // The release tap must wait until the manuscript's column 要闻 has been loaded into the
        // screen; tapping earlier would send no column.
        waitUntil(() -> ReviewSupport.find(a.getWindow().getDecorView(), "要闻") != null);
        tap(a.findViewById(R.id.tv_release));
        waitUntil(a::isFinishing);
        assertEquals("签发成功", ShadowToast.getTextOfLatestToast());
        ManuscriptState.Manuscript m = ReviewSupport.get(id);
        assertEquals(ManuscriptState.ISSUED, m.status);
        assertTrue(m.active);
        // The CMS is recorded as platform "1"; the WeChat and Weibo tests below expect "2" and
        // "3".
        assertEquals("1", lastIssuance().platform);
        assertEquals("要闻", lastIssuance().targetNames);
    }

    // rule: a timed issuance is only scheduled; the manuscript is issued once its time has come
    @Test
    public void scheduleIssuance() {
        String id = ReviewSupport.stored("reporter", 0, ManuscriptState.FINISHED, "定时稿");
        Activity a = issueTo("定时稿", "CMS发布平台", IssuanceActivity.class);
        waitUntil(() -> ReviewSupport.find(a.getWindow().getDecorView(), "要闻") != null);
        // Switches the screen to timed release, after which rl_up_time opens the date picker
        // dialog read just below.
        a.findViewById(R.id.s_regular_online).performClick();
        tap(a.findViewById(R.id.rl_up_time));
        View d = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        NumberPicker year = d.findViewById(R.id.np_core_year);
        // One year past the picker's current value makes the chosen time lie in the future, so the
        // server schedules rather than issues.
        year.setValue(year.getValue() + 1);
        tap(d.findViewById(R.id.tv_core_picker_confirm));
        tap(a.findViewById(R.id.tv_release));
        waitUntil(a::isFinishing);
        ReviewState.Crontab c = ReviewSupport.review(rs -> rs.crontabOf(id));
        assertNotNull(c);
        // The crontab keeps the time the screen shows with ":00" seconds appended.
        assertEquals(ReviewSupport.text(a, R.id.tv_release_time) + ":00", c.time);
        // Until the time comes, the manuscript keeps its FINISHED status and no issuance exists
        // for it.
        assertEquals(ManuscriptState.FINISHED, ReviewSupport.get(id).status);
        assertTrue(ReviewSupport.review(rs -> rs.issuancesOf(id).isEmpty()));
        // Moving the crontab's time into the past makes it due; the test expects the next gallery
        // load to carry out the issuance and drop the crontab.
        BackendServer.update(s -> s.state(ReviewState.class).crontabOf(id).time = "2020-01-01 08:00:00");
        ReviewSupport.row(ReviewSupport.gallery(), "定时稿");
        assertEquals(ManuscriptState.ISSUED, ReviewSupport.get(id).status);
        assertNull(ReviewSupport.review(rs -> rs.crontabOf(id)));
    }

    // cancel a scheduled issuance from the library's detail look
    @Test
    public void cancelScheduledIssuance() {
        String id = ReviewSupport.stored("reporter", 0, ManuscriptState.FINISHED, "待定时");
        // The crontab is seeded directly with a future time and column C011, so the detail look
        // has a scheduled issuance to cancel without going through the picker.
        BackendServer.update(s -> {
            ReviewState.Crontab c = new ReviewState.Crontab();
            c.id = "CT1";
            c.contentId = id;
            c.time = "2029-01-01 08:00:00";
            c.columnIds.add("C011");
            s.state(ReviewState.class).crontabs.add(c);
        });
        Activity d = ReviewSupport.open(ReviewSupport.gallery(), "待定时");
        // ll_four asks to cancel the schedule; the confirmation dialog must be answered before the
        // detail finishes.
        tap(d.findViewById(R.id.ll_four));
        ReviewSupport.yes();
        waitUntil(d::isFinishing);
        assertNull(ReviewSupport.review(rs -> rs.crontabOf(id)));
        // The cancelation leaves a log entry named 取消定时发布 on the manuscript.
        assertEquals("取消定时发布", ReviewSupport.get(id).log.get(0).operatename);
    }

    // re-edit an issued manuscript: 退回发稿人重编 sends it back to its author, offline
    @Test
    public void reeditPublished() {
        String id = ReviewSupport.stored("reporter", 0, ManuscriptState.ISSUED, "已发稿");
        Activity d = ReviewSupport.open(ReviewSupport.gallery(), "已发稿");
        // iv_three on an issued manuscript's detail offers the re-edit choices picked below.
        tap(d.findViewById(R.id.iv_three));
        ReviewSupport.pick("退回发稿人重编");
        ReviewSupport.yes();
        waitUntil(d::isFinishing);
        assertEquals(ManuscriptState.REEDIT, ReviewSupport.get(id).status);
        // Sending it back also takes it offline, so active becomes false.
        assertEquals(false, ReviewSupport.get(id).active);
    }

    // issue to a WeChat official account chosen in the account dialog, after a preview to a WeChat id
    @Test
    public void issueToWechat() {
        String id = ReviewSupport.stored("reporter", 3, ManuscriptState.FINISHED, "视频成品");
        Activity a = issueTo("视频成品", "微信平台", WeChatIssuanceActivity.class);
        tap(a.findViewById(R.id.rl_mbgzh));
        ReviewSupport.choose("融媒体中心公众号");
        ((EditText) a.findViewById(R.id.et_ylwxh)).setText("wx_editor");
        // Clearing earlier toasts lets the count wait below stop on the preview's own toast.
        ShadowToast.reset();
        tap(a.findViewById(R.id.tv_fsyl));
        waitUntil(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // The preview record keeps the typed WeChat id and a list holding only this manuscript's
        // id.
        assertEquals("wx_editor", ReviewSupport.review(rs -> rs.previews.get(0).wechatId));
        assertEquals(Arrays.asList(id), ReviewSupport.review(rs -> rs.previews.get(0).contentIds));
        tap(a.findViewById(R.id.tv_release));
        waitUntil(a::isFinishing);
        assertEquals("2", lastIssuance().platform);
        assertEquals(id, lastIssuance().contentId);
        // The chosen account is stored as the target id WX01.
        assertEquals("WX01", lastIssuance().targets);
    }

    // choose another manuscript from the content library: both go out to WeChat
    @Test
    public void chooseFromContentLibrary() {
        String one = ReviewSupport.stored("reporter", 0, ManuscriptState.ISSUED, "库中稿");
        String two = ReviewSupport.stored("reporter", 0, ManuscriptState.FINISHED, "群发稿");
        // A draft is seeded so the picker can be shown to leave it out.
        ReviewSupport.stored("reporter", 0, ManuscriptState.DRAFT, "草稿不入库");
        Activity a = issueTo("群发稿", "微信平台", WeChatIssuanceActivity.class);
        tap(a.findViewById(R.id.rl_qfgj));
        // forResult runs the block on the picker screen started from a, and its result returns to
        // the issuance screen.
        ReviewSupport.forResult(a, pick -> {
            assertTrue(pick instanceof SelectManuscripActivity);
            tap(ReviewSupport.row(pick, "库中稿"));
            assertNull(ReviewSupport.find(pick.getWindow().getDecorView(), "草稿不入库"));
            tap(pick.findViewById(R.id.tv_right));
        });
        tap(a.findViewById(R.id.rl_mbgzh));
        ReviewSupport.choose("城市新闻公众号");
        tap(a.findViewById(R.id.tv_release));
        waitUntil(a::isFinishing);
        // The whole issuance list must be exactly the manuscript being issued followed by the
        // picked one, so no other issuance may exist in this test.
        assertEquals(Arrays.asList(two, one), ReviewSupport.review(rs -> {
            List<String> ids = new ArrayList<>();
            rs.issuances.forEach(x -> ids.add(x.contentId));
            return ids;
        }));
    }

    // issue to Weibo with the short text
    @Test
    public void issueToWeibo() {
        String id = ReviewSupport.stored("reporter", 0, ManuscriptState.FINISHED, "微博稿");
        Activity a = issueTo("微博稿", "微博平台", MicroBlogIssuanceActivity.class);
        tap(a.findViewById(R.id.rl_mbgzh));
        ReviewSupport.choose("融媒体中心微博");
        ((EditText) a.findViewById(R.id.et_dy)).setText("导语");
        ((EditText) a.findViewById(R.id.et_dwb)).setText("春耕正当时");
        tap(a.findViewById(R.id.tv_release));
        waitUntil(a::isFinishing);
        assertEquals("3", lastIssuance().platform);
        assertEquals(id, lastIssuance().contentId);
        // The stored text comes from et_dwb, not from the lead typed into et_dy.
        assertEquals("春耕正当时", lastIssuance().text);
    }

    // 预览 opens the manuscript's preview page in the X5 web view
    @Test
    public void previewInWebView() throws Exception {
        String id = ReviewSupport.stored("reporter", 0, ManuscriptState.FINISHED, "预览稿");
        Activity d = ReviewSupport.open(ReviewSupport.gallery(), "预览稿");
        // On the detail look tv_right is 预览, which starts the content viewer with a url extra.
        tap(d.findViewById(R.id.tv_right));
        Intent next = nextStarted(d);
        assertEquals(ContentLookActivity.class.getName(), next.getComponent().getClassName());
        String url = next.getStringExtra("url");
        // The url is the server's base URL plus the preview page path and the manuscript id as its
        // query.
        assertEquals(BackendServer.query(s -> s.baseUrl()) + "wap/preview/content.html?id=" + id, url);
        Activity c = launch(next);
        com.tencent.smtt.sdk.WebView wv = c.findViewById(R.id.wv);
        // The X5 view's inner view is cast to a platform WebView here, whose shadow records the
        // last URL it was asked to load.
        assertEquals(url, shadowOf((android.webkit.WebView) wv.getView()).getLastLoadedUrl());
        // Fetching the same URL straight from the server checks that the preview page contains the
        // title; try-with-resources closes the stream.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), "UTF-8").contains("预览稿"));
        }
    }
}
