package oracle.sysman.emSDK.jsp;

import oracle.cabo.ui.MutableUINode;

public class ShuttleTag extends oracle.cabo.ui.jsps.tags.ShuttleTag
{
    private ShuttleBean shuttle;
    /**
     * Clears the bean reference so a reused tag instance cannot hold the previous page's node.
     */
    protected void init()
    {
        shuttle = null;
    }
    /**
     * Override to account for any dynamically created resources that need to be released; subclasses
     * should override and call back to super.
     */
    public void release()
    {
        super.release();
        init();
    }
    public ShuttleTag()
    {
        super();
        init();
    }
    /**
     * Returns this package's ShuttleBean, so that its render override runs.
     */
    protected MutableUINode createUINode()
    {
        shuttle = new ShuttleBean();
        return shuttle;
    }
}
