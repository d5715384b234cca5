package com.cylatra.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * Starts the app through the manifest's launcher and plays the system's part from there: the
 * activities it starts are created and resumed, a finished one hands its result back to the one
 * that asked for it, and the task flags clear the back stack.
 */
public final class AppDriver {

    private static final String PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS",
            PERMISSIONS_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES",
            PERMISSIONS_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Intent> intents = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    private Bitmap frame;
    /** What the app started that the driver does not run: other apps' and outside SDKs' screens. */
    public final List<ShadowActivity.IntentForResult> outside = new ArrayList<>();

    public static AppDriver launch() {
        return launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    /** Starts the activity that the manifest resolves for the intent, e.g. a deep link. */
    public static AppDriver launch(Intent intent) {
        Context context = RuntimeEnvironment.getApplication();
        intent.setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(intent, 0);
        if (found.isEmpty()) throw new AssertionError("no activity for " + intent);
        intent.setClassName(context, found.get(0).activityInfo.name);
        AppDriver driver = new AppDriver();
        driver.start(intent, -1);
        return driver;
    }

    /** Delivers an outside intent (e.g. a link) to the running app: its resolved activity starts here. */
    public AppDriver open(Intent intent) {
        Context context = RuntimeEnvironment.getApplication();
        intent.setPackage(context.getPackageName());
        intent.setClassName(context, context.getPackageManager().queryIntentActivities(intent, 0).get(0).activityInfo.name);
        start(intent, -1);
        return this;
    }

    /** Answers the last outside screen started for a result (e.g. a sign-in), as it does on finishing. */
    public AppDriver answer(int resultCode, Intent data) {
        shadowOf(activity()).receiveResult(outside.get(outside.size() - 1).intent, resultCode, data);
        return settle(200);
    }

    public Activity activity() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T activity(Class<T> type) {
        Activity activity = activity();
        if (!type.isInstance(activity)) throw new AssertionError("showing " + activity + ", not " + type.getSimpleName());
        return (T) activity;
    }

    /** Runs the app for a while: the main looper, the background work and the activities they start. */
    public AppDriver settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            BackendTest.idle(20);
            follow();
            draw();
        } while (System.currentTimeMillis() < end);
        return this;
    }

    /** Runs the app until the condition holds; fails after 60 s (a loaded machine is slow). */
    public AppDriver settleUntil(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out on " + activity());
            settle(20);
        }
        return this;
    }

    public AppDriver pressBack() {
        activity().onBackPressed();
        return settle(200);
    }

    /** Draws the shown window, as the system does each frame; views animate on their draw (scrolling drawers). */
    private void draw() {
        Activity top = activity();
        if (top == null) return;
        View decor = top.getWindow().getDecorView();
        if (decor.getWidth() == 0 || decor.getHeight() == 0) return;
        if (frame == null || frame.getWidth() != decor.getWidth() || frame.getHeight() != decor.getHeight()) {
            frame = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        }
        decor.draw(new Canvas(frame));
    }

    private void follow() {
        destroyFinishedBelowTop();
        while (!stack.isEmpty()) {
            Activity top = activity();
            ShadowActivity shadow = shadowOf(top);
            ShadowActivity.IntentForResult next = shadow.getNextStartedActivityForResult();
            if (next != null) {
                if (PERMISSIONS.equals(next.intent.getAction())) {
                    answerPermissions(top, next.intent);
                    continue;
                }
                if (!ours(next.intent)) {
                    outside.add(next);
                    continue;
                }
                start(next.intent, next.requestCode);
            } else if (top.isFinishing()) {
                finishTop(shadow.getResultCode(), shadow.getResultIntent());
            } else {
                return;
            }
        }
    }

    /** An activity that finished while another was in front of it is destroyed too, as the system does. */
    private void destroyFinishedBelowTop() {
        for (int i = stack.size() - 2; i >= 0; i--) {
            if (stack.get(i).get().isFinishing()) {
                intents.remove(i);
                requestCodes.remove(i);
                stack.remove(i).destroy();
            }
        }
    }

    /** The system's permission dialog, answered as the test set the permissions (ShadowApplication.grantPermissions). */
    private static void answerPermissions(Activity top, Intent request) {
        String[] names = request.getStringArrayExtra(PERMISSIONS_NAMES);
        int[] results = new int[names.length];
        for (int i = 0; i < names.length; i++) results[i] = top.checkSelfPermission(names[i]);
        shadowOf(top).receiveResult(request, Activity.RESULT_OK,
                new Intent().putExtra(PERMISSIONS_NAMES, names).putExtra(PERMISSIONS_RESULTS, results));
    }

    /** An activity of the app's own, which the driver runs (not another app's or an outside SDK's). */
    private static boolean ours(Intent intent) {
        if (intent.getComponent() == null
                || !intent.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
            return false;
        }
        try {
            Class.forName(intent.getComponent().getClassName());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    private void start(Intent intent, int requestCode) {
        int flags = intent.getFlags();
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) pop().pause().stop().destroy();
        } else if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().getClass().getName().equals(intent.getComponent().getClassName())) {
                    while (stack.size() > i + 1) pop().pause().stop().destroy();
                    stack.get(i).newIntent(intent).restart().resume();
                    return;
                }
            }
        }
        if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            stack.add(Robolectric.buildActivity(type, intent).setup());
            intents.add(intent);
            requestCodes.add(requestCode);
            // One that finished itself as it started this one is destroyed, as the system does.
            int below = stack.size() - 2;
            if (below >= 0 && stack.get(below).get().isFinishing()) {
                intents.remove(below);
                requestCodes.remove(below);
                stack.remove(below).destroy();
            }
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private ActivityController<? extends Activity> pop() {
        intents.remove(intents.size() - 1);
        requestCodes.remove(requestCodes.size() - 1);
        return stack.remove(stack.size() - 1);
    }

    private void finishTop(int resultCode, Intent data) {
        int requestCode = requestCodes.get(requestCodes.size() - 1);
        Intent intent = intents.get(intents.size() - 1);
        pop().pause().stop().destroy();
        if (stack.isEmpty()) return;
        ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
        if (requestCode >= 0) {
            shadowOf(below.get()).receiveResult(intent, resultCode, data);
        }
        below.restart().resume();
    }
}
