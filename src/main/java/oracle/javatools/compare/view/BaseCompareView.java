/*
 * Builds the frame shared by side-by-side compare views and keeps it in step with a compare model.
 * setModel detaches the old document listeners, passes the model (after createMutableModel) to the
 * subclass's initializeView, and then listens to each contributor's document. Text edits are
 * merged into one updateModel per event-queue turn. For a two-way sequence model, updateModel
 * recomputes the differences before the subclass redraws. Navigation, block copying and vertical
 * scrolling go through abstract methods that subclasses supply. Mementos hold copies of the
 * difference blocks, so saving and restoring never share block objects with the live model.
 */
package oracle.javatools.compare.view;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.geom.GeneralPath;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

import oracle.javatools.compare.CompareContributor;
import oracle.javatools.compare.CompareDifference;
import oracle.javatools.compare.CompareMode;
import oracle.javatools.compare.CompareModel;
import oracle.javatools.compare.CompareView;
import oracle.javatools.compare.CompareViewBias;
import oracle.javatools.compare.ContributorKind;
import oracle.javatools.compare.algorithm.BaseCompareDifference;
import oracle.javatools.compare.algorithm.EditableContributor;
import oracle.javatools.compare.algorithm.sequence.SequenceCompareDifference;
import oracle.javatools.compare.algorithm.sequence.SequenceCompareModel;
import oracle.javatools.editor.EditorProperties;
import oracle.javatools.editor.highlight.HighlightRegistry;
import oracle.javatools.resource.CompareResource;

/**
 * The frame of a side-by-side compare view: titles, panes, the gutters between them, overviews
 * and one vertical scroll bar that moves all panes together. Subclasses fill in the panes and the
 * geometry of their differences.
 */
public abstract class BaseCompareView implements CompareView, NavigableView, EditableView {
  protected static final int OVERVIEW_WIDTH = 14;

  static {
    // Runs once, when the class is loaded, so the styles are registered before any instance can
    // paint with them.
    registerHighlights();
  }

  /**
   * Both overviews are set by the subclass's createOverviews, which the constructor calls before
   * initializeOverview uses them.
   */
  protected BaseOverview _leftOverview;
  protected BaseOverview _rightOverview;

  private final CompareMode _compareMode;
  private final CompareViewBias _bias;
  /**
   * Null until the subclass's initializeView calls setCompareModel, which is why the public
   * methods below check it first.
   */
  private CompareModel _model;
  private final SplitPanel _splitPanel = new SplitPanel();
  private final JLabel _leftTitle = createTitle();
  private final JLabel _centerTitle = createTitle();
  private final JLabel _rightTitle = createTitle();
  private DiffGutter _leftDiffGutter;
  private DiffGutter _rightDiffGutter;
  private JScrollPane _leftScrollPane;
  private JScrollPane _rightScrollPane;
  private JScrollPane _centerScrollPane;
  /**
   * The single vertical bar for all panes: each value change, including one made by setValue, is
   * passed unchanged to verticalScrollTo.
   */
  private final JScrollBar _verticalScrollBar = new JScrollBar(JScrollBar.VERTICAL);
  /**
   * The card layout swaps the scroll bar for a spacer of the same width, so the row keeps its
   * width whichever card is shown.
   */
  private final CardLayout _verticalScrollCardLayout = new CardLayout();
  private final JPanel _verticalScrollPanel = new JPanel(_verticalScrollCardLayout);
  private final JScrollBar _horizontalScrollBar = new JScrollBar(JScrollBar.HORIZONTAL);
  /**
   * Kept here but filled and used only by subclasses, through getUndoableEditListeners.
   */
  private final List _undoableEditListeners = new ArrayList();
  private CompareToolTipProvider _toolTipProvider;
  private boolean _editLocked;
  /**
   * True from the moment an update is queued until it starts, so a burst of document events queues
   * only one updateModel.
   */
  private boolean _updatePending;
  /**
   * Keyed by document so removeDocumentListeners can detach exactly the listeners that
   * addDocumentListener attached.
   */
  private final Map<Document, DocumentListener> _documentListeners = new HashMap<Document, DocumentListener>();

  protected BaseCompareView() {
    // Defaults to a two-way compare with right bias.
    this(CompareMode.TWO_WAY_COMPARE, CompareViewBias.RIGHT);
  }

  protected BaseCompareView(CompareMode compareMode, CompareViewBias bias) {
    _compareMode = compareMode;
    _bias = bias;
    // The subclass's createOverviews runs here from the superclass constructor, before the
    // subclass's own field initializers have run, so it must not rely on them.
    createOverviews();
    initializeOverview(_leftOverview);
    initializeOverview(_rightOverview);
    // These card names are the keys that must be passed to getVerticalScrollCardLayout().show to
    // switch between bar and spacer.
    _verticalScrollPanel.add(_verticalScrollBar, "verticalScrollbar");
    JPanel spacer = new JPanel();
    // Height 1 only because the layout sets the height; the width matches the bar so the column
    // width does not change.
    spacer.setPreferredSize(new Dimension(_verticalScrollBar.getPreferredSize().width, 1));
    _verticalScrollPanel.add(spacer, "verticalSpacer");
    _verticalScrollBar.addAdjustmentListener(new AdjustmentListener() {
      public void adjustmentValueChanged(AdjustmentEvent e) {
        verticalScrollTo(e.getValue());
      }
    });
    // A null source means no pane is skipped, so the bar moves every pane.
    _horizontalScrollBar.addAdjustmentListener(new AdjustmentListener() {
      public void adjustmentValueChanged(AdjustmentEvent e) {
        horizontalScrollTo(null, e.getValue());
      }
    });
    _splitPanel.addMouseWheelListener(new MouseWheelListener() {
      public void mouseWheelMoved(MouseWheelEvent e) {
        // Three units per wheel notch: a rotation of -2 moves the bar up by 6. JScrollBar keeps
        // the value inside its range, and the resulting adjustment event scrolls the panes.
        _verticalScrollBar.setValue(_verticalScrollBar.getValue() + 3 * e.getWheelRotation());
      }
    });
  }

  private static JLabel createTitle() {
    // A single space rather than an empty text keeps the label's preferred height, which
    // titleHeight relies on, the same whether a label is shown or not.
    JLabel title = new JLabel(" ");
    title.setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 4));
    return title;
  }

  /**
   * Registers the highlight styles that compare views paint their blocks with.
   */
  private static void registerHighlights() {
    // Each style is registered by an id string, which the painting code uses to look it up, with a
    // display name from the compare bundle and a background colour.
    HighlightRegistry registry = EditorProperties.getProperties().getHighlightRegistry();
    ResourceBundle bundle = CompareResource.getBundle();
    registry.createStyle("inline-compare-addition", bundle.getString("HIGHLIGHT_ADDED"), 20, null,
                         new Color(0xD8, 0xF0, 0xD8));
    registry.createStyle("inline-compare-deletion", bundle.getString("HIGHLIGHT_DELETED"), 20, null,
                         new Color(0xE8, 0xE8, 0xE8));
    registry.createStyle("inline-compare-update", bundle.getString("HIGHLIGHT_CHANGED"), 20, null,
                         new Color(0xD8, 0xE4, 0xF8));
    registry.createStyle("inline-compare-conflict", bundle.getString("HIGHLIGHT_CONFLICT"), 20, null,
                         new Color(0xF8, 0xD0, 0xD0));
    registry.createStyle("inline-compare-resolved", bundle.getString("HIGHLIGHT_MERGED"), 20, null,
                         new Color(0xF0, 0xF0, 0xC8));
    registry.createStyle("inline-compare-unchosen", bundle.getString("HIGHLIGHT_UNCHOSEN"), 20, null,
                         new Color(0xF4, 0xF4, 0xF4));
    // The character-level styles are registered with 30 rather than the 20 used by the line-level
    // ones.
    registry.createStyle("inline-character-compare-addition", bundle.getString("HIGHLIGHT_CHARACTER_ADDED"),
                         30, null, new Color(0xA8, 0xE0, 0xA8));
    registry.createStyle("inline-character-compare-deletion", bundle.getString("HIGHLIGHT_CHARACTER_DELETED"),
                         30, null, new Color(0xC8, 0xC8, 0xC8));
    registry.createStyle("inline-character-compare-update", bundle.getString("HIGHLIGHT_CHARACTER_CHANGED"),
                         30, null, new Color(0xA8, 0xC4, 0xF0));
    registry.createUnderlineStyle("inline-block-highlight-style",
                                  bundle.getString("HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED"), 10,
                                  Color.lightGray);
    registry.createUnderlineStyle("inline-selected-block-highlight-style",
                                  bundle.getString("HIGHLIGHT_BLOCK_SEPARATOR"), 10, Color.darkGray);
  }

  // ---- what subclasses provide ----

  protected abstract void createOverviews();

  protected abstract void initializeOverview(BaseOverview overview);

  protected abstract Component getOverviewLeftEditor();

  protected abstract Component getOverviewRightEditor();

  /** Installs the model in the panes; the subclass calls setCompareModel. */
  protected abstract void initializeView(CompareModel model);

  /** @return the model the view works on, which may be a copy of the original */
  protected CompareModel createMutableModel(CompareModel original) {
    return original;
  }

  /** @return a model like the given one with the given differences */
  protected abstract CompareModel createModel(CompareModel compareModel, CompareDifference[] differences);

  /** Shows the current model again after it changed. */
  protected abstract void updateModelImpl();

  protected abstract void updateCurrentMemento();

  protected abstract void verticalScrollTo(int virtualLine);

  protected abstract boolean isViewFocusOwner();

  protected abstract void deleteBlock(BaseCompareDifference difference, ContributorKind contributor);

  protected abstract void insertBlockCopy(BaseCompareDifference difference, ContributorKind fromContributor,
                                          ContributorKind toContributor);

  protected abstract void replaceBlock(BaseCompareDifference difference, ContributorKind fromContributor,
                                       ContributorKind toContributor);

  protected abstract CompareDifference getPreviousDifference();

  protected abstract CompareDifference getNextDifference();

  protected abstract CompareDifference getPreviousConflict();

  protected abstract CompareDifference getNextConflict();

  protected abstract CompareDifference getCurrentDifference();

  protected abstract void goToDifference(CompareDifference difference, boolean requestFocus);

  public abstract Document getDocument(ContributorKind contributor);

  // ---- model ----

  public Component getGUI() {
    return _splitPanel;
  }

  public CompareMode getCompareMode() {
    return _compareMode;
  }

  public CompareViewBias getBias() {
    return _bias;
  }

  public ResourceBundle getBundle() {
    return CompareResource.getBundle();
  }

  public CompareModel getModel() {
    return _model;
  }

  public CompareModel getCompareModel() {
    return _model;
  }

  protected void setCompareModel(CompareModel model) {
    _model = model;
  }

  public CompareContributor getContributor(ContributorKind kind) {
    return _model != null ? _model.getContributor(kind) : null;
  }

  public void setModel(CompareModel model) {
    // Listeners go first, so documents of the previous model stop triggering updates before the
    // new model is installed.
    removeDocumentListeners();
    // A null model is passed through as null, skipping createMutableModel; no document listeners
    // are added in that case.
    initializeView(model == null ? null : createMutableModel(model));
    if (model != null) {
      addDocumentListener(ContributorKind.FIRST);
      addDocumentListener(ContributorKind.SECOND);
      // The ancestor's document is watched only in a three-way merge; in a two-way compare it is
      // not observed.
      if (_compareMode == CompareMode.THREE_WAY_MERGE)
        addDocumentListener(ContributorKind.ANCESTOR);
    }
    fireStatusChanged();
    _splitPanel.revalidate();
    _splitPanel.repaint();
  }

  /**
   * Each text change is followed, once the event queue is idle, by a new compare of the two
   * sides. A merge keeps its blocks, which follow the text by themselves.
   */
  private void addDocumentListener(ContributorKind kind) {
    Document document = getDocument(kind);
    // A contributor with no document is not observed, and its edits never trigger an update.
    if (document == null)
      return;
    DocumentListener listener = new DocumentListener() {
      public void insertUpdate(DocumentEvent e) {
        scheduleUpdate();
      }

      public void removeUpdate(DocumentEvent e) {
        scheduleUpdate();
      }

      // Attribute changes leave the text unchanged, so they never trigger a recompare.
      public void changedUpdate(DocumentEvent e) {
      }
    };
    document.addDocumentListener(listener);
    _documentListeners.put(document, listener);
  }

  private void removeDocumentListeners() {
    for (Map.Entry<Document, DocumentListener> entry : _documentListeners.entrySet())
      entry.getKey().removeDocumentListener(entry.getValue());
    _documentListeners.clear();
  }

  private void scheduleUpdate() {
    // Events arriving while an update is queued are dropped. For example, ten insertUpdate calls
    // before the queued runnable runs produce one updateModel.
    if (_updatePending)
      return;
    _updatePending = true;
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        // Cleared before updateModel runs, so an edit made during the update queues a fresh pass
        // rather than being lost.
        _updatePending = false;
        updateModel();
      }
    });
  }

  /**
   * Compares the contributors again and shows the result.
   */
  public void updateModel() {
    // Only a two-way sequence model is recomputed here, using a full compare of FIRST against
    // SECOND. Any other model keeps its current blocks, and updateModelImpl just shows them again.
    if (_model instanceof SequenceCompareModel && _compareMode == CompareMode.TWO_WAY_COMPARE) {
      SequenceCompareModel model = (SequenceCompareModel)_model;
      setCompareModel(createModel(model,
                                  SequenceCompareModel.compare(model.getSequenceContributor(ContributorKind.FIRST),
                                                               model.getSequenceContributor(ContributorKind.SECOND))));
    }
    updateModelImpl();
    fireStatusChanged();
    _splitPanel.repaint();
  }

  public ViewMemento createMemento() {
    // With no model, the memento holds an empty array.
    if (_model == null)
      return new ViewMemento(new CompareDifference[0]);
    CompareDifference[] differences = _model.getDifferences();
    CompareDifference[] copies = new CompareDifference[differences.length];
    // Each difference must be a BaseCompareDifference. Copying keeps later changes to the live
    // blocks from altering the saved state.
    for (int i = 0; i < differences.length; i++)
      copies[i] = ((BaseCompareDifference)differences[i]).copy();
    return new ViewMemento(copies);
  }

  public void setMemento(ViewMemento memento) {
    CompareDifference[] saved = memento.getDifferences();
    CompareDifference[] copies = new CompareDifference[saved.length];
    for (int i = 0; i < saved.length; i++)
      copies[i] = ((BaseCompareDifference)saved[i]).copy();
    // createModel gets the current _model, so a model must already be installed before a memento
    // is set.
    setCompareModel(createModel(_model, copies));
    updateModelImpl();
    fireStatusChanged();
    _splitPanel.repaint();
  }

  public boolean isAddition(SequenceCompareDifference block, ContributorKind first, ContributorKind second) {
    // The view's bias is passed along, so the same block can count as an addition in one view and
    // not in another.
    return CompareViewUtil.isAddition(block, first, second, _bias);
  }

  public boolean isRemoval(SequenceCompareDifference block, ContributorKind first, ContributorKind second) {
    return CompareViewUtil.isRemoval(block, first, second, _bias);
  }

  public void setEditLocked(boolean locked) {
    // Titles are not refreshed here; the new lock shows only at the next fireStatusChanged, and
    // canEdit takes it into account at once.
    _editLocked = locked;
  }

  public boolean isEditLocked() {
    return _editLocked;
  }

  public void dispose() {
    // Detaches every document listener added by setModel.
    removeDocumentListeners();
  }

  // ---- navigation ----

  public void goToFirstDifference() {
    // First and last go by position in the model's array. Next and previous are left to the
    // subclass, which judges them against its current position.
    if (_model != null && _model.getDifferenceCount() > 0)
      goToDifference(_model.getDifferences()[0], true);
  }

  public void goToLastDifference() {
    if (_model != null && _model.getDifferenceCount() > 0)
      goToDifference(_model.getDifferences()[_model.getDifferenceCount() - 1], true);
  }

  public boolean goToNextDifference() {
    // Returns false without moving when there is no model or the subclass finds no further
    // difference.
    CompareDifference next = _model != null ? getNextDifference() : null;
    if (next == null)
      return false;
    goToDifference(next, true);
    return true;
  }

  public boolean goToPreviousDifference() {
    CompareDifference previous = _model != null ? getPreviousDifference() : null;
    if (previous == null)
      return false;
    goToDifference(previous, true);
    return true;
  }

  public boolean goToNextConflict() {
    CompareDifference next = _model != null ? getNextConflict() : null;
    if (next == null)
      return false;
    goToDifference(next, true);
    return true;
  }

  public boolean goToPreviousConflict() {
    CompareDifference previous = _model != null ? getPreviousConflict() : null;
    if (previous == null)
      return false;
    goToDifference(previous, true);
    return true;
  }

  protected void goToDifference(CompareDifference difference) {
    // This overload always asks for focus.
    goToDifference(difference, true);
  }

  // ---- parts of the view ----

  protected SplitPanel getSplitPanel() {
    return _splitPanel;
  }

  protected JLabel getLeftTitle() {
    return _leftTitle;
  }

  protected JLabel getCenterTitle() {
    return _centerTitle;
  }

  protected JLabel getRightTitle() {
    return _rightTitle;
  }

  protected BaseOverview getLeftOverview() {
    return _leftOverview;
  }

  protected BaseOverview getRightOverview() {
    return _rightOverview;
  }

  protected DiffGutter getLeftDiffGutter() {
    return _leftDiffGutter;
  }

  protected void setLeftDiffGutter(DiffGutter gutter) {
    _leftDiffGutter = gutter;
  }

  protected DiffGutter getRightDiffGutter() {
    return _rightDiffGutter;
  }

  protected void setRightDiffGutter(DiffGutter gutter) {
    _rightDiffGutter = gutter;
  }

  protected JScrollPane getLeftScrollPane() {
    return _leftScrollPane;
  }

  protected void setLeftScrollPane(JScrollPane pane) {
    _leftScrollPane = pane;
  }

  protected JScrollPane getRightScrollPane() {
    return _rightScrollPane;
  }

  protected void setRightScrollPane(JScrollPane pane) {
    _rightScrollPane = pane;
  }

  protected JScrollPane getCenterScrollPane() {
    return _centerScrollPane;
  }

  protected void setCenterScrollPane(JScrollPane pane) {
    _centerScrollPane = pane;
  }

  protected JScrollBar getVerticalScrollBar() {
    return _verticalScrollBar;
  }

  protected JPanel getVerticalScrollPanel() {
    return _verticalScrollPanel;
  }

  protected CardLayout getVerticalScrollCardLayout() {
    return _verticalScrollCardLayout;
  }

  public JScrollBar getHorizontalScrollBar() {
    return _horizontalScrollBar;
  }

  /**
   * @return a scroll pane around the viewport that scrolls only sideways; the view's own scroll
   * bar does the vertical scrolling
   */
  protected JScrollPane createHorizontalScrollPane(JViewport viewport) {
    // The vertical bar is never shown here, because the shared bar scrolls every pane in step.
    JScrollPane scrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_NEVER,
                                             JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    scrollPane.setViewport(viewport);
    // A one-pixel shadow line on the left and right edges only.
    scrollPane.setBorder(BorderFactory.createMatteBorder(0, 1, 0, 1, UIManager.getColor("controlShadow")));
    // Turned off so the wheel does not scroll this pane on its own; the split panel's wheel
    // listener moves the shared bar instead.
    scrollPane.setWheelScrollingEnabled(false);
    return scrollPane;
  }

  /**
   * Moves every pane except the one given to the horizontal position x.
   */
  protected void horizontalScrollTo(JViewport source, int x) {
    // Skipping the pane whose viewport started the move lets it push its position to the others
    // without being set back by its own event.
    JScrollPane[] panes = { _leftScrollPane, _centerScrollPane, _rightScrollPane };
    for (JScrollPane pane : panes) {
      if (pane == null || pane.getViewport() == source)
        continue;
      JViewport viewport = pane.getViewport();
      Component view = viewport.getView();
      if (view == null)
        continue;
      // The position is clamped to the pane's own range. With a view 800 wide and an extent of
      // 500, max is 300, so x = 450 becomes 300 and x = -5 becomes 0. The vertical position is
      // kept as it is.
      int max = Math.max(0, view.getWidth() - viewport.getExtentSize().width);
      Point p = viewport.getViewPosition();
      viewport.setViewPosition(new Point(Math.max(0, Math.min(x, max)), p.y));
    }
  }

  protected void repaintDiffGutters() {
    // Each part is null until the subclass creates it, hence the checks. The overviews are
    // repainted with the gutters because they show the same blocks.
    if (_leftDiffGutter != null)
      _leftDiffGutter.repaint();
    if (_rightDiffGutter != null)
      _rightDiffGutter.repaint();
    if (_leftOverview != null)
      _leftOverview.repaint();
    if (_rightOverview != null)
      _rightOverview.repaint();
  }

  protected List getUndoableEditListeners() {
    return _undoableEditListeners;
  }

  public CompareToolTipProvider getToolTipProvider() {
    return _toolTipProvider;
  }

  public void setToolTipProvider(CompareToolTipProvider provider) {
    _toolTipProvider = provider;
  }

  /**
   * Shows each contributor's label in its title, marked as editable or view-only and as modified.
   */
  protected void fireStatusChanged() {
    updateTitle(_leftTitle, ContributorKind.FIRST);
    updateTitle(_rightTitle, ContributorKind.SECOND);
    // The ancestor's label goes in the center title, which is hidden outside three-pane mode.
    updateTitle(_centerTitle, ContributorKind.ANCESTOR);
  }

  private void updateTitle(JLabel title, ContributorKind kind) {
    CompareContributor contributor = getContributor(kind);
    // With no contributor or no short label, the title falls back to a single space and loses its
    // tooltip, keeping its height.
    if (contributor == null || contributor.getShortLabel() == null) {
      title.setText(" ");
      title.setToolTipText(null);
      return;
    }
    // Editable needs the view unlocked and an EditableContributor that reports itself editable.
    // Modified ignores the lock.
    boolean editable = !_editLocked && contributor instanceof EditableContributor &&
      ((EditableContributor)contributor).isEditable();
    boolean modified = contributor instanceof EditableContributor &&
      ((EditableContributor)contributor).isModified();
    ResourceBundle bundle = getBundle();
    String label = contributor.getShortLabel();
    // The label is wrapped twice: first by TOOLTIP_MODIFIED when modified, then by TITLE_EDITABLE
    // or TITLE_READ_ONLY. For a modified, editable label, the title is TITLE_EDITABLE formatted
    // around TOOLTIP_MODIFIED formatted around the label.
    if (modified)
      label = MessageFormat.format(bundle.getString("TOOLTIP_MODIFIED"), label);
    title.setText(MessageFormat.format(bundle.getString(editable ? "TITLE_EDITABLE" : "TITLE_READ_ONLY"), label));
    // The tooltip falls back to the short label and carries no modified mark.
    String longLabel = contributor.getLongLabel() != null ? contributor.getLongLabel() : contributor.getShortLabel();
    title.setToolTipText(MessageFormat.format(bundle.getString(editable ? "TOOLTIP_EDITABLE" : "TOOLTIP_READ_ONLY"),
                                              longLabel));
  }

  /**
   * @return an arrow pointing from the block's side to the other side, when the other side can
   * take the block; null otherwise
   */
  protected Icon getDefaultEditActionIcon(CompareDifference difference, ContributorKind fromContributor,
                                          ContributorKind toContributor, boolean pointRight) {
    // Only the target side is checked, so no arrow is drawn toward a side that is locked,
    // view-only or not an EditableContributor.
    if (!canEdit(toContributor))
      return null;
    return pointRight ? ArrowIcon.RIGHT : ArrowIcon.LEFT;
  }

  private boolean canEdit(ContributorKind kind) {
    CompareContributor contributor = getContributor(kind);
    return !_editLocked && contributor instanceof EditableContributor &&
      ((EditableContributor)contributor).isEditable();
  }

  /**
   * Copies a block from one side to the other: replaces the other side's lines, inserts the lines
   * where the other side has none, or deletes the other side's lines where this side has none.
   */
  protected void applyBlock(BaseCompareDifference difference, ContributorKind fromContributor,
                            ContributorKind toContributor) {
    // Does nothing when the target side cannot be edited, the same check that decides whether the
    // arrow is drawn.
    if (!canEdit(toContributor))
      return;
    // The difference must be a SequenceCompareDifference, since lengths are read per contributor.
    SequenceCompareDifference block = (SequenceCompareDifference)difference;
    // There are four cases. If the source length is 0 and the target length is 3, the target's
    // lines are deleted. If both lengths are 0, nothing happens. If the source has 2 lines and the
    // target 0, the lines are inserted. If both sides have lines, the target's are replaced.
    if (block.getLength(fromContributor) == 0) {
      if (block.getLength(toContributor) > 0)
        deleteBlock(difference, toContributor);
    } else if (block.getLength(toContributor) == 0) {
      insertBlockCopy(difference, fromContributor, toContributor);
    } else {
      replaceBlock(difference, fromContributor, toContributor);
    }
  }

  /**
   * Gives the tooltip of a difference block in one contributor.
   */
  public interface CompareToolTipProvider {
    /**
     * Called with the contributor and the block the tooltip is for.
     */
    public String getToolTipText(ContributorKind contributor, SequenceCompareDifference block);
  }

  /**
   * Applies the block under a click on a diff gutter's edge to the other side of the gutter.
   */
  public class CentralGutterMouseHandler extends MouseAdapter {
    public void mouseClicked(MouseEvent e) {
      // Only left-button clicks apply a block.
      if (!SwingUtilities.isLeftMouseButton(e))
        return;
      // The handler must be installed on a DiffGutter. The gutter reports which side's edge was
      // clicked and which block lies there.
      DiffGutter gutter = (DiffGutter)e.getSource();
      ContributorKind from = gutter.getContributorAtPoint(e.getPoint());
      CompareDifference block = gutter.getBlockAtPoint(e.getPoint());
      if (from == null || block == null)
        return;
      // The target is always the gutter's other side: a click on the left edge copies to the right
      // contributor, and the reverse.
      ContributorKind to =
        from == gutter.getLeftContributorKind() ? gutter.getRightContributorKind() : gutter.getLeftContributorKind();
      applyBlock((BaseCompareDifference)block, from, to);
    }
  }

  /**
   * Refreshes the view's status a short while after the caret stops moving or a pane gains
   * focus.
   */
  protected class PositionListener extends FocusAdapter {
    private final Timer _timer;

    protected PositionListener() {
      // A 200 ms one-shot timer. restart pushes the deadline back, so a quick run of calls yields
      // one fireStatusChanged 200 ms after the last.
      _timer = new Timer(200, new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          fireStatusChanged();
        }
      });
      _timer.setRepeats(false);
    }

    public void focusGained(FocusEvent e) {
      resetTimer();
    }

    protected void resetTimer() {
      // Protected so subclasses can call it from their own listeners as well as on focus gain.
      _timer.restart();
    }
  }

  /**
   * Lays out the view's parts by name: titles on top, then a row of overview, line gutter,
   * editor, diff gutter, [center editor, diff gutter,] editor, line gutter, overview and the
   * vertical scroll bar. The editors share the width left over.
   */
  protected class SplitPanel extends JPanel {
    /**
     * Chooses between the row with a center editor and center split and the shorter two-pane row.
     */
    private boolean _threePaneMode;

    SplitPanel() {
      setLayout(new SplitLayout());
    }

    public void setThreePaneMode(boolean threePaneMode) {
      _threePaneMode = threePaneMode;
      _centerTitle.setVisible(threePaneMode);
      revalidate();
    }

    public boolean isThreePaneMode() {
      return _threePaneMode;
    }
  }

  private class SplitLayout implements LayoutManager2 {
    /**
     * Parts are found by the name they were added with; a non-String constraint fails the cast in
     * addLayoutComponent.
     */
    private final Map<String, Component> _parts = new HashMap<String, Component>();

    public void addLayoutComponent(Component comp, Object constraints) {
      _parts.put((String)constraints, comp);
    }

    public void addLayoutComponent(String name, Component comp) {
      _parts.put(name, comp);
    }

    public void removeLayoutComponent(Component comp) {
      // Removes the map entry whose value is the component, whatever its name.
      _parts.values().remove(comp);
    }

    private int width(String name) {
      Component c = _parts.get(name);
      // A missing or hidden part takes no width, so the editors share its space.
      return c != null && c.isVisible() ? c.getPreferredSize().width : 0;
    }

    private String[] row() {
      if (_splitPanel.isThreePaneMode())
        return new String[] { "leftOverview", "leftGutter", "leftEditor", "leftSplit", "centerEditor",
                              "centerSplit", "rightEditor", "rightGutter", "rightOverview", "rightScrollbar" };
      return new String[] { "leftOverview", "leftGutter", "leftEditor", "leftSplit", "rightEditor", "rightGutter",
                            "rightOverview", "rightScrollbar" };
    }

    private int titleHeight() {
      return _leftTitle.getPreferredSize().height;
    }

    /**
     * Titles take the top strip. Every part of the row gets the full height below them, fixed
     * parts at their preferred width and editors an equal share of the rest.
     */
    public void layoutContainer(Container parent) {
      Insets insets = parent.getInsets();
      int x = insets.left;
      int top = insets.top + titleHeight();
      int width = parent.getWidth() - insets.left - insets.right;
      int height = parent.getHeight() - top - insets.bottom;
      String[] row = row();
      int fixed = 0;
      int editors = 0;
      for (String name : row) {
        if (name.endsWith("Editor"))
          editors++;
        else
          fixed += width(name);
      }
      // Integer division can leave a few pixels unused at the right. With width 1000, fixed parts
      // 120 and three editors, each editor gets 293 and 1 pixel is left over. A row too narrow for
      // its fixed parts gives editors width 0.
      int editorWidth = Math.max(0, (width - fixed) / Math.max(1, editors));
      for (String name : row) {
        Component c = _parts.get(name);
        int w = name.endsWith("Editor") ? editorWidth : width(name);
        if (c != null) {
          c.setBounds(x, top, w, height);
          // Each editor's title is set to the editor's own x and width, so titles stay aligned
          // over their panes.
          String title = name.equals("leftEditor") ? "leftTitle" :
            name.equals("rightEditor") ? "rightTitle" : name.equals("centerEditor") ? "centerTitle" : null;
          if (title != null && _parts.get(title) != null)
            _parts.get(title).setBounds(x, insets.top, w, titleHeight());
        }
        x += w;
      }
      Component centerTitle = _parts.get("centerTitle");
      // In two-pane mode the center title is given empty bounds, so bounds left from three-pane
      // mode do not linger.
      if (centerTitle != null && !_splitPanel.isThreePaneMode())
        centerTitle.setBounds(0, 0, 0, 0);
    }

    public Dimension preferredLayoutSize(Container parent) {
      int w = 0;
      // Each editor is taken as 300 wide. Two editors and 100 of fixed parts give a preferred
      // width of 700.
      for (String name : row())
        w += name.endsWith("Editor") ? 300 : width(name);
      return new Dimension(w, 400 + titleHeight());
    }

    public Dimension minimumLayoutSize(Container parent) {
      return new Dimension(100, 100);
    }

    public Dimension maximumLayoutSize(Container target) {
      return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    public float getLayoutAlignmentX(Container target) {
      return 0.5f;
    }

    public float getLayoutAlignmentY(Container target) {
      return 0.5f;
    }

    /**
     * Nothing is cached, since layoutContainer recomputes every bound from the current parts.
     */
    public void invalidateLayout(Container target) {
    }
  }

  /**
   * The arrow drawn on a diff gutter's edge for copying a block across.
   */
  private static final class ArrowIcon implements Icon {
    /**
     * Shared instances; an icon holds only its direction and no other state.
     */
    static final ArrowIcon LEFT = new ArrowIcon(false);
    static final ArrowIcon RIGHT = new ArrowIcon(true);

    private final boolean _right;

    private ArrowIcon(boolean right) {
      _right = right;
    }

    public void paintIcon(Component c, Graphics g, int x, int y) {
      // Drawing on a copy keeps the rendering hint and colour from leaking into the caller's
      // Graphics. The copy is disposed after filling.
      Graphics2D g2 = (Graphics2D)g.create();
      g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      g2.setColor(Color.darkGray);
      GeneralPath path = new GeneralPath();
      if (_right) {
        // A filled triangle inside the 10 by 10 box, with its point at the middle height (y + 5),
        // on the right edge for RIGHT and the left edge for LEFT.
        path.moveTo(x + 2, y + 1);
        path.lineTo(x + 8, y + 5);
        path.lineTo(x + 2, y + 9);
      } else {
        path.moveTo(x + 8, y + 1);
        path.lineTo(x + 2, y + 5);
        path.lineTo(x + 8, y + 9);
      }
      path.closePath();
      g2.fill(path);
      g2.dispose();
    }

    public int getIconWidth() {
      return 10;
    }

    public int getIconHeight() {
      return 10;
    }
  }
}
