/*
 * Moves job parameter values between two maps keyed by parameter name: actual parameters, which
 * hold Parameter objects, and display parameters, which hold the DisplayParameter strings shown on
 * the page. prepareData gets a ParametersViewBean, copies actual values into its display map with
 * encrypted values masked, and then chooses the page file and help topic. When a request carries
 * an event and the param page mode is 2, updateForm lets the view bean read the form, and validate
 * copies display values back into the actual map. validate then collects ErrorData for required
 * parameters left empty and for unknown %...% target properties, and attaches each error to the
 * matching view object. The event recorded on the ParametersContext by updateForm decides whether
 * encrypted values are masked or copied.
 */
package oracle.sysman.emSDK.job.ui;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.ParameterDisplayInfo;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.emSDK.util.error.ErrorData;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.jobs.JobUtil;
import oracle.sysman.eml.jobs.create.DisplayFlags;
import oracle.sysman.eml.jobs.create.DisplayParameter;
import oracle.sysman.eml.jobs.create.ParameterViewObject;
import oracle.sysman.eml.jobs.create.ParametersBean;
import oracle.sysman.eml.jobs.create.ParametersSegmentBean;
import oracle.sysman.eml.jobs.create.ParametersViewBean;
import oracle.sysman.eml.util.MsgUtil;
import oracle.sysman.resources.eml.jobs.JobsResource;

import org.apache.log4j.Category;
import org.xml.sax.SAXException;

public class ParametersController extends PageSegmentHandler
{
	 /**
	  * Used only for debug tracing in the initialize and postSubmit methods.
	  */
	 static final Category     m_log    = Category.getInstance(ParametersController.class);

	@Override
	public PageForward prepareData(PageSegmentContext pageSegmentContext)
	{
		ParametersViewBean parametersViewBean = null;
		PageForward pageForward = null;
		
		HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
		ParametersSegmentBean parametersSegmentBean = (ParametersSegmentBean) pageSegmentContext.getPageSegmentBean();
		ParametersBean parameterBean = parametersSegmentBean.getParametersBean();
		
		// A new view bean is initialized from the parameters bean and request only when none is
		// attached yet; otherwise the attached one is reused, so earlier display state carries
		// over.
		if(parameterBean.getViewObject() == null)
		{
			parametersViewBean = new ParametersViewBean();
			parametersViewBean.initialize(parameterBean,request);
		}
		else
		{
			// reuse the view bean already attached to the parameters bean
			parametersViewBean = (ParametersViewBean) parameterBean.getViewObject();
			
		}
		
		// Refreshes the view bean's display strings from the current actual parameters before NLS
		// data and display flags are applied.
		setDisplayParameters(pageSegmentContext,parametersViewBean.getDisplayParams(), parameterBean.getActualParams(),parameterBean.getParametersContext()); 
		
		// getCustomRequiredParameters returns null here unless a subclass overrides it, so
		// resetCustomRequiredParameterNames receives null by default.
		String[] reqPar = getCustomRequiredParameters(request, parameterBean.getParametersContext());
		parameterBean.resetCustomRequiredParameterNames(reqPar);
		
		// Populate the NLS data in parametersViewBean		
		parametersViewBean.populateNLSdata(request);
		
		parametersViewBean.setDisplay(parametersSegmentBean.getFlagsBean());
		
		pageSegmentContext.setAttribute("parametersViewBean", parametersViewBean);
		
		// The page file comes from the metadata's URI source when metadata exists; otherwise the
		// default parameters page path is used.
		if(parameterBean.getParametersMetadata() != null)
			pageSegmentContext.setFileName(parameterBean.getParametersMetadata().getParameterUriSource().getUri());
		else
			pageSegmentContext.setFileName("jobs/main/paramPage");
		// Task pages take the task help topic and other pages take the general one; a null topic
		// leaves the request's help topic unchanged.
		if(parameterBean.getParametersMetadata() != null)
		{
			String onlineHelpTopic = null;
			if(parameterBean.isTask())
				onlineHelpTopic = parameterBean.getParametersMetadata().getParameterUriSource().getTaskOnlineHelpTopic();
			else
				onlineHelpTopic = parameterBean.getParametersMetadata().getParameterUriSource().getOnlineHelpTopic();
			if(onlineHelpTopic != null)
				Help.setHelpTopic(request,onlineHelpTopic);
		}
		// pageForward is never assigned, so this always returns null.
		return pageForward;
	}

	@Override
	public void updateForm(PageSegmentContext pageSegmentContext) 
	{
		HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
		// With no event there is nothing to update, and the context's event is left as it was.
		String event = request.getParameter("event");
		
		if ( event == null )
			return;
		
		ParametersSegmentBean parametersSegmentBean = (ParametersSegmentBean)pageSegmentContext.getPageSegmentBean();
		if (parametersSegmentBean == null)
			return;
		
		ParametersBean parametersBean = parametersSegmentBean.getParametersBean();
		// Stores the event before the mode check, so later calls that compare it with "createNew"
		// see it even in other modes.
		parametersBean.getParametersContext().setEvent(event);
		
		// Only param page mode 2 reads the submitted form here; validate and setActualParameters
		// apply related mode checks.
		int dispMode = DisplayFlags.getDisplayFlags(parametersSegmentBean.getFlagsBean()).getParamPageMode();
		
						
		if ( dispMode != 2 )
			return;
		ParametersViewBean parametersViewBean = (ParametersViewBean)parametersBean.getViewObject();	
		int parameterCounter=0;
		// The view bean reads the request only when it already holds view objects.
		if(parametersViewBean != null && parametersViewBean.getParameterViewObject() != null)
		{
			parametersViewBean.updateForm(request);
		}
	}

	@Override
	public void validate(PageSegmentContext pageSegmentContext)
	{
		// A SAXException raised while copying values is printed and swallowed, so validate returns
		// normally with whatever errors were set before it.
		try
		{
			HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
			String event = request.getParameter("event");
			
			if ( event == null )
				return;
			
			ParametersSegmentBean parametersSegmentBean = (ParametersSegmentBean)pageSegmentContext.getPageSegmentBean();
			if (parametersSegmentBean == null)
				return;
						
			int dispMode = DisplayFlags.getDisplayFlags(parametersSegmentBean.getFlagsBean()).getParamPageMode();		
			
			if ( dispMode != 2 )
				return;
			
			ParametersBean parameterBean = parametersSegmentBean.getParametersBean();
			
			ParametersViewBean parametersViewBean = (ParametersViewBean)parameterBean.getViewObject();
			if (parametersViewBean == null)
				return;
			
			// Clears the previous round's inline messages, so only errors found in this pass are
			// shown.
			parametersViewBean.clearInlineMessages();
			ParameterViewObject[] parameterViewObject = parametersViewBean.getParameterViewObject();
			
			List errorList = new ArrayList();
				
			// Copies display values into the actual map and appends one ErrorData to errorList for
			// each problem found.
			setActualParameters(pageSegmentContext,parametersViewBean.getDisplayParams(), parameterBean.getActualParams(),errorList,parameterBean.getParametersContext());
			
			if(errorList.size()>0)
			{
				ErrorData[] errorDataObj = new ErrorData[errorList.size()];
				for (int i=0;i<errorList.size(); i++ )
					errorDataObj[i] = (ErrorData)errorList.get(i);
				
				// Each error's anchor value is the parameter name set by getErrorData; its long
				// description becomes the inline message on the first view object with that name,
				// and later duplicates are skipped by the break.
				for( int i=0;i<errorDataObj.length;i++)
				{
					String paramName = errorDataObj[i].getAnchorValue();
					String paramValue = errorDataObj[i].getErrorMessageBoxLongDesc();
					for(int j=0;j<parameterViewObject.length;j++)
					{
						if (parameterViewObject[j]!=null && 
								parameterViewObject[j].getName().equals(paramName))
						{
							parameterViewObject[j].setInlineMessage(paramValue);
							parameterViewObject[j].setInlineMessageType("error");
							break;
						}
					}
				}
				// The same errors are also set as segment-level errors, in addition to the inline
				// messages.
				DictionaryData errors = MsgUtil.getErrorData(errorDataObj, null, null);
		        parametersSegmentBean.setErrors(errors);
				 
			}
					
		}
		catch(SAXException se)
		{
			se.printStackTrace();
		}
	}
	
	/**
	 * Skips display mode 2. For each metadata entry with non-empty default text and no existing
	 * actual parameter, puts a Parameter built from the default value. For example, an entry named
	 * "x" with text "5" and no "x" key adds Parameter("x", defaultValue). Existing entries are
	 * never overwritten.
	 */
	public void initializeActualParameters(HttpServletRequest request,  Map actualParameters,ParametersContext parametersContext)
	{
		if(m_log.isDebugEnabled())
			m_log.debug("Inside initializeActualParameters of "+parametersContext.getTaskName()+"Event is  " +parametersContext.getEvent() +
					" IS TASK " +parametersContext.isTask() + " MTJOB Present = "+ ( parametersContext.getMultiTaskJob() != null));
		
		int dispMode = parametersContext.getDisplayMode();
		if ( dispMode == 2 )
			return;
		
		// get display info from page metadata if possible
		ParametersMetadata metadata = parametersContext.getParametersMetadata();
		if(metadata != null && metadata.getParameterDisplayInfo() != null)
		{
			 String parameterName = null;
			 String parameterValue = null;
			 ParameterDisplayInfo[] parameterDisplayInfo = metadata.getParameterDisplayInfo();
			 for(int parameterCounter=0;parameterCounter<parameterDisplayInfo.length;parameterCounter++)
			 {
				 parameterName = parameterDisplayInfo[parameterCounter].getParameterName();
				 parameterValue = parameterDisplayInfo[parameterCounter].getDefaultText();
				 if(actualParameters.get(parameterName) == null && parameterValue != null && parameterValue.length() > 0)
				 {
					Parameter parameter = new Parameter(parameterDisplayInfo[parameterCounter].getParameterName(),parameterDisplayInfo[parameterCounter].getDefaultValue());
					actualParameters.put(parameter.getName(), parameter);
				 }
			 }
			
		}
		
	}
	
	
	
	/**
	 * Runs the same default-filling logic as the request-only overload and issues no statements
	 * itself.
	 */
	public void initializeActualParameters(Connection conn,HttpServletRequest request,Map actualParameters,ParametersContext parametersContext) throws SQLException, IOException
	{
		if(m_log.isDebugEnabled())
			m_log.debug("Inside overloaded initializeActualParameters of "+parametersContext.getTaskName()+"Event is  " +parametersContext.getEvent() +
					" IS TASK " +parametersContext.isTask() + " MTJOB Present = "+ ( parametersContext.getMultiTaskJob() != null));
		
		int dispMode = parametersContext.getDisplayMode();
		if ( dispMode == 2 )
			return;
		
		// get display info from page metadata if possible
		ParametersMetadata metadata = parametersContext.getParametersMetadata();
		if(metadata != null && metadata.getParameterDisplayInfo() != null)
		{
			 String parameterName = null;
			 String parameterValue = null;
			 ParameterDisplayInfo[] parameterDisplayInfo = metadata.getParameterDisplayInfo();
			 for(int parameterCounter=0;parameterCounter<parameterDisplayInfo.length;parameterCounter++)
			 {
				 parameterName = parameterDisplayInfo[parameterCounter].getParameterName();
				 parameterValue = parameterDisplayInfo[parameterCounter].getDefaultText();
				 if(actualParameters.get(parameterName) == null && parameterValue != null && parameterValue.length() > 0)
				 {
					Parameter parameter = new Parameter(parameterDisplayInfo[parameterCounter].getParameterName(),parameterDisplayInfo[parameterCounter].getDefaultValue());
					actualParameters.put(parameter.getName(), parameter);
				 }
			 }
			
		}
		
	}
	
	/**
	 * Display mode 1 makes no changes. Otherwise, each display value is written into actualParams:
	 * an empty or null value removes the actual parameter, and any other value sets or creates it.
	 * Encrypted values are written only on createNew or when they differ from the "******" mask,
	 * so a masked value sent back unchanged keeps the stored secret. After that, required
	 * parameters and %...% property references are checked against the metadata.
	 */
	public void setActualParameters(PageSegmentContext psc,Map displayParams, Map actualParams,List errorList,ParametersContext parametersContext) throws SAXException
	{
		if ( parametersContext.getDisplayMode() == 1 )
			return;
		
		ParametersMetadata metadata = parametersContext.getParametersMetadata();
		HttpServletRequest request = psc.getHttpServletRequest();

		HashMap parameterDisplayMap = new HashMap();

		String errorMessage = null;
		
		ResourceBundle jobsRB = NLSUtil.getBundle( JobsResource.class.getName(), request );


		// get display info from the metadata
		ParameterDisplayInfo[] pdinfo = (metadata != null) ? metadata.getParameterDisplayInfo() : null;
		

		
		Parameter parameter = null;
		DisplayParameter displayParameter = null;
		
		Set displaykeys = displayParams.keySet();
		Iterator displayIterator = displaykeys.iterator();
		ParameterDisplayInfo pd = null;
		
		Map displayInfoMap  = parametersContext.getDisplayInfoMap();
		
		while(displayIterator.hasNext())
		{
			String displayKey = (String) displayIterator.next();
			displayParameter = (DisplayParameter) displayParams.get(displayKey);
			if(displayParameter != null && (displayParameter.getValue() == null || displayParameter.getValue().length() == 0))
			{
				actualParams.remove(displayParameter.getName());
			}
			else
			{
				//If it is an encrypted value set it in memory.
				pd = (ParameterDisplayInfo)displayInfoMap.get(displayParameter.getName());
				
				parameter = (Parameter)actualParams.get(displayKey);
				if(pd != null && pd.getParameterEncrypted())
				{
					//Do not set these values if they are all stars
					if (parametersContext.getEvent() != null && parametersContext.getEvent().trim().equals("createNew") )
					{
						//only set initial value
						setParameterValue(actualParams,parameter,displayParameter);
					}
					else 
					{
						// setDisplayParameters shows encrypted values as "******" outside
						// createNew, so an unchanged mask must not replace the real value.
						String value = displayParameter.getValue();
						if (value != null && !value.trim().equals("******"))
						{
							setParameterValue(actualParams,parameter,displayParameter);
						}
					}
				}
				else
				{
					setParameterValue(actualParams,parameter,displayParameter);
				}
			}
		}
		
		// Validation runs only when metadata with display info exists.
		if(metadata != null && metadata.getParameterDisplayInfo() != null)
		{
			pdinfo = metadata.getParameterDisplayInfo();

			Map propertyCheckmap = null;
			// Property references are checked only when the context has target properties, and
			// encrypted parameters are excluded from that check.
			if (parametersContext.getTargetProperties().size() > 0)
			{
				Map paramsToValidate = getDisplayParametersToValidate(metadata, displayParams);
				propertyCheckmap = checkForInvalidProperties(paramsToValidate,parametersContext.getTargetProperties(), request);
			}
				

			for(int counter=0; counter < pdinfo.length	;counter++)
			{
				// Validate missing required parameters
				Parameter p = (Parameter) actualParams.get(pdinfo[counter].getName());
				// A required parameter counts as empty when it is absent, has a null scalar value,
				// or has only whitespace.
				if (pdinfo[counter].getParameterRequired()  &&
						(p == null  ||
								(p.getScalarValue() == null)  ||
								(p.getScalarValue().trim().equals("")) ) )
				{
					// Set scalar value to empty string for text parameters that are empty
					if (p != null &&  p.getParamType() == 1)
						p.setScalarValue("");
					// An error is raised when the parameter is missing or is of type 1; empty
					// required parameters of other types add no error here.
					if (p == null ||
									(p != null &&  p.getParamType() == 1)) {
						errorList.add(getErrorData(parametersContext.getJobType(), pdinfo[counter].getName(),
								pdinfo[counter].getLabelDefault(), pdinfo[counter].getLabelNlsId(),
								jobsRB.getString("REQUIRED_PARAMETER_EMPTY_ERROR"),request) );
					}
				}
				
				// Invalid properties check
				if (propertyCheckmap != null)
				{
					Set keys = propertyCheckmap.keySet();
					Iterator dIterator = keys.iterator();						
					
					String fieldName = null;
					String text = null;
					while(dIterator.hasNext())
					{
						fieldName = 	(String)dIterator.next();
						text = (String) propertyCheckmap.get(fieldName);
						if (fieldName != null && pdinfo[counter].getName() != null && fieldName.equals(pdinfo[counter].getName()))
						{
							errorList.add(getErrorData(parametersContext.getJobType(),
									fieldName,
									pdinfo[counter].getLabelDefault(), pdinfo[counter].getLabelNlsId(),
									text,request));
						}
					}					
				}

			}
			

		}
		

	}
	/**
	 * Resolves the label through JobUtil's NLS lookup and uses errorValue for both message fields.
	 * The parameter name goes in as the anchor value, which validate uses to find the matching
	 * view object.
	 */
	private ErrorData getErrorData(String jobType,String paramName,
			String displayName, String displayNlsID,String errorValue, HttpServletRequest request)
	
	{
		String dName = JobUtil.getNLSDisplayName(request,jobType,displayNlsID,displayName,paramName);
		ErrorData errorData = new ErrorData(false,dName,errorValue, null,paramName, null, errorValue, null);
		return (errorData);
	}

	/**
	 * For each display key, sets the display value from the actual parameter of the same key. Type
	 * 2 parameters are skipped and keep their display value. Encrypted parameters show the real
	 * value only on createNew and show "******" otherwise. A key with no actual parameter gets
	 * null.
	 */
	public void setDisplayParameters(PageSegmentContext psc, Map displayParams, Map actualParams,ParametersContext parametersContext)
	{
		Parameter parameter = null;
		DisplayParameter displayParameter = null;
		Map displayInfoMap  = parametersContext.getDisplayInfoMap();
		int dispMode = parametersContext.getDisplayMode();
		ParameterDisplayInfo pd = null;
		
		Set actualkeys = displayParams.keySet();
		Iterator actIterator = actualkeys.iterator();				
		
		while(actIterator.hasNext())
		{
			String actualKey = (String) actIterator.next();
			parameter = (Parameter)actualParams.get(actualKey);
			displayParameter = (DisplayParameter)displayParams.get(actualKey);
			
			if ( parameter != null )
			{
				if ( parameter.getParamType() == 2 )
					continue;
				
				
				
				//If it is an encrypted value set it in memory.
				pd = (ParameterDisplayInfo)displayInfoMap.get(parameter.getName());
				if(pd != null && pd.getParameterEncrypted())
				{
					if (parametersContext.getEvent() != null && parametersContext.getEvent().trim().equals("createNew") )
					{
						displayParameter.setValue(parameter.getScalarValue());
					}
					else
					{
						displayParameter.setValue("******");
					}
				}
				else
				{
						
						displayParameter.setValue(parameter.getScalarValue());
				}
			}
			else
			{
				displayParameter.setValue(null);
			}
		
		}

	}
	
	// Returns no custom required parameters by default
	public String[] getCustomRequiredParameters(HttpServletRequest request, ParametersContext parametersContext)
	{
		return (null);
	}
	
	/**
	 * Scans each display value for %...% tokens and checks the whole token, percent signs
	 * included, against propertyMap's keys. The first bad token in a field formats
	 * INVALID_TARGET_PROPERTY_ERROR with the token cut to 40 characters, and later bad tokens are
	 * appended after a comma. For "%A% x %B", where %A% is unknown, the field's message is the
	 * formatted text for "%A%" followed by ",%B", the unclosed tail.
	 */
	private Map checkForInvalidProperties(Map displayParams, Map propertyMap, HttpServletRequest request)
	{
		
		Map returnMap = new HashMap();		
				
		String fieldName = null;
		String text = null;		
		
		Set keys = displayParams.keySet();
		Iterator disIterator = keys.iterator();
		
		while(disIterator.hasNext())
		{
			fieldName = 	(String)disIterator.next();
			text = ((DisplayParameter)displayParams.get(fieldName)).getValue();
			
			String linkText = null;
			String msg = null;			
			String errMsg = null;

			ResourceBundle jobsRB = NLSUtil.getBundle( JobsResource.class.getName(), request );
			
			// If no target property, done with checking this text.
			if ( (text != null) && (!"".equals(text.trim())) )
			{
				int pos = 0;
				// pos moves past each closing percent sign, so tokens are read left to right and
				// do not overlap.
				while ( pos < text.length() )
				{
					int openPercentPos = text.indexOf('%', pos );
					// if no possible property, done with this text
					if ( openPercentPos == -1 )
						break;
					
					int closePercentPos = text.indexOf('%', openPercentPos +1 );
					// if no possible property, notify user, and done with this text
					if ( closePercentPos == -1 )
					{
						String prop = text.substring(openPercentPos, text.length());
						if (prop.length() > 40) // Limit the length of this property in the message
							prop = prop.substring(0,40);
						
						String fld = (String)returnMap.get(fieldName);
						// If more than one value, append each value to original error message with "," delimiter
						if (fld != null && fld.length() > 0)
						{
							errMsg = fld +","+ prop;	
						}
						else
						{
							linkText = jobsRB.getString("INVALID_TARGET_PROPERTY_ERROR");
							msg = jobsRB.getString("INVALID_TARGET_PROPERTY_ERROR");
							errMsg = MessageFormat.format( msg, new String[]{prop});							
						}
						returnMap.put(fieldName,errMsg);
						break;
					}
					
					String prop = text.substring(openPercentPos, closePercentPos + 1);
					
					boolean isPropValid = false;
					if (propertyMap.get(prop) != null)
						isPropValid = true;
					if (!isPropValid)
					{
						if (prop.length() > 40) // Limit the length of this property in the message
							prop = prop.substring(0,40);
						
						String fld = (String)returnMap.get(fieldName);
						// If more than one value, append each value to original error message with "," delimiter
						if (fld != null && fld.length() > 0)
						{
							errMsg = fld +","+ prop;
						}
						else
						{		
							linkText = jobsRB.getString("INVALID_PROPERTY_LINK");
							msg = jobsRB.getString("INVALID_TARGET_PROPERTY_ERROR");
							errMsg = MessageFormat.format( msg, new String[]{prop});
							
						}
						returnMap.put(fieldName,errMsg);
					}
					
					pos = closePercentPos + 1;
				}
			}
			 
		}

		keys = returnMap.keySet();
		Iterator dIterator = keys.iterator();	
		while(dIterator.hasNext())
		{
			fieldName = 	(String)dIterator.next();
			text = (String) returnMap.get(fieldName);
		}
		return (returnMap);
	}
	
	
	
	/**
	 * Returns a copy without encrypted parameter names when metadata has display info; otherwise
	 * returns the given map itself, which checkForInvalidProperties only reads.
	 */
	private static Map getDisplayParametersToValidate (ParametersMetadata metadata, Map displayParams)
	{	
		Map returnValue = new HashMap (displayParams);
		if (metadata != null && metadata.getParameterDisplayInfo() != null)
		{
			ParameterDisplayInfo[] pdi = metadata.getParameterDisplayInfo();
			for (int i=0 ; i<pdi.length ; i++)
				if (pdi[i].getParameterEncrypted())
					returnValue.remove(pdi[i].getName());
			return (returnValue);
		}
		else
			return (displayParams);
	}
	
	/**
	 * Updates an existing Parameter in place unless it is type 2, which is never overwritten; a
	 * missing one is created under the display parameter's name.
	 */
	private  void setParameterValue(Map actualParams, Parameter parameter, DisplayParameter displayParameter) throws SAXException
	{
		if(parameter != null)
		{
			if ( parameter.getParamType() != 2 )
				parameter.setScalarValue(displayParameter.getValue());
		}
		else
		{
			actualParams.put(displayParameter.getName(), new Parameter(displayParameter.getName(),displayParameter.getValue()));
		}	
			
	}

	/**
	 * Only writes a debug trace here.
	 */
	public void postSubmit(HttpServletRequest request, Connection conn, ParametersContext parametersContext, String jobId, Map actualParams) throws SQLException
	{
		if(m_log.isDebugEnabled())
			m_log.debug("Inside postSubmit of "+parametersContext.getTaskName()+" IS TASK " +parametersContext.isTask() +  "Event is  " +parametersContext.getEvent()  + " MTJOB Present = "+ ( parametersContext.getMultiTaskJob() != null));
		
	}

}
