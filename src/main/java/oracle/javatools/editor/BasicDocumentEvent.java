package oracle.javatools.editor;

import javax.swing.event.DocumentEvent;
import javax.swing.text.Document;
import javax.swing.text.Element;

/**
 * A document change, carrying the characters that were inserted or removed.
 */
public class BasicDocumentEvent implements DocumentEvent {
  private final Document _document;
  private final int _offset;
  private final int _length;
  private final EventType _type;
  private final char[] _data;

  public BasicDocumentEvent(Document document, int offset, int length, EventType type, char[] data) {
    _document = document;
    _offset = offset;
    _length = length;
    _type = type;
    _data = data;
  }

  public int getOffset() {
    return _offset;
  }

  public int getLength() {
    return _length;
  }

  public Document getDocument() {
    return _document;
  }

  public EventType getType() {
    return _type;
  }

  /** @return the inserted or removed characters */
  public char[] getData() {
    return _data;
  }

  /** The document has a single leaf element, so no element changes. */
  public ElementChange getChange(Element elem) {
    return null;
  }
}
