package oracle.sysman.emx.options;

/**
 * OptionValue defines the API for parameters specified
 * on the command line in a flexible manner.
 * Values can be any Object type, with the
 * restriction that init() gets called to initialize
 * the class correctly.
 */
public interface OptionValue {

    /**
     * The factory calls this right after creating the instance and before any value is set.
     */
    public void init();

    public Object getValue();

    public void setValue(Object value) 
        throws IllegalArgumentException;

    /**
     * Used for command-line text; implementations turn parse failures into
     * IllegalArgumentException.
     */
    public void setValue(String valueStr) 
        throws IllegalArgumentException;
}
