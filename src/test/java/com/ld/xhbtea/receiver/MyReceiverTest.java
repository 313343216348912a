/*
 * Sends JPush-style broadcasts to the app's receiver while the ActivityManager shadow reports
 * whether the app is in front and which screen tops its task. Counts the receiver posts to
 * NotificationCenter under xxNum are collected in posted. The listener is added before each test
 * and removed after, so a listener from one test never collects the next test's posts.
 */
package com.ld.xhbtea.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.ld.xhbtea.R;
import com.ld.xhbtea.Session;
import com.ld.xhbtea.activity.TeaClassroomActivity;
import com.ld.xhbtea.fragment.MessageFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import stubserver.Phone;

@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final Phone phone = new Phone();
    /**
     * Holds the arg1 of each xxNum notification, in the order it was posted.
     */
    private final List<Integer> posted = new ArrayList<>();
    private final NotificationListener counter = n -> posted.add(n.arg1);

    @Before
    public void listen() {
        NotificationCenter.defaultCenter.addListener(NotificationKey.xxNum, counter);
    }

    @After
    public void stopListening() {
        NotificationCenter.defaultCenter.removeListener(NotificationKey.xxNum, counter);
    }

    /** What the system reports of the app: its process at this importance, its task topped by the phone's top screen. */
    private void system(int importance) {
        // Reports the app's own package and pid at the given importance.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), Process.myPid(), null);
        process.importance = importance;
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // The task snapshot is taken from the current top screen, so this must be called again
        // after navigation, as the tests do after a tap.
        task.topActivity = phone.top().getComponentName();
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setProcesses(Collections.singletonList(process));
        shadowOf(am).setTasks(Collections.singletonList(task));
    }

    /** A push as the JPush service hands it to the app. */
    private void push(String action, String extra) {
        // The broadcast goes only to the app's package, with its package name as the category,
        // notification ID 7 and the JSON in EXTRA.
        app.sendBroadcast(new Intent("cn.jpush.android.intent." + action).setPackage(app.getPackageName())
                .addCategory(app.getPackageName()).putExtra("cn.jpush.android.NOTIFICATION_ID", 7)
                .putExtra("cn.jpush.android.EXTRA", extra));
        // Running the main looper lets the receiver and any screen it starts finish before the
        // assertions.
        phone.settle();
    }

    @Test
    public void countReachesTheClassroomScreenInFront() {
        Session.logIn();
        phone.launch();
        system(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        push("NOTIFICATION_RECEIVED", "{\"newMsg\":\"3\",\"passed\":\"2\"}");
        // newMsg 3 is posted as 3.
        assertEquals(Collections.singletonList(3), posted);
        assertTrue(ShadowLog.getLogsForTag("br").stream().anyMatch(l -> l.msg.startsWith("显示消息数")));
    }

    @Test
    public void passedCountsOnlyWithoutNewMessagesAndBadOrBackgroundPushesAreDropped() {
        Session.logIn();
        phone.launch();
        system(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        // Of these pushes, only newMsg 0 with passed 2 posts anything. Zero counts, the
        // non-numeric "x", text that is not JSON, and null post nothing.
        for (String extra : new String[]{"{\"newMsg\":\"0\",\"passed\":\"2\"}", "{\"newMsg\":\"0\",\"passed\":\"0\"}",
                "{\"newMsg\":\"x\",\"passed\":\"1\"}", "no json", null}) {
            push("NOTIFICATION_RECEIVED", extra);
        }
        // After this tap the classroom screen is no longer on top, so the newMsg 4 push that
        // follows posts nothing and the list stays [2].
        phone.tap("rl_title_add");
        system(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        push("NOTIFICATION_RECEIVED", "{\"newMsg\":\"4\",\"passed\":\"0\"}");
        assertEquals(Collections.singletonList(2), posted);
    }

    @Test
    public void onTheMessagesTabAPushRestartsTheClassroomScreen() {
        Session.logIn();
        phone.launch().tap("rl_xx");
        Activity before = phone.top();
        system(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        // With the messages tab showing, the push recreates the classroom screen on that tab
        // instead of posting a count.
        push("NOTIFICATION_RECEIVED", "{\"newMsg\":\"1\",\"passed\":\"0\"}");
        assertTrue(phone.top() instanceof TeaClassroomActivity);
        assertNotSame(before, phone.top());
        assertTrue(before.isDestroyed());
        assertTrue(phone.top().getFragmentManager().findFragmentById(R.id.fl_tea_classroom) instanceof MessageFragment);
        assertTrue(posted.isEmpty());
    }

    @Test
    public void openedNotificationStartsTheAppOnlyWhenNotInFront() {
        phone.launch();
        Activity shown = phone.top();
        system(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        // While the app is in front, an opened notification leaves the shown screen in place.
        push("NOTIFICATION_OPENED", "{}");
        assertSame(shown, phone.top());

        system(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
        // With the process reported as cached, the same push starts the classroom screen and the
        // old screen is destroyed.
        push("NOTIFICATION_OPENED", "{}");
        assertTrue(phone.top() instanceof TeaClassroomActivity);
        assertNotSame(shown, phone.top());
        assertTrue(shown.isDestroyed());
    }
}
