/*
 * Handles the events of the host search-and-select page in the clone-home wizard. Before doing
 * their own work, doGo, doSelectTargets, doSort and tableGoto call updateSelectedHosts. It merges
 * the checkbox state of the table block on screen into the selected-host list on the session's
 * CloneHomeObject, so choices made on one block are kept while the user pages, sorts or searches
 * again. doSelectTargets turns each selected host into a row of the RAC destination table, clears
 * the selection and returns to the cloneWiz_DB page. doCancelSelection only clears the selection
 * and returns there. An invalid session handle leads to the page-invalid screen; any other
 * exception becomes an unexpected-error message naming the handler, shown over the previous page.
 */
package oracle.sysman.eml.ecm.cloneHome;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.EcmEnglishMessages;
import oracle.sysman.eml.ecm.cloneHome.util.CloneHomeResourceBundle;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.eml.ecm.util.TableDOL;

public class SearchSelectHostHandler
{
  /**
   * Saves the current block's selections, then stores the search text from hostNameLookup as the
   * page's searchHostName property. rowNum is reset to "1" so the new results are shown from their
   * first row.
   */
  public static EventResult doGo(BajaContext context,Page page,PageEvent event)
  {
    final String S_HOSTNAMELOOCKUP = "hostNameLookup";
    final String S_SEARCHHOSTNAME = "searchHostName";
    HttpSession httpSess = EcmSessionUtil.getHttpSession(context);    
    NLSUtil.getBundle((CloneHomeResourceBundle.class).getName(), context.getServletRequest());
    EventResult res = null;

    try
    {
      CloneHomeObject cho = CloneHomeObject.getHandle(httpSess);
      updateSelectedHosts(event, cho, httpSess);
      String searchParam = event.getParameter(S_HOSTNAMELOOCKUP);
      page.setProperty(S_SEARCHHOSTNAME, searchParam);
      page.setProperty("rowNum", "1");

      res = new UIEventResult(page);
    }
    catch (InvalidHandleException e)
    {
      res = EcmSessionUtil.showPageInvalid(context);
    }    
    catch(Exception e)
    {
      // The handler name is the only format argument for ERRMSG_UNEXPECTED, so the message tells
      // which event failed; the same pattern is repeated in every handler below.
      Object[] arg = {"doGo"};
      ResourceBundle eng_rb = NLSUtil.getBundle((EcmEnglishMessages.class).getName(), context.getServletRequest());

      String msg = java.text.MessageFormat.format(eng_rb.getString("ERRMSG_UNEXPECTED"), arg);
      return EcmUtil.displayError(msg,EcmSessionUtil.getPreviousPage(context,page),e,context.getServletRequest());
    }
    
    return res;
  }

  /**
   * Adds one destination row per selected host to the RAC clone table, updates the stored row
   * count from the table's getMax, then sends the user back to the wizard page.
   */
  public static EventResult doSelectTargets(BajaContext context,Page page,PageEvent event)
  {
    HttpSession httpSess = EcmSessionUtil.getHttpSession(context);    
    EventResult res = null;

    try
    {
      CloneHomeObject cho =  CloneHomeObject.getHandle(httpSess);
      updateSelectedHosts(event, cho, httpSess);
      List selHostList = cho.getSelectedMultiHostList();

      TableDOL curTableDOL = cho.getRacCloneDestTableDOL();
      // The blank rows are removed before appending, so the new hosts are added to the cleaned
      // table and the row count read afterwards reflects it.
      CloneHomeData.removeRacBlankLines(curTableDOL); // remove 'blank' lines

      for(int i =0  ; i < selHostList.size() ; i++)
      {
        String host = (String) selHostList.get(i);
        // Example: host "rac1.lab" gives node "rac1", private interconnect "rac1-priv" and VIP
        // "rac1-vip".
        String node = getPublicNode(host);
        String pvtIC = node + "-priv";
        String vip = node + "-vip";
        DictionaryData rowData = new DictionaryData();
        rowData.put("host", host);
        rowData.put("node", node);
        rowData.put("pvtIC", pvtIC);
        rowData.put("vip", vip);
        curTableDOL.addItem(rowData);
      }

      cho.setRacCloneDestRowCount(curTableDOL.getMax());
      // Emptied only after every host has been copied into the table, so a later search starts
      // with nothing selected.
      selHostList.clear();
      Page callingPage = new Page("ecm/cloneHome/cloneWiz_DB");
      res = new UIEventResult(callingPage);
    }
    catch (InvalidHandleException e)
    {
      res = EcmSessionUtil.showPageInvalid(context);
    }    
    catch(Exception e)
    {
      Object[] arg = {"doSelectTargets"};
      ResourceBundle eng_rb = NLSUtil.getBundle((EcmEnglishMessages.class).getName(), context.getServletRequest());

      String msg = java.text.MessageFormat.format(eng_rb.getString("ERRMSG_UNEXPECTED"), arg);
      return EcmUtil.displayError(msg,EcmSessionUtil.getPreviousPage(context,page),e,context.getServletRequest());
    }
    return res; 
  }

  /**
   * Returns to cloneWiz_DB without calling updateSelectedHosts, so checkboxes on the visible block
   * are discarded along with the earlier selection.
   */
  public static EventResult doCancelSelection(BajaContext context,Page page,PageEvent event)
  {
    Page callingPage = new Page("ecm/cloneHome/cloneWiz_DB");
    EventResult res = new UIEventResult(callingPage);
    HttpSession httpSess = EcmSessionUtil.getHttpSession(context);    

    try
    {
      //	Get the oracleHome clone object
      CloneHomeObject cho =  CloneHomeObject.getHandle(httpSess);    
      List hostList = cho.getSelectedMultiHostList();                
      // The list can be null if no selection was ever saved for this session.
      if ( hostList != null)          
        hostList.clear(); 
    }
    catch (InvalidHandleException e)
    {
      res = EcmSessionUtil.showPageInvalid(context);
    }    
    catch(Exception e)
    {
      Object[] arg = {"doCancelSelection"};
      ResourceBundle eng_rb = NLSUtil.getBundle((EcmEnglishMessages.class).getName(), context.getServletRequest());

      String msg = java.text.MessageFormat.format(eng_rb.getString("ERRMSG_UNEXPECTED"), arg);
      return EcmUtil.displayError(msg,EcmSessionUtil.getPreviousPage(context,page),e,context.getServletRequest());
    }
    return res; 
  }

  /**
   * Toggles the sort direction of the column given by "value". A state of "ascending" becomes
   * "descending", and any other state, including none, becomes "ascending". Both are set on the
   * result and on the page so the re-render uses them.
   */
  public static EventResult doSort(BajaContext context,Page page,PageEvent event)
  {
    EventResult res = new EventResult(page);    

    HttpSession httpSess = EcmSessionUtil.getHttpSession(context);    
    NLSUtil.getBundle((CloneHomeResourceBundle.class).getName(), context.getServletRequest());
    try
    {    
      //	Get the oracleHome clone object
      CloneHomeObject cho =  CloneHomeObject.getHandle(httpSess);
      updateSelectedHosts(event, cho, httpSess);

      String value = event.getParameter("value");
      res.setProperty("value", value);
      Object state = event.getParameter("state");
      String stateVal;
      if ("ascending".equals(state))
        stateVal = "descending";
      else
        stateVal = "ascending";

      // set the property so the page can be rerendered properly
      res.setProperty("state", stateVal);
      page.setProperty("value",value);
      page.setProperty("state",stateVal);
    }
    catch (InvalidHandleException e)
    {
      res = EcmSessionUtil.showPageInvalid(context);
    }    
    catch(Exception e)
    {
      Object[] arg = {"doSort"};
      ResourceBundle eng_rb = NLSUtil.getBundle((EcmEnglishMessages.class).getName(), context.getServletRequest());

      String msg = java.text.MessageFormat.format(eng_rb.getString("ERRMSG_UNEXPECTED"), arg);
      return EcmUtil.displayError(msg,EcmSessionUtil.getPreviousPage(context,page),e,context.getServletRequest());
    }
    return res; 
  }

  /**
   * Handles table navigation. The VALUE attribute holds the 1-based first row of the requested
   * block, which is stored as rowNum for the data provider. The page's existing sort column and
   * direction are written back so the new block keeps the same order.
   */
  public static EventResult tableGoto(BajaContext context, Page page, PageEvent event)
  {
    EventResult res = null;
    HttpSession httpSess = EcmSessionUtil.getHttpSession(context);   
    NLSUtil.getBundle((CloneHomeResourceBundle.class).getName(), context.getServletRequest());

    try
    {
      CloneHomeObject cho = CloneHomeObject.getHandle(httpSess);
      updateSelectedHosts(event, cho, httpSess);
      String startStr = event.getParameter(UIConstants.VALUE_ATTR.getAttributeName());
      page.setProperty("rowNum", startStr);
      page.setProperty("value", (String)page.getProperty("value"));
      page.setProperty("state",(String)page.getProperty("state"));	        

      CloneHomeHandler.setHelp(context, page);
      res = new UIEventResult(page);        
    }
    catch (InvalidHandleException e)
    {
      res = EcmSessionUtil.showPageInvalid(context);
    }    
    catch(Exception e)
    {
      Object[] arg = {"tableGoto"};
      ResourceBundle eng_rb = NLSUtil.getBundle((EcmEnglishMessages.class).getName(), context.getServletRequest());

      String msg = java.text.MessageFormat.format(eng_rb.getString("ERRMSG_UNEXPECTED"), arg);
      return EcmUtil.displayError(msg,EcmSessionUtil.getPreviousPage(context,page),e,context.getServletRequest());
    }

    return res;
  }  
  
  // short host name: everything before the first '.', or the whole name if there is none
  private static String getPublicNode(String host)
  {
    int i = host.indexOf(".");
    // Example: "rac1.lab" has its dot at index 4, giving "rac1". "rac1" has no dot, so the whole
    // length 4 is used and it is returned unchanged.
    i = (i == -1) ? host.length() : i;
    String node = host.substring(0, i);

    return node;
  }

  /**
   * Row i of the visible block maps to overall table index blockStart-1+i, which is looked up
   * through getHostFromTable. With blockStart "11" and hostTable:length "10", indexes 10 to 19 are
   * checked. A checked row adds its host and an unchecked row removes it; hosts on blocks not
   * shown are left alone.
   */
  private static void updateSelectedHosts(PageEvent event, CloneHomeObject cho, HttpSession httpSess)
  {
    if(cho == null)
      return;
    
    List hostList = cho.getSelectedMultiHostList();    
    
    // Creates and stores a list the first time a selection is saved, so the callers that read it
    // later get a list.
    if(hostList == null)
    {
      hostList = new ArrayList();
      cho.setSelectedMultiHostList(hostList);
    }

    String length = event.getParameter("hostTable:length");
    // A missing or non-numeric length or blockStart makes parseInt throw NumberFormatException,
    // which the calling handler turns into the unexpected-error page.
    int len = Integer.parseInt(length);

    String start = event.getParameter("blockStart");
    int idx = Integer.parseInt(start) - 1;
    for(int i = 0; i < len; i++)
    {
      String value = event.getParameter("hostTable:selected:" + i);
      String host = SearchSelectHostData.getHostFromTable(httpSess, idx + i);
	
      if(value != null)
      {
        // The contains check prevents duplicates when a block whose hosts are already saved is
        // submitted again.
        if(!hostList.contains(host))
        {
          hostList.add(host);	    
        }
      }
      else
      {
        hostList.remove(host);	
      }      
    }      
  }
  
}
