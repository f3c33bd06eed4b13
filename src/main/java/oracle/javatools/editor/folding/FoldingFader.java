/*
 * Flashes a highlight over a block's text offsets and takes it away after a short delay.
 * registerHighlights puts the fade style into the shared registry. fadeBlock looks that style up
 * in the editor's own registry and paints it on a fresh layer. A one-shot Swing timer destroys
 * that layer once the delay ends.
 */
package oracle.javatools.editor.folding;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.EditorProperties;
import oracle.javatools.editor.highlight.HighlightLayer;
import oracle.javatools.editor.highlight.HighlightRegistry;
import oracle.javatools.editor.highlight.HighlightStyle;

/**
 * Briefly highlights a block that was just expanded, so the eye finds the text that appeared.
 */
public final class FoldingFader {
  static final String FADE_HIGHLIGHT = "folding-fade-highlight";
  private static final int FADE_TIME = 700;

  private FoldingFader() {
  }

  public static void registerHighlights() {
    HighlightRegistry registry = EditorProperties.getProperties().getHighlightRegistry();
    // Background only (foreground null), priority 5.
    registry.createStyle(FADE_HIGHLIGHT, EditorProperties.getEditorBundle().getString("FOLDING_FADE_HIGHLIGHT"), 5,
                         null, new Color(0xE8, 0xF0, 0xFF));
  }

  public static void fadeBlock(CodeFoldingModel model, Object block, int[] offsets, final BasicEditorPane editor) {
    HighlightStyle style = editor.getHighlightRegistry().lookupStyle(FADE_HIGHLIGHT);
    // Nothing happens if the editor's registry lacks the style or no offsets are given; otherwise
    // offsets[0] and offsets[1] bound the highlight.
    if (style == null || offsets == null)
      return;
    // A layer per call, so destroying it removes only this fade and leaves other highlights and
    // overlapping fades alone.
    final HighlightLayer layer = editor.createHighlightLayer();
    layer.addHighlight(style, offsets[0], offsets[1]);
    Timer timer = new Timer(FADE_TIME, new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        editor.destroyHighlightLayer(layer);
      }
    });
    // One-shot: the listener runs once, on the event dispatch thread, 700 ms after start.
    timer.setRepeats(false);
    timer.start();
  }
}
