package oracle.sysman.eml.webapp.tmpl.data;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.xml.bind.JAXBException;

import oracle.sysman.emSDK.testMetadata.TestMetadataException;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.gensvc.test.util.validation.ValidationException;
import oracle.sysman.eml.webapp.WebappMsg;
import oracle.sysman.resources.website.WebsiteResourceBundle;

/**
 * @see Exception
 */
public class ServiceTemplateException extends Exception {

    /**
     * This constant indicates no error has occurred.
     */
    public static final int NO_ERROR = 0;

    /**
     * This constant indicates insufficient privileges to save template data.
     */
    public static final int INSUFFICIENT_PRIVILEGES_CREATE = 1;

    /**
     * This constant indicates insufficient privileges to apply template data to a target.
     */
    public static final int INSUFFICIENT_PRIVILEGES_TGT_APPLY = 2;

    /**
     * This constant indicates insufficient privileges to apply template to a set of beacons.
     */
    public static final int INSUFFICIENT_PRIVILEGES_BCNS_APPLY = 3;

    /**
     * This constant indicates the requested Service Template does not exist.
     */
    public static final int TEMPLATE_DOES_NOT_EXIST = 4;

    /**
     * This constant indicates the requested target does not exist.
     */
    public static final int TARGET_DOES_NOT_EXIST = 5;

    /**
     * This constant indicates the test state is not valid.
     */
    public static final int INVALID_TEST_STATES = 6;

    /**
     * This constant indicates an attribute value was malformed.
     */
    public static final int MALFORMED_ATTRIBUTE_VALUE = 7;

    /**
     * This constant indicates the requested UI Step (or StepGroup) for the template validation or
     * apply does not exist.
     */
    public static final int STEP_DOES_NOT_EXIST = 8;

    /**
     * This constant indicates a required field for a property value was null.
     */
    public static final int MISSING_REQUIRED_PROP_FIELDS = 9;

    /**
     * This constant indicates an invalid variables state was requested.
     */
    public static final int INVALID_VARS_STATE = 10;

    /**
     * This constant indicates an transaction matching the requested name exists on the target of
     * the wrong type.
     */
    public static final int TEST_EXISTS_WRONG_TYPE = 11;

    /**
     * This constant indicates an error occurred while loading the template.
     */
    public static final int ERROR_LOADING_TEMPLATE = 20;

    /**
     * This constant indicates an error occurred while loading the target.
     */
    public static final int ERROR_LOADING_TARGET = 21;

    /**
     * This constant indicates a TestMetadataException occurred.
     */
    public static final int TEST_METADATA_ERROR = 22;

    /**
     * This constant indicates a transaction defn is in error
     */
    public static final int INVALID_TXN_DEFN = 23;

    /**
     * This constant indicates applying the transactions failed.
     */
    public static final int ERR_TXN_APPLY = 24;

    /**
     * This constant indicates a JAXBException occurred when marshalling.
     */
    public static final int JAXB_MARSHALL_ERROR = 40;

    /**
     * This constant indicates a JAXBException occurred when unmarshalling.
     */
    public static final int JAXB_UNMARSHALL_ERROR = 41;

    /**
     * This constant indicates an SQLException occurred.
     */
    public static final int SQL_ERROR = 100;

    /**
     * This constant indicates a general template error.
     */
    public static final int TEMPLATE_ERROR = 500;

    /**
     * This constant indicates the insufficient privileges error occurred within GENSVC procedure.
     */
    private static final int INSUFFICIENT_PRIVILEGES_ERR = 20221;

    /**
     * This constant indicates the invalid parameters error was generated for a GENSVC procedure
     * call.
     */
    private static final int INVALID_PARAMS_ERR = 20233;

    /**
     * The error code for the ServiceTemplate operation.
     */
    private int errorCode = NO_ERROR;

    /**
     * Optional error message from the transaction apply errors.
     */
    private String errMsg = null;

    /**
     * Optional list of values.
     */
    private String[] args = null;

    /**
     * Optional Map containing the TestLocations for which no property value was supplied.
     */
    private HashMap missingPropLocations = null;

    /**
     * Wrapped Exception.
     */
    private Exception wrappedException = null;

    /**
     * Create a Service Template Exception with the error code indicated.
     * 
     * @param errorCode The Error Code for this exception
     */
    public ServiceTemplateException(int errorCode) {
        // Message arguments stay null; formatting with a null argument array leaves any
        // placeholders unfilled in the text.
        this.errorCode = errorCode;
    }

    /**
     * Create a Service Template Exception with the error code indicated.
     * 
     * @param errorCode The Error Code for this exception
     * @param args The message format arguments.
     */
    public ServiceTemplateException(int errorCode, String[] args) {
        this.errorCode = errorCode;
        this.args = args;
    }

    /**
     * Create a the Service Template Exception with MISSING_REQUIRED_PROP_FIELDS code.
     * 
     * @param missingPropLocations A Hashmap of missing property locations by test
     */
    ServiceTemplateException(HashMap missingPropLocations) {
        // The map is keyed by test name, and each entry holds a PropertyLocation[] of the missing
        // properties.
        this.errorCode = MISSING_REQUIRED_PROP_FIELDS;
        this.missingPropLocations = missingPropLocations;
    }

    /**
     * Create the Service Template Exception with the ERR_TXN_APPLY code.
     * 
     * @param errors the error hash table from applying the transactions.
     */
    ServiceTemplateException(Hashtable errors) {
        // Only the "mainText" entry is kept; a null or empty table leaves errMsg null, and
        // getMessage then returns null.
        this.errorCode = ERR_TXN_APPLY;
        if (errors != null) {
            if (errors.size() > 0) {
                this.errMsg = (String)errors.get("mainText");
            }
        }
    }

    /**
     * Create the Service Template Exception with the TEST_METADATA_ERROR code.
     * 
     * @param tme TestMetadataException error thrown.
     * @param testType The transaction type
     */
    ServiceTemplateException(TestMetadataException tme, String testType) {
        this.errorCode = TEST_METADATA_ERROR;
        this.wrappedException = tme;
        // The test type becomes argument {0} of the metadata error message.
        this.args = new String[] {testType};
    }

    /**
     * Create the Service Template Exception with the SQL_ERROR code.
     * 
     * @param sqle Wrapped SQLException error thrown.
     */
    ServiceTemplateException(SQLException sqle) {
        this.errorCode = SQL_ERROR;
        this.wrappedException = sqle;
    }

    /**
     * Create the Service Template Exception with the INVALID_TXN_DEFN code.
     * 
     * @param ve Wrapped ValidationException error thrown.
     */
    ServiceTemplateException(ValidationException ve) {
        this.errorCode = INVALID_TXN_DEFN;
        this.wrappedException = ve;
    }

    /**
     * Create the Service Template Exception with the MALFORMED_ATTRIBUTE_VALUE code.
     * 
     * @param iave Wrapped InvalidAttributeValueException error thrown.
     */
    public ServiceTemplateException(InvalidAttributeValueException iave) {
        this.errorCode = MALFORMED_ATTRIBUTE_VALUE;
        this.wrappedException = iave;
    }

    /**
     * Create the Service Template Exception with the JAXB_MARSHALL_ERROR or
     * JAXB_UNMARSHALL_ERROR code.
     * 
     * @param exc JAXBException error thrown.
     * @param marshall Whether the exception was thrown when marshalling
     */
    public ServiceTemplateException(JAXBException exc, boolean marshall) {
        if (marshall) {
            this.errorCode = JAXB_MARSHALL_ERROR;
        }
        else {
            this.errorCode = JAXB_UNMARSHALL_ERROR;
        }
        this.wrappedException = exc;
        // The JAXB message becomes argument {0} of the message text.
        this.args = new String[] {exc.getMessage()};
    }

    /**
     * Returns the error code for this Service Template Exception
     * 
     * @return The integer constant of this ServiceTemplate Exception
     */
    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Returns the sql error code for this Service Template Exception. Wrapped SQLException is
     * required. If not, return sql error code of 0.
     * 
     * @return The sql error code of the wrapped sql exception.
     */
    private int getSqlErrorCode() {
        // Returns 0 when nothing is wrapped or the wrapped exception is not an SQLException, so
        // the generic SQL message is used.
        if (wrappedException != null && wrappedException instanceof SQLException) {
            return ((SQLException)wrappedException).getErrorCode();
        }
        return 0;
    }

    /**
     * Returns the sql error message for this Service Template Exception. Wrapped SQLException is
     * required. If not, return null.
     * 
     * @return The sql error message of the wrapped sql exception.
     */
    private String getSqlErrMsg() {
        if (wrappedException != null && wrappedException instanceof SQLException) {
            return ((SQLException)wrappedException).getMessage();
        }
        return null;
    }

    /**
     * Handle the SQL Error messages.
     * 
     * @param locale The locale to localize against.
     * @return The String value of the SQL Error message.
     */
    private String handleSQLError(Locale locale) {
        int sqlErrorCode = getSqlErrorCode();
        String sqlErrMsg = getSqlErrMsg();
        // This overwrites args, so the SQL message is argument {0} for every SQL template message.
        args = new String[] {sqlErrMsg};

        // 20221 and 20233 are the privilege and parameter error codes the procedure reports; all
        // other codes share one message.
        switch (sqlErrorCode) {
            case INSUFFICIENT_PRIVILEGES_ERR:
                return getString(WebappMsg.class.getName(),
                        "SQL_INSUFFICIENT_PRIVILEGES_TMPL", locale);
            case INVALID_PARAMS_ERR:
                return getString(WebappMsg.class.getName(), "SQL_INVALID_PARAMS_TMPL",
                        locale);
            default:
                return getString(WebappMsg.class.getName(), "SQL_ERR_TMPL", locale);

        }
    }

    /**
     * If this was a validation exception, get the message.
     * 
     * @param locale The locale to localize against.
     * @return The message for the inner ValidationException
     */
    private String handleValidationError(Locale locale) {
        if (wrappedException != null && wrappedException instanceof ValidationException) {
            return ((ValidationException)wrappedException).getMessage(locale);
        }
        // With no ValidationException wrapped, this returns the plain detail message of Exception,
        // not a localized one.
        return super.getMessage();
    }

    /**
     * If this was an invalid attribute value exception, get the message.
     * 
     * @param locale The locale to localize against.
     * @return The message for the inner InvalidAttributeValueException
     */
    private String handleInvalidAttrValueError(Locale locale) {
        if (wrappedException != null && wrappedException instanceof InvalidAttributeValueException) {
            return ((InvalidAttributeValueException)wrappedException).getMessage(locale);
        }
        return super.getMessage();
    }

    /**
     * Handle Missing Required property field errors.
     * 
     * @param locale The locale to localize against.
     * @return The String value of the missing required property error message.
     */
    private String handleMissingAttributeValueErrors(Locale locale) {
        // Builds one "[location]; " entry for each missing property. The map and array order
        // decide the listing order, and a null array in the map throws NullPointerException.
        if (missingPropLocations != null) {
            ResourceBundle bundle = ResourceBundle.getBundle(WebappMsg.class.getName(), locale);
            StringBuffer buffer = new StringBuffer();
            PropertyLocation[] mpls = null;

            Iterator it = missingPropLocations.keySet().iterator();
            while (it.hasNext()) {
                String txnName = (String)it.next();
                mpls = (PropertyLocation[])missingPropLocations.get(txnName);

                for (int i = 0; i < mpls.length; i++) {
                    // The locale has to be set before asking for the display name, because the
                    // name is looked up in that locale.
                    mpls[i].setLocale(locale);
                    buffer.append("[");
                    // A step name takes priority over a beacon name, and the test-level message is
                    // used only when both are null.
                    if (mpls[i].getStepName() != null) {
                        buffer.append(MessageFormat.format(
                                bundle.getString("PROPERTY_STEP_TEST_LOCATION"), txnName,
                                mpls[i].getStepName(), mpls[i].getPropertyDisplayName()));
                    }
                    else if (mpls[i].getBeaconName() != null) {
                        buffer.append(MessageFormat.format(
                                bundle.getString("PROPERTY_BEACON_TEST_LOCATION"), txnName,
                                mpls[i].getPropertyDisplayName(), mpls[i].getBeaconName()));
                    }
                    else {
                        buffer.append(MessageFormat.format(
                                bundle.getString("PROPERTY_TEST_LOCATION"), txnName, mpls[i]
                                        .getPropertyDisplayName()));

                    }
                    buffer.append("]; ");
                }
            }
            // The whole list becomes argument {0} of the outer message.
            return MessageFormat.format(bundle
                    .getString("MISSING_REQUIRED_PROP_FIELDS"), buffer.toString());
        }
        return super.getMessage();
    }

    /**
     * Returns the detail message string of this Exception based on a localized message.
     * 
     * @param request The servlet request object (locale retrieved from request).
     * @return The detailed message of this Exception.
     */
    public String getMessage(HttpServletRequest request) {
        Locale locale = NLSUtil.getClientLocale(request);
        return getMessage(locale);
    }

    /**
     * Returns the detail message string of this Exception based on a localized message.
     * 
     * @param locale The locale object used to determine the message language.
     * @return The detailed message of this Exception.
     */
    public String getMessage(Locale locale) {
        // Both privilege codes for create and target apply share one message; codes without their
        // own case, such as INVALID_VARS_STATE, ERROR_LOADING_TEMPLATE, ERROR_LOADING_TARGET and
        // NO_ERROR, get the generic template error.
        switch (errorCode) {
            case INSUFFICIENT_PRIVILEGES_CREATE:
                return getString(WebsiteResourceBundle.class.getName(),
                        "OPERATOR_PRIV_REQ_MSG", locale);
            case INSUFFICIENT_PRIVILEGES_TGT_APPLY:
                return getString(WebsiteResourceBundle.class.getName(),
                        "OPERATOR_PRIV_REQ_MSG", locale);
            case INSUFFICIENT_PRIVILEGES_BCNS_APPLY:
                return getString(WebsiteResourceBundle.class.getName(),
                        "USE_BCN_PRIV_REQ_BCN_LIST_MSG", locale);
            case TEMPLATE_DOES_NOT_EXIST:
                return getString(WebappMsg.class.getName(), "TEMPLATE_DOES_NOT_EXIST",
                        locale);
            case TARGET_DOES_NOT_EXIST:
                return getString(WebappMsg.class.getName(), "TARGET_DOES_NOT_EXIST", locale);
            case INVALID_TEST_STATES:
                return getString(WebappMsg.class.getName(), "INVALID_TEST_STATES", locale);
            case MALFORMED_ATTRIBUTE_VALUE:
                return handleInvalidAttrValueError(locale);
            case STEP_DOES_NOT_EXIST:
                return getString(WebappMsg.class.getName(), "STEP_DOES_NOT_EXIST", locale);
            case MISSING_REQUIRED_PROP_FIELDS:
                return handleMissingAttributeValueErrors(locale);
            case TEST_EXISTS_WRONG_TYPE:
                return getString(WebappMsg.class.getName(), "TEST_EXISTS_WRONG_TYPE",
                        locale);
            case TEST_METADATA_ERROR:
                return getString(WebappMsg.class.getName(), "ERROR_READING_TEST_PROPERTIES",
                        locale);
            case INVALID_TXN_DEFN:
                return handleValidationError(locale);
            case ERR_TXN_APPLY:
                // This may be null when the apply error table had no "mainText".
                return errMsg;

            case JAXB_MARSHALL_ERROR:
                return getString(WebappMsg.class.getName(), "JAXB_MARSHALL_ERROR", locale);
            case JAXB_UNMARSHALL_ERROR:
                return getString(WebappMsg.class.getName(), "JAXB_UNMARSHALL_ERROR", locale);
            case SQL_ERROR:
                return handleSQLError(locale);
            default:
                return getString(WebappMsg.class.getName(), "TEMPLATE_ERROR", locale);
        }
    }

    /**
     * Get the localized string value for the message id.
     * 
     * @param className Class from which to retrieve the message (String value of the resource
     *        bundle).
     * @param msgId Message ID used for the resource bundle lookup.
     * @param locale Locale to use for the message.
     * @return Localized message
     */
    private String getString(String className, String msgId, Locale locale) {
        ResourceBundle messages = ResourceBundle.getBundle(className, locale);
        // Uses the args field set by the constructor, or by handleSQLError for SQL errors.
        return MessageFormat.format(messages.getString(msgId), (Object[])args);
    }

    /**
     * Returns the detail message string of this Exception based on the default locale.
     * 
     * @return The detailed message of this Exception.
     */
    public String getMessage() {
        return getMessage(Locale.getDefault());
    }

    /**
     * Returns the detail message string of this Exception based on the default locale.
     * 
     * @return The detailed message of this Exception.
     */
    public String toString() {
        return getMessage(Locale.getDefault());
    }

}
