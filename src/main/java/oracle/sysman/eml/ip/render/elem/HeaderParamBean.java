package oracle.sysman.eml.ip.render.elem;

import org.apache.log4j.Category;

/**
 * Holds the header settings for an element on a report.
 */
public class HeaderParamBean {

    // Set up a logger that tracks messages for this file
    private static Category s_log = Category.getInstance(HeaderParamBean.class);

    public String getHeader() {
        return m_header;
    }

    public void setHeader( String header ) {
        m_header = header;
    }

    public void setShowDBStyleTip( boolean val ) {
        m_showDBStyleTip = val;
    }

    public boolean getShowDBStyleTip() {
        return m_showDBStyleTip;
    }

    private String m_header = null;
    /**
     * Both fields have defaults, so a fresh bean has no header and the DB style tip is hidden
     * until a setter is called.
     */
    private boolean m_showDBStyleTip = false;

};
