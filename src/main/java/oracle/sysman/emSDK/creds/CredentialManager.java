/*
 * Reads and writes credential sets kept in the management repository, through SQL queries and
 * PL/SQL calls into the MGMT_CREDENTIAL package. One shared instance is found through the servlet
 * context stored by init(ServletContext), or is built directly by init(Connection). Setters bind
 * record arrays and call a stored procedure in a single round trip. Getters join the credential
 * tables, decrypt values in SQL, and turn the rows into CredRowRecord arrays plus parsed PDP
 * entries. PDP strings are parsed and checked against a PDP metadata list that is loaded lazily,
 * shared across threads and guarded by one static lock.
 */
package oracle.sysman.emSDK.creds;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.job.dtd.CredSetColumn;
import oracle.sysman.emSDK.svc.Service;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.jobs.create.CredentialTypeColumn;
import oracle.sysman.resources.eml.creds.PrefCredsMsg;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Implements the Service lifecycle: init(ServletContext) records the context and destroy() clears
 * the static references, while the credential methods work on whatever Connection the caller
 * passes and never close it.
 */
public class CredentialManager implements Service
{
  /**
   * Shared by the static loaders, which log failures here instead of throwing them.
   */
  public static final Category      m_log = Category.getInstance(CredentialManager.class.getName());  

  /**
   * Single monitor for singleton lookup, init(Connection) and PDP metadata loading, so only one
   * thread at a time assigns the singleton or its metadata list.
   */
  private static Object s_lockObj = new Object();

  /* Credential set names */
  public static final String CRED_SET_40_TARGET_USER = "_4.0_CREDS_TARGET_USER_";
  public static final String CRED_SET_40_TARGET_SYSTEM = "_4.0_CREDS_TARGET_SYSTEM_";
  public static final String CRED_SET_40_CONTAINER_USER =  "_4.0_CREDS_CONTAINER_USER_";
  public static final String CRED_SET_40_CONTAINER_SYSTEM =  "_4.0_CREDS_CONTAINER_SYSTEM_";

  /* MGMT_CREDENTIALS table */
  public static final String CRED_TABLE = "MGMT_CREDENTIALS2";
  public static final String CRED_GUID_COLUMN = "CREDENTIAL_GUID";
  public static final String CRED_VALUE_COLUMN = "CREDENTIAL_VALUE";

  /**
   * Singleton that getInstance takes from the servlet context or that init(Connection) creates;
   * destroy() clears it.
   */
  private static CredentialManager s_credentialManager = null;
  private static ServletContext s_servletContext = null;
  /**
   * Stays null until a metadata load succeeds; the static loaders write it onto the singleton, not
   * onto the instance whose method was called.
   */
  private List m_pdpMetadataList =  null;
  /**
   * Becomes true only after loadReposPdpData stores a list, so a failed load leaves it false and
   * the next PDP lookup tries again. init(Connection) fills the list without setting it, and
   * destroy() does not reset it.
   */
  private static boolean m_pdpInitialized = false;
  /**
   * Set only on getInstance's locked path; an instance built by init(Connection) keeps false.
   */
  private boolean m_isPdpEnabledProduct = false;

  /**
   * Configuration key read in getInstance to decide isPdpSupportEnabledForProduct.
   */
  private static final String PRIVILEDGE_DELEGATION_SUPPORT_STATUS =  "em.creds.supportPdp";

  // looks up the CredentialManager registered in the servlet context
  public static CredentialManager getInstance() {
    // Returns without locking once the singleton is known, so the PDP-support flag is not re-read
    // on this path.
    if(s_credentialManager != null) return s_credentialManager;
    // Outside a console (no servlet context) none is registered: callers then init one from a connection.
    if(s_servletContext == null) return null;
    // Two threads can both see null above; the lock plus the second check below ensure only one of
    // them reads the context attribute.
    synchronized(s_lockObj){
      // check again
      if (s_credentialManager == null) {
        // The instance is the one registered in the context under this class's name, not a new
        // object.
        s_credentialManager = (CredentialManager)
          s_servletContext.getAttribute(CredentialManager.class.getName());
      }
      // Default for the property is true in enterprise mode and false otherwise. A configured
      // value overrides it, so enterprise mode with the property set to false gives false.
      ConfigManager config = ConfigManager.getInstance(s_servletContext);      
      boolean temp = false;
      if(EMServletUtil.isEnterpriseMode(s_servletContext))
      {
         temp = true;
      }      
      s_credentialManager.m_isPdpEnabledProduct = config.getBooleanProperty(CredentialManager.PRIVILEDGE_DELEGATION_SUPPORT_STATUS, new Boolean(temp));
    }

    return s_credentialManager;
  }

  // populates pdp data from repos
  private static void loadReposPdpData()
  {
    // Callers test m_pdpInitialized before entering, so two first callers may both load, one after
    // the other. The lock keeps their writes from interleaving.
    synchronized(s_lockObj)
    {
      Connection conn = null;
      try
      {
          // get a private connection
          ConnectionService cs =  (ConnectionService)s_servletContext.getAttribute(ConnectionService.class.getName());
          // Needs both the ConnectionService attribute and a singleton; otherwise the
          // IllegalStateException is caught below, logged, and the flag stays false.
          if(cs == null || s_credentialManager == null)
          {
            throw new IllegalStateException(" Invalid ConnectionService or CredentialManager");
          }
          // Uses its own connection, closed in the finally block, so loading never touches a
          // caller's transaction.
          conn  = cs.getPrivateConnection();

          s_credentialManager.m_pdpMetadataList  = getPdpMetadataList(conn);
          // Set after the list is stored, so a reader that sees true also finds the list.
          m_pdpInitialized   =  true;
      }
      catch(Exception e)
      {
         // Only the message is logged. Callers then see the earlier list, or null if nothing was
         // ever loaded.
         m_log.error(e.getMessage());
      }
      finally
      {
          JDBCUtil.close(conn);
      }
    }
  }

  /**
   * Calls the stored function get_pdp_types, registers its result as an OUT collection of
   * PdpMetadata's array type, and converts it to a List. The statement is closed in finally and
   * SQLException reaches the caller.
   */
  private static List getPdpMetadataList(Connection conn) throws SQLException {
    String SQL = "BEGIN ? := MGMT_CREDENTIAL.get_pdp_types; END;";
    List pdpMetadataList = null;
    OracleCallableStatement stmt  = null;

    try {
      stmt = (OracleCallableStatement) conn.prepareCall(SQL);
      // bind the OUT array
      stmt.registerOutParameter(1, OracleTypes.ARRAY, PdpMetadata.getArrayType());
      stmt.execute();
      // Reads the OUT collection at position 1, the same index registered above.
      pdpMetadataList = PdpMetadata.getPdpMetadataList(stmt.getARRAY(1));

    }
    finally
    {
      JDBCUtil.close(stmt);
    }
    return pdpMetadataList;
  }

  /**
   * Builds the singleton from a caller-owned connection when no servlet context provides one, and
   * does nothing if a singleton already exists. The connection is not closed here. Any failure
   * resets the singleton to null and is logged, so a later call can try again.
   */
  public static void init(Connection conn)
  {
    if(s_credentialManager != null)
    {
      return;
    }

    synchronized(s_lockObj)
    {
      try
      {
        // Checked again under the lock, because another thread may have created the instance after
        // the unlocked test.
        if(s_credentialManager == null)
        {
          s_credentialManager = new CredentialManager();

          s_credentialManager.m_pdpMetadataList = getPdpMetadataList(conn);

          return;
        }
      } catch (Exception e)
      {
        // A half-built instance with no metadata is dropped rather than published.
        s_credentialManager   = null;
        m_log.error(e.getMessage());
      }
    }
  }


  /**
   * Initializes the serivce.
   *
   * @param context The ServletContext under which this is initialized.
   *
   * @exception java.lang.Exception
   */
  public void init(ServletContext context) throws Exception
  {
    // Only stores the context; the instance itself is fetched lazily by getInstance from the
    // context attribute.
    s_servletContext  =  context;    
  } 

  /**
   * Shuts down the service.
   */
  public void destroy()
  {
    // After this, getInstance returns null until a new context is stored, and later loads need a
    // new singleton.
    s_credentialManager   = null;
    s_servletContext  = null;
  }

  public void createCredentialType(Connection conn, String targetType, String typeName,
      String typeDisplayName, String typeDisplayNLSID, String description, CredTypeRef[] refs, 
      CredentialTypeColumn[] columns)
  throws SQLException
  {		
  }

  public void deleteCredentialType(Connection conn, String targetType, String typeName)
  throws SQLException
  {
  }

  public void createCredentialSet(Connection conn, String targetType, String setName,
                                  String setContextType, String setContext, String setDisplayName,
                                  String setDisplayNLSID, String typeName, CredSetColumn[] setColumns)
  throws SQLException
  {
  }

  public void deleteCredentialSet(Connection conn, String targetType, String setName)
  throws SQLException
  {
  }

  /**
   * Sends the whole array to set_target_credentials in one call; TargetCredRecord.bindArray
   * converts it into the bound parameter 1.
   */
  public void setTargetCredentials(Connection conn, TargetCredRecord creds[])
  throws SQLException
  {
    String SQL = "BEGIN MGMT_CREDENTIAL.set_target_credentials(?); END;";
    OracleCallableStatement stmt  = null;
    try {
        stmt = (OracleCallableStatement) conn.prepareCall(SQL);
        //bind the IN arrays
        TargetCredRecord.bindArray(conn, stmt, 1, creds);
        stmt.execute();
    }
    finally {
        JDBCUtil.close(stmt);
    }
  }

  /**
   * Same binding as setTargetCredentials, but calls set_monitoring_credentials with a fixed true
   * second argument.
   */
  public void setMonitoringCredentials(Connection conn, TargetCredRecord creds[])
  throws SQLException
  {
    String SQL = "BEGIN MGMT_CREDENTIAL.set_monitoring_credentials(?, true); END;";
    OracleCallableStatement stmt  = null;
    try {
        stmt = (OracleCallableStatement) conn.prepareCall(SQL);
        //bind the IN arrays
        TargetCredRecord.bindArray(conn, stmt, 1, creds);
        stmt.execute();
    }
    finally {
        JDBCUtil.close(stmt);
    }
  }

  /**
   * Binds CollectionCredRecord entries instead of TargetCredRecord; the rest of the flow matches
   * the other setters.
   */
  public void setCollectionCredentials(Connection conn, CollectionCredRecord creds[])
  throws SQLException
  {
    String SQL = "BEGIN MGMT_CREDENTIAL.set_collection_credentials(?); END;";
    OracleCallableStatement stmt  = null;
    try {
        stmt = (OracleCallableStatement) conn.prepareCall(SQL);
        //bind the IN arrays
        CollectionCredRecord.bindArray(conn, stmt, 1, creds);
        stmt.execute();
    }
    finally {
        JDBCUtil.close(stmt);
    }
  }

  /**
   * Stored user name used when the caller passes null for a user.
   */
  private final String SYSTEM_USER = "<SYSTEM>";
  private String getEMUser(String userName)
  {		
    // For example, "scott" becomes "SCOTT" (toUpperCase uses the default locale), and null becomes
    // "<SYSTEM>".
    return userName == null ? SYSTEM_USER : userName.toUpperCase();
  }

  /**
   * Expects result columns in the order column name, decrypted value, PDP data. It returns a
   * two-element array: [0] holds one CredRowRecord per row, and [1] holds the PDP entries parsed
   * from the first row only. An empty result gives a zero-length [0] and a null [1]. A
   * CredException from parsing reaches the caller.
   */
  private CredRowRecord[][] extractCredRows(ResultSet rs)
  throws SQLException
  {
    Vector credColumns = new Vector();
    Vector credValues = new Vector();
    boolean pdpExtracted = false;
    
    CredRowRecord[][] rows = new CredRowRecord[2][];    

    while(rs.next())
    {
      credColumns.addElement(rs.getString(1));
      credValues.addElement(rs.getString(2));      
      if(!pdpExtracted)
      {
         // Later rows' PDP columns are read past without being parsed.
         rows[1] = getPdpValues(rs.getString(3));
         pdpExtracted = true;
      }
    }

    int sz = credColumns.size();
    rows[0] = new CredRowRecord[sz];
    for(int i=0; i < sz; i++)
    {
      rows[0][i] = new CredRowRecord((String)credColumns.elementAt(i),
                                     (String)credValues.elementAt(i));
    }

    return rows;
  }

	

  /**
   * Loads on first use. The result can be null when loading failed and init(Connection) did not
   * supply a list.
   */
  public List getPdpMetadataList()
  {
      if(!m_pdpInitialized)
        loadReposPdpData();

    return m_pdpMetadataList;
  }

  /**
   * Linear search by exact, case-sensitive name. The first match wins, and a null or unknown name
   * gives null.
   */
  public PdpMetadata getPdpMetadata(String pdpName)
  {
     if(!m_pdpInitialized)
        loadReposPdpData();

    PdpMetadata pdpMetadata = null;
    List pdpMetadataList = getPdpMetadataList();   
    // Returns null if the metadata list could not be loaded.
    if(pdpMetadataList == null)
      return null;
    for(int i = 0; i < pdpMetadataList.size(); i++)
    {
      PdpMetadata pm = (PdpMetadata)pdpMetadataList.get(i);
      if(pm.getPdpName().equals(pdpName))
      {
           pdpMetadata = pm;
           break;
      }
    }

    return pdpMetadata;
  }

  /**
   * Names come out in metadata-list order. A list that could not be loaded is reported as
   * SQLException instead of an empty result.
   */
  public List getPdpNames() throws SQLException
  {
    List pdpNames = new ArrayList();
    List pdpMetadataList = getPdpMetadataList();
    if(pdpMetadataList == null)
      throw new SQLException("PDP metadata could not be loaded");
    for(int i = 0; i < pdpMetadataList.size(); i++)
    {
      PdpMetadata pdp = (PdpMetadata)pdpMetadataList.get(i);
      pdpNames.add(pdp.getPdpName());
    }
    return pdpNames;
  }
 
  /**
   * Parses "name=value" pairs separated by colons, keeping their order. For example,
   * "PDP=p1:RUNAS=admin" gives (PDP,p1) and (RUNAS,admin). A null input gives null without
   * validation.
   */
  public CredRowRecord[] getPdpValues(String pdpData) throws CredException
  {
    if(pdpData == null)
    {
      return null;
    }

    // split the pdp data in the format (PDP=name:param1=value1:param2=Value2:.. etc
    String[] rows = pdpData.split(":");

    CredRowRecord[] pdpValues = new CredRowRecord[rows.length];

    for(int i=0; i < rows.length; i++)
    {
       // A pair must split into exactly two parts. "RUNAS=" yields one part, because trailing
       // empty strings are dropped, and "a=b=c" yields three; both throw. A colon inside a value
       // creates an extra pair.
       String[] values = rows[i].split("=");
       if(values.length != 2)
       {
          throw new CredException("Malformed PDP data " + rows[i]);
       }
       pdpValues[i] = new CredRowRecord(values[0], values[1]);
    }

    // Parsing alone is not enough: the PDP name must also exist in the metadata, or CredException
    // is thrown.
    validatePdpValues(pdpValues);

    return pdpValues;
  }

   /**
    * Inverse of getPdpValues. For example, (RUNAS,admin) and (PDP,p1) become "PDP=p1:RUNAS=admin".
    * Validation runs first, so input without a known PDP entry throws before any string is built.
    */
   public String getPdpData(CredRowRecord[] pdpValues) throws CredException
   {
     if(pdpValues == null)
     {
       return null;
     }

     validatePdpValues(pdpValues);

     // A map keyed by column name means duplicate columns keep only the last value given.
     HashMap pdpValuesMap = new HashMap();
     for(int i=0; i < pdpValues.length; i++)
     {
        CredRowRecord credRowRecord = pdpValues[i];

         pdpValuesMap.put(credRowRecord.getCredentialSetColumn(), credRowRecord.getCredentialValue());
     }

     StringBuffer str = new StringBuffer();
     str.append("PDP");
     str.append("=");
     str.append((String)pdpValuesMap.get("PDP"));

     // PDP is always written first. The other pairs follow HashMap iteration order, which may
     // differ from the input order.
     Object[] list = pdpValuesMap.keySet().toArray();

     for(int i=0; i < list.length; i++)
     {
        Object key  = list[i];
        if(!"PDP".equals((String)key))
        {
          str.append(":");
          str.append((String)key);
          str.append("=");
          str.append((String)pdpValuesMap.get(key));
        }
        
     }

     return str.toString();

   }

    /**
     * Finds the first entry whose column is "PDP" and looks up its metadata; entries with a null
     * column are skipped. It throws if no PDP entry exists or the name is unknown. Otherwise it
     * passes every entry to that metadata's own check.
     */
    public void validatePdpValues(CredRowRecord[] pdpValues) throws CredException
    {
        PdpMetadata pdpMetadata = null;
        for(int i = 0; i < pdpValues.length; i++)
        {
          CredRowRecord credRowRecord = pdpValues[i];
          if(!"PDP".equals(credRowRecord.getCredentialSetColumn()))
            continue;
          pdpMetadata = getPdpMetadata(credRowRecord.getCredentialValue());

          if(pdpMetadata == null)
          {
             throw new CredException("EMPDP is invalid " + credRowRecord.getCredentialValue());
          }
          break;

        }

        if(pdpMetadata == null)
        {
          throw new CredException("EMPDP Not Provided");
        }

        pdpMetadata.validatePdpValues(pdpValues);

    }


  /**
   * Joins target, target-credential and credential rows for one target, set and user. The decode
   * leaves null values null without calling decrypt. Rows are sorted by column name. No match
   * still returns a record, with empty rows and null PDP. The record keeps the caller's userName,
   * not the upper-cased form.
   */
  public TargetCredRecord getTargetCredentials(Connection conn, String targetName,
                                               String targetType, String credentialSetName,
                                               String userName)
  throws SQLException
  {         
    String SQL = "SELECT credential_set_column, " +
    "decode(credential_value, null, null, " + 
    "decrypt(credential_value)) \"VALUE\", pdp_data " +
                 "FROM MGMT_TARGET_CREDENTIALS tc, MGMT_CREDENTIALS2 c, MGMT_TARGETS t " +
                 "WHERE t.target_guid=tc.target_guid " +
                 "AND tc.credential_guid=c.credential_guid " +
                 "AND t.target_name=? AND t.target_type=? " +
                 "AND tc.credential_set_name=? AND tc.user_name=? ORDER BY credential_set_column";

    PreparedStatement stmt  = null;
    ResultSet rs = null;

    try {
        stmt = conn.prepareStatement(SQL);
        stmt.setString(1, targetName);
        stmt.setString(2, targetType);
        stmt.setString(3, credentialSetName);
        // Stored user names are upper case or "<SYSTEM>", so the key is normalised the same way
        // before matching.
        stmt.setString(4, getEMUser(userName));

        rs = stmt.executeQuery();
        CredRowRecord[][] rows = extractCredRows(rs);		
        return new TargetCredRecord(targetName, targetType, userName, credentialSetName, rows[0], rows[1]);
    }
    finally {
        JDBCUtil.close(stmt, rs);
    }
  }

  /**
   * The stored function returns one STRUCT of CredRecord's type, or null, which is passed through
   * as null. Attribute 2 holds the rows as an ARRAY and attribute 3 the PDP string. Unlike the
   * SELECT-based getters, userName is bound as given, without getEMUser.
   */
  public CredRecord getTargetCredentialsDefault(Connection conn, String targetName,
                                                String targetType, String credentialSetName,
                                                String userName)
  throws SQLException
  {    
    String SQL = "BEGIN ? := MGMT_CREDENTIAL.get_target_creds_default(?,?,?,?); END; ";
    OracleCallableStatement stmt  = null;
    try {
        stmt = (OracleCallableStatement) conn.prepareCall(SQL);
        // bind out parameters
        stmt.registerOutParameter(1, OracleTypes.STRUCT, CredRecord.getType());
        // bind the IN parameters;
        stmt.setString(2, credentialSetName);
        stmt.setString(3, targetName);
        stmt.setString(4, targetType);
        stmt.setString(5, userName);
        stmt.execute();
        STRUCT struct  = (oracle.sql.STRUCT)stmt.getSTRUCT(1);
        if(struct == null)
          return null;
        Object[] object = struct.getAttributes();

        return new TargetCredRecord
        (targetName, targetType, userName, credentialSetName,
         CredRowRecord.fromARRAY((ARRAY)object[2]), getPdpValues((String)object[3]));
    }
    finally {
        JDBCUtil.close(stmt);
    }
  }

  /**
   * Binds HostCredRecord entries and calls set_host_credentials in one round trip.
   */
  public void setHostCredentials(Connection conn, HostCredRecord creds[])
  throws SQLException
  {
    String SQL = "BEGIN MGMT_CREDENTIAL.set_host_credentials(?); END;";
    OracleCallableStatement stmt  = null;
    try {
        stmt = (OracleCallableStatement) conn.prepareCall(SQL);
        //bind the IN arrays
        HostCredRecord.bindArray(conn, stmt, 1, creds);
        stmt.execute();
    }
    finally {
        JDBCUtil.close(stmt);
    }
  }

  /**
   * The host is matched as a target of type 'host', while the targetType argument filters the type
   * the stored credentials are for. Results are shaped the same way as getTargetCredentials,
   * including the empty-result case.
   */
  public HostCredRecord getHostCredentials(Connection conn, String hostName,
                                           String targetType, String credentialSetName,
                                           String userName)
  throws SQLException
  {
    String SQL = "SELECT credential_set_column, " +
                 "       decode(credential_value, null, null, " + 
                     "decrypt(credential_value)) \"VALUE\", " +
                 "       pdp_data FROM MGMT_HOST_CREDENTIALS tc, " +
                     "MGMT_CREDENTIALS2 c, MGMT_TARGETS t WHERE " +
                 "t.target_guid=tc.host_guid AND " + 
                 "tc.credential_guid=c.credential_guid AND t.target_name=? " +
                 "AND t.target_type='host' AND tc.target_type=? " +
                 "AND tc.credential_set_name=? AND tc.user_name=? " + 
                 "ORDER BY credential_set_column";

    PreparedStatement stmt = null;
    ResultSet rs = null;

    try 
    {
        stmt = conn.prepareStatement(SQL);
        stmt.setString(1, hostName);
        stmt.setString(2, targetType);
        stmt.setString(3, credentialSetName);
        stmt.setString(4, getEMUser(userName));

        rs = stmt.executeQuery();
        CredRowRecord[][] rows = extractCredRows(rs);
        return new HostCredRecord(hostName, targetType, userName, credentialSetName, rows[0], rows[1]);
    }
    finally {
        JDBCUtil.close(stmt, rs);
    }
  }

  /**
   * Binds EnterpriseCredRecord entries and calls set_enterprise_credentials.
   */
  public void setEnterpriseCredentials(Connection conn, EnterpriseCredRecord creds[])
  throws SQLException
  {
    String SQL = "BEGIN MGMT_CREDENTIAL.set_enterprise_credentials(?); END;";
    OracleCallableStatement stmt  = null;
    try {
        stmt = (OracleCallableStatement) conn.prepareCall(SQL);
        //bind the IN arrays
        EnterpriseCredRecord.bindArray(conn, stmt, 1, creds);
        stmt.execute();
    }
    finally {
        JDBCUtil.close(stmt);
    }
  }

  /**
   * No target join: enterprise credentials are keyed only by target type, set name and normalised
   * user.
   */
  public EnterpriseCredRecord getEnterpriseCredentials(Connection conn, String targetType,
                                                       String credentialSetName, String userName)
  throws SQLException
  {
    String SQL = "SELECT credential_set_column, " +
    "       decode(credential_value, null, null, " + 
    "decrypt(credential_value)) \"VALUE\", " +
                 "       pdp_data FROM " +
                 "MGMT_ENTERPRISE_CREDENTIALS tc, " +
                 "MGMT_CREDENTIALS2 c WHERE tc.credential_guid=c.credential_guid " +
                 "AND tc.target_type=? AND tc.credential_set_name=? " +
                 "AND tc.user_name=? ORDER BY credential_set_column";

    PreparedStatement stmt   = null;
    ResultSet rs = null;
    try 
    {
        stmt = conn.prepareStatement(SQL);
        stmt.setString(1, targetType);
        stmt.setString(2, credentialSetName);
        stmt.setString(3, getEMUser(userName));

        rs = stmt.executeQuery();
        CredRowRecord[][] rows = extractCredRows(rs);
        return new EnterpriseCredRecord(targetType, userName, credentialSetName, rows[0], rows[1]);
    }
    finally {
        JDBCUtil.close(stmt, rs);
    }
  }

  /**
   * Binds ContainerCredRecord entries and calls set_container_credentials.
   */
  public void setContainerCredentials(Connection conn, ContainerCredRecord creds[])
  throws SQLException
  {
    String SQL = "BEGIN MGMT_CREDENTIAL.set_container_credentials(?); END;";
    OracleCallableStatement stmt = null;
    try {
        stmt = (OracleCallableStatement) conn.prepareCall(SQL);
        //bind the IN arrays
        ContainerCredRecord.bindArray(conn, stmt, 1, creds);
        stmt.execute();
    }
    finally {
        JDBCUtil.close(stmt);
    }
  }

  /**
   * Like getTargetCredentials, but the match also needs container_location, so the same target can
   * hold different credentials per location.
   */
  public ContainerCredRecord getContainerCredentials(Connection conn, String targetName,
                                                     String targetType, String containerLocation,
                                                     String credentialSetName,
                                                     String userName)
  throws SQLException
  {
    String SQL = "SELECT credential_set_column, " +
    "       decode(credential_value, null, null, " +
    "decrypt(credential_value)) \"VALUE\", " +
                 "       pdp_data FROM MGMT_CONTAINER_CREDENTIALS tc, " +
                     "MGMT_CREDENTIALS2 c, MGMT_TARGETS t " +
                 "WHERE t.target_guid=tc.target_guid " +
                 "AND tc.credential_guid=c.credential_guid AND " +
           "t.target_name=? AND t.target_type=? " +
                 "AND tc.container_location=? AND "+
                 "tc.credential_set_name=? AND tc.user_name=? " +
                 "ORDER BY credential_set_column";

    PreparedStatement stmt  = null;
    ResultSet rs = null;

    try 
    {
        stmt = conn.prepareStatement(SQL);
        stmt.setString(1, targetName);
        stmt.setString(2, targetType);
        stmt.setString(3, containerLocation);
        stmt.setString(4, credentialSetName);
        stmt.setString(5, getEMUser(userName));
        rs = stmt.executeQuery();

        CredRowRecord[][] rows = extractCredRows(rs);

        return new ContainerCredRecord
        (targetName,
         targetType, containerLocation, userName, credentialSetName, rows[0], rows[1]);
    }
    finally {
        JDBCUtil.close(stmt, rs);
    }
  }

  /**
   * Job name, owner and library flag are bound as scalars ahead of the array at position 4.
   */
  public void setJobCredentials(Connection conn, String jobName, String owner,
                                boolean isLibrary, JobCredRecord creds[])
  throws SQLException
  {
    String SQL = "BEGIN MGMT_CREDENTIAL.set_job_credentials(?,?,?,?); END;";
    OracleCallableStatement stmt = null;

    try {
        stmt = (OracleCallableStatement) conn.prepareCall(SQL);
        stmt.setString(1, jobName);
        stmt.setString(2, owner);
        stmt.setBoolean(3, isLibrary);
        //bind the IN arrays
        JobCredRecord.bindArray(conn, stmt, 4, creds);
        stmt.execute();
    }
    finally {
        JDBCUtil.close(stmt);
    }
  }

  /**
   * Returns one JobCredRecord per credential_guid. Name and owner are upper-cased in SQL. The (+)
   * outer join keeps credentials with no matching target, which get a null target name. Rows are
   * ordered only by guid, so columns inside a record keep database order. No rows gives a
   * zero-length array.
   */
  public JobCredRecord[] getJobCredentials(Connection conn, String jobName, String owner, boolean isLibrary)
  throws SQLException
  {
    String SQL = "SELECT jc.credential_guid, t.target_name, jc.target_type, " +
        "        jc.container_location, jc.credential_set_name, jc.user_name, " +
        "        jc.pdp_data, c.credential_set_column, " +
        "       decode(c.credential_value, null, null, " +
          "decrypt(c.credential_value)) " +
        "FROM   MGMT_JOB j , MGMT_JOB_CREDENTIALS jc, " +
        "      MGMT_TARGETS t, MGMT_CREDENTIALS2 c " +
        "WHERE  j.job_name         = UPPER(?) " +
        "AND    j.job_owner        = UPPER(?) " +
        "AND    j.is_library       = ? " +
        "AND    j.job_id           = jc.job_id " +
        "AND    jc.target_guid     = t.target_guid(+) " +
        "AND    jc.credential_guid = c.credential_guid " +
        "ORDER BY c.credential_guid";

    PreparedStatement stmt  = null;
    ResultSet rs = null;
    String credentialGuid, targetName, targetType, containerLoc,
    setName, userName, pdpData, columnName, value, currentCredentialGuid;
    String prevCredentialGuid = null;
    String prevTargetType =  null;
    String prevTargetName = null;
    String prevContainerLocation =  null;
    String prevUserName = null;
    String prevCredentialSetName = null;
    String prevPdpData = null;
    
    ArrayList rowRecords = new ArrayList();
    JobCredRecord currRecord;
    Vector currValuesVector;

    Vector recVector = new Vector();

    try 
    {
        stmt = conn.prepareStatement(SQL);
        stmt.setString(1, jobName);
        stmt.setString(2, owner);
        stmt.setBoolean(3, isLibrary);

        rs = stmt.executeQuery();
        currentCredentialGuid = null;
        currRecord = null;
        currValuesVector = null;

        // Grouping relies on the guid ordering. For guids A, A, B: A's two rows build up, then row
        // B emits A with 2 rows and starts B, and the flush after the loop emits B.
        while(rs.next())
        {
          credentialGuid = rs.getString(1);
          targetName = rs.getString(2);
          targetType = rs.getString(3);
          containerLoc = rs.getString(4);
          setName = rs.getString(5);
          userName = rs.getString(6);
          pdpData = rs.getString(7);
          columnName = rs.getString(8);
          value = rs.getString(9);

          // A guid change closes the previous group, using the metadata saved from that group's
          // first row.
          if(prevCredentialGuid != null && !prevCredentialGuid.equals(credentialGuid))
          {
            CredRowRecord [] credRowArr = new CredRowRecord[rowRecords.size()];
            JobCredRecord cred = new JobCredRecord
            (prevTargetName, prevTargetType, prevContainerLocation, prevUserName,
             prevCredentialSetName, (CredRowRecord[])rowRecords.toArray(credRowArr), getPdpValues(prevPdpData));
            recVector.addElement(cred);
          }

          // Target, set, user and PDP data are taken from the first row of each group; later rows
          // only add column values.
          if(prevCredentialGuid == null || !prevCredentialGuid.equals(credentialGuid))
          {
            prevCredentialGuid = credentialGuid;
            prevTargetName = targetName;
            prevTargetType = targetType;
            prevContainerLocation = containerLoc;
            prevCredentialSetName = setName;
            prevUserName = userName;
            prevPdpData = pdpData;
            rowRecords.clear();
          }
          rowRecords.add(new CredRowRecord(columnName, value));
        }
        // The last group never sees a guid change inside the loop, so it is emitted here.
        if(rowRecords.size() > 0)
        {
          CredRowRecord [] credRowArr = new CredRowRecord[rowRecords.size()];
          JobCredRecord cred = new JobCredRecord
          (prevTargetName, prevTargetType, prevContainerLocation, prevUserName, prevCredentialSetName,
           (CredRowRecord[])rowRecords.toArray(credRowArr), getPdpValues(prevPdpData));
          recVector.addElement(cred);
        }

        JobCredRecord[] data = new JobCredRecord[recVector.size()];
        recVector.copyInto(data);
        return data;
    }
    finally {
        JDBCUtil.close(stmt, rs);
    }
  }

  /**
   * Passes user name and password to set_aru_credentials as plain strings.
   */
  public void setARUCredentials(Connection conn, String userName, String password)
  throws SQLException
  {
    String SQL = "BEGIN MGMT_CREDENTIAL.set_aru_credentials(?,?); END;";
    OracleCallableStatement stmt = null;
    try {
        stmt = (OracleCallableStatement) conn.prepareCall(SQL);
        stmt.setString(1, userName);
        stmt.setString(2, password);
        stmt.execute();
    }
    finally {
        JDBCUtil.close(stmt);
    }
  }

  /**
   * Reads only the first row, returning {user, password} decrypted, or null when the table is
   * empty.
   */
  public String[] getARUCredentials(Connection conn)
  throws SQLException
  {
    PreparedStatement stmt   = null;
    ResultSet rs = null;
    String SQL = "SELECT decrypt(aru_username), decrypt(aru_password) "+
                    "FROM MGMT_ARU_CREDENTIALS";
    String[] ret = null;

    try {
        stmt = conn.prepareStatement(SQL);
        rs = stmt.executeQuery();
        if(rs.next()) {
            ret = new String[2];
            ret[0] = rs.getString(1);
            ret[1] = rs.getString(2);
        }
    }
    finally {
        JDBCUtil.close(stmt, rs);
    }

    return ret;
  }

  /**
   * Runs the anonymous PL/SQL block through a PreparedStatement, since it has no parameters to
   * bind.
   */
  public void deleteARUCredentials(Connection conn)
  throws SQLException
  {
    PreparedStatement stmt   = null;
    String SQL = "BEGIN MGMT_CREDENTIAL.delete_aru_credentials; END;";

    try 
    {
        stmt = conn.prepareStatement(SQL);
        stmt.execute();
    }
    finally {
        JDBCUtil.close(stmt);
    }
  }

  /**
   * Binds set name, target name and type in the same order as the arguments.
   */
  public void deleteTargetCredentials(Connection conn, String credentialSetName,
                                      String targetName, String targetType)
  throws SQLException
  {
    String SQL = "BEGIN MGMT_CREDENTIAL.delete_target_credentials(?,?,?); END;";
    CallableStatement stmt   = null;
    try 
    {
        stmt = conn.prepareCall(SQL);
        stmt.setString(1, credentialSetName);
        stmt.setString(2, targetName);
        stmt.setString(3, targetType);
        stmt.execute();
    }
    finally {
        JDBCUtil.close(stmt);
    }
  }

  /**
   * Same binding as deleteTargetCredentials, for host-level credentials.
   */
  public void deleteHostCredentials(Connection conn, String credentialSetName,
                                    String hostName, String targetType)	
  throws SQLException
  {
    String SQL = "BEGIN MGMT_CREDENTIAL.delete_host_credentials(?,?,?); END;";
    CallableStatement stmt  = null;

    try
    {
        stmt = conn.prepareCall(SQL);
        stmt.setString(1, credentialSetName);
        stmt.setString(2, hostName);
        stmt.setString(3, targetType);
        stmt.execute();
    }
    finally {
        JDBCUtil.close(stmt);
    }
  }

  /**
   * The second argument is bound as the procedure's second parameter, followed by the container
   * location.
   */
  public void deleteContainerCredentials(Connection conn, String credentialSetName,
                                         String hostName, String containerLocation)	
  throws SQLException
  {
    String SQL  = "BEGIN MGMT_CREDENTIAL.delete_container_credentials(?,?,?); END;";
    CallableStatement stmt   = null;
    try 
    {
        stmt = conn.prepareCall(SQL);
        stmt.setString(1, credentialSetName);
        stmt.setString(2, hostName);
        stmt.setString(3, containerLocation);
        stmt.execute();
    }
    finally {
        JDBCUtil.close(stmt);
    }
  }

  /**
   * Enterprise credentials need only set name and target type to identify them.
   */
  public void deleteEnterpriseCredentials(Connection conn, String credentialSetName, String targetType)	
  throws SQLException
  {
    String SQL = "BEGIN MGMT_CREDENTIAL.delete_enterprise_credentials(?,?); END;";
    CallableStatement stmt  = null;

    try
    {
        stmt = conn.prepareCall(SQL);
        stmt.setString(1, credentialSetName);
        stmt.setString(2, targetType);
        stmt.execute();
    }
    finally {
        JDBCUtil.close(stmt);
    }
  }

  public void changeCredential(Connection conn, String targetName, String targetType, String credType,
      String[] keyColumns, String[] nonKeyColumns, String[] oldValues, boolean systemOnly) 
  throws SQLException
  {
  }

  /**
   * A null ID returns the default at once. Four host and PDP labels are tried first in the
   * PrefCredsMsg bundle, and a missing key there is ignored so the lookup falls through. Other IDs
   * go straight to the target-type label lookup.
   */
  public String getLocalizedMessage(HttpServletRequest request, String targetType,
                                    String nlsID, String defaultValue)
  {
    if(nlsID == null)    	
      return defaultValue;

    ResourceBundle bundle = null;
    String nlsMsg = null;

    if(nlsID.equals("CREDS_HOST_USER") ||
       nlsID.equals("CREDS_HOST_PASSWORD") ||
       nlsID.equals("PDP_COLUMN_RUNAS") ||
       nlsID.equals("PDP_COLUMN_PROFILE"))
    {
      try 
      {
          bundle = NLSUtil.getBundle(PrefCredsMsg.class.getName(), request);
          return bundle.getString(nlsID);
      } 
      catch (MissingResourceException e) 
      {
      }
    }

    nlsMsg = TargetMetricUtil.getLocalizedLabel(request, targetType, defaultValue, nlsID);
    // A null or blank label falls back to the default, so callers always get defaultValue rather
    // than an empty label.
    if (nlsMsg == null || "".equals(nlsMsg))
      nlsMsg = defaultValue;

    return nlsMsg;
  }

  /**
   * Lists the distinct PDP types set up for host targets whose emd_url matches. It returns null,
   * not an empty array, when there are none.
   */
  public String[] getPDPsOnHost(Connection conn, String emdUrl)
  throws SQLException
  {
    String SQL = "SELECT DISTINCT pdp_type " + 
       "FROM MGMT_PDP_HOST_SETTING p, MGMT_TARGETS t " +
       "WHERE  t.emd_url = ? AND " +
       "   t.target_type = 'host' AND " +
       "   t.target_guid = p.target_guid ";

    PreparedStatement stmt = null;
    ResultSet rs = null;
    try {
        stmt = conn.prepareStatement(SQL);
        stmt.setString(1, emdUrl);
        rs = stmt.executeQuery();
        List pdps = new ArrayList();
        while(rs.next()) {
            pdps.add(rs.getString(1));
        }

        if(pdps.size() == 0) {
            return null;
        }
        else {
            return (String[])pdps.toArray(new String[0]);
        }
    }
    finally {
        JDBCUtil.close(stmt, rs);
    }
  }

  /**
   * A null pdpType counts as present without a query. Otherwise the match against the host's PDP
   * types is exact and case-sensitive, and a host with none gives false.
   */
  public boolean isPDPOnHost(Connection conn, String emdUrl, String pdpType)
    throws SQLException
  {
    if(pdpType == null)
       return true;

    String[] pdps = getPDPsOnHost(conn, emdUrl);

    if(pdps == null)
       return false;

    for(int i = 0; i < pdps.length; i++) 
    {
      String pdp = pdps[i];
      if(pdpType.equals(pdp))
        return true;
    }

    return false;
  }

  /**
   * Reflects the configuration read on getInstance's locked path. It stays false for an instance
   * built by init(Connection), because getInstance then returns early.
   */
  public final boolean isPdpSupportEnabledForProduct()
  {
    return m_isPdpEnabledProduct;
  }
}
