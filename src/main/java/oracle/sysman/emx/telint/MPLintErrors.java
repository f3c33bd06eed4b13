package oracle.sysman.emx.telint;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

/**
 * This class is not quite a container class.  Its purpose is to control
 * what xml errors we want to save based on error level established on the
 * constructor.
 *
 */
public class MPLintErrors
{
    /**
     * Keeps only errors at or above the minimum level, counting them per severity and tracking the
     * highest kept.
     */
    private ArrayList m_xmlErrors = null;
    private int[] m_errorCounts;
    /**
     * -1 means nothing has been recorded yet, so validateOK reports success for an empty run.
     */
    private int m_maxSeverity = -1;
    private int m_minErrLevel = -1;
	
	public MPLintErrors() 
	{
		// Defaults to "warn", dropping INFO messages.
		this("warn");
	}
	/**
	 * Constructor.
	 *
	 * @param minErrLevel An error object added later is only 
	 *        saved if its severity is >= this level.
	 */
	public MPLintErrors(String minErrLevel) 
	{
        m_xmlErrors = new ArrayList();
        m_errorCounts = new int[ErrorUtil.MAX_SEVERITY + 1];
    	// An unrecognised level name makes construction throw.
    	m_minErrLevel = ErrorUtil.getErrorLevelInt(minErrLevel);
	}

    public void add(XmlError err)
    {
        int severity = err.getSeverity();
        // Filtered-out errors affect neither counts nor maximum severity, so they cannot fail
        // validation.
        if(severity >= m_minErrLevel)
        {
            // A severity above MAX_SEVERITY would overflow this array.
            m_errorCounts[severity]++;
            if(severity > m_maxSeverity)
                m_maxSeverity = severity;
            m_xmlErrors.add(err);
        }
    }

    public int getmaxSeverity()
    {
        return m_maxSeverity;
    }

    /**
     * Returns true if no xml validation errors found; false otherwise.
     */
    public boolean validateOK()
    {
        if( ErrorUtil.isError(m_maxSeverity) )
            return false;
        return true;
    }

   
	public List getErrorObjects()
	{
		// Returns the live list, so changes by the caller alter what is printed.
		return m_xmlErrors;
	}

    /**
     * Prints error text for all xml error objects.
     */
    public void printAllErrors(PrintStream errStream)
    {
        for(int j = 0; j < m_xmlErrors.size(); j++)
        {
            XmlError err = (XmlError)m_xmlErrors.get(j);
            errStream.println(err.getText());
        }
    }

    /**
     * Prints totals for each error severity.
     */
    public void printErrorTotals(PrintStream errStream)
    {
        int total = 0;
        for( int j = 0; j <= ErrorUtil.MAX_SEVERITY; j++ )
            total += m_errorCounts[j];
        // Prints nothing when no errors were kept; otherwise every severity appears, e.g.
        // "TOTAL=2, INFO=0, WARNING=1, ERROR=1, FATAL=0, INTERNAL=0".
        if( total > 0 )
        {
            StringBuffer buf = new StringBuffer( "" );
            for( int j = 0; j <= ErrorUtil.MAX_SEVERITY; j++ )
                buf.append(", " + ErrorUtil.getSeverityText(j) + "=" + m_errorCounts[j]);

            errStream.println( "MPLINT ERROR SUMMARY: TOTAL=" + total + buf );
        }
    }
}
