package oracle.sysman.emSDK.util.jdk;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletRequest;

import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;

import org.apache.log4j.Category;

/**
 * This class implements a collection of methods for populating the properties of a JavaBean from a ServletRequest.
 */

public class BeanUtil {
	protected BeanUtil() {
		throw new IllegalStateException();
	}

	public static final int UNINITIALIZED = -1;

	private static Hashtable specialParameters;

	private static Category logger;
	
	static {
		String[] marlinNames = { "event", "value", "size", "source", "state" };
		specialParameters = new Hashtable();
		for (int i = 0; i < marlinNames.length; i++) {
			specialParameters.put(marlinNames[i], "");
		}

		logger = Category.getInstance("em.db.adm.misc");
	}
	
	/**
	 * Pulls the field names from the object and loops through them looking for the equivalent request parameter. When one is found, it is written into the object.
	 * 
	 * @param theBean	Object to populate with data from the servlet request
	 * @param request	the request containing the parameters (similar to a ResultSet).
	 * @param fields	list of fields to restore with data from the request
	 * @return a list of exceptions
	 * 						Map of key/Throwable pairs
	 */
	public static final Map setProperties(
		Object theBean, 
		ServletRequest request, 
		String[] fields) 
	{

		HashMap excMap = new HashMap(3);

		BeanInfo beanInfo = null;

		try {
			beanInfo = Introspector.getBeanInfo(theBean.getClass());
		}
		catch (Throwable e) {
			excMap.put(fields[0], e);
			return excMap;
		}

		PropertyDescriptor[] properties = beanInfo.getPropertyDescriptors();
		HashMap props = new HashMap(15);
		for (int ii = 0; ii < properties.length; ii++) {
			props.put(properties[ii].getName(), properties[ii]);
		}

		// Stops after the first field that is found as a property of the bean.
		for (int ii = 0; ii < fields.length; ii++) {
			try {
				PropertyDescriptor pd = (PropertyDescriptor) props.get(fields[ii]);
				if (pd != null) {
					Method writeMethod = pd.getWriteMethod();
					Class propertyType = pd.getPropertyType();
					String value = request.getParameter(fields[ii]);
					if (value != null) {
						Object cv = convertType(propertyType, value, false);
						writeMethod.invoke(theBean, new Object[] { cv });
					}
					break;
				}
			}
			catch (Exception e) {
				excMap.put(fields[ii], e);
			}
		}

		if (excMap.size() > 0)
			return excMap;
		return null;
	}

	/**
	 * Type-converts the given value to the desired JavaBean property type. Values of unrecognized types are returned as
	 * the unmodified String, or as null in strict mode.
	 *
	 * @param type		The class to convert the value to.
	 * @param value 	The value to convert
	 * @param strict	If true, null is returned for an unrecognized type
	 * @return the converted value
	 */
	private static final Object convertType(Class type, String value,
		boolean strict) {
		if (type.equals(java.lang.Boolean.class) ||
			type.equals(Boolean.TYPE)) {
			// Note: This returns false if not recognized.
			return (value.equalsIgnoreCase("true") ||
				value.equalsIgnoreCase("yes") ||
				value.equalsIgnoreCase("on")) ? Boolean.TRUE : Boolean.FALSE;
		}
		else if (type.equals(java.lang.Byte.class) || type.equals(Byte.TYPE)) {
			return new Byte(value);
		}
		else if (type.equals(java.lang.Character.class) ||
			type.equals(Character.TYPE)) {
			return (value.length() > 0) ? new Character(value.charAt(0)) : null;
		}
		else if (type.equals(java.lang.Short.class) ||
			type.equals(Short.TYPE)) {
			return new Short(value);
		}
		else if (type.equals(java.lang.Integer.class) ||
			type.equals(Integer.TYPE)) {
			return new Integer(value);
		}
		else if (type.equals(java.lang.Float.class) ||
			type.equals(Float.TYPE)) {
			return new Float(value);
		}
		else if (type.equals(java.lang.Long.class) ||
			type.equals(Long.TYPE)) {
			return new Long(value);
		}
		else if (type.equals(java.lang.Double.class) ||
			type.equals(Double.TYPE)) {
			return new Double(value);
		}
		else if (type.equals(String.class)) {
			return value;
		}
		else {
			if (strict)
				return null;
			return value;
		}
	}

	/**
	* @return true if the given parameter is present in specialParameters
	* @param parameterName	the parameter name
	*/
	private static boolean isSpecialParameter(
		String parameterName) {
		return specialParameters.containsKey(parameterName);
	}

	public static void dumpErrors(
		Hashtable errors) {
		Enumeration keys = errors.keys();
		while (keys.hasMoreElements()) {
			String key = (String) keys.nextElement();
			String errorMessage = (String) errors.get(key);
			if (logger.isDebugEnabled())
				logger.debug("## BeanUtil: error logged: " + key + ": " + errorMessage);
		}
	}

	/**
	* Write all request parameters into named JavaBean properties. For
	* each parameter, a name/value pair comes from the request.  The name
	* parameter is set to the name of a property on the bean. The value is
	* converted to the property's type and written into the bean.
	* <p>
	* The conversion (String to property type) is determined by the type
	* of the property on the JavaBean. Booleans, bytes, shorts, integers,
	* longs, floats and doubles are converted to the corresponding Java type.
	*
	* @param bean	the object to initialize
	* @param request	the request containing the parameters (similar to a ResultSet).
	* @param errors		an empty Hashtable if there are no errors
	* @param checkboxNames the names of the check boxes in this bean
	* @param charEncoding Character encoding for the current HTML form
	*/
	public static void setPropertiesFromRequest(Object bean, ServletRequest request,
		Hashtable errors, Vector checkboxNames, String charEncoding) {
			setPropertiesFromRequest(bean, request, errors, charEncoding);

		int count;
		if (checkboxNames != null) {
			count = checkboxNames.size();
			for (int ii = 0; ii < count; ii++) {
				String checkboxName = (String) checkboxNames.elementAt(ii);
				String val = request.getParameter(checkboxName);
				if (val == null) {
					processParameter(bean, checkboxName, "false", errors);
				}
			}
		}
	}

	/**
	 * Write all request parameters into named JavaBean properties using UTF-8 encoding.
	 */
	public static void setPropertiesFromRequest(Object bean, ServletRequest request,
		Hashtable errors, Vector checkboxNames) {
			setPropertiesFromRequest(bean, request, errors, checkboxNames, "UTF-8");
	}

	/**
	 * Write all request parameters into named JavaBean properties using UTF-8 encoding.
	 */
	public static void setPropertiesFromRequest(Object bean, ServletRequest request,
		Hashtable errors) {
			setPropertiesFromRequest(bean, request, errors, "UTF-8");
	}


	/**
	* Write all request parameters into named JavaBean properties.
	* @param bean	the object to initialize
	* @param request	the request containing the parameters (similar to a ResultSet).
	* @param errors		an empty Hashtable if there are no errors
	* @param charEncoding Character encoding for the current HTML form
	  */
	public static void setPropertiesFromRequest(
		Object bean, 
		ServletRequest request,
		Hashtable errors,
		String charEncoding) {
			try {
				request.setCharacterEncoding(charEncoding);
			} catch (java.io.UnsupportedEncodingException e) {
				logger.error ("UnsupportedEncodingException message: " + e.getMessage() , e);
			}
		Enumeration theEnum = request.getParameterNames();
		String name;
		while (theEnum.hasMoreElements()) {
			String value;
			name = (String)theEnum.nextElement();
			if (isSpecialParameter(name)) {
				//skip this element
				if (logger.isDebugEnabled())
					logger.debug("## BeanUtil: skipping cabo parameter \"" + name + "\"");
				
				continue;
			}
			value = request.getParameter(name);
			processParameter(bean, name, value, errors);
		}

		if (logger.isDebugEnabled())
			dumpErrors(errors);
	}

	public static void processParameter(Object bean, String parameterName, String parameterValue, Hashtable errors) {
		try {
			if (parameterName.indexOf(':') == -1) {
				//this isn't a table cell parameter
				setBeanProperty(bean, parameterName, parameterValue, errors);
			} else {	
				//this IS a table cell parameter
				setTableCellValue(bean, parameterName, parameterValue, errors);
			}
		} catch (NumberFormatException e) {
			errors.put(parameterName, "Please enter a valid number");
		} catch (InvocationTargetException e) {
			Throwable targetException = e.getTargetException();
			String msg = targetException.getMessage();
			if (msg == null) msg = targetException.toString();
			errors.put(parameterName, msg);
		} catch (Exception e) {
			//catch-all for unexpected errors
			if (logger.isDebugEnabled()) {
				logStackTrace(e);
			}

			errors.put(parameterName,e.toString());
		}
	}

	/**
	* Write a request parameter to a table cell
	*
	* @param bean the page bean property
	* @param parameterName request parameter name of the table cell
	* @param parameterValue New cell value
	* @param errors Hashtable of error messages
	* @exception IntrospectionException
	* @exception IllegalAccessException
	* @exception InvocationTargetException
	*/
	public static void setTableCellValue(Object bean,
		String parameterName, String parameterValue, Hashtable errors)
		throws java.beans.IntrospectionException, 
		java.lang.reflect.InvocationTargetException, 
		java.lang.IllegalAccessException
	{
		StringTokenizer tokenizer = new StringTokenizer(parameterName, ":");

		//extract the table name from the parameter name
		String tableProp = tokenizer.nextToken();
		Object obj = readBeanProperty(bean, tableProp);
		if (obj == null) {
			return;
		}

		if (!(obj instanceof TwoDDataSource)) {
			if (logger.isDebugEnabled())
				logger.debug("## BeanUtil: warning: property " + tableProp + " of " +
				bean.getClass().getName() + " is not an instance of TwoDDataSource");

			return;
		}

		TwoDDataSource table = (TwoDDataSource)obj;

		setCellValue(table, parameterName, parameterValue, errors);
	}

	/**
	* Write a request parameter to a table cell
	*
	* @param dataSource the table
	* @param parameterName request parameter name of the table cell
	* @param parameterValue New cell value
	* @param errors Hashtable of error messages
	* @exception IntrospectionException
	* @exception IllegalAccessException
	* @exception InvocationTargetException
	*/
	public static void setCellValue(TwoDDataSource dataSource,
		String parameterName, String parameterValue, Hashtable errors)
		throws java.beans.IntrospectionException, 
		java.lang.reflect.InvocationTargetException, 
		java.lang.IllegalAccessException
	{
		StringTokenizer tokenizer = new StringTokenizer(parameterName, ":");

		//skip the table name - setTableCellValue already read it
		tokenizer.nextToken();

		String temp1 = tokenizer.nextToken();
		//determine if this is a table property or a cell property
		//if it's a table property, simply return
		if (temp1.equals("length") || temp1.equals("selected") || temp1.equals("selectMode")) {
			if (logger.isDebugEnabled())
				logger.debug("## BeanUtil: skipping cabo parameter \"" + parameterName + "\"");
		
			return;
		}

		//extract the column index from the parameter name
		int columnIndex = Integer.parseInt(temp1);

		//extract the row index from the parameter name
		String temp2 = tokenizer.nextToken();
		int rowIndex = Integer.parseInt(temp2);

		//grab the first visible row index from the dataSource, if there is one
		int indexOfFirstVisibleRow = 0;
		if (dataSource instanceof TableUIDataSource) {
			int temp = ((TableUIDataSource)dataSource).getIndexOfFirstVisibleRow();
			if (temp != -1)
				indexOfFirstVisibleRow = temp;
		}

		dataSource.setDataAt(indexOfFirstVisibleRow+rowIndex, columnIndex, parameterValue);
	}

	/**
	* Read the value of a JavaBean property. This is an overloaded version
	* that takes bean and property name. The property must have accessor method
	* for read access.
	* <p>
	* Example: if getName is a method on the bean,
	* this method may be used: readBeanProperty(bean, "name")
	*
	* @param bean	the bean
	* @param propertyName	the property name
	* @return the object that the bean property returns, or null
	* if there is no matching property or the property has no read method.
	* @exception IntrospectionException
	* @exception InvocationTargetException
	* @exception IllegalAccessException
	*/
	public static Object readBeanProperty(Object bean, String propertyName)
		throws java.beans.IntrospectionException, 
		java.lang.reflect.InvocationTargetException, 
		java.lang.IllegalAccessException
	{
		Method readMethod = null;
		BeanInfo beanInfo = Introspector.getBeanInfo(bean.getClass());
		PropertyDescriptor[] properties = beanInfo.getPropertyDescriptors();
		for (int ii = 0; ii < properties.length; ii++) {
			if (properties[ii].getName().equals(propertyName)) {
				readMethod = properties[ii].getReadMethod();
				break;
			}
		}

		if (readMethod == null) {
			if (logger.isDebugEnabled()) 
				logger.debug("## BeanUtil: warning: " +
			bean.getClass().getName() + " has no read method for property \"" + propertyName + "\"");
			
			return null;
		}

		Object value = readMethod.invoke(bean, (Object [])null);
		if (value == null) {
			if (logger.isDebugEnabled()) 
				logger.debug("## BeanUtil: warning: Property \"" + propertyName + "\" of " +
			bean.getClass().getName() + " is null");
			
		}

		return value;
	}

	/**
	* Write a value into a JavaBean property. This is an overloaded version
	* that takes bean and property name. The property must have an accessor method
	* for write access.
	* <p>
	* Example: if setName is a method on the bean,
	* this method may be used: setBeanProperty(bean, "name", value, ...)
	*
	* @param bean	the bean
	* @param propertyName	the property name
	* @param value	the String value to convert and write into the property
	* @param errors	the error table; not written by this method
	* @exception IntrospectionException
	* @exception InvocationTargetException
	* @exception IllegalAccessException
	*/
	public static void setBeanProperty(Object bean, String propertyName,
		String value, Hashtable errors)
		throws java.beans.IntrospectionException, 
		java.lang.reflect.InvocationTargetException, 
		java.lang.IllegalAccessException
	{
		Method writeMethod = null;
		Class propertyType = null;
		BeanInfo beanInfo = Introspector.getBeanInfo(bean.getClass());
		PropertyDescriptor[] properties = beanInfo.getPropertyDescriptors();
		for (int ii = 0; ii < properties.length; ii++) {
			if (properties[ii].getName().equals(propertyName)) {
				writeMethod = properties[ii].getWriteMethod();
				propertyType = properties[ii].getPropertyType();
				break;
			}
		}

		if (writeMethod == null) {
			if (logger.isDebugEnabled()) 
				logger.debug("## BeanUtil: warning: " +
		bean.getClass() + " has no write method for property \"" + propertyName + "\"");
			
			return;
		}

		//if the value is blank and the bean's type is not String, then don't
		//	try to write it into the bean
		if (value.equals("") && !propertyType.equals(String.class))
			return;

		Object convertedValue = convertType(propertyName, value, propertyType, errors);
		if (convertedValue != null) {
			writeMethod.invoke(bean, new Object [] {convertedValue});
		}
	}

	/**
	 * Type-converts the given value to the given JavaBean property type. Returns null if it's not a recognized type.
	 */
	public static Object convertType(String propertyName,
		String value, Class propertyType, Hashtable errors) {
		Object ret = convertType(propertyType, value, true);

		if (ret == null) {
			if (logger.isDebugEnabled()) 
				logger.debug("## BeanUtil: \"" + propertyName + "\": Don't know how to convert String to " + propertyType.toString());
			
		}

		return ret;
	}

	/*
	* Logs the stack trace of the given throwable as an error
	*/
	protected static final void logStackTrace(Throwable t)
	{
	 StringWriter stack = new StringWriter(1000);
	 t.printStackTrace(new PrintWriter(stack));
	 logger.error(stack.toString());
	}

	/**
	* Write all request parameters into named JavaBean properties.
	* @param bean	the object to initialize
	* @param request	the request containing the parameters (similar to a ResultSet).
	* @param errors		an empty Hashtable if there are no errors
	* @param charEncoding Character encoding for the current HTML form
	  */
	public static void setPropertiesFromRequestEm2go(Object bean, ServletRequest request,
		Hashtable errors, String charEncoding) {

			try {
				request.setCharacterEncoding(charEncoding);
			} catch (java.io.UnsupportedEncodingException e) {
				logger.error ("UnsupportedEncodingException message: " + e.getMessage() , e);

			}

		Enumeration theEnum = request.getParameterNames();
		String name;
		while (theEnum.hasMoreElements()) {
			String value;
			name = (String)theEnum.nextElement();
			if (isSpecialParameter(name)) {
				//skip this element
				if (logger.isDebugEnabled())
					logger.debug("## BeanUtil: skipping cabo parameter \"" + name + "\"");
				
				continue;
			}
			value = request.getParameter(name);
			processParameterEm2go(bean, name, value, errors);
		}

		if (logger.isDebugEnabled())
			dumpErrors(errors);
	}

	public static void processParameterEm2go(Object bean, String parameterName, String parameterValue, Hashtable errors) {
		try {
			if (parameterName.indexOf(':') == -1) {
				//this isn't a table cell parameter
				setBeanProperty(bean, parameterName, parameterValue, errors);
			} else {	
				//this IS a table cell parameter
				setTableCellValueEm2go(bean, parameterName, parameterValue, errors);
			}
		} catch (NumberFormatException e) {
			errors.put(parameterName, "Please enter a valid number");
		} catch (InvocationTargetException e) {
			Throwable targetException = e.getTargetException();
			String msg = targetException.getMessage();
			if (msg == null) msg = targetException.toString();
			errors.put(parameterName, msg);
		} catch (Exception e) {
			//catch-all for unexpected errors
			if (logger.isDebugEnabled()) {
				logStackTrace(e);
			}

			errors.put(parameterName,e.toString());
		}
	}

	/**
	* Write a request parameter to a table cell
	*
	* @param bean the page bean property
	* @param parameterName request parameter name of the table cell
	* @param parameterValue New cell value
	* @param errors Hashtable of error messages
	* @exception IntrospectionException
	* @exception IllegalAccessException
	* @exception InvocationTargetException
	*/
	public static void setTableCellValueEm2go(Object bean,
		String parameterName, String parameterValue, Hashtable errors)
		throws java.beans.IntrospectionException, 
		java.lang.reflect.InvocationTargetException, 
		java.lang.IllegalAccessException
	{
		StringTokenizer tokenizer = new StringTokenizer(parameterName, ":");

		//extract the table name from the parameter name
		String tableProp = tokenizer.nextToken();
		Object obj = readBeanProperty(bean, tableProp);
		if (obj == null) {
			return;
		}

		if (!(obj instanceof TwoDDataSource)) {
			if (logger.isDebugEnabled())
				logger.debug("## BeanUtil: warning: property " + tableProp + " of " +
				bean.getClass().getName() + " is not an instance of TwoDDataSource");

			return;
		}

		TwoDDataSource table = (TwoDDataSource)obj;

		setCellValueEm2go(table, parameterName, parameterValue, errors);
	}

	/**
	* Write a request parameter to a table cell
	*
	* @param dataSource the table
	* @param parameterName request parameter name of the table cell
	* @param parameterValue New cell value
	* @param errors Hashtable of error messages
	* @exception IntrospectionException
	* @exception IllegalAccessException
	* @exception InvocationTargetException
	*/
	public static void setCellValueEm2go(TwoDDataSource dataSource,
		String parameterName, String parameterValue, Hashtable errors)
		throws java.beans.IntrospectionException, 
		java.lang.reflect.InvocationTargetException, 
		java.lang.IllegalAccessException
	{
		StringTokenizer tokenizer = new StringTokenizer(parameterName, ":");

		//skip the table name - setTableCellValueEm2go already read it
		tokenizer.nextToken();

		String temp1 = tokenizer.nextToken();
		//determine if this is a table property or a cell property
		//if it's a table property, simply return
		if (temp1.equals("length") || temp1.equals("selected") || temp1.equals("selectMode")) {
			if (logger.isDebugEnabled())
				logger.debug("## BeanUtil: skipping cabo parameter \"" + parameterName + "\"");
		
			return;
		}

		//extract the column index from the parameter name
		int columnIndex = Integer.parseInt(temp1);

		//extract the row index from the parameter name
		String temp2 = tokenizer.nextToken();
		int rowIndex = Integer.parseInt(temp2);

		//grab the first visible row index from the dataSource, if there is one
		int indexOfFirstVisibleRow = 0;
		if (dataSource instanceof TableUIDataSource) {
			int temp = ((TableUIDataSource)dataSource).getIndexOfFirstVisibleRow();
			if (temp != -1)
				indexOfFirstVisibleRow = temp;
		}

		dataSource.setDataAt(indexOfFirstVisibleRow+rowIndex, columnIndex+1, parameterValue);
	}
}
