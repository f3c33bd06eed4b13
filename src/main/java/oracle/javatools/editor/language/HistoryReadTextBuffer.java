package oracle.javatools.editor.language;

import javax.swing.event.DocumentEvent;
import javax.swing.text.Segment;

import oracle.javatools.buffer.ReadTextBuffer;
import oracle.javatools.editor.BasicDocumentEvent;

/**
 * A read-only view of a buffer as it was before a single insert or remove event, computed from the
 * current text and the event.
 */
public final class HistoryReadTextBuffer implements ReadTextBuffer {

  /**
   * Acquires a readable text buffer that presents the content of
   * <code>txtBuf</code> as it was before the given event. A single instance is
   * pooled; callers should hand it back through
   * {@link #releaseReadTextBuffer(HistoryReadTextBuffer)}.
   */
  public static synchronized HistoryReadTextBuffer acquireReadTextBuffer(ReadTextBuffer txtBuf,
                                                                         BasicDocumentEvent evt) {
    // The pooled instance is taken out, so while it is in use a concurrent acquire creates a new
    // instance instead.
    HistoryReadTextBuffer sbuf = singleton;
    singleton = null;

    if (null == sbuf)
      sbuf = new HistoryReadTextBuffer();

    sbuf.setBuffer(txtBuf, evt);
    return sbuf;
  }

  /**
   * Performs a cleanup of the buffer instance and returns it to the pool.
   */
  public static synchronized void releaseReadTextBuffer(HistoryReadTextBuffer txtBuf) {
    txtBuf.clearBuffer();

    // we are assuming that this buffer was used exclusively by this
    // release method caller.
    singleton = txtBuf;
  }

  /**
   * Blocks implicit creation.
   */
  private HistoryReadTextBuffer() {
  }

  /**
   * Provides this instance with the current buffer and the event description needed
   * to return the pre-state from the current state.
   */
  private void setBuffer(ReadTextBuffer txtBuf, BasicDocumentEvent evt) {
    isInsert = evt.getType() == DocumentEvent.EventType.INSERT;
    changedLength = evt.getLength();
    changedOffset = evt.getOffset();
    // changedData is read only for removals, where it supplies the removed characters.
    changedData = evt.getData();
    buffer = txtBuf;
  }

  /**
   * Clears any transient data (text buffer and changed data) from memory.
   */
  private void clearBuffer() {
    // Dropping these references keeps the pooled instance from holding a buffer or event data
    // alive.
    buffer = null;
    changedData = null;
  }

  // ---------------------------------------------------------------------
  // ReadTextBuffer Methods
  // ---------------------------------------------------------------------

  public int getLength() {
    // For example, inserting 5 characters into text that is now 100 long gives 95. Removing 5 from
    // text that is now 95 long gives 100.
    return isInsert ? buffer.getLength() - changedLength : buffer.getLength() + changedLength;
  }

  public char getChar(int pos) throws IndexOutOfBoundsException {
    if (isInsert) {
      // Before an insert at 10 of length 3, position 10 is current position 13, since the 3
      // inserted characters are skipped.
      return (pos < changedOffset ? buffer.getChar(pos) : buffer.getChar(pos + changedLength));
    } else {
      // Before a removal at 10 of length 3, position 11 is changedData[1] and position 13 is
      // current position 10.
      if (pos < changedOffset)
        return buffer.getChar(pos);
      else if (pos < (changedOffset + changedLength))
        return changedData[pos - changedOffset];
      return buffer.getChar(pos - changedLength);
    }
  }

  public char[] getChars(int pos, int len) throws IndexOutOfBoundsException {
    // Each character goes through the event mapping, so the cost is linear in len.
    char[] buf = new char[len];

    for (int i = 0; i < len; i++) {
      buf[i] = getChar(pos + i);
    }
    return buf;
  }

  public String getString(int pos, int len) throws IndexOutOfBoundsException {
    StringBuilder sb = new StringBuilder(len);

    for (int i = 0; i < len; i++) {
      sb.append(getChar(pos + i));
    }
    return sb.toString();
  }

  public void getText(int pos, int len, Segment s) throws IndexOutOfBoundsException {
    throw new IllegalStateException("not implemented");
  }

  /**
   * Locking is delegated to the current buffer that the historical view reads from.
   */
  public void readLock() {
    buffer.readLock();
  }

  public boolean tryReadLock() {
    return buffer.tryReadLock();
  }

  public void readUnlock() {
    buffer.readUnlock();
  }

  public int getLockStatus() {
    return buffer.getLockStatus();
  }

  // The event changed data.
  private char[] changedData;

  // The offset of the event.
  private int changedOffset;

  // The length of the event.
  private int changedLength;

  // The flag from the event to indicate if it is an insertion or a
  // removal. True means it is an insertion, false means its a removal.
  private boolean isInsert;

  // The pooled instance
  private static HistoryReadTextBuffer singleton = new HistoryReadTextBuffer();

  // The buffer instance where the event is extracted from
  private ReadTextBuffer buffer;
}
