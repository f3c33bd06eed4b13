package oracle.javatools.editor;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.JComponent;
import javax.swing.JToolTip;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.MouseInputAdapter;
import javax.swing.event.MouseInputListener;

import oracle.bali.ewt.text.MultiLineToolTip;
import oracle.javatools.controls.EditorPeekPopup;
import oracle.javatools.editor.folding.CodeExpansionEvent;
import oracle.javatools.editor.folding.CodeExpansionListener;
import oracle.javatools.editor.folding.CodeFoldingMargin;
import oracle.javatools.editor.folding.CodeFoldingModel;
import oracle.javatools.editor.folding.CodeFoldingModelEvent;
import oracle.javatools.editor.folding.CodeFoldingModelListener;
import oracle.javatools.editor.highlight.HighlightRegistry;
import oracle.javatools.editor.highlight.HighlightStyle;
import oracle.javatools.editor.plugins.EditorPlugin;
import oracle.javatools.ui.MouseHoverListener;
import oracle.javatools.ui.MouseHoverSupport;
import oracle.javatools.util.Pair;

/**
 * The FileOverviewMargin displays an overview of important "information marks" and messages
 * relevant to the document being edited.
 * <p>
 * Clients define a category for an information mark that they want to display in the margin.
 * Each category is then associated with a paint (a Color or HighlightStyle) and a priority.
 * Each information mark is then associated with a category (and multiple marks can be associated
 * with the same category). Marks that are associated with a particular line are displayed
 * in the margin next to that line. Multiple marks with the same category and on the same 
 * line are consolidated into a single entry (in the display) next to that line.
 *
 * <h3>Setting the Marks</h3>
 *
 * 1. Set the color that each category will receive. E.g.:
 * 
 *<pre><code>
  FileOverviewMargin.setMarkColor("error", Color.RED);
  FileOverviewMargin.setMarkColor("warning", Color.YELLOW);
 * </code></pre>
 * 
 * 2. Add marks, associating them with lines[1:n] and categories. E.g.:
 * 
 *<pre><code>
  FileOverviewMargin m = FileOverviewMargin.getFileOverviewMargin(editor);
  m.addMark("error", line, mark);
  
  // remove marks by calling removeMark(String category, int line, FileOverviewMark mark);
 * </code></pre>
 *
 * <h3>Analysis Status</h3>
 *
 * The margin shows a summary block at its top. Its tool tip lists the analyses that
 * are currently running, or reports that no analysis was performed or that an analysis
 * has completed, together with the most severe result found.
 *
 * 1. Register an analysis with the margin when it starts, using an object that uniquely
 * identifies it:
 * 
 *<pre><code>
  m.startAnalysis(analysisId, analysisTooltip);
  
  // clear the completed state when the document to be analyzed is changed
  m.clearAnalysis();
 * </code></pre>
 *
 * 2. Stop the analysis when it completes.
 
 *<pre><code>
  m.stopAnalysis(analysisId);
 * </code></pre>
 */
public class FileOverviewMargin extends JComponent implements EditorPlugin {
    /**
     * Priorities associated with marks. High priority marks will be displayed
     * above lower priority marks in the event of two or more marks appearing
     * at the same position in the margin.
     */
    public static final int PRIORITY_LOW = 3;
    public static final int PRIORITY_MEDIUM = 2;
    public static final int PRIORITY_HIGH = 1;

    private BasicEditorPane editor;
    private DocumentListener documentListener;
    private ComponentListener componentListener;

    // fold state (collapsed regions)
    private CodeFoldingModel codeFoldingModel;
    private CodeFoldingMargin codeFoldingMargin;
    private CodeFoldingListener codeFoldingListener;
    
    // used to compute mark positions
    private Map collapsedBlocks; // key = start line[1:n], value = end line[1:n]
    private int collapsedLines; // number of collapsed lines
    private int lineCount; // lines from document
    private int height; // height of margin display 
    private double yMultiplier; // pixels per line

    private final Map mapLineToMarks; // key = Integer, line[1:n], value = sub-map, key = String, category, value = FileOverviewMark or FileOverviewMark[]
    private final Map mapAnalysisIdToTooltip; // key = Object id, value = String tooltip
    private boolean analysisCompleted; // whether an analysis has completed since the last clearAnalysis()
    private int maximumSeverity; // summarize the results of the most recently performed analysis
    private String summaryCategory; // keep track of the category to which maximumSeverity applies
    
    private static final Map mapCategoryToColor = new HashMap();
    private static final Map mapCategoryToPriority = new HashMap();
    private static final Map mapEditorToFileOverviewMargin = new HashMap();
    
    private static final PropertyChangeListener editorPropertyChangeListener = new PropertyChangeListener() {
        public void propertyChange(PropertyChangeEvent evt) {
            String propertyName = evt.getPropertyName();
            if (propertyName.equals("highlight-registry"))
                stylesChanged();
        }
    };
    
    static { EditorProperties.getProperties().addPropertyChangeListener(editorPropertyChangeListener); }

    /**
     * Lower numbers mean higher priority, so PRIORITY_HIGH (1) sorts first. Categories without a
     * priority count as PRIORITY_LOW, and ties break by name so the order is total.
     */
    private static final Comparator categoryComparator = new Comparator() {
        public int compare(Object category1, Object category2) {
            Integer p1 = (Integer) mapCategoryToPriority.get(category1);
            int priority1 = p1 != null ? p1.intValue() : PRIORITY_LOW;
            Integer p2 = (Integer) mapCategoryToPriority.get(category2);
            int priority2 = p2 != null ? p2.intValue() : PRIORITY_LOW;
            if (priority1 != priority2)
                return priority1 - priority2;
            
            return ((String) category1).compareTo((String) category2);
        }
    };

    private PeekListener _peekListener;
    private MouseHoverSupport hoverSupport;
    
    /**
     * Associate a color with a category (with a priority of PRIORITY_LOW).
     * 
     * @param category
     * @param color
     */
    public static void setMarkColor(String category, Color color) { setMarkColor(category, PRIORITY_LOW, color); }
    
    /**
     * Associate a HighlightStyle with a category (with a priority of PRIORITY_LOW).
     * 
     * @param category
     * @param hs
     */
    public static void setMarkColor(String category, HighlightStyle hs) { setMarkColor(category, PRIORITY_LOW, hs); }
    
    /**
     * Associate a color with a category.
     * 
     * @param category
     * @param priority PRIORITY_HIGH, PRIORITY_MEDIUM or PRIORITY_LOW
     * @param color
     */
    public static void setMarkColor(String category, int priority, Color color) {
        mapCategoryToColor.put(category, color);
        mapCategoryToPriority.put(category, priority);
    }

    /**
     * Associate a HighlightStyle with a category.
     *
     * @param category
     * @param priority PRIORITY_HIGH, PRIORITY_MEDIUM or PRIORITY_LOW
     * @param hs
     */
    public static void setMarkColor(String category, int priority, HighlightStyle hs) {
        mapCategoryToColor.put(category, hs);
        mapCategoryToPriority.put(category, priority);
    }
    
    /**
     * Recover the color or HighlightStyle associated with a category.
     * 
     * @param category
     * @return Color, HighlightStyle or null
     */
    public static Object getMarkColor(String category) { return mapCategoryToColor.get(category); }
    
    
    /**
     * Removes a color or HighlightStyle associated with a category.
     * 
     * @param category
     */
    public static void removeMarkColor(String category) {
        mapCategoryToColor.remove(category);
        mapCategoryToPriority.remove(category);
    }
    
    /**
     * Access the FileOverviewMargin associated with a given editor (if any).
     * 
     * @param editor
     * @return FileOverviewMargin (or null)
     */
    public static FileOverviewMargin getFileOverviewMargin(BasicEditorPane editor) { return (FileOverviewMargin) mapEditorToFileOverviewMargin.get(editor); }
    
    /**
     * Constructor. 
     */
    public FileOverviewMargin() {
        setBackground(UIManager.getColor("window"));

        collapsedBlocks = new TreeMap();
        collapsedLines = 0;
        codeFoldingListener = new CodeFoldingListener();
        lineCount = 1;
        height = 1;
        yMultiplier = 1.0;
        mapLineToMarks = new TreeMap();
        mapAnalysisIdToTooltip = new HashMap();

        MouseInputListener mouseInputListener = new MouseInputAdapter() {
            public void mouseMoved(MouseEvent e) {
                if (editor != null) {
                    Point pt = e.getPoint();
                    Integer line = getMarkLineAtY(pt.y);
                    if (line != null) {
                        setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                        return;
                    }
                }
                
                setCursor(null);
            }
            
            public void mouseClicked(MouseEvent e) {
                try {
                    if (editor != null && (e.getModifiers() & InputEvent.BUTTON1_MASK) != 0 && e.getClickCount() == 1) {
                        Point pt = e.getPoint();
                        Object[] location = getMarkLocationAtY(pt.y);
                        if (location != null) {
                            int line = ((Integer) location[0]).intValue();
                            FileOverviewMark mark = (FileOverviewMark) location[1];
                            navigate(line, mark);
                        } else if (EditorPeekPopup.editorPeek) {
                            int row = getRowAtY(pt.y);
                            int line = editor.getLineFromRow(row);
                            // The computed line is clamped into the editor's line range, because
                            // clicks below the content can produce out-of-range rows.
                            line = Math.max(0, line);
                            line = Math.min(editor.getLineCount() - 1, line);
                            int offset = editor.getLineStartOffset(line);
                            editor.setCaretPositionCenter(offset);
                            
                        }
                    }
                } catch (Exception ex) {
                }
            }
        };
        addMouseListener(mouseInputListener);
        addMouseMotionListener(mouseInputListener);
        hoverSupport = new MouseHoverSupport(this, (int) 500, false);
    }

    protected void navigate(int line, FileOverviewMark mark) {
        // a zero or greater selection start if available...
        int selectionStart = mark.getSelectionStart();
        if (selectionStart >= 0) {
            int selectionLength = mark.getSelectionLength();
            editor.select(selectionStart, selectionStart + selectionLength);
        } else {
            // ...otherwise just jump to the appropriate line
            int offset = editor.getLineStartOffset(line - 1);
            editor.setCaretPositionCenter(offset);
        }
    }
    
    /**
     * Clears the completed-analysis state shown in the summary block.
     */
    public void clearAnalysis() {
        analysisCompleted = false;
        repaintSummaryBlock();
    }

    /**
     * Call this when an analysis is started (and to associate it with a tooltip for
     * display in the summary block at the top of the margin).
     * 
     * @param id unique identifier for the analysis
     * @param tooltip text to show in a tooltip
     */
    public void startAnalysis(Object id, String tooltip) {
        mapAnalysisIdToTooltip.put(id, tooltip);
        repaintSummaryBlock();
    }
    
    /**
     * Call this when an analysis is completed.
     * 
     * @param id unique identifier for the analysis
     */
    public void stopAnalysis(Object id) {
        // The summary is recomputed across every mark in every colored category, not only the
        // marks of the analysis being stopped.
        mapAnalysisIdToTooltip.remove(id);

        // update the "analysis completed" summary display (near the top of the margin),
        // even if there are other current analyses running
        int maximumSeverity = 0;
        String summaryCategory = null;        
        Iterator it = mapLineToMarks.values().iterator();
        int i;
        while (it.hasNext()) {
            Map mapCategoryToMarks = (Map) it.next();
            Iterator itCategory = mapCategoryToMarks.entrySet().iterator();
            while (itCategory.hasNext()) {
                Map.Entry entry = (Map.Entry) itCategory.next();
                String category = (String) entry.getKey();
                // Categories with no registered paint never affect the summary, matching what is
                // drawn.
                if (mapCategoryToColor.get(category) != null) {
                    Object markOrMarks = entry.getValue();
                    if (markOrMarks instanceof FileOverviewMark[]) {
                        FileOverviewMark[] marks = (FileOverviewMark[]) markOrMarks;
                        for (i = marks.length - 1; i >= 0; i--) {
                            int severity = marks[i].getSeverity();
                            // The comparison is strictly greater-than, so among equal severities
                            // the category seen first in traversal order wins.
                            if (severity > maximumSeverity) {
                                maximumSeverity = severity;
                                summaryCategory = category;
                            }
                        }
                    } else {
                        FileOverviewMark mark = (FileOverviewMark) markOrMarks;
                        int severity = mark.getSeverity();
                        if (severity > maximumSeverity) {
                            maximumSeverity = severity;
                            summaryCategory = category;
                        }
                    }
                }
            }
        }
        
        this.maximumSeverity = maximumSeverity;
        this.summaryCategory = summaryCategory;
        // Running analyses in mapAnalysisIdToTooltip still take precedence in the tooltip text.
        // The box color uses only the state stored here.
        analysisCompleted = true; // there may be other analyses running, but for the sake of summarizing, consider this analysis to be completed...
        repaintSummaryBlock();
    }
    
    /**
     * Removes all marks associated with the given category.
     * 
     * @param category
     */
    public final void clearMarks(String category) {
        // Lines whose category maps become empty stay in mapLineToMarks. Every other loop
        // therefore checks for empty sub-maps.
        if (!mapLineToMarks.isEmpty()) {
            List remove = new ArrayList();
            Object oLine, oCategory;
            for (Iterator itLine = mapLineToMarks.keySet().iterator(); itLine.hasNext(); ) {
                oLine = itLine.next();
                Map mapCategoryToMarks = (Map) mapLineToMarks.get(oLine);
                if (!mapCategoryToMarks.isEmpty()) {
                    for (Iterator itCategory = mapCategoryToMarks.keySet().iterator(); itCategory.hasNext(); ) {
                        oCategory = itCategory.next();
                        // Keys are only gathered during iteration and removed afterwards. Removing
                        // through the map while its keySet iterator is live would throw
                        // ConcurrentModificationException.
                        if (oCategory.equals(category)) {
                            remove.add(category);
                        }
                    }

                    while (!remove.isEmpty()) {
                        mapCategoryToMarks.remove(remove.remove(0));
                    }
                }
            }
            
            repaint();
        }
    }
    
    /**
     * Adds an overview mark. Associates the mark with the given category and (line) position.
     * 
     * @param category
     * @param line
     * @param mark
     */
    public final void addMark(String category, int line, FileOverviewMark mark) {
        if (line < 1)
            return;
        
        // The fold state is fetched lazily, the first time a mark is added before any folding
        // property change has arrived.
        if (codeFoldingMargin == null || codeFoldingModel == null)
            updateCodeFolding();

        Integer oLine = line;
        Map mapCategoryToMarks = (Map) mapLineToMarks.get(oLine);
        if (mapCategoryToMarks == null) {
            // Categories on a line are sorted by priority and then by name, so paint and
            // hit-testing see the most important category first.
            mapCategoryToMarks = new TreeMap(categoryComparator);
            mapLineToMarks.put(oLine, mapCategoryToMarks);
        }
        
        // Storage stays compact. One mark is kept as a bare FileOverviewMark, and more marks on
        // the same line and category become an array that grows by one on each add.
        Object previousMarkOrMarks = mapCategoryToMarks.get(category);
        if (previousMarkOrMarks != null) {
            FileOverviewMark[] newArray;
            if (previousMarkOrMarks instanceof FileOverviewMark[]) {
                FileOverviewMark[] oldArray = (FileOverviewMark[]) previousMarkOrMarks;
                int oldMarksLength = oldArray.length;
                newArray = new FileOverviewMark[oldMarksLength + 1];
                System.arraycopy(oldArray, 0, newArray, 0, oldMarksLength);
                newArray[oldMarksLength] = mark;
            } else {
                newArray = new FileOverviewMark[2];
                newArray[0] = (FileOverviewMark) previousMarkOrMarks;
                newArray[1] = mark;
            }
            
            // A new array is stored on every add, so no array that was handed out earlier is ever
            // modified in place.
            mapCategoryToMarks.put(category, newArray);
        } else {
            mapCategoryToMarks.put(category, mark);
        }
        
        // Only categories with a registered paint are visible, and lines past the document's end
        // are not repainted.
        if (mapCategoryToColor.containsKey(category) && line <= lineCount)
            repaintLine(line);
    }

    /**
     * Removes an overview mark. Disassociates the mark with the given category and (line) position.
     * 
     * @param category
     * @param line
     * @param mark
     */
    public final void removeMark(String category, int line, FileOverviewMark mark) {
        if (line < 1)
            return;
        
        Object oLine = line;
        Map mapCategoryToMarks = (Map) mapLineToMarks.get(oLine);
        if (mapCategoryToMarks == null)
            return;
        
        Object previousMarkOrMarks = mapCategoryToMarks.get(category);
        if (previousMarkOrMarks != null) {
            if (previousMarkOrMarks instanceof FileOverviewMark[]) {
                FileOverviewMark[] oldArray = (FileOverviewMark[]) previousMarkOrMarks;
                int oldMarksLength = oldArray.length;
                int index = -1;
                for (int i = 0; i < oldArray.length; i++) {
                    // Equality comes from FileOverviewMark.equals, and only the first match is
                    // removed when the same mark was added twice.
                    if (oldArray[i].equals(mark)) {
                        index = i;
                        break;
                    }
                }
                
                if (index == -1)
                    return; // nothing to do!
                
                // With two marks, removing one leaves the other as a bare mark, which restores the
                // single-mark storage form.
                if (oldMarksLength == 2) {
                    // Here index is 0 or 1, so 1 - index picks the remaining element.
                    mapCategoryToMarks.put(category, oldArray[1 - index]);
                } else {
                    FileOverviewMark[] newArray = new FileOverviewMark[oldMarksLength - 1];
                    System.arraycopy(oldArray, 0, newArray, 0, index);                    
                    System.arraycopy(oldArray, index + 1, newArray, index, oldMarksLength - index - 1);
                    mapCategoryToMarks.put(category, newArray);
                }
            } else {
                // A bare stored mark is dropped without comparing it against the given mark.
                mapCategoryToMarks.remove(category);
            }
            
            if (mapCategoryToColor.containsKey(category) && line <= lineCount)
                repaintLine(line);
        }
    }

    /**
     * Each HighlightStyle is replaced by the registry's current style of the same name, so marks
     * follow theme changes. Plain Colors are left as they are.
     */
    private static void stylesChanged() {
        EditorProperties editorProperties = EditorProperties.getProperties();
        HighlightRegistry highlightRegistry = editorProperties.getHighlightRegistry();
        for (Iterator it = mapCategoryToColor.keySet().iterator(); it.hasNext(); ) {
            Object category = it.next();
            Object style = mapCategoryToColor.get(category);
            if (style instanceof HighlightStyle) {
                HighlightStyle highlightStyle = (HighlightStyle) style;
                highlightStyle = highlightRegistry.lookupStyle(highlightStyle.getName());
                // Calling put on an existing key during keySet iteration does not change the
                // structure of the HashMap, so the iterator stays valid.
                mapCategoryToColor.put(category, highlightStyle);
            }
        }
    }

    /**
     * Underline color takes precedence over background, and background over foreground. A style
     * with none enabled gives null, which drawBox paints as background.
     */
    private static Color getColorForCategory(String category) {
        Object o = mapCategoryToColor.get(category);
        if (o instanceof Color)
            return (Color) o;
        if (o instanceof HighlightStyle) {
            HighlightStyle style = (HighlightStyle) o;     
            if (style.getUseUnderline())
                return style.getUnderlineColor();
            if (style.getUseBackgroundColor())
                return style.getBackgroundColor();
            if (style.getUseForegroundColor())
                return style.getForegroundColor();
        }
        return null;
    }
    
    private void checkLineCount() {
        if (editor != null) {
            // Trailing blank rows count as lines, so scaling matches the editor's scrollable
            // extent. The result is never below 1, which prevents division by zero.
            int lineCount = editor.getLineCount() + editor.getIntegerProperty("trailing-blank-rows");
            if (lineCount <= 0)
                lineCount = 1;
            if (this.lineCount != lineCount) {
                this.lineCount = lineCount;
                updateYMultiplier();
            }
        }
    }
    
    private void checkHeight() {
        if (editor != null) {
            Rectangle wholeRect = getWholeRectangle();
            // Rescaling happens only when the available height changes, since updateYMultiplier
            // repaints everything.
            if (height != wholeRect.height) {
                height = wholeRect.height;
                updateYMultiplier();
            }
        }
    }
    
    private void updateYMultiplier() {
        // Pixels per visible line. Collapsed lines are subtracted so the folded document still
        // fills the margin height. For example, 400 px over 120 lines with 20 collapsed gives 4.0.
        yMultiplier = (double) height / (lineCount - collapsedLines);
        // A floor keeps the value positive. This matters when lineCount minus collapsedLines is
        // zero or negative and the division gives infinity or a negative number.
        if (yMultiplier < .001)
            yMultiplier = .001;
        else if (editor != null) {
            try {
                FontMetrics fontMetrics = editor.getFontMetrics(editor.getFont());
                int rowHeight = fontMetrics.getHeight();
                // The value is capped at one editor text row, so a short file is never spread
                // wider than the text itself.
                if (yMultiplier > rowHeight)
                    yMultiplier = rowHeight;
            } catch (Exception ex) {
            }
        }
        
        repaint();
    }
    
    private void repaintSummaryBlock() {
        Rectangle summaryRect = getSummaryRectangle();
        repaint(summaryRect.x, summaryRect.y, summaryRect.width, summaryRect.height);
    }
    
    private void repaintLine(int line) {
        Rectangle lineRect = getLineRectangle(null, line);
        repaint(lineRect.x, lineRect.y, lineRect.width, lineRect.height);
    }
    
    //--------------------------------------------------------------------------------
    // OVERRIDEABLE METHODS
    //--------------------------------------------------------------------------------

    /**
     * Returns the number of pixels ABOVE the first line at which the scaling for marks
     * should start for this component.
     * <p>
     * By default, returns zero. Subclasses may indicate otherwise.
     *
     * @return int, zero or greater
     */
    protected int getTopOffset() { return 0; }

    /**
     * Returns the number of pixels BELOW the last line at which the scaling for marks
     * should end for this component.
     * <p>
     * By default, returns zero. Subclasses may indicate otherwise.
     *
     * @return int, zero or greater
     */
    protected int getBottomOffset() { return 0; }
    
    //--------------------------------------------------------------------------------
    // LAYOUT METHODS
    //--------------------------------------------------------------------------------

    private Rectangle getWholeRectangle() {
        Dimension d = getSize();
        Insets insets = getInsets();
        // This is the drawable area minus the insets, further narrowed by the subclass top and
        // bottom offsets. Its height is at least 1, so it can be used as a divisor.
        Rectangle r = new Rectangle(insets.left, insets.top, d.width - (insets.left + insets.right), d.height - (insets.top + insets.bottom));

        int topOffset = getTopOffset();
        int bottomOffset = getBottomOffset();
        r.y += topOffset;
        r.height -= (topOffset + bottomOffset);
        if (r.height < 1)
            r.height = 1;
        return r;
    }

    private Rectangle getSummaryRectangle() {
        Dimension d = getSize();
        Insets insets = getInsets();
        Rectangle r = new Rectangle(insets.left, insets.top, d.width - (insets.left + insets.right), d.height - (insets.top + insets.bottom));
        r.x++;
        r.width -= 2;
        r.y += 2;
        // The summary block is square, as tall as it is wide. It sits 2 px below the top inset and
        // is inset 1 px on each side.
        r.height = r.width;
        return r;
    }
    
    private static final int COLUMN_WIDTH = 12; // see getPreferredSize()
    private static final int MARK_HEIGHT = 6;
    
    private Rectangle getLineRectangle(Rectangle wholeRect, int line) {
        if (wholeRect == null)
            wholeRect = getWholeRectangle();
        
        // Maps a 1-based line to its pixel offset inside the whole rectangle. With 200 visible
        // lines in a 400 px margin the multiplier is 2.0, so line 11 starts 20 px below the top
        // before fold adjustments.
        int yOffset = (int) Math.round((line - 1) * yMultiplier);
        // Collapsed blocks are walked in ascending start-line order because the map is a TreeMap,
        // so the loop can stop at the first block that starts at or after the line.
        if (collapsedLines > 0) {
            for (Iterator it = collapsedBlocks.keySet().iterator(); it.hasNext(); ) {
                Object key = it.next();
                int startLine = ((Integer) key).intValue();
                int endLine = ((Integer) collapsedBlocks.get(key)).intValue();
                if (line <= startLine)
                    break;
                // A line inside a collapsed block is pulled up to the block's start line, so every
                // line hidden by one fold shares the fold's position.
                if (startLine < line && line <= endLine) {
                    yOffset -= (int) Math.round((line - startLine) * yMultiplier); // only count folded lines above the annotation
                    break;
                }
                // A block that ends above the line removes its whole hidden span. A block from 10
                // to 15 removes 5 lines' worth of pixels from every line after 15.
                if (endLine < line)
                    yOffset -= (int) Math.round((endLine - startLine) * yMultiplier); // count all folded lines
            }
        }

        // Each mark is a fixed 6 px high regardless of the line scale, so neighboring lines may
        // overlap when the multiplier is below 6.
        return new Rectangle(wholeRect.x + 1, wholeRect.y + yOffset, wholeRect.width - 2, MARK_HEIGHT);
    }
    
    private Map makeMapRectToColor(Rectangle clipRect) {
        if (lineCount <= 0 || mapLineToMarks.isEmpty() || mapCategoryToColor.isEmpty())
            return null; // nothing to paint
        
        Rectangle wholeRect = getWholeRectangle();
        final Map mapRectToCategory = new HashMap();
        // Entries are ordered by ascending category priority, with the lowest priority first, and
        // then by y. Iterating this map paints higher-priority boxes last so they end up on top.
        Map mapRectToColor = new TreeMap(new Comparator() {
            public int compare(Object o1, Object o2) {
                Rectangle rect1 = (Rectangle) o1;
                Rectangle rect2 = (Rectangle) o2;
                // The comparator reads the category from the map below. A rectangle must therefore
                // be put into mapRectToCategory before it is put into this TreeMap, or the
                // comparator sees null.
                String category1 = (String) mapRectToCategory.get(rect1);
                String category2 = (String) mapRectToCategory.get(rect2);
                // reverse category order, so that higher-priority marks are painted last (on top)
                int result = categoryComparator.compare(category2, category1);
                if (result != 0)
                    return result;
                return rect1.y - rect2.y;
            }
        });

        int line;
        Object oLine;
        for (Iterator itLine = mapLineToMarks.keySet().iterator(); itLine.hasNext(); ) {
            oLine = itLine.next();
            line = ((Integer) oLine).intValue();
            Rectangle lineRect = getLineRectangle(wholeRect, line);
            if (!clipRect.intersects(lineRect))
                continue;
            
            Map mapCategoryToMarks = (Map) mapLineToMarks.get(oLine);
            if (!mapCategoryToMarks.isEmpty()) {
                Iterator itCategory = mapCategoryToMarks.keySet().iterator();
                if (itCategory.hasNext()) {
                    // only the first (highest-priority) category of the line is considered
                    String category = (String) itCategory.next();
                    Color color = getColorForCategory(category);
                    if (color != null) {
                        // Rectangle equality is by value. Two lines that round to the same pixel
                        // position therefore collide on the same key here.
                        Object previousCategory = mapRectToCategory.get(lineRect);

                        // there is only one position in the margin associated with a line,
                        // but maybe more than one line mapped to that position;
                        // paint only the one that has the highest-priority (as defined by the comparator)
                        if (previousCategory != null && categoryComparator.compare(previousCategory, category) < 0)
                            continue;
                        
                        mapRectToCategory.put(lineRect, category);
                        mapRectToColor.put(lineRect, color);
                    }
                }
            }
        }
        
        return mapRectToColor;
    }
    
    //--------------------------------------------------------------------------------
    // MOUSE & TOOLTIP METHODS
    //--------------------------------------------------------------------------------

    private static final int GET_INFO_LINE = 0;
    private static final int GET_INFO_LOCATION = 1;
    private static final int GET_INFO_MARKS = 2;
    private static final int GET_INFO_MARKS_COLOR_PAIR = 3;
    
    /**
     * A single hit-test walks the marks at y and reports a different view of them depending on
     * what. LINE and LOCATION stop at the first colored category found, while the MARKS variants
     * collect from all matching lines.
     */
    private Object getMarkInfoAtY(int y, int what) {
        List marksToReturn = (what == GET_INFO_MARKS || what == GET_INFO_MARKS_COLOR_PAIR) ? new ArrayList() : null;
        if (lineCount > 0 && !mapLineToMarks.isEmpty() && !mapCategoryToColor.isEmpty()) {
            Rectangle wholeRect = getWholeRectangle();
            int x = wholeRect.x + 1;
            int line;
            Object oLine;
            for (Iterator itLine = mapLineToMarks.keySet().iterator(); itLine.hasNext(); ) {
                oLine = itLine.next();
                line = ((Integer) oLine).intValue();
                Rectangle lineRect = getLineRectangle(wholeRect, line);
                // The test uses a point one pixel inside the left edge, so only the y coordinate
                // decides the hit.
                if (lineRect.contains(x, y)) {
                    Map mapCategoryToMarks = (Map) mapLineToMarks.get(oLine);
                    if (!mapCategoryToMarks.isEmpty()) {
                        for (Iterator itCategory = mapCategoryToMarks.entrySet().iterator(); itCategory.hasNext(); ) {
                            Map.Entry entry = (Map.Entry) itCategory.next();
                            Object category = entry.getKey();
                            if (mapCategoryToColor.get(category) != null) {
                                if (what == GET_INFO_LINE)
                                    return oLine; // return the integer line[1:n]

                                if (what == GET_INFO_LOCATION) {
                                    Object markOrMarks = entry.getValue();
                                    if (markOrMarks != null) {
                                        FileOverviewMark mark = null;
                                        if (markOrMarks instanceof FileOverviewMark[]) {
                                            FileOverviewMark[] array = (FileOverviewMark[]) markOrMarks;
                                            if (array.length > 0)
                                                mark = array[0]; // just the first one will do...
                                        } else {
                                            mark = (FileOverviewMark) markOrMarks;
                                        }
                                        
                                        if (mark != null) {
                                            Object[] location = new Object[2];
                                            location[0] = oLine; // the integer line[1:n]
                                            location[1] = mark; // the first FileOverviewMark associated with the line
                                            return location; // return the line and the first FileOverviewMark associated with the line
                                        }
                                    }
                                    
                                    continue;
                                }
                                
                                if (what == GET_INFO_MARKS) {
                                    Object markOrMarks = mapCategoryToMarks.get(category);
                                    if (markOrMarks != null) {
                                        if (markOrMarks instanceof FileOverviewMark[]) {
                                            FileOverviewMark[] array = (FileOverviewMark[]) markOrMarks;
                                            for (int i = 0; i < array.length; i++)
                                                marksToReturn.add(array[i]);
                                        } else {
                                            marksToReturn.add(markOrMarks);
                                        }
                                    }
                                    
                                    continue;
                                }
                                
                                if (what == GET_INFO_MARKS_COLOR_PAIR) {
                                    Object markOrMarks = mapCategoryToMarks.get(category);
                                    if (markOrMarks != null) {
                                        if (markOrMarks instanceof FileOverviewMark[]) {
                                            FileOverviewMark[] array = (FileOverviewMark[]) markOrMarks;
                                            for (int i = 0; i < array.length; i++) {
                                                Pair pair = new Pair(array[i], getColorForCategory((String) category));
                                                marksToReturn.add(pair);
                                            }
                                        } else if (markOrMarks instanceof FileOverviewMark) {
                                            Pair pair = new Pair(markOrMarks, getColorForCategory((String) category));
                                            marksToReturn.add(pair);
                                        }
                                    }

                                    continue;
                                }
                            }
                        }
                    }
                }
            }
        }

        // With no hit, the LINE and LOCATION queries return null, while the list queries return an
        // empty list, never null.
        switch (what) {
            case GET_INFO_LINE:
                return null;
            case GET_INFO_LOCATION:
                return null;
            case GET_INFO_MARKS:
                return marksToReturn;
            case GET_INFO_MARKS_COLOR_PAIR:
                return marksToReturn;
            default:
                return null;
        }
    }
    
    private Integer getMarkLineAtY(int y) { return (Integer) getMarkInfoAtY(y, GET_INFO_LINE); }
    
    private Object[] getMarkLocationAtY(int y) { return (Object[]) getMarkInfoAtY(y, GET_INFO_LOCATION); }
    
    private String getToolTipAtPt(Point pt, MouseEvent event) { return getToolTipAtPt(pt, event, true); }

    private String getToolTipAtPt(Point pt, MouseEvent event, boolean suppressDuplicates) {
        StringBuffer sb = new StringBuffer();
        Rectangle summaryRect = getSummaryRectangle();
        if (summaryRect.contains(pt)) {
            // While any analysis is running, its tooltips replace the completed and not-performed
            // messages. HashMap iteration gives them in no fixed order.
            if (!mapAnalysisIdToTooltip.isEmpty()) {
                for (Iterator it = mapAnalysisIdToTooltip.values().iterator(); it.hasNext(); ) {
                    String tooltip = (String) it.next();
                    sb.append(tooltip);
                    sb.append("\n");
                }
            } else {
                String resId = analysisCompleted ? "FILE_OVERVIEW_MARGIN_ANALYSIS_COMPLETED" : "FILE_OVERVIEW_MARGIN_NO_ANALYSIS_PERFORMED";
                sb.append(EditorProperties.getEditorBundle().getString(resId));
                sb.append("\n");
            }

            // Severity 2 is reported as errors and 1 as warnings. Any other value gives the "good"
            // line, but only once an analysis has completed.
            if (maximumSeverity == 2) { // errors
                sb.append(EditorProperties.getEditorBundle().getString("FILE_OVERVIEW_MARGIN_SUMMARY_ERRORS"));
                sb.append("\n");
            } else if (maximumSeverity == 1) { // warnings
                sb.append(EditorProperties.getEditorBundle().getString("FILE_OVERVIEW_MARGIN_SUMMARY_WARNINGS"));
                sb.append("\n");
            } else if (analysisCompleted) { // no errors or warnings
                sb.append(EditorProperties.getEditorBundle().getString("FILE_OVERVIEW_MARGIN_SUMMARY_GOOD"));
                sb.append("\n");
            }
        } else {
            List listOfMarks = (List) getMarkInfoAtY(pt.y, GET_INFO_MARKS);
            if (listOfMarks != null && !listOfMarks.isEmpty()) {
                FileOverviewMark mark;
                Collection messages;
                // By default identical tooltip texts from several marks on one line appear once.
                // HashSet.add returns false for a repeat.
                if (suppressDuplicates)
                    messages = new HashSet();
                else
                    messages = new ArrayList();
                
                int size = listOfMarks.size();
                for (int i = 0; i < size; i++) {
                    mark = (FileOverviewMark) listOfMarks.get(i);
                    String toolTipText = mark.getToolTipText(event);
                    if (toolTipText != null && toolTipText.length() > 0) { 
                        if (messages.add(toolTipText)) {
                            sb.append(toolTipText);
                            sb.append("\n");
                        }
                    }
                }
            }
        }
        
        int length = sb.length();
        if (length > 0) {
            // Every appended entry ends in a newline, so dropping the final character trims
            // exactly the trailing one.
            sb.delete(length - 1, length); // drop the last new line character...
            return sb.toString();
        }
        return null;
    }

    public final JToolTip createToolTip() { // prefer multiline tool tips
        MultiLineToolTip mltt = new MultiLineToolTip();
        mltt.setTextWrapper(null);
        return mltt;
    }
    
    //--------------------------------------------------------------------------------
    // JCOMPONENT METHODS
    //--------------------------------------------------------------------------------

    public final Dimension getPreferredSize() {
        Dimension d = super.getPreferredSize();
        // The width is fixed at COLUMN_WIDTH for preferred, minimum and maximum sizes. The height
        // is left to the layout.
        d.width = COLUMN_WIDTH;
        return d;
    }

    public final Dimension getMinimumSize() {
        Dimension d = super.getMinimumSize();
        d.width = COLUMN_WIDTH;
        return d;
    }

    public final Dimension getMaximumSize() {
        Dimension d = super.getMaximumSize();
        d.width = COLUMN_WIDTH;
        return d;
    }

    public final boolean isFocusTraversable() { return false; }
    
    protected void paintComponent(Graphics g) {
        Rectangle clipBounds = g.getClipBounds();
        
        // start with whole background...
        g.setColor(getBackground());
        g.fillRect(clipBounds.x, clipBounds.y, clipBounds.width, clipBounds.height);

        // paint analysis completed marker (2 = errors, 1 = warnings)
        Color color;
        // A completed analysis with errors or warnings takes the paint of the category that
        // produced the top severity. Otherwise it is green, or the background when no analysis has
        // completed.
        if (analysisCompleted) {
            if (maximumSeverity == 2 || maximumSeverity == 1)
                color = getColorForCategory(summaryCategory);
            else
                color = Color.GREEN;
        } else {
            color = getBackground();
        }
        
        Rectangle rect = getSummaryRectangle();
        drawBox(g, rect, color);

        if (lineCount > 0 && !mapCategoryToColor.isEmpty() && !mapLineToMarks.isEmpty()) {
            Map mapRectToColor = makeMapRectToColor(clipBounds);
            // A null result means there is nothing to paint. The background and summary box are
            // already drawn at this point.
            if (mapRectToColor == null)
                return; // nothing to paint
    
            for (Iterator it = mapRectToColor.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry entry = (Map.Entry) it.next();
                rect = (Rectangle) entry.getKey();
                color = (Color) entry.getValue();
                drawBox(g, rect, color);
            }
        }
    }
    
    protected void drawBox(Graphics g, Rectangle rect, Color color) {
        if (color == null)
            color = getBackground();

        g.setColor(color);
        g.fillRect(rect.x, rect.y, rect.width, rect.height);
        
        // outline with a darker shade of the fill color
        g.setColor(color.darker());
        // Outlines are drawn one pixel smaller because drawRect covers width+1 by height+1 pixels.
        g.drawRect(rect.x, rect.y, rect.width - 1, rect.height - 1);
    }
    
    public final String getToolTipText() { return null; }
    
    public final String getToolTipText(MouseEvent event) {
        // In peek mode the margin shows a fixed hint instead of mark tooltips, and none at all
        // while a peek popup is open.
        if( EditorPeekPopup.editorPeek ) {
            if( EditorPeekPopup.isShowing() ) return null;
            return EditorProperties.getEditorBundle().getString("FILE_OVERVIEW_MARGIN_PEEK_TOOLTIP");
        } else {
            if (event != null) {
                Point pt = event.getPoint();
                String tooltip = getToolTipAtPt(pt, event);
                if (tooltip != null)
                    return tooltip;
            }            
            return null;
        }
    }
    
    //--------------------------------------------------------------------------------
    // EDITORPLUGIN METHODS
    //--------------------------------------------------------------------------------
    
    public final void install(BasicEditorPane basicEditorPane) {
        editor = basicEditorPane;
        // This registration is what getFileOverviewMargin looks up. deinstall must remove it, or
        // the static map keeps the editor reachable.
        mapEditorToFileOverviewMargin.put(editor, this);
        ToolTipManager.sharedInstance().registerComponent(this);
        checkLineCount();

        documentListener = new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
                checkLineCount();
            }

            public void removeUpdate(DocumentEvent e) {
                checkLineCount();
            }

            public void changedUpdate(DocumentEvent e) {
                checkLineCount();
            }
        };
        editor.getDocument().addDocumentListener(documentListener);
        
        componentListener = new ComponentAdapter() {
            public void componentResized(ComponentEvent e) {
                checkHeight();
            }
        };
        addComponentListener(componentListener);

        // Peek listeners are attached only when peek mode is on at install time, including a
        // global key listener for the Ctrl key.
        if( EditorPeekPopup.editorPeek ) {
            // Editor Peek: Add listeners for showing the popup
            _peekListener = new PeekListener();
            addMouseListener( _peekListener );
            hoverSupport.addMouseHoverListener( _peekListener );
            Toolkit.getDefaultToolkit().addAWTEventListener( _peekListener, AWTEvent.KEY_EVENT_MASK );
        }
    }
    
    public final void deinstall(BasicEditorPane editor) {
        removeComponentListener(componentListener);
        componentListener = null;

        editor.getDocument().removeDocumentListener(documentListener);
        documentListener = null;
        
        ToolTipManager.sharedInstance().unregisterComponent(this);
        mapEditorToFileOverviewMargin.remove(editor);

        // remove peek listeners
        removeMouseListener( _peekListener );
        hoverSupport.removeMouseHoverListener( _peekListener );
        Toolkit.getDefaultToolkit().removeAWTEventListener( _peekListener );
        _peekListener = null;

        // The editor is cleared before updateCodeFolding, so that call detaches the fold listeners
        // and leaves folding empty.
        this.editor = null;
        updateCodeFolding();
    }

    public final void propertyChange(PropertyChangeEvent evt) {
        String propertyName = evt.getPropertyName();
        if (propertyName.equals("trailing-blank-rows")) {
            checkLineCount();
        } else if (propertyName.equals("code-folding-margin-visible")) {
            updateCodeFolding();
        } else if (propertyName.equals("code-folding-model")) {
            updateCodeFolding();
        }
    }
    
    //--------------------------------------------------------------------------------
    // CODE FOLDING METHODS
    //--------------------------------------------------------------------------------

    /**
     * Listener that reacts to code-folding changes by updating the list
     * of collapsed blocks.
     */
    private class CodeFoldingListener implements CodeExpansionListener, CodeFoldingModelListener {
        /**
         * @see CodeExpansionListener
         */
        public void codeExpanded(CodeExpansionEvent event) {
            // Reads of the block tree happen under the model's read lock.
            if (codeFoldingModel != null) {
                codeFoldingModel.readLock();
                try {
                    Object block = event.getBlock();
                    // When a block expands it stops hiding lines as a whole, but any of its
                    // children that are still collapsed start to count on their own.
                    removeCollapsedBlock(block);                    
                    addCollapsedChildren(block);
                    updateYMultiplier();
                } finally {
                    codeFoldingModel.readUnlock();
                }
            }
        }

        /**
         * @see CodeExpansionListener
         */
        public void codeCollapsed(CodeExpansionEvent event) {
            if (codeFoldingModel != null) {
                codeFoldingModel.readLock();
                try {
                    Object block = event.getBlock();
                    // When a block collapses, its collapsed descendants are removed first so their
                    // lines are not counted twice inside the parent's span.
                    removeCollapsedChildren(block);
                    addCollapsedBlock(block);                    
                    updateYMultiplier();
                } finally {
                    codeFoldingModel.readUnlock();
                }
            }
        }

        /**
         * @see CodeFoldingModelListener
         */
        public void structureChanged(CodeFoldingModelEvent event) {
            rebuildFoldingFromScratch();
            updateYMultiplier();
        }
    }   
    
    /**
     * Listeners are removed from the old margin and model before new ones are looked up, so a
     * listener is never registered twice on the same source.
     */
    private void updateCodeFolding() {
        if (codeFoldingMargin != null)
            codeFoldingMargin.removeCodeExpansionListener(codeFoldingListener);
        if (codeFoldingModel != null)
            codeFoldingModel.removeCodeFoldingModelListener(codeFoldingListener);

        collapsedBlocks.clear();
        collapsedLines = 0;

        if (editor != null) {
            codeFoldingMargin = (CodeFoldingMargin) editor.getProperty("code-folding-margin");
            codeFoldingModel = (CodeFoldingModel) editor.getProperty("code-folding-model");
        } else {
            codeFoldingMargin = null;
            codeFoldingModel = null;
        }
        
        if (codeFoldingMargin != null)
            codeFoldingMargin.addCodeExpansionListener(codeFoldingListener);
        if (codeFoldingModel != null)
            codeFoldingModel.addCodeFoldingModelListener(codeFoldingListener);

        // The collapsed-block set is rebuilt from the model rather than kept incrementally across
        // a model or margin swap.
        rebuildFoldingFromScratch(); 
        updateYMultiplier();
    }

    /**
     * Rebuild the set of collapsed blocks from the current state of the CodeFoldingModel.
     */
    private void rebuildFoldingFromScratch() {
        collapsedBlocks.clear();
        collapsedLines = 0;

        if (codeFoldingModel != null) {
            codeFoldingModel.readLock();
            try {
                addCollapsedChildren(codeFoldingModel.getRoot());
            } finally {
                codeFoldingModel.readUnlock();
            }
        }
    }

    /**
     * Add all of the collapsed children of the given compound block, recursively
     * traversing all descendants.
     *
     * @param parent the root block
     */
    private void addCollapsedChildren(Object parent) {
        // Recursion stops at the first collapsed block on each path. Nested collapsed blocks are
        // covered by their ancestor's span.
        for (Iterator it = codeFoldingModel.getChildren(parent); it.hasNext(); ) {
            Object child = it.next();            
            if (codeFoldingModel.isExpanded(child)) {
                // process all sub-children
                addCollapsedChildren(child);
            } else {
                // block is collapsed
                addCollapsedBlock(child);
            }
        }        
    }

    /**
     * Remove all of the collapsed children of the given compound block, recursively
     * traversing all descendants.
     *
     * @param parent the root block
     */
    private void removeCollapsedChildren(Object parent) {
        for (Iterator it = codeFoldingModel.getChildren(parent); it.hasNext(); ) {
            Object child = it.next();
            if (codeFoldingModel.isExpanded(child)) {
                // process all sub-children
                removeCollapsedChildren(child);
            } else {
                // block is collapsed
                removeCollapsedBlock(child);
            }
        }
    }

    /**
     * Adds the given collapsed block to the data structure.
     *
     * @param block the block
     */
    private void addCollapsedBlock(Object block) {
        int[] offsets = codeFoldingModel.getTextOffsets(block, null);
        int startLine = editor.getLineFromOffset(offsets[0]) + 1; // want line[1:n]
        int endLine = editor.getLineFromOffset(offsets[1]) + 1; // want line[1:n]
        Object key = startLine;
        Object value = endLine;
        collapsedBlocks.put(key, value);
        // The collapsed line count is end minus start, because the start line stays visible. A
        // block spanning lines 10 to 15 hides 5 lines.
        collapsedLines += (endLine - startLine);
    }
    
    /**
     * Removes the given collapsed block from the data structure.
     * 
     * @param block the block
     */
    private void removeCollapsedBlock(Object block) {
        int[] offsets = codeFoldingModel.getTextOffsets(block, null);
        int startLine = editor.getLineFromOffset(offsets[0]) + 1; // want line[1:n]
        int endLine = editor.getLineFromOffset(offsets[1]) + 1; // want line[1:n]
        Object key = startLine;
        collapsedBlocks.remove(key);
        // The offsets are recomputed from the current text. If edits moved the block since it was
        // added, this count may differ from the amount that was added.
        collapsedLines -= (endLine - startLine);
    }    

    // Method to return the start offset of the line holding some mark.
    // Returns -1 if the mark isn't found.
    private int _lookupOffset(FileOverviewMark mark) {
        int offset = -1;
        Iterator iterator = mapLineToMarks.keySet().iterator();
        outer:
        while ( iterator.hasNext() ) {
            Integer aLine = (Integer)iterator.next();
            Map mapCategoryToMarks = (Map)mapLineToMarks.get( aLine );
            Iterator categoryIterator = mapCategoryToMarks.keySet().iterator();
            while ( categoryIterator.hasNext() ) {
                String cat = (String)categoryIterator.next();
                Object candidate = mapCategoryToMarks.get(cat);
                // Only bare stored marks match here. An array value compares as an array, not by
                // its elements.
                if ( candidate.equals(mark) ) {
                    // Get offset of line...
                    offset = editor.getLineStartOffset(aLine-1);
                    break outer;
                }
            }
        }
        return offset;
    }
    
    // Method to return the rectangle and color that correspond to
    // a given FileOverviewMark.

    private Pair<Color,Rectangle> _getColorAndRectForMark(FileOverviewMark mark) {
        // Get offset
        int offset = mark.getSelectionStart();
        if ( offset < 0 ) {
            // No x-offset. Compute the offset of the corresponding
            // line...
            offset = _lookupOffset(mark);
        }
        int startLine = editor.getLineFromOffset(offset);
        
        // Determine visual representation of the line:
        Rectangle markRect = getLineRectangle(null, startLine+1);

        // One problem: There can be more than one tick on the same 
        // line with different colors. We need to get the highest "priority" 
        // one:
        Map mapRectToColor = makeMapRectToColor(getWholeRectangle());
        
        Color color = Color.WHITE;
        Rectangle rect = new Rectangle();
        if ( mapRectToColor != null ) {
            Iterator it = mapRectToColor.entrySet().iterator();
            while ( it.hasNext() ) {
                Map.Entry entry = (Map.Entry)it.next();
                rect = (Rectangle)entry.getKey();
                // If several stored rectangles contain the line's rectangle, the one iterated last
                // supplies the color.
                if ( rect.contains(markRect) ) {
                    // This rect contains the line, so assume its from
                    // this mark.
                    color = (Color)entry.getValue();
                }
            }
        }
        
        return new Pair(color,rect);
    }

    
    private int getRowAtY(int y) {
        // This inverts the y scaling without accounting for folds, so the row is approximate when
        // blocks are collapsed. With a multiplier of 2.0, y 40 px below the top gives row 20.
        int row = (int)((y-getWholeRectangle().y)/yMultiplier);
        return row;
    }
    
    
    private void _showOrHideGutterPeek(MouseEvent event) {
            List listOfMarks =
                (List) getMarkInfoAtY(event.getY(), GET_INFO_MARKS_COLOR_PAIR);

            // If this happens to be above the area in which marks are
            // shown, then don't do anything...
            if ( event.getY() < getWholeRectangle().y ) {
                EditorPeekPopup.hidePopup(false);
            } else if ( ((event.getModifiersEx() & MouseEvent.CTRL_DOWN_MASK) > 0)
            ) {
                // One way to show popup with control key.
                int row = getRowAtY(event.getY());
                // The peek window starts 4 rows above the pointer and spans 10 rows. It is shown
                // only when at least 10 lines fall inside it, so files near the end or very short
                // ones get no peek.
                row = Math.max( -1, row - 4 );
                int startLine = editor.getLineFromRow(row);
                int endRow = row + 10;
                int endLine = editor.getLineFromRow(endRow);
                endLine = Math.min(editor.getLineCount()-1, endLine );
                if ( (endLine - startLine)>=10 ) {
                    int lineHeight = editor.getFontMetrics(editor.getFont()).getHeight();
                    Point sp = event.getPoint();
                    sp.x = 0;
                    SwingUtilities.convertPointToScreen(sp,this);
                    Rectangle sourceRect = new Rectangle(sp.x,sp.y,COLUMN_WIDTH,MARK_HEIGHT);
                    EditorPeekPopup.showPopup(startLine,editor,null,sourceRect,Math.max(-1,startLine),Math.min(endLine,editor.getLineCount()-1),
                        lineHeight,Color.LIGHT_GRAY,
                        (int)(lineHeight*.2f),500);
                }
            } else {
                if ( listOfMarks != null && listOfMarks.size()>0 ) {
                    FileOverviewMark firstMark = (FileOverviewMark)(((Pair)listOfMarks.get(0)).first);
                    
                    int offset = firstMark.getSelectionStart();
                    if ( offset < 0 ) {
                        offset = _lookupOffset(firstMark);
                    }
                    int startLine = editor.getLineFromOffset(offset);
                    int endLine = editor.getLineFromOffset(offset+firstMark.getSelectionLength());
                    // Determine visual representation of the line:
                    Rectangle markRect = getLineRectangle(null, startLine+1);
                    Point gutterMarkTopPoint = markRect.getLocation();
                    Point gutterMarkBottomPoint = (Point)gutterMarkTopPoint.clone();
                    // Avoid duplicating messages; each message keeps the
                    // color of its mark's category.
                    List<Pair<String, Color>> stringColorList = new ArrayList<Pair<String, Color>>();
                    for (Iterator iterator = listOfMarks.iterator();
                         iterator.hasNext(); ) {
                        Pair markColorPair = (Pair)iterator.next();
                        FileOverviewMark mark = (FileOverviewMark)markColorPair.first;
                        Color color = (Color)markColorPair.second;
                        if ( color == null ) {
                            color = Color.WHITE;
                        }
                        offset = mark.getSelectionStart();
                        if ( offset < 0 ) {
                          offset = _lookupOffset(mark);
                        }
                        int markStartLine = editor.getLineFromOffset(offset);
                        if ( markStartLine < startLine ) {
                            startLine = markStartLine;
                        }
                        int markEndLine = editor.getLineFromOffset(offset+mark.getSelectionLength());
                        if ( markEndLine > endLine ) {
                            endLine = markEndLine;
                        }
                        markRect = getLineRectangle(null, startLine+1);
                        // The top and bottom of the popup anchor grow to cover every mark under
                        // the pointer. The bottom edge is always reset to the latest mark's lower
                        // edge.
                        if ( gutterMarkTopPoint.y > markRect.y ) {
                            gutterMarkTopPoint = markRect.getLocation();
                        }
                        if ( gutterMarkBottomPoint.y < markRect.y + markRect.height ) {
                            gutterMarkBottomPoint = markRect.getLocation();
                        }
                        gutterMarkBottomPoint.y = markRect.y + markRect.height;
                        
                        String message = mark.getToolTipText(event);
                        Pair<String, Color> messageColorPair = new Pair(message,color);
                        // Pair equality drops identical message and color combinations. The same
                        // text in two categories is kept once per color.
                        if (!stringColorList.contains(messageColorPair)) {
                        stringColorList.add(messageColorPair);
                        }
                    }
                    String[] messages = new String[stringColorList.size()];
                    Color[] colors = new Color[stringColorList.size()];
                    for ( int i = 0; i < messages.length; ++i ) {
                        messages[i] = (String)stringColorList.get(i).first;
                        colors[i] = (Color)stringColorList.get(i).second;
                    }
                    Font f = editor.getFont();
                    int lineHeight = editor.getFontMetrics(f).getHeight();
                    SwingUtilities.convertPointToScreen(gutterMarkTopPoint, this);
                    Rectangle sourceRect = new Rectangle(gutterMarkTopPoint.x, gutterMarkTopPoint.y, COLUMN_WIDTH, MARK_HEIGHT);
                    
                    // The message array's identity hash is used as the popup key, so each hover
                    // produces a new key.
                    EditorPeekPopup.showPopup(messages.hashCode(), editor, messages, sourceRect, Math.max(-1,startLine-2),Math.min(endLine+1,editor.getLineCount()-1),
                                              lineHeight,colors,(int)(lineHeight*.2f),500);
                } else {
                    EditorPeekPopup.hidePopup(false);
                }
            }
        }
    
    /**
     * Mouse listener to show editor peek
     */
    private class PeekListener extends MouseAdapter implements MouseHoverListener, AWTEventListener {

        /**
         * When the user hovers over the file overview margin, show
         * or hide an editor peek
         */
        public void mouseHovered(MouseEvent event) {
            _showOrHideGutterPeek(event);
        }

        public void mouseExited( MouseEvent event ) {
            EditorPeekPopup.hidePopup(false);
        }
        
        public void mouseClicked(MouseEvent event) {
            EditorPeekPopup.hidePopup(true);
        }
        
        /**
         * When the user holds down the ctrl key, show an editor peek
         */
        public void eventDispatched(AWTEvent event) {
            // The key listener is global to the toolkit, so it ignores events while this margin is
            // not on screen.
            if( !isShowing() ) return;
            if( event instanceof KeyEvent ) {
                KeyEvent ke = (KeyEvent)event;
                if( ke.getKeyCode() == KeyEvent.VK_CONTROL ) {
                    if( ke.isControlDown() ) {
                        if( EditorPeekPopup.isShowing() ) return;
                        if( MouseInfo.getPointerInfo() == null ) return;
                        Point p = MouseInfo.getPointerInfo().getLocation();
                        SwingUtilities.convertPointFromScreen( p, FileOverviewMargin.this );
                        // A Ctrl press opens the peek only while the pointer is over the visible
                        // part of the margin.
                        if( !getVisibleRect().contains( p ) ) return;
                        int row = getRowAtY(p.y);
                        row = Math.max( -1, row - 4 );
                        int startLine = editor.getLineFromRow(row);
                        int endRow = row + 10;
                        int endLine = editor.getLineFromRow(endRow);
                        endLine = Math.min(editor.getLineCount()-1, endLine );
                        if( (endLine - startLine)>=10 ) {
                            int lineHeight = editor.getFontMetrics(editor.getFont()).getHeight();
                            Point sp = p;
                            sp.x = 0;
                            SwingUtilities.convertPointToScreen(sp,FileOverviewMargin.this);
                            Rectangle sourceRect = new Rectangle(sp.x,sp.y,COLUMN_WIDTH,MARK_HEIGHT);
                            EditorPeekPopup.showPopup(startLine,editor,null,sourceRect,Math.max(-1,startLine),Math.min(endLine,editor.getLineCount()-1),
                                                      lineHeight,Color.LIGHT_GRAY,
                                                      (int)(lineHeight*.2f),500);
                        }
                    } else {
                        // Releasing Ctrl closes a popup that is open.
                        if( !EditorPeekPopup.isShowing() ) return;
                        EditorPeekPopup.hidePopup(false);
                    }
                }
            }
        }        
    } // PeekListener 
    
}
