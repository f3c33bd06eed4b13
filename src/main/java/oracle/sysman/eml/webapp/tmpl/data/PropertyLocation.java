package oracle.sysman.eml.webapp.tmpl.data;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.testMetadata.TestProperty;
import oracle.sysman.emSDK.testMetadata.TestPropertyReader;
import oracle.sysman.eml.gensvc.test.util.MetadataUtil;

/**
 * This class provides a container for a test property.
 * Data includes:
 *     information to identify the location of a test property (test name, test type, step name, beacon name)
 *     property name, property value and new property value.
 *
 *   All setter methods are package private.
 *   The getters getTestName(), getStepName(), getBeaconName(), getPropertyDisplayName(),
 *   getPropStringValue() and getNewStringValue() are public; the remaining getters
 *   (getTestType(), getPropertyName(), getPropValue(), getNewValue(), ...) are package private.
 */
public class PropertyLocation {
    /**
     * Transaction name
     */
    private String testName;

    /**
     * Transaction type
     */
    private String testType;

    /**
     * UI Step name
     */
    private String stepName;

    /**
     * Beacon name
     */
    private String beaconName;

    /**
     * The unique name of the property
     */
    private String propName;

    /**
     * The value of the property
     */
    private Object propValue;

    /**
     * The new value of the property
     */
    private Object newValue;

    /**
     * The property associated with this location.
     */
    private TestProperty property;

    /**
     * The Test Property Reader that provides access to the properties associated with this location.
     */
    private TestPropertyReader reader;

    /**
     * Locale to use for message lookup.
     */
    private Locale locale = Locale.getDefault();

    /**
     * Create a property location object. A propertyLocation object associates information about the location
     * an object with a property name. The location can be a test, step or beacon.
     * @see TestProperty
     * @param testName The name of the test to which the property is associated (can not be null).
     * @param testType The unique type of the test to which the property is associated (can not be null).
     * @param stepName The name of the UI step to which the property is associated (can be null for TestProperty).
     * @param beaconName The name of the beacon to which the property is associated (can be null for TestProperty).
     * @param propName The name of the property (can not be null).
     * @param propValue The value of the property (can not be null).
     */
    PropertyLocation(String testName, String testType, String stepName, String beaconName,
            String propName, Object propValue) {

        // The new value starts equal to the current value, so a location that has not been edited
        // shows no change.
        this.testName = testName;
        this.testType = testType;
        this.stepName = stepName;
        this.beaconName = beaconName;
        this.propName = propName;
        this.propValue = propValue;
        this.newValue = propValue;
    }

    /**
     * Get the display name of this property.
     * @return The localized display name for the property
     */
    public String getPropertyDisplayName() {
        // Fallback name when no bundle can be used: the display name of the property if it is set,
        // otherwise the raw property name.
        String defaultName = (property == null ? propName : property.getDisplayName());
        if (this.reader != null) {
            String resourceBundleStr = this.reader.getResourceBundle();
            ResourceBundle rb = null;
            try {
                // A missing bundle is not an error here; the code falls back to the unlocalized
                // name.
                rb = ResourceBundle.getBundle(resourceBundleStr, locale);
            }
            catch (MissingResourceException ex) {
                return defaultName;
            }
            // This may load the property through the reader, so it can differ from the field
            // tested above.
            TestProperty property = getTestProperty();
            return MetadataUtil.getPropertyNameForDisplay(property, rb);
        }
        return defaultName;
    }

    /**
     * Package private method to return the Test Property.
     * 
     * @return TestProperty
     */
    TestProperty getTestProperty() {
        // Lazy lookup: the property is read only once, and only if a reader has been set; a null
        // result will be looked up again on the next call.
        if ((property == null) && (reader != null)) {
            property = reader.getPropertyByName(propName);
        }
        return property;
    }

    /**
     * Package private method to get the TestPropertyReader associated with the location.
     * @return TestPropertyReader
     */
    TestPropertyReader getTestPropertyReader() {
        return reader;
    }

    /**
     * Package private method to return the property name.
     * @return The property name.
     */
    String getPropertyName() {
        return propName;
    }

    /**
     * Package private method to return the property value.

     * @return The property value object (can not be null).
     */
    Object getPropValue() {
        return propValue;
    }

    /**
     * Get the new value object for this property
     * 
     * @return The value object (can not be null).
     */
    Object getNewValue() {
        return newValue;
    }

    /**
     * Get the string value of the property location.

     * @return The Property Value
     */
    public String getPropStringValue() {
        // Throws NullPointerException if the location was created with a null value.
        return propValue.toString();
    }

    /**
     * Get the string new value of the property location.
     * @return The Property Value
     */
    public String getNewStringValue() {
        return newValue.toString();
    }

    /**
     * Get the transaction name this property is defined on.
     * 
     * @return String The transaction name (can not be null).
     */
    public String getTestName() {
        return testName;
    }

    /**
     * Get the transaction type
     * 
     * @return String The transaction type
     */
    String getTestType() {
        return testType;
    }

    /**
     * Get the UI step name this property is defined on.
     * @return The UI step name (can be null).
     */
    public String getStepName() {
        return stepName;
    }

    /**
     * Get the beacon name this property is defined on.
     * @return The beacon name (can be null).
     */
    public String getBeaconName() {
        return beaconName;
    }

    /**
     * Setter for the new value of this property
     * 
     * @param newValue The new value object (can not be null).
     */
    void setNewValue(Object newValue) {
        this.newValue = newValue;
    }

    /**
     * Setter for the property associated with this location.
     * @param property The TestProperty
     */
    void setTestProperty(TestProperty property) {
        this.property = property;
    }

    void setTestPropertyReader(TestPropertyReader reader) {
        this.reader = reader;
    }

    /**
     * Setter for the locale associated with this location.
     * If not set, the test property will use the default locale.
     * @param localeParam Locale
     */
    void setLocale(Locale localeParam) {
        // A null locale is ignored, so the last locale set (or the default locale) stays in use.
        if (localeParam != null) {
            this.locale = localeParam;
        }
    }

    /**
     * Compare two propertyLocations objects.
     * @param obj the object to compare with this object
     */
    public boolean equals(Object obj) {
        // Equality uses identity and the original value only; newValue, the property, the reader
        // and the locale are ignored. hashCode uses the same fields, so equal locations hash
        // equally.
        if (obj instanceof PropertyLocation) {
            PropertyLocation loc = (PropertyLocation)obj;
            return (isEqual(this.testName, loc.testName) &&
                    isEqual(this.testType, loc.testType) &&
                    isEqual(this.stepName, loc.stepName) &&
                    isEqual(this.beaconName, loc.beaconName) &&
                    isEqual(this.propName, loc.propName) && isEqual(this.propValue, loc.propValue));
        }
        else {
            return false;
        }
    }

    public int hashCode() {
        int result = hashOf(testName);
        result = 31 * result + hashOf(testType);
        result = 31 * result + hashOf(stepName);
        result = 31 * result + hashOf(beaconName);
        result = 31 * result + hashOf(propName);
        result = 31 * result + hashOf(propValue);
        return result;
    }

    private static int hashOf(Object o) {
        return (o == null ? 0 : o.hashCode());
    }

    private static boolean isEqual(Object o1, Object o2) {
        // Two nulls count as equal.
        return (o1 == null ? (o2 == null) : o1.equals(o2));
    }
}
