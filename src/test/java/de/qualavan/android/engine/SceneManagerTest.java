/*
 * Checks SceneManager.showScene and the once-only load/unload of BaseScene, using a scene that
 * records its lifecycle hooks in call order. Showing a second scene must hide and unload the
 * first, then load and show the second and hand it to the engine.
 */
package de.qualavan.android.engine;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.Engine;
import org.andengine.engine.FixedStepEngine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SceneManagerTest {

    /**
     * Only the hook order is observed, so initialize does nothing and createScene returns null.
     */
    static class RecordingScene extends BaseScene {
        final List<String> calls = new ArrayList<String>();

        @Override
        public void initialize() {
        }

        @Override
        public Scene createScene() {
            return null;
        }

        @Override
        public void onLoad() {
            calls.add("load");
        }

        @Override
        public void onShow() {
            calls.add("show");
        }

        @Override
        public void onHide() {
            calls.add("hide");
        }

        @Override
        public void onUnload() {
            calls.add("unload");
        }
    }

    @Test
    public void showSceneReplacesTheCurrentScene() {
        // The engine is never started, so no steps run and every effect of showScene is checked
        // right after the call.
        final Engine engine = new FixedStepEngine(new EngineOptions(true, ScreenOrientation.PORTRAIT_SENSOR,
                new RatioResolutionPolicy(640, 220), new Camera(0, 0, 640, 220)), 60);
        final SceneManager manager = SceneManager.getInstance();
        // SceneManager is a process-wide singleton, and an earlier test's activity may have left a
        // scene set here.
        manager.currentScene = null;
        manager.setEngine(engine);
        final RecordingScene first = new RecordingScene();
        final RecordingScene second = new RecordingScene();

        manager.showScene(first);
        assertEquals(asList("load", "show"), first.calls);
        assertFalse(first.isIgnoreUpdate());

        manager.showScene(second);
        assertSame(second, engine.getScene());
        assertSame(second, manager.currentScene);
        assertEquals(asList("load", "show", "hide", "unload"), first.calls);
        // Once unloaded, the first scene ignores updates, while the shown second scene is the
        // engine's scene.
        assertTrue(first.isIgnoreUpdate());
        assertEquals(asList("load", "show"), second.calls);
    }

    @Test
    public void loadAndUnloadRunOnce() {
        final RecordingScene scene = new RecordingScene();
        // The second load adds nothing to calls. A loaded scene that is not yet shown still
        // ignores updates.
        scene.load();
        scene.load();
        assertEquals(asList("load"), scene.calls);
        assertTrue(scene.isIgnoreUpdate());
        scene.unload();
        scene.unload();
        assertEquals(asList("load", "unload"), scene.calls);
    }
}
