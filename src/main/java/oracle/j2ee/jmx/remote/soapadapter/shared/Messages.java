/*
 * Supplies the English message patterns, keyed by string id, that MessageLocalizationHelper looks
 * up and formats, grouped into exception, code-tracing and service messages. Messages_en
 * subclasses this table with no entries of its own. When both are loaded through
 * ResourceBundle.getBundle for an English locale, lookups there fall back to the patterns here.
 */
package oracle.j2ee.jmx.remote.soapadapter.shared;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle builds its key lookup from getContents, so every key must be a String and
 * neither key nor value may be null. The class must stay public with a no-argument constructor so
 * that getBundle can instantiate it by name.
 */
public class Messages extends ListResourceBundle {

    /**
     * Returns the same static array on each call rather than a copy, and the superclass reads it
     * to build its lookup table.
     */
    public Object[][] getContents() {
        return messages;
    }

    /**
     * Each pair is {key, pattern}, and keys should be unique. Placeholder indexes must line up
     * with the arguments callers pass: PROPERTY_TYPE_SUBK with "2" and "int" gives "Type for
     * property[2]: int". Patterns go through MessageFormat only when arguments are supplied. An
     * apostrophe in a formatted pattern must therefore be doubled to print, while a pattern
     * fetched by key alone is returned verbatim.
     */
    private static final Object[][] messages = {

        // exception messages
        //----------------------------------------------------------------------------
        { "CAUGHT_EXCEPTION", "Caught exception: {0}"},

        // code messages
        //----------------------------------------------------------------------------
        { "CONVERTING_OBJECTBEAN_TO_OBJECT", "Converting ObjectBean to Object"},
        { "OBJECT_NAME_TYPE_PROPERTIES", "ObjectBean name: {0}, type: {1}, number of properties: {2}"},
        { "PRIMITIVE_TYPE", "Primitive type: {0}"},
        { "COMPLEX_TYPE", "Complex type: {0}"},
        { "PROPERTY_TYPE_SUBK", "Type for property[{0}]: {1}"},
        { "PROPERTY_TYPE", "Type for property {0}: {1}"},
        { "ADDING_OBJECT_TO_HASHMAP", "Adding object to a HashMap: {0}={1}"},
        { "CHECKING_WRITE_DESCRIPTOR", "Checking write descriptor {0}, object type={1}"},
        { "CHECKING_READ_DESCRIPTOR", "Checking read descriptor {0}, object type={1}"},
        { "OBJECT_TYPE_PROPERTY_VALUE_METHOD_NAME", "Object type: {0}, property type: {1}, property value: {2}, method name: {3}"},
        { "UNEXPECTED_PRIMITIVE_TYPE", "Unexpected primitive type: {0}"},
        { "INVOKED_METHOD_OK", "Method {0} was successfully invoked"},
        { "RETURNING_OBJECT_TYPE", "In {0}, returning object of type: {1}"},
        { "OBJECT_TYPE_NAME_VALUE", "In {0},  Object type: {1}, name: {2}, value: {3}"},
        { "JAVA_BEAN_OBJECT", "This is a Java Bean object"},
        { "GOT_NAME_VALUE_FROM_MAP", "Got name value from map as {0} = {1}"},
        { "GOT_NAME_VALUE_FROM_COMPOSITE_DATA", "Got name value from CompositeData as {0} = {1}"},
        { "INSTANCE_CLASS", "Instance class is {0}"},
        { "SUPER_CLASS", "Super class is {0}"},
        { "INVOKING_METHOD" , "Invoking method {0}"},
        { "PROPERTY_VALUE_TYPE", "In getObjectBeanPropertiesForJavaBean. Property value type: {0}, property value: {1}, expected property type: {2}"},
        { "CIRCULAR_DEPENDENCY", "Circular dependency detected for object: {0}"},
        { "COMPLEX_OBJECT_NAME_TYPE", "In getComplexObjectBeanFromObject. Name: {0}, type: {1}"},
        { "ARRAY_OBJECT" , "Object is an array"},
        { "REMOVING_OBJECT_FROM_LIST" , "Removing object {0} from list"},
        { "NUMBER_OF_ROWS_RETURNED" , "Number of rows returned: {0}"},
        { "EXECUTING_METHOD" , "Executing method: {0}"},
        { "EXECUTING_METHOD_OBJECT_NAME", "Executing {0} method. Object name: {1}"},
        { "EXECUTING_METHOD_OBJECT_QUERY", "Executing {0} method. Object name: {1}, query expression: {2}"},
        { "EXECUTING_METHOD_OBJECT_OPERATION", "Executing {0} method. Object name: {1}, operation name: {2}"},
        { "EXECUTING_METHOD_ATTRIBUTE_NAME", "Executing {0} method. Object name: {1}, attribute name: {2}"},
        { "EXECUTING_METHOD_STATISTIC_NAME", "Executing {0} method. Object name: {1}, statistic name: {2}"},
        { "EXECUTING_METHOD_ATTRIBUTE_NAME_VALUE", "Executing {0} method. Object name: {1}, attribute name: {2}, attribute value: {3}"},
        { "PRINTING_ROW", "Row: {0}"},
        { "SINGLE_OBJECT" , "This is a single object"},
        { "BEAN_TYPE_SUBK" , "Beans[{0}] type: {1}"},
        { "PARAMETER_SUBK_NAME_VALUE", "Parameter[{0}] name: {1}, value: {2}"},
        { "SIGNATURE_SUBK" , "Signature[{0}]={1}"},
        { "ATTRIBUTE_NAME_VALUE" , "Attribute name: {0}, attribute value: {1}"},
        { "PRINTING_DMS_TABLE" , "Printing AggreMBean table:"},
        { "PRINTING_DMS_TABLE_NAMES", "Printing AggreMBean table names:"},
        { "PRINTING_DMS_TABLE_NAMES_SUBK", "Table names[{0}]={1}"},
        { "PRINTING_DMS_TABLE_SUBK" , "Table[{0}]={1}"},
        { "NAMED_VALUE_SUBK" , "NamedValue[{0}] name={1}, value={2}"},
        { "NUMBER_OF_STATS_DEFINED" , "Number of statistic names defined: {0}"},
        { "STATS_NAMES_NULL_OR_EMPTY" , "Statistic names is null or empty, getting all of them"},
        { "NUMBER_OF_OBJECTNAMES_THAT_MATCH" , "Number of object names that match pattern: {0}"},
        { "GETTING_STATS", "Getting stats for {0}"},
        { "GETTING_ATTRIBUTES", "Getting attributes for {0}"},
        { "CALLING_BULK_INVOKE", "Invoking operation {0} for {1}"},

        // service messages
        //----------------------------------------------------------------------------
        { "SECURITY_ROLE_EXCEPTION", "User name {0}, does not belong to the required role {1}"}
    };
}
