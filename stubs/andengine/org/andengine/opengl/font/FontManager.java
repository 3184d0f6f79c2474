/* Stand-in for AndEngine (not served by any registry): the engine's font manager; fonts need no managing here, it only has to exist. */
package org.andengine.opengl.font;

public class FontManager {
}
