package oracle.apps.fnd.applxdf.comp.ui;

import oracle.apps.fnd.applxdf.comp.ui.resource.XDFComparisonRts;
import oracle.ide.layout.ViewId;
import oracle.ide.log.MessagePage;

/**
 * 
 * Log page that will display messages for XDF Comparison
 */
public class XDFComparisonLogPage extends MessagePage
{
    /**
     * Default constructor
     */
    public XDFComparisonLogPage()
    {
        // The default title comes from the resource bundle.
        this(XDFComparisonRts.getString(XDFComparisonRts.XDFCOMP_TITLE));
    }
    /**
     * Creates an instance of this log page type with the given name.
     * 
     * @param title the title for the log page
     * @see oracle.ide.log.LogPage
     */
    public XDFComparisonLogPage(String title)
    {
        // Built from a fixed id, so every instance refers to the same view.
        super(new ViewId(XDFComparisonConstants.XDF_COMPARISON_LOGPAGE_ID, title));
    
    }
    
    /**
     * Returns the tooltip of the log tab, loaded from the resource bundle on first use.
     *
     * @return String that will be displayed as tool tip
     **/
    public String getToolTip()
    {
        // The tooltip is loaded once and then reused. If two threads race here, the worst case is
        // that both load it.
        if(this.mTtip == null)
        {
            this.mTtip = XDFComparisonRts.getString(XDFComparisonRts.MSG_FOR_COMPARISON);
        }
        return this.mTtip;
      }
      
      private String mTtip;

}
