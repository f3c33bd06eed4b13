package oracle.javatools.editor;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;

import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.Position;
import javax.swing.text.Segment;
import javax.swing.text.View;
import javax.swing.text.ViewFactory;

import oracle.javatools.buffer.ExpiredTextBufferException;
import oracle.javatools.buffer.LineMap;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.editor.folding.CodeExpansionEvent;
import oracle.javatools.editor.folding.CodeExpansionListener;
import oracle.javatools.editor.folding.CodeFoldingMargin;
import oracle.javatools.editor.folding.CodeFoldingModel;
import oracle.javatools.editor.folding.CodeFoldingModelEvent;
import oracle.javatools.editor.folding.CodeFoldingModelListener;
import oracle.javatools.editor.folding.FoldingFader;
import oracle.javatools.editor.highlight.HighlightFragment;
import oracle.javatools.editor.highlight.HighlightFragmentsList;
import oracle.javatools.editor.highlight.HighlightLayer;
import oracle.javatools.editor.highlight.HighlightRegistry;
import oracle.javatools.editor.highlight.HighlightStyle;
import oracle.javatools.editor.highlight.UnderlinePainter;
import oracle.javatools.editor.language.BaseStyle;
import oracle.javatools.editor.language.DocumentRenderer;
import oracle.javatools.editor.language.NumberRange;
import oracle.javatools.editor.language.StyleRegistry;
import oracle.javatools.editor.language.StyledFragment;
import oracle.javatools.editor.language.StyledFragmentsList;
import oracle.javatools.resource.BundleHelper;

/**
 * Text view that paints a BasicDocument row by row, with syntax styles, highlight layers,
 * underlines, code folding, whitespace markers and a right margin. It listens to property changes
 * from the editor pane and from the style and highlight registries it attaches to.
 */
public class BasicView
  extends View
  implements PropertyChangeListener
{

  private BasicEditorPane _editor;
  private BasicDocument _document;
  private TextBuffer _textBuffer;
  private LineMap _lineMap;
  private Segment _lineBuffer;

  private CodeFoldingModel _foldingModel;
  private CodeFoldingMargin _foldingMargin;

  private NumberRange _lineRange;

  private Color _editorBackgroundColor;

  private FontHelper _fontHelper;
  private StyleRegistry _styleRegistry;
  private HighlightRegistry _highlightRegistry;

  private Font _font;
  private FontMetrics _metrics;
  private int _fontHeight;
  private int _fontAscent;
  private int _fontDescent;
  private int _fontWidth;

  private int _numberRows;        // row count
  private int _tabSize;
  private int _composedStart;
  private int _composedEnd;

  private FoldedRowMap _rowMap;

  private boolean _useAA;         // use Anti-Aliasing for editor text
  private boolean _useItalicAA;   // use Anti-Aliasing for italic editor text

  /* underline painter types: single, double, wavy */
  private final static int[] PAINTER_TYPE_ORDER = {
    0,
    1,
    2
  };

  private FoldingListener _foldingListener;

  private final static int HIGHLIGHT_ARRAY_SIZE = 5;
  /**
   * Pool of spare highlight lists shared by every BasicView. It holds at most five lists and is
   * only touched inside the synchronized static allocHighlightFragmentsList and
   * freeHighlightFragmentsList.
   */
  private static HighlightFragmentsList[] sharedHighlightArray =
    new HighlightFragmentsList[HIGHLIGHT_ARRAY_SIZE];

  /**
   * Replacement characters for whitespace check chars.  Used in
   * drawTabbedText() and getTabbedTextWidth().
   */
  private static char WHITESPACE_CR_REPLACEMENT = '\u00AB';
  private static char WHITESPACE_LF_REPLACEMENT = '\u00B6';
  private static char WHITESPACE_TAB_REPLACEMENT = '\u00BB';
  private static char WHITESPACE_SPACE_REPLACEMENT = '\u00B7';
  private static char WHITESPACE_NBSP_REPLACEMENT = '\u00A0';

  /**
   * Growth margin for row-width and block arrays: ten percent of the needed size, clamped to
   * 25..500. For example, 100 needed gives 10, raised to 25, so 125 are allocated; 1000 gives
   * 1100; 10000 gives 1000, cut to 500, so 10500 are allocated.
   */
  protected final static int MINIMUM_INCREMENT = 25;
  protected final static int MAXIMUM_INCREMENT = 500;
  protected final static float INCREMENT_RATE = 0.1f;

  /**
   * Shared empty info array, so code without folding can read _collapsedInfo.length without a null
   * check.
   */
  private static final CollapsedInfo[] UNCOLLAPSED_VIEW_INFO =
    new CollapsedInfo[0];

  public static final String FOLDED_BLOCK_HIGHLIGHT = "folded-block-highlight";
  public static final int DEFAULT_FOLDED_BLOCK_PRIORITY = 99;

  private static final CollapsedBlocks UNCOLLAPSED_VIEW;

  /**
   * Runs once per class load. It registers the folded-block highlight in the shared highlight
   * registry with italic font style, before any view looks it up in FoldedRenderFragmentGenerator.
   */
  static
  {
    EditorProperties properties = EditorProperties.getProperties();

    HighlightRegistry registry = properties.getHighlightRegistry();
    BundleHelper resources = EditorProperties.getEditorBundle();

    registry.createStyle(
      FOLDED_BLOCK_HIGHLIGHT,
      resources.getString("FOLDED_BLOCK_HIGHLIGHT"),
      true,
      DEFAULT_FOLDED_BLOCK_PRIORITY,
      null,
      null);

    registry.modifyStyleFont(
      FOLDED_BLOCK_HIGHLIGHT,
      Font.ITALIC);

    FoldingFader.registerHighlights();

    // The null model skips buildList, so this shared instance always has zero blocks. It must
    // never be filled, because every unfolded row map refers to it.
    UNCOLLAPSED_VIEW = new CollapsedBlocks(null);
  }

  public BasicView(Element elem)
  {
    super(elem);
    // Creates the folding listener before anything can register it with a folding model.
    initFields();

    _editor = null;

    // The cast means this view only works on a BasicDocument.
    _document = (BasicDocument)getDocument();
    _textBuffer = _document.getTextBuffer();
    _lineMap = _document.getLineMap();
    // Reused scratch segment for drawTabbedText. A view is not meant to paint from two threads at
    // once.
    _lineBuffer = new Segment();

    _lineRange = new NumberRange(0, 0);

    _styleRegistry = null;
    _highlightRegistry = null;

    _fontHelper = null;

    // -1 marks "no composed text". paintSegment tests _composedStart against -1 before drawing the
    // input-method underline.
    _composedStart = -1;
    _composedEnd = -1;
    _rowMap = null;

    _useAA = false;
    _useItalicAA = false;
  }

  private DocumentRenderer getDocumentRenderer()
  {
    return _document.getDocumentRenderer();
  }

  /**
   * Paints the clipped rows: the text and backgrounds first, then the underlines over them, then
   * the right margin. An expired text buffer ends the paint without drawing anything more.
   */
  @Override
  public void paint(Graphics graphics, Shape viewShape)
  {
    /* set up screen coordinates */
    Rectangle originalViewRect = (Rectangle)viewShape;

    /* translate for nested views */
    graphics.translate(originalViewRect.x, originalViewRect.y);
    HighlightFragmentsList textHighlightFragmentsList = null;

    try
    {
      /* update metric settings, if changed */
      updateMetrics();

      int viewWidth = originalViewRect.width;
      int viewHeight = originalViewRect.height;

      Rectangle viewRect = new Rectangle(0, 0, viewWidth, viewHeight);

      /* ensure the style and highlight registries are attached */
      attachToRegistries();

      /* get composed offsets, if in composite character mode */
      NumberRange composedRange = _document.getComposedTextRange();

      // The composed (input-method) range is cached in fields for paintSegment. It is re-read on
      // every paint, so a finished composition clears the underline.
      if (composedRange != null)
      {
        _composedStart = composedRange.start;
        _composedEnd = composedRange.end;
      }
      else
      {
        _composedStart = -1;
        _composedEnd = -1;
      }

      /* check for nothing to be displayed */
      boolean paintText = true;
      Rectangle clipRect = graphics.getClipBounds();

      // Painting is skipped when the clip is outside the view. The margin is still considered
      // afterwards.
      if (!clipRect.intersects(viewRect))
      {
        paintText = false;
      }

      /* determine region to be painted */
      clipRect = clipRect.intersection(viewRect);
      int clipYTop = clipRect.y;
      int clipYBottom = clipRect.height + clipRect.y;
      int lastRow = _numberRows - 1;

      // Pixel-to-row conversion. For example, with a font height of 16 and a clip from y=40 to
      // y=90, rows 2 through 5 are painted.
      int rowStart = clipYTop / _fontHeight;
      int rowEnd = clipYBottom / _fontHeight;

      // Clamping keeps a clip that extends below the text from asking the row map for rows that do
      // not exist.
      rowStart = Math.min(rowStart, lastRow);
      rowEnd = Math.min(rowEnd, lastRow);

      /* check if clip is below buffer */
      int lastRowEdge = _numberRows * _fontHeight;

      // A clip that starts at or below the bottom edge of the last row has no text to paint.
      if (lastRowEdge <= clipRect.y)
      {
        paintText = false;
      }

      if (paintText)
      {
        /* set up image properties */
        Graphics2D graphics2d =
          _useAA ? (graphics instanceof Graphics2D ? (Graphics2D) graphics : null) : null;

        /* determine damaged region in buffer coordinates */
        int paintStartOffset = _rowMap.getRowStartOffset(rowStart);
        // The damaged offsets cover whole rows, including any collapsed blocks inside them, so the
        // styled fragments include the hidden text that the folded generator replaces.
        int paintEndOffset = _rowMap.getRowEndOffset(rowEnd);
        int paintStartLine = _lineMap.getLineFromOffset(paintStartOffset);
        int paintEndLine = _lineMap.getLineFromOffset(paintEndOffset);

        /* initialize paint fragments list */
        DocumentRenderer documentRenderer = getDocumentRenderer();
        StyledFragmentsList fragmentsList =
          documentRenderer.renderLines(paintStartLine, paintEndLine);
        textHighlightFragmentsList =
          renderTextHighlights(paintStartOffset, paintEndOffset);
        // A single generator is shared by all rows in the loop below. It only moves forward, so
        // rows must be painted in ascending order.
        RenderFragmentGenerator generator =
          _rowMap.createRenderFragmentGenerator(
            fragmentsList,
            textHighlightFragmentsList);

        /* paint each line */
        Object oldAATextValue = null;

        // The previous hint is saved so it can be put back after the rows are drawn. The hint is
        // restored only if there was a previous value.
        if (graphics2d != null)
        {
          oldAATextValue =
            graphics2d.getRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING);

          graphics2d.setRenderingHint(
            RenderingHints.KEY_TEXT_ANTIALIASING,
            RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        }

        for (int row = rowStart; row <= rowEnd; row++)
        {
          paintRow(
            graphics,
            clipRect,
            row,
            generator,
            textHighlightFragmentsList.getSentinelBackground());
        }

        if ((graphics2d != null) && (oldAATextValue != null))
        {
          graphics2d.setRenderingHint(
            RenderingHints.KEY_TEXT_ANTIALIASING,
            oldAATextValue);
        }

        /* paint underlines */
        paintUnderlines(
          graphics,
          clipRect,
          fragmentsList,
          rowStart,
          rowEnd + 1);

        /* free fragment list */
        if (fragmentsList != null)
        {
          // The fragments list goes back to the renderer it came from. The highlight list goes
          // back to the static pool.
          documentRenderer.recycleFragmentsList(fragmentsList);
        }

      }

      /* paint right margin */
      paintRightMargin(graphics, clipRect);
    }
    catch (ExpiredTextBufferException etbe)
    {
      // the text buffer has expired; abort the paint quietly
    }
    finally
    {
      freeHighlightFragmentsList(textHighlightFragmentsList);

      /* translate back for nested views */
      graphics.translate(-originalViewRect.x, -originalViewRect.y);
    }
  }

  /**
   * Paints whole-line underlines first, then range underlines, for rows startRow up to but not
   * including endRow.
   */
  protected void paintUnderlines(
    Graphics graphics,
    Rectangle clipRect,
    StyledFragmentsList styledList,
    int startRow,
    int endRow)
  {
    /* get buffer offsets of the rows to be underlined */
    int paintStartOffset = _rowMap.getRowStartOffset(startRow);
    int paintEndOffset = _rowMap.getRowEndOffset(endRow - 1);

    paintLineUnderlines(graphics, clipRect, paintStartOffset, paintEndOffset);

    // With an empty offset range there is nothing to underline by range, so the font highlight
    // list is never built.
    if ((paintStartOffset != paintEndOffset) && (styledList != null))
    {
      HighlightFragmentsList fontHighlightList =
        renderFontHighlights(paintStartOffset, paintEndOffset);

      paintRangeUnderlines(
        graphics,
        clipRect,
        styledList,
        fontHighlightList,
        paintStartOffset,
        paintEndOffset);
    }
  }

  /**
   * Whole-line underlines span from x=0 to the clip's right edge on the row of the highlighted
   * line, for each underline type in order.
   */
  protected void paintLineUnderlines(
    Graphics graphics,
    Rectangle clipRect,
    int startOffset,
    int endOffset)
  {
    /* get boundary conditions */
    int clipXEnd = clipRect.x + clipRect.width;
    int lastLine = _lineMap.getLineCount() - 1;

    /* paint line underlines */
    for (int t = 0; t < PAINTER_TYPE_ORDER.length; t++)
    {
      int underlineType = PAINTER_TYPE_ORDER[t];

      HighlightFragmentsList underlineList =
        renderUnderlineHighlights(underlineType, true, startOffset, endOffset);

      int numUnderlines = underlineList.size();

      for (int i = 0; i < numUnderlines; i++)
      {
        /* extract fragment and style */
        HighlightFragment fragment = underlineList.get(i);
        HighlightStyle highlightStyle = fragment.underlineStyle;

        if (highlightStyle == null)
        {
          continue;
        }

        UnderlinePainter underlinePainter =
          highlightStyle.getUnderlinePainter();

        Color underlineColor = highlightStyle.getUnderlineColor();

        if ((underlinePainter == null) || (underlineColor == null))
        {
          continue;
        }

        /* check for collapsed line */
        int line = _lineMap.getLineFromOffset(fragment.startOffset);

        if (_rowMap.isLineCollapsed(line))
        {
          continue;
        }

        /* get row coordinates */
        int lineEnd = _lineMap.getLineEndOffset(line);

        // Every line except the last ends with its line terminator. Stepping back one keeps the
        // offset on this line, so the row lookup does not land on the next line's row.
        if (line != lastLine)
        {
          lineEnd--;
        }

        int row = _rowMap.getRowFromOffset(lineEnd);
        int yPos = (_fontHeight * row);
        int yBaseLine = yPos + _fontAscent;

        /* paint underline, starting at zero x coordinate */
        underlinePainter.paintUnderline(
          graphics,
          underlineColor,
          0,
          clipXEnd,
          yPos,
          yBaseLine,
          _fontDescent);
      }

      /* paint trailing underline style */
      HighlightStyle trailingUnderlineStyle =
        underlineList.getSentinelUnderline();

      if ((trailingUnderlineStyle != null) &&
          (trailingUnderlineStyle.getUseUnderline()))
      {
        /* get underline attributes */
        UnderlinePainter underlinePainter =
          trailingUnderlineStyle.getUnderlinePainter();

        Color underlineColor = trailingUnderlineStyle.getUnderlineColor();

        /* get row coordinates */
        int lastRow = _numberRows - 1;
        int yPos = (_fontHeight * lastRow);
        int yBaseLine = yPos + _fontAscent;

        /* paint underline, starting at zero x coordinate */
        underlinePainter.paintUnderline(
          graphics,
          underlineColor,
          0,
          clipXEnd,
          yPos,
          yBaseLine,
          _fontDescent);
      }

      /* free underline highlight list */
      freeHighlightFragmentsList(underlineList);
    }
  }

  /**
   * For each underline type in order, paints range underlines that are limited to
   * startOffset..endOffset.
   */
  protected void paintRangeUnderlines(
    Graphics graphics,
    Rectangle clipRect,
    StyledFragmentsList styledList,
    HighlightFragmentsList fontHighlightList,
    int startOffset,
    int endOffset)
  {
    /* paint range underlines in type order */
    for (int t = 0; t < PAINTER_TYPE_ORDER.length; t++)
    {
      int underlineType = PAINTER_TYPE_ORDER[t];

      HighlightFragmentsList underlineList =
        renderUnderlineHighlights(underlineType, false, startOffset, endOffset);

      int numUnderlines = underlineList.size();

      for (int i = 0; i < numUnderlines; i++)
      {
        HighlightFragment fragment = underlineList.get(i);

        paintUnderlineSegment(
          graphics,
          clipRect,
          styledList,
          fontHighlightList,
          fragment,
          startOffset,
          endOffset);
      }

      /* free underline highlight list */
      freeHighlightFragmentsList(underlineList);
    }
  }

  /**
   * Paints one range underline, split into one piece per row it crosses. Pieces that are empty,
   * hidden by folding or outside the clip in x are skipped.
   */
  protected void paintUnderlineSegment(
    Graphics graphics,
    Rectangle clipRect,
    StyledFragmentsList styledList,
    HighlightFragmentsList fontHighlightList,
    HighlightFragment underlineFragment,
    int startOffset,
    int endOffset)
  {
    /* get underline style, returning early if none */
    HighlightStyle highlightStyle = underlineFragment.underlineStyle;

    if (highlightStyle == null)
    {
      return;
    }

    UnderlinePainter underlinePainter = highlightStyle.getUnderlinePainter();

    Color underlineColor = highlightStyle.getUnderlineColor();

    if ((underlinePainter == null) || (underlineColor == null))
    {
      return;
    }

    /* get limit of underline span */
    int underlineStart = Math.max(startOffset, underlineFragment.startOffset);
    int underlineEnd = Math.min(endOffset, underlineFragment.endOffset);

    /* check for degenerate conditions */
    if (underlineStart == underlineEnd)
    {
      return;
    }

    /* check for collapsed block */
    if (_rowMap.isRangeCollapsed(underlineStart, underlineEnd))
    {
      return;
    }

    /* paint the underline for each affected row */
    int startRow = _rowMap.getRowFromOffset(underlineStart);
    int endRow = _rowMap.getRowFromOffset(underlineEnd);
    int lastRow = _numberRows - 1;

    for (int row = startRow; row <= endRow; row++)
    {
      int rowStartOffset = _rowMap.getRowStartOffset(row);
      int rowEndOffset = _rowMap.getRowEndOffset(row);
      int paintStartOffset = Math.max(rowStartOffset, underlineStart);
      int paintEndOffset = Math.min(rowEndOffset, underlineEnd);

      /* skip if zero-width segment */
      if (paintStartOffset == paintEndOffset)
      {
        continue;
      }

      /* get x-coordinates for paint length */
      int xStart =
        getXCoordinateForOffset(
          styledList,
          fontHighlightList,
          rowStartOffset,
          paintStartOffset);

      int xEnd =
        getXCoordinateForOffset(
          styledList,
          fontHighlightList,
          rowStartOffset,
          paintEndOffset);

      /* check if line end included in underline */
      if ((row != lastRow) &&
          (underlineFragment.endOffset >= rowEndOffset) &&
          _rowMap.rowEndIsLineEnd(row))
      {
        xEnd += _fontWidth;
      }

      /* check if span is in clip */
      int width = xEnd - xStart;

      if (!isXRegionInClip(clipRect, xStart, width))
      {
        continue;
      }

      /* paint underline */
      int yPos = (_fontHeight * row);
      int yBaseLine = yPos + _fontAscent;

      underlinePainter.paintUnderline(
        graphics,
        underlineColor,
        xStart,
        width,
        yPos,
        yBaseLine,
        _fontDescent);
    }
  }

  /**
   * Paints the right margin if enabled.
   *
   * @param graphics   The editor view graphics.
   * @param clipRect   The editor view clip rectangle.
   */
  protected void paintRightMargin(Graphics graphics, Rectangle clipRect)
  {
    /* check if margin is active */
    if (_editor == null)
    {
      return;
    }

    boolean displayRightMargin =
      _editor.getBooleanProperty(
        "right-margin-visible");

    if (displayRightMargin)
    {
      /* get right margin column */
      int rightMarginColumn =
        _editor.getIntegerProperty("right-margin-column");

      /* get right margin line color */
      Color marginColor =
        (Color) _editor.getProperty("right-margin-color");

      /* draw right margin line */
      int xColumn = (_fontWidth * rightMarginColumn);
      if (clipRect.x <= xColumn && xColumn <= (clipRect.x + clipRect.width))
      {
        graphics.setColor(marginColor);
        graphics.drawLine(
          xColumn,
          clipRect.y,
          xColumn,
          clipRect.y + clipRect.height);
      }
    }
  }

  /**
   * Paints one row's segments from left to right, then fills the rest of the row up to the clip
   * edge with the trailing background, if one applies. Uses and advances the shared generator.
   */
  protected void paintRow(
    Graphics graphics,
    final Rectangle clipRect,
    int row,
    RenderFragmentGenerator generator,
    HighlightStyle sentinelStyle)
  {
    /* initialize, checking for initial style */
    int rowStart = _rowMap.getRowStartOffset(row);
    int rowEnd = _rowMap.getRowEndOffset(row);
    int lastRow = _numberRows - 1;
    RenderFragment renderFragment;

    /* initialize for painting segments */
    int y = (_fontHeight * row);
    int x = 0;

    /* skip over any fragments above row */
    for (renderFragment = generator.current();
         (renderFragment != null) && (renderFragment.endOffset <= rowStart);
         renderFragment = generator.next())
    {
      /* skip */
    }

    /* paint till done with row */
    if (renderFragment != null)
    {
      int lastPaintOffset = rowStart;

      // A fragment that runs past the row end is cut at rowEnd and is not consumed, so the next
      // row can continue it.
      for (; renderFragment.startOffset < rowEnd; renderFragment =
        generator.next())
      {
        /* paint segment from style start to style end */
        int paintStart = lastPaintOffset;
        int paintEnd = Math.min(renderFragment.endOffset, rowEnd);

        x =
            paintSegment(graphics, clipRect, renderFragment, paintStart,
                         paintEnd, x, y);

        /* check for done with row */
        lastPaintOffset = paintEnd;

        if (paintEnd == rowEnd)
        {
          break;
        }
      }
    }

    /* fill any overhang of row */
    /* select highlight style */
    HighlightStyle trailingBackgroundStyle = null;

    // The last row takes the list's sentinel background. Other rows take the background of the
    // fragment that crosses the row end, so a highlight that spans a line break fills to the edge.
    if (row == lastRow)
    {
      trailingBackgroundStyle = sentinelStyle;
    }
    else if (
      (renderFragment != null) &&
      (renderFragment.startOffset < rowEnd) &&
      (renderFragment.endOffset >= rowEnd))
    {
      trailingBackgroundStyle = renderFragment.backgroundHighlight;
    }

    if ((trailingBackgroundStyle != null) &&
        (trailingBackgroundStyle.getUseBackgroundColor()))
    {
      /* get trailing-area background color */
      Color bgColor = trailingBackgroundStyle.getBackgroundColor();

      /* set up for filling */
      graphics.setColor(bgColor);

      /* compute fill width */
      int xStart = x;
      int xEnd = clipRect.x + clipRect.width;
      int highlightWidth = xEnd - xStart;

      /* fill rectangle */
      if (highlightWidth > 0)
      {
        graphics.fillRect(x, y, highlightWidth, _fontHeight);
      }
    }
  }

  /**
   * Draws one segment at (x, y), where y is the top of the row, and returns the x where the
   * segment ends. Folded fragments draw their replacement text instead of buffer text.
   */
  protected int paintSegment(
    Graphics graphics,
    final Rectangle clipRect,
    RenderFragment renderFragment,
    int startOffset,
    int endOffset,
    int x,
    int y)
  {
    /* check for degenerate segment */
    if (startOffset == endOffset)
    {
      // An empty segment returns x unchanged, so callers can chain calls without a special case.
      return x;
    }

    /* get color values for backround, foreground */
    Color bgColor = renderFragment.getBackgroundColor();
    Color fgColor = renderFragment.getForegroundColor();

    /* get font attributes */
    int fontStyle = renderFragment.getFontStyle();

    /* set up font */
    Font styleFont = _fontHelper.getFont(fontStyle);
    FontMetrics paintMetrics = _fontHelper.getFontMetrics(styleFont, _editor);

    graphics.setFont(styleFont);

    /* fill background */
    String foldedText = renderFragment.textToUse;
    boolean isFolded = (foldedText != null);

    // Fills the background only when it differs from the editor background. Equal colors are left
    // to the component's own background painting.
    if (!_editorBackgroundColor.equals(bgColor))
    {
      int segmentWidth =
        isFolded
        ? getFoldedTextWidth(paintMetrics, foldedText)
        : getTabbedTextWidth(paintMetrics, startOffset, endOffset, x);

      graphics.setColor(bgColor);
      graphics.fillRect(x, y, segmentWidth, _fontHeight);
    }

    /* set foreground color for text */
    graphics.setColor(fgColor);
    // From here on, y is the text baseline instead of the row top.
    y += _fontAscent;

    /* draw the segment text */
    int endX =
      isFolded
      ? drawFoldedText(graphics, clipRect, paintMetrics, foldedText, x, y)
      : drawTabbedText(
          graphics,
          clipRect,
          paintMetrics,
          startOffset,
          endOffset,
          x,
          y);

    /* check for inline underline */
    if (!isFolded && (_composedStart != -1))
    {
      /* check if underline segment if within fragment */
      int underlineStart = Math.max(_composedStart, startOffset);
      int underlineEnd = Math.min(_composedEnd, endOffset);

      if (underlineStart < underlineEnd)
      {
        /* compute segment coordinates */
        int paintStart = x;

        // Measuring from x keeps tab stops correct when the composed range starts in the middle of
        // the segment.
        if (underlineStart > startOffset)
        {
          paintStart +=
              getTabbedTextWidth(paintMetrics, startOffset, underlineStart, x);
        }

        int paintWidth =
          getTabbedTextWidth(paintMetrics, underlineStart, underlineEnd,
                             paintStart);

        /* draw underline */
        y += (paintMetrics.getDescent() / 2);
        graphics.drawLine(paintStart, y, paintStart + paintWidth, y);
      }
    }

    return endX;
  }

  /**
   * Lazy initialisation and refresh. The first call binds the editor from the container and
   * registers this view as a listener. Later calls reload font data only when the editor font
   * object changes.
   */
  private void updateMetrics()
  {
    /* check if editor pane loaded */
    if (_editor == null)
    {
      _editor = (BasicEditorPane) getContainer();
      _editor.addPropertyChangeListener(this);

      /* set smoothing according to properties */
      _useAA =
          _editor.getBooleanProperty("editor-antialiasing");
      _useItalicAA =
          _editor.getBooleanProperty("editor-italic-antialiasing");

      /* get tab settings */
      _tabSize = calculateTabSize();

      /* update folding */
      updateFolding();
    }

    /* update metrics */
    Font currentFont = _editor.getFont();

    // This is an identity comparison. A different but equal Font instance still triggers a reload.
    if (currentFont != _font)
    {
      _font = currentFont;
      _metrics = _editor.getFontMetrics(_font);

      /* set fontHeight data */
      _fontHeight = _metrics.getHeight();
      _fontAscent = _metrics.getAscent();
      _fontDescent = _metrics.getDescent();
      // The width of 'W' is used as the column width for the margin, trailing columns and the
      // line-end underline extension.
      _fontWidth = _metrics.charWidth('W');

      // Forces the font helper to be fetched again so it matches the new font.
      _fontHelper = null;
    }

    if (_fontHelper == null)
    {
      _fontHelper = _editor.getFontHelper();
    }

    /* get configured colors */
    _editorBackgroundColor = _editor.getBackground();

    /* build initial rowmap, if needed */
    if (_rowMap == null)
    {
      // The row map is built after the font data and folding model are set, because building it
      // measures line widths.
      _rowMap = new FoldedRowMap();

      _rowMap.rebuildFoldedMap();
    }

    _numberRows = _rowMap.getRowCount();

    // Placed last because attachToRegistries may itself call updateMetrics while _editor is still
    // null. By now _editor is set, so there is no recursion.
    attachToRegistries();
  }

  private void initFields()
  {
    _foldingListener = new FoldingListener();
  }

  /**
   * Takes the folding model and margin from the editor properties, but only while the folding
   * margin is visible. Moves the single folding listener from the old objects to the new ones, so
   * each is registered once.
   */
  private void updateFolding()
  {
    CodeFoldingModel oldModel = _foldingModel;
    CodeFoldingModel newModel = null;
    CodeFoldingMargin oldMargin = _foldingMargin;
    CodeFoldingMargin newMargin = null;
    boolean visibleMargin =
      _editor.getBooleanProperty(
        "code-folding-margin-visible");

    if (visibleMargin)
    {
      newModel =
        _foldingModel =
          (CodeFoldingModel) _editor.getProperty(
            "code-folding-model");

      newMargin =
        _foldingMargin =
          (CodeFoldingMargin) _editor.getProperty(
            "code-folding-margin");
    }
    else
    {
      _foldingModel = null;
      newModel = null;
      _foldingMargin = null;
      newMargin = null;
    }

    // Listeners change only when the model object itself changes, so repeated calls do not
    // register the listener twice.
    if (oldModel != newModel)
    {
      if (oldModel != null)
      {
        oldModel.removeCodeFoldingModelListener(_foldingListener);
      }

      if (newModel != null)
      {
        newModel.addCodeFoldingModelListener(_foldingListener);
      }
    }

    if (newMargin != oldMargin)
    {
      if (oldMargin != null)
      {
        oldMargin.removeCodeExpansionListener(_foldingListener);
      }

      if (newMargin != null)
      {
        newMargin.addCodeExpansionListener(_foldingListener);
      }
    }
  }

  /**
   * Full rebuild of the widths and the fold map, used when tab size or font changes alter every
   * width. Both axes are always reported as changed.
   */
  private void rebuildRowMap()
  {
    /* change sizing, if needed */
    _rowMap.rebuildRowMap();
    _rowMap.rebuildFoldedMap();

    preferenceChanged(null, true, true);
    _editor.repaint();
  }

  /**
   * Measures the rows again without changing the row count. The preferred size is changed only
   * when the maximum width or the row count actually moves.
   */
  private void revalidateRowMap()
  {
    /* get dimensions for resizing */
    int oldRowCount = _numberRows;
    int oldMaxWidth = _rowMap.getMaxRowWidth();

    /* invalidate row map */
    _rowMap.revalidateRowMap();

    /* get dimensions for resizing */
    int newRowCount = _numberRows = _rowMap.getRowCount();
    int newMaxWidth = _rowMap.getMaxRowWidth();
    boolean widthChanged = (oldMaxWidth != newMaxWidth);
    boolean heightChanged = (oldRowCount != newRowCount);

    /* change sizing, if needed */
    if (widthChanged || heightChanged)
    {
      preferenceChanged(null, widthChanged, heightChanged);
    }

    /* request repaint of revalidated view */
    _editor.repaint();
  }

  /**
   * Called on folding events. It may arrive before the first paint, when there is no row map yet,
   * and then does nothing.
   */
  private void rebuildFoldedBlocks()
  {
    /* check if initialized */
    if (_rowMap == null)
    {
      return;
    }

    /* change sizing, if needed */
    int oldRowCount = _numberRows;
    int oldMaxWidth = _rowMap.getMaxRowWidth();

    /* invalidate row map */
    _rowMap.rebuildFoldedMap();

    /* get dimensions for resizing */
    int newRowCount = _numberRows = _rowMap.getRowCount();
    int newMaxWidth = _rowMap.getMaxRowWidth();

    boolean widthChanged = (oldMaxWidth != newMaxWidth);
    boolean heightChanged = (oldRowCount != newRowCount);

    /* change sizing, if needed */
    if (widthChanged || heightChanged)
    {
      preferenceChanged(null, widthChanged, heightChanged);
    }

    /* request repaint of refolded rows */
    _editor.repaint();
  }

  /**
   * Missing styles are treated as errors rather than defaulted, so a style name from a renderer
   * that is not registered fails loudly.
   */
  private BaseStyle lookupStyle(String styleName)
  {
    if (_styleRegistry == null)
    {
      attachToRegistries();
    }

    BaseStyle style = _styleRegistry.lookupStyle(styleName);

    if (style == null)
    {
      throw new IllegalStateException("style not found: " + styleName);
    }

    return style;
  }

  /**
   * Uses the editor's current registry rather than the cached one, so it also works before
   * attachToRegistries has run.
   */
  private HighlightStyle lookupHighlight(String highlightName)
  {
    HighlightRegistry registry = _editor.getHighlightRegistry();
    HighlightStyle style =
      registry.lookupStyle(highlightName);

    if (style == null)
    {
      throw new IllegalStateException(
        "highlight not found: " + highlightName);
    }

    return style;
  }

  /**
   * Attaches to the style and highlight registries.
   */
  private void attachToRegistries()
  {
    if (_styleRegistry == null)
    {
      /* ensure metrics are updated */
      if (_editor == null)
      {
        updateMetrics();
      }

      /* attach to style registry */
      _styleRegistry = _editor.getStyleRegistry();
      _styleRegistry.addPropertyChangeListener(this);
    }

    if (_highlightRegistry == null)
    {
      _highlightRegistry = _editor.getHighlightRegistry();
      _highlightRegistry.addPropertyChangeListener(this);
    }
  }

  /**
   * Detaches from the style registry.
   */
  private void detachFromStyleRegistry()
  {
    _styleRegistry.removePropertyChangeListener(this);
    _styleRegistry = null;
  }

  /**
   * Detaches from the highlight registry.
   */
  private void detachFromHighlightRegistry()
  {
    _highlightRegistry.removePropertyChangeListener(this);
    _highlightRegistry = null;
  }

  /**
   * When the view is removed from its parent, it stops listening to the editor, the registries
   * and folding. The next paint or layout attaches again and rebuilds the row map.
   */
  @Override
  public void setParent(View parent)
  {
    if ((parent == null) && (_editor != null))
    {
      _editor.removePropertyChangeListener(this);
      _editor = null;

      if (_styleRegistry != null)
      {
        detachFromStyleRegistry();
      }

      if (_highlightRegistry != null)
      {
        detachFromHighlightRegistry();
      }

      if (_foldingModel != null)
      {
        _foldingModel.removeCodeFoldingModelListener(_foldingListener);
      }

      if (_foldingMargin != null)
      {
        _foldingMargin.removeCodeExpansionListener(_foldingListener);
      }

      _foldingModel = null;
      _foldingMargin = null;
      _rowMap = null;
    }

    super.setParent(parent);
  }

  /**
   * Builds the rectangle for a row: the full view width, one font height tall, placed at row *
   * fontHeight below the view top.
   */
  private Rectangle rowToRect(Shape viewShape, int row)
  {
    /* ensure instance variables have been initialized */
    if (_metrics == null)
    {
      updateMetrics();
    }

    /* get row rectangle */
    Rectangle viewRect = viewShape.getBounds();
    Rectangle rowRect =
      new Rectangle(
        viewRect.x,
        viewRect.y + (row * _fontHeight),
        viewRect.width,
        _fontHeight);

    return rowRect;
  }

  /**
   * Returns a 1-pixel-wide caret rectangle for the offset. The valid range is 0..length inclusive,
   * so the end of the buffer is accepted.
   */
  @Override
  public Shape modelToView(int offset, Shape viewShape, Position.Bias bias)
    throws BadLocationException
  {
    /* ensure instance variables have been initialized */
    if (_rowMap == null)
    {
      updateMetrics();
    }

    /* check boundary conditions */
    int bufferLength = _textBuffer.getLength();

    if ((offset < 0) || (offset > bufferLength))
    {
      throw new BadLocationException("m2v(), bad offset", offset);
    }

    /* get row rectangle */
    int row = _rowMap.getRowFromOffset(offset);
    Rectangle rowRect = rowToRect(viewShape, row);

    /* get x-offset and update rectangle */
    int xPos = getXCoordinateForOffset(row, offset);
    rowRect.x += xPos;
    rowRect.width = 1;
    rowRect.height = _fontHeight;

    return (rowRect);
  }

  /**
   * Returns the union of the start and end rows. It spans full rows and ignores x, so a range
   * inside one row still gets the whole row width.
   */
  @Override
  public Shape modelToView(
    int startOffset,
    Position.Bias startBias,
    int endOffset,
    Position.Bias endBias,
    Shape viewShape)
    throws BadLocationException
  {
    /* ensure instance variables have been initialized */
    if (_rowMap == null)
    {
      updateMetrics();
    }

    /* check boundary conditions */
    int bufferLength = _textBuffer.getLength();

    if ((startOffset < 0) || (startOffset > bufferLength))
    {
      throw new BadLocationException("m2v2(), bad offset", startOffset);
    }

    if ((endOffset < 0) || (endOffset > bufferLength))
    {
      throw new BadLocationException("m2v2(), bad offset", endOffset);
    }

    /* get rowRect1 for row at startOffset */
    int row1 = _rowMap.getRowFromOffset(startOffset);
    int row2 = _rowMap.getRowFromOffset(endOffset);

    Rectangle rowRect1 = rowToRect(viewShape, row1);
    Rectangle rowRect2 = rowToRect(viewShape, row2);

    rowRect1.add(rowRect2);
    return rowRect1;
  }

  /**
   * Maps a point to an offset. Points above the view give the start, points below the view or past
   * the last row give the end offset, and x is resolved within the row. The bias is always
   * Forward.
   */
  @Override
  public int viewToModel(
    float fx,
    float fy,
    Shape viewShape,
    Position.Bias[] biasReturn)
  {
    /* ensure instance variables have been initialized */
    if (_rowMap == null)
    {
      updateMetrics();
    }

    /* initialize return value and bias */
    int pos = -1;
    biasReturn[0] = Position.Bias.Forward;

    /* convert points to row coordinates */
    Rectangle viewRect = viewShape.getBounds();
    // Truncation toward zero, so a fractional pixel rounds into the row or column to its left.
    int x = (int)fx;
    int y = (int)fy;
    int viewX = x - viewRect.x;
    int viewY = y - viewRect.y;

    /* check if above view */
    if (viewY < 0)
    {
      return getStartOffset();
    }

    /* check if below view */
    if (viewY > viewRect.height)
    {
      return getEndOffset();
    }

    /* get view row, forcing viewY to within view */
    int row = viewY / _fontHeight;
    row = Math.max(row, 0);

    /* check if after last row */
    if (row >= _numberRows)
    {
      return getEndOffset();
    }

    /* convert viewX to row relative coordinate */
    pos = getOffsetForXCoordinate(row, viewX);

    return (pos);
  }

  /**
   * Keeps the row map in step with every document edit, even for an unrealized view. Then it
   * resizes, keeps the scroll position when rows were added or removed above the visible area, and
   * repaints.
   */
  protected void updateDamage(DocumentEvent changes, Shape viewShape)
  {
    /* ensure instance variables have been initialized */
    if (_rowMap == null)
    {
      updateMetrics();
    }

    /* get preference change info */
    int oldRowCount = _numberRows;
    int oldMaxWidth = _rowMap.getMaxRowWidth();

    /* update row map */
    _rowMap.documentChanged(changes);

    /* check for unrealized view */
    if (viewShape == null)
    {
      // The row map is already updated at this point. Only resizing and repainting need a realized
      // view.
      return;
    }

    /* change sizing, if needed */
    int newRowCount = _numberRows = _rowMap.getRowCount();
    int newMaxWidth = _rowMap.getMaxRowWidth();

    boolean widthChanged = (oldMaxWidth != newMaxWidth);
    boolean heightChanged = (oldRowCount != newRowCount);

    if (widthChanged || heightChanged)
    {
      preferenceChanged(null, widthChanged, heightChanged);
    }

    /* check if vertical change */
    if (heightChanged)
    {
      /* maintain scrolling through non-zero changes */
      Rectangle visibleRect = _editor.getVisibleRect();

      if (visibleRect != null)
      {
        // This is the first visible row as a fraction. For example, a visible y of 400 with a font
        // height of 16 gives 25.0. A change on row 10 that adds 3 rows moves the visible y to 448.
        float rowPos = (float) visibleRect.y / _fontHeight;
        int changeOffset = changes.getOffset();
        int changeRow = _rowMap.getRowFromOffset(changeOffset);

        if (changeRow < rowPos)
        {
          int rowsChanged = newRowCount - oldRowCount;

          visibleRect.y += (rowsChanged * _fontHeight);
          // Clamped so that a large removal above the view cannot scroll to a negative y.
          visibleRect.y = Math.max(0, visibleRect.y);

          /* scroll on the event dispatch thread */
          if (SwingUtilities.isEventDispatchThread())
          {
            _editor.scrollRectToVisible(visibleRect);
          }
          else
          {
            SwingUtilities.invokeLater(
              new Runnable()
              {
                public void run()
                {
                  _editor.scrollRectToVisible(visibleRect);
                }
              });
          }
        }
      }

      /* repaint the editor pane */
      _editor.repaint();
    }
    else
    {
      /* no vertical change, so repaint only lines which changed */
      DocumentRenderer documentRenderer = getDocumentRenderer();

      // The renderer widens the damage to whole lines whose styling may have changed. For example,
      // a comment opened on one line can restyle the lines after it.
      documentRenderer.calculateDamage(changes, _lineRange);

      int startLine = _lineRange.start;
      int endLine = _lineRange.end;
      int lastLine = _lineMap.getLineCount() - 1;
      int startOffset = _lineMap.getLineStartOffset(startLine);
      int endOffset = _lineMap.getLineEndOffset(endLine);

      // Except on the last line, the line end includes the terminator. Stepping back one keeps the
      // end row on the damaged line.
      if (endLine != lastLine)
      {
        endOffset -= 1;
      }

      int startRow = _rowMap.getRowFromOffset(startOffset);
      int endRow = _rowMap.getRowFromOffset(endOffset);
      // An inclusive row count. For example, damage on rows 4..6 repaints three row heights.
      int numRows = (endRow - startRow) + 1;

      Rectangle rowArea = rowToRect(viewShape, startRow);
      rowArea.height = numRows * _fontHeight;

      _editor.repaint(rowArea.x, rowArea.y, rowArea.width, rowArea.height);
    }
  }

  @Override
  public void insertUpdate(DocumentEvent e, Shape a, ViewFactory f)
  {
    updateDamage(e, a);
  }

  @Override
  public void removeUpdate(DocumentEvent e, Shape a, ViewFactory f)
  {
    updateDamage(e, a);
  }

  @Override
  public void changedUpdate(DocumentEvent e, Shape a, ViewFactory f)
  {
    updateDamage(e, a);
  }

  /**
   * Returns modified preferred span of rows or columns, depending on
   * axis.  Adds space for a blank lines or columns, as defined by the
   * editor's user properties.
   *
   * @param axis  the axis of interest: X_AXIS or Y_AXIS
   */
  @Override
  public float getPreferredSpan(int axis)
  {
    /* update metric settings, if needed */
    updateMetrics();

    /* return modified preferred row or columns count */
    switch (axis)
    {
    case X_AXIS:
    {
      /* get blank space for trailing area */
      int blankColumns =
        _editor.getIntegerProperty(
          "trailing-blank-columns");
      int blankWidth = blankColumns * _fontWidth;

      /* compute preferred width with blank area */
      return (_rowMap.getMaxRowWidth() + blankWidth);
    }
    case Y_AXIS:
    {
      int blankLines =
        _editor.getIntegerProperty(
          "trailing-blank-rows");

      return ((_numberRows + blankLines) * _fontHeight);
    }
    }

    // Reached only for an axis that is neither X_AXIS nor Y_AXIS.
    throw new IllegalArgumentException("Illegal axis: " + axis);
  }

  /**
   * Returns modified preferred span of rows or columns, depending on
   * axis.  Add space for a blank lines or columns, as defined by the
   * editor's user properties.
   *
   * @param axis  the axis of interest: X_AXIS or Y_AXIS
   */
  @Override
  public float getMinimumSpan(int axis)
  {
    return (getPreferredSpan(axis));
  }

  /**
   * Returns modified preferred span of rows or columns, depending on
   * axis.  Add space for a blank lines or columns, as defined by the
   * editor's user properties.
   *
   * @param axis  the axis of interest: X_AXIS or Y_AXIS
   */
  @Override
  public float getMaximumSpan(int axis)
  {
    return (getPreferredSpan(axis));
  }

  /**
   * Lines are never broken, so always returns BadBreakWeight.
   */
  @Override
  public int getBreakWeight(int axis, float pos, float len)
  {
    return (View.BadBreakWeight);
  }

  /**
   * Returns -1 until the first layout or paint has built the row map. The same holds for
   * getLineForRow.
   */
  public int getRowForLine(int line)
  {
    if (_rowMap == null)
    {
      return -1;
    }

    return _rowMap.getRowForLine(line);
  }

  public int getLineForRow(int row)
  {
    if (_rowMap == null)
    {
      return -1;
    }

    return _rowMap.getLineForRow(row);
  }

  /**
   * The test includes edges, so a region that only touches the clip still counts. A zero-width
   * region at the clip edge is drawn.
   */
  private boolean isXRegionInClip(
    Rectangle clipRect,
    int x,
    int width)
  {
    if ((x + width) >= clipRect.x &&
        (clipRect.x + clipRect.width) >= x)
    {
      return true;
    }

    return false;
  }

  /**
   * Draw text representing a folded block of code.
   *
   * @param graphics    the application's drawable graphics area.
   * @param clipRect    the clipping rectangle for the region to be drawn
   *                    into.
   * @param paintMetrics
   * @param textToDraw  the characters to be drawn
   * @param xPos        the X coordinate to start the drawing
   * @param yPos        the Y coordinate of the drawing origin (font baseline)
   * @return            the X coordinate of the end of the drawn text.
   */
  private int drawFoldedText(
    Graphics graphics,
    Rectangle clipRect,
    FontMetrics paintMetrics,
    String textToDraw,
    int xPos,
    int yPos)
  {
    /* get length of text to be drawn */
    int textWidth = getFoldedTextWidth(paintMetrics, textToDraw);

    /* draw the characters in string */
    boolean isItalicFont = paintMetrics.getFont().isItalic();
    // When editor-wide antialiasing is on, paint has already set the hint, so it is not switched
    // here.
    boolean doAntiAliasing = isItalicFont && _useItalicAA && !_useAA;

    Graphics2D graphics2d =
      !doAntiAliasing ?
      null :
      (graphics instanceof Graphics2D ? (Graphics2D) graphics : null);

    Object oldAntiAliasValue = null;

    if (graphics2d != null)
    {
      oldAntiAliasValue =
          graphics2d.getRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING);

      graphics2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                                  RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
    }

    // An empty replacement draws nothing and leaves xPos where it was.
    if (textToDraw.length() > 0)
    {
      /* draw text if in clip region */
      if (isXRegionInClip(clipRect, xPos, textWidth))
      {
        graphics.drawString(textToDraw, xPos, yPos);
      }

      /* update x position */
      xPos += textWidth;
    }

    if (graphics2d != null)
    {
      graphics2d.setRenderingHint(
        RenderingHints.KEY_TEXT_ANTIALIASING,
        oldAntiAliasValue);
    }

    return xPos;
  }

  /**
   * Call drawChars as needed, identifying spaces and tabs to be
   * handled independently.
   *
   * @param graphics    the application's drawable graphics area.
   * @param clipRect    the clipping rectangle for the region to be drawn
   *                    into.
   * @param paintMetrics
   * @param startOffset the beginning buffer position to be displayed
   * @param endOffset   the ending buffer position to be displayed
   * @param xPos        the X coordinate to start the drawing
   * @param yPos        the Y coordinate of the drawing origin (font baseline)
   * @return            the X coordinate of the end of the drawn text.
   */
  private int drawTabbedText(
    Graphics graphics,
    Rectangle clipRect,
    FontMetrics paintMetrics,
    int startOffset,
    int endOffset,
    int xPos,
    int yPos)
  {
    /* copy segment into line buffer */
    int length = endOffset - startOffset;

    // The text is copied into the shared segment. Drawing below indexes the segment's array from
    // its offset, not from zero.
    _textBuffer.getText(startOffset, length, _lineBuffer);

    char[] buffer = _lineBuffer.array;
    int bufferStart = _lineBuffer.offset;
    int bufferEnd = _lineBuffer.offset + length;

    // Only the array reference is dropped. The local buffer still points to the text for the rest
    // of this call.
    _lineBuffer.array = null;

    /* initialize draw coordinates */
    int currentOffset = bufferStart;
    int lastPaintOffset = bufferStart;
    int charsToPaint = 0;        // characters waiting for output
    int charsWidth = 0;           // pixel width for waiting characters
    boolean isItalicFont = paintMetrics.getFont().isItalic();
    boolean doAntiAliasing = isItalicFont && _useItalicAA && !_useAA;
    Graphics2D graphics2d =
      !doAntiAliasing ?
      null :
      (graphics instanceof Graphics2D ? (Graphics2D) graphics : null);
    Object oldAntiAliasValue = null;

    if (graphics2d != null)
    {
      oldAntiAliasValue =
          graphics2d.getRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING);

      graphics2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                                  RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
    }

    /* get whitespace display mode and colors */
    boolean showWhitespace =
      _editor.getBooleanProperty(
        "show-whitespace-chars");
    // Stays true while the pending run holds only unmarked spaces. Such a run advances x but is
    // not drawn.
    boolean spaceSegment = true;
    Color color = graphics.getColor();
    // The marker color is the current text color at half alpha (128 of 255).
    Color fadeColor =
      showWhitespace
      ? new Color(color.getRed(),
                  color.getGreen(),
                  color.getBlue(), 128)
      : null;

    /* draw the characters in string */
    char c;
    while (currentOffset < bufferEnd)
    {
      c = buffer[currentOffset];

      switch (c)
      {
      /* for tab and line feed */
      case '\t':
      {
        /* draw segment, if any */
        if (charsToPaint > 0)
        {
          /* draw text if in clip region */
          if (!spaceSegment && isXRegionInClip(clipRect, xPos, charsWidth))
          {
            graphics.drawChars(buffer, lastPaintOffset,
                               charsToPaint, xPos, yPos);
          }

          /* update x position */
          xPos += charsWidth;
          charsToPaint = 0;
          charsWidth = 0;
          spaceSegment = true;
        }

        /* draw tab marker in the faded color */
        if (showWhitespace)
        {
          graphics.setColor(fadeColor);
          graphics.drawChars(
            new char[] {WHITESPACE_TAB_REPLACEMENT}, 0, 1, xPos, yPos);
          graphics.setColor(color);
        }

        // The next run starts after the tab, so the tab character is never passed to drawChars.
        lastPaintOffset = currentOffset + 1;

        /* update x position for spaces and jump to next char */
        xPos = getNextTabStop(xPos);
        break;
      }
      /* for carriage-return and line-feed */
      case '\r':
      /* fall through on purpose */
      case '\n':
      {
        /* if not showing whitespace, end of text to be drawn */
        if (!showWhitespace)
        {
          currentOffset = bufferEnd;
          break;
        }

        /* draw pending segment, if in clip region */
        if (isXRegionInClip(clipRect, xPos, charsWidth))
        {
          graphics.drawChars(buffer, lastPaintOffset,
                             charsToPaint, xPos, yPos);
        }

        /* update x position */
        xPos += charsWidth;
        charsToPaint = 0;
        charsWidth = 0;
        spaceSegment = true;

        /* draw end-of-line chars in the faded color */
        graphics.setColor(fadeColor);

        /* draw (CR, LF) end-of-line chars based on buffer eol type */
        if (_textBuffer.getEOLType().equals("\r"))
        {
          graphics.drawChars(
            new char[] {WHITESPACE_CR_REPLACEMENT}, 0, 1, xPos, yPos);
          xPos += paintMetrics.charWidth(WHITESPACE_CR_REPLACEMENT);
        }
        else if (_textBuffer.getEOLType().equals("\n"))
        {
          graphics.drawChars(
            new char[] {WHITESPACE_LF_REPLACEMENT}, 0, 1, xPos, yPos);
          xPos += paintMetrics.charWidth(WHITESPACE_LF_REPLACEMENT);
        }
        else if (_textBuffer.getEOLType().equals("\r\n"))
        {
          graphics.drawChars(
            new char[] {WHITESPACE_CR_REPLACEMENT}, 0, 1, xPos, yPos);
          xPos += paintMetrics.charWidth(WHITESPACE_CR_REPLACEMENT);
          graphics.drawChars(
            new char[] {WHITESPACE_LF_REPLACEMENT}, 0, 1, xPos, yPos);
          xPos += paintMetrics.charWidth(WHITESPACE_LF_REPLACEMENT);
        }

        graphics.setColor(color);
        break;
      }
      /* for spaces */
      case ' ':
      /* fall through on purpose */
      case 160: //  NBSP chars
      {
        /* if not showing whitespace, increase char count and width */
        if (!showWhitespace)
        {
          charsToPaint++;
          charsWidth += paintMetrics.charWidth(c);
          break;
        }

        /* draw segment, if any */
        if (charsToPaint > 0)
        {
          /* draw text if in clip region */
          if (!spaceSegment &&
              isXRegionInClip(clipRect, xPos, charsWidth))
          {
            graphics.drawChars(buffer, lastPaintOffset,
                               charsToPaint, xPos, yPos);
          }

          /* update x position */
          xPos += charsWidth;
          charsToPaint = 0;
          charsWidth = 0;
          spaceSegment = true;
        }

        /* update space char count and width */
        char replacement = WHITESPACE_SPACE_REPLACEMENT;

        if (c == 160) // NBSP chars
        {
          replacement = WHITESPACE_NBSP_REPLACEMENT;
        }

        graphics.setColor(fadeColor);
        graphics.drawChars(
           new char[] {replacement}, 0, 1, xPos, yPos);
        graphics.setColor(color);

        // The marker stands in for the space in the output, so the next run starts after it. x
        // advances by the marker's width, not by the space's width.
        lastPaintOffset = currentOffset + 1;
        xPos += paintMetrics.charWidth(replacement);
        break;
      }
      default:
      {
        spaceSegment = false;
        charsToPaint++;
        charsWidth += paintMetrics.charWidth(c);
        break;
      }
      }

      currentOffset++;
    }

    /* draw segment, if any */
    if (charsToPaint > 0)
    {
      /* draw text if in clip region */
      if (!spaceSegment &&
          isXRegionInClip(clipRect, xPos, charsWidth))
      {
        graphics.drawChars(buffer, lastPaintOffset,
                           charsToPaint, xPos, yPos);
      }

      /* update x position */
      xPos += charsWidth;
    }

    if (graphics2d != null)
    {
      graphics2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                                  oldAntiAliasValue);
    }

    return (xPos);
  }

  /**
   * Gets the width of a string of text to be shown with a folded view.
   *
   * @param paintMetrics
   * @param foldedText  the characters to be drawn
   * @return            the X width of the text after formatting.
   */
  private int getFoldedTextWidth(
    FontMetrics paintMetrics,
    String foldedText)
  {
    // Folded text has no tabs or line ends, so plain string width is enough.
    return paintMetrics.stringWidth(foldedText);
  }

  /**
   * Determines the width span of text from startOffset to endOffset,
   * measuring from xPos origin using the specified paintMetrics.  Used when the line
   * starts at a position other than zero.  Ends measurement early if a
   * line-feed or carriage-return is encountered.
   *
   * @param paintMetrics
   * @param startOffset the beginning buffer position to be measured
   * @param endOffset   the ending buffer position to be measured
   * @param xPos        the origin X coordinate.
   * @return            the width of the measured text, or zero if
   *                    endOffset is not greater than startOffset
   */
  private int getTabbedTextWidth(
    FontMetrics paintMetrics,
    int startOffset,
    int endOffset,
    int xPos)
  {
    int endX = xPos;

    /* check whitespace mode */
    boolean showWhitespace =
      _editor.getBooleanProperty(
        "show-whitespace-chars");

    /* get character widths to be measured */
    char c;

    for (int currentOffset = startOffset;
         currentOffset < endOffset;
         currentOffset++)
    {
      /* check the current character */
      c = _textBuffer.getChar(currentOffset);

      switch (c)
      {
      /* for spaces */
      case ' ':
      {
        endX += paintMetrics.charWidth(' ');
        break;
      }
      /* for tab characters */
      case '\t':
      {
        // Tab stops depend on the absolute x, which is why callers pass the x where the text
        // starts.
        endX = getNextTabStop(endX);
        break;
      }
      /* for carriage-return and line-feed */
      case '\r':
      /* fall through on purpose */
      case '\n':
      {
        if (showWhitespace)
        {
          /* add width of EOL chars based on the eol type */
          if (_textBuffer.getEOLType().equals("\r"))
          {
            endX += paintMetrics.charWidth(WHITESPACE_CR_REPLACEMENT);
          }
          else if (_textBuffer.getEOLType().equals("\n"))
          {
            endX += paintMetrics.charWidth(WHITESPACE_LF_REPLACEMENT);
          }
          else if (_textBuffer.getEOLType().equals("\r\n"))
          {
            endX += paintMetrics.charWidth(WHITESPACE_CR_REPLACEMENT);
            endX += paintMetrics.charWidth(WHITESPACE_LF_REPLACEMENT);
          }
        }

        return endX - xPos;
      }
      /* for all other characters */
      default:
      {
        endX += paintMetrics.charWidth(c);
        break;
      }
      }
    }

    return (endX - xPos);
  }

  /**
   * Finds the offset in startOffset..endOffset whose character box holds xPos, with startX as the
   * x of startOffset. Stops at a line terminator. With rounding, a click on the right half of a
   * character moves to the offset after it.
   */
  private int getTabbedTextOffset(
    FontMetrics paintMetrics,
    int startOffset,
    int endOffset,
    int startX,
    int xPos,
    boolean roundAdjustment)
  {
    int afterX = startX;
    int currentOffset = startOffset;

    while (currentOffset < endOffset)
    {
      int beforeX = afterX;
      char c = _textBuffer.getChar(currentOffset);

      switch (c)
      {
      case '\t':
      {
        afterX = getNextTabStop(beforeX);
        break;
      }
      case '\n':
      case '\r':
      {
        return currentOffset;
      }
      default:
      {
        afterX = beforeX + paintMetrics.charWidth(c);
        break;
      }
      }

      // For example, a character spanning x=16..24 with xPos=21: afterWidth is 3 and beforeWidth
      // is 5, so rounding selects the next offset. Without rounding, the offset stays on this
      // character.
      if ((beforeX <= xPos) && (xPos < afterX))
      {
        /* check for adjustment rounding */
        if (roundAdjustment)
        {
          int afterWidth = afterX - xPos;
          int beforeWidth = xPos - beforeX;

          if (afterWidth < beforeWidth)
          {
            currentOffset++;
          }
        }

        break;
      }

      currentOffset++;
    }

    // When xPos lies past all the text, this returns endOffset or the offset of the line
    // terminator.
    return (currentOffset);
  }

  /**
   * Converts a (row, offset) pair to its X coordinate.  The X coordinate
   * is based at zero for the first character in the row.
   *
   * @param row    the row number
   * @param offset the buffer offset
   * @return       the X coordinate for the offset.
   */
  private int getXCoordinateForOffset(int row, int offset)
  {
    /* check for speed or degeneracy */
    int rowStart = _rowMap.getRowStartOffset(row);
    int rowEnd = _rowMap.getRowEndOffset(row);
    int xPos = 0;

    if (offset == rowStart)
    {
      return xPos;
    }

    /* compute coordinates for segment preceding character at offset */
    int renderStartLine = _lineMap.getLineFromOffset(rowStart);
    int renderEndLine = _lineMap.getLineFromOffset(rowEnd);

    DocumentRenderer documentRenderer = getDocumentRenderer();
    StyledFragmentsList fragmentsList =
      documentRenderer.renderLines(renderStartLine, renderEndLine);
    HighlightFragmentsList fontHighlightList =
      renderFontHighlights(rowStart, rowEnd);

    xPos =
      getXCoordinateForOffset(
        fragmentsList,
        fontHighlightList,
        rowStart,
        offset);

    // The list is cleared and recycled here, and the highlight list goes back to the pool. Both
    // are released before returning.
    if (fragmentsList != null)
    {
      fragmentsList.clear();

      documentRenderer.recycleFragmentsList(fragmentsList);
    }

    freeHighlightFragmentsList(fontHighlightList);

    return xPos;
  }

  private int getXCoordinateForOffset(
    StyledFragmentsList fragmentsList,
    HighlightFragmentsList fontHighlightList,
    int rowStart,
    int offset)
  {
    RenderFragmentGenerator generator =
      _rowMap.createRenderFragmentGenerator(fragmentsList, fontHighlightList);

    return getXCoordinateForOffset(generator, rowStart, offset);
  }

  /**
   * Adds up render fragment widths from rowStart up to offset, each in its own font style. A
   * folded fragment counts its full replacement width even when offset falls inside the block.
   */
  private int getXCoordinateForOffset(
    RenderFragmentGenerator generator,
    int rowStart,
    int offset)
  {
    /* check for speed or degeneracy */
    int xPos = 0;

    if (rowStart == offset)
    {
      return xPos;
    }

    /* skip over any fragments above row */
    RenderFragment renderFragment;

    // Skips fragments that end before the row. The generator may start at an earlier line.
    for (renderFragment = generator.current();
         (renderFragment != null) && (renderFragment.endOffset <= rowStart);
         renderFragment = generator.next())
    {
      // skip
    }

    /* sum pixel widths up to character at offset */
    for (; (renderFragment != null) && (renderFragment.startOffset < offset);
         renderFragment = generator.next())
    {
      /* set up range in fragment */
      int fontStyle = renderFragment.getFontStyle();
      FontMetrics paintMetrics =
        _fontHelper.getFontMetrics(fontStyle, _editor);

      int processStart = Math.max(rowStart, renderFragment.startOffset);
      int processEnd = Math.min(offset, renderFragment.endOffset);
      String foldedText = renderFragment.textToUse;

      /* add length of folded text or length of buffer text */
      int fragmentWidth =
        (foldedText != null) ?
        getFoldedTextWidth(paintMetrics, renderFragment.textToUse) :
        getTabbedTextWidth(paintMetrics, processStart, processEnd, xPos);

      xPos += fragmentWidth;

      /* force loop exit, if span at offset */
      if (processEnd == offset)
      {
        break;
      }
    }

    return xPos;
  }

  /**
   * Maps an x inside a row back to an offset. An x at or left of 0 means the row start. On rows
   * that end a line, the terminator is excluded, so clicking past the text puts the caret before
   * the line break.
   */
  private int getOffsetForXCoordinate(int row, int xPos)
  {
    /* check for speed or degeneracy */
    int rowStart = _rowMap.getRowStartOffset(row);
    int rowEnd = _rowMap.getRowEndOffset(row);

    if (xPos <= 0)
    {
      return rowStart;
    }

    /* convert segment from row start to ending xPos to cache buffer */
    int renderStartLine = _lineMap.getLineFromOffset(rowStart);
    int renderEndLine = _lineMap.getLineFromOffset(rowEnd);

    DocumentRenderer documentRenderer = getDocumentRenderer();
    StyledFragmentsList fragmentsList =
      documentRenderer.renderLines(renderStartLine, renderEndLine);

    HighlightFragmentsList fontHighlightList =
      renderFontHighlights(rowStart, rowEnd);

    /* reduce rowEnd to exclude the end-of-line character */
    int lastRow = _numberRows - 1;
    // The last row has no terminator, so its end offset is kept as it is.
    if (row < lastRow)
    {
      if (_rowMap.rowEndIsLineEnd(row))
      {
        rowEnd--;
      }
    }

    int returnOffset =
      getOffsetForXCoordinate(
        fragmentsList,
        fontHighlightList,
        rowStart,
        rowEnd,
        xPos);

    if (fragmentsList != null)
    {
      fragmentsList.clear();

      documentRenderer.recycleFragmentsList(fragmentsList);
    }

    freeHighlightFragmentsList(fontHighlightList);

    return returnOffset;
  }

  /**
   * Walks fragments left to right until xPos falls inside one. A click anywhere on folded text
   * resolves to the block's end offset. A click past all fragments returns where the walk stopped.
   */
  private int getOffsetForXCoordinate(
    StyledFragmentsList fragmentsList,
    HighlightFragmentsList fontHighlightList,
    int rowStart,
    int rowEnd,
    int xPos)
  {
    // An empty row has a single possible position.
    if (rowStart == rowEnd)
    {
      return rowStart;
    }

    /* set up render fragment reference */
    RenderFragmentGenerator generator =
      _rowMap.createRenderFragmentGenerator(fragmentsList, fontHighlightList);

    /* skip over any fragments above row */
    RenderFragment renderFragment;

    for (renderFragment = generator.current();
         renderFragment.endOffset <= rowStart;
         renderFragment = generator.next())
    {
      // skip
    }

    /* sum pixel widths till adjusted coordinates reached */
    int afterX = 0;
    int currentOffset = rowStart;

    for (; renderFragment.startOffset < rowEnd;
         renderFragment = generator.next())
    {
      int beforeX = afterX;

    if ((xPos <= beforeX) || (currentOffset >= rowEnd))
    {
      break;
    }

    int processStart = Math.max(renderFragment.startOffset, currentOffset);
    int processEnd = Math.min(renderFragment.endOffset, rowEnd);

    int fontStyle = renderFragment.getFontStyle();
    FontMetrics paintMetrics =
      _fontHelper.getFontMetrics(fontStyle, _editor);

    /* add length of folded text or length of buffer text */
    String foldedText = renderFragment.textToUse;

    int fragmentWidth =
      (foldedText != null) ?
      getFoldedTextWidth(paintMetrics, foldedText) :
      getTabbedTextWidth(paintMetrics, processStart, processEnd, beforeX);

    afterX = beforeX + fragmentWidth;

    /* check if xPos within fragment span */
    if ((beforeX <= xPos) && (xPos <= afterX))
    {
      /* for folded text this must be end offset if in span */
      currentOffset =
        (foldedText != null) ?
        renderFragment.endOffset :
        getTabbedTextOffset(
          paintMetrics,
          processStart,
          processEnd,
          beforeX,
          xPos,
          false);

      break;
    }

    /* update to start of next segment */
    currentOffset = processEnd;

    if (currentOffset >= rowEnd)
    {
      break;
    }
  }

  return currentOffset;
}

/**
 * Returns the next tab stop strictly to the right of xPos, using the base font's space width. For
 * example, tab size 4 and an 8-pixel space give stops every 32 pixels: x=40 moves to 64, and x=32,
 * already on a stop, also moves to 64.
 */
private int getNextTabStop(int xPos)
{
  int spaceSize = _metrics.charWidth(' ');
  int tabPixels = _tabSize * spaceSize;

  int numTabs = xPos / tabPixels;
  int nextStop = (tabPixels) * (numTabs + 1);

  return nextStop;
}

/**
 * At least 1, so getNextTabStop never divides by zero when the property is zero or negative.
 */
private int calculateTabSize()
{
  int size = _editor.getIntegerProperty("tab-size");

  return Math.max(1, size);
}

/**
 * Handles editor and registry property changes. Changes that affect widths rebuild or revalidate
 * the row map. Changes that are only visual just repaint. Folding changes re-bind the listeners
 * and rebuild the fold map.
 */
public void propertyChange(PropertyChangeEvent event)
{
  /* get property name */
  String propertyName = event.getPropertyName();

  if (propertyName.equals("language-support"))
  {
    revalidateRowMap();
  }
  else if (propertyName.equals("tab-size"))
  {
    /* recalculate tab-dependent stuff */
    _tabSize = calculateTabSize();
    rebuildRowMap();
  }
  else if (
      propertyName.equals("editor-antialiasing") ||
      propertyName.equals(
        "editor-italic-antialiasing"))
  {
    /* set smoothing according to properties */
    _useAA =
        _editor.getBooleanProperty("editor-antialiasing");
    _useItalicAA =
        _editor.getBooleanProperty("editor-italic-antialiasing");

    /* repaint the editor pane */
    _editor.repaint();
  }
  else if (
    propertyName.equals(
      "trailing-blank-rows"))
  {
    preferenceChanged(null, false, true);
    _editor.repaint();
  }
  else if (
    propertyName.equals(
      "trailing-blank-columns"))
  {
    preferenceChanged(null, true, false);
    _editor.repaint();
  }
  else if (
    (propertyName.equals("right-margin-column")) ||
    (propertyName.equals("right-margin-color")) ||
    (propertyName.equals("right-margin-visible")))
  {
    _editor.repaint();
  }
  else if (propertyName.equals("editor-font"))
  {
    // Clearing the helper makes updateMetrics fetch one for the new font even when the Font object
    // is the same.
    _fontHelper = null;
    updateMetrics();

    rebuildRowMap();
  }
  else if (
    propertyName.equals("style-registry"))
  {
    // Detaching first lets updateMetrics attach to the new registry. Colors are refreshed before
    // the widths are measured again.
    detachFromStyleRegistry();
    _editor.updateColors();
    updateMetrics();
    revalidateRowMap();
  }
  else if (propertyName.equals("style-changed"))
  {
    _editor.updateColors();
    updateMetrics();
    revalidateRowMap();
  }
  else if (
    propertyName.equals("highlight-registry"))
  {
    // The highlight registry is attached again lazily on the next render or paint.
    detachFromHighlightRegistry();

    /* repaint the editor pane */
    revalidateRowMap();
  }
  else if (
    propertyName.equals("highlight-changed"))
  {
    /* repaint the editor pane */
    revalidateRowMap();
  }
  else if (
    propertyName.equals("code-folding-model") ||
    propertyName.equals(
      "code-folding-margin-visible"))
  {
    /* check for state change to ensure correct behavior when on and off */
    updateFolding();
    rebuildFoldedBlocks();
  }
}

/**
 * Extracts highlight fragments within startOffset and endOffset limits.
 *
 * @param startOffset   the starting render offset
 * @param endOffset     the ending render offset
 * @return              the list of text highlights.
 */
private HighlightFragmentsList renderTextHighlights(
   int startOffset,
   int endOffset)
{
  /* set up text highlight list for text-only extraction */
  HighlightFragmentsList highlightFragmentsList =
    allocHighlightFragmentsList();

  highlightFragmentsList.setHighlightRegistry(_highlightRegistry);
  highlightFragmentsList.setAttributeTextOnly();

  /* get iterator for highlight layers */
  Iterator iterator = _editor.getHighlightLayers();

  if (iterator != null)
  {
    /* accumulate text highlights */
    while (iterator.hasNext())
    {
      HighlightLayer layer = (HighlightLayer) iterator.next();

      layer.renderHighlights(highlightFragmentsList,
                             startOffset,
                             endOffset);
    }
  }

  /* reset attributes and generate list */
  highlightFragmentsList.clearAttributeFilter();

  return highlightFragmentsList;
}

/**
 * Extracts font highlight fragments within startOffset and endOffset limits.
 *
 * @param startOffset       the starting render offset
 * @param endOffset         the ending render offset
 * @return                  the list of font highlights.
 */
private HighlightFragmentsList renderFontHighlights(
   int startOffset,
   int endOffset)
{
  /* accumulate highlight extraction, checking for initial style */
  if (_highlightRegistry == null)
  {
    attachToRegistries();
  }

  /* set up font highlight list for font-only extraction */
  HighlightFragmentsList highlightFragmentsList = allocHighlightFragmentsList();

  highlightFragmentsList.setHighlightRegistry(_highlightRegistry);
  highlightFragmentsList.setAttributeFontOnly();

  Iterator iterator = _editor.getHighlightLayers();

  if (iterator != null)
  {
    while ((iterator != null) && (iterator.hasNext()))
    {
      HighlightLayer layer = (HighlightLayer) iterator.next();

      layer.renderHighlights(highlightFragmentsList,
                             startOffset,
                             endOffset);
    }
  }

  /* reset attributes and generate list */
  highlightFragmentsList.clearAttributeFilter();

  return highlightFragmentsList;
}

/**
 * Extracts underline highlights for lineType and underlineType, within the
 * startOffset and endOffset limits.
 *
 * @param underlineType     the underline type: single, double, wavy
 * @param lineType          whether to obtain line or ranged highlights
 * @param startOffset       the starting render offset
 * @param endOffset         the ending render offset
 * @return                  the list of underline highlights.
 */
private HighlightFragmentsList renderUnderlineHighlights(
   int underlineType,
   boolean lineType,
   int startOffset,
   int endOffset)
{
  /* accumulate highlight extraction, checking for initial style */
  if (_highlightRegistry == null)
  {
    attachToRegistries();
  }

  /* set up underline highlight list for underline-only extraction */
  HighlightFragmentsList highlightFragmentsList = allocHighlightFragmentsList();

  highlightFragmentsList.setHighlightRegistry(_highlightRegistry);
  highlightFragmentsList.setAttributeUnderlineOnly();

  int typeFilter;

  // Maps the type index to a single filter bit: 0 to 1, 1 to 2, 2 to 4. Any other index throws
  // before any layer is asked for fragments.
  switch (underlineType)
  {
    case 0:
    {
      typeFilter = 1;
      break;
    }
    case 1:
    {
      typeFilter = 2;
      break;
    }
    case 2:
    {
      typeFilter = 4;
      break;
    }
    default:
    {
      throw
        new IllegalArgumentException(
          "invalid underline type: " + underlineType);
    }
  }

  highlightFragmentsList.setUnderlineTypeFilter(typeFilter);

  /* request underline extraction from layers */
  Iterator iterator = _editor.getHighlightLayers();

  if (iterator != null)
  {
    while ((iterator != null) && (iterator.hasNext()))
    {
      /* line fetch (2) or concrete range fetch (1) */
      int fetchType =
        lineType ? 2 : 1;

      HighlightLayer layer = (HighlightLayer) iterator.next();

      layer.renderHighlights(highlightFragmentsList,
                             fetchType,
                             startOffset,
                             endOffset);
    }
  }

  /* reset attributes and generate list */
  highlightFragmentsList.clearAllFilters();

  return highlightFragmentsList;
}

/**
 * Takes a pooled list if one is free, otherwise makes a new one. Every list a caller gets must be
 * returned through freeHighlightFragmentsList.
 */
private synchronized static HighlightFragmentsList allocHighlightFragmentsList()
{
  for (int i = 0; i < HIGHLIGHT_ARRAY_SIZE; i++)
  {
    HighlightFragmentsList spareList = sharedHighlightArray[i];

    if (spareList != null)
    {
      sharedHighlightArray[i] = null;
      return spareList;
    }
  }

  return new HighlightFragmentsList();
}

/**
 * Empties and detaches the list before it goes back to the pool. When all five slots are full, the
 * list is not kept. A null list is ignored.
 */
private synchronized static void freeHighlightFragmentsList(
  HighlightFragmentsList list)
{
  if (list != null)
  {
    list.clearAttributeFilter();
    list.clear();
    list.setHighlightRegistry(null);

    for (int i = 0; i < HIGHLIGHT_ARRAY_SIZE; i++)
    {
      if (sharedHighlightArray[i] == null)
      {
        sharedHighlightArray[i] = list;
        return;
      }
    }
  }
}

/**
 * Every fold structure change, expansion or collapse rebuilds the folded row map and then resizes
 * and repaints.
 */
private class FoldingListener
  implements CodeFoldingModelListener,
             CodeExpansionListener
{
  public void structureChanged(CodeFoldingModelEvent event)
  {
    rebuildFoldedBlocks();
  }

  public void codeExpanded(CodeExpansionEvent event)
  {
    rebuildFoldedBlocks();
  }

  public void codeCollapsed(CodeExpansionEvent event)
  {
    rebuildFoldedBlocks();
  }
}

/**
 * Forward-only cursor over render fragments. current() returns the fragment without moving. Both
 * methods return null when there are no more fragments.
 */
protected static interface RenderFragmentGenerator
{
  public RenderFragment current();
  public RenderFragment next();
}

/**
 * Combines syntax style fragments and highlight fragments into render
 * fragments, as needed for painting and size calculation of lines.
 */
protected class LineRenderFragmentGenerator
  implements RenderFragmentGenerator
{
  /* cursors */
  private int _nextRenderOffset;
  private int _nextSyntaxIndex;
  private StyledFragment _syntaxFragment;
  private int _nextHighlightIndex;
  private HighlightFragment _highlightFragment;

  /* paint fragments */
  private StyledFragmentsList _syntaxFragmentsList;
  private HighlightFragmentsList _highlightFragmentsList;
  protected RenderFragment _currentFragment;

  public LineRenderFragmentGenerator(
    StyledFragmentsList styledList,
    HighlightFragmentsList highlightList)
  {
    initFields();

    /* store fragment lists */
    _syntaxFragmentsList = styledList;
    _highlightFragmentsList = highlightList;

    /* unloaded style cache is empty */
    if ((_syntaxFragmentsList == null) ||
        (_highlightFragmentsList == null) ||
        (_syntaxFragmentsList.size() == 0))
    {
      _currentFragment = null;
    }
    else
    {
      /* set up iteration by style offsets */
      _syntaxFragment = _syntaxFragmentsList.get(_nextSyntaxIndex++);
      _nextRenderOffset = _syntaxFragment.startOffset;

      /* check for highlights */
      if (_nextHighlightIndex < _highlightFragmentsList.size())
      {
        _highlightFragment =
          _highlightFragmentsList.get(_nextHighlightIndex++);
      }

      /* get the initial fragment for caller */
      next();
    }
  }

  public RenderFragment current()
  {
    return _currentFragment;
  }

  /**
   * Running past the end of the syntax list throws IndexOutOfBoundsException, which is how
   * iteration normally ends. After that, current() is null for good.
   */
  public RenderFragment next()
  {
    /* check for no more data */
    if (_currentFragment == null)
    {
      return null;
    }

    /* an out-of-bounds read of the fragment lists ends the iteration */
    try
    {
      return nextImpl();
    }
    catch (IndexOutOfBoundsException e)
    {
      _currentFragment = null;
      return _currentFragment;
    }
  }

  /* create fragments for next style and highlights on overlap */
  protected RenderFragment nextImpl()
  {
     /* check if style fragment finished with */
    if (_syntaxFragment.endOffset <= _nextRenderOffset)
    {
      _syntaxFragment = _syntaxFragmentsList.get(_nextSyntaxIndex++);
    }

    /* boundary check input list */
    if (_syntaxFragment.startOffset > _nextRenderOffset)
    {
      throw new IllegalStateException("gap in style fragments");
    }

    /* move to next highlight which might affect current fragment */
    while ((_highlightFragment == null) ||
           (_highlightFragment.endOffset <= _nextRenderOffset))
    {
      _highlightFragment = null;
      int highlightFragmentsCount = _highlightFragmentsList.size();

      if (_nextHighlightIndex >= highlightFragmentsCount)
      {
        /* no more data */
        break;
      }

      _highlightFragment = _highlightFragmentsList.get(_nextHighlightIndex++);
    }

    /* check if style start after current offset */
    int processStart = Math.max(_nextRenderOffset, _syntaxFragment.startOffset);
    int processEnd = _syntaxFragment.endOffset;

    /* check for highlight which might impact fragment */
    HighlightFragment highlightFragmentToInclude = null;

    if (_highlightFragment != null)
    {
      int highlightStart = _highlightFragment.startOffset;
      int highlightEnd = _highlightFragment.endOffset;

      /* force fragment to exclude any highlights */
      if (processStart < highlightStart)
      {
        processEnd = Math.min(processEnd, highlightStart);
      }
      /* check if highlight applies to this fragment */
      else
      {
        processEnd = Math.min(processEnd, highlightEnd);
        highlightFragmentToInclude = _highlightFragment;
      }
    }

    /* set up fragment values */
    BaseStyle syntaxStyle = null;
    String syntaxStyleName = _syntaxFragment.styleName;

    syntaxStyle = lookupStyle(syntaxStyleName);

    if (syntaxStyle == null)
    {
      throw new IllegalStateException("style not found: " + syntaxStyleName);
    }

    _currentFragment.syntaxStyle = syntaxStyle;

    if (highlightFragmentToInclude != null)
    {
      _currentFragment.backgroundHighlight =
        highlightFragmentToInclude.backgroundStyle;

      _currentFragment.foregroundHighlight =
        highlightFragmentToInclude.foregroundStyle;

      _currentFragment.fontHighlight =
        highlightFragmentToInclude.fontStyle;
    }
    else
    {
      _currentFragment.backgroundHighlight = null;
      _currentFragment.foregroundHighlight = null;
      _currentFragment.fontHighlight = null;
    }

    _currentFragment.startOffset = processStart;
    _currentFragment.endOffset = processEnd;
    _currentFragment.textToUse = null;

    /* update next render position and return */
    _nextRenderOffset = processEnd;

    return _currentFragment;
  }

  private void initFields()
  {
    _currentFragment = new RenderFragment();
  }
}

/**
 * One piece of text with a single style. The highlight styles override the syntax style for each
 * attribute only when they have that attribute turned on. textToUse is non-null for folded
 * fragments.
 */
protected static class RenderFragment
{
  public BaseStyle syntaxStyle;
  public HighlightStyle backgroundHighlight;
  public HighlightStyle foregroundHighlight;
  public String textToUse;              // for fragments with folding
  public HighlightStyle fontHighlight;
  public int startOffset;
  public int endOffset;

  public Color getForegroundColor()
  {
    if ((foregroundHighlight != null) &&
        (foregroundHighlight.getUseForegroundColor()))
    {
      return foregroundHighlight.getForegroundColor();
    }

    return syntaxStyle.getForegroundColor();
  }

  public Color getBackgroundColor()
  {
    if ((backgroundHighlight != null) &&
      (backgroundHighlight.getUseBackgroundColor()))
    {
      return backgroundHighlight.getBackgroundColor();
    }

    return syntaxStyle.getBackgroundColor();
  }

  public int getFontStyle()
  {
    if ((fontHighlight != null) && (fontHighlight.getUseFontStyle()))
    {
      return fontHighlight.getFontStyle();
    }

    return syntaxStyle.getFontStyle();
  }
}

/**
 * Implementation of RowMap, which is used to maintain
 * row-dependent information for the view of buffer content.
 * The information maintained includes, for each row,
 * the pixel width and the starting and ending position in
 * the text buffer.  Rows map 1:1 to lines.
 */
protected class LineRowMap
  implements RowMap
{
  /**
   * If this flag is true the plain and bold-italic faces have the
   * same character widths, so widths can be computed with a single
   * font metrics.
   */
  protected boolean _sameWidthFaces;

  /**
    * The number of rows.
    */
  protected int _rowCount;

  /**
   * Line count for background change check.
   */
  protected int _lineCount;

  /**
   * Widths in pixels for each row.
   */
  protected int[] _rowWidths;

  /**
   * Maximum width in pixels (-1, if not computed)
   */
  protected int _maxWidth;

  /**
   * Maximum width row (-1, if none)
   */
  protected int _maxWidthRow;

  /**
   * -1 means "not computed" for the counts and the maximum width. A null width array is allocated
   * on first use.
   */
  private void initFields()
  {
    _sameWidthFaces = true;

    _rowCount = -1;
    _lineCount = -1;

    _rowWidths = null;
    _maxWidth = -1;
    _maxWidthRow = -1;
  }

  /**
   * Constructor - builds row widths array.
   */
  protected LineRowMap()
  {
    initFields();

    rebuildRowMap();
  }

  /**
   * Method which returns an instance of a RenderFragmentGenerator.
   *
   * @param styledList         the existing list of styles to be used
   * @param fontHighlightList  the list of font highlights (font styles only)
   * @return                    the generator
   */
  protected RenderFragmentGenerator createRenderFragmentGenerator(
    StyledFragmentsList styledList,
    HighlightFragmentsList fontHighlightList)
  {
    return new LineRenderFragmentGenerator(styledList, fontHighlightList);
  }

  /**
   * Rebuilds the row map from scratch.
   */
  protected void rebuildRowMap()
  {
    checkFontFaces();

    /* reset map and call rebuild methods */
    _maxWidthRow = -1;
    _maxWidth = -1;

    // A full rebuild acts as if a one-line buffer received all of its text at offset 0.
    // handleInsert then measures every line again.
    _rowCount = 1;
    _lineCount = 1;

    handleInsert(0);
  }

  /**
   * A method used after changes that invalidate the rowmap
   * settings in some respect, specifically font changes
   * and style changes that may change spans on the display.
   */
  protected void revalidateRowMap()
  {
    revalidateRows(0, _rowCount);
  }

  /**
    * This function is used to keep the values coherent after
    * changes have been applied to the buffer (in terms of the
    * insertion of text).
    *
    * @param offset insert offset
    */
  protected void handleInsert(int offset)
  {
    /* get line count, difference, and line number */
    int oldLineCount = _lineCount;
    int newLineCount = _lineMap.getLineCount();
    int linesAdded = newLineCount - oldLineCount;

    int startRow = _lineMap.getLineFromOffset(offset);
    int numRows = 1;
    int startLine = startRow;
    int numLines = linesAdded + 1;

    /* update widths and rows */
    recalculateRows(startRow, numRows, startLine, numLines);

    _lineCount = newLineCount;
  }

  /**
    * This function is used to keep the values coherent after
    * changes have been applied to the buffer (in terms of the
    * removal of text).  Meaning that the eventual gaps caused
    * by the row being removed will have to be removed accordingly.
    *
    * @param offset remove offset
    */
  protected void handleRemove(int offset)
  {
    /* get line count, difference, and line number */
    int oldLineCount = _lineCount;
    int newLineCount = _lineMap.getLineCount();
    int linesRemoved = newLineCount - oldLineCount;

    int startRow = _lineMap.getLineFromOffset(offset);
    int numRows = 1 - linesRemoved;
    int startLine = startRow;
    int numLines = 1;

    /* update widths and rows */
    recalculateRows(startRow, numRows, startLine, numLines);

    _lineCount = newLineCount;
  }

  /**
   * Invalidate cached maximum width row if within startRow and numRows.
   *
   * @param startRow   index of first affected row
   * @param numRows    number of rows affected
   */
  protected void invalidateMaxWidthRow(int startRow, int numRows)
  {
    if (_maxWidthRow == -1)
    {
      return;
    }

    int endRow = startRow + numRows;

    if ((startRow <= _maxWidthRow) && (_maxWidthRow < endRow))
    {
      _maxWidthRow = -1;
      _maxWidth = -1;
    }
  }

  /**
   * Updates the row widths after a document change.
   * Recalculates line widths for the changed rows, and updates
   * the maximum row width.
   *
   * @param startRow   index of first affected row
   * @param numRows    number of rows affected
   * @param startLine  index of first affected line
   * @param numLines   number of lines affected
   */
  protected void recalculateRows(
    int startRow,
    int numRows,
    int startLine,
    int numLines)
  {
    try
    {
      // Rows and lines are the same in this map, so both indices must match.
      if (startRow != startLine)
      {
        throw new IllegalStateException("non-matching row/line");
      }

      /* invalidate maximum row, if within change range */
      invalidateMaxWidthRow(startRow, numRows);

      /* get old size for row width block copy */
      int oldRowCount = _rowCount;
      int linesChanged = numLines - numRows;
      int rowsToShift = 0;
      int rowSrc = 0;
      int rowDest = 0;

      /* shift values to accommodate inserted or deleted rows */
      if (_rowWidths == null)
      {
        /* allocate default size, which may not be large enough */
        _rowWidths = new int[20];
      }

      int[] rowWidthsSrc = _rowWidths;
      int[] rowWidthsDest = _rowWidths;

      // For a removal, widths below the change move up. For example, with startRow 3 and 2 lines
      // removed from 12 rows, rows 6..11 move to 4..9.
      if (linesChanged < 0)
      {
          /* remove elements between startRow and rowArraySize-1 */
          int linesRemoved = -linesChanged;

          rowDest = startRow + 1;
          rowSrc = rowDest + linesRemoved;
          rowsToShift = oldRowCount - rowSrc;
      }
      else if (linesChanged > 0)
      {
        /* insert elements between startRow and rowArraySize-1 */
        int linesAdded = linesChanged;

        // For an insertion, widths below the change move down. For example, with startRow 3 and 2
        // lines added to 10 rows, rows 4..9 move to 6..11.
        rowSrc = startRow + 1;
        rowDest = rowSrc + linesAdded;
        rowsToShift = oldRowCount - rowSrc;

        /* get current block size and requested size */
        int currentSize = (_rowWidths != null) ? _rowWidths.length : 0;
        int requestedSize = _lineMap.getLineCount();

        /* check if block needs to be extended */
        if (currentSize < requestedSize)
        {
            /* set safety margin for re-allocation */
            int increment = (int) (requestedSize * INCREMENT_RATE);

            increment = Math.min(MAXIMUM_INCREMENT, increment);
            increment = Math.max(MINIMUM_INCREMENT, increment);
            requestedSize += increment;

            /* allocate new block */
            rowWidthsDest = _rowWidths = new int[requestedSize];

            /* check for copying rows above affected region */
            if ((rowWidthsSrc != null) && startRow > 0)
            {
                System.arraycopy(rowWidthsSrc, 0, rowWidthsDest, 0, startRow);
            }
        }
      }

      /* check for shifting rows below affected region */
      if (rowsToShift > 0)
      {
        System.arraycopy(rowWidthsSrc, rowSrc, rowWidthsDest, rowDest, rowsToShift);
      }

      /* store new size, recalculate and update maximum row width */
      _rowCount = _lineMap.getLineCount();

      // _rowCount must already hold the new line count, because updateMaxRowWidth scans that many
      // rows.
      recalculateLineWidths(startRow, numLines);
      updateMaxRowWidth();
    }
    catch (RuntimeException e)
    {
      System.out.println("Exception occurred updating RowMap: " + e.getMessage());
      System.out.println("  startRow: " + startRow);
      System.out.println("  numRows: " + numRows);
      System.out.println("  startLine: " + startLine);
      System.out.println("  numLines: " + numLines);
      System.out.println("  _rowCount: " + _rowCount);
      System.out.println("  lineCount: " + _lineMap.getLineCount());
      System.out.println();
      System.out.println("Stack trace follows");
      e.printStackTrace(System.out);
      System.out.println();
      System.out.println("Forcing RowMap rebuild");
    }
  }

  /**
   * Recalculates lines widths for an initial map or for starting at a changed line.
   * The method must handle the entire remainder of the file at times,
   * broken into chunks to avoid a large memory hit.
   *
   * @param startRow        index of first affected row
   * @param numRowsChanged  number of rows to change
   */
  protected void recalculateLineWidths(int startRow, int numRowsChanged)
  {
    /* branch for different calculation methods, based on FixedWidth state */
    if (_sameWidthFaces)
    {
      /* set calculations to fixed font dimensions */
      FontMetrics biMetrics = _fontHelper.getFontMetrics(Font.ITALIC | Font.BOLD, _editor);

      /* recalculate row width and resize (update), if needed */
      int i;
      int endRow = startRow + numRowsChanged;
      int rowCount = _rowWidths.length;

      // Limits the range to the array length instead of writing past it. The stack trace is
      // printed so the mismatch can be seen.
      if (rowCount < endRow)
      {
        RuntimeException e =
          new RuntimeException(endRow + " > " + rowCount);
        e.printStackTrace();
        endRow = rowCount;
      }

      for (i = startRow; i < endRow; i++)
      {
        // With same-width faces every style has the same width, so one bold-italic metrics object
        // measures the whole line without rendering styles.
        int width = _rowWidths[i] = calculateLineWidth(biMetrics, i);
        if ((_maxWidth != -1) && (width > _maxWidth))
        {
          _maxWidth = width;
          _maxWidthRow = i;
        }
      }
    }
    /* calculate for different font widths and styles */
    else
    {
      /* process lines in chunks to limit memory usage */
      final int LINE_CHUNK = 200;

      int recalcStartLine = startRow;
      int recalcEndLine = startRow + numRowsChanged;
      int recalcStartOffset = _lineMap.getLineStartOffset(recalcStartLine);
      // The font highlights for the whole range are rendered once and shared by every chunk's
      // generator.
      int recalcEndOffset = _lineMap.getLineEndOffset(recalcEndLine - 1);
      HighlightFragmentsList fontHighlightList =
        renderFontHighlights(recalcStartOffset, recalcEndOffset);

      /* loop through chunks till done */
      int linesRemaining = numRowsChanged;
      int currentLine = startRow;
      DocumentRenderer documentRenderer = getDocumentRenderer();

      while (linesRemaining > 0)
      {
        /* set start and end chunk boundaries */
        int chunkSize = Math.min(linesRemaining, LINE_CHUNK);
        int chunkStartLine = currentLine;
        int chunkEndLine = chunkStartLine + chunkSize - 1;

        /* extract list and set up generator */
        StyledFragmentsList fragmentsList =
          documentRenderer.renderLines(chunkStartLine, chunkEndLine);

        RenderFragmentGenerator generator =
          new LineRenderFragmentGenerator(fragmentsList, fontHighlightList);

        for (int i = chunkStartLine; i <= chunkEndLine; i++)
        {
          /* recalculate row width and resize (update), if needed */
          int width = _rowWidths[i] = calculateLineWidth(generator, i);

          if ((_maxWidth != -1) && (width > _maxWidth))
          {
            _maxWidth = width;
            _maxWidthRow = i;
          }
        }

        if (fragmentsList != null)
        {
          fragmentsList.clear();
          documentRenderer.recycleFragmentsList(fragmentsList);
        }

        linesRemaining -= chunkSize;
        currentLine += chunkSize;
      }

      freeHighlightFragmentsList(fontHighlightList);
    }
  }

  /**
   * Calculates size of single line.
   * @param generator  the style fragment generator
   * @param line       the line to be calculated
   * @return           the width of the row after styles are applied
   */
  protected int calculateLineWidth(RenderFragmentGenerator generator, int line)
  {
    /* get extents of line offsets */
    int lineStart = _lineMap.getLineStartOffset(line);
    int lineEnd = _lineMap.getLineEndOffset(line);

    /* use getXCoordinateForOffset for variable-width faces */
    int xEnd = getXCoordinateForOffset(generator, lineStart, lineEnd);

    return xEnd;
  }

  /**
   * Calculates size of single line.
   * @param paintMetrics  the metrics of the font used to calculate size
   * @param line       the line to be calculated
   * @return           the width of the row after styles are applied
   */
  protected int calculateLineWidth(FontMetrics paintMetrics, int line)
  {
    /* get extents of line offsets */
    int lineStart = _lineMap.getLineStartOffset(line);
    int lineEnd = _lineMap.getLineEndOffset(line);

    /* use getTabbedTextWidth for fixed-width faces */
    int width = getTabbedTextWidth(paintMetrics, lineStart, lineEnd, 0);

    return width;
  }

  /**
   * Recalculates the widths of the given rows, unless the faces are
   * of the same width.  Updates the maximum row width, if needed.
   */
  protected void revalidateRows(int startRow, int numRows)
  {
    /* make no changes if fixed width */
    if (_sameWidthFaces)
    {
      return;
    }

    /* invalidate maximum row, if within change range */
    invalidateMaxWidthRow(startRow, numRows);

    /* recalculate the affected lines */
    recalculateLineWidths(startRow, numRows);
    updateMaxRowWidth();
  }

  /**
   * Recalculates the maximum row width, saving the maximum
   * width and row.
   */
  protected void updateMaxRowWidth()
  {
    /* recalculate maximum width, if needed and return result */
    if (_maxWidth == -1)
    {
      int maxRow = -1;
      int maxWidth = -1;

      // A full scan, which runs only after the cached maximum was invalidated.
      for (int i = 0; i < _rowCount; i++)
      {
        int checkWidth = _rowWidths[i];

        if (checkWidth > maxWidth)
        {
          maxWidth = checkWidth;
          maxRow = i;
        }
      }

      _maxWidth = maxWidth;
      _maxWidthRow = maxRow;
    }
  }

  /**
   * Returns the maximum row width (in pixels).
   *
   * @return the maximum width
   */
  protected int getMaxRowWidth()
  {
    return _maxWidth;
  }

  /**
   * Compares pixel widths of the plain and bold-italic faces, if the
   * check is enabled, to decide whether fixed-width calculations can
   * be used.
   */
  protected void checkFontFaces()
  {
    boolean checkFaces =
      _editor.getBooleanProperty("check-same-width-faces");

    if (checkFaces)
    {
      FontMetrics plainMetrics = _fontHelper.getFontMetrics(Font.PLAIN, _editor);
      FontMetrics biMetrics = _fontHelper.getFontMetrics(Font.ITALIC | Font.BOLD, _editor);

      _sameWidthFaces =
        plainMetrics.charWidth('i') == biMetrics.charWidth('i')
        && plainMetrics.charWidth('m') == biMetrics.charWidth('m')
        && plainMetrics.charWidth('w') == biMetrics.charWidth('w');
    }
    else
    {
      _sameWidthFaces = false;
    }
  }

  /**
   * Throws to mark unimplemented behavior.
   */
  private void notYetImplemented()
  {
    throw new IllegalStateException("implement me");
  }

  protected void documentChanged(DocumentEvent event)
  {
    int offset = event.getOffset();

    if (event.getType() == DocumentEvent.EventType.INSERT)
    {
      handleInsert(offset);
    }
    else if (event.getType() == DocumentEvent.EventType.REMOVE)
    {
      handleRemove(offset);
    }
  }

  /**
   * Indicates whether a row ends at a line end.
   *
   * @param row  the row to check
   */
  protected boolean rowEndIsLineEnd(int row)
  {
    int lastRow = getRowCount() - 1;

    if (row == lastRow)
    {
      return true;
    }

    int rowEndOffset = getRowEndOffset(row);
    int lineForNextRow = getRowStartLine(row + 1);

    return rowEndOffset == _lineMap.getLineStartOffset(lineForNextRow);
  }

  /*
   * public interface constructed below here.
   */
  public BasicEditorPane getEditorPane()
  {
    return (_editor);
  }

  /**
   * This is the unfolded count. FoldedRowMap subtracts the hidden lines.
   */
  public int getRowCount()
  {
    return _lineMap.getLineCount();
  }

  public int getRowFromOffset(int offset)
  {
    return _lineMap.getLineFromOffset(offset);
  }

  public int getRowStartOffset(int row)
  {
    return _lineMap.getLineStartOffset(row);
  }

  public int getRowEndOffset(int row)
  {
    return _lineMap.getLineEndOffset(row);
  }

  public int getRowStartLine(int row)
  {
    return row;
  }
}


/**
 * One collapsed block: the first line, the display row of that line, the span in lines, and the
 * pixel width of the row showing it (-1 until measured).
 */
protected static class CollapsedInfo
{
  protected int _row;
  protected int _line;
  protected int _span;
  protected int _width;
}

/**
 * Row map which accounts for collapsed (folded) blocks, so that
 * the lines hidden in a collapsed block do not occupy rows.
 */
protected class FoldedRowMap
  extends LineRowMap
{
  /**
   * The start and end offset for each expandable block.
   */
  protected CollapsedBlocks _collapsedBlocks;

  /**
    * The count of collapsed lines.
    */
  protected int _collapsedLines;

  /**
   * Maximum width for the folded view.
   */
  protected int _maxFoldedWidth;

  /**
   * For each block, the associated collapsed line and span
   * values are cached.
   */
  protected CollapsedInfo[] _collapsedInfo;

  private void initFields()
  {
    // Starts unfolded with the shared empty block and info instances.
    _collapsedBlocks = UNCOLLAPSED_VIEW;
    _collapsedLines = 0;
    _maxFoldedWidth = 0;
    _collapsedInfo = UNCOLLAPSED_VIEW_INFO;
  }

  /**
   * Constructor - builds row widths array.
   */
  protected FoldedRowMap()
  {
    super();

    initFields();
  }

  /**
   * Method which returns an instance of a folding-aware generator.
   *
   * @param styledList         the existing list of styles to be used
   * @param fontHighlightList  the list of font highlights (font styles only)
   * @return                   the generator
   */
  @Override
  protected RenderFragmentGenerator createRenderFragmentGenerator(
    StyledFragmentsList styledList,
    HighlightFragmentsList fontHighlightList)
  {
    return
      new FoldedRenderFragmentGenerator(
        styledList,
        fontHighlightList,
        _collapsedBlocks);
  }

  /**
   * Builds the new fold data outside the lock, then publishes all of it under the lock that the
   * row lookups hold, so a lookup never sees blocks and info from different builds. If the build
   * fails, the view stays unfolded.
   */
  protected void rebuildFoldedMap()
  {
    /* set up temporary list and line count */
    CollapsedBlocks collapsedBlocks =
      UNCOLLAPSED_VIEW;

    CollapsedInfo[] collapsedInfo = UNCOLLAPSED_VIEW_INFO;
    int collapsedLines = 0;

    /* use default if folding is not enabled */
    if (_foldingModel != null)
    {
      /* rebuild information about folded blocks */
      try
      {
        collapsedBlocks = new CollapsedBlocks(_foldingModel);
        collapsedInfo = rebuildCollapsedInfo(collapsedBlocks);
        collapsedLines = getCollapsedLineCount(collapsedInfo);
      }
      catch (RuntimeException e)
      {
        System.err.println("Failed to build folding model: " + e.getMessage());
        e.printStackTrace();
      }
    }

    /* set up collapsed blocks and information */
    synchronized (this)
    {
      _collapsedBlocks = collapsedBlocks;
      _collapsedInfo = collapsedInfo;
      _collapsedLines = collapsedLines;
      _maxFoldedWidth = recalculateFoldedWidths();
    }
  }

  /**
   * A method used after changes that invalidate the rowmap
   * settings in some respect, specifically font changes
   * and style changes that may change spans on the display.
   */
  @Override
  protected void revalidateRowMap()
  {
    super.revalidateRowMap();
  }

  /**
   * Recalculates the folded view row widths, referencing existing
   * collapsedInfo.  Returns the maximum width.
   *
   * @return the maximum row width of the folded blocks.
   */
  protected int recalculateFoldedWidths()
  {
    /* update widths of collapsed line segments */
    int lastRow = -1;
    int lastWidth = -1;
    int maxWidth = 0;

    int numInfo = _collapsedInfo.length;

    for (int i = 0; i < numInfo; i++)
    {
      CollapsedInfo info = _collapsedInfo[i];
      int row = info._row;

      if (row == lastRow)
      {
        info._width = lastWidth;
      }
      else
      {
        int rowEnd = getRowEndOffset(row);
        lastWidth = info._width = getXCoordinateForOffset(row, rowEnd);
        maxWidth = Math.max(maxWidth, info._width);
        lastRow = row;
      }
    }

    return maxWidth;
  }

  /**
   * Rebuilds a packed list of collapsed info from the
   * CollapsedBlocks representation.  Context for current view
   * based on existing rowMap settings.
   */
  protected CollapsedInfo[] rebuildCollapsedInfo(CollapsedBlocks collapsedBlocks)
  {
    int blockCount = collapsedBlocks._numBlocks;
    ArrayList infoList = new ArrayList(blockCount);

    int collapsedLineCount = 0;

    for (int i = 0; i < blockCount; i++)
    {
      /* get unfolded start and end offsets */
      int blockStart = collapsedBlocks._blockStarts[i];
      int blockEnd = collapsedBlocks._blockEnds[i];

      /* get unfolded start and end lines */
      int blockStartLine = _lineMap.getLineFromOffset(blockStart);
      int blockEndLine = _lineMap.getLineFromOffset(blockEnd);

      /* set up collapsed line values */
      int span = blockEndLine - blockStartLine + 1;

      /* create info block, add to list and update collapsedLineCount */
      CollapsedInfo info = new CollapsedInfo();
      info._line = blockStartLine;
      info._width = -1;
      info._span = span;
      info._row = blockStartLine - collapsedLineCount;

      infoList.add(info);

      collapsedLineCount += span - 1;
    }

    /* convert list to packed array */
    CollapsedInfo[] collapsedInfo =
      (CollapsedInfo[]) infoList.toArray(new CollapsedInfo[infoList.size()]);

    return collapsedInfo;
  }

  /**
   * Returns the count of the collapsed lines from the the collapsedInfo array.
   *
   * @param collapsedInfo  the information about collapsed blocks to be counted.
   * @return               the count of lines turned invisible.
   */
  protected int getCollapsedLineCount(CollapsedInfo[] collapsedInfo)
  {
    int blockCount = collapsedInfo.length;

    if (blockCount == 0)
    {
      return 0;
    }

    CollapsedInfo lastBlock = collapsedInfo[blockCount - 1];
    int collapsedLineCount =
      (lastBlock._line - lastBlock._row) + (lastBlock._span - 1);

    return collapsedLineCount;
  }

  /**
   * Returns the maximum row width (in pixels),
   * adds calculations for the folded view, if more wide.
   *
   * @return the maximum width
   */
  @Override
  protected int getMaxRowWidth()
  {
    int unfoldedMaxWidth = super.getMaxRowWidth();

    return Math.max(_maxFoldedWidth, unfoldedMaxWidth);
  }

  /**
   * Subtracts the lines hidden before this line. A line inside a block maps to the block's row.
   * With the blocks on lines 5..7 and 10..12, line 6 maps to row 5 and line 13 maps to row 9.
   */
  protected synchronized int getRowForLine(int line)
  {
    int numInfo = _collapsedInfo.length;
    int collapsedLines = 0;

    for (int i = 0; i < numInfo; i++)
    {
      CollapsedInfo info = _collapsedInfo[i];

      if (info._line >= line)
      {
        break;
      }

      if (line < info._line + info._span)
      {
        collapsedLines += line - info._line;
      }
      else
      {
        collapsedLines += info._span - 1;
      }
    }

    int row = line - collapsedLines;

    return row;
  }

  /**
   * The reverse of getRowForLine, giving the first line of the row. With the same blocks, row 6 is
   * line 8 and row 9 is line 13.
   */
  protected synchronized int getLineForRow(int row)
  {
    int numInfo = _collapsedInfo.length;
    int collapsedLines = 0;

    for (int i = 0; i < numInfo; i++)
    {
      CollapsedInfo info = _collapsedInfo[i];

      if (info._row >= row)
      {
        break;
      }

      collapsedLines += info._span - 1;
    }

    int line = row + collapsedLines;

    return line;
  }

  /*
   * public interface constructed below here.
   */
  @Override
  public int getRowCount()
  {
    int rowCount = super.getRowCount();
    int foldedCount = rowCount - _collapsedLines;

    return foldedCount;
  }

  @Override
  public int getRowFromOffset(int offset)
  {
    int line = _lineMap.getLineFromOffset(offset);
    int row = getRowForLine(line);

    return row;
  }

  @Override
  public int getRowStartOffset(int row)
  {
    int line = getRowStartLine(row);
    int offset = _lineMap.getLineStartOffset(line);

    return offset;
  }

  /**
   * The end of a row is the start of the next row's line, so a row showing a collapsed block
   * covers the block's hidden lines and their terminators. The last row ends at the end of the
   * buffer.
   */
  @Override
  public int getRowEndOffset(int row)
  {
    int lastRow = getRowCount() - 1;

    if (row == lastRow)
    {
      int lastLine = _lineMap.getLineCount() - 1;

      return _lineMap.getLineEndOffset(lastLine);
    }

    int line = getRowStartLine(row + 1);
    int offset = _lineMap.getLineStartOffset(line);

    return offset;
  }

  @Override
  public int getRowStartLine(int row)
  {
    return getLineForRow(row);
  }

  /**
   * The first line of a block is still shown, with its replacement text. Only the lines after it
   * count as collapsed.
   */
  public synchronized boolean isLineCollapsed(int line)
  {
    int numInfo = _collapsedInfo.length;

    for (int i = 0; i < numInfo; i++)
    {
      CollapsedInfo info = _collapsedInfo[i];
      if (line <= info._line)
      {
        return false;
      }
      if (line < info._line + info._span)
      {
        return true;
      }
    }

    return false;
  }

  /**
   * True only when both ends fall on hidden lines of the same block. For example, with lines 5..7
   * collapsed, a range on lines 6..7 is collapsed, but 6..8 or 5..6 is not.
   */
  public synchronized boolean isRangeCollapsed(int startOffset, int endOffset)
  {
    int startLine = _lineMap.getLineFromOffset(startOffset);
    int endLine = _lineMap.getLineFromOffset(endOffset);

    int numInfo = _collapsedInfo.length;

    for (int i = 0; i < numInfo; i++)
    {
      CollapsedInfo info = _collapsedInfo[i];
      if (startLine <= info._line)
      {
        return false;
      }

      int boundLine = info._line + info._span;
      if (startLine < boundLine)
      {
        return (endLine < boundLine);
      }
    }

    return false;
  }

}

/**
 * Combines the render fragments of a line generator with the collapsed
 * blocks, replacing each collapsed block by its abbreviated text.
 */
protected class FoldedRenderFragmentGenerator
  implements RenderFragmentGenerator
{
  private RenderFragmentGenerator _generator;
  private CollapsedBlocks _blocks;
  private int _lastOffset;
  private int _currentBlock;
  private HighlightStyle _foldedStyle;
  protected RenderFragment _currentFragment;

  protected FoldedRenderFragmentGenerator(
    StyledFragmentsList styledList,
    HighlightFragmentsList highlightList,
    CollapsedBlocks collapsedBlocks)
  {
    /* initialize fields */
    initFields();

    /* set up line generator */
    _generator =
      new LineRenderFragmentGenerator(styledList, highlightList);

    /* initialize block data */
    _blocks = collapsedBlocks;

    /* get folding style */
    _foldedStyle = lookupHighlight(FOLDED_BLOCK_HIGHLIGHT);

    /* set beginning offset */
    RenderFragment unfoldedFragment = _generator.current();

    if (unfoldedFragment == null)
    {
      _currentFragment = null;
    }
    else
    {
      _lastOffset = unfoldedFragment.startOffset;
      _currentBlock = 0;

      /* get the initial fragment for caller */
      next();
    }
  }

  public RenderFragment current()
  {
    return _currentFragment;
  }

  public RenderFragment next()
  {
    /* check for no more data */
    if (_currentFragment == null)
    {
      return null;
    }

    /* an out-of-bounds read of the fragment lists ends the iteration */
    try
    {
      return nextImpl();
    }
    catch (IndexOutOfBoundsException e)
    {
      _currentFragment = null;
      return _currentFragment;
    }
  }

  /* create fragments for next style and highlights on overlap */
  protected RenderFragment nextImpl()
  {
    int blockStart = -1;
    int blockEnd = -1;
    String blockText = null;

    /* move to current collapsed block, including blocks overlapping offset */
    while (_currentBlock < _blocks._numBlocks)
    {
      blockStart = _blocks._blockStarts[_currentBlock];
      blockEnd = _blocks._blockEnds[_currentBlock];
      blockText = _blocks._blockTexts[_currentBlock];

      /* check for bad collapsed block */
      if (blockText == null)
      {
        // A block without replacement text still gets a visible placeholder, so its width and hit
        // testing stay defined.
        blockText = "<**ERROR in CodeFoldingModel: No replacement text for block**>";
      }

      if (blockEnd > _lastOffset)
      {
        break;
      }

      _currentBlock++;
      blockStart = blockEnd = -1;
      blockText = null;
    }

    /* move generator away from previously consumed fragments */
    RenderFragment unfoldedFragment = _generator.current();

    while ((unfoldedFragment != null) &&
           (unfoldedFragment.endOffset <= _lastOffset))
    {
      unfoldedFragment = _generator.next();
    }

    if (unfoldedFragment == null)
    {
      _currentFragment = null;

      return null;
    }

    /* check if style start after current offset */
    int processStart = unfoldedFragment.startOffset;

    processStart = Math.max(processStart, _lastOffset);

    int processEnd = unfoldedFragment.endOffset;

    /* check if current block starts at processStart */
    if (blockStart == processStart)
    {
      /* set up collapsed fragment for block replacement text */
      BaseStyle style = lookupStyle("base-plain-style");

      _currentFragment.syntaxStyle = style;
      _currentFragment.startOffset = blockStart;
      _currentFragment.endOffset = blockEnd;
      _currentFragment.textToUse = blockText;
      _currentFragment.backgroundHighlight = null;
      _currentFragment.foregroundHighlight = null;
      _currentFragment.fontHighlight = null;

      /* look for dominant highlight styles */
      HighlightStyle backgroundToUse =
        unfoldedFragment.backgroundHighlight;

      HighlightStyle foregroundToUse =
        unfoldedFragment.foregroundHighlight;

      HighlightStyle fontHighlightToUse =
        unfoldedFragment.fontHighlight;

      // A highlight is kept only when every fragment inside the block uses the same one. Any
      // difference clears it for that attribute.
      while (unfoldedFragment.endOffset < blockEnd)
      {
        unfoldedFragment = _generator.next();

        if (unfoldedFragment == null)
        {
          break;
        }

        if (blockEnd > unfoldedFragment.startOffset)
        {
          if (unfoldedFragment.backgroundHighlight != backgroundToUse)
          {
            backgroundToUse = null;
          }

          if (unfoldedFragment.foregroundHighlight != foregroundToUse)
          {
            foregroundToUse = null;
          }

          if (unfoldedFragment.fontHighlight != fontHighlightToUse)
          {
            fontHighlightToUse = null;
          }
        }
      }

      /* mix folding style with dominant highlight styles for these attributes */
      if ((_foldedStyle != null) && _foldedStyle.getEnabled())
      {
        /* mix folding style with background highlight */
        if (_foldedStyle.getUseBackgroundColor())
        {
          if ((backgroundToUse == null) ||
              (backgroundToUse.getPriority() < _foldedStyle.getPriority()))
          {
            backgroundToUse = _foldedStyle;
          }
        }
        /* mix folding style with foreground highlight */
        if (_foldedStyle.getUseForegroundColor())
        {
          if ((foregroundToUse == null) ||
              (foregroundToUse.getPriority() < _foldedStyle.getPriority()))
          {
            foregroundToUse = _foldedStyle;
          }
        }
        /* mix folding style with font highlight */
        if (_foldedStyle.getUseFontStyle())
        {
          if ((fontHighlightToUse == null) ||
              (fontHighlightToUse.getPriority() < _foldedStyle.getPriority()))
          {
            fontHighlightToUse = _foldedStyle;
          }
        }
      }

      /* set dominant highlights in fragment */
      _currentFragment.backgroundHighlight = backgroundToUse;
      _currentFragment.foregroundHighlight = foregroundToUse;
      _currentFragment.fontHighlight = fontHighlightToUse;

      /* update next render position and return */
      _currentBlock++;
      _lastOffset = blockEnd;

      return _currentFragment;
    }
    /* build fragment from generated style and highlights */
    else
    {
      /* check if block starts somewhere within fragment */
      if (blockStart != -1 && _lastOffset < blockStart)
      {
        processEnd = Math.min(processEnd, blockStart);
      }

      /* set up fragment values */
      _currentFragment.syntaxStyle = unfoldedFragment.syntaxStyle;
      _currentFragment.startOffset = processStart;
      _currentFragment.endOffset = processEnd;
      _currentFragment.textToUse = null;
      _currentFragment.backgroundHighlight =
        unfoldedFragment.backgroundHighlight;
      _currentFragment.foregroundHighlight =
        unfoldedFragment.foregroundHighlight;
      _currentFragment.fontHighlight =
        unfoldedFragment.fontHighlight;

      /* update next render position and return */
      _lastOffset = processEnd;
    }

    return _currentFragment;
  }

  private void initFields()
  {
    _currentFragment = new RenderFragment();
  }
}

/**
 * Orders collapsed blocks by start offset. Nested or overlapping blocks make it throw. The shared
 * temp array makes one sorter unsafe for concurrent compares.
 */
protected static class BlockSorter
  implements Comparator
{
  protected int[] TEMP_SORT_OFFSETS;
  private CodeFoldingModel _model;

  private void initFields()
  {
    TEMP_SORT_OFFSETS = new int[2];
  }

  protected BlockSorter(CodeFoldingModel model)
  {
    initFields();

    _model = model;
  }

  public int compare(Object obj1, Object obj2)
  {
    /* get text offsets of obj1 */
    _model.getTextOffsets(obj1, TEMP_SORT_OFFSETS);

    int start1 = TEMP_SORT_OFFSETS[0];
    int end1 = TEMP_SORT_OFFSETS[1];

    /* get text offsets of obj2 */
    _model.getTextOffsets(obj2, TEMP_SORT_OFFSETS);

    int start2 = TEMP_SORT_OFFSETS[0];
    int end2 = TEMP_SORT_OFFSETS[1];

    /* check for overlapping positions */
    if (((start1 <= start2) && (start2 < end1)) ||
        ((start1 < end2) && (end2 <= end1)) ||
        ((start2 <= start1) && (start1 < end2)) ||
        ((start2 < end1) && (end1 <= end2)))
    {
      throw
        new IllegalStateException(
          "nested or overlapping blocks, " +
          " s1 = " + start1 +
          " e1 = " + end1 +
          " s2 = " + start2 +
          " e2 = " + end2);
    }

    /* for non-overlapped blocks -- compare start offsets */
    return (start1 - start2);
  }

  public boolean equals(Object obj)
  {
    /* check for type and matching code folding model */
    if (obj instanceof BlockSorter)
    {
      if (_model == ((BlockSorter) obj)._model)
      {
        return true;
      }
    }

    return false;
  }
}

/**
 * Snapshot of a folding model's collapsed blocks in sorted parallel arrays: start, end,
 * replacement text and the model's block object. Only the first _numBlocks entries are valid.
 */
protected static class CollapsedBlocks
{
  protected int[] _blockStarts;
  protected int[] _blockEnds;
  protected String[] _blockTexts;
  protected Object[] _blocks;
  protected int _numBlocks;
  protected CodeFoldingModel _model;
  protected int[] TEMP_OFFSETS;

  protected CollapsedBlocks(CodeFoldingModel model)
  {
    initFields();

    _model = model;

    if (model != null)
    {
      buildList(model);
    }
  }

  private void initFields()
  {
    TEMP_OFFSETS = new int[2];
  }

  /**
   * The model is read under its read lock, so the block list and each block's offsets come from
   * one consistent state.
   */
  protected void buildList(CodeFoldingModel model)
  {
    /* acquire read lock of model */
    model.readLock();

    /* perform critical method logic */
    try
    {
      /* get the collapsed blocks, sorted by start offset */
      Object[] collapsedBlocks = model.getCollapsedBlocks();

      Arrays.sort(collapsedBlocks, new BlockSorter(model));

      int count = collapsedBlocks.length;

      initializeCapacity(count);

      for (int i = 0; i < count; i++)
      {
        Object block = collapsedBlocks[i];

        addBlock(model, block);
      }
    }
    finally
    {
      model.readUnlock();
    }
  }

  protected void initializeCapacity(int capacity)
  {
    _blockStarts = new int[capacity];
    _blockEnds = new int[capacity];
    _blockTexts = new String[capacity];
    _blocks = new Object[capacity];
  }

  /**
   * Grows all four arrays together, with the same ten percent margin clamped to 25..500, so there
   * is always room for at least one more block.
   */
  protected void ensureCapacity()
  {
    int currentCapacity = _blocks != null ? _blocks.length : 0;

    int neededCapacity = _numBlocks + 1;

    if (neededCapacity > currentCapacity)
    {
      int increment = (int)(neededCapacity * INCREMENT_RATE);

      increment = Math.min(MAXIMUM_INCREMENT, increment);
      increment = Math.max(MINIMUM_INCREMENT, increment);

      int newCapacity = neededCapacity + increment;

      int[] newStarts = new int[newCapacity];
      int[] newEnds = new int[newCapacity];
      String[] newTexts = new String[newCapacity];
      Object[] newBlocks = new Object[newCapacity];

      if (_numBlocks > 0)
      {
        System.arraycopy(_blockStarts, 0, newStarts, 0, _numBlocks);
        System.arraycopy(_blockEnds, 0, newEnds, 0, _numBlocks);
        System.arraycopy(_blockTexts, 0, newTexts, 0, _numBlocks);
        System.arraycopy(_blocks, 0, newBlocks, 0, _numBlocks);
      }

      _blockStarts = newStarts;
      _blockEnds = newEnds;
      _blockTexts = newTexts;
      _blocks = newBlocks;
    }
  }

  /**
   * Returns true if the blocks still match the model after the update,
   * false if a full refold is required.
   */
  protected boolean insertUpdate(DocumentEvent event)
  {
    if (_model == null)
    {
      return false;
    }

    /* obtain original offset and length of event */
    int offset = event.getOffset();
    int length = event.getLength();

    /* acquire lock on model */
    _model.readLock();

    /* update the blocks list for the text change */
    try
    {
      for (int i = 0; i < _numBlocks; i++)
      {
        /* adjust offsets for inserted text */
        if (offset <= _blockStarts[i])
        {
          _blockStarts[i] += length;
        }

        if (offset < _blockEnds[i])
        {
          _blockEnds[i] += length;
        }

        /* check that the block is still collapsed and unchanged */
        Object originalBlock = _blocks[i];
        boolean isExpanded = _model.isExpanded(originalBlock);

        _model.getTextOffsets(originalBlock, TEMP_OFFSETS);

        int startOffset = TEMP_OFFSETS[0];
        int endOffset = TEMP_OFFSETS[1];

        if (isExpanded ||
            (startOffset != _blockStarts[i]) ||
            (endOffset != _blockEnds[i]))
        {
          /* don't trust the update function, refold */
          return false;
        }
      }
    }
    finally
    {
      /* release model lock */
      _model.readUnlock();
    }

    /* blocks still match the model */
    return true;
  }

  /**
   * Returns true if the blocks still match the model after the update,
   * false if a full refold is required.
   */
  protected boolean removeUpdate(DocumentEvent event)
  {
    if (_model == null)
    {
      return false;
    }

    /* obtain original offset, length and commensurately, the end */
    int offset = event.getOffset();
    int length = event.getLength();
    int removeEnd = offset + length;

    /* acquire lock on model */
    _model.readLock();

    /* update the blocks list for the text change */
    try
    {
      for (int i = 0; i < _numBlocks; i++)
      {
        /* adjust offsets or truncate from text removal */
        if (_blockStarts[i] >= removeEnd)
        {
          _blockStarts[i] -= length;
        }
        else if (_blockStarts[i] > offset)
        {
          _blockStarts[i] = offset;
        }

        if (_blockEnds[i] >= removeEnd)
        {
          _blockEnds[i] -= length;
        }
        else if (_blockEnds[i] > offset)
        {
          _blockEnds[i] = offset;
        }

        /* check that the block is still collapsed and unchanged */
        Object originalBlock = _blocks[i];
        boolean isExpanded = _model.isExpanded(originalBlock);

        _model.getTextOffsets(originalBlock, TEMP_OFFSETS);

        int startOffset = TEMP_OFFSETS[0];
        int endOffset = TEMP_OFFSETS[1];

        if (isExpanded ||
            (startOffset != _blockStarts[i]) ||
            (endOffset != _blockEnds[i]))
        {
          /* don't trust the update function, refold */
          return false;
        }
      }
    }
    finally
    {
      /* release model lock */
      _model.readUnlock();
    }

    /* blocks still match the model */
    return true;
  }

  /**
   * Offsets are read through the model held in _model, while the replacement text comes from the
   * model that was passed in.
   */
  protected void addBlock(CodeFoldingModel model, Object collapsedBlock)
  {
    _model.getTextOffsets(collapsedBlock, TEMP_OFFSETS);

    int startOffset = TEMP_OFFSETS[0];
    int endOffset = TEMP_OFFSETS[1];

    /* check for zero-length block */
    if (startOffset == endOffset)
    {
      return;
    }

    /* ensure capacity for new block and copy to parallel arrays */
    ensureCapacity();

    _blocks[_numBlocks] = collapsedBlock;
    _blockStarts[_numBlocks] = startOffset;
    _blockEnds[_numBlocks] = endOffset;
    _blockTexts[_numBlocks] = model.getAbbreviatedText(collapsedBlock);
    _numBlocks++;
  }

  /**
   * Two snapshots are equal when they have the same count and the same offsets and texts for every
   * valid entry. The model's block objects are not compared.
   */
  public boolean equals(Object object)
  {
    if (object instanceof CollapsedBlocks)
    {
      CollapsedBlocks blocks1 = this;
      int count1 = blocks1._numBlocks;

      CollapsedBlocks blocks2 = (CollapsedBlocks) object;
      int count2 = blocks2._numBlocks;

      /* perform "logically-identical" check */
      if ((count1 == count2) &&
          equals(blocks1._blockStarts, blocks2._blockStarts, count1) &&
          equals(blocks1._blockEnds, blocks2._blockEnds, count1) &&
          equals(blocks1._blockTexts, blocks2._blockTexts, count1))
      {
        return true;
      }
    }

    return false;
  }

  protected boolean equals(int[] a1, int[] a2, int count)
  {
    for (int i = count - 1; i >= 0; i--)
    {
      if (a1[i] != a2[i])
      {
        return false;
      }
    }

    return true;
  }

  protected boolean equals(String[] s1, String[] s2, int count)
  {
    for (int i = count - 1; i >= 0; i--)
    {
      if (!s1[i].equals(s2[i]))
      {
        return false;
      }
    }

    return true;
  }
}
}
