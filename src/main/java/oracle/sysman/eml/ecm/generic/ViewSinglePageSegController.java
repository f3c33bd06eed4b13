package oracle.sysman.eml.ecm.generic;

/**
 * Single-row view segments are rendered by the JSP at JSP_PATH.
 */
public class ViewSinglePageSegController extends BasePageSegController
{
    // path to the JSP, relative the top level of application
    public static final String JSP_PATH = "/ecm/generic/viewSingleRow.jsp";

    /**
     * Returns the path to the JSP that represents the pageSegment
     * @return the JSP path
     */
    @Override
    protected String getJspFile()
    {
        return JSP_PATH;
    }   
}
