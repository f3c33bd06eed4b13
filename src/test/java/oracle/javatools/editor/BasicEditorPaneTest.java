/*
 * Builds BasicDocuments from plain text, where the file name given with the text selects the
 * language support, and checks the style names the document's renderer gives at chosen character
 * offsets. Java is checked through a real pane on the event thread. HTML, CSS and plain text are
 * checked through the renderer alone. Two further tests cover typing into an unrelated text field
 * after a pane exists, and undoing an edit made through the pane.
 */
package oracle.javatools.editor;

import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.undo.UndoManager;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.buffer.TextBufferFactory;
import oracle.javatools.editor.language.DocumentRenderer;
import oracle.javatools.editor.language.StyledFragment;
import oracle.javatools.editor.language.StyledFragmentsList;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * An editor pane loads a document and styles it through the language support its file name
 * picks.
 */
public class BasicEditorPaneTest {
  /**
   * Linear scan for the first fragment whose half-open range [startOffset, endOffset) holds the
   * offset; returns null when no fragment covers it.
   */
  private static String styleAt(StyledFragmentsList list, int offset) {
    for (int i = 0; i < list.size(); i++) {
      StyledFragment f = list.get(i);
      if (f.startOffset <= offset && offset < f.endOffset)
        return f.styleName;
    }
    return null;
  }

  /**
   * The name passed with the buffer is what later picks the language support, so ".java", ".html",
   * ".css" and ".txt" give different styling.
   */
  private static BasicDocument load(String name, String text) {
    TextBuffer buffer = TextBufferFactory.createTextBuffer();
    buffer.insert(0, text.toCharArray());
    return new BasicDocument(name, buffer);
  }

  /**
   * Reads the whole buffer, from 0 to its length, as one string.
   */
  private static String text(BasicDocument document) {
    TextBuffer buffer = document.getTextBuffer();
    return buffer.getString(0, buffer.getLength());
  }

  @Test
  public void javaDocumentIsHighlightedByItsLanguage() throws Exception {
    final String text = "/** Doc.\n * @param x the x */\nclass A { // note\n  String s = \"hi\"; int n = 42;\n}\n";
    final BasicDocument document = load("A.java", text);
    assertNotNull(document.getLanguageSupport());
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
        BasicEditorPane pane = new BasicEditorPane();
        pane.setDocument(document);
        pane.setSize(400, 200);
        // One paint into an offscreen image runs the pane through a full paint with the document
        // before its renderer is queried.
        pane.paint(new BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB).getGraphics());
        DocumentRenderer renderer = document.getDocumentRenderer();
        // Renders every line: the last argument is the last line index, one less than the line
        // count.
        StyledFragmentsList list = renderer.renderLines(0, document.getLineCount() - 1);
        // Offset 4 is the "D" of "Doc." inside the opening javadoc comment.
        assertEquals("javadoc-comment-style", styleAt(list, 4));
        assertEquals("javadoc-tag-style", styleAt(list, text.indexOf("@param")));
        assertEquals("java-keyword-style", styleAt(list, text.indexOf("class")));
        assertEquals("java-comment-style", styleAt(list, text.indexOf("// note")));
        // The +1 moves past the opening quote onto the "h", so the check lands inside the string.
        assertEquals("java-string-style", styleAt(list, text.indexOf("\"hi\"") + 1));
        assertEquals("java-number-style", styleAt(list, text.indexOf("42")));
        // The class name "A" is an identifier, so it keeps the base style.
        assertEquals("base-plain-style", styleAt(list, text.indexOf("A {")));
        // The list goes back to the renderer for reuse, so it must not be read after this call.
        renderer.recycleFragmentsList(list);
      }
    });
  }

  @Test
  public void htmlAndCssAreHighlightedAndOtherFilesArePlain() {
    String html = "<!-- c -->\n<a href=\"x\">hi &amp; bye</a>\n";
    StyledFragmentsList list = load("page.html", html).getDocumentRenderer().renderLines(0, 2);
    // Offset 1 is the "!" inside "<!--", which is part of the comment.
    assertEquals("html-comment-style", styleAt(list, 1));
    assertEquals("html-attribute-style", styleAt(list, html.indexOf("href")));
    assertEquals("html-attribute-value-style", styleAt(list, html.indexOf("\"x")));
    assertEquals("html-entity-style", styleAt(list, html.indexOf("&amp;")));
    assertEquals("base-plain-style", styleAt(list, html.indexOf("bye")));
    String css = "@media print {\n  h1 { color: red !important; margin: 2px }\n}\n";
    list = load("style.css", css).getDocumentRenderer().renderLines(1, 1);
    assertEquals("css-selector-style", styleAt(list, css.indexOf("h1")));
    assertEquals("css-property-style", styleAt(list, css.indexOf("color")));
    assertEquals("css-important-style", styleAt(list, css.indexOf("!important")));
    assertEquals("css-unit-style", styleAt(list, css.indexOf("2px")));
    // A ".txt" name has no language support, so even Java keywords such as "class" stay in the
    // base style.
    BasicDocument document = load("notes.txt", "class A {}\n");
    assertNull(document.getLanguageSupport());
    assertEquals("base-plain-style", styleAt(document.getDocumentRenderer().renderLines(0, 0), 0));
  }

  @Test
  public void otherTextFieldsTakeTypingOnceTheEditorIsLoaded() throws Exception {
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
        // The pane is only constructed, never shown or added anywhere; the check is that doing so
        // leaves other text fields able to take typed keys.
        new BasicEditorPane();
        JTextField field = new JTextField();
        // processKeyBindings sends the typed key through the field's key bindings without a
        // window, so the text changes only if those bindings still handle typed characters.
        SwingUtilities.processKeyBindings(new KeyEvent(field, KeyEvent.KEY_TYPED, 0L, 0, KeyEvent.VK_UNDEFINED, 'x'));
        assertEquals("x", field.getText());
      }
    });
  }

  @Test
  public void undoRevertsAnEditAfterAClickThatLeavesTheCaret() throws Exception {
    final BasicDocument document = load("notes.txt", "hello\n");
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
        BasicEditorPane pane = new BasicEditorPane();
        pane.setDocument(document);
        UndoManager undo = new UndoManager();
        // The listener is added after setDocument and before the edit, so the inserted text is the
        // only edit it records.
        document.addUndoableEditListener(undo);
        // Offset 5 is the end of "hello", just before the newline.
        pane.setCaretPosition(5);
        pane.replaceSelection(" world");
        assertEquals("hello world\n", text(document));
        // unselect clears the selection and leaves the caret, as a click would, between the edit
        // and the undo; the undo must still revert the insert.
        pane.unselect();
        undo.undo();
        assertEquals("hello\n", text(document));
      }
    });
  }
}
