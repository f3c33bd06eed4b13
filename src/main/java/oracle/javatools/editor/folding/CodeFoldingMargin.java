package oracle.javatools.editor.folding;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Composite;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.border.AbstractBorder;
import javax.swing.border.Border;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.text.BadLocationException;

import oracle.javatools.buffer.ExpiredTextBufferException;
import oracle.javatools.buffer.LineMap;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.language.LanguageModule;
import oracle.javatools.editor.language.LanguageSupport;

/**
 * The widget used to display code-folding information in a {@link BasicEditorPane}.
 * <p>
 * This widget relies on a {@link CodeFoldingProvider} to supply it with a {@link
 * CodeFoldingModel} this model contains the definition of the block structures and
 * where to display information within a document.
 */
public class CodeFoldingMargin extends JComponent {
    /**
     * Border that paints a dotted line along its right edge.
     */
    private static final class DottedRightBorder extends AbstractBorder {
        /**
         * Line width of the border.
         */
        public static final int WIDTH = 1;
        
        private static int DASH_LENGTH = 3;
        private static int DASH_GAP = 3;
        /**
         * One full dash plus its gap, in pixels; paintBorder aligns the line's start to a multiple
         * of this value.
         */
        private static int DASH_CYCLE = DASH_LENGTH + DASH_GAP;
        private static final BasicStroke DASHED_STROKE =
            new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_ROUND, 1f,
                            new float[] {DASH_LENGTH, DASH_GAP}, 0f);
        
        /**
         * Paints the border for the specified component.
         *
         * @param c      the component to paint the border for
         * @param g      the Graphics context in which to paint
         * @param x      the X position of the border
         * @param y      the Y position of the border
         * @param width  the width of the border
         * @param height the height of the border
         */
        public void paintBorder(Component c, Graphics g, int x, int y, int width,
                                int height) {
            Graphics2D g2 = (Graphics2D)g;
            g2.setColor(c.getForeground());
            g2.setStroke(DASHED_STROKE);
            Rectangle clipRect = g2.getClipBounds();
            // Rounds the start down to a multiple of DASH_CYCLE so the dash pattern lines up with
            // absolute Y positions and does not shift as the clip changes. For example, with a
            // clip starting at 20 and a cycle of 6, the line starts at 18.
            int y1 = Math.max(y, clipRect.y) / DASH_CYCLE * DASH_CYCLE;
            // Stops at the bottom of the border area or of the clip, whichever comes first, so
            // only the damaged strip is stroked.
            int y2 = Math.min(y + height - 1, clipRect.y + clipRect.height);
            // The line is drawn in the last pixel column of the border area, which matches the
            // single-pixel right inset.
            g2.drawLine(x + width - 1,
                        y1,
                        x + width - 1,
                        y2);
        }

        /**
         * Reinitializes the <code>insets</code> parameter with this Border's
         * current Insets.
         *
         * @param c       the component for which this border insets value applies
         * @param insets  the Insets object to be reinitialized
         * @return the <code>insets</code> object
         */
        public Insets getBorderInsets(Component c, Insets insets) {
            insets.bottom = 0;
            insets.top = 0;
            insets.left = 0;
            // Only the right edge takes space, one pixel, matching the column paintBorder draws
            // in.
            insets.right = WIDTH;
            return insets;
        }

        /**
         * Returns the insets of the border.
         *
         * @param c the component for which this border insets value applies
         */
        public Insets getBorderInsets(Component c) {
            Insets insets = new Insets(0, 0, 0, 0);
            return getBorderInsets(c, insets);
        }
    }
    
    /**
     * A small window used to display the text of blocks which are collapsed
     * by the code folding model.
     */
    private static final class PopupCodeWindow extends JWindow {
        private JScrollPane popupScrollPane;
        private BasicEditorPane popupEditorPane;

        public PopupCodeWindow(BasicEditorPane editorPane) {
            super(SwingUtilities.getWindowAncestor(editorPane));
            initializeFrom(editorPane);
        }

        public void setText(String text) {
            popupEditorPane.setText(text);
        }

        public String getText() {
            return popupEditorPane.getText();
        }
        
        public Insets getPopupInsets() {
            // Add up the insets from all containers in this window
            // in order to get the total insets around the popup editor pane.
            Insets ret = super.getInsets();
            // Walks from the editor pane up to this window, adding each container's insets. The
            // window's own insets are the starting value, so the loop stops before counting them a
            // second time.
            for (Container c = popupEditorPane; c != this; c = c.getParent()) {
                Insets insets = c.getInsets();
                ret.top += insets.top;
                ret.left += insets.left;
                ret.bottom += insets.bottom;
                ret.right += insets.right;
            }
            return ret;
        }

        private void initializeFrom(BasicEditorPane editorPane) {
            BasicDocument document = (BasicDocument)editorPane.getDocument();
            LanguageSupport support = document.getLanguageSupport();
            // The popup needs its own language support instance of the same class so it highlights
            // the same way without sharing state with the main document.
            LanguageSupport popupSupport =
                LanguageModule.createSupportForFileType(support.getClass());
            BasicDocument popupDocument = new BasicDocument();
            popupDocument.setLanguageSupport(popupSupport);

            popupEditorPane = new BasicEditorPane();
            popupEditorPane.setDocument(popupDocument);
            popupEditorPane.setBorder(BorderFactory.createEmptyBorder());
            popupEditorPane.setOpaque(false);

            Border outerBorder = UIManager.getBorder("ToolTip.border");
            popupScrollPane = new JScrollPane(popupEditorPane);
            popupScrollPane.setBorder(outerBorder);
            popupScrollPane.setBackground(UIManager.getColor("ToolTip.background"));
            // The editor's left and right insets are copied as an empty viewport border so popup
            // text lines up horizontally with the text in the editor.
            Insets editorInsets = editorPane.getInsets();
            Border innerBorder =
                BorderFactory.createEmptyBorder(0, editorInsets.left, 0, editorInsets.right);
            popupScrollPane.setViewportBorder(innerBorder);
            popupScrollPane.getViewport().setOpaque(false);

            getContentPane().add(popupScrollPane);
            
            // Keeps the popup from taking focus away from the editor while the mouse hovers.
            setFocusableWindowState(false);
        }
    }
    
    /** The editor pane whose code will be folded inside this widget. */
    protected BasicEditorPane editorPane;
    /**
     * The provider that will provide the underlying {@link CodeFoldingModel}
     * which will supply the structure and data to display.
     */
    protected CodeFoldingProvider provider;
    /** The model used by this code folding widget. */
    protected CodeFoldingModel model;
    
    /**
     * Shared scratch array for getTextOffsets results. Every reader synchronizes on it and copies
     * the values out before leaving the block, since another caller may overwrite it.
     */
    protected int[] TEMP_OFFSETS = new int[2];
    
    /** The translucency that is used to highlight the smallest enclosing block. */
    private static final Composite BLOCK_HIGHLIGHT_COMPOSITE =
        AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.15f);
    
    private EventHandler eventHandler;
    /** The popup window used to display information during mouseOvers. */
    private PopupCodeWindow popupWindow;
    /** Expanded icon, cached for performance. */
    private Icon expandedIcon;
    /** Collapsed icon, cached for performance. */
    private Icon collapsedIcon;
    /** Used to decide whether or not to ignore mouseMove events. */
    private Point lastMousePosition;
    /**
     * The caret position used to decide which block to highlight
     * in the widget.
     */
    private int lastCaretPosition;
    
    /** Creates a new code folding margin to work with. */
    public CodeFoldingMargin(CodeFoldingProvider provider) {
        this.provider = provider;
        setOpaque(true);
        Border border = createBorder();
        setBorder(border);
    }
    
    /** Returns the {@link CodeFoldingModel} determining the code blocks. */
    public CodeFoldingModel getModel() {
        return model;
    }
    
    /** Returns the {@link CodeFoldingProvider} used to configure this widget. */
    public CodeFoldingProvider getProvider() {
        return provider;
    }
    
    /** Sets the code folding model to display information for. */
    public void setModel(CodeFoldingModel model) {
        CodeFoldingModel oldModel = getModel();
        if (model != oldModel) {
            if (oldModel != null) {
                oldModel.removeCodeFoldingModelListener(eventHandler);
            }
            this.model = model;
            // Publishes the model on the editor pane, including null when the margin detaches.
            // This line assumes attach has already set editorPane.
            editorPane.putProperty("code-folding-model", model);
            if (model != null) {
                model.addCodeFoldingModelListener(eventHandler);
            }
        }
    }
    
    /** Sets whether or not the provided code block's children should be visible. */
    public void setExpansionState(Object block, boolean expand) {
        setExpansionState(block, expand, false);
    }

    /**
     * Sets whether or not the provided code block's children should be visible. This
     * method can also optionally fade the block.
     */
    public void setExpansionState(Object block, boolean expand, boolean fadeBlock) {
        CodeFoldingModel model = getModel();
        // Does nothing when the block is already in the requested state, so no events fire and
        // nothing repaints. This assumes a model is set.
        if (expand == model.isExpanded(block)) {
            return;
        }
        
        if (expand) {
            // The read lock covers only the parent lookup. It is released before the recursive
            // call and the listener events, so listeners never run while the lock is held.
            model.readLock();
            // Expand the parent of the block as well, if necessary
            Object parent;
            try {
                parent = model.getParent(block);
            } finally {
                model.readUnlock();
            }
            // Ancestors are expanded first, from the outermost down, so the block is not expanded
            // inside a parent that is still collapsed.
            if (parent != null && !model.isExpanded(parent)) {
                setExpansionState(parent, expand);
            }
            // Fire an event and check that it is not vetoed.
            try {
                // A veto from any will-expand listener leaves the block collapsed. Ancestors
                // expanded above stay expanded.
                fireCodeWillExpand(block);
            } catch (CodeExpansionVetoException ex) {
                return;
            }
            if (fadeBlock) {
                // The fade runs before the state change, so it works on the block's offsets as
                // they were before expanding.
                _fadeBlock(block);
            }
            model.setExpanded(block, expand);
            fireCodeExpanded(block);
        } else {
            try {
                fireCodeWillCollapse(block);
            } catch (CodeExpansionVetoException ex) {
                return;
            }
            // Move the caret to the end of the block if it lies inside it
            model.readLock();
            try {
                int caretPosition = getCaretPosition();
                // The caret is moved only when it lies strictly inside the block. Otherwise it
                // would be hidden inside collapsed text, so it is placed at the block's end
                // offset.
                if (blockContainsOffset(model, block, caretPosition)) {
                    int blockEnd;
                    // Copies the end offset out while holding the scratch array's monitor, because
                    // other paint or lookup code shares TEMP_OFFSETS.
                    synchronized (TEMP_OFFSETS) {
                        model.getTextOffsets(block, TEMP_OFFSETS);
                        blockEnd = TEMP_OFFSETS[1];
                    }
                    editorPane.setCaretPosition(blockEnd);
                }
            } finally {
                model.readUnlock();
            }
            if (fadeBlock) {
                _fadeBlock(block);
            }
            model.setExpanded(block, expand);
            fireCodeCollapsed(block);
        }
        // Repaints even when a listener added nothing, because the turner icon has changed.
        repaint();
    }
    
    /** Fades the provided code block. */
    private void _fadeBlock(Object block) {
        // Uses a local array rather than TEMP_OFFSETS, so the fader keeps offsets that other
        // callers cannot overwrite.
        int[] offsets = new int[2];
        getModel().getTextOffsets(block, offsets);
        FoldingFader.fadeBlock(model, block, offsets, editorPane);
    }
    
    /**
     * Expands the blocks enclosing the provided offset in the current editor.
     * Returns true if any block was expanded.
     */
    public boolean expandEnclosingBlocks(int position) {
        CodeFoldingModel model = getModel();
        // Returns false when there is no model, so the caret handler does nothing after detach or
        // before a model exists.
        if (model == null) {
            return false;
        }
        model.readLock();
        try {
            Object root = model.getRoot();
            // Starts below the root, so the root block itself is never expanded here.
            return expandEnclosingChild(model, root, position);
        } finally {
            model.readUnlock();
        }
    }
    
    /**
     * Expands the largest collapsed block enclosing the offset when the user
     * double-clicks in the editor.
     */
    private class MouseAutoExpandListener extends MouseAdapter {
        public void mouseClicked(MouseEvent e) {
            if (e.getClickCount() == 2) {
                // Subtracts one so an offset just after a character still falls inside a block
                // whose bounds are exclusive. This can give -1 at the start of the document, which
                // no block contains.
                int offset = getEditorPane().viewToModel(e.getPoint()) - 1;

                CodeFoldingModel model = getModel();
                if (model == null) {
                    return;
                }
                Object block = null;
                model.readLock();
                try {
                    // Picks the outermost collapsed block, so one double-click opens the fold that
                    // is visible. Folds nested inside it stay as they are.
                    block = getLargestCollapsedBlock(model, model.getRoot(), offset);
                } finally {
                    model.readUnlock();
                }
                if (block != null) {
                    // The lock is released before expanding, because setExpansionState takes its
                    // own locks and fires events.
                    setExpansionState(block, true, true);
                }
            }
        }
    }
    
    /**
     * Registers an object which is interested in receiving events about a collapsed
     * block that is about to be expanded.
     */
    public void addCodeWillExpandListener(CodeWillExpandListener listener)
    {
        listenerList.add(CodeWillExpandListener.class, listener);
    }
    
    /** Unregisters an object from receiving events about code blocks. */
    public void removeCodeWillExpandListener(CodeWillExpandListener listener)
    {
        listenerList.remove(CodeWillExpandListener.class, listener);
    }
    
    /** Returns all of the listeners interested in receiving code block events. */
    public CodeWillExpandListener[] getCodeWillExpandListeners()
    {
        return listenerList.getListeners(CodeWillExpandListener.class);
    }
    
    /**
     * Registers an object which is interested in receiving events about a block
     * that was just expanded.
     */
    public void addCodeExpansionListener(CodeExpansionListener listener)
    {
        listenerList.add(CodeExpansionListener.class, listener);
    }
    
    /** Unregisters an object from receiving events about expanded code blocks. */
    public void removeCodeExpansionListener(CodeExpansionListener listener)
    {
        listenerList.remove(CodeExpansionListener.class, listener);
    }
    
    /** Returns all of the listeners interested in receiving block expansion events. */
    public CodeExpansionListener[] getCodeExpansionListeners()
    {
        return listenerList.getListeners(CodeExpansionListener.class);
    }
    
    /** Attaches this margin to the given editor pane. */
    protected void attach(BasicEditorPane editorPane) {
        this.editorPane = editorPane;
        // A fresh handler is made on every attach. It is also the model listener that setModel
        // registers on the next line, so it must exist first.
        eventHandler = new EventHandler(this);
        
        CodeFoldingModel model = createCodeFoldingModel(editorPane);
        setModel(model);
        
        addMouseListener(eventHandler);
        addMouseMotionListener(eventHandler);
        editorPane.addCaretListener(eventHandler);
        editorPane.addPropertyChangeListener(eventHandler);
        editorPane.addComponentListener(eventHandler);
        // Lets other code find this margin through the editor pane. detach clears this property.
        editorPane.putProperty("code-folding-margin", this);
        
        _mouseAutoExpandListener = new MouseAutoExpandListener();
        editorPane.addMouseListener(_mouseAutoExpandListener);

        // Set the colour to be the default right margin colour
        Color fg = (Color)editorPane.getProperty("right-margin-color");
        // Uses the editor's right-margin colour, which the dotted border then paints with.
        setForeground(fg);
        setBackground(editorPane.getBackground());
    }
    
    /** Detaches the current margin from the editor. */
    protected void detach(BasicEditorPane editorPane) {
        // Clears the property and removes the popup before the listeners, so nothing can reach the
        // margin halfway through detaching.
        editorPane.putProperty("code-folding-margin", null);
        disposePopupWindow();
        removeMouseListener(eventHandler);
        removeMouseMotionListener(eventHandler);
        editorPane.removeCaretListener(eventHandler);
        editorPane.removePropertyChangeListener(eventHandler);
        editorPane.removeComponentListener(eventHandler);
        
        editorPane.removeMouseListener(_mouseAutoExpandListener);
        
        // Unregisters the event handler from the model before the handler reference is cleared
        // below.
        setModel(null);
        
        eventHandler = null;
        this.editorPane = null;
    }
    
    /** Creates the code folding model for the given editor pane. */
    protected CodeFoldingModel createCodeFoldingModel(BasicEditorPane editorPane) {
        CodeFoldingProvider provider = getProvider();
        return provider.createModel(editorPane);
    }
    
    /** Returns the border to use for this margin. */
    protected Border createBorder() {
        Border insideBorder = BorderFactory.createEmptyBorder(0, 1, 0, 1);
        Border outsideBorder = new DottedRightBorder();
        // The dotted line is outside, with one blank pixel on each side inside it, so icons never
        // touch the line.
        return BorderFactory.createCompoundBorder(outsideBorder, insideBorder);
    }
    
    /** Returns the preferred width of this component. */
    protected int getPreferredWidth() {
        int width = 0;
        Icon expandedIcon = getExpandedIcon();
        if (expandedIcon != null) {
            width = Math.max(width, expandedIcon.getIconWidth());
        }
        Icon collapsedIcon = getCollapsedIcon();
        if (collapsedIcon != null) {
            width = Math.max(width, collapsedIcon.getIconWidth());
        }
        Insets insets = getInsets();
        // The width of the larger icon plus the border insets. For example, a 9-pixel icon with
        // insets of 1 and 2 gives 12.
        width += insets.left + insets.right;
        return width;
    }
    
    /** Returns the preferred height of this component. */
    protected int getPreferredHeight() {
        BasicEditorPane editor = getEditorPane();
        if (editor != null) {
            // Tracks the editor's height so the margin runs the full length of the text.
            return editor.getHeight();
        } else {
            return 0;
        }
    }
    /** Returns the editor that this component is bound to. */
    protected BasicEditorPane getEditorPane() {
        return editorPane;
    }
    
    /** Returns the document currently being edited in the pane. */
    protected BasicDocument getDocument() {
        BasicEditorPane editorPane = getEditorPane();
        return (BasicDocument)editorPane.getDocument();
    }
    
    /** Returns the provider used to manage this margin. */
    protected CodeFoldingProvider getFoldingProvider() {
        return provider;
    }

    /**
     * Returns true if the provided code block contains the given offset,
     * otherwise returns false. The boundary of the block is not considered
     * to be within the block itself.
     */
    protected boolean blockContainsOffset(CodeFoldingModel model, Object block,
                                          int offset) {
        // Both bounds are exclusive, so an offset exactly at the block's start or end does not
        // count as inside.
        synchronized (TEMP_OFFSETS) {
            model.getTextOffsets(block, TEMP_OFFSETS);
            int blockStart = TEMP_OFFSETS[0];
            int blockEnd = TEMP_OFFSETS[1];
            return (offset > blockStart && offset < blockEnd);
        }
    }
    
    /**
     * Expand any children of the provided block which enclose the provided offset.
     * This method is called recursively until its children do not enclose the
     * offset that is supplied. If access to the model is being made while the
     * document is being processed, a read lock must first be obtained before
     * calling this method. The root block is specifically excluded from the chosen
     * selection.
     */
    protected boolean expandEnclosingChild(CodeFoldingModel model, Object block,
                                           int offset) {
        for (Iterator it = model.getChildren(block); it.hasNext(); ) {
            Object child = it.next();
            if (blockContainsOffset(model, child, offset)) {
                boolean expanded = model.isExpanded(child);
                if (!expanded) {
                    setExpansionState(child, true);
                }
                // Returns true if this child or any nested descendant was newly expanded. Children
                // already expanded are still searched below.
                return expandEnclosingChild(model, child, offset) || !expanded;
            }
        }
        // Only the first child that contains the offset is followed. This assumes siblings do not
        // overlap.
        return false;
    }
    
    /**
     * Returns the largest collapsed block that contains a given offset. The
     * underlying model must be read-locked while calling this method.
     */
    public Object getLargestCollapsedBlock(CodeFoldingModel model, Object block,
                                           int offset) {
        for (Iterator it = model.getChildren(block); it.hasNext(); ) {
            Object child = it.next();
            if (blockContainsOffset(model, child, offset)) {
                if (!model.isExpanded(child)) {
                    // A collapsed child is returned without searching inside it, so the outermost
                    // collapsed fold wins.
                    return child;
                }
                Object retBlock = getLargestCollapsedBlock(model, child, offset);
                if (retBlock != null) {
                    return retBlock;
                }
            }
        }
        return null;
    }
    
    /** Returns innermost block enclosing a given document offset. */
    protected Object getSmallestEnclosingBlock(int offset) {
        CodeFoldingModel model = getModel();
        return (model != null ? model.getSmallestEnclosingBlock(offset) : null);
    }
    
    /** Returns the first block at a given model line. */
    protected Object getFirstBlockAtLine(int line) {
        CodeFoldingModel model = getModel();
        // Unlike getSmallestEnclosingBlock, this does not check for null, so a model must be set.
        return model.getFirstBlockAtLine(line);
    }
        
    /** Returns the icon to use when a block is expanded. */
    protected Icon getExpandedIcon() {
        if (expandedIcon == null) {
            expandedIcon = createExpandedIcon();
        }
        return expandedIcon;
    }

    /** Returns the icon to use when a block is collapsed. */
    protected Icon getCollapsedIcon() {
        if (collapsedIcon == null) {
            collapsedIcon = createCollapsedIcon();
        }
        return collapsedIcon;
    }
    
    /** Creates an icon to use when a document block is expanded. */
    protected Icon createExpandedIcon() {
        Icon icon = UIManager.getIcon("Tree.expandedIcon");
        if (icon == null) {
            // Some look-and-feels provide no tree turner icons, so the tree folder icons are used
            // instead. The result can still be null.
            icon = UIManager.getIcon("Tree.openIcon");
        }
        return icon;
    }
    
    /** Creates an icon to use when a document block is collapsed. */
    protected Icon createCollapsedIcon() {
        Icon icon = UIManager.getIcon("Tree.collapsedIcon");
        if (icon == null) {
            icon = UIManager.getIcon("Tree.closedIcon");
        }
        return icon;
    }
    
    /**
     * Returns the Y coordinate of the start of the line containing the
     * given offset in the editor pane, or 0 if it cannot be determined.
     */
    protected int getYCoordinateFromOffset(int offset) {
        BasicEditorPane editor = getEditorPane();
        BasicDocument document = getDocument();
        LineMap lineMap = document.getLineMap();
        int line = lineMap.getLineFromOffset(offset);

        // Snaps to the line's start so that offsets in the middle of a wrapped or long line still
        // map to the top of that line.
        offset = lineMap.getLineStartOffset(line);
        Rectangle r;
        try {
            r = editor.modelToView(offset);
            return r.y;
        } catch (BadLocationException e) {
            // A bad location falls back to 0, so a stale offset paints at the top rather than
            // throwing.
            return 0;
        }
    }
    
    /**
     * Returns the line displayed at the given screen row in the
     * editor pane.
     */
    protected int getLineFromRow(int row) {
        BasicEditorPane editor = getEditorPane();

        int fontHeight = getFontHeight();

        int adjustedRow = row;
        Insets insets = editor.getInsets();
        // Assumes every row has the same height, fontHeight. For example, row 3 with a 15-pixel
        // font and a top inset of 2 gives y 47.
        int y = adjustedRow * fontHeight + insets.top;

        // Convert the specified point into a model position  
        int rowStart = editor.viewToModel(new Point(0, y));
        
        // Convert the model position to a line number
        BasicDocument document = getDocument();
        LineMap lineMap = document.getLineMap();
        return lineMap.getLineFromOffset(rowStart);
    }
    
    /** Returns the number of non-blank rows this widget can display. */
    protected int getRowCount() {
        BasicEditorPane editor = getEditorPane();
        int fontHeight = getFontHeight();
        Insets insets = editor.getInsets();
        int insetHeight = insets.top + insets.bottom;
        int editorHeight = editor.getHeight();
        
        // Integer division drops any partial row at the bottom.
        int numberRows = (editorHeight - insetHeight) / fontHeight;
        
        int blankLines = editor.getIntegerProperty("trailing-blank-rows");
        // Trailing blank rows that the editor adds are not counted as rows holding content.
        return numberRows - blankLines;
    }
    
    /**
     * Returns a model line that best corresponds to the widget's Y coordinate
     * which was supplied.
     */
    protected int getClosestLineFromCoordinate(int y) {
        int topPadding = getTopPadding();
        int adjustedY = y - topPadding;
        // Points above the first line are clamped to row 0.
        if (adjustedY < 0) {
            adjustedY = 0;
        }
        int fontHeight = getFontHeight();
        
        // Clamp the row to the number of displayed rows
        int rowCount = getRowCount();
        // Points below the text are clamped to the last counted row, so a click under the text
        // maps to the last line and not past the end of the document.
        int row = Math.min(adjustedY / fontHeight, rowCount);
        
        return getLineFromRow(row);
    }
    
    /**
     * Returns the logical line number for a given offset. This is typically
     * determined by obtaining the information from the editor whose model
     * this component is representing.
     */
    protected int getLineFromOffset(int offset) {
        BasicEditorPane editorPane = getEditorPane();
        return editorPane.getLineFromOffset(offset);
    }
    
    /** Returns the offset that begins a given logical line number. */
    protected int getLineStartOffset(int line) {
        BasicEditorPane editorPane = getEditorPane();
        return editorPane.getLineStartOffset(line);
    }
    
    /**
     * Returns the number of pixels separating the top Y coordinate of this
     * widget from the top Y coordinate from the window coordinates of the
     * first line.
     */
    protected int getTopPadding() {
        BasicEditorPane editorPane = getEditorPane();
        Insets editorInsets = editorPane.getInsets();
        Insets insets = getInsets();
        // Makes margin Y coordinates line up with editor text lines when the two insets differ.
        return editorInsets.top - insets.top;
    }
    
    /** Returns the fixed cell height of the font displayed in the editor pane. */
    protected int getFontHeight() {
        BasicEditorPane editorPane = getEditorPane();
        Font font = editorPane.getFont();
        FontMetrics fontMetrics = getFontMetrics(font);
        // Uses the metrics of the editor's font, not the margin's, so rows in the margin match
        // rows in the editor.
        return fontMetrics.getHeight();
    }
    
    /** Returns the number of lines in the document currently being edited. */
    protected int getLineCount() {
        BasicDocument document = getDocument();
        LineMap lineMap = document.getLineMap();
        return lineMap.getLineCount();
    }
    
    /**
     * Returns the caret position of the editor pane, or 0 if there is
     * no editor pane.
     */
    protected int getCaretPosition() {
        BasicEditorPane editorPane = getEditorPane();
        return (editorPane != null ? editorPane.getCaretPosition() : 0);
    }
    
    /** Ensures that the provided offset is visible in the editor pane. */
    protected void ensurePositionVisible(int position) {
        BasicEditorPane editorPane = getEditorPane();
        editorPane.ensurePositionVisible(position);
    }
    
    /**
     * Returns the number of blank lines that are used by the editor pane to
     * display extra content.
     */
    protected int getBlankLines() {
        BasicEditorPane editorPane = getEditorPane();
        return editorPane.getIntegerProperty("trailing-blank-rows");
    }
    
    /**
     * Returns true if the smallest enclosing block containing the caret
     * should be highlighted, otherwise returns false.
     */
    protected boolean isCodeFoldingHighlight() {
        BasicEditorPane editorPane = getEditorPane();
        return editorPane.getBooleanProperty("code-folding-highlight");
    }
    
    /**
     * Returns true if code folding is enabled in the current editor, otherwise
     * returns false.
     */
    protected boolean isCodeFoldingEnabled() {
        CodeFoldingModel model = getModel();
        BasicEditorPane editorPane = getEditorPane();
        return (model != null && editorPane.getBooleanProperty("code-folding-enabled"));
    }
    
    /** Notifies all registered listeners that a block is about to be expanded. */
    protected void fireCodeWillExpand(Object block) throws CodeExpansionVetoException {
        CodeExpansionEvent event = null;
        Object[] listeners = listenerList.getListenerList();
        // Walks the listener list backwards in type and listener pairs, following the
        // EventListenerList convention, so the most recently added listener is notified first. The
        // event is built once, only if a listener matches.
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == CodeWillExpandListener.class) {
                if (event == null) {
                    BasicEditorPane editorPane = getEditorPane();
                    event = new CodeExpansionEvent(editorPane, block);
                }
                CodeWillExpandListener listener = (CodeWillExpandListener)listeners[i + 1];
                listener.codeWillExpand(event);
            }
        }
    }
    
    /**
     * Notifies all registered listeners that a children of a block have been
     * expanded inside the current block.
     */
    protected void fireCodeExpanded(Object block) {
        CodeExpansionEvent event = null;
        Object[] listeners = listenerList.getListenerList();
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == CodeExpansionListener.class) {
                if (event == null) {
                    BasicEditorPane editorPane = getEditorPane();
                    event = new CodeExpansionEvent(editorPane, block);
                }
                CodeExpansionListener listener = (CodeExpansionListener)listeners[i + 1];
                listener.codeExpanded(event);
            }
        }
    }
    
    /**
     * Notifies all registered listeners that an expaned block is about to be
     * collapsed.
     */
    protected void fireCodeWillCollapse(Object block) throws CodeExpansionVetoException {
        CodeExpansionEvent event = null;
        Object[] listeners = listenerList.getListenerList();
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            // Collapse notifications go to the same CodeWillExpandListener type, so one veto
            // listener can cover both directions. Any listener exception other than a veto
            // propagates.
            if (listeners[i] == CodeWillExpandListener.class) {
                if (event == null) {
                    BasicEditorPane editorPane = getEditorPane();
                    event = new CodeExpansionEvent(editorPane, block);
                }
                CodeWillExpandListener listener = (CodeWillExpandListener)listeners[i + 1];
                listener.codeWillCollapse(event);
            }
        }
    }
    
    /** Notifies all registered listeners that a block has just been collapsed. */
    protected void fireCodeCollapsed(Object block) {
        CodeExpansionEvent event = null;
        Object[] listeners = listenerList.getListenerList();
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == CodeExpansionListener.class) {
                if (event == null) {
                    BasicEditorPane editorPane = getEditorPane();
                    event = new CodeExpansionEvent(editorPane, block);
                }
                CodeExpansionListener listener = (CodeExpansionListener)listeners[i + 1];
                listener.codeCollapsed(event);
            }
        }
    }
    
    /**
     * Returns the preferred size of the suggested turners in this margin. The
     * preferred size is based on the size of the icons that are displayed.
     */
    public Dimension getPreferredSize() {
        int width = getPreferredWidth();
        int height = getPreferredHeight();
        return new Dimension(width, height);
    }
    
    /** Paints the margin's content. */
    protected void paintComponent(Graphics g) {
        // Paint the background if this background is opaque.
        Graphics2D g2 = (Graphics2D)g;
        Rectangle clipBounds = g.getClipBounds();
        // Limit the clip bounds to the size of the component
        int width = getWidth();
        // Clips the damage rectangle to the component's bounds so the fill and Y limits below
        // never go past the margin.
        SwingUtilities.computeIntersection(0, 0, width, getHeight(), clipBounds);
        if (isOpaque()) {
            g2.setColor(getBackground());
            g2.fillRect(clipBounds.x,
                        clipBounds.y,
                        clipBounds.width,
                        clipBounds.height);
        }
        
        Color selectionColor = UIManager.getColor("textHighlight");
        
        // The bottom edge of the painted area, used to clamp every shape drawn below.
        int yClip = clipBounds.y + clipBounds.height;

        int fontHeight = getFontHeight();
        CodeFoldingModel model = getModel();
        // The background is painted before this check, so a margin with no model still shows a
        // blank strip.
        if (model == null) {
            return;
        }
        // Every model query during painting runs under the read lock. The lock is always released
        // in finally.
        model.readLock();
        try {
            // Highlight smallest enclosing block, if necessary
            if (isCodeFoldingHighlight()) {
                // Uses the caret position recorded after the timer delay rather than the live
                // caret, so the highlight lags behind fast typing.
                int caretPosition = getLastCaretPosition();
                Object block = getSmallestEnclosingBlock(caretPosition);
                if (block != null) {
                    int blockStart, blockEnd;
                    synchronized (TEMP_OFFSETS) {
                        model.getTextOffsets(block, TEMP_OFFSETS);
                        blockStart = TEMP_OFFSETS[0];
                        blockEnd = TEMP_OFFSETS[1];
                    }
                    int yStart = getYCoordinateFromOffset(blockStart);
                    yStart = Math.max(yStart, clipBounds.y);
                    int yEnd = getYCoordinateFromOffset(blockEnd);
                    // The end Y is the top of the last line, so one font height is added to cover
                    // that whole line.
                    yEnd += fontHeight;
                    yEnd = Math.min(yEnd, yClip);
                    // Nothing is drawn when the block lies entirely outside the clip.
                    if (yEnd > yStart) {
                        // Use a translucent composite to have the text show
                        // through slightly.
                        Composite oldComposite = g2.getComposite();
                        g2.setColor(selectionColor);
                        g2.setComposite(BLOCK_HIGHLIGHT_COMPOSITE);
                        g2.fillRect(0, yStart, width, yEnd - yStart);
                        g2.setComposite(oldComposite);
                    }
                }

            }
            
            if (isCodeFoldingEnabled()) {
                // Draw line associated with the currently selected block
                Point mousePosition = getLastMousePosition();
                if (mousePosition != null) {
                    int mouseLine = getClosestLineFromCoordinate(mousePosition.y);
                    // Falls back to the innermost block enclosing the start of the line when no
                    // block starts on the hovered line.
                    Object block = getFirstBlockAtLine(mouseLine);
                    if (block == null) {
                        int mouseStartOffset = getLineStartOffset(mouseLine);
                        block = getSmallestEnclosingBlock(mouseStartOffset);
                    }
                    if (block != null && model.isExpanded(block)) {
                        int blockStart, blockEnd;
                        synchronized (TEMP_OFFSETS) {
                            model.getTextOffsets(block, TEMP_OFFSETS);
                            blockStart = TEMP_OFFSETS[0];
                            blockEnd = TEMP_OFFSETS[1];
                        }
                        int yStart = getYCoordinateFromOffset(blockStart);
                        // The guide line starts halfway down the first line, level with the middle
                        // of the turner icon.
                        yStart = yStart + fontHeight / 2;
                        yStart = Math.max(yStart, clipBounds.y);
                        int yEnd = getYCoordinateFromOffset(blockEnd);
                        // Ends on the last pixel of the block's final line.
                        yEnd += fontHeight - 1;
                        yEnd = Math.min(yEnd, yClip);
                        if (yEnd >= yStart) {
                            Insets insets = getInsets();
                            // The centre of the content area between the insets. For example,
                            // width 13 with insets 1 and 2 gives x 6.
                            int x = (width + insets.left - insets.right) / 2;
                            g2.setColor(selectionColor);
                            g2.drawLine(x, yStart, x, yEnd);
                            // A short tick is drawn at the bottom only when the real end of the
                            // block is inside the clip.
                            if (yEnd <= yClip) {
                                g2.drawLine(x, yEnd, x + 2, yEnd);
                            }
                        }
                    }
                }

                // Finally, start the rendering at the root object
                Object root = model.getRoot();
                if (root != null) {
                    paintChildTurners(g2, clipBounds, model, root);
                }
            }
        } catch (ExpiredTextBufferException ex) {
        } finally {
            model.readUnlock();
        }
    }
    
    /** Paints all of the sub turners inside of an enclosing block. */
    protected void paintChildTurners(Graphics g, Rectangle clipBounds,
                                     CodeFoldingModel model, Object block) {
        for (Iterator it = model.getChildren(block); it.hasNext(); ) {
            Object child = it.next();
            // Only turners that overlap the clip are painted, but all children are still visited.
            if (isTurnerDamaged(clipBounds, model, child)) {
                paintTurner(g, model, child);
            }
            // Children of collapsed blocks are not visited, because their text is hidden.
            if (model.isExpanded(child)) {
                paintChildTurners(g, clipBounds, model, child);
            }
        }
    }
    
    /** Paints a single turner for a given block. */
    protected void paintTurner(Graphics g, CodeFoldingModel model, Object block) {
        boolean isExpanded = model.isExpanded(block);
        Icon expandedIcon = getExpandedIcon();
        Icon collapsedIcon = getCollapsedIcon();
        Icon icon = isExpanded ? expandedIcon : collapsedIcon;
        
        int blockStart;
        synchronized (TEMP_OFFSETS) {
            model.getTextOffsets(block, TEMP_OFFSETS);
            blockStart = TEMP_OFFSETS[0];
        }
        int yStart = getYCoordinateFromOffset(blockStart);
        int iconHeight = icon.getIconHeight();
        int iconWidth = icon.getIconWidth();
        int fontHeight = getFontHeight();
        int width = getWidth();
        // Centres the icon both across the margin and within the line height. For example, a
        // 9-pixel icon on a 15-pixel line goes 3 pixels down.
        int x = (width - iconWidth) / 2;
        int y = yStart + (fontHeight - iconHeight) / 2;
        icon.paintIcon(this, g, x, y);
    }
    
    /**
     * Returns true if the provided block's turner lies within the clip
     * bounds, otherwise returns false.
     */
    protected boolean isTurnerDamaged(Rectangle clipBounds,
                                      CodeFoldingModel model, Object block) {
        int blockStart;
        synchronized (TEMP_OFFSETS) {
            model.getTextOffsets(block, TEMP_OFFSETS);
            blockStart = TEMP_OFFSETS[0];
        }
        int fontHeight = getFontHeight();
        int yStart = getYCoordinateFromOffset(blockStart);
        int yEnd = yStart + fontHeight;
        // Checks that the turner's line, from yStart to yStart plus the font height, overlaps the
        // clip vertically. The edges count as overlapping.
        return yStart <= (clipBounds.y + clipBounds.height) &&
            yEnd >= clipBounds.y;
    }
    
    private Point getLastMousePosition() {
        return lastMousePosition;
    }
    
    /**
     * Updates the last mouse position inside of the margin, and triggers
     * a repaint to paint a line indicating the currently selected block.
     */
    private void setLastMousePosition(Point lastMousePosition) {
        this.lastMousePosition = lastMousePosition;
        repaint();
    }
    
    private int getLastCaretPosition() {
        return lastCaretPosition;
    }
    
    /** Updates the last caret position inside of the margin. */
    private void setLastCaretPosition(int lastCaretPosition) {
        this.lastCaretPosition = lastCaretPosition;
    }
    
    /** Returns the popup window that is used to display information . */
    private PopupCodeWindow getPopupWindow() {
        if (popupWindow == null) {
            BasicEditorPane editorPane = getEditorPane();
            popupWindow = new PopupCodeWindow(editorPane);
        }
        return popupWindow;
    }
    
    /**
     * Shows a popup window with the tooltip text of the collapsed block
     * starting at the line under the mouse. The window is placed beside the
     * margin, at the Y coordinate of that line.
     */
    private void showPopupWindow(Point mousePos, Point lastPos) {
        if (isCodeFoldingEnabled()) {
            // Skip if the mouse is still on the same line
            int y = mousePos.y;
            int line = getClosestLineFromCoordinate(y);
            if (lastPos != null) {
                int lastLine = getClosestLineFromCoordinate(lastPos.y);
                // Moves within the same line leave the popup as it is, so it does not flicker.
                if (line == lastLine) {
                    return;
                }
            }

            // Any earlier popup is hidden before a popup for the new line is considered.
            hidePopupWindow();
            
            CodeFoldingModel model = getModel();
            model.readLock();
            try {
                Object block = getFirstBlockAtLine(line);

                // Only collapsed blocks get a popup. Expanded text is already visible in the
                // editor.
                if (block != null && !model.isExpanded(block)) {
                    popupWindow = getPopupWindow();
                    // Show the block's tooltip text in the window
                    String documentText = model.getToolTipText(block);
                    popupWindow.setText(documentText);

                    Point marginPos = getLocationOnScreen();
                    Insets popupInsets = popupWindow.getPopupInsets();
                    int lineOffset = getLineStartOffset(line);
                    // Places the popup just right of the margin and shifts it by its own insets,
                    // so its text lines up over the hovered line in the editor.
                    int xPos = marginPos.x + getWidth() - popupInsets.left;
                    int yPos = marginPos.y + getYCoordinateFromOffset(lineOffset) -
                        popupInsets.top;
                    popupWindow.setLocation(xPos, yPos);
                    // Sizes the window to fit the block text each time it is shown, because the
                    // text changes from one block to the next.
                    Dimension contentSize = popupWindow.getContentPane().getPreferredSize();
                    popupWindow.setSize(contentSize.width, contentSize.height);
                    popupWindow.validate();
                    popupWindow.setVisible(true);
                }
            } finally {
                model.readUnlock();
            }
        }
    }
    
    /**
     * Hides the popup window. This is called when the mouse leaves the
     * widget or is pressed in it.
     */
    private void hidePopupWindow() {
        // When folding is disabled this does nothing, so a popup shown earlier stays as it is.
        if (isCodeFoldingEnabled() && popupWindow != null) {
            popupWindow.setVisible(false);
        }
    }
    
    /** Disposes of the current tooltip window. */
    private void disposePopupWindow() {
        // Disposes any existing popup window, even while folding is disabled.
        if (popupWindow != null) {
            popupWindow.dispose();
            popupWindow = null;
        }
    }
    
    /** A utility to listen to events from the margin. */
    private static final class EventHandler implements ActionListener, CaretListener,
                                                       ComponentListener,
                                                       MouseListener,
                                                       MouseMotionListener,
                                                       PropertyChangeListener,
                                                       CodeFoldingModelListener {
        private static final int CARET_UPDATE_DELAY_MSEC = 150;
        private CodeFoldingMargin margin;
        private Timer caretUpdateTimer;
        
        public EventHandler(CodeFoldingMargin margin) {
            this.margin = margin;
            // A single-shot timer. restart in caretUpdate delays repaints until the caret has been
            // still for the delay period.
            caretUpdateTimer = new Timer(CARET_UPDATE_DELAY_MSEC, this);
            caretUpdateTimer.setRepeats(false);
        }
        
        public void actionPerformed(ActionEvent e) {
            Object source = e.getSource();
            if (source == caretUpdateTimer) {
                updateMargin();
            }
        }
        
        public void caretUpdate(CaretEvent e) {
            caretUpdateTimer.restart();
            
            // Make sure that the document's caret location is visible
            // at any given point
            int caretPosition = e.getDot();
            // Any caret move, including one made by code, opens the folds around the caret, then
            // scrolls back to it if a fold changed the layout.
            if (margin.expandEnclosingBlocks(caretPosition)) {
                margin.ensurePositionVisible(caretPosition);
            }
        }
        
        /** Records the current caret position and repaints the margin. */
        private void updateMargin() {
            int caretPosition = margin.getCaretPosition();
            margin.setLastCaretPosition(caretPosition);
            margin.repaint();
        }
        
        public void componentResized(ComponentEvent event) {
            margin.invalidate();
        }
        
        public void componentMoved(ComponentEvent event) {
        }
        
        public void componentShown(ComponentEvent event) {
        }
        
        public void componentHidden(ComponentEvent event) {
        }
        
        private boolean isValidXCoordinate(MouseEvent e) {
            Component c = e.getComponent();
            int x = e.getX();
            // Ignores the first pixel column and the border's last column, so hovering on the
            // dotted line does not open a popup.
            return x > 0 && x < c.getWidth() - 1;
        }
        
        public void mouseEntered(MouseEvent e) {
            if (isValidXCoordinate(e)) {
                Point mousePos = e.getPoint();
                Point lastPos = margin.getLastMousePosition();

                margin.showPopupWindow(mousePos, lastPos);
                // The position is saved after the popup call so that showPopupWindow can compare
                // the new line with the previous one.
                margin.setLastMousePosition(mousePos);
            }
        }
        
        public void mouseExited(MouseEvent e) {
            margin.hidePopupWindow();
            margin.setLastMousePosition(null);
        }
        
        public void mousePressed(MouseEvent e) {
            margin.hidePopupWindow();

            BasicEditorPane editorPane = getEditorPane();
            if (!editorPane.hasFocus()) {
                // Gives focus back to the editor so keyboard input continues there after a click
                // in the margin.
                editorPane.requestFocus();
            }
            // Popup triggers are checked on both press and release, because platforms fire them on
            // different events.
            if (e.isPopupTrigger()) {
                showContextMenu(e);
            } else if (margin.isCodeFoldingEnabled() && e.getButton() == MouseEvent.BUTTON1) {
                CodeFoldingModel model = getModel();
                model.readLock();
                try {
                    int line = margin.getClosestLineFromCoordinate(e.getY());
                    Object block = margin.getFirstBlockAtLine(line);
                    if (block != null) {
                        boolean isExpanded = model.isExpanded(block);
                        // Toggles the block under the mouse. This runs while the read lock is
                        // held, and setExpansionState takes the same lock again and fires listener
                        // events.
                        margin.setExpansionState(block, !isExpanded, true);
                    }
                } finally {
                    model.readUnlock();
                }
            }
        }
        
        public void mouseReleased(MouseEvent e) {
            if (e.isPopupTrigger()) {
                showContextMenu(e);
            }
        }
        
        public void mouseClicked(MouseEvent e) {
        }

        private void showContextMenu(MouseEvent e) {
            if (margin.isCodeFoldingEnabled()) {
                CodeFoldingProvider provider = getProvider();
                JPopupMenu popup = provider.getPopupMenu();
                // A missing or empty menu shows nothing.
                if (popup != null && popup.getComponentCount() > 0) {
                    popup.show(margin, e.getX(), e.getY());
                }
            }
        }
        
        public void mouseMoved(MouseEvent e) {
            // Moves are handled as entries, so each move can update the popup and the guide line.
            mouseEntered(e);
        }
        
        public void mouseDragged(MouseEvent e) {
        }
        
        public void propertyChange(PropertyChangeEvent e) {
            Object source = e.getSource();
            BasicEditorPane editorPane = getEditorPane();
            if (source == editorPane) {
                String property = e.getPropertyName();
                // Keeps the margin's background matched to the editor's background when it
                // changes.
                if (property.equals("background")) {
                    margin.setBackground(editorPane.getBackground());
                }
            }
        }
        
        public void structureChanged(CodeFoldingModelEvent e) {
            margin.repaint();
        }
        
        private CodeFoldingProvider getProvider() {
            return margin.getProvider();
        }
        
        private CodeFoldingModel getModel() {
            return margin.getModel();
        }
        
        private BasicEditorPane getEditorPane() {
            return margin.getEditorPane();
        }
        
    }
    
    private MouseAutoExpandListener _mouseAutoExpandListener;
}
