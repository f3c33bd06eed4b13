package oracle.sysman.eml.admin.rep.blackout;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.util.error.ErrorUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;

import org.apache.log4j.Category;

public class BlackoutData
{
  // Category for logging
  private static final Category m_log = Category.getInstance(BlackoutData.class);

  private static void createRelatedLinks(RenderingContext context, DictionaryData data)
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest();
    ResourceBundle rb= NLSUtil.getBundle(BlackoutResourceBundle.class.getName(), request);
    boolean isSuperUser = LoginUtil.isUserPrivileged(context);

    ArrayList relLinkList = new ArrayList();

    // Only privileged users get the reason and retroactive-configuration management links.
    if(isSuperUser) {
      Link link = new Link();
      link.setName("Manage Reasons");
      link.setText(rb.getString("BLACKOUT_REASONS_TITLE"));
      HashMap hashMapProperties = new HashMap();
      String strDestination=URLUtil.getURL("blackoutReasons", hashMapProperties);
      link.setDestination(strDestination);
      relLinkList.add (link);

      link = new Link();
      link.setName("Retroactive blackout configuration");
      link.setText(rb.getString("RBK_CONFIG_TITLE"));
      hashMapProperties = new HashMap();
      strDestination=URLUtil.getURL("rbkConfig", hashMapProperties);
      link.setDestination(strDestination);
      relLinkList.add (link);
    }

    if(BlackoutUtil.isRBKEnabled(request, bajaContext)) {
      Link link = new Link();
      link.setName("Create Retroactive blackout");
      link.setText(rb.getString("CREATE_RBK_TITLE"));
      HashMap hashMapProperties = new HashMap();
	      HashMap parameters = new HashMap();
	      parameters.put("event","doLoad");
      hashMapProperties.put("mode","createRBK");
	      String strDestination= URLUtil.getUixURL(bajaContext,"blackoutConfig",hashMapProperties,parameters);
      link.setDestination(strDestination);
      relLinkList.add (link);
    }

    int size = relLinkList.size();
    Link[] relatedLinks = new Link[size];
    for(int i=0; i<size; i++) {
      relatedLinks[i] = (Link)relLinkList.get(i);
    }

    ServletContext svltCtx = (ServletContext)bajaContext.getService(ServletContext.class, null);
    // Sorting happens before the row layout, so the rows follow the sorted order rather than the
    // order the links were added.
    IntegrationManager.sortRelatedLinks(svltCtx, request, relatedLinks);


    GenDataObjectList linksList   = new GenDataObjectList(false);
 
    // Links are laid out three per row
    DictionaryData oneRow = null;
    // Links are laid out three to a row. A row is added to the list when its first link is
    // written, and the next two links fill it through the same reference. With 5 links the rows
    // hold indices 0–2 and 3–4, and the last row has only text0 and text1. A link with a null
    // destination gets a text entry but no destination entry.
    for(int i=0; i<size; i++) {
       int j = i%3;
       if( j == 0) {
	           oneRow = new DictionaryData();
       }
       oneRow.put("text"+j,relatedLinks[i].getText());
	       String destination = relatedLinks[i].getDestination();
	       if(destination!=null)
	       {
	           oneRow.put("destination"+j,destination);
      }

       if ( j == 0) {
	  linksList.addItem(oneRow);
       }
	   }

    data.put("relatedLinks", linksList);
    // The related-links header is shown only when at least one link was added.
    if(size>0)
    {
	data.put("showRelLinkHeader", new Boolean(true));
    }
    else
    {
      data.put("showRelLinkHeader", new Boolean(false));
    }
  }
  
  /**
   * The duration is in minutes. For example, 90 formats as 1 hour 30 minutes, 120 uses the
   * hours-only message, and 45 the minutes-only one. Zero hits the hours-only branch with 0,
   * because the minutes check comes first.
   */
  private static String getDurationString(int intDuration, ResourceBundle rb)
  {
      int durHrs = intDuration/60;
      int durMins = intDuration%60;
      if(durMins == 0)
      {
	return MessageFormat.format(rb.getString("DUR_HOURS_DESC"),new Integer(durHrs));
      }
      if(durHrs == 0)
      {
	return MessageFormat.format(rb.getString("DUR_MINUTES_DESC"),new Integer(durMins));
      }
      return MessageFormat.format(rb.getString("DURATION_DESC"),new Integer(durHrs), new Integer(durMins));
  }


  public static DataObject getBlackoutConfigData(RenderingContext context, String namespaceURI, String name)
  {
	if(m_log.isDebugEnabled()) m_log.debug("IN getBlackoutConfigData");
	BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
	Page page = BajaRenderingContext.getPage(context);
	HttpServletRequest request = bajaContext.getServletRequest();

	ResourceBundle rb = NLSUtil.getBundle(BlackoutResourceBundle.class.getName(), request);

	// Create Dictionary Data
	DictionaryData data = new DictionaryData();
	DictionaryData cacheData = getBlkCache(bajaContext, page);
	String modeStr=page.getProperty("mode");
	// Modes are matched case-insensitively. A null or unknown mode behaves as add.
	boolean edit="edit".equalsIgnoreCase(modeStr);
	boolean createLike="createLike".equalsIgnoreCase(modeStr);
	boolean createRbk="createRBK".equalsIgnoreCase(modeStr);
	String blkName = page.getProperty("blkName");
        String blkCreator = page.getProperty("blkCreator");
        String blkCreatedThru = page.getProperty("createdThru");
	String step= (String)request.getAttribute("step");
	int selectedIndex = -1;

	if (step == null || step.trim().length() == 0)
		step = "1";

	// A step that is not a number throws NumberFormatException here. Step "1" maps to train index
	// 0, and only step "0" skips the label lookup.
	selectedIndex = Integer.parseInt(step) - 1;

	// Look up the label of the current step in the train;
	// it is shown in the page header.
	String stepStr = null;
	if (selectedIndex != -1) {
	  GenDataObjectList stageTrain = getTrainList(request, createRbk);
	  DictionaryData stepData = (DictionaryData) stageTrain.getItem(selectedIndex);
	        if (stepData != null) {
	                 // Get text for current step
	                 stepStr = (String) stepData.selectValue(null, "text");
	        }
	}
	data.put ("step", step);

	String timezoneRgn= null;

	String headerText = null;
	if (stepStr == null)
	  stepStr = "";
	headerText = MessageFormat.format (rb.getString ("CREATE_BLACKOUT_HDR"), stepStr);

	// The create header is the default; edit takes priority over createRBK when choosing the
	// replacement.
	if (edit)
	  headerText =
	    MessageFormat.format (rb.getString ("EDIT_BLACKOUT_HDR"), blkName, stepStr);
	else if (createRbk)
	  headerText = MessageFormat.format (rb.getString ("CREATE_RBK_HDR"), stepStr);

	data.put("headerText", headerText);
	data.put("pageTitle", MntrUtil.getFormattedPageTitle(request, headerText));
	/*
	 * Show the current mode and populate data object
	 */
	data.put("mode", "add");

	if(edit) {
	  data.put("mode", "edit");
      }
	else if(createRbk)
	{
	  data.put("mode","createRBK");
      }

	boolean dataError = hasErrorOccurred(page, request);
        if(dataError) {
	  ErrorUtil.getErrorData(data, request, getListOfErrors(page), getErrorDetails(page, request), "errorData", "errorOccurred");
        }


        // Map showAvailErrorTable flag from request to data object
        Boolean showTable = (Boolean)request.getAttribute( "showAvailErrorTable" );

        if( showTable != null && showTable ) {
            data.put( "showAvailErrorTable", showTable );
        }
	
        // Map showCurUnSupTarStateErrorTable flag from request to data object
        Boolean showUnSupTarStateTable = (Boolean)request.getAttribute( "showCurUnSupTarStateErrorTable" );

        if( showUnSupTarStateTable != null && showUnSupTarStateTable ) {
            data.put( "showCurUnSupTarStateErrorTable", showUnSupTarStateTable );
        }


        boolean isCached = false;
	// Update data object from cache data
	if( cacheData != null ) {
          // Copy relevant data from cache data object
	  copyFromDictionaryData(data, cacheData);

          isCached = true;

	  // In the cached branch the default name is put into data even in edit mode. Any blkName held
	  // in the cache was copied into data just before this.
	  String strBlackoutName=getDefaultBlackoutName(request);

	  timezoneRgn= (String) cacheData.selectValue(null, "timezoneRgn");

          data.put("blkName",strBlackoutName);

	  GenDataObjectList reasonList=getBlackoutReasons(bajaContext);
          // The reason list is stored only when getMax() is above 1; otherwise noReasons is set
          // and no reason list is added to the cache.
          if(reasonList!=null && reasonList.getMax()>1){
            cacheData.put("reason", reasonList);
            cacheData.put("noReasons", Boolean.FALSE);
          } else {
            cacheData.put("noReasons", Boolean.TRUE);
	  }
	} else {
	    // With no cached data, the cache is built from scratch. Details are loaded only for edit
	    // and createLike, and the cache is saved so later renders take the cached branch.
	    cacheData = new DictionaryData();
          GenDataObjectList reasonList=getBlackoutReasons(bajaContext);
          if(reasonList!=null && reasonList.getMax()>1){
            cacheData.put("reason", reasonList);
            cacheData.put("noReasons", Boolean.FALSE);
          } else {
            cacheData.put("noReasons", Boolean.TRUE);
	  }
        if(edit|| createLike) {
	  getBlackoutDetails(bajaContext,blkName,blkCreator, blkCreatedThru, cacheData, false, modeStr);
	}
         // Store default blackout name in intermediate DictionaryData object
	if(!edit) {
	  String strBlackoutName=getDefaultBlackoutName(request);
	  data.put("blkName",strBlackoutName);
	}
	setBlkCache(bajaContext, page, cacheData);
        }

	    boolean reasonRequired=BlackoutUtil.areReasonsRequired(request,bajaContext);
        cacheData.put("reasonRequired", new Boolean(reasonRequired));
        cacheData.put("reasonNotRequired", new Boolean(!reasonRequired));

        data.put("reasonRequired", new Boolean(reasonRequired));
        data.put("reasonNotRequired", new Boolean(!reasonRequired));

  int blkStatus = -1;
	int numOccurrences = 0;
        // Get number of occurrences of this blackout
	if(edit) {
	  Integer numOccurStr = (Integer) cacheData.selectValue(null, "numOccurrences");
	  if (numOccurStr != null) { 
	    numOccurrences = numOccurStr.intValue() ;
	  }
	  String blkStatusStr = (String)cacheData.selectValue(null, "blkStatus");
          // -1 marks a missing or unparsable status. Only edit mode reads it, so create modes
          // always keep -1.
          blkStatus = getIntValue(blkStatusStr, -1);
    if(blkStatus == -1) 	{
	    m_log.error("Invalid blackout state - Internal error");
          }
	}

        cacheData.put("numOccurrences", new Integer(numOccurrences));
        // A blackout counts as started if it is in progress now or has occurred more than once.
        cacheData.put("blkStarted", new Boolean(getIsBlackoutCurrentlyInProgress(blkStatus) || numOccurrences > 1));
        cacheData.put("blkoutInProgress", new Boolean(getIsBlackoutCurrentlyInProgress(blkStatus)));

	if(step.equals("4"))
	{
           // Get schedule bean from cache data
	    BlackoutScheduleBean schBean = (BlackoutScheduleBean) cacheData.selectValue(null, "scheduleBean");
	    // The schedule bean is created on the first visit to step 4 only. The retroactive bean
	    // gets timezoneRgn, which is non-null only when the cache existed at entry. The regular
	    // default is start now, one time only, with a 1-hour duration.
	    if(schBean == null) {
		  if(createRbk) {
		      schBean = new RBKTimePeriodBean(timezoneRgn);
		   schBean.setLocale(NLSUtil.getClientLocale(request));
		   cacheData.put("scheduleBean", schBean);
		   schBean.toDataObject(request, cacheData);
	  }
	  else {
	  schBean = new BlackoutScheduleBean();
	  schBean.setLocale(NLSUtil.getClientLocale(request));
	  schBean.setScheduleTypeSB("now");
	  schBean.setRepeatTypeSB("oneTimeOnly");
	  schBean.setRepeatUntilTypeSB("custom");
	  schBean.setDurationTypeSB("interval_duration");
	  schBean.setDurationHourSB(1);
        cacheData.put("scheduleBean", schBean);
	  schBean.toDataObject(request, cacheData);
	  }
	    }
			
	    if(createRbk) {
		// In createRBK mode the cached scheduleBean must be an RBKTimePeriodBean or this cast
		// fails. Time choice "2" is the only case that exposes the available-targets table.
		if( ((RBKTimePeriodBean)schBean).getTimeChoice().equals("2") )
		{
		    /**
		     * Populate the available targets list
		     */

			GenDataObjectList list = (GenDataObjectList) cacheData.selectValue(null, "selTarAvailData");
			if(list != null)
			{
			data.put("blockSize", list.getBlockSize()+"");
			data.put("value", list.getStart()+"");
			data.put("maxValue", list.getMax()+"");
			data.put("minValue", list.getMin()+"");
			data.put("column", list.getColumnData());
			data.put("row", list);
		    }

		}
	    GenDataObjectList list = (GenDataObjectList) cacheData.selectValue(null, "selTarErrAvailData");
	    if(list != null)
	    {
		  data.put( "errorblockSize", list.getBlockSize()+"" );
		  data.put("errorvalue", list.getStart()+"");
		  data.put("errormaxValue", list.getMax()+"");
		  data.put("errorminValue", list.getMin()+"");
		  data.put("errorcolumn", list.getColumnData());
		  data.put("errorrow", list);
	    }
	    list = (GenDataObjectList) cacheData.selectValue(null, "unSupCurTarStateData");
	    if(list != null)
	    {
		  data.put( "curStateErrorblockSize", list.getBlockSize()+"" );
		  data.put("curStateErrorvalue", list.getStart()+"");
		  data.put("curStateErrormaxValue", list.getMax()+"");
		  data.put("curStateErrorminValue", list.getMin()+"");
		  data.put("curStateErrorcolumn", list.getColumnData());
		  data.put("curStateErrorrow", list);
	    }
  }

	    if(edit) {
	       boolean disableSchedule = false;
	       // Blackout status 7, 8 or 9 always disables schedule changes; otherwise they are
	       // disabled only while the blackout is in progress and targets are being removed.
	       if(blkStatus == 7 ||
		  blkStatus == 9 || blkStatus == 8) {
			   disableSchedule = true;
	       } else {
		   Boolean blkoutInProgressObj = (Boolean)cacheData.selectValue(null, "blkoutInProgress");
		   if(blkoutInProgressObj!=null && blkoutInProgressObj.booleanValue()) {

		       // Blackout in progress: check if any targets are to be removed
		       disableSchedule = anyTargetsToBeRemoved(bajaContext, page);
		   }
	       }

	       // Copy original schedule bean back into cache data if the schedule needs to be disabled
	       if(disableSchedule) 
	       {
		   BlackoutScheduleBean oldSchBean = null;
		   oldSchBean = (BlackoutScheduleBean) cacheData.selectValue(null, "scheduleBeanOriginal");
	           // Disabling requires scheduleBeanOriginal in the cache. It is cloned so that later
	           // edits to the working bean leave the original untouched.
	           schBean = (BlackoutScheduleBean)oldSchBean.clone();
		   cacheData.put("scheduleBean", schBean);
	           schBean.toDataObject(request, cacheData);
	       }
		cacheData.put("disableSchedule", new Boolean(disableSchedule));		
	    }
					
	}

	  boolean showPrevTimezoneInfo = false;
	  // These flags are read from data, which holds cache values only if the cache existed at
	  // entry. On the first render they are absent and count as false.
	  Boolean blkStartedObj = (Boolean) data.selectValue(null, "blkStarted");
	  boolean blkStarted = Boolean.TRUE.equals(blkStartedObj);
	  Boolean multipleTimezonesObj = (Boolean) data.selectValue(null, "multipleTimezones");
	  boolean multipleTimezones = Boolean.TRUE.equals(multipleTimezonesObj);

	  // Show msg for TZ delta
	  Boolean regionBasedObj = (Boolean) data.selectValue(null, "regionBased");
	  boolean regionBased = Boolean.TRUE.equals(regionBasedObj);
	  int mainTZDelta = -1;
	  String mainTZDeltaStr = (String) data.selectValue(null, "timezoneDelta");
	  if(mainTZDeltaStr != null) {
	    // A non-numeric timezoneDelta throws here; an absent one stays -1.
	    mainTZDelta = Integer.parseInt(mainTZDeltaStr);
	  }
	        
	  // Show timezone delta for a non region based blackout when editing one
	  // that has not started, and when creating like another one.
	if( (!regionBased && edit && !blkStarted) || (!regionBased && createLike)) {
	    showPrevTimezoneInfo = true;
	    if(multipleTimezones) {
	           data.put("prevTimezoneInfo", MessageFormat.format(rb.getString("PREVIOUS_TIMEZONE_DELTA_MSG_MULTIPLE_TARGETS"), 
	            getTimezoneString(mainTZDelta) ));
	    } else {
		       data.put("prevTimezoneInfo", MessageFormat.format(rb.getString("PREVIOUS_TIMEZONE_DELTA_MSG"), 
		            getTimezoneString(mainTZDelta) ));
	    }
	   }
	        
	  // A blank timezone region replaces any delta message with the invalid-timezone message.
	  if(timezoneRgn!=null) {
		if(timezoneRgn.trim().length() == 0) {
		  showPrevTimezoneInfo = true;
		  data.put("prevTimezoneInfo", rb.getString("INVALID_TIMEZONE_MSG"));
	     }
	  }
	  // The flag is passed as the string "true" or "false", not as a Boolean.
	  data.put("showPrevTimezoneInfo", showPrevTimezoneInfo + "");

	String selectedType = (String) request.getAttribute("selectedType");

        // Set selected value in drop down menu from page attribute specified
        String selTarget = (String)cacheData.selectValue(null, "directFromHomePg");
        String selTargetName = page.getProperty("target");
        String selTargetType = page.getProperty("type");
        String newSelTarget = selTargetName + '|' +selTargetType;
 	boolean isFirstTime = true;
  
        // The page target is compared as "name|type" with the stored value. A null name or type is
        // concatenated as the text "null". On a first arrival, the page's type replaces the
        // request's selected type and the pair is recorded, so later renders keep the user's
        // choice.
        if( selTarget != null  && selTarget.equals(newSelTarget) ) {
   	 isFirstTime = false;
        }
  
  	if( isFirstTime ) {
	  selectedType = selTargetType;
          cacheData.put("directFromHomePg", selTargetName+'|'+selTargetType );
	 }

        // Populate selected type in data
	  if (selectedType != null && selectedType.trim().length() > 0) {
	        data.put("selectedType", selectedType);
	  }

        // Populate available type list
        getAvailableTargetTypes (bajaContext,page, cacheData, true);

	    if (selectedType != null && selectedType.trim().length() > 0) {
	  GenDataObjectList availTargetsList = getAvailableTargets(bajaContext, page, cacheData,
							   selectedType,isFirstTime);
	        data.put("row", availTargetsList);
	    }
	// The cache is saved before it is copied into data, so both hold the targets and types just
	// loaded.
	setBlkCache (bajaContext, page, cacheData);

	// Copy cached data to data
	copyFromDictionaryData(data, cacheData);

	if (step.equals ("1"))
	  processSelectedTargets (bajaContext, page, data);

	if (step.equals ("5"))
	  processSummaryDetails (bajaContext, page, data, cacheData);

	// Show Add New Reason
	boolean isSuperUser=LoginUtil.isUserPrivileged(request);
	data.put("showNewReason",isSuperUser+"");

	// Show Finish error if any
	Boolean finishError = (Boolean) request.getAttribute("finishFailure");
	// finishFailure is always set, either TRUE or FALSE; the message is added only when present.
	if(finishError!=null && finishError.booleanValue())
	{
	    data.put("finishFailure",Boolean.TRUE);
	    String finishErrMsg =(String) request.getAttribute("finishErrMsg");
	    if(finishErrMsg!=null)
		  data.put("finishErrMsg", finishErrMsg);
	    }
	    else
		data.put("finishFailure",Boolean.FALSE);

	return data;
  }
    /**
     * This does something only in createRBK mode, when a cached schedule bean exists with time
     * choice "2"; otherwise the cache is left unchanged.
     */
    static void populateAvailData(DictionaryData cacheData, BajaContext bajaContext, Page page) {
	  String modeStr=page.getProperty("mode");
	  boolean createRbk="createRBK".equalsIgnoreCase(modeStr);
      // Get schedule bean from cache data
      if(createRbk) {
	    RBKTimePeriodBean schBean = (RBKTimePeriodBean) cacheData.selectValue(null, "scheduleBean");
	    if(schBean != null)
	    {
		if( schBean.getTimeChoice().equals("2") )
	        {
		   /**
		    * Populate the available targets list
		    */
		populateAvailTargetList(cacheData, bajaContext, page);
               populateAvailTable(cacheData,bajaContext, page);
  } 
	    }

	}
    }

}
