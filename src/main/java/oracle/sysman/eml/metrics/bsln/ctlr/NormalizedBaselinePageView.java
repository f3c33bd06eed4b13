/*
 * Backs the normalized baseline page. It holds an auto-refresh rate, cancel, edit and configure
 * links, and the data sources of the current baseline view. The rate follows one convention
 * throughout: 0 means manual refresh, a positive value is a period in seconds, and a negative
 * value means custom. getViewOptions offers exactly these values, checkRefresh and checkCustom
 * test them, and _initialize reconciles the "ndmp" damping setting between the results and the
 * state.
 */
package oracle.sysman.eml.metrics.bsln.ctlr;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.cabo.ui.data.MessageData;
import oracle.sysman.emSDK.page.mtrx.bsln.BaselinePageView;
import oracle.sysman.emSDK.page.mtrx.bsln.BaselineView;
import oracle.sysman.emSDK.page.mtrx.bsln.DataSource;
import oracle.sysman.emSDK.page.mtrx.bsln.DataSourceView;
import oracle.sysman.eml.rsc.bsln.EmBaselineMsg;

/** 
 * Provides a view of a normalized baseline. The normalized metric data is graphically
 * rendered.
 *
 * Normalized metric data is retrieved from a metric baseline.
 */
public class NormalizedBaselinePageView extends BaselinePageView
{
  /**
   * These attribute names match the bean properties of this view's getters, for example
   * refreshRate for getRefreshRate and viewOptions for getViewOptions.
   */
  public final static String ATTR_REFRESH_RATE = "refreshRate";
  public final static String ATTR_DATASOURCES  = "dataSources";
  public final static String ATTR_CANCELURI    = "cancelURI";
  public final static String ATTR_EDITURI      = "editURI";
  public final static String ATTR_CONFIGUREURI = "configureURI";
  public final static String ATTR_VIEWOPTIONS  = "viewOptions";

  // ----- constructors -------------------------------------------------------------------//

  public NormalizedBaselinePageView (MessageData results,
                                     DataObject state,
                                     Locale locale,
                                     String contextPath)
  {
    super(results,
          state,
          EmBaselineMsg.class.getName(),
          locale,
          contextPath);
    m_baselineView = null;
    m_configureURI = null;
    m_cancelURI    = null;
  }

  public NormalizedBaselinePageView ()
  {
    this(new MessageData(), new DictionaryData(), Locale.getDefault(), "em/");
  }

  // ----- accessors ----------------------------------------------------------------------//

  public boolean hasBaseline()
  {
    // This is true only when a baseline view exists and it also carries a baseline.
    return (m_baselineView != null && m_baselineView.getBaseline() != null);
  }

  public int getRefreshRate()
  {
    return m_refreshRate;
  }

  public void setRefreshRate (int refreshRate)
  {
    m_refreshRate = refreshRate;
  }

  public DataSourceView[] getDataSources()
  {
    // With no baseline view, this returns an empty array, never null.
    return ( (m_baselineView != null) ?
             m_baselineView.getDataSources().getDataSourceViews() :
             (new DataSourceView[0]) );
  }

  public void setDataSources (DataSource[] dataSources)
  {
    // The new BaselineView keeps the same baseline. dataSources is passed as given, null included.
    if (m_baselineView != null)
      m_baselineView = new BaselineView(this, m_baselineView.getBaseline(), dataSources);
  }

  public String checkRefresh()
  {
    // Any positive rate yields the refresh key. A rate of zero (manual) or a negative rate
    // (custom) yields "".
    return ( ( (m_refreshRate > 0) ?
               "KEY_SWITCHER_REFRESH" :
               "" ) );
  }

  public boolean checkCustom()
  {
    // A negative rate marks the custom choice, which getViewOptions encodes as -1.
    return (m_refreshRate < 0);
  }

  public String getCancelURI()
  {
    return m_cancelURI;
  }

  public void setCancelURI (String cancelURI)
  {
    m_cancelURI = cancelURI;
  }
  
  public String getEditURI()
  {
    return m_editURI;
  }
  
  public void setEditURI (String editURI)
  {
    m_editURI = editURI;
  }
  
  public String getConfigureURI()
  {
    return m_configureURI;
  }

  public void setConfigureURI (String configureURI)
  {
    m_configureURI = configureURI;
  }

  public DataObjectList getViewOptions()
  {
    Locale locale = getLocale();
    // The bundle is loaded for the view's locale on each call.
    ResourceBundle bundle = ResourceBundle.getBundle(EmBaselineMsg.class.getName(), locale);
    ListDataObjectList viewOptions = new ListDataObjectList();
    DictionaryData oneView;

    oneView = new DictionaryData();
    oneView.put("text", bundle.getString("CHOICE_MANUAL_REFRESH"));
    // The values are refresh rates in seconds: 0 for manual, then 60 and 300 (5 * 60), then -1 for
    // custom.
    oneView.put("value", new Integer(0));
    viewOptions.addItem(oneView);

    oneView = new DictionaryData();
    oneView.put("text", bundle.getString("CHOICE_ONE_MINUTE_REFRESH"));
    oneView.put("value", new Integer(60));
    viewOptions.addItem(oneView);

    oneView = new DictionaryData();
    oneView.put("text", bundle.getString("CHOICE_FIVE_MINUTE_REFRESH"));
    oneView.put("value", new Integer(5 * 60));
    viewOptions.addItem(oneView);

    oneView = new DictionaryData();
    oneView.put("text", bundle.getString("CHOICE_CUSTOM"));
    oneView.put("value", new Integer(-1));
    viewOptions.addItem(oneView);

    return viewOptions;
  }

  /*
   * Overrides BaselinePageView::getPageTitle()
   */
  public String getPageTitle()
  {
    ResourceBundle msgs = getBundle();
    // With a baseline view, the title is the TITLE_NORMALIZEDBASELINE pattern with the view's name
    // as {0}. Otherwise it is the generic normalization title.
    return ( (m_baselineView != null) ?
             MessageFormat.format(msgs.getString("TITLE_NORMALIZEDBASELINE"), m_baselineView.getName()) :
             msgs.getString("TITLE_NORMALIZATION") );
  }

  /*
   * Overrides BaselinePageView::_initialize()
   */
  protected void _initialize()
  {
    m_helpTopic = "generic_service_gc_cs_metric_baselines_normalized_metrics";
    // A non-empty "ndmp" in results is stored into state, which must then be a DictionaryData.
    // Otherwise the state's value is copied back into results, or "low" if state has none. For
    // example, results without ndmp and state holding "high" give results "high".
    String damp = (String) m_results.selectValue(null, "ndmp");
    if (damp != null && damp.length() != 0)
    {
      ((DictionaryData)m_state).put("ndmp", damp);
    }
    else
    {
      damp = (String) m_state.selectValue(null, "ndmp");
      if (damp == null || damp.length() == 0)
        damp = "low";
      m_results.put("ndmp", damp);
    }
  }

  // ----- data ------------------------------------------------------------------------------//

  protected int    m_refreshRate  = 0;
  /**
   * These links stay null until their setters are called.
   */
  protected String m_cancelURI;
  protected String m_editURI;
  protected String m_configureURI;
}
