/*
 * Maps DTD root element names to parser class names and builds a parser for a root by reflection,
 * handing it the error handler through init. The static block registers the two built-in roots
 * when the class loads, and registerParser can add entries or replace them later.
 */
package oracle.sysman.emx.telint;

import java.util.HashMap;

/**
 *  This class is a factory that creates the target metadata 
 *  and target collection parsers based on the DTD root name.
 */

public class XmlParserFactory
{

    /* Dtd root names */
    public static final String DTD_ROOT_TARGET_METADATA   = "TargetMetadata";
    public static final String DTD_ROOT_TARGET_COLLECTION = "TargetCollection";

    /**
     * Keys are root names and values are class names; registering the same root again replaces the
     * earlier class.
     */
    private static HashMap     m_parsers                  = new HashMap();
    static
    {
        registerParser(DTD_ROOT_TARGET_METADATA,
                       "oracle.sysman.emx.telint.XmlParserTargetMetadata");
        registerParser(DTD_ROOT_TARGET_COLLECTION,
                       "oracle.sysman.emx.telint.XmlParserTargetCollection");
    }

    public XmlParserFactory()
    {
    }

    public static
    XmlParser getXmlParserInstance(String dtdRootElement,
                                   XmlParserErrorHandler errHdlr)
    {
        XmlParser xp = null;
        // An unregistered root yields a null class name, Class.forName then throws
        // NullPointerException, and the catch below reports it.
        String xpClass = (String)m_parsers.get(dtdRootElement);
        Class clazz = null;
        try
        {
            clazz = Class.forName(xpClass);
            xp = (XmlParser)clazz.newInstance();
            xp.init(errHdlr);
        }
        catch (Exception e)
        {
            // Null is returned when the class cannot be found or instantiated; if init itself
            // throws, the parser already created is still returned.
            errHdlr.nonParseFatalInternal(e.getMessage());
        }
        return xp;

    }

    public static void registerParser(String xpName, String xpClass)
    {
        // A null name or class is ignored without any report.
        if (xpClass == null || xpName == null) { return; }
        m_parsers.put(xpName, xpClass);
    }

}
