/*
 * Maps a sequence compare model onto vertical space and draws clickable overview strips for it.
 * DiffBlockIterator walks the model's differences in order and inserts synthetic gap blocks for
 * the stretches before, between and after them. The virtual-line methods and both overview
 * components sum block lengths from this walk. Each OverviewComponent scales one contributor's
 * block lengths to its own height and paints the blocks of kind 2. It also maps mouse positions
 * back to a block for tooltips, cursor changes and navigation. Subclasses supply the block colours
 * through getOverviewDifferenceColor.
 */
package oracle.javatools.compare.view;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.text.MessageFormat;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;

import oracle.javatools.compare.CompareDifference;
import oracle.javatools.compare.CompareMode;
import oracle.javatools.compare.CompareModel;
import oracle.javatools.compare.CompareViewBias;
import oracle.javatools.compare.ContributorKind;
import oracle.javatools.compare.algorithm.BaseCompareDifference;
import oracle.javatools.compare.algorithm.sequence.SequenceCompareContributor;
import oracle.javatools.compare.algorithm.sequence.SequenceCompareDifference;
import oracle.javatools.compare.algorithm.sequence.SequenceCompareModel;

/**
 * A specialized BaseCompareView to work with SequenceCompareModel instances and
 * their corresponding SequenceCompareDifferences. The code in this class works
 * with virtual heights and can convert real lines to virtual lines.
 */
public abstract class SequenceCompareView extends BaseCompareView {
  /**
   * Preferred width of each overview strip, taken from the base view so the static nested
   * OverviewComponent can size itself.
   */
  private static final int OVERVIEW_WIDTH = BaseCompareView.OVERVIEW_WIDTH;

  /**
   * In two-way compare the left overview pairs FIRST with SECOND and the right pairs SECOND with
   * FIRST; in any other mode each side pairs with ANCESTOR. The first kind of each pair decides
   * whose block lengths set the strip's vertical scale, and the pair is passed to
   * getOverviewDifferenceColor when painting.
   */
  @Override
  protected void createOverviews() {
    if (getCompareMode() == CompareMode.TWO_WAY_COMPARE) {
      _leftOverview = new OverviewComponent(this, ContributorKind.FIRST, ContributorKind.SECOND);

      _rightOverview = new OverviewComponent(this, ContributorKind.SECOND, ContributorKind.FIRST);
    }
    else {
      _leftOverview = new OverviewComponent(this, ContributorKind.FIRST, ContributorKind.ANCESTOR);

      _rightOverview = new OverviewComponent(this, ContributorKind.SECOND, ContributorKind.ANCESTOR);
    }
  }

  /**
   * Pads the strip top and bottom by the look-and-feel scroll bar width and by 3 pixels at the
   * sides. paint and getDifferenceForPosition subtract these insets before scaling, so they shrink
   * the height that blocks are spread over. One handler instance serves both click and motion
   * events.
   */
  @Override
  protected void initializeOverview(BaseOverview overview) {
    overview.setBorder(BorderFactory.createEmptyBorder(UIManager.getInt("ScrollBar.width"), 3,
                                                       UIManager.getInt("ScrollBar.width"), 3));
    final OverviewComponentMouseHandler handler = new OverviewComponentMouseHandler();
    overview.addMouseMotionListener(handler);
    overview.addMouseListener(handler);
  }

  protected SequenceCompareView() {
  }

  protected SequenceCompareView(CompareMode compareMode) {
    this(compareMode, CompareViewBias.RIGHT);
  }

  protected SequenceCompareView(CompareMode compareMode, CompareViewBias compareViewBias) {
    super(compareMode, compareViewBias);
  }

  /**
   * Creates a model with the right instance type of CompareDifference.
   */
  @Override
  protected CompareModel createModel(CompareModel compareModel, CompareDifference[] differences) {
    // System.arraycopy throws ArrayStoreException if any element is not a
    // SequenceCompareDifference, and the cast below throws ClassCastException for a model of
    // another type, so this view accepts only sequence models.
    SequenceCompareDifference[] differences0 = new SequenceCompareDifference[differences.length];
    System.arraycopy(differences, 0, differences0, 0, differences.length);
    return ((SequenceCompareModel)compareModel).createInstance(differences0);
  }

  /**
   * Allows traversal through the unequal DiffBlocks, including gaps which are
   * considered unequal.
   *
   * @return an iterator instance over the unequal DiffBlocks
   */
  protected Iterator getDiffBlockIterator() {
    // Builds a fresh iterator on each call and resets it against the model's current differences,
    // so separate walks never share a cursor; reset has to run before the first hasNext.
    DiffBlockIterator itr = new DiffBlockIterator();
    itr.reset();
    return itr;
  }

  /**
   * Gets the number of real lines.
   */
  private int getLineCount(ContributorKind contrib) {
    // Returns 0 when no contributor of that kind is set, which gives that contributor zero-length
    // gap blocks.
    SequenceCompareContributor contributor =
      (SequenceCompareContributor)getContributor(contrib);
    return contributor != null ? contributor.getLength() : 0;
  }

  /**
   * Converts a real line index value to a virtual line. Real lines never
   * account for gaps in the sequence but virtual lines do. That makes a virtual
   * line an ideal basis for vertical placement when there are several
   * sequences with their own lines but where at any given virtual line there
   * is one line from <b>one</b> of the sequences or no line at all.
   *
   * @param line the real line to convert to a virtual line
   * @return the virtual line or -1 if the real line is larger than the
   * sequence
   */
  protected int getVirtualLineForReal(int line, ContributorKind contributor) {
    int virtualHeight = 0;
    int realHeight = 0;
    if (line == 0) {
      return 0;
    }
    Iterator i = getDiffBlockIterator();
    SequenceCompareDifference thisBlock;
    // With block lengths 3 and 4 (longest sides 5 and 4) and line 5, the loop stops at the second
    // block with realHeight 7, virtualHeight 9 and delta 2, giving 9 - 2 = 7. It returns -1 once
    // line exceeds the sum of the contributor's block lengths.
    while (i.hasNext()) {
      thisBlock = (SequenceCompareDifference)i.next();
      virtualHeight += thisBlock.getMaxLength();
      realHeight += thisBlock.getLength(contributor);
      if (realHeight >= line) {
        int delta = realHeight - line;
        virtualHeight -= Math.min(delta, thisBlock.getLength(contributor));
        return virtualHeight;
      }
    }
    // line is larger than the sequence
    return -1;
  }

  /**
   * Returns the total virtual height of the given contributor in lines. Use
   * null as a parameter to get the virtual height of all contributors.
   */
  protected int getVirtualHeightLines(ContributorKind contributor) {
    // Sums over the same walk as getDiffBlockIterator, gap blocks included. With null each block
    // adds its longest side, otherwise only the given contributor's length. For example, blocks
    // with first and second lengths (2, 5) and (4, 0) give 9 for null and 6 for FIRST.
    int vHeight = 0;
    Iterator i = getDiffBlockIterator();
    while (i.hasNext()) {
      SequenceCompareDifference block = (SequenceCompareDifference)i.next();
      vHeight +=
          (contributor == null ? block.getMaxLength() : block.getLength(contributor));
    }
    return vHeight;
  }

  /**
   * Colour for a difference strip. paint passes reversed as true when the overview's first kind is
   * not FIRST, together with the overview's own pair of kinds. Returning null makes paint use a
   * white fill with a black outline.
   */
  protected abstract Color getOverviewDifferenceColor(SequenceCompareDifference difference,
                                                      boolean reversed, ContributorKind firstKind,
                                                      ContributorKind secondKind);

  /**
   * Yields the model's differences in order, each preceded by a gap block when any contributor has
   * lines between it and the previous block, plus a trailing gap after the last one when lines
   * remain. Every gap is the one reused _gapBlock instance, which later next calls overwrite, so
   * callers must read a gap before advancing.
   */
  private class DiffBlockIterator implements Iterator {

    /**
     * Position of the next model difference, or -1 when the model has no differences.
     */
    private int _index;

    private SequenceCompareDifference _gapBlock;

    /**
     * A block already chosen to come next, either the trailing gap or the whole-sequence gap; it
     * is served before _index is looked at.
     */
    private SequenceCompareDifference _next;

    private SequenceCompareDifference _prev;

    private void initialize() {
      _index = 0;
      _gapBlock = new SequenceCompareDifference(0);
      _next = null;
      _prev = _gapBlock;
    }

    void reset() {
      _index = getCompareModel().getDifferences().length == 0 ? -1 : 0;
      _gapBlock.setFirstStart(0);
      _gapBlock.setFirstLength(0);
      _gapBlock.setSecondStart(0);
      _gapBlock.setSecondLength(0);
      _gapBlock.setAncestorStart(0);
      _gapBlock.setAncestorLength(0);
      _next = null;
      if (_index == -1) {
        // no differences: the whole sequence is a single gap block
        _gapBlock.setFirstLength(getLineCount(ContributorKind.FIRST));
        _gapBlock.setSecondLength(getLineCount(ContributorKind.SECOND));
        _gapBlock.setAncestorLength(getLineCount(ContributorKind.ANCESTOR));
        _next = _gapBlock;
      }
    }

    public void remove() {
      throw new UnsupportedOperationException("Unsupported");
    }

    public boolean hasNext() {
      // Reads the model's difference array on every call, so the walk follows whatever array the
      // model returns at that moment.
      return _next != null ||
          (_index >= 0 && _index < getCompareModel().getDifferences().length);
    }

    /**
     * Call this only while hasNext is true; otherwise the array read below is out of bounds. A
     * queued block is returned first and becomes _prev, so any gap that follows is measured from
     * its end.
     */
    public Object next() {
      if (_next != null) {
        SequenceCompareDifference tmp = _next;
        _next = null;
        _prev = tmp;
        return tmp;
      }
      SequenceCompareDifference current =
          (SequenceCompareDifference)getCompareModel().getDifferences()[_index];
      // Distance from the end of the previous block to the start of the current difference,
      // computed per contributor; a positive value in any contributor means lines lie between
      // them.
      int firstDistance = current.getStart(ContributorKind.FIRST) -
          (_prev.getStart(ContributorKind.FIRST) + _prev.getLength(ContributorKind.FIRST));
      int secondDistance = current.getStart(ContributorKind.SECOND) -
          (_prev.getStart(ContributorKind.SECOND) + _prev.getLength(ContributorKind.SECOND));
      int ancestorDistance = current.getStart(ContributorKind.ANCESTOR) -
          (_prev.getStart(ContributorKind.ANCESTOR) +
           _prev.getLength(ContributorKind.ANCESTOR));
      if (firstDistance > 0 || secondDistance > 0 || ancestorDistance > 0) {
        _gapBlock.setFirstStart(_prev.getStart(ContributorKind.FIRST) +
                                _prev.getLength(ContributorKind.FIRST));
        _gapBlock.setFirstLength(firstDistance);
        _gapBlock.setSecondStart(_prev.getStart(ContributorKind.SECOND) +
                _prev.getLength(ContributorKind.SECOND));
        _gapBlock.setSecondLength(secondDistance);
        _gapBlock.setAncestorStart(_prev.getStart(ContributorKind.ANCESTOR) +
                                   _prev.getLength(ContributorKind.ANCESTOR));
        _gapBlock.setAncestorLength(ancestorDistance);
        _prev = _gapBlock;
        return _gapBlock;
      }
      if (_index == getCompareModel().getDifferences().length - 1) {
        _gapBlock.setFirstStart(current.getStart(ContributorKind.FIRST) +
                                current.getLength(ContributorKind.FIRST));
        _gapBlock.setFirstLength(getLineCount(ContributorKind.FIRST) -
                                 (current.getStart(ContributorKind.FIRST) +
                                  current.getLength(ContributorKind.FIRST)));
        _gapBlock.setSecondStart(current.getStart(ContributorKind.SECOND) +
                                 current.getLength(ContributorKind.SECOND));
        _gapBlock.setSecondLength(getLineCount(ContributorKind.SECOND) -
                                  (current.getStart(ContributorKind.SECOND) +
                                   current.getLength(ContributorKind.SECOND)));
        _gapBlock.setAncestorStart(current.getStart(ContributorKind.ANCESTOR) +
                                current.getLength(ContributorKind.ANCESTOR));
        _gapBlock.setAncestorLength(getLineCount(ContributorKind.ANCESTOR) -
                                (current.getStart(ContributorKind.ANCESTOR) +
                                 current.getLength(ContributorKind.ANCESTOR)));
        // The gap is queued only when some contributor has lines after the last difference, so a
        // difference that ends exactly at every line count ends the walk.
        if (_gapBlock.getLength(ContributorKind.SECOND) > 0 || _gapBlock.getLength(ContributorKind.FIRST) > 0 ||
            _gapBlock.getLength(ContributorKind.ANCESTOR) > 0) {
          _next = _gapBlock;
        }
      }
      // Recording current as _prev before advancing is what lets the next call measure the
      // following gap from this difference's end.
      _prev = current;
      _index++;
      return current;
    }

    /**
     * initialize builds the gap block that _prev starts on; getDiffBlockIterator then calls reset,
     * which sets _index.
     */
    private DiffBlockIterator() {
      super();
      initialize();
    }

  }

  /**
   * Handles mouse motion and clicks.
   */
  public class OverviewComponentMouseHandler extends MouseAdapter
      implements MouseMotionListener {

    /**
     * Only a left-button release navigates. It uses the same lookup as the tooltip, so a release
     * within the sensitivity radius of a block also jumps to it, and a null lookup does nothing.
     * The event source is cast to OverviewComponent, so the handler must be added only to such
     * components.
     */
    @Override
    public void mouseReleased(MouseEvent me) {
      if (me.getButton() == MouseEvent.BUTTON1) {
        OverviewComponent component = (OverviewComponent)me.getSource();
        CompareDifference block =
            component.getDifferenceForPosition(me.getPoint());

        if (block != null) {
          goToDifference(block);
        }
      }
    }

    @Override
    public void mouseDragged(MouseEvent me) {
    }

    /**
     * Shows the hand cursor exactly when a click would navigate, that is when the lookup finds a
     * block under or near the pointer.
     */
    @Override
    public void mouseMoved(MouseEvent me) {
      OverviewComponent component = (OverviewComponent)me.getSource();
      CompareDifference blockUnderCursor =
          component.getDifferenceForPosition(me.getPoint());
      if (blockUnderCursor == null) {
        component.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
      }
      else {
        component.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
      }
    }
  }

  /**
   * Draws one overview strip for a pair of contributor kinds. The first kind's block lengths drive
   * both the drawn positions and the hit test, which share one scale, so a painted block and its
   * clickable area line up.
   */
  public static class OverviewComponent extends BaseOverview {

    /**
     * Greatest pixel distance from a block's edge at which the pointer still selects it;
     * initialize sets it to 10.
     */
    private int SENSITIVITY_RADIUS;
    protected final ContributorKind _firstContributorKind;
    protected final ContributorKind _secondContributorKind;
    /**
     * Owning view, used for the block walk, virtual heights, colours, contributor labels and the
     * resource bundle.
     */
    private final SequenceCompareView _view;

    private void initialize() {
      SENSITIVITY_RADIUS = 10;
    }

    /**
     * Registering with the shared ToolTipManager makes Swing ask getToolTipText for this
     * component's tooltips.
     */
    public OverviewComponent(SequenceCompareView view,
                             ContributorKind firstContributorKind,
                             ContributorKind secondContributorKind) {
      super(view);
      initialize();
      _view = view;
      setPreferredSize(new Dimension(OVERVIEW_WIDTH, 10));
      ToolTipManager.sharedInstance().registerComponent(this);
      _firstContributorKind = firstContributorKind;
      _secondContributorKind = secondContributorKind;
    }

    @Override
    protected String getAccessibleDifferenceText(BaseCompareDifference difference) {
      SequenceCompareDifference diff = (SequenceCompareDifference)difference;
      if (diff.getKind() != 2) {
        // accessibility text only for differences of kind 2
        return null;
      }
      int lineStart = diff.getStart(_firstContributorKind);
      int lineEnd = lineStart + diff.getLength(_firstContributorKind);
      return getDescription(diff, lineStart+1, lineEnd - lineStart);
    }

    /**
     * Returns the tooltip.
     *
     * @param line      the line in the model that is the origin of the
     *                  difference
     * @param lineCount the number of contributor lines involved in the
     *                  difference
     * @return the tooltip for a single change, addition or deletion
     */
    protected String getDescription(SequenceCompareDifference diff, int line, int lineCount) {
      // Returns null in three-way merge. When this overview's first kind is FIRST the pair keeps
      // its order, otherwise the two kinds swap. So a two-way right overview (SECOND, FIRST)
      // classifies with FIRST then SECOND, and a right overview paired with ANCESTOR uses ANCESTOR
      // then SECOND.
      if (_view.getCompareMode() == CompareMode.THREE_WAY_MERGE) {
        return null;
      }
      String type = "";
      ContributorKind firstKind =
          _firstContributorKind == ContributorKind.FIRST ?
          _firstContributorKind : _secondContributorKind;
      ContributorKind secondKind =
          _firstContributorKind == ContributorKind.FIRST ? _secondContributorKind :
          _firstContributorKind;
      // Additions and deletions report the block's longest side instead of the count passed in,
      // while a change keeps it. If none of the three tests matches, type stays empty but a
      // description is still formatted.
      if (_view.isAddition(diff, firstKind, secondKind)) {
        type = _view.getBundle().getString("ADDITION");
        lineCount = diff.getMaxLength();
      }
      else if (_view.isRemoval(diff, firstKind, secondKind)) {
        type = _view.getBundle().getString("DELETION");
        lineCount = diff.getMaxLength();
      }
      else if (diff.isChange(firstKind, secondKind)) {
        type = _view.getBundle().getString("CHANGE");
      }

      // The plural format is used only for more than one line, so a count of 0 or 1 takes the
      // singular format.
      String desc =
        lineCount > 1 ?
        String.format(
                _view.getBundle().getString("TIP_FORMAT_PLURAL"),
                type, line, lineCount) :
        String.format(
                _view.getBundle().getString("TIP_FORMAT_SINGULAR"),
                type, line, lineCount);
      return desc;
    }

    /**
     * Uses the same pair ordering as the other getDescription. A null description, as in three-way
     * merge or for a block that matches no test, is returned as is. The superclass text is used
     * only when the strip is masked or no block is near the pointer.
     */
    @Override
    public String getToolTipText(MouseEvent me) {
      if (!isMasked()) {
        SequenceCompareDifference block =
            getDifferenceForPosition(me.getPoint());
        if (block != null) {
          if (_firstContributorKind == ContributorKind.FIRST) {
            return getDescription(block, _firstContributorKind,
                                  _secondContributorKind);
          }
          return getDescription(block, _secondContributorKind,
                                _firstContributorKind);
        }
      }
      return super.getToolTipText(me);
    }

    /**
     * Walks the same blocks as paint with the same scale, adding the top inset because paint draws
     * after translating by the insets while p is in component coordinates. A point inside a kind-2
     * block, edges included, returns that block at once. Otherwise the block with the nearest edge
     * is returned if that edge lies within SENSITIVITY_RADIUS, else null.
     */
    protected SequenceCompareDifference getDifferenceForPosition(Point p) {
      Insets insets = getInsets();
      int overviewHeight = getHeight() - insets.top - insets.bottom;

      int virtualHeight = _view.getVirtualHeightLines(_firstContributorKind);
      float vPixelsPerLine = (float)overviewHeight / (float)virtualHeight;
      int virtualYLine = 0;
      int closestRadius = Integer.MAX_VALUE;
      SequenceCompareDifference radiusDiff = null;

      Iterator i = _view.getDiffBlockIterator();
      while (i.hasNext()) {
        SequenceCompareDifference thisBlock =
            (SequenceCompareDifference)i.next();
        int blockHeight = thisBlock.getLength(_firstContributorKind);
        if (thisBlock.getKind() == 2) {
          int y = (int)(virtualYLine * vPixelsPerLine) + insets.top;
          int h = Math.max((int)(blockHeight * vPixelsPerLine), 1);
          if (p.y >= y && p.y <= y + h) {
            return thisBlock;
          }
          int currentRadius =
            Math.min(Math.abs(p.y - y), Math.abs(p.y - (y + h)));
          // closestRadius moves even when the distance is outside the radius, so radiusDiff only
          // ever holds the nearest block seen, never a farther one that happens to be in range.
          if (currentRadius < closestRadius) {
            closestRadius = currentRadius;
            if (currentRadius <= SENSITIVITY_RADIUS) {
              radiusDiff = thisBlock;
            }
          }
        }
        // Gap blocks advance the position too, which keeps each difference at its proportional
        // place in the strip.
        virtualYLine += thisBlock.getLength(_firstContributorKind);
      }
      return radiusDiff;
    }

    /**
     * Returns the tooltip.
     *
     * @param block the compare difference the tooltip is for
     * @param firstKind the first contributor
     * @param secondKind the second contributor
     * @return the tooltip for a single change, addition or deletion
     */
    private String getDescription(SequenceCompareDifference block,
                                  ContributorKind firstKind,
                                  ContributorKind secondKind) {
      if (_view.getCompareMode() == CompareMode.THREE_WAY_MERGE) {
        return null;
      }
      if (_view.isAddition(block, firstKind, secondKind)) {
        String[] args = new String[3];
        args[0] = String.valueOf(block.getStart(secondKind) + 1);
        args[1] = _view.getContributor(secondKind).getShortLabel();
        args[2] = String.valueOf(block.getLength(secondKind));
        return "<html><p>" +
               MessageFormat.format
               (_view.getBundle().getString("ADDITION_DESCRIPTION"), args) +
               "</p></html>";
      }
      else if (block.isChange(firstKind, secondKind)) {
        String[] args = new String[6];
        args[0] = String.valueOf(block.getStart(firstKind) + 1);
        args[1] = String.valueOf(block.getStart(firstKind) +
                                 block.getLength(firstKind));
        args[2] = _view.getContributor(firstKind).getShortLabel();
        args[3] = String.valueOf(block.getStart(secondKind) + 1);
        args[4] = String.valueOf(block.getStart(secondKind) +
                                 block.getLength(secondKind));
        args[5] = _view.getContributor(secondKind).getShortLabel();
        return "<html><p>" +
               MessageFormat.format
               (_view.getBundle().getString("CHANGE_DESCRIPTION"), args) +
               "</p></html>";

      }
      else if (block.isRemoval(firstKind, secondKind)) {
        String[] args = new String[3];
        args[0] = String.valueOf(block.getStart(firstKind) + 1);
        args[1] = _view.getContributor(firstKind).getShortLabel();
        args[2] = String.valueOf(block.getLength(firstKind));
        return "<html><p>" +
               MessageFormat.format
               (_view.getBundle().getString("REMOVAL_DESCRIPTION"), args) +
               "</p></html>";
      }
      return null;
    }

    @Override
    public void paint(Graphics g) {
      // Background and focus are painted even when masked; difference strips are skipped when
      // masked or when there is no model. The graphics is translated by the insets, so blocks are
      // drawn from 0,0 inside the padded area.
      Insets insets = getInsets();
      int width = getWidth() - insets.left - insets.right;
      int height = getHeight() - insets.top - insets.bottom;
      if (height <= 0) {
        return;
      }
      g.setColor(getBackground());
      g.fillRect(insets.left, insets.top, width, height);
      paintFocus(g);
      if (isMasked()) {
        return;
      }
      g.translate(insets.left, insets.top);
      if (_view.getCompareModel() == null) {
        return;
      }
      int virtualHeight = _view.getVirtualHeightLines(_firstContributorKind);
      float vPixelsPerLine = (float)height / (float)virtualHeight;
      int virtualYLine = 0;
      Iterator i = _view.getDiffBlockIterator();
      while (i.hasNext()) {
        SequenceCompareDifference thisBlock =
            (SequenceCompareDifference)i.next();
        int blockHeight = thisBlock.getLength(_firstContributorKind);
        if (thisBlock.getKind() == 2) {
          int y = (int)(virtualYLine * vPixelsPerLine);
          // Every kind-2 block gets at least one pixel, matching the hit test in
          // getDifferenceForPosition.
          int h = Math.max((int)(blockHeight * vPixelsPerLine), 1);
          Color blockColor =
              _view.getOverviewDifferenceColor(thisBlock,
                                               _firstContributorKind !=
                                               ContributorKind.FIRST,
                                               _firstContributorKind,
                                               _secondContributorKind);
          Color color;
          Color darkerColor;
          // A null colour from the subclass falls back to white with a black outline.
          if (blockColor != null) {
            color = blockColor;
            darkerColor = blockColor.darker();
          }
          else {
            color = Color.WHITE;
            darkerColor = Color.BLACK;
          }
          // Strips 2 pixels high or less are filled with the darker colour and get no border;
          // taller strips are filled with the base colour and outlined twice in the darker one.
          if (h > 2) {
            g.setColor(color);
          }
          else {
            g.setColor(darkerColor);
          }
          g.fillRect(0, y, width, h);
          if (h > 2) {
            g.setColor(darkerColor);
            g.drawRect(0, y, width - 1, h);
            g.drawRect(1, y + 1, width - 3, h - 2);
          }
          // The current difference gets a highlight outline drawn over its border, but only while
          // this strip holds keyboard focus.
          if (isFocusOwner() && _view.getCurrentDifference() == thisBlock) {
            g.setColor(UIManager.getColor("textHighlight"));
            g.drawRect(0, y, width - 1, h);
            g.drawRect(1, y + 1, width - 3, h - 2);
          }
        }
        virtualYLine += thisBlock.getLength(_firstContributorKind);
      }
    }

  }

}
