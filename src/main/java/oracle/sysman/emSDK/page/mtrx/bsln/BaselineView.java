package oracle.sysman.emSDK.page.mtrx.bsln;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TreeSet;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emSDK.eml.BaselineMsg;
import oracle.sysman.emSDK.util.jdk.URLUtil;

/**
 * The data transfer bean for Baseline objects.
 */
public class BaselineView
  extends BaselineContentView
{

  // ---------- instance variables ----------
  protected Baseline m_baseline;

  protected DataSourcesView m_dataSourcesView;

  protected BaselineViewData m_dataObject;


  // ---------- constants ----------

  /** The select attribute for the <code>dataSourceGuids()</code> method. */
  public static final String ATTR_DATASOURCEGUIDS = "dataSourceGuids";
  /** The select attribute for the <code>name()</code> method. */
  public static final String ATTR_NAME = "name";
  /** The select attribute for the <code>type()</code> method. */
  public static final String ATTR_TYPE = "type";
  /** The select attribute for the <code>interval()</code> method. */
  public static final String ATTR_INTERVAL = "interval";
  /** The select attribute for the <code>intervalBegin()</code> method. */
  public static final String ATTR_INTERVALBEGIN = "intervalBegin";
  /** The select attribute for the <code>intervalEnd()</code> method. */
  public static final String ATTR_INTERVALEND = "intervalEnd";
  /** The select attribute for the <code>intervalDays()</code> method. */
  public static final String ATTR_INTERVALDAYS = "intervalDays";
  /** The select attribute for the <code>intervalDaysStyle()</code> method. */
  public static final String ATTR_INTERVALDAYSSTYLE = "intervalDaysStyle";
  /** The select attribute for the <code>subdividedBy()</code> method. */
  public static final String ATTR_SUBDIVIDEDBY = "subdividedBy";
  /** The select attribute for the <code>subdividedByDay()</code> method. */
  public static final String ATTR_SUBDIVIDEDBYDAY = "subdividedByDay";
  /** The select attribute for the <code>subdividedByWeek()</code> method. */
  public static final String ATTR_SUBDIVIDEDBYWEEK = "subdividedByWeek";
  /** The select attribute for the <code>activeStatus()</code> method. */
  public static final String ATTR_ACTIVESTATUS = "activeStatus";
  /** The select attribute for the <code>statusIcon()</code> method. */
  public static final String ATTR_STATUSICON = "statusIcon";
  /** The select attribute for the <code>statusStyle()</code> method. */
  public static final String ATTR_STATUSSTYLE = "statusStyle";
  /** The select attribute for the <code>dropIcon()</code> method. */
  public static final String ATTR_DROPICON = "dropIcon";
  /** The select attribute for the <code>dropURI()</code> method. */
  public static final String ATTR_DROPURI = "dropURI";
  /** The select attribute for the <code>categories()</code> method. */
  public static final String ATTR_CATEGORIES = "categories";
  /** The select attribute for the <code>dataSources()</code> method. */
  public static final String ATTR_DATASOURCES = "dataSources";
  /** The select attribute for the <code>normalizedMetricsURI()</code> method. */
  public static final String ATTR_NORMALIZEDMETRICSURI = "normalizedMetricsURI";


  // ---------- static methods ----------
  public static String getName (Baseline bsln,
                                Locale   locale)
  {
    String name;
    // A static baseline shows its stored name; a moving one has no fixed name, so a label is built
    // from its interval length in days.
    if (bsln.isStatic())
      name = bsln.getName();
    else
      name = MessageFormat.format(
        ResourceBundle.getBundle(BaselineMsg.class.getName(), locale)
                      .getString("ATTRVALFMT_NAMEMOVING"),
        new Integer(bsln.getIntervalDays()));

    return (name);
  }

  public static String getSubdividedByLabel (String          subdividedBy,
                                             ResourceBundle  bundle)
  {
    String
      subdividedByMsgID;
    // Codes pair an hour-of-day part (H each hour, N day/night, X none) with a week part (D each
    // day, W weekday/weekend, X none); for example "HW" means each hour crossed with
    // weekday/weekend. Any other code, including null, gives the "none" label.
    if ("HX".equals(subdividedBy))
      subdividedByMsgID = "ATTRVAL_BYEACHHOUR";
    else if ("NX".equals(subdividedBy))
      subdividedByMsgID = "ATTRVAL_BYDAYNIGHT";
    else if ("XD".equals(subdividedBy))
      subdividedByMsgID = "ATTRVAL_BYEACHDAY";
    else if ("HD".equals(subdividedBy))
      subdividedByMsgID = "ATTRVAL_BYEACHHOURxDAY";
    else if ("ND".equals(subdividedBy))
      subdividedByMsgID = "ATTRVAL_BYDAYNIGHTxDAY";
    else if ("XW".equals(subdividedBy))
      subdividedByMsgID = "ATTRVAL_BYWEEKDAYWEEKEND";
    else if ("HW".equals(subdividedBy))
      subdividedByMsgID = "ATTRVAL_BYEACHHOURxWEEKDAY";
    else if ("NW".equals(subdividedBy))
      subdividedByMsgID = "ATTRVAL_BYDAYNIGHTxWEEKDAY";
    else
      subdividedByMsgID = "ATTRVAL_NONE";

    return bundle.getString(subdividedByMsgID);
  }


  // ---------- constructors ----------
  public BaselineView (BaselinePageView pageView,
                       Baseline         bsln,
                       DataSource []    dataSrcs)
  {
    super(pageView);

    m_baseline = bsln;

    // Each view owns its own data sources view; getCategories and the fallback in the data object
    // rely on it being non-null.
    m_dataSourcesView = new DataSourcesView(pageView, dataSrcs);

    m_dataObject = new BaselineViewData();

  }

  public BaselineView (BaselinePageView pageView,
                       Baseline         bsln)
  {
    // An empty array rather than null keeps the data sources view usable for a baseline shown
    // without sources.
    this(pageView, bsln, new DataSource[0]);
  }


  // ---------- accessor methods ----------
  /**
   * Gets the baseline.
   */
  public Baseline getBaseline ()
  {
    return m_baseline;
  }

  /**
   * Sets the baseline.
   * @param baseline the baseline.
   */
  public void setBaseline (Baseline baseline)
  {
    m_baseline = baseline;
  }

  /**
   * Get the unique id.
   */
  public String getGuid ()
  {
    return m_baseline.getGuid();
  }

  /**
   * Gets the guid's of baseline data sources.
   * If there is no data sources view, an empty string is returned.
   */
  public String getDataSourceGuids ()
  {
    String
      dataSourceGuids = "";
    if (m_dataSourcesView != null)
      dataSourceGuids = m_dataSourcesView.getDataSourceGuids();
    return dataSourceGuids;
  }

  /**
   * Gets the target name.
   */
  public String getTargetName ()
  {
    return m_baseline.getTargetName();
  }

  /**
   * Gets the target type.
   */
  public String getTargetType ()
  {
    return m_baseline.getTargetType();
  }

  /**
   * Gets the baseline name.
   */
  public String getName ()
  {
    return getName(m_baseline, getLocale());
  }

  /**
   * Gets the baseline type.
   */
  public String getType ()
  {
    return getBundle().getString(m_baseline.isStatic()
                                   ? "ATTRVAL_STATIC"
                                   : "ATTRVAL_ROLLING");
  }

  /**
   * Gets the baseline interval.
   * If no interval is available, an empty string is returned.
   */
  public String getInterval ()
  {
    String
      interval = "";
    if (m_baseline.isStatic())
    {
      Timestamp []
        intervalBegins = m_baseline.getIntervalBegins(),
        intervalEnds   = m_baseline.getIntervalEnds();
      // The first begin and the last end are formatted here, matching getIntervalBegin and
      // getIntervalEnd when there are several intervals.
      if ((intervalBegins.length > 0) && (intervalEnds.length > 0))
      {
        MessageFormat fmt = new MessageFormat("");
        fmt.setLocale(getLocale());
        fmt.applyPattern(
          getBundle().getString("ATTRVAL_INTERVALSTATIC"));
        interval = fmt.format(
                     new Object [] {intervalBegins[0],
                                    intervalEnds[intervalEnds.length-1]});
      }
    }
    else
    {
      int intervalDays = m_baseline.getIntervalDays();
      // Zero or negative days give an empty string instead of a "0 days" label.
      if (intervalDays > 0)
      {
        MessageFormat fmt = new MessageFormat("");
        fmt.setLocale(getLocale());
        fmt.applyPattern(
          getBundle().getString("ATTRVAL_INTERVALROLLING"));
        interval = fmt.format(new Object [] {new Integer(intervalDays)});
      }
    }
    return interval;
  }

  /**
   * Gets the static baseline interval begin.
   * If there are no interval begins or it's a moving baseline, an empty
   * string is returned.
   */
  public String getIntervalBegin ()
  {
    String
      intervalBegin = "";
    if (m_baseline.isStatic())
    {
      DateFormat
        dateFmt = DateFormat.getDateInstance(DateFormat.MEDIUM, getLocale());
      Timestamp []
        begins = m_baseline.getIntervalBegins();
      if (begins.length > 0)
        intervalBegin = dateFmt.format(begins[0]);
    }
    return intervalBegin;
  }

  /**
   * Gets the static baseline interval end.
   * If there are no interval ends or it's a moving baseline, an empty
   * string is returned.
   */
  public String getIntervalEnd ()
  {
    String
      intervalEnd = "";
    if (m_baseline.isStatic())
    {
      DateFormat
        dateFmt = DateFormat.getDateInstance(DateFormat.MEDIUM, getLocale());
      Timestamp []
        ends = m_baseline.getIntervalEnds();
      if (ends.length > 0)
        intervalEnd = dateFmt.format(ends[ends.length-1]);
    }
    return intervalEnd;
  }

  /**
   * Gets the moving baseline interval days.
   * If it's a static baseline, an empty string is returned.
   */
  public String getIntervalDays ()
  {
    String
      intervalDays = "";
    NumberFormat
      numFmt = NumberFormat.getInstance(getLocale());
    // The format is built even for static baselines, but the result stays empty for them.
    if (!m_baseline.isStatic())
      intervalDays = numFmt.format(m_baseline.getIntervalDays());
    return intervalDays;
  }

  /**
   * Gets the style for the interval days field.
   */
  public String getIntervalDaysStyle()
  {
    String
      styleClass;
    // The days field is editable-looking only for static baselines and rendered disabled for
    // moving ones.
    if (m_baseline.isStatic())
      styleClass = "OraFieldText";
    else
      styleClass = "OraFieldTextDisabled";
    return styleClass;
  }

  /**
   * Gets the subdivided by period.
   */
  public String getSubdividedBy ()
  {
    return getSubdividedByLabel(m_baseline.getSubdividedBy(), getBundle());
  }

  /**
   * Gets the subdivided by hour of day.
   */
  public String getSubdividedByDay ()
  {
    String
      subdividedByDayMsgID = "ATTRVAL_ALLHOURS";
    String
      subdividedByDay = m_baseline.getSubdividedByDay();
    if ("H".equals(subdividedByDay))
      subdividedByDayMsgID = "ATTRVAL_BYEACHHOUR";
    else if ("N".equals(subdividedByDay))
      subdividedByDayMsgID = "ATTRVAL_BYDAYNIGHT";
    return getBundle().getString(subdividedByDayMsgID);
  }

  /**
   * Gets the subdivided by day of week.
   */
  public String getSubdividedByWeek ()
  {
    String
      subdividedByWeekMsgID = "ATTRVAL_ALLDAYS";
    String
      subdividedByWeek = m_baseline.getSubdividedByWeek();
    if ("D".equals(subdividedByWeek))
      subdividedByWeekMsgID = "ATTRVAL_BYEACHDAY";
    else if ("W".equals(subdividedByWeek))
      subdividedByWeekMsgID = "ATTRVAL_BYWEEKDAYWEEKEND";
    return getBundle().getString(subdividedByWeekMsgID);
  }

  /**
   * Gets the active status.
   */
  public String getActiveStatus ()
  {
    return getBundle().getString(m_baseline.isActive() ? "ATTRVAL_ACTIVE" : "ATTRVAL_INACTIVE");
  }

  /**
   * Gets the icon to display for the active status, or null.
   */
  public String getStatusIcon ()
  {
    // The icon appears only when baselining is enabled and this baseline is active; otherwise
    // null, so no image is rendered.
    return ((!m_pageView.getBaseliningDisabled().booleanValue()) &&
            m_baseline.isActive() ?
            m_pageView.getContextPath()+"/images/completeind_status.gif" :
            null);
  }

  /**
   * Gets the style for the active status field.
   */
  public String getStatusStyle ()
  {
    return (((!m_pageView.getBaseliningDisabled().booleanValue()) &&
             m_baseline.isActive()) ?
            "OraInstructionTextStrong" : null);
  }

  /**
   * Gets the icon to display for the "drop baseline" action.
   * If baselining is disabled, a disabled icon is returned.
   */
  public String getDropIcon ()
  {
    return (m_pageView.getContextPath() +
            (!m_pageView.getBaseliningDisabled().booleanValue() ?
              "/images/deleteicon_enabled.gif" :
              "/images/deleteicon_disabled.gif"));
  }

  /**
   * Gets the URI for dropping the baseline.
   * If baselining is disabled, a null URI is returned.
   */
  public String getDropURI ()
  {
    String
      dropURI = null;
    // This relies on auto-unboxing of the Boolean returned by getBaseliningDisabled; a null value
    // there throws.
    if (!m_pageView.getBaseliningDisabled())
    {
      HashMap
        props = new HashMap();
      props.put("tgnm", m_baseline.getTargetName());
      props.put("tgtp", m_baseline.getTargetType());
      props.put("bsln", m_baseline.getName());
      props.put("event", "drop");
      dropURI = URLUtil.getURL(
        m_pageView.getContextPath()+"/console/baseline",
        props);
    }
    return dropURI;
  }

  /**
   * Gets the data object.
   */
  public DataObject getDataObject()
  {
    return m_dataObject;
  }

  /**
   * Gets the metric category's for this baseline
   */
  public DataObjectList getCategories()
  {
    // One view is built for every known category and the TreeSet orders them by
    // MetricCategoryView's own ordering; categories with no matching data source are dropped
    // below.
    String [] _ALL_CATEGORIES = MetricCategoryView.getAllCategoryNames();
    TreeSet categoryViews = new TreeSet();
    for (int catI = 0;
         catI < _ALL_CATEGORIES.length;
         catI++)
       categoryViews.add(new MetricCategoryView(m_pageView,
                                                _ALL_CATEGORIES[catI],
                                                m_dataSourcesView.getDataSources()));

    ListDataObjectList
      catList = new ListDataObjectList();

    Iterator catIter = categoryViews.iterator();
    while (catIter.hasNext())
    {
      MetricCategoryView
        catView = (MetricCategoryView)catIter.next();
      if (catView.getNonEmpty())
        catList.addItem(catView);
    }
    return(catList);
  }

  /**
   * Gets the data sources view.
   */
  public DataSourcesView getDataSources()
  {
    return(m_dataSourcesView);
  }

  /**
   * Gets the URI for normalized metrics.
   * If baselining is disabled, a null URI is returned.
   */
  public String getNormalizedMetricsURI ()
  {
    // Active baselines with baselining enabled are the only case that links to normalization; all
    // others get null.
    String 
      normalizedURI = (( !m_pageView.getBaseliningDisabled().booleanValue()) &&
                       m_baseline.isActive() ?
                       m_pageView.getURL(
                         "BASELINE_NORMALIZATION",
                         new String [] {"bsln"},
                         new String [] {m_baseline.getName()})
                     : null);
    return(normalizedURI);
  }

 /**
  * The DataObject implementation for the baseline view.
  */
 class BaselineViewData implements DataObject
 {
   DataObject
     m_dataSourceTree;
   /**
    * The data source tree is built lazily, on the first select this class does not handle itself.
    */
   public BaselineViewData()
   {
     m_dataSourceTree = null;
   }
   public Object selectValue(
              RenderingContext ctxt, 
              Object           select) 
   {
     Object
       value = null;
     if (ATTR_NAME.equals(select))
       value = getName();
     else if (ATTR_TYPE.equals(select))
       value = getType();
     else if (ATTR_INTERVAL.equals(select))
       value = getInterval();
     else if (ATTR_INTERVALBEGIN.equals(select))
       value =  getIntervalBegin();
     else if (ATTR_INTERVALEND.equals(select))
       value =  getIntervalEnd();
     else if (ATTR_INTERVALDAYS.equals(select))
       value = getIntervalDays();
     else if (ATTR_SUBDIVIDEDBY.equals(select))
       value = getSubdividedBy();
     else if (ATTR_SUBDIVIDEDBYDAY.equals(select))
       value = getSubdividedByDay();
     else if (ATTR_SUBDIVIDEDBYWEEK.equals(select))
       value = getSubdividedByWeek();
     else if (ATTR_ACTIVESTATUS.equals(select))
       value = getActiveStatus();
     else if (ATTR_STATUSICON.equals(select))
       value = getStatusIcon();
     else if (ATTR_STATUSSTYLE.equals(select))
       value = getStatusStyle();
     else if (ATTR_DROPICON.equals(select))
       value = getDropIcon();
     else if (ATTR_DROPURI.equals(select))
       value = getDropURI();
     else if (ATTR_DATASOURCES.equals(select))
       value = getDataSources();
     else if (ATTR_CATEGORIES.equals(select))
       value = getCategories();
     else if (ATTR_NORMALIZEDMETRICSURI.equals(select))
       value = getNormalizedMetricsURI();
     else if (ATTR_DATASOURCEGUIDS.equals(select))
       value = getDataSourceGuids();
     else if (ATTR_INTERVALDAYSSTYLE.equals(select))
       value = getIntervalDaysStyle();
     else
     {
       // Any unknown select key is delegated to a tree generated once from the data sources and
       // then cached for later lookups.
       if (m_dataSourceTree == null)
         m_dataSourceTree = 
          MetricCategoryView.generateTree(
            m_pageView, 
            m_dataSourcesView.getDataSources(),
            "CATEGORY_REGISTERED");
       value = m_dataSourceTree.selectValue(ctxt,select);
     }
     return(value);
   }
 }

  // ---------- restricted constructors ----------
  private BaselineView ()   { super(null); }

}
