package oracle.sysman.emSDK.eml.jsp.tlb;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;

import oracle.sysman.emSDK.jsp.ArrayEnumeration;

import org.apache.log4j.Category;

/**
 * A collection of random utilities used by the taglibs.
 * 
 */
public class Utils {
	private static final Category m_log =
			Category.getInstance(Utils.class);

	public static final String DEFAULT_BEAN_KEY = "defaultBean";
	public static final String DEFAULT_MSG_BUNDLE_KEY = "defaultMsgBundle";
	
	/**
	 * Get an enumeration from a Vector, Object[], or Enumeration.
	 * @return An enumeration if the value is an Enumeration, a Vector, or an
	 * 	array of objects.
	 */
	public static Enumeration getEnumeration(Object o) throws JspException {
		// A null argument matches no branch and throws NullPointerException at the getClass call.
		if(o instanceof Enumeration)
			return (Enumeration)o;
			
		if(o instanceof Vector) {
			return ((Vector)o).elements();			
		}
		else if(o instanceof Object[]) {
			return new ArrayEnumeration((Object[])o);
		}
		
		throw new JspException("Expecting Vector, Enumeration or array," +
				       " found " + o.getClass().getName());
	}

	/**
	 * Convert the value of a bound attribute to a String, and set it accordingly
	 * via the given bean.
	 * 
	 */				
	public static Object setBeanPropertyFromBoundValue(
		PageContext pageContext, 
		Object bean,    // Bean on which to set property 
				// named "propertyname"
		String beanKey, // Look up bean bound to this key if
				// bound value references a bean property.
		String propertyName   // Attribute base name for which the
				// to find value.
	) throws JspException {
		Object value = getAttributeBoundValue(pageContext, bean,
						beanKey, propertyName);
		
		// A null value means no Prop or Key binding was set, so the property is left untouched.
		if (value != null) 
			setBeanProperty(bean, propertyName, value.toString());
		
		return value;
	}

	public static void setBeanProperty(
		Object bean,
		String propertyName,
		String value 
	) throws JspException {
		Method writeMethod = null;
		
		try {
			BeanInfo beanInfo = Introspector.getBeanInfo(
						     bean.getClass());
			PropertyDescriptor propDescs[] = 
			    beanInfo.getPropertyDescriptors();
			
			Class propertyType = null;
			
			for(int i = 0; i < propDescs.length; i++) {
				if(propDescs[i].getName().equals(propertyName)) {
					writeMethod =
						propDescs[i].getWriteMethod();
					propertyType = propDescs[i].getPropertyType();
					break;
				}
			}
			if(writeMethod == null) {
				throw new JspException("Utils: " +
						bean.getClass() +
						" has no write method for" +
						" property \""
						+ propertyName + "\"");
			}
			
			// An empty string is ignored for non-String properties, since numeric parsing of ""
			// would fail.
			if(value.equals("") && !propertyType.equals(String.class))
				return;  // Not going to set it, but is that an error?
			
			Object convertedValue = convertType(propertyName,
							    value,
							    propertyType);
			// Null comes back only for an empty char value, so nothing is written in that case.
			if(convertedValue != null)
				writeMethod.invoke(bean, new Object [] { convertedValue });
		}
		catch(InvocationTargetException e) {
			Throwable targetException = e.getTargetException();
			m_log.error("targetException message: " + targetException.getMessage(), targetException);
			throw new JspException(e.toString() + ": "
				+ targetException.toString()
				+ ": when calling "
				+ bean.getClass().getName() + "."
				+ writeMethod.getName());
		}
		catch(Exception e) {
			m_log.error("Exception message: "+ e.getMessage(), e);
			throw new JspException(e.toString());
		}
	}

	public static Object convertType(
		String attributeName,
		String value,
		Class propertyType
	) throws JspException {
		// Any value other than "on" or "true" (ignoring case) becomes false, including typos.
		if(propertyType.equals(Boolean.class) || propertyType.equals(boolean.class)) {
			if(value.equalsIgnoreCase("on") || value.equalsIgnoreCase("true"))
				return new Boolean(true);
			else // Hope for the best
				return new Boolean(false);
		} else if(propertyType.equals(Byte.class) || propertyType.equals(byte.class)) {
			// The numeric constructors throw NumberFormatException on bad input, which the caller
			// wraps in JspException.
			return new Byte(value);
		} else if(propertyType.equals(Character.class) || propertyType.equals(char.class)) {
			// Only the first character is kept; for example, "yes" sets 'y'.
			return value.length() > 0 ? new Character(value.charAt(0) ) :
						    null;
		} else if(propertyType.equals(Short.class) || propertyType.equals(short.class)) {
			return new Short(value);
		} else if(propertyType.equals(Integer.class) || propertyType.equals(int.class)) {
			return new Integer(value);
		} else if(propertyType.equals(Float.class) || propertyType.equals(float.class)) {
			return new Float(value);
		} else if(propertyType.equals(Long.class) || propertyType.equals(long.class)) {
			return new Long(value);
		} else if(propertyType.equals(Double.class) || propertyType.equals(double.class)) {
			return new Double(value);
		} else if(propertyType.equals(String.class)) {
			return value;
		} else {
			throw new JspException("Utils: \"" + attributeName +
					"\": Don't know how to convert String to " +
					propertyType.toString());
		}
	}

	/**
	 * Looks on the tag for an <attributeName>Prop or <attributeName>Key property. Prop takes
	 * precedence, and null is returned when neither is set. Each lookup needs the matching getter
	 * on the tag, or it throws.
	 */
	public static Object getAttributeBoundValue(
		PageContext pageContext,
		Object tagBean,
		String beanKey,
		String attributeName
	) throws JspException {
		Object value = null;
		
		try {
			//   Start by looking for <attributeName>Prop(erty)
			String attributeProp = (String)Utils.readBeanProperty(tagBean,
						    attributeName + "Prop");
			String attributeKey = (String)Utils.readBeanProperty(tagBean,
						    attributeName + "Key");
			
			if(attributeProp != null) {
				// This means that we're expecting to
				// find a bean under key "beanKey" and
				// get a property "attributeProp" value.
				HttpServletRequest req = (HttpServletRequest)pageContext.getRequest();
				Object bean = req.getAttribute(beanKey);
				if(bean == null) {
					throw new JspException("bean \"" + beanKey +
						       "\" not found in request scope");
				}
			
				value = Utils.readBeanProperty(bean, attributeProp);
				if(value == null) {
					throw new JspException("Property \"" +
							       attributeProp +
							       "\" of " +
							       bean.getClass().getName() +
							       " returned null");
				}
			}
			else if(attributeKey != null) {
					// This means that we're expecting to find
					// a simple attribute with key = attributeKey
				HttpServletRequest req = (HttpServletRequest)pageContext.getRequest();
				value = req.getAttribute(attributeKey);
				if(value == null) {
					throw new JspException("Attribute \"" +
							       attributeKey +
							       "\" not found in request scope");
				}
			}
		}
		catch(Exception e) {
			throw new JspException("Error attempting to inspect " +
					       tagBean.getClass().getName() +
					       " for attribute " + attributeName +
					       " for bound values: " +
					       e.toString());
		}
		
		return value;
	}
	
	/**
	 * Given a bean and the name of one of its properties, find a method
	 * in the bean that performs a read operation for that property and invoke it.
	 *
	 */
	public static Object readBeanProperty(Object bean, String prop)
	    throws JspException {
		Object value = null;
		Method method = null;
		
		try {
			method = getReadMethod(bean.getClass(), prop);
			
			// Only a read method with no parameters works here, since invoke passes no arguments.
			value = method.invoke(bean, (Object [])null);
		}
		catch(InvocationTargetException e) {
			Throwable targetException = e.getTargetException();
			m_log.error("targetException message: " + targetException.getMessage(), targetException);
			throw new JspException(e.toString() + ": "
				+ targetException.toString()
				+ ": when calling "
				+ bean.getClass().getName() + "."
				+ method.getName());
		}
		catch(Exception e) {
			m_log.error("Exception message: "+ e.getMessage(), e);
			throw new JspException(e.toString());
		}
		
		return value;
	}

	/**
	 * Find the Method whose purpose is to "read" the bean property whose name
	 * is passed to this method.
	 */
	public static Method getReadMethod(
		Class beanClass,
		String prop
	) throws JspException {
		Method method = null;
		Class propertyType = null;

		try {
			BeanInfo beanInfo = Introspector.getBeanInfo(beanClass);
			if(beanInfo == null) {
				throw new JspException("Can't get BeanInfo for " +
						       beanClass.getName());
			}
			PropertyDescriptor [] propDescs =
				beanInfo.getPropertyDescriptors();
			for(int i = 0; i < propDescs.length; i++) {
				if(propDescs[i].getName().equals(prop)) {
					method = propDescs[i].getReadMethod();
					propertyType = propDescs[i].getPropertyType();
					break;
				}
			}
		}
		catch(Exception e) {
			throw new JspException(e.toString());
		}
		// A matching property with a null type was never found, so "no property" is reported. A
		// found property without a getter is reported as write-only.
		if(method == null) {
			if(propertyType == null)
				throw new JspException(beanClass.getName() +
					       " has no property named \"" + prop + "\"");
			else
				throw new JspException(beanClass.getName() +
					       " has no read method for property " + prop);
		}
		
		return method;
	}
}
