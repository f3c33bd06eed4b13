/*
 * Holds one error code's id, NLS id and default value, set either through the three-argument
 * constructor or from SAX attributes by init, and written back by printXml as a self-closing
 * errorCode element. The fields are only stored and returned, never checked.
 */
package oracle.sysman.emSDK.job.dtd;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ErrorCode implements XmlPrintable, XmlParseable {
    
    public static final String TAGNAME = "errorCode";
    
     // error code attribute tags.
    private final static String ATTR_ERRORCODE_ID = "id";
    private final static String ATTR_ERRORCODE_NLSID = "nlsId";
    private final static String ATTR_ERRORCODE_DEFAULTVAL = "defaultValue";
    
    private String m_id = null;
    
    private String m_nlsid = null;

    private String m_defaultValue = null;
    
    private static final Category m_log = Category.getInstance("em.jobs");
    
    /**
     * Leaves all three fields null until init runs.
     */
    public ErrorCode(){
    }
    
    public ErrorCode(String id, String nlsid, String defaultValue){
        m_id = id;
        m_nlsid = nlsid;
        m_defaultValue = defaultValue;
    }
    
    /**
     * Initialize itself
     * @param atts List of attributes for an error code
     */
    public void init(Attributes atts) throws SAXException
    {
        // Each getValue returns null for an absent attribute, so init replaces any earlier value,
        // including with null.
        m_id  = atts.getValue(ATTR_ERRORCODE_ID);
        m_nlsid = atts.getValue(ATTR_ERRORCODE_NLSID);
        m_defaultValue = atts.getValue(ATTR_ERRORCODE_DEFAULTVAL);
    }
    
    public String getId(){
        return m_id;
    }
    
    public String getNlsId(){
        return m_nlsid;
    }
    
    public String getDefaultValue(){
        return m_defaultValue;
    }
    
    public void printXml(XmlPrintWriter pw) {
        pw.printIndent();
        pw.print('<');
        pw.print(ErrorCode.TAGNAME);
        pw.printAttr(ATTR_ERRORCODE_ID, m_id);
        pw.printAttr(ATTR_ERRORCODE_NLSID, m_nlsid);
        
        // Only the default value is skipped when null; id and nlsId are always passed to
        // printAttr.
        if(m_defaultValue != null){
            pw.printAttr(ATTR_ERRORCODE_DEFAULTVAL, m_defaultValue);
        }
        
        // The element closes itself, so no indentIn or endTag is needed here.
        pw.println("/>");
    }    
}
