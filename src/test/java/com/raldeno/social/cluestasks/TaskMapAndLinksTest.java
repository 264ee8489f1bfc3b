/*
 * Covers three task-centre paths through the real screens: a finished task listing its bound
 * manuscript and opening its preview, the map mode showing a marker only for a task with a sign-in
 * place and opening that task from the marker, and the task picker returning the chosen task. Each
 * test starts the backend, logs a staff member in, seeds tasks through CluesTasksSupport.task, and
 * drives the screens with taps and raw touch events before checking the intents and results they
 * produce.
 */
package com.raldeno.social.cluestasks;

import static com.raldeno.social.TestSupport.tap;
import static com.raldeno.social.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.raldeno.social.R;
import com.raldeno.social.TestSupport;
import com.raldeno.social.ui.act.taskcenter.mapmode.MapModeActivity;
import com.raldeno.social.ui.act.taskcenter.taskdetails.ContentLookActivity;
import com.raldeno.social.ui.act.taskcenter.taskdetails.TaskDetailsActivity;
import com.raldeno.social.ui.act.taskcenter.tasklist.TaskListActivity;
import com.raldeno.social.ui.act.taskcenter.tasklistselect.TaskListSelectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;
import server.ManuscriptState;

/** A task's linked content, the task map and picking a task for a manuscript. */
@RunWith(RobolectricTestRunner.class)
public class TaskMapAndLinksTest {

    @Before
    public void setUp() {
        // Each test gets a freshly started backend before it seeds.
        TestSupport.startServer();
    }

    // a finished task lists the manuscript bound to it; a tap opens its preview
    @Test
    public void linkedContentOpensPreview() {
        CluesTasksSupport.login("admin");
        String id = CluesTasksSupport.task("admin", "绑稿任务", false, "reporter");
        // A manuscript with only an id and a title is enough for the task detail to list it as
        // "[文章]堤坝见闻".
        String mid = BackendServer.query(s -> {
            ManuscriptState.Manuscript m = new ManuscriptState.Manuscript();
            m.id = String.valueOf(s.nextId());
            m.title = "堤坝见闻";
            s.state(ManuscriptState.class).manuscripts.add(m);
            return m.id;
        });
        CluesTasksSupport.update(st -> {
            st.task(id).contentIds.add(mid);
            // Status 3 together with the bound content id makes the task the finished one whose
            // detail lists the manuscript.
            st.task(id).status = 3;
        });
        TaskDetailsActivity d = CluesTasksSupport.open(CluesTasksSupport.start(TaskListActivity.class, null), "绑稿任务");
        CluesTasksSupport.shown(d, "[文章]堤坝见闻");
        // The first child of the associated-content list is the single manuscript bound above.
        tap(((ViewGroup) d.findViewById(R.id.recycler_associated_content)).getChildAt(0));
        Intent next = shadowOf(d).getNextStartedActivity();
        assertEquals(ContentLookActivity.class.getName(), next.getComponent().getClassName());
        // Only the end of the URL is checked, so the server's base address does not matter; the
        // manuscript id closes it.
        assertTrue(next.getStringExtra("url").endsWith("wap/preview/content.html?id=" + mid));
    }

    // the task centre's "map mode" shows tasks with a sign-in place as markers; a marker opens the task
    @Test
    public void taskMapMarkerOpensTask() {
        CluesTasksSupport.login("admin");
        // Only this task needs registering, so only it gets a sign-in point; the second task is
        // there to show that one without gets no marker, hence exactly one marker.
        String id = CluesTasksSupport.task("admin", "现场直播", true, "reporter");
        CluesTasksSupport.task("admin", "无地点的任务", false, "reporter");
        TaskListActivity list = CluesTasksSupport.start(TaskListActivity.class, null);
        tap(list.findViewById(R.id.tv_right));
        // Waits for the map screen to be started before launching it from the list's intent.
        waitUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        MapModeActivity map = CluesTasksSupport.launch(shadowOf(list).getNextStartedActivity());
        AMap amap = ((MapView) map.findViewById(R.id.mapview)).getMap();
        assertEquals(1, amap.getMapScreenMarkers().size());
        // Turns the marker's map position into screen pixels so the touch below lands on it.
        Point p = amap.getProjection().toScreenLocation(amap.getMapScreenMarkers().get(0).getPosition());
        long t = SystemClock.uptimeMillis();
        MapView view = map.findViewById(R.id.mapview);
        // A DOWN and an UP at the same point 50 ms apart make a tap; the dialog that shows the
        // task title proves the map took it as a marker click.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p.x, p.y, 0));
        CluesTasksSupport.inDialog("现场直播");
        CluesTasksSupport.dialogTap(R.id.ll_lookdetail);
        Intent next = shadowOf(map).getNextStartedActivity();
        assertEquals(TaskDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra("taskid"));
    }

    // a reporter picks one of the tasks being executed to relate a manuscript to
    @Test
    public void pickTaskForManuscript() {
        CluesTasksSupport.login("reporter");
        // Only the first task lists the reporter as executor, so the picker should hold exactly
        // one row.
        String id = CluesTasksSupport.task("admin", "我执行的任务", false, "reporter");
        CluesTasksSupport.task("admin", "别人的任务", false, "editor");
        TaskListSelectActivity a = CluesTasksSupport.start(TaskListSelectActivity.class, null);
        CluesTasksSupport.shown(a, "我执行的任务");
        assertEquals(1, ((ViewGroup) a.findViewById(R.id.recyclerview_task_list)).getChildCount());
        // a pull up at the end of the list ends at once with the same single task
        ViewGroup pull = a.findViewById(R.id.refreshLayout_task_list);
        // The touches drag from y=800 up to y=200 in two moves 50 ms apart, then release;
        // settle(500) gives any load-more call time to finish.
        long t = SystemClock.uptimeMillis();
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 800, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 500, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 200, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 200, 0));
        TestSupport.settle(500);
        // After the settle, no loading label may remain and the list must still hold its one row.
        assertNull(TestSupport.withText(pull, "正在加载..."));
        assertEquals(1, ((ViewGroup) a.findViewById(R.id.recyclerview_task_list)).getChildCount());
        // Tapping the row sets the screen's result, carrying the picked task's id and title as
        // extras.
        tap(((ViewGroup) a.findViewById(R.id.recyclerview_task_list)).getChildAt(0));
        assertEquals(id, shadowOf(a).getResultIntent().getStringExtra("taskid"));
        assertEquals("我执行的任务", shadowOf(a).getResultIntent().getStringExtra("title"));
    }
}
