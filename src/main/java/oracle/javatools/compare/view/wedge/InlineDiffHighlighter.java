/*
 * Highlights character-level differences inside lines that have been paired as matching, for one
 * contributor's side. setModel walks every matched line and converts each difference's
 * line-relative start and length into absolute buffer offsets. It then adds a range highlight
 * styled as a change, deletion or addition. The highlight layer exists only between install and
 * deinstall, so setModel must be called after install.
 */
package oracle.javatools.compare.view.wedge;

import java.beans.PropertyChangeEvent;
import java.util.Collection;
import java.util.Iterator;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.compare.CompareViewBias;
import oracle.javatools.compare.ContributorKind;
import oracle.javatools.compare.algorithm.sequence.SequenceCompareDifference;
import oracle.javatools.compare.view.CompareViewUtil;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.EditorProperties;
import oracle.javatools.editor.highlight.HighlightLayer;
import oracle.javatools.editor.highlight.HighlightRegistry;
import oracle.javatools.editor.highlight.HighlightStyle;
import oracle.javatools.editor.plugins.EditorPlugin;

class InlineDiffHighlighter implements EditorPlugin {

  private HighlightLayer _hiliteLayer;

  private final ContributorKind _contributor;

  /**
   * These registry names are what getStyle looks up for the three kinds of character difference.
   */
  static final String ADDITION_STYLE = "inline-character-compare-addition";

  static final String DELETION_STYLE = "inline-character-compare-deletion";

  static final String CHANGE_STYLE = "inline-character-compare-update";

  private final CompareViewBias _bias;

  public InlineDiffHighlighter(ContributorKind contributorKind, CompareViewBias bias) {
    _contributor = contributorKind;
    _bias = bias;
  }

  public void install(BasicEditorPane editor) {
    _hiliteLayer = editor.createHighlightLayer();
  }

  public void deinstall(BasicEditorPane editor) {
    if (_hiliteLayer != null) {

      editor.destroyHighlightLayer(_hiliteLayer);
      _hiliteLayer = null;
    }
  }

  public void propertyChange(PropertyChangeEvent pce) {
  }

  /**
   * The layer is not cleared here, so each call adds ranges on top of any already painted.
   */
  public void setModel(InlineCompareModel model, TextBuffer myBuffer) {
    Collection matchedLines = model.getMatchedLines();
    Iterator i = matchedLines.iterator();
    while (i.hasNext()) {
      InlineCompareModel.MatchedLine matchedLine = (InlineCompareModel.MatchedLine)i.next();

      int line = matchedLine.getLine(_contributor);
      int lineOffset = myBuffer.getLineMap().getLineStartOffset(line);

      // Highlight the differences
      SequenceCompareDifference[] diffs =
        (SequenceCompareDifference[])matchedLine.getDifferences();
      for (int j = 0; j < diffs.length; j++) {
        SequenceCompareDifference block = diffs[j];
        // Example: on a line starting at buffer offset 120, a block at column 4 with length 3
        // gives start 124 and end 127.
        int start = lineOffset + block.getStart(_contributor);
        int end =
          lineOffset + block.getStart(_contributor) + block.getLength(_contributor);

        HighlightStyle style = getStyle(block);
        if (style != null) {
          _hiliteLayer.addHighlight(style, start, end);
        }
      }
    }
  }

  /**
   * Classification always compares FIRST against SECOND, whichever side this highlighter is for,
   * using the bias given at construction. Removal is tested before addition, and a block that is
   * neither gets no highlight.
   */
  private HighlightStyle getStyle(SequenceCompareDifference diff) {
    HighlightRegistry hr = EditorProperties.getProperties().getHighlightRegistry();
    if (diff.isChange(ContributorKind.FIRST, ContributorKind.SECOND)) {
      return (HighlightStyle)hr.lookupStyle(CHANGE_STYLE);
    }
    else if (CompareViewUtil.isRemoval(diff, ContributorKind.FIRST, ContributorKind.SECOND, _bias)) {
      return (HighlightStyle)hr.lookupStyle(DELETION_STYLE);

    }
    else if (CompareViewUtil.isAddition(diff, ContributorKind.FIRST, ContributorKind.SECOND, _bias)) {
      return (HighlightStyle)hr.lookupStyle(ADDITION_STYLE);

    }
    else {
      return null;
    }
  }
}
