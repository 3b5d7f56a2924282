/*
 * Tests BBSAtActivity, which lists the users the logged-in user follows. After ForumLogin.login
 * stores uid 1001, the screen requests page 1 of user/listFollowing for that uid. Clicking a row
 * finishes the screen with RESULT_OK and the chosen BBSUserIndexEntity under the indexUser extra.
 */
package net.taltaria.lottery.modules.bbs.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.bbs.model.BBSUserIndexEntity;
import net.taltaria.lottery.widget.indexablelistview.IndexableStickyListView;
import net.taltaria.stubs.StandInServer;
import net.taltaria.testing.Ui;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static net.taltaria.lottery.modules.bbs.activity.ForumLogin.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BBSAtActivityTest {

    private StandInServer server;
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        server = StandInServer.start();
        server.pointApp(context);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsTheUsersIFollowAndReturnsThePickedOne() {
        // The login must be stored before the activity starts, because the request's uid comes
        // from it.
        login(context, "1001", "13800000000");
        BBSAtActivity activity = Robolectric.buildActivity(BBSAtActivity.class).setup().get();
        IndexableStickyListView index = activity.findViewById(R.id.indexListView);
        ListView list = index.getListView();
        // IndexableStickyListView wraps a ListView. Any row appearing shows that the reply was
        // bound.
        Ui.waitFor(() -> list.getAdapter().getCount() > 0);
        assertEquals("1001", server.last("user/listFollowing").get("uid"));
        assertEquals("1", server.last("user/listFollowing").get("page"));

        boolean picked = false;
        // Rows are built with getView and matched on their name text. Rows without tv_name are
        // skipped, and the loop stops at the first match.
        for (int i = 0; i < list.getAdapter().getCount() && !picked; i++) {
            View row = list.getAdapter().getView(i, null, list);
            TextView name = row.findViewById(R.id.tv_name);
            if (name != null && "数据控".equals(name.getText().toString())) {
                // performItemClick returns true when an item click listener was called.
                picked = list.performItemClick(row, i, i);
            }
        }
        assertTrue(picked);
        // Picking a user finishes the screen at once.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        BBSUserIndexEntity user = (BBSUserIndexEntity) shadowOf(activity).getResultIntent().getSerializableExtra("indexUser");
        // In the server's data, uid 1004 belongs to the picked name.
        assertEquals("1004", user.getUid());
        assertEquals("数据控", user.getUsername());
    }
}
