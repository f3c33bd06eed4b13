package oracle.sysman.emx.telint;

import java.util.HashMap;

public class ErrorUtil
{
	//public convenience constant definitions

    public static final int SEVERITY_INFO 	 	= 0;
    public static final int SEVERITY_WARN 	 	= 1;
    public static final int SEVERITY_ERROR 	 	= 2;
    public static final int SEVERITY_FATAL 	 	= 3;
    public static final int SEVERITY_INTERNAL 	= 4;
	public static final int MAX_SEVERITY        = SEVERITY_INTERNAL;
    public static final int MIN_SEVERITY        = SEVERITY_INFO;

    // private class member data

    static private final String[] m_severity_text = new String[MAX_SEVERITY + 1];
    static
    {
        m_severity_text[SEVERITY_INFO]     = "INFO";
        m_severity_text[SEVERITY_WARN]     = "WARNING";
        m_severity_text[SEVERITY_ERROR]    = "ERROR";
        m_severity_text[SEVERITY_FATAL]    = "FATAL";
        m_severity_text[SEVERITY_INTERNAL] = "INTERNAL";
    }
    /**
     * Only info, warn and error are accepted as minimum levels; fatal and internal cannot be
     * chosen as a filter.
     */
    static private final HashMap m_err_level_map = new HashMap();
    static
    {
        m_err_level_map.put("info",  new Integer(SEVERITY_INFO));
        m_err_level_map.put("warn",  new Integer(SEVERITY_WARN));
        m_err_level_map.put("error", new Integer(SEVERITY_ERROR));
    }

    // Class Methods

    /**
     * Returns the upper case String representation of given severity int value.
     */
    static public String getSeverityText(int severity)
    {
        return m_severity_text[severity];
    }

    /**
     * Maps string representation of min error level to integer severity.
     */
    static public int getErrorLevelInt(String errLevel)
    {
        // Keys are lower case and matched exactly; an unknown or null level yields no entry and
        // the unboxing throws NullPointerException.
        return ((Integer) m_err_level_map.get(errLevel)).intValue();
    }

	/**
     * Return true if given severity int indicates an error severity.
	 * Anything of ERROR severity or higher is considered an error.
     */
    static public boolean isError(int severity)
    {
        // With 2 as the threshold, -1 (nothing recorded) and WARNING are not errors.
        return severity >= SEVERITY_ERROR;
    }
}
