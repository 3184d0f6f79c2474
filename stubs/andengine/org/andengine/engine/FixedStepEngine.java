/* Stand-in for AndEngine (not served by any registry): an engine that steps a fixed number of times per second. */
package org.andengine.engine;

import org.andengine.engine.options.EngineOptions;

public class FixedStepEngine extends Engine {
    public FixedStepEngine(final EngineOptions pEngineOptions, final int pStepsPerSecond) {
        super(pEngineOptions, pStepsPerSecond);
    }
}
