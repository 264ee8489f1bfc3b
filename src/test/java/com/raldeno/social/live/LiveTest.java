/*
 * Exercises the live-streaming screens under Robolectric against a local BackendServer: choosing a
 * mode, creating a stream, pushing from the camera screens, manuscript lives, replays and
 * real-time backhaul. Each test signs in through LiveSupport and starts one activity with string
 * extras. It then taps views and checks either the intent that screen started or the LiveState and
 * ManuscriptState held by the server. Expected push and play addresses are computed from server
 * state with LiveState.publishUrl and playUrl, so they match exactly what the app should receive.
 * Whether a camera screen is pushing is read from its streaming manager by reflection.
 */
package com.raldeno.social.live;

import static com.raldeno.social.TestSupport.tap;
import static com.raldeno.social.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.luck.picture.lib.entity.LocalMedia;
import com.raldeno.social.R;
import com.raldeno.social.TestSupport;
import com.raldeno.social.ui.act.live.LandscapeActivity;
import com.raldeno.social.ui.act.live.RealTimeBackhaulAtivity;
import com.raldeno.social.ui.act.live.SWCameraStreamingActivity;
import com.raldeno.social.ui.act.live.SelectLiveModuleActivity;
import com.raldeno.social.ui.act.live.creatlive.CreatLiveActivity;
import com.raldeno.social.ui.act.live.livebroadcastingreview.LiveReviewActivity;
import com.raldeno.social.ui.act.live.livestreaming.LiveStreamingActivity;
import com.raldeno.social.ui.act.live.manuscriptslive.ManuscriptLiveListActivity;
import com.raldeno.social.ui.act.liverelease.LiveReleaseToLiveActivity;
import com.raldeno.social.ui.act.videoplay.HtmlPlayActivity;
import com.raldeno.social.ui.act.videorelease.VideoReleaseRealTimeBackhaulActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import server.LiveState;
import server.ManuscriptState;

/** Live modes, create and push a live, push address, manuscript lives, replays, backhaul. */
@RunWith(RobolectricTestRunner.class)
public class LiveTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        // JUnit runs this after every test, including a failed one, so screens LiveSupport left
        // open do not carry into the next test.
        LiveSupport.closeAll();
    }

    /**
     * Consecutive arguments form key/value pairs. Because the loop needs i + 1 < length, an odd
     * trailing key is dropped: extras("a", "1", "b") yields only a=1. With no arguments the Bundle
     * is empty.
     */
    private static Bundle extras(String... kv) {
        Bundle b = new Bundle();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            b.putString(kv[i], kv[i + 1]);
        }
        return b;
    }

    /**
     * Returns the publish address the server derives for a stream id; tests pass it as an extra
     * and also compare against it.
     */
    private static String push(String streamId) {
        return BackendServer.query(s -> LiveState.publishUrl(s, s.state(LiveState.class).stream(streamId)));
    }

    /** The stand-in's state behind a streaming screen. */
    private static boolean streaming(Activity a) {
        // getDeclaredField looks only at the activity's own class, not its superclasses, so every
        // screen passed here must declare mMediaStreamingManager itself. Reflection failures
        // become AssertionError so the test fails with the cause attached.
        try {
            java.lang.reflect.Field f = a.getClass().getDeclaredField("mMediaStreamingManager");
            f.setAccessible(true);
            return ((com.qiniu.pili.droid.streaming.MediaStreamingManager) f.get(a)).isStreaming();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The clickable row (or its part) that shows text. */
    private static View clickable(Activity a, String text) {
        // The climb goes from the text view to its nearest ancestor that has a click listener; the
        // text must sit inside such a view, or the walk leaves the view tree.
        View v = LiveSupport.shown(a, text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        return v;
    }

    // the live module offers manuscript lives, a new live, a push address and replays
    @Test
    public void chooseLiveMode() {
        LiveSupport.login("reporter");
        SelectLiveModuleActivity a = LiveSupport.start(SelectLiveModuleActivity.class, null);
        // rows and opens are parallel: tapping rows[i] must start opens[i]. All four taps go to
        // the same still-open screen.
        int[] rows = {R.id.ll_live_gj, R.id.ll_fast_live, R.id.ll_live_pushing_current, R.id.ll_live_hg};
        Class<?>[] opens = {ManuscriptLiveListActivity.class, CreatLiveActivity.class, LiveStreamingActivity.class,
                LiveReviewActivity.class};
        for (int i = 0; i < rows.length; i++) {
            tap(a.findViewById(rows[i]));
            LiveSupport.started(a, opens[i]);
        }
    }

    // a new live: title, details and cover uploaded, the stream created, then the release screen
    @Test
    public void createLive() {
        // login returns the account id, which the stored stream must carry as its creator.
        String me = LiveSupport.login("reporter");
        CreatLiveActivity a = LiveSupport.start(CreatLiveActivity.class, null);
        LiveSupport.type(a, R.id.et_title, "防汛一线直播");
        LiveSupport.type(a, R.id.et_details_content, "防汛");
        ViewGroup grid = a.findViewById(R.id.recyclerview);
        waitUntil(() -> grid.getChildCount() > 0);
        // The grid fills asynchronously; its last child is the cell that opens the image picker.
        tap(grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.iv_core_grid_image));
        // The picker screen is given an empty action, so the test relies on the result forResult
        // delivers; the stream's cover must then end in .png.
        LiveSupport.forResult(a, picker -> { });
        tap(a.findViewById(R.id.tv_right));
        Intent next = LiveSupport.started(a, LiveReleaseToLiveActivity.class);
        // New streams are appended, so the last entry is the one this screen created.
        LiveState.Stream st = LiveSupport.live(l -> l.streams.get(l.streams.size() - 1));
        assertEquals("防汛一线直播", st.title);
        // The details text is stored as the stream's tags.
        assertEquals("防汛", st.tags);
        assertEquals(me, st.creatorId);
        assertTrue(st.cover, st.cover.endsWith(".png"));
        assertEquals(st.id, next.getStringExtra("streamid"));
        // The release screen must get the stream id, the server's publish address and the title as
        // its name.
        assertEquals(push(st.id), next.getStringExtra("stream_publish_url"));
        assertEquals("防汛一线直播", next.getStringExtra("name"));
    }

    // the cover is required: nothing is uploaded or created without it
    @Test
    public void createLiveNeedsCover() {
        LiveSupport.login("reporter");
        CreatLiveActivity a = LiveSupport.start(CreatLiveActivity.class, null);
        LiveSupport.type(a, R.id.et_title, "防汛一线直播");
        tap(a.findViewById(R.id.tv_right));
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        // After the toast, 300 ms pass so any late upload or create call would have landed; the
        // count must still be the one stream present before the tap.
        TestSupport.settle(300);
        assertEquals(1, (int) LiveSupport.live(l -> l.streams.size()));
    }

    // going live from the release screen: the camera pushes to the stream's address, then stops
    @Test
    public void goLiveStreamsAndStops() {
        LiveSupport.login("reporter");
        String id = LiveSupport.stream("reporter", "防汛一线直播");
        // The extras give the push address, name, quality hd and a vertical screen.
        SWCameraStreamingActivity a = LiveSupport.start(SWCameraStreamingActivity.class, extras("stream_publish_url", push(id),
                "name", "防汛一线直播", "definition", "hd", "horizontalorverticalscreen", "vertical"));
        TextView start = a.findViewById(R.id.iv_start);
        assertEquals("防汛一线直播", ((TextView) a.findViewById(R.id.tv_show_name)).getText().toString());
        // The start view toggles: its label reads 停止 while pushing and 已停止 once stopped. A third
        // tap after a stop does not restart; it only shows a toast.
        tap(start);
        waitUntil(() -> streaming(a));
        assertEquals("停止", start.getText().toString());
        tap(start);
        waitUntil(() -> !streaming(a));
        assertEquals("已停止", start.getText().toString());
        tap(start);
        assertEquals("直播已停止", ShadowToast.getTextOfLatestToast());
    }

    // going live with no push address: nothing streams, so no camera screen shows live
    @Test
    public void goLiveWithoutAddressStaysOff() {
        LiveSupport.login("reporter");
        // All three camera screens start without stream_publish_url; the backhaul screen gets no
        // extras at all.
        Activity[] screens = {LiveSupport.start(SWCameraStreamingActivity.class, extras("name", "防汛一线直播")),
                LiveSupport.start(LandscapeActivity.class, extras("name", "防汛一线直播")),
                LiveSupport.start(RealTimeBackhaulAtivity.class, null)};
        for (Activity a : screens) {
            TextView start = a.findViewById(R.id.iv_start);
            // The label is read before the tap; after 300 ms it must be unchanged and nothing may
            // stream. The class name is the message, so a failure names the screen.
            String label = start.getText().toString();
            tap(start);
            TestSupport.settle(300);
            assertEquals(a.getClass().getSimpleName(), label, start.getText().toString());
            assertFalse(streaming(a));
        }
    }

    // the push address comes from a chosen stream; going live opens the landscape camera on it
    @Test
    public void pushToChosenStream() {
        LiveSupport.login("reporter");
        String id = LiveSupport.stream("admin", "江边直播流");
        // The address field and the landscape screen's stream_publish_url must both equal the
        // server's play address for the stream, not its publish address.
        String play = BackendServer.query(s -> LiveState.playUrl(s, s.state(LiveState.class).stream(id)));
        LiveStreamingActivity a = LiveSupport.start(LiveStreamingActivity.class, null);
        tap(a.findViewById(R.id.tv_release));
        // In the picker the stream's row is tapped through its label, then the choice is
        // confirmed.
        LiveSupport.forResult(a, picker -> {
            tap(clickable(picker, "江边直播流"));
            tap(picker.findViewById(R.id.tv_right));
        });
        // The server counts address requests per stream; exactly one must have been made when the
        // choice came back.
        waitUntil(() -> LiveSupport.live(l -> l.stream(id).pushAddressAsked) == 1);
        assertEquals(play, ((TextView) a.findViewById(R.id.et_address)).getText().toString());
        LiveSupport.type(a, R.id.et_title, "江边连线");
        tap(a.findViewById(R.id.tv_right));
        // tv_right opens a dialog whose iv_right button confirms it; only then is the landscape
        // screen started.
        LiveSupport.dialogTap(R.id.iv_right);
        Intent next = LiveSupport.started(a, LandscapeActivity.class);
        assertEquals(play, next.getStringExtra("stream_publish_url"));
        assertEquals("江边连线", next.getStringExtra("name"));
        LandscapeActivity camera = LiveSupport.launch(next);
        tap(camera.findViewById(R.id.iv_start));
        waitUntil(() -> streaming(camera));
    }

    // a live manuscript saved for its stream goes live on the stream's push address, in the quality chosen
    @Test
    public void goLiveOnManuscript() {
        LiveSupport.login("reporter");
        String id = LiveSupport.stream("reporter", "两会直播流");
        LocalMedia cover = new LocalMedia();
        // The cover is a LocalMedia pointing at a file on external storage, passed as the
        // selectList parcelable as the create screen would pass it.
        cover.setPath(Environment.getExternalStorageDirectory() + "/cover.png");
        Bundle made = extras("stream_publish_url", push(id), "name", "两会现场直播", "streamid", id);
        made.putParcelable("selectList", cover);
        LiveReleaseToLiveActivity r = LiveSupport.start(LiveReleaseToLiveActivity.class, made);
        // The end-time picker is a dialog; its year wheel is set before confirming.
        tap(r.findViewById(R.id.iv_end_time));
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((NumberPicker) picker.findViewById(R.id.np_core_year)).setValue(2029);
        tap(picker.findViewById(R.id.tv_core_picker_confirm));
        tap(r.findViewById(R.id.rl_column));
        // In the column picker, one column's row is clicked and another's checkbox, then the
        // choice is confirmed.
        LiveSupport.forResult(r, columns -> {
            ((View) LiveSupport.shown(columns, "新闻").getParent()).performClick();
            ((View) LiveSupport.shown(columns, "时政").getParent()).findViewById(R.id.cb_select_tree).performClick();
            tap(columns.findViewById(R.id.tv_right));
        });
        tap(r.findViewById(R.id.tv_right));
        // The dialog's left button finishes the release, and the screen closes once the save is
        // done.
        LiveSupport.dialogTap(R.id.tv_left);
        waitUntil(r::isFinishing);
        // the link the live edit screen reads its stream from
        assertEquals(id, BackendServer.query(s -> s.state(ManuscriptState.class).manuscripts.stream()
                .filter(m -> "两会现场直播".equals(m.title)).findFirst().get().links.get(0).id));
        ManuscriptLiveListActivity a = LiveSupport.start(ManuscriptLiveListActivity.class, null);
        LiveSupport.shown(a, "两会现场直播");
        // Going live from the list opens a quality dialog; ll_fhd picks fhd, which must reach the
        // landscape screen as the definition extra.
        tap(LiveSupport.shown(a, "去直播"));
        LiveSupport.dialogTap(R.id.ll_fhd);
        LiveSupport.dialogTap(R.id.iv_right);
        Intent next = LiveSupport.started(a, LandscapeActivity.class);
        assertEquals(push(id), next.getStringExtra("stream_publish_url"));
        assertEquals("两会现场直播", next.getStringExtra("name"));
        assertEquals("fhd", next.getStringExtra("definition"));
        // The manuscript path must ask the server for the push address exactly once.
        assertEquals(1, (int) LiveSupport.live(l -> l.stream(id).pushAddressAsked));
    }

    // the replays list plays a replay in the web player
    @Test
    public void watchReplay() {
        LiveSupport.login("reporter");
        LiveReviewActivity a = LiveSupport.start(LiveReviewActivity.class, null);
        tap(clickable(a, "融媒体中心演示直播回顾"));
        Intent next = LiveSupport.started(a, HtmlPlayActivity.class);
        // The first stored replay's address must reach the web player unchanged as videoPath, with
        // the replay's title as videoName.
        assertEquals(LiveSupport.live(l -> l.replays.get(0).url), next.getStringExtra("videoPath"));
        assertEquals("融媒体中心演示直播回顾", next.getStringExtra("videoName"));
    }

    // a replay stored under a secure address plays from that address
    @Test
    public void watchSecureReplay() {
        LiveSupport.login("reporter");
        // The replay is added inside the server query and its address is set to an https URL built
        // from its id. The player must get that stored address unchanged.
        String url = BackendServer.query(s -> {
            LiveState.Replay r = s.state(LiveState.class).addReplay(s, null, "江边连线回顾", 60);
            r.url = "https://media.example.com/live/r" + r.id + ".mp4";
            return r.url;
        });
        LiveReviewActivity a = LiveSupport.start(LiveReviewActivity.class, null);
        tap(clickable(a, "江边连线回顾"));
        assertEquals(url, LiveSupport.started(a, HtmlPlayActivity.class).getStringExtra("videoPath"));
    }

    // real-time backhaul: record, stop (a cover frame is grabbed), upload, the video record, then release
    @Test
    public void realTimeBackhaul() {
        String me = LiveSupport.login("reporter");
        String id = LiveSupport.stream("reporter", "突发现场回传");
        RealTimeBackhaulAtivity a = LiveSupport.start(RealTimeBackhaulAtivity.class,
                extras("stream_publish_url", push(id), "streamid", id));
        tap(a.findViewById(R.id.iv_start));
        waitUntil(() -> streaming(a));
        // 1100 ms pass while pushing before the stop tap; the time extra passed on must then equal
        // the video length stored on the server.
        TestSupport.settle(1100);
        tap(a.findViewById(R.id.iv_start));
        // Stopping grabs a cover, uploads, stores the video and opens the release screen with that
        // video's id.
        Intent next = LiveSupport.started(a, VideoReleaseRealTimeBackhaulActivity.class);
        LiveState.Video v = LiveSupport.live(l -> l.videos.get(l.videos.size() - 1));
        assertEquals(v.id, next.getStringExtra("videoid"));
        assertEquals(id, v.streamId);
        assertEquals(me, v.creatorId);
        assertTrue(v.cover, v.cover.endsWith(".jpg"));
        // getIntExtra defaults to -1, so a missing time extra cannot equal a stored length.
        assertEquals(next.getIntExtra("time", -1), v.length);
        // Stopping also stores a replay for the same stream, appended last.
        assertEquals(id, LiveSupport.live(l -> l.replays.get(l.replays.size() - 1).streamId));
    }

    // real-time backhaul with storage unmounted: no cover is saved, so nothing is uploaded and the screen stays
    @Test
    public void realTimeBackhaulWithoutStorage() {
        LiveSupport.login("reporter");
        String id = LiveSupport.stream("reporter", "突发现场回传");
        RealTimeBackhaulAtivity a = LiveSupport.start(RealTimeBackhaulAtivity.class,
                extras("stream_publish_url", push(id), "streamid", id));
        // The video count is taken before recording so the check at the end compares like with
        // like.
        int videos = LiveSupport.live(l -> l.videos.size());
        tap(a.findViewById(R.id.iv_start));
        waitUntil(() -> streaming(a));
        // Storage is unmounted after pushing has started, so only the stop step, which saves the
        // cover, sees it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        tap(a.findViewById(R.id.iv_start));
        // Stopping shows a dialog; once it is gone and 300 ms have passed, no screen may have
        // started and no video may have been stored.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        TestSupport.settle(300);
        assertNull(TestSupport.startedNow(a));
        assertEquals(videos, (int) LiveSupport.live(l -> l.videos.size()));
    }
}
