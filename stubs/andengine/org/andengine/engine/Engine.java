/* Stand-in for AndEngine (not served by any registry): holds the scene and managers and steps the scene on the main looper while running. */
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Between start and stop, steps run on the main looper stepsPerSecond times per second of
 * uptime (step n is due at start + n * 1000 / stepsPerSecond ms). Each step first runs what
 * runOnUpdateThread queued, then updates the scene by 1 / stepsPerSecond seconds.
 */
public class Engine {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Runnable> updateThreadRunnables = new ArrayList<Runnable>();
    private final TextureManager textureManager = new TextureManager();
    private final FontManager fontManager = new FontManager();
    private final VertexBufferObjectManager vertexBufferObjectManager = new VertexBufferObjectManager();
    private final int stepsPerSecond;
    private final Runnable stepRunnable = new Runnable() {
        @Override
        public void run() {
            step();
        }
    };

    private Scene scene;
    private boolean running;
    private long startUptimeMillis;
    private long stepCount;

    protected Engine(final EngineOptions pEngineOptions, final int pStepsPerSecond) {
        this.stepsPerSecond = pStepsPerSecond;
    }

    public Scene getScene() {
        return this.scene;
    }

    public void setScene(final Scene pScene) {
        this.scene = pScene;
    }

    public TextureManager getTextureManager() {
        return this.textureManager;
    }

    public FontManager getFontManager() {
        return this.fontManager;
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return this.vertexBufferObjectManager;
    }

    /**
     * Queues pRunnable for the start of the next step. May be called from any thread.
     */
    public void runOnUpdateThread(final Runnable pRunnable) {
        synchronized (this.updateThreadRunnables) {
            this.updateThreadRunnables.add(pRunnable);
        }
    }

    public void start() {
        if (!this.running) {
            this.running = true;
            this.startUptimeMillis = SystemClock.uptimeMillis();
            this.stepCount = 0;
            scheduleNextStep();
        }
    }

    public void stop() {
        if (this.running) {
            this.running = false;
            this.handler.removeCallbacks(this.stepRunnable);
        }
    }

    private void scheduleNextStep() {
        this.stepCount++;
        this.handler.postAtTime(this.stepRunnable, this.startUptimeMillis + this.stepCount * 1000L / this.stepsPerSecond);
    }

    private void step() {
        if (!this.running) {
            return;
        }
        final List<Runnable> runnables;
        synchronized (this.updateThreadRunnables) {
            runnables = new ArrayList<Runnable>(this.updateThreadRunnables);
            this.updateThreadRunnables.clear();
        }
        for (final Runnable runnable : runnables) {
            runnable.run();
        }
        if (this.scene != null) {
            this.scene.onUpdate(1f / this.stepsPerSecond);
        }
        if (this.running) {
            scheduleNextStep();
        }
    }
}
