/*
 * Builds the rows of the patch table shown on the Patches tab. setColumnHeaders registers six
 * sortable columns, and the rows are filled by one of two methods. setTableData is for a single
 * target and reads the CPFData maps. setGroupTableData is for a group and runs a SQL query
 * filtered by group name and type. Both clear m_rows first, store each patch as a DictionaryData
 * under the same keys, join its advisories into comma-separated HTML links, attach a wizard URL
 * from getPatchWizardLink, and sort at the end. Exceptions go to CPFHelper.setErrorMessage instead
 * of propagating, so rows added before a failure stay and the sort is skipped.
 */
package oracle.sysman.eml.ecm.patch.critical.uidata;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.patch.critical.CPFHelper;
import oracle.sysman.eml.ecm.patch.critical.db.AdvisoryDetails;
import oracle.sysman.eml.ecm.patch.critical.db.CPFData;
import oracle.sysman.eml.ecm.patch.critical.db.PatchDetails;
import oracle.sysman.eml.ecm.patch.critical.db.UtilityData;
import oracle.sysman.eml.ecm.patch.critical.util.StrippedStringIntegerComparator;
import oracle.sysman.eml.ecm.patch.util.PatchResourceBundle;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.NamedIntValueComparator;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * This class provides model data for table in Patches Tab Page.
 * Converts CPFData object into the PageDataList format.
 */
public class PatchesBean
  extends CPFBaseBean
{
  /**
   * These are the row keys both fill methods write to. The comparators in setColumnHeaders read
   * values back by the same keys, so renaming a key in only one place leaves that column sorting
   * on missing values.
   */
  private static final String PATCHES_KEY             = "patches";
  private static final String PRODUCT_KEY             = "product";
  private static final String RELEASE_KEY             = "release";
  private static final String PLATFORM_KEY            = "platform";
  private static final String ADVISORY_KEY            = "advisory";
  private static final String HOMES_KEY               = "homes";
  private static final String PATCHWIZARD_LINK        = "patchWizardLink";
  
  // This is the key that will be used in URL to get patch Name
  private static final String PATCH_NAME      = "patchName";
  
  // This is the key that will be used in URL to determine whether the page is for
  // Single Host or a Target group
  private static final String IS_GROUP        = "isGroup";
  
  // This is the key that will be used in URL to pass the patch GUID
  private static final String PATCH_GUID      = "guid";
  
  // Event passed in the URL to list the Oracle homes for the patch
  private static final String GET_MULTILIST_FOR_ORACLEHOMES = "getMultiListOfOracleHomes";
  
  
  public PatchesBean(PageInfo pageInfo) 
  {
    super(pageInfo); 
  }
  
  public int getSubTabSelIndex() 
  {
    return 0;
  }
  
  public void setColumnHeaders() 
  {
    // The column order here gives the index strings passed to sort: "0" is the patch number and
    // "2" is the release column.
    ColumnInfo[] colInfo = new ColumnInfo[6];
    colInfo[0] = new ColumnInfo(patchRB.getString("PATCH_COLUMN_HEADER"), new NamedIntValueComparator(PATCHES_KEY), true);
    colInfo[1] = new ColumnInfo(patchRB.getString("PRODUCT_COLUMN_HEADER"), new NamedStringComparator(PRODUCT_KEY), true);
    colInfo[2] = new ColumnInfo(patchRB.getString("INTERIM_PATCH_COLUMN_HEADER"), new NamedStringComparator(RELEASE_KEY), true);
    colInfo[3] = new ColumnInfo(patchRB.getString("PLATFORM_COLUMN_HEADER"), new NamedStringComparator(PLATFORM_KEY), true);
    colInfo[4] = new ColumnInfo(patchRB.getString("ADVISORY_COLUMN_HEADER"),new StrippedStringIntegerComparator(ADVISORY_KEY), true);
    colInfo[5] = new ColumnInfo(patchRB.getString("HOMES_COLUMN_HEADER"), new NamedIntValueComparator(HOMES_KEY), true);
    
    m_rows.setColumnInfo(colInfo);
  }
  
  public void setTableData(PageInfo pageInfo, Connection connection) 
  {
    clearRowsData();
    DictionaryData data = null;
    try
    {
      CPFData cpfData = CPFHelper.getCPFData(pageInfo, connection);
      UtilityData uData = cpfData.getUtilityData();
      // getAllDataList is read by position. Index 1 is the patch map, whose values are
      // PatchDetails. Index 0 is the advisory map, keyed by the ids each patch returns from
      // getAssociatedAdvisories.
      HashMap patchesMap = (HashMap)cpfData.getAllDataList().get(1);
      HashMap advisoryMap = (HashMap)cpfData.getAllDataList().get(0); 
      String productName = null, releaseName = null, platformName = null;
      StringBuffer alertsLink = null;
      PatchDetails patch = null;
      ArrayList advs = null;
      AdvisoryDetails advisory = null;
      
      Collection c = patchesMap.values();
      Iterator iter = c.iterator();
      while (iter.hasNext()) 
      {
        patch = (PatchDetails)iter.next();
        data = new DictionaryData();
        
        productName = uData.getProductName(patch.getProduct());
        releaseName = uData.getReleaseName(patch.getRelease());
        platformName = uData.getPlatformNameByAruId(patch.getPlatform());
        // The patch id is stored as an Integer so that NamedIntValueComparator sorts it
        // numerically. Patch 900 then comes before 1200, whereas string order would put "1200"
        // first.
        data.put(PATCHES_KEY, new Integer(patch.getPatchId()));
        data.put(PRODUCT_KEY, productName);
        data.put(RELEASE_KEY, releaseName);
        data.put(PLATFORM_KEY, platformName);
        
        // Identify the associated alerts and show them in the 'advisories' column.
        advs = patch.getAssociatedAdvisories();          
        if (advs != null && advs.size() > 0)
        {
          int len = advs.size();
          // Each advisory becomes an anchor that opens in a new window, followed by ", ". For
          // advisories A and B the buffer ends "...A</a>, ...B</a>, " and the last two characters
          // are cut off below. Every id in advs must be a key of advisoryMap.
          alertsLink = new StringBuffer();
          for (int j = 0; j < len; j++)
          {            
            advisory = (AdvisoryDetails)advisoryMap.get(advs.get(j));            
            alertsLink.append("<a href='");
            alertsLink.append(advisory.getUrl());
            alertsLink.append("' target='_blank' class='xd'>");
            alertsLink.append(advisory.getAdvisoryName());
            alertsLink.append("</a>");
            alertsLink.append(", ");
          }
          // This is always true once one advisory has been appended. A patch with no advisories
          // skips the whole block and gets no ADVISORY_KEY entry.
          if (alertsLink.length() > 2)
          {
            alertsLink.setLength(alertsLink.length() - 2);
            data.put(ADVISORY_KEY, alertsLink.toString());
          }
        }
        
        data.put(HOMES_KEY, new Integer(patch.getHomesCount()));
        // In single-target mode isGroup is false, so the wizard URL carries no group name or type.
        data.put(PATCHWIZARD_LINK, getPatchWizardLink(pageInfo, patch.getPatchId(), patch.getPatchGuid(), false, null, null));
        
        m_rows.addItem(data);
      }
      // Rows are first added in HashMap order, which is arbitrary, and are then sorted on the
      // patch column.
      sort(pageInfo, "0", "ascending");
    } 
    catch (Exception e)
    {
      CPFHelper.setErrorMessage( pageInfo, e);
    }
  }
  
  
  /**
   * Get patch Table data while in Group Context
   * @param pageInfo - PageInfo Object 
   * @param connection
   */
  public void setGroupTableData(PageInfo pageInfo, Connection connection)
  {
    clearRowsData();
    // pick the group name and group type passed to the jsp page as request params. 
    HttpServletRequest request = pageInfo.getServletRequest();    
    String groupName = request.getParameter("groupName");
    String groupType = request.getParameter("groupType");
    ResourceBundle patchRB = NLSUtil.getBundle(PatchResourceBundle.class.getName(), pageInfo.getServletRequest());
    // A blank or whitespace-only group name or type is treated as missing. The error is reported
    // and the method returns before any database work, leaving the table empty.
    if ( groupName == null || (groupName.trim()).equals("") ||
        groupType == null || (groupType.trim()).equals("") )
    {
      CPFHelper.setErrorMessage(pageInfo, new Exception(patchRB.getString("NO_COMPLETE_GROUP_INFO")));
      return;
    }
    ResultSet rs = null;
    PreparedStatement stmt = null;   
    
    try
    {
      stmt = connection.prepareStatement(groupPatchesSql);
      stmt.setString(1, groupName);
      stmt.setString(2, groupType);
      rs = stmt.executeQuery();
      DictionaryData data = null;
      String alerts = null;
      String[] alertList = null;  // advisory names, obtained from the 7th column in Result Set
      String urls = null;
      String[] urlList = null;    // advisory URLs, obtained from the 8th column in Result Set 
      Integer patchId = null;
      String patchGuid = null;
      StringBuffer alertsLink = null;
      while (rs != null && rs.next())
      {
        data = new DictionaryData();
        
        // Column 1 is parsed from its string form; a non-numeric id throws NumberFormatException,
        // which the catch below reports. Column 3 (patch_type) is not read because the query
        // already restricts it to 'Patch'.
        patchId = new Integer(rs.getString(1));
        patchGuid = rs.getString(2);
        data.put(PATCHES_KEY, patchId);
        data.put(PRODUCT_KEY, rs.getString(4));
        data.put(RELEASE_KEY, rs.getString(5));
        data.put(PLATFORM_KEY, rs.getString(6));      
        
        alerts = rs.getString(7);
        // Names and URLs arrive as comma-joined strings and are paired by position, so the j-th
        // name links to the j-th URL. Both lists must be in the same order. An empty alerts string
        // still splits into one element, so the loop always runs at least once.
        alertList = alerts.split(",");
        urls = rs.getString(8);
        urlList = urls.split(",");
        alertsLink = new StringBuffer();
        int len = alertList.length;
        
        for (int j = 0; j < len; j++)
        {        
          alertsLink.append("<a href='");
          alertsLink.append(urlList[j]);
          alertsLink.append("'>");
          alertsLink.append(alertList[j]);
          alertsLink.append("</a>");
          alertsLink.append(", ");
          
        } 
        if (alertsLink.length() > 2)
        {
          alertsLink.setLength(alertsLink.length() - 2);
          data.put(ADVISORY_KEY, alertsLink.toString());
        } 
        data.put(HOMES_KEY, new Integer(rs.getString(9))); 
        
        // In group mode groupName and groupType are passed into the wizard URL, and the Integer
        // patchId is unboxed to the int parameter.
        data.put(PATCHWIZARD_LINK, getPatchWizardLink(pageInfo, patchId, patchGuid, true, groupName, groupType));        
        
        m_rows.addItem(data);
      }    
      // This sorts on the release column, unlike the patch column used by setTableData.
      sort(pageInfo, "2", "ascending");
    }
    catch (Exception e)
    {
      CPFHelper.setErrorMessage(pageInfo, e);
    }
    finally
    {
      // This runs whether the loop finishes or throws, so every path past the validation check
      // hands the statement and result set to JDBCUtil.close.
      JDBCUtil.close(stmt, rs);
    }
  }
  
  /**
   * Internal method for constructing the URL for launching wizard for applying patch.
   * @param pageInfo
   * @param patchId
   * @param patchGuid
   * @param isGroup
   * @param groupName
   * @param groupType
   */
  private String getPatchWizardLink(PageInfo pageInfo, int patchId, 
                                    String patchGuid, 
                                    boolean isGroup, 
                                    String groupName, 
                                    String groupType)
  {
    // props become page properties: patchName as a decimal string (1234 gives "1234") and guid,
    // plus composite_target_name and composite_target_type in group mode. params holds only the
    // event name.
    HashMap props = new HashMap();
    HashMap params = new HashMap();
       
    props.put(PATCH_NAME, patchId + "");
    props.put(PATCH_GUID, patchGuid);
    if (isGroup)
    {
      props.put("composite_target_name", groupName);
      props.put("composite_target_type", groupType);
    }
    
    params.put("event", GET_MULTILIST_FOR_ORACLEHOMES);
    
    HttpServletRequest request = pageInfo.getServletRequest();
    String servletPath = EMServletUtil.getConsoleServletPath( pageInfo.getServletContext() );    
    String destination = EcmUIUtil.constructURLWithPageProperties(request, servletPath, "ecm/patch/critical/patchAdvisoriesCriticalPatch", props, params);
    
    return destination;    
  }
  
  /**
   * The nine selected columns are read by position in setGroupTableData, so reordering this select
   * list changes which value lands in which cell. The group name and type bind to the two
   * placeholders in that order.
   */
  private static String groupPatchesSql = "select patch_id, patch_guid, patch_type, product_name, " +
  " release_name, platform_name, alerts, urls, home_count " +
  " from TABLE( CAST ( " +
  " CPF_POLICY.CPF_PAGE_INFO_FILTER_BY_GROUP(?, ?) " +
  " AS MGMT_BUG_PATCH_ADVISORIES_LIST) ) " +
  " where patch_type = 'Patch'";
 
}
