package oracle.javatools.buffer;

import java.io.StringReader;
import java.io.StringWriter;

import javax.swing.undo.UndoableEdit;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Line ends, the line map, marks and undo of the text buffer.
 */
public class TextBufferTest {
  @Test
  public void readKeepsLineEndsForWrite() throws Exception {
    TextBuffer buffer = TextBufferFactory.createTextBuffer();
    buffer.read(new StringReader("one\r\ntwo\r\n\r\nfour"));
    assertEquals("one\ntwo\n\nfour", buffer.getString(0, buffer.getLength()));
    assertEquals("\r\n", buffer.getEOLType());
    LineMap lines = buffer.getLineMap();
    assertEquals(4, lines.getLineCount());
    assertEquals(8, lines.getLineStartOffset(2));
    assertEquals(9, lines.getLineEndOffset(2));
    assertEquals(3, lines.getLineFromOffset(9));
    assertEquals(-1, lines.getLineStartOffset(4));
    StringWriter out = new StringWriter();
    buffer.write(out);
    assertEquals("one\r\ntwo\r\n\r\nfour", out.toString());
  }

  @Test
  public void marksFollowEditsAndUndoRestores() {
    TextBuffer buffer = TextBufferFactory.createTextBuffer();
    buffer.insert(0, "abcdef".toCharArray());
    buffer.clearModified();
    OffsetMark stays = buffer.addOffsetMark(2, false);
    OffsetMark moves = buffer.addOffsetMark(2, true);
    buffer.beginEdit();
    buffer.insert(2, "XY".toCharArray());
    buffer.remove(5, 2);
    UndoableEdit edit = buffer.endEdit();
    assertEquals("abXYcf", buffer.getString(0, buffer.getLength()));
    assertEquals(2, stays.getOffset());
    assertEquals(4, moves.getOffset());
    assertTrue(buffer.isModified());
    edit.undo();
    assertEquals("abcdef", buffer.getString(0, buffer.getLength()));
    edit.redo();
    assertEquals("abXYcf", buffer.getString(0, buffer.getLength()));
    buffer.clearModified();
    assertFalse(buffer.isModified());
  }
}
