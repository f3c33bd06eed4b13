/*
 * Carries the type, text, instructions and return URL of an error as the body of a page message.
 * Every field is null until set, and the error page controller copies each one into the page bean.
 */
package oracle.sysman.eml.ecm;

public class ErrorPageMessage
{
    private String m_msgText = null;
    private String m_msgType  = null;
    private String m_msgInst  = null;
    private String m_retUrl   = null;

    public void setMsgType(String type) {
        m_msgType = type;
    }

    public String getMsgType() {
        return m_msgType;
    }

    public void setMsgText(String text) {
        m_msgText = text;
    }

    public String getMsgText() {
        return m_msgText;
    }

    public void setMsgInst(String inst) {
        m_msgInst = inst;
    }

    public String getMsgInst() {
        return m_msgInst;
    }    

    public void setRetUrl(String url) {
        m_retUrl = url;
    }

    public String getRetUrl() {
        return m_retUrl;
    }
    
}
