/*
 * Tracks the caret and selection for a BasicEditorPane, turning mouse presses, drags and clicks
 * into dot and mark moves and drawing the caret in one of several configurable shapes. Editor
 * properties read through the pane choose the shape for insert and overwrite mode, the color, XOR
 * painting, blink rate and scroll insets. Property change events keep font metrics, blink rate and
 * the buffer listener in step with the pane. An EditorSelection strategy, chosen in install from
 * the selection-type property, is given view points when the dot moves and paints the selection
 * into a lazily created highlight layer whenever a state change fires. Scrolling goes through an
 * inner Scroller that runs at once on the event thread or posts itself once otherwise, and buffer
 * attribute updates save and restore the dot and visible area.
 */
package oracle.javatools.editor;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.plaf.TextUI;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultCaret;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;
import javax.swing.text.Position;

import oracle.javatools.buffer.ExpiredTextBufferException;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.buffer.TextBufferListener;
import oracle.javatools.editor.highlight.HighlightLayer;
import oracle.javatools.editor.highlight.HighlightRegistry;
import oracle.javatools.editor.highlight.HighlightStyle;
import oracle.javatools.editor.language.BaseStyle;
import oracle.javatools.editor.language.DocumentRenderer;
import oracle.javatools.editor.language.StyleRegistry;
import oracle.javatools.editor.language.StyledFragment;
import oracle.javatools.editor.language.StyledFragmentsList;
import oracle.javatools.resource.BundleHelper;

/**
 * the basic implementation of the caret
 * This class controls the cursor moving inside the text editor.
 * It cares about cursor shape, color, place where mouse 
 * was clicked, click-and-drag selectionHighlights
 */
public class BasicCaret extends DefaultCaret
    implements PropertyChangeListener, TextBufferListener {
    /**
     * Shape codes read from the insert and overwrite shape properties; paint switches on these
     * exact values, and any other code draws nothing.
     */
    public static final int CARET_VERTICAL_BAR = 1;
    public static final int CARET_DOUBLE_VERTICAL_BAR = 2;
    public static final int CARET_TRIPLE_VERTICAL_BAR = 7;
    public static final int CARET_QUAD_VERTICAL_BAR = 8;
    public static final int CARET_UNDER_BAR = 3;
    public static final int CARET_DOUBLE_UNDER_BAR = 4;
    public static final int CARET_TRIPLE_UNDER_BAR = 9;
    public static final int CARET_QUAD_UNDER_BAR = 10;
    public static final int CARET_OUTLINE_BOX = 5;
    public static final int CARET_SOLID_BOX = 6;


    /**
     * Property keys read from the editor pane; propertyChange repaints or resets the blink rate
     * when the shape, color or blink keys change.
     */
    public static final String CARET_SHAPE_INSERT = "caret-shape-insert";
    public static final String CARET_SHAPE_OVERWRITE =
        "caret-shape-overwrite";
    public static final String CARET_ENABLE_BLINK = "caret-enable-blink";
    public static final String CARET_BLINK_RATE = "caret-blink-rate";
    public static final String CARET_COLOR = "caret-color";
    public static final String CARET_XOR_PAINTING = "caret-xor-painting";
    public static final String CARET_RIGHT_CLICK_SELECTION =
        "caret-right-click-selection";

    /**
     * Key of an integer property that install reads to pick the selection strategy; it must be set
     * on the pane before the caret is installed.
     */
    public static final String CARET_EDITOR_SELECTION_TYPE =
        "caret-editor-selection-type";

    /**
     * Selection type value that makes install create an EditorSelectionWrap.
     */
    public static final int CARET_EDITOR_SELECTION_WRAP = 20;

    /**
     * Selection type value that makes install create an EditorSelectionColumns.
     */
    public static final int CARET_EDITOR_SELECTION_COLUMNS = 21;

    /**
     * Click count of the current left-button press, folded to 1, 2 or 3 by mousePressed and reset
     * to 0 on release; mouseDragged uses it to extend by character, word or visual line.
     */
    protected int lastClickCount;
    /**
     * Dot recorded after a single left click; word and line drags anchor their selection at this
     * offset.
     */
    protected int lastClickOffset;

    /** Flag indicating whether or not we're in insert mode, default=true. */
    private boolean inInsertMode;
    /** Font height. */
    private int fontHeight;
    /** Font width. */
    private int fontWidth;

    /**
     * Coalesces scroll requests made through adjustVisibility into at most one pending run on the
     * event thread.
     */
    private Scroller scroller;

    /**
     * Layer the selection strategy paints into; created on first use by getHighlightLayer and
     * destroyed in deinstall.
     */
    private HighlightLayer selectionLayer;
    /**
     * Selection style shared by every caret instance, registered under HIGHLIGHT_SELECTION_NAME
     * with priority 100, white foreground and blue background.
     */
    private static HighlightStyle caretStyle = null;
    static {
        // Runs once at class load, so the style's display name is read from the editor resource
        // bundle at that time.
        EditorProperties props = EditorProperties.getProperties();
        HighlightRegistry hiliteRegistry = props.getHighlightRegistry();
        BundleHelper editorBundle = EditorProperties.getEditorBundle();
        String styleName = editorBundle.getString("ACTIVE_SELECTION_HIGHLIGHT");

        // Style for swing selection.
        caretStyle =
                hiliteRegistry.createStyle(BasicCaret.HIGHLIGHT_SELECTION_NAME, styleName, /*priority*/100,
                                           Color.white, Color.blue);
    }
    /**
     * Selection strategy; while it is null, dot moves update no selection points and
     * updateHighlight does nothing.
     */
    private EditorSelection editorSelection;

    // We have the backgorund color used for XOR rendering being the oposite
    // color of the caret. Ideally there is something better to use ... but
    // what. The name is then our selection style - appropriate when the XOR
    // caret is defined to have sel fg as color.
    public static final String HIGHLIGHT_SELECTION_NAME = "highlight-selection";

    /**
     * Starts in insert mode with fontWidth at -1, which marks the font metrics as unknown until
     * updateMetrics reads them from the component font.
     */
    public BasicCaret() {
        initFields();
        inInsertMode = true;
        fontWidth = -1;
        scroller = new Scroller();
    }

    /**
     * Registers for pane property changes and for events of the document's text buffer, so
     * propertyChange and attributeUpdate are called; when the document is later replaced, the
     * document branch of propertyChange moves the buffer listener.
     */
    public void install(JTextComponent text) {
        super.install(text);
        // The casts mean this caret only works with a BasicEditorPane holding a BasicDocument;
        // other types fail with ClassCastException.
        BasicEditorPane editor = (BasicEditorPane)text;
        editor.addPropertyChangeListener(this);
        BasicDocument doc = (BasicDocument)editor.getDocument();
        if (doc != null) {
            TextBuffer buffer = doc.getTextBuffer();
            buffer.addTextBufferListener(this);
        }
        // check if editor wants to have another selection method
        int selType =
                (Integer)editor.getProperty(CARET_EDITOR_SELECTION_TYPE);
        // The property is unboxed to an int, so it has to be present before install runs; the WRAP
        // and COLUMNS values each choose a strategy here.
        switch (selType) {
        case CARET_EDITOR_SELECTION_WRAP:
            editorSelection = new EditorSelectionWrap();
            break;
        case CARET_EDITOR_SELECTION_COLUMNS:
            editorSelection = new EditorSelectionColumns();
            break;
        }
        editorSelection.install(editor);
    }

    /**
     * Undoes install: listeners, the selection layer and the strategy are removed before the
     * superclass deinstall runs, while getComponent still returns the pane.
     */
    public void deinstall(JTextComponent text) {
        BasicEditorPane editor = (BasicEditorPane)text;
        editor.removePropertyChangeListener(this);
        BasicDocument doc = (BasicDocument)editor.getDocument();
        if (doc != null) {
            TextBuffer buffer = doc.getTextBuffer();
            buffer.removeTextBufferListener(this);
        }
        if (selectionLayer != null) {
            editor.destroyHighlightLayer(selectionLayer);
            selectionLayer = null;
        }
        if (editorSelection != null)
            editorSelection.deinstall();
        editorSelection = null;
        // deinstall will set selection visible if transient
        super.deinstall(text);
    }

    /**
     *  This method enables us to adjust the visibility ourselves,
     *  scrolling through the scroller.
     */
    protected void adjustVisibility(final Rectangle r) {
        // do nothing if the editor does not have the focus
        BasicEditorPane editor = (BasicEditorPane)getComponent();
        // The Scroller applies jump scrolling or the caret insets before scrolling and may defer
        // the work to the event thread.
        if (editor.hasFocus()) {
            scroller.adjustVisibility(r);
        }
    }

    /**
     * Collapses the selection at dot: both selection points are set to the view location of dot,
     * or to the origin when the offset has no view rectangle or is out of range.
     */
    public void setDot(int dot) {
        int oldDot = getDot();
        int oldMark = getMark();

        // Clearing the magic position makes the next vertical move start from the new column
        // rather than a remembered one.
        setMagicCaretPosition(null);
        super.setDot(dot);

        if (editorSelection != null) {
            try {
                BasicEditorPane bep = (BasicEditorPane)getComponent();
                // need to check that the point is visible
                Rectangle r = bep.modelToView(dot);
                if (r != null) {
                    editorSelection.setStartSelectionPoint(r.getLocation());
                    editorSelection.setEndSelectionPoint(r.getLocation());
                } else {
                    editorSelection.setStartSelectionPoint(new Point(0, 0));
                    editorSelection.setEndSelectionPoint(new Point(0, 0));
                }
            }

            catch (BadLocationException ble) {
                editorSelection.setStartSelectionPoint(new Point(0, 0));
                editorSelection.setEndSelectionPoint(new Point(0, 0));
            }
        }

        // If only the caret position was changed the fireStateChanged
        // is not called. We want to enforce this, so we call fireStateChanged directly.
        if ((oldDot == dot) && (oldDot != oldMark)) {
            // With dot 10 and mark 4, setDot(10) leaves the dot in place but drops the mark to 10,
            // and this call lets updateHighlight clear the old highlight.
            fireStateChanged();
        }
    }

    /**
     * Extends the selection: only the end point moves, to the view location of dot or to the
     * origin when it has none, before the superclass moves the dot.
     */
    public void moveDot(int dot) {
        setMagicCaretPosition(null);

        if (editorSelection != null) {
            try {
                BasicEditorPane bep = (BasicEditorPane)getComponent();
                Rectangle r = bep.modelToView(dot);
                // need to check that the point is visible
                if (r != null) {
                    editorSelection.setEndSelectionPoint(r.getLocation());
                } else {
                    editorSelection.setEndSelectionPoint(new Point(0, 0));
                }
            } catch (BadLocationException ble) {
                editorSelection.setEndSelectionPoint(new Point(0, 0));
            }
        }
        super.moveDot(dot);

        BasicEditorPane editorPane = getEditorPane();
        int mark = getMark();
        // The mark is copied into EmacsAction after each extension so it holds the same anchor as
        // the caret.
        EmacsAction.setMark(editorPane, mark);
    }

    /**
     * The highlight is repainted before the superclass notifies change listeners.
     */
    protected void fireStateChanged() {
        updateHighlight();
        super.fireStateChanged();
    }

    /**
     * Asks the strategy to paint the current selection into the caret's layer with the shared
     * style.
     */
    public void updateHighlight() {
        if (editorSelection != null) {
            editorSelection.updateSelectionHighlight(getHighlightLayer(),
                                                     caretStyle);
        }
    }

    public ActionInvoker getActionInvoker() {
        BasicEditorPane editor = getEditorPane();
        return editor.getActionInvoker();
    }

    /**
     * Shift-click path: the end point follows the mouse even when no offset was found, and only a
     * non-negative offset moves the dot.
     */
    protected void moveCaret(MouseEvent e) {
        int newPosition = getOffsetForMouseEvent(e);
        if (editorSelection != null) {
            editorSelection.setEndSelectionPoint(e.getPoint());
        }

        if (newPosition >= 0) {
            BasicEditorPane editor = getEditorPane();
            editor.beginNavigation();
            moveDot(newPosition);
            editor.endNavigation();

            BasicEditorPane editorPane = getEditorPane();
            int mark = getMark();
            EmacsAction.setMark(editorPane, mark);
        }
        // The highlight is refreshed in every case, since the end point has moved even when the
        // dot has not.
        updateHighlight();
    }

    /**
     * Plain click path: the start point is set from the mouse, then setDot replaces both points
     * with the dot's own view location; a negative offset moves nothing.
     */
    protected void positionCaret(MouseEvent e) {
        int newPosition = getOffsetForMouseEvent(e);
        if (editorSelection != null) {
            editorSelection.setStartSelectionPoint(e.getPoint());
        }

        if (newPosition >= 0) {
            BasicEditorPane editor = getEditorPane();
            editor.beginNavigation();
            setDot(newPosition);
            editor.endNavigation();
        }
    }

    /**
    * Adjusts the caret position based on a new mouse event.
    */
    protected void adjustCaretPosition(MouseEvent e) {
        // Shift extends from the current dot unless the dot is -1; any other press places the
        // caret.
        if (((e.getModifiers() & MouseEvent.SHIFT_MASK) != 0) &&
            (getDot() != -1)) {
            moveCaret(e);
        } else {
            positionCaret(e);
        }
    }

    /**
     * Maps the event point to an offset through the UI and, in insert mode, rounds it to the
     * nearer character boundary; a negative result is returned unchanged.
     */
    protected int getOffsetForMouseEvent(MouseEvent e) {
        Point pt = new Point(e.getX(), e.getY());
        Position.Bias[] biasRet = new Position.Bias[1];
        JTextComponent comp = getComponent();
        int pos =
                comp.getUI().viewToModel(comp, pt, biasRet);

        // Default to the Forward bias when none was reported
        if (biasRet[0] == null) {
            biasRet[0] = Position.Bias.Forward;
        }

        // Overwrite mode keeps the character under the click, so only insert mode rounds to the
        // next boundary.
        if (pos >= 0) {
            boolean inInsert = getInsertMode();
            if (inInsert) {
                // check the left and right margins
                pos = adjustInsertOffset(pos, pt, biasRet[0]);
            }
        }
        return pos;
    }

    /**
    * Checks to see if the mouse press is inside a selected block.
    **/
    protected boolean isPressInSelection(MouseEvent e) {
        // offsets where the selections start/end
        int selStartPos = getDot();
        // The selection is normalized to a half-open range from the smaller to the larger of dot
        // and mark.
        int selEndPos = getMark();
        // normalize the values
        int start_selection = Math.min(selStartPos, selEndPos);
        int end_selection = Math.max(selStartPos, selEndPos);

        // shift can be used for tuning only
        final int shift = 5;

        // as we draw a caret with width, we add a few positions to the
        // mouse click point, i.e., places where a caret will look clicked
        // in fact. In the case, where any of these places is inside the selection
        // block, we return true.
        BasicEditorPane editor = getEditorPane();
        Point ptPress = e.getPoint();
        Point[] points2check = null;
        // A press at end_selection alone is outside: with a selection from 10 to 20, offset 20
        // fails the test but a probe 5 pixels to the left that maps to 19 succeeds.
        int p = editor.viewToModel(ptPress);

        // if cursor position is inside selection block
        if (start_selection <= p && p < end_selection) {
            return true;
        }

        // Probes point toward the selection: right and below for a press before it, left and above
        // for a press after it, so a click on the caret edge next to the selection still counts.
        if (p < start_selection) {
            // if the click position is before selection
            points2check =
                    new Point[] { new Point(ptPress.x + shift, ptPress.y),
                                  new Point(ptPress.x + shift,
                                            ptPress.y + shift),
                                  new Point(ptPress.x, ptPress.y + shift),
                                  new Point(ptPress.x - shift,
                                            ptPress.y + shift) };
        } else if (p >= end_selection) {
            // if the click position is after selection
            points2check =
                    new Point[] { new Point(ptPress.x - shift, ptPress.y),
                                  new Point(ptPress.x - shift,
                                            ptPress.y - shift),
                                  new Point(ptPress.x, ptPress.y - shift),
                                  new Point(ptPress.x + shift,
                                            ptPress.y - shift) };
        }
        int points_len = points2check == null ? 0 : points2check.length;

        for (int nPt = 0; nPt < points_len; nPt++) {
            p = editor.viewToModel(points2check[nPt]);
            // if cursor position is inside selection block
            if (start_selection <= p && p < end_selection) {
                return true;
            }
        }

        return false;
    }


    /**
     * Grows r in place by the pads on each side and clips the grown edges at zero, so the caller's
     * rectangle is changed; r at x 2 width 10 with xPad 5 becomes x 0 width 17.
     */
    private boolean isPointInPaddedRect(Point p, Rectangle r, int xPad,
                                        int yPad) {
        r.x -= xPad;
        r.width += (xPad * 2);
        r.y -= yPad;
        r.height += (yPad * 2);

        if (r.x < 0) {
            r.width += r.x;
            r.x = 0;
        }

        if (r.y < 0) {
            r.height += r.y;
            r.y = 0;
        }

        return r.contains(p);
    }

    /**
     * Rounds a click to the nearer edge of the character at pos: when pos and pos + 1 are on the
     * same visual row and the click is closer to the next edge, pos + 1 is used. For p1.x 100,
     * p2.x 108 and a click at 105, n1 is 5 and n2 is 3, so the caret lands after the character.
     */
    private int adjustInsertOffset(int pos, Point pt, Position.Bias bias) {
        if (pos < 0) {
            return pos;
        }

        JTextComponent comp = getComponent();
        Document doc = comp.getDocument();
        int len = doc.getLength();
        // Offsets from len - 1 on are returned unchanged, and a failed view lookup only prints the
        // exception and keeps pos.
        if (pos < (len - 1)) {
            try {
                Rectangle p1 =
                    comp.getUI().modelToView(comp, pos, bias);
                Rectangle p2 =
                    comp.getUI().modelToView(comp, pos + 1,
                                             bias);
                if (p1.y == p2.y) {
                    int x = (int)pt.getX();
                    int n1 = x - p1.x;
                    int n2 = p2.x - x;
                    if (n1 > n2) {
                        pos++;
                    }
                }
            } catch (BadLocationException e) {
                System.out.println("Exception: " + e.toString());
            }
        }

        return pos;
    }

    /**
     * The caret and selection are shown on focus for any enabled component, whether or not it is
     * editable.
     */
    public void focusGained(FocusEvent e) {
        if (getComponent().isEnabled()) {
            setVisible(true);
            setSelectionVisible(true);
        }
    }

    /**
   * Damages the area surrounding the caret to cause
   * it to be repainted in a new location.
   *
   * @param r the current location of the caret
   * @see View#getBounds
   */
    protected synchronized void damage(Rectangle r) {
        updateMetrics();
        if (r != null) {
            // Sets the inherited bounds that repaint damages: they start 4 pixels left of the
            // caret and span two widths of 'm' plus 8, so with fontWidth 7 the area is 22 pixels
            // wide.
            this.x = r.x - 4;
            this.y = r.y;
            updateCaretSize();
            repaint();
        }
    }

    /**
     * Uses only the cached metrics, so updateMetrics must have run first.
     */
    private void updateCaretSize() {
        this.width = (fontWidth * 2) + 8;
        this.height = fontHeight;
    }

    /**
     * Draws the caret at the dot's view rectangle in the shape set for the current mode, using the
     * font and background of the styled fragment covering the dot.
     */
    public void paint(Graphics g) {
        updateMetrics();
        if (isVisible() == false) {
            return;
        }


        BasicEditorPane editor = getEditorPane();
        boolean inInsert = getInsertMode();
        String property =
            inInsert ? BasicCaret.CARET_SHAPE_INSERT : BasicCaret.CARET_SHAPE_OVERWRITE;
        // The shape property is chosen by mode on every paint, so toggling insert mode switches
        // shapes without other state.
        int shape = editor.getIntegerProperty(property);
        try {
            Rectangle r;
            TextUI mapper = editor.getUI();

            int dot = getDot();
            r = mapper.modelToView(editor, dot);

            // CARET_COLOR overrides the component's caret color when it is set.
            Color color = (Color)editor.getProperty(CARET_COLOR);
            if (color == null) {
                color = editor.getCaretColor();
            }
            FontMetrics fmetrics = null;
            Font font = null;
            Color bgColor = null;

            FontHelper helper = editor.getFontHelper();
            BasicDocument document = (BasicDocument)editor.getDocument();
            DocumentRenderer renderer = document.getDocumentRenderer();
            // Only the caret's own line is rendered to find its style.
            int startLine = editor.getLineFromOffset(dot);
            StyledFragmentsList fragments =
                renderer.renderLines(startLine, startLine);
            int numFragments = fragments.size();
            for (int i = 0; i < numFragments; i++) {
                StyledFragment fragment = fragments.get(i);
                int start = fragment.startOffset;
                int end = fragment.endOffset;
                // Fragments cover start up to but not including end, so a dot on a fragment
                // boundary takes the style of the following fragment.
                if (start <= dot && dot < end) {
                    StyleRegistry styleRegistry = editor.getStyleRegistry();
                    BaseStyle style =
                        styleRegistry.lookupStyle(fragment.styleName);
                    int fontStyle = style.getFontStyle();
                    font = helper.getFont(fontStyle);
                    fmetrics = helper.getFontMetrics(fontStyle, editor);
                    bgColor = style.getBackgroundColor();
                    break;
                }
            }

            // When no fragment covers the dot, the plain font and the editor background are used.
            if (fmetrics == null || font == null) {
                font = helper.getFont(Font.PLAIN);
                fmetrics = helper.getFontMetrics(Font.PLAIN, editor);
            }

            if (bgColor == null) {
                bgColor = editor.getBackground();
            }


            // The list is handed back to the renderer for reuse and is not read after this.
            fragments.clear();
            renderer.recycleFragmentsList(fragments);

            // At end of document a newline is used, which sets the width and makes the solid box
            // skip redrawing a glyph.
            TextBuffer buffer = document.getTextBuffer();
            char chr;
            // Special case for end of document
            if (dot < buffer.getLength()) {
                chr = (char)buffer.getChar(dot);
            } else {
                chr = '\n';
            }

            // A character the metrics give no width uses the cached 'm' width, so under bars and
            // boxes still have a size.
            int chrWidth = fmetrics.charWidth(chr);
            if (chrWidth == 0) {
                chrWidth = fontWidth;
            }
            int asc = fmetrics.getAscent();
            int dsc = fmetrics.getDescent();
            // Under bars sit on the last pixel row of the line: with r.y 40, ascent 12 and descent
            // 3, lineY is 54 and the quad bar fills rows 51 to 54.
            int lineY = r.y + asc + dsc - 1;

            g.setColor(color);

            boolean useXOR = editor.getBooleanProperty(CARET_XOR_PAINTING);
            if (useXOR) {
                // XOR against the background inverts whatever lies under the caret; paint mode is
                // restored after the shape is drawn.
                g.setXORMode(bgColor);
            }
            boolean useAntialiasing =
                editor.getBooleanProperty("editor-antialiasing");

            // Vertical bars and box heights use the cached component font height, while under bars
            // and box widths use the width of the character at the dot.
            switch (shape) {
            case CARET_VERTICAL_BAR:
                g.drawLine(r.x, r.y, r.x, r.y + fontHeight - 1);
                break;
            case CARET_DOUBLE_VERTICAL_BAR:
                g.fillRect(r.x, r.y, 2, fontHeight - 1);
                break;
            case CARET_TRIPLE_VERTICAL_BAR:
                g.fillRect(r.x, r.y, 3, fontHeight - 1);
                break;
            case CARET_QUAD_VERTICAL_BAR:
                g.fillRect(r.x, r.y, 4, fontHeight - 1);
                break;
            case CARET_UNDER_BAR:
                g.drawLine(r.x, lineY, r.x + chrWidth, lineY);
                break;
            case CARET_DOUBLE_UNDER_BAR:
                g.fillRect(r.x, lineY - 1, chrWidth, 2);
                break;
            case CARET_TRIPLE_UNDER_BAR:
                g.fillRect(r.x, lineY - 2, chrWidth, 3);
                break;
            case CARET_QUAD_UNDER_BAR:
                g.fillRect(r.x, lineY - 3, chrWidth, 4);
                break;
            case CARET_OUTLINE_BOX:
                g.drawRect(r.x, r.y, chrWidth, fontHeight - 1);
                break;
            case CARET_SOLID_BOX:
                g.fillRect(r.x, r.y, chrWidth, fontHeight - 1);
                // Without XOR the filled box hides the character, so a non-whitespace character is
                // redrawn on top in the background color at baseline r.y + asc, with text
                // antialiasing on for that one string and the previous hint restored.
                if (!useXOR && !Character.isWhitespace(chr)) {
                    g.setColor(bgColor);
                    g.setFont(font);
                    Object antialiasValue = null;
                    if (useAntialiasing) {
                        Graphics2D g2 = (Graphics2D)g;
                        antialiasValue =
                                g2.getRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING);
                        g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                                            RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
                    }
                    g.drawString(chr + "", r.x, r.y + asc);
                    if (useAntialiasing) {
                        ((Graphics2D)g).setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                                                         antialiasValue);
                    }
                }
                break;
            }


            if (useXOR) {
                g.setPaintMode();
            }
        } catch (BadLocationException e) {
        }
    }


    /**
   * Query whether or not the caret is in insert mode.
   *
   * @return Value of property insertMode.
   */
    public boolean getInsertMode() {
        return inInsertMode;
    }

    /**
   * Set whether the caret is in insert mode or overwrite mode.
   *
   * @param insertMode New value of property insertMode.
   */
    public void setInsertMode(boolean insertMode) {
        // The flag is true only when the mode actually changes; then the bounds are recomputed,
        // the caret repainted and a state change fired so listeners see the new mode.
        boolean calledByNonAwtThread = insertMode != inInsertMode;

        inInsertMode = insertMode;
        if (calledByNonAwtThread) {
            updateCaretSize();
            repaint();
            fireStateChanged();
        }
    }
    
    /**
     * Goes through setInsertMode, so each toggle repaints and fires a state change.
     */
    public void toggleInsertMode(){
        setInsertMode(!inInsertMode);
    }

    /**
   * The editor selection mechanism strategy.
   * In fact you must set the property
   *   editor.setIntegerProperty(BasicCaret.CARET_EDITOR_SELECTION_TYPE,
   * BasicCaret.CARET_EDITOR_SELECTION_WRAP);
   * BEFORE EDITORPANE IS INSTALLED.
   * @return editor selection mechanism
   */
    public EditorSelection getEditorSelection() {
        return editorSelection;
    }

    /**
   * Setter for property editorSelection.
   * @param editorSelection New selection mechanism.
   */
    public void setEditorSelection(EditorSelection editorSelection) {
        if (editorSelection == null) {
            throw new IllegalArgumentException("null editorSelection");
        }
        // A strategy that reports it cannot support this pane is ignored without error; a null one
        // is rejected.
        if (!editorSelection.canSupportEditor(getEditorPane())) {
            return;
        }
        if (this.editorSelection == null) {
            this.editorSelection = editorSelection;
            getEditorSelection().install(getEditorPane());
        } else {
            // The old strategy's highlights are cleared before it is deinstalled, so none of its
            // painting stays in the shared layer.
            this.editorSelection.clearSelectionHighlights(getHighlightLayer());
            this.editorSelection.deinstall();
            this.editorSelection = editorSelection;
            getEditorSelection().install(getEditorPane());
            // setDot on the current dot drops the mark: with dot 30 and mark 12 the caret stays at
            // 30 with nothing selected, and the new strategy starts from fresh points.
            if (getEditorPane().hasSelection()) {
                setDot(getDot());
            }
        }
    }

    /**
   * Update font metrics
   */
    private void updateMetrics() {
        // Metrics are read once per font: -1 marks them stale and propertyChange resets it on an
        // editor-font change. A null font leaves the width at -1, so the next call tries again.
        if (fontWidth == -1) {
            JTextComponent c = getComponent();
            Font f = c.getFont();
            if (f != null) {
                FontMetrics fm = c.getFontMetrics(f);
                fontWidth = fm.charWidth('m');
                fontHeight = fm.getHeight();
            }
        }
    }

    /**
     * A single middle click places the caret as a press would and pastes the system selection
     * there; Toolkit gives no system selection on platforms without one, and then nothing happens.
     */
    public void mouseClicked(MouseEvent e) {
        try {
            if (SwingUtilities.isMiddleMouseButton(e) &&
                e.getClickCount() == 1) {
                BasicEditorPane editor = getEditorPane();
                if (editor != null) {
                    Toolkit tk = editor.getToolkit();
                    Clipboard clip = tk.getSystemSelection();
                    if (clip != null) {
                        adjustCaretPosition(e);
                        editor.pasteFromClipboard(tk, clip);
                    }
                }
            }
        } catch (ExpiredTextBufferException ex) {
        }
    }

    private void initFields() {
        lastClickCount = 0;
        lastClickOffset = 0;
    }

    /**
     * Left drags extend by the unit of the press: whole words after a double click, whole visual
     * lines after a triple click, characters otherwise. Word and line drags rebuild the selection
     * each time from lastClickOffset, with the mark on its side and the dot on the pointer's side.
     */
    public void mouseDragged(MouseEvent e) {
        try {
            if (SwingUtilities.isLeftMouseButton(e)) {
                if (lastClickCount == 2) {
                    int pos = getOffsetForMouseEvent(e);
                    BasicEditorPane editor = getEditorPane();
                    BasicDocument doc =
                        (BasicDocument)editor.getDocument();
                    // A negative offset is clamped to 0 and any offset to the document length
                    // before word bounds are looked up.
                    pos = Math.max(0, pos);
                    pos = Math.min(pos, doc.getLength());
                    int left_mark = Math.min(pos, lastClickOffset);
                    int right_mark = Math.max(pos, lastClickOffset);
                    int left = Utilities.getWordStart(doc, left_mark);
                    int right = Utilities.getWordEnd(doc, right_mark);
                    // Dragging from lastClickOffset 20 back to 5 gives fwd false, so the dot is
                    // set at the word end after 20 and moved to the word start before 5, leaving
                    // the mark on the right.
                    boolean fwd = (pos > lastClickOffset);
                    // we should change left or right
                    // depending on the mark position
                    int mark_start = (fwd) ? left : right;
                    int mark_end = (fwd) ? right : left;
                    setDot(mark_start);
                    moveDot(mark_end);
                } else if (lastClickCount == 3) {
                    int pos = getOffsetForMouseEvent(e);
                    BasicEditorPane editor = getEditorPane();
                    BasicDocument doc =
                        (BasicDocument)editor.getDocument();
                    pos = Math.max(0, pos);
                    pos = Math.min(pos, doc.getLength());
                    int left_mark = Math.min(pos, lastClickOffset);
                    int right_mark = Math.max(pos, lastClickOffset);
                    int left = 0;
                    int right = 0;
                    // we have two concepts here, logical lines (ending \n)
                    // and visual, i.e. way code can be wrapped by UI code
                    // for selection we must use visual lines
                    try {
                        // Row bounds come from the view: the offset at x 0 on left_mark's row
                        // starts the selection, and the offset at x 0 one font height below
                        // right_mark's row ends it.
                        Rectangle r = editor.modelToView(left_mark);
                        Point p = new Point(0, r.y);
                        left = editor.viewToModel(p);

                        r = editor.modelToView(right_mark);
                        p = new Point(0, r.y + fontHeight);
                        right = editor.viewToModel(p);
                    } catch (BadLocationException ex) {
                        // Offsets without a view fall back to selecting exactly the dragged span.
                        left = left_mark;
                        right = right_mark;
                    }

                    boolean fwd = (pos > lastClickOffset);
                    // we should change left or right
                    // depending on the mark position
                    int mark_start = (fwd) ? left : right;
                    int mark_end = (fwd) ? right : left;
                    setDot(mark_start);
                    moveDot(mark_end);
                } else {
                    // Character drag moves only the dot, keeping the mark from the press, and
                    // refreshes the end point and highlight.
                    int pos = getOffsetForMouseEvent(e);
                    moveDot(pos);
                    editorSelection.setEndSelectionPoint(e.getPoint());
                    updateHighlight();
                }
            }
        } catch (ExpiredTextBufferException ex) {
        }
    }

    /**
     * Click counts fold onto a cycle of three, so a fourth click acts as a single click and a
     * fifth as a double; word and line selection are delegated to the pane's named actions.
     */
    public void mousePressed(MouseEvent e) {
        try {
            if (SwingUtilities.isLeftMouseButton(e)) {
                // cycle through single, double and triple clicks
                lastClickCount = (e.getClickCount() - 1) % 3 + 1;
                // lastClickOffset is recorded after the caret is placed, so a following drag
                // starts from the placed dot.
                if (lastClickCount == 1) {
                    adjustCaretPosition(e);
                    JTextComponent comp = getComponent();
                    if (comp != null) {
                        if (!comp.hasFocus() && comp.isEnabled()) {
                            MenuSelectionManager defaultManager =
                                MenuSelectionManager.defaultManager();
                            defaultManager.clearSelectedPath();
                            comp.requestFocus();
                        }
                    }
                    lastClickOffset = getDot();
                } else if (lastClickCount == 2) {
                    getActionInvoker().invokeAction("select-word");
                } else if (lastClickCount == 3) {
                    getActionInvoker().invokeAction("select-line");
                }
            }
            // With no selection the caret moves to the press; an existing selection is kept unless
            // the right-click-selection property is on and the press falls outside it.
            if (SwingUtilities.isRightMouseButton(e)) {
                // if current caret position is not in selection
                BasicEditorPane editor = getEditorPane();
                int selStartPos = getDot();
                int selEndPos = getMark();

                if (selStartPos == selEndPos) {
                    positionCaret(e);
                } else if (editor.getBooleanProperty(CARET_RIGHT_CLICK_SELECTION)) {
                    if (!isPressInSelection(e))
                        positionCaret(e);
                }
                if (editor != null && editor.isEnabled()) {
                    editor.requestFocus();
                }
            }
            // Popup triggers are checked on both press and release because platforms report them
            // on different events.
            checkIsPopupTrigger(e);
        } catch (ExpiredTextBufferException ex) {
        }
    }

    /**
     * Resetting the count ends word and line dragging, so a later drag without a new press extends
     * by character.
     */
    public void mouseReleased(MouseEvent e) {
        super.mouseReleased(e);
        checkIsPopupTrigger(e);
        if (SwingUtilities.isLeftMouseButton(e)) {

            lastClickCount = 0;
        }
    }


    private void checkIsPopupTrigger(MouseEvent e) {
        if (e.isPopupTrigger()) {
            BasicEditorPane editor = getEditorPane();
            PopupManager popupManager = editor.getPopupManager();
            if (popupManager != null) {
                popupManager.showPopup(editor, e);
            }
        }
    }

    /**
     * The layer is created on first request and kept until deinstall destroys it.
     */
    private HighlightLayer getHighlightLayer() {
        if (selectionLayer == null) {
            BasicEditorPane editor = getEditorPane();
            selectionLayer = editor.createHighlightLayer();
        }
        return selectionLayer;
    }

    private BasicEditorPane getEditorPane() {
        return (BasicEditorPane)getComponent();
    }

    /**
     * A font change forces the metrics to be reread, blink changes set the rate to 0 while
     * blinking is off, shape and color changes only repaint, and a document change moves the
     * buffer listener from the old buffer to the new one.
     */
    public void propertyChange(PropertyChangeEvent evt) {
        String name = evt.getPropertyName();
        if (name.equals("editor-font")) {
            // Update the font metrics
            fontWidth = -1;
            updateMetrics();
            repaint();
        } else if (name.equals(CARET_ENABLE_BLINK) ||
                   name.equals(CARET_BLINK_RATE)) {
            BasicEditorPane editor = getEditorPane();
            boolean enableBlink =
                editor.getBooleanProperty(CARET_ENABLE_BLINK);
            int blinkRate = 0;
            if (enableBlink) {
                blinkRate = editor.getIntegerProperty(CARET_BLINK_RATE);
            }
            setBlinkRate(blinkRate);
        } else if (name.equals(CARET_SHAPE_INSERT) ||
                   name.equals(CARET_SHAPE_OVERWRITE) ||
                   name.equals(CARET_COLOR)) {
            repaint();
        } else if (name.equals("document")) {
            // Update our TextBufferListener
            Object oldoc = evt.getOldValue();
            if (oldoc instanceof BasicDocument) {
                BasicDocument olddoc = (BasicDocument)oldoc;
                TextBuffer b = olddoc.getTextBuffer();
                b.removeTextBufferListener(this);
            }
            Object newdoc = evt.getNewValue();
            if (newdoc instanceof BasicDocument) {
                BasicDocument newdoc2 = (BasicDocument)newdoc;
                TextBuffer b = newdoc2.getTextBuffer();
                b.addTextBufferListener(this);
            }
        }
    }

    /**
     * Inserts and removals in the buffer need no action here; only attributeUpdate acts on buffer
     * events.
     */
    public void insertUpdate(TextBuffer buffer, int pos, int len,
                             char[] cbuf) {
    }

    public void removeUpdate(TextBuffer buffer, int pos, int len,
                             char[] cbuf) {
    }

    private int savedDot;
    private Rectangle savedRect;

    /**
     * On type 3 the dot and, on the event thread, the visible rectangle are saved; on type 4 the
     * view scrolls back to that rectangle and the saved dot is restored, clamped to the new
     * length, so a saved dot of 500 in a document now 320 long lands at 320. Other types are
     * ignored.
     */
    public void attributeUpdate(TextBuffer buffer, int type) {
        BasicEditorPane editor = getEditorPane();
        switch (type) {
        case 3:
            savedDot = getDot();
            if (SwingUtilities.isEventDispatchThread()) {
                try {
                    savedRect = new Rectangle();
                    editor.computeVisibleRect(savedRect);
                } catch (Exception e) {
                    savedRect = null;
                }
            }
            break;
        case 4:
            if (SwingUtilities.isEventDispatchThread()) {
                if (savedRect != null) {
                    editor.scrollRectToVisible(savedRect);
                }
                // savedRect is only consumed on the event thread, so a type 4 event from another
                // thread leaves it for a later one.
                savedRect = null;
            }
            BasicDocument doc = (BasicDocument)editor.getDocument();
            int len = doc.getLength();
            savedDot = Math.min(savedDot, len);
            setDot(savedDot);
            break;
        }
    }

    /**
   * Alters the rectangle representing the position of the caret to take into consideration
   * caret insets rows/columns preferences.
   * @param caret The caret dimensions.
   */
    protected Rectangle getCaretInsets(Rectangle caret) {
        // No need to handle operation if in jump scrolling mode.
        if (useJumpScrolling()) {
            return caret;
        }

        // Pads the caret rectangle by the inset rows and columns in cached font units, with 15 and
        // 10 pixels while metrics are unknown. With fontWidth 8, fontHeight 16, two column and
        // three row insets, a caret at (100, 200) moves to (84, 152) and grows by 32 and 96
        // pixels.
        updateMetrics();
        Rectangle r = new Rectangle(caret);
        int fontIncY = fontHeight > 0 ? fontHeight : 15;
        int fontIncX = fontWidth > 0 ? fontWidth : 10;

        int incX = fontIncX * getColumnInsets();
        int incY = fontIncY * getRowInsets();

        r.x -= incX;
        r.y -= incY;
        r.width += (incX * 2);
        r.height += (incY * 2);
        BasicEditorPane editor = getEditorPane();
        int height = editor.getHeight();
        int width = editor.getWidth();

        // Negative origins move to 0 and width and height are capped so the rectangle ends at the
        // pane's edge.
        r.x = Math.max(r.x, 0);
        r.y = Math.max(r.y, 0);
        r.width = Math.min(r.width, width - r.x);
        r.height = Math.min(r.height, height - r.y);

        return r;
    }

    /**
   * Determines whether the editor scrolling uses the editor's ensureVisibleAndCentered method.
   * @return A boolean.
   */
    private boolean useJumpScrolling() {
        // Read on each call, so a change to use-jump-scroll applies from the next scroll.
        BasicEditorPane editor = getEditorPane();
        return editor.getBooleanProperty("use-jump-scroll");
    }

    /**
   * Retrieves the row insets property.
   * @return An integer.
  */
    private int getRowInsets() {
        // With jump scrolling the insets count as 0.
        if (useJumpScrolling()) {
            // Not applicable.
            return 0;
        }
        BasicEditorPane editor = getEditorPane();
        return editor.getIntegerProperty("caret-inset-rows");
    }

    /**
   * Retrieves the column insets property.
   * @return An integer.
   */
    private int getColumnInsets() {
        if (useJumpScrolling()) {
            // Not applicable.
            return 0;
        }
        BasicEditorPane editor = getEditorPane();
        return editor.getIntegerProperty("caret-inset-columns");
    }

    /**
   * Auxiliary class for asynchronous scrolling.
   *
   */
    private class Scroller implements Runnable {

        /**
         * rect holds the newest request and isScheduled whether a run is already posted; both are
         * guarded by the Scroller's monitor.
         */
        private Rectangle rect = null;
        private boolean isScheduled = false;

        private Scroller() {
        }

        /**
         * While a run is pending, later calls only replace rect, so just the last rectangle is
         * scrolled to; on the event thread with nothing pending the scroll happens at once.
         */
        private void adjustVisibility(final Rectangle r) {
            synchronized (this) {
                rect = r;
                if (!isScheduled) {
                    if (SwingUtilities.isEventDispatchThread()) {
                        run();
                    }else {
                        isScheduled = true;
                        SwingUtilities.invokeLater(this);
                    }
                }
            }
        }
        
        /**
         * isScheduled is cleared first, so a request arriving after this run is posted again; jump
         * scrolling centers the raw rectangle, otherwise the inset-padded one is scrolled into
         * view.
         */
        public void run() {
            synchronized (this) {
                isScheduled = false;
                BasicEditorPane editor = getEditorPane();
                if (editor != null) {
                    if (useJumpScrolling()) {
                        editor.ensureVisibleAndCentered(rect);
                    } else {
                        Rectangle r = getCaretInsets(rect);
                        editor.scrollRectToVisible(r);
                    }
                }
            }
        }
    }
}
