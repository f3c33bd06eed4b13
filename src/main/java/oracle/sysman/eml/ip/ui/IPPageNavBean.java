package oracle.sysman.eml.ip.ui;

import oracle.sysman.emSDK.nav.Link;

/**
 *	Super class of the beans that are associated with the controllers
 *	that handle the re-routing for IP pages.
 *
 *	This super class provides
 *	1) The bean id under which the bean is cached.
 *	2) Navigation path and prompts associated with the pages.
 *	3) The cancel flag for the particular instance of the bean.
 */
public abstract class IPPageNavBean
{
	protected Link [] navPath;
    protected String returnURL;

	/**
	 * Constructor for the IPPageNavBean
	 * 
	 * @param sourceLinkText The text on the source page that corresponds to a 
	 * bread crumb.
	 * 
	 */		
	public IPPageNavBean(String sourceLinkText, String destLinkText, 
		String beanID, String destPage)
	{
		m_beanID = beanID;
		m_destPage = destPage;
		m_sourceLinkText = sourceLinkText;
		m_destLinkText   = destLinkText;
		
	}
	
	/**
	 *	Returns a unique identifier for this classes cached objects
	 */
	public String getBeanID()
	{
		return m_beanID;
	}
	
    public void setReturnURL(String returnURL)
    {
        this.returnURL=returnURL;       
    }
    
    public String getReturnURL()
    {
        return returnURL;
    }

    public void setNavPath(Link[] navPath)
    {
        this.navPath=navPath;
    }
    
    
    /**
     * @return the nav path for the bread crumbs. 
     */
    public Link[] getNavPath()
    {
        if(navPath==null)
        {
            // The trail is built lazily once and then cached; later changes to returnURL or link
            // text do not alter an already built path.
            navPath = new Link[5];
            navPath[0] = new Link();
            navPath[0].setName("/");
            navPath[1] = new Link();
            navPath[1].setName("ipreports");
            navPath[2] = new Link();
            navPath[2].setName("pref");
            // Slots 3 and 4 both come from getLink(), so both start with the destination text;
            // slot 3 is then renamed and retitled as the calling page.
            navPath[3] = getLink();
            navPath[3].setName("callingPage");
            navPath[3].setText(m_sourceLinkText);
            
            // Without a return URL the calling-page crumb has no destination set.
            if(returnURL!=null)
                navPath[3].setDestination(returnURL);
            // Slot 4 is the leaf crumb for the current page; subclasses read slots 3 and 4 by
            // index, so the array length and order must stay.
            navPath[4] = getLink();
            
        }
        return navPath;
    }
    
    /**
     *  @return a new link to the destination page
     */
    public  Link getLink()
    {
        // A new Link on each call, so callers may change it without touching other crumbs.
        Link link = new Link();
        link.setName("destinationPage");
        link.setText(getDestLinkText()); 
        return link;

    }
	/**
	 * 	Set the cancel flag for this instance of the bean. 
	 * 	
	 */ 
	public void setCancelled(boolean b)
	{
		 m_bCancelled = b; 
	}
	
	/**
	 *	Get the cancel flag 
	 */
	public boolean getCancelled()
	{
		return m_bCancelled;
	}
	
	/**
	 * Returns the link text of the source page
	 * 
	 * @return The link text on the souce page
	 */
	public String getSourceLinkText()
	{
		return m_sourceLinkText;
	}
	
	/**
	 * Returns the link text of the destination pag
	 * 
	 * @return The link text on the destination page
	 */
	public String getDestLinkText()
	{
		return m_destLinkText;
	}
	
	/**
	 * Return a string representation of the page to navigate to
	 * after the pertinant info has been posted to the form
	 * 
	 * @return The page to navigate to
	 */
	public  String getFormDestination()
	{
		return m_destPage;
	}
	
	/**
	 * The unique bean id 
	 */
	protected String m_beanID = null;
	
	/**
	 * The page to invoke when the form has been posted by the browser
	 */
	protected String m_destPage = null;
	
	
	/**
	 * The text associated with the src link on the breadrumb trail.  This link is the one that was
	 * selected in the previous page. Think of this as the parent node.
	 */
	protected String m_sourceLinkText = null;
	
	/**
	 * The text associated with the destination link.  This is the leaf-node in the trail.
	 */
	protected String m_destLinkText = null;

	/**
	 *  set when the cancel button has been selected 
	 */
	private boolean m_bCancelled = false;
}
