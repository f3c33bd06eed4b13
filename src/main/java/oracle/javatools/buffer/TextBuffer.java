package oracle.javatools.buffer;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

import javax.swing.undo.UndoableEdit;

/**
 * An editable text buffer. Line ends are kept as '\n' inside the buffer; the line ending found
 * when reading is written back out.
 */
public interface TextBuffer extends ReadTextBuffer {
  /** Attribute update sent when the modified flag changes. */
  public static final int ATTRIBUTE_MODIFIED = 1;
  /** Attribute update sent when the read-only flag changes. */
  public static final int ATTRIBUTE_READ_ONLY = 2;
  /** Attribute update sent before the whole content is replaced by a read. */
  public static final int ATTRIBUTE_PRE_RELOAD = 3;
  /** Attribute update sent after the whole content was replaced by a read. */
  public static final int ATTRIBUTE_POST_RELOAD = 4;

  public void writeLock();

  public void writeUnlock();

  public void insert(int pos, char[] data);

  /** Adds the characters at the end. */
  public void append(char[] data);

  public void remove(int pos, int len);

  public void beginEdit();

  public UndoableEdit endEdit();

  public LineMap getLineMap();

  public OffsetMark addOffsetMark(int offset);

  public OffsetMark addOffsetMark(int offset, boolean forwardBias);

  public void removeOffsetMark(OffsetMark mark);

  public void addTextBufferListener(TextBufferListener listener);

  public void removeTextBufferListener(TextBufferListener listener);

  public boolean isModified();

  public void clearModified();

  public boolean isReadOnly();

  public void setReadOnly(boolean readOnly);

  public int getChangeId();

  public String getEOLType();

  public void read(Reader reader) throws IOException;

  public void write(Writer writer) throws IOException;
}
