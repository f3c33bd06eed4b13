/*
 * Keeps the buffer's text in one char array that grows as needed, and serves it through read
 * methods, a line map and offset marks. A reentrant reader/writer lock is built on the object
 * monitor. Every insert or removal runs through insertImpl or removeImpl: each takes the write
 * lock, moves the characters, shifts the marks and calls changed, which invalidates the line
 * table, bumps the change id, records the undo edit and fires the modified attribute once. Each
 * then releases the lock and tells listeners. Edits between beginEdit and endEdit gather into one
 * CompoundEdit. read normalizes line endings and replaces the content without recording undo
 * edits.
 */
package oracle.javatools.buffer;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.text.Segment;
import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.CompoundEdit;
import javax.swing.undo.UndoableEdit;

/**
 * A text buffer held in one growing character array.
 */
final class ArrayTextBuffer implements TextBuffer, LineMap {
  /**
   * Only the first _length chars are content; the rest is spare capacity, so most inserts need no
   * new array.
   */
  private char[] _data = new char[64];
  private int _length;
  /**
   * Start offset of each line, with index 0 always 0; it is correct only while _linesValid is
   * true, and updateLines rebuilds it on the next line query after any edit.
   */
  private int[] _lineStarts = { 0 };
  private int _lineCount = 1;
  private boolean _linesValid = true;
  private boolean _modified;
  private boolean _readOnly;
  /**
   * Bumped by every insert and removal, including the unrecorded ones done by read, so an
   * unchanged id means the text is unchanged.
   */
  private int _changeId;
  /**
   * Stays the platform separator until read finds a line ending in its input.
   */
  private String _eolType = System.getProperty("line.separator");
  /**
   * Nesting depth of beginEdit calls; _edit is non-null only while this is above zero.
   */
  private int _editDepth;
  private CompoundEdit _edit;
  // Read locks are counted per thread. A thread may take the write lock while it holds read locks
  // itself, as long as no other thread reads, and may read while it writes.
  private final Map<Thread, Integer> _readers = new HashMap<Thread, Integer>();
  /**
   * Thread holding the write lock, with _writeCount counting its nested writeLock calls; the lock
   * is freed when the count drops to zero.
   */
  private Thread _writer;
  private int _writeCount;
  private final List<TextBufferListener> _listeners = new CopyOnWriteArrayList<TextBufferListener>();
  /**
   * Guarded by this object's monitor; insertImpl and removeImpl adjust offsets inside synchronized
   * (this).
   */
  private final List<Mark> _marks = new ArrayList<Mark>();

  public int getLength() {
    return _length;
  }

  public char getChar(int pos) {
    if (pos < 0 || pos >= _length)
      throw new IndexOutOfBoundsException("offset " + pos + ", length " + _length);
    return _data[pos];
  }

  public char[] getChars(int pos, int len) {
    check(pos, len);
    char[] chars = new char[len];
    System.arraycopy(_data, pos, chars, 0, len);
    return chars;
  }

  public String getString(int pos, int len) {
    check(pos, len);
    return new String(_data, pos, len);
  }

  /**
   * The segment points at the internal array itself, not a copy, so it holds only until the next
   * edit shifts chars or replaces the array.
   */
  public void getText(int pos, int len, Segment s) {
    check(pos, len);
    s.array = _data;
    s.offset = pos;
    s.count = len;
  }

  private void check(int pos, int len) {
    if (pos < 0 || len < 0 || pos + len > _length)
      throw new IndexOutOfBoundsException("offset " + pos + ", count " + len + ", length " + _length);
  }

  public synchronized void readLock() {
    Thread current = Thread.currentThread();
    // Waits only for another thread's write lock; the writing thread itself may also read.
    while (_writer != null && _writer != current)
      waitForLock();
    Integer count = _readers.get(current);
    _readers.put(current, count == null ? 1 : count + 1);
  }

  public synchronized boolean tryReadLock() {
    Thread current = Thread.currentThread();
    // Unlike readLock, this gives up at once instead of waiting.
    if (_writer != null && _writer != current)
      return false;
    Integer count = _readers.get(current);
    _readers.put(current, count == null ? 1 : count + 1);
    return true;
  }

  public synchronized void readUnlock() {
    Thread current = Thread.currentThread();
    Integer count = _readers.get(current);
    if (count == null)
      throw new IllegalStateException("read lock not held");
    if (count == 1)
      _readers.remove(current);
    else
      _readers.put(current, count - 1);
    // Wakes writers waiting for other threads' read locks to drain.
    notifyAll();
  }

  public synchronized int getLockStatus() {
    Thread current = Thread.currentThread();
    if (_writer == current)
      return LOCK_WRITE;
    // A thread holding both locks reports LOCK_WRITE.
    return _readers.containsKey(current) ? LOCK_READ : LOCK_NONE;
  }

  public synchronized void writeLock() {
    Thread current = Thread.currentThread();
    // The caller's own read locks do not block it; another thread's write lock or read lock does.
    while ((_writer != null && _writer != current) || otherReaders(current))
      waitForLock();
    _writer = current;
    _writeCount++;
  }

  public synchronized void writeUnlock() {
    if (_writer != Thread.currentThread())
      throw new IllegalStateException("write lock not held");
    if (--_writeCount == 0)
      _writer = null;
    notifyAll();
  }

  private boolean otherReaders(Thread current) {
    // Example: readers {A:2} with current A gives false; readers {A:1, B:1} gives true.
    return _readers.size() > 1 || (_readers.size() == 1 && !_readers.containsKey(current));
  }

  private void waitForLock() {
    try {
      wait();
    } catch (InterruptedException e) {
      // The interrupt flag is restored, and the exception leaves the lock not taken.
      Thread.currentThread().interrupt();
      throw new IllegalStateException("interrupted while waiting for the buffer lock");
    }
  }

  public void insert(int pos, char[] data) {
    insertImpl(pos, data, true);
  }

  public void append(char[] data) {
    insertImpl(_length, data, true);
  }

  public void remove(int pos, int len) {
    removeImpl(pos, len, true);
  }

  private void insertImpl(int pos, char[] data, boolean record) {
    if (pos < 0 || pos > _length)
      throw new IndexOutOfBoundsException("offset " + pos + ", length " + _length);
    // An empty insert returns before locking, so it changes neither the change id nor the modified
    // flag and notifies no listener.
    if (data.length == 0)
      return;
    writeLock();
    try {
      if (_length + data.length > _data.length) {
        // Example: capacity 64, length 60, inserting 10 gives max(128, 134) = 134 chars.
        char[] bigger = new char[Math.max(_data.length * 2, _length + data.length + 64)];
        System.arraycopy(_data, 0, bigger, 0, _length);
        _data = bigger;
      }
      // The tail is shifted right first to open the gap the new chars are copied into.
      System.arraycopy(_data, pos, _data, pos + data.length, _length - pos);
      System.arraycopy(data, 0, _data, pos, data.length);
      _length += data.length;
      synchronized (this) {
        for (Mark m : _marks) {
          // A mark exactly at the insert position moves only if forward-biased: inserting 3 chars
          // at 5 leaves a backward mark at 5 and moves a forward one to 8.
          if (m._offset > pos || (m._offset == pos && m._forward))
            m._offset += data.length;
        }
      }
      // The clone keeps the undo record fixed even if the caller later reuses its array.
      changed(record ? new BufferEdit(true, pos, data.clone()) : null);
    } finally {
      writeUnlock();
    }
    // Listeners run after writeUnlock, so unless the caller holds its own write lock, this edit
    // holds no lock while they run.
    for (TextBufferListener l : _listeners)
      l.insertUpdate(this, pos, data.length, data);
  }

  private void removeImpl(int pos, int len, boolean record) {
    check(pos, len);
    if (len == 0)
      return;
    char[] removed;
    writeLock();
    try {
      // The removed chars are copied before the shift overwrites them, for the undo record and the
      // listeners.
      removed = getChars(pos, len);
      System.arraycopy(_data, pos + len, _data, pos, _length - pos - len);
      _length -= len;
      synchronized (this) {
        for (Mark m : _marks) {
          // Example, removing 3 chars at 5: a mark at 10 moves to 7, a mark at 6 collapses to 5,
          // and a mark at 5 stays.
          if (m._offset >= pos + len)
            m._offset -= len;
          else if (m._offset > pos)
            m._offset = pos;
        }
      }
      changed(record ? new BufferEdit(false, pos, removed) : null);
    } finally {
      writeUnlock();
    }
    for (TextBufferListener l : _listeners)
      l.removeUpdate(this, pos, len, removed);
  }

  private void changed(UndoableEdit edit) {
    _linesValid = false;
    _changeId++;
    boolean wasModified = _modified;
    _modified = true;
    // Edits made outside beginEdit/endEdit are not recorded anywhere.
    if (edit != null && _edit != null)
      _edit.addEdit(edit);
    // Fires only on the change from unmodified to modified, while the caller still holds the write
    // lock.
    if (!wasModified)
      fireAttribute(ATTRIBUTE_MODIFIED);
  }

  public void beginEdit() {
    // Only the outermost beginEdit starts a compound edit; nested ones share it.
    if (_editDepth++ == 0)
      _edit = new CompoundEdit();
  }

  public UndoableEdit endEdit() {
    if (_editDepth == 0)
      throw new IllegalStateException("endEdit without beginEdit");
    // A nested endEdit returns null; only the outermost call ends and returns the compound edit.
    if (--_editDepth > 0)
      return null;
    CompoundEdit edit = _edit;
    _edit = null;
    edit.end();
    return edit;
  }

  public LineMap getLineMap() {
    return this;
  }

  private void updateLines() {
    if (_linesValid)
      return;
    // Two passes: count the newlines, then fill the starts; "ab\ncd\n" gives 3 lines with starts
    // {0, 3, 6}.
    int count = 1;
    for (int i = 0; i < _length; i++) {
      if (_data[i] == '\n')
        count++;
    }
    int[] starts = new int[count];
    int line = 1;
    for (int i = 0; i < _length; i++) {
      if (_data[i] == '\n')
        starts[line++] = i + 1;
    }
    _lineStarts = starts;
    _lineCount = count;
    _linesValid = true;
  }

  public synchronized int getLineCount() {
    updateLines();
    return _lineCount;
  }

  public synchronized int getLineFromOffset(int offset) {
    updateLines();
    int low = 0;
    int high = _lineCount - 1;
    while (low < high) {
      int mid = (low + high + 1) >>> 1;
      if (_lineStarts[mid] <= offset)
        low = mid;
      else
        high = mid - 1;
    }
    return low;
  }

  public synchronized int getLineStartOffset(int line) {
    updateLines();
    if (line < 0 || line >= _lineCount)
      return -1;
    return _lineStarts[line];
  }

  public synchronized int getLineEndOffset(int line) {
    updateLines();
    if (line < 0 || line >= _lineCount)
      return -1;
    // The end includes the line's '\n'; the last line ends at _length.
    return line + 1 < _lineCount ? _lineStarts[line + 1] : _length;
  }

  public OffsetMark addOffsetMark(int offset) {
    return addOffsetMark(offset, false);
  }

  public synchronized OffsetMark addOffsetMark(int offset, boolean forwardBias) {
    // The offset is clamped into [0, _length].
    Mark mark = new Mark(Math.max(0, Math.min(offset, _length)), forwardBias);
    _marks.add(mark);
    return mark;
  }

  public synchronized void removeOffsetMark(OffsetMark mark) {
    _marks.remove(mark);
  }

  public void addTextBufferListener(TextBufferListener listener) {
    _listeners.add(listener);
  }

  public void removeTextBufferListener(TextBufferListener listener) {
    _listeners.remove(listener);
  }

  private void fireAttribute(int attribute) {
    for (TextBufferListener l : _listeners)
      l.attributeUpdate(this, attribute);
  }

  public boolean isModified() {
    return _modified;
  }

  public void clearModified() {
    if (_modified) {
      _modified = false;
      fireAttribute(ATTRIBUTE_MODIFIED);
    }
  }

  public boolean isReadOnly() {
    return _readOnly;
  }

  public void setReadOnly(boolean readOnly) {
    if (_readOnly != readOnly) {
      _readOnly = readOnly;
      fireAttribute(ATTRIBUTE_READ_ONLY);
    }
  }

  public int getChangeId() {
    return _changeId;
  }

  public String getEOLType() {
    return _eolType;
  }

  /**
   * Replaces the whole content with the reader's text. "\r\n" and lone "\r" become '\n', and the
   * first line ending seen becomes the EOL type used by write.
   */
  public void read(Reader reader) throws IOException {
    StringBuilder text = new StringBuilder();
    String eol = null;
    char[] chunk = new char[8192];
    boolean lastCR = false;
    int n;
    try {
    // The loop ends at the first read that returns no chars, whether 0 or -1.
    while ((n = reader.read(chunk)) > 0) {
      for (int i = 0; i < n; i++) {
        char c = chunk[i];
        // lastCR carries across chunks, so a "\r\n" split between two reads still yields a single
        // '\n'.
        if (lastCR) {
          lastCR = false;
          if (c == '\n') {
            if (eol == null)
              eol = "\r\n";
            continue;
          }
          if (eol == null)
            eol = "\r";
        }
        if (c == '\r') {
          lastCR = true;
          text.append('\n');
        } else {
          if (c == '\n' && eol == null)
            eol = "\n";
          text.append(c);
        }
      }
    }
    } finally {
      reader.close();
    }
    // Handles input ending in a lone '\r'.
    if (lastCR && eol == null)
      eol = "\r";
    fireAttribute(ATTRIBUTE_PRE_RELOAD);
    // Both the removal and the insert pass record=false, so the reload joins no pending compound
    // edit, though the change id and the modified flag still change.
    if (_length > 0)
      removeImpl(0, _length, false);
    // Without a line ending in the input, the previous EOL type is kept.
    if (eol != null)
      _eolType = eol;
    char[] chars = new char[text.length()];
    text.getChars(0, chars.length, chars, 0);
    insertImpl(0, chars, false);
    fireAttribute(ATTRIBUTE_POST_RELOAD);
  }

  public void write(Writer writer) throws IOException {
    readLock();
    try {
      int start = 0;
      for (int i = 0; i < _length; i++) {
        // Each '\n' is written as _eolType; with "\r\n", the text "a\nb" is written as "a\r\nb".
        if (_data[i] == '\n') {
          writer.write(_data, start, i - start);
          writer.write(_eolType);
          start = i + 1;
        }
      }
      writer.write(_data, start, _length - start);
      writer.flush();
    } finally {
      readUnlock();
    }
  }

  public String toString() {
    return new String(_data, 0, _length);
  }

  /**
   * Its offset is changed only by the buffer's edits and by setOffset; _forward decides whether an
   * insert exactly at the mark moves it.
   */
  private static final class Mark implements OffsetMark {
    private int _offset;
    private final boolean _forward;

    Mark(int offset, boolean forward) {
      _offset = offset;
      _forward = forward;
    }

    public int getOffset() {
      return _offset;
    }

    public void setOffset(int offset) {
      _offset = offset;
    }
  }

  /**
   * Undoes or redoes one insert or removal.
   */
  private final class BufferEdit extends AbstractUndoableEdit {
    private final boolean _insert;
    private final int _offset;
    private final char[] _chars;

    BufferEdit(boolean insert, int offset, char[] chars) {
      _insert = insert;
      _offset = offset;
      _chars = chars;
    }

    public void undo() throws CannotUndoException {
      // The superclass checks the undo/redo state first and throws if the step is not allowed.
      super.undo();
      apply(!_insert);
    }

    public void redo() throws CannotRedoException {
      super.redo();
      apply(_insert);
    }

    private void apply(boolean insert) {
      if (insert)
        insertImpl(_offset, _chars, true);
      else
        removeImpl(_offset, _chars.length, true);
    }
  }
}
