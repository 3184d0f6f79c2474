package de.qualavan.android.apps.fashion.stylewetter.scene;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import de.qualavan.android.ads.CommonUtils;
import de.qualavan.android.apps.fashion.stylewetter.activities.MainActivity;
import de.qualavan.android.engine.SceneManager;

import java.time.Duration;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Test helper: launches MainActivity as the program does and runs the main looper. Never destroy
 * the activity: its onDestroy exits the process.
 */
public final class Launch {

    private Launch() {
    }

    /**
     * Creates, starts and resumes MainActivity. The header, scene and ad managers are process-wide
     * singletons that see only one activity in the app's life, so what an earlier test's activity
     * left in them is cleared first, and the tasks they queued on AsyncTask's serial executor (the
     * AdMob banner's 4-second delay among them) finish, so this activity's tasks don't wait behind.
     */
    public static ActivityController<MainActivity> mainActivity() throws Exception {
        settle(60000);
        if (ResourceManager.getInstance().getEngine() != null) {
            final HeaderScene header = HeaderScene.getInstance();
            header.detachChildren();
            header.temperatureText = null;
            header.districtText = null;
            header.cityText = null;
            SceneManager.getInstance().currentScene = null;
            final java.lang.reflect.Field adManager = CommonUtils.class.getDeclaredField("sAdManager");
            adManager.setAccessible(true);
            adManager.set(null, null);
        }
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /**
     * Waits, running the main looper, for the tasks queued so far on AsyncTask's serial executor
     * (the weather request runs there after the ad's 4 s delay task), then runs their results.
     */
    public static boolean settle(final long millis) throws InterruptedException {
        final FutureTask<Void> marker = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(marker);
        final boolean done = runUntil(marker::isDone, millis);
        shadowOf(Looper.getMainLooper()).idle();
        return done;
    }

    /** Runs the main looper for about the given time, letting background tasks work in between. */
    public static void run(final long millis) throws InterruptedException {
        runUntil(() -> false, millis);
    }

    /** Runs the main looper until the condition holds, at most for about the given time. */
    public static boolean runUntil(final BooleanSupplier condition, final long millis) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 50) {
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return condition.getAsBoolean();
    }
}
