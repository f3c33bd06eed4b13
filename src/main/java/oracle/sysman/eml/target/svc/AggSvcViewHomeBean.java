package oracle.sysman.eml.target.svc;

import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.MntrResourceBundle;

import org.apache.log4j.Category;

/**
 * This class is the presentation bean for the service home page.
 */
public class AggSvcViewHomeBean implements Constants
{

  //ALL private constant and variables start with m_ and constant with k_
  /**
   * The ServletContext.
   */
  protected ServletContext m_context = null;

  /**
   * The HttpServletRequest.
   */
  protected HttpServletRequest m_request = null;

  /**
   * Console servlet path.
   */
  protected String m_consoleServletPath = null;

  /**
   * Context path.
   */
  private String m_contextPath = null;

  /*
   * The fileName of the displayed page.
   */
  private String m_fileName;

  /**
   * Map of URL parameters.
   */
  private Map m_props = null;

  /**
   * The Alerts table data object.
   */
  private DictionaryData m_alertsTableData = null;

  /**
   * Stores the state/status of the Monitoring Page Segment.
   */
  private int m_perfState = -1;

  /**
   * Usage segment state, which starts at -1 like m_perfState.
   */
  private int m_usageState = -1;

  /**
   * The number of Critical policy violations.
   */
  private int m_numCritPolVltn = 1;

  /**
   * The number of Warning pollicy violations.
   */
  private int m_numWarnPolVltn = 11;

  /**
   * The home chart data object.
   */
  private DataObject m_homeChart = null;

  /**
   * The alerts table Column formats data contains the CSS class for that
   * column.
   */
  private GenDataObjectList m_alertsColumnFormatsData = null;

  /**
   * general Resource bundle.
   */
  private ResourceBundle m_mntrRB = null;

  private ResourceBundle m_sdkRB = null;

  private ResourceBundle m_aggSvcRB = null;

  // Init the log
  private static final Category m_log = Category
      .getInstance(AggSvcViewHomeBean.class);

  /**
   * Every field is taken from one PageInfo, so an instance belongs to a single request and must
   * not be shared.
   */
  public AggSvcViewHomeBean(PageInfo pageInfo)
  {
    //initialize the variables from the Page Info object
    m_context = pageInfo.getServletContext();
    m_request = pageInfo.getServletRequest();
    // The trailing slash lets image and resource paths be appended directly.
    m_contextPath = EMServletUtil.getContextPath(m_context) + "/";
    m_consoleServletPath = EMServletUtil.getConsoleServletPath(m_context) + "/";
    m_fileName = pageInfo.getFileName();
    m_props = pageInfo.getProperties();
    // Bundles are looked up through the request, so text follows the client's locale.
    m_mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(), m_request);
    m_sdkRB = NLSUtil.getBundle(SDKUIMsg.class.getName(), m_request);
    m_aggSvcRB = NLSUtil.getBundle(AggSvcMsg.class.getName(), m_request);
  }

  /**
   * Model method executed directly from the control method
   */
  public void initAggSvcHome()
  {
    // makes sure a session exists
    m_request.getSession();

  }

}
