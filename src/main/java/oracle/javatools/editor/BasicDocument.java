/*
 * Adapts a text buffer to Swing's Document interface so that Swing views and editors can work over
 * it. Reads and edits are range-checked and passed to the buffer. The buffer's own change
 * notifications, caught by an inner listener, become document events that go first to the language
 * support's renderer and then to the document listeners. Properties are looked up locally, then in
 * the EditorProperties defaults, and changes to string-keyed properties and to the language
 * support are reported as property changes. A single leaf root element, and a plain-text renderer
 * when there is no language support, complete the Document contract.
 */
package oracle.javatools.editor;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Hashtable;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.EventListenerList;
import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.Position;
import javax.swing.text.Segment;
import javax.swing.text.StyleConstants;
import javax.swing.undo.UndoableEdit;

import oracle.javatools.buffer.LineMap;
import oracle.javatools.buffer.OffsetMark;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.buffer.TextBufferFactory;
import oracle.javatools.buffer.TextBufferListener;
import oracle.javatools.editor.language.DocumentRenderer;
import oracle.javatools.editor.language.LanguageModule;
import oracle.javatools.editor.language.LanguageSupport;
import oracle.javatools.editor.language.NumberRange;
import oracle.javatools.editor.language.StyledFragmentsList;

/**
 * The Swing document of an editor, kept in a text buffer. Every change of the buffer, through
 * this document or not, reaches the document's listeners. The language support, picked by file
 * name, gives the document's styles.
 */
public class BasicDocument implements Document {
  /**
   * Holds all the text; the document keeps no copy, so reads always reflect the buffer, even after
   * changes made on it directly.
   */
  private final TextBuffer _textBuffer;
  private final EventListenerList _listeners = new EventListenerList();
  private final PropertyChangeSupport _changeSupport = new PropertyChangeSupport(this);
  /**
   * Per-document properties; putProperty removes a key instead of storing null.
   */
  private final Hashtable<Object, Object> _properties = new Hashtable<Object, Object>();
  private final RootElement _root = new RootElement();
  private LanguageSupport _languageSupport;
  private DocumentRenderer _plainRenderer;
  /**
   * Range of the text last inserted as composed input-method text; every buffer change clears it,
   * so it lasts only until the next edit.
   */
  private NumberRange _composedRange;

  public BasicDocument() {
    this(null, TextBufferFactory.createTextBuffer());
  }

  public BasicDocument(String fileName) {
    this(fileName, TextBufferFactory.createTextBuffer());
  }

  public BasicDocument(String fileName, TextBuffer textBuffer) {
    _textBuffer = textBuffer;
    // Registered at construction so that every buffer change, including changes not made through
    // this document, is reported as a document event.
    _textBuffer.addTextBufferListener(new BufferListener());
    // Without a file name, no language support is installed, and getDocumentRenderer falls back to
    // the plain renderer.
    if (fileName != null)
      setLanguageSupport(fileName);
  }

  public TextBuffer getTextBuffer() {
    return _textBuffer;
  }

  public LineMap getLineMap() {
    return _textBuffer.getLineMap();
  }

  public int getLineCount() {
    return getLineMap().getLineCount();
  }

  public int getLineFromOffset(int offset) {
    return getLineMap().getLineFromOffset(offset);
  }

  public int getLineStartOffset(int line) {
    return getLineMap().getLineStartOffset(line);
  }

  public int getLineEndOffset(int line) {
    return getLineMap().getLineEndOffset(line);
  }

  public void readLock() {
    _textBuffer.readLock();
  }

  public void readUnlock() {
    _textBuffer.readUnlock();
  }

  // ---- language ----

  /**
   * Picks the language support by the file name's extension; plain text when none fits.
   */
  public void setLanguageSupport(String fileName) {
    setLanguageSupport(LanguageModule.getDefaultModule().createSupportForFile(fileName));
  }

  public void setLanguageSupport(LanguageSupport support) {
    LanguageSupport old = _languageSupport;
    // The old support is deinstalled before the new one is installed, so the document has at most
    // one attached at a time.
    if (old != null)
      old.deinstall(this);
    _languageSupport = support;
    if (support != null)
      support.install(this);
    // PropertyChangeSupport fires nothing when the old and new values are equal and non-null, so
    // setting the same support again is silent.
    firePropertyChange(EditorProperties.PROPERTY_LANGUAGE_SUPPORT, old, support);
  }

  public LanguageSupport getLanguageSupport() {
    return _languageSupport;
  }

  public DocumentRenderer getDocumentRenderer() {
    if (_languageSupport != null)
      return _languageSupport.getDocumentRenderer();
    // Created lazily and kept, so every call made without language support returns the same plain
    // renderer.
    if (_plainRenderer == null)
      _plainRenderer = new PlainRenderer();
    return _plainRenderer;
  }

  /** @return the range of text the input method is composing, or null */
  public NumberRange getComposedTextRange() {
    return _composedRange;
  }

  // ---- properties ----

  public Object getProperty(Object key) {
    Object value = _properties.get(key);
    // A key with no local value falls back to the editor-wide property of that name; non-string
    // keys have no fallback.
    if (value == null && key instanceof String)
      value = EditorProperties.getProperties().getProperty((String)key);
    return value;
  }

  public void putProperty(Object key, Object value) {
    // A null value removes the key, since a Hashtable cannot hold null; old is the previous value,
    // possibly null.
    Object old = value == null ? _properties.remove(key) : _properties.put(key, value);
    // Only string keys are reported, because property change events are named by strings.
    if (key instanceof String)
      firePropertyChange((String)key, old, value);
  }

  public void addPropertyChangeListener(PropertyChangeListener l) {
    _changeSupport.addPropertyChangeListener(l);
  }

  public void removePropertyChangeListener(PropertyChangeListener l) {
    _changeSupport.removePropertyChangeListener(l);
  }

  public void firePropertyChange(String name, Object oldValue, Object newValue) {
    _changeSupport.firePropertyChange(name, oldValue, newValue);
  }

  // ---- text ----

  public int getLength() {
    return _textBuffer.getLength();
  }

  public String getText(int offset, int length) throws BadLocationException {
    checkRange(offset, length);
    return _textBuffer.getString(offset, length);
  }

  public void getText(int offset, int length, Segment txt) throws BadLocationException {
    checkRange(offset, length);
    _textBuffer.getText(offset, length, txt);
  }

  private void checkRange(int offset, int length) throws BadLocationException {
    // For example, with 10 characters, offset 8 with length 2 passes, while offset 8 with length 3
    // throws.
    if (offset < 0 || length < 0 || offset + length > _textBuffer.getLength())
      throw new BadLocationException("offset " + offset + ", length " + length, offset);
  }

  public void insertString(int offset, String str, AttributeSet a) throws BadLocationException {
    // An empty or null string is a no-op that returns before the offset is checked.
    if (str == null || str.length() == 0)
      return;
    // Inserting at the length, that is at the end, is allowed, unlike reading there.
    if (offset < 0 || offset > _textBuffer.getLength())
      throw new BadLocationException("offset " + offset, offset);
    boolean composed = a != null && a.isDefined(StyleConstants.ComposedTextAttribute);
    // The buffer listener clears the composed range on each change, so the range is set only once
    // the insert is done.
    _textBuffer.insert(offset, str.toCharArray());
    if (composed)
      _composedRange = new NumberRange(offset, offset + str.length());
  }

  public void remove(int offset, int length) throws BadLocationException {
    // A zero-length remove returns before the range check, like the empty case of insertString.
    if (length == 0)
      return;
    checkRange(offset, length);
    _textBuffer.remove(offset, length);
  }

  public Position createPosition(int offset) throws BadLocationException {
    // Offsets up to length+1 are accepted; length+1 is where the end position sits.
    if (offset < 0 || offset > _textBuffer.getLength() + 1)
      throw new BadLocationException("offset " + offset, offset);
    // An offset of length+1 gets the end position, which follows the text length rather than a
    // mark.
    if (offset > _textBuffer.getLength())
      return getEndPosition();
    // Like Swing's own content, a position at 0 stays at 0, and other positions move on with text
    // inserted at their offset.
    final OffsetMark mark = _textBuffer.addOffsetMark(offset, offset > 0);
    // Reads the mark on each call, so the position follows later edits.
    return new Position() {
      public int getOffset() {
        return mark.getOffset();
      }
    };
  }

  public Position getStartPosition() {
    return new Position() {
      public int getOffset() {
        return 0;
      }
    };
  }

  public Position getEndPosition() {
    return new Position() {
      public int getOffset() {
        // One past the last character, as Swing expects of a document's end; 10 characters give
        // 11.
        return _textBuffer.getLength() + 1;
      }
    };
  }

  public Element[] getRootElements() {
    return new Element[] { _root };
  }

  public Element getDefaultRootElement() {
    return _root;
  }

  public void render(Runnable r) {
    // The runnable runs under the buffer's read lock, which is released in the finally block even
    // if it throws.
    readLock();
    try {
      r.run();
    } finally {
      readUnlock();
    }
  }

  // ---- listeners ----

  public void addDocumentListener(DocumentListener listener) {
    _listeners.add(DocumentListener.class, listener);
  }

  public void removeDocumentListener(DocumentListener listener) {
    _listeners.remove(DocumentListener.class, listener);
  }

  public void addUndoableEditListener(UndoableEditListener listener) {
    _listeners.add(UndoableEditListener.class, listener);
  }

  public void removeUndoableEditListener(UndoableEditListener listener) {
    _listeners.remove(UndoableEditListener.class, listener);
  }

  public void fireUndoableEditEvent(UndoableEdit edit) {
    UndoableEditEvent event = new UndoableEditEvent(this, edit);
    for (UndoableEditListener l : _listeners.getListeners(UndoableEditListener.class))
      l.undoableEditHappened(event);
  }

  private void fireDocumentEvent(BasicDocumentEvent event) {
    // The language support's renderer hears of the change before any document listener does.
    if (_languageSupport != null)
      _languageSupport.getDocumentRenderer().notifyUpdate(event);
    DocumentListener[] listeners = _listeners.getListeners(DocumentListener.class);
    // Listeners are called from the last added to the first, the order AbstractDocument uses too.
    for (int i = listeners.length - 1; i >= 0; i--) {
      // Any type other than INSERT is sent as a remove; BufferListener only makes INSERT and
      // REMOVE events.
      if (event.getType() == DocumentEvent.EventType.INSERT)
        listeners[i].insertUpdate(event);
      else
        listeners[i].removeUpdate(event);
    }
  }

  /**
   * Turns the buffer's changes into document events.
   */
  private final class BufferListener implements TextBufferListener {
    public void insertUpdate(TextBuffer buffer, int offset, int count, char[] insertedData) {
      // Any change ends a pending composition range; insertString sets it again afterwards for
      // composed text.
      _composedRange = null;
      fireDocumentEvent(new BasicDocumentEvent(BasicDocument.this, offset, count, DocumentEvent.EventType.INSERT,
                                               insertedData));
    }

    public void removeUpdate(TextBuffer buffer, int offset, int count, char[] removedData) {
      _composedRange = null;
      fireDocumentEvent(new BasicDocumentEvent(BasicDocument.this, offset, count, DocumentEvent.EventType.REMOVE,
                                               removedData));
    }

    public void attributeUpdate(TextBuffer buffer, int attribute) {
      // Only the read-only attribute is reported; the old value is taken as the opposite of the
      // buffer's current state.
      if (attribute == TextBuffer.ATTRIBUTE_READ_ONLY)
        firePropertyChange("read-only-mode", Boolean.valueOf(!buffer.isReadOnly()),
                           Boolean.valueOf(buffer.isReadOnly()));
    }
  }

  /**
   * The document's one element, a leaf over the whole text.
   */
  private final class RootElement implements Element {
    public Document getDocument() {
      return BasicDocument.this;
    }

    public Element getParentElement() {
      return null;
    }

    public String getName() {
      return "content";
    }

    public AttributeSet getAttributes() {
      return javax.swing.text.SimpleAttributeSet.EMPTY;
    }

    public int getStartOffset() {
      return 0;
    }

    public int getEndOffset() {
      // One past the length, matching the end position, so the element spans the whole content
      // Swing expects.
      return getLength() + 1;
    }

    public int getElementIndex(int offset) {
      // A leaf has no children, so no offset maps to a child index.
      return -1;
    }

    public int getElementCount() {
      return 0;
    }

    public Element getElement(int index) {
      return null;
    }

    public boolean isLeaf() {
      return true;
    }
  }

  /**
   * Styles plain text: every line in the plain style.
   */
  private final class PlainRenderer implements DocumentRenderer {
    public StyledFragmentsList renderLines(int startLine, int endLine) {
      StyledFragmentsList list = new StyledFragmentsList();
      LineMap lineMap = getLineMap();
      int start = lineMap.getLineStartOffset(startLine);
      int end = lineMap.getLineEndOffset(Math.min(endLine, lineMap.getLineCount() - 1));
      list.addStyledFragment(start, end, "base-plain-style");
      return list;
    }

    public void recycleFragmentsList(StyledFragmentsList list) {
      // Clears the list rather than dropping it, so it can be filled again.
      list.clear();
    }

    public void calculateDamage(DocumentEvent event, NumberRange damageRng) {
      // Marks only the line where the change begins as damaged; the range holds line numbers, not
      // offsets.
      int line = getLineFromOffset(event.getOffset());
      damageRng.start = line;
      damageRng.end = line;
    }

    public void notifyUpdate(DocumentEvent event) {
    }
  }
}
