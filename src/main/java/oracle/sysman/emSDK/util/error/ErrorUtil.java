package oracle.sysman.emSDK.util.error;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

import org.apache.log4j.Category;

public class ErrorUtil {
	
    private static final Category m_log = Category.getInstance(ErrorUtil.class);
	
	
	/**
	 * This utility method is used to extract the error property values from the 
	 * httpRequest object set up before request forwarding and store them into the
	 * matching error data objects.
	 */
	public static void getErrorPropertyValues(HttpServletRequest request, String errorPropertyKeyArray[], ErrorData errorDataObj[]){
		if(m_log.isDebugEnabled())
			m_log.debug("ErrorUtil.getErrorPropertyValues(): IN");
		
		// A null request leaves every errorDataObj entry as it was.
		if(request==null){
			return;
		}
				
		// Extract error properties from request using the errorPropertyKeyArray[] and store them into errorDataObj[i].errorPropertyValue.
		for(int i=0; i<errorPropertyKeyArray.length; i++){
			// A request attribute under one of these keys that is not a Boolean throws
			// ClassCastException.
			Boolean booleanErrVal = (Boolean)request.getAttribute(errorPropertyKeyArray[i]);
			if(m_log.isDebugEnabled()){
				m_log.debug("errorPropertyKey: "+errorPropertyKeyArray[i]); 
				m_log.debug("booleanErrVal: "+booleanErrVal);
			}
			// A missing attribute counts as no error, not as unknown.
			if(booleanErrVal==null)
				errorDataObj[i].setErrorPropertyValue(false);
			else
				errorDataObj[i].setErrorPropertyValue(booleanErrVal);
		}
		if(m_log.isDebugEnabled())
			m_log.debug("ErrorUtil.getErrorPropertyValues(): OUT");
	}
	
	/**
	 * Reads only the flags already stored in errorDataObj; call getErrorPropertyValues first, or
	 * use the overload that takes the request.
	 */
	public static void getErrorData(DictionaryData data, ErrorData errorDataObj[], String errorDataKey,String errorOccurredKey){
		if(m_log.isDebugEnabled())
			m_log.debug("ErrorUtil.getErrorData(): IN");
		
		if(data==null){
			return;
		}
		
		GenDataObjectList errorList = new GenDataObjectList(false);
		DictionaryData oneRowErrorData = new DictionaryData();
				
		boolean errorOccurred = false;
		for(int i=0; i<errorDataObj.length; i++){
			boolean errorPropVal = errorDataObj[i].getErrorPropertyValue();			
			// Entries with a false flag write nothing, so any earlier values under their keys stay
			// in data.
			if(errorPropVal){				
				//inject the error related state that controls UI fields into the data dictionary 
				data.put(errorDataObj[i].getMessageTypeKey(), "error");
				data.put(errorDataObj[i].getAnchorKey(), errorDataObj[i].getAnchorValue());				
				data.put(errorDataObj[i].getInlineMessageKey(), errorDataObj[i].getInlineMessageValue());
				errorOccurred = true;
				
				//setup data dictionary with the error values to populate through errors list
				oneRowErrorData = new DictionaryData();
				oneRowErrorData.put("label", errorDataObj[i].getErrorMessageBoxText());
				oneRowErrorData.put("message", errorDataObj[i].getErrorMessageBoxLongDesc());
				// The destination is a fragment link to the field's anchor, so the list entry
				// jumps to the inline message.
				oneRowErrorData.put("destination", "#"+errorDataObj[i].getAnchorValue());
				errorList.addItem(oneRowErrorData);				
			}
		}		
		// errorDataKey is written only when some error occurred; if none did, any list stored
		// there before stays in place.
		if(errorOccurred){			
			//overarching state update to indicate error occurred
			data.put(errorOccurredKey, "true");
			data.put(errorDataKey, errorList);
		}else{
			//overarching state update to indicate no error occurred
			data.put(errorOccurredKey, "false");
		}
		
		if(m_log.isDebugEnabled())
			m_log.debug("ErrorUtil.getErrorData(): OUT");
	}
	
	
	/**
	 * This utility method extracts the error property values from the request and
	 * sets up the error data in the data dictionary.
	 */

	public static void getErrorData(DictionaryData data, HttpServletRequest request, String errorPropertyKeyArray[], ErrorData errorDataObj[], String errorDataKey, String errorOccurredKey){
		if(m_log.isDebugEnabled())
			m_log.debug("ErrorUtil.getErrorData(): IN");
			
		// Both data and request are required; if either is null nothing is read or written.
		if(data==null || request==null){
			return;
		}
		
		//declare and instantiate errorList and oneRowErrorData as needed
		GenDataObjectList errorList = new GenDataObjectList(false);
		DictionaryData oneRowErrorData = new DictionaryData();
		
		//1. Extract error properties from request using the errorPropertyKeyArray[] and store them into errorDataObj[i].errorPropertyValue.
		for(int i=0; i<errorPropertyKeyArray.length; i++){
			Boolean booleanErrVal = (Boolean)request.getAttribute(errorPropertyKeyArray[i]);
  			if(m_log.isDebugEnabled()){
				m_log.debug("errorPropertyKey: "+errorPropertyKeyArray[i]); 
				m_log.debug("booleanErrVal: "+booleanErrVal);
			}
			if(booleanErrVal==null)
				errorDataObj[i].setErrorPropertyValue(false);
			else
				errorDataObj[i].setErrorPropertyValue(booleanErrVal);
		}
	
		//2. inject into dictionary:
		boolean errorOccurred = false;
		for(int i=0; i<errorDataObj.length; i++){
			boolean errorPropVal = errorDataObj[i].getErrorPropertyValue();			
			if(errorPropVal){				
				//inject the error related state that controls UI fields into the data dictionary 
				data.put(errorDataObj[i].getMessageTypeKey(), "error");
				data.put(errorDataObj[i].getAnchorKey(), errorDataObj[i].getAnchorValue());				
				data.put(errorDataObj[i].getInlineMessageKey(), errorDataObj[i].getInlineMessageValue());
				errorOccurred = true;
				
				//setup data dictionary with the error values to populate through errors list
				oneRowErrorData = new DictionaryData();
				oneRowErrorData.put("label", errorDataObj[i].getErrorMessageBoxText());
				oneRowErrorData.put("message", errorDataObj[i].getErrorMessageBoxLongDesc());
				oneRowErrorData.put("destination", "#"+errorDataObj[i].getAnchorValue());
				errorList.addItem(oneRowErrorData);				
			}
		}
	
		//3. Inject into dictionary based on errorOccurred
		if(errorOccurred){			
			//overarching state update to indicate error occurred
			data.put(errorOccurredKey, "true");
			data.put(errorDataKey, errorList);
		}else{
			//overarching state update to indicate no error occurred
			data.put(errorOccurredKey, "false");
		}
		
		if(m_log.isDebugEnabled())
			m_log.debug("ErrorUtil.getErrorData(): OUT");
	}
	

}
