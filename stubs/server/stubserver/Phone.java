package stubserver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stands for the phone in the start console and the tests: it keeps the app's activity stack as
 * Android would (starting what the app starts, with its intent and result, going back when one
 * finishes), finds views by their id names in the top activity and its dialogs and popups, and
 * taps, types and reads them. It answers permission requests as a person tapping allow, and what the
 * app asks of other programs (gallery, camera, crop) as those programs would.
 */
public class Phone {

    private static class Entry {
        final ActivityController<? extends Activity> controller;
        final Intent intent;

        Entry(ActivityController<? extends Activity> controller, Intent intent) {
            this.controller = controller;
            this.intent = intent;
        }
    }

    private final List<Entry> stack = new ArrayList<>();
    /** What the app started in other programs (a share, a gallery), oldest first. */
    public final List<Intent> outside = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();
    private int toastsRead;

    /** Starts the server stand-in from its seed and, with it, points the app at this machine; its storage is mounted. */
    public Phone() {
        ApiServer.get().reset();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // RxAndroid hands a crash in a callback to the main thread's handler: it fails the caller, as it ends the app on a phone.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> {
            throw new IllegalStateException("the app crashed", e);
        });
    }

    /** Launches the manifest's launcher activity, as the home screen would. */
    public Phone launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(intent);
    }

    public Phone start(Intent intent) {
        if (!stack.isEmpty()) {
            topController().pause().stop();
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            stack.add(new Entry(Robolectric.buildActivity(cls, intent).setup(), intent));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return settle();
    }

    public Activity top() {
        return topController().get();
    }

    private ActivityController<? extends Activity> topController() {
        return stack.get(stack.size() - 1).controller;
    }

    /** Runs the main looper while requests come back, then follows started and finished activities. */
    public Phone settle() {
        for (int quiet = 0; quiet < 6; ) {
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idle();
            busy |= follow();
            quiet = busy ? 0 : quiet + 1;
            sleep(40);
        }
        return this;
    }

    /** Waits, a bounded time, until the condition holds. */
    public boolean waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            follow();
            if (condition.getAsBoolean()) {
                return true;
            }
            sleep(20);
        }
        return false;
    }

    private boolean follow() {
        boolean changed = false;
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() == null || !next.getComponent().getPackageName().equals(app.getPackageName())) {
                System.out.println("(outside the app: " + next + ")");
                outside.add(next);
                continue;
            }
            // As Android does, a cleared task's activities are destroyed only once the new one is up.
            List<Entry> cleared = new ArrayList<>();
            if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && !stack.isEmpty()) {
                topController().pause().stop();
                cleared.addAll(stack);
                stack.clear();
            }
            start(next);
            for (Entry entry : cleared) {
                entry.controller.destroy();
            }
            changed = true;
        }
        // Lowest first: one that finished under the top (after starting it) goes as the new top comes up.
        for (int i = 0; i < stack.size(); i++) {
            Entry done = stack.get(i);
            Activity finished = done.controller.get();
            if (!finished.isFinishing()) {
                continue;
            }
            boolean wasTop = i == stack.size() - 1;
            stack.remove(i);
            if (wasTop) {
                done.controller.pause().stop();
            }
            done.controller.destroy();
            if (i > 0) {
                try {
                    shadowOf(stack.get(i - 1).controller.get()).receiveResult(done.intent,
                            shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
                } catch (NullPointerException e) {
                    // Only an activity started for a result gets one; the app's own faults go on.
                    if (e.getMessage() == null || !e.getMessage().startsWith("No intent matches")) {
                        throw e;
                    }
                }
            }
            if (wasTop && !stack.isEmpty()) {
                topController().restart().resume();
            }
            changed = true;
            i--;
        }
        return changed;
    }

    /** The windows a person sees: the top activity, then its dialogs and popups above it. */
    public List<View> windows() {
        List<View> roots = new ArrayList<>();
        if (stack.isEmpty()) {
            return roots;
        }
        roots.add(top().getWindow().getDecorView());
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (root != roots.get(0) && root.isShown() && activityOf(root) == top()) {
                roots.add(root);
            }
        }
        return roots;
    }

    private static Activity activityOf(View view) {
        Object context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Visible views with this id name (a name that is no id: text views showing it), the topmost window first. */
    public List<View> find(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        List<View> found = new ArrayList<>();
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            collect(roots.get(i), id, idName, found);
        }
        return found;
    }

    private static void collect(View view, int id, String idName, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (id != 0 ? view.getId() == id : view instanceof TextView && idName.equals(((TextView) view).getText().toString())) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), id, idName, found);
            }
        }
    }

    public View view(String idName, int n) {
        List<View> found = find(idName);
        if (found.size() < n) {
            throw new IllegalArgumentException("no view " + idName + " #" + n + " on " + top().getClass().getSimpleName());
        }
        return found.get(n - 1);
    }

    /** Taps the n-th (from 1) view with this id, or the row around it that takes the tap. */
    public Phone tap(String idName, int n) {
        View row = view(idName, n);
        while (!row.hasOnClickListeners() && row.getParent() instanceof View && !(row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        if (!row.hasOnClickListeners() && row.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) row.getParent();
            int position = list.getPositionForView(row);
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
        } else {
            row.performClick();
        }
        return settle();
    }

    public Phone tap(String idName) {
        return tap(idName, 1);
    }

    /** Swipes the swipe-menu row around the n-th view with this id open, showing its right menu. */
    public Phone swipe(String idName, int n) {
        View row = view(idName, n);
        while (!(row instanceof SwipeMenuLayout)) {
            row = (View) row.getParent();
        }
        ((SwipeMenuLayout) row).smoothOpenRightMenu(0);
        row.computeScroll();
        return settle();
    }

    /** Scrolls the list (a RecyclerView, or a pull-to-refresh one, then pulled up) with this id to its last row, as a finger would. */
    public Phone scroll(String idName) {
        if (view(idName, 1) instanceof PullToRefreshBase) {
            PullToRefreshBase<?> pull = (PullToRefreshBase<?>) view(idName, 1);
            AdapterView<?> grid = (AdapterView<?>) pull.getRefreshableView();
            grid.setSelection(grid.getCount() - 1);
            pull.pullUp();
            return settle();
        }
        RecyclerView list = (RecyclerView) view(idName, 1);
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return settle();
    }

    public Phone type(String idName, String text) {
        ((EditText) view(idName, 1)).setText(text);
        return settle();
    }

    public String text(String idName) {
        return ((TextView) view(idName, 1)).getText().toString();
    }

    /** Allow: grants what the top screen last asked for and hands it the answer, as the permission screen would. */
    public Phone allow() {
        Intent request = last(PackageManager.ACTION_REQUEST_PERMISSIONS);
        String[] asked = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        shadowOf(app).grantPermissions(asked);
        // PERMISSION_GRANTED is 0.
        shadowOf(top()).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[asked.length]));
        return settle();
    }

    /** Takes the last request to another program with this action (any other one when null). */
    private Intent last(String action) {
        for (int i = outside.size() - 1; i >= 0; i--) {
            if (action == null ? !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(outside.get(i).getAction())
                    : action.equals(outside.get(i).getAction())) {
                return outside.remove(i);
            }
        }
        throw new IllegalStateException("nothing asked");
    }

    /**
     * Answers the last request to another program with this picture, as that program would: written
     * to the output address the app gave (camera, crop), else as a picture in the phone's storage (gallery).
     */
    public Phone pick(String file) throws IOException {
        Intent request = last(null);
        Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Intent answer = null;
        if (output == null) {
            output = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), new File(file).getName()));
            answer = new Intent().setData(output);
        }
        try (OutputStream out = "file".equals(output.getScheme()) ? new FileOutputStream(output.getPath())
                : app.getContentResolver().openOutputStream(output)) {
            Files.copy(Paths.get(file), out);
        }
        shadowOf(top()).receiveResult(request, Activity.RESULT_OK, answer);
        return settle();
    }

    /** The toasts shown since the last call, a line each. */
    public String toasts() {
        List<Toast> shown = shadowOf(app).getShownToasts();
        StringBuilder out = new StringBuilder();
        for (; toastsRead < shown.size(); toastsRead++) {
            out.append("toast: ").append((Object) ReflectionHelpers.getField(shadowOf(shown.get(toastsRead)), "text")).append('\n');
        }
        return out.toString();
    }

    /** Back: closes the topmost dialog or popup, else presses back in the top activity. */
    public Phone back() {
        List<View> roots = windows();
        if (roots.size() > 1) {
            roots.get(roots.size() - 1).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            roots.get(roots.size() - 1).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else {
            top().onBackPressed();
        }
        return settle();
    }

    /** The texts a person reads, with the id names of their views. */
    public String screen() {
        if (stack.isEmpty()) {
            return "== (the app has closed) ==\n";
        }
        StringBuilder out = new StringBuilder("== " + top().getClass().getSimpleName() + " ==\n");
        for (View root : windows()) {
            print(root, out);
        }
        return out.toString();
    }

    private void print(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String name = view.getId() > 0 && (view.getId() >>> 24) == 0x7f ? app.getResources().getResourceEntryName(view.getId()) : null;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            shown = shown == null ? "" : shown;
            if (shown.length() > 0 || name != null) {
                out.append(name == null ? "-" : name).append(": ")
                        .append(view instanceof EditText ? "[" + text.getText() + "] " + (text.getHint() == null ? "" : "(" + text.getHint() + ")") : shown)
                        .append('\n');
            }
        } else if (name != null && view.hasOnClickListeners()) {
            out.append(name).append(": (tap)\n");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the top window into a PNG file (needs the NATIVE graphics mode). */
    public void shot(String file) throws IOException {
        View root = windows().get(windows().size() - 1);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
