/*
 * Copies HTTP request parameters onto a JavaBean through java.beans introspection and collects
 * per-parameter error messages in a Hashtable that the caller supplies. setPropertiesFromRequest
 * walks the parameter names and skips a fixed set of reserved names. It sends plain names to
 * setBeanProperty, which converts the string with convertType and calls the setter. Names
 * containing ':' go to setTableCellValue, which uses getBeanProperty to fetch a TwoDDataSource
 * property and writes one cell. Missing accessors and unsupported types only print a warning, and
 * exceptions are caught per parameter, so one bad field does not stop the rest.
 */
package oracle.sysman.emSDKsamples.uifwk.oemtags.table;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

import javax.servlet.ServletRequest;

import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;

public class BeanUtils {

    /**
     * Gates debugPrint; while this is false, the skip messages are never printed.
     */
    private static boolean debugging = false;
    
    // Names of parameters that have special meaning, and will not be copied
    // from the servlet request to the bean.
    private static Hashtable specialParameters;
    static {
        String [] marlinNames = {"event", "value", "size", "source", "state"};
        // Only the keys matter: the Hashtable serves as a set, with each reserved name mapped to
        // an empty string.
        specialParameters = new Hashtable();
        for (int i = 0; i < marlinNames.length; i++) {
            specialParameters.put(marlinNames[i], "");
        }
    }

    private static boolean isSpecialParameter(String parameterName) {
        return specialParameters.containsKey(parameterName);
    }

    private static void debugPrint(String message) {
        if (debugging) {
            System.out.println(message);
        }
    }

    /**
     * Prints every entry in errors, including any the caller added before setPropertiesFromRequest
     * ran; the table is not cleared.
     */
    public static void dumpErrors(Hashtable errors) {
        for (Enumeration keys = errors.keys(); keys.hasMoreElements(); ) {
            String key = (String) keys.nextElement();
            String errorMessage = (String) errors.get(key);
            System.out.println("## BeanUtils: error logged: " + key + ": " + errorMessage);
        }
    }

    /**
     *  For each parameter in the servlet request, set the corresponding
     *  property of the bean with the name of the parameter to the value
     *  of the parameter.
     */
    public static void setPropertiesFromRequest(Object bean, ServletRequest request, Hashtable errors) {
        for (Enumeration theEnum = request.getParameterNames(); theEnum.hasMoreElements(); ) {
            String name =  (String) theEnum.nextElement();
            if (isSpecialParameter(name)) {
                debugPrint("## BeanUtils: skipping special parameter \"" + name + "\"");
                continue;
            }

            String value = request.getParameter(name);

            try {
                // A name without ':' is a plain bean property; a name with ':' is a table cell
                // written as "tableProp:column:row", for example "empTableUI:3:1".
                if (name.indexOf(':') == -1) {
                    setBeanProperty(bean, name, value, errors);
                } else {
                    setTableCellValue(bean, name, value, errors);
                }
            } catch (NumberFormatException e) {
                errors.put(name, "Please enter a valid number");
            } catch (InvocationTargetException e) {
                // Unwraps the setter's own exception, so its message is reported instead of the
                // reflection wrapper.
                Throwable targetException = e.getTargetException();
                errors.put(name, targetException.getMessage());
            } catch (Exception e) {
                errors.put(name, e.toString());
                System.out.println("## BeanUtils:47 exception:" + e.toString());
            }
        }
        dumpErrors(errors);
    }

    /**
     *  Set the value of one cell in an OEMTable.
     */
    public static void setTableCellValue(Object bean, String name, String value, Hashtable errors)
        throws IntrospectionException, InvocationTargetException, IllegalAccessException {
        // Token one names the bean property holding the table, token two is the column index and
        // token three is the row on the visible page; a missing token throws
        // NoSuchElementException.
        StringTokenizer tokenizer = new StringTokenizer(name, ":");
        
        String tableProp = tokenizer.nextToken();
        String temp1 = tokenizer.nextToken();

        if (temp1.equals("length") || temp1.equals("selected")) {
            debugPrint("## BeanUtils: skipping special parameter \"" + name + "\"");
            return; // skip <xxx>:length and <xxx>:selected parms
        }

        int columnIndex = Integer.parseInt(temp1);
        String temp2 = tokenizer.nextToken();
        int rowIndex = Integer.parseInt(temp2);

        Object obj = getBeanProperty(bean, tableProp);
        if (obj != null && obj instanceof TwoDDataSource) {
            TwoDDataSource dataSource = (TwoDDataSource) obj;
            // The request's row is relative to the shown page, so a TableUIDataSource's first
            // visible row is added back: with first row 5, "empTableUI:3:1" writes data row 6,
            // column 3.
            int indexOfFirstVisibleRow = 0;
            if (dataSource instanceof TableUIDataSource) {
                indexOfFirstVisibleRow = ((TableUIDataSource) dataSource).getIndexOfFirstVisibleRow();
            }
            int dataRowIndex = indexOfFirstVisibleRow + rowIndex;
            // Read-only cells are skipped silently, with no error entry.
            if (dataSource.isReadOnly(dataRowIndex, columnIndex)) {
                debugPrint("## BeanUtils: skipping read-only cell \"" + name + "\"");
                return;
            }
            // Passes the raw string on; the data source does any conversion itself.
            dataSource.setDataAt(dataRowIndex, columnIndex, value);
        } else {
            System.out.println("## BeanUtils: warning: property " +
                               tableProp + " of " + bean.getClass().getName() +
                               " is not an instance of TwoDDataSource");
        }
    }


    /**
     *  Returns the value of the specified property of the bean.
     */
    public static Object getBeanProperty(Object bean, String propertyName)
        throws IntrospectionException, InvocationTargetException, IllegalAccessException {
        // Finds the descriptor by exact property name, and the first match wins.
        BeanInfo beanInfo = Introspector.getBeanInfo(bean.getClass());
        PropertyDescriptor [] properties = beanInfo.getPropertyDescriptors();
        Method readMethod = null;
        
        for (int i = 0; i < properties.length; i++) {
            if (properties[i].getName().equals(propertyName)) {
                readMethod = properties[i].getReadMethod();
                break;
            }
        }
        // An unknown or write-only property yields null after a warning, and setTableCellValue
        // then reports it as not a TwoDDataSource.
        if (readMethod == null) {
            System.out.println("## BeanUtils: warning: " + bean.getClass() +
                               " has no read method for property \"" + propertyName + "\"");
            return null;
        } 
        // The null argument array means the getter is called with no arguments.
        return readMethod.invoke(bean, null);
    }


    /**
     *  Sets the specified property of the bean to the specified value.
     */
    public static void setBeanProperty(Object bean, String propertyName, String value, Hashtable errors)
        throws IntrospectionException, InvocationTargetException, IllegalAccessException {

        BeanInfo beanInfo = Introspector.getBeanInfo(bean.getClass());
        PropertyDescriptor [] properties = beanInfo.getPropertyDescriptors();
        Class propertyType = null;
        Method writeMethod = null;

        for (int i = 0; i < properties.length; i++) {
            if (properties[i].getName().equals(propertyName)) {
                writeMethod = properties[i].getWriteMethod();
                propertyType = properties[i].getPropertyType();
                break;
            }
        }

        // Covers both an unknown name and a read-only property, so propertyType is only used once
        // a setter exists.
        if (writeMethod == null) {
            System.out.println("## BeanUtils: warning: " + bean.getClass() +
                               " has no write method for property \"" + propertyName + "\"");
            return;
        }

        Object convertedValue = convertType(propertyName, value, propertyType, errors);
        // A null conversion, from an unsupported type or empty input for a char property, leaves
        // the property unchanged.
        if (convertedValue != null) {
            writeMethod.invoke(bean, convertedValue);
        }
    }


    /**
     *  Converts the given String value to the specified type.
     */
    public static Object convertType(String propertyName, String value, Class propertyType, Hashtable errors) {
        // Booleans never fail: only "on" or "true", in any case, give true; any other text,
        // including "", gives false.
        if (propertyType.equals(Boolean.class) || propertyType.equals(Boolean.TYPE)) {
            if (value.equalsIgnoreCase("on") || value.equalsIgnoreCase("true")) {
                return new Boolean(true);
            } else {
                return new Boolean(false);
            }
        } else if (propertyType.equals(Byte.class) || propertyType.equals(Byte.TYPE)) {
            // The numeric constructors throw NumberFormatException on bad text, such as "300" for
            // a byte or "12a" for an int, and the caller reports it as "Please enter a valid
            // number".
            return new Byte(value);
        } else if (propertyType.equals(Character.class) || propertyType.equals(Character.TYPE)) {
            // Keeps only the first character: "xyz" gives 'x'.
            return (value.length() > 0) ? new Character(value.charAt(0)) : null;
        } else if (propertyType.equals(Short.class) || propertyType.equals(Short.TYPE)) {
            return new Short(value);
        } else if (propertyType.equals(Integer.class) || propertyType.equals(Integer.TYPE)) {
            return new Integer(value);
        } else if (propertyType.equals(Float.class) || propertyType.equals(Float.TYPE)) {
            return new Float(value);
        } else if (propertyType.equals(Long.class) || propertyType.equals(Long.TYPE)) {
            return new Long(value);
        } else if (propertyType.equals(Double.class) || propertyType.equals(Double.TYPE)) {
            return new Double(value);
        } else if (propertyType.equals(String.class)) {
            return value;
        } else {
            System.out.println("## BeanUtils: \"" + propertyName + "\": " +
                               "Don't know how to convert String to " + propertyType.toString());
            return null;
        }
    }
}
