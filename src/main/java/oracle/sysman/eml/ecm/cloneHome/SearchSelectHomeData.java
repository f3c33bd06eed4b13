/*
 * Builds the paged, sortable table of clonable homes on cluster hosts for the home search page. It
 * reads the search column and value that SearchSelectHomeHandler.doGo leaves in page properties.
 * It then fetches clonable homes, patch advisory homes and cluster host details from the
 * repository. Only homes whose host is in the cluster map are kept, and each is copied with its
 * node list and cluster name added. Sort state, paging position and a found marker go into the
 * returned dictionary, and any failure returns a localized error message instead.
 */
package oracle.sysman.eml.ecm.cloneHome;

import java.sql.Connection;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.PagedDataObjectList;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.cloneHome.repaccess.CloneHomeSql;
import oracle.sysman.eml.ecm.cloneHome.util.CloneHomeResourceBundle;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.TableDOL;

/**
 * Builds the data for the clone home search table. All state is held in static fields, so
 * renders of this page run one at a time on the class lock.
 */
public class SearchSelectHomeData
{ 
  /**
   * Page property keys that SearchSelectHomeHandler.doGo also writes.
   */
  public static final String  SEARCH_VAL_NAME_KEY = "searchVal";
  public static final String  SEARCH_COL_NAME_KEY = "searchCol";
  public static final String  S_TABLEDATA       = "tableData";
  private static final String MAX_SIZE          = "maxSize";
  private static final String SORT_PREFIX       = "SORT_";
  private static final String LOOK_UP_VAL_KEY   = "lookUpVal";
  private static final String LOOK_UP_COL_KEY   = "lookUpCol";
  private static final String FOUND_KEY         = "getHome";
  private static final String HOME_FOUND        = "homeFound";
  private static final String ERROR_FOUND       = "errorFound";
  private static String m_lookUpVal;
  private static String m_lookUpCol;
  private static TableDOL m_tableDOL;
  private static PagedDataObjectList m_curTableDOL;
  private static int m_nBlockSize = 10;
  /**
   * Holds HOME_FOUND when at least one home was kept and ERROR_FOUND otherwise, and is returned
   * under FOUND_KEY.
   */
  private static String m_found;
  /** 
   * Gets all home for selected host and displays it in the table
   */
  public static synchronized DataObject populateResultsTable(RenderingContext rc,
					  String namespaceURI,
					  String name)
  { 

    BajaContext bc = BajaRenderingContext.getBajaContext(rc);
    HttpServletRequest request = bc.getServletRequest();
    
    EventResult        er                = EventResult.getEventResult(bc);
    EcmSessionUtil.getHttpSession(rc);
    ResourceBundle     rb            =NLSUtil.getBundle(CloneHomeResourceBundle.class.getName(), bc.getServletRequest());
    DictionaryData      data = new DictionaryData();
    
    try 
    {
      Connection    conn             = EcmSessionUtil.getConnection(rc, bc);
      Page          page                  = BajaRenderingContext.getPage(rc);
      // Each entry is compared below with a "directory:host" string, so only entries of that form
      // can match.
      Vector vCPHomes   =CloneHomeSql.getCPHomes(conn);

      // The page keys are crossed against the variable names, and doGo crosses them the same way,
      // so searchBy here holds the event's searchCol parameter and searchVal holds its searchVal
      // parameter. Null values become empty strings only for the lookup fields echoed back to the
      // page; the query gets the raw values.
      String searchBy = page.getProperty(SEARCH_VAL_NAME_KEY);
      String searchVal =  page.getProperty(SEARCH_COL_NAME_KEY);
      m_lookUpVal = (searchVal == null ? "" : searchVal);
      m_lookUpCol = (searchBy == null ? "" : searchBy);      
      
      TableDOL tabDOL = CloneHomeSql.getClonableHomes(conn, bc, searchBy, searchVal, false, null);
      // Maps a host name to a string of the form "nodes:clusterName". A home whose trimmed host
      // name has no entry here is left out of the table.
      HashMap CRSHosts = CloneHomeSql.getCRSHostsnNodes(conn);
      
      m_tableDOL = new TableDOL();
      if(tabDOL!=null){       
      	int tabSize = tabDOL.getLength();      	
        DataObject dO=null;
        DictionaryData newRow  = null;
      
        String host = "";
        String crsDetails=null;
        
        for(int i =0 ; i < tabSize ;i++){
        	  dO = tabDOL.getItem(i);
        	  host = (String)dO.selectValue(null,"host");
        	  crsDetails = (String) CRSHosts.get(host.trim());
    	      if(crsDetails!=null){
    	    	  // The string is split at the first colon, so "A:B" gives nodes "A" and clusName
    	    	  // "B", and "A:B:C" gives clusName "B:C". A value with no colon makes substring
    	    	  // throw, which ends in the catch below.
    	    	  int indx= crsDetails.indexOf(":");
    	    	  String nodes = crsDetails.substring(0, indx);
    	    	  String clusName = crsDetails.substring(indx+1);
    	    	  
    	          String locHome = (String)  dO.selectValue(null,"locHome");
	      	            String  hostName = (String)dO.selectValue(null,"host");
	      	            String  locDest = (String)dO.selectValue(null,"dest");
	      	            
	      	            String  patchAdv = (String)dO.selectValue(null,"patchadvwarning");
	      	            String   patchAdvDesc=(String)dO.selectValue(null,"warningdesc");
	      	            String   platform=(String)dO.selectValue(null,"platform");
	      	            String   addressSize=(String)dO.selectValue(null,"bitLength");
	      	            
	      	            String targets=(String)dO.selectValue(null,"targets");
	      	            String products=(String)dO.selectValue(null,"products");
	      	            
	      	            String emdURL=(String)dO.selectValue(null,"emdURL");
	      	            // This is read from the same "platform" column as platform, so the row
	      	            // carries one value under both keys.
	      	            String ouiPlatform=(String)dO.selectValue(null,"platform");
	      	            String homeKind=(String)dO.selectValue(null,"homeKind");
	      	            String isAdHocClonable=(String)dO.selectValue(null,"adHocClonable");
	      	            String productVersions= (String)dO.selectValue(null,"productVersions");
	      	            String homeLocation  = (String) dO.selectValue(null,"directory");
	      	            String productInternalNames = (String) dO.selectValue(null,"productInternalNames");
	      	            String uniqueHome = homeLocation+":"+hostName;
	      	            newRow = new DictionaryData();
	      	            

  	            newRow.put("locHome",locHome);
  	            newRow.put("host",hostName);
  	            newRow.put("dest",locDest);
    	      	        	      	            
  	            // Only homes in the patch advisory list get the warning icon path, under the
  	            // servlet context root, and its localized text. Other rows have no such keys.
  	            if ( vCPHomes.contains(uniqueHome) )
	      	    {
  	            newRow.put( "patchadvwarning", request.getContextPath() + "/"  + "images/warningind_status.gif" );
  	            ResourceBundle rsrc = NLSUtil.getBundle( CloneHomeResourceBundle.class.getName(), request );
  	            newRow.put( "warningdesc",   rsrc.getString("PATCH_ADV_WARNING") );
  	            }
  	            
  	        
  	            newRow.put("platform",platform)  ;
  	            newRow.put("bitLength",addressSize);
  	            newRow.put("targets",targets);
    	      	             
  	            newRow.put("products",products);
  	            newRow.put("emdURL",emdURL);
  	            newRow.put("ouiPlatform",ouiPlatform);
  	            newRow.put("homeKind",homeKind);
  	            newRow.put("adHocClonable",isAdHocClonable);
  	            newRow.put("productVersions",productVersions);
  	            newRow.put("directory",homeLocation);
  	            newRow.put("productInternalNames",productInternalNames);	      	            
  	            newRow.put("clusNodes",nodes);
  	            newRow.put("clusName",clusName);
    	      	            
  	            m_tableDOL.addItem(newRow);
          }// End of if......
        }//End of For loop
        
        
        
        
        
      }       


      // The count is taken after the cluster filter, so homes the query found that are not on a
      // cluster host still give ERROR_FOUND.
      m_found = (m_tableDOL.getLength() == 0 ? ERROR_FOUND : HOME_FOUND);
      
      if (er != null)
      { 
	Object         state     = er.getProperty("state");
	Object         key       = er.getProperty("value");
	   
	// A sort event carries the column and direction. They are saved on the page for later renders,
	// and the rows are sorted now.
	if (state != null)
	{ 
	  page.setProperty("value", (String) key);
	  page.setProperty("state", (String) state);
	  m_tableDOL.sort(rc);
	}
	else
	{
	// Without a sort event, the saved column and direction are returned as SORT_<column> so the
	// table can show the current sort; the rows are not re-sorted here.
	String sortKey = page.getProperty("value");
	state = page.getProperty("state");
	   if (sortKey != null)
	   {
	    String sortBy =  SORT_PREFIX + sortKey;
	    data.put(sortBy, state);
	   }
	 }//End of else
      }
      
        
      
      // rowNum is 1-based while the paged list takes a 0-based start. For example, rowNum "11"
      // gives start 10, which with 10 rows per page is the second page. A non-numeric value throws
      // and ends in the error branch.
      String valueParam = (page.getProperty("rowNum") != null) ?
	  page.getProperty("rowNum") : "1";
           
      m_curTableDOL = new PagedDataObjectList(m_tableDOL, m_nBlockSize, Integer.parseInt(valueParam) - 1);
            
      data.put(S_TABLEDATA,       m_curTableDOL);
      data.put(LOOK_UP_VAL_KEY,   m_lookUpVal);
      data.put(LOOK_UP_COL_KEY,   m_lookUpCol);
      data.put(SearchSelectHomeData.FOUND_KEY, m_found);
      data.put("selected", "0");
      data.put(UIConstants.VALUE_ATTR.getAttributeName(), valueParam); 
      data.put(UIConstants.BLOCK_SIZE_ATTR.getAttributeName(), Integer.toString(m_nBlockSize));
      data.put(UIConstants.MAX_VALUE_ATTR.getAttributeName(), Integer.toString(m_tableDOL.getLength())); 
      data.put("status", "success");
    }
    catch (Throwable t)
    {
    	data.put("status", "failure");
    	data.put(SearchSelectHomeData.FOUND_KEY, ERROR_FOUND);
        data      = EcmSessionUtil.createErrorMessage(
	  rb.getString("ERRHDR_POPULATERESULTSDATA"), 
	  rb.getString("ERRMSG_POPULATERESULTSDATA"),
	  t );
    }
    
    return data;
  } //End of populateResultsTable

}// End of SearchSelectHomeData
