// Stand-in for the IDE's TextNode: a node whose content is a text buffer. The buffer is the editor
// library's (oracle.javatools.buffer, project code), so it is made by name and handed out typed by
// the caller.
package oracle.ide.model;

public class TextNode extends Node {
    private Object textBuffer;
    private int acquired;

    /** The node's text buffer, made empty on first use; pair with releaseTextBuffer. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T acquireTextBuffer() {
        if (textBuffer == null) {
            try {
                textBuffer = Class.forName("oracle.javatools.buffer.TextBufferFactory")
                    .getMethod("createArrayTextBuffer").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        acquired++;
        return (T) textBuffer;
    }

    public synchronized void releaseTextBuffer() {
        if (acquired > 0)
            acquired--;
    }
}
