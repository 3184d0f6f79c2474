/* Stand-in for AndEngine (not served by any registry): an activity that runs the game in a layout, in AndEngine's lifecycle order. */
package org.andengine.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;

/**
 * onCreate makes the engine and calls onSetContentView. The first onResume creates the game:
 * onCreateResources, onCreateScene, the engine takes the scene, onPopulateScene, then
 * onResumeGame, each step from the previous one's callback. Later resumes call onResumeGame and
 * onPause calls onPauseGame.
 */
public abstract class LayoutGameActivity extends FragmentActivity implements IGameInterface {
    private Engine engine;
    private boolean createGameCalled;
    private boolean gameCreated;
    private boolean gamePaused = true;

    protected abstract int getLayoutID();

    protected abstract int getRenderSurfaceViewID();

    @Override
    protected void onCreate(final Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        this.engine = onCreateEngine(onCreateEngineOptions());
        onSetContentView();
    }

    /**
     * Shows getLayoutID() and binds the RenderSurfaceView at getRenderSurfaceViewID() to the
     * engine.
     */
    protected void onSetContentView() {
        setContentView(getLayoutID());
        final RenderSurfaceView renderSurfaceView = (RenderSurfaceView) findViewById(getRenderSurfaceViewID());
        renderSurfaceView.setRenderer(this.engine);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!this.createGameCalled) {
            this.createGameCalled = true;
            createGame();
        } else if (this.gameCreated && this.gamePaused) {
            onResumeGame();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!this.gamePaused) {
            onPauseGame();
        }
    }

    /**
     * Starts the engine stepping.
     */
    @Override
    public synchronized void onResumeGame() {
        this.engine.start();
        this.gamePaused = false;
    }

    /**
     * Stops the engine stepping.
     */
    @Override
    public synchronized void onPauseGame() {
        this.gamePaused = true;
        this.engine.stop();
    }

    private void createGame() {
        onCreateResources(new OnCreateResourcesCallback() {
            @Override
            public void onCreateResourcesFinished() {
                onCreateScene(new OnCreateSceneCallback() {
                    @Override
                    public void onCreateSceneFinished(final Scene pScene) {
                        LayoutGameActivity.this.engine.setScene(pScene);
                        onPopulateScene(pScene, new OnPopulateSceneCallback() {
                            @Override
                            public void onPopulateSceneFinished() {
                                LayoutGameActivity.this.gameCreated = true;
                                onResumeGame();
                            }
                        });
                    }
                });
            }
        });
    }
}
