/*
 * Backs the page that saves a target's configuration. initSaveTargetInfo reads the request's
 * target, type, member label and return URL into fields that the display getters and onSave read
 * later, so it must run first on the same bean. onSave and onCancel turn the submitted choice into
 * the next page's URL, keeping a return URL only when isLocalUrl accepts it. The static methods do
 * the repository work: saveGenericConfig copies one target's configuration, and
 * saveCompositeConfigMembers saves each member of a composite target and returns one row array per
 * member, laid out the way SaveConfigConfirmBean reads them by position.
 */
package oracle.sysman.eml.ecm.track;

import java.net.URI;
import java.net.URISyntaxException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.share.util.DebugUtils;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.util.tgt.TargetUtil;
import oracle.sysman.eml.ecm.track.compare.SnapshotComparisonUtil;
import oracle.sysman.eml.ecm.track.util.SnapshotUrls;
import oracle.sysman.eml.ecm.track.view.HostConfigEventHandler;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.resources.eml.ecm.track.SaveConfigMsg;

import org.apache.log4j.Category;

/**
 * Config Change Tracking. Bean backing the save configuration page.
 */
public class SaveConfigBean
{
  public static final String NEW_SAVETOFILE = "NEW_SAVETOFILE";
  public static final String NEW_SAVETOREPOS = "NEW_SAVETOREPOS";
  /**
   * Per-member save status values, held in the last element of each row built by
   * saveCompositeConfigMembers; HOST is rewritten to SUC or FAIL once the host save has been tried
   * here.
   */
  public final static int SAVE_COMPOSITE_FAIL = 0;
  public final static int SAVE_COMPOSITE_SUC = 1;
  public final static int SAVE_COMPOSITE_HOST = 2;
  /**
   * One-based column positions in the result of ECM_CT.SAVE_COMPOSITE_CONFIG; column n lands at
   * index n - 1 in the row arrays built from it.
   */
  private final static int TARGET_NAME_COLUMN = 1;
  private final static int TARGET_TYPE_COLUMN = 2;
  private final static int DISPLAY_TARGET_NAME_COLUMN = 3;
  private final static int DISPLAY_TARGET_TYPE_COLUMN = 4;
  private final static int SNAPSHOT_TYPE_COLUMN = 5;
  private final static int COLLECTION_TIME_COLUMN = 6;
  private final static int ERROR_MSG_COLUMN = 7;
  private final static int SAVE_SUCCESS_COLUMN = 8;

  /**
   * A target type counts as composite when its is_composite property equals this string exactly.
   */
  public final static String TARGET_UTIL_PROP_YES_VALUE = "1";
  public final static String TARGET_UTIL_COMPOSITE_PROP = "is_composite";


  private PageInfo m_pageInfo = null;
  /**
   * Prefix for getServletContextPath; it must be set before that method runs, because the
   * StringBuffer constructor throws NullPointerException on a null string.
   */
  private String m_servletContextPath = null;
  private String m_nameDetail = null;
  private Locale m_locale = Locale.getDefault();
  private ResourceBundle m_bundle = null;


  private boolean m_isComposite = false;
  private String m_displayTargetName = null;
  private String m_displayTargetType = null;
  private String m_displayMemberString = null;
  /**
   * Return URL taken from the request by initSaveTargetInfo. It is kept only if isLocalUrl accepts
   * it, otherwise it is null, and onSave falls back to the saved configuration page when it is
   * null.
   */
  private String m_cancelUrl = null;
  private static final Category s_logger =
    Category.getInstance(SaveConfigBean.class);

  public SaveConfigBean()
  {
  }

  /**
   * Fills the display fields from the request parameters target, type, mString and cancelUrl. The
   * target is composite when TargetUtil reports its type as a group or the type's is_composite
   * property is "1"; any other value, including null, leaves the flag false.
   */
  public void initSaveTargetInfo(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    pageInfo.getServletContext();
    String target = request.getParameter("target");
    String type = request.getParameter("type");
    m_displayMemberString = request.getParameter("mString");
    m_cancelUrl = request.getParameter("cancelUrl");
    if (m_cancelUrl != null && !isLocalUrl(request, m_cancelUrl)) {
      m_cancelUrl = null;
    }

    m_isComposite = false;
    boolean isCompositePropValue =
      SaveConfigBean.TARGET_UTIL_PROP_YES_VALUE.equals(TargetUtil.getTargetTypePropertyValue(request,
                                                                                             type,
                                                                                             SaveConfigBean.TARGET_UTIL_COMPOSITE_PROP));

    if (TargetUtil.isGroup(request, type) || isCompositePropValue) {
      m_isComposite = true;
    }

    // A missing mString falls back to the localized default label, so the composite checkbox text
    // always has a member string.
    if (m_displayMemberString == null) {
      m_displayMemberString = getString("DEFAULT_MEMBERS_STRING");
    }
    m_displayTargetName = target;
    m_displayTargetType =
      TargetMetricUtil.getLocalizedTargetTypeLabel(request, type);

    if (m_displayTargetName == null) {
      m_displayTargetName = target;
    }

    // When the type has no localized label, the raw type identifier is shown instead.
    if (m_displayTargetType == null) {
      m_displayTargetType = type;
    }

  }

  public PageInfo getPageInfo()
  {
    return m_pageInfo;
  }

  public void setPageInfo(PageInfo pageInfo)
  {
    m_pageInfo = pageInfo;
  }


  /**
   * Gets the Locale to use.
   * @return The Locale to use.
   */
  public Locale getLocale()
  {
    return m_locale;
  }

  /**
   * Sets the Locale to use.
   */
  public void setLocale(Locale l)
  {
    m_locale = l;
  }

  public String getString(String MsgID)
  {
    return getBundle().getString(MsgID);
  }

  /**
   * Loads the bundle once, for the locale current at first use; a later setLocale call does not
   * replace the cached bundle.
   */
  private ResourceBundle getBundle()
  {
    if (m_bundle == null) {
      m_bundle = ResourceBundle.getBundle(SaveConfigMsg.class.getName(), getLocale());
    }
    return m_bundle;
  }

  public String getServletContextPath(String filename)
  {
    // Joins prefix and name with a slash only when the name lacks a leading one: prefix "/em" with
    // "save.jsp" gives "/em/save.jsp", and "/save.jsp" gives the same result.
    StringBuffer strBuf = new StringBuffer(m_servletContextPath);
    if (!filename.startsWith("/")) {
      strBuf.append("/");
    }
    strBuf.append(filename);
    return strBuf.toString();
  }

  public void setServletContextPath(String servletContextPath)
  {
    m_servletContextPath = servletContextPath;
  }

  /**
   * generic handle exception
   * @param request
   * @param e
   */
  public static void handleException(HttpServletRequest request,
                                     Exception e)
  {
    // Builds the localized error text and appends the SQL vendor error code for a SQLException. It
    // logs the text and the stack trace, then stores them as the title and main text of the
    // "errors" request attribute.
    String errorMessage =
      EcmUIUtil.getResourceString(request, SaveConfigMsg.class.getName(),
                                  "SAVE_CONFIG_UI_ERROR", null);

    if (e instanceof SQLException) {
      String sqlErrorCode =
        EcmUIUtil.getResourceString(request, SaveConfigMsg.class.getName(),
                                    "SQL_ERROR_CODE",
                                    new String[] { ((SQLException) e).getErrorCode() +
                                                   "" });
      errorMessage = errorMessage + sqlErrorCode;
    }

    String stackTrace = DebugUtils.getStackTraceAsString(e);

    s_logger.error(errorMessage);
    s_logger.error(stackTrace);

    setErrorMessage(request, errorMessage, stackTrace);
  }

  /**
   * Chooses the next page from the saveUsage parameter, which must be present. Saving to a file
   * goes to the export URL, passing configGuid only for host targets and null otherwise. Any other
   * usage returns the validated cancel URL kept by initSaveTargetInfo, or the saved configuration
   * page when there is none.
   */
  public String onSave(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    pageInfo.getServletResponse();
    pageInfo.getServletContext();
    String saveType = request.getParameter("saveUsage");
    String target = request.getParameter("target");
    String type = request.getParameter("type");
    String stype = request.getParameter("configType");
    String configGuid = request.getParameter("configGuid");
    request.getParameter("cancelUrl");

    if (saveType.equals(NEW_SAVETOFILE)) {

      if (TrackUtilities.isHostTargetType(type)) {
        return SnapshotUrls.getExportConfigURL(request, target, type,  stype, configGuid);
      }
      else {
        return SnapshotUrls.getExportConfigURL(request, target, type,  stype, null);
      }
    }

    else {
      if (m_cancelUrl == null)
        return SnapshotUrls.getSavedConfigPageURL(request);
      else
        return m_cancelUrl;
    }
  }

  /**
   * Returns the cancelUrl parameter unchanged when it is local and the saved configuration page
   * when it points elsewhere. It returns null when the parameter is absent or when anything in the
   * lookup throws.
   */
  public String onCancel(PageInfo pageInfo)
  {
    String destination = null;

    try {
      HttpServletRequest request = pageInfo.getServletRequest();
      destination = request.getParameter("cancelUrl");
      if (destination != null && !isLocalUrl(request, destination)) {
        destination = SnapshotUrls.getSavedConfigPageURL(request);
      }
    }
    catch (Throwable ignore) {
    }

    return destination;
  }

  /**
   * Accepts relative references with no scheme and no authority, such as "/em/console/page". An
   * absolute URL passes only with http or https and a host equal to the request's server name,
   * ignoring case and port. A scheme-relative "//host/path" has an authority but no scheme, so it
   * is rejected, as is any string that URI cannot parse.
   */
  private static boolean isLocalUrl(HttpServletRequest request, String url)
  {
    try {
      URI uri = new URI(url.trim());
      if (uri.getScheme() == null && uri.getRawAuthority() == null) {
        return true;
      }
      String scheme = uri.getScheme();
      return scheme != null &&
        ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) &&
        uri.getHost() != null &&
        uri.getHost().equalsIgnoreCase(request.getServerName());
    }
    catch (URISyntaxException e) {
      return false;
    }
  }


  private static void setErrorMessage(HttpServletRequest request,
                                      String title,
                                      String msg)
  {
    // The page reads the error from the "errors" request attribute, under the keys titleText and
    // mainText.
    Hashtable errorTable = new Hashtable();
    errorTable.put("titleText", title);
    errorTable.put("mainText", msg);
    request.setAttribute("errors", errorTable);
  }

  /**
   * Save generic target configuration
   * @param connection
   * @param target
   * @param type
   * @param configGuid
   * @param stype
   * @param description
   * @param snapshotGuid
   * @return
   * @throws RepositoryOperationException
   */
  public static String saveGenericConfig(OracleConnection connection, String target,
                                         String type, String configGuid, String stype,
                                         String description, String snapshotGuid) throws RepositoryOperationException
  {
    // configGuid is only logged. The copy is made by SnapshotFactory.copyConfig from the target,
    // type, snapshot type, description and snapshotGuid, and its result string is returned as is.
    s_logger.info("saving generic config for target: " + target + "(" + type +
                  ")");
    s_logger.debug("saving generic config for target: " + target + "(" + type +
                   ") configGUID: " + configGuid);
    return oracle.sysman.eml.ecm.snap.SnapshotFactory.copyConfig(connection, target, type, stype, description,
                             snapshotGuid);
  }

  /**
   * Save composite target members'  snapshots
   * @param connection
   * @param target
   * @param type
   * @param creator
   * @param description
   * @return
   * @throws SQLException
   */
  public static ArrayList saveCompositeConfigMembers(OracleConnection connection,
                                                       String target, String type,
                                                       String creator,
                                                       String description) throws SQLException, RepositoryOperationException

  {
    ResultSet rset = null;

    s_logger.info("saving generic config for  composite target: " + target +
                  "(" + type + ")");

    // Calls ECM_CT.SAVE_COMPOSITE_CONFIG with the target, type and description and gets back one
    // row per member; a null result set yields an empty list.
    rset =
SnapshotComparisonUtil.getResultSetFromCallableStatement(connection,
"begin ECM_CT.SAVE_COMPOSITE_CONFIG(?,?,?,?); end;",
new Object[] { target, type, description },
new int[] { 1, 1, 1 }, new int[] { 1, 2, 3 },
new int[] { 4 });

    try {
    boolean isNext = (rset != null && rset.next());
    String l_target = null;
    String l_type = null;
    String l_snapshot_type = null;
    int save_status = SAVE_COMPOSITE_FAIL;
    String tempString = null;
    ArrayList result = new ArrayList();
    Object[] row = null;
    int columnCount = (rset != null) ? rset.getMetaData().getColumnCount() : 0;
    while (isNext) {
      l_target = rset.getString(TARGET_NAME_COLUMN);
      l_type = rset.getString(TARGET_TYPE_COLUMN);
      l_snapshot_type = rset.getString(SNAPSHOT_TYPE_COLUMN);
      row = new Object[columnCount];

      // Copies every column, so column n sits at index n - 1. Index 5, the value of
      // SNAPSHOT_TYPE_COLUMN, is then overwritten with column 6 read as a Timestamp; that is where
      // column 6 already lands, so the confirm page's collection-time column gets a Timestamp.
      for (int i = 0; i < columnCount; i++) {
        row[i] = rset.getObject(i + 1);
      }
      // set Timestamp
      row[SNAPSHOT_TYPE_COLUMN] = rset.getTimestamp(COLLECTION_TIME_COLUMN);


      // The status from column 8 goes into the last element, which is that column's own slot when
      // the result has eight columns.
      save_status = rset.getInt(SAVE_SUCCESS_COLUMN);

      row[columnCount - 1] = new Integer(save_status);

      // A HOST status means the member's host configuration is saved here. Success rewrites the
      // status to SUC. Any Throwable sets FAIL and puts its message in the second-to-last element,
      // index 6 of an eight-column row, so one failing member does not stop the loop.
      if (save_status == SAVE_COMPOSITE_HOST) {
        try {
          s_logger.info("saving generic config for  composite target: " +
                        target + "(" + type + ")");
          HostConfigEventHandler.saveHostConfiguration(connection, l_target, l_type,
                                                       null, l_snapshot_type,
                                                       creator, description);
          row[columnCount - 1] = new Integer(SAVE_COMPOSITE_SUC);
        }
        catch (Throwable ignore) {
          row[columnCount - 1] = new Integer(SAVE_COMPOSITE_FAIL);
          // put error message to a column 
          row[columnCount - 2] = ignore.getMessage();
        }

      }

      result.add(row);

      isNext = rset.next();
    }


    return result;
    }
    finally {
      // Closes the result set and then its statement, even when reading a row throws.
      if (rset != null) {
        Statement stmt = rset.getStatement();
        rset.close();
        if (stmt != null) {
          stmt.close();
        }
      }
    }
  }

  /**
   * is target a group or composite target
   * @return boolean
   */

  public boolean getIsComposite()
  {
    return m_isComposite;
  }

  /**
   * get target name display
   * @return String
   */
  public String getDisplayTargetName()
  {
    return m_displayTargetName;
  }

  /**
   * get localized display target type name
   * @return String
   */
  public String getDisplayTargetType()
  {
    return m_displayTargetType;
  }

  /**
   * get member string
   * @return String
   */

  public String getDisplayMemberString()
  {
    return m_displayMemberString;
  }


  /**
   * get checkbox label string
   * @return String
   */
    public String getSaveCompositeCheckBoxString()
  {
    // Fills the checkbox message with the member string as {0} and the display type as {1}; a
    // non-composite target gets null.
    if (m_isComposite) {
      Object[] args = { m_displayMemberString, m_displayTargetType };
      return MessageFormat.format(getString("MSG_SAVE_COMPOSITE_CONFIG"),
                                  args);
    }
    return null;
  }
}
