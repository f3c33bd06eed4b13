package oracle.sysman.eml.ip.ui.edit;

import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ip.ui.IPPageNavBean;
import oracle.sysman.resources.eml.ip.IPMsg;

/**
 * UI bean that provides data to render the UI portion of the category creation page. 
 * Information from the bean is used to render the prompt, the category name and the bread crumbs. 
 * 
 */
public class AddCategoryUIBean extends IPPageNavBean
{
    /**
	 * Construct the bean response
     */
    public AddCategoryUIBean(String sourceLinkText, String beanID, String destPage, ResourceBundle rb, boolean bSubcategory)
    {
        // Passes an empty destination text because the localized text is chosen below, after the
        // bundle is known.
        super(sourceLinkText, "", beanID, destPage);
        if (bSubcategory)
        {
            // rb must hold both keys; a missing key throws MissingResourceException here.
            m_destLinkText = rb.getString("ADD_SUBCATEGORY");
        }
        else
        {
            m_destLinkText = rb.getString("ADD_CATEGORY");
        }
        m_isSubcategory = bSubcategory;
    }
    
    /**
     * get the currently input name of the category. 
     * 
     * @return the name of the category
     */
    public String getNameText()
    {
        return m_name;
    }
    
    /**
     * set the category name
     * 
     * @param name - the name of the category
     */
    public void setNameText(String name)
    {
        m_name = name;
    }
    
    /**
     * get the boolean for if this category is being added as a top level category or a subcategory. 
     * 
     * @return the boolean for subcategory display
     */
    public boolean getIsSubcategory()
    {
    	return m_isSubcategory;
    }
    
    /**
     * Accessor for the prompt that is set during initialization
     *
     * @return The prompt string
     */
    public String getPrompt( )
    {
        
        // The prompt and the leaf breadcrumb share one localized string.
        return getDestLinkText();
    }
    
    
    /**
     *  @return Array of Link objects which contain destination pages. 
     */
    public Link[] getBreadCrumbs(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        // The returned bundle is not used.
        NLSUtil.getBundle(IPMsg.class.getName(), request);
        

        // Construct the default bread crumbs shown below the page banner
        Link[] breadCrumbPath = new Link[2];
        breadCrumbPath[0] = new Link();
        // Relies on getNavPath() keeping the calling page at index 3 and this page at index 4.
        breadCrumbPath[0].setText(getNavPath()[3].getText());
        // Only the calling-page crumb gets a destination; the leaf crumb is the current page and
        // stays unlinked.
        breadCrumbPath[0].setDestination(getNavPath()[3].getDestination());
       
        breadCrumbPath[1] = new Link();
        breadCrumbPath[1].setText(getNavPath()[4].getText());
                
        return breadCrumbPath;
    }
    
    private String m_name = null;
    private boolean m_isSubcategory = false;
}
