/*
 * Draws a gutter strip beside an editor pane. It paints right-justified line numbers and, on each
 * visible row, the icons of marks held in named columns; a row that shows any icon shows no
 * number. Columns are created through the Gutter methods and hold Mark objects pinned to a 1-based
 * line and that line's start offset. Layout constraints link columns into groups, and the groups
 * decide reserved widths, tiling and overlaying. Document and text-buffer events shift, re-map or
 * drop marks on the event thread, and getPreferredSize caches the computed width until revalidate
 * marks it stale. Mouse handling tracks the hovered mark for rollover boxes and tooltips, sends
 * clicks to column or gutter listeners, and turns drags into line selections when gutter selection
 * is enabled.
 */
package oracle.javatools.editor.gutter;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.plaf.ComponentUI;
import javax.swing.text.Document;

import oracle.javatools.buffer.ExpiredTextBufferException;
import oracle.javatools.buffer.LineMap;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.buffer.TextBufferListener;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.FileOverviewMargin;
import oracle.javatools.editor.FileOverviewMark;
import oracle.javatools.editor.highlight.HighlightLayer;
import oracle.javatools.editor.highlight.HighlightStyle;
import oracle.javatools.editor.highlight.HighlightedText;
import oracle.javatools.editor.language.BaseStyle;
import oracle.javatools.editor.language.StyleRegistry;
import oracle.javatools.editor.plugins.EditorPlugin;
import oracle.javatools.util.Log;

/**
 * LineGutterPlugin is the gutter component shown beside a
 * BasicEditorPane.  It draws the line numbers and the icons of the
 * marks held in its columns.
 */
public class LineGutterPlugin extends JComponent
  implements ComponentListener, DocumentListener, EditorPlugin, Gutter,
             MouseListener, MouseMotionListener, TextBufferListener {
  /** The logger for this class */
  private static final Log LOG = new Log("gutter");

  /**
   * Values accepted by setShowLineNumbers: ALWAYS and NEVER override the editor, while DEFAULT,
   * and any unknown value, makes updateShowLineNumbers read the editor's show-line-numbers
   * property.
   */
  public static final int SHOW_LINE_NUMBERS_ALWAYS = 1;
  public static final int SHOW_LINE_NUMBERS_NEVER = 2;
  public static final int SHOW_LINE_NUMBERS_DEFAULT = 3;

  /**
   * Current SHOW_LINE_NUMBERS_* choice; initFields starts it at DEFAULT, and updateShowLineNumbers
   * resolves it into _showLineNumbers.
   */
  protected int _showLineNumberFlag;

  /** Scratch gutter marks list, kept so it can be reused */
  protected static List<Column.Mark> _scratchList = null;

  private static final boolean JUSTIFY_MARKS_RIGHT = true;

  /**
   * Pixel gaps: LEFT_PADDING and RIGHT_PADDING flank both the digit field and the mark area, and
   * ICON_SPACING separates adjacent marks on a row. MINIMUM_DIGITS is the narrowest digit field,
   * so a 5-line file still gets 3 digit cells.
   */
  private static final int LEFT_PADDING = 1;
  private static final int RIGHT_PADDING = 3;
  private static final int ICON_SPACING = 2;
  private static final int MINIMUM_DIGITS = 3;

  /**
   * Widest digit count seen so far; recalculateLineWidths only ever raises it, so deleting lines
   * does not narrow the line-number field.
   */
  private int _minimumDigits;
  /**
   * Columns in creation order; created by install and set to null by deinstall, so column calls
   * need an installed gutter.
   */
  private List<Column> _columnsList;
  /**
   * Per-group data indexed by Column.groupIndex and rebuilt by recalculateColumnWidths whenever
   * _reservedColumnWidth is negative: each group's largest reserved width, and whether any member
   * has layout constraint 1.
   */
  private int[] _columnGroupWidths;
  private boolean[] _columnGroupIsTiled;
  /**
   * Cached mark-area width including both paddings. A value of -1 means stale; markChanged and
   * columnMarksRemoved then skip their incremental checks, since getPreferredSize will recompute
   * everything anyway.
   */
  private int _preferredWidth;
  /**
   * Sum of the non-zero group widths plus spacing; -1 forces recalculateColumnWidths to rebuild
   * the column groups before scanning marks.
   */
  private int _reservedColumnWidth;

  /**
   * Cap on icon and reserved widths during layout, so a 32-pixel icon takes 24 pixels of gutter.
   */
  private static final int MAX_ICON_WIDTH = 24;
  /**
   * Copy-on-write list: the for-each loop in processMousePressed walks a snapshot, so listeners
   * added or removed during dispatch do not disturb it, and addIfAbsent keeps each listener once.
   */
  private CopyOnWriteArrayList<GutterClickListener> _clickListeners;
  private BasicEditorPane _editor;
  private HighlightLayer _highlightLayer;
  private BasicDocument _document;
  /**
   * Metrics cached by updateMetrics: row height, baseline ascent, and the width of '0', which
   * sizes every digit cell.
   */
  private Font _font;
  private int _fontHeight;
  private int _fontAscent;
  private int _fontWidth;

  /**
   * Document line count before the change being handled. Column.insertUpdate and removeUpdate
   * subtract it from the new count, so it is refreshed only after every column has run.
   */
  private int _lineCount;
  /**
   * Row count from getRowCount, refreshed only in getPreferredSize; the coordinate-to-row lookups
   * clamp against it.
   */
  private int _rowCount;
  /**
   * Set by revalidate and cleared by getPreferredSize. While false, getPreferredSize returns the
   * cached _gutterSize object as it is.
   */
  private volatile boolean _gutterResizeNeeded;
  /**
   * _gutterSize is the object getPreferredSize returns, not a copy; _gutterBounds and
   * _rolloverBounds are scratch rectangles reused by paint and paintRollover.
   */
  private Dimension _gutterSize;
  private Rectangle _gutterBounds;
  private Rectangle _rolloverBounds;
  private boolean _showLineNumbers;
  private Color _borderColor;
  /**
   * Y of the last press when dragging is allowed, or -1 when no drag selection may start.
   * _selectStarted becomes true once the pointer moves DRAG_SENSITIVITY pixels away from it.
   */
  private int _pressedY;
  private boolean _selectStarted;
  /**
   * True between text-buffer attribute updates 3 and 4. Document insert and remove events are
   * ignored in that window, and the columns re-map their marks in one pass when 4 arrives.
   */
  private boolean _inReload;
  /**
   * Chooses the border side and digit alignment in paint: 4 draws the border at x 0 and starts
   * digits after the left padding, and other values draw it at the right edge; 2 also right-aligns
   * the digits by skipping blank cells.
   */
  private int _location;

  //
  // gutter support
  //
  private List<Column.Mark> temporaryMarksOnLine;
  /**
   * Reusable buffers for getVisibleMarks and filterVisibleMarks. Every call overwrites them, so a
   * caller must copy out anything it keeps.
   */
  private List<String> temporaryOverlaidColumns;
  /**
   * Vertical pixels the pointer must travel from the press before a drag becomes a selection; a
   * 3-pixel wobble still ends as a click.
   */
  private static final int DRAG_SENSITIVITY = 4;
  /**
   * _mouseInMark is the mark under the pointer as kept by updateMouseInMark. paint draws its
   * rollover box, getToolTipText asks its column for text, and processMousePressed sends clicks to
   * it.
   */
  protected boolean _mouseInGutter;
  protected GutterMark _mouseInMark;
  /**
   * Sorts by line, then by mark order. getVisibleMarks and recalculateColumnWidths sort with it,
   * and paint places marks right to left, so lower order values end up further left on a row.
   */
  protected static final Comparator<GutterMark> MARK_COMPARATOR = new MarkComparator();

  public LineGutterPlugin () {
    initFields();

    // Keeps the gutter out of keyboard focus; the opaque flag makes paint fill its own background.
    setFocusable(false);
    setOpaque(true);
  }
  
  /**
   * <b>PlugIn</b>implementation.
   */
  public void install ( BasicEditorPane editor) {
    LOG.trace("installing {0}", this);

    // The column and listener lists are created here, not in the constructor, so columns can only
    // be created after install.
    _columnsList = new ArrayList<Column>(5);
    _clickListeners = new CopyOnWriteArrayList<GutterClickListener>();
    _editor = editor;
    installDocument((BasicDocument)editor.getDocument());
    
    _inReload = false;
    // One highlight layer per installed gutter; mark line highlights are added to it, and
    // deinstall clears and destroys it.
    _highlightLayer = editor.createHighlightLayer();
    _gutterResizeNeeded = true;
    _gutterSize = new Dimension();
    _gutterBounds = new Rectangle();
    _rolloverBounds = new Rectangle();
    // updateShowLineNumbers, updateMetrics and updateColors all read _editor, so they must follow
    // the assignment above.
    updateShowLineNumbers();
    updateMetrics();
    updateColors();

    addMouseListener(this);
    addMouseMotionListener(this);
    editor.addComponentListener(this);
    
    // With gutter selection on, Swing keeps sending drag events while a selection drag leaves the
    // component.
    setAutoscrolls(allowDragging());

    // Registration makes Swing ask getToolTipText(MouseEvent) while the pointer hovers over the
    // gutter.
    ToolTipManager toolTipManager = ToolTipManager.sharedInstance ();
    toolTipManager.registerComponent ( this );
    
  }

  protected void installDocument (BasicDocument document) {
    // Listens to both the Swing document and its text buffer. Seeds _lineCount, which the column
    // edit handlers treat as the count before the next change.
    _document = document;
    _document.addDocumentListener(this);

    LineMap lineMap = document.getLineMap();
    _lineCount = lineMap.getLineCount();

    TextBuffer textBuffer = document.getTextBuffer();
    textBuffer.addTextBufferListener(this);
  }
  
  public void deinstall (BasicEditorPane editor) {
    // Undoes install roughly in reverse, then drops references. Resetting _reservedColumnWidth
    // makes the groups rebuild if the gutter is installed again.
    LOG.trace("deinstalling {0}", this);
    
    ToolTipManager toolTipManager = ToolTipManager.sharedInstance ();
    toolTipManager.unregisterComponent ( this );
    
    setAutoscrolls(false);

    editor.removeComponentListener(this);
    removeMouseListener(this);
    removeMouseMotionListener(this);

    deinstallDocument(_document);

    
    _font = null;
    // Highlights are removed and the layer destroyed while _editor is still set, since
    // destroyHighlightLayer is called on it.
    _highlightLayer.removeAllHighlights();
    _editor.destroyHighlightLayer(_highlightLayer);
    _highlightLayer = null;
    _editor = null;
    _columnsList = null;
    _reservedColumnWidth = -1;
    _clickListeners = null;
  }

  protected void deinstallDocument (BasicDocument document) {
    // nulling out _document below, make sure that we can actually deregister
    // from the document
    if (document != null && document == _document) {
      _document.removeDocumentListener(this);
      TextBuffer textBuffer = _document.getTextBuffer();
      textBuffer.removeTextBufferListener(this);
      _document = null;
    }
  }
  
  public String getToolTipText () {
    // Only this no-argument form returns null unconditionally; the tooltip manager asks the
    // MouseEvent form below.
    return null;
  }
  
  public String getToolTipText ( MouseEvent event ) {
    // Text comes from the listener of the hovered mark's column. With no mark hovered the result
    // is null, and Swing shows no tooltip.
    if ( _mouseInMark != null ) {
      Column column = ( Column ) _mouseInMark.getGutterColumn();
      return column.getMarkToolTip ( _mouseInMark, event );      
    }//ends if mouse over mark
    
    return null;
  }
  
  
  private void initFields () {
    _showLineNumberFlag = SHOW_LINE_NUMBERS_DEFAULT;

    _minimumDigits = MINIMUM_DIGITS;

    _preferredWidth = -1;

    _reservedColumnWidth = -1;
    
    // Starting value 2 right-aligns line numbers in paint.
    _location = 2;

    temporaryMarksOnLine = new ArrayList<Column.Mark>();
    temporaryOverlaidColumns = new ArrayList<String>();

    _mouseInGutter = false;
    _mouseInMark = null;

  }
  
  protected void updateShowLineNumbers() {
    // Resolves the flag into _showLineNumbers, reading the editor property for DEFAULT. The layout
    // is refreshed only when the resolved value flips, because the digit-field width depends on
    // it.
    boolean oldValue = _showLineNumbers;

    switch (_showLineNumberFlag) {
    case SHOW_LINE_NUMBERS_ALWAYS:
      _showLineNumbers = true;
      break;
    case SHOW_LINE_NUMBERS_NEVER:
      _showLineNumbers = false;
      break;
    case SHOW_LINE_NUMBERS_DEFAULT:
    default:
      _showLineNumbers = _editor.getBooleanProperty("show-line-numbers");
      break;
    }

    if (_showLineNumbers != oldValue) {
      linesChanged();
    }
  }

  public void setShowLineNumbers(int showFlag) {
    // Unknown values fall back to DEFAULT. Before install the flag is only stored, and it takes
    // effect when install calls updateShowLineNumbers.
    switch (showFlag) {
    case SHOW_LINE_NUMBERS_ALWAYS:
    case SHOW_LINE_NUMBERS_NEVER:
      _showLineNumberFlag = showFlag;
      break;
    case SHOW_LINE_NUMBERS_DEFAULT:
    default:
      _showLineNumberFlag = SHOW_LINE_NUMBERS_DEFAULT;
      break;
    }

    if (_editor != null) {
      updateShowLineNumbers();
    }
  }
  
  public void setLocation ( int location ) {
    // Only repaints: recalculateLineWidths and recalculateColumnWidths do not read _location, so
    // the width stays the same.
    _location = location;
    repaint();
  }
  

  /**
   * PropertyChangeListener implementation.
   */
  public void propertyChange (PropertyChangeEvent event) {
    // Dispatches on the editor property name, and ignores names it does not list. Font changes
    // re-measure, color-related changes repaint, and the selection flag turns autoscroll on or
    // off.
    String propertyName = event.getPropertyName();

    if (propertyName.equals("show-line-numbers")) {
      updateShowLineNumbers();
    } else if (propertyName.equals("gutter-enable-selection")) {
      setAutoscrolls(allowDragging());
    } else if (propertyName.equals("editor-font")) {
      updateMetrics();
    } else if (propertyName.equals("gutter-color-source") ||
               propertyName.equals("gutter-custom-bgcolor") ||
               propertyName.equals("gutter-custom-fgcolor") ||
               propertyName.equals("gutter-default-bordercolor") ||
               propertyName.equals("style-registry")) {
      updateColors();
      repaint();
    } else if (propertyName.equals("document")) {
      Object oldValue = event.getOldValue ();
      if ( oldValue instanceof Document ) {
        // The current document is detached whenever the old value is a Document; the new one is
        // attached only if it is a BasicDocument-typed Document.
        deinstallDocument ( _document );
      }
      Object newValue = event.getNewValue ();
      if (newValue instanceof Document) {
        installDocument((BasicDocument) newValue);
      }
      // Marks are discarded on any document change, even if only one side is a Document. The
      // columns remain, and their listeners get markRemoved callbacks.
      discardAllMarks(); 
    }
  }
  
  //
  // gutter
  //
  
  protected void discardAllMarks() {
    // Each column reports its dropped marks to its listener, unlike removeAllGutterColumns, which
    // drops marks silently.
    int numColumns = _columnsList.size();
    for (int i = numColumns - 1; i >= 0; i--) {
      Column column = _columnsList.get(i);

      column.discardAllGutterMarks();
    }
  }
  
  protected static synchronized List<Column.Mark> allocateScratchList() {
    // Hands out the single pooled list if it is free, otherwise a new one of capacity 100. The
    // field is nulled, so a nested caller gets its own list instead of one already in use.
    List<Column.Mark> listToUse = _scratchList;
    _scratchList = null;
    
    if (listToUse == null) {
      listToUse = new ArrayList<Column.Mark>(100);
    }
    
    return listToUse;
  }
  
  protected static synchronized void freeScratchList(List<Column.Mark> listToFree) {
    // Returns a list to the pool only when the pool is empty; a second list freed while one is
    // pooled is dropped. The list is cleared, so callers must not touch it after freeing it.
    if (listToFree != null && _scratchList == null) {
      _scratchList = listToFree;
      listToFree.clear();
    }
  }

  @Override
  protected void setUI(ComponentUI newUI) {
    // updateColors does nothing until install sets _editor.
    super.setUI(newUI);

    // The L&F has changed and we want to be sure all the
    // properties get refreshed.
    updateColors();
  }

  public void getMarksOnLine(Collection<Column.Mark> collection, int line) {
    // Appends every mark on the 1-based line from all columns, unsorted and including hidden ones;
    // the collection is not cleared first.
    int numColumns = _columnsList.size();
    for (int i = numColumns - 1; i >= 0; i--) {
      Column column = _columnsList.get(i);

      column.getMarks(collection, line);
    }
  }
  
  private void columnsChanged() {
    // invalidate the cached preferred width
    _preferredWidth = -1;
    _reservedColumnWidth = -1;
    revalidate();
    updateMouseInMark(null);   // ignore mouse position!
    repaint();
  }
  
  private void markChanged(GutterMark mark, int oldWidth, int newWidth) {
    // before we've calculated width and list of columns, there's no
    // point in doing anything
    if (_preferredWidth < 0) {
      return;
    }
    
    int line = mark.getLine();

    if (oldWidth == newWidth) {
      // The same width cannot change the layout, so repainting the row is enough.
      repaintLine(line);
    } else {
      Column changedColumn = (Column)mark.getGutterColumn();
      
      int reservedWidth = _columnGroupWidths[changedColumn.groupIndex];
      
      if (oldWidth <= reservedWidth && newWidth <= reservedWidth) {
        // the width of this mark has raised or lowered within the boundaries of the
        // reserved width -- in this case, the only time a size change causes a repaint
        // is if this is the only icon wider than the reserved width in a tiled group
        if (_columnGroupIsTiled[changedColumn.groupIndex]) {
          // scan the line and see if this is the only icon showing besides one in the 
          // reserved space
          List group = changedColumn.group;
          // The scratch list accumulates across the group's columns without clearing. After
          // removeGutterMark the mark has already left its column, so the size is 0 and the branch
          // below revalidates.
          List<Column.Mark> marks = allocateScratchList();

          for (int i = 0; i < group.size(); i++) {
            Column column = (Column)group.get(i);

            column.getMarks(marks, line);
            if (marks.size() > 1) {
              break;
            }
          }

          if (marks.size() == 1 && mark == (Column.Mark)marks.get(0)) {
            LOG.trace("repainting after scanning marks on line {0}", line);
            repaintLine(line);
          } else {
            LOG.trace("revalidating after scanning marks on line {0}", line);
            marksChanged();
          }
          
          freeScratchList(marks);
          
          return;
        } else {
          repaintLine(line);
        }
      } else {
        // if necessary, clear the cached preferred width and revalidate()
        LOG.trace("revalidating after width change {0} to {1} on line {2}, reserved {3}",
                  oldWidth, newWidth, line, reservedWidth);
        // Crossing the reserved width in either direction can change the widest row, so the whole
        // width is recomputed.
        marksChanged();
      }
    }
  }
  
  private void marksChanged() {
    // invalidate the cached preferred width
    _preferredWidth = -1;
    revalidate();
    updateMouseInMark(null);   // ignore mouse position!
    repaint();
  }

  private void columnMarksRemoved(Column column) {
    // before we've calculated width and list of columns, there's no
    // point in doing anything
    if (_preferredWidth < 0) {
      return;
    }
    
    int index = column.groupIndex;
    if (!_columnGroupIsTiled[index]) {
      // if the column is not tiled, see if any of the marks were
      // over the column's width
      List marks = column._marksList;
      int reservedWidth = column.getReservedWidth();
      
      for (int i = 0; i < marks.size(); i++) {
        GutterMark mark = (GutterMark)marks.get(i);
        
        if (markWidth(mark) > reservedWidth) {
          marksChanged();
          
          return;
        }
      }
      
      updateMouseInMark(null);
    } else {
      marksChanged();
    }

    repaint();
  }

  private void linesChanged() {
    // Used when the line count, font, size or number visibility changes: the cached mark width
    // stays, while getPreferredSize recomputes the digit width and row count.
    revalidate();
    updateMouseInMark(null);   // ignore mouse position!
    repaint();
  }
  
  /** Updates the gutter colors from the editor's gutter color properties */
  protected void updateColors () {
    if ( _editor == null ) {
      return;
    }

    // Source 3 uses the custom editor colors and 2 the base plain style. Any other value derives
    // from the look-and-feel control color, using light gray text only when that color equals dark
    // gray.
    int source = _editor.getIntegerProperty("gutter-color-source");
    Color bgColor, fgColor;

    switch ( source ) {
      default:
        Color windowBG = javax.swing.UIManager.getColor( "control" );
        if ( windowBG.equals( Color.darkGray ) ) {
          fgColor = Color.lightGray;
        } else {
          fgColor = Color.darkGray; 
        }
        bgColor = windowBG;
        _borderColor = Color.gray;
        break;
      case 3:
        bgColor = ( Color ) _editor.getProperty( "gutter-custom-bgcolor" );
        fgColor = ( Color ) _editor.getProperty( "gutter-custom-fgcolor" );
        _borderColor = fgColor;
        break;
      case 2:
        StyleRegistry registry = _editor.getStyleRegistry();
        BaseStyle baseStyle = registry.lookupStyle("base-plain-style");
        bgColor = baseStyle.getBackgroundColor();
        fgColor = baseStyle.getForegroundColor();
        _borderColor = fgColor;
        break;
    }

    // A non-null default border color overrides the border chosen above for every source. A null
    // background or foreground leaves the component's current color.
    Color defaultBorder = ( Color ) _editor.getProperty("gutter-default-bordercolor");
    if (defaultBorder != null) {
      _borderColor = defaultBorder;
    }
    
    if ( bgColor != null ) {
      setBackground( bgColor );
    }
    if  ( fgColor != null ) {
      setForeground( fgColor );
    }
  }

  protected void updateMetrics () {
    Font currentFont = _editor.getFont();

    // The font is compared by reference, so a new but equal Font object still triggers
    // re-measuring. Every digit cell is sized from the width of '0'.
    if (_font == null || currentFont != _font) {
      _font = currentFont;

      FontMetrics metrics = getFontMetrics(currentFont);

      _fontHeight = metrics.getHeight();
      _fontAscent = metrics.getAscent();
      _fontWidth = metrics.charWidth('0');

      linesChanged();
    }
  }

  public void revalidate() {
    // Marks the cached size stale before Swing schedules layout, so the next getPreferredSize
    // recomputes.
    _gutterResizeNeeded = true;
    super.revalidate();
  }

  /**
   * Returns the preferred size of this component.  This is how much
   * space the line gutter needs to display its line numbers and marks.
   * <p>
   *
   * Note that this method may allocate a new Dimension under some
   * circumstances.
   *
   * @return A Dimension specifying the preferred size.
   */
  public Dimension getPreferredSize () {
    if (!_gutterResizeNeeded) {
      // The shared _gutterSize field is returned, not a copy, so callers must not modify it.
      return _gutterSize;
    }
    
    if ( _editor == null ) {
      return new Dimension(0, 0); // doesn't matter
    }
    
    // The width is the larger of the two areas, not their sum, because a row with an icon hides
    // its number. Example: 8-pixel digits give 1+24+3 = 28, and one 16-pixel column gives 1+16+3 =
    // 20, so the gutter is 28 wide.
    int lineWidth = recalculateLineWidths();
    int columnWidth = recalculateColumnWidths();
    // The height follows the editor's current height, while the row count below comes from its
    // preferred height.
    int editorHeight = _editor.getHeight ();

    // _rowCount changes only here, so row clamping uses the value from the last layout.
    _rowCount = getRowCount();
    
    _gutterSize.width = Math.max(lineWidth, columnWidth);
    _gutterSize.height = editorHeight;
    
    _gutterResizeNeeded = false;

    return _gutterSize;
  }

  protected void repaintLine(int line, int extraPixels) {
    // Lines outside 1.._lineCount are ignored. The hovered mark is first re-read from the pointer,
    // and the strip is widened by extraPixels above and below; updateMouseInMark passes 5.
    if (line > 0 && line <= _lineCount) {
      updateMouseInMark(null);// ignore mouse position
      
      int row = getRowFromLine(line);
      // Rows are 1-based. Example: row 3 with 15-pixel rows and top padding 2 starts at y 2*15+2 =
      // 32.
      int offsetY = (row - 1) * _fontHeight + getTopPadding();
      // now repaint; it's simpler to repaint the entire length of the
      // line, even though only a small segment will change.
      repaint(0, offsetY - extraPixels, getWidth(), _fontHeight + extraPixels * 2);
    }
  }
  
  protected void repaintLine(int line) {
    repaintLine(line, 0);
  }

  /**
   * Paints the line numbers that are in the clipping region.
   *
   * @param graphics The rendering system
   */
  public void paint (Graphics graphics) {
    int topPadding = getTopPadding();

    Rectangle clipRect = graphics.getClipBounds();

    _gutterBounds.x = 0;
    _gutterBounds.y = 0;
    _gutterBounds.width = getWidth();
    _gutterBounds.height = getHeight();
    // Limiting the clip to the component keeps the fill and the row range inside it.
    clipRect = clipRect.intersection( _gutterBounds );

    graphics.setFont(_font);
    graphics.setColor( getBackground() );
    if ( isOpaque() ) {
      graphics.fillRect(clipRect.x, clipRect.y, clipRect.width, clipRect.height);
    }

    Color fgColor = getForeground();
    if (_borderColor != null) {
      graphics.setColor(_borderColor);
    } else {
      graphics.setColor(fgColor);
    }
    // At location 4 the border runs down x 0, otherwise down the last pixel column; the border
    // color falls back to the foreground.
    if (_location == 4) {
      graphics.drawLine(_gutterBounds.x, clipRect.y, _gutterBounds.x,
                        clipRect.y + clipRect.height - 1);
    } else {
      graphics.drawLine(_gutterBounds.width - 1, clipRect.y, _gutterBounds.width - 1,
                        clipRect.y + clipRect.height - 1);
    }
    graphics.setColor(fgColor);
    
    // Only rows touching the clip are visited; closest-row lookup clamps at most to _rowCount.
    int startRow = getClosestRowFromCoordinate(clipRect.y);
    int endRow   = getClosestRowFromCoordinate(clipRect.y + clipRect.height);
    // The digit field follows the current line count with a 3-digit floor, e.g. 4 cells for 1234
    // lines; paint uses the current count rather than _minimumDigits.
    int gutterDigits = Math.max(numDigits(_lineCount), MINIMUM_DIGITS);
   
    int gutterWidth = _gutterSize.width - LEFT_PADDING - RIGHT_PADDING;
    int gutterDigitsWidth = gutterDigits * _fontWidth;
      
    int digitsStart;
      
    if (_location == 4) {
      digitsStart = LEFT_PADDING;
    } else {
      // Pushes the digit field against the right padding of the preferred width. Example: width 28
      // and 3 digits of 8 pixels: 28-1-3 = 24 usable, so digits start at 24-24+1 = 1.
      digitsStart = gutterWidth - gutterDigitsWidth + LEFT_PADDING;
    }
    
    List<Column.Mark> marksToPaintList = allocateScratchList();
    
    char[] numberChars = new char[gutterDigits];
    int lastLine = 1;
    setNumber(numberChars, lastLine);

    
    if (_editor == null) {
      return;
    }
    
    // Text antialiasing is switched on for this paint only when the editor property asks for it
    // and the graphics is a Graphics2D, and the previous hint is put back afterwards if one was
    // set.
    boolean useAAText = _editor.getBooleanProperty("editor-antialiasing");
    Graphics2D graphics2d = (useAAText && graphics instanceof Graphics2D)? (Graphics2D)graphics : null;
    Object oldAATextValue = null;
    
    if (graphics2d != null) {
      oldAATextValue = graphics2d.getRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING);
      graphics2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, 
                                  RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
    }
    
    try {
      for (int i = startRow; i <= endRow; i++) {
        int line = getLineFromRow(i);

        // paint any marks that are on the line
        getVisibleMarks(marksToPaintList, line);
  
        int rowStart = (i - 1) * _fontHeight + topPadding;
        boolean iconPainted = false;
        // Marks go right to left from the right padding: the last in sort order sits at the edge,
        // and each earlier one ICON_SPACING further left. Example: width 40 and marks 16 then 12
        // wide: the 12 takes 25..37 and the 16 takes 7..23.
        int lastColumnStart = getWidth() - RIGHT_PADDING;
        
        for (int m = marksToPaintList.size() - 1; m >= 0; m--) {
          GutterMark mark = (GutterMark)marksToPaintList.get(m);
          Icon icon = mark.getIcon();
          int columnWidth = markWidth(mark);
          int columnStart = lastColumnStart - columnWidth;
          int iconWidth = icon.getIconWidth();
          int iconHeight = icon.getIconHeight();
          // Icons are centered within their capped width and within the row; an icon wider than 24
          // pixels overhangs both sides by half the excess.
          int iconX = columnStart + ((columnWidth - iconWidth) >> 1);
          int iconY = rowStart + ((_fontHeight - iconHeight) >> 1);
  
          icon.paintIcon(this, graphics, iconX, iconY);
          
          iconPainted = true;
          
          if (mark == _mouseInMark) {
            paintRollover(graphics, mark, columnStart, columnWidth, rowStart);
          }
          
          lastColumnStart = columnStart - ICON_SPACING;
        }
  
        // A row that drew any icon, or any row while numbers are hidden, gets no number.
        if (iconPainted || !_showLineNumbers) {
          continue;
        }
        
        if (line == lastLine + 1) {
          incrementNumber( numberChars );
        } else {
          setNumber( numberChars, line );
        }
        
        int digits = numDigits( numberChars );
        int numSpaces = numberChars.length - digits;

        int lineY = rowStart + _fontAscent;
        int lineX = digitsStart;

        if ( _location == 2 ) {
          // Location 2 skips the blank cells so numbers right-align; other locations left-align
          // them in the field.
          lineX += numSpaces * _fontWidth;
        }
          
        // Draws only the digit characters, starting after the leading blanks.
        graphics.drawChars( numberChars, numSpaces, digits, lineX, lineY );
      }
    } catch (ExpiredTextBufferException expired) {
      // when we get repaint() on an expired buffer, be happy to just
      // not paint
    }
    
    if (graphics2d != null && oldAATextValue != null) {
      graphics2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, oldAATextValue);
    }
    
    freeScratchList(marksToPaintList);
  }

  //
  // gutter support
  //
  public Rectangle getRolloverRectFor(GutterMark markToFind) {
    // Repeats paint's right-to-left placement on the mark's line. The result is a new rectangle in
    // rollover geometry, or null when the mark is hidden, has no icon, or sits in an overlaid
    // column.
    int line = markToFind.getLine();
    int row = getRowFromLine(line);
    int startY = (row - 1) * _fontHeight + getTopPadding();
    List<Column.Mark> marksOnLineList = allocateScratchList();
    
    try {
      getVisibleMarks(marksOnLineList, line);
      
      Collections.sort(marksOnLineList, MARK_COMPARATOR);
      
      int lastColumnStart = getWidth() - RIGHT_PADDING;
      int numMarks = marksOnLineList.size();
      
      for (int i = numMarks - 1; i >= 0; i--) {
        GutterMark mark = (GutterMark)marksOnLineList.get(i);
        int columnWidth = markWidth(mark);
        int columnStart = lastColumnStart - columnWidth;
        
        if (mark == markToFind) {
          return calculateRolloverBounds(new Rectangle(), columnStart, columnWidth, startY);
        }
        
        lastColumnStart = columnStart - ICON_SPACING;
      }
    } finally {
      freeScratchList(marksOnLineList);
    }
    
    return null;
  }
  
  private List getVisibleMarks(List<Column.Mark> visibleMarksOnLine, int line) {
    // Gathers the line's marks from every column, sorts them, and filters them into the caller's
    // list, which is also the return value.
    temporaryMarksOnLine.clear();
    getMarksOnLine(temporaryMarksOnLine, line);
    Collections.sort(temporaryMarksOnLine, MARK_COMPARATOR);
    
    List<Column.Mark> marks = temporaryMarksOnLine;
    int first = 0;
    int last = temporaryMarksOnLine.size();

    return filterVisibleMarks(marks, first, last, visibleMarksOnLine);
  }
  
  private List filterVisibleMarks(List<Column.Mark> marks, int first, int last,
                                  List<Column.Mark> visibleMarksOnLine) {
    // Works on marks[first, last) and clears the output first. Pass one collects the names of
    // columns overlaid by any mark in a column with constraint 2, visible or not. Pass two keeps
    // visible marks with icons outside those columns. Example: a mark in B that overlays A hides
    // A's marks on that line only.
    List<String> overlaidColumns = temporaryOverlaidColumns;
    overlaidColumns.clear();
    visibleMarksOnLine.clear();
    
    // find any columns that are excluded because they are overlaid by
    // other columns
    for (int i = first; i < last; i++) {
      Column column = (Column)marks.get(i).getGutterColumn();
      int constraint = column.getLayoutConstraint();
      String name = column.getLayoutColumn();
      
      if (constraint == 2 && name != null) {
        overlaidColumns.add(name);
      }
    }
    
    for (int i = first; i < last; i++) {
      Column.Mark mark = (Column.Mark)marks.get(i);
      
      if (mark.isVisible() && mark.getIcon() != null) {
        GutterColumn column = mark.getGutterColumn();
        
        if (overlaidColumns.indexOf(column.getColumnName()) < 0) {
          visibleMarksOnLine.add(mark);
        }
      }
    }

    return visibleMarksOnLine;
  }
  
  protected Rectangle calculateRolloverBounds(Rectangle bounds, int columnX, int columnWidth, int rowY) {
    // The box starts 2 pixels left of the column and spans the column plus spacing and one pixel.
    // Its height is one less than a row, since drawRect covers width+1 by height+1 pixels.
    bounds.x = columnX - 2;
    bounds.y = rowY;
    bounds.width = columnWidth + ICON_SPACING + 1;
    bounds.height = _fontHeight - 1;
    
    return bounds;
  }
  
  protected int markWidth(GutterMark mark) {
    // Hidden or icon-less marks take no space; others use their icon width capped at
    // MAX_ICON_WIDTH.
    if (!mark.isVisible()) {
      return 0;
    }
    
    Icon icon = mark.getIcon();
    
    if (icon == null) {
      return 0;
    }
    
    return Math.min(icon.getIconWidth(), MAX_ICON_WIDTH);
  }
  
  protected int reservedColumnWidth(GutterColumn column) {
    // Other GutterColumn types, and zero or negative reserved widths, reserve nothing; positive
    // widths are capped at 24.
    if (column instanceof Column) {
      int width = ((Column)column).getReservedWidth();
      
      if (width > 0) {
        return Math.min(width, MAX_ICON_WIDTH);
      }
    }
    
    return 0;
  }
  
  protected Rectangle paintRollover(Graphics graphics, GutterMark mark, int columnX, int columnWidth, int rowY) {
    // Only marks whose column accepts clicks get a box, in the border color, with the graphics
    // color restored. The returned rectangle is the shared _rolloverBounds field.
    Column column = (Column)mark.getGutterColumn();
    
    if (column.getMarkSupportsClicks(mark)) {
      calculateRolloverBounds ( _rolloverBounds, columnX, columnWidth, rowY );
      Color oldColor = graphics.getColor ();
      graphics.setColor ( _borderColor );
      graphics.drawRect ( _rolloverBounds.x, _rolloverBounds.y, _rolloverBounds.width, _rolloverBounds.height );
      graphics.setColor ( oldColor );
      
      return _rolloverBounds;
    }
    
    return null;
  }

  /**
   * Sets numberChars to the characters that draw the specified
   * number, right justified with the remainder of the chars set to
   * ' '.
   *
   * @param numberChars The destination buffer.
   * @param number      The number to be formatted in numberChars.
   */
  protected static void setNumber(char[] numberChars, int number) {
    int numberWidth = numberChars.length;

    // fill with blanks
    for (int i = 0; i < numberWidth; i++) {
      numberChars[i] = ' ';
    }

    // fill the right most digits with the line number digits
    String numberStr = Integer.toString(number);
    char[] numberStrChars = numberStr.toCharArray();
    int numberStrLen = numberStrChars.length;
    
    // A number with more digits than the buffer gives a negative start, e.g. 1000 in 3 cells gives
    // -1; arraycopy then throws, and the handler prints the sizes to standard error and rethrows.
    int startOffset = numberWidth - numberStrLen;
    try {
      System.arraycopy(numberStrChars, 0, numberChars, startOffset, numberStrLen);
    } catch (ArrayIndexOutOfBoundsException oor) {
      System.err.println ( "Dignostics for bug 6961763:" );
      System.err.println ( "numberStrChars: " + numberStrChars +
                           " numberChars:" + numberChars +
                           " startOffset:" + startOffset +
                           " numberStrLen:" + numberStrLen );
      throw oor;
    }
  }

  /**
   * Increments the specified number.  Numbers are specified
   * right-justified by digits with blanks.  If number contains all
   * nines, the number is set to all zeros.  For example, the
   * number 2 is represented by {' ', '2'}.
   *
   * @param number The number to be incremented.
   */
  protected static void incrementNumber(char[] number) {
    int numberWidth = number.length;
    // Works from the rightmost cell, and a blank reads as 0. Example: {' ','9','9'}: both 9s
    // become 0 with a carry, and the blank becomes 1, giving {'1','0','0'}.
    int carry = 1;

    for (int i = numberWidth - 1; i >= 0; i--) {
      char c = number[i];
      int digit = (c == ' ')? 0 : (c - '0');

      digit += carry;
      carry = 0;

      if (digit > 9) {
        carry = 1;
        digit -= 10;
      }

      number[i] = (char)(digit + '0');

      if (carry == 0) {
        break;
      }
    }
  }

  /**
   * Returns the number of digits of number assuming the number is
   * right justified with blanks.  If number = {' ', '2'}, 1 is
   * returned.
   *
   * @param number The number from which the number of digits will be
   *               computed.
   */
  protected static int numDigits(char[] number) {
    int numberWidth = number.length;
    // Counts down past leading blanks only, so an all-blank buffer yields 0.
    int numDigits = numberWidth;

    for (int i = 0; i < numberWidth; i++) {
      if (number[i] != ' ') {
        break;
      } else {
        numDigits--;
      }
    }

    return numDigits;
  }

  protected int recalculateLineWidths() {
    if (_showLineNumbers) {      
      // Example: 12,000 lines with 8-pixel digits raise _minimumDigits to 5 and give 1+40+3 = 44
      // pixels. With numbers hidden, one digit cell of width is kept.
      _minimumDigits = Math.max(_minimumDigits, numDigits(_lineCount));
      int width = LEFT_PADDING + _fontWidth * _minimumDigits + RIGHT_PADDING;
      
      return width;
    } else {
      return LEFT_PADDING + _fontWidth + RIGHT_PADDING;
    }
  }
  
  protected int getRowCount () {
    // Rows the editor's preferred height holds inside its insets, less its trailing blank rows.
    // Example: height 610, insets 5 and 5, 15-pixel rows: 600/15 = 40, minus 2 trailing gives 38.
    Insets insets = _editor.getInsets ();
    int insetHeight = insets.top + insets.bottom;
    int editorHeight = _editor.getPreferredSize ().height;
    int numberRows = ( editorHeight - insetHeight ) / _fontHeight;
    int blankLines = _editor.getIntegerProperty ("trailing-blank-rows");
    
    return numberRows - blankLines;
  }
  
  protected int getLineFromRow(int row) {
    // Converts between this class's 1-based rows and lines and the editor's 0-based ones.
    return _editor.getLineFromRow(row - 1) + 1;
  }
  
  protected int getRowFromLine(int line) {
    return _editor.getRowForLine(line - 1) + 1;
  }
  
  protected int getRowFromCoordinate(int y) {
    // Strict lookup: -1 above the top padding or past _rowCount. Example: padding 2 and 15-pixel
    // rows map y 32 to (32-2)/15+1 = 3.
    int topPadding = getTopPadding();
    int adjustedY = y - topPadding;
    
    if (adjustedY < 0) {
      return -1;
    }
    
    int row = (adjustedY / _fontHeight) + 1;
    
    if (row <= _rowCount) {
      return row;
    }
    
    return -1;
  }
  
  protected int getClosestRowFromCoordinate(int y) {
    // Clamping form for painting and drags: negative offsets map to row 1, and rows past _rowCount
    // to _rowCount.
    int topPadding = getTopPadding();
    int adjustedY = y - topPadding;
    
    adjustedY = Math.max(0, adjustedY);
    
    int row = (adjustedY / _fontHeight) + 1;
    
    row = Math.min(row, _rowCount);
    
    return row;
  }
  
  protected int getTopPadding() {
    // Aligns gutter rows with editor rows by the difference of their top insets; before install it
    // returns the gutter's own top inset.
    Insets myInsets = getInsets();
    
    if ( _editor == null ) return myInsets.top;
    
    Insets editorInsets = _editor.getInsets();
    
    return editorInsets.top - myInsets.top;
  }
  
  protected int getLeftPadding() {
    Insets myInsets = getInsets();
    
    return LEFT_PADDING - myInsets.left;
  }

  /**
   * Returns the number of digits in number.  It is assumed that
   * number > 0.
   *
   * @param number The number whose digits will be measured.
   */
  public static int numDigits(int number) {
    // Example: 12345 is past the shortcuts and loops five times. Zero and negative values fall
    // under the first test and return 1.
    if (number < 10) {
      return 1;
    } else if (number < 100) {
      return 2;
    } else if (number < 1000) {
      return 3;
    }

    int digits = 0;

    do {
      digits++;
    } while ((number /= 10) != 0);

    return digits;
  }

  //
  // ComponentListener implementation.
  //
  public void componentResized (ComponentEvent event) {
    // Registered on the editor, not the gutter: an editor resize changes the height and possibly
    // the row count.
    linesChanged();
  }

  public void componentMoved (ComponentEvent event) { }
  public void componentShown (ComponentEvent event) { }
  public void componentHidden (ComponentEvent event) { }
  
  //
  // DocumentListener implementation.
  //
  public void insertUpdate(final DocumentEvent event) {
    // During a reload the event is skipped, because attributeUpdate re-maps every mark when the
    // reload ends.
    if (_inReload) {
      return;
    }

    Runnable runnable = new Runnable() {
      public void run() {
        // Columns run before _lineCount is refreshed, because they compute the line difference
        // from the old count.
        int numColumns = _columnsList.size();
        for (int i = numColumns - 1; i >= 0; i--) {
          Column column = _columnsList.get(i);
          column.insertUpdate(event);
        }

        LineMap lineMap = _document.getLineMap();
        _lineCount = lineMap.getLineCount();

        linesChanged();
      }
    };
    // Document events may arrive on any thread; the work runs at once on the event thread and is
    // queued there otherwise.
    if ( SwingUtilities.isEventDispatchThread() ) {
      runnable.run();
    } else {
      SwingUtilities.invokeLater(runnable);
    }
  }
  
  public void removeUpdate(final DocumentEvent event) {
    if (_inReload) {
      return;
    }

    // Mirrors insertUpdate: the columns shift or drop marks using the old _lineCount, then the
    // count is refreshed.
    Runnable runnable = new Runnable() {
      public void run() {
        int numColumns = _columnsList.size();
        for (int i = numColumns - 1; i >= 0; i--) {
          Column column = _columnsList.get(i);
          column.removeUpdate(event);
        }

        LineMap lineMap = _document.getLineMap();
        _lineCount = lineMap.getLineCount();

        linesChanged();
      }
    };
    if ( SwingUtilities.isEventDispatchThread() ) {
      runnable.run();
    } else {
      SwingUtilities.invokeLater(runnable);
    }
  }
  
  public void changedUpdate(DocumentEvent event) {}

  //
  // TextBufferListener implementation.
  //
  public void insertUpdate(TextBuffer buffer, int offset, int count, char[] insertedData) {}
  public void removeUpdate(TextBuffer buffer, int offset, int count, char[] removedData) {}

  public void attributeUpdate (TextBuffer buffer, final int attribute) {
    // Attribute 3 opens the reload window. Attribute 4 closes it and, on the event thread,
    // refreshes _lineCount first, so each column keeps only marks whose line is within the new
    // count. Other attributes are ignored.
    switch (attribute) {
    case 3:
      _inReload = true;
      break;
    case 4:
      _inReload = false;
      Runnable runnable = new Runnable() {
        public void run() {
          LineMap lineMap = _document.getLineMap();
          _lineCount = lineMap.getLineCount();
          
          int numColumns = _columnsList.size();
          for (int i = numColumns - 1; i >= 0; i--) {
            Column column = _columnsList.get(i);
            
            column.attributeUpdate ( attribute );
          }
          linesChanged ();
        }
      };
      if ( SwingUtilities.isEventDispatchThread() ) {
        runnable.run ();
      } else {
        SwingUtilities.invokeLater ( runnable );
      }
      break;
    }
  }

  //
  // MouseMotionListener implementation.
  //
  public void mouseDragged (MouseEvent event) {
    // _pressedY is -1 when dragging was disabled at the press or the click was already handled on
    // release.
    if (_pressedY == -1) {
      // no press in the gutter
      return;
    }

    int dragY = event.getY();

    // Drags below DRAG_SENSITIVITY do nothing. Once crossed, every drag event updates the
    // selection, and mouseReleased no longer treats the press as a click.
    if (!_selectStarted) {
      // delta compute
      int diff = Math.abs(dragY - _pressedY);

      if (diff < DRAG_SENSITIVITY) {
        return;
      } else {
        _selectStarted = true;
      }
    }

    // Rows become 0-based. The selection runs from the start of the upper row to the start of the
    // row below the lower one. Example: 15-pixel rows, inset 2, rows 2..4 give y 32 and 77.
    int pressedRow = getClosestRowFromCoordinate(_pressedY) - 1; // row is 1 based
    int dragRow    = getClosestRowFromCoordinate(dragY) - 1;
    
    boolean forward = pressedRow <= dragRow;
    
    int startRow = Math.min(pressedRow, dragRow);
    int endRow = Math.max(pressedRow, dragRow);
    Insets insets = _editor.getInsets ();
    int yStart = startRow * _fontHeight + insets.top;
    int yEnd = (endRow + 1) * _fontHeight + insets.top;
    
    int startOffset = _editor.viewToModel ( new Point( 0, yStart) );
    int endOffset   = _editor.viewToModel ( new Point( 0, yEnd) );
    
    // The anchor stays at the press side, so dragging upward extends the selection upward.
    if (forward) {
      _editor.setCaretPosition ( startOffset );
      _editor.moveCaretPosition ( endOffset );
    } else {
      _editor.setCaretPosition ( endOffset );
      _editor.moveCaretPosition ( startOffset );
    }
  }

  public void mouseMoved (MouseEvent event) {
    updateMouseInMark(event);
  }

  protected boolean allowDragging () {
    boolean allowDragging = _editor.getBooleanProperty ( "gutter-enable-selection" );
    
    return allowDragging;    
  }

  //
  // MouseListener implementation.
  //

  public void mouseClicked (MouseEvent event) {
  }

  public void mousePressed (MouseEvent event) {
    // Focus moves to the editor first. With dragging on, the click waits for mouseReleased so that
    // a drag can become a selection; otherwise it is handled now.
    if (!_editor.hasFocus()) {
      _editor.requestFocus();
    }
    
    _pressedY = -1;

    if ( allowDragging () ) {
      _selectStarted = false;
      // Clamped at 0 so a press can never equal the -1 marker.
      _pressedY = Math.max(event.getY(), 0);
    } else {
      processMousePressed(event);
    }
  }

  public void mouseReleased (MouseEvent event) {
    // Fires the deferred click only if no selection started; after a drag _pressedY keeps its
    // value until the next press.
    if (_pressedY != -1 && !_selectStarted) {
      processMousePressed(event);
      
      _pressedY = -1;
    }
  }

  public void mouseEntered (MouseEvent event) {
    updateMouseInMark(event);
  }

  public void mouseExited (MouseEvent event) {
    updateMouseInMark(event);
  }
  
  protected void updateMouseInMark(MouseEvent event) {
    int x, y, id;
    
    // With an event, its position and type are used. With null, the current pointer position is
    // polled and treated as a move, and nothing happens if the pointer is outside.
    if (event != null) {
      x = event.getX();
      y = event.getY();
      id = event.getID();
    } else {
      try {
        Point mousePosition = getMousePosition(true);
        
        if (mousePosition == null) {
          return;
        } else {
          id = MouseEvent.MOUSE_MOVED;
          x = mousePosition.x;
          y = mousePosition.y;
        }
      } catch (NullPointerException npe) {
        // getMousePosition can fail with a NullPointerException from
        // within the JRE; treat it as no known mouse position
        return;
      }
    }
    
    GutterMark oldMouseInMark = _mouseInMark;
    
    // Enter and exit set whether the pointer is in the gutter; a mark is looked up only while it
    // is inside.
    switch (id) {
      case MouseEvent.MOUSE_ENTERED:
        _mouseInGutter = true;
        _mouseInMark = null;
        break;
      case MouseEvent.MOUSE_EXITED:
        _mouseInGutter = false;
        _mouseInMark = null;
        break;
    }
    
    GutterMark newMouseInMark = null;
    
    if (_mouseInGutter) {
      newMouseInMark = getMarkAtLocation(y, x);
    }

    _mouseInMark = newMouseInMark;
    
    // On a change, the rows of both the old and the new mark are repainted, 5 pixels wider, to
    // erase and draw the rollover box.
    if (oldMouseInMark != newMouseInMark) {
      if (oldMouseInMark != null) {
        repaintLine(oldMouseInMark.getLine(), 5);
      }
      
      if (newMouseInMark != null) {
        repaintLine(newMouseInMark.getLine(), 5);
      }
    }
  }

  public BasicEditorPane getEditor() {
    return _editor;
  }
  
  public GutterMark getMarkAtLocation(int mouseY, int mouseX) {
    // Arguments come y first. The hit test uses paint's right-to-left layout and includes both
    // ends of each mark's span; the ICON_SPACING gaps between marks hit nothing.
    GutterMark newMouseInMark = null;
    int mouseLine = getLineFromRow(getRowFromCoordinate(mouseY));
    
    if (mouseLine > 0) {
      List<Column.Mark> marksOnLineList = allocateScratchList();
      
      getVisibleMarks(marksOnLineList, mouseLine);
      
      int columnEnd = getWidth() - RIGHT_PADDING;
      int numMarks = marksOnLineList.size();
      
      for (int i = numMarks - 1; i >= 0; i--) {
        GutterMark mark = (GutterMark)marksOnLineList.get(i);
        int columnWidth = markWidth(mark);
        int columnStart = columnEnd - columnWidth;
        
        if (columnStart <= mouseX && mouseX <= columnEnd) {
          newMouseInMark = mark;
          break;
        }
        
        columnEnd = columnStart - ICON_SPACING;
      }
      
      freeScratchList(marksOnLineList);
    }
    
    return newMouseInMark;
  }
  
  protected void processMousePressed(MouseEvent event) {
    // Refreshes the hovered mark from this event, then ignores clicks in the right padding or on
    // the left padding.
    updateMouseInMark(event);
    
    int x = event.getX();
    
    if (x > getWidth() - RIGHT_PADDING) {
      return; // past the marks
    } else if (x <= LEFT_PADDING) {
      return; // before the marks
    }
    
    int line = getLineFromRow(getRowFromCoordinate(event.getY()));
    
    processMousePressed(event, line, _mouseInMark);
    updateMouseInMark(event);
  }
  
  protected void processMousePressed(MouseEvent event, int line, GutterMark mark) {
    // A click that hits no mark reaches every gutter listener as lineClicked, each guarded so a
    // runtime exception in one does not stop the rest.
    if (mark == null) {
      for (GutterClickListener listener : _clickListeners) {
        try {
          listener.lineClicked(this, line, event);
        } catch (RuntimeException e) { /* do nothing for now */ }
      }
      
      return;
    }

    Column column = (Column)mark.getGutterColumn();

    // A mark click is delivered only when its column reports that the mark accepts clicks.
    if (column.getMarkSupportsClicks(mark)) {
      column.fireMarkClicked(event, mark, line);
    }
  }
  
  //
  // Gutter Implementation
  //
  
  public GutterColumn createGutterColumn(String columnName, GutterColumnListener listener) {
    assert SwingUtilities.isEventDispatchThread();
    
    // Names are unique: a duplicate name gets null, and the existing column is left alone. New
    // columns go to the end of the list and force the groups to rebuild.
    GutterColumn existingColumn = lookupGutterColumn(columnName);

    if (existingColumn != null) {
      return null;
    }
    
    LOG.trace("creating column {0} in {1}", columnName, this);
    
    Column column = createGutterColumnImpl(columnName, listener);
    
    _columnsList.add(column);
    
    columnsChanged();
    
    return column;
  }
  
  protected Column createGutterColumnImpl(String columnName, GutterColumnListener listener) {
    // Factory hook, so a subclass can supply its own Column subclass.
    return new Column(columnName, listener);
  }
  
  public GutterColumn lookupGutterColumn(String columnName) {
    // Exact-name linear search. A null name finds nothing, so columns without a layout column form
    // their own group in recalculateColumnWidths.
    if (columnName == null) {
      return null;
    }
    
    int numColumns = _columnsList.size();
    
    for (int i = numColumns - 1; i >= 0; i--) {
      Column column = _columnsList.get(i);
      
      if (column.getColumnName().equals(columnName)) {
        return column;
      }
    }
    
    return null;
  }
  
  public void removeGutterColumn(GutterColumn column) {
    assert SwingUtilities.isEventDispatchThread();
    
    // Columns of other gutters are ignored. Marks are removed through the column first, so
    // highlights and overview-margin entries go before it leaves the list.
    if (!_columnsList.contains(column)) {
      return;
    }
    
    LOG.trace("removing column {0} from {1}", column, this);
    
    column.removeAllGutterMarks();
    
    _columnsList.remove(column);
    
    columnsChanged();
  }
  
  public void removeAllGutterColumns() {
    // Uses the silent path: no listener callbacks and no per-column width checks, just one
    // columnsChanged at the end. An expired buffer ends the cleanup quietly.
    try {
      assert SwingUtilities.isEventDispatchThread();

      LOG.trace("removing all columns in {0}", this);

      int numColumns = _columnsList.size();

      for (int i = numColumns - 1; i >= 0; i--) {
        Column column = _columnsList.get(i);

        column.removeAllGutterMarksImpl();
      }

      _columnsList.clear();

      columnsChanged();
    } catch (ExpiredTextBufferException e) { 
      // the buffer has already expired; nothing left to clean up
    }
  }

  protected void updateAllMarkHighlights () {
    // Holds the document read lock across all columns, and each column's update takes the read
    // lock again inside it.
    _document.readLock();
    try {
      int numColumns = _columnsList.size();
      for (int i = numColumns - 1; i >= 0; i--) {
        Column column = _columnsList.get(i);
        column.updateAllMarkHighlights();
      }
    } finally {
      _document.readUnlock();
    }
  }

  protected int recalculateColumnWidths() {
    // Reuses the cached width when valid. Otherwise it rebuilds the column groups if needed, finds
    // the widest row of marks, and caches LEFT_PADDING plus that width plus RIGHT_PADDING.
    if (_preferredWidth >= 0) {
      return _preferredWidth;
    }

    LOG.trace("recalculating preferred width");
    
    int columnCount = _columnsList.size();
    
    if (_reservedColumnWidth < 0) {
      // Groups are rebuilt from scratch, so every old link is cleared first.
      for (int i = 0; i < columnCount; i++) {
        Column column = _columnsList.get(i);
        column.group = null;
        column.groupIndex = -1;
      }
      
      // the list of column groups
      List<List<Column>> groups = new ArrayList<List<Column>>(columnCount);
      
      // Each column joins its layout column's group, and two existing groups are merged, so A->B
      // with C->B ends as one group. A column naming no column, or an unknown one, forms a group
      // of its own.
      for (int i = 0; i < columnCount; i++) {
        Column column = _columnsList.get(i);
        Column mergedColumn = (Column)lookupGutterColumn(column.getLayoutColumn());
        
        if (mergedColumn == null) {
          if (column.group == null) {
            List<Column> group = new ArrayList<Column>();
            
            group.add(column);
            column.group = group;
            groups.add(group);
          }
        } else {
          if (column.group == null && mergedColumn.group == null) {
            // neither is in a group
            List<Column> group = new ArrayList<Column>();
            
            group.add(column);
            group.add(mergedColumn);
            mergedColumn.group = group;
            column.group = group;
            groups.add(group);
          } else if (column.group == null /* && mergedColumn.group != null */) {
            // merged column is in a group, column isn't
            List<Column> group = mergedColumn.group;
            
            group.add(column);
            column.group = group;
          } else if (mergedColumn.group == null /* && column.group != null */) {
            // column is in a group, merged column isn't
            List<Column> group = column.group;
            
            group.add(mergedColumn);
            mergedColumn.group = group;
          } else if (column.group != mergedColumn.group) {
            // both columns are already in groups:
            // merge column's group into mergedColumn's group
            List<Column> group = mergedColumn.group;
            List<Column> absorbedGroup = column.group;
            
            for (int j = 0; j < absorbedGroup.size(); j++) {
              Column c = (Column)absorbedGroup.get(j);

              group.add(c);
              c.group = group;
            }

            // The absorbed group's members now point at the surviving group, so the absorbed list
            // is dropped from the group list.
            groups.remove(absorbedGroup);
          }
        }

        // an assert to ensure we didn't make the silly mistake of
        // adding a column to a group twice
        assert column.group == null || column.group.size() == new HashSet<Column>(column.group).size();
        assert mergedColumn == null || mergedColumn.group == null || mergedColumn.group.size() == new HashSet<Column>(mergedColumn.group).size();
      }
      
      // Each group reserves its widest member's width, and _reservedColumnWidth sums the non-zero
      // ones with spacing, e.g. 16, 0 and 12 give 16+2+12 = 30.
      int groupCount = groups.size();
      
      _columnGroupWidths = new int[groupCount];
      _columnGroupIsTiled = new boolean[groupCount];
      _reservedColumnWidth = 0;
      
      for (int i = 0; i < groupCount; i++) {
        List<Column> group = groups.get(i);
        int width = 0;
        boolean isTiled = false;
        
        for (int j = 0; j < group.size(); j++) {
          Column c = group.get(j);

          c.groupIndex = i;
          width = Math.max(width, reservedColumnWidth(c));
          // One member with layout constraint 1 makes the whole group tiled.
          isTiled |= (c.getLayoutConstraint() == 1);
        }
        
        _columnGroupWidths[i] = width;
        _columnGroupIsTiled[i] = isTiled;
        
        if (width > 0) {
          if (_reservedColumnWidth > 0) {
            _reservedColumnWidth += ICON_SPACING;
          }
          
          _reservedColumnWidth += width;
        }
      }

      LOG.trace("recalculating column groups {0}, {1}, {2}", groups, _columnGroupWidths, _columnGroupIsTiled);
    }

    // The reserved widths are a floor, so even a file with no marks gets that much room.
    int maxMultiColumnWidth = _reservedColumnWidth; 
    List<Column.Mark> marksList = allocateScratchList();
    
    for (int i = 0; i < columnCount; i++) {
      Column column = _columnsList.get(i);
      
      column.getAllMarks(marksList);
    }
    
    int marksSize = marksList.size();
    
    if (marksSize > 0) {
      Collections.sort(marksList, MARK_COMPARATOR);
      
      int first = 0;
      int lastLine = ((GutterMark)marksList.get(0)).getLine();
      List<Column.Mark> visibleMarks = new ArrayList<Column.Mark>();
      int[] reservedWidths = new int[_columnGroupWidths.length];
      
      // Sorted marks are handled in runs per line, going one past the end with a sentinel line of
      // Integer.MAX_VALUE so the last run is measured too.
      for (int i = 1 /* 0 caught above */; i <= marksSize; i++) {
        int line = (i < marksSize)? ((GutterMark)marksList.get(i)).getLine() : Integer.MAX_VALUE;
        
        if (line != lastLine) {
          filterVisibleMarks(marksList, first, i, visibleMarks);
          
          int multiColumnWidth = 0;
          int singleColumnWidth = 0;
          
          // Per line, a group's first visible mark takes at least the group width and uses it up.
          // Later marks of that group count their own width, and groups absent from the line still
          // add theirs. Example: groups 16 and 12 and two 10-pixel marks in the first:
          // 16+2+10+2+12 = 42.
          System.arraycopy(_columnGroupWidths, 0, reservedWidths, 0, reservedWidths.length);
          
          for (int j = 0; j < visibleMarks.size(); j++) {
            GutterMark mark = (GutterMark)visibleMarks.get(j);
            int markWidth = markWidth(mark);
            Column column = (Column)mark.getGutterColumn();
            int index = column.groupIndex;
            int columnWidth = reservedWidths[index];
            
            if (markWidth < columnWidth) {
              markWidth = columnWidth;
            }
            
            reservedWidths[index] = 0;
            
            if (multiColumnWidth > 0) {
              multiColumnWidth += ICON_SPACING;
            }
            
            multiColumnWidth += markWidth;
            singleColumnWidth = Math.max(singleColumnWidth, markWidth);
          }
          
          // add in missing groups
          for (int j = 0; j < reservedWidths.length; j++) {
            int width = reservedWidths[j];
            
            if (width > 0) {
              if (multiColumnWidth > 0) {
                multiColumnWidth += ICON_SPACING;
              }
              
              multiColumnWidth += width;
            }
          }
          
          maxMultiColumnWidth = Math.max(maxMultiColumnWidth, multiColumnWidth);
          lastLine = line;
          first = i;
        }
      }
    }
    
    _preferredWidth = LEFT_PADDING + maxMultiColumnWidth + RIGHT_PADDING;
    
    freeScratchList(marksList);
    
    return _preferredWidth;
  }
  
  public void addGutterClickListener(GutterClickListener listener) {
    // Adding a listener twice has no extra effect.
    _clickListeners.addIfAbsent(listener);
  }
  
  public void removeGutterClickListener(GutterClickListener listener) {
    _clickListeners.remove(listener);
  }
  
  public String toString() {
    // The identity hash tells gutter instances apart in trace output.
    return "Gutter#" + System.identityHashCode(this);
  }

  //
  // Column implementation
  //

  public class Column implements GutterColumn {
    /**
     * _reservedWidth is the space this column claims on every line. _layoutColumn names a linked
     * column, and _layoutConstraint says how, with 0 meaning no link.
     */
    protected String _columnName;
    protected GutterColumnListener _columnListener;
    protected int _reservedWidth;
    protected String _layoutColumn;
    protected int _layoutConstraint;
    protected List<Mark> _marksList;
    /**
     * True between beginBlockAdd and endBlockAdd. While set, adds, removals and icon or visibility
     * changes skip their per-mark refresh, and endBlockAdd refreshes once.
     */
    private volatile boolean _inBlockUpdate;
    
    protected List<Column> group; // a group of merged columns (or null)
    /**
     * Index into the gutter's per-group arrays, assigned on rebuild; -1 while a rebuild is in
     * progress.
     */
    protected int groupIndex;
    
    protected Column(String columnName, GutterColumnListener columnListener) {
      initFields();
      
      _columnName = columnName;
      _columnListener = columnListener;
      _marksList = new ArrayList<Mark>(10);
    }
    
    private void initFields() {
      _layoutConstraint = 0;
    }
    
    public void setReservedWidth(int width) {
      // A change rebuilds the groups, since a group's width is the maximum over its members.
      if (width != _reservedWidth) {
        _reservedWidth = width;
        
        columnsChanged();
      }
    }
    
    protected int getReservedWidth() {
      return _reservedWidth;
    }
    
    public void setLayoutConstraint(String columnName, int constraint) {
      // Constraint 0 clears the link and ignores the name; any other constraint needs a name other
      // than this column's own. When clearing, only a previously set layout column counts as a
      // change.
      if (constraint == 0) {
        columnName = null;
      } else {
        if (columnName == null) {
          throw new IllegalArgumentException("columnName null");
        } else if (columnName.equals(_columnName)) {
          throw new IllegalArgumentException("columnName circular");
        }
      }
      
      if ((columnName == null)? _layoutColumn != null : !columnName.equals(_layoutColumn) || 
          constraint != _layoutConstraint) {
        
        _layoutColumn = columnName;
        _layoutConstraint = constraint;
        
        columnsChanged();
      }
    }
    
    protected String getLayoutColumn() {
      return _layoutColumn;
    }
    
    protected int getLayoutConstraint() {
      return _layoutConstraint;
    }
    
    protected void updateAllMarkHighlights() {
      // Moves each mark's line highlight to the current start and end of its line.
      _document.readLock();
      try {
        LineMap lineMap = _document.getLineMap();
        int numMarks = _marksList.size();
        
        for (int i = 0; i < numMarks; i++) {
          Mark mark = _marksList.get(i);

          mark.updateHighlight(lineMap);
        }
      } finally {
        _document.readUnlock();
      }
    }

    protected void discardAllGutterMarks() {
      assert SwingUtilities.isEventDispatchThread();
      
      // The width check runs before the list is cleared. Every mark loses its highlight and
      // overview-margin entry. Marks without option 2 are reported through markRemoved, and
      // listener exceptions are swallowed.
      LOG.trace("revalidating after discarding all marks in column {0}", this);

      columnMarksRemoved(this);

      int numMarks = _marksList.size();
      
      for (int i = numMarks - 1; i >= 0; i--) {
        Mark mark = _marksList.get(i);
        
        mark.removeHighlight();
        mark.removeMarkInFileOverviewMargin();
        try {
          int oldLine = mark.getLine();
          if (!mark.isOptionSet(2)) {
            _columnListener.markRemoved(mark, oldLine);
          }
        } catch (RuntimeException e) {
          /* do nothing for now */
        }
      }
      
      _marksList.clear();
    }
    
    protected int getMarkCount() {
      return _marksList.size();
    }
    
    protected void getAllMarks(Collection<Mark> collection) {
      collection.addAll(_marksList);
    }
    
    protected void getMarks(Collection<Mark> collection, int line) {
      // Appends without clearing, so callers can gather marks from several columns into one list.
      int numMarks = _marksList.size();
      
      for (int i = 0; i < numMarks; i++) {
        Mark mark = _marksList.get(i);
        
        if (mark.getLine() == line) {
          collection.add(mark);
        }
      }
    }
    
    protected int removeAllGutterMarksImpl() {
      // Silent removal: no listener callbacks and no layout refresh; returns how many marks were
      // dropped.
      int numMarks = _marksList.size();
      
      for (int i = numMarks - 1; i >= 0; i--) {
        Mark mark = (Mark)_marksList.get(i);
        
        mark.removeHighlight();
        mark.removeMarkInFileOverviewMargin();
      }

      _marksList.clear();
      
      return numMarks;
    }
    
    protected boolean getMarkSupportsClicks(GutterMark gutterMark) {
      Mark mark = (Mark)gutterMark;
      
      return mark.isOptionSet(1);
    }
    
    public String getMarkToolTip ( GutterMark mark, MouseEvent event  ) {
      return _columnListener.getMarkToolTip ( mark, event );
    }
    
    protected void fireMarkClicked(MouseEvent event, GutterMark mark,
                                   int line) {
      // Listener runtime exceptions are swallowed, so a failing listener does not break mouse
      // handling.
      try {
        _columnListener.markClicked(mark, mark.getLine(), event);
      } catch (RuntimeException e) {
        /* do nothing for now */
      }
    }
    
    protected void insertUpdate (DocumentEvent event) {
      LineMap lineMap = _document.getLineMap();
      int insertOffset = event.getOffset();
      
      // any inserted lines will fall to the back of the relevant marks,
      // so we don't have to scan the inserted range and can just go by
      // the line count
      int linesAdded = lineMap.getLineCount() - _lineCount;
      List<Mark> movedList = new ArrayList<Mark>();
      Iterator<Mark> i = _marksList.iterator();
      
      while (i.hasNext()) {
        Mark mark = i.next();
        int markOffset = mark.getOffset();
        
        if (insertOffset <= markOffset && !mark.isOptionSet(2)) {
          int oldMarkLine = mark.getLine();
          
          if (linesAdded == 0) {
            // no lines were added, so keep the line number but
            // follow the changed line start offset
            markOffset = lineMap.getLineStartOffset(oldMarkLine - 1);
            mark.setOffset(markOffset);
          } else {
            int newMarkLine = oldMarkLine + linesAdded;
            
            markOffset = lineMap.getLineStartOffset(newMarkLine - 1);
            mark.setOffset(markOffset);
            mark.setLine(newMarkLine);
            movedList.add(mark);
          }
        }
      }

      // Overview margin updates and markMoved calls run after the scan, once every mark has its
      // new line; the old line is recovered by subtraction.
      i = movedList.iterator();

      while (i.hasNext()) {
        Mark mark = (Mark)i.next();
        int newMarkLine = mark.getLine();
        int oldMarkLine = newMarkLine - linesAdded;
        mark.moveMarkInFileOverviewMargin(oldMarkLine);
        try {
          _columnListener.markMoved(mark, oldMarkLine, newMarkLine);
        }  catch (RuntimeException e) {
          /* do nothing for now */
        }
      }
      
      updateAllMarkHighlights();
    }

    public void removeUpdate ( DocumentEvent event ) {
      // Removal line and start are read from the map after the change. Marks at or after the
      // removal point either shift up or are removed.
      LineMap lineMap = _document.getLineMap();
      int removeOffset = event.getOffset();
      int removeLength = event.getLength();
      int removeLine = lineMap.getLineFromOffset(removeOffset);
      int removeLineStart = lineMap.getLineStartOffset(removeLine);
      
      // marks at or after the removal point follow the change in the
      // line count, or are removed when their line was removed
      int linesRemoved = _lineCount - lineMap.getLineCount();
      List<Mark> movedList = new ArrayList<Mark>();
      List<Mark> removedList = new ArrayList<Mark>();
      Iterator<Mark> i = _marksList.iterator();
      
      while (i.hasNext()) {
        Mark mark = i.next();
        int markOffset = mark.getOffset();
        
        if (removeOffset <= markOffset && !mark.isOptionSet(2)) {
          int oldMarkLine = mark.getLine();
          
          if (linesRemoved == 0) {
            markOffset = lineMap.getLineStartOffset(oldMarkLine - 1);
            mark.setOffset(markOffset);
          } else {
            // if an entire line was removed, then we have to decide what to 
            // do, depending on where the removed text was in relation to
            // the mark
            boolean removeMark = false;
            
            if (removeOffset <= markOffset && removeOffset + removeLength > markOffset) {
              // one of line(s) with the mark removed
              removeMark = true;
            } else if (removeOffset + removeLength == markOffset && removeOffset != removeLineStart) {
              // the line that the mark followed removed
              removeMark = true;
            }
            
            if (removeMark) {
              i.remove();
              removedList.add(mark);
              mark.removeHighlight();
            } else {
              int newMarkLine = oldMarkLine - linesRemoved;
              int newMarkOffset = lineMap.getLineStartOffset(newMarkLine - 1);
              mark.setOffset(newMarkOffset);
              mark.setLine(newMarkLine);
              movedList.add(mark);
            }
          }
        }
      }

      i = movedList.iterator();

      while (i.hasNext()) {
        Mark mark = (Mark)i.next();
        int newMarkLine = mark.getLine();
        int oldMarkLine = newMarkLine + linesRemoved;
        mark.moveMarkInFileOverviewMargin(oldMarkLine);
        try {
          _columnListener.markMoved(mark, oldMarkLine, newMarkLine);
        } catch (RuntimeException e) {
          /* do nothing for now */
        }
      }
      
      // Removed marks are reported with the line they had before the edit, since setLine was not
      // called for them.
      i = removedList.iterator();
      
      while (i.hasNext()) {
        Mark mark = (Mark)i.next();
        int oldMarkLine = mark.getLine();
        mark.removeMarkInFileOverviewMargin();
        try {
          _columnListener.markRemoved(mark, oldMarkLine);
        } catch (RuntimeException e) {
          /* do nothing for now */
        }
      }

      updateAllMarkHighlights();
    }
    
    public void attributeUpdate(int attribute) {
      // Attribute 4 closes a reload. Marks without option 2 move to the start of the same line
      // number in the reloaded text; marks past the new line count are removed and reported.
      // Relies on the gutter having refreshed _lineCount first.
      if (attribute == 4) {
        // re-map the marks by line
        LineMap lineMap = _document.getLineMap();
        List<Mark> removedList = new ArrayList<Mark>();
        Iterator<Mark> i = _marksList.iterator();
        
        while (i.hasNext()) {
          Mark mark = (Mark)i.next();

          if (!mark.isOptionSet(2)) {
            int oldLine = mark.getLine() - 1;
            
            if (oldLine < _lineCount) {
              int markOffset = lineMap.getLineStartOffset(oldLine);
              
              mark.setOffset(markOffset);
            } else {
              removedList.add(mark);
              i.remove();
              mark.removeHighlight();
            }
          }
        }
        
        i = removedList.iterator();
        
        while (i.hasNext()) {
          Mark mark = (Mark)i.next();
          
          mark.removeMarkInFileOverviewMargin();
          int oldMarkLine = mark.getLine();
          try {
            _columnListener.markRemoved(mark, oldMarkLine);
          } catch (RuntimeException e) {
            /* do nothing for now */
          }
        }

        updateAllMarkHighlights();
      }
    }
    
    //
    // GutterColumn implementation
    //
    public Gutter getGutter() {
      return LineGutterPlugin.this;
    }
    
    public String getColumnName() {
      return _columnName;
    }
    
    public void beginBlockAdd() {
      // Holds the document read lock until endBlockAdd; the calls must pair, and nesting throws
      // IllegalStateException.
      _document.readLock();
      if (_inBlockUpdate) {
        throw new IllegalStateException("block add already active");
      }
      
      _inBlockUpdate = true;
    }

    public void endBlockAdd() {
      // Releases the lock and recomputes the width once for every mark added or changed in the
      // block.
      if (!_inBlockUpdate) {
        throw new IllegalStateException("block add not active");
      }
      
      _inBlockUpdate = false;
      _document.readUnlock();
      marksChanged();
    }

    public GutterMark addGutterMark(int line, Icon icon, HighlightStyle highlightStyle,
                                    int markOrder, int markOptions) {
      // The line is 1-based. A line outside the document returns null and adds nothing. The read
      // lock is taken unless a block add already holds it.
      assert SwingUtilities.isEventDispatchThread();
      
      Mark mark = null;
      boolean alreadyLocked = _inBlockUpdate;
      
      if (!alreadyLocked) {
        _document.readLock();
      }
      try {
        LineMap lineMap = _document.getLineMap();
        int lineCount = lineMap.getLineCount();
        int adjustedLine = line - 1;
        
        if (adjustedLine >= 0 && adjustedLine < lineCount) {
          int startOffset = lineMap.getLineStartOffset(adjustedLine);
          
          // Marks are appended unsorted; paint orders them by markOrder. The constructor also
          // registers the mark in the overview margin when option 4 is set.
          mark = new Mark(line, startOffset, icon, highlightStyle, markOrder, markOptions);
          mark.updateHighlight(lineMap);
          _marksList.add(mark);
          
          // Width may be smaller than the icon width since it is capped
          // at the maximum icon width.
          int width = markWidth(mark);
          
          if (!_inBlockUpdate) {
            // Treated as a width change from 0, e.g. a 16-pixel first mark in a non-tiled column
            // reserving 16 repaints only its row.
            markChanged(mark, 0, width);
          }

          LOG.trace("adding mark of width {0} to column {1} in {2}", width, this, LineGutterPlugin.this);
        }
      } finally {
        if (!alreadyLocked) {
          _document.readUnlock();
        }
      }
      
      return mark;
    }
    
    public GutterMark[] lookupGutterMarks ( int line ) {
      // A fresh array of this column's marks on the 1-based line, hidden ones included, in
      // insertion order.
      List<Mark> markList = new ArrayList<Mark>();
      getMarks(markList, line);
      int numMarks = markList.size ();
      
      GutterMark[] markResults = new GutterMark[numMarks];
      
      return markList.toArray( markResults );
    }
    
    public void removeGutterMark( GutterMark mark ) {
      assert SwingUtilities.isEventDispatchThread();
      
      // Marks of other columns are not found and are ignored. The width is taken before removal so
      // markChanged can compare it with 0.
      int existingIndex = _marksList.indexOf(mark);
      
      if ( existingIndex != -1 ) {
        int oldWidth = markWidth(mark);
        _marksList.remove(existingIndex);
        Mark m = (Mark)mark;
        m.removeHighlight();
        m.removeMarkInFileOverviewMargin();
        if ( !_inBlockUpdate ) {
          markChanged(mark, oldWidth, 0);
        }
      }
    }

    public void removeAllGutterMarks() {
      // Unlike discardAllGutterMarks, no listener hears about the removals; the width check runs
      // only when there were marks.
      assert SwingUtilities.isEventDispatchThread();
      
      if (_marksList.size() > 0) {
        columnMarksRemoved(this);
      }

      int marksRemoved = removeAllGutterMarksImpl();

      if (marksRemoved > 0) {
        LOG.trace("revalidating after removing all marks in column {0}", this);
      }
    }
    
    public String toString() {
      // Shows "?" while the groups are unbuilt.
      String width = "?";
      
      if (groupIndex >= 0 && _columnGroupWidths != null && groupIndex < _columnGroupWidths.length) {
        width = String.valueOf(_columnGroupWidths[groupIndex]);
      }
      
      return "column " + _columnName + "{group " + group + ", width " + width + "}";
    }
    
    /**
     * Keeps its 1-based line and that line's start offset, which the column's edit handlers update
     * together. Option 1 makes it clickable, option 2 exempts it from edit-driven moves,
     * re-mapping and discard callbacks, and option 4 mirrors it in the file overview margin.
     */
    public class Mark implements GutterMark, FileOverviewMark {
      private int _line;
      private int _lineStart;
      private Icon _icon;
      private HighlightStyle _style;
      private HighlightedText _highlight;
      private int _order;
      private int _options;
      private boolean _visible;
      private Object _userData;
        
      protected Mark(int line, int lineStart, Icon icon, HighlightStyle highlightStyle, 
                     int markOrder, int markOptions) {
        _line = line;
        _lineStart = lineStart;
        _icon = icon;
        _style = highlightStyle;
        _order = markOrder;
        _options = markOptions;
        _highlight = null;
        _visible = true;
        _userData = null;
        // Reads the gutter's _editor, so marks are only created while the gutter is installed.
        createMarkInFileOverviewMargin();
      }

      protected void updateHighlight(LineMap lineMap) {
        // The first call adds a line highlight to the gutter's layer. Later calls move it only
        // when the line's start or end offset differs. Marks without a style get none.
        if (_style != null) {
          if (_highlight == null) {
            _highlight = _highlightLayer.addLineHighlight(_style, _line - 1);
          } else {
            int lineStart = lineMap.getLineStartOffset(_line - 1);
            int lineEnd = lineMap.getLineEndOffset(_line - 1);

            if (_highlight.getStartOffset() != lineStart || _highlight.getEndOffset() != lineEnd) {
              _highlightLayer.changeHighlight(_highlight, lineStart, lineEnd);
            }
          }
        }
      }

      protected void removeHighlight () {
        if (_highlight != null) {
          _highlightLayer.removeHighlight(_highlight);
          _highlight = null;
        }
        // Also clears the hover reference, so paint and tooltips stop using a removed mark.
        if (_mouseInMark == this) {
          _mouseInMark = null;
        }
      }

      protected void setLine(int newLine) {
        // Plain setter: callers update the overview margin and listeners.
        _line = newLine;
      }

      protected int getOffset() {
        return _lineStart;
      }

      protected void setOffset(int offset) {
        _lineStart = offset;
      }

      public boolean isOptionSet(int optionFlag) {
        return (_options & optionFlag) != 0;
      }

      protected int getOptions() {
        return _options;
      }

      // GutterMark
      public GutterColumn getGutterColumn() {
        return Column.this;
      }
      
      public Gutter getGutter() {
        return Column.this.getGutter();
      }

      public Icon getIcon() {
        return _icon;
      }

      public void setIcon(Icon icon) {
        // Width is measured before and after the change, so markChanged can choose between a row
        // repaint and a relayout.
        int oldWidth = markWidth(this);
        _icon = icon;
        
        if (!_inBlockUpdate) {
          markChanged(this, oldWidth, markWidth(this));
        }
      }

      public HighlightStyle getHighlightStyle() {
        return _style;
      }

      public int getLine() {
        return _line;
      }

      public int getOrder() {
        return _order;
      }

      public void setVisible( boolean visible ) {
        // Hiding a mark makes its width 0, so markChanged sees the same change as a removal.
        int oldWidth = markWidth(this);
        _visible = visible;
        
        if (!_inBlockUpdate) {
          markChanged(this, oldWidth, markWidth(this));
        }
      }

      public boolean isVisible() {
        return _visible;
      }
     
      public Object getUserData() {
        return _userData;
      }

      public void setUserData(Object userData) {
        _userData = userData;
      }

      public String getToolTipText(MouseEvent mouseEvent) {
        return getMarkToolTip(this, mouseEvent);
      }  
      //
      // FileOverViewMark Implementation
      //
      public int getSelectionStart() {
        // To the overview margin the mark is an empty selection at its line start, with severity
        // 0.
        return getOffset();
      }
      public int getSelectionLength() {
        return 0;
      }
      public int getSeverity() {
        return 0;
      }

      private void createMarkInFileOverviewMargin() {
        // Option 4 gates all three overview margin helpers. A null margin from the lookup means
        // nothing is recorded.
        if (isOptionSet(4)) {
          FileOverviewMargin fileOverviewMargin =
            FileOverviewMargin.getFileOverviewMargin(LineGutterPlugin.this._editor);
          if (fileOverviewMargin != null) {
            fileOverviewMargin.addMark(_columnName, _line, (FileOverviewMark)this);
          }
        }
      }

      private void moveMarkInFileOverviewMargin(int oldMarkLine) {
        if (isOptionSet(4)) {
          FileOverviewMargin fileOverviewMargin =
            FileOverviewMargin.getFileOverviewMargin(LineGutterPlugin.this._editor);
          if (fileOverviewMargin != null) {
            fileOverviewMargin.removeMark(_columnName, oldMarkLine, (FileOverviewMark)this);
            fileOverviewMargin.addMark(_columnName, _line, (FileOverviewMark)this);
          }
        }
      }
      private void removeMarkInFileOverviewMargin() {
        if (isOptionSet(4)) {
          FileOverviewMargin fileOverviewMargin =
            FileOverviewMargin.getFileOverviewMargin(LineGutterPlugin.this._editor);
          if (fileOverviewMargin != null) {
            fileOverviewMargin.removeMark(_columnName, _line, (FileOverviewMark)this);
          }
        }
      }
    }
  }

  protected final static class MarkComparator implements Comparator<GutterMark> {
    public int compare(GutterMark m1, GutterMark m2) {
      // Marks equal in line and order compare equal; Collections.sort is stable, so they keep the
      // order in which they were collected.
      int comparison = m1.getLine() - m2.getLine();
      
      if (comparison == 0) {
        comparison = m1.getOrder() - m2.getOrder();
      }
      
      return comparison;
    }
  }
}
