package oracle.sysman.eml.webapp.tmpl.data;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.webapp.WebappMsg;

/**
 * @see Exception
 */
public class InvalidAttributeValueException extends Exception {

    /**
     * Indicates the Invalid Attribute is defined on a Test.
     */
    public static final int TEST = 1;

    /**
     * Indicates the Invalid Attribute is defined on a UI Step.
     */
    public static final int STEP = 2;

    /**
     * Indicates the Invalid Attribute is a property
     */
    public static final int PROPERTY = 3;

    /**
     * Indicates the Invalid Attribute is defined on a ClassifiedTestThreshold.
     */
    public static final int THRESHOLD = 4;

    /**
     * Property Attribute Location indicating property is defined on Test.
     */
    public static final int TEST_LEVEL = 1;

    /**
     * Property Attribute Location indicating property is defined on UIStep.
     */
    public static final int STEP_LEVEL = 2;

    /**
     * Threshold Type Level indicating threshold is defined on a StepGroup.
     */
    public static final int STEPGROUP_LEVEL = 3;

    /**
     * Indicates the Attribute Name
     */
    private String attributeName = null;

    /**
     * Indicates the Attribute Value
     */
    private String attributeValue = null;

    /**
     * Indicates the Attribute Location Key
     */
    private String attributeLocationKey = null;

    /**
     * Indicates the Attribute Location Column.
     */
    private String attributeLocationColumn = null;

    /**
     * Indicates the Type of Attribute
     */
    private int attributeType = TEST;

    /**
     * Indicates the test name.
     */
    private String testName = null;

    /**
     * Indicates the property or threshold property level on which this property
     * is contained.
     */
    private int level = TEST_LEVEL;

    /**
     * Indicates the name of the UI Step or StepGroup where attribute is defined.
     */
    private String levelName = null;

    /**
     * Create an Invalid Attribute Exception with Type TEST.
     * 
     * @param attributeName The Attribute Name that is Invalid
     * @param attributeValue The Attribute Value that is Invalid
     * @param testName The test name
     */
    public InvalidAttributeValueException(String attributeName, String attributeValue,
            String testName) {
        // Type TEST: the message names the value, the attribute and the test.
        this.attributeName = attributeName;
        this.attributeValue = attributeValue;
        this.testName = testName;
        this.attributeType = TEST;
    }

    /**
     * Create an Invalid Attribute Exception with Type STEP.
     * 
     * @param attributeName The Attribute Name that is Invalid
     * @param attributeValue The Attribute Value that is Invalid
     * @param stepName The UI Step or StepGroup name
     * @param testName The test name
     */
    public InvalidAttributeValueException(String attributeName, String attributeValue,
            String stepName, String testName) {
        // Type STEP also records the step name as levelName, which the STEP message needs.
        this(attributeName, attributeValue, testName);
        this.levelName = stepName;
        this.attributeType = STEP;
    }

    /**
     * Create an Invalid Attribute Exception with the given Type.
     * 
     * @param attributeName The Attribute Name that is Invalid
     * @param attributeValue The Attribute Value that is Invalid
     * @param locationKey The Attribute Location Key for where the property is defined
     * @param type The type of the attribute (PROPERTY/THRESHOLD)
     */
    public InvalidAttributeValueException(String attributeName, String attributeValue,
            String locationKey, int type) {
        // The level stays TEST_LEVEL and the test name stays null until setTest or setTestAndLevel
        // is called.
        this.attributeName = attributeName;
        this.attributeValue = attributeValue;
        this.attributeLocationKey = locationKey;
        this.attributeType = type;

    }

    /**
     * Create an Invalid Attribute Exception with the given Type; the location column
     * is kept only for Type THRESHOLD.
     * 
     * @param attributeName The Attribute Name that is Invalid
     * @param attributeValue The Attribute Value that is Invalid
     * @param locationKey The Attribute Location Key for where the threshold is defined
     * @param locationColumn The threshold column
     * @param type The type of the attribute (PROPERTY/THRESHOLD)
     */
    public InvalidAttributeValueException(String attributeName, String attributeValue,
            String locationKey, String locationColumn, int type) {
        this(attributeName, attributeValue, locationKey, type);
        // For any type other than THRESHOLD the column is dropped and stays null.
        if (type == THRESHOLD) {
            this.attributeLocationColumn = locationColumn;
        }
    }

    /**
     * Set the Test Name for this Exception
     * 
     * @param testName The test name
     */
    public void setTest(String testName) {
        // Resets levelName so that a step name from an earlier call does not show up in a
        // test-level message.
        this.level = TEST_LEVEL;
        this.testName = testName;
        this.levelName = null;
    }

    /**
     * Set the Test Name and level for this Exception
     * 
     * @param testName The test name
     * @param levelName The UI Step or StepGroup name
     * @param level The level of the property location (TEST/STEP/STEPGROUP)
     */
    public void setTestAndLevel(String testName, String levelName, int level) {
        this.testName = testName;
        this.level = level;
        // levelName is kept only for step and step-group levels; at test level it is forced to
        // null.
        if (level != TEST_LEVEL) {
            this.levelName = levelName;
        }
        else {
            this.levelName = null;
        }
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
        String[] args = null;
        // The message key and the order of the placeholder arguments depend on the type and then
        // the level. For example, a STEP error fills {0}=value, {1}=attribute, {2}=step, {3}=test.
        switch (attributeType) {
            case TEST:
                args = new String[] {attributeValue, attributeName, testName};
                return getString(WebappMsg.class.getName(), "MALFORMED_TXN_ATTRIBUTE",
                        args, locale);
            case STEP:
                args = new String[] {attributeValue, attributeName, levelName, testName};
                return getString(WebappMsg.class.getName(), "MALFORMED_STEP_ATTRIBUTE",
                        args, locale);
            case PROPERTY:
                switch (level) {
                    case TEST_LEVEL:
                        args = new String[] {attributeValue, attributeName, attributeLocationKey,
                                testName};
                        return getString(WebappMsg.class.getName(),
                                "MALFORMED_TXN_PROPERTY_ATTRIBUTE", args, locale);
                    case STEP_LEVEL:
                        args = new String[] {attributeValue, attributeName, attributeLocationKey,
                                levelName, testName};
                        return getString(WebappMsg.class.getName(),
                                "MALFORMED_STEP_PROPERTY_ATTRIBUTE", args, locale);
                }
                // other property levels are reported like thresholds
            case THRESHOLD:
                switch (level) {
                    case TEST_LEVEL:
                        args = new String[] {attributeValue, attributeName, attributeLocationKey,
                                attributeLocationColumn, testName};
                        return getString(WebappMsg.class.getName(),
                                "MALFORMED_TXN_THRESHOLD_ATTRIBUTE", args, locale);
                    case STEP_LEVEL:
                        args = new String[] {attributeValue, attributeName, attributeLocationKey,
                                attributeLocationColumn, levelName, testName};
                        return getString(WebappMsg.class.getName(),
                                "MALFORMED_STEP_THRESHOLD_ATTRIBUTE", args, locale);
                    case STEPGROUP_LEVEL:
                        args = new String[] {attributeValue, attributeName, attributeLocationKey,
                                attributeLocationColumn, levelName, testName};
                        return getString(WebappMsg.class.getName(),
                                "MALFORMED_STEPGROUP_THRESHOLD_ATTRIBUTE", args, locale);
                }
        }
        // Reached only for an unknown type, or a threshold or property at an unknown level; it
        // returns the detail message of Exception.
        return super.getMessage();
    }

    /**
     * Get the localized string value for the message id.
     * 
     * @param className Class from which to retrieve the message (String value of the resource
     *        bundle).
     * @param msgId Message ID used for the resource bundle lookup.
     * @param replacementValues Array of values to put in the message.
     * @param locale Locale to use for the message.
     * @return Localized message
     */
    private String getString(String className, String msgId, String[] replacementValues,
            Locale locale) {
        // The bundle is looked up on every call, and the message id must exist in it, otherwise
        // getString throws MissingResourceException.
        ResourceBundle messages = ResourceBundle.getBundle(className, locale);
        return MessageFormat.format(messages.getString(msgId), (Object[])replacementValues);
    }

    /**
     * Returns the detail message string of this Exception based on the default locale.
     * 
     * @return The detailed message of this Exception.
     */
    public String getMessage() {
        // getMessage() is overridden so that logs and toString give the localized text in the
        // default locale.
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
