/*
 * Builds the host selection table for a clone. The clone source in the session's CloneHomeObject
 * gives the platform and the instruction text, and getHostList queries hosts with homes on that
 * platform, optionally filtered by name. Each host becomes a HostTableObj, marked selected when it
 * is in the session's selected host list. populateResultsTable sorts on a sort event, pages the
 * rows and stores the host list in the session. getHostFromTable reads a host name back from that
 * list by index, so it needs a prior render in the same session.
 */
package oracle.sysman.eml.ecm.cloneHome;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.PagedDataObjectList;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.cloneHome.util.CloneHomeResourceBundle;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.TableDOL;
import oracle.sysman.util.jdbc.JDBCUtil;

//-------------------------------------------------------------------------
public class SearchSelectHostData
{

  /**
   * Lists each distinct host name and home info pair for hosts whose snapshot has an inventory
   * container on the platform bound to the single parameter.
   */
  private static final String qGetHosts =  "SELECT DISTINCT E.HOST_NAME, E.HOME_INFO "+
				  "FROM EM$ECM_HOST_HOME_INFO E, "+
				  " MGMT_INV_CONTAINER M, "+
	                         " MGMT_ECM_SNAPSHOT S "+
	                         "WHERE M.OUI_PLATFORM = ? "+
	                         "AND M.SNAPSHOT_GUID = S.SNAPSHOT_GUID "+
	                         "AND S.TARGET_NAME = E.HOST_NAME";
           
  /**
   * Same as qGetHosts, with a second parameter matched as a substring of the host name, so "db"
   * matches "proddb01". The value goes into a LIKE pattern, so % and _ typed in the search also
   * act as wildcards.
   */
  private static final String qFindHosts =  "SELECT DISTINCT E.HOST_NAME, E.HOME_INFO "+
				  "FROM EM$ECM_HOST_HOME_INFO E, "+
				  " MGMT_INV_CONTAINER M, "+
	                         " MGMT_ECM_SNAPSHOT S "+
	                         "WHERE M.OUI_PLATFORM = ? "+
	                         "AND E.HOST_NAME like '%' || ? || '%' "+
	                         "AND M.SNAPSHOT_GUID = S.SNAPSHOT_GUID "+
	                         "AND S.TARGET_NAME = E.HOST_NAME";
  
  /**
   * Session attribute that holds the host list of the session's last render. getHostFromTable
   * reads it by index, so the index is only valid against that session's most recent render.
   */
  private static final String S_HOSTDATA = "CLONE_searchSelectHostData";
  /**
   * One row of the host table; its id is the host name itself.
   */
  private static class HostTableObj implements DataObject
  {
    private String     _hostName;
    private String     _homeList;
    private boolean    _selected;
    private String     _id;
    
    public HostTableObj(String hostName, String homeList, boolean selected)
    {
      super();
      
      _hostName = hostName;
      _homeList = homeList;
      _selected = selected;
      _id       = hostName;
    }
    /**
     * Answers the keys hostName, locHome, id and selected, and returns null for any other key. A
     * throw while matching, such as one from a null key, is returned as a string starting with
     * "Error: " instead of propagating.
     */
    public Object selectValue(RenderingContext context, Object select)
    {
        BajaContext      bc  = BajaRenderingContext.getBajaContext(context);
        Page              page  =  BajaRenderingContext.getPage(context);
        
        try
        {
          if ( select.equals("hostName") )
          {
            return _hostName;
          }
          else  if ( select.equals("locHome") )
              {
                 return _homeList;
              }
            else  if ( select.equals("id") )
                {
                   return _id;
                }
              else  if ( select.equals("selected") )
                  {
                     return Boolean.valueOf(_selected);
                  }
        }
        catch (Throwable t)
        {
     
     return "Error: " + t.getMessage();
        }
        return null;
      }
    
   
  }
  
  
 
  
  /** 
   * Gets all hosts and homes which are clonable to the selected host
   */
  public static DataObject populateResultsTable(RenderingContext rc,
  	  String namespaceURI,
  	  String name) {
    BajaContext     bc                  = BajaRenderingContext.getBajaContext(rc);
    
    
    EventResult          er                  = EventResult.getEventResult(bc);
    HttpSession          httpSess            = EcmSessionUtil.getHttpSession(rc);
    ResourceBundle     rb            = NLSUtil.getBundle(CloneHomeResourceBundle.class.getName(), bc.getServletRequest());
    
    // Data keys for the first row shown, the instruction text and the searched host name echoed
    // back to the page.
    String           S_BLOCKSTART  = "blockStart";
    String           S_INSTR       = "searchInstr";
    String           S_HOSTNAMELOOKUP = "hostNameLookup";
    DictionaryData      data = new DictionaryData();
    
    int          rowNum                = 0;
    
    try {
  // begin of exception block
  String           S_SEARCHHOSTNAME = "searchHostName";
  
  String           S_TABLEDATA      = "tableData";
  
  
  CloneHomeObject     cho           = CloneHomeObject.getHandle(httpSess);
  
  BajaContext bajaContext      = BajaRenderingContext.getBajaContext(rc);
  Page          page                  = BajaRenderingContext.getPage(rc);
  
  EcmSessionUtil.getConnection(rc, bajaContext);
  
  int          blockSize             = 10;
  
  TableDOL     tableDOL              = new TableDOL();
  
  String searchName = page.getProperty(S_SEARCHHOSTNAME);
  String      ouiPlatformId      = null;
  
  String host =null;
  String msg =null;
  
  // For an installed home, the platform and source host come from the clone source, and the host
  // fills the first placeholder of the instruction text. Any other source type is treated as a
  // software library entry, which supplies only a platform id and a fixed instruction.
  if(cho.getSourceType().equals("InstalledHome")){
	   
	   CloneFromObject clone = cho.getCloneFrom();
	   ouiPlatformId = clone.getOuiPlatform();                               
	   host =clone.getHost();
	   Object[] arg = {host};
	   String instr =rb.getString("INSTR_SEARCHSELECT");
	   msg= MessageFormat.format(instr,arg);
	  
	  }else{// Learn from software library
	   CloneFromSwLib cloneColdClnHome = cho.getCloneFromSwLib();
	   
	   ouiPlatformId = cloneColdClnHome.getPlatformId();
	   msg =rb.getString("INSTR_SEARCHSELECT_SWLIB");
	  }
  
  
  
  
  
  // This is null when the host query failed. The table then stays empty, and null is stored in the
  // session unless a sort event rebuilds hostData below.
  ArrayList hostData = getHostList(rc, ouiPlatformId, searchName);
  
  if (hostData != null && hostData.size() != 0)
  {
    tableDOL = new TableDOL(hostData.size());
    for (int i = 0; i < hostData.size(); i++)
    {
      HostTableObj hostObj   = (HostTableObj)hostData.get(i);
      
      
      
      
      tableDOL.addItem(hostObj);
      
      
    }
  }
  
  
  if (er != null)
  {
    Object         state     = er.getProperty("state");
    Object         key       = er.getProperty("value");
    
    if (state != null)
    {
      page.setProperty("value", (String) key);
      page.setProperty("state", (String) state);
      tableDOL.sort(rc);
      // After sorting, the session's list is rebuilt in the sorted order so that getHostFromTable
      // indexes match the rows as they appear. A new list is made here, since hostData may be
      // null when the host query failed.
      hostData = new ArrayList();
      int numberOfItems = tableDOL.getMax();
      
      for (int i = 0; i < numberOfItems; i++)
      {
	hostData.add(tableDOL.getItem(i));
      }
    }
    else
    {
      // Without a sort event, the saved column and direction are only passed back as SORT_<column>
      // for display.
      String sortKey = page.getProperty("value");
      state = page.getProperty("state");
      
      if (sortKey != null)
      {
	String sortBy =  "SORT_" + sortKey;
	data.put(sortBy, state);
      }
    }
  }
  // Set on every render that reaches this point, replacing the previous list; a render that fails
  // earlier leaves the earlier list in place.
  httpSess.setAttribute(S_HOSTDATA, hostData);
  
  
  
  
  
  String valueParam = (page.getProperty("rowNum") != null) ?
      page.getProperty("rowNum") : "1";
  
  // rowNum is 1-based and the paged list is 0-based. For example, rowNum "21" starts at index 20,
  // the third page of 10. VALUE_ATTR then gets value + 1, the same number as rowNum.
  int value = Integer.parseInt(valueParam) - 1;
  DataObjectList tableData = new PagedDataObjectList(tableDOL, blockSize, value);
  
  
  data.put(S_TABLEDATA,       tableData);
  data.put(S_BLOCKSTART,      valueParam);
  data.put(UIConstants.VALUE_ATTR.getAttributeName(), Integer.toString(value + 1));
  data.put(UIConstants.BLOCK_SIZE_ATTR.getAttributeName(), Integer.toString(blockSize));
  // getMax serves as the item count here and in the sort loop above.
  data.put(UIConstants.MAX_VALUE_ATTR.getAttributeName(), Integer.toString(tableDOL.getMax()));
  data.put("status", "success");
  data.put(S_HOSTNAMELOOKUP,      searchName);
  data.put(S_INSTR,      msg);
  data.put("status", "success");
    } catch (Throwable t)
    { // begin exception block
      data.put("status", "failure");
      data      = EcmSessionUtil.createErrorMessage(
  	  rb.getString("ERRHDR_POPULATERESULTSDATA"),
  	  rb.getString("ERRMSG_POPULATERESULTSDATA"),
  	  t );
    }
    return data;
  }
 
  
  
  /**
   * The index must fall within the list stored by this session's last populateResultsTable, and
   * the attribute must be set; otherwise the cast or get throws.
   */
  public static String getHostFromTable(HttpSession httpSess, int index){
    HostTableObj hostObj   = (HostTableObj)((ArrayList)httpSess.getAttribute(S_HOSTDATA)).get(index);
    return hostObj._hostName;
  }
  
  
  public static ArrayList getHostList(RenderingContext rc, String platform, String searchName) throws SQLException
  {
    
    Page                       page             = BajaRenderingContext.getPage(rc);
    ArrayList hostList = new ArrayList();
    PreparedStatement stmt  = null;
    ResultSet                  rs              = null;
    String sql               = null;
    BajaContext                bc              = BajaRenderingContext.getBajaContext(rc);
    HttpSession                _httpSess           = EcmSessionUtil.getHttpSession(bc);
    Connection                 conn          = EcmSessionUtil.getConnection(rc, bc);
    
    CloneHomeObject        cho              = null;
    String hostName=searchName;
    String homes =null;
    
    // The name filter applies only when searchName is non-empty; otherwise every host on the
    // platform is listed.
    if (hostName != null && hostName.length() > 0)
    {
      sql = qFindHosts;
    }
    else
    {
      sql = qGetHosts;
    }
    
    try
    {
      // If the session has no valid handle, cho stays null and every host is returned unselected.
      cho = CloneHomeObject.getHandle(_httpSess);
    }
    catch (InvalidHandleException e)
    {
      cho = null;
    }
    
    try
    {
      stmt = conn.prepareStatement(sql);
      
      stmt.setString(1, platform);
      
      // hostName still equals searchName at this point, because it is overwritten with each row's
      // host only inside the loop below, after the bind.
      if (hostName != null && hostName.length() > 0)
      {
  stmt.setString(2, hostName);
      }
      
      rs = stmt.executeQuery();
      
      while (rs != null && rs.next())
      {
  hostName = rs.getString(1);
  homes = rs.getString(2);
  
  boolean selected = false;
  
  if (cho != null)
  {
   List selectedHosts = cho.getSelectedMultiHostList();
	    
   // A host is marked selected when the session's selected multi-host list contains it, so hosts
   // chosen earlier show as selected again.
   selected = (selectedHosts != null && selectedHosts.contains(hostName));
  }
  
  hostList.add(new HostTableObj(hostName, homes, selected));
      }
      
    }
    catch (SQLException e)
    {
      // A query failure yields null instead of a partial list, and the finally block still closes
      // the statement and result set.
      hostList = null;
      return hostList;
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
      
      
    return hostList;
  }
}
