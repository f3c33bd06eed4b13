/*
 * Paints a comparison's difference blocks into one editor as a plugin, using two highlight layers
 * created by install: one for per-line fill colours and one for separator lines at block edges.
 * setDifferences clears both layers and repaints every block of the model from one contributor's
 * side. It records each block's separator highlights in a map, so updateBlockBorders can later
 * restyle just that block when the selection moves. Styles are looked up by name in the editor's
 * shared highlight registry, so install must run before setDifferences or any of the other layer
 * methods.
 */
package oracle.javatools.compare.view.wedge;

import java.beans.PropertyChangeEvent;
import java.util.HashMap;

import oracle.javatools.compare.CompareViewBias;
import oracle.javatools.compare.ContributorKind;
import oracle.javatools.compare.algorithm.sequence.SequenceCompareDifference;
import oracle.javatools.compare.algorithm.sequence.SequenceCompareModel;
import oracle.javatools.compare.view.CompareViewUtil;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.EditorProperties;
import oracle.javatools.editor.highlight.HighlightLayer;
import oracle.javatools.editor.highlight.HighlightStyle;
import oracle.javatools.editor.highlight.HighlightedText;
import oracle.javatools.editor.highlight.SimpleLinePainter;
import oracle.javatools.editor.plugins.EditorPlugin;

final class EditorHighlighter implements EditorPlugin {

  /**
   * Maps a difference block to a two-element array. Index 0 holds the separator on the line above
   * the block and index 1 the separator on the block's last line; either may be null.
   */
  private HashMap _mapBlockToUnderlines;

  /**
   * When true, selected blocks get the ordinary separator style instead of the selected one.
   */
  private boolean _suppressSelectedSeparators;

  private HighlightLayer _highlightLayer;

  private HighlightLayer _separatorLayer;

  public void install(BasicEditorPane editor) {
    _highlightLayer = editor.createHighlightLayer();
    _separatorLayer = editor.createHighlightLayer();

    _mapBlockToUnderlines = new HashMap();
  }

  /**
   * The null guard makes a repeated deinstall, or one before install, do nothing.
   */
  public void deinstall(BasicEditorPane editor) {
    if (_highlightLayer != null) {
      editor.destroyHighlightLayer(_highlightLayer);
      editor.destroyHighlightLayer(_separatorLayer);

      _highlightLayer = null;
      _separatorLayer = null;

      _mapBlockToUnderlines = null;
    }
  }

  public void propertyChange(PropertyChangeEvent evt) {
  }

  public EditorHighlighter() {
  }

  void setDifferences(SequenceCompareModel model, SequenceCompareDifference selected,
                      ContributorKind contributor, ContributorKind adjacentContributor,
                      boolean reverseHighlight, CompareViewBias bias) {
    // First, clear the current highlights
    //
    _highlightLayer.removeAllHighlights();
    _separatorLayer.removeAllHighlights();

    // Highlights recorded in the map were just removed from the separator layer, so their entries
    // are dropped too.
    _mapBlockToUnderlines.clear();

    // now, just draw all the lines with highlights
    //
    SequenceCompareDifference[] diffs = model.getDifferenceBlocks();

    for (int i = 0; i < diffs.length; i++) {
      // When the style is null, the block gets no fill, but its borders are still added below.
      HighlightStyle style =
          (HighlightStyle)getStyle(model, diffs[i], contributor, adjacentContributor,
                                   reverseHighlight, bias);

      int start = diffs[i].getStart(contributor);
      int len = diffs[i].getLength(contributor);

      // add a highlight across each line in the diff
      if (style != null) {
        for (int line = start; line < start + len; line++) {
          _highlightLayer.addLineHighlight(style, line);
        }
      }

      // add a "border" around the diff
      addBlockBorders(diffs[i], contributor, diffs[i] == selected);
    }
  }

  private void addBlockBorders(SequenceCompareDifference block, ContributorKind contributor,
                               boolean isSelected) {
    int start = block.getStart(contributor);
    int len = block.getLength(contributor);

    HighlightedText[] lines = new HighlightedText[2];

    if (start > 0) {
      lines[0] = _separatorLayer.addLineHighlight(getSeparatorStyle(isSelected), start - 1);
    }

    if (len > 0) {
      lines[1] = _separatorLayer.addLineHighlight(getSeparatorStyle(isSelected), start + len - 1);
    }
    
    _mapBlockToUnderlines.put(block, lines);
  }

  /**
   * Line positions are recomputed from the block's current start and length. Blocks not painted by
   * the last setDifferences have no map entry and are ignored.
   */
  void updateBlockBorders(SequenceCompareDifference block, ContributorKind contributor,
                          boolean isSelected) {
    int start = block.getStart(contributor);
    int len = block.getLength(contributor);

    HighlightedText[] lines = (HighlightedText[])_mapBlockToUnderlines.get(block);
    if (lines == null) {
      return;
    }

    if (lines[0] != null) {
      _separatorLayer.changeLineHighlight(lines[0], getSeparatorStyle(isSelected), start - 1);
    }

    if (lines[1] != null) {
      _separatorLayer.changeLineHighlight(lines[1], getSeparatorStyle(isSelected), start + len - 1);
    }
  }

  void setSuppressSelectedSeparators(boolean suppressSelectedSeparators) {
    _suppressSelectedSeparators = suppressSelectedSeparators;
  }

  /**
   * The selected style is used only for a selected block while suppression is off; every other
   * case uses the plain block style.
   */
  HighlightStyle getSeparatorStyle(boolean selected) {
    if (selected && !_suppressSelectedSeparators) {
      return EditorProperties.getProperties().getHighlightRegistry().lookupStyle("inline-selected-block-highlight-style");
    }
    else {
      return EditorProperties.getProperties().getHighlightRegistry().lookupStyle("inline-block-highlight-style");
    }
  }

  /**
   * Adds a fill to one line by style name without touching the block map. The next setDifferences
   * clears it along with everything else.
   */
  public void addLineHighlight(String style, int line) {
      _highlightLayer.addLineHighlight(EditorProperties.getProperties().getHighlightRegistry().lookupStyle(style), line);
  }

  /**
   * The checks run in order: conflicts first (resolved or not), then content that differs between
   * the two contributors, then addition versus deletion. The XOR with reverseHighlight flips that
   * last choice; for example, isAddition true with reverseHighlight true yields the deletion
   * style.
   */
  private static HighlightStyle getStyle(SequenceCompareModel model, SequenceCompareDifference block,
                                         ContributorKind contributor,
                                         ContributorKind adjacentContributor,
                                         boolean reverseHighlight, CompareViewBias bias) {
    String style;

    if (block.isConflict()) {
      style =
          block.isResolved() ? getResolvedStyle((SequenceCompareModel)model, block, contributor) :
          "inline-compare-conflict";
    }
    else if (block.isChange(contributor, adjacentContributor)) {
      style = "inline-compare-update";
    }
    else {
      // if the orders have been swapped, then we have to reverse the sense
      //
      if (reverseHighlight ^
          CompareViewUtil.isAddition(block, adjacentContributor, contributor, bias)) {
        style = "inline-compare-addition";
      }
      else {
        style = "inline-compare-deletion";
      }
    }

    return (HighlightStyle)EditorProperties.getProperties().getHighlightRegistry().lookupStyle(style);
  }

  /**
   * A resolved conflict shows as unchosen on a non-null, non-ancestor side whose content differs
   * from the ancestor's. A null contributor, the ancestor itself, or content equal to the
   * ancestor's shows as resolved.
   */
  private static String getResolvedStyle(SequenceCompareModel model, SequenceCompareDifference block,
                                         ContributorKind contributor) {
    if ((contributor != null) && (contributor != ContributorKind.ANCESTOR) &&
        !CompareViewUtil.equal((SequenceCompareModel)model, block, contributor, ContributorKind.ANCESTOR)) {
      return "inline-compare-unchosen";
    }
    else {
      return "inline-compare-resolved";
    }
  }

  /**
   * Compares two explicit contributors and uses a third only to style resolved conflicts. Unlike
   * the private overload it takes no reverse flag, and it returns null when a block is not a
   * conflict, change, addition or removal.
   */
  static HighlightStyle getStyle(SequenceCompareModel model, SequenceCompareDifference block,
                                 ContributorKind firstContributor,
                                 ContributorKind secondContributor,
                                 ContributorKind connectorContributor, CompareViewBias bias) {
    String style = null;

    if (block.isConflict()) {
      style =
          block.isResolved() ? getResolvedStyle((SequenceCompareModel)model, block, connectorContributor) :
          "inline-compare-conflict";

    }
    else if (block.isChange(firstContributor, secondContributor)) {
      style = "inline-compare-update";

    }
    else if (CompareViewUtil.isAddition(block, firstContributor, secondContributor, bias)) {
      style = "inline-compare-addition";

    }
    else if (CompareViewUtil.isRemoval(block, firstContributor, secondContributor, bias)) {
      style = "inline-compare-deletion";
    }

    if (style == null) {
      return null;
    }
    else {
      return (HighlightStyle)EditorProperties.getProperties().getHighlightRegistry().lookupStyle(style);
    }
  }

  private static class DiffBlockUnderlinePainter extends SimpleLinePainter {

    private DiffBlockUnderlinePainter() {
      super(1, 2);
    }
  }
}
