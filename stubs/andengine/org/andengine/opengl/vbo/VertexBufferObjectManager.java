/* Stand-in for AndEngine (not served by any registry): the engine's vertex buffer manager; nothing is buffered, it only has to exist. */
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
