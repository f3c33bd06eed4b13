package oracle.sysman.emx;

import java.util.List;

/**
 * FunctionalDescription
 *
 * <p/>
 * <u>Description:</u></br>
 * <p/>
 *    Concrete Description implementation used to return functional descriptions of
 *  various items managed by Enterprise Manager. The locale list is ignored.
 */
public class FunctionalDescription
    implements Description
{
    /**
     * The "<empty>" default is always replaced by the constructor argument, so null is returned if
     * null was passed in.
     */
    private String m_desc = "<empty>";

    public FunctionalDescription(String desc)
    {
        m_desc = desc;
    }


    /**
     * The locale list is never consulted; the same text is returned for any locale.
     */
    public String getDescription(List locales)
    {
        return m_desc;
    }

}
