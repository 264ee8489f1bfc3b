package com.raldeno.social.p4;

import static com.raldeno.social.TestSupport.tap;
import static com.raldeno.social.TestSupport.waitUntil;
import static com.raldeno.social.TestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.raldeno.social.R;
import com.raldeno.social.TestSupport;
import com.raldeno.social.ui.act.raldeno.main.MainActivity;
import com.raldeno.social.utils.LoginUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;
import server.NewsShellState;

/** P4 job D4.9: the dating home's messages tab (the notices of the staff account signed in too). */
@RunWith(RobolectricTestRunner.class)
public class MessagesTabTest {

    @After
    public void tearDown() {
        P4.tearDown();
    }

    // D4.9 the tab lists the notices; the type filter, the unread filter and the search narrow the list
    @Test
    public void listFilterAndSearchNotices() {
        P4.setUp(0);
        TestSupport.loginNewsroom("admin", "123456");
        String staff = LoginUtils.getF_Id();
        BackendServer.update(s -> {
            NewsShellState st = s.state(NewsShellState.class);
            st.notify(s, staff, null, "2", 1, "新任务", "采访市民代表", "t1");
            st.notify(s, staff, null, "3", 1, "稿件待审", "城市夜景稿件", "m1");
            st.notify(s, staff, null, "6", 1, "线索已采用", "采用了线索", "c1").read = true;
        });
        MainActivity home = P4.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        View tab = withText(home.getWindow().getDecorView(), "消息");
        while (!tab.isClickable()) {
            tab = (View) tab.getParent();
        }
        tap(tab);
        RecyclerView list = home.findViewById(R.id.recyclerview_messg_list);
        tap(home.findViewById(R.id.ll_all));
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        assertNotNull(withText(list, "张三2"));
        // the unread count reaches the tab's red point
        waitUntil(() -> withText(home.findViewById(R.id.navigationBar), "2") != null);

        tap(home.findViewById(R.id.ll_task));
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        tap(home.findViewById(R.id.ll_task));
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        tap(home.findViewById(R.id.ll_noread));
        waitUntil(() -> list.getAdapter().getItemCount() == 2);

        EditText search = home.findViewById(R.id.et_search);
        search.setText("夜景");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(3, BackendServer.query(s -> s.state(NewsShellState.class).inbox(staff).size()).intValue());
    }
}
