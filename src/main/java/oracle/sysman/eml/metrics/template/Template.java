/*
 * Holds one monitoring template: its name, target type, owner, description and access flags, plus
 * a MonitoringSettings object and, for templates with remote data, a WebappTemplateData object.
 * The request-based init chooses a source by m_mode. "create" reads the current settings of target
 * m_targetName. "copyMode" calls emd_mntr.get_template_copy_settings for the GUID in the request.
 * Any other mode calls emd_mntr.get_template_settings for m_name. Each database path hands the
 * returned cursors to MonitoringSettings in the order initCA, initPolicy, initPolicyViolationCtxt,
 * initCollection. save writes content associations, the template row and the remote test data on
 * one connection, then commits or rolls back. Neither method throws checked errors; each returns
 * the failure, or null on success.
 */
package oracle.sysman.eml.metrics.template;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Locale;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.policy.util.PolicyJspUtil;
import oracle.sysman.eml.metrics.target.MonitoringSettings;
import oracle.sysman.eml.webapp.tmpl.data.ServiceTemplateException;
import oracle.sysman.eml.webapp.tmpl.data.WebappTemplateData;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Top level object to hold all the objects forming a template.
 * One can instantiate an object of Template giving appropriate attributes. The method init() 
 * calls a PLSQL procedure EMD_MNTR.GET_TEMPLATE_SETTINGS and gets all the data as objects 
 * and holds them as properties of this "Template" object.
 * The method save() will retrieve all the web objects and convert them to Arrays and pass them to
 * the PLSQL procedure MGMT_TEMPLATE.create_template or MGMT_TEMPLATE.modify_template to save the data.
 */
public class Template
{

  /**
   * Created by every constructor, so init and save can use it without a null check. init fills it
   * from the procedure cursors, and save turns it into the SQL arrays and content associations it
   * writes.
   */
  private MonitoringSettings m_monitoringSettings;
  /**
   * Stays null unless it is passed to the five-argument constructor or an init loads it because
   * the settings report remote data. save writes it only when it is non-null.
   */
  private WebappTemplateData m_webappTemplateData;
  /**
   * Key for get_template_settings and the name written by create_template or modify_template. Both
   * create-page constructors set it to "".
   */
  private String  m_name;
  private String  m_targetType;
  private String  m_targetName;
  private String  m_description;
  private String  m_owner;
  /**
   * Selects the branch in the request-based init: "create", "copyMode", or anything else for a
   * stored template. save takes its own mode argument and does not read this field.
   */
  private String  m_mode;
  /**
   * Set only from output 7 of get_template_settings. It stays 0 for the create and copy paths.
   */
  private int     m_isPublic;
  /**
   * Set only from output 8 of get_template_settings. It stays 0 for the create and copy paths.
   */
  private int    m_hasFullPrivilege;

  /**
   * Binds a live target, whose settings init reads in "create" mode. Webapp data stays null, so
   * save writes no remote test data unless init later loads it.
   */
  public Template (String targetName, String targetType, String owner, String mode)
  {
    // use this constructor for create page
    m_monitoringSettings = null;
    m_webappTemplateData = null;
    m_name               = null;
    m_targetType         = null;
    m_targetName         = null;
    m_description        = null;
    m_owner              = null;
    m_mode               = null;
    m_isPublic           = 0;
    m_hasFullPrivilege   = 0;

    m_targetName = targetName;
    m_targetType = targetType;
    m_name       = "";
    m_owner      = owner;
    m_mode       = mode;
    m_monitoringSettings = new MonitoringSettings();
  }

  /**
   * Same as the four-argument form, but keeps the caller's webapp data so that save can write
   * remote tests for a new template.
   */
  public Template (String targetName, String targetType, String owner, String mode, WebappTemplateData w_data)
  {
    // use this constructor for create page
    m_monitoringSettings = null;
    m_webappTemplateData = null;
    m_name               = null;
    m_targetType         = null;
    m_targetName         = null;
    m_description        = null;
    m_owner              = null;
    m_mode               = null;
    
    m_isPublic         = 0;
    m_hasFullPrivilege = 0;

    m_targetName = targetName;
    m_targetType = targetType;
    m_name       = "";
    m_owner      = owner;
    m_webappTemplateData = w_data;
    m_mode       = mode;
    m_monitoringSettings = new MonitoringSettings();
  }

  /**
   * Identifies a stored template by name and target type. The target name stays null, so this form
   * suits the default branch of init or the connection-based init.
   */
  public Template(String templateName, String templateTargetType, String mode)
  {
    m_monitoringSettings = null;
    m_webappTemplateData = null;
    m_name               = templateName;
    m_targetType         = templateTargetType;
    m_targetName         = null;
    m_description        = null;
    m_owner              = null;
    m_mode               = mode;
    m_isPublic           = 0;
    m_hasFullPrivilege   = 0;
    m_monitoringSettings = new MonitoringSettings();
    }

  public MonitoringSettings getMonitoringSettings()
  {
    return m_monitoringSettings;
  }
      
  public void setMonitoringSettings(MonitoringSettings monitoringSettings)
  {
    this.m_monitoringSettings = monitoringSettings;
  }

  public WebappTemplateData getWebappTemplateData()
  {
    return m_webappTemplateData;
  }

  public String getMode()
  {
    return m_mode;
  }
  
  public void setMode(String mode)
  {
    this.m_mode = mode;
  }

  public String getName()
  {
    return m_name;
  }

  public void setName(String name)
  {
    this.m_name = name;
  }

  public String getTargetType()
  {
    return m_targetType;
  }

  public void setTargetType(String targetType)
  {
    this.m_targetType = targetType;
  }

  public String getTargetName()
  {
    return m_targetName;
  }

  public void setTargetName(String targetName)
  {
    this.m_targetName = targetName;
  }

  public String getDescription()
  {
    return m_description;
  }

  public void setDescription(String description)
  {
    this.m_description = description;
  }

  public String getOwner()
  {
    return m_owner;
  }

  public void setOwner(String owner)
  {
    this.m_owner = owner;
  }

  public int getHasFullPrivilege()
  {
    return m_hasFullPrivilege;
  }

  /**
   * Private because only the init methods fill it, from the procedure's eighth output.
   */
  private void setHasFullPrivilege(int hasFullPrivilege)
  {
    this.m_hasFullPrivilege = hasFullPrivilege;
  }
 
  public int getIsPublic()
  {
    return m_isPublic;
  }

  private void setIsPublic(int isPublic)
  {
    this.m_isPublic = isPublic;
  }

  /**
   * Gets a connection from ConnectionService for this request. The finally block closes that
   * connection, the statement and every cursor. The returned exception describes the failure; null
   * means success.
   */
  public Exception init( ServletContext context, HttpServletRequest request )
  {
    // The client locale's language and country become arguments 3 and 4 of both procedures, and
    // the last two arguments of MonitoringSettings.init.
    Locale locale = NLSUtil.getClientLocale(request, 1);
    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName());
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    Exception ex = null;
    ResultSet policyCur = null;
    OracleResultSet collCur = null;
    ResultSet keyRenderCur = null;
    ResultSet policyCtxtCur = null;
    ResultSet caMultitaskCur = null;
    OracleResultSet caParamCur = null; 
    ResultSet caCredCur = null;
    ResultSet jobTypeCur = null;

    try
    {
      conn = (OracleConnection) connSrv.getConnection(request);
      // In this branch no procedure runs and no cursors are opened. Settings come from the target
      // itself, not from a stored template.
      if ("create".equals(m_mode))
      {
          ex = m_monitoringSettings.init( conn, m_targetName, m_targetType, 7, locale.getLanguage(),
                                          oracle.sysman.eml.ecm.policy.util.PolicyJspUtil.getCountry(locale) );
          m_monitoringSettings.stripOverrideCredentials();
          if (m_monitoringSettings.getHasRemote())
          {
          }
      }
      else if ("copyMode".equals(m_mode))
      {
          // The copied template is found by the GUID in the request, not by m_name. Owner,
          // description and flags are not returned here, so they keep their constructor values.
          String templateCopyGuid = request.getParameter("templateCopyGuid");
          // Fetching all the MTS related information of the Template to be Copied.
          stmt = (OracleCallableStatement) conn.prepareCall("begin emd_mntr.get_template_copy_settings(?,?,?,?,?,?,?,?,?,?,?,?,?); end;");
          stmt.clearParameters();
          stmt.setString(1, templateCopyGuid);
          stmt.setString(2, m_targetType);
          stmt.setString(3, locale.getLanguage());
          stmt.setString(4, oracle.sysman.eml.ecm.policy.util.PolicyJspUtil.getCountry(locale));
          // Output 5 is the remote flag. Cursors 6–9 hold policy, collection, key-render and
          // policy-context rows, and 10–13 hold the content-association multitask, parameter,
          // credential and job-type rows.
          stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
          stmt.registerOutParameter(6, OracleTypes.CURSOR);
          stmt.registerOutParameter(7, OracleTypes.CURSOR);
          stmt.registerOutParameter(8, OracleTypes.CURSOR);
          stmt.registerOutParameter(9, OracleTypes.CURSOR);
          stmt.registerOutParameter(10, OracleTypes.CURSOR);
          stmt.registerOutParameter(11, OracleTypes.CURSOR);
          stmt.registerOutParameter(12, OracleTypes.CURSOR);
          stmt.registerOutParameter(13, OracleTypes.CURSOR);
          stmt.execute();
      
          m_monitoringSettings.setHasRemote(stmt.getInt(5));
          caMultitaskCur = (ResultSet) stmt.getCursor(10);
          caParamCur = (OracleResultSet) stmt.getCursor(11);
          caCredCur = (ResultSet) stmt.getCursor(12);
          jobTypeCur = (ResultSet) stmt.getCursor(13);
          // Content associations are initialised first and get the live connection as well as the
          // four cursors. Policy, violation context and collection follow, in that order.
          m_monitoringSettings.initCA( conn, caMultitaskCur, caParamCur, caCredCur, jobTypeCur,
                                       m_targetType);
    
          policyCur = (ResultSet) stmt.getCursor(6);
          keyRenderCur = (ResultSet) stmt.getCursor(8);
          m_monitoringSettings.initPolicy( policyCur, keyRenderCur );
          policyCtxtCur = (ResultSet) stmt.getCursor(9);
          m_monitoringSettings.initPolicyViolationCtxt(policyCtxtCur);
          collCur = (OracleResultSet) stmt.getCursor(7);
          m_monitoringSettings.initCollection(collCur);
    
      }
      else
      {
          // Four inputs, five scalar outputs and eight cursors. The cursors sit four positions
          // later than in the copy procedure (10–17), and in the same relative order.
          stmt = (OracleCallableStatement) conn.prepareCall("begin emd_mntr.get_template_settings(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); end;");
          stmt.clearParameters();
          stmt.setString(1, m_name);
          stmt.setString(2, m_targetType);
          stmt.setString(3, locale.getLanguage());
          stmt.setString(4, oracle.sysman.eml.ecm.policy.util.PolicyJspUtil.getCountry(locale));
          stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
          stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
          stmt.registerOutParameter(7, java.sql.Types.NUMERIC);
          stmt.registerOutParameter(8, java.sql.Types.NUMERIC);
          stmt.registerOutParameter(9, java.sql.Types.NUMERIC);
          stmt.registerOutParameter(10,OracleTypes.CURSOR);
          stmt.registerOutParameter(11,OracleTypes.CURSOR);
          stmt.registerOutParameter(12,OracleTypes.CURSOR);
          stmt.registerOutParameter(13,OracleTypes.CURSOR);
          stmt.registerOutParameter(14,OracleTypes.CURSOR);
          stmt.registerOutParameter(15,OracleTypes.CURSOR);
          stmt.registerOutParameter(16,OracleTypes.CURSOR);
          stmt.registerOutParameter(17,OracleTypes.CURSOR);
          stmt.execute();

          setOwner (stmt.getString(5));
          setDescription (stmt.getString(6));
          // getInt on a NUMERIC output returns 0 for SQL NULL, so a missing flag reads as 0.
          setIsPublic (stmt.getInt(7));
          setHasFullPrivilege (stmt.getInt(8));
          m_monitoringSettings.setHasRemote(stmt.getInt(9));
          caMultitaskCur = (ResultSet) stmt.getCursor(14);
          caParamCur = (OracleResultSet) stmt.getCursor(15);
          caCredCur = (ResultSet) stmt.getCursor(16);
          jobTypeCur = (ResultSet) stmt.getCursor(17);
          m_monitoringSettings.initCA( conn, caMultitaskCur, caParamCur, caCredCur, jobTypeCur,
                                       m_targetType );
          
          policyCur = (ResultSet) stmt.getCursor(10);
          keyRenderCur = (ResultSet) stmt.getCursor(12);
          m_monitoringSettings.initPolicy( policyCur, keyRenderCur );
          policyCtxtCur = (ResultSet) stmt.getCursor(13);
          m_monitoringSettings.initPolicyViolationCtxt(policyCtxtCur);
          collCur = (OracleResultSet) stmt.getCursor(11);
          m_monitoringSettings.initCollection(collCur);
      
          // Webapp data is built and loaded only when the remote flag is set. Its base path is the
          // request's context path plus "/", so "/em" becomes "/em/".
          if (m_monitoringSettings.getHasRemote())
          {
            m_webappTemplateData = new WebappTemplateData(request.getContextPath() + "/");
            m_webappTemplateData.load(m_name, m_targetType, conn);
          }
      }
    }
    catch ( ServiceTemplateException e )
    {
      // The message is resolved against the request and wrapped in a plain Exception. Only the
      // text is kept, not the original exception.
      String errorMessage = e.getMessage(request);
      ex = new Exception( errorMessage );
    }
    catch ( SQLException e )
    {
      // SQL errors are printed and returned unchanged. Other runtime exceptions are not caught and
      // propagate to the caller.
      e.printStackTrace();
      ex = (Exception) e;
    }
    finally
    {
      // Every cursor variable is closed whatever branch ran. In the create branch all of them are
      // still null.
      JDBCUtil.close(policyCur);
      JDBCUtil.close(collCur);
      JDBCUtil.close(keyRenderCur);
      JDBCUtil.close(policyCtxtCur);                
      JDBCUtil.close(caMultitaskCur);
      JDBCUtil.close(caParamCur);
      JDBCUtil.close(caCredCur);
      JDBCUtil.close(jobTypeCur);

      // Closes the connection along with the statement, so the caller gets no open connection back
      // from this method.
      JDBCUtil.close(conn, stmt);
    }

    return ex;
  }

  /**
   * Saves the template: content associations, metric, policy and
   * collection settings, and remote test data where present.
   * mode is "create", "edit", or "createLike". 
   * The given parameter "context" is used to get an instance of ConnectionService. 
   */
  public Exception save(ServletContext context, HttpServletRequest request, String mode)
  {
    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName());
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    Exception ex = null;
    String query = null;
    boolean createCAs = false;
    boolean createTests = false;
    
    try
    {
      // "create" and "createLike" share create_template and set both createTests and createCAs.
      // promoteModifiedCAs runs before saveCAs, so saveCAs sees the promoted associations.
      if ("create".equals(mode) || "createLike".equals(mode))
      {
        query = "begin mgmt_template.create_template(?,?,?,?,?,?,?,?); end;";
        createTests = true;
        createCAs = true;
        
        m_monitoringSettings.promoteModifiedCAs();
        
      }
      else if ("edit".equals(mode) )
      {
          // Edit leaves createCAs and createTests false, so saveCAs and the webapp save run in
          // modify mode.
          query = "begin mgmt_template.modify_template(?,?,?,?,?,?,?,?); end;";
          createCAs = false;
      }
      
      // Every write below uses this connection, so the single commit or rollback covers all of
      // them.
      conn = (OracleConnection) connSrv.getConnection(request);
      
      //save the ContentAssociation , calls the method to SaveContentAssociation
      m_monitoringSettings.saveCAs(request, conn, m_name, m_targetType, 1, createCAs);


      stmt = (OracleCallableStatement) conn.prepareCall(query);
      // convert Collection related java bean properties to SQL Array
      ARRAY[] array = m_monitoringSettings.toArray(conn,1);

      // Parameter 4 is the constant 0 and parameter 5 an empty MGMT_TEMPLATE_ACCESS_ARRAY. The
      // first three arrays from toArray fill parameters 6, 7 and 8.
      stmt.clearParameters();
      stmt.setString(1, m_targetType);
      stmt.setString(2, m_name);
      stmt.setString(3, m_description);
      stmt.setInt(4, 0);
      stmt.setArray(5, JDBCUtil.getArray(conn, "MGMT_TEMPLATE_ACCESS_ARRAY", new STRUCT[0]));
      stmt.setArray(6, array[0]);
             stmt.setArray(7, array[1]);
             stmt.setArray(8, array[2]);
             stmt.execute();
      
            // Remote tests are saved only when the settings report remote data and a
            // WebappTemplateData exists. createTests is true only for the create modes.
            if (m_monitoringSettings.getHasRemote() && m_webappTemplateData != null)
           {
          m_webappTemplateData.save( m_name, m_targetType, createTests, conn );
           }
            
           // One commit for the content associations, the template procedure and the remote tests,
           // so they persist together.
           conn.commit();
          
    }
    catch( ServiceTemplateException e )
    {
      String errorMessage = e.getMessage(request);
      ex = new Exception( errorMessage );
    }
    catch ( Exception e )
    {
      // Unlike init, this catches every exception, including runtime ones, so the rollback in
      // finally covers them too.
      ex = e;
    }
    finally
    {
         // Rolls back only when a failure was recorded, before the connection is closed.
         if (ex != null)
         {
          JDBCUtil.forceTransactionRollback(conn);              
         }
         
      JDBCUtil.close(conn, stmt);
    }

    return ex;
  }

  /**
   * Populates this template object with the settings of the named template,
   * using the given connection, language, country and context path.
   * The connection is not closed here.
   */
  public Exception init (ServletContext context, String availableCountry, String availableLang, Connection availableConn, String availableContextPath)
  {
    // The caller owns the connection passed in; this method prepares a statement on it but never
    // closes it.
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    Exception ex = null;
    ResultSet                     policyCur = null;
    OracleResultSet collCur = null;
    ResultSet keyRenderCur  = null;
    ResultSet                     policyCtxtCur = null;
    ResultSet caMultitaskCur = null;
    OracleResultSet caParamCur = null; 
    ResultSet caCredCur = null;
    ResultSet jobTypeCur = null;
    
    // The context path comes from the caller, because no request is available, such as when a
    // background job runs.
    String contextPath = availableContextPath;
    try
    {
      conn = (OracleConnection) availableConn;
      // Same procedure and parameter layout as the request-based default branch, but language and
      // country come from the arguments instead of a request locale.
      stmt = (OracleCallableStatement) conn.prepareCall("begin emd_mntr.get_template_settings(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); end;");
            stmt.clearParameters();
            stmt.setString(1, m_name);
            stmt.setString(2, m_targetType);
            stmt.setString(3, availableLang);
            stmt.setString(4, availableCountry);
            stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(7, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(8, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(9, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(10,OracleTypes.CURSOR);
            stmt.registerOutParameter(11,OracleTypes.CURSOR);
            stmt.registerOutParameter(12,OracleTypes.CURSOR);
            stmt.registerOutParameter(13,OracleTypes.CURSOR);
            stmt.registerOutParameter(14,OracleTypes.CURSOR);
            stmt.registerOutParameter(15,OracleTypes.CURSOR);
            stmt.registerOutParameter(16,OracleTypes.CURSOR);
            stmt.registerOutParameter(17,OracleTypes.CURSOR);
            stmt.execute();

            setOwner (stmt.getString(5));
            setDescription (stmt.getString(6));
            setIsPublic (stmt.getInt(7));
            setHasFullPrivilege (stmt.getInt(8));
            
            m_monitoringSettings.setHasRemote(stmt.getInt(9));

            caMultitaskCur = (ResultSet) stmt.getCursor(14);
            caParamCur = (OracleResultSet) stmt.getCursor(15);
            caCredCur = (ResultSet) stmt.getCursor(16);
                jobTypeCur = (ResultSet) stmt.getCursor(17);
            // Cursors go to MonitoringSettings in the same order as in the request-based init:
            // content associations, policy, violation context, collection.
            m_monitoringSettings.initCA( conn, caMultitaskCur, caParamCur, caCredCur, jobTypeCur,
                                 m_targetType);
          
            policyCur = (ResultSet) stmt.getCursor(10);
            keyRenderCur = (ResultSet) stmt.getCursor(12);
            m_monitoringSettings.initPolicy( policyCur, keyRenderCur );
            policyCtxtCur = (ResultSet) stmt.getCursor(13);
            m_monitoringSettings.initPolicyViolationCtxt(policyCtxtCur);
      
            collCur = (OracleResultSet) stmt.getCursor(11);
            m_monitoringSettings.initCollection(collCur);
      
            // Builds webapp data only for templates with remote data. For example, a context path
            // of "/em" gives the base "/em/".
            if (m_monitoringSettings.getHasRemote())
            {
            m_webappTemplateData = new WebappTemplateData(contextPath + "/");
            m_webappTemplateData.load(m_name, m_targetType, conn);
            }
    }
    catch ( ServiceTemplateException e )
    {
      // Keeps the original exception as the cause, because no request is available to resolve a
      // localized message.
      ex = new Exception( e.getMessage(), e );
    }
    catch ( SQLException e )
    {
      e.printStackTrace();
      ex = (Exception) e;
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
      
      // Closes only the statement; the cursors are closed above, and the connection stays open for
      // the caller.
      JDBCUtil.close(stmt);
    }

    return ex;
  }
}
