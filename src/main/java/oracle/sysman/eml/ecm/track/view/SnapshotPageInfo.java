package oracle.sysman.eml.ecm.track.view;

import java.sql.SQLException;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.jdbc.OracleConnection;
import oracle.sql.RAW;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.SnapshotStaleException;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.ecm.track.util.PersistenceUtil;

/**
 * Utility class containing the information related to the lcm pages.
 * This class is intended for the pages that display data corresponding to
 * a snapshot 
 *
 */

public class SnapshotPageInfo
{
  /**
   * Constructor called from the various Event Handlers. 
   * @param page the page whose properties are read
   * @throws SQLException 
   */
  public SnapshotPageInfo(Page page, OracleConnection conn, BajaContext context, String snapshotType)
    throws SQLException, RepositoryOperationException
  {

    // Reads the page properties used to find the snapshot. If any are null, they are passed on as
    // null to getSnapshotGuid.
    m_targetName = page.getProperty("target");
    m_targetType = page.getProperty("type");
    m_fileName = page.getProperty("importedFilename");
    m_snapGuid = page.getProperty("snapshotguid");
    // An imported file name alone marks the view as file-based; otherwise it is a repository view.
    if (m_fileName != null)
      m_isFile = true;
    m_snapshotType = snapshotType;

    // getSession(true) creates a session when none exists, so a session ID can always be fetched.
    HttpSession session = context.getServletRequest().getSession(true);
    m_sessionId = TrackUtilities.getSessionId(conn, session);
  }

  /**
   * Returns the target name which is being viewed
   * @return target name
   */
  public String getTargetName()
  {
    return m_targetName;
  }

  /**
   * Returns the target type which is associated with the page
   * @return target type
   */
  public String getTargetType()
  {
    return m_targetType;
  }

  /**
   * Returns the file which is being viewed
   * @return file name
   */
  public String getFileName()
  {
    return m_fileName;
  }

  /**
   * Returns RAW format of the session ID
   * @return RAW, session ID
   */
  public RAW getSessionId()
  {
    return m_sessionId;
  }

  /**
   * Returns the snapshot type (e.g. host_configuration)
   * @return snapshot type
   */
  public String getSnapshotType()
  {
    return m_snapshotType;
  }

  /**
   * File or Repository view
   * @return true for file, false for repository view
   */
  public boolean isFile()
  {
    return m_isFile;
  }

  /**
   * Returns RAW snapshot GUID
   * @param conn OracleConnection
   * @return rawSnapGUID the snapshot GUID
   * @throws SQLException
   * @throws RepositoryOperationException 
   * @throws SnapshotStaleException
   */
  public RAW getSnapshotGuid(OracleConnection conn) throws SQLException, RepositoryOperationException,
    SnapshotStaleException
  {
    // The GUID is resolved anew on each call from the stored properties; the result is not cached.
    return PersistenceUtil.getRAWSnapshotGuid(conn, m_snapGuid, m_targetName, m_targetType, m_snapshotType,
                                              m_fileName);
  }

  /**
   * Returns a basic HashMap containing properties for Page jump
   * @return the page properties
   */
  public HashMap getBasicPageProperties()
  {
    // Only non-null properties are copied, so the target page sees missing keys instead of null
    // values.
    HashMap pageProps = new HashMap();
    if (m_targetName != null)
      pageProps.put("target", m_targetName);
    if (m_targetType != null)
      pageProps.put("type", m_targetType);
    if (m_fileName != null)
      pageProps.put("importedFilename", m_fileName);
    if (m_snapGuid != null)
      pageProps.put("snapshotguid", m_snapGuid);

    return pageProps;
  }

  /**
   *  Set snapshot parameters 
   * @param request HttpServletRequest service request wrapper
   * @param page the page where the result of this method execution is to be displayed
   * @param sguid Snapshot guid (hex string)
   * @param isCurrent is the snapshot current
   * @param target Target name
   * @param type Target type
   * @param filename file containing the snapshot data
   */
  public void setProperties(HttpServletRequest request, Page page, String sguid, boolean isCurrent,
                            String target, String type, String filename)
  {
    // With no request, nothing is set, including the page properties and the file flag.
    if (request == null)
      return;

    request.setAttribute("importedFilename", filename);
    request.setAttribute("isCurrent", isCurrent ? "Y" : "N");

    page.setProperty("target", target);
    page.setProperty("type", type);
    page.setProperty("snapshotguid", sguid);

    // The view is a repository view only when there is no file and the snapshot is current. Any
    // other combination counts as file-based.
    if (filename == null && isCurrent)
      m_isFile = false;
    else
      m_isFile = true;
  }

  // member variables
  private String m_targetName = null;
  private String m_targetType = null;
  private String m_fileName = null;
  private RAW m_sessionId = null;
  private String m_snapshotType = null;
  private String m_snapGuid = null;
  private boolean m_isFile = false;
}
