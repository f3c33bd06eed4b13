package oracle.sysman.eml.esa.ui;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Locale;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Loads the security policies offered for a target type and checks whether a policy belongs to the
 * rac_database set.
 */
public class EsaPolicyListJobBean
{
  ListDataObjectList m_policyList = null;                            
  /**
   * Binds are language, country, then target type. The display text comes from the client-locale
   * message, then the 'en' message with a single-space country, then the raw policy name.
   */
  private static final String SQL_QUERY = "SELECT DISTINCT R.POLICY_NAME LBL_POLICYRULE, " +
                                                "NVL(PM.MESSAGE, NVL(PEM.MESSAGE, R.POLICY_NAME)) LBL_POLICYRULE_DISPLAY " +
                                                "FROM  MGMT_POLICIES R, MGMT_CATEGORY_MAP CM, " +
                                                " (SELECT MESSAGE, MESSAGE_ID FROM MGMT_MESSAGES "+
                                                " WHERE SUBSYSTEM = 'POLICY' AND LANGUAGE_CODE = ? AND COUNTRY_CODE = ?) PM, " +
                                                "(SELECT MESSAGE, MESSAGE_ID FROM MGMT_MESSAGES  WHERE SUBSYSTEM = 'POLICY' AND " +
                                                "LANGUAGE_CODE = 'en' AND COUNTRY_CODE = ' ') PEM " +
                                                "WHERE R.POLICY_TYPE = 2 " +
                                                "AND R.POLICY_LABEL_NLSID = PM.MESSAGE_ID (+) " +
                                                "AND R.POLICY_LABEL_NLSID = PEM.MESSAGE_ID (+) " +
                                                "AND R.TARGET_TYPE=CM.TARGET_TYPE AND CM.TARGET_TYPE= ? AND " +
                                                "CM.CATEGORY_NAME='Security' AND CM.CLASS_NAME='Functional' AND " +
                                                "CM.OBJECT_GUID = R.POLICY_GUID ORDER BY R.POLICY_NAME";
  
  /**
   * The target type is fixed to rac_database here, so the targetType argument of isRacPolicy is
   * not bound.
   */
  private static final String RAC_POL = "SELECT POLICY_NAME FROM MGMT_POLICIES R, MGMT_CATEGORY_MAP CM  " +
                                        "WHERE R.POLICY_TYPE = 2 " +
                                        "AND R.TARGET_TYPE=CM.TARGET_TYPE AND CM.TARGET_TYPE= 'rac_database' AND " +
                                        "CM.CATEGORY_NAME='Security' AND CM.CLASS_NAME='Functional' AND " +
                                        "CM.OBJECT_GUID = R.POLICY_GUID AND R.POLICY_NAME = ?";

     
     
  /**
   * @return ListDataObject that contains the policy list the client can choose from 
   * Each Data object is a map containing 2 keys : text, value . both of which have a value that is the representation of a policy  
   */
  public ListDataObjectList getPolicyList()
  {
   return m_policyList; 
  }
  
  
  /**
   * Create a list of policies to show user . Copy the list and return a boolean flag to indicate if list is empty 
   * @param psc
   * @param targetType
   * @return boolean flag if the list is non-empty
   * @throws SQLException
   */
  public boolean loadPolicyList(PageSegmentContext psc, String targetType) throws SQLException
  {
    // Replaced on every load, so results from an earlier target type never carry over.
    m_policyList = new ListDataObjectList();
    OraclePreparedStatement pstmt = null;
    HttpServletRequest request = psc.getHttpServletRequest();
    Locale locale = NLSUtil.getClientLocale(request, 1);
    Connection conn = getConnection(request);
    ResultSet rs = null;
    boolean flag = false;

    try
    {
      pstmt = (OraclePreparedStatement) conn.prepareStatement(SQL_QUERY);
      
      pstmt.setString(1, locale.getLanguage());
      String countryCode = locale.getCountry();
      // An empty country is stored as a single space in the message rows, so "" is mapped to " "
      // or the locale-specific join would never match.
      if ("".equals(countryCode))
      {
        countryCode = " ";
      }
      pstmt.setString(2, countryCode);
      pstmt.setString(3, targetType);

      rs = pstmt.executeQuery();
      if (rs != null)
      {
        // The first row is consumed here to set the return flag, so it must be added before the
        // loop reads the remaining rows.
        flag = rs.next();
        if (flag)
        {
          DictionaryData temp = new DictionaryData();
          temp.put("text", rs.getString("LBL_POLICYRULE_DISPLAY"));
          temp.put("value", rs.getString("LBL_POLICYRULE"));
          m_policyList.addItem(temp);
        }

        while (rs.next())
        {
          DictionaryData temp = new DictionaryData();
          temp.put("text", rs.getString("LBL_POLICYRULE_DISPLAY"));
          temp.put("value", rs.getString("LBL_POLICYRULE"));
          m_policyList.addItem(temp);
        }
      }
    }
    finally
    {
      JDBCUtil.close(pstmt, rs);

    }
    return flag; 

  }
  
 
  /**
   * Utility Method to see if RAC policy the user has selected
   * @param psc
   * @param targetType
   * @param policyName
   * @return a boolean depending on if it is a rac policy or not
   * @throws SQLException
   */
  public boolean isRacPolicy(PageSegmentContext psc, String targetType, String policyName) throws SQLException
  {
    boolean flag = false;

    HttpServletRequest request = psc.getHttpServletRequest();
    Connection conn = getConnection(request);
    OraclePreparedStatement pstmt = null;
    ResultSet rs = null;

    try
    {
      pstmt = (OraclePreparedStatement) conn.prepareStatement(RAC_POL);
      pstmt.setString(1, policyName);
      
      rs = pstmt.executeQuery();
      // Any matching row means the name is a rac_database security policy; null or unknown names
      // give false.
      if (rs != null && rs.next())
      {
        flag = true;
      }
    }
    finally
    {
     JDBCUtil.close(pstmt, rs); 
    }
    return flag;

  }
  
  
  /**
   * Utility method that is our connection factory
   * @param request
   * @return Connection
   */
  public Connection getConnection(HttpServletRequest request)
  {
    Connection conn = null;
    // Passing true creates a session if none exists, so the servlet context is always reachable.
    ServletContext servletContext = request.getSession(true).getServletContext();

    ConnectionService connDataSrv = (ConnectionService) ServiceUtil.getService(servletContext,
            ConnectionService.class.getName());

    try
    {
      conn = connDataSrv.getConnection(request);
    }
    catch (SQLException se)
    {
      // The SQLException is wrapped unchecked, keeping only its text; the cause and SQL state are
      // lost.
      throw new RuntimeException(se.toString());
    }

    return conn;
  }
}
