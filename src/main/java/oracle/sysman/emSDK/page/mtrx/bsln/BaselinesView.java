package oracle.sysman.emSDK.page.mtrx.bsln;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;

/**
 * The data transfer bean for Baseline List.
 */
public class BaselinesView
  extends BaselineContentView
  implements DataObjectList
{

  // ---------- instance variables ----------
  protected BaselineView []
    m_baselineViews;
  /**
   * Index into the list as rendered, which counts the added empty entry when one is present.
   */
  protected int
    m_selection;
  /**
   * Position of an extra empty entry in the list; -1 (or any value outside 0..number of baselines)
   * means none.
   */
  protected int
    m_addedEmpty;

  // ---------- constants ----------

  /** The select attribute for the <code>selection()</code> method. */
  public static final String ATTR_SELECTION = "selection";


  // ---------- constructors ----------
  public BaselinesView (BaselinePageView pageView,
                        Baseline []      bslns)
  {
    super(pageView);
    m_selection = 0;
    m_addedEmpty = -1;
    setBaselines(bslns);
  }

  public BaselinesView (BaselinePageView pageView)
  {
    this(pageView, new Baseline [0]);
  }


  // ---------- accessor methods ----------
  /**
   * Gets the baseline array.
   */
  public Baseline [] getBaselines ()
  {
    int
      BSLN_C = m_baselineViews.length;
    Baseline []
      baselines = new Baseline [BSLN_C];
    for (int bslnI = 0;
         bslnI < BSLN_C;
         bslnI++)
      baselines[bslnI] = m_baselineViews[bslnI].getBaseline();
    return baselines;
  }

  /**
   * Sets the baseline array.
   * @param baselines the baselines.
   */
  public void setBaselines (Baseline [] baselines)
  {
    // A null array is treated like an empty one so the views array is never null.
    if (baselines != null)
    {
      int
        BSLN_C = baselines.length;
      m_baselineViews = new BaselineView [BSLN_C];
      for (int bslnI = 0;
           bslnI < BSLN_C;
           bslnI++)
      m_baselineViews[bslnI] = new BaselineView(m_pageView,
                                                baselines[bslnI]);
    }
    else
      m_baselineViews = new BaselineView [0];
  }

  /**
   * Gets the baseline views.
   */
  public BaselineView [] getBaselineViews ()
  {
    return m_baselineViews;
  }

  /**
   * Gets the target name.
   */
  public String getTarget ()
  {
    return m_pageView.getTargetName();
  }

  /**
   * Gets the target type.
   */
  public String getType ()
  {
    return m_pageView.getTargetType();
  }

  /**
   * Gets the current selection index.
   */
  public Integer getSelection ()
  {
    return new Integer(m_selection);
  }

  /**
   * Gets the selected baseline view.
   */
  public BaselineView getSelectedBaseline ()
  {
    BaselineView
      selected = null;
    boolean
      added = _hasAddedEmpty();
    // The selection counts the empty entry, so entries after it map to baseline index minus one;
    // for example with the empty entry at 1, selection 3 shows baseline 2, and selection 1 returns
    // null.
    if ((0 <= m_selection) &&
        (m_selection - (added ? 1 : 0)) < m_baselineViews.length)
    {
      if (added && (m_selection >= m_addedEmpty))
      {
        if (m_selection == m_addedEmpty)
          selected = null;
        else
          selected = m_baselineViews[m_selection - 1];
      }
      else
        selected = m_baselineViews[m_selection];
    }
    return selected;
  }

  /**
   * Selects the baseline with the given name, or the added empty
   * entry if no name is given.
   */
  public void setSelectedBaseline (String bsln)
  {
    if (bsln != null && bsln.length() > 0)
    {
      // A name that matches nothing falls back to the first row.
      m_selection = 0;
      int
        BSLN_C = m_baselineViews.length;
      int
        bslnI = -1;
      if (BSLN_C > 0)
      {
        // Searching from the end means the last baseline with a matching name wins when names
        // repeat.
        for (bslnI = BSLN_C-1;
             bslnI >= 0;
             bslnI--)
          if (bsln.equals(m_baselineViews[bslnI].getName()))
          {
            m_selection = bslnI;
            break;
          }
      }
      // A match is shifted past the empty entry when it sits at or after it, keeping baseline
      // indexes aligned with list indexes.
      if (bslnI >= 0 &&
          _hasAddedEmpty() &&
          m_selection >= m_addedEmpty)
        m_selection++;
    }
    else
    if (_hasAddedEmpty())
      m_selection = m_addedEmpty;
  }

  /**
   * Gets the index for added empty baseline selection.
   */
  public int getAddedEmpty ()
  {
    return m_addedEmpty;
  }

  /**
   * Sets the index for added empty baseline selection.
   */
  public void setAddedEmpty (int addedEmpty)
  {
    m_addedEmpty = addedEmpty;
  }


  // ---------- DataObjectList interface ----------
  public DataObject getItem (int index)
  {
    DataObject
      item = null;
    boolean
      added = _hasAddedEmpty();
    // Same index mapping as getSelectedBaseline; the empty entry renders as an empty
    // DictionaryData.
    if ((0 <= index) &&
        (index - (added ? 1 : 0)) < m_baselineViews.length)
    {
      if (added && (index >= m_addedEmpty))
      {
        if (index == m_addedEmpty)
          item = new DictionaryData();
        else
          item = m_baselineViews[index - 1].getDataObject();
      }
      else
        item = m_baselineViews[index].getDataObject();
    }
    return item;
  }

  public int getLength ()
  {
    int
      length = m_baselineViews.length;
    // The empty entry adds one row, so with 3 baselines and an empty entry the length is 4.
    if (_hasAddedEmpty())
      length++;
    return length;
  }

  // ---------- private methods ----------
  private boolean _hasAddedEmpty ()
  {
    // An index equal to the baseline count is allowed, placing the empty entry after the last
    // baseline.
    return m_addedEmpty >= 0 && m_addedEmpty <= m_baselineViews.length;
  }

  // ---------- restricted constructors ----------
  private BaselinesView ()   { super(null); }

}
