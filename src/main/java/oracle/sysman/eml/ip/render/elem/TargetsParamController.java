package oracle.sysman.eml.ip.render.elem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.tgt.sel.SearchParamBean;
import oracle.sysman.emSDK.tgt.sel.SelectedTarget;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUIBean;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUtil;
import oracle.sysman.emSDK.tgt.sel.TargetTypesOption;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ip.render.JITSelectionBean;
import oracle.sysman.eml.ip.render.reg.IPElement;
import oracle.sysman.eml.ip.render.reg.IPReport;
import oracle.sysman.eml.ip.render.reg.IPTarget;
import oracle.sysman.eml.ip.ui.edit.IPSetParametersController;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.eml.ip.IPMsg;

import org.apache.log4j.Category;

/**
 * Page segment controller for an element's targets parameter. It builds a JITSelectionBean from
 * the saved element parameters, routes page events to it, and writes the chosen targets and their
 * type back into the ElemRenderContext.
 */
public class TargetsParamController extends ParamController
{

	/**
	 * Targets parameter bean
	 * @param psc
	 * @return The element's targets parameter bean, an instance of JITSelectionBean.
	 */
	public Object getPageSegmentBean(PageSegmentContext psc, boolean snapshot)
	{
		HttpServletRequest request = psc.getHttpServletRequest();
		ElemRenderContext erc = ElemRenderContext.getElemRenderContext( psc );
		HashMap params = erc.getParameters();
		
		// This may be null. In that case the type is filled in below from the report's JIT target
		// types or its first JIT target.
		String targetType = (String) params.get(PARAM_INTERNAL_TARGET_TYPE);

		JITSelectionBean tdb = new JITSelectionBean(request);
		tdb.setReportTitle("");
		tdb.setReturnURL( getReturnURL( psc.getHttpServletRequest() ) );
		tdb.setRemoveMultiSelect(false);
		
		ResourceBundle rb = NLSUtil.getBundle(IPMsg.class.getName(), psc.getHttpServletRequest());
		String instruction = "";
		
		IPElement ipe = erc.getElement();
		// This must run before the allowed target types are read, because initShowTypes below
		// consumes getAllowedTargetTypes().
		ipe.populateAllowedTargetTypes(request);
		
		String elemSpecificOption = "";
		// The singular or plural wording follows the element's target limit. Any limit above 1
		// counts as multi-target.
		if ( ipe.getMaxTargetsAllowed() > 1 ) {
			elemSpecificOption = rb.getString("SET_TARGETS_USE_ELEMENT_SPECIFIC");
		}
		else {
			elemSpecificOption = rb.getString("SET_TARGET_USE_ELEMENT_SPECIFIC");
		}
		tdb.setElementSpecificTargetMessage( elemSpecificOption );
		tdb.setShowAllTargetsOption( ipe.getSupportsAllTargets() );

		IPReport report = erc.getReport();
		// The fallback only applies when no type was saved. A JIT report takes its first JIT
		// target type. Any other report takes the type of its first JIT target. The type stays
		// null if neither gives one.
		if( targetType == null ) {
			if ( report.isJITTarget() ) {
				if ( erc.getJITTargetTypes() != null && erc.getJITTargetTypes().length > 0 ) {
					// report is JIT but targetType not set, so set to a real type.
					targetType = erc.getJITTargetTypes()[0];
				}
			}
			else {
				IPTarget[] reportTargets = report.getJITTargets();
				if ( reportTargets != null && reportTargets.length > 0 ) {
					IPTarget target = reportTargets[0];
					if ( target != null ) {
						targetType = target.getType();
					}
				}
			}
		}
			
		// If no inherit/override choice has been stored, the default is to inherit the targets
		// picked by the viewer.
		String tgtOpt = (String)params.get( "oracle.sysman.eml.ip.render.elem.SetTargetsOption.InheritOrOverride" );
		if ( tgtOpt != null )
		{
			tdb.setTargetInheritanceSelection( tgtOpt );
		}
		else
		{
			tdb.setTargetInheritanceSelection( "oracle.sysman.eml.ip.render.elem.SetTargetsOption.InheritOrOverride.InheritTargetsSelectedByViewer" );
		}
		
        // IPMSG_METRIC_DETAILS changes its own limit according to the current type. "website"
        // allows a single target, and every other type is effectively unlimited. This must run
        // before the single-select check that follows.
        if (ipe.getName().equals("IPMSG_METRIC_DETAILS")) {
           if("website".equals(targetType)) {
              ipe.setMaxTargetsAllowed(1);
            }  else {
              ipe.setMaxTargetsAllowed(Long.MAX_VALUE);
           }
        }
		if ( ipe.getMaxTargetsAllowed() > 1 ) {
			tdb.setSingleTargetSelect(false);
		}
		else {
			tdb.setSingleTargetSelect(true);
		}
		
		// picking up saved target info
		IPTarget[] savedTargets = erc.getTargets();
		// Saved targets are fed back into the bean as selected targets. The target name also
		// serves as the display name. The processSelectedTargets event is then raised so the bean
		// takes them up.
		if( savedTargets != null )
		{
			ArrayList selectedtargets = new ArrayList();
			
			for( int i = 0; i< savedTargets.length;i++)
			{
				SelectedTarget seltgt = new SelectedTarget();
				seltgt.setTargetName(savedTargets[i].getName());
				seltgt.setDisplayName(savedTargets[i].getName());
				seltgt.setTargetGUID(savedTargets[i].getID());
				
				seltgt.setTargetType(savedTargets[i].getType());
				selectedtargets.add(seltgt);
			}
			tdb.addSelectedTargets(psc.getHttpServletRequest(),selectedtargets);
			tdb.handleEvent("processSelectedTargets");
		}

		// A single target type is only fixed and the type choice only initialised when mixed types
		// are not allowed.
		if( ipe.getAllowsMixedTargetTypes() == false )
		{
			tdb.setSelectedTargetType(targetType);
			tdb.initShowTypes(request.getSession().getServletContext(), request, ipe.getAllowedTargetTypes(), ipe.getName() );
		}

		return tdb;
	}
	
	/**
	 * Handle page event.
	 * @param psc
	 * @return     The PageForward object for the event, or null to stay on the page
	 */
	protected PageForward handleEvent(PageSegmentContext psc) 
	{
		JITSelectionBean jb = (JITSelectionBean)psc.getPageSegmentBean();
		PageForward pf = null;

		HttpServletRequest request = psc.getHttpServletRequest();
		ElemRenderContext erc = ElemRenderContext.getElemRenderContext( psc );
		HashMap params = erc.getParameters();
		// Unknown or missing events leave pf as null, so the user stays on the page.
		String event = request.getParameter(EVENT);
		
		IPElement ipe = erc.getElement();
		
		if( event != null )
		{
			if( "initializeTargetSelection".equals(event))
			{
				pf = handleInitializeTargetSelection(psc, jb);
			}
			else if( "processSelectedTargets".equals(event))
			{
				// processed in updateForm
			}
			else if( "doDeleteTarget".equals(event) )
			{
				pf = handleDeleteTarget( request, jb );
			}
			else if( "doDeleteTargets".equals(event) )
			{
				pf = handleDeleteTargets( request, jb );
			}
			else if( "doSetTargetType".equals(event) )
			{
				pf = handleSetTargetType( request, params, jb, ipe );
			}
			else if( "goto".equals(event) )
			{
				pf = handleGoto( request, jb );
			}
			else if( "doLoad".equals(event) )
			{
			    pf = handleDoLoad( request, params, jb );
			}
		}
		
		return pf;
	}

	/**
	 * Works out the current target type. It checks the request's type control first, then the
	 * bean's selected type, then the first entry of the type choice list. Blank values and
	 * "any_type" from the bean are not accepted.
	 */
	private PageForward handleDoLoad( HttpServletRequest request, HashMap params, JITSelectionBean tdb )
	{
	    // Get the parameter LOV to determine the target type
	    String ctlValue = request.getParameter( "ctlTargetTypeChoice" );
	    if ( ctlValue == null || ctlValue.trim().length() == 0 )
	    {
		// Nope, that didn't work. So let's see if we can get it from the
		// JITSelectionBean and it's LOV
		ctlValue = tdb.getSelectedTargetType();
		if ( ctlValue == null || ctlValue.trim().length() == 0 || ctlValue.equals( "any_type" ) )
		{
		    ArrayList typeChoices = tdb.getSelectedTargetTypeChoiceList();
		    if ( typeChoices != null && typeChoices.size() > 0 )
		    {
			HashMap hm = (HashMap )typeChoices.get( 0 );
			// A choice entry may hold its value under "value" or under "val", so both keys are
			// tried.
			ctlValue = (String )hm.get( "value" );
			if ( ctlValue == null || ctlValue.trim().length() == 0 )
			{
			    ctlValue = (String )hm.get( "val" );
			}
		    }
		}	
	    }
	    
	    // If we got the type, record it in the parameters so
	    // we know for sure next time what it is.
	    if ( ctlValue != null && ctlValue.trim().length() > 0 )
	    {
		params.put( PARAM_INTERNAL_TARGET_TYPE, ctlValue );
		tdb.setSelectedTargetType( ctlValue );
	    }
	    
	    return null;
	}
	
	private PageForward handleGoto( HttpServletRequest request, JITSelectionBean tdb )
	{
		// Retrieves the <j4f:goto> value and goes to the corresponding row.
		String newStartStr = request.getParameter( "value" );

		// "all" shows every row starting at row 1. Any other value must parse as an int row
		// number. A bad number is ignored and paging stays as it was.
		if ( "all".equals( newStartStr ) )
		{
			tdb.setShowAll( true );
			tdb.setStartValue( 1 );
		}
		else
		{
			try
			{
				int newstart = Integer.parseInt( newStartStr );
				tdb.setStartValue( newstart );
				//set show all to false - for camera icon
				tdb.setShowAll( false );
			}
			catch ( NumberFormatException nfe )
			{
				// invalid new start value.
			}
		}
		return null;
	}
	
	/**
	 * Process the selected Targets.
	 *
	 * @param request the HTTP request object
	 */
	private PageForward  handleProcessSelectedTargets(HttpServletRequest request, JITSelectionBean tdb)
	{
		tdb.handleProcessSelectedTargets( request );
		
		return null;

	}
	
    /**
     * Initialize the UIBean for TargetSelection
     * and return the forward URL for the Common Selection Page.
     */
    private PageForward handleInitializeTargetSelection(PageSegmentContext psc, JITSelectionBean tdb)
    {
    	HttpServletRequest request = psc.getHttpServletRequest();
    	String  type  = tdb.getSelectedTargetType();
    	ElemRenderContext erc = ElemRenderContext.getElemRenderContext( psc );
		IPElement ipe = erc.getElement();
    	    	
    	TargetSelectionUIBean tuibean = new  TargetSelectionUIBean();
    	
    	SearchParamBean searchparambean = new  SearchParamBean();
        
        searchparambean.setTargetName(tdb.getSelectedTargetName());
        searchparambean.setTargetOnHost("");
        tuibean.setSearchParamBean(searchparambean);
        
    	// IPMSG_METRIC_DETAILS is single-select only for "website". For every other element,
    	// single-select follows getMaxTargetsAllowed().
    	if(ipe.getName().equals("IPMSG_METRIC_DETAILS"))
        { 
        	if("website".equals(type))
        	{
        		tdb.setSingleTargetSelect(true);
        		tuibean.setAllowOnlySingleSelection(true);
        	}
        	else {
        		tdb.setSingleTargetSelect(false);
        		tuibean.setAllowOnlySingleSelection(false);
        	}
        }    	
        else 
    	{
        	if ( ipe.getMaxTargetsAllowed() > 1 ) {
        		tdb.setSingleTargetSelect(false);
        		tuibean.setAllowOnlySingleSelection(false);
        	}
        	else {
        		tdb.setSingleTargetSelect(true);
        		tuibean.setAllowOnlySingleSelection(true);
        	}
		}

    	tuibean.setShowOnHost(true);
    	    	
    	TargetTypesOption tto = new TargetTypesOption();
    	tto.setShowAllTargetTypes(false);
    	ArrayList types = new ArrayList();
    	// The type filter comes from the user's type choice when one is shown. Otherwise it comes
    	// from the bound type, or failing that from all allowed types. "any_type" is never added,
    	// and an empty list means all target types are shown.
    	if( tdb.getShowTypeChoice() ) 
    	{
    		// This assumes the bean has a selected type whenever a type choice is shown. A null
    		// type here would throw.
    		if( !type.equals( "any_type" ) )
    		{
    			types.add(type);
    		}
    	}
    	else
    	{
            String boundTargetType = ipe.getBoundTargetType();
            if ( boundTargetType != null ) 
            {
                if ( !boundTargetType.equals("any_type") ) 
                {
                    types.add( boundTargetType );
                }    
            }
            else 
            {
                Set elemTypes = ipe.getAllowedTargetTypes();
                if ( elemTypes != null ) 
                {
                    Iterator iter = elemTypes.iterator();
                    while( iter.hasNext() ) 
                    {
                        String elemType = (String)iter.next();
                        if ( !elemType.equals("any_type") ) 
                        {
                            types.add(elemType);
                        }
                     }
                }
            }
    	}
    	if ( types.size() > 0 )
    	{
    		String[] sTypes = new String[ types.size() ];
    		for ( int i=0; i < sTypes.length; i++ )
    		{
    			sTypes[i] = (String)types.get(i);
    		}
    		tuibean.setTargetTypes( sTypes );
    		tto.setTargetTypes( types );
    		tto.setShowAllTargetTypes( false );
    	}
    	else
    	{
    		tto.setShowAllTargetTypes( true );
    	}
    	
    	tuibean.setTargetTypesOption( tto );
    	
        tuibean.setSearchOnLoad(true);
        tuibean.setPreSelectOn(true);
        // Targets already in the table are passed on so the selection page opens with them
        // pre-selected.
        if (tdb != null) {   	
			GenDataObjectList targetList = tdb.getTableData();
			ArrayList selTarget = 
				JITSelectionBean.getSelectedTargets(targetList);
			tuibean.setSelectedTargets(selTarget);
        }
    	String url = getReturnURL(psc.getHttpServletRequest() );
    	tuibean.setReturnURL(url);
    	tuibean.setSearchParamBean(searchparambean);
    	String strtargetselectionURL = 
    		TargetSelectionUtil.getTargetSelectionURL( psc.getHttpServletRequest(), tuibean);
    	    	
    	PageForward pf = new PageForward(strtargetselectionURL, true);
    	return pf;
    }

 	/**
 	 * Handle a delete target event
 	 *
 	 * @param request the HTTP request object
 	 */
 	private PageForward handleDeleteTarget( HttpServletRequest request, JITSelectionBean tdb )
 	{
 		tdb.handleDeleteTarget( request );
 		return null;
 	}

 	/**
 	 * Handle a change to the target type.
 	 *
 	 * @param request the HTTP request object
 	 */
 	private PageForward handleSetTargetType( HttpServletRequest request,
 													HashMap params,
 													JITSelectionBean tdb, IPElement ipe )
 	{
 		// Get the parameter LOV to determine the target type
 		String ctlValue = request.getParameter( "ctlTargetTypeChoice" );

 		// If we got the type, record it in the parameters so
 		// we know for sure next time what it is.
 		if ( ctlValue != null )
 		{
 			params.put( PARAM_INTERNAL_TARGET_TYPE, ctlValue );
 			
 			// Set the previous and current target type on the bean.
 			// And delete the current selected targets, since their
 			// types are not correct, and we do not allow mixed
 			// target types
 			
			if ( !ctlValue.equals( tdb.getSelectedTargetType() ) )
 			{
				tdb.removeTargets();
				tdb.setSelectedTargetType(ctlValue);
			}
 		}
 		// This repeats the IPMSG_METRIC_DETAILS limit rule for the newly selected type, so the
 		// limit and single-select stay in step with it.
 		if(ipe.getName().equals("IPMSG_METRIC_DETAILS"))
        { 
        	if("website".equals(tdb.getSelectedTargetType()))
        	{
        		tdb.setSingleTargetSelect(true);
            	ipe.setMaxTargetsAllowed(1);
        	}
        	else {
        		tdb.setSingleTargetSelect(false);
            	ipe.setMaxTargetsAllowed(Long.MAX_VALUE);
        	}
        }   
		return null;
 	}

 	/**
 	 * Handle Deleting all targets from the table
 	 *
 	 * @param request the HTTP servlet request
 	 * @return an instance of PageForward
 	 */
 	private PageForward handleDeleteTargets( HttpServletRequest request, JITSelectionBean tdb )
 	{
 		tdb.handleDeleteTargets( request );
 		return null;
 	}

	/**
	 * Builds the URL to return to the element parameters page.
	 */
	private String getReturnURL( HttpServletRequest request )
	{
		String console = EMServletUtil.getConsoleServletPath( request.getSession().getServletContext() );
		String returnPage = console + "/" + "reports/edit/elementParameters";
		HashMap pageParams = getPageParams( request );
		Hashtable pageQuery = null;
		return URLUtil.getURL( returnPage, pageParams, pageQuery );
	}

	private static HashMap getPageParams( HttpServletRequest request )
	{
		HashMap pageParams = new HashMap();
		String id = request.getParameter( IPSetParametersController.SET_PARAMETERS_BEAN_ID );
		pageParams.put( IPSetParametersController.SET_PARAMETERS_BEAN_ID, id );
		return pageParams;
	}

	/**
	 * Method to handle form updates
	 * @param psc
	 * @return void
	 */
	public void updateForm(PageSegmentContext psc )
	{
		HttpServletRequest request = psc.getHttpServletRequest();
		ElemRenderContext erc = ElemRenderContext.getElemRenderContext( psc );
		HashMap params = erc.getParameters();
		IPElement ipe = erc.getElement();
		
		JITSelectionBean tdb = (JITSelectionBean)psc.getPageSegmentBean();

		// Check the targets option
		String ctlValue = request.getParameter( "targetsRadioCtl" );
		if( ctlValue != null )
		{
			params.put( "oracle.sysman.eml.ip.render.elem.SetTargetsOption.InheritOrOverride", ctlValue );
			tdb.setTargetInheritanceSelection( ctlValue );
		}
		String cmd = request.getParameter("event");
		if( "processSelectedTargets".equals(cmd) )
		{
			handleProcessSelectedTargets(request, tdb);
		}
        
        //Startup Target Guessing.
    	String tname = null;
    	// The parameter map may hold a String[] or a String, so both are handled. Only the first
    	// array value is used.
    	Object obj = (Object)request.getParameterMap().get("availableTargetsLOV");
    	if( obj != null ){
    		if(obj instanceof String []){
    			String [] arr = (String [])obj;
    			tname = arr[0] ;
    		} 
    		else if(obj instanceof String)
    			tname = (String)obj ;     				
    		if( tname != null && tname.trim().length() > 0 ) {
    			tdb.setTargetNameGuess(tname);
    		}    
    	}
    	
    	boolean bTargetSet = false;

    	// We have a value from the LOV list, or from the text field. Let's
    	// try to match them up with targets known to be accessible by
    	// this administrator. If we can't matchup a target's name with
    	// the entered text, this value will be used as the target name.
    	//
    	if ( ipe.getBoundTargetType() != null )
    	{
    		// validate the target name against the set element's bound target type.
    		bTargetSet = tdb.updateSelectedTargets(request, new String[]{ipe.getBoundTargetType()});
    	}
    	else
    	{
    		// validate the target name against the set element's allowed target types
    		Set elemTypes = ipe.getAllowedTargetTypes();
    		
    		// When there is no bound type and no allowed types, no check is done and bTargetSet
    		// stays false. The element then ends up with no targets.
    		if ( elemTypes != null && elemTypes.size() > 0 )
    		{
    			String[] types = new String[elemTypes.size()];
    			Iterator iter = elemTypes.iterator();
    			int i = 0;
    			while ( iter.hasNext() )
    			{
    				types[i]  = (String)iter.next();
    				i++;
    			}
    			bTargetSet = tdb.updateSelectedTargets( request, types );
    		}
    	}
    	// If there aren't any targets yet - clear out the existing target message.
    	if ( !bTargetSet &&
    		(  tname == null || tname.trim().length() < 1) &&
		   (!"oracle.sysman.eml.ip.render.elem.SetTargetsOption.InheritOrOverride.UseElementTargets".equals(ctlValue)) )
    	{
    		tdb.setTargetMessageType("none");
    		tdb.setTargetMessage(null);
    	}
     		
    	// Update our targets
    	if( bTargetSet )
    	{
    		erc.setTargets(tdb.getUpdatedTargets());
    	}
    	else
    	{
    		erc.setTargets(null);
    	}

    	// Update the targetType
		String targetType = null;
		// The first target's type wins. The type control is only used when there are no targets.
		// The stored type may end up null.
		if ( erc.getTargets() != null && erc.getTargets().length > 0 )
		{
			targetType = (erc.getTargets())[0].getType();
		}
    			
    	// Check for state change via parameter changes
    	ctlValue = request.getParameter( "ctlTargetTypeChoice" );
		if ( ctlValue != null  &&  targetType == null )
		{
			targetType = ctlValue;
		}

		params.put( PARAM_INTERNAL_TARGET_TYPE, targetType );
			
	}
	
	/**
	 * Checks the saved targets and records errors when none could be saved
	 * @param psc
	 * @return void
	 */
	public void saveCurrentParameterSettings(PageSegmentContext psc )
	{
		HttpServletRequest request = psc.getHttpServletRequest();
		ElemRenderContext erc = ElemRenderContext.getElemRenderContext( psc );			
		IPElement ipe = erc.getElement();

		JITSelectionBean tdb = (JITSelectionBean)psc.getPageSegmentBean();
		// An error is recorded only when no targets were saved. For a non-JIT report, it is raised
		// when element targets were requested and at least one target is required. It is also
		// raised for any report when a target name was typed. The bean's target message is used as
		// the error text.
		if ( erc.getTargets() == null || erc.getTargets().length == 0 )
		{
			// Finally - before we finish up here... if we didn't save any targets
			// and element targets were requested while the minimum number
			// of targets expected for this element is at least one, or a target
			// name was given in the LOV, then we did not save our parameters . . let's complain.
			
			boolean bErrors = false;
			if ( !erc.getReport().isJITTarget() )
			{
				if ( ipe.getMinTargetsAllowed() > 0 )
				{
					Object obj = request.getParameterMap().get( "targetsRadioCtl" );
					String inheritOption = null;
					if ( obj instanceof String[] )
					{
						String arr[] = (String[])obj;
						inheritOption = arr[0] ;
					}
					else if ( obj instanceof String )
					{
						inheritOption = (String)obj ;
					}
					if ( "oracle.sysman.eml.ip.render.elem.SetTargetsOption.InheritOrOverride.UseElementTargets".equals(inheritOption) )
					{
						bErrors = true;
					}
				}
			}
			// Check the LOV for a target name selection. If we have one, then we have an error.
			Object obj = request.getParameterMap().get( "availableTargetsLOV" );
			if ( obj != null )
			{
				String name = null;
				if ( obj instanceof String[] )
				{
					String arr[] = (String[])obj;
					name = arr[0] ;
				}
				else if ( obj instanceof String )
				{
					name = (String)obj ;
				}
				if ( name != null && name.trim().length() > 0 )
				{
					bErrors = true;
				}
			}
			
			if (bErrors)
			{
				HashSet errors = new HashSet();
				errors.add( tdb.getTargetMessage() );
				psc.setAttribute( "errorSavingParameters", errors);
			}
		}
 	}

	/**
	 * Return the path of the jsp to be used
	 * @return Path to be used for the jsp
	 */
	public String getPagePath()
	{
		return TargetsParamController.PAGE_PATH;
	}
	
    private static Category s_log = Category.getInstance( TargetsParamController.class );

	/**
	 * Constant for event
	 */
	protected static final String EVENT = "event";

 	/**
 	 * The page path for the targets parameter jsp
 	 */
 	private static final String PAGE_PATH = "/ip/render/elem/targetsParam.jsp";

 	/**
 	 * The parameter that stores the element's targets' type (since we need to handle the fact
 	 * that we can have no targets, but it does not make sense to set the targets type to
 	 * anything
 	 */
 	protected static final String PARAM_INTERNAL_TARGET_TYPE =
 		"oracle.sysman.eml.ip.render.elem.TargetsParamController.InternalTargetType";

}
