package oracle.sysman.eml.target.grps;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.Page;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.layout.LabeledFieldLayoutBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.RAW;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.tgt.Association;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.tgt.TargetUtil;
import oracle.sysman.eml.ecm.policy.util.PolicyJspUtil;
import oracle.sysman.eml.mntr.target.TargetData;
import oracle.sysman.eml.rsc.target.grps.GroupsMsg;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * The utility class for a group
 */
public final class GroupUtil
{
  // Class variables
  private static final Category m_log = Category.getInstance(GroupUtil.class);

  /**
   * Query the database for a set of types which have a system(an ordered
   * collection of targets) <br>
   * This method queries the mgmt_type_properties table for types which have a
   * property is_system = 1
   * 
   * @param request
   *          the incoming HttpServlet request.
   * @return an array of strings being the displayable type names
   */
  public static Object[] getSystemTypes(HttpServletRequest request)
  {
    ServletContext context = request.getSession().getServletContext();
    ConnectionService connSrv = (ConnectionService) ServiceUtil
        .getService(context, ConnectionService.class.getName());

    OraclePreparedStatement stmt = null;
    Connection conn = null;
    Exception ex = null;
    ResultSet result = null;
    ArrayList typeList = new ArrayList();

    try
    {
      // The is_system value is compared as the string '1', so other spellings of true do not
      // match.
      String query = "SELECT target_type FROM mgmt_type_properties "
          + "WHERE property_name='is_system' "
          + "AND property_value='1'";
      
      conn = (OracleConnection)connSrv.getConnection(request);
      stmt = (OraclePreparedStatement)conn.prepareStatement(query);
      stmt.clearParameters();
      result = (ResultSet) stmt.executeQuery();
      if (result != null)
      {
        while (result.next()) 
        {
          String tType = (String)result.getString(1);
          typeList.add(tType);
        }
      }
    }
    catch (SQLException e)
    {
      ex = e;
      m_log.error(e.getMessage(), e);
    }
    finally
    {
      // The result set is closed before the statement and connection.
      JDBCUtil.close(result);
      JDBCUtil.close(conn, stmt);
    }

    return typeList.toArray();
  }

  /**
   * Query the database for a set of group types that are not system types.
   * <br>
   * This method queries the mgmt_type_properties table for types which have a
   * property is_group = 1, excluding those with is_system = 1
   * 
   * @param request
   *          the incoming HttpServlet request
   * @return an array of strings being the displayable type names
   */
  public static Object[] getGroupTypes(HttpServletRequest request)
  {
    ServletContext context = request.getSession().getServletContext(); 
    ConnectionService connSrv = (ConnectionService) ServiceUtil
        .getService(context, ConnectionService.class.getName());

    OraclePreparedStatement stmt = null;
    Connection conn = null;
    Exception ex = null;
    ResultSet result = null;
    ArrayList typeList = new ArrayList();

    try
    {
      // MINUS removes system types, so a type flagged both is_group and is_system is returned only
      // by getSystemTypes.
      String query = "SELECT target_type FROM mgmt_type_properties "
          + "WHERE property_name='is_group' "
          + "AND property_value='1'"
          + " MINUS"
          + " SELECT target_type FROM mgmt_type_properties "
          + "WHERE property_name='is_system' "
          + "AND property_value='1'";

      conn = (OracleConnection)connSrv.getConnection(request);
      stmt = (OraclePreparedStatement)conn.prepareStatement(query);
      stmt.clearParameters();
      result = (ResultSet) stmt.executeQuery();
      if (result != null)
      {
        while (result.next())
        {
          String tType = (String)result.getString(1);

          typeList.add(tType);
        }
      }
    }
    catch (SQLException e)
    {
      ex = e;
      m_log.error(e.getMessage(), e);
    }
    finally
    {
      JDBCUtil.close(result);
      JDBCUtil.close(conn, stmt);
    }

    return typeList.toArray();
   }

  /**
   * Collects the page properties of the request, extracting any encoded
   * properties from the request path ($ separator) and merging in the
   * filtered query parameters.
   * 
   * @param request  servlet request 
   * @param response servlet response
   * @return         map of filtered properties
   */
  public static Map getProperties(
    HttpServletRequest  request,
    HttpServletResponse response)
  {

    // Grab all the parameters    
    Map         parameters = new HashMap(request.getParameterMap());    
    Enumeration names      = null;
    
    // Unpack all correctly formatted properties from URI path
    String properties = request.getPathInfo();
    
    // A missing or empty path info is normalised to "/", so the '$' search and the substring below
    // never see null.
    if (properties == null || properties.length() == 0)
    {
      properties = "/";
    }

    // Read all properties into a map, starting with the page properties.

    String path = null;  // the path's page name
    
    Map propBag = new HashMap(7);        // what we will use incrementally    
    Map paramBag = new HashMap(23);      // quick copy of query params

    // A path without '$' is treated as a bare page name. For example, "/Page$a=1$b=2" gives the
    // page "/Page" plus the properties a=1 and b=2.
    int index = properties.indexOf('$');
    if (index >= 0)
    {
      // We have an absolute page definition written as object's page name
      // followed by property parameters:
      //    /PageName$Property1=Value1$Property2=Value2
      
      path = properties.substring(0,index);
      
      // The full path, including the page name, is passed to the decoder. Only the decoded
      // properties are used here; the page name comes from the substring above.
      Page props  = URLUtil.getDecodedPropertyPage(request, response, properties);
      
      // Enumerate into current property bag
      names = props.getProperties().keys(); // expected to be String enumerator only
      if (names != null)
      {
	while (names.hasMoreElements())
	{
	    String name  = (String)names.nextElement();
	    String value = (String)props.getProperty(name);
	    
	    propBag.put(name, value);
	}
      }
      
    }
    else
    {
      // we have a naked page name
      path = properties;
    }

    // Collect the query parameters; single values are stored as a String,
    // multiple values as a String array

    names = request.getParameterNames();
    if (names != null)
    {
      while (names.hasMoreElements())
      {
        String name = (String)names.nextElement();
        String [] values = (String[]) request.getParameterValues(name);
        // A parameter with no values is skipped entirely and never reaches the filter.
        if (values != null && values.length != 0)
        {
          // A single value is stored as a String and several values as a String[]. Callers must
          // handle both shapes for the same key.
          if (values.length == 1)
            paramBag.put(name, values[0]);
          else
            paramBag.put(name, values);
        }
      }      
      
    } // if names is valid

    // Filter the parameters and let the filtered ones overwrite any
    // conflicting page properties
    
    Map filtered = filterPageProperties(path, paramBag);
    if (filtered != null)
    {
      Iterator iter = filtered.entrySet().iterator();
      while (iter.hasNext())
      {
        Map.Entry entry = (Map.Entry) iter.next();
        String    key   = (String) entry.getKey();
        
        // Filtered query values replace any same-named property decoded from the path, so query
        // parameters take priority over "$" path properties.
        propBag.put(key, entry.getValue());   // defer filtered value
        // paramBag is a local copy and is not returned. Only propBag leaves this method.
        paramBag.remove(key); // drop any confusing qualifiers
      }
    }

    return propBag;
  }
  
  /**
   * Retrieves a filtered property bag for a page, keeping only the context
   * properties (ctxType*, ctxName*) and the target and type properties of
   * the candidates.
   * 
   * @param path        the properties's corresponding page name
   * @param candidates  map of potential candidates (String<->String)
   * @return            filtered set to insert into property stream
   * @throws IllegalArgumentException
   */
  public static Map filterPageProperties(
    String path,
    Map    candidates)
    throws IllegalArgumentException
  {

    HashMap newProps = new HashMap(23);  // create new map
   
    Map.Entry targetTypeEntry = null;
    Map.Entry targetNameEntry = null;

    // Copy all context properties unchanged.
    
    Iterator iter = candidates.entrySet().iterator();
    while (iter.hasNext())
    {
      Map.Entry entry = (Map.Entry)iter.next();
      String key = (String) entry.getKey();
      
      // Only keys that start with "ctxType" or "ctxName" survive. For example, "ctxType" and
      // "ctxName2" are kept, but "foo" is dropped.
      if (key.startsWith("ctxType") || key.startsWith("ctxName"))
      {
        newProps.put(key, entry.getValue());
      }
      
      // Capture the <target> and <type> properties
      if (key.equals("target"))
      {
        // This holds the "target" entry. If several candidates share a key, the last one seen by
        // the iterator wins.
        targetTypeEntry = entry;
      }
      
      if (key.equals("type"))
      {
        targetNameEntry = entry;
      }
    }
    
    if (targetTypeEntry != null)
    {
      // The entry captured under the key "target" is copied back under its own key, so the result
      // keeps the key "target" despite the variable's name.
      newProps.put(targetTypeEntry.getKey(), targetTypeEntry.getValue());
    }

    if (targetNameEntry != null)
    {
      // The entry captured under the key "type" is copied back under its own key "type".
      newProps.put(targetNameEntry.getKey(), targetNameEntry.getValue());
    }

    return newProps;
  }
  
  /**
   * Extract the data about group members and type-level associations from the 
   * repository 
   * 
   * @param members       information about the members
   * @param associations  a list of association objects initially empty
   *                      that contain the type associations 
   * @param conn       connection for database access                   
   */
  public static void populateMembersAndAssociations(Map members, 
                                                    List associations,
                                                    OracleConnection conn,
                                                    String  targetName,
                                                    String  targetType) 
  {
      OracleCallableStatement stmt = null;
      OracleResultSet rs1 = null;
      OracleResultSet rs2 = null;

      try
      {
        stmt = (OracleCallableStatement)conn.prepareCall
          ("begin em_groups_ui.get_members_and_associations(?,?,?,?); end;");
        stmt.clearParameters();
        stmt.setString(1, targetName);
        stmt.setString(2, targetType);
        stmt.registerOutParameter(3, oracle.jdbc.driver.OracleTypes.CURSOR);
        stmt.registerOutParameter(4, oracle.jdbc.driver.OracleTypes.CURSOR);

        stmt.execute();
        
        // Both cursors are read only after execute(). rs1 holds the members and rs2 holds the
        // associations.
        rs1 = (OracleResultSet)stmt.getCursor(3);
        rs2 = (OracleResultSet)stmt.getCursor(4);

        // Next, iterate over members collecting their guids, keyed by
        // the guid string.
        
        while (rs1.next())
        {
          TargetInfo tInfo = new TargetInfo();
          RAW        targetGuid_raw = rs1.getRAW("target_guid");
          // The string form of the RAW guid becomes the map key. Later lookups by guid must use
          // this same stringValue form.
          String     targetGuid_string = targetGuid_raw.stringValue();
    
          tInfo.targetGuid_raw = targetGuid_raw;
          tInfo.setGuid(targetGuid_string);          
          
          // A guid that repeats replaces the earlier TargetInfo, so each member appears once.
          members.put(targetGuid_string, tInfo);
        }
        
        // Iterate over associations collecting them in a list

        while (rs2.next())
        {
          Association assocInfo =  new Association();
        
          assocInfo.setSourceTargetGuid(rs2.getRAW("source_target_guid").stringValue()); 
          assocInfo.setAssociatedTargetGuid(rs2.getRAW("assoc_target_guid").stringValue()); 
          assocInfo.setType(rs2.getString("association_type"));
    
          associations.add(assocInfo);
        }
      }
      catch (SQLException e)
      {
        m_log.error("Error in obtaining data about members and associations: "
            + e.getMessage(), e);
      }
      finally
      {
        // The passed-in connection is closed on every path, including success. Callers must not
        // use conn afterwards.
        JDBCUtil.close(conn, stmt);
        JDBCUtil.close(rs1);
        JDBCUtil.close(rs2);
      }
  }

  /**
   * Extract the detailed information about the targets which are members. 
   * 
   * @param members     information about the members where 
   *                    TargetInfo.name == null                
   * @param conn        connection for database access
   * 
   */
  public static void populateMemberDetails(Map members, OracleConnection conn) 
  {
      // Each members value must be a TargetInfo with targetGuid_raw already set, as
      // populateMembersAndAssociations leaves it.
      OracleCallableStatement stmt = null;
      OracleResultSet rs = null;
    
      try
      {
        stmt = (OracleCallableStatement)conn.prepareCall 
          ("begin em_groups_ui.get_target_list_details(?,?); end;");
        
        ArrayDescriptor guidArrayDesc = 
          ArrayDescriptor.createDescriptor("MGMT_TARGET_GUID_ARRAY", conn);
        
        // Bind members 

        RAW[] guids = new RAW[members.size()];
        
        int j=0;
        Iterator i = members.entrySet().iterator();
        while (i.hasNext())
        {
          Map.Entry entry = (Map.Entry) i.next();
          String key = (String) entry.getKey();
          TargetInfo targetInfo = (TargetInfo) entry.getValue();
  
          // The array is filled in the map's iteration order. Its length equals members.size(), so
          // every entry fills exactly one slot.
          guids[j++] = targetInfo.targetGuid_raw;
        }

        // The element type must match the database collection type named in the descriptor, or
        // ARRAY creation fails with a SQLException.
        ARRAY guidArray = new ARRAY(guidArrayDesc, conn, guids);
        
        stmt.clearParameters();
        stmt.setARRAY(1, guidArray);
        stmt.registerOutParameter(2, oracle.jdbc.driver.OracleTypes.CURSOR);
        stmt.execute();

        rs = (OracleResultSet) stmt.getCursor(2);
        while (rs.next())
        {
          String targetGuid_string = rs.getRAW("target_guid").stringValue();
          // Every guid returned by the procedure is expected to be a key in members. The lookup
          // relies on it matching the stringValue form that was used as the key when members was
          // filled.
          TargetInfo tInfo = (TargetInfo) members.get(targetGuid_string);
          
          tInfo.setName(rs.getString("target_name"));
          tInfo.setType(rs.getString("target_type"));
          tInfo.setDisplayName(rs.getString("display_name"));
          tInfo.currentStatus = rs.getInt("cur_status");
          tInfo.warningCount = rs.getInt("warning_count");
          tInfo.criticalCount = rs.getInt("critical_count");
          tInfo.setPolicyVC(rs.getInt("policy_vc"));
          tInfo.setHostName(rs.getString("host_name"));
        }
      }
      catch (SQLException e)
      {
        m_log.error("Error in obtaining member details: " + e.getMessage(), e);
      }
      finally
      {
        // The caller's connection is closed here too, so it cannot be reused after this call.
        JDBCUtil.close(conn, stmt, rs);
      }
  }

  
  /**
   * Extract rolled up data about the group from the EM repository. 
   * 
   * @param request
   * @param targetName
   * @param targetType
   * @param memberDetails  Indicates whether details about the members of the
   *                       group should be collected
   * @param conn           Connection for database access                       
   * @return group details  The data in one big Map. The key is the target's 
   *                        guid. The value is the target's TargetInfo
   */
  public static Map getRolledUpDetails(ServletRequest request,
      String targetName, String targetType, boolean memberDetails,
      OracleConnection conn)
  {
      Map rolledUpDetails = new HashMap();
      OracleCallableStatement stmt = null;
      OracleResultSet rs = null;

      try
      {
        stmt = (OracleCallableStatement) conn
            .prepareCall("begin em_groups_ui.rollup(?, ?, ?, ?); end;");
        stmt.clearParameters();
        stmt.setString(1, (String)targetName);
        stmt.setString(2, (String)targetType);
        if (memberDetails)
        {
          // The procedure takes the boolean as a number: 1 asks for member details and 0 does not.
          stmt.setInt(3, 1);
        }
        else
        {
          stmt.setInt(3, 0);
        }
        stmt.registerOutParameter(4, oracle.jdbc.driver.OracleTypes.CURSOR);

        stmt.execute();

        rs = (OracleResultSet) stmt.getCursor(4);
        
        while (rs.next())
        {
          TargetInfo tInfo = new TargetInfo();
          tInfo.setTargetGuid_raw
            (rs.getRAW("target_guid"));
          tInfo.setGuid(tInfo.targetGuid_raw.stringValue());
          tInfo.setName(rs.getString("target_name"));
          tInfo.setType(rs.getString("target_type"));
          tInfo.setWarningCount(rs.getInt("warning_alerts"));
          tInfo.setCriticalCount(rs.getInt("critical_alerts"));
          tInfo.setInformationPV(rs.getInt("information_pv"));
          tInfo.setWarningPV(rs.getInt("warning_pv"));
          tInfo.setCriticalPV(rs.getInt("critical_pv"));
          // The total policy violation count is derived from its three parts. For example, 2
          // information, 3 warning and 1 critical give 6.
          tInfo.setPolicyVC(tInfo.informationPV + tInfo.warningPV + 
                            tInfo.criticalPV);
          tInfo.setNumMembers(rs.getInt("num_members"));
          tInfo.setNumUp(rs.getInt("num_up"));
          tInfo.setNumDown(rs.getInt("num_down"));
          tInfo.setNumBlackedOut(rs.getInt("num_blacked_out"));
          tInfo.setNumUnknown(rs.getInt("num_unknown"));
          tInfo.setCurrentStatus(rs.getInt("current_status"));
          tInfo.setHostName(rs.getString("host_name"));
          // The rows are keyed by the string guid, so a guid that repeats keeps only its last row.
          rolledUpDetails.put(tInfo.getGuid(), tInfo);
        }
      }
      catch (SQLException e)
      {
        m_log
            .error(e.getMessage(), e);
      }
      finally
      {
        JDBCUtil.close(rs);
        // The caller's connection is closed here. The overload below receives the same conn, and
        // it is closed once this returns.
        JDBCUtil.close(conn, stmt);        
      }

      return rolledUpDetails;
   }
  
  /**
   * Extract rolled up data about the group from the EM repository. 
   * 
   * @param request
   * @param targetName
   * @param targetType
   * @param conn       Connection for database access
   * 
   * @return the single TargetInfo object holding the group's rolled up data
   */
  public static TargetInfo getRolledUpDetails(ServletRequest request, 
                                               String targetName, 
                                               String targetType,
                                               OracleConnection conn)
  {
      Map rolledUpDetails = getRolledUpDetails(request, targetName, 
                                                 targetType, false, conn);
      
      // Exactly one row is required. Zero rows, for example after a SQL error, or more than one
      // row, throws instead of picking one.
      if (rolledUpDetails.size() != 1)
      {
          throw new IllegalStateException("There should be only one entry in the map");
      }
      
      Collection col = rolledUpDetails.values();
      // With exactly one value present, index 0 is the group's own rollup.
      TargetInfo [] tInfoArray = (TargetInfo [])col.toArray(new TargetInfo[0]);
      return tInfoArray[0];
  }
    
  /**
   * Create the content for summary section of the group's home
   * page. 
   * 
   * @param request
   * @param response
   * @param targetName  name of the group whose summary we are going to return
   * @param targetType  type of the group
   * 
   * @return the UINode for the contents of the page
   */
  public static UINode getSummaryUINode(ServletRequest request, ServletResponse response,
                                                     String targetName, String targetType)
  {
    HttpServletRequest httpSvltReq = (HttpServletRequest)request;
    ServletContext svltCtx = httpSvltReq.getSession().getServletContext();
    
    // Get the repository connection by connection service
    OracleConnection conn = null;
    ConnectionService connSrv = (ConnectionService)ServiceUtil
      .getService(svltCtx, ConnectionService.class.getName());
    
    try
    {
      conn = (OracleConnection)connSrv.getConnection(httpSvltReq);
    }
    catch (SQLException e)
    {
      m_log.error(e.getMessage(), e);
    }
    // The connection is handed over and closed by the rollup call, so it is not reused in this
    // method.
    TargetInfo targetInfo = getRolledUpDetails(request, targetName, targetType, 
                                               conn);
    int numMembers = targetInfo.getNumMembers();
    int numUp = targetInfo.getNumUp();
    int numDown = targetInfo.getNumDown();
    int numBlackedOut = targetInfo.getNumBlackedOut();
    int numUnknown = targetInfo.getNumUnknown();
    int critAlerts = targetInfo.getCriticalCount();
    int warnAlerts = targetInfo.getWarningCount();
    int infoPV = targetInfo.getInformationPV();
    int critPV = targetInfo.getCriticalPV();
    int warnPV = targetInfo.getWarningPV();
      
    // Get the group resource bundle
    ResourceBundle grb = NLSUtil.getBundle(GroupsMsg.class.getName(),
        httpSvltReq);
    
    // Get a label and layout to put the three subsections in
    LabeledFieldLayoutBean lfLayout = new LabeledFieldLayoutBean();
    
    // Members section
    StyledTextBean membersText = new StyledTextBean(grb.getString
        ("MEMBERS"), "OraInstructionText");
    RowLayoutBean membersRow = 
      getMembersStatusRow(request, response, targetName, targetType, 
                          numMembers, numUp, numDown, numBlackedOut,
                          numUnknown);
    lfLayout.addIndexedChild(membersText);
    lfLayout.addIndexedChild(membersRow);

    
    // Alerts section
    StyledTextBean alertsText = new StyledTextBean(grb.getString
        ("ALERTS"), "OraInstructionText");
    RowLayoutBean alertsRow = 
      getAlertsRow(request, targetName, targetType, warnAlerts, critAlerts);
    
    lfLayout.addIndexedChild(alertsText);
    lfLayout.addIndexedChild(alertsRow);
   
  
    // Policy Violations section
    StyledTextBean policyText = new StyledTextBean(grb.getString
        ("POLICY_VIOLATIONS"), "OraInstructionText");
    RowLayoutBean policyRow = 
      getPolicyViolationsRow(request, targetName, targetType, infoPV, warnPV, 
                             critPV);
  
    lfLayout.addIndexedChild(policyText);
    lfLayout.addIndexedChild(policyRow);
    
    return lfLayout;
  }
  
  private static RowLayoutBean getMembersStatusRow(ServletRequest request, ServletResponse response,
                                                 String targetName, String targetType, 
                                                 int numMembers, int numUp, int numDown, 
                                                 int numBlackedOut, int numUnknown) 
  {
    HttpServletRequest httpSvltReq = (HttpServletRequest)request;
    HttpServletResponse httpSvltResp = (HttpServletResponse)response;
      
      
    ServletContext context = httpSvltReq.getSession().getServletContext();
    
    ResourceBundle mntrRB = NLSUtil.getBundle(MntrResourceBundle.class
        .getName(), httpSvltReq);
    String shortDesc = null;
    // Get a row layout to layout the member text data
    RowLayoutBean membersRow = new RowLayoutBean();
    // These are used on an internal level to add space between the links
    SpacerBean spacer = null;

    // Construct the links that render the member data
    LinkBean numMembersLink = new LinkBean();
    membersRow.addIndexedChild(numMembersLink);
    numMembersLink.setText(String.valueOf(numMembers));
    // The total is always shown, but it is a link only when there is at least one member. A count
    // of 0 renders as plain text.
    if (numMembers > 0)
    {
      numMembersLink.setDestination(getMembersTabURL(request, targetName,
          targetType));
    }
    spacer = new SpacerBean();
    spacer.setWidth(5);
    membersRow.addIndexedChild(spacer);
    
    // Put an open paren here
    StyledTextBean openingPar = new StyledTextBean("(", "OraInstructionText");
    membersRow.addIndexedChild(openingPar);
   
    // Status codes: 0 down, 6 unknown, 5 blacked out, 1 up
    if (numDown > 0)
    {
      ImageBean downImage = new ImageBean(EMServletUtil
          .getContextPath(context)
          + "/" + "images/down.gif");
      shortDesc = mntrRB.getString("DOWN_STATUS");
      downImage.setAttributeValue(UIConstants.SHORT_DESC_ATTR, shortDesc);
      
      membersRow.addIndexedChild(downImage);
      LinkBean numDownLink = new LinkBean();
      membersRow.addIndexedChild(numDownLink);
      numDownLink.setText(String.valueOf(numDown));
      // Status code 0 asks for members that are down.
      numDownLink.setDestination(getMembersStatusURL(httpSvltReq, httpSvltResp, 
                                                           targetName,
                                                           targetType,
                                                           0));
      spacer = new SpacerBean();
      spacer.setWidth(5);
      membersRow.addIndexedChild(spacer);
    }     
   
    if (numUnknown > 0)
    {
      ImageBean unknownImage = new ImageBean(EMServletUtil
          .getContextPath(context)
          + "/" + "sdk/images/unknown_status.gif");
      shortDesc = mntrRB.getString("UNKNOWN_STATUS");
      unknownImage.setAttributeValue(UIConstants.SHORT_DESC_ATTR, shortDesc);
      membersRow.addIndexedChild(unknownImage);
      LinkBean numUnknownLink = new LinkBean();
      membersRow.addIndexedChild(numUnknownLink);
      numUnknownLink.setText(String.valueOf(numUnknown));
      // Status code 6 is widened to several codes in getMembersStatusURL.
      numUnknownLink.setDestination(getMembersStatusURL(httpSvltReq, httpSvltResp, 
                                                      targetName,
                                                      targetType,
                                                      6));
      spacer = new SpacerBean();
      spacer.setWidth(5);
      membersRow.addIndexedChild(spacer);           
    }

    if (numBlackedOut > 0)
    {
      ImageBean blackedOutImage = new ImageBean(EMServletUtil
          .getContextPath(context)
          + "/" + "images/blackout.gif");
      shortDesc = mntrRB.getString("BLACKOUT_STATUS");
      blackedOutImage.setAttributeValue(UIConstants.SHORT_DESC_ATTR, shortDesc);      
      membersRow.addIndexedChild(blackedOutImage);
      LinkBean numBlackedOutLink = new LinkBean();
      membersRow.addIndexedChild(numBlackedOutLink);
      numBlackedOutLink.setText(String.valueOf(numBlackedOut));
      // Status code 5 asks for blacked-out members.
      numBlackedOutLink.setDestination(getMembersStatusURL(httpSvltReq, httpSvltResp, 
                                                           targetName,
                                                           targetType,
                                                           5));
      spacer = new SpacerBean();
      spacer.setWidth(5);
      membersRow.addIndexedChild(spacer);            
    }
    
    
    if (numUp > 0)
    {
      ImageBean upImage = new ImageBean(EMServletUtil.getContextPath(context)
          + "/" + "images/up.gif");
      shortDesc = mntrRB.getString("UP_STATUS");
      upImage.setAttributeValue(UIConstants.SHORT_DESC_ATTR, shortDesc);
      membersRow.addIndexedChild(upImage);      
      LinkBean numUpLink = new LinkBean();
      membersRow.addIndexedChild(numUpLink);
      numUpLink.setText(String.valueOf(numUp));
      // Status code 1 asks for members that are up. No spacer follows because this is the last
      // item before ")".
      numUpLink.setDestination(getMembersStatusURL(httpSvltReq, httpSvltResp, 
                                                   targetName,
                                                   targetType,
                                                   1));
    }          
    
    // Put a closing parens here
    StyledTextBean closingPar = new StyledTextBean(")", "OraInstructionText");
    membersRow.addIndexedChild(closingPar);

    return membersRow;
  }
  
  private static RowLayoutBean getAlertsRow(ServletRequest request, String targetName, 
                                            String targetType, 
                                            int warnAlerts, int critAlerts)
  {
    // Build the resource bundle
    ResourceBundle sdkRB = NLSUtil.getBundle(SDKUIMsg.class.getName(),
        (HttpServletRequest)request);
    String shortDesc = null;
    
    RowLayoutBean alertsRow = new RowLayoutBean();
    
    LinkBean critAlertsLink = new LinkBean();
    alertsRow.addIndexedChild(critAlertsLink);
    critAlertsLink.setText(String.valueOf(critAlerts));
    // Format the shortdescription string
    shortDesc = MessageFormat.format(sdkRB
        .getString("CRITICAL_ALERTS_SHORT_DESC"), String
        .valueOf(critAlerts));
    critAlertsLink.setAttributeValue(UIConstants.SHORT_DESC_ATTR, shortDesc);
    critAlertsLink.setInlineStyle(TargetData.getCriticalStyle());
    // A zero count still shows the number and its tooltip, but without a link destination.
    if (critAlerts > 0)
    {
      critAlertsLink.setDestination
        (getAlertsURL(request, targetName, targetType, "critical"));
    }
    // Put some space between the two links
    SpacerBean spacer = new SpacerBean();
    spacer.setWidth(10);
    alertsRow.addIndexedChild(spacer);
    
    LinkBean warnAlertsLink = new LinkBean();
    alertsRow.addIndexedChild(warnAlertsLink);
    warnAlertsLink.setText(String.valueOf(warnAlerts));
    // Format the shortdescription string
    shortDesc = MessageFormat.format(sdkRB
        .getString("WARNING_ALERTS_SHORT_DESC"), String
        .valueOf(warnAlerts));
    warnAlertsLink.setAttributeValue(UIConstants.SHORT_DESC_ATTR, shortDesc);
    warnAlertsLink.setInlineStyle(TargetData.getWarningStyle());
    if (warnAlerts > 0)
    {
      warnAlertsLink.setDestination
        (getAlertsURL(request, targetName, targetType, "warning"));
    }
    return alertsRow;
  }
  
  private static RowLayoutBean getPolicyViolationsRow(ServletRequest request, String targetName, 
                                                      String targetType, 
                                                      int infoPV, int warnPV, int critPV)
  {
    // Build the resource bundle
    ResourceBundle sdkRB = NLSUtil.getBundle(SDKUIMsg.class.getName(),
        (HttpServletRequest)request);    
    String shortDesc = null;
    
    RowLayoutBean policyRow = new RowLayoutBean();
    
    LinkBean critPVLink = new LinkBean();
    policyRow.addIndexedChild(critPVLink);
    critPVLink.setText(String.valueOf(critPV));
    critPVLink.setInlineStyle(TargetData.getCriticalStyle());
    shortDesc = MessageFormat.format(sdkRB
        .getString("POLICY_CRITICAL_SHORT_DESC"), String.valueOf(critPV));
    critPVLink.setAttributeValue(UIConstants.SHORT_DESC_ATTR, shortDesc);
    // The order is critical, warning, then information, with a spacer of 10 between each pair of
    // links.
    if (critPV > 0)
    {
      critPVLink.setDestination
        (getPolicyViolationsURL(request, targetName, targetType, "critical"));
    }
    // Put some space between the two links
    SpacerBean spacer = new SpacerBean();
    spacer.setWidth(10);
    policyRow.addIndexedChild(spacer);
           
    LinkBean warnPVLink = new LinkBean();
    policyRow.addIndexedChild(warnPVLink);
    warnPVLink.setText(String.valueOf(warnPV));
    warnPVLink.setInlineStyle(TargetData.getWarningStyle());
    // Format the shortdescription string
    shortDesc = MessageFormat.format(sdkRB
        .getString("POLICY_WARNING_SHORT_DESC"), String.valueOf(warnPV));
    warnPVLink.setAttributeValue(UIConstants.SHORT_DESC_ATTR, shortDesc);
    if (warnPV > 0)
    {
      warnPVLink.setDestination
        (getPolicyViolationsURL(request, targetName, targetType, "warning"));    
    }
    // Put some space between the two links
    spacer = new SpacerBean();
    spacer.setWidth(10);
    policyRow.addIndexedChild(spacer);
    
    LinkBean infoPVLink = new LinkBean();
    policyRow.addIndexedChild(infoPVLink);
    infoPVLink.setText(String.valueOf(infoPV));
    infoPVLink.setInlineStyle(TargetData.getInformationStyle());
    // Format the shortdescription string
    shortDesc = MessageFormat.format(sdkRB
        .getString("POLICY_INFORMATION_SHORT_DESC"), String
        .valueOf(infoPV));
    infoPVLink.setAttributeValue(UIConstants.SHORT_DESC_ATTR, shortDesc);
    if (infoPV > 0)
    {
      infoPVLink.setDestination
        (getPolicyViolationsURL(request, targetName, targetType, "information"));
    } 
    
    return policyRow;      
  }
  
  /**
   * Builds the displayable description of a group chart.
   * 
   * @param request
   *          the servlet request
   * @param groupChartInfo
   *          an object containing input data from the groups chart form and
   *          the widget
   * 
   * @return a formatted chart description
   */
  public static String getChartDescription(HttpServletRequest request, 
                                           GroupChartInfo groupChartInfo)
  {
    ResourceBundle grb = NLSUtil.getBundle
      (GroupsMsg.class.getName(), request);
    String dispChartType;
    String detailString = null;

    // Chart types 2, 3 and 4 return at once with a count-based message. Types 1 and 5 fall through
    // to the shared formatting below.
    switch (groupChartInfo.getChartType())
    {
      case 1:
        dispChartType = grb.getString("GROUP_CHART_SELECTED_TARGETS");
        break;
      case 2:
        // Build custom description with number of peak targets
        return MessageFormat.format
          (grb.getString("PEAK_TARGET_CHART_DESCRIPTION"),
           Integer.toString(groupChartInfo.getNumTargets()));
      case 3:
        // Build custom description with number of highest average targets
        return MessageFormat.format
          (grb.getString("HIGHEST_AVG_TARGET_CHART_DESCRIPTION"),
           Integer.toString(groupChartInfo.getNumTargets()));
      case 4:
        // Build custom description with number of lowest average targets
        return MessageFormat.format
        (grb.getString("LOWEST_AVG_TARGET_CHART_DESCRIPTION"),
         Integer.toString(groupChartInfo.getNumTargets()));
      case 5:
        dispChartType = grb.getString("GROUP_CHART_SUMMARY_CHART");
        // Calculate the display summary data types
        detailString = "";
        // The array is read at indexes 0 to 4 (min, max, avg, sum, std), so it must hold at least
        // five entries.
        boolean [] summaryTypes = groupChartInfo.getSummaryTypes();
        if (summaryTypes[0])
        {
          detailString = grb.getString("MIN");
        }
        if (summaryTypes[1])
        {
          // A ", " separator is added only after the first selected item. For example, selecting
          // max and sum gives "MAX, SUM".
          if (detailString.equals(""))
          {
            detailString = grb.getString("MAX");
          }
          else
          {
            detailString = detailString + ", " + grb.getString("MAX");
          }
        }
        if (summaryTypes[2])
        {
          if (detailString.equals(""))
          {
            detailString = grb.getString("AVG");
          }
          else
          {
            detailString = detailString + ", " + grb.getString("AVG");
          }
        }
        if (summaryTypes[3])
        {
          if (detailString.equals(""))
          {
            detailString = grb.getString("SUM");
          }
          else
          {
            detailString = detailString + ", " + grb.getString("SUM");
          }
        }
        if (summaryTypes[4])
        {
          if (detailString.equals(""))
          {
            detailString = grb.getString("STD");
          }
          else
          {
            detailString = detailString + ", " + grb.getString("STD");
          }
        }
        break;                
      default:
        // An unrecognised type yields plain text that does not come from the bundle, and it is
        // returned unformatted.
        dispChartType = "Unknown chart type: " + groupChartInfo.getChartType();
        break;
    }

    // Build the most specific description first
    if (detailString != null)
    {               
      Object[] args = { dispChartType, detailString };
      return MessageFormat.format(grb.getString
                                  ("CHART_DESCRIPTION"), args);
    }
    
    return dispChartType;
  }

  /**
   * Returns the uix URL to the policy violations page for the target
   * @param request
   * @param targetName
   * @param targetType
   * @param type  the Violation Search parameter of the policy violations page
   *              one of 'critical' 'warning' or 'information'
   * @return the policy page url
   */
  public static String getPolicyViolationsURL(ServletRequest request, 
                                              String targetName, String targetType, 
                                              String type)
  {
    ServletContext context = ((HttpServletRequest)request).getSession().getServletContext();
    return PolicyJspUtil.getPolicyViolUrl
      ((HttpServletRequest)request, context, targetName, targetType, type);
  }

  /**
   * Returns the uix URL to the alerts details page for the target
   * 
   * @param request
   * @param targetName
   * @param targetType
   * @param alertType
   *          string indicating the type of alerts to display, such as
   *          'critical' or 'warning'
   *          
   * @return URL for the alert details page 
   */
  public static String getAlertsURL(ServletRequest request, String targetName, 
                                    String targetType, 
                                    String alertType)
  {
    ServletContext context = ((HttpServletRequest)request).getSession().getServletContext();
    IntegrationManager intMgr = IntegrationManager
      .getInstance(context);       
    HashMap propMap = new HashMap(5);
    
    // Create HashMap to hold required values.
    propMap.put("target",       targetName);
    propMap.put("type",         targetType);
    // memberStatus is "true" only for aggregate target types.
    boolean memberStatus = hasMemberStatus(request, targetName, targetType);
    propMap.put("memberStatus", String.valueOf(memberStatus));
    propMap.put("ctxType",      getCtxType(request,targetType));
    propMap.put("timePeriod",   "current");
    // Together with timePeriod "current", the alerts page is opened on current alerts only.
    propMap.put("curStatus",    "1");
    // When alertType is null the parameter is left out, so no alert severity filter is passed to
    // the alerts page.
    if (alertType != null)
    {
      propMap.put("alertType", alertType);
    }
    
    // Create the URL to the Alerts Page.
    return intMgr.getPageURL(context, request, "ALERT_DETAILS", propMap);
  }

  /**
   * Returns the uix URL to the availability page for the target
   * 
   * @param request
   * @param targetName
   * @param targetType
   * @param pageType  the type of avail page to go to: current, history or periodic
   * 
   * @return URL for availability page 
   */
  public static String getAvailabilityURL(ServletRequest request, String targetName, 
                                          String targetType, String pageType)
  {
    String url = null;
    ServletContext context = ((HttpServletRequest)request).getSession().getServletContext();
    
    HashMap propMap = new HashMap();
    propMap.put("target", targetName);
    propMap.put("type", targetType);
    propMap.put("timePeriod", pageType);
    url = (IntegrationManager.getPageURL(context, request, "AVAILABILITY", propMap));    
    return url;
  }
  
  /**
   * Returns the uix url to the members status page in the status arg
   * @param request
   * @param response
   * @param targetName
   * @param targetType
   * @param status
   * @return the url to the specified members page
   */
  public static String getMembersStatusURL(
    HttpServletRequest  request,
    HttpServletResponse response,
    String targetName, 
    String targetType,
    int    status)
  {
    HttpSession session = request.getSession();
    ServletContext context = session.getServletContext();
    
    String destPage = "monitoring/availCurrent";
    
    HashMap propsMap = new HashMap(4);
    
    // The unknown status (6) covers several status codes
    if (status == 6)
    {
      // Unknown (6) is widened to the list "2,3,4,6", so the link counts every status code that
      // the summary row groups under unknown. Every other code is passed through as a single
      // value.
      propsMap.put("curStatus", "2,3,4,6");
    }
    else
    {
      propsMap.put("curStatus", status+"");
    }
    propsMap.put("target", targetName);
    propsMap.put("type", targetType);
    propsMap.put("ctxType", 
                 getCtxType(request, targetType));

    // The result is a full path built from the context path and servlet path, followed by '/' and
    // the relative uix URL.
    return request.getContextPath() + request.getServletPath() + '/' +   
        URLUtil.getUixURL(request, response, context, destPage, propsMap, null);
  }

  /**
   * Returns the uix url for specified target's members tab
   * @param request
   * @param targetName
   * @param targetType
   * @return the url to the tabs page
   */
  public static String getMembersTabURL(ServletRequest request, String targetName, 
                                        String targetType)
  {
    HttpServletRequest httpSvltReq = (HttpServletRequest)request;
    ServletContext context = httpSvltReq.getSession().getServletContext();
    Map props = new HashMap(3);
    props.put("target", targetName);
    props.put("type", targetType);
    props.put("ctxType", 
              getCtxType(request, targetType));
    // Build the members tab url on the console servlet path
    String dest = EMServletUtil.getConsoleServletPath(context) + '/' +
        "target" + '/' + "groups" + '/' + 
        "view" + '/' + "members";
    String destURL = URLUtil.getURL(dest, props, null);
    return destURL;
  }  
  
  /**
   * Is the target a composite target? 
   * 
   * @param request
   * @param targetName
   * @param targetType
   * 
   * @return true if the target is a composite target
   */
  private static boolean isGroupType(ServletRequest request, 
                                      String targetName, String targetType)
  {
    return TargetUtil.isComposite((HttpServletRequest)request, targetType);
  }
  
  private static boolean hasMemberStatus(ServletRequest request, 
                                          String targetName, String targetType)
  {
    return TargetUtil.isAggregate((HttpServletRequest)request, targetType);
  }
  
  /**
   * Returns the context type of the target: "Systems" for system types,
   * "Groups" for group and redundancy group types, otherwise an empty string.
   * 
   * @param request
   * @param targetType
   * @return context type
   */
  private static String getCtxType(ServletRequest request, 
                                   String targetType)
  {
    HttpServletRequest httpSvltReq = (HttpServletRequest)request;
    // The system check runs first, so a type that is both a system and a group maps to "Systems".
    if (TargetUtil.isSystem(httpSvltReq, targetType))
    {
      return "Systems";
    }
    else if ((TargetUtil.isGroup(httpSvltReq, targetType)) || 
             (TargetUtil.isRedundancyGroup(httpSvltReq, targetType)))
    {
      return "Groups";
    }
    else
    {
      // An unrecognised type gives an empty context type rather than null, so the value put into
      // the URL maps is never null.
      return "";
    }
  }

}
