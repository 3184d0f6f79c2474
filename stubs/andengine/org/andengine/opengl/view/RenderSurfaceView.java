/* Stand-in for AndEngine (not served by any registry): the game's view in the layout; a plain View that draws nothing. */
package org.andengine.opengl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.andengine.engine.Engine;

public class RenderSurfaceView extends View {
    private Engine engine;

    public RenderSurfaceView(final Context pContext, final AttributeSet pAttributeSet) {
        super(pContext, pAttributeSet);
    }

    /**
     * Binds the engine this view shows.
     */
    public void setRenderer(final Engine pEngine) {
        this.engine = pEngine;
    }
}
