/*
 * Loads and stores the monitoring configuration of one named target through database
 * stored-procedure calls. The results are held in a MonitoringSettings object and, for remote
 * targets, a MonitoringTestsBean. save writes back whatever state those objects hold, which the
 * init calls fill from the database. The request-based init and save take a connection from the
 * servlet ConnectionService, while the second init works on a connection the caller supplies. save
 * pushes collection settings to the agent whose URL the database returns, and commits only when
 * that push reports no failures. Each public operation reports failure by returning an Exception,
 * or null on success, instead of throwing.
 */
package oracle.sysman.eml.metrics.target;

import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.comm.SetCollectionException;
import oracle.sysman.emSDK.emd.comm.UnsupportedAPIException;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emdrep.jobs.commands.PropagateTargetData;
import oracle.sysman.eml.ecm.policy.util.PolicyJspUtil;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.test.data.ui.MonitoringTestsBean;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.xml.sax.SAXException;

/**
 * Holds per-target flags read from the database alongside the settings objects; every field except
 * name, type and the settings object keeps its initial value until an init call assigns it.
 */
public class TargetSettings
{
  private String               m_targetName              = null;
  private String               m_targetType              = null;
  /**
   * Set from out parameter 5 of get_target_settings; stays 0 until init runs.
   */
  private int                  m_hasPriv                 = 0;
  private int                  m_hasUpdateExecution      = 0;
  /**
   * Starts at 6 and is replaced by out parameter 8 once init reaches that step.
   */
  private int                  m_agentStatus             = 6;
  /**
   * Never null after init, because a null VARCHAR from the database is turned into the empty
   * string.
   */
  private String               m_agentVersion            = "";
  private boolean              m_isBaselineable          = false;
  private MonitoringSettings   m_monitoringSettings      = null;
  /**
   * Created only by init when the target is reported as remote; otherwise stays null, which save
   * checks before saving tests.
   */
  private MonitoringTestsBean  m_monitoringTestsBean     = null;

  public TargetSettings(String targetName, String targetType)
  {
    m_targetName         = targetName;
    m_targetType         = targetType;
    // The settings object is created here so both init variants can fill it and
    // getMonitoringSettings never returns null.
    m_monitoringSettings = new MonitoringSettings();
  }

  public String getTargetName()
  {
    return m_targetName;
  }

  public String getTargetType()
  {
    return m_targetType;
  }

  public int getHasPriv()
  {
    return m_hasPriv;
  }

  public int getHasUpdateExecution()
  {
    return m_hasUpdateExecution;
  }

  public int getAgentStatus()
  {
    return m_agentStatus;
  }

  public String getAgentVersion()
  {
    return m_agentVersion;
  }

  public boolean getIsBaselineable()
  {
    return m_isBaselineable;
  }

  public MonitoringSettings getMonitoringSettings()
  {
    return m_monitoringSettings;
  }

  public MonitoringTestsBean getMonitoringTestsBean()
  {
    return m_monitoringTestsBean;
  }

  /**
   * Reads all settings for the target using the client locale, returning the SQLException or
   * GenSvcException that stopped it, or null; a failure partway leaves fields already set by
   * earlier steps in place.
   */
  public Exception init(ServletContext context, HttpServletRequest request)
  {
    ConnectionService   connSrv    = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
    OracleConnection    conn       = null;
    OracleCallableStatement stmt       = null;
    Exception           ex         = null;
    ResultSet           caMultitaskCur = null;
    OracleResultSet     caParamCur = null;
    ResultSet           caCredCur  = null;
    ResultSet           jobTypeCur = null;
    ResultSet           policyCtxtCur = null;
    ResultSet           policyCur  = null;
    OracleResultSet     collCur    = null;
    ResultSet           keyRenderCur = null;
    Locale              locale = NLSUtil.getClientLocale(request, 1);

    try
    {
      // Parameters 1-4 are inputs (name, type, language, country), 5-10 are scalar outputs and
      // 11-18 are ref cursors, each read below by index, so the placeholder count and positions
      // must stay in step with the procedure signature.
      String query = "begin emd_mntr.get_target_settings(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); end;";
      conn = (OracleConnection)connSrv.getConnection(request);
      stmt = (OracleCallableStatement)conn.prepareCall(query);
      stmt.clearParameters();
      stmt.setString(1, m_targetName);
      stmt.setString(2, m_targetType);
      stmt.setString(3, locale.getLanguage());
      stmt.setString(4, PolicyJspUtil.getCountry(locale));
      stmt.registerOutParameter(5, Types.NUMERIC);
      stmt.registerOutParameter(6, Types.NUMERIC);
      stmt.registerOutParameter(7, Types.NUMERIC);
      stmt.registerOutParameter(8, Types.NUMERIC);
      stmt.registerOutParameter(9, Types.VARCHAR);
      stmt.registerOutParameter(10, Types.VARCHAR);
      stmt.registerOutParameter(11, OracleTypes.CURSOR);  // policies cursor
      stmt.registerOutParameter(12, OracleTypes.CURSOR);  // collections cursor
      stmt.registerOutParameter(13, OracleTypes.CURSOR);  // key rendering texts
      stmt.registerOutParameter(14, OracleTypes.CURSOR);  // policy violation context namespaces
      stmt.registerOutParameter(15, OracleTypes.CURSOR);  // CA Multi-tasking data
      stmt.registerOutParameter(16, OracleTypes.CURSOR);  // CA metric param cursor
      stmt.registerOutParameter(17, OracleTypes.CURSOR);  // CA metric cred cursor
      stmt.registerOutParameter(18, OracleTypes.CURSOR);  // types of jobs supported for this target type
      stmt.execute();

      m_hasPriv = stmt.getInt(5);
      // Out parameter 6 decides whether the target is remote; it is kept inside MonitoringSettings
      // because both the test-bean branch below and save read it from there.
      m_monitoringSettings.setHasRemote(stmt.getInt(6));
      m_hasUpdateExecution = stmt.getInt(7);
      m_agentStatus = stmt.getInt(8);
      m_agentVersion = stmt.getString(9);
      m_agentVersion = m_agentVersion != null? m_agentVersion : "";
      // Boolean.valueOf yields true only for the text true in any letter case; null or any other
      // text gives false.
      m_isBaselineable = Boolean.valueOf(stmt.getString(10));

      // load up CA related metadata
      caMultitaskCur = stmt.getCursor(15);
      caParamCur     = (OracleResultSet)stmt.getCursor(16);
      caCredCur      = stmt.getCursor(17);
      jobTypeCur     = stmt.getCursor(18);
      // initCA gets the open connection and target type along with four cursors; those cursors are
      // closed in the finally block after use.
      m_monitoringSettings.initCA(conn, caMultitaskCur, caParamCur, caCredCur, jobTypeCur, m_targetType);

      /* initialize management policies */
      policyCur = stmt.getCursor(11);
      keyRenderCur = stmt.getCursor(13);
      m_monitoringSettings.initPolicy(policyCur, keyRenderCur, m_targetName, m_targetType);

      /* initialize policy contexts */
      policyCtxtCur = stmt.getCursor(14);
      m_monitoringSettings.initPolicyViolationCtxt(policyCtxtCur);

      // load collection level settings
      collCur = (OracleResultSet)stmt.getCursor(12);
      m_monitoringSettings.initCollection(collCur);

      // Tests are loaded only for remote targets, so the bean stays null for others, or keeps an
      // earlier value if init runs again on the same object.
      if (m_monitoringSettings.getHasRemote())
      {
        // remote target, we may have monitoring tests specified for it
        m_monitoringTestsBean = new MonitoringTestsBean();
        m_monitoringTestsBean.load(request, conn, m_targetName, m_targetType);
      }
    }
    catch(SQLException e)
    {
      ex = e;
    }
    catch(GenSvcException gse)
    {
      ex = gse;
    }
    finally
    {
      // Every cursor is passed to close even when an earlier step failed, so cursors never fetched
      // reach JDBCUtil.close still null.
      JDBCUtil.close(policyCur);
      JDBCUtil.close(collCur);
      JDBCUtil.close(keyRenderCur);
      JDBCUtil.close(policyCtxtCur);
      JDBCUtil.close(caMultitaskCur);
      JDBCUtil.close(caParamCur);
      JDBCUtil.close(caCredCur);
      JDBCUtil.close(jobTypeCur);
      // The request's connection and the statement are released together here, unlike the second
      // init, which leaves the caller's connection open.
      JDBCUtil.close(conn, stmt);
    }

    return ex;
  }
  
  /* Returns null if save was successful */
  public Exception save(ServletContext context, HttpServletRequest request)
  {
    // Writes everything in one transaction on the request's connection: CA settings, then
    // save_target_settings, then monitoring tests, then the agent push; commit happens only when
    // all steps succeed, and any exception set here triggers rollback in finally.
    ConnectionService   connSrv = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
    OracleConnection    conn    = null;
    OracleCallableStatement stmt    = null;
    Exception           ex      = null;
    SetCollectionException[] scException = null;
    
    try {
      conn = (OracleConnection)connSrv.getConnection(request);
      
      /* Save the CA settings first */
      m_monitoringSettings.saveCAs(request, conn, m_targetName, m_targetType, 0, false);
      
      // Parameter 6 returns the agent URL used below for the push.
      String query = "begin emd_mntr.save_target_settings(?,?,?,?,?,?); end;";
      stmt = (OracleCallableStatement)conn.prepareCall(query);
      
      // toArray must return at least three ARRAY values; they are bound to parameters 3 to 5 in
      // order.
      ARRAY[] array = m_monitoringSettings.toArray(conn, 0);
      stmt.clearParameters();
      stmt.setString(1,  m_targetName);
      stmt.setString(2,  m_targetType);
      stmt.setArray(3, array[0]);
      stmt.setArray(4, array[1]);
      stmt.setArray(5, array[2]);
      stmt.registerOutParameter(6, Types.VARCHAR);
      stmt.execute();

      // push out monitoring tests management settings
      if(m_monitoringSettings.getHasRemote() && (m_monitoringTestsBean != null))
      {
        // Saved on the same connection before commit, so the tests are rolled back with the rest
        // if the agent push fails.
        m_monitoringTestsBean.save(conn);
      }

      String emdUrl = stmt.getString(6);

      // Send the monitoring settings to the emd when its URL is known
      if ((emdUrl != null) && (emdUrl.trim().length() > 0))
      {
        // A null or blank URL skips this push and leaves scException null, so the transaction
        // commits with database changes only.
        EMDClient emdc               = EMDClient.createRemoteEMDClient(emdUrl);
        scException = PropagateTargetData.saveMonitoringSettingsToEmd(emdc, m_monitoringSettings, m_targetName, m_targetType);
      }

      // A null or empty array means the agent reported no collection failures; anything else
      // leaves the transaction uncommitted.
      if (scException == null || scException.length == 0)
      {
         conn.commit();
      }
      else
      {
         // Problem saving collection.  Combine the errors into one exception; rolled back below
      	 StringBuffer itemName = new StringBuffer();
	 StringBuffer message  = new StringBuffer();
	 // Example: two failures with items A and B and messages m1 and m2 produce item name "A B" and
	 // message "m1 m2", joined by single spaces with no trailing space.
	 for (int i = 0; i < scException.length; i++)
	 {
		itemName.append(scException[i].getItemName());
                message.append(scException[i].getMessage());
		if (i != scException.length - 1)
		{
			itemName.append(" ");
			message.append(" ");
		}
	 }

	 // Setting ex here is what makes finally roll back the CA, settings and test changes made
	 // earlier in this call.
	 ex = new SetCollectionException(itemName.toString(), message.toString());
      }
    }
    catch(SQLException e)
    {
      ex = e;
    }
    catch(IOException e)
    {
      ex = e;
    }
    catch(CommException ce)
    {
      // Error code 2 is replaced by the localized AGENT_UNREACHABLE_ERROR text from the client's
      // resource bundle; any other code is returned unchanged.
      if (ce.getErrorCode() == 2)
      {
	// Construct message
	ResourceBundle mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
	String msg = mntrRB.getString("AGENT_UNREACHABLE_ERROR");
	ex = new Exception(msg);
      }
      else
      {
        ex = ce;  
      }
    }
    catch(NoSuchTargetException nst)
    {
    	ex = nst;
    }
    catch(SAXException se)
    {
    	ex = se;
    }
    catch (UnsupportedAPIException uae)
    {
    	// Turned into a plain Exception carrying the message translated for the client locale.
    	String msg = uae.getTranslatedMessage(NLSUtil.getClientLocale(request));
    	ex = new Exception(msg);
    }
    catch(GenSvcException gse)
    {
      ex = gse;
    }
    finally
    {
      // Rollback runs only on failure; on success the commit has already happened inside the try
      // block.
      if (ex != null)
      	JDBCUtil.forceTransactionRollback(conn);      
      JDBCUtil.close(conn, stmt);
    }
 
     return ex;	 
 }  
  
  /**
   * Same load as the request-based init, but language, country and connection come from the
   * caller, so no HTTP request is needed; the connection is cast to OracleConnection, so it must
   * be an Oracle JDBC connection.
   */
  public Exception init(ServletContext context, String availableCountry, String availableLang, Connection availableConn, String availableContextPath)
  {
    OracleConnection    conn       = null;
    OracleCallableStatement stmt       = null;
    Exception           ex         = null;
    ResultSet           caMultitaskCur = null;
    OracleResultSet     caParamCur = null;
    ResultSet           caCredCur  = null;
    ResultSet           jobTypeCur = null;
    ResultSet           policyCtxtCur = null;
    ResultSet           policyCur  = null;
    OracleResultSet     collCur    = null;
    ResultSet           keyRenderCur = null;

    try
    {
      String query = "begin emd_mntr.get_target_settings(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); end;";
      conn = (OracleConnection)availableConn;
      System.out.println("CONN IN TARGETSETTINGS " + conn);
      stmt = (OracleCallableStatement)conn.prepareCall(query);
      stmt.clearParameters();
      stmt.setString(1, m_targetName);
      stmt.setString(2, m_targetType);
      // Language and country are bound exactly as given, without the PolicyJspUtil country mapping
      // used by the request variant.
      stmt.setString(3, availableLang);
      stmt.setString(4, availableCountry);
      stmt.registerOutParameter(5, Types.NUMERIC);
      stmt.registerOutParameter(6, Types.NUMERIC);
      stmt.registerOutParameter(7, Types.NUMERIC);
      stmt.registerOutParameter(8, Types.NUMERIC);
      stmt.registerOutParameter(9, Types.VARCHAR);
      stmt.registerOutParameter(10, Types.VARCHAR);
      stmt.registerOutParameter(11, OracleTypes.CURSOR);  // policies cursor
      stmt.registerOutParameter(12, OracleTypes.CURSOR);  // collections cursor
      stmt.registerOutParameter(13, OracleTypes.CURSOR);  // key rendering texts
      stmt.registerOutParameter(14, OracleTypes.CURSOR);  // policy violation context namespaces
      stmt.registerOutParameter(15, OracleTypes.CURSOR);  // CA Multi-tasking data
      stmt.registerOutParameter(16, OracleTypes.CURSOR);  // CA metric param cursor
      stmt.registerOutParameter(17, OracleTypes.CURSOR);  // CA metric cred cursor
      stmt.registerOutParameter(18, OracleTypes.CURSOR);  // types of jobs supported for this target type
      stmt.execute();

      m_hasPriv = stmt.getInt(5);
      m_monitoringSettings.setHasRemote(stmt.getInt(6));
      m_hasUpdateExecution = stmt.getInt(7);
      m_agentStatus = stmt.getInt(8);
      m_agentVersion = stmt.getString(9);
      m_agentVersion = m_agentVersion != null? m_agentVersion : "";
      m_isBaselineable = Boolean.valueOf(stmt.getString(10));

      // load up CA related metadata
      caMultitaskCur = stmt.getCursor(15);
      caParamCur     = (OracleResultSet)stmt.getCursor(16);
      caCredCur      = stmt.getCursor(17);
      jobTypeCur     = stmt.getCursor(18);
      m_monitoringSettings.initCA(conn, caMultitaskCur, caParamCur, caCredCur, jobTypeCur, m_targetType);

      /* initialize management policies */
      policyCur = stmt.getCursor(11);
      keyRenderCur = stmt.getCursor(13);
      m_monitoringSettings.initPolicy(policyCur, keyRenderCur, m_targetName, m_targetType);

      /* initialize policy contexts */
      policyCtxtCur = stmt.getCursor(14);
      m_monitoringSettings.initPolicyViolationCtxt(policyCtxtCur);

      // load collection level settings
      collCur = (OracleResultSet)stmt.getCursor(12);
      m_monitoringSettings.initCollection(collCur);

      if (m_monitoringSettings.getHasRemote())
      {
        // remote target, we may have monitoring tests specified for it
        m_monitoringTestsBean = new MonitoringTestsBean();
        // Tests load with the caller's country and language instead of the request.
        m_monitoringTestsBean.load(availableCountry, availableLang, conn, m_targetName, m_targetType);
      }
    }
    catch(SQLException e)
    {
      ex = e;
    }
    catch(GenSvcException gse)
    {
      ex = gse;
    }
    finally
    {
      JDBCUtil.close(policyCur);
      JDBCUtil.close(collCur);
      JDBCUtil.close(keyRenderCur);
      JDBCUtil.close(policyCtxtCur);
      JDBCUtil.close(caMultitaskCur);
      JDBCUtil.close(caParamCur);
      JDBCUtil.close(caCredCur);
      JDBCUtil.close(jobTypeCur);
      // Only cursors and the statement are closed; the connection belongs to the caller and stays
      // open for further use.
      JDBCUtil.close(stmt);
    }

    return ex;
  }
  
}
