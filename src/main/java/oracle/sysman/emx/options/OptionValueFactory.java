/*
 * Maps type keys to OptionValue class names and builds new instances by reflection. The static
 * block registers the four built-in keys before any lookup, and CommandOptions obtains every
 * default and parsed value holder through getOptionValueInstance.
 */
package oracle.sysman.emx.options;

import java.util.HashMap;

public class OptionValueFactory {

    /**
     * Shared key-to-class-name registry; registering an existing key replaces its class name.
     */
    private static HashMap m_optionValues;

    /**
     * These keys are passed as optionClassKey to CommandOptions.addOption, where BOOLEAN_KEY also
     * selects switch handling.
     */
    public static final String INTEGER_KEY = "Integer";
    public static final String STRING_KEY = "String";
    public static final String BOOLEAN_KEY = "Boolean";
    public static final String FLOAT_KEY = "Float";

    static {
        m_optionValues = new HashMap();

        registerOptionValue(OptionValueFactory.INTEGER_KEY,
                            "oracle.sysman.emx.options.OptionInteger");

        registerOptionValue(OptionValueFactory.STRING_KEY,
                            "oracle.sysman.emx.options.OptionString");

        registerOptionValue(OptionValueFactory.BOOLEAN_KEY,
                            "oracle.sysman.emx.options.OptionBoolean");

        registerOptionValue(OptionValueFactory.FLOAT_KEY,
                            "oracle.sysman.emx.options.OptionFloat");

    }

    /**
     * Get an instance of the OptionValue class which corresponds to the string
     * passed in.  This is used to create a base datatype for an OptionSpec class
     */
    public static OptionValue getOptionValueInstance(String optionKey) {
        OptionValue ov = null;
        // An unregistered key yields null, and Class.forName(null) then throws, which the catch
        // below converts.
        String ovClass = (String)m_optionValues.get(optionKey);

        Class clazz = null;
        try {
            clazz = Class.forName(ovClass);

            // Each call creates a new holder through the no-argument constructor, and init runs
            // before it is returned.
            ov = (OptionValue)clazz.newInstance();
            ov.init();
        } catch ( Exception e ) {
            // Any reflection failure, including a bad cast, becomes IllegalArgumentException, the
            // type CommandOptions.addOption catches and rethrows.
            throw new IllegalArgumentException("INTERNAL FATAL ERROR: " + e.getMessage());
        }
        return ov;
    }

    /**
     * Register a OptionValue in the factory
     */
    public static void registerOptionValue(String optionKey, String optionClass) {

        // A null key or class name is ignored, keeping any existing mapping.
        if( (optionClass == null) || (optionKey == null) )
            return;

        m_optionValues.put(optionKey,optionClass);
    }
}
