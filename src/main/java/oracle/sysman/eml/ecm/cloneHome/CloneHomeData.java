/*
 * Supplies the data objects that the clone-home wizard pages bind to. Most public methods take a
 * RenderingContext, namespace and name, read the wizard state kept in the session's
 * CloneHomeObject, reshape it into a DictionaryData of display keys, and report failures through
 * EcmSessionUtil.createErrorMessage, with a separate message for an invalid session handle. The
 * session object is both read and written here, so later pages see the tables, selections, clone
 * variables, credentials and return URL that earlier pages stored. Table pages share one pattern:
 * build or copy a TableDOL, apply the sort named by the current EventResult, store the table back
 * in the session, and expose it as a 10-row PagedDataObjectList positioned by the one-based rowNum
 * page property. Helpers pad or strip blank destination rows, locate a selected source home, query
 * the software library through a provisioning context, and re-run source and destination
 * prerequisite checks for the final page.
 */
package oracle.sysman.eml.ecm.cloneHome;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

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
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.component.Component;
import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.component.ComponentSearchCriteria;
import oracle.sysman.emgc.provision.component.ComponentSummary;
import oracle.sysman.emgc.provision.component.ComponentType;
import oracle.sysman.emgc.provision.component.StateType;
import oracle.sysman.emgc.provision.component.properties.PropertyDictionary;
import oracle.sysman.emgc.provision.component.properties.PropertyException;
import oracle.sysman.emgc.provision.component.properties.PropertyGetter;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.context.ProvisionContextException;
import oracle.sysman.emgc.provision.context.ProvisioningRequest;
import oracle.sysman.eml.ecm.DateTimePageHandler;
import oracle.sysman.eml.ecm.cloneHome.repaccess.CloneHomeSql;
import oracle.sysman.eml.ecm.cloneHome.util.CloneHomeResourceBundle;
import oracle.sysman.eml.ecm.patch.repaccess.TargetsSql;
import oracle.sysman.eml.ecm.patch.util.PatchResourceBundle;
import oracle.sysman.eml.ecm.ui.EcmUIConstants;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.Formatter;
import oracle.sysman.eml.ecm.util.TableDOL;
import oracle.sysman.eml.ecm.util.VectorDOL;
import oracle.sysman.eml.swlib.LibraryEntity;
import oracle.sysman.eml.swlib.LibraryService;
import oracle.sysman.eml.swlib.exception.LibraryException;

import org.apache.log4j.Category;

/**
     * This VO class is used to populate E_Page_DataObjects for display on the wizard pages.  
     **/ 
    public class CloneHomeData 
    {

        /**
         * Logging handle
         */
        private static final Category s_log = Category.getInstance(CloneHomeData.class);
        
    	/**
    	 * This method returns the current wizard step (namely the current training step).
    	 * This DataObject also returns the index for this training step and the maximum for training steps.
    	 * It also returns the total wizard step count and returns the step of index locator.  
    	 * It also returns the flag which allows a given wizard step to skip validation within the framework.
    	 * 
    	 * @param  rc  			the RenderingContext
    	 * @param  namespaceURI the namespace URI
    	 * @param  name 		the DataObject name
    	 * @return Dictionary   the Dictionary of key/value pairs associated with current training step
    	 */
    	 public static DataObject getWizardStep(RenderingContext rc, String namespaceURI, String name)
         {
         	// The step index is the page's position in the product's page order held by the
         	// session's XML utility, and the train index is one less; both start at -1 and are
         	// replaced before anything is put into the dictionary.
         	String S_TRAIN_INDEX = "trainIndex";
         	String S_STEPOF_INDEX = "stepOfIndex";
         	String S_MAXVAL_INDEX = "maxValue";
         	final String S_FINALSTEP = "finalStep";
         	final String S_SKIPVALIDATE = "skipValidate";
         	DictionaryData data = new DictionaryData();
         	Page page = BajaRenderingContext.getPage(rc);
         	HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);
         	BajaContext context = BajaRenderingContext.getBajaContext(rc);
    		// Every method here loads the clone-home bundle from the servlet request, so messages
    		// and labels follow the request's locale.
    		ResourceBundle rb = NLSUtil.getBundle(CloneHomeResourceBundle.class.getName(),context.getServletRequest());        		
         	int max = -1;
         	int trainIdx = -1;
         	int stepIdx = -1;
         	// skipValidate starts TRUE, so any page not named below, such as the destination or
         	// customize-parameters page, lets the framework skip validation; only the listed input
         	// pages switch it to FALSE.
         	Boolean skipValidate = Boolean.TRUE;
         	try
         	{
         		CloneHomeObject cho = CloneHomeObject.getHandle(httpSess);        		
         		// In working-directory mode the train has a fixed maximum of 6 steps; otherwise
         		// the maximum is the last index of the product's page order.
         		boolean wDirFirst = cho.isCloneFromWorkingDir();
				if(wDirFirst){
					max = 6;
				}
				else{
					max = cho.getXMLUtility().getLastIndex(cho.getProduct());
				}
         		String pageOn = page.getName();
         		stepIdx = cho.getXMLUtility().getIndex(cho.getProduct(), pageOn);
         		// Example: a page at position 3 in the product order gets stepOfIndex 3 and
         		// trainIndex 2.
         		trainIdx = stepIdx - 1;
         		if(pageOn.equals("ecm/cloneHome/cloneWiz_SourceHome")){
         			skipValidate = Boolean.FALSE;
         		}
         		else if(pageOn.equals("ecm/cloneHome/cloneWiz_SourceSettings")){
         			skipValidate = Boolean.FALSE;
         		}
         		else if(pageOn.equals("ecm/cloneHome/cloneWiz_IAS")){
         			skipValidate = Boolean.FALSE;
         		}
         		else if(pageOn.equals("ecm/cloneHome/cloneWiz_DB")){
         			skipValidate = Boolean.FALSE;
         		}
         		else if(pageOn.equals("ecm/cloneHome/cloneWiz_PrePost")){
         			skipValidate = Boolean.FALSE;
         		}
         		else if(pageOn.equals("ecm/cloneHome/cloneWiz_WorkingDir")){
         			// The working-directory page is placed relative to the maximum rather than
         			// looked up, and so depends on max having been set above: with max 6 it gets
         			// trainIndex 1 and stepOfIndex 2.
         			trainIdx = max - 5;
         			stepIdx = max - 4;
         			skipValidate = Boolean.FALSE;
         		}
         		else if(pageOn.equals("ecm/cloneHome/cloneWiz_Schedule")){
         			skipValidate = Boolean.FALSE;
         		}
         		else if(pageOn.equals("ecm/cloneHome/cloneWiz_Review")){
         			// Only the final page is flagged with finalStep, and it keeps skipValidate
         			// TRUE.
         			data.put(S_FINALSTEP, "true");
         		}
         		// The indexes and maximum are stored as strings, while skipValidate is stored as a
         		// Boolean object.
         		data.put(S_SKIPVALIDATE, skipValidate);
         		data.put(S_TRAIN_INDEX, Integer.toString(trainIdx));
         		data.put(S_STEPOF_INDEX, Integer.toString(stepIdx));
         		data.put(S_MAXVAL_INDEX, Integer.toString(max));
         	}
         	catch (InvalidHandleException e){
         		// A missing or invalid session handle gets the session-expired header and message;
         		// every other failure falls to the generic branch below with the return-caller
         		// messages.
         		data.put("status", "failure");
                data = EcmSessionUtil.createErrorMessage(rb.getString("ERRHDR_INVALIDSESSION"),
                                                         rb.getString("ERRMSG_INVALIDSESSION"), e);
         	}
         	catch (Throwable t)
         	{
         		data.put("status", "failure");
                data = EcmSessionUtil.createErrorMessage(rb.getString("ERRHDR_RETURNCALLER"),
                                                         rb.getString("ERRMSG_RETURNCALLER"), t);
         	}
         	return data;
         }	
        
    	/**
    	 * This method returns the calling Page's name (for those pages that use return button).
    	 * 
    	 * @param  rc  			the RenderingContext
    	 * @param  namespaceURI the namespace URI
    	 * @param  name 		the DataObject name
    	 * @return Dictionary   the Dictionary of key/value pairs associated with current training step
    	 */
    	 public static DataObject returnCaller(RenderingContext rc, String namespaceURI, String name)
        {
        	final String S_CALLEDFROM = "calledFrom";
        	DictionaryData data = new DictionaryData();
        	String calledFromURL;
        	BajaContext context = BajaRenderingContext.getBajaContext(rc);
        	HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);
    		ResourceBundle rb = NLSUtil.getBundle(CloneHomeResourceBundle.class.getName(),context.getServletRequest());        		
        	try
        	{
        		CloneHomeObject cho = CloneHomeObject.getHandle(httpSess);
        		// The caller URL is captured once, on the first render, and kept in the session
        		// object; every later render returns that stored URL even if the previous page has
        		// since changed.
        		if(cho.getReturnURL() == null){
        			calledFromURL = EcmSessionUtil.getPreviousPage(rc);
            		cho.setReturnURL(calledFromURL);
            		data.put(S_CALLEDFROM, calledFromURL);
        		}
        		else{
        			data.put(S_CALLEDFROM, cho.getReturnURL());
        		}
        	}
        	catch (InvalidHandleException e){
                data.put("status", "failure");
                data = EcmSessionUtil.createErrorMessage(rb.getString("ERRHDR_INVALIDSESSION"),
                                                         rb.getString("ERRMSG_INVALIDSESSION"), e);
            }
        	catch (Throwable t)
        	{
        		data.put("status", "failure");
                data = EcmSessionUtil.createErrorMessage(rb.getString("ERRHDR_RETURNCALLER"),
                                                         rb.getString("ERRMSG_RETURNCALLER"), t);
        	}
        	return data;
        }	

        /**
    	 * This method returns the title for the given page.
    	 * 
    	 * @param  rc  				the RenderingContext
    	 * @param  namespaceURI	  	the namespace URI
    	 * @param  name			  	the DataObject name
    	 * @return Dictionary data  the Dictionary of key/value pairs associated with the page's title.
    	 */
    	 public static DataObject getHeaderTitle(RenderingContext rc, String namespaceURI, String name)
		 {
    		 DictionaryData data = new DictionaryData();
    		 // Delegates with fullTitle false, so the header shows the wizard title and step name
    		 // without the full page-title wrapping.
    		 data = getTitle(rc,false);
    		 return data; 	    		
		 }

    	 /**
    	  * This method returns the title for the given page.
    	  * 
    	  * @param  rc			  	the RenderingContext
    	  * @param  namespaceURI 	the namespace URI
    	  * @param  name		  	the DataObject name
    	  * @return Dictionary data the Dictionary of key/value pairs associated with the page's title.
    	  */
    	 public static DataObject getPageTitle(RenderingContext rc, String namespaceURI, String name)
		 {
    		BajaContext context = BajaRenderingContext.getBajaContext(rc);
     		ResourceBundle rb = NLSUtil.getBundle(CloneHomeResourceBundle.class.getName(),context.getServletRequest());
     		HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);
     		Page page = BajaRenderingContext.getPage(rc);
     		//clear out cloneobject in case start fresh.
     		final String S_INIT = "init";
			// The session object is discarded only when the page is opened with init set to
			// srcFirst and the source type is absent or equals the localized installed-home
			// checkbox label, so a fresh run from the source page starts with empty state; this
			// happens before the title is built.
			final String initVal = (String) page.getProperty(S_INIT);
			final String sourceType = (String) page.getProperty("sourceType");
			if((sourceType == null ||  (sourceType != null && sourceType.equals(rb.getString("CHK_IOH")))) && 
				(initVal != null && initVal.equals("srcFirst"))){ 
				CloneHomeObject.cleanup(httpSess);
			}
    		DictionaryData data = new DictionaryData();
    		// fullTitle true makes getTitle pass the step name through
    		// EcmSessionUtil.getFullOEMPageTitle for the outermost page.
    		data = getTitle(rc,true);
    		return data; 	    		
		 }

    	 /**
    	  * This method returns the title for the given page.
    	  * 
    	  * @param  rc				the RenderingContext
    	  * @param  fullTitle		boolean value: if true means that this page is the outmost/fullest/main page that contains page header. 	
    	  * @return DictionaryData	the Dictionary of key/value pairs associated with the page's title.
    	  */
    	 public static DictionaryData getTitle(RenderingContext rc, boolean fullTitle){    		
			 final String S_PAGETITLE = "pageTitle";
			 BajaContext context = BajaRenderingContext.getBajaContext(rc);
			 HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);
	 		 ResourceBundle rb = NLSUtil.getBundle(CloneHomeResourceBundle.class.getName(),context.getServletRequest());
			 DictionaryData data = new DictionaryData();
		     Page page = BajaRenderingContext.getPage(rc);
		     String pageOn = page.getName();
	         try
	         {
	        	 // The returned handle is not kept; the call makes an expired session raise
	        	 // InvalidHandleException so the session error is returned instead of a title.
	        	 CloneHomeObject.getHandle(httpSess);
				 String pageName = rb.getString("PAGE_HDR_CLONEWIZARD");
				 // A page not matched below keeps only the wizard header followed by ': '. The IAS
				 // and DB pages share one product-settings label.
				 pageName += ": ";
				 if(pageOn.equals("ecm/cloneHome/cloneWiz_SourceHome")){
	    			 pageName += rb.getString("STEP_PAGE_SOURCEHOME");
	    		 }
	    		 else if(pageOn.equals("ecm/cloneHome/cloneWiz_SourceSettings")){
	    			 pageName += rb.getString("STEP_PAGE_SOURCESETTINGS");
	    		 }
	    		 else if(pageOn.equals("ecm/cloneHome/cloneWiz_IAS")){
	    			 pageName += rb.getString("STEP_PAGE_PRODUCT_SETTINGS");
	    		 }
	    		 else if(pageOn.equals("ecm/cloneHome/cloneWiz_DB")){
	    			 pageName += rb.getString("STEP_PAGE_PRODUCT_SETTINGS");
	    		 }
	    		 else if(pageOn.equals("ecm/cloneHome/cloneWiz_SelectDestination")){
	    			 pageName += rb.getString("STEP_PAGE_DESTINATION");
	    		 }
	    		 else if(pageOn.equals("ecm/cloneHome/cloneWiz_PrePost")){
	    			 pageName += rb.getString("STEP_PAGE_PREPOST");
	    		 }
	    		 else if(pageOn.equals("ecm/cloneHome/cloneWiz_CustomizeParams")){
	    			 pageName += rb.getString("STEP_PAGE_CUSTOMIZEPARAMS");
	    		 }
	    		 else if(pageOn.equals("ecm/cloneHome/cloneWiz_Schedule")){
	    			 pageName += rb.getString("STEP_PAGE_SCHEDULE");
	    		 }
	    		 else if(pageOn.equals("ecm/cloneHome/cloneWiz_Review")){
	    			 pageName += rb.getString("STEP_PAGE_REVIEW");
	    		 }
				// Wrapping happens after the step name is appended, so the full title contains the
				// header, separator and step name.
				if(fullTitle){
					pageName = EcmSessionUtil.getFullOEMPageTitle(rc,pageName);
				}
	             data.put(S_PAGETITLE, pageName);
	         }
	         catch (InvalidHandleException e){
	        	 data.put("status", "failure");
                 data = EcmSessionUtil.createErrorMessage(rb.getString("ERRHDR_INVALIDSESSION"),
                                                          rb.getString("ERRMSG_INVALIDSESSION"), e);
	         }
	         catch (Throwable t){
        		 data.put("status", "failure");
                 data = EcmSessionUtil.createErrorMessage(rb.getString("ERRHDR_GETTITLE"),
                                                          rb.getString("ERRMSG_GETTITLE"), t);
	         } 
	         return data;
    	 }
    	 
    	 /**
    	  * This method returns the entire step-ladder DataObject list for the clone customer advisor. That is, all the steps that
    	  * have to be completed before this clone home action can be completed;
    	  * 
    	  * @param  rc 				the RenderingContext
    	  * @param  namespaceURI 	the namespace URI
    	  * @param  name 			the DataObject name
    	  * @return DataObject 		the Dictionary of key/value pairs associated with clone home steps for the wizard train
    	  */
    	 public static DataObject populateTrainLabels(RenderingContext rc, String namespaceURI, String name)
         {
         	final String S_STEP = "step";
        	final String S_TRAINSTEPS = "trainSteps";
        	final String S_DISABLED = "disabled";
         	DictionaryData data = new DictionaryData();
         	BajaContext context = BajaRenderingContext.getBajaContext(rc);
         	VectorDOL stepList = new VectorDOL();
         	HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);
    		DictionaryData step = new DictionaryData();
    		ResourceBundle rb = NLSUtil.getBundle(CloneHomeResourceBundle.class.getName(),context.getServletRequest());        		
    		try
         	{
    			final CloneHomeObject cho = CloneHomeObject.getHandle(httpSess);
    			// Working-directory mode lists one working-directory step in place of the
    			// source-home and source-settings steps; the destination, pre/post, schedule and
    			// final steps follow in both modes.
    			boolean wDirFirst = cho.isCloneFromWorkingDir();
				if(wDirFirst){
					step = new DictionaryData();
					step.put(S_STEP, rb.getString("STEP_PAGE_WORKINGDIRECTORY"));
           			stepList.addItem(step);    				
				}
				else{
					step = new DictionaryData();
					step.put(S_STEP, rb.getString("STEP_PAGE_SOURCEHOME"));
	           		stepList.addItem(step);
	           		step = new DictionaryData();
	           		step.put(S_STEP, rb.getString("STEP_PAGE_SOURCESETTINGS"));
	           		stepList.addItem(step);
	           		// Product settings are left out only for the Generic product; every other
	           		// product shows them.
	           		if(!cho.getProduct().equals("Generic")){
		           		step = new DictionaryData();
		           		step.put(S_STEP, rb.getString("STEP_PAGE_PRODUCT_SETTINGS"));
		           		stepList.addItem(step);
	           		}
				}
           		step = new DictionaryData();
           		step.put(S_STEP, rb.getString("STEP_PAGE_DESTINATION"));
           		stepList.addItem(step);
           		step = new DictionaryData();
           		step.put(S_STEP, rb.getString("STEP_PAGE_PREPOST"));
           		stepList.addItem(step);
	        	// Customize parameters appears only for Generic and Database products, and carries
	        	// the session's disabled flag as a string so the train can show that step as
	        	// disabled.
	        	if(cho.getProduct().equals("Generic") || 
	        			"Database".equals(cho.getProduct())){	        		
	        		step = new DictionaryData();
	           		step.put(S_STEP, rb.getString("STEP_PAGE_CUSTOMIZEPARAMS"));
	           		step.put(S_DISABLED, Boolean.toString(cho.getParamStepDisabled()));
           			stepList.addItem(step);
	        	}
           		step = new DictionaryData();
           		step.put(S_STEP, rb.getString("STEP_PAGE_SCHEDULE"));
           		stepList.addItem(step);
           		step = new DictionaryData();
           		step.put(S_STEP, rb.getString("STEP_PAGE_REVIEW"));
           		stepList.addItem(step);
           		// Example: a Database clone outside working-directory mode yields eight steps, a
           		// Generic one seven, because Generic drops product settings but keeps customize
           		// parameters.
           		data.put(S_TRAINSTEPS, stepList);
         	}
 	        catch (InvalidHandleException e){
 	        	// Only session-handle failures are caught in this method; any other exception
 	        	// leaves it.
 	        	data.put("status", "failure");
                data = EcmSessionUtil.createErrorMessage(rb.getString("ERRHDR_INVALIDSESSION"),
                                                         rb.getString("ERRMSG_INVALIDSESSION"), e);
 	        }
         	return data; 
         }
    	 
    	 private static ArrayList getCloneParamList(CloneHomeObject cho, BajaContext context){
    		 
    		 // Clone variables already in the session short-circuit the remote lookup: the method
    		 // returns a one-element list holding exit code "0", which callers read as success.
    		 CloneVariableList cloneVarList = cho.getCloneVariables();
    		 if(cloneVarList != null && cloneVarList.size() > 0){
    			 ArrayList results = new ArrayList();
    			 results.add("0");
    			 return results;
    		 }
    		 
    		 CloneFromObject cfo = cho.getCloneFrom();
    		 final String host = cfo.getHost();
    		 final String loc = cfo.getLocation();
    		 final String uname = cfo.getUsername();
    		 final String pw = cfo.getPassword();
    		 final String workingDir = cfo.getWorkingDir();
    		 final String excludeFiles = cfo.getExcludeFiles();
    		 final String emdURL = cfo.getEmdURL();
    		 final String sourcePlatform = cfo.getPlatform();

    		 Locale locale = context.getLocaleContext().getLocale();
    		 
    		 // The result list holds the exit code as a string at index 0, severity at 1 and a
    		 // message at 2; index 3 is read as the CloneVariableList only when the code is 0.
    		 ArrayList results = SourceEnvironment.getCloneParams(emdURL, sourcePlatform, loc, uname, pw, locale);
    		 
    		 String exitVal = (String) results.get(0);
    		 String severity = (String) results.get(1);	
    		 String rbMsg = (String) results.get(2);
    		 
    		 // A non-numeric exit code throws NumberFormatException out of this method. Variables
    		 // are cached in the session only on success, so a failed lookup is attempted again on
    		 // the next render.
    		 int errcode = Integer.parseInt(exitVal);
    		 if(errcode == 0){
    			 CloneVariableList cloneVars = (CloneVariableList) results.get(3);
    			 cho.setCloneVariables(cloneVars);   			 
    		 }
    				 
    		 return results;
    	 }
	
        /**
    	 * This method returns the initial customize parameters list for source clone.
    	 * 
    	 * @param rc				the RenderingContext
    	 * @param namespaceURI 		the namespace URI
    	 * @param name				the DataObject name
    	 * @return DataObject 		the Data Object of key/value pairs associated with parameters and values to be customized.
    	 */
    	public static DataObject getCustomizeParams(RenderingContext rc, String namespaceURI, String name)
         {
    		final String S_ERRHDR = "errHdr";
    		final String S_ERRMSG = "errMsg";
    		final String S_ERRTYPE = "errType";
    		final String S_ROWS = "rows";
    		DictionaryData data = new DictionaryData();
         	HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);
         	BajaContext context = BajaRenderingContext.getBajaContext(rc);
         	ResourceBundle rb = NLSUtil.getBundle(CloneHomeResourceBundle.class.getName(), context.getServletRequest());
         	ResourceBundle patch_rb = NLSUtil.getBundle(PatchResourceBundle.class.getName(), context.getServletRequest());
         	String errHdr = rb.getString("ERRHDR_GETCUSTOMIZEPARAMS");
         	String errMsg = rb.getString("ERRMSG_GETCUSTOMIZEPARAMS");
         	String errMore = "";
         	ArrayList results = null;
			int errcode = 0;
			TableDOL list = null;
			try
			{
				CloneHomeObject cho = CloneHomeObject.getHandle(httpSess);
				String msgType = "warning";
				// Installed homes get their variables from the source host; any other source type
				// replaces the session's variables with one String-typed, non-secure variable
				// whose default is the clone-to location, and leaves results empty so the
				// exit-code check below is skipped.
				if(cho.getSourceType().equals("InstalledHome")){
		    		results = getCloneParamList(cho, context);
				}
				else{
					CloneVariableList clVarList = new CloneVariableList();
					CloneVariable clVar = new CloneVariable("", 
							"", 
							"ORACLE_BASE", 
							"String", 
							"Complete path of the Oracle Base.", 
							false, 
							cho.getCloneToLoc());
					clVarList.add(clVar);
					cho.setCloneVariables(clVarList);
					results = new ArrayList();					
				}
	    		if(!results.isEmpty()){
	    			String exitVal = (String) results.get(0);
	    			errcode = Integer.parseInt(exitVal);
	    			// A non-zero code returns at once with status failure, the returned severity
	    			// as errType and the returned text as errMsg, without building rows; for
	    			// example code 2 with severity error yields errType error.
	    			if(errcode != 0){
	    				msgType = (String) results.get(1);
	    				errMsg = (String) results.get(2);
			         	data.put("status", "failure");
	    				data.put(S_ERRHDR, errHdr);
	    				data.put(S_ERRMSG, errMsg);
	    				data.put(S_ERRTYPE, msgType);
	    				return data;
	    			}
	    		}

	         	data.put("status", "success");
				// getAllParams also writes each variable's type into the session as a side effect,
				// so the rows and the stored types are produced together.
				list = getAllParams(rb, cho);
				data.put(S_ROWS, list);
			}
           catch (InvalidHandleException e){
        	     data.put("status", "failure");
                 data = EcmSessionUtil.createErrorMessage(rb.getString("ERRHDR_INVALIDSESSION"),
                                                          rb.getString("ERRMSG_INVALIDSESSION"), e);
                } 
            catch (Throwable t){
            	 data.put("status", "failure");
                 data = EcmSessionUtil.createErrorMessage(errHdr, errMsg, t);
                } 
	        	return data; 
    	}

    	/**
    	 * This method returns all of the params for parameter customization.
    	 * 
    	 * @param clone_rb			a CloneHome ResourceBundle which provides localized messages.
    	 * @param cho				the clone home object
    	 * @return TableDOL Object	the TableDOL object which contains all rows of clone params
    	 * @throws GetParamsException
    	 */
    	private static TableDOL getAllParams(ResourceBundle clone_rb, CloneHomeObject cho) throws GetParamsException{
    		// params maps each variable name to its type as a decimal string and is stored in the
    		// session after the loop, including any type override made below.
    		TableDOL list = new TableDOL();
    		HashMap params = new HashMap();
    		CloneVariableList cloneVars = cho.getCloneVariables();
    		boolean isRacHome = cho.getIsRacHome();
    		
    		HashMap values = cho.getCustParamValues();
    		for(int j = 0; j < cloneVars.size(); j++){
				CloneVariable cv = (CloneVariable) cloneVars.get(j);
				final String name = cv.getName();
				String prompt = cv.getDescription();
				String value = cv.getValue(); // default value
				int type = cv.getType();
				boolean secret = cv.isSecure();
	    		// For a RAC home, the variable whose qualified name contains CLUSTER_NODES takes
	    		// the host of the first destination row as its value and type 0, so it goes
	    		// through the typed constructor with that host; a null first row keeps the
	    		// original default and type.
	    		if(isRacHome && cv.getFullyQualifiedName().indexOf("CLUSTER_NODES") != -1){
	    			TableDOL destTableDOL = cho.getCloneDestTableDOL();
	    			DataObject dO = destTableDOL.getItem(0);
	    			if(dO != null){
	    				final String dHost = (String) dO.selectValue(null, "host");
	    				value = dHost;
	    				type = 0;
	    			}		    			
	    			
	    		}
				// A saved customization, looked up by plain name, overrides the default, but a
				// saved secret value is never echoed back: a secure variable with saved value abc
				// shows ******, a non-secure one shows abc.
				if(!values.isEmpty()){
					final String pVal = (String) values.get(name);
					if(pVal != null){
						if(secret){
							value = "******";
						}
						else{
							value = pVal;
						}
					}
				}			
				params.put(name, Integer.toString(type));
				// Type 1 rows use the three-argument CustomParam without bundle, type or secret
				// flag; every other type uses the full constructor.
				if(type == 1){
					list.addItem((new CustomParam(name, prompt, value)).getCustomParam());					
				}
				else{
					list.addItem((new CustomParam(clone_rb, 
							name, 
							prompt, 
							value, 
							type, 
							secret)).getCustomParam());										
				}
    		}
    		cho.setCustParamTypes(params);
			return list;

    	}
    	
    	
        /**
         * This method is used only for the getSortColumnHeader records.
         * 
         * @param rc  the RenderingContext
         * @param namespaceURI  the namespace URI
         * @param name the DataObject name
         * @return DataObject the DataObject of key/value pairs associated for this sort
         */
        public static DataObject getSortColumnHeader(RenderingContext rc, String namespaceURI, String name)
    	{
    		// Every call returns the same shared instance; it holds no state and reads the current
    		// event at each lookup, so one object serves all requests.
    		return _SORT_COLUMN_HEADER;
    	}
    	
        /**
         * This method is used only for the getSortColumnHeader records.
         */
        private static final DataObject _SORT_COLUMN_HEADER = new DataObject()
    	{
    		public Object selectValue(RenderingContext rc, Object key)
    		{
    			BajaContext bc = BajaRenderingContext.getBajaContext(rc);
    			EventResult er = EventResult.getEventResult(bc);
    			// The event's value holds the sorted column key; only the column whose key equals
    			// it receives the event's state, such as ascending, and every other column gets
    			// null so just one header shows a sort indicator.
    			if (er != null && er.getProperty("value") != null && key.equals(er.getProperty("value")))
    			{
    				return er.getProperty("state");
    			}
    			return null;
    		}
    	};
    				
         /**
          * This method returns the user-input source host credentials (if they exist) and places in CloneFromObject for source host session.
          * 
          * @param  rc 	      	the RenderingContext
          * @param  cho			the CloneHomeObject
          * @throws SQLException	any SQL error.	
          */
         public static void getSourceHostCredentials(RenderingContext rc, CloneHomeObject cho) throws SQLException
         {
         	BajaContext context = BajaRenderingContext.getBajaContext(rc);
     		// Credentials are looked up for the logged-in repository user against the source host
     		// and location.
     		String repUser = LoginUtil.getUserName(context);
 			Connection conn = EcmSessionUtil.getConnection(rc, context);
    		CloneFromObject cfo = cho.getCloneFrom();
    		final String loc = cfo.getLocation();
     		final String host = cfo.getHost();
     		final String[] cred = getSourceHostCredentials(conn, repUser, host, loc);
     		// Only non-empty stored values overwrite the session, so a missing stored password
     		// keeps whatever password was already held.
     		if(cred[0] != null && cred[0].length() > 0)
     			cfo.setUsername(cred[0]);
     		if(cred[1] != null && cred[1].length() > 0)
     			cfo.setPassword(cred[1]);
         }

         /**
          * This method returns credentials (if they exist) for a source host
          * 
          * @param  conn			the database connection
          * @param  repUser
          * @param  host 		the source location's host name
          * @param  homeLoc		the source's home location
          * @return the a String array of the source host username and password
          * @throws SQLException any SQL error encountered
          */
		public static String[] getSourceHostCredentials(Connection conn, String repUser, String host, String homeLoc) throws SQLException{
			// find any credentials for the given source host
			final String[] cred = TargetsSql.getTargetCredentials(conn, host, "host", repUser, homeLoc);
			// Callers in this class read element 0 as the username and element 1 as the password,
			// checking each for null and empty.
			return cred;
		}
 
         /**
          * This method populates the DataObject for a CloneHomeObject (stored in the session) to populate the source settings page.
          * 
          * @param rc 				the RenderingContext 
          * @param namespaceURI 	the namespace URI
          * @param name 			the DataObject name
          * @return DataObject 	the DataObject of key/value pairs associated with the location's properties
          */
         public static DataObject populateSrcSettings(RenderingContext rc, String namespaceURI, String name)
         {
     		final String S_SOURCETYPE = "sourceType";
         	final String S_NODES = "clusterNodes";
	     	final String S_ISCLUSTERED = "isClustered";
	        final String S_RENDERCHKBOX = "renderChkBox";
	        final String S_IOH = "ioh";
	        final String S_SWLIB = "swlib";

         	DictionaryData data = new DictionaryData();
         	Vector depotData = null;
            BajaContext context = BajaRenderingContext.getBajaContext(rc);
            EventResult er = EventResult.getEventResult(context);           
            Page page = BajaRenderingContext.getPage(rc);
             Connection conn = EcmSessionUtil.getConnection(rc, context);
	   		HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);
	   		ResourceBundle rb = NLSUtil.getBundle(CloneHomeResourceBundle.class.getName(),context.getServletRequest());        		
	   		try
	         {
	   			CloneHomeObject cho = CloneHomeObject.getHandle(httpSess);
	   			boolean isClustered = cho.getIsClustered();
   				String renderChkBox = "false";
   				// The cluster checkbox is rendered only when the session reports cluster cloning
   				// as supported; the same flag string is reported on both source-type paths.
   				if(cho.isClusterCloneSupported())
   					renderChkBox = "true";
	   			// Software-library sources have no source host, so this path reports instance name
	   			// and install type and returns early; isClustered is true for a Clusterware
	   			// product, matched case-insensitively, or for a RAC home, and false otherwise.
	   			if(cho.getSourceType().equals("SoftwareLibrary")){
	   				CloneFromSwLib cfsl = cho.getCloneFromSwLib();
		   			String prodlist = cho.getProductList();
		   			String prod = cho.getProduct();
		   			prodlist = prodlist == null ? "" : prodlist.trim();
		   			prod = prod == null ? "" : prod.trim();
	   		        data.put("status", "success");
	   		        data.put("instanceName",  cfsl.getInstanceName());
	   		        data.put("installType",  cfsl.getInstallType());
	   		        data.put(S_ISCLUSTERED, "false");
	   		        if("Clusterware".equalsIgnoreCase(cho.getProduct())){
	   		        	data.put(S_ISCLUSTERED, "true");
	   		        }
	   		        else if(cho.getIsRacHome()){
	   		        	data.put(S_ISCLUSTERED, "true");
	   		        }
	   		        data.put(S_RENDERCHKBOX, renderChkBox);
	   		        data.put(S_SWLIB, "true");
	   		        data.put(S_IOH, "false");
	   	            return data;

	   			}
	   			CloneFromObject cfo = cho.getCloneFrom();
	   			String workingDir = cfo.getWorkingDir();
	   			// A working directory not yet chosen falls back to the session's default working
	   			// directory.
	   			if(workingDir == null) workingDir = cho.getDefWorkingDir();
	   			String exFiles = cfo.getExcludeFiles();
	   			String uname = cfo.getUsername();
	   			String pw = cfo.getPassword();
	   			final String host = cfo.getHost();
	   			final String loc = cfo.getLocation();
	   			// RAC homes show their RAC node list, other homes the CRS node list.
	   			String clusterNodes = cho.getIsRacHome() ? cfo.getRACNodes() : cfo.getCRSNodes();
	   			boolean selectOpt = cfo.getRetainWorkingDir();
	   			if(host != null) data.put("srcHost", host);
	   			if(loc != null) data.put("srcLoc", loc);
	   			if(workingDir != null) data.put("workingDir", workingDir);
	   			// A non-null exclude list is not shown as stored; it is replaced by the list the
	   			// exclude-files XML utility builds from the product's internal names.
	   			if(exFiles != null){
					ExFilesXMLUtil xmlUtil = ExFilesXMLUtil.getInstance(CloneConsts.S_EX_FILES_XML, CloneConsts.S_EX_FILES_XSD);
					exFiles = xmlUtil.getExcludeFiles(cho.getInternalNames());
	            	data.put("exFiles", exFiles);
	   			}
	   			// Stored credentials are fetched only when neither username nor password is set,
	   			// so a user-entered pair is not overwritten on a later render; the lookup writes
	   			// into the CloneFromObject, which is why both values are read again.
	   			if(uname == null && pw == null){
	   				getSourceHostCredentials(rc, cho);
	   				uname = cfo.getUsername();
	   	   			pw = cfo.getPassword();
	   			}
	   			if(uname != null){
	        		data.put("username", uname);
	   			}
	               // Only a mask is sent to the page for a non-empty password; the real value
	               // stays in the session.
	               if(pw != null && pw.length() > 0){
	               	data.put("password", "******");
	               }
	            if(clusterNodes.length() == 0)
           			clusterNodes = rb.getString("MSG_NOTAVAIL");
	            
	            // Because selectOpt is set to false here, retainSelect is reported false and
	            // deleteSelect true on every render.
	            selectOpt = false;
	            data.put("retainSelect",  new Boolean(selectOpt).toString());
	            data.put("deleteSelect",  new Boolean(!selectOpt).toString());
	            data.put(S_ISCLUSTERED,  new Boolean(isClustered).toString());
	            data.put(S_RENDERCHKBOX, renderChkBox);
	            data.put(S_NODES, clusterNodes);
	            data.put(S_SWLIB, "false");
	            data.put(S_IOH, "true");
	            
	            {   // set source workingdir warning and instructions
		            // The working-directory instructions embed the localized existing-directory
		            // warning as the template's first argument.
		            Object[] arg = { rb.getString("MSG_EXISTS_WORKINGDIR") };
		            String instr =  rb.getString("INSTR_WORKINGDIR");
		            data.put("wdirInstr", MessageFormat.format(instr, arg));
	            }

	         }
	        
	         catch (InvalidHandleException e){
	        	 data.put("status", "failure");
	             data = EcmSessionUtil.createErrorMessage(rb.getString("ERRHDR_INVALIDSESSION"),
	                                                        rb.getString("ERRMSG_INVALIDSESSION"), e);
	         }
	         catch (Throwable t)
	         {
	  		   data.put("status", "failure");
	           data = EcmSessionUtil.createErrorMessage(rb.getString("ERRHDR_POPULATESOURCESETTINGS"),
	  		                                              rb.getString("ERRMSG_POPULATESOURCESETTINGS"), t);
	         }
             return data;
         }
         
        /**
         * This method highlights the selected host and home if navigating back to this from the next page.
         * 
         * @param  currTableDOL		the source table containing all the clonable homes
         * @param  hostName			the selected host name
         * @param  location			the selected location
         * @return HashMap			the HashMap of selected records from the table (based on block size)
          */
		public static HashMap setSelectedHome(TableDOL currTableDOL,
				String hostName, String location) {
			// Locates the given host and location in the source table and reports the page
			// (BLOCKSTART, one-based) and the row on it. A page holds 10 rows. When there is no
			// match, it returns ROWINDEX 0 and BLOCKSTART 1.
			int bstart = 0;
			int max = currTableDOL.getMax();
			final int bsize = 10;
			int  i = 0;
			int j = 0;
			int idx = 0;
			for (i = 0; i < max; i++) {
				final DataObject dO = currTableDOL.getItem(i);
				((String) dO.selectValue(null, "locHome")).trim();
				final String loc = ((String) dO.selectValue(null, "directory")).trim();
				final String host = ((String) dO.selectValue(null, "host")).trim();
				if (hostName.equals(host) && location.equals(loc)) {
					// On the first page the row index is kept zero-based: i = 3 gives ROWINDEX 3
					// and BLOCKSTART 1.
					if (i < bsize) {
						idx = i;
						bstart = 0;
					} else {
						// Beyond the first page, the first j with i < (j+1)*10 is used and the offset
						// is one-based. For example, i = 13 gives j = 1, diff = 3, ROWINDEX 4 and
						// BLOCKSTART 2.
						final int bcount = max / bsize;
						// Since i is below max, some j up to max / 10 always passes the test, so
						// the loop always sets idx and bstart before ending.
						for (j = 0; j <= bcount; j++) {
							if (i < (j + 1) * bsize) {
								final int diff = i - bsize * j;
								idx = diff + 1;
								bstart = j;
								break;
							}
						}
					}
					break;
				}
			}
			HashMap hp = new HashMap();
			hp.put("ROWINDEX", Integer.toString(idx));
			// bstart is zero-based internally, so one is added for the caller.
			hp.put("BLOCKSTART", Integer.toString(bstart + 1));
			return hp;
		}

		private static void defineMaturity(LibraryService libraryService)
		{
			try {
				// Levels are seeded only when the library reports none, so existing levels are
				// left as they are; a LibraryException is printed and not rethrown.
				String[] levels = libraryService.getMaturityStatusLevels();
				if (levels == null || levels.length == 0) {
					String[] STATUS_LEVELS = {"Development", "Beta", "Production"};
					libraryService.defineMaturityStatusLevels(STATUS_LEVELS);
				}
			}
			catch (LibraryException lxcp) {
				lxcp.printStackTrace();
			}
		}
         
     	/**
     	 * These four fields are static, so every request and session shares them; each pair holds
     	 * the id and revision of the most recently saved entity of its kind.
     	 */
     	private static String m_entityIDDB = null;
    	private static String m_entityRevisionDB = null;
    	private static String m_entityIDAS = null;
    	private static String m_entityRevisionAS = null;
    	
        private static void shotDB(LibraryService libraryService, String[] propNames, String[] propValues) throws Exception
    	{
    		String owner = "LN";
    		// Creates a library entity for a fixed owner, named CloneSrc followed by the current
    		// time in milliseconds, at Development maturity, then copies each name and value pair
    		// onto it; propValues must be at least as long as propNames.
    		LibraryEntity libraryEntity = libraryService.createLibraryEntity(owner);
    		libraryEntity.setName("CloneSrc" + System.currentTimeMillis());
    		libraryEntity.setType("OracleHome");
    		libraryEntity.setMaturity("Development");
    		for(int i = 0; i < propNames.length; i++){
    			libraryEntity.setProperty(propNames[i], propValues[i]);
    		}
    	
    		// The id and revision are read from the entity returned by saveEntity.
    		libraryEntity = libraryService.saveEntity(libraryEntity);
    		m_entityIDDB = libraryEntity.getId();
    		m_entityRevisionDB = libraryEntity.getRevision();
    	}

    	private static void shotAS(LibraryService libraryService, String[] propNames, String[] propValues) throws Exception
    	{
    		String owner = "LN";

    		// Same steps as shotDB; only the static fields it records into differ.
    		LibraryEntity libraryEntity = libraryService.createLibraryEntity(owner);
    		libraryEntity.setName("CloneSrc" + System.currentTimeMillis());
    		libraryEntity.setType("OracleHome");
    		libraryEntity.setMaturity("Development");

    		for(int i = 0; i < propNames.length; i++){
    			libraryEntity.setProperty(propNames[i], propValues[i]);
    		}
    		
    		libraryEntity = libraryService.saveEntity(libraryEntity);
    		m_entityIDAS = libraryEntity.getId();
    		m_entityRevisionAS = libraryEntity.getRevision();
    	}
    		 
    	
		private static ProvisionContext getContext(Connection conn,
				RenderingContext rc) throws ProvisionContextException {
			final Connection connection = conn;

			// Wraps the given connection in a ProvisionContext; the caller name is read from the
			// rendering context on each call, and setRollbackOnly does nothing, so no rollback is
			// requested through this context.
			return new ProvisionContext() {
				Connection m_connection = connection;

				public Connection getRepositoryConnection() {
					return m_connection;
				}

				public String getCallerUsername() {
					String repUser = LoginUtil.getUserName(rc);
					return repUser;
				}

				public void setRollbackOnly() {
				}
			};
		}

		private static void addComps(TableDOL tableDOL,
				ComponentManager compMgr,
				ComponentSearchCriteria searchCriteria, String searchBy, String searchVal) throws ComponentException,
				PropertyException {

			ComponentSummary[] comps;

			// Summaries are resolved one by one to full components, one lookup each, to read their
			// configuration properties.
			comps = compMgr.findComponents(searchCriteria);

			// Filtering is on only when a search field is given and the search value is non-empty,
			// so searchVal must be non-null whenever searchBy is; matching is a case-sensitive
			// substring test.
			boolean filter = searchBy != null && searchVal.length() != 0;
			for (int i = 0; i < comps.length; i++) {
				ComponentSummary compSummary = comps[i];
				URN urn = compSummary.getUrn();
				Component comp = compMgr.getComponent(urn);
				PropertyGetter props = comp.getConfigurationProperties();
				boolean requestedField = false;
				if(filter){
					// compName matches against the display name; any other searchBy is taken as a
					// configuration property name and matches only if the property dictionary
					// defines it and its string value contains the search text, so value abcd
					// matches search bc.
					if(searchBy.equals("compName") && comp.getDisplayName().indexOf(searchVal) != -1){
						requestedField = true;
					}
					else{
		                PropertyDictionary pd = props.getPropertyDictionary();          
		                if(pd.getType(searchBy) != null){
	        				if(props.get(searchBy) != null){
	        					String sItem = (String) props.get(searchBy);
	        					if(sItem.indexOf(searchVal) != -1){
	        						requestedField = true;
	        					}        					
	        				}
		                }            			
					}				
				}
				if(!filter || requestedField){
					DictionaryData newRow = new DictionaryData();
					// Each row copies a fixed set of configuration properties plus display name
					// and description, turning missing values into empty strings so those columns
					// never hold null; urn, id and revision come from the summary.
					newRow.put("urn", urn);
					newRow.put("id", urn.getGuid());
					newRow
							.put("revision", compSummary
									.getVersion());
					String sItem = null;
					sItem = (String) props.get("products");
					newRow.put("products", (sItem == null) ? ""
							: sItem);
					sItem = (String) props.get("platform");
					newRow.put("platform", (sItem == null) ? "" : sItem);
					sItem = (String) props.get("bitLength");
					newRow.put("bitLength", (sItem == null) ? ""
							: sItem);
					sItem = (String) props.get("instanceName");
					newRow.put("instanceName", (sItem == null) ? ""
							: sItem);
					sItem = (String) props.get("installType");
					newRow.put("installType", (sItem == null) ? ""
							: sItem);
					sItem = (String) props.get("homeSpace");
					newRow.put("homeSpace", (sItem == null) ? ""
							: sItem);
					sItem = (String) props.get("archSpace");
					newRow.put("archSpace", (sItem == null) ? ""
							: sItem);
					sItem = (String) props.get("isRac");
					newRow.put("isRac", (sItem == null) ? ""
							: sItem);
					sItem = (String) props.get("adHocClonable");
					newRow.put("adHocClonable", (sItem == null) ? ""
							: sItem);
					sItem = (String) props.get("homeKind");
					newRow.put("homeKind", (sItem == null) ? ""
							: sItem);
					sItem = (String) props.get("ouiPlatform");
					newRow.put("ouiPlatform", (sItem == null) ? ""
							: sItem);
					sItem = (String) props.get("clonerStageSpace");
					newRow.put("clonerStageSpace", (sItem == null) ? ""
							: sItem);
					sItem = (String) props.get("clonerStageCount");
					newRow.put("clonerStageCount", (sItem == null) ? ""
							: sItem);
					sItem = (String) props.get("InfrastructureUse");
					newRow.put("InfrastructureUse", (sItem == null) ? ""
							: sItem);
					sItem = (String) props.get("DatabaseManagedClusterSupport");
					newRow.put("DatabaseManagedClusterSupport", (sItem == null) ? ""
							: sItem);
					sItem = comp.getDisplayName();
					newRow.put("compName", (sItem == null) ? ""
							: sItem);
					sItem = comp.getDescription();
					newRow.put("compDesc", (sItem == null) ? ""
							: sItem);
					tableDOL.addItem(newRow);				
				}
			}
		}

		private static TableDOL retrieveLib(Connection conn, RenderingContext rc, String searchBy, String searchVal)
				throws ProvisionContextException, ComponentException,
				PropertyException {

			TableDOL tableDOL = new TableDOL();

			// Installs this request's connection and logged-in user as the provisioning context
			// before any component lookup below.
			ProvisioningRequest.setContext(getContext(conn, rc));

			ComponentManager compMgr = ComponentManagerFactory.getInstance()
					.getComponentManager();

			ComponentSearchCriteria searchCriteria = new ComponentSearchCriteria();
			ComponentType compType = ComponentType.fromCode(0);

			// One criteria object is reused: type, ACTIVE state and latest matching revision stay
			// fixed while only the subtype changes, and rows are appended in the order of the
			// three subtypes set below.
			searchCriteria.setType(compType.getKey().toString());
			searchCriteria.setState(StateType.ACTIVE);
			searchCriteria.setRevision("LATEST_MATCHING");

			searchCriteria.setSubType("SUB_OracleDB");
			addComps(tableDOL, compMgr, searchCriteria, searchBy, searchVal);
			
			searchCriteria.setSubType("SUB_OracleAS");
			addComps(tableDOL, compMgr, searchCriteria, searchBy, searchVal);

			searchCriteria.setSubType("SUB_OracleCRS");
			addComps(tableDOL, compMgr, searchCriteria, searchBy, searchVal);
			
			return tableDOL;
		}
 
    	
    	/**
    	 * This method returns the populated source table data object for the clone home source table. 
    	 * That is, the table of all the clonable install homes and/or the table of all the available software libraries.
    	 * 
    	 * @param rc  				the RenderingContext
    	 * @param namespaceURI  	the namespace URI
    	 * @param name 				the DataObject name
    	 * @return DictionaryData 	the Dictionary of key/value pairs associated with clone home source table records
    	 */
    	public static DataObject populateSrcTable(RenderingContext rc, String namespaceURI, String name)
        {
    		
    		String S_BLOCKSTART = "blockStart";
    		String S_TABLEDATA = "tableData";
    		String S_INIT = "init";
    		String S_SEARCHTYPE = "searchType";
    		String S_SEARCHVALUE = "searchValue";
    		String S_SOURCETYPE = "sourceType";
    		String S_SWLIB = "swlib";
    		String S_INSTALLEDHOME = "installedHome";
    		String S_SRCTYPEIDX = "sourceTypeIndex";
    		String SW_INIT = "sw_init";
    		String EXACT_SEARCH = "exact_search";
    		String DP_HOME_LINK = "dpHomepage";
    		String DP_HOME_PAGE_NAME = "paf/provisioningAdvisor";
    		
    		DictionaryData data = new DictionaryData();
    		Vector depotData = null;
            BajaContext bajaContext = BajaRenderingContext.getBajaContext(rc);
            EventResult er = EventResult
                                       .getEventResult(bajaContext);
            Page page = BajaRenderingContext.getPage(rc);
            Connection conn = EcmSessionUtil.getConnection(rc, bajaContext);
    		ResourceBundle rb = NLSUtil.getBundle(CloneHomeResourceBundle.class.getName(),bajaContext.getServletRequest());        		
    		
    		String selIdx = "0";
    		int blockStart = -1;
    		String currSelIdx = "0";
    		HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);
    		TableDOL currTableDOL = new TableDOL();
			String valueParam = "1";
			String swValParam = "1";

        	try
         {
        		CloneHomeObject cho = CloneHomeObject.getHandle(httpSess);
        		CloneFromObject cfo = cho.getCloneFrom();
				String init = (String) page.getProperty(S_INIT);
				final String sw_init = (String) page.getProperty(SW_INIT);
				String searchBy = (String) page.getProperty(S_SEARCHTYPE);
				String searchVal = (String) page.getProperty(S_SEARCHVALUE);
				String sourceType = (String) page.getProperty(S_SOURCETYPE);
				String ex_search = (String) page.getProperty(EXACT_SEARCH);

				final HashMap pageProps = new HashMap();
				pageProps.put("procType", "default");
				final HashMap eventParams = new HashMap();
				eventParams.put("event", EcmUIConstants.DOLOAD_EVENT);
				// The provisioning-advisor link is built with a default procType and the load
				// event and is put before either source-type path runs.
				String dpPageUrl = EcmUIUtil.constructURLWithPageProperties(bajaContext,
						DP_HOME_PAGE_NAME, pageProps, eventParams);
				data.put(DP_HOME_LINK, dpPageUrl);

				if(sourceType != null && sourceType.equals("SoftwareLibrary")){
					// Errors while querying the library are logged and the page continues with an
					// empty table rather than failing.
					try{
						currTableDOL = retrieveLib(conn, rc, searchBy, searchVal);
					}
					catch(Exception e){
						s_log.error(rb.getString("ERROR_LOAD_LIB"), e);
					}
					
					// The stored table's block size is widened to its full row count, and only for
					// a non-empty table; the visible page is cut separately by the 10-row
					// PagedDataObjectList.
					if(currTableDOL.getMax() > 0)currTableDOL.setBlockSize(currTableDOL.getMax());
	        		Object sw_state = null;
	        		Object sw_key = null;
	        		if (er != null) {
	        			sw_state = er.getProperty("state");
	        			sw_key = er.getProperty("value");
	        			// With no sort in the event yet, the first render sorts by component name
	        			// ascending and marks that column; once both state and key exist, the
	        			// event's sort is applied and the page's value and state are echoed as
	        			// SORT_ plus the key.
	        			if(sw_state == null && sw_key == null){
							er.setProperty("state", "ascending");
							er.setProperty("value", "compName");
							currTableDOL.sort(rc);
	        				data.put("SORT_compName", "ascending");
	        			}
	        			if (sw_state != null && sw_key != null) {
	        				currTableDOL.sort(rc);
	        				final String sortKey = (String) page.getProperty("value");
	        				if (sortKey != null) {
	        					final String sortBy = "SORT_" + sortKey;
	        					sw_state = page.getProperty("state");
	        					if (sw_state != null) {
	        						data.put(sortBy, sw_state);
	        					}
	        				}
	        			}
	        		}
	           		// The sorted library table is kept in the session for the following wizard
	           		// steps.
	           		cho.setCloneSwLibTableDOL(currTableDOL);
					DataObjectList tableData = null;
					// A fresh start shows the first page; otherwise rowNum picks the page, so
					// rowNum 3 is passed to the paged list as 2.
					if(init != null && (init.equals("srcFirst") || init.equals("true"))){
						swValParam = "1";
					}
					else{
						swValParam = (page.getProperty("rowNum") != null) ? 
		    					(String) page.getProperty("rowNum") : "1";						
					}
					int tabVal = Integer.parseInt(swValParam) -1;
					tableData = new PagedDataObjectList(currTableDOL, 10, tabVal);
					data.put(S_SWLIB, "true");
					data.put(S_INSTALLEDHOME, "false");
					data.put(S_TABLEDATA, tableData);
					data.put(S_SRCTYPEIDX, "1");
					// For library sources the selection always resets to the first row.
					data.put("selected", "0");
					if(searchBy != null && searchBy.length() > 0) data.put(S_SEARCHTYPE, searchBy);
					if(searchVal != null && searchVal.length() > 0) data.put(S_SEARCHVALUE, searchVal);
					data.put(S_BLOCKSTART, swValParam);
					data.put(UIConstants.VALUE_ATTR.getAttributeName(), swValParam);
					data.put(UIConstants.BLOCK_SIZE_ATTR.getAttributeName(), "10");
					data.put(UIConstants.MAX_VALUE_ATTR.getAttributeName(), Integer.toString(currTableDOL.getMax()));
					data.put("status", "success");
		            return data;
				}

				if(init == null) init = "false";
				if (ex_search == null) ex_search = "false";
				// A fresh start queries the clonable homes again, with exact_search choosing exact
				// matching, and stores the table and search terms in the session for later
				// renders.
				if(init.equals("srcFirst") || init.equals("true")){
					if (ex_search.equals("false"))
						currTableDOL = CloneHomeSql.getClonableHomes(conn,bajaContext,searchBy,searchVal,false, null);
					else
						currTableDOL = CloneHomeSql.getClonableHomes(conn,bajaContext,searchBy,searchVal,true, null);
			  		String hostName = (String) page.getProperty("hostName");
			  		// When a host name is passed back, the matching home is highlighted, with
			  		// searchVal compared against the directory column as the location.
			  		if(hostName != null){
				  		HashMap hp = setSelectedHome(currTableDOL, hostName, searchVal);
				  		selIdx  = (String) hp.get("ROWINDEX");
				  		valueParam = (String) hp.get("BLOCKSTART");
			  		}
			  		if(currTableDOL.getMax() > 0)currTableDOL.setBlockSize(currTableDOL.getMax());
				    cho.setCloneSrcTableDOL(currTableDOL);
				   	cho.setSearchBy(searchBy);
				   	cho.setSearchVal(searchVal);
				} 
				else{
					valueParam = (page.getProperty("rowNum") != null) ? 
	    					(String) page.getProperty("rowNum") : "1";
					// Later renders keep the stored selection only when the requested page is the
					// one it was made on; with a selection made on block 2, rowNum 2 keeps it and
					// rowNum 1 resets it to 0.
					if(cfo != null){
						currSelIdx = cfo.getSelectedIdx();
						blockStart = cfo.getBlockStart();
						int rowNum = 0;
						String rowNumStr = page.getProperty("rowNum");
						if(rowNumStr != null)
							rowNum = Integer.parseInt(rowNumStr);
						if(rowNum == blockStart){
						 	selIdx = currSelIdx;
						}
					}
				}
				// The search terms shown come from the session rather than the page, so they
				// survive paging and sorting.
				searchBy = (String) cho.getSearchBy();
				searchVal = (String) cho.getSearchVal();
			 	if(searchBy != null && searchBy.length() > 0) data.put(S_SEARCHTYPE, searchBy);
			 	if(searchVal != null && searchVal.length() > 0) data.put(S_SEARCHVALUE, searchVal);
				currTableDOL = cho.getCloneSrcTableDOL();
				if(currTableDOL != null){
					currTableDOL.setBlockSize(currTableDOL.getMax());
	        		Object state = null;
	        		Object key = null;
	        		if (er != null) {
	        			state = er.getProperty("state");
	        			key = er.getProperty("value");
	        			// Here the page's SORT_ echo happens only on the default host-ascending
	        			// path, when the event carries no sort yet.
	        			if(state != null && key != null){
							currTableDOL.sort(rc);
	        			}
	        			else{
		        			er.setProperty("state", "ascending");
		        			er.setProperty("value", "host");
		        			currTableDOL.sort(rc);
		        			data.put("SORT_host", "ascending");
							final String sortKey = (String) page.getProperty("value");
	        				if (sortKey != null) {
	        					final String sortBy = "SORT_" + sortKey;
	        					state = page.getProperty("state");
	        					if (state != null) {
	        						data.put(sortBy, state);
	        					}
	        				}
	        			}
	        		}
	        		else{
	        			// Without an event result the homes are queried again with non-exact
	        			// search instead of reusing the stored table.
	        			currTableDOL = CloneHomeSql.getClonableHomes(conn,bajaContext,searchBy,searchVal,false, null);
	        		}
					DataObjectList tableData = null;
					// rowNum is one-based and converted to zero-based for the paged list; a
					// non-numeric value throws and ends in the generic error branch.
					final int value = Integer.parseInt(valueParam) -1;
					data.put(S_BLOCKSTART, valueParam);
					tableData = new PagedDataObjectList(currTableDOL, 10, value);
					if(tableData != null){
						data.put(S_TABLEDATA, tableData);
						data.put("selected", selIdx);
					}
					data.put(UIConstants.VALUE_ATTR.getAttributeName(), valueParam);
					data.put(UIConstants.BLOCK_SIZE_ATTR.getAttributeName(), "10");
					data.put(UIConstants.MAX_VALUE_ATTR.getAttributeName(), 
							Integer.toString(currTableDOL.getMax()));
					data.put("status", "success");
				}
         }
        
         catch (InvalidHandleException e){
        	 data.put("status", "failure");
             data = EcmSessionUtil.createErrorMessage(rb.getString("ERRHDR_INVALIDSESSION"),
                                                        rb.getString("ERRMSG_INVALIDSESSION"), e);
         }
         catch (Throwable t)
         {
        	 data.put("status", "failure");
             data = 
                 EcmSessionUtil.createErrorMessage(rb.getString("ERRHDR_POPULATECLONESRCTABLE"),
                                                     rb.getString("ERRMSG_POPULATECLONESRCTABLE"), t);
         }   			
			// These run after the try and catch, so the installed-home flags are also set on
			// failure, on the error dictionary; the library path returns earlier and keeps its own
			// flags.
			data.put(S_INSTALLEDHOME, "true");
			data.put(S_SWLIB, "false");
			data.put(S_SRCTYPEIDX, "0");	 
            return data;
         }
    	

    	/**
    	 * This method populates the clone home destination table.
         * 
    	 * @param rc  			the RenderingContext
    	 * @param namespaceURI  the namespace URI
    	 * @param name 			the DataObject name
    	 * @return DataObject 	the DataObject of key/value pairs associated with users' inputs
    	 */
    	 public static DataObject populateDestTable(RenderingContext rc, String namespaceURI, String name)
         {
      		   
       		String S_TABLEDATA = "tableData";
       		final String S_ADDDESTROW = "addDestRow";
       		final String S_IS_RAC_HOME = "isRacHome";
       		final String S_DISABLE = "disable";
       		final String S_IOH = "ioh";
       		
    		DictionaryData sumData = new DictionaryData();
            final BajaContext context = BajaRenderingContext.getBajaContext(rc);
            final EventResult er = EventResult
                                       .getEventResult(context);
            final Page page = BajaRenderingContext.getPage(rc);
            final Connection conn = EcmSessionUtil.getConnection(rc, context);
            final HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);
         	DictionaryData rowData = new DictionaryData();
         	TableDOL tableDOL = new TableDOL(10);
    		ResourceBundle rb = NLSUtil.getBundle(CloneHomeResourceBundle.class.getName(),context.getServletRequest());
        	int blockSize = 10;
        	boolean addRow = false;
        	int addMore = 0;
        	int currListSize = 0;
        	TableDOL currTableDOL;
        	ArrayList destList = new ArrayList();
        	int cntList = 0;
        	// The addDestRow page property asks for one extra blank row.
        	final String isAddRow = (String) page.getProperty(S_ADDDESTROW);
        	if(isAddRow != null && isAddRow.equals("true")){
        		addRow = true;
        	}
        
	        try
	         {
	        
        		final CloneHomeObject cho = CloneHomeObject.getHandle(httpSess);

        		cntList = cho.getCloneDestRowCount();
        		// With no saved destination rows, a clustered session holding a RAC destination
        		// list seeds one row per entry; otherwise the table starts with one prefilled row
        		// plus four blanks, or with no blanks when clustered.
        		if(cntList == 0){
        			if(cho.getRacCloneDestRowCount() > 0 && cho.getRacDestList().length() > 0 && cho.getIsClustered()){
        				int dests = cho.getRacCloneDestRowCount();
        				int idx = 0;
        				int semiColonIdx = -1;
            			tableDOL = new TableDOL();
            			String racDestList = cho.getRacDestList();
            			
        				// each entry of the list has the form host:node;
        				for(int i = 0; i < dests; i++){
        					// Each entry is host:node followed by ';' and is parsed from just
        					// after the previous ';': h1:n1;h2:n2; with a count of 2 gives (h1,
        					// n1) then (h2, n2). A missing separator makes indexOf return -1 and
        					// substring throw, ending in the generic error branch.
        					idx = racDestList.indexOf(":", semiColonIdx + 1);
        					String host = racDestList.substring(semiColonIdx + 1, idx);
        					semiColonIdx = racDestList.indexOf(";", idx);
        					String node = racDestList.substring(idx + 1, semiColonIdx);
        					initRow(tableDOL, cho, host, node);
        					
        				}
        			}
        			else{
	        			if(cho.getIsClustered()){
	        				addMore = 0;
	        			}
	        			else{
	        				addMore = 4;
	        			}
	        			tableDOL = new TableDOL(addMore + 1);
	        			initFirstRow(tableDOL, cho);
        			}
        		}
        		else{
        			// Saved rows are copied into a new table. Non-clustered tables are padded to
        			// five rows, which replaces the single added row: with 3 saved rows and
        			// addDestRow true addMore is 2, while with 5 or more rows it stays 1.
        			if(addRow) addMore = 1;
        			tableDOL = new TableDOL();
        			currTableDOL = (TableDOL) cho.getCloneDestTableDOL();
        			for(int i = 0; i < currTableDOL.getMax(); i++){
        				tableDOL.addItem(currTableDOL.getItem(i));
        			}
        			if(!cho.getIsClustered() && tableDOL.getMax() < 5){
        				addMore = 5 - tableDOL.getMax();
        			}
        		}

        		if(addMore > 0){
        			addBlankLines(tableDOL, addMore);
        		}
	        
        		if (er != null) {
        			Object state = er.getProperty("state");
        			Object key = er.getProperty("value");
        			if(state != null){
					
						// So that blank rows stay at the end after an ascending sort, they are
						// removed before sorting and the same count is appended afterwards; other
						// sort states sort the table with the blanks included.
						if("ascending".equals(state)){
							int cntBlanks = removeBlankLines(tableDOL);
							tableDOL.sort(rc);
							addBlankLines(tableDOL, cntBlanks);
						}
						else{
							tableDOL.sort(rc);
						}
        			}
        			else{
						// With no sort state in the event, the page's last sort column and state
						// are echoed as SORT_ plus the key so the header keeps its indicator.
						final String sortKey = (String) page.getProperty("value");
						state = page.getProperty("state");
	        			if(sortKey != null){
	        				final String sortBy = "SORT_" + sortKey;
	        				sumData.put(sortBy, state);
	        			}	        				
        			}
        		}

				final String valueParam = (page.getProperty("rowNum") != null) ? 
    					(String) page.getProperty("rowNum") : "1";
     			final int value = Integer.parseInt(valueParam);
     			final int mx = tableDOL.getMax();
				sumData.put("blockStart", valueParam);

				// The padded and sorted table is written back to the session, so blank rows and
				// order carry into later renders and the next step.
				cho.setCloneDestTableDOL(tableDOL);

    			final DataObjectList tableData = new PagedDataObjectList(tableDOL, 10, value - 1);
	        		sumData.put(S_TABLEDATA, tableData);
	        		sumData.put(UIConstants.VALUE_ATTR.getAttributeName(), Integer.toString(value));
	        		sumData.put(UIConstants.BLOCK_SIZE_ATTR.getAttributeName(), "10");
	        		sumData.put(UIConstants.MAX_VALUE_ATTR.getAttributeName(), Integer.toString(mx));
	        		
	        		final CloneFromObject cfo = cho.getCloneFrom();
	        		if(cho.getSourceType().equals("InstalledHome")){
	        			sumData.put("srcHost", cfo.getHost());
	        			sumData.put("srcLoc", cfo.getLocHome());
	        			sumData.put(S_IOH, "true");	        			
	        		}
	        		else{
	        			sumData.put(S_IOH, "false");
	        		}
	    			sumData.put("status", "success");
	            // The home space requirement is rounded up to whole units of 1024: 2049 gives
	            // (2049 + 1023) / 1024 = 3.
	            final long homeSpace = (cho.getCloneHomeSpaceReq() + 1023L)/1024L;
	    		sumData.put("homeSpaceReq", Long.toString(homeSpace));
                // Clustered sessions report isRacHome true, with disable true only when cluster
                // cloning is also supported; non-clustered sessions report both flags false.
                if(cho.getIsClustered() && cho.isClusterCloneSupported()){
        			sumData.put(S_IS_RAC_HOME, "true");
        			sumData.put(S_DISABLE, "true");                	
                }
                else if(cho.getIsClustered() && !cho.isClusterCloneSupported()){
        			sumData.put(S_IS_RAC_HOME, "true");
        			sumData.put(S_DISABLE, "false");                	
                }
                else if(cho.getIsClustered()){
        			sumData.put(S_IS_RAC_HOME, "true");
        			sumData.put(S_DISABLE, "false");
                }
                else if(!cho.getIsClustered()){
        			sumData.put(S_IS_RAC_HOME, "false");
        			sumData.put(S_DISABLE, "false");
                }
                
                {   // set workingdir and RAC tips
                    // The tip embeds the localized existing-directory warning as the template's
                    // first argument, the same text the source-settings instructions use.
                    final Object[] arg = { rb.getString("MSG_EXISTS_WORKINGDIR") };
                    final String tip =  rb.getString("TIP_WORKINGDIR");
                    sumData.put("tip", MessageFormat.format(tip, arg));
                    sumData.put("ractip", rb.getString("TIP_RACDISABLE"));
                }
	         }
	         catch (InvalidHandleException e){
	   		   sumData.put("status", "failure");
	           sumData = EcmSessionUtil.createErrorMessage(rb.getString("ERRHDR_INVALIDSESSION"),
	  		                                              rb.getString("ERRMSG_INVALIDSESSION"), e);
	        }
	        catch (Throwable t)
	         {
			   sumData.put("status", "failure");
			   sumData = 
		           EcmSessionUtil.createErrorMessage(rb.getString("ERRHDR_POPULATECLONEDESTTABLE"),
		                                               rb.getString("ERRMSG_POPULATECLONEDESTTABLE"), t);
	         }            
            return sumData;
         }

    	 /**
    	  * This method populates the clone home destination's RAC table.
          * 
    	  * @param rc  			the RenderingContext
    	  * @param namespaceURI  the namespace URI
    	  * @param name 		the DataObject name
    	  * @return DataObject 	the DataObject of key/value pairs associated with users' inputs
    	  */
    	 public static DataObject populateRacDestTable(RenderingContext rc, String namespaceURI, String name)
         {
    		 
     		String S_TABLEDATA = "tableData";
     		final String S_ADDDESTROW = "addDestRow";
     		final String S_ISCRS = "isCRS";
     		final String S_ISNONWINCRS = "isNonWinCRS";
     		
     		DictionaryData sumData = new DictionaryData();
             final BajaContext context = BajaRenderingContext.getBajaContext(rc);
             final EventResult er = EventResult
                                        .getEventResult(context);
             final Page page = BajaRenderingContext.getPage(rc);
             final Connection conn = EcmSessionUtil.getConnection(rc, context);
             final HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);
         	DictionaryData rowData = new DictionaryData();
         	TableDOL tableDOL = new TableDOL(10);
     		ResourceBundle rb = NLSUtil.getBundle(CloneHomeResourceBundle.class.getName(),context.getServletRequest());
         	int blockSize = 10;
         	boolean addRow = false;
         	int addMore = 0;
         	int currListSize = 0;
         	TableDOL currTableDOL;
         	ArrayList destList = new ArrayList();
         	int cntList = 0;
         	final String isAddRow = (String) page.getProperty(S_ADDDESTROW);
         	if(isAddRow != null && isAddRow.equals("true")){
         		addRow = true;
         	}
 			
 		    try
 		     {

        		final CloneHomeObject cho = CloneHomeObject.getHandle(httpSess);
        		// addDestRow is applied before the count check, so adding a row always takes the
        		// copy path below.
        		cntList = cho.getRacCloneDestRowCount();
        		if(addRow) addMore = 1;
        		if(cntList == 0 && addMore == 0){
        			
        			currTableDOL = cho.getRacCloneDestTableDOL();  
        			
        			// A stored RAC table with one row or none is replaced by five blank rows; a
        			// longer one is copied row by row.
        			if(currTableDOL == null || currTableDOL.getMax() <= 1){
	        			tableDOL = new TableDOL(addMore + 5);
		        		initRacFirstRow(tableDOL, cho);

        			}
        			else{
            			tableDOL = new TableDOL();

	         			for(int i = 0; i < currTableDOL.getMax(); i++){
	        				tableDOL.addItem(currTableDOL.getItem(i));
	        			}
        			}
        		}
        		else{
        			tableDOL = new TableDOL();
        			// This path copies the stored RAC table, so one must already be stored in the
        			// session.
        			currTableDOL = (TableDOL) cho.getRacCloneDestTableDOL();
        			for(int i = 0; i < currTableDOL.getMax(); i++){
        				tableDOL.addItem(currTableDOL.getItem(i));
        			}
        		}

        		if(addMore > 0){
        			addRacBlankLines(tableDOL, addMore);
        		}
		        
         		if (er != null) {
         			Object state = er.getProperty("state");
         			Object key = er.getProperty("value");
         			if(state != null){
					
 						// Same blank-row handling as for plain destinations, using the RAC row
 						// fields host, node, pvtIC and vip to tell blank rows apart.
 						if("ascending".equals(state)){
 							int cntBlanks = removeRacBlankLines(tableDOL);
 							tableDOL.sort(rc);
 							addRacBlankLines(tableDOL, cntBlanks);
 						}
 						else{
 							tableDOL.sort(rc);
 						}
         			}
         			else{
 						final String sortKey = (String) page.getProperty("value");
 						state = page.getProperty("state");
 	        			if(sortKey != null){
 	        				final String sortBy = "SORT_" + sortKey;
 	        				sumData.put(sortBy, state);
 	        			}		        				
         			}
         		}
        				

 				final String valueParam = (page.getProperty("rowNum") != null) ? 
     					(String) page.getProperty("rowNum") : "1";
     			final int value = Integer.parseInt(valueParam);
     			final int mx = tableDOL.getMax();
 				sumData.put("blockStart", valueParam);

				// The RAC table is written back before paging, so added blanks and sort order
				// persist for later renders.
				cho.setRacCloneDestTableDOL(tableDOL);

     			final DataObjectList tableData = new PagedDataObjectList(tableDOL, 10, value - 1);
     		
	        	sumData.put(S_TABLEDATA, tableData);
	    		sumData.put(S_ISCRS, "" + cho.getIsCrsHome());
	    		// isNonWinCRS is true only for a CRS home whose default platform type is not
	    		// windows.
	    		sumData.put(S_ISNONWINCRS, "" + (cho.getIsCrsHome() && !cho.getDefPlatformType().equals("windows")));
     			sumData.put(UIConstants.VALUE_ATTR.getAttributeName(), Integer.toString(value));
     			sumData.put(UIConstants.BLOCK_SIZE_ATTR.getAttributeName(), "10");
     			sumData.put(UIConstants.MAX_VALUE_ATTR.getAttributeName(), Integer.toString(mx));
     			
 	         }
 	         catch (InvalidHandleException e){
 	   		   sumData.put("status", "failure");
 	           sumData = EcmSessionUtil.createErrorMessage(rb.getString("ERRHDR_INVALIDSESSION"),
 	  		                                              rb.getString("ERRMSG_INVALIDSESSION"), e);
 	        }
 	        catch (Throwable t)
 	         {
 			   sumData.put("status", "failure");
 			   sumData = 
 		           EcmSessionUtil.createErrorMessage(rb.getString("ERRHDR_POPULATECLONEDESTTABLE"),
 		                                               rb.getString("ERRMSG_POPULATECLONEDESTTABLE"), t);
 	         }            
             return sumData;
         }
    	
    	 /**
    	  * This method populates the pre- and post-scripts data object with the current Locations, Home Names and Host.
    	  * 
    	  * @param rc  			 the RenderingContext
    	  * @param namespaceURI  the namespace URI
    	  * @param name 		 the DataObject name
    	  * @return DataObject 	the DataObject of key/value pairs associated with clone home's pre/post scripts fields.
    	  */
    	 public static DataObject populatePrePost(RenderingContext rc, String namespaceURI, String name)
         {
    		 
    		 String S_TABLEDATA = "tableData";
    		 String S_PARAM = "param";
    		 String S_DESC = "desc";
    		 String S_WARNING_IMG = "warningImage";
    		 
    		DictionaryData sumData = new DictionaryData();
            final BajaContext context = BajaRenderingContext.getBajaContext(rc);
            ResourceBundle rb = NLSUtil.getBundle(CloneHomeResourceBundle.class.getName(),context.getServletRequest());
			HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);
			try {
				CloneHomeObject cho = CloneHomeObject.getHandle(httpSess);
				boolean renderRoot = true;
				boolean renderPreSudo = true;
				boolean renderPostSudo = true;
				boolean renderRootAddNodeInstr = false;
				// On windows the root-script option and both sudo options are hidden.
				if(cho.getDefPlatformType().equals("windows")){
					renderRoot = false;
					renderPreSudo = false;
					renderPostSudo = false;
				}
				// The add-node root instruction is shown only for a CRS home in RAC mode 2.
				if(cho.getIsCrsHome() && cho.getRacMode() == 2){
					renderRootAddNodeInstr = true;
				}

				TableDOL tableDOL = new TableDOL();
		        // The table lists the fixed placeholder tokens scripts may use, each with a
		        // localized description.
		        DictionaryData rowData = new DictionaryData();
		        rowData.put(S_PARAM, "%emd_root%");
		        rowData.put(S_DESC, rb.getString("LBL_AGENT_HOME"));
		        tableDOL.addItem(rowData);
		        rowData = new DictionaryData();
		        rowData.put(S_PARAM, "%perlbin%");
		        rowData.put(S_DESC, rb.getString("LBL_AGENT_PERL"));
		        tableDOL.addItem(rowData);
		        rowData = new DictionaryData();
		        rowData.put(S_PARAM, "%oracle_home%");
		        rowData.put(S_DESC, rb.getString("LBL_OH"));
		        tableDOL.addItem(rowData);
		        rowData = new DictionaryData();
		        rowData.put(S_PARAM, "%targetName%");
		        rowData.put(S_DESC, rb.getString("HDR_HOST"));
		        tableDOL.addItem(rowData);
		        sumData.put(S_TABLEDATA, tableDOL);
					
				// Default script locations are loaded for the request locale only when either
				// script path is still empty.
				if(cho.getPreScript().equals("") || cho.getPostScript().equals("")) {
					cho.setPrepostScripts(context.getLocaleContext().getLocale());
				}
				sumData.put("preScriptLoc", cho.getPreScript());
				// Run modes are strings: executePre is true unless the mode is skip, and
				// executePreSudo only when it is sudo; the post settings follow the same rule, and
				// root has only the skip test.
				sumData.put("executePre", ""+!cho.getRunPreScripts().equals("skip"));
				sumData.put("executePreSudo", ""+cho.getRunPreScripts().equals("sudo"));
				sumData.put("preSudoRender", "" + renderPreSudo);
				sumData.put("postScriptLoc", cho.getPostScript());
				sumData.put("executePost", ""+!cho.getRunPostScripts().equals("skip"));
				sumData.put("executePostSudo", ""+cho.getRunPostScripts().equals("sudo"));
				sumData.put("postSudoRender", "" + renderPostSudo);
				sumData.put("rootScriptLoc", cho.getRootScript());
				sumData.put("executeRoot", ""+!cho.getRunRootScripts().equals("skip"));
				sumData.put("renderRoot", "" + renderRoot);
				sumData.put("isCRS", ""+renderRootAddNodeInstr);
				sumData.put("status", "success");
				sumData.put(S_WARNING_IMG, EcmSessionUtil.getImageContextPath(
						rc, "/cabo/images/warning.gif"));

            }
            catch (InvalidHandleException e){
      		   sumData.put("status", "failure");
               sumData = EcmSessionUtil.createErrorMessage(rb.getString("ERRHDR_INVALIDSESSION"),
      		                                              rb.getString("ERRMSG_INVALIDSESSION"), e);
            }
            catch (Throwable t)
            {
               sumData.put("status", "failure");
               sumData = 
                   EcmSessionUtil.createErrorMessage(rb.getString("ERRHDR_POPULATEPREPOSTDATA"),
                                                       rb.getString("ERRMSG_POPULATEPREPOSTDATA"), t);
            }            
            return sumData;
         }
    	
     	
         /** 
          * This method populates the clone home schedule settings page 
          * with the default name and description (or as updated by the user).
          * 
          * @param rc  			 the RenderingContext
          * @param namespaceURI  the namespace URI
          * @param name 		 the DataObject name
          * @return DataObject 	the DataObject of key/value pairs associated with clone home schedule page's library and job fields.
          */
         public static DataObject populateScheduleData(RenderingContext rc, String namespaceURI, String name)
         {    		
          	DictionaryData data = new DictionaryData();
 	   		HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);
         	final BajaContext context = BajaRenderingContext.getBajaContext(rc);
    		ResourceBundle rb = NLSUtil.getBundle(CloneHomeResourceBundle.class.getName(),context.getServletRequest());  
    		String jobName = "";
    		String jobDesc = "";
            try{
            	final CloneHomeObject cho = CloneHomeObject.getHandle(httpSess);
            	// Job name and description entered earlier are kept only when both are set;
            	// otherwise both are generated again.
            	if(cho.getJobDesc() != null && cho.getJobName() != null){
            		jobName = cho.getJobName();
            		jobDesc = cho.getJobDesc();
            	}
            	else{
	            	String ccatSourceHost = ""; 
	            	String ccatDate = "";
	            	String ccatDestHosts = "";
	            	String msg = "";
	        		CloneFromObject cfo = cho.getCloneFrom();
	        		if (cho.getSourceType().equals("InstalledHome")){
		            	String home = cfo.getHome(true);
		            	String loc = cfo.getLocation();
		            	String host = cfo.getHost();
	         			// The source label is built from location, home and host in that argument
	         			// order; a software-library source uses a fixed label, and any other
	         			// source type leaves it empty.
	         			final Object[] args = {loc, home, host};
		        		msg = rb.getString("NAME_HOMEONHOST");
		            	ccatSourceHost = MessageFormat.format(msg, args);
	        		}
	        		else if(cho.getSourceType().equals("SoftwareLibrary")){
		            	ccatSourceHost = rb.getString("NAME_SOFTWARELIB");	        			
	        		}
	         		ccatDestHosts = cho.getDestList();
	         		// One trailing separator is dropped, so h1;h2; becomes h1;h2.
	         		if(ccatDestHosts.trim().endsWith(";"))
	         			ccatDestHosts = ccatDestHosts.substring(0, ccatDestHosts.lastIndexOf(";"));
	            	
	        		Object[] j_args = null;
	            	if(cho.getIsClustered()){
	            		String type = "";
	            		String clusterName = "";
	            		if(cho.getIsCrsHome()){
	            			type = "CRS";
	            			// The cluster name comes from the session in RAC mode 1 and from the
	            			// source cluster otherwise; a non-null name is prefixed with the
	            			// localized label, and a null one becomes empty.
	            			clusterName = (cho.getRacMode() == 1) ?
	            					cho.getClusterName() : cho.getSrcClusterName();
	            			clusterName =  (clusterName == null) ? "" : rb.getString("LBL_CLUSTER_NAME") + ": " + clusterName; 
	            		}
	            		else{
	            			type = "RAC";
	            		}
	            		// Clustered jobs use a three-argument name template of type, cluster name
	            		// and local date-time; other jobs use the date-time alone.
	            		j_args = new String[3];
	            		j_args[0] = type;
	            		j_args[1] = clusterName;
	            		j_args[2] = Formatter.getLocaleDateTime( rc );
	        			msg = rb.getString("NAME_CRS_JOBNAME");
	            	}
	            	else{
	            		j_args = new String[1];
	            		j_args[0] = Formatter.getLocaleDateTime( rc );
	        			msg = rb.getString("NAME_JOBNAME");
	            	}
        			jobName = MessageFormat.format(msg, j_args);
         			// The description template receives the source label and the destination host
         			// list.
         			final Object[] d_args = {ccatSourceHost, ccatDestHosts};
	        		if (cho.getSourceType().equals("InstalledHome"))
	        			msg = rb.getString("NAME_JOBDESC");
	        		else if(cho.getSourceType().equals("SoftwareLibrary"))
	        			msg = rb.getString("NAME_JOBDESCFORSWLIB");
	        		jobDesc = MessageFormat.format(msg, d_args);	
            	}
    			data.put("jobName", jobName); 
    			data.put("jobDesc", jobDesc);
	        	data.put("status", "success");
            }
            catch (InvalidHandleException e){
      		   data.put("status", "failure");
               data = EcmSessionUtil.createErrorMessage(rb.getString("ERRHDR_INVALIDSESSION"),
      		                                              rb.getString("ERRMSG_INVALIDSESSION"), e);
            }
            catch (Throwable t)
            {
               data.put("status", "failure");
               data = 
                   EcmSessionUtil.createErrorMessage(rb.getString("ERRHDR_POPULATESCHEDULEDATA"),
                                                       rb.getString("ERRMSG_POPULATESCHEDULEDATA"), t);
            }  	
 			return data;
         }
     	 
    	 
        /**
         * This method removes those destination rows that contain all blanks.
         * 
         * @param tableDOL  the destination table containing all the clonable destinations (some of which might be all blanks)
         * @return cntRmv		the count of number of blank lines which were deleted.
         * 
         */
        public static int removeBlankLines(TableDOL tableDOL){
        	int cntRmv = 0;
        	int size = tableDOL.getMax();
        	
     		// Rows are checked from the end, so removing one never shifts the rows still to be
     		// checked; a row counts as blank only when all six input fields are empty strings.
     		while(size != 0){
     			size--;
     			final DataObject dO = tableDOL.getItem(size);
         		final String loc = (String) dO.selectValue(null, "directory");
         		final String home = (String) dO.selectValue(null, "home");
         		final String host = (String) dO.selectValue(null, "host");
         		final String uname = (String) dO.selectValue(null, "username");
         		final String pw = (String) dO.selectValue(null, "password");
         		final String wdir = (String) dO.selectValue(null, "workingDir");
         		if(loc.equals("") && home.equals("") && host.equals("") && uname.equals("") && pw.equals("") && wdir.equals("")){
         			tableDOL.removeItem(size);
         			cntRmv++;
         		}
         	}
        	return cntRmv;
         }
         
        /**
         * This method removes Rac destination rows that only have blank fields.
         * 
         * @param tableDOL  	the destination table containing all the clonable destinations (some of which might be all blanks)
         * @return cntRmv		the count of number of blank lines which were deleted.
         * 
         */
        public static int removeRacBlankLines(TableDOL tableDOL){
        	int cntRmv = 0;
        	int size = tableDOL.getMax();
        	
     		// Same backward scan, with a row blank when host, node, pvtIC and vip are all empty
     		// strings.
     		while(size != 0){
     			size--;
     			final DataObject dO = tableDOL.getItem(size);
         		final String host = (String) dO.selectValue(null, "host");
         		final String node = (String) dO.selectValue(null, "node");
         		final String pvtIC = (String) dO.selectValue(null, "pvtIC");
         		final String vip = (String) dO.selectValue(null, "vip");
         		if(host.equals("") && node.equals("") && pvtIC.equals("") && vip.equals("")){
         			tableDOL.removeItem(size);
         			cntRmv++;
         		}
         	}
        	return cntRmv;
         }
        /**
         * This method tests the selected source install home table
         * to determine if more than one host (and in which case
         * would tell caller not to have a default host in the destination table).
         * 
         * @param tableDOL  the table containing all the clonable homes
         * 
         */
        private static boolean moreThanOneHostIsClonable(TableDOL tableDOL){
         	// Each trimmed host is compared with the first row's and the method returns on the
         	// first difference; at least one row must exist for getItem(0).
         	DataObject dO = tableDOL.getItem(0);
     		final String cmprhost = ((String) dO.selectValue(null, "host")).trim();
        	for(int i = 1; i < tableDOL.getMax(); i++){
        	 	dO = tableDOL.getItem(i);
        		final String host = ((String) dO.selectValue(null, "host")).trim();
        		if(!cmprhost.equals(host)) return true;
        	}
        	return false;
        }
        
        /**
         * This method initializes the first row of clone destinations table.
         * 
         * @param tableDOL  the first row of the TableDOL for destinations table.
         * @param cho			the CloneObject
         * 
         */
  		private static void initFirstRow(TableDOL tableDOL, CloneHomeObject cho){
			final CloneFromObject cfo = cho.getCloneFrom();
			String hostName = "";
			String location = "";
			String home = "";
			String username = "";
			String password = "";
			String workDir = "";
			// Only installed-home sources prefill the row; other sources get an all-blank first
			// row.
			if(cho.getSourceType().equals("InstalledHome")){
				location = cfo.getLocation();
				home = cfo.getHome(true);	
				username = cfo.getUsername();
				password = cfo.getPassword();
				workDir = cfo.getWorkingDir();
	  			// When every clonable home is on one host, the row targets that host with _1
	  			// appended to location and home, so /a/b becomes /a/b_1; with several hosts the
	  			// host is left blank for the user to choose.
	  			if(!moreThanOneHostIsClonable(cho.getCloneSrcTableDOL())){
	  				hostName = cfo.getHost();
	  				location += "_1";
	  				home += "_1";
	  			}
			}
			DictionaryData firstRow = new DictionaryData();
			firstRow.put("directory", location);
			firstRow.put("home", home);
			firstRow.put("host", hostName);
			firstRow.put("username", username);
			firstRow.put("password", password);
			firstRow.put("workingDir", workDir);			
			firstRow.put("spaceHome", "");			
			firstRow.put("spaceWorkDir", "");			
			firstRow.put("messages", "");			
			// hiddenpassword starts empty here, whereas initRow copies the password into it.
			firstRow.put("hiddenpassword", "");			
			tableDOL.addItem(firstRow);				
  		}
  		
  		/**
         * This method initializes the first rows of RAC clone destinations table.
         * 
         * @param tableDOL  The TableDOL for destinations table.
         * @param cho		the CloneObject
         * 
         */
  		private static void initRacFirstRow(TableDOL tableDOL, CloneHomeObject cho){

			// Adds five blank RAC rows; cho is not read.
			for(int i = 0; i < 5; i++){
				DictionaryData firstRow = new DictionaryData();
				firstRow.put("host", "");
				firstRow.put("node", "");
				firstRow.put("pvtIC", "");			
				firstRow.put("vip", "");			
				firstRow.put("messages", "");
				tableDOL.addItem(firstRow);				
			}
  		}
 
  		/**
         * private utility method to initialize a row for the destinations table.
         * 
         * @param tableDOL  the table of destinations.
         * @param cho			the CloneObject
         * @param host 			the host name
         * @param node 			the node name
         * 
         */
  		private static void initRow(TableDOL tableDOL, CloneHomeObject cho, String host, String node){
			String username = "";
			String password = "";
			String workDir = "";
			// Credentials and working directory come from the source only for installed homes;
			// location and home are the session's clone-to values, so every RAC row shares the
			// same path and differs only in host and node.
			if(cho.getSourceType().equals("InstalledHome")){
				CloneFromObject cfo = cho.getCloneFrom();
				username = cfo.getUsername();
				password = cfo.getPassword();
				workDir = cfo.getWorkingDir();
			}
			final String location = cho.getCloneToLoc();
			final String home = cho.getCloneToHome();
			DictionaryData row = new DictionaryData();
			row.put("directory", location);
			row.put("home", home);
			row.put("host", host);
			row.put("username", username);
			row.put("password", password);
			row.put("workingDir", workDir);			
			row.put("spaceHome", "");			
			row.put("spaceWorkDir", "");			
			row.put("messages", "");			
			row.put("hiddenpassword", password);			
			row.put("node", node);			
			tableDOL.addItem(row);				

  		}
  		
  		/**
         * This method add blank lines in the given destinations table.
         * 
         * @param tableDOL  the table to which blank lines need to be added.
         * @param cntAdd	the count of blanks lines to add
         * 
         */
  		public static void addBlankLines(TableDOL tableDOL, int cntAdd){
  			// Blank rows carry every destination key as an empty string, which is the shape
  			// removeBlankLines tests for.
  			for(int i = 0; i < cntAdd; i++) {
  				DictionaryData emptyRow = new DictionaryData();
  				emptyRow.put("directory", "");
  				emptyRow.put("home", "");
  				emptyRow.put("host", "");
  				emptyRow.put("username", "");
  				emptyRow.put("password", "");
  				emptyRow.put("workingDir", "");
  				emptyRow.put("spaceHome", "");			
  				emptyRow.put("spaceWorkDir", "");			
  				emptyRow.put("messages", "");			
  				emptyRow.put("hiddenpassword", "");			
  				tableDOL.addItem(emptyRow);				
  			}
  		}
  		

  		/**
         * This method add blank lines in the given RAC destinations table.
         * 
         * @param tableDOL  The table to which blank lines need to be added.
         * @param cntAdd	The count of blanks lines to add
         * 
         */
  		public static void addRacBlankLines(TableDOL tableDOL, int cntAdd){
  			// Blank RAC rows carry each RAC key as an empty string, which is the shape
  			// removeRacBlankLines tests for.
  			for(int i = 0; i < cntAdd; i++) {
  				DictionaryData emptyRow = new DictionaryData();
  				emptyRow.put("host", "");
  				emptyRow.put("node", "");
  				emptyRow.put("pvtIC", "");
  				emptyRow.put("vip", "");
  				emptyRow.put("messages", "");
  				tableDOL.addItem(emptyRow);				
  			}
  		}
  		
  		/**
         * This method sets a given table row with space data.
         * 
         * @param tableDOL  		the table in which the row is replaced.
         * @param dO 				the table row being checked for space
         * @param modRowNum 		the row in the table which needs to be set
		 * @param home			    the value of the home space requirement
		 * @param workdir			the value of the working directory space requirement
		 * @param msgs 				the warning messages from space checks
         * 
         */
  		static void setSpaceData(TableDOL tableDOL, DataObject dO, int modRowNum, String home, String workdir, String msgs) {
			// Replaces the row at modRowNum with a copy of dO whose space and message fields come
			// from the arguments; every other field is carried over.
			DictionaryData modRow = new DictionaryData();
			modRow.put("directory", dO.selectValue(null, "directory"));
			modRow.put("home", dO.selectValue(null, "home"));
			modRow.put("host", dO.selectValue(null, "host"));
			modRow.put("username", dO.selectValue(null, "username"));
			modRow.put("password", dO.selectValue(null, "password"));
			modRow.put("workingDir", dO.selectValue(null, "workingDir"));
			modRow.put("spaceHome", home);			
			modRow.put("spaceWorkDir", workdir);			
			modRow.put("messages", msgs);			
			modRow.put("hiddenpassword", dO.selectValue(null, "hiddenpassword"));			
			String node = (String) dO.selectValue(null, "node");
			// node is copied only when present, so RAC rows keep it and plain rows do not gain the
			// key.
			if(node != null){
				modRow.put("node", node);			
			}
			tableDOL.setItem(modRow, modRowNum);
  		}
  		
  		private static String getStatusImg(long l_spaceNeeded, long l_spaceAvail){
  			String statusImg =  "/ecm/images/warningind_status.gif";
  			// The OK image is used only when available space is strictly greater than needed, so
  			// 100 needed and 100 available still shows the warning image.
  			if(l_spaceAvail > l_spaceNeeded){
  				statusImg = "/ecm/images/okind_status.gif";			        				
  			}
  			return  statusImg;
  		}
  	 
		private static String reCheckSourcePrereq(Connection conn, BajaContext context, CloneHomeObject cho, CloneFromObject cfo) {
			String update_sMessages = null;
			HashMap preReqMsgs = null;
			// re-check Source prereqs -- some settings may have changed - if error discovered
			// then re-validate
			String sMessages = cfo.getMessages();
			// The check runs again only when earlier messages exist; the result is the ERRMSGS
			// entry of the new check, or null when there were no earlier messages or the new check
			// returned nothing.
			if(sMessages != null && sMessages.length() > 0){
				preReqMsgs = CloneHomeHandler.checkSrcPrereq(cho, context);
				if((preReqMsgs != null) && (preReqMsgs.size() > 0)){
					update_sMessages = (String)preReqMsgs.get("ERRMSGS");
				}
			}
			return update_sMessages;
		}

		private static String reCheckDestPrereq(Connection conn, BajaContext context, CloneHomeObject cho, TableDOL destTableDOL, int idx){
			String update_dMessages = null;
			HashMap preReqMsgs = null;
			// re-check Destination prereqs -- some settings may have changed - if error discovered
			// then re-validate
			DataObject dO = destTableDOL.getItem(idx);
 			// Only rows that already carry messages are checked again; a row without messages
 			// returns null and is shown without warnings.
 			String dMessages = (String) dO.selectValue(null, "messages");
			// When the destination check itself fails, the error is logged and the earlier
			// messages are kept.
			if(dMessages != null && dMessages.length() > 0){
				try{
					preReqMsgs = CloneHomeHandler.checkDestPrereq(cho, context, dO, conn, destTableDOL, idx);
					// When the new check succeeds, its ERRMSGS entry replaces the old messages,
					// and may be null.
					update_dMessages = (String) preReqMsgs.get("ERRMSGS");
				}
				catch(Exception e){
					s_log.error("Destination prerequisite check failed", e);
					update_dMessages = dMessages;
				}
			}
			return update_dMessages;
		}
		
		/**
	     * This method populates the data object for a software library source to populate the review page.
	     * 
	     * @param rc  			the RenderingContext
	     * @param namespaceURI	the namespace URI
	     * @param name			the DataObject name
	     * @param data			the data object to fill.
		 */
	    public static void populateSwLibReviewData(RenderingContext rc, String namespaceURI, String name, DictionaryData data){
     		final String S_TABLEDATA = "tableData";
     		final String S_SRCTABLEDATA = "srctableData";
     		final String S_INSTR = "instr";
     		final String S_SWLIB = "swlib";
     		final String S_IOH = "ioh";
     		final String S_SPACENEEDED = "spaceNeeded";
     		final String S_ARCHSPACENEEDED = "archSpaceNeeded";
     		final String S_DATE = "schedDate";
     		final String S_PLATFORM = "platform";
     		final String S_JOBDESC = "jobDesc";
     		final String S_JOBNAME = "jobName";
     		final String S_SPACE = "space";
     		final String S_WDIRSPACE = "wdirspace";
     		final String S_WARNINGS = "warnings";
     		final String S_AVAILSPACE = "availSpace";
     		final String S_SEVIMAGE = "severityImage";
     		final String S_WDIRAVAILSPACE = "wdiravailSpace";
     		final String S_WDIRSEVIMAGE = "wdirseverityImage";
     		final String S_WDIRSPACENEEDED = "wdirSpaceNeeded";
     		final String S_WDIRSPACEAVAIL = "wdirSpaceAvail";
     		
    		Vector depotData = null;
            BajaContext context = BajaRenderingContext.getBajaContext(rc);
            EventResult er = EventResult.getEventResult(context);           
            Page page = BajaRenderingContext.getPage(rc);
            Connection conn = EcmSessionUtil.getConnection(rc, context);
    	   	ResourceBundle rb = NLSUtil.getBundle(CloneHomeResourceBundle.class.getName(),context.getServletRequest());
	   		HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);
	   		
	   		try
	        {
	   			CloneHomeObject cho = CloneHomeObject.getHandle(httpSess);
    			String instr = rb.getString("INSTR_REV_SWLIB");
     			// Sizes are rounded up by 1024, and the destination figure adds archive and stage
     			// sizes before rounding: 1500 plus 600 gives (2100 + 1023) / 1024 = 3.
     			long l_spaceReq = (cho.getCloneHomeSpaceReq() + 1023L)/1024L;
    	        String spaceReq = new Long(l_spaceReq).toString();
     			final Object[] sargs = {spaceReq};
     			long l_destArchSpaceReq = (cho.getCloneArchiveSpaceReq() + cho.getCloneDestClonerStageSpaceReq() + 1023L)/1024L;
    	        String destArchSpaceReq = new Long(l_destArchSpaceReq).toString();
     			final Object[] dest_asargs = {destArchSpaceReq};
    			String msg = rb.getString("LBL_INMEG");
    			String spaceMsg = MessageFormat.format(msg, sargs);
		        String destArchSpaceMsg = MessageFormat.format(msg, dest_asargs);
				
				data.put(S_IOH, "false");
				data.put(S_INSTR, instr);
				data.put(S_SPACENEEDED, spaceMsg);
				data.put(S_ARCHSPACENEEDED, destArchSpaceMsg);
				
				// The execute time is read from the schedule page's stored settings; unlike the
				// installed-home path, no time zone string is appended.
				data.put(S_DATE, DateTimePageHandler.getExecuteDisplayTime(context, "ecm/cloneHome/cloneWiz_Schedule"));
		        data.put(S_PLATFORM,  cho.getCloneFromSwLib().getPlatform());
	  		    data.put(S_JOBDESC, cho.getJobDesc());
	  		    data.put(S_JOBNAME, cho.getJobName());
			    TableDOL tableDOL = new TableDOL();
			    TableDOL destTableDOL =  cho.getCloneDestTableDOL();
				for(int i = 0; i < destTableDOL.getMax(); i++){
					final DataObject dO = destTableDOL.getItem(i);
					final String dLoc = (String) dO.selectValue(null, "directory");
					final String dHome = (String) dO.selectValue(null, "home");
					final String dHost = (String) dO.selectValue(null, "host");
					final String dUname = (String) dO.selectValue(null, "username");
					final String dPw = (String) dO.selectValue(null, "hiddenpassword");
					final String dWorkingDir = (String) dO.selectValue(null, "workingDir");
					// Only destination rows with location, home and host all filled are listed;
					// blank padding rows are skipped.
					if(!dLoc.equals("") && !dHome.equals("") && !dHost.equals("")) {
						DictionaryData newRow = new DictionaryData();
						// The column shows the location with the home in parentheses, such as /a/b
						// (h1).
						String dLocHome = dLoc + " (" + dHome + ")"; 			
						newRow.put("host", dHost);			
						newRow.put("locHome", dLocHome);			

						// re-check Destination prereqs -- some settings may have changed - if error discovered
						// then re-validate
						final String dMessages = reCheckDestPrereq(conn, context, cho, destTableDOL, i);								
						if(dMessages != null){
							newRow.put(S_WARNINGS, dMessages);			
						}					
						tableDOL.addItem(newRow);				
					}
				}
				if (er != null) {
         			Object state = er.getProperty("state");
         			Object key = er.getProperty("value");
         			// The first render sorts by host ascending and marks that column; later
         			// renders apply the event's sort and echo the page's column and state.
         			if(state ==  null && key == null){
						er.setProperty("state", "ascending");
						er.setProperty("value", "host");
        				tableDOL.sort(rc);
        				data.put("SORT_host", "ascending");
         			}
         			if (state != null && key != null) {
         				tableDOL.sort(rc);
         				final String sortKey = (String) page.getProperty("value");
         				if (sortKey != null) {
         					final String sortBy = "SORT_" + sortKey;
         					state = page.getProperty("state");
         					if (state != null) {
         						data.put(sortBy, state);
         					}
         				}	
         			}
         		}
				
	            final String valueParam = (page.getProperty("rowNum") != null) ? 
						(String) page.getProperty("rowNum") : "1";
				// rowNum is one-based; it is passed zero-based to the paged list and reported back
				// as value + 1.
				final int value = Integer.parseInt(valueParam) - 1;
				
				DataObjectList tableData = null;
         		if(tableDOL != null)	tableData = new PagedDataObjectList(tableDOL, 10, value);
				if(tableData != null) data.put(S_TABLEDATA, tableData);
				data.put(UIConstants.VALUE_ATTR.getAttributeName(), Integer.toString(value+1));
				data.put(UIConstants.BLOCK_SIZE_ATTR.getAttributeName(), Integer.toString(10));
				if(tableDOL != null) data.put(UIConstants.MAX_VALUE_ATTR.getAttributeName(), 
						Integer.toString(tableDOL.getMax()));
         		data.put("status", "success");
	        }
	        catch (InvalidHandleException e){
	          data.put("status", "failure");
	          data = EcmSessionUtil.createErrorMessage(rb.getString("ERRHDR_INVALIDSESSION"),
	  		                                              rb.getString("ERRMSG_INVALIDSESSION"), e);
	        }
	        catch (Throwable t)
	        {
	          data.put("status", "failure");
	          data.put("errHdr", rb.getString("ERRHDR_POPULATEREVIEWDATA"));
	          data.put("errMsg", rb.getString("ERRMSG_POPULATEREVIEWDATA"));
	          // The reassignment below replaces only the local reference, so the header and
	          // message are also put on the caller's data object above.
	          data = EcmSessionUtil.createErrorMessage(rb.getString("ERRHDR_POPULATEREVIEWDATA"),
	                                                   rb.getString("ERRMSG_POPULATEREVIEWDATA"), t);
	        }
		}
	    
	    /**
	     * This method populates the data object for a CloneVarList (stored in the session) to populate the review page.
	     * 
	     * @param rc  			the RenderingContext
	     * @param namespaceURI	the namespace URI
	     * @param name			the DataObject name
	     * @return DataObject	the DataObject for this reference
		 */
	    public static DataObject populateReviewData(RenderingContext rc, String namespaceURI, String name){
     		final String S_TABLEDATA = "tableData";
     		final String S_SRCTABLEDATA = "srctableData";
     		final String S_INSTR = "instr";
     		final String S_SPACENEEDED = "spaceNeeded";
     		final String S_ARCHSPACENEEDED = "archSpaceNeeded";
     		final String S_SRC_ARCHSPACERENDER = "srcArchSpaceRender";
     		final String S_DEST_ARCHSPACERENDER  = "destArchSpaceRender";
     		final String S_DATE = "schedDate";
     		final String S_PLATFORM = "platform";
     		final String S_JOBDESC = "jobDesc";
     		final String S_JOBNAME = "jobName";
     		final String S_SPACE = "space";
     		final String S_WDIRSPACE = "wdirspace";
     		final String S_WARNINGS = "warnings";
     		final String S_AVAILSPACE = "availSpace";
     		final String S_SEVIMAGE = "severityImage";
     		final String S_WDIRAVAILSPACE = "wdiravailSpace";
     		final String S_WDIRSEVIMAGE = "wdirseverityImage";
     		final String S_WDIRSPACENEEDED = "wdirSpaceNeeded";
     		final String S_WDIRSPACEAVAIL = "wdirSpaceAvail";
     		final String S_CLONE_FROM = "cloneFrom";
    		DictionaryData data = new DictionaryData();
    		Vector depotData = null;
            BajaContext context = BajaRenderingContext.getBajaContext(rc);
            EventResult er = EventResult.getEventResult(context);           
            Page page = BajaRenderingContext.getPage(rc);
            Connection conn = EcmSessionUtil.getConnection(rc, context);
    	   	ResourceBundle rb = NLSUtil.getBundle(CloneHomeResourceBundle.class.getName(),context.getServletRequest());
	   		HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);
	   		
	   		try
	        {
	   			CloneHomeObject cho = CloneHomeObject.getHandle(httpSess);
	   			CloneFromObject cfo = cho.getCloneFrom();
	   			if(cho.getSourceType().equals("SoftwareLibrary")){
	   				// The software library review fills the same data object and returns early.
	   				// On a general error it puts the status, header and message on this data object.
	   				populateSwLibReviewData(rc, namespaceURI, name, data);
	   				return data;
	   			}
				String locHome = cfo.getLocHome();
				final String host = cfo.getHost();
				final String bitLength = cfo.getBitLength();
    			final Object[] args = {locHome, host};
    			String msg = rb.getString("INSTR_REV");
    			String instr = MessageFormat.format(msg, args);
    			// Available source working-directory space is rounded up by 1024 the same way as
    			// the requirements.
    			long l_srcSpaceAvail = (cho.getCloneSourceWorkDirAvailable() + 1023L)/1024L;
    	        String srcSpaceAvail = new Long(l_srcSpaceAvail).toString();

    	        long l_spaceReq = (cho.getCloneHomeSpaceReq() + 1023L)/1024L;
    	        String spaceReq = new Long(l_spaceReq).toString();
     			final Object[] sargs = {spaceReq};
     			long l_srcArchSpaceReq = 0;
     	        long l_destArchSpaceReq = 0;
     	        boolean destArchSpaceRender = true;
     	        boolean srcArchSpaceRender = true;
     	        // When cloning to another host, an archive is built at the source and also needs
     	        // staging space at the destination. Each value is rounded up to MB on its own.
     	        // The destination figure adds the archive and stage sizes in KB before rounding.
     	        if(cfo.getCloneToDiffHostFlag()){
				   // Example: archive 2048 and stage 1000 give a source figure of (2048 + 1023) /
				   // 1024 = 2 and a destination figure of (3048 + 1023) / 1024 = 3.
				   l_srcArchSpaceReq = (cho.getCloneArchiveSpaceReq() + 1023L)/1024L;
				   l_destArchSpaceReq = (cho.getCloneArchiveSpaceReq() + cho.getCloneDestClonerStageSpaceReq() + 1023L)/1024L;
     	        }
     	        else{
     	        	l_destArchSpaceReq = (cho.getCloneDestClonerStageSpaceReq() + 1023L)/1024L;
     	        }
     	        // A zero requirement hides its row: on a same-host clone the source archive figure
     	        // stays 0, so srcArchSpaceRender is false.
     	        if(l_srcArchSpaceReq <= 0){
     	        	srcArchSpaceRender = false;
     	        }
     	        if(l_destArchSpaceReq <= 0){
     	        	destArchSpaceRender = false;
     	        }
    	        String srcArchSpaceReq = new Long(l_srcArchSpaceReq).toString();
    	        String destArchSpaceReq = new Long(l_destArchSpaceReq).toString();
     			final Object[] src_asargs = {srcArchSpaceReq};
     			final Object[] dest_asargs = {destArchSpaceReq};
    			msg = rb.getString("LBL_INMEG");
    			String spaceMsg = MessageFormat.format(msg, sargs);
    			String srcArchSpaceMsg = MessageFormat.format(msg, src_asargs);
		        String destArchSpaceMsg = MessageFormat.format(msg, dest_asargs);
				
				data.put(S_INSTR, instr);
				data.put(S_WDIRSPACENEEDED, srcArchSpaceMsg);
				data.put(S_SRC_ARCHSPACERENDER, ""+srcArchSpaceRender);
				data.put(S_WDIRSPACEAVAIL, srcArchSpaceReq);
   				if(cho.getSourceType().equals("SoftwareLibrary"))
   					data.put(S_CLONE_FROM, rb.getString("REV_CLONE_FROM_SWLIB"));
   				else
   					data.put(S_CLONE_FROM, rb.getString("REV_CLONE_FROM_OH"));
				DictionaryData oneRow = new DictionaryData();
				oneRow.put("host", cfo.getHost());			
				oneRow.put("locHome", cfo.getLocHome());
 				// The source row shows the OK image only when available space exceeds the source
 				// archive requirement.
 				final String srcImg = getStatusImg(l_srcArchSpaceReq, l_srcSpaceAvail);
				oneRow.put(S_WDIRSEVIMAGE, EcmSessionUtil.getImageContextPath(rc,srcImg));
				oneRow.put(S_WDIRSPACE, srcSpaceAvail);			
				// re-check Source prereqs -- some settings may have changed - if error discovered
				// then re-validate
				String sMessages = reCheckSourcePrereq(conn, context, cho, cfo);
				if(sMessages != null){
					oneRow.put(S_WARNINGS, sMessages);
				}
				TableDOL srctableData = new TableDOL();
				srctableData.addItem(oneRow);
				data.put(S_SRCTABLEDATA, srctableData);

				data.put(S_SPACENEEDED, spaceMsg);
				data.put(S_ARCHSPACENEEDED, destArchSpaceMsg);
				data.put(S_DEST_ARCHSPACERENDER, ""+destArchSpaceRender);
		        // The time zone offset stored for the schedule page is turned into an offset
		        // string and appended to the execute time.
		        final int tzOffset = DateTimePageHandler.getTimeZoneOffset(context, "ecm/cloneHome/cloneWiz_Schedule");
		        final TimeZoneInfo tz = new TimeZoneInfo(3, tzOffset);
		        final String tzstring = TimeZoneInfo.getOffsetString(tzOffset, true);
		        final String timeStr = DateTimePageHandler.getExecuteDisplayTime(context, "ecm/cloneHome/cloneWiz_Schedule") + " " + tzstring;
				data.put(S_DATE, timeStr);
				data.put(S_PLATFORM,  cfo.getPlatform());
	  		    data.put(S_JOBDESC, cho.getJobDesc());
	  		    data.put(S_JOBNAME, cho.getJobName());
			    TableDOL tableDOL = new TableDOL();
			    TableDOL destTableDOL =  (TableDOL) cho.getCloneDestTableDOL();
				for(int i = 0; i < destTableDOL.getMax(); i++){
					final DataObject dO = destTableDOL.getItem(i);
					final String dLoc = (String) dO.selectValue(null, "directory");
					final String dHome = (String) dO.selectValue(null, "home");
					final String dHost = (String) dO.selectValue(null, "host");
					final String dUname = (String) dO.selectValue(null, "username");
					final String dPw = (String) dO.selectValue(null, "hiddenpassword");
					final String dWorkingDir = (String) dO.selectValue(null, "workingDir");
					// Only destination rows with location, home and host all filled are listed,
					// each checked again for prerequisites.
					if(!dLoc.equals("") && !dHome.equals("") && !dHost.equals("")) {
						DictionaryData newRow = new DictionaryData();
						String dLocHome = dLoc + " (" + dHome + ")"; 			
						newRow.put("host", dHost);			
						newRow.put("locHome", dLocHome);			

						// re-check Destination prereqs -- some settings may have changed - if error discovered
						// then re-validate
						final String dMessages = reCheckDestPrereq(conn, context, cho, destTableDOL, i);								
						if(dMessages != null){
							newRow.put(S_WARNINGS, dMessages);			
						}					
						tableDOL.addItem(newRow);				
					}
				}
				if (er != null) {
         			Object state = er.getProperty("state");
         			Object key = er.getProperty("value");
         			if(state ==  null && key == null){
						er.setProperty("state", "ascending");
						er.setProperty("value", "host");
        				tableDOL.sort(rc);
        				data.put("SORT_host", "ascending");
         			}
         			if (state != null && key != null) {
         				tableDOL.sort(rc);
         				final String sortKey = (String) page.getProperty("value");
         				if (sortKey != null) {
         					final String sortBy = "SORT_" + sortKey;
         					state = page.getProperty("state");
         					if (state != null) {
         						data.put(sortBy, state);
         					}
         				}	
         			}
         		}
				
	            final String valueParam = (page.getProperty("rowNum") != null) ? 
						(String) page.getProperty("rowNum") : "1";
				final int value = Integer.parseInt(valueParam) - 1;
				
				DataObjectList tableData = null;
         		if(tableDOL != null)	tableData = new PagedDataObjectList(tableDOL, 10, value);
				if(tableData != null) data.put(S_TABLEDATA, tableData);
				data.put(UIConstants.VALUE_ATTR.getAttributeName(), Integer.toString(value+1));
				data.put(UIConstants.BLOCK_SIZE_ATTR.getAttributeName(), Integer.toString(10));
				if(tableDOL != null) data.put(UIConstants.MAX_VALUE_ATTR.getAttributeName(), 
						Integer.toString(tableDOL.getMax()));
         		data.put("status", "success");
	        }
	        catch (InvalidHandleException e){
	          data.put("status", "failure");
	          data = EcmSessionUtil.createErrorMessage(rb.getString("ERRHDR_INVALIDSESSION"),
	  		                                              rb.getString("ERRMSG_INVALIDSESSION"), e);
	        }
	        catch (Throwable t)
	        {
	          data.put("status", "failure");
	          data = EcmSessionUtil.createErrorMessage(rb.getString("ERRHDR_POPULATEREVIEWDATA"),
	                                                   rb.getString("ERRMSG_POPULATEREVIEWDATA"), t);
	        }
			return data;
		}
    	

		/**
	     * This method populates the database/cluster settings for CloneWizard
	     * -- only when all the high level clone from properties have been set 
	     * (eg Platform, RemoteSourceLocation, CreateHomePath, etc.)
	     * 
	     * @param rc  			the RenderingContext
	     * @param namespaceURI	the namespace URI
	     * @param name			the DataObject name
	     * @return DataObject   the DataObject of key/value pairs for the settings page.
		 */
		public static DataObject populateDBSettings(RenderingContext rc,
				String namespaceURI, String name) {
			final String S_HOME_NAME = "homeName";
    		final String S_IOH = "ioh";
    		final String S_SWLIB = "swlib";
         	final String S_NODES = "clusterNodes";
	     	final String S_SOURCE_HOME_LOC = "sourceLoc";
	     	final String S_SRC_CLUSTER_NAME = "srcClusterName";
	     	final String S_DISABLE = "disable";
     		final String S_ERRHDR = "errHdr";
   		 	final String S_ERRMSG = "errMsg";
	   		final String S_ERRTYPE = "errType";
			
	   		DictionaryData data = new DictionaryData();
	        BajaContext context = BajaRenderingContext.getBajaContext(rc);
            EventResult er = EventResult.getEventResult(context);           
            Page page = BajaRenderingContext.getPage(rc);
    		Connection conn = EcmSessionUtil.getConnection(rc, context);
    		HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);
    		ResourceBundle rb = NLSUtil.getBundle(CloneHomeResourceBundle.class.getName(),context.getServletRequest());        		
    		final String errHdr = rb.getString("ERRHDR_POPULATEIASSETTINGS");
    		final String errMsg = rb.getString("ERRMSG_POPULATEIASSETTINGS");
	    	
	        try
	         {		    	
		   		CloneHomeObject cho = CloneHomeObject.getHandle(httpSess);
		   		String msgType = "warning";
				String version = null;
				String createHome = "";
				String createLoc = "";
				String extendHome = "";
				String extendLoc = "";
				// Session source nodes take priority; for installed homes a blank value falls back
				// to the RAC or CRS node list of the source.
				String clusterNodes = cho.getSourceNodes();
				if(cho.getSourceType().equals("InstalledHome")){
					CloneFromObject cfo = cho.getCloneFrom();
					if(clusterNodes.trim().length() == 0){
						clusterNodes =  cho.getIsRacHome() ? cfo.getRACNodes() : cfo.getCRSNodes();
					}
					
					// Temporary create values entered earlier win over the source's location and
					// home, while extend values come from the source for installed homes; library
					// sources use the stored temporary values for both.
					createLoc = (cho.getCreateTempLoc().length() != 0) ? cho.getCreateTempLoc() : cfo.getLocation();
					createHome = (cho.getCreateTempHome().length() != 0)? cho.getCreateTempHome() :  cfo.getHome(true);
					extendLoc = cfo.getLocation();
					extendHome = cfo.getHome(true);
					data.put(S_SOURCE_HOME_LOC,  cfo.getLocation());
					data.put("products",  cfo.getProducts());
					data.put("host", cfo.getHost());
					data.put(S_NODES, clusterNodes);
					data.put(S_IOH, "true");
					data.put(S_SWLIB, "false");
				}
				else{
		   			CloneFromSwLib cfsl = cho.getCloneFromSwLib();
				    createLoc = cho.getCreateTempLoc();
					createHome = cho.getCreateTempHome();
					extendLoc = cho.getExtendTempLoc();
					extendHome = cho.getExtendTempHome();
		   		    data.put(S_IOH, "false");
					data.put(S_SWLIB, "true");
		        	data.put("sourceHost", cho.getSourceHost());
					data.put("products",  cfsl.getProducts());
			        data.put("instanceName",  cfsl.getInstanceName());
			        data.put("installType",  cfsl.getInstallType());
				}
				data.put("createLocHome",  createLoc);
				data.put("createHomeName",  createHome);
				data.put("extendLocHome",  extendLoc);
				data.put("extendHomeName",  extendHome);
		        data.put(S_NODES, clusterNodes);
		        // Database homes whose version starts with 10.1 are reported with disable true;
		        // every other case gets false.
		        if("Database".equalsIgnoreCase(cho.getProduct()) && cho.getVersion().startsWith("10.1")){
		        	data.put(S_DISABLE, "true");
		        }
		        else{
		        	data.put(S_DISABLE, "false");
		        }

		        // RAC mode 1 selects create; any other mode selects extend.
		        if(cho.getRacMode() == 1){
		        	data.put("create", "true");
		        	data.put("extend", "false");
		        }
		        else{
		        	data.put("create", "false");
		        	data.put("extend", "true");
		        }

		        if(cho.getIsCrsHome()){
					String clusterName = cho.getClusterName();
					// The NotSet marker is shown as an empty cluster-name field.
					if(clusterName.equals("NotSet"))
						clusterName = "";
		        	data.put("clusterName",  clusterName);
		        	data.put(S_SRC_CLUSTER_NAME,  cho.getSrcClusterName());
		        	data.put("ocrLoc",  cho.getOcrLocation());
		        	data.put("vdiskLoc",  cho.getVDiskLocation());
		        }
		        data.put("status", "success");
	         }
	         catch (InvalidHandleException e){
		   		 data.put("status", "failure");
		         data = EcmSessionUtil.createErrorMessage(rb.getString("ERRHDR_INVALIDSESSION"),
		                                                    rb.getString("ERRMSG_INVALIDSESSION"), e);
	         }
	         catch (Throwable t){
	   		   data.put("status", "failure");
	           data = EcmSessionUtil.createErrorMessage(rb.getString("ERRHDR_POPULATEIASSETTINGS"),
	  		                                              rb.getString("ERRMSG_POPULATEIASSETTINGS"), t);
	         }
			return data;
		}

		/**
	     * This method populates the application server properties for CloneWizard
	     * -- only when all the high level clone from properties have been set 
	     * (eg Platform, RemoteSourceLocation, CreateHomePath, etc.)
	     * 
	     * @param rc  			the RenderingContext
	     * @param namespaceURI	the namespace URI
	     * @param name			the DataObject name
	     * @return DataObject   the DataObject of key/value pairs for the settings page.
		 */
		public static DataObject populateIASProperties(RenderingContext rc,
				String namespaceURI, String name) {			
			final String S_SOURCETYPE = "sourceType";
      		final String S_ERRHDR = "errHdr";
    		final String S_ERRMSG = "errMsg";
    		final String S_ERRTYPE = "errType";
	   		DictionaryData data = new DictionaryData();
	        BajaContext context = BajaRenderingContext.getBajaContext(rc);
            EventResult er = EventResult.getEventResult(context);           
            Page page = BajaRenderingContext.getPage(rc);
    		Connection conn = EcmSessionUtil.getConnection(rc, context);
    		HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);
    		ResourceBundle rb = NLSUtil.getBundle(CloneHomeResourceBundle.class.getName(),context.getServletRequest());        		
    		final String errHdr = rb.getString("ERRHDR_POPULATEIASSETTINGS");
    		final String errMsg = rb.getString("ERRMSG_POPULATEIASSETTINGS");
			
	        try
	         {		    			
		   		CloneHomeObject cho = CloneHomeObject.getHandle(httpSess);
		   		// These three values are reported for both source types, before the
		   		// source-specific branch runs.
		   		data.put("iasInstanceDest", cho.getIASInstance());
		   		data.put("joinCluster", Boolean.toString(cho.getJoinCluster()));
		   		data.put("oidAdmin", cho.getOIDAdmin());
				if(cho.getSourceType().equals("SoftwareLibrary")){
		   			CloneFromSwLib cfsl = cho.getCloneFromSwLib();
					String clusterName = "";
			        data.put("status", "success");
					data.put("Product", cfsl.getProducts());
			        data.put("InstallType",  cfsl.getInstallType());
				    data.put("IASname", cfsl.getInstanceName());
				    data.put("InfrastructureUse", ""+cfsl.getASInfraUse());
				    data.put("DatabaseManagedClusterSupport", ""+cfsl.getASDBRepUse());
				    // Versions starting with 10.1.3 need neither instance password nor cluster
				    // details, and set oc4jPwdRequired only for core or allProducts install types;
				    // other versions need the instance password and cluster details but not that
				    // flag.
				    if(cho.getVersion() != null && cho.getVersion().startsWith("10.1.3")){
				    	data.put("iasPwdRequired", "false");
				    	data.put("clusterDetailsRequired", "false");
				    	if("core".equals(cfsl.getInstallType()) || "allProducts".equals(cfsl.getInstallType()))
				    		data.put("oc4jPwdRequired", "true");
				    	else
				    		data.put("oc4jPwdRequired", "false");
				    }
				    else{
				    	data.put("iasPwdRequired", "true");
				    	data.put("oc4jPwdRequired","false");
				    	data.put("clusterDetailsRequired", "true");
				    }
				    if(!cho.getClusterName().equals("NotSet"))
				    	clusterName = cho.getClusterName();
					data.put("ClusterName",  clusterName);
		            return data;
				}
		   		
				CloneFromObject cfo = cho.getCloneFrom();
	   			HashMap iasProperties = cfo.getIASProperties();
				// An installed home without stored properties returns failure with the settings
				// header and message, keeping only the keys set above.
				if(iasProperties == null || iasProperties.isEmpty()){
					data.put("status", "failure");
		            data.put(S_ERRHDR, errHdr);
		            data.put(S_ERRMSG, errMsg);
		            return data;
				}
		        data.put("status", "success");
				data.put("Product", cfo.getProducts());
			    data.put("InstallType",  (String) iasProperties.get("InstallType"));
			    data.put("IASname", (String) iasProperties.get("IASname"));
			    String iasInstallType = (String) iasProperties.get("InstallType");
			    if(cho.getVersion() != null && cho.getVersion().startsWith("10.1.3")){
			    	data.put("iasPwdRequired", "false");
			    	data.put("clusterDetailsRequired", "false");
			    	if("core".equals(iasInstallType) || "allProducts".equals(iasInstallType))
			    		data.put("oc4jPwdRequired", "true");
			    	else
			    		data.put("oc4jPwdRequired", "false");
			    }
			    else{
			    	data.put("iasPwdRequired", "true");
			    	data.put("oc4jPwdRequired","false");
			    	data.put("clusterDetailsRequired", "true");
			    }
			    data.put("InfrastructureUse", (String) iasProperties.get("InfrastructureUse"));
			    // Boolean parsing is case-insensitive and treats null as false; the flag sent as
			    // DatabaseManagedClusterSupport is true only for database use without
			    // infrastructure use, so true with false gives true and true with true gives
			    // false.
			    boolean dbRepUse = (new Boolean((String) iasProperties.get("DatabaseManagedClusterSupport"))).booleanValue();
			    boolean infraUse = (new Boolean((String) iasProperties.get("InfrastructureUse"))).booleanValue();
			    String dcmPasswordReq = "false";
			    if(dbRepUse && ! infraUse){
			    	dcmPasswordReq = "true";
			    }
			    data.put("DatabaseManagedClusterSupport", dcmPasswordReq);
			    
				// A cluster name set in the session wins; the NotSet marker falls back to the name
				// read from the source properties.
				if(cho.getClusterName().equals("NotSet")){
					data.put("ClusterName",  (String) iasProperties.get("ClusterName"));
				}
				else
					data.put("ClusterName",  cho.getClusterName());
	         }
	         catch (InvalidHandleException e){
		   		 data.put("status", "failure");
		         data = EcmSessionUtil.createErrorMessage(rb.getString("ERRHDR_INVALIDSESSION"),
		                                                    rb.getString("ERRMSG_INVALIDSESSION"), e);
	         }
	         catch (Throwable t){
	   		   data.put("status", "failure");
	           data = EcmSessionUtil.createErrorMessage(rb.getString("ERRHDR_POPULATEIASSETTINGS"),
	  		                                              rb.getString("ERRMSG_POPULATEIASSETTINGS"), t);
	         }
			return data;
		}
		
		/**
		   * Concatenates a list of strings to one string with "delimiter" between each element
		   * @param items the list of strings to concatenate
		   * @param delimiter  the delimiter to put between each object
		   *
		   * @return the concatenated string
		   */
		  public static String convertArrayListToString(ArrayList items, String delimiter)
		  {
		    // A null or empty list, or a null or blank delimiter, yields an empty string.
		    if ( items == null || items.size() == 0 || delimiter == null
		       || delimiter.trim().length() == 0 )
		      return "" ;
		    String str = "" ;
		    // A single-character delimiter gets a space appended, so a, b, c joined with "," gives
		    // "a, b, c"; longer delimiters are used as given, and none follows the last item.
		    if ( delimiter.length() == 1 ){
		      delimiter += " " ;
		    }
		    int size = items.size();
		    for ( int i = 0; i < size; i++ )
		    {
		      // Each element is cast to String, so a non-String element throws ClassCastException,
		      // and a null element is appended as the text null.
		      str += (String)items.get(i) ;
		      if ( i < size-1 ){
		    	  str += delimiter ;
		      }
		    }
		    return str ;
		  }	  

    }
