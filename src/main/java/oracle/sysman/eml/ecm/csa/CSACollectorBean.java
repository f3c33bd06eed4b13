/*
 * Looks up one collector target by the name given to the constructor and turns the result into
 * values for a page. The init method calls the ecm_csa.collector_details procedure for the host,
 * receive directory and client count, then builds the host link, the modify link, the page title
 * and the collections search link. Callers construct the bean, call init once, then read the
 * getters; before init, or with the no-argument constructor, they return empty strings and 0. On a
 * SQLException, init returns a table holding titleText and mainText, and any fields set before the
 * failure keep their values.
 */
package oracle.sysman.eml.ecm.csa;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.ArrayMap;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.ConfigHandlerManager;
import oracle.sysman.emSDK.tgt.TargetConfigHandler;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

public class CSACollectorBean
{
  /**
   * Target name passed to the procedure as its fourth parameter and used in the title, the return
   * path and the search link.
   */
  private String m_internalName = "";
  private String m_host = "";
  private String m_receiveDir = "";
  
  // update specific stuff
  private String m_pageTitle = "";
  private String m_hostDest = "";
  private String m_updateDest = "";
  /**
   * Client count from the procedure's third out parameter.
   */
  private int m_numClients = 0;
  private String m_clientsDest = "";
  

  /**
   * Constructors
   **/
  public CSACollectorBean()
  {
  }

  public CSACollectorBean(String inTarget)
  {
    m_internalName = inTarget;
  }

    /**
   * Loads the collector details.
   * @param pageInfo        PageInfo object giving the current context.
   */
  public Hashtable init(PageInfo pageInfo)
  {
    // Stays empty when every step succeeds, so callers treat an empty table as success.
    Hashtable      errors    = new Hashtable();
    HttpServletRequest  request   = pageInfo.getServletRequest();
    ServletContext context    = pageInfo.getServletContext();
    // Called only for its side effect, which creates an HTTP session if the request has none; the
    // result is discarded.
    request.getSession();
    String consoleServletPath = EMServletUtil.getConsoleServletPath(context);
    ResourceBundle rb = NLSUtil.getBundle(CSAResourceBundle.class.getName(), request);

    ConnectionService connSrv   = (ConnectionService)
	ServiceUtil.getService(context, ConnectionService.class.getName());
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    
    String query =
        "SELECT count(csa.snapshot_id) as numClients FROM mgmt$csa_collections v, mgmt_targets t "
    	+ "WHERE t.target_name = '" 
    	+ m_internalName + "' " + "and t.target_guid = v.proxy_target_id";
    try
    {
	conn = (OracleConnection) connSrv.getConnection(request);

        stmt = (OracleCallableStatement)
        	conn.prepareCall("begin ecm_csa.collector_details(?,?,?,?); end;");
	
        // Parameters 1 to 3 are outputs and 4 is the input target name, matching the placeholder
        // order in the call text.
        stmt.clearParameters();
	
	stmt.registerOutParameter(1,java.sql.Types.VARCHAR);  //host
	stmt.registerOutParameter(2,java.sql.Types.VARCHAR);  //receive_dir
	stmt.registerOutParameter(3,java.sql.Types.NUMERIC);  //numClients
        stmt.setString (4, m_internalName);
	stmt.execute ();

       	m_host = stmt.getString(1);
       	m_receiveDir = stmt.getString(2);
       	// Under JDBC, getInt returns 0 when the out value is SQL NULL.
       	m_numClients = stmt.getInt(3);
 
        // determine the host target destination
        m_hostDest = TargetUtil.getTargetDest(context, request, null, m_host, "host", null);

        //
        // get update destination for this target type
        //
        ArrayMap props = new ArrayMap();
        // These properties build the path back to the collector page, which the modify page gets
        // as returnUrl below.
        props.put("target", m_internalName);
        props.put("type", "oracle_csa_collector");
        props.put("ctxType", "All Targets");
    
        String returnPath = PageUtil.getDestination("target/CSACollector", null, props);
    
        HashMap properties = new HashMap();
        properties.put("target", m_internalName);
        properties.put("type", "oracle_csa_collector");
        properties.put("returnUrl", returnPath);
    
        // The handler registered for the oracle_csa_collector type supplies the modify URL for
        // this target.
        ConfigHandlerManager chm = ConfigHandlerManager.getInstance(context);
        TargetConfigHandler  handler = chm.getConfigHandler("oracle_csa_collector");
    
        m_updateDest = handler.getModifyURL(context, request, properties);
        
        // The collector name is filled into the localized CSA_COLLECTOR pattern.
        m_pageTitle = MessageFormat.format(rb.getString("CSA_COLLECTOR"), m_internalName);
	
	// The collections search link is built with the collector name URL-encoded.
	m_clientsDest = PageUtil.getDestination(consoleServletPath + 
	    "/ecm/csa/searchCSACollections?event=prefill" + "&collector=" 
	    + URLUtil.encode(m_internalName), null, null);
	
    }
    catch (SQLException e)
    {
      // The finally block still closes the statement and connection after this early return.
      errors.put("titleText", rb.getString("SQL_ERROR"));
      errors.put("mainText", e.getMessage());
      return errors;
    }
    finally
    {
      // The statement is closed before the connection it came from.
      JDBCUtil.close(stmt);
      JDBCUtil.close(conn);
    }
    
    return errors;
  }

  public String getHostName()
  {
    return m_host;
  }
  
  public String getHostDest()
  {
    return m_hostDest;
  }

  public String getUploadDir()
  {
    return m_receiveDir;
  }

  public String getPageHeader()
  {
    return m_pageTitle;
  }

  public String getUpdateDest()
  {
    return m_updateDest;
  }

  public String getClientsDest()
  {
    return m_clientsDest;
  }

  public int getNumClients()
  {
    return m_numClients;
  }

}
