package oracle.sysman.eml.ip.ui.edit;

import java.util.ArrayList;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ip.render.reg.IPElement;
import oracle.sysman.eml.ip.ui.IPPageNavBean;

/**
 * UI bean that provides data to render the UI portion of the Elements Selection page. 
 * Information from the bean is used to render the prompt, the target type choices, the selected elements and the bread crumbs. 
 * 
 */
public class ElementSearchUIBean extends IPPageNavBean
{
    /**
	 * Construct the bean response
     */
    public ElementSearchUIBean(String sourceLinkText, String beanID, String destPage, ResourceBundle rb, ArrayList targetTypeChoiceList)
    {
        // rb must contain ADD_ELEMENTS; the localized text becomes the leaf crumb and destination
        // text.
        super(sourceLinkText, rb.getString("ADD_ELEMENTS"), beanID, destPage);
        m_targetTypeChoiceList = targetTypeChoiceList;
    }
    
    /**
     * Set the selected elements
     * @param selectedElementsList
     */
    public void setSelectedElementsList(IPElement [] selectedElementsList)
    {
        m_selectedElementsList = selectedElementsList;
    }    
    
    /**
     * Accessor for the selected elements list
     *
     * @return array of IPElements
     */
    public IPElement [] getSelectedElementsList()
    {
        return m_selectedElementsList;
    }
    
    /**
     * return the target type choice list
     * @return
     */
    public ArrayList getTargetTypeChoiceList()
    {
    	return m_targetTypeChoiceList;
    }  
    
    
    /**
     *  @return Array of Link objects which contain destination pages. 
     */
    public Link[] getBreadCrumbs(PageInfo pageInfo)
    {
        // The request is fetched but not used; the crumbs depend only on the nav path.
        pageInfo.getServletRequest();
        

        // Construct the default bread crumbs shown below the page banner
        Link[] breadCrumbPath = new Link[2];
        breadCrumbPath[0] = new Link();
        // Depends on the parent's nav path layout: index 3 is the calling page and index 4 is this
        // page.
        breadCrumbPath[0].setText(getNavPath()[3].getText());
        breadCrumbPath[0].setDestination(getNavPath()[3].getDestination());
       
        breadCrumbPath[1] = new Link();
        // The leaf crumb gets text only, since it points at the page being shown.
        breadCrumbPath[1].setText(getNavPath()[4].getText());
                
        return breadCrumbPath;
    }
    
    private IPElement [] m_selectedElementsList = null;
    private ArrayList m_targetTypeChoiceList = null;
}
