package oracle.sysman.emx.options;

import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * A class for parsing and validating command line arguments.
 */
public class CommandOptions {

    private List m_args;
    private List m_positionalArgs;
    private String m_helpText;
    private HashMap m_optionSpecs;
    protected int m_errorCount;
    protected PrintStream m_err;
    private int	m_minPositionalArgs;
    private int	m_maxPositionalArgs;

    public static final String NEWLINE =
	System.getProperty("line.separator");

    // Options can be required or optional...
    public static final boolean REQUIRED_ARG = true;
    public static final boolean OPTIONAL_ARG = false;

    // Return values for the parse() method.
    public static final int STATUS_OK	=	1;
    public static final int	STATUS_HELP	=	2;
    public static final int	STATUS_ERROR=	3;

    // There a built-in argument for "-help/--help" that gets added
    // automatically by the constructor.  Here is the name of that argument:
    public static final String HELP_OPTION_NAME = "help";

    /**
     * Class constructor.
     *
     * @param args list of command-line arguments
     * @param errStream where to print error messages
     * @param helpText message to be displayed by printHelp() and parse()
     */
    public CommandOptions (String args[], PrintStream errStream, String helpText) 
    {
        // Zero for both bounds means no positional arguments are allowed at all.
        this( args, errStream, helpText, 0, 0 );
    }

    /**
     * Class constructor.
     *
     * @param args list of command-line arguments
     * @param errStream where to print error messages
     * @param helpText message to be displayed by printHelp() and parse()
     * @param minPositionalArgs minimum number of positional arguments to allow
     * @param maxPositionalArgs maximum number of positional arguments to allow,
     *   to disallow positional args of any kind, set max to 0
     *   to allow unlimited positional args, set to -1
     */
    public CommandOptions (String args[], PrintStream errStream, String helpText, int minPositionalArgs, int maxPositionalArgs)
    {
        m_err = errStream;
        m_args = Arrays.asList(args);
        m_positionalArgs = new ArrayList();
        m_helpText = helpText;

        m_minPositionalArgs = minPositionalArgs;
        m_maxPositionalArgs = maxPositionalArgs;

        m_optionSpecs = new HashMap();
        // Help is registered as a boolean option, so it defaults to false and takes no value; a
        // later addOption("help", ...) throws.
        addOption(HELP_OPTION_NAME, OptionValueFactory.BOOLEAN_KEY, false);
    }

    /**
     * Add a command-line argument specification for an option without
     * a default value.
     *
     * @param optionName name of the option; must not begin with a '-'
     * @param optionClassKey key to use to get the option type from OptionValueFactory
     * @param isRequired true if the option is one which is required to be on the command line
     */
    public void addOption(String optionName, String optionClassKey, boolean isRequired)
    {
        addOption(optionName, optionClassKey, isRequired, null);
    }

    /**
     * Add a command-line argument specification for an option
     *
     * @param optionName name of the option; must not begin with a '-'
     * @param optionClassKey key to use to get the option type from OptionValueFactory
     * @param isRequired true if the option is one which is required to be on the command line
     * @param defaultValue default value, used if the option does not occur on the command line
     * @exception IllegalArgumentException if the type of defaultValue is invalid
     */
    public void addOption(String optionName, String optionClassKey, boolean isRequired, Object defaultValue)
    throws IllegalArgumentException
    {
        // Each name may be registered only once; a second call with the same name throws.
        Object objectInMap = m_optionSpecs.get(optionName);

        if(null != objectInMap)
            throw new IllegalArgumentException("CommandOptions.addOption for optionName=\""
                        + optionName + "\" has already been called");

        // This removes the illegal case of a required default option
        if(isRequired && (null != defaultValue))
            throw new IllegalArgumentException
            ("CommandOptions.addOption for optionName=\""
             + optionName + "\" specifies a default value for a required option");

        // The default for a Boolean option is false
        if(optionClassKey.equals(OptionValueFactory.BOOLEAN_KEY))
        {
            // If any default other than false is specified, such as true
            // or an invalid value, then we toss an error
            if( (null != defaultValue) && ( ! ( Boolean.FALSE.equals(defaultValue) )))
                throw new IllegalArgumentException
                ("CommandOptions.addOption for optionName=\""
                 + optionName + "\" specifies a non-false default value for a boolean option");

            // Boolean options always get a default of false, so after parse() they are never null
            // unless required and missing.
            defaultValue = Boolean.FALSE;
        }

        // If defaultValue is invalid, then setValue will throw an exception.
        OptionSpec optSpec = null;
        try {
            optSpec = new OptionSpec(optionName, optionClassKey, isRequired, defaultValue);
        } catch (IllegalArgumentException e)  {
            // The message from the option value class is wrapped, so the caller sees which option
            // had the bad default.
            throw new IllegalArgumentException("CommandOptions.addOption for optionName=\""
            + optionName + "\" default " + e.getMessage());
        };

        m_optionSpecs.put(optionName, optSpec);
    }


    /**
     * Parse the command line arguments.
     * If errors are discovered, messages are printed to the error stream
     * and STATUS_ERROR is returned.
     * If the built-in help option "-help" is passed,
     * the help text is printed to the error stream, and STATUS_HELP is returned.
     * Otherwise, STATUS_OK is returned.
     *
     * @return STATUS_OK, STATUS_HELP, or STATUS_ERROR
     */
    public int parse()
    {
        int i = 0;

        // Options must come before positional arguments; the first argument without a leading dash
        // ends option parsing.
        while(i < m_args.size())
        {
            String curArg = (String)m_args.get(i);

            // Positional argument ---> skip all options
            if(!curArg.startsWith("-"))
            {
                // The rest of the list is taken as a view, so positional arguments keep their
                // order and include any later dashed arguments.
                m_positionalArgs = m_args.subList(i, m_args.size());
                break;
            }

            // Bare "--" ---> Terminate option processing
            if(curArg.equals("--"))
            {
                // A trailing "--" with nothing after it leaves the positional list empty.
                if( (i+1) < m_args.size())
                {
                    m_positionalArgs = m_args.subList(i+1, m_args.size());
                }
                break;
            }

            // There is an argument ---> Process it

            // Trim the leading dash
            curArg = curArg.substring(1);

            // Trim the second leading dash (if there is one)
            if(curArg.startsWith("-"))
                curArg = curArg.substring(1);

            // Split the string at the equals sign
            String[] fields = curArg.split("=", 2);
            // Both "-name" and "--name" are accepted; for example "--port=80" gives name "port"
            // and value "80", and "-a=b=c" gives value "b=c".
            String optName = fields[0];
            String optValue = null;
            if(fields.length > 1)
                optValue = fields[1];

            // Extract the option spec, but not by an exact match of the argument name
            // Do it by a *prefix* match
            Set optionKeys = m_optionSpecs.keySet();
            ArrayList matchKeys = new ArrayList();
            Iterator k_it = optionKeys.iterator();
            while (k_it.hasNext()) 
            {
                String specName = ((String)(k_it.next()));
                // Prefix matching means "-p" selects "port" if it is the only name starting with
                // "p". An exact name that is also a prefix of another name, such as "port" and
                // "portal", selects that exact option. A bare "-" or "--x" with an empty name
                // matches every option.
                if(specName.equals(optName))
                {
                    matchKeys.clear();
                    matchKeys.add(specName);
                    break;
                }
                if(specName.startsWith(optName))
                {
                    matchKeys.add(specName);
                }
            }
            int matchLen = matchKeys.size();
            if(matchLen < 1)
            {
                reportError("Unrecognized argument -" + optName);
            }
            else
            {
                if(matchLen > 1)
                {
                    StringBuffer ambigStr = new StringBuffer();
                    ambigStr.append("Ambiguous argument -" + optName
                        + " matches the beginning of each of these argument names:" + NEWLINE);
                    for(int k =0; k < matchLen; k++)
                    {
                        ambigStr.append("    -" + (String)(matchKeys.get(k)) + NEWLINE);
                    }
                    // Drops the last character of the trailing separator; on a two-character line
                    // separator one character is left behind.
                    ambigStr.deleteCharAt(ambigStr.length()-1);
                    reportError(ambigStr.toString());
                }
                else
                {
                    // There is a "matchLen == 1" case...
                    String specName = (String)matchKeys.get(0);
                    OptionSpec spec = (OptionSpec)m_optionSpecs.get(specName);
                    if(null != spec)
                    {
                        if(spec.getOptionType().equals(OptionValueFactory.BOOLEAN_KEY))
                        {
                            // Boolean option value
                            if(null != optValue)
                            {
                                reportError("Argument -" + optName + ": " + "value not allowed for boolean switch");
                            }
                            else
                            {
                                // Help returns at once, so arguments after "-help" are not parsed
                                // and required options are not checked.
                                spec.setValue(Boolean.TRUE);
                                //Handle the case of "-help": print help and return 2.
                                if(specName.equals(HELP_OPTION_NAME))
                                {
                                    printHelp();
                                    return STATUS_HELP;
                                }
                            }
                        }
                        else
                        {
                            // Non-boolean options
                            if(null == optValue)
                            {
                                reportError("Argument -" + optName + " is missing \"=<value>\"");
                            }
                            else
                            {
                                try {
                                    // A repeated option overwrites the earlier value; the last one
                                    // given wins.
                                    spec.setValue(optValue);
                                } catch (IllegalArgumentException e)  {
                                    reportError("Argument -" + optName + ": " + e.getMessage());
                                }
                            }
                        }
                    }
                }

            }

            // The index advances after errors too, so one bad argument does not stop the others
            // being reported.
            i++;    // bottom of loop

        }

        // Finish processing specs:

        // Check for missing required options
        // Also, set default values of options
        Set optionKeys = m_optionSpecs.keySet();
        Iterator k_it = optionKeys.iterator();
        while (k_it.hasNext()) 
        {
            String specName = (String)(k_it.next());
            OptionSpec spec = (OptionSpec)m_optionSpecs.get(specName);
            if(null != spec)
            {
                // Options left unset by the loop are resolved here: required ones are reported,
                // optional ones get their default.
                if(null == spec.getValue())
                {
                    if(spec.isRequired())
                    {
                        reportError("Missing required option -" + specName);
                        // Stores an empty value object so later getValue calls return null instead
                        // of finding no value object at all.
                        spec.setValue(null);
                    }
                    else
                    {
                        OptionValue defaultVal = spec.getDefaultValue();
                        if(null != defaultVal)
                        {
                            // The default value is copied into a new value object, so the default
                            // itself is never changed by later parsing.
                            spec.setValue(defaultVal.getValue());
                        }
                    }
                }
            }
        }

        // Check for positional arg errors
        int numPosArgs = m_positionalArgs.size();
        // A negative maximum, such as -1, allows any number of positional arguments.
        if( (m_maxPositionalArgs >= 0) && (numPosArgs > m_maxPositionalArgs) )
        {
            reportError("Too many positional arguments: "
                        + m_positionalArgs);
        }
        if(numPosArgs < m_minPositionalArgs)
        {
            reportError("Too few positional arguments: "
                        + m_positionalArgs);
        }


        // Return error status...
        if(getErrorCount() > 0)
        {
            // Errors win over help; help text is printed once here after all messages.
            printHelp();
            return STATUS_ERROR;
        }

        // Check the built-in help option...
        if(get_booleanValue(HELP_OPTION_NAME))
        {
            printHelp();
            return STATUS_HELP;
        }

        // Success
        return STATUS_OK;

    } //-- end parse()


    /** 
     * Prints an error message to the error stream and increments the error count.
     */
    private void reportError(String msg)
    {
        // Messages go to the error stream given to the constructor, and every call counts toward
        // STATUS_ERROR.
        m_err.println("SYNTAX ERROR: " + msg);
        m_errorCount++;
    }

    /**
     * Return list of positional arguments.
     */
    public List getPositionalArgs()
    {
        // Before parse() this is an empty list; afterwards it may be a view backed by the argument
        // array.
        return m_positionalArgs;
    }

    /**
     * Return number of errors that have occurred
     */
    public int getErrorCount()
    {
        return m_errorCount;
    }

    /**
     * Print help message
     */
    public void printHelp()
    {
        m_err.println(m_helpText);
    }

    /**
     * Return the (Object) value of the named command-line argument.
     * This could be null, if the option was missing, and no default
     * value was specified, or if the name did not correspond to
     * one of the names used in addOption() calls.
     * Note: Option names are case sensitive.
     *
     * @param optionName name of the option
     */
    public Object getValue(String optionName)
    {
        // Names must match exactly here; prefix matching is only used by parse().
        OptionSpec spec = (OptionSpec)m_optionSpecs.get(optionName);
        if(null == spec) return null;

        OptionValue optVal = spec.getValue();
        if(null == optVal) return null;

        return optVal.getValue();
    }

    /**
     * Convenience method. Returns same thing as getValue(), but converts 
     * the result to an Integer object.
     *
     * @catch IllegalArgumentException option's value was not an Integer
     *    (ClassCastException caught and converted to IllegalArgumentException)
     */
    public Integer getIntegerValue(String optionName)
    {
        try {
            // A wrong type makes the cast fail, and that is rethrown as IllegalArgumentException;
            // a missing value returns null.
            return (Integer)getValue(optionName);
        } catch (Exception e)  {
            throw new IllegalArgumentException("Argument -" + optionName + " does not have an Integer value");
        }
    }

    /**
     * Convenience method. Same as getIntegerValue(), but returns int instead
     * of Integer object.
     *
     * @return the int option's value, or zero if the option had no value.
     * @catch IllegalArgumentException option's value was not an Integer
     */
    public int get_intValue(String optionName)
    {
        Integer val = null;
        try {
            val = (Integer)getValue(optionName);
        } catch (Exception e)  {
            throw new IllegalArgumentException("Argument -" + optionName + " does not have an Integer value");
        }
        // A missing value and an explicit zero both return 0.
        if(null == val)
            return 0;
        else
            return val.intValue();
    }

    /**
     * Convenience method. Returns same thing as getValue(), but converts 
     * the result to an Boolean object.
     *
     * @catch IllegalArgumentException option's value was not a Boolean
     *    (ClassCastException caught and converted to IllegalArgumentException)
     */
    public Boolean getBooleanValue(String optionName)
    {
        try {
            return (Boolean)getValue(optionName);
        } catch (Exception e)  {
            throw new IllegalArgumentException("Argument -" + optionName + " does not have a Boolean value");
        }
    }

    /**
     * Convenience method. Same as getBooleanValue(), but returns boolean instead
     * of Boolean object.
     *
     * @return the boolean option's value, or false if the option had no value.
     * @catch IllegalArgumentException option's value was not a Boolean
     */
    public boolean get_booleanValue(String optionName)
    {
        Boolean val = null;
        try {
            val = (Boolean)getValue(optionName);
        } catch (Exception e)  {
            throw new IllegalArgumentException("Argument -" + optionName + " does not have a Boolean value");
        }
        // A missing value and an explicit false both return false.
        if(null == val)
            return false;
        else
            return val.booleanValue();
    }

    /**
     * Convenience method. Same as getValue(), but converts the result to an String object.
     */
    public String getStringValue(String optionName) 
    {
        try {
            return (String)getValue(optionName);
        } catch (Exception e)  {
            throw new IllegalArgumentException("Argument -" + optionName + " does not have a String value");
        }
    }

    /**
     * Convenience method. Returns same thing as getValue(), but converts 
     * the result to an Float object.
     *
     * @catch IllegalArgumentException option's value was not an Float
     *    (ClassCastException caught and converted to IllegalArgumentException)
     */
    public Float getFloatValue(String optionName) 
    {
        try {
            return (Float)getValue(optionName);
        } catch (Exception e)  {
            throw new IllegalArgumentException("Argument -" + optionName + " does not have a Float value");
        }
    }

    /**
     * Convenience method. Same as getFloatValue(), but returns float instead
     * of Float object.
     *
     * @return the float option's value, or 0.0F if the option had no value.
     * @catch IllegalArgumentException option's value was not a Float
     */
    public float get_floatValue(String optionName) 
    {
        Float val = null;
        try {
            val = (Float)getValue(optionName);
        } catch (Exception e)  {
            throw new IllegalArgumentException("Argument -" + optionName + " does not have a Float value");
        }
        // A missing value and an explicit 0.0 both return 0.0F.
        if(null == val)
            return 0.0F;
        else
            return val.floatValue();
    }

    /**
     * Convenience method for creating and returning a File object 
     * corresponding to the named path (or null if the path was null).
     * Same as getStringValue(), but converts the result to a File object.
     */
    public File getFileValue(String optionName)
    {
        String optValue = getStringValue(optionName);
        // Only a null string gives null; an empty string still becomes a File.
        if(null == optValue)
            return null;
        else
            return new File(optValue);
    }

    /**
     * Inner class for keeping the specifications for each command line argument.
     */
    class OptionSpec {
        private String m_optionName;
        private String m_optionClassKey;
        private boolean m_isRequired;
        private OptionValue m_defaultValue;
        /**
         * Stays null until setValue is called, which is how parse() tells whether an option was
         * given.
         */
        private OptionValue m_value;

        public OptionSpec (String optionName, String optionClassKey, boolean isRequired)
        {
            this( optionName, optionClassKey, isRequired, null );
        }

        public OptionSpec (String optionName, String optionClassKey, boolean isRequired, Object defaultValue)
        {
            m_optionName = optionName;
            m_optionClassKey = optionClassKey;
            m_isRequired = isRequired;
            // An empty value object is always created, so getDefaultValue is never null; its inner
            // value stays null when there is no default.
            m_defaultValue = OptionValueFactory.getOptionValueInstance(optionClassKey);
            // An invalid default throws IllegalArgumentException here, and addOption rewraps it.
            if(null != defaultValue)
                m_defaultValue.setValue(defaultValue);
        }

        /**
         * Set the value of the option, parsing the given string value.
         * This method is for use by parse().
         * If this method is not called, then the option is assumed to be
         * not specified on the command line.
         */
        public void setValue(String value)
        {
            // Each call replaces the value object, so no earlier value can survive a failed
            // conversion.
            m_value = OptionValueFactory.getOptionValueInstance(m_optionClassKey);
            if(null != value) m_value.setValue(value);
        }

        /**
         * Set the value of the option, specifying an object only.
         * This method is for use for setting one of the built-in options.
         */
        public void setValue(Object value)
        {
            m_value = OptionValueFactory.getOptionValueInstance(m_optionClassKey);
            if(null != value) m_value.setValue(value);
        }

        public String getOptionName() {
            return m_optionName;
        }

        public String getOptionType() {
            return m_optionClassKey;
        }

        public boolean isRequired() {
            return m_isRequired;
        }

        public OptionValue getDefaultValue() {
            return m_defaultValue;
        }

        /**
         * getValue returns null either if option was not set, or if no
         * value was specified for a required option.
         * (if parse() was called, then getValue() will never return null
         * in the second case)
         */
        public OptionValue getValue() {
            return m_value;
        }

    } // end inner class OptionSpec

}
