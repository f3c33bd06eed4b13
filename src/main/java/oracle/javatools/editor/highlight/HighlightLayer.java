package oracle.javatools.editor.highlight;

import java.util.ArrayList;

import javax.swing.plaf.TextUI;

import oracle.javatools.buffer.ExpiredTextBufferException;
import oracle.javatools.buffer.LineMap;
import oracle.javatools.buffer.OffsetMark;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.util.Log;

/**
 * Manage the list of highlights on an editor.
 * It retains the highlights, and <code>renderHighlights</code>
 * fetches the renderable highlights.
 */
public final class HighlightLayer
{
    /**
     * Build a highlights list for the specified BasicEditorPane.
     * @param editor Specify the BasicEditorPane.
     */
    public HighlightLayer(BasicEditorPane editor)
    {
        _editor = editor;
        _blockUpdating = false;
        _highlightList = new ArrayList();
    }

    /**
     * Begin a block update operation. Use this to improve performance
     * when updating many highlights at once.
      */
    public void beginBlockUpdate()
    {
        _blockUpdating = true;
    }

    /**
     * End a block update operation. Use this to improve performance
     * when updating many highlights at once.
     */
    public void endBlockUpdate()
    {
        _blockUpdating = false;
        _editor.repaint();
    }

    /**
     * Add a new highlight.
     * @param style Specify the highlight style for the new highlight.
     * @param startOffset Specified the start offset of the highlight.
     * @param endOffset Specified the end offset of the highlight.
     * @return Return a new HighlightedText.
     * This can be used to change the highlight or to remove it.
     */
    public HighlightedText addHighlight(HighlightStyle style,
                                        int startOffset, int endOffset)
    {
        TextBuffer textBuffer = getTextBuffer();
        // The start mark is added with true and the end mark with false, which likely sets how
        // each mark moves for an insert at its exact offset; swapping them would change whether
        // typing at either edge grows the highlight.
        OffsetMark startMark = textBuffer.addOffsetMark(startOffset, true);
        OffsetMark endMark = textBuffer.addOffsetMark(endOffset, false);
        HighlightedText ht = new HighlightedText(style, startMark, endMark);
        _highlightList.add(ht);
        damageRangeForAddedHighlight(style, startOffset, endOffset);
        return ht;
    }

    /**
     * Add a new highlight to highlight an entire line.
     * @param style Specify the highlight style for the new highlight.
     * @param line Specify the line to highlight (0-based).
     * @return Return a HighlightedText if successful and null otherwise.
     * You should not assume what kind of object this is. In fact, it
     * is a HighlightedLine.
     */
    public HighlightedText addLineHighlight(HighlightStyle style, int line)
    {
        TextBuffer textBuffer = getTextBuffer();
        LineMap lineMap = textBuffer.getLineMap();
        if (line < 0 || line >= lineMap.getLineCount())
        {
            return null;
        }
        int lineStart = lineMap.getLineStartOffset(line);
        int lineEnd = lineMap.getLineEndOffset(line);
        // Unlike addHighlight, no flag is passed here, so both line marks keep the buffer's
        // default behavior for inserts at their offsets.
        OffsetMark startMark = textBuffer.addOffsetMark(lineStart);
        OffsetMark endMark = textBuffer.addOffsetMark(lineEnd);
        HighlightedText ht = new HighlightedLine(style, startMark, endMark);
        _highlightList.add(ht);
        damageRangeForAddedHighlight(style, lineStart, lineEnd);
        return ht;
    }

    /**
     * Remove an existing highlight.
     * @param highlightedText Specify the highlight to remove.
     * Do nothing if the highlight does not exist. This is generally
     * true when it was already removed using <code>removeHighlight</code>
     * or <code>removeAllHighlights</code>.
     */
    public void removeHighlight(HighlightedText highlightedText)
    {
        // The index check makes a second removal of the same highlight do nothing, since its marks
        // were set to null the first time.
        int highlightIndex = _highlightList.indexOf(highlightedText);
        if (highlightIndex != -1)
        {
            _highlightList.remove(highlightIndex);
            TextBuffer textBuffer = getTextBuffer();
            // The offsets are read before the marks are removed and nulled, because afterwards
            // they can no longer be read.
            int startOffset = highlightedText.startMark.getOffset();
            int endOffset = highlightedText.endMark.getOffset();
            textBuffer.removeOffsetMark(highlightedText.startMark);
            highlightedText.startMark = null;
            textBuffer.removeOffsetMark(highlightedText.endMark);
            highlightedText.endMark = null;
            HighlightStyle style = highlightedText.getHighlightStyle();
            damageRangeForRemovedHighlight(style, startOffset, endOffset);
        }
    }

    /**
     * Remove all highlights in this highlight layer.
     */
    public void removeAllHighlights()
    {
        // These start at zero so the damage call below gets defined values even if the buffer
        // expires before the loop fills them.
        int startOffset=0;
        int endOffset=0;
        int listSize=0;
        try {
            TextBuffer textBuffer = getTextBuffer();
            // The smallest start is sought from the buffer length downward and the largest end
            // from zero upward, so the damaged range is the union of all highlights; e.g.
            // highlights 10-20 and 40-45 damage 10-45.
            startOffset = textBuffer.getLength();
            endOffset = 0;
            listSize = _highlightList.size();
            for (int i = 0; i < listSize; i++) 
            {
                HighlightedText highlightedText = (HighlightedText) _highlightList.get(i); 
                startOffset = Math.min(startOffset, highlightedText.startMark.getOffset());
                endOffset = Math.max(endOffset, highlightedText.endMark.getOffset());
                textBuffer.removeOffsetMark(highlightedText.startMark);
                highlightedText.startMark = null;
                textBuffer.removeOffsetMark(highlightedText.endMark);
                highlightedText.endMark = null;
            }
        }
        catch ( ExpiredTextBufferException e ) {
            // an expired text buffer is logged; the list is cleared anyway
            LOG.trace("handled expiration in HighlightLayer.removeAllHighlights: {0}",e);            
        }
        // The list is cleared even after an expired buffer, so no highlight keeps marks that point
        // into a dead buffer.
        _highlightList.clear();
        // An empty list leaves the range at length..0, so nothing is damaged; after an expiry
        // listSize may already be set and the range holds only what was gathered before it.
        if (listSize > 0)
        {
            damageRange(startOffset, endOffset);
        }
    }

    private static final Log LOG = new Log("expiration");

    /**
     * Fetch policy to include all highlights.
     */
    public static final int FETCH_ALL_HIGHLIGHTS = 0;
    /**
     * Fetch policy to include all highlights that are not line highlights.
     */
    public static final int FETCH_RANGE_HIGHLIGHTS = 1;
    /**
     * Fetch policy to include all highlights that are line highlights.
     */
    public static final int FETCH_LINE_HIGHLIGHTS = 2;

    /**
     * Commit a change to the line for a line highlight.
     * @param highlightedLine Specify the highlight which should be updated.
     * @param newHighlightStyle Specify the new highlight style.
     * @param newLine Specify the new location for the highlight.
     */
    public void changeLineHighlight(HighlightedText highlightedLine,
                                    HighlightStyle newHighlightStyle,
                                    int newLine)
    {
        LineMap lineMap = getLineMap();
        // An out-of-range line returns without changes, so the highlight stays where it was.
        if (newLine < 0 || newLine >= lineMap.getLineCount())
        {
            return;
        }
        int highlightIndex = _highlightList.indexOf(highlightedLine);
        if (highlightIndex != -1)
        {
            int startOffset = highlightedLine.startMark.getOffset();
            int endOffset = highlightedLine.endMark.getOffset();
            int newStartOffset = lineMap.getLineStartOffset(newLine);
            int newEndOffset = lineMap.getLineEndOffset(newLine);
            highlightedLine.startMark.setOffset(newStartOffset);
            highlightedLine.endMark.setOffset(newEndOffset);
            // Damage covers both the old and new span so the old place is repainted clean; e.g.
            // moving from 10-20 to 50-60 damages 10-60.
            int damageStart = Math.min(startOffset, newStartOffset);
            int damageEnd = Math.max(endOffset, newEndOffset);
            // The style is replaced before the damage check, so the enabled test uses the new
            // style, not the old one.
            highlightedLine.highlightStyle = newHighlightStyle;
            HighlightStyle style = highlightedLine.getHighlightStyle();
            damageRangeForRemovedHighlight(style, damageStart, damageEnd);
        }
    }

    /**
     * Commit a change to the highlight style and indicate
     * layer needs to be updated.
     * @param highlightedText Specify the highlight text.
     * Do nothing if it isn't in this layer's highlights list.
     * @param newHighlightStyle Specify the new highlight style.
     */
    public void changeHighlight(HighlightedText highlightedText,
                                HighlightStyle newHighlightStyle)
    {
        int highlightIndex = _highlightList.indexOf(highlightedText);
        if (highlightIndex != -1)
        {
            highlightedText.highlightStyle = newHighlightStyle;
            int startOffset = highlightedText.startMark.getOffset();
            int endOffset = highlightedText.endMark.getOffset();
            damageRange(startOffset, endOffset);
        }
    }

    /**
     * Commit a change to highlight offsets and indicate
     * layer needs to be updated.
     * <br>If the highlight is a line highlight then change
     * the offsets to those of the line containing the start offset.
     * And indicate the layer needs to be updated.
     * @param highlightedText Specify the highlight text.
     * Do nothing if it isn't in this layer's highlights list.
     * @param newStartOffset Specify the new start offset.
     * @param newEndOffset Specify the new end offset.
     */
    public void changeHighlight(HighlightedText highlightedText,
                                int newStartOffset, int newEndOffset)
    {
        int highlightIndex = _highlightList.indexOf(highlightedText);
        if (highlightIndex != -1)
        {
            int startOffset = highlightedText.startMark.getOffset();
            int endOffset = highlightedText.endMark.getOffset();
            // Line highlights ignore newEndOffset and snap to the whole line that holds
            // newStartOffset.
            if (highlightedText.isLineHighlight())
            {
                LineMap lineMap = getLineMap();
                int line = lineMap.getLineFromOffset(newStartOffset);
                newStartOffset = lineMap.getLineStartOffset(line);
                newEndOffset = lineMap.getLineEndOffset(line);
            }
            highlightedText.startMark.setOffset(newStartOffset);
            highlightedText.endMark.setOffset(newEndOffset);
            int damageStart = Math.min(startOffset, newStartOffset);
            int damageEnd = Math.max(endOffset, newEndOffset);
            HighlightStyle style = highlightedText.getHighlightStyle();
            damageRangeForRemovedHighlight(style, damageStart, damageEnd);
        }
    }

    /**
     * Commit a change the highlight offsets. This requires that
     * both the highlight style and offsets be changed at once.
     * @param highlightedText Specify the highlight to change.
     * @param newHighlightStyle Specify the new highlight style.
     * @param newStartOffset Specify the new start offset.
     * If this is a line highlight then adjust this to be
     * the line start offset.
     * @param newEndOffset Specify the new end offset.
     */
    public void changeHighlight(HighlightedText highlightedText,
                                HighlightStyle newHighlightStyle,
                                int newStartOffset, int newEndOffset)
    {
        int highlightIndex = _highlightList.indexOf(highlightedText);
        if (highlightIndex != -1)
        {
            int startOffset = highlightedText.startMark.getOffset();
            int endOffset = highlightedText.endMark.getOffset();
            if (highlightedText.isLineHighlight())
            {
                LineMap lineMap = getLineMap();
                int line = lineMap.getLineFromOffset(newStartOffset);
                newStartOffset = lineMap.getLineStartOffset(line);
                newEndOffset = lineMap.getLineEndOffset(line);
            }
            highlightedText.highlightStyle = newHighlightStyle;
            highlightedText.startMark.setOffset(newStartOffset);
            highlightedText.endMark.setOffset(newEndOffset);
            startOffset = Math.min(startOffset, newStartOffset);
            endOffset = Math.max(endOffset, newEndOffset);
            // This damages without checking whether the style is configured or enabled, unlike the
            // other change methods.
            damageRange(startOffset, endOffset);
        }
    }

    /**
     * Fetch the list of highlights that need to be rendered.
     * You must pass the fragments list since it will need
     * to be used for rendering.
     * @param fragmentsList Specify the fragments list to use.
     * The returned highlights are added to that list and
     * a sentinel is added if needed.
     * @param startOffset Specify the minimum start offset for the loaded
     * highlights. This should be the beginning of the visible window.
     * @param endOffset Specify the maximum end offset for the loaded
     * highlights. This should be the end of the visible window.
     */
    public void renderHighlights(HighlightFragmentsList fragmentsList,
                                 int startOffset, int endOffset)
    {
        renderHighlights(
            fragmentsList, FETCH_ALL_HIGHLIGHTS, startOffset, endOffset);
    }

    /**
     * Fetch the list of highlights that need to be rendered.
     * You must pass the fragments list since it will need
     * to be used for rendering.
     * @param fragmentsList Specify the fragments list to use.
     * The returned highlights are added to that list and
     * a sentinel is added if needed.
     * @param fetchPolicy Specify the highlights to include
     * or exclude.
     * <br>Fetch all highlights if {@link #FETCH_ALL_HIGHLIGHTS},
     * do not render line highlights when using
     * {@link #FETCH_RANGE_HIGHLIGHTS}, and render only line highlights if
     * {@link #FETCH_LINE_HIGHLIGHTS}.
     * @param startOffset Specify the minimum start offset for the loaded
     * highlights. This should be the beginning of the visible window.
     * @param endOffset Specify the maximum end offset for the loaded
     * highlights. This should be the end of the visible window.
     */
    public void renderHighlights(HighlightFragmentsList fragmentsList,
                                 int fetchPolicy,
                                 int startOffset, int endOffset)
    {
        TextBuffer textBuffer = getTextBuffer();
        LineMap lineMap = getLineMap();
        int lastOffset = textBuffer.getLength();
        // The line map is taken to hold at least one line; an empty count would make lastLine -1.
        int lastLine = lineMap.getLineCount() - 1;
        int lastLineStart = lineMap.getLineStartOffset(lastLine);
        int listSize = _highlightList.size();
        for (int i = 0; i < listSize; i++)
        {
            HighlightedText highlight = (HighlightedText) _highlightList.get(i);
            int highlightStart = highlight.getStartOffset();
            int highlightEnd = highlight.getEndOffset();
            boolean isLineHighlight = highlight.isLineHighlight();
            boolean isRangeHighlight = !isLineHighlight;
            if ((fetchPolicy == FETCH_RANGE_HIGHLIGHTS && isLineHighlight) ||
                (fetchPolicy == FETCH_LINE_HIGHLIGHTS && isRangeHighlight))
            {
                // skip this item
                continue;
            }
            else
            if (((highlightStart >= startOffset  &&
                 highlightStart < endOffset)) ||
                (highlightEnd >= startOffset  &&
                 highlightEnd < endOffset) ||
                (startOffset >= highlightStart  && startOffset < highlightEnd))
            {
                fragmentsList.add(
                    highlight.getHighlightStyle(), highlightStart, highlightEnd);
            }
            // A line highlight on the last line that reaches the buffer end gets a sentinel even
            // when it lies outside the window, since the range test above does not guard this
            // step.
            if (isLineHighlight &&
                highlightStart == lastLineStart && highlightEnd == lastOffset)
            {
                fragmentsList.addSentinel(highlight.getHighlightStyle());
            }
        }
    }

    private TextBuffer getTextBuffer()
    {
        BasicDocument document = (BasicDocument) _editor.getDocument();
        TextBuffer textBuffer = document.getTextBuffer();
        return textBuffer;
    }

    private LineMap getLineMap()
    {
        BasicDocument document = (BasicDocument) _editor.getDocument();
        LineMap lineMap = document.getLineMap();
        return lineMap;
    }

    private void damageRange(int startOffset, int endOffset)
    {
        // While a block update runs no damage is sent; endBlockUpdate repaints the whole editor
        // instead.
        if (!_blockUpdating)
        {
            // Invalidate the UI of the editor instance.
            TextUI ui = _editor.getUI();
            ui.damageRange(_editor, startOffset, endOffset);
        }
    }

    /**
     * Locate the highlight style, the version that is actually
     * configured in the highlight styles registry.
     * @param styleName Specify the style name to find.
     * @return Return the (real) style or null if not found.
     */
    private HighlightStyle findConfiguredStyle(String styleName)
    {
        HighlightRegistry registry = _editor.getHighlightRegistry();
        HighlightStyle style = registry.lookupStyle(styleName);
        return style;
    }

    /**
     * Damage the range for an added highlight. We do that only
     * if the highlight added is configured and enabled.
     * @param style Specify the style for the added highlight.
     * @param startOffset Specify the start offset of the range.
     * @param endOffset Specify the end offset of the range (exclusive).
     */
    private void damageRangeForAddedHighlight(HighlightStyle style,
                                              int startOffset, int endOffset)
    {
        // The registry lookup is skipped in block mode, so a missing style is reported only
        // outside block updates.
        if (!_blockUpdating)
        {
            String styleName = style.getName();
            HighlightStyle realStyle = findConfiguredStyle(styleName);
            if (realStyle == null)
            {
                // recover sanely and (for now) just ignore it
                System.err.println("Highlight not found: " + styleName);
            }
            else if (realStyle.getEnabled())
            {
                damageRange(startOffset, endOffset);
            }
        }
    }

    /**
     * Damage the range for a removed highlight. We do that only
     * if the highlight removed is configured and enabled.
     * @param style Specify the style for the removed highlight.
     * @param startOffset Specify the start offset of the range.
     * @param endOffset Specify the end offset of the range (exclusive).
     */
    private void damageRangeForRemovedHighlight(HighlightStyle style,
                                                int startOffset, int endOffset)
    {
        // A null style damages nothing, even when offsets changed.
        if (style == null)
        {
            return;
        }
        if (!_blockUpdating)
        {
            String styleName = style.getName();
            HighlightStyle realStyle = findConfiguredStyle(styleName);
            if (realStyle == null)
            {
                // recover sanely and (for now) just ignore it
                return;
            }
            else if (!realStyle.getEnabled())
            {
                return;
            }
            damageRange(startOffset, endOffset);
        }
    }

    private BasicEditorPane _editor;
    private ArrayList _highlightList;
    private boolean _blockUpdating;
}
