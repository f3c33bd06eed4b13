package oracle.sysman.emSDKsamples.uifwk.tgt.sel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.TimeZone;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.beans.table.SingleSelectionBean;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.sel.SearchParamBean;
import oracle.sysman.emSDK.tgt.sel.SelectedTarget;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUIBean;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

import org.apache.log4j.Category;

/**
 * Handles the target selection events of the calling page.
 * Based on the Event Name:
 * 1 Event Name = initializeTargetSelection 
 * Builds a TargetSelectionUIBean from the request parameters and forwards to the TargetSelection Page
 * 1.a - Refer to TargetSelectionUIBean for allowed parameters
 * 1.b - Refer to API getTargetSelectionURL to get URL of TargetSelection Page
 * 2 Event name = processSelectedTargets
 * Handles the targets the user selected in the TargetSelection Page.
 * The selected targets are an arraylist of SelectedTarget instances, used to retrieve properties of the selected target 
 * such as Target Name, Target Display Name,GUID, HostName etc.
 * This stores the arraylist of selected targets to Cache
 * 3 Event name = webtesterTargetSelection
 * Handles target selection with a static event name.
 *
 */
public class CallingPageController extends PageHandler
{

  /**
   * Log4J Logger for this class
   */
  private static final Category m_log = Category.getInstance(CallingPageController.class);
  
  private static final String cacheName = "selectedtarget";
    
  /**
   * Handles events fired by this component.
   *
   * @param pageInfo Contains all the information about the current page and request.
   * @return PageForward
   *
   * @throws IOException Thrown if any File IO errors occur.
   * @throws ServletException Thrown if any unexpected errors occur.
   *
   */
  protected PageForward handleEvent(PageInfo pageInfo) throws IOException, ServletException
  {
    CallingPageDataBean callingPageDataBean = new CallingPageDataBean(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();
    PageForward pageForward = null;

    request.setAttribute("callingPageDataBean", callingPageDataBean);

    String eventName = request.getParameter("event");
    if ("initializeTargetSelection".equals(eventName))
    {
      pageForward = handleInitializeTargetSelection(request);
    }

    if ("processSelectedTargets".equals(eventName))
    {
      pageForward = handleprocessSelectedTargets(request);
    }
    
    if (eventName == null && pageForward == null)
    {
      // no event to handle, forward to page handler's handleEvent()
      return super.handleEvent(pageInfo);
    }

    // Now supporting static event name
    if ("webtesterTargetSelection".equals(eventName))
    {
      pageForward = handleWebtesterTargetSelection(request);
    } 

    return pageForward;
  }
  
   private static void setSelections(HttpServletRequest request, GenDataObjectList list)
	{
		ServletRequestDataSet RequestData = new ServletRequestDataSet(request, "availableTargetsTable");
		
		int index = SingleSelectionBean.getSelectedIndex(RequestData);
		if(m_log.isDebugEnabled())
		{
			m_log.debug("index: "+index);
		}
		if(index != -1)
		{
		  	for(int i=0;i<list.getLength();i++)
		  	{
		  	  	DictionaryData repData = (DictionaryData)list.getItem(i);
		  		repData.put("selected","false");
		  	}
		  	//Read in the index of the previously selected row.
			DictionaryData repData = (DictionaryData)list.getItem(index);
			repData.put("selected","true");
			
			return;
		}
		
		int[] indices = SelectionUtils.getSelectedIndices(RequestData);
	  	if(indices != null)
	  	{
	  	  	for(int i=0;i<list.getLength();i++)
	  	  	{
	  	  		DictionaryData repData = (DictionaryData)list.getItem(i);
	  	  		repData.put("selected","false");
	  	  	}
	  	  	if(m_log.isDebugEnabled())
			{
	  	  		m_log.debug("indices length : "+indices.length);
	  	  		m_log.debug("list length : "+list.getLength());
	  	  	}
	  	 
	  	    //Read in the index of the previously selected row.
			for( int i=0;i<indices.length;i++)
			{
				if(m_log.isDebugEnabled())
				{
					m_log.debug("indices : "+i+": "+indices[i]);
				}
				DictionaryData repData = (DictionaryData)list.getItem(indices[i]);
				repData.put("selected","true");
			}
	  	}
	}



  /**
   * Handles InitializeTargetSelection event
   *
   *
   * @param request
   * @return PageForward
   *
   */
  private PageForward handleInitializeTargetSelection(HttpServletRequest request)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("CallingPageController.handleInitializeTargetSelection: IN");
    }

    // This uibean contains all parameters for this event. 
    TargetSelectionUIBean targetselectionUIbean = new TargetSelectionUIBean(); 

    // If KeepPreviousSelection is true, the previous selection is kept
    String KeepPreviousSelection= request.getParameter("KeepPreviousSelection");
    if(KeepPreviousSelection!=null && KeepPreviousSelection.equals("true"))
       targetselectionUIbean.setKeepPreviousSelection(true);

    // Target types offered for selection
    String[] targettypes={"host", "oracle_database"}; 
    targetselectionUIbean.SetTargetSelectionTypes(targettypes,true);


    // Use this bean If page has target or child properties prefilled on TargetSelectionUI
    SearchParamBean searchparambean=new SearchParamBean();

    String SQLforAggreateOnly=request.getParameter("SQLFORAGGREGATE");
    if(SQLforAggreateOnly!=null && SQLforAggreateOnly.equals("true"))
    {
      targetselectionUIbean.setSQLforAggregateOnly(true);
    }
    // set sql to restrict selectable targets to this table set: a request attribute set on the server, never a parameter
    String sqlToRestrict=(String)request.getAttribute("SQL");
    targetselectionUIbean.setSqlToRestrictSelection(sqlToRestrict);

    // For showing tooltip when SQL query is applied //
    String sqlTooltip=request.getParameter("SQLQUERYTOOLTIP");
    targetselectionUIbean.setTooltipForSQL(sqlTooltip);

    // SEARCH_ON_LOAD=true turns searching on load off, otherwise it is on //
    String searchOnload=request.getParameter("SEARCH_ON_LOAD");      
    if(searchOnload!=null && searchOnload.equals("true"))
      targetselectionUIbean.setSearchOnLoad(false);
    else
      targetselectionUIbean.setSearchOnLoad(true);

    ///////////////////////////////////////////////////  TO SHOW DESIRED COLUMNS IN TARGET SELECTION TABLE   //////////////////////////////////////////// 
    String strTableColumns[]=new String[8];

    // Initializing array to blank string, each column keeps a fixed position
    for(int i=0;i<strTableColumns.length;i++)
      strTableColumns[i]="";

    String IsNotPopUp=request.getParameter("POPUP");
    if(IsNotPopUp!=null && IsNotPopUp.equals("true"))
      targetselectionUIbean.setShowAsPopup(false);


    // true if we want to show all available target types 
    targetselectionUIbean.setShowAllTargetType(true);

    // true if we want to show all the child types 
    targetselectionUIbean.setShowAllChildType(false);

    boolean is4ColumnsSelected=false;
    ///////////////////////////////////////////////////  TargetName Column  ////////////////////////////////////////////  
    String IsTargetNameSelected=request.getParameter("TARGET_NAME");
    if(IsTargetNameSelected!=null && IsTargetNameSelected.equals("true"))
    {
      is4ColumnsSelected=true;
      strTableColumns[0]="TARGET_NAME";
    }
    ///////////////////////////////////////////////////  Target_Display_Name Column  ////////////////////////////////////////////  
    String IsDisplayNameSelected=request.getParameter("DISPLAY_NAME");
    if(IsDisplayNameSelected!=null && IsDisplayNameSelected.equals("true"))
    {
      is4ColumnsSelected=true;
      strTableColumns[1]="DISPLAY_NAME";
    }
    ///////////////////////////////////////////////////  Target_Type Column  //////////////////////////////////////////// 
    String IsTargetTypeSelected=request.getParameter("TARGET_TYPE");
    if(IsTargetTypeSelected!=null && IsTargetTypeSelected.equals("true"))
    {
      is4ColumnsSelected=true;
      strTableColumns[2]="TARGET_TYPE";
    }
    ///////////////////////////////////////////////////  Host_Name Column  //////////////////////////////////////////// 
    String IsHostNameSelected=request.getParameter("HOST_NAME");
    if(IsHostNameSelected!=null && IsHostNameSelected.equals("true"))
    {
      is4ColumnsSelected=true;
      strTableColumns[3]="HOST_NAME";
    }
    ///////////////////////////////////////////////////  Current_Status Column  //////////////////////////////////////////// 
    String IsCurrentStatusSelected=request.getParameter("CURRENT_STATUS");
    if(IsCurrentStatusSelected!=null && IsCurrentStatusSelected.equals("true"))
    {
      is4ColumnsSelected=true;
      strTableColumns[4]="CURRENT_STATUS";
    }
    ///////////////////////////////////////////////////  Emd_Url Column  //////////////////////////////////////////// 
    String IsEmdURLSelected=request.getParameter("EMD_URL");
    if(IsEmdURLSelected!=null && IsEmdURLSelected.equals("true"))
    {
      is4ColumnsSelected=true;
      strTableColumns[5]="EMD_URL";
    }
    ///////////////////////////////////////////////////  Group_Name  Column  //////////////////////////////////////////// 
    String IsGroupNameSelected=request.getParameter("GROUP_NAME");
    if(IsGroupNameSelected!=null && IsGroupNameSelected.equals("true"))
    {
      is4ColumnsSelected=true;
      strTableColumns[6]="GROUP_NAME";   
    }
    ///////////////////////////////////////////////////  TimeZone  Column  //////////////////////////////////////////// 
    String IsTimeZoneSelected=request.getParameter("TIMEZONE");
    if(IsTimeZoneSelected!=null && IsTimeZoneSelected.equals("true"))
    {
      is4ColumnsSelected=true;
      strTableColumns[7]="TIMEZONE";   
    }


    if(is4ColumnsSelected)
    {
      targetselectionUIbean.setTableColumns(strTableColumns);
    }
    ///////////////////////////////////////////////////  SET SearchParamBean in TargetSelectionUIBean //////////////////////////////////////////// 

    searchparambean.setTargetType(request.getParameter("targetType"));
    searchparambean.setTargetOnHost(request.getParameter("Onhost"));
    targetselectionUIbean.setSearchParamBean(searchparambean);

    // by default target selection will show single selection of targets only//
    targetselectionUIbean.setAllowOnlySingleSelection(true);

    // true if available target should show target on host 
    targetselectionUIbean.setShowOnHost(true);

    searchparambean.setTargetName(request.getParameter("targetName"));
    searchparambean.setChildName(request.getParameter("childName"));
    searchparambean.setChildType(request.getParameter("childType"));

    // privilege support in tsui
    targetselectionUIbean.setTargetPrivilege(request.getParameter("privilege"));

    ///////////////////////////////////////////////////  SET TARget types in TargetSelectionUIBean //////////////////////////////////////////// 
    String strTargetType=request.getParameter("IncludedTargetTypes");
    if(strTargetType!=null)
    {
      StringTokenizer tokens=new StringTokenizer(strTargetType,",");
      String[] strtargettypes=new String[tokens.countTokens()];
      int i=0;
      while(tokens.hasMoreTokens())
      {
        strtargettypes[i]=tokens.nextToken();
        i++;
      }
      targetselectionUIbean.setTargetTypes(strtargettypes);
    }
    ///////////////////////////////////////////////////  SET selectiontype in TargetSelectionUIBean //////////////////////////////////////////// 
    String strSelectionType=request.getParameter("selectiontype");

    if("MultiSelection".equals(strSelectionType))
    {
      targetselectionUIbean.setAllowOnlySingleSelection(false);
    }

    targetselectionUIbean.setPreSelectOn(false);

    // Previously selected targets read from the cache
    ArrayList selectedtargets=new ArrayList();

    ServletContext context= request.getSession(true).getServletContext();
    HttpSession session = request.getSession();

    CacheManager cacheManager = (CacheManager) ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
    HashMap cacheData = (HashMap) cacheManager.getCachedObject(session,cacheName);

    // Before opening the new target selection page, remove the earlier selected/default targets //
    // so that the user makes a fresh target selection //
    if(cacheData!=null)
    {
      selectedtargets=(ArrayList)cacheData.get("selectedtargets");
      cacheData.clear();
    } 

    // This is the current Page to which target selection page will have to return/call back
    String strtargetselectionURL = EMServletUtil.getConsoleServletPath(context)+
        "/uifwksamples/target/sel/callingPage";

    targetselectionUIbean.setReturnURL(strtargetselectionURL);
    targetselectionUIbean.setSearchType("SIMPLE_SEARCH,ADVANCE_SEARCH");
    targetselectionUIbean.setSearchParamBean(searchparambean);


    ///////////////////////////////////////////////////  IsShowClearButton //////////////////////////////////////////// 
    String IsShowClearButton=request.getParameter("CLEARBUTTON");
    if(IsShowClearButton!=null && IsShowClearButton.equals("true"))
      targetselectionUIbean.setShowClear(true);


    String strChildTypes=request.getParameter("IncludedChildTypes");
    if(strChildTypes!=null)
    {
      StringTokenizer tokens=new StringTokenizer(strChildTypes,",");
      String[] childTypes=new String[tokens.countTokens()];
      int i=0;
      while(tokens.hasMoreTokens())
      {
        childTypes[i]=tokens.nextToken();
        i++;
      }
      targetselectionUIbean.setChildTypes(childTypes);
    }     

    targetselectionUIbean.setSearchType(request.getParameter("SearchTypes"));

    String targetpageheader=request.getParameter("TGTPAGEHEADER");
    if(targetpageheader!=null && !targetpageheader.trim().equals(""))
    {
      targetselectionUIbean.setTargetSelectionPageHeader(targetpageheader);
    }
    // Now Retrieve URL for Target Selection and return after calling target selection ui //
    strtargetselectionURL=TargetSelectionUtil.getTargetSelectionURL(request,targetselectionUIbean);

    // Set the retrieved URL as a request attribute //
    request.setAttribute("targetselectionURL", strtargetselectionURL);
    if(m_log.isDebugEnabled())
    {
      m_log.debug("CallingPageController.handleInitializeTargetSelection:"+targetselectionUIbean.getTargetPrivilege());
    }  

    if (m_log.isDebugEnabled())
    {
      m_log.debug("CallingPageController.handleInitializeTargetSelection: OUT");
    }

    //Invoke target selection page //
    return new PageForward(strtargetselectionURL, true);      
  }



  /**
   * Handle the event triggered when the user has selected targets in the target selection page
   *
   */
  private PageForward handleprocessSelectedTargets(HttpServletRequest request)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("CallingPageController.handleprocessSelectedTargets: IN");
    }
    // Get the TargetSelectionUIBean from request
    TargetSelectionUIBean targetselectionuibean = TargetSelectionUtil.getTargetSelectionUIBean(request);

    CallingPageDataBean callingPageDataBean = (CallingPageDataBean)request.getAttribute("callingPageDataBean");

    if(targetselectionuibean!=null)
      callingPageDataBean.createAvailableTargetsTable(targetselectionuibean.getSelectedTargets());

    callingPageDataBean.setEvent("processSelectedTargets");
    callingPageDataBean.getAvailableTargets("processSelectedTargets");
    request.setAttribute("callingPageData", callingPageDataBean);
    SelectedTarget selectedtarget=null;  
    if(targetselectionuibean!=null)
    {
      // get the selected targets //
      ArrayList selectedtargets=targetselectionuibean.getSelectedTargets();
      for(int i=0;i<selectedtargets.size();i++)
      {
        selectedtarget=(SelectedTarget)selectedtargets.get(i);
        if (m_log.isDebugEnabled())
        {
          m_log.debug("Selectedtargetssize" +selectedtargets.size());
          m_log.debug("selectedtarget.getTargetGUID()"+ selectedtarget.getTargetGUID());
          m_log.debug("selectedtarget.getTargetName()"+ selectedtarget.getTargetName());
          m_log.debug("selectedtarget.getTargetType()"+ selectedtarget.getTargetType());
          m_log.debug("selectedtarget.getDisplayName()"+ selectedtarget.getDisplayName());
          m_log.debug("selectedtarget.getTypeDisplayName()"+ selectedtarget.getTypeDisplayName());
          m_log.debug("selectedtarget.getHostName()"+ selectedtarget.getHostName());
          m_log.debug("selectedtarget.getEmdUrl()"+ selectedtarget.getEmdUrl());
          m_log.debug("selectedtarget.getCurrentStatus()"+ selectedtarget.getCurrentStatus());
          // for timezone //
          m_log.debug("selectedtarget().getTimeZone"+ selectedtarget.getTimeZone());

          // check if target is GROUP type target //
          m_log.debug("selectedtarget().isComposite"+ selectedtarget.IsComposite());
          String timeZone=selectedtarget.getTimeZone();
          if(timeZone!=null)
          {
            TimeZone timezone=TimeZone.getTimeZone(timeZone);
            m_log.debug("selectedtarget().getTimeZone"+ timezone.getDisplayName());
          }
        }
      }

      // Let's store in cache //
      // Now store selected targets in cache This is needed to save selected targets between page refresh //
      // If the value is set to infinity the cache remains same as long as session is active //
      ServletContext context= request.getSession(true).getServletContext();
      HttpSession session = request.getSession();

      CacheManager cacheManager = (CacheManager) ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
      HashMap cacheData = (HashMap) cacheManager.getCachedObject(session,cacheName);

      if(cacheData==null)
      {
        cacheData=new HashMap();
      }
      cacheData.put("selectedtargets",selectedtargets);
      cacheManager.setCachedObject(session,cacheName, cacheData,Long.MAX_VALUE);  
    }
    else if (m_log.isDebugEnabled())
    {
      m_log.debug("targetselectionuibean is null");
    }      


    if (m_log.isDebugEnabled())
    {
      m_log.debug("CallingPageController.handleprocessSelectedTargets: OUT");
    }
    return null;
  }






  /**
   * This method is used in webtester to support static event names. The TargetSelectionUIBean
   * is obtained through TargetSelectionUtil's processWebtesterRequest(HttpServletRequest request)
   * and the selected targets are logged before returning to the calling page.
   * 
   * @param request
   * @return PageForward
   */
  public PageForward handleWebtesterTargetSelection(HttpServletRequest request)
  {
    //For webtester we will use TargetSelectionUtil.processWebtesterRequest API to handle targetselection in static event names 
    TargetSelectionUIBean targetSelectionUiBean = TargetSelectionUtil.processWebtesterRequest(request);

    // Retrieve the url of the current request //
    String url=request.getRequestURL().toString();
    SelectedTarget selectedtarget=null;
    ArrayList selectedtargets=targetSelectionUiBean.getSelectedTargets();  

    // Build the URL for the Page where target selection UI bean was invoked from//
    String newURL= TargetSelectionUtil.getCallingPageURL(targetSelectionUiBean,request,url);

    for(int i=0;i<selectedtargets.size();i++)
    {
      selectedtarget=(SelectedTarget)selectedtargets.get(i);
      if (m_log.isDebugEnabled())
      {
        m_log.debug("Selectedtargetssize" +selectedtargets.size());
        m_log.debug("selectedtarget.getTargetGUID()"+ selectedtarget.getTargetGUID());
        m_log.debug("selectedtarget.getTargetName()"+ selectedtarget.getTargetName());
        m_log.debug("selectedtarget.getTargetType()"+ selectedtarget.getTargetType());
        m_log.debug("selectedtarget.getDisplayName()"+ selectedtarget.getDisplayName());
        m_log.debug("selectedtarget.getTypeDisplayName()"+ selectedtarget.getTypeDisplayName());
        m_log.debug("selectedtarget.getHostName()"+ selectedtarget.getHostName());
        m_log.debug("selectedtarget.getEmdUrl()"+ selectedtarget.getEmdUrl());
        m_log.debug("selectedtarget.getCurrentStatus()"+ selectedtarget.getCurrentStatus());
        // for timezone //
        m_log.debug("selectedtarget().getTimeZone"+ selectedtarget.getTimeZone());

        // check if target is GROUP type target //
        m_log.debug("selectedtarget().isComposite"+ selectedtarget.IsComposite());
        String timeZone=selectedtarget.getTimeZone();
        if(timeZone!=null)
        {
          TimeZone timezone=TimeZone.getTimeZone(timeZone);
          m_log.debug("selectedtarget().getTimeZone"+ timezone.getDisplayName());
        }
      }
    }
    return new PageForward(newURL, true);
  }
}
