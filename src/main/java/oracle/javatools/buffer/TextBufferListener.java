package oracle.javatools.buffer;

import java.util.EventListener;

/**
 * Told of every change to a text buffer, after it is made.
 */
public interface TextBufferListener extends EventListener {
  public void insertUpdate(TextBuffer buffer, int offset, int count, char[] insertedData);

  public void removeUpdate(TextBuffer buffer, int offset, int count, char[] removedData);

  public void attributeUpdate(TextBuffer buffer, int attribute);
}
