package oracle.sysman.eml.gensvc.test.util;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.testMetadata.TestPropertyReader;
import oracle.sysman.eml.gensvc.admin.data.ui.AbstractPropUIBean;

import org.apache.log4j.Category;

/**
 * Manages test properties data for UI rendering. 
 * Multiple-value properties are handled by classes derived from MultipleValuesHandler.
 * These classes provide methods for updating a POSTed form in memory (with form data),
 * and also rendering UI when it's time to display property values.
 * 
 */
public class TestMetadataHandler {

	protected final static String PROP_PREFIX_DELIM = "_"; 
	
	
	/**
	 * Every parameter name is visited, so one multi-row property appears once per row field.
	 * isPropertyProcessed makes sure its handler runs only once per request.
	 */
	public static void updateForm(HttpServletRequest request, AbstractPropUIBean bean) {
		
		
		// The property value is passed in as a parameter called:
		//
		// testMetadata_xyz
		// 
		// where xyz is the property name.
		//
		// For MultipleValues properties, the value is passed as:
		//   testMetadata_xyz:0:n = "foo"
		//   testMetadata_xyz:0:v = "1"
		//
		Map parameters = request.getParameterMap();
				
		Iterator itr = parameters.keySet().iterator();
		while(itr.hasNext()) {
			
			// Check if form element name exists and what type of metadata handler to use
			String formElementName = (String) itr.next();
			// The part before the first ':' is the "testMetadata_<name>" prefix. For
			// "testMetadata_ports:0:n" the property is "ports".
			String[] formElementNameParts = formElementName.split(":");
			
			if(formElementNameParts.length > 0) {
				String fullPropertyName = formElementNameParts[0];
				// The limit of 2 keeps any further '_' inside the property name, so
				// "testMetadata_my_prop" yields "my_prop".
				String[] prefixAndPropertyName = fullPropertyName.split(PROP_PREFIX_DELIM, 2);					
				
				// Skip, if this isn't a test property of interest for processing
				// in this Handler class
				if (prefixAndPropertyName.length != 2 || !prefixAndPropertyName[0].equals("testMetadata"))
					continue;
				
				updateFormForProperty(request, bean, prefixAndPropertyName[1]);
			}
			
		} // while
	}


	private static void updateFormForProperty(HttpServletRequest request, AbstractPropUIBean bean, String propertyName) {
		
			TestPropertyReader propertyReader = bean.getTestPropertyReader();
			MultipleValuesHandler multipleValuesHandler = MultipleValuesHandler.getHandlerForProperty(propertyReader, propertyName);
			if(multipleValuesHandler != null) {

				updateFormForMultipleValuesProperty(request, bean, propertyName, multipleValuesHandler);
			}
			else {   // Not multiple values metadata. 				
				//just set the property in the memory bean
				
				updateFormForSingleValueProperty(request, bean, propertyName);			
			}
	} 
	
	
	// multiple property values uses each object value
	// to update form
	private static void updateFormForMultipleValuesProperty(HttpServletRequest request, AbstractPropUIBean bean, String propertyName, 
			MultipleValuesHandler handler) {		

		// Don't process same property twice
		if (!isPropertyProcessed(request, propertyName)) {
			handler.updateForm(request, bean, propertyName);
		}
										
	}
	
	/**
	 * Returns whether the property was already handled in this request and marks it as handled in
	 * the same step. The first call for a name returns false, every later call returns true. The
	 * set lives as a request attribute, so it resets with each request.
	 */
	private static boolean isPropertyProcessed(HttpServletRequest request, String propertyName) {
        String processedPropAttrName = "testMetadata" + ":" + "processedProperties";
        Object obj = request.getAttribute(processedPropAttrName);
        Set processedProperties;

        // Keep track of property processed using request context.          
        if (obj instanceof Set) {
            processedProperties = (Set)obj;
        }
        else {
            processedProperties = new HashSet();
            request.setAttribute(processedPropAttrName, processedProperties);
        }

        boolean isProcessed = processedProperties.contains(propertyName);
        /* flag this property as processed now */
        processedProperties.add(propertyName);
		return isProcessed;
	}


	/**
	 * A parameter that is missing, or blank after trimming, removes the property from the bean
	 * rather than storing an empty string.
	 */
	private static void updateFormForSingleValueProperty(HttpServletRequest request, AbstractPropUIBean bean, String propertyName){		
		// Single-occurrence property. Param value is stored by property name as param name.
		// No extra handling needed.
		String propertyValue = request.getParameter("testMetadata" + PROP_PREFIX_DELIM + propertyName);
		
		// Put the property only if it's non-null and not empty-string. 
		// Otherwise remove it from the bean.
		if (propertyValue != null) {
			
			String propertyValueStr = propertyValue.trim();
			if (propertyValueStr.length() > 0) {
				bean.setProperty(propertyName, propertyValueStr);
			} else {
				bean.removeProperty(propertyName);
			}
		} else {
			bean.removeProperty(propertyName);
		}
    }
	
	
	public static boolean handleEvent(HttpServletRequest request, AbstractPropUIBean bean) {
		
		if(request == null || bean == null) return false;
		
		// Handle multiple-occurrence properties. Press add-button, delete-button, etc., adds new rows in UI.
		// If the event was handled here, return true to indicate it has been handled.
		
		String event = request.getParameter("event");
		
		// Check if property with multi-occurrence is accessing this Event
		TestPropertyReader reader = bean.getTestPropertyReader();
		// A handler that recognizes the event takes priority. Show/hide is checked only when none
		// does.
		MultipleValuesHandler multipleValuesHandler = MultipleValuesHandler.getHandlerForEvent(reader, event);
		if(multipleValuesHandler != null) {
			multipleValuesHandler.handleEvent(request, bean);
			return true;
		}
		
		// Handle show/hide and show/hide property group events
		else {
			return handleHideShowPropEvent(request, bean) ||
                   handleShowHideGroupEvent(request, bean);
		}
	}

	


	private static boolean handleHideShowPropEvent(HttpServletRequest request, AbstractPropUIBean bean) {
		String event = request.getParameter("event");
		String source = request.getParameter("source");
		if(event == null || source == null) return false;
		
		int index = source.indexOf(PROP_PREFIX_DELIM);
		// A source with no '_' or a different prefix is not handled here and falls through to the
		// group check.
		if(index < 0 || !"testMetadata".equals(source.substring(0, index)))
			return false;


		// This must be a TestMetadata property, so set its visibility
		if("hide".equals(event)){
			bean.setHideShowDisclose(source, Boolean.FALSE);
			return true;
		}else if ("show".equals(event)){
			bean.setHideShowDisclose(source, Boolean.TRUE);
			return true;
		}
		return false;
	}

	
	private static boolean handleShowHideGroupEvent(HttpServletRequest request, AbstractPropUIBean bean) {
		String event = request.getParameter("event");
		String source = request.getParameter("source");
		if(source == null)
			return false;
		int delimIndex = source.indexOf("-");
		// A group source must be "testMetadata-..." with the first '-' right after the prefix. The
		// length check alone already rejects any earlier or missing '-'.
		if(delimIndex != "testMetadata".length() 
		        || !"testMetadata".equals(source.substring(0, delimIndex)))
			return false;


		// This must be a TestMetadata property group, so set its visibility
		if("hide".equals(event)){
			bean.setHideShowDisclose(source, Boolean.FALSE);
			return true;
		}else if ("show".equals(event)){
			bean.setHideShowDisclose(source, Boolean.TRUE);
			return true;
		}
		return false;
	}

	
	private static final Category m_log = Category.getInstance(TestMetadataHandler.class);	
}
