package oracle.sysman.eml.admin.rep;
import java.text.MessageFormat;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;

import org.apache.log4j.Category;

/**
 * Data providers for the role job-privilege pages. State carried between requests lives in the
 * Hashtable from getCachedObject, under keys such as "selected_job_privs", "avail_jobs" and
 * "jobIndex".
 */
public class      RolePrivsData 
    implements Constants, 
               RepConstants
{
     
  private static final Category  m_log = Category.getInstance(RolePrivsData.class);
  private static String cacheStr = "role_cache";
     
  /**
   * Builds the job-privilege step for a role. It either deletes the row named by the "jobGuid"
   * page property, when "delete" is present, or merges the rows ticked on the select page
   * ("jobIndex" against "avail_jobs") into "selected_job_privs", then prepares table, header and
   * paging values.
   */
  public static DataObject getRoleJobPrivs(RenderingContext context, String namespaceURI, String name) {
         m_log.info("entry");
         int i = 0, j = 0, k = 0, comp = 0, startSel = 0;
         BajaContext  bajaContext = BajaRenderingContext.getBajaContext(context);
         Page         page  = BajaRenderingContext.getPage(context);
         HttpServletRequest req = bajaContext.getServletRequest();
         bajaContext.getServletRequest().getSession();

         Dictionary d = page.getProperties();
         ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), req);

         // either from cache or empty if first time here
         Hashtable          cacheData = getCachedObject(bajaContext);
         GenDataObjectList selectedJobPrivs = (GenDataObjectList)cacheData.get("selected_job_privs");
         String guid = null;
         boolean delete = false;
         boolean sortable = true;
         DictionaryData data = new DictionaryData();
         Object o = page.getName();
         String result = "Incomplete parameters";
         Object oupdateResult = PageUtil.getDecodedProperty(page, "updateResult");
         // pick up potential errMsg from the cache here
         String errMsg = (String)cacheData.get("errMsg");
         // An empty string lets later messages be appended without a "null" prefix.
         if (errMsg == null) errMsg = "";
              
         String roleName = (String)cacheData.get("roleName"); 
         String operation = (String)cacheData.get("operation");
         if (d != null)
         {
              Enumeration e = d.keys();
              while (e.hasMoreElements())
              {
                   try {
                        String parm = (String)e.nextElement();
                        String val = (String)d.get(parm);
                        if (m_log.isInfoEnabled()) m_log.info("page parameter =" + parm + " value=" + val);   
                        
                        if (parm.equals("jobGuid")) {
                             guid = val.trim();
                        }
                        if (parm.equals("delete")) {
                            delete = true;
                       } 

                   }
                   catch (Exception ex) {
                      m_log.error("Error " + ex.getMessage());
                   }
              }
         }

         data.put("nojobmsg", rb.getString("NO_JOB_PRIV"));
         
         // On a first visit, an empty list lets the delete and merge steps run without null
         // checks.
         if (selectedJobPrivs == null) selectedJobPrivs = new GenDataObjectList(true);
         
         // Only the first row whose jobGuid matches is removed. The loop must stop there, because
         // removeItem shifts the later rows down. When no jobGuid was sent, guid is null and
         // nothing matches.
         if (delete) {
             for (i = 0; i < selectedJobPrivs.getLength(); i++) {
                  DictionaryData temp = (DictionaryData)selectedJobPrivs.getItem(i); 
                  String thisGuid = ((String)temp.selectValue(null, "jobGuid")).trim();
                  if (thisGuid.equals(guid)) {
                      if (m_log.isDebugEnabled()) m_log.debug("Removing " + thisGuid);
                      selectedJobPrivs.removeItem(i);
                      cacheData.put("selected_job_privs", selectedJobPrivs);
                      cacheData.remove("jobGuid");
                      setCachedObject(bajaContext, cacheData);
                      // Each write back is followed by a fresh read, so later steps work on the
                      // table now held in the cache.
                      cacheData = getCachedObject(bajaContext); 
                      break;  
                  }
             }             
         }
         else {
         
                   String[][] newSelectedJobPrivs = new String[0][9];
                   GenDataObjectList availJobs = (GenDataObjectList)cacheData.get("avail_jobs");
                   // With no cached available list, the guard below skips the merge entirely.
                   if (availJobs == null) availJobs = new GenDataObjectList(false);

                   String[] jobIndexes = (String[]) (String[]) cacheData.get("jobIndex");
                   GenDataObjectList tempSel = new GenDataObjectList(true);

                   if (m_log.isDebugEnabled()) m_log.debug("selectedJobPrivs is length " + selectedJobPrivs.getLength() + " availJobs is length " + availJobs.getLength()); 
                   if ( (jobIndexes != null) && (availJobs.getLength() > 0))
                   {
                        // Each entry is a row position within the displayed block, sent as text.
                        // One that does not parse becomes -1 so the rest can still be used.
                        int[] jobI = new int[jobIndexes.length];
                        for(i = 0; i < jobI.length; i++) {
                             try {
                                  jobI[i] = (new Integer(jobIndexes[i])).intValue();
                                  if (m_log.isDebugEnabled()) m_log.debug("Adding index " + jobI[i]);
                             }
                             catch (Exception e) {
                                m_log.error("Error " + e.getMessage() + " trying to get index " + i);   
                                jobI[i] = -1;
                             } 
                        } 
                        if (m_log.isDebugEnabled()) {
                             for(i = 0; i < jobI.length; i++) {
                                  m_log.debug("jobI["+i+"]="+jobI[i]);
                             } 
                        }
                        // Ascending order lets the single pass below match each index as i walks
                        // the block. Any -1 entries come first.
                        AdminUtil.quickSort(jobI);
                        if (m_log.isDebugEnabled()) {
                             for(i = 0; i < jobI.length; i++) {
                                  m_log.debug("jobI["+i+"]="+jobI[i]);
                             } 
                        }
                        int listStart = availJobs.getStart();
                        
                        if (m_log.isDebugEnabled()) m_log.debug("availJobs start=" + listStart);
                        int max = availJobs.getMax();
                        int block = availJobs.getBlockSize();
                        // Only the block shown on the select page is updated, because the indexes
                        // are relative to its first row. With start 25, block 25 and max 60, rows
                        // 25 to 49 are visited and index 3 marks row 28.
                        if (listStart+block < max) {
                            max = listStart+block;
                        } 
                        try {
                             j = 0;
                             int thisIndex = jobI[j++];
                             // Unparsable indexes were stored as -1 and sorted to the front, so
                             // they are skipped here. If the index array is empty or holds only
                             // -1, jobI[j++] runs past the end and the catch below ends the
                             // marking without changing any row.
                             while(thisIndex < 0) {
                                 thisIndex = jobI[j++]; 
                             }
                             for(i = listStart; i < max; i++) {
                                 DictionaryData thisObject = (DictionaryData) availJobs.getActualItem(i);
                                 String thisJob = (String)thisObject.selectValue(null, "value");
                                 // Rows in the block that are not listed get "false", while rows
                                 // outside the block keep the flag they had.
                                 if ( thisIndex == (i-listStart) )
                                 {
                                      thisObject.updateValue(null, "selected", "true");
                                      if (m_log.isDebugEnabled()) m_log.debug("thisIndex="+thisIndex + " thisJob="+thisJob+ " set true");  
                                      if (j < jobI.length) {
                                          thisIndex = jobI[j++]; 
                                      }
                                      else {
                                           thisIndex = -1;
                                      }
                                 }
                                 else {
                                      thisObject.updateValue(null, "selected", "false");
                                      if (m_log.isDebugEnabled()) m_log.debug("thisIndex="+thisIndex + " thisJob="+thisJob+ " set false");
                                 } 
                             
                                 availJobs.setItem(thisObject, i); 
                             } 
                        }
                        catch (Exception e) {
                           m_log.error("Error " + e.getMessage() + " trying to get availJob index " + i); 
                        }                
                        cacheData.put("avail_jobs", availJobs);
                        cacheData.remove("jobIndex");
                        setCachedObject(bajaContext, cacheData); 
                        cacheData = getCachedObject(bajaContext); 
                        availJobs = (GenDataObjectList)cacheData.get("avail_jobs");
                        // This scans the whole list, not just the block, so rows marked during
                        // earlier visits are gathered as well.
                        int listSize = (int)availJobs.getMax();
                        for(i = 0; i < listSize; i++) {
                             DictionaryData thisObject = (DictionaryData) availJobs.getActualItem(i);
                             String selected = (String)thisObject.selectValue(null, "selected");
                             if (selected.equals("true")) {
                                 String thisguid = (String)thisObject.selectValue(null, "jobGuid");
                                 if (m_log.isDebugEnabled()) {
                                     String thisJob = (String)thisObject.selectValue(null, "value");
                                     m_log.debug("Adding " + thisJob + " to selected list");
                                 }
                                      tempSel.addItem(thisObject); 
                             }
                        }
                        // The merge below resumes each scan at the last match, so it relies on
                        // tempSel and selectedJobPrivs being sorted the same way.
                        tempSel.sort(4);
                        
                   
                        if (selectedJobPrivs != null)
                        {
                             if (m_log.isInfoEnabled()) m_log.info("Merging new selection list with existing list");
                             selectedJobPrivs.sort(4);
                             GenDataObjectList tempList = new GenDataObjectList(true);
                             startSel = 0;
                             int endtempSel = tempSel.getMax();
                             int endSel = selectedJobPrivs.getMax();
                             for (i = 0; i < endtempSel; i++)
                             {     
                                  DictionaryData temp = (DictionaryData)tempSel.getActualItem(i); 
                                  String thisGuid = (String)temp.selectValue(null, "jobGuid");
                                  j = startSel;
                                  while (j < endSel)
                                  {
                                      DictionaryData sel = (DictionaryData)selectedJobPrivs.getActualItem(j);
                                      String thisselGuid = (String)sel.selectValue(null, "jobGuid");
                                      comp = thisGuid.compareTo(thisselGuid);
                                      if (m_log.isDebugEnabled()) m_log.debug("comparing thisselGuid=" + thisselGuid + " to thisGuid=" + thisGuid);
                                      if (comp == 0) {
                                         startSel = j;
                                         if (m_log.isDebugEnabled()) m_log.debug("new guid matches existing guid");
                                         break;  
                                      }
                                      j++;
                                  }
                                  // Reaching the end means no existing entry has this jobGuid, so
                                  // duplicates are never added. New rows go to tempList first so
                                  // that endSel stays the length of the original list while
                                  // scanning.
                                  if (j >= endSel) {
                                        if (m_log.isDebugEnabled()) m_log.debug("Adding new selected job " + thisGuid);
                                       // new guid to add
                                       tempList.addItem(temp);
                                  } 
                             }           

                             endSel = tempList.getMax();
                             for (i = 0; i < endSel; i++) {
                                  selectedJobPrivs.addItem(tempList.getActualItem(i));
                             }
                        }
                        cacheData.remove("jobIndex");
                   } 
         }

         // set the selected cache objs.-I need to have all the potential jobs selected though
         if (selectedJobPrivs == null)
         {
              if (m_log.isInfoEnabled()) m_log.info("selectedJobPrivs is null");
              selectedJobPrivs = new GenDataObjectList(true); 
         }
         else {
            if (m_log.isInfoEnabled()) m_log.info("selectedJobPrivs is length=" + selectedJobPrivs.getLength());
         }         
         cacheData.put("selected_job_privs", selectedJobPrivs);
         setCachedObject(bajaContext, cacheData);
         cacheData = getCachedObject(bajaContext);
         
         // Values already cached take precedence over page properties. The page is consulted only
         // for the ones still missing, and those are stored for the next step.
         if ( (roleName == null) || (operation == null) )
         {
             if (roleName == null) {
                 roleName = (String) PageUtil.getDecodedProperty(page, "roleName");
                 cacheData.put("roleName", roleName);
             }

             if (operation == null) {
                 operation = (String) PageUtil.getDecodedProperty(page, "operation");
                 cacheData.put("operation", operation);
             }
             setCachedObject(bajaContext, cacheData);
         } 
         
         Object ojobTypeChoice = PageUtil.getDecodedProperty(page, "jobTypeChoice");
         if (roleName != null) data.put("roleName", roleName);
         if (operation != null) data.put("operation", operation);
         
         String tmpErrMsg = (String)cacheData.get("errMsg");
         // errMsg was read from the same key at entry, so the cached text is appended only when it
         // differs and is never shown twice.
         if ( (tmpErrMsg != null) && (tmpErrMsg.equals(errMsg) == false) )
         {
              errMsg = errMsg + tmpErrMsg;
         }
         String header = null;
         // Any operation other than "edit" gets the create header.
         if (operation.equals("edit")) {
             header = MessageFormat.format(rb.getString("EDIT_ROLE_STEP_5_HEADER"), roleName);
         }
         else {
             header = MessageFormat.format(rb.getString("CREATE_ROLE_STEP_5_HEADER"), roleName);
         }
         data.put("editHeader", header);
         data.put("title", MntrUtil.getFormattedPageTitle(bajaContext.getServletRequest(), header));
         ArrayMap map = new ArrayMap(6);
         String pageName = BajaUtil.getServletContextPath(bajaContext, "admin/rep/rolePrivsJobSelect");
         map.put("roleName", roleName);
         map.put("operation", operation);
         String dest = PageUtil.getDestination(pageName, map, null);
         data.put("job_privs_selectDest", dest);
         data.put("node", "okNode");
         data.put("table", "okTable");
         data.put("jobFullRen", "false");
         data.put("jobSelectPrivsMessage", rb.getString("JOB_PRIV_ROLE_MESSAGE"));
  
         if ( (selectedJobPrivs == null) || (selectedJobPrivs.getLength() < 1) ) {
             data.put("selecteddisabled", "true");
             sortable = false;
         }
         else {
             data.put("selecteddisabled", "false");
             sortable = true; 
         }
         // The helpers receive the context, so cacheData is read again after each one to pick up
         // whatever the cache holds afterwards.
         DataObjectList columnList = getJobPrivilegesHeaderList(bajaContext, cacheData, sortable, selectedJobPrivs); 
         cacheData = getCachedObject(bajaContext);
         selectedJobPrivs = getSortedJobPrivilegesList(bajaContext, cacheData, sortable, selectedJobPrivs);
         cacheData = getCachedObject(bajaContext);
         
         GenDataObjectList columnFormatList = getJobPrivilegesFormatList(bajaContext, cacheData);
         cacheData = getCachedObject(bajaContext);
         
         if (selectedJobPrivs.getMax() > 0) {
             data.put("jobColumn", selectedJobPrivs.getColumnData());
         }
         else {
             data.put("jobColumn", columnList);
         }
         data.put("jobColumnFormats", columnFormatList);
         data.put("jobDeleteRen", "true");
        
         String val = (String)page.getProperty("jobPrivTableValue");
         
         int start = selectedJobPrivs.getStart();
         selectedJobPrivs.setBlockSize(25); 
         if ( (val != null) && (val.length() > 0) ) {
              try {
                  start = Integer.parseInt(val);
              }
              catch(NumberFormatException e) {
                  errMsg = errMsg + rb.getString("ERROR_NO_OPERATION");
                  m_log.warn("errMsg="+errMsg+" "+"privTableValue"+"="+val);      
                  start = 0;
              } 
         }
         // The page value is 1-based. For example "26" sets start 26, the list starts at row index
         // 25, and jobPrivTableValue is sent back as "26". Absent, zero or negative values leave
         // the first row shown.
         if (start < 0 ) start = 0;
         // The pager values are sent only when there are more rows than one block of 25.
         if ( ((int)selectedJobPrivs.getMax()) > (((int)selectedJobPrivs.getBlockSize())) ) {
               if (start > 0) selectedJobPrivs.setStart(start-1);
               data.put("jobPrivTableBlockSize", "" + (selectedJobPrivs.getBlockSize())); 
               data.put("jobPrivTableMinValue", "1");
               data.put("jobPrivTableMaxValue", "" + ((selectedJobPrivs.getMax())));
               data.put("jobPrivTableValue", "" + (selectedJobPrivs.getStart() + 1));
         }        
         data.put("jobRow", selectedJobPrivs);
         // The cached errMsg is removed once it is put on the page, so it appears on a single
         // render only.
         if ( (errMsg != null) && (errMsg.length() > 0) ) {
            data.put("updateResult", "updateFailed");
            data.put("errMsg", errMsg);
            cacheData.remove("errMsg");
         }
         else {
            data.put("updateResult", "updateSucceeded");
         }
         cacheData.remove("select_job_privs");
         // The available list, its index selection and the previous search settings are dropped
         // once their choices are merged into selected_job_privs.
         cacheData.remove("avail_jobs");
         cacheData.remove("oldJobSearch");
         cacheData.remove("oldJobTypeChoice");   
         setCachedObject(bajaContext, cacheData);
         return data;
    }

    /**
     * Builds the job select page. The list returned by PrivData.getJobData is stored as
     * "avail_jobs", and getRoleJobPrivs later matches the ticked row positions against it.
     */
    public static DataObject getJobData(RenderingContext context, String namespaceURI, String name) {
         
         if (m_log.isDebugEnabled()) m_log.debug("Entry");
             
         int i = 0, j = 0, k = 0;
         BajaContext  bajaContext = BajaRenderingContext.getBajaContext(context);

         Hashtable          cacheData = getCachedObject(bajaContext);
         DictionaryData data = new DictionaryData();
         GenDataObjectList         list = new GenDataObjectList(true);
         HttpServletRequest req = bajaContext.getServletRequest();
         bajaContext.getServletRequest().getSession();
         String contextpath = req.getContextPath();
         String selectIconURL = contextpath + "/" + "images/remove_enabled.gif";
         
         Page   page=BajaRenderingContext.getPage(context);
         String[] jobArray = new String[0];
         boolean sortable = true;
         boolean doSearch = false;
         Vector   v;
         ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), bajaContext.getServletRequest());
         String errMsg = "";
         String roleName = (String)PageUtil.getDecodedProperty(page, "roleName");  // for roles
         String operation = (String)PageUtil.getDecodedProperty(page, "operation");

         Dictionary d = page.getProperties();
         if (d != null)
         {
              Enumeration e = d.keys();
              while (e.hasMoreElements())
              {
                   try {
                        String parm = (String)e.nextElement();
                        String val = (String)d.get(parm);
                        if (m_log.isInfoEnabled()) m_log.info("page parameter =" + parm + " value=" + val); 
                   }
                   catch (Exception ex) {
                      m_log.error("Error " + ex.getMessage());
                   }
              }
         }

         String header = null;
         if (operation.equals("edit")) {
             header = MessageFormat.format(rb.getString("EDIT_ROLE_STEP_5_HEADER_DRILLDOWN"), roleName);
         }
         else {
             header = MessageFormat.format(rb.getString("CREATE_ROLE_STEP_5_HEADER_DRILLDOWN"), roleName);
         }
         data.put("editHeader", header);
         data.put("title", MntrUtil.getFormattedPageTitle(bajaContext.getServletRequest(), header));
         ArrayMap map = new ArrayMap(6);
         String pageName = BajaUtil.getServletContextPath(bajaContext, "admin/rep/rolePrivsJobPriv");
         map.put("roleName", roleName);
         map.put("operation", operation);
         String dest = PageUtil.getDestination(pageName, map, null);   
         data.put("job_privsDest", dest);
         
         // Cancel points to the same page with the "cleanPage" event.
         map = new ArrayMap(6);
         pageName = BajaUtil.getServletContextPath(bajaContext, "admin/rep/rolePrivsJobPriv");
         map.put("roleName", roleName);
         map.put("operation", operation);
         ArrayMap eventParams = new ArrayMap(1);
         eventParams.put("event", "cleanPage");
         dest = PageUtil.getDestination(pageName, map, eventParams);   
         data.put("cancelDestination", dest);  
         
         list = PrivData.getJobData(bajaContext, data, list, cacheData, cacheStr, "false", roleName, operation, page);
         DataObjectList columnList = getJobPrivilegesHeaderList(bajaContext, cacheData, sortable, list); 
         cacheData = getCachedObject(bajaContext);
         list = getSortedJobPrivilegesList(bajaContext, cacheData, true, list);
         data.put("jobRow", list); 
         if (((int)list.getMax()) < 1) {
               data.put("jobColumn", columnList);
         } 
         else {
              data.put("jobColumn", list.getColumnData()); // if we have sort info session, use it
         }
         // The row positions sent back from this page refer to this list, so it must be cached
         // after sorting.
         cacheData.put("avail_jobs", list);
         cacheData = getCachedObject(bajaContext);
         if (m_log.isDebugEnabled()) m_log.debug("set AVAIL_JOBS to object of length " + list.getLength());  

         GenDataObjectList columnFormatList = getJobPrivilegesFormatList(bajaContext, cacheData);
         data.put("jobColumnFormats", columnFormatList);

         data.put("nojobmsg", rb.getString("NO_JOBS"));
         data.put("jobSelectMessage", rb.getString("JOB_SELECT_ROLE_MESSAGE"));
         
         String val = (String)page.getProperty("privTableValue");
         // Each render starts at the first row unless privTableValue gives a 1-based position. An
         // unparsable value adds an error and keeps the first row.
         int start = 0;
         list.setStart(0);
         list.setBlockSize(25);
         
         if ( (val != null) && (val.length() > 0) ) {
              try {
                   start = Integer.parseInt(val);
              }
             catch(NumberFormatException ex) {
                  errMsg = errMsg + rb.getString("ERROR_NO_OPERATION");
                  m_log.warn("errMsg="+errMsg+" "+"privTableValue"+"="+val);      
              } 
         } 
         // The pager values are sent only when rows exceed the block size of 25.
         if ( ((int)list.getMax()) > (((int)list.getBlockSize()))) {
               if (start > 0) list.setStart(start-1);
               data.put("privTableBlockSize", "" + (list.getBlockSize())); 
               data.put("privTableMinValue", "1");
               data.put("privTableMaxValue", "" + ((list.getMax())));
               data.put("privTableValue", "" + (list.getStart() + 1));
         }
         if ( (errMsg != null) && (errMsg.length() > 0) ) {
             data.put("updateResult", "updateFailed");
             data.put("errMsg", errMsg);
             // Only this page switches to "errNode" on error.
             data.put("node", "errNode");
             if (m_log.isInfoEnabled()) m_log.info("errMsg='" + errMsg + "'");
         }
         else
         {
              data.put("updateResult", "updateSucceeded"); 
         } 
         return data;
    }
    
}
