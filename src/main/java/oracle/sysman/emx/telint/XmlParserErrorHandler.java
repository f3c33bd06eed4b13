/*
 * Collects SAX parser callbacks and the checker's own messages as XmlError records in one
 * MPLintErrors list, tagging each with a numeric level (0 info, 1 warning, 2 error, 3 fatal parse,
 * 4 internal fatal) and a text prefix. It also tallies the records into an error count and a
 * non-error count. setContext changes the prefix for every later record, so callers set it before
 * reporting on a given file.
 */
package oracle.sysman.emx.telint;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXParseException;

public class XmlParserErrorHandler implements
ErrorHandler
{

    private MPLintErrors m_errors;
    /**
     * Inserted right after the level tag with no separator, so a prefix carries its own delimiter:
     * with context "<xml_file=a.xml>: " a warning "bad attr" becomes "MPLINT PARSE WARNING:
     * <xml_file=a.xml>: bad attr".
     */
    private String       m_contextPrefix = "";
    private int          m_numNonErrors;
    /**
     * Counts records of level 2 and above, whether they come from the parser or from the nonParse
     * methods.
     */
    private int          m_numErrors;

    public XmlParserErrorHandler(MPLintErrors errors)
    {
        this.m_errors = errors;
    }

    public void setContext(String contextPrefix)
    {
        // A null context is stored as the empty string so messages never contain the text "null".
        if (contextPrefix == null)
            this.m_contextPrefix = "";
        else
            this.m_contextPrefix = contextPrefix;
    }

    public String getContext()
    {
        return m_contextPrefix;
    }

    public void warning(SAXParseException e)
    {
        XmlError err = new XmlError(1, "MPLINT PARSE WARNING: " +
                                    m_contextPrefix + e.getMessage(),
                                    e.getLineNumber(), e.getColumnNumber());
        m_errors.add(err);
        m_numNonErrors++;
    }

    public void error(SAXParseException e)
    {
        XmlError err = new XmlError(2, "MPLINT PARSE ERROR: " +
                                    m_contextPrefix + e.getMessage(),
                                    e.getLineNumber(), e.getColumnNumber());
        m_errors.add(err);
        m_numErrors++;
    }

    public void fatalError(SAXParseException e)
    {
        XmlError err = new XmlError(3, "MPLINT PARSE FATAL ERROR: " +
                                    m_contextPrefix + e.getMessage(),
                                    e.getLineNumber(), e.getColumnNumber());
        // The record is added and counted before the throw, so it is kept even though parsing
        // stops; the override declares no checked exception, so MPLintException has to be
        // unchecked.
        m_errors.add(err);
        m_numErrors++;
        // Interrupt further processing by throwing an exception
        throw new MPLintException(e.toString());
    }

    public void nonParseInfo(String msg)
    {
        XmlError err = new XmlError(0, "MPLINT INFO: " + m_contextPrefix + msg);
        m_errors.add(err);
        m_numNonErrors++;
    }

    public void nonParseWarn(String msg)
    {
        XmlError err = new XmlError(1, "MPLINT WARNING: " + m_contextPrefix +
                                    msg);
        m_errors.add(err);
        m_numNonErrors++;
    }

    public void nonParseError(String msg)
    {
        XmlError err = new XmlError(2, "MPLINT ERROR: " + m_contextPrefix + msg);
        m_errors.add(err);
        m_numErrors++;
    }

    /**
     * Level 4 marks failures of the checker itself; unlike fatalError this does not throw, so the
     * caller carries on.
     */
    public void nonParseFatalInternal(String msg)
    {
        XmlError err = new XmlError(4, "MPLINT INTERNAL FATAL ERROR: " +
                                    m_contextPrefix + msg);
        m_errors.add(err);
        m_numErrors++;
    }

    public int getNumErrors()
    {
        return m_numErrors;
    }

    public int getNumNonErrors()
    {
        return m_numNonErrors;
    }

}
