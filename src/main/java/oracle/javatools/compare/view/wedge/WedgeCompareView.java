/*
 * Shows two or three contributors in editor panes with line-number gutters, and paints wedge
 * gutters between panes that mark difference blocks on both sides and join them with a curve.
 * Vertical scrolling runs on a shared virtual line count: a viewport move snaps to a whole line,
 * becomes a virtual line, and verticalScrollTo places every pane at its matching real line under
 * _verticalScrollLock. Focus and caret listeners track the current pane and block, which drive
 * inline character diffs and navigation. In three-way merge, block edits store undo and redo
 * mementos as pane client properties, and edits to ancestor text inside a block's recorded offsets
 * mark it resolved.
 */
package oracle.javatools.compare.view.wedge;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.EventQueue;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.awt.geom.CubicCurve2D;
import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.undo.UndoableEdit;

import oracle.javatools.buffer.LineMap;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.buffer.TextBufferListener;
import oracle.javatools.compare.CompareDifference;
import oracle.javatools.compare.CompareFailedException;
import oracle.javatools.compare.CompareHintListener;
import oracle.javatools.compare.CompareHints;
import oracle.javatools.compare.CompareMode;
import oracle.javatools.compare.CompareModel;
import oracle.javatools.compare.CompareType;
import oracle.javatools.compare.CompareViewBias;
import oracle.javatools.compare.ContributorKind;
import oracle.javatools.compare.algorithm.BaseCompareDifference;
import oracle.javatools.compare.algorithm.EditableContributor;
import oracle.javatools.compare.algorithm.sequence.SequenceCompareDifference;
import oracle.javatools.compare.algorithm.sequence.SequenceCompareElement;
import oracle.javatools.compare.algorithm.sequence.SequenceCompareModel;
import oracle.javatools.compare.algorithm.text.TextCompareContributor;
import oracle.javatools.compare.view.BaseCompareView;
import oracle.javatools.compare.view.ComparePopupManager;
import oracle.javatools.compare.view.DiffGutter;
import oracle.javatools.compare.view.EditorPaneView;
import oracle.javatools.compare.view.SequenceCompareView;
import oracle.javatools.compare.view.ViewEdit;
import oracle.javatools.compare.view.ViewEditEvent;
import oracle.javatools.compare.view.ViewEditListener;
import oracle.javatools.compare.view.ViewMemento;
import oracle.javatools.controls.EditorPeekPopup;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.EditDescriptor;
import oracle.javatools.editor.PopupManager;
import oracle.javatools.editor.ToolTipProvider;
import oracle.javatools.editor.gutter.LineGutterPlugin;
import oracle.javatools.editor.highlight.HighlightStyle;
import oracle.javatools.editor.plugins.EditorPlugin;

/**
 * Compare view built from TextPane editors. The mode picks two panes with one wedge gutter, or
 * three panes with two wedge gutters, and the bias is handed to every pane and highlighter. The
 * view also answers tooltip requests from its own panes through getToolTipText.
 */
public class WedgeCompareView extends SequenceCompareView implements EditorPaneView, ToolTipProvider {
    // Width of each wedge edge
    private static final int WEDGE_EDGE_SIZE = 16;

    // Used to set ViewMemento into a text component client property
    // to be used during undo
    private static final String PROPERTY_UNDO_MOMENTO = "wedgeCompareUndoMemento";

    // Used to set ViewMemento into a text component client property
    // to be used during redo
    private static final String PROPERTY_REDO_MOMENTO = "wedgeCompareRedoMemento";

    /**
     * Gutter viewports show the line-number plugins. They get no change listener of their own;
     * AutoScrollChangeListener moves each one to the y of the left or right editor.
     */
    private CustomViewport _leftGutter;
    private CustomViewport _rightGutter;
    /**
     * Editor viewports carry their contributor kind so scrollRectToVisible can find the matching
     * pane. The center one exists only in three-way merge and stays null otherwise.
     */
    private CustomViewport _leftEditor;
    private CustomViewport _rightEditor;
    private CustomViewport _centerEditor;

    /**
     * Created on the first non-null model and unregistered again when the model is set to null.
     */
    private CompareHintListener _compareHintListener;

  /**
   * The left and right panes always exist. The center pane is null except in three-way merge, so
   * every use of it is guarded.
   */
  private final TextPane _leftPane;
    private final TextPane _rightPane;
    private TextPane _centerPane;

    /**
     * Non-null only while inline character differences are shown for the current block. Left and
     * right are created and cleared together; the center one is handled separately.
     */
    private InlineDiffHighlighter _leftInlineHilite;
    private InlineDiffHighlighter _rightInlineHilite;
    private InlineDiffHighlighter _centerInlineHilite;

    private LineGutterPlugin _leftGutterPlugin;
    private LineGutterPlugin _rightGutterPlugin;

    /**
     * Pixel height of one line, measured from the left pane's font. It is used for every
     * line-to-pixel conversion in all panes, gutters and the overview popup, and is refreshed when
     * the editor-font property changes.
     */
    private int _textPaneFontHeight;

    // Flag to lock vertical scrolling to prevent recursive scroll updates
    private boolean _verticalScrollLock;

    /**
     * Tri-state: null means follow CompareHints; otherwise the value set by setShowInlineDiffs
     * wins.
     */
    private Boolean _showInlineCharDiffs;

    /**
     * Only created in three-way merge; initializeView attaches it to the ancestor buffer.
     */
    private TextBufferListener _resolveOnEditListener;

    /**
     * Block highlighted in all panes. setCurrentBlock compares it by identity, so nulling it first
     * forces a refresh.
     */
    private SequenceCompareDifference _currentBlock;
    /**
     * Pane that last gained focus. It starts as the left pane and decides which contributor
     * navigation and block selection use.
     */
    private TextPane _currentTextPane;

    private final BlockActivationListener _activationListener;
    private final PositionListenerImpl _positionListener;
    private final AutoScrollChangeListener _cl;
    private final BaseCompareView.CentralGutterMouseHandler _gutterHandler;

    /**
     * Snapshot of the view taken after each model update and edit. EditListenerAdapter uses it as
     * the undo memento when no client property was stored, so it must be read before
     * updateCurrentMemento replaces it.
     */
    private ViewMemento _currentMemento;
    /**
     * Ancestor character ranges of every block as they stood at the last update. Only filled in
     * three-way merge; read by ResolveOnEditTextBufferListener.
     */
    private OffsetsMemento _currentOffsetsMemento;

  /**
   * Runs first in the constructor, before the panes exist. The center viewport, diff gutters and
   * panes depend on the mode and are built afterwards in the constructor.
   */
  private void initialize() {
    _leftGutter = new CustomViewport();
        _rightGutter = new CustomViewport();

    _leftEditor = new CustomViewport(ContributorKind.FIRST);
    _rightEditor = new CustomViewport(ContributorKind.SECOND);

        _compareHintListener = null;

        _leftInlineHilite = null;
        _rightInlineHilite = null;
    _centerInlineHilite = null;

        _leftGutterPlugin = new LineGutterPlugin();
        _rightGutterPlugin = new LineGutterPlugin();

        _verticalScrollLock = false;
    }

    /**
     * Defaults to a two-way compare.
     */
    public WedgeCompareView() {
        this(CompareMode.TWO_WAY_COMPARE);
    }

    /**
     * Defaults to right bias.
     */
    public WedgeCompareView(CompareMode mode) {
        this(mode, CompareViewBias.RIGHT);
    }

    /**
     * Components, layout slots and views are all built before install() registers listeners.
     * updateFontMetrics runs before install() so the scroll listener already has a line height to
     * divide by.
     */
    public WedgeCompareView(CompareMode mode, CompareViewBias bias) {
        super(mode, bias);

    initialize();

    _leftPane = new TextPane(ContributorKind.FIRST, bias);
    _rightPane = new TextPane(ContributorKind.SECOND, bias);

        // Two-way: one wedge gutter spans FIRST and SECOND. The right gutter stays null, and
        // install, dispose and the layout check for that before using it.
        if (mode == CompareMode.TWO_WAY_COMPARE) {
          // We have a single working diff gutter,
          // which handles both panes at once
          setLeftDiffGutter(
            new WedgeDiffGutter(ContributorKind.FIRST, ContributorKind.SECOND));
          setRightDiffGutter(null);

      _centerEditor = null;
      _centerPane = null;

            setThreePaneMode(false);
        }

        // Three-way: the ancestor pane sits in the middle, with one wedge gutter on each side of
        // it.
        if (mode == CompareMode.THREE_WAY_MERGE) {
      setLeftDiffGutter(
        new WedgeDiffGutter(ContributorKind.FIRST, ContributorKind.ANCESTOR));
      setRightDiffGutter(
        new WedgeDiffGutter(ContributorKind.ANCESTOR, ContributorKind.SECOND));

      _centerEditor = new CustomViewport(ContributorKind.ANCESTOR);

      _centerPane = new TextPane(ContributorKind.ANCESTOR, bias);

            setThreePaneMode(true);
        }

        // CustomViewport pins its own y position. Vertical movement therefore comes from
        // verticalScrollTo and from the shared vertical scroll panel placed in the rightScrollbar
        // slot.
        setLeftScrollPane(createHorizontalScrollPane(_leftEditor));
        setRightScrollPane(createHorizontalScrollPane(_rightEditor));

        if (_centerEditor != null) {
      setCenterScrollPane(createHorizontalScrollPane(_centerEditor));
        }

        // The strings name slots in the split panel layout. The second diff gutter, when present,
        // takes the centerSplit slot.
        getSplitPanel().add(_leftGutter, "leftGutter");
        getSplitPanel().add(_rightGutter, "rightGutter");
        getSplitPanel().add(getLeftScrollPane(), "leftEditor");
        getSplitPanel().add(getRightScrollPane(), "rightEditor");
        getSplitPanel().add(getLeftTitle(), "leftTitle");
        getSplitPanel().add(getCenterTitle(), "centerTitle");

        if (_centerEditor != null) {
      getSplitPanel().add(getCenterScrollPane(), "centerEditor");
        }

        getSplitPanel().add(getRightTitle(), "rightTitle");
        getSplitPanel().add(getLeftDiffGutter(), "leftSplit");

        if (getRightDiffGutter() != null) {
            getSplitPanel().add(getRightDiffGutter(), "centerSplit");
        }

        getSplitPanel().add(getLeftOverview(), "leftOverview");
        getSplitPanel().add(getRightOverview(), "rightOverview");
        getSplitPanel().add(getVerticalScrollPanel(), "rightScrollbar");

    _leftGutter.setView(_leftGutterPlugin);
    _rightGutter.setView(_rightGutterPlugin);

    _leftEditor.setView(_leftPane);
    _rightEditor.setView(_rightPane);

    if (_centerEditor != null) {
            _centerEditor.setView(_centerPane);
        }

    // The viewports take the left pane's background, so the area around the text matches the
    // editor.
    _leftEditor.setBackground(_leftPane.getBackground());
    _rightEditor.setBackground(_leftEditor.getBackground());

        if (_centerEditor != null) {
            _centerEditor.setBackground(_leftEditor.getBackground());
        }

        _rightGutterPlugin.setLocation(4);

        updateFontMetrics();

    // Created only after the panes and gutters exist, because install() hands these listeners to
    // those components.
    _cl = new AutoScrollChangeListener();
        _gutterHandler = new CentralGutterMouseHandler();

        _activationListener = new BlockActivationListener();
        _positionListener = new PositionListenerImpl();

        install();

        // Only three-way merge marks blocks resolved on ancestor edits.
        if (mode == CompareMode.THREE_WAY_MERGE) {
                _resolveOnEditListener = new ResolveOnEditTextBufferListener();
        }

        // Gives navigation a contributor before any pane has had focus.
        _currentTextPane = _leftPane;
    }

    /**
     * Each pane gets the activation listener for focus and caret events, the position listener,
     * and this view as tooltip provider. The early return skips the center registrations in
     * two-way mode. dispose removes exactly the same set.
     */
    private void install() {
        _leftEditor.addChangeListener(_cl);
    _rightEditor.addChangeListener(_cl);

    _leftPane.addFocusListener(_activationListener);
    _leftPane.addCaretListener(_activationListener);
    _rightPane.addFocusListener(_activationListener);
    _rightPane.addCaretListener(_activationListener);

    _leftPane.addToolTipProvider(this);
    _rightPane.addToolTipProvider(this);

        _leftPane.addFocusListener(_positionListener);
        _leftPane.addCaretListener(_positionListener);
        _rightPane.addFocusListener(_positionListener);
    _rightPane.addCaretListener(_positionListener);

        getLeftDiffGutter().addMouseListener(_gutterHandler);

        if (getRightDiffGutter() != null) {
            getRightDiffGutter().addMouseListener(_gutterHandler);
        }

        if (_centerEditor == null) {
            return;
        }

      _centerEditor.addChangeListener(_cl);

        _centerPane.addFocusListener(_activationListener);
        _centerPane.addCaretListener(_activationListener);

        _centerPane.addToolTipProvider(this);

        _centerPane.addFocusListener(_positionListener);
        _centerPane.addCaretListener(_positionListener);
    }

    /**
     * Undoes each registration made by install, in the same order, before the base class disposes.
     */
    public void dispose() {
        _leftEditor.removeChangeListener(_cl);
    _rightEditor.removeChangeListener(_cl);

    _leftPane.removeFocusListener(_activationListener);
    _leftPane.removeCaretListener(_activationListener);
    _rightPane.removeFocusListener(_activationListener);
    _rightPane.removeCaretListener(_activationListener);

    _leftPane.removeToolTipProvider(this);
    _rightPane.removeToolTipProvider(this);

        _leftPane.removeFocusListener(_positionListener);
        _leftPane.removeCaretListener(_positionListener);
        _rightPane.removeFocusListener(_positionListener);
    _rightPane.removeCaretListener(_positionListener);

        getLeftDiffGutter().removeMouseListener(_gutterHandler);

        if (getRightDiffGutter() != null) {
            getRightDiffGutter().removeMouseListener(_gutterHandler);
        }

    if (_centerEditor != null) {
      _centerEditor.removeChangeListener(_cl);

            _centerPane.removeFocusListener(_activationListener);
            _centerPane.removeCaretListener(_activationListener);

            _centerPane.removeToolTipProvider(this);

            _centerPane.removeFocusListener(_positionListener);
            _centerPane.removeCaretListener(_positionListener);
        }

    super.dispose();
    }

    /**
     * In three-way merge each overview is paired with the ancestor instead of the other side. The
     * two overviews share a separate activation listener; its focusGained maps an overview to the
     * left or right pane.
     */
    protected void createOverviews() {
        BlockActivationListener activationListener = new BlockActivationListener();

        if (getCompareMode() == CompareMode.TWO_WAY_COMPARE) {
            _leftOverview = new WedgeOverviewComponent(
              this, ContributorKind.FIRST, ContributorKind.SECOND);

            _rightOverview = new WedgeOverviewComponent(
              this, ContributorKind.SECOND, ContributorKind.FIRST);
        } else {
           _leftOverview = new WedgeOverviewComponent(
             this, ContributorKind.FIRST, ContributorKind.ANCESTOR);

            _rightOverview = new WedgeOverviewComponent(
              this, ContributorKind.SECOND, ContributorKind.ANCESTOR);
        }

        _leftOverview.addFocusListener(activationListener);
        _rightOverview.addFocusListener(activationListener);
    }

    protected Component getOverviewLeftEditor() {
        return _leftPane;
    }

    protected Component getOverviewRightEditor() {
        return _rightPane;
    }

    /**
     * Only OffsetDifferenceBlock entries, as held by three-way merge models, recompute their
     * offsets. Other blocks are left alone.
     */
    private void evaluateOffsets(CompareModel model) {
        for (int i = 0; i < model.getDifferences().length; i++) {
            if (model.getDifferences()[i] instanceof OffsetDifferenceBlock) {
                ((OffsetDifferenceBlock) model.getDifferences()[i]).evaluateOffsets();
            }
        }
    }

    /**
     * Returns null when there is no enabled style, leaving the caller to choose a color. In
     * two-way mode the left overview passes SECOND, FIRST, and the swap makes that FIRST, SECOND.
     * The right overview passes FIRST, SECOND unchanged. So both query getStyle with FIRST, SECOND
     * and SECOND as the painted side.
     */
    protected Color getOverviewDifferenceColor(SequenceCompareDifference block,
                    boolean left,
                    ContributorKind modelSideRight,
                    ContributorKind modelSideLeft) {
        // swap sides for WedgeOverviewComponent
        if (left) {
            ContributorKind tempKind = modelSideRight;
            modelSideRight = modelSideLeft;
            modelSideLeft = tempKind;
        }

        HighlightStyle hs = EditorHighlighter.getStyle((SequenceCompareModel)getCompareModel(), block,
                                    modelSideRight, modelSideLeft, modelSideLeft,
                                    this.getBias());
        if (hs != null && hs.getEnabled()) {
            return hs.getBackgroundColor();
        } else {
            return null;
        }
    }

    /**
     * Checks only the left highlighter, because left and right are always installed and cleared as
     * a pair. setCurrentBlock removes the center one separately.
     */
    private void clearInlineHighLighters() {
        if (_leftInlineHilite != null) {
      _leftPane.deinstallPlugin(_leftInlineHilite);
            _rightPane.deinstallPlugin(_rightInlineHilite);

            _leftInlineHilite = null;
            _rightInlineHilite = null;
        }
    }

    /**
     * Queued with invokeLater, so the repaint runs after the current event, such as a hint change,
     * has finished.
     */
    private void repaintEditors() {
    EventQueue.invokeLater(
      new Runnable() {
        public void run() {
          _leftEditor.repaint();
          _rightEditor.repaint();

          if (_centerEditor != null) {
            _centerEditor.repaint();
          }
        }
      }
    );
    }

  /**
   * Returns null when no external provider is set. It also returns null when the hovered line lies
   * outside every block or in a kind 0 block, since getBlockAtRealLine yields null for those. The
   * offset is turned into a line of the hovered pane's own buffer, so the lookup uses that side's
   * line numbers.
   */
  public String getToolTipText(BasicEditorPane pane, MouseEvent e, int offset) {
        if (getToolTipProvider() == null) {
            return null;
        }

    // Determine which side has been moused over,
    // and retrieve line from offset
    TextPane textPane = (TextPane)pane;
    ContributorKind contributor = getContributorForPane(textPane);

    TextBuffer tb = getTextContributor(contributor).getTextBuffer();
    LineMap lineMap = tb.getLineMap();

    SequenceCompareDifference diffBlock =
      getBlockAtRealLine(
        textPane,
        lineMap.getLineFromOffset(offset)
      );

    return (diffBlock != null ?
        getToolTipProvider().getToolTipText(contributor, diffBlock) : null);
    }

    /**
     * One adapter wraps the listener and is registered on every contributor document. It is also
     * kept in getUndoableEditListeners so removeViewEditListener can find it again by the wrapped
     * listener. Adding the same listener twice creates two adapters.
     */
    public void addViewEditListener(ViewEditListener l) {
    EditListenerAdapter editListener = new EditListenerAdapter(l);

        addViewEditListener(editListener, ContributorKind.FIRST);
        addViewEditListener(editListener, ContributorKind.SECOND);

        if (getCompareMode() == CompareMode.THREE_WAY_MERGE) {
            addViewEditListener(editListener, ContributorKind.ANCESTOR);
        }

        getUndoableEditListeners().add(editListener);
    }

    /**
     * Documents that are not BasicDocument get no listener and are skipped without error.
     */
    private void addViewEditListener(EditListenerAdapter l,
                     ContributorKind contributor) {
        Document jdkDoc = getDocument(contributor);

        if (!(jdkDoc instanceof BasicDocument)) {
            return;
        }

        BasicDocument basicDoc = (BasicDocument)jdkDoc;

        // Installs ViewEditListener onto document
        basicDoc.addUndoableEditListener(l);
    }

    public void removeViewEditListener(ViewEditListener l) {
    // Find edit listener installed by this implementation
    // corresponding to l
    EditListenerAdapter editListener = null;

    // Matches by identity and stops at the first hit, so with duplicate registrations one call
    // removes one adapter.
    Iterator itr = getUndoableEditListeners().iterator();

    while (itr.hasNext()) {
      EditListenerAdapter currentEditListener = (EditListenerAdapter)itr.next();

      if (currentEditListener.getViewEditListener() == l) {
        editListener = currentEditListener;

        break;
      }
    }

    // A listener that was never added leaves everything unchanged.
    if (editListener == null) {
      return;
    }

        removeViewEditListener(editListener, ContributorKind.FIRST);
        removeViewEditListener(editListener, ContributorKind.SECOND);

        if (getCompareMode() == CompareMode.THREE_WAY_MERGE) {
          removeViewEditListener(editListener, ContributorKind.ANCESTOR);
        }

        getUndoableEditListeners().remove(editListener);
    }

    private void removeViewEditListener(EditListenerAdapter l,
                    ContributorKind contributor) {
        Document jdkDoc = getDocument(contributor);

        if (!(jdkDoc instanceof BasicDocument)) {
            return;
        }

        BasicDocument basicDoc = (BasicDocument)jdkDoc;

        // Removes ViewEditListener from document
        basicDoc.removeUndoableEditListener(l);
    }

    /**
     * Unwraps each adapter in registration order; with none registered, an empty array is
     * returned.
     */
    protected ViewEditListener[] getViewEditListeners() {
      Collection viewEditListeners = new ArrayList();

      Iterator itr = getUndoableEditListeners().iterator();

      while (itr.hasNext()) {
        EditListenerAdapter l = (EditListenerAdapter)itr.next();

        viewEditListeners.add(l.getViewEditListener());
      }

    return
      (ViewEditListener[])viewEditListeners.toArray(new ViewEditListener[0]);
  }

    /**
     * Maps a document back to its contributor by identity against each pane's document. A document
     * from none of the panes throws IllegalStateException.
     */
    private ContributorKind getTextContributor(Document jdkDoc) {
        if (jdkDoc == getDocument(ContributorKind.FIRST)) {
            return ContributorKind.FIRST;
        } else if (jdkDoc == getDocument(ContributorKind.SECOND)) {
            return ContributorKind.SECOND;
        } else if (jdkDoc == getDocument(ContributorKind.ANCESTOR)) {
            return ContributorKind.ANCESTOR;
        }

        throw new IllegalStateException();
    }

  // Overriding to evaluate offsets on merge
  protected CompareModel createModel(
    CompareModel mutableModel, CompareDifference[] oldDifferences
  ) {
    // The base class builds the model first; offset blocks then recompute their positions from the
    // current buffers.
    mutableModel = super.createModel(mutableModel, oldDifferences);

    evaluateOffsets(mutableModel);

    return mutableModel;
  }

    /**
     * Pushes the mode to every pane and to the split panel layout, so they agree on two or three
     * panes.
     */
    private void setThreePaneMode(boolean threePanes) {
        _leftPane.setThreePaneMode(threePanes);
    _rightPane.setThreePaneMode(threePanes);

        if (_centerPane != null) {
      _centerPane.setThreePaneMode(threePanes);
        }

        getSplitPanel().setThreePaneMode(threePanes);
    }

    /**
     * Does nothing when the block is unchanged by identity, so caret moves within one block don't
     * rebuild inline highlights. On a change, every pane gets the block and the diff gutters
     * repaint. When inline diffs are on, the old highlighters are removed and new ones are built
     * only for kind 2 blocks.
     */
    private void setCurrentBlock(SequenceCompareDifference newBlock) {
        if (_currentBlock != newBlock) {
            _currentBlock = newBlock;

            _leftPane.setCurrentBlock(newBlock);
      _rightPane.setCurrentBlock(newBlock);

            if (_centerPane != null) {
        _centerPane.setCurrentBlock(newBlock);
            }

            repaintDiffGutters();

            if (isShowInlineCharDiffs()) {
                clearInlineHighLighters();

        if (_centerPane != null) {
          if (_centerInlineHilite != null) {
            _centerPane.deinstallPlugin(_centerInlineHilite);

            _centerInlineHilite = null;
          }
        }

                if ((newBlock != null) && (newBlock.getKind() == 2)) {
                    showInlineDifferences(newBlock);
                }
            }
        }
    }

    /**
     * buildModel runs before any highlighter is created, so when it throws, the fields stay null
     * and only the stack trace is printed. Each highlighter is installed on its pane first, then
     * given the shared inline model together with its own side's buffer.
     */
    private void showInlineDifferences(SequenceCompareDifference newBlock) {
        try {
      InlineCompareModel diffs =
        InlineCompareModel.buildModel(
          (SequenceCompareModel)getCompareModel(), newBlock
        );

            _leftInlineHilite = new InlineDiffHighlighter(ContributorKind.FIRST, getBias());
            _rightInlineHilite = new InlineDiffHighlighter(ContributorKind.SECOND, getBias());

            if (_centerPane != null) {
        _centerInlineHilite = new InlineDiffHighlighter(ContributorKind.ANCESTOR, getBias());
            }

      _leftPane.installPlugin(_leftInlineHilite);
            _rightPane.installPlugin(_rightInlineHilite);

      if (_centerInlineHilite != null) {
        _centerPane.installPlugin(_centerInlineHilite);
            }

            _leftInlineHilite.setModel(diffs,
              getTextContributor(ContributorKind.FIRST).getTextBuffer()
            );

            _rightInlineHilite.setModel(diffs,
              getTextContributor(ContributorKind.SECOND).getTextBuffer()
            );

            if (_centerInlineHilite != null) {
              _centerInlineHilite.setModel(
                diffs,
                getTextContributor(ContributorKind.ANCESTOR).getTextBuffer()
              );
            }
        } catch (CompareFailedException cfe) {
            cfe.printStackTrace();
        }
    }

  private SequenceCompareDifference
  getBlockAtRealLine(TextPane theSideAt, int aRealLine) {
    ContributorKind contributor = getContributorForPane(theSideAt);

    Iterator i = getDiffBlockIterator();

        while (i.hasNext()) {
            SequenceCompareDifference block = (SequenceCompareDifference)i.next();

      if ((aRealLine < block.getStart(contributor)) ||
          (aRealLine >= block.getStart(contributor) +
           Math.max(1, block.getLength(contributor)))) {
                continue;
            }

            if (block.getKind() == 0) {
                return null;
            }

            return block;
        }

        return null;
    }

    /**
     * Update selected diff block according to the selection in the
     * current text pane.
     */
    private void updateCurrentBlock() {
        // Without a current pane there is no selection to track.
        if (_currentTextPane == null) {
            return;
        }

    TextBuffer tb =
      getTextContributor(getContributorForPane(_currentTextPane)).getTextBuffer();

    LineMap lineMap = tb.getLineMap();

    int min = lineMap.getLineFromOffset(_currentTextPane.getSelectionStart());
    int max = lineMap.getLineFromOffset(_currentTextPane.getSelectionEnd());

        // A caret, or a selection within one line, uses that line's block.
        if (min == max) {
            setCurrentBlock(getBlockAtRealLine(_currentTextPane, min));
        } else {
            if (lineMap.getLineStartOffset(max) ==
                    _currentTextPane.getSelectionEnd()) {
                max = Math.max(min, max - 1);
            }

            SequenceCompareDifference minBlock = getBlockAtRealLine(_currentTextPane, min);
            SequenceCompareDifference maxBlock = getBlockAtRealLine(_currentTextPane, max);

            // The current block is kept only when both ends fall in the same block. Spanning two
            // blocks, or a block and a gap, clears it.
            setCurrentBlock(minBlock == maxBlock ? minBlock : null);
        }
    }

    /**
     * Locks or unlocks edits.
     */
    public void setEditLocked(boolean locked) {
        // Locking makes every pane read-only. Unlocked, a pane becomes editable only when its
        // contributor is an EditableContributor that reports isEditable. A missing ancestor
        // contributor leaves the center pane read-only.
        super.setEditLocked(locked);

        _leftPane.setEditable(locked ? false :
                    (getTextContributor(ContributorKind.FIRST) instanceof EditableContributor &&
                    ((EditableContributor)getTextContributor(ContributorKind.FIRST)).isEditable()));

    _rightPane.setEditable(locked ? false :
                    (getTextContributor(ContributorKind.SECOND) instanceof EditableContributor &&
                    ((EditableContributor)getTextContributor(ContributorKind.SECOND)).isEditable()));

        // If we have no center pane, our job here is done
        if (_centerPane == null) {
            return;
        }

        if (getTextContributor(ContributorKind.ANCESTOR) == null) {
            _centerPane.setEditable(false);
        } else {
            _centerPane.setEditable(
        locked ? false : (getTextContributor(ContributorKind.ANCESTOR)
          instanceof EditableContributor &&
          ((EditableContributor)getTextContributor(ContributorKind.ANCESTOR)).
            isEditable()));
        }
    }

    /**
     * Recomputes the line height from the editor font.
     */
    private void updateFontMetrics() {
    // Only the left pane's font is measured; the result is used for every pane.
    _textPaneFontHeight =
      _leftPane.getFontMetrics(_leftPane.getFont()).getHeight();
    }

  private void moveCaretToBlock(
    SequenceCompareDifference block, ContributorKind contributor
  ) {
        TextCompareContributor tcc = getTextContributor(contributor);

    // Returns early when the contributor is null, or when the block has a negative start or length
    // on that side.
    if (tcc == null) {
      return;
    }

    if ((block.getStart(contributor) < 0) || (block.getLength(contributor) < 0)) {
            return;
    }

    LineMap leftLineMap = tcc.getTextBuffer().getLineMap();

        if (canSelectBlockOnMoveCaret(block, contributor)) {
      int end = leftLineMap.getLineEndOffset(
        block.getStart(contributor) + block.getLength(contributor) - 1
      );
      int start = leftLineMap.getLineStartOffset(block.getStart(contributor));

      getTextPane(contributor).setCaretPosition(end);
      getTextPane(contributor).moveCaretPosition(start);
        } else {
      getTextPane(contributor).setCaretPosition(
                    leftLineMap.getLineStartOffset(block.getStart(contributor)));
        }
    }

    /**
     * Selection happens only when inline character diffs are off, the block is non-empty on that
     * side, and the pane is the current one.
     */
    private boolean
    canSelectBlockOnMoveCaret(SequenceCompareDifference aBlock, ContributorKind aContributorKind) {
    return (!isShowInlineCharDiffs() && (aBlock.getLength(aContributorKind) > 0)) ?
            // select only in the current pane
      (getTextPane(aContributorKind) == _currentTextPane) : false;
    }

    /**
     * Serves isViewFocusOwner, so focus in an overview or gutter does not count.
     */
    private boolean isTextPaneFocusOwner() {
    return
      (_leftPane.isFocusOwner() ||
       _rightPane.isFocusOwner() ||
       (_centerPane != null) && _centerPane.isFocusOwner());
    }

  // Returns the Left, Right, or Center TextPane as appropriate
    private TextPane getTextPane(ContributorKind contributor) {
    // Returns null for ANCESTOR in two-way mode, since the center pane is null, and for any other
    // kind.
    if (contributor == ContributorKind.FIRST) {
      return _leftPane;
    }

        if (contributor == ContributorKind.SECOND) {
            return _rightPane;
        }

    if (contributor == ContributorKind.ANCESTOR) {
      return _centerPane;
    }

    return null;
    }

    // Returns the Left, Right, or Center CustomViewport as appropriate
    private CustomViewport getViewPort(ContributorKind contributor) {
    // Same mapping for viewports; ANCESTOR gives null in two-way mode.
    if (contributor == ContributorKind.FIRST) {
      return _leftEditor;
    }

        if (contributor == ContributorKind.SECOND) {
            return _rightEditor;
        }

    if (contributor == ContributorKind.ANCESTOR) {
      return _centerEditor;
    }

    return null;
    }

    // Takes a TextPane viewport and returns the corresponding gutter viewport
    private CustomViewport getGutterViewportFor(JViewport aTextPaneViewport) {
    // Determine which Gutter we've received from the TextPane viewport
        if (aTextPaneViewport == _leftEditor) {
      // Only the left and right editors have gutters. The center viewport and anything else give
      // null, which AutoScrollChangeListener treats as nothing to sync.
      return _leftGutter;
    }

        if (aTextPaneViewport == _rightEditor) {
      return _rightGutter;
    }

    return null;
    }

    // Returns the ContributorKind that corresponds to the given
    // TextPane viewport
    //
    // @return null if no matching ContributorKind can be found
    private ContributorKind getContributorForViewPort(JViewport aViewPort) {
      // The null check keeps a null argument from matching the absent center viewport in two-way
      // mode.
      if(aViewPort == _leftEditor) {
        return ContributorKind.FIRST;
    }

      if (aViewPort == _rightEditor) {
        return ContributorKind.SECOND;
      }

      if ((_centerEditor != null) && (aViewPort == _centerEditor)) {
        return ContributorKind.ANCESTOR;
      }

    return null;
    }

    /**
     * Scrolls a given virtual line position to the top of the view if possible.
     */
    protected void verticalScrollTo(int virtualLine) {
        // Re-entry guard: the viewport moves below fire change events that would lead back here
        // through AutoScrollChangeListener and CustomViewport.
        if (_verticalScrollLock) {
            return;
        }

        try {
            _verticalScrollLock = true;

            int leftRealLine = 0;
            int rightRealLine = 0;
            int ancestorRealLine = 0;
            int virtualHeight = 0;

            Iterator i = getDiffBlockIterator();

            while (i.hasNext()) {
                SequenceCompareDifference thisBlock = (SequenceCompareDifference)i.next();
                int distance = thisBlock.getMaxLength();
                virtualHeight += distance;
                leftRealLine += thisBlock.getLength(ContributorKind.FIRST);
                rightRealLine += thisBlock.getLength(ContributorKind.SECOND);
                ancestorRealLine += thisBlock.getLength(ContributorKind.ANCESTOR);

                if (virtualHeight >= virtualLine) {
                    int adjust = virtualHeight - virtualLine;
                    leftRealLine -= Math.min(thisBlock.getLength(ContributorKind.FIRST), adjust);
                    rightRealLine -= Math.min(thisBlock.getLength(ContributorKind.SECOND), adjust);
                    ancestorRealLine -= Math.min(thisBlock.getLength(ContributorKind.ANCESTOR), adjust);

                    break;
                }
            }

            // Real lines become pixels at one line height each. A target past all blocks leaves
            // each side at its total line count.
            int pixelPosLeft = leftRealLine * _textPaneFontHeight;
            int pixelPosRight = rightRealLine * _textPaneFontHeight;
            int pixelPosAncestor = ancestorRealLine * _textPaneFontHeight;

      CustomViewport left = getViewPort(ContributorKind.FIRST);
      CustomViewport right = getViewPort(ContributorKind.SECOND);
      CustomViewport center = getViewPort(ContributorKind.ANCESTOR);

      // setViewPositionImpl bypasses CustomViewport.setViewPosition, which would keep the old y.
      // Each viewport keeps its own x.
      left.setViewPositionImpl(
        new Point(left.getViewPosition().x, pixelPosLeft));

            right.setViewPositionImpl(
        new Point(right.getViewPosition().x, pixelPosRight));

            if (center != null) {
              center.setViewPositionImpl(
              new Point(center.getViewPosition().x, pixelPosAncestor));
            }

            repaintDiffGutters();
        // The scrollbar is set last and still inside the lock, so a scroll request it causes
        // returns early. The finally clears the lock even if a step throws.
        getVerticalScrollBar().setValue(virtualLine);
        } finally {
            _verticalScrollLock = false;
        }
    }

  protected void updateCurrentMemento() {
    // A memento is always taken; only three-way merge also records ancestor offsets.
    _currentMemento = createMemento();

    if (getCompareMode() != CompareMode.THREE_WAY_MERGE) {
      return;
    }

    _currentOffsetsMemento = new OffsetsMemento();

    CompareDifference[] differences = getCompareModel().getDifferences();

    for (int i = 0; i < differences.length; i++) {
      CompareDifference compareDifference = differences[i];

      SequenceCompareDifference block =
        (SequenceCompareDifference)compareDifference;

      TextBuffer textBuffer =
        getTextContributor(
          ContributorKind.ANCESTOR).getTextBuffer();

      LineMap lineMap = textBuffer.getLineMap();

      _currentOffsetsMemento.setStartOffset(
        compareDifference,
        lineMap.getLineStartOffset(block.getStart(ContributorKind.ANCESTOR))
      );

      int endOffset =
        lineMap.getLineStartOffset(
          block.getStart(ContributorKind.ANCESTOR) +
          Math.max(1, block.getLength(ContributorKind.ANCESTOR)));

      _currentOffsetsMemento.setEndOffset(
        compareDifference,
        endOffset >= 0 ? endOffset : textBuffer.getLength()
      );
    }
  }

  /**
   * Updates the GUI elements.
   */
  protected void updateModelImpl() {
        // Clearing the current block first makes updateCurrentBlock treat the block under the
        // caret as new. Highlights and inline diffs are then rebuilt for the new model.
        _currentBlock = null;
    updateTextPaneModel(_leftPane);
    updateTextPaneModel(_rightPane);

        if (_centerPane != null) {
      updateTextPaneModel(_centerPane);
        }

    updateCurrentBlock();
    updateCurrentMemento();
    }

    private void updateTextPaneModel(TextPane aPane) {
        // Selections are restored under the scroll lock, so the caret scrolling they cause is
        // ignored. An empty or inverted selection collapses to the caret. The lock is released
        // before updateModel runs.
        int caretPos = aPane.getCaret().getDot();
        int selectionStart = aPane.getSelectionStart();
        int selectionEnd = aPane.getSelectionEnd();
        _verticalScrollLock = true;

        if (selectionEnd <= selectionStart) {
            aPane.setSelectionStart(caretPos);
            aPane.setSelectionEnd(caretPos);
        } else {
            aPane.setSelectionStart(selectionStart);
            aPane.setSelectionEnd(selectionEnd);
        }

        _verticalScrollLock = false;
        aPane.updateModel((SequenceCompareModel)getCompareModel());
    }

    /**
     * Initializes the comparison view.
     */
    protected void initializeView(CompareModel model) {
      // Only text and directory models are accepted, or null to clear the view.
      assert ((model == null) || (model.getType() == CompareType.TEXT) ||
              (model.getType() == CompareType.DIRECTORY));

      /*
       * First add a font listener when the initial model is set.
       */
      if ((getCompareModel() == null) && (model != null)) {
        // Installed only on a transition from no model to a model. An editor-font change on the
        // left pane recomputes the line height and repaints the whole view.
        EditorPlugin fontUpdatePlugin =
          new EditorPlugin() {
            public void install(BasicEditorPane pane) {
            }

            public void deinstall(BasicEditorPane pane) {
            }

            public void propertyChange(PropertyChangeEvent pce) {
              if (pce.getPropertyName().equals("editor-font")) {
                updateFontMetrics();
                getGUI().repaint();
              }
            }
          };

        _leftPane.installPlugin(fontUpdatePlugin);

        addCompareHintListener();
      }

      if (getCompareModel() != null) {
        // Gutter plugins come off while the old model is still set, and go back on only for a
        // non-null model.
        _leftPane.deinstallPlugin(_leftGutterPlugin);
        _rightPane.deinstallPlugin(_rightGutterPlugin);
      }

      _currentBlock = null;

      setCompareModel(model);

      _leftPane.setModel((SequenceCompareModel)getCompareModel());
      _rightPane.setModel((SequenceCompareModel)getCompareModel());

      if (_centerPane != null) {
        // The resolve listener is removed before the center pane takes the new model and added
        // afterwards. It stays off the ancestor buffer during that call and ends up registered
        // exactly once.
        if (_resolveOnEditListener != null) {
          getTextContributor(ContributorKind.ANCESTOR).getTextBuffer().
            removeTextBufferListener(_resolveOnEditListener);
        }

        _centerPane.setModel((SequenceCompareModel)getCompareModel());

        if (_resolveOnEditListener != null) {
          getTextContributor(ContributorKind.ANCESTOR).getTextBuffer().
            addTextBufferListener(_resolveOnEditListener);
        }
      }

      if (model != null) {
        _leftPane.installPlugin(_leftGutterPlugin);
        _rightPane.installPlugin(_rightGutterPlugin);

        // Edit locking is recomputed from the new contributors' editability.
        setEditLocked(false);
        repaintDiffGutters();
      }

    if (model == null) {
      // Clearing the model unregisters the hint listener; the next non-null model registers it
      // again.
      CompareHints.removeListener(_compareHintListener);

      _compareHintListener = null;
      }

      // Directory comparisons are read-only in every pane and suppress selected separators in
      // their block highlighters.
      if ((model != null) && (model.getType() == CompareType.DIRECTORY)) {
        _leftGutterPlugin.setShowLineNumbers(2);
        _rightGutterPlugin.setShowLineNumbers(2);

        _leftPane.setEditable(false);
        _rightPane.setEditable(false);

        if (_centerPane != null) {
          _centerPane.setEditable(false);
        }

        _leftPane.getBlockHighlighter().setSuppressSelectedSeparators(true);
        _rightPane.getBlockHighlighter().setSuppressSelectedSeparators(true);

        if (_centerPane != null) {
          _centerPane.getBlockHighlighter().setSuppressSelectedSeparators(true);
        }
      }
    // Taken last, so the memento and ancestor offsets reflect the new model and edit state.
    updateCurrentMemento();
    }

    /**
     * In three-way merge mode, creates a model whose difference blocks
     * track their offsets in the text buffers.
     */
    protected CompareModel createMutableModel(CompareModel original) {
      CompareModel mutable = original;

      // Three-way merge wraps each block in an OffsetDifferenceBlock bound to the three text
      // buffers and evaluates their offsets. In two-way mode the original model is returned as is.
      if (getCompareMode() == CompareMode.THREE_WAY_MERGE) {
        mutable =
          ((SequenceCompareModel)mutable).createInstance(
            OffsetDifferenceBlock.createOffsetDifferenceBlocks(
              ((SequenceCompareModel)mutable).getDifferenceBlocks(),
              ((TextCompareContributor)
                mutable.getContributor(ContributorKind.FIRST)).getTextBuffer(),
              ((TextCompareContributor)
                mutable.getContributor(ContributorKind.SECOND)).getTextBuffer(),
              ((TextCompareContributor)
                mutable.getContributor(ContributorKind.ANCESTOR)).
                  getTextBuffer()
            )
          );

        evaluateOffsets(mutable);
      }

      return mutable;
    }

    /**
     * Adds a new listener for compare hint changes.
     */
    private void addCompareHintListener() {
        // The listener object is reused across models, but it is registered again on every call.
        if (_compareHintListener == null) {
            _compareHintListener = new HintListener();
        }

        CompareHints.addListener(_compareHintListener);
    }

    private TextCompareContributor getTextContributor(
      ContributorKind contributor) {
      // Assumes every contributor is a TextCompareContributor; any other kind fails the cast.
      return (TextCompareContributor)getContributor(contributor);
  }

    public Document getDocument(ContributorKind contributor) {
    return getTextPane(contributor).getDocument();
    }

    /**
     * Updates the state of the vertical scrollbar. It will be hidden
     * if we have the entire contents visible.
     */
    private void updateVerticalScrollbar() {
        // The maximum is the virtual line count, and the visible amount is the number of whole
        // lines in the left viewport. A 300 pixel view at 15 pixels per line shows 20 lines, and a
        // block increment of 19 keeps one line in view while paging. When all lines fit, the card
        // layout shows a spacer instead of the scrollbar.
        int virtualHeight = getVirtualHeightLines(null);
        getVerticalScrollBar().setMaximum(virtualHeight);

        int visibleLineCount = getLeftScrollPane().getViewport()
                    .getViewRect().height / _textPaneFontHeight;

        getVerticalScrollBar().setVisibleAmount(visibleLineCount);
        getVerticalScrollBar().setBlockIncrement(visibleLineCount - 1);

        if (visibleLineCount < virtualHeight) {
            getVerticalScrollCardLayout().show(getVerticalScrollPanel(), "verticalScrollbar");
        }  else {
            getVerticalScrollCardLayout().show(getVerticalScrollPanel(), "verticalSpacer");
        }
    }

    protected boolean isViewFocusOwner() {
        return isTextPaneFocusOwner();
    }

  protected void deleteBlock(
    BaseCompareDifference difference,
    ContributorKind contributor) {
    SequenceCompareDifference block =
      (SequenceCompareDifference)difference;

    TextCompareContributor tcc = getTextContributor(contributor);
    TextPane pane = getTextPane(contributor);
        UndoableEdit contributorEdit = null;

        try {
      pane.beginEdit(
        new EditDescriptor(getBundle().getString("REMOVE_ACTION_NAME"))
      );

      TextBuffer buffer = tcc.getTextBuffer();

            int start = block.getStart(contributor);
            int end = block.getStart(contributor) + block.getLength(contributor) - 1;
            int startCaretPos = buffer.getLineMap().getLineStartOffset(start);

            MergeEditState mergeEditState = mergePreEdit(block, contributor, 0);

            contributorEdit = tcc.deleteElement(start, end);

            mergePostEdit(block, contributor, mergeEditState);

            getTextPane(contributor).requestFocus();

            // The lock stops the caret move from scrolling the panes again.
            _verticalScrollLock = true;

            getTextPane(contributor).setCaretPosition(startCaretPos);

            _verticalScrollLock = false;
        } finally {
            pane.endEdit(false, contributorEdit);

      mergeEndEdit(block, contributor);
        }
    }

  /**
   * Copies the block's text from one side into the other as one named edit, then leaves the copied
   * text selected in the target pane.
   */
  protected void insertBlockCopy(
    BaseCompareDifference difference,
    ContributorKind fromContributor,
    ContributorKind toContributor) {
    SequenceCompareDifference block =
      (SequenceCompareDifference)difference;

    TextCompareContributor tcc = getTextContributor(toContributor);
    TextPane pane = getTextPane(toContributor);

    SequenceCompareElement element =
      getTextContributor(fromContributor).getElement(block, fromContributor);

        UndoableEdit contributorEdit = null;

        try {
          pane.beginEdit(
            new EditDescriptor(getBundle().getString("INSERT_ACTION_NAME"))
          );

          TextBuffer toBuffer = tcc.getTextBuffer();

            int index;
            boolean after;

            // An empty target block inserts before its start line; otherwise the text goes after
            // its last line. Target start 8 with length 0 gives index 8, before; start 8 with
            // length 2 gives index 9, after.
            if (block.getLength(toContributor) == 0) {
                index = block.getStart(toContributor);
                after = false;
            } else {
        index = block.getStart(toContributor) +
          block.getLength(toContributor) - 1;

                after = true;
            }

            // The caret anchor is the start or end of the index line, matching where the text
            // lands.
            int indexCaretPos = !after ?
        toBuffer.getLineMap().getLineStartOffset(index) :
        toBuffer.getLineMap().getLineEndOffset(index);

            // After insertion the target holds its old lines plus the copied ones, so the expected
            // length is the sum of both sides' lengths.
            MergeEditState mergeEditState = mergePreEdit(block, toContributor,
                       block.getLength(fromContributor) + block.getLength(toContributor));

            contributorEdit = tcc.insertElement(index, after, element);

            mergePostEdit(block, toContributor, mergeEditState);

            getTextPane(toContributor).requestFocus();

            _verticalScrollLock = true;

            getTextPane(toContributor).setCaretPosition(indexCaretPos);
            // Selects the inserted text, measured in characters of the copied element.
            getTextPane(toContributor).moveCaretPosition(indexCaretPos +
                ((char[])element.getData()).length);

            _verticalScrollLock = false;
        } finally {
            pane.endEdit(false, contributorEdit);

      mergeEndEdit(block, toContributor);
        }
    }

  /**
   * Replaces the target's lines, from start to start plus length minus one, with the source
   * block's text. Afterwards the target is expected to have the source's length, and the new text
   * is left selected with the caret kept still under the scroll lock.
   */
  protected void replaceBlock(
    BaseCompareDifference difference,
    ContributorKind fromContributor,
    ContributorKind toContributor) {
    SequenceCompareDifference block =
      (SequenceCompareDifference)difference;

    TextCompareContributor tcc = getTextContributor(toContributor);
    TextPane pane = getTextPane(toContributor);

    SequenceCompareElement element =
      getTextContributor(fromContributor).getElement(block, fromContributor);

        UndoableEdit contributorEdit = null;

        try {
          pane.beginEdit(
            new EditDescriptor(getBundle().getString("REPLACE_ACTION_NAME"))
          );

          TextBuffer toBuffer = tcc.getTextBuffer();

            int start = block.getStart(toContributor);
            int end = block.getStart(toContributor) + block.getLength(toContributor) - 1;
            int startCaretPos = toBuffer.getLineMap().getLineStartOffset(start);

            MergeEditState mergeEditState =
        mergePreEdit(
          block, toContributor, block.getLength(fromContributor)
        );

            contributorEdit = tcc.replaceElement(start, end, element);

            mergePostEdit(block, toContributor, mergeEditState);

            getTextPane(toContributor).requestFocus();

            _verticalScrollLock = true;

            getTextPane(toContributor).setCaretPosition(startCaretPos);
            getTextPane(toContributor).moveCaretPosition(startCaretPos +
                ((char[])element.getData()).length);

            _verticalScrollLock = false;
        } finally {
            pane.endEdit(false, contributorEdit);

      mergeEndEdit(block, toContributor);
        }
    }

    /**
     * Returns null for plain blocks, which turns mergePostEdit and mergeEndEdit into no-ops. For
     * offset blocks it saves the block's start on that side and the expected length, and stores
     * the pre-edit memento as the undo client property. It then resets the block's start and
     * length before the buffer changes; mergePostEdit restores them.
     */
    private MergeEditState mergePreEdit(SequenceCompareDifference block, ContributorKind toContributor, int length) {
        if (!(block instanceof OffsetDifferenceBlock)) {
            return null;
        }

        OffsetDifferenceBlock offsetBlock = (OffsetDifferenceBlock)block;

        MergeEditState mergeEditState = new MergeEditState(offsetBlock.getStart(toContributor), length);

    getTextPane(toContributor).putClientProperty(
      PROPERTY_UNDO_MOMENTO, createMemento()
    );

        offsetBlock.resetStart(toContributor);
        offsetBlock.resetLength(toContributor);

        return mergeEditState;
    }

    /**
     * Restores the saved start and sets the expected length. It then re-derives offsets, marks the
     * block resolved, and stores the post-edit memento as the redo client property.
     */
    private void mergePostEdit(SequenceCompareDifference block, ContributorKind toContributor,
                   MergeEditState mergeEditState) {
        if (!(block instanceof OffsetDifferenceBlock)) {
            return;
        }

        OffsetDifferenceBlock offsetBlock = (OffsetDifferenceBlock)block;

        offsetBlock.setStart(toContributor, mergeEditState.getStartLine());
        offsetBlock.setLength(toContributor, mergeEditState.getLength());
        offsetBlock.evaluateOffsets();
    offsetBlock.setResolved(true);

    getTextPane(toContributor).putClientProperty(
      PROPERTY_REDO_MOMENTO, createMemento()
    );
    }

    private void mergeEndEdit(SequenceCompareDifference block,
                  final ContributorKind toContributor) {
        if (!(block instanceof OffsetDifferenceBlock)) {
            return;
        }

        // Refreshing here makes the next edit's undo memento, and the resolve offsets, start from
        // the state after this edit.
        updateCurrentMemento();

    // Clearing is queued, so the client properties stay set until the event queue reaches this
    // task. EditListenerAdapter reads them when an edit is reported.
    EventQueue.invokeLater(
      new Runnable() {
                public void run() {
          getTextPane(toContributor).putClientProperty(PROPERTY_UNDO_MOMENTO, null);
          getTextPane(toContributor).putClientProperty(PROPERTY_REDO_MOMENTO, null);
                }
            });
    }

    /**
     * Return the previous SequenceCompareDifference to current SequenceCompareDifference.
     */
    protected CompareDifference getPreviousDifference() {
        ContributorKind contributor = getCurrentContributorKind();

        if (contributor == null) {
            return null;
        }

        int caretLine = getCurrentCaretLine(contributor);

        for (int i = getCompareModel().getDifferences().length - 1; i >= 0; i--) {
            SequenceCompareDifference block = (SequenceCompareDifference)getCompareModel().getDifferences()[i];

            if (block.getStart(contributor) != caretLine &&
                    block.getStart(contributor) + block.getLength(contributor) <= caretLine) {
                return block;
            }
        }

        return null;
    }

    /**
     * Return the next SequenceCompareDifference to current SequenceCompareDifference.
     */
    protected CompareDifference getNextDifference() {
        ContributorKind contributor = getCurrentContributorKind();

        if (contributor == null) {
            return null;
        }

        int caretLine = getCurrentCaretLine(contributor);

        // Returns the first block, in model order, that starts strictly after the caret line; a
        // block containing the caret is skipped.
        for (int i = 0; i < getCompareModel().getDifferences().length; i++) {
            SequenceCompareDifference block = (SequenceCompareDifference)getCompareModel().getDifferences()[i];

            if (block.getStart(contributor) > caretLine) {
                return block;
            }
        }

        return null;
    }

    /**
     * Return the previous SequenceCompareDifference that is a conflict in the comparison model.
     */
    protected CompareDifference getPreviousConflict() {
        ContributorKind contributor = getCurrentContributorKind();

        if (contributor == null) {
            return null;
        }

        int caretLine = getCurrentCaretLine(contributor);

        // Same backward rule as getPreviousDifference, limited to unresolved conflicts.
        for (int i = getCompareModel().getDifferences().length - 1; i >= 0; i--) {
            SequenceCompareDifference block = (SequenceCompareDifference)getCompareModel().getDifferences()[i];

            if (block.isConflict() && !block.isResolved()) {
                if (block.getStart(contributor) != caretLine &&
                        block.getStart(contributor) + block.getLength(contributor) <= caretLine) {
                    return block;
                }
            }
        }

        return null;
    }

    /**
     * Return the next SequenceCompareDifference that is a conflict in the comparison model.
     */
    protected CompareDifference getNextConflict() {
        ContributorKind contributor = getCurrentContributorKind();

        if (contributor == null) {
            return null;
        }

        int caretLine = getCurrentCaretLine(contributor);

        // Same forward rule as getNextDifference, limited to unresolved conflicts.
        for (int i = 0; i < getCompareModel().getDifferences().length; i++) {
            SequenceCompareDifference block = (SequenceCompareDifference)getCompareModel().getDifferences()[i];

          if (block.isConflict() && !block.isResolved() && block.getStart(contributor) > caretLine) {
                return block;
            }
        }

        return null;
    }

    protected CompareDifference getCurrentDifference() {
        return _currentBlock;
    }

  // Returns the current ContributorKind ('Left', 'Right', or 'Ancestor')
    protected ContributorKind getCurrentContributorKind() {
        TextPane currentTextPane = getCurrentTextPane();

        // Null only when no pane is current; the constructor sets the left pane.
        if (currentTextPane == null) {
            return null;
        }

        return getContributorForPane(currentTextPane);
    }

    protected void goToDifference(CompareDifference difference,
                  boolean requestFocus) {
    SequenceCompareDifference pBlock = (SequenceCompareDifference)difference;

        // Scrolling is driven by the FIRST side's start, clamped to 0, and happens only when the
        // scrollbar is shown. The caret then moves in every pane.
        int leftLine = Math.max(0, pBlock.getStart(ContributorKind.FIRST));
        int virtualLine = getVirtualLineForReal(leftLine, ContributorKind.FIRST);

        if (getVerticalScrollBar().isVisible()) {
            verticalScrollTo(virtualLine);
        }

    moveCaretToBlock(pBlock, ContributorKind.FIRST);
    moveCaretToBlock(pBlock, ContributorKind.SECOND);
    moveCaretToBlock(pBlock, ContributorKind.ANCESTOR);
    }

    public void setShowInlineDiffs(boolean showInlineDiffs) {
        _showInlineCharDiffs = showInlineDiffs;
    }

    public boolean isShowInlineCharDiffs() {
        // Unset means follow CompareHints, so hint changes apply until setShowInlineDiffs is
        // called.
        if ((_showInlineCharDiffs == null)) {
          return CompareHints.isShowCharDifferences();
        }

    return _showInlineCharDiffs.booleanValue();
    }

    private int getCurrentCaretLine(ContributorKind contributor) {
        // Turns the caret offset into a line of that contributor's own buffer.
        TextPane pane = getTextPane(contributor);

    return
      getTextContributor(contributor).getTextBuffer().getLineMap().
        getLineFromOffset(pane.getCaretPosition());
    }

    private TextPane getCurrentTextPane() {
        return _currentTextPane;
    }

  /**
   * A pane that belongs to no side throws IllegalStateException. The null check keeps a null pane
   * from matching the absent center pane in two-way mode.
   */
  private ContributorKind getContributorForPane(TextPane pane) {
    if (pane == _leftPane) {
      return ContributorKind.FIRST;
    }

    if (pane == _rightPane) {
      return ContributorKind.SECOND;
    }

    if ((pane == _centerPane) && (_centerPane != null)) {
      return ContributorKind.ANCESTOR;
    }

    throw new IllegalStateException();
  }

    public void addPopupManager(ComparePopupManager manager) {
        // One adapter is shared by all panes.
        PopupManager popupManager = new PopupManagerAdapter(manager);

        _leftPane.addPopupManager(popupManager);
      _rightPane.addPopupManager(popupManager);

        if (_centerPane != null) {
            _centerPane.addPopupManager(popupManager);
        }
    }

    public void removePopupManager(ComparePopupManager manager) {
        removePopupManager(manager, _leftPane);
        removePopupManager(manager, _rightPane);

        if (_centerPane != null) {
      removePopupManager(manager, _centerPane);
        }
    }

    public void removePopupManager(ComparePopupManager manager,
                   BasicEditorPane target) {
    // Removes only when the pane's current manager is an adapter wrapping this manager, matched by
    // identity. The cast assumes any manager on the pane is a PopupManagerAdapter.
    if ((target.getPopupManager() != null) &&
        ((PopupManagerAdapter)target.getPopupManager()).getManager() ==
          manager) {
        target.removePopupManager(target.getPopupManager());
    }
    }

    public BasicEditorPane[] getEditorPanes() {
        if (_centerPane == null) {
      return new BasicEditorPane[] { _leftPane, _rightPane };
        }

    return new BasicEditorPane[] { _leftPane, _rightPane, _centerPane };
    }

    public BasicEditorPane getCurrentEditorPane() {
        return getCurrentTextPane();
    }

  /**
   * Viewport whose public setViewPosition cannot change y, so scrolling requested through Swing
   * only moves horizontally. This view makes vertical moves through setViewPositionImpl. Gutters
   * are built without a contributor kind, editors with one.
   */
  private class CustomViewport extends JViewport {
    private final ContributorKind _contributorKind;

    CustomViewport() {
      this(null);
    }

    CustomViewport(ContributorKind contributor) {
      _contributorKind = contributor;
    }

    public void setViewPosition(Point p) {
            // Overwrites the y of the caller's point with the current y before applying it.
            p.y = getViewPosition().y;
            super.setViewPosition(p);
        }

        public void scrollRectToVisible(Rectangle aRect) {
      super.scrollRectToVisible(aRect);

      if (_contributorKind == null) {
        return;
      }

      TextPane pane = getTextPane(_contributorKind);

            Rectangle caret = null;

            try {
                caret = pane.modelToView(pane.getCaret().getDot());
            } catch (BadLocationException ble) {
                // An invalid caret offset leaves the scroll as it is.
                return;
            }

            Rectangle bounds = pane.getVisibleRect();

            if (caret != null && !bounds.contains(caret)) {
                if (caret.y < bounds.y || caret.y > bounds.y + bounds.height) {
                    int topLine = caret.y / _textPaneFontHeight;
                    int virtualPos = getVirtualLineForReal(topLine, _contributorKind);
                    verticalScrollTo(virtualPos);
                }

                if (caret.x < bounds.x || caret.x > bounds.x + bounds.width) {
                    horizontalScrollTo(null, caret.x);
                }
            }
        }

        void setViewPositionImpl(Point p) {
            super.setViewPosition(p);
        }
    }

    /**
     * Turns document undoable edits into ViewEditEvents that carry the view state before and after
     * the edit.
     */
    private class EditListenerAdapter implements UndoableEditListener {
        private final ViewEditListener _l;

        EditListenerAdapter(ViewEditListener l) {
            _l = l;
        }

        ViewEditListener getViewEditListener() {
            return _l;
        }

        public void undoableEditHappened(UndoableEditEvent event) {
            // Insignificant edits produce no event.
            if (!event.getEdit().isSignificant()) {
                return;
            }

            ContributorKind contributor =
              getTextContributor((Document)event.getSource());

            ViewMemento undoMemento =
        (ViewMemento)
          getTextPane(contributor).getClientProperty(PROPERTY_UNDO_MOMENTO);

            ViewMemento redoMemento =
        (ViewMemento)
          getTextPane(contributor).getClientProperty(PROPERTY_REDO_MOMENTO);

            // Block edits leave their own mementos in client properties. Other edits fall back to
            // the snapshot from the last update for undo, and to a fresh snapshot for redo.
            // _currentMemento is read before updateCurrentMemento replaces it.
            if (undoMemento == null) {
                undoMemento = _currentMemento;
            }

            if (redoMemento == null) {
                redoMemento = createMemento();
            }

            updateCurrentMemento();

      _l.viewEditHappened(
        new ViewEditEvent(
          WedgeCompareView.this,
          1,
          contributor,
          new ViewEdit(
            event.getEdit(), WedgeCompareView.this, undoMemento, redoMemento
          )
        )
      );

      // Status listeners hear about every reported edit, after the view edit listener.
      fireStatusChanged();
        }
    }

    /**
     * Tracks which pane is current and which block it sits in. The panes share one instance for
     * focus and caret events; the overviews use another.
     */
    private class BlockActivationListener implements FocusListener, CaretListener {
        public void focusGained(FocusEvent e) {
            TextPane nextTextPane = null;

            if (e.getSource() instanceof TextPane) {
                nextTextPane = (TextPane)e.getSource();
            }

            if (e.getSource() == _leftOverview) {
                nextTextPane = _leftPane;
            }

            if (e.getSource() == _rightOverview) {
                nextTextPane = _rightPane;
            }

            assert nextTextPane != null;

            // Selections are cleared only when focus moves to a different pane; refocusing the
            // same pane keeps everything.
            boolean clearSelection = (nextTextPane != _currentTextPane);
            _currentTextPane = nextTextPane;

            updateCurrentBlock();

            if (!clearSelection) {
                return;
            }

            /*
             * Only the text pane that holds the caret keeps its selection.
             */
            if (_currentTextPane != _leftPane) {
                clearSelection(_leftPane);
            }

            if ((_centerPane != null) && (_currentTextPane != _centerPane)) {
                clearSelection(_centerPane);
            }

            if (_currentTextPane != _rightPane) {
                clearSelection(_rightPane);
            }
        }

        /**
         * Collapses the selection onto the caret, leaving the caret where it was.
         */
        private void clearSelection(TextPane pane) {
            pane.select(pane.getCaretPosition(), pane.getCaretPosition());
        }

        public void focusLost(FocusEvent e) {
            // A temporary focus loss, or a move between the view's panes or overviews, keeps the
            // block. A permanent loss elsewhere, including to no component, clears it.
            if (!e.isTemporary()) {
                if (e.getOppositeComponent() != null) {
                    if (e.getOppositeComponent() == _leftPane) {
                        return;
                    }

                    if (e.getOppositeComponent() == _rightPane) {
                        return;
                    }

                    if (e.getOppositeComponent() == _centerPane) {
                        return;
                    }

                    if (e.getOppositeComponent() == _leftOverview) {
                        return;
                    }

                    if (e.getOppositeComponent() == _rightOverview) {
                        return;
                    }
                }

                setCurrentBlock(null);
            }
        }

        public void caretUpdate(CaretEvent event) {
            // Every caret move re-evaluates the block under the selection.
            updateCurrentBlock();
        }
    }

    private class PositionListenerImpl extends PositionListener
                                       implements CaretListener {

        /**
         * Caret moves only restart the inherited timer.
         */
        public void caretUpdate(CaretEvent event) {
            resetTimer();
        }
    }

    // Marks difference blocks as resolved when the ancestor text under them is edited
    private class ResolveOnEditTextBufferListener implements TextBufferListener {
        /**
         * Inserts and removals both report an offset and a count, which resolveOnEdit treats as a
         * character range of the ancestor buffer.
         */
        public void insertUpdate(TextBuffer buffer,
                     int offset,
                     int count,
                     char[] insertedData) {
            resolveOnEdit(offset, count);
        }

        public void removeUpdate(TextBuffer buffer,
                     int offset,
                     int count,
                     char[] removedData) {
            resolveOnEdit(offset, count);
        }

        /**
         * Attribute changes do not resolve blocks.
         */
        public void attributeUpdate(TextBuffer buffer, int range) {
        }

    private void resolveOnEdit(int sourceStart, int sourceLength) {
            // Ranges come from the offsets recorded at the last update, so an edit is matched
            // against where the blocks were before it happened.
            Collection<CompareDifference> compareDifferences = getBlocksFromMemento(sourceStart,
                                       sourceLength);

            for (CompareDifference compareDifference : compareDifferences) {
                compareDifference.setResolved(true);
            }
        }

    private Collection<CompareDifference> getBlocksFromMemento(int offset1, int length) {
      Collection<CompareDifference> compareDifferences = new ArrayList<CompareDifference>();

            // With no memento yet, no block is resolved.
            if (_currentMemento == null) {
                return compareDifferences;
            }

      CompareDifference[] differences = getCompareModel().getDifferences();

      for (int i = 0; i < differences.length; i++) {
        CompareDifference compareDifference = differences[i];

                int currentStart =
          _currentOffsetsMemento.getStartOffset(compareDifference);

                int currentEnd =
          _currentOffsetsMemento.getEndOffset(compareDifference);

                // Half-open overlap test. With a block range of 100 to 140, an edit at 120 of 5
                // characters overlaps and an edit at 100 overlaps, but an edit at 140 does not.
                if ((currentStart < (offset1 + length)) &&
                    (currentEnd > offset1)) {
                  compareDifferences.add(compareDifference);
                }
            }

            return compareDifferences;
        }
    }

    /**
     * Keeps the editor viewports aligned to whole lines, in sync with each
     * other and with their gutters.
     */
    private class AutoScrollChangeListener implements ChangeListener {
        /**
         * One point reused for every position update made by this listener.
         */
        private Point _scratchPoint;

    private void initialize() {
      _scratchPoint = new Point();
        }

        /**
         * Edits and code-driven moves scroll under _verticalScrollLock, and only unlocked changes
         * are snapped and propagated. The scrollbar and the gutter are updated either way.
         */
        public void stateChanged(ChangeEvent event) {
            CustomViewport viewport = (CustomViewport)event.getSource();

            if (!_verticalScrollLock) {
                int mod = viewport.getViewPosition().y % _textPaneFontHeight;

                // Snaps down to the next line boundary: y 37 at 15 pixels per line leaves
                // remainder 7 and moves to 45. The move fires a new change event that propagates
                // the aligned position, so this call stops here.
                if (mod != 0) {
                    _scratchPoint.x = viewport.getViewPosition().x;
                    _scratchPoint.y = viewport.getViewPosition().y +
        (_textPaneFontHeight - mod);

          viewport.setViewPositionImpl(_scratchPoint);

                    return;
                }

                // The top real line of this pane maps to a virtual line, and verticalScrollTo
                // lines up the other panes from it.
                int topLine = viewport.getViewPosition().y / _textPaneFontHeight;

                int virtualPos =
          getVirtualLineForReal(
            topLine, getContributorForViewPort(viewport)
          );

                verticalScrollTo(virtualPos);
            }

            updateVerticalScrollbar();

            // Gutters follow the editor's y, with x fixed at 0.
            CustomViewport gutter = getGutterViewportFor(viewport);

            if (gutter != null) {
                _scratchPoint.x = 0;
                _scratchPoint.y = viewport.getViewPosition().y;

        gutter.setViewPositionImpl(_scratchPoint);
            }
        }

        private AutoScrollChangeListener() {
      initialize();
        }
    }

    /**
     * Two maps keyed by block, one for start and one for end character offsets. The getters unbox,
     * so they require an offset recorded for the block.
     */
    private class OffsetsMemento {
        private Map<CompareDifference, Integer> _offsets1;
        private Map<CompareDifference, Integer> _offsets2;

        private void initialize() {
            _offsets1 = new HashMap<CompareDifference, Integer>();
            _offsets2 = new HashMap<CompareDifference, Integer>();
        }

        void setStartOffset(CompareDifference obj, int offset) {
            _offsets1.put(obj, offset);
        }

        void setEndOffset(CompareDifference obj, int offset) {
            _offsets2.put(obj, offset);
        }

        int getStartOffset(CompareDifference obj) {
            return _offsets1.get(obj);
        }

        int getEndOffset(CompareDifference obj) {
            return _offsets2.get(obj);
        }

        private OffsetsMemento() {
            super();

      initialize();
        }
    }

    private class HintListener implements CompareHintListener {

        /**
         * Drops inline highlighters when they are now off. It then nulls the current block so
         * setCurrentBlock treats the same block as new and rebuilds inline diffs if they are now
         * on. The editors repaint afterwards.
         */
        public void CompareHintUpdated(String aKey) {
            if (!isShowInlineCharDiffs()) {
                clearInlineHighLighters();
            }

            SequenceCompareDifference tBlock = _currentBlock;

            _currentBlock = null;

            setCurrentBlock(tBlock);
            repaintEditors();
        }
    }

    /** Gutter */  
    private class WedgeDiffGutter extends DiffGutter {
        /**
         * Scratch bounds reused by paint to clip against the component.
         */
        private Rectangle _gutterBounds;

        private void initialize() {
            _gutterBounds = new Rectangle();
        }

        WedgeDiffGutter(ContributorKind leftContributor,
              ContributorKind rightContributor) {
            super(WedgeCompareView.this, leftContributor, rightContributor);

            initialize();
        }

        // Returns the contributor whose wedge edge lies under the point,
        // or null if the point is between the edges
    protected ContributorKind getContributorAtPoint(Point p) {
            // Each edge is WEDGE_EDGE_SIZE pixels wide. In a 60 pixel gutter, x up to 16 hits the
            // left side and x from 44 hits the right; the middle hits neither.
            if (p.x <= WEDGE_EDGE_SIZE) {
                return _leftContributorKind;
            }

            if (p.x >= getWidth() - WEDGE_EDGE_SIZE) {
                return _rightContributorKind;
            }

            return null;
        }

        // Find the difference block that falls on the line under the pointer.
        // Only changed blocks are returned.
    protected CompareDifference getBlockAtPoint(Point p) {
      ContributorKind contributor = getContributorAtPoint(p);

      if (contributor == null) {
        return null;
      }

      int lineAtTop = getViewPort(contributor).
        getViewPosition().y / _textPaneFontHeight;

      int mouseLine = lineAtTop + p.y / _textPaneFontHeight;

            Iterator i = getDiffBlockIterator();

            while (i.hasNext()) {
                SequenceCompareDifference diff = (SequenceCompareDifference)i.next();

        // Unlike getBlockAtRealLine, a block that is empty on this side never matches here. The
        // first covering block decides: kind 2 is returned, and any other kind gives null.
        if (
          diff.getStart(contributor) > mouseLine ||
          diff.getStart(contributor) + diff.getLength(contributor) <=
            mouseLine) {
                    continue;
                }

                if (diff.getKind() == 2) {
                    return diff;
                }

                return null;
            }

            return null;
        }

        /**
         * Paints the WedgeDiffGutter: the background, the left and right
         * border lines, and for each difference block the wedge edges on
         * both sides joined by a curve.
         */
        public void paint(Graphics g) {
            // Nothing is painted without a model, not even the background.
            if (getCompareModel() == null) {
                return;
            }

            Rectangle r = g.getClipBounds();

            _gutterBounds.x = 0;
            _gutterBounds.y = 0;
            _gutterBounds.width = getWidth();
            _gutterBounds.height = getHeight();

            // Painting is limited to the clip inside the component's own bounds.
            r = r.intersection(_gutterBounds);

            g.setColor(getBackground());
            g.fillRect(r.x, r.y, r.width, r.height);

            // Draw left and right borders, but they aren't highlighted
            g.setColor(UIManager.getColor("controlShadow"));

            g.drawLine(0, r.y, 0, r.y + r.height);
            g.drawLine(getWidth() - 1, r.y, getWidth() - 1, r.y + r.height);

      SequenceCompareDifference blocks[] =
        ((SequenceCompareModel)getCompareModel()).getDifferenceBlocks();

            for (int i = 0; i < blocks.length; i++) {
                SequenceCompareDifference diff = blocks[i];

                g.setColor(getLineColor(diff));

        int leftLineStart = diff.getStart(_leftContributorKind);
        int rightLineStart = diff.getStart(_rightContributorKind);

        int leftY = getLineYPos(leftLineStart) - 1;
        int rightY = getLineYPos(rightLineStart) - 1;

                int leftScrollPos = getViewPort(_leftContributorKind).getViewPosition().y;
                int rightScrollPos = getViewPort(_rightContributorKind).getViewPosition().y;

                leftY -= leftScrollPos;
                rightY -= rightScrollPos;

                if (leftY == -1) {
                    leftY = 0;
                }

                if (rightY == -1) {
                    rightY = 0;
                }

                // A block is skipped when its top and bottom lie above the view on both sides, or
                // when its tops lie below the clip on both sides.
                if (Math.max(leftY, getLineYPos(leftLineStart + diff.getLength(_leftContributorKind)) - leftScrollPos - 1) < 0 &&
                    Math.max(rightY, getLineYPos(rightLineStart + diff.getLength(_rightContributorKind)) - rightScrollPos - 1) < 0) {
                    continue;
                }

        int highY = g.getClipBounds().y + g.getClipBounds().height;

        if (leftY > highY && rightY > highY) {
                    continue;
                }

                // Connectors start at the top edge; for a non-empty side they move to the middle
                // of its band. Continuing the example with length 2, bottomY is 90 minus 30 minus
                // 1, which is 59, so the connector sits at 29 plus 15, which is 44. An empty side
                // keeps only the top tick, with its connector there.
                int leftConnectorY = leftY;
                int rightConnectorY = rightY;

        g.drawLine(0, leftY, WEDGE_EDGE_SIZE, leftY);

        int leftLength = diff.getLength(_leftContributorKind);

                if (leftLength > 0) {
          int bottomY =
            getLineYPos(leftLineStart + leftLength) - leftScrollPos - 1;

                    leftConnectorY += (bottomY - leftY) / 2;

          g.drawLine(0, bottomY, WEDGE_EDGE_SIZE, bottomY);

                    Color oldColor = g.getColor();

          // The band takes the left side's highlight style, or the left pane's background when no
          // style is enabled. The previous line color is restored for the outline.
          HighlightStyle style =
            EditorHighlighter.getStyle(
              (SequenceCompareModel)getCompareModel(), diff,
              _leftContributorKind, _rightContributorKind,
              _leftContributorKind, getBias()
            );

                    Color c;

                    if (style != null && style.getEnabled()) {
                        c = style.getBackgroundColor();
                    } else {
            c = _leftPane.getBackground();
                    }

                    g.setColor(c);

          g.fillRect(
            0, leftY + 1, WEDGE_EDGE_SIZE, bottomY - leftY - 1
          );

                    g.setColor(oldColor);

          g.drawLine(
            WEDGE_EDGE_SIZE, leftY, WEDGE_EDGE_SIZE, bottomY
          );

                    // The edit icon, when there is one, is centered in the left edge, 3 pixels
                    // below its top.
                    Icon editIcon =
            getDefaultEditActionIcon(
              diff, _leftContributorKind, _rightContributorKind, true
            );

                    if (editIcon != null) {
            int x = (WEDGE_EDGE_SIZE - editIcon.getIconWidth()) / 2;

            editIcon.paintIcon(this, g, x, leftY + 3);
                    }
                }

        g.drawLine(getWidth() - WEDGE_EDGE_SIZE, rightY,
                           getWidth(), rightY);

        int rightLength = diff.getLength(_rightContributorKind);

                if (rightLength > 0) {
          int bottomY =
            getLineYPos(rightLineStart + rightLength) - rightScrollPos - 1;

                    rightConnectorY += (bottomY - rightY) / 2;

          g.drawLine(
            getWidth() - WEDGE_EDGE_SIZE, bottomY, getWidth(), bottomY
          );

                    Color oldColor = g.getColor();

          HighlightStyle style =
            EditorHighlighter.getStyle(
              (SequenceCompareModel)getCompareModel(), diff,
              _leftContributorKind, _rightContributorKind,
              _rightContributorKind, getBias()
            );

                    Color c;

                    if (style != null && style.getEnabled()) {
                        c = style.getBackgroundColor();
                    } else {
                        c = _rightPane.getBackground();
                    }

                    g.setColor(c);

          g.fillRect(
            getWidth() - WEDGE_EDGE_SIZE, rightY + 1,
                                   WEDGE_EDGE_SIZE, bottomY - rightY - 1);

                    g.setColor(oldColor);

          g.drawLine(
            getWidth() - WEDGE_EDGE_SIZE, rightY,
                               getWidth() - WEDGE_EDGE_SIZE, bottomY
          );

                    Icon editIcon =
            getDefaultEditActionIcon(
              diff, _rightContributorKind, _leftContributorKind, false
            );

                    if (editIcon != null) {
            // The right icon is centered in the right edge, offset one pixel past the edge's inner
            // line.
            int x =
              getWidth() - WEDGE_EDGE_SIZE + 1 +
                ((WEDGE_EDGE_SIZE - editIcon.getIconWidth()) / 2);

                        editIcon.paintIcon(this, g, x, rightY + 3);
                    }
                }

                ((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);

                // Control points sit 12 pixels inward from each edge at the connector heights, so
                // the curve leaves and meets both edges horizontally. Antialiasing is switched on
                // only for the curve.
                int curvaceousness = 12;

                CubicCurve2D.Double midCurve =
                        new CubicCurve2D.Double(WEDGE_EDGE_SIZE, leftConnectorY,
                                                WEDGE_EDGE_SIZE + curvaceousness, leftConnectorY,
                                                getWidth() - WEDGE_EDGE_SIZE - curvaceousness, rightConnectorY,
                                                getWidth() - WEDGE_EDGE_SIZE, rightConnectorY);

                ((Graphics2D)g).draw(midCurve);

                ((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_OFF);
                }
        }

        // Get the y position for the line in gutter coordinates
        private int getLineYPos(int line) {
          // Converts an editor line to gutter y using the left editor's top inset for both sides,
          // minus the gutter's own inset. The caller applies scrolling.
          return
            _leftEditor.getInsets().top - getInsets().top +
              line * _textPaneFontHeight;
        }

        /**
         * The current block in a text comparison uses the underline color of the left pane's
         * selected separator style. A missing link in that chain, and every other block, falls
         * back to controlShadow.
         */
        private Color getLineColor(SequenceCompareDifference diff) {
            Color c = UIManager.getColor("controlShadow");

            if (diff == _currentBlock
                    && getCompareModel().getType() == CompareType.TEXT) {
                if (_leftPane == null) return c;
                if (_leftPane.getBlockHighlighter() == null) return c;
                if (_leftPane.getBlockHighlighter().getSeparatorStyle(true) == null) return c;

                return _leftPane.getBlockHighlighter().getSeparatorStyle(true).getUnderlineColor();
            }

            return c;
        }
    }

    /**
     * Start line and expected length, carried from mergePreEdit to mergePostEdit.
     */
    private class MergeEditState {
        private final int _startLine;
        private final int _length;

        MergeEditState(int startLine, int length) {
            _startLine = startLine;
            _length = length;
        }

        int getStartLine() {
            return _startLine;
        }

        int getLength() {
            return _length;
        }
    }

    /**
     * Forwards popup requests to the compare popup manager regardless of which pane asked.
     * getManager lets removePopupManager match it.
     */
    class PopupManagerAdapter implements PopupManager {
        private ComparePopupManager _manager;

        PopupManagerAdapter(ComparePopupManager manager) {
            _manager = manager;
        }

        public void showPopup(BasicEditorPane target, MouseEvent mouseEvent) {
            _manager.showPopup(mouseEvent);
        }

        public void hidePopup(BasicEditorPane target) {
            _manager.hidePopup();
        }

        ComparePopupManager getManager() {
            return _manager;
        }
    }

    /**
     * Static, so it keeps the view in _view to reach the panes, the block iterator and the line
     * height. Tooltips are off; hovering shows a peek popup instead.
     */
    private static class WedgeOverviewComponent extends OverviewComponent {
        private final WedgeCompareView _view;

    public WedgeOverviewComponent(
      WedgeCompareView aView, ContributorKind leftContributorKind,
      ContributorKind rightContributorKind) {
        super(aView, leftContributorKind, rightContributorKind);

        _view = aView;

        MouseHandler mh = new MouseHandler();

        addMouseListener(mh);
        addMouseMotionListener(mh);
        }

        public String getToolTipText(MouseEvent e) {
            return null;
        }

        private class MouseHandler extends MouseAdapter implements MouseMotionListener {
            public void mouseClicked(MouseEvent e) {
                EditorPeekPopup.hidePopup(true);
            }

            public void mouseDragged(MouseEvent e) {
            }

            public void mouseMoved(MouseEvent e) {
                // Hovering a kind 2 block shows its lines in a peek popup placed over the block's
                // strip. Hovering no block restores the default cursor and hides the popup.
                SequenceCompareDifference diff = getDifferenceForPosition(e.getPoint());

                if (diff != null) {
          TextPane pane = _view.getTextPane(_firstContributorKind);

                    boolean isLeft = ((_firstContributorKind == ContributorKind.FIRST));

                    Insets insets = getInsets();
                    int height = getHeight() - insets.top - insets.bottom;

                    int virtualHeight = pane.getLineCount();

                    // Overview scale is the usable height over the pane's line count. At 600
                    // pixels and 300 lines that is 2 pixels per line, so a block after 40 lines
                    // with length 3 gets y of 80 plus the top inset and height 6. The height is
                    // never less than 1 pixel.
                    float vPixelsPerLine = (float)height / (float)virtualHeight;

          int blockHeight = diff.getLength(_firstContributorKind);

                    if (diff.getKind() == 2) {
                        int y = (int)(_getBlockY(diff) * vPixelsPerLine) + insets.top;
                        int h = Math.max((int)((float)blockHeight * vPixelsPerLine), 1);

                        Point topPoint = new Point(insets.left, y);
                        // The strip's top corner is converted to screen coordinates because the
                        // popup is placed on screen.
                        SwingUtilities.convertPointToScreen(topPoint, WedgeOverviewComponent.this);

            Rectangle sourceRect =
              new Rectangle(
                              topPoint.x, topPoint.y, getWidth() - insets.right -
                              insets.left, h);

            int lineStart = diff.getStart(_firstContributorKind);

            int lineEnd = lineStart + diff.
              getLength(_firstContributorKind);

            // The description gets the start line plus one and the line count. The popup gets the
            // start and end each minus one, the line height, the overview color and a fifth of a
            // line height.
            String text = getDescription(
              diff, lineStart + 1, lineEnd - lineStart);

                        EditorPeekPopup.showPopup(
              diff, pane, text, sourceRect, lineStart - 1, lineEnd - 1,
              _view._textPaneFontHeight, _view.getOverviewDifferenceColor(
                diff, isLeft, _secondContributorKind, _firstContributorKind),
                (int)(_view._textPaneFontHeight *
                (float)0.2), -1);
          }
                } else {
                    setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                    EditorPeekPopup.hidePopup(false);
                }
            }

            /**
             * Only kind 2 blocks get accessible text, using the same start-plus-one line and count
             * as the hover description.
             */
            protected String getAccessibleDifferenceText(SequenceCompareDifference aDiff) {
                if (aDiff.getKind() != 2) {
                    return null;
                }

        int lineStart = aDiff.getStart(_firstContributorKind);
        int lineEnd = lineStart + aDiff.getLength(_firstContributorKind);

                return getDescription(aDiff, lineStart + 1, lineEnd - lineStart);
            }

            /**
             * The block's position in this side's lines: the sum of this side's lengths for every
             * block before it in iterator order, or 0 when the block is not found.
             */
            private int _getBlockY(SequenceCompareDifference aBlockToLookFor) {
                int y = 0;
                Iterator i = _view.getDiffBlockIterator();

                while (i.hasNext()) {
                    SequenceCompareDifference thisBlock = (SequenceCompareDifference)i.next();

                    if (thisBlock == aBlockToLookFor) {
                        return y;
                    }

            y += thisBlock.getLength(_firstContributorKind);
                }

                return 0;
            }

            /**
             * Leaving the overview hides the popup, as clicking in it does.
             */
            public void mouseExited(MouseEvent e) {
                EditorPeekPopup.hidePopup(false);
            }
        }
    }
}
