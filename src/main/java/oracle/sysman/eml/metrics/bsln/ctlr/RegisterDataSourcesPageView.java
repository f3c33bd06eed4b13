/*
 * Backs the data source registration page. It keeps registered and unregistered sources as two
 * DataSourcesView objects, a manage-baselines link and image paths. It offers assessment window
 * choices of 3, 7, 35 and 91 days. The unregistered sources are also exposed as a GUID string and
 * as a category tree rooted at "CATEGORY_ALL". Both views start empty, so every getter works
 * before any setter runs.
 */
package oracle.sysman.eml.metrics.bsln.ctlr;

import java.text.MessageFormat;
import java.util.Locale;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.cabo.ui.data.MessageData;
import oracle.sysman.emSDK.page.mtrx.bsln.BaselinePageView;
import oracle.sysman.emSDK.page.mtrx.bsln.DataSource;
import oracle.sysman.emSDK.page.mtrx.bsln.DataSourcesView;
import oracle.sysman.emSDK.page.mtrx.bsln.MetricCategoryView;
import oracle.sysman.eml.rsc.bsln.EmBaselineMsg;

/** 
 * Provides a view of an assessment of the data sources discovered in a target.
 */
public class RegisterDataSourcesPageView extends BaselinePageView
{

  public RegisterDataSourcesPageView (MessageData results,
                                      DataObject state,
                                      Locale locale,
                                      String contextPath)
  {
    super(results,
          state,
          EmBaselineMsg.class.getName(),
          locale,
          contextPath);
  }

  public RegisterDataSourcesPageView ()
  {
    this(new MessageData(), new DictionaryData(), Locale.getDefault(), "em/");
  }

  // ----- accessors ----------------------------------------------------------------------//

  public void setRegisteredDataSources (DataSource[] regDataSrcs)
  {
    // Each call replaces the whole view, and null becomes an empty list.
    m_regDataSrcsView = new DataSourcesView(this, (regDataSrcs == null ? (new DataSource[0]) : regDataSrcs));
  }

  public void setUnregisteredDataSources (DataSource[] unregDataSrcs)
  {
    m_unregDataSrcsView = new DataSourcesView(this, (unregDataSrcs == null ? (new DataSource[0]) : unregDataSrcs));
  }

  public String getManageBaselinesURI()
  {
    return m_manageURI;
  }
  
  public void setManageBaselinesURI (String manageURI)
  {
    m_manageURI = manageURI;
  }

  public DataSourcesView getRegisteredDataSourcesView()
  {
    return m_regDataSrcsView;
  }

  public DataSourcesView getUnregisteredDataSourcesView()
  {
    return m_unregDataSrcsView;
  }
    
  public String getUnregisteredDataSourceGuids()
  {
    // The result depends on m_unregDataSrcsView, which is never null: it is initialised empty, and
    // its setter substitutes an empty array for null.
    return m_unregDataSrcsView.getDataSourceGuids();
  }

  public DataObject getUnregisteredDataSourceHierarchy()
  {
    // The tree is built only from the unregistered sources, under the root category key
    // "CATEGORY_ALL".
    return MetricCategoryView.generateTree(this,
                                           m_unregDataSrcsView.getDataSources(),
                                           "CATEGORY_ALL");
  }

  public String getRegisterImage()
  {
    // For example, context path "/em" gives "/em/images/trendUp.gif".
    return getContextPath() + "/images/trendUp.gif";
  }

  public String getDeregisterImage()
  {
    return getContextPath() + "/images/trendDown.gif";
  }

  /**
   * Returns options for a MENU-style select box with labels expressing "number of days" values.
   * The option dictionary data object has two properties:
   * <li><b>text</b> -- the label of the option.
   * <li><b>value</b> -- the number of days in the assessment window.
   */
  public DataObjectList getAssessmentOptions()
  {
    ListDataObjectList assessmentWindows = new ListDataObjectList();
    DictionaryData window;
    // CHOICE_NDAYS is a MessageFormat pattern that takes the day count as {0} for the label. The
    // value is the bare count as a string, for example 35 becomes "35".
    String fmt = getBundle().getString("CHOICE_NDAYS");
    final int _AWIN_C = _ASSESSMENT_WINDOWS.length;
    for (int awinI = 0 ; awinI < _AWIN_C ; awinI++)
    {
      window = new DictionaryData();
      window.put("text",  MessageFormat.format(fmt, new Integer(_ASSESSMENT_WINDOWS[awinI])));
      window.put("value", Integer.toString(_ASSESSMENT_WINDOWS[awinI]));
      assessmentWindows.addItem(window);
    }
    return assessmentWindows;
  }

  protected void _initialize()
  {
    m_helpTopic = "generic_service_gc_cs_metric_baselines_register_metrics";
  }

  //  ----- data ------------------------------------------------------------------//

  static final int[] _ASSESSMENT_WINDOWS = new int[]{ 3, 7, 35, 91 };

  /**
   * These views are initialised empty so that the getters and getUnregisteredDataSourceGuids work
   * before any setter runs. The initialisers run after the superclass constructor.
   */
  protected DataSourcesView m_regDataSrcsView   = new DataSourcesView(this, new DataSource[0]);
  protected DataSourcesView m_unregDataSrcsView = new DataSourcesView(this, new DataSource[0]);
  protected String m_manageURI;
  protected String m_assessRegisteredURI;
  protected String m_assessUnregisteredURI;

  // ----- data --------------------------------------------------------------------------//

  public static final String ATTR_MANAGEURI               = "manageBaselinesURI";
  /**
   * These names match the getters, for example registeredDataSourcesView for
   * getRegisteredDataSourcesView and unregisteredDataSourceHierarchy for
   * getUnregisteredDataSourceHierarchy.
   */
  public static final String ATTR_REGISTEREDDATASOURCES   = "registeredDataSourcesView";
  public static final String ATTR_UNREGISTEREDDATASOURCES = "unregisteredDataSourceHierarchy";
  public static final String ATTR_REGISTERIMAGE           = "registerImage";
  public static final String ATTR_DEREGISTERIMAGE         = "deregisterImage";
  public static final String ATTR_ASSESSMENTOPTIONS       = "assessmentOptions";
  
}
