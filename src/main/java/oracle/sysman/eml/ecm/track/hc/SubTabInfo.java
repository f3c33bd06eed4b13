package oracle.sysman.eml.ecm.track.hc;

import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.beans.nav.SubTabBarBean;
import oracle.sysman.eml.ecm.track.cc.utils.common.CommonUtility;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;

/**
 * Holds the parallel lists behind a sub-tab bar; index i in each list describes the same tab.
 */
public class SubTabInfo
{
    private  Vector m_internalNames;
    private Vector m_bundleNames;
    private Vector m_msgIDs;
    private Vector m_names;
    private Vector m_urls;
    
    public static final String SELECTED_INDEX_STRING = "selectedTabIndex";
    
    /**
     * All lists must be the same length; the names list is sized from internalNames.
     */
    private SubTabInfo(Vector internalNames, 
                       Vector bundleNames,
                       Vector messageIDs, 
                       Vector urls) 
    {
       m_internalNames =  internalNames;  
       m_bundleNames = bundleNames;  
       m_msgIDs = messageIDs; 
       m_urls = urls;
      
       // init the message strings at the end as they may not be known until run time
       m_names = _initVectorToNullOfSize(m_internalNames.size());
    }
    
    
    /**
     * Each row must have at least four columns: key, bundle class, message id, destination.
     */
    public static SubTabInfo createSubTabInfo(String[][] subTabInfo)
    {
        Vector internalNames = new Vector();
        Vector bundleNames = new Vector();
        Vector messageIDs = new Vector();
        Vector urls = new Vector();
        

        for (int i=0; i < subTabInfo.length; i++)
        {
            internalNames.addElement(subTabInfo[i][0]);
            bundleNames.addElement(subTabInfo[i][1]);
            messageIDs.addElement(subTabInfo[i][2]);
            urls.addElement(subTabInfo[i][3]);
        }
        
        SubTabInfo s = new SubTabInfo(internalNames,
                                               bundleNames,
                                               messageIDs,
                                               urls);
                                           
        return s;
    }

    /**
     * Builds a new bar on each call; the selected index is 0 unless setSelectedSubTabIndex changes
     * it later.
     */
    public SubTabBarBean getSubTabBar(HttpServletRequest request)
    {
        ResourceBundle bundle;

        SubTabBarBean sBean = new SubTabBarBean();

        // set the default values 
        sBean.setOrientation("top");
        sBean.setSelectedIndex(0);

        // go through the names vector to get the strings and set it.
        int len = m_internalNames.size();
        
        for (int i=0; i < len; i++)
        {

            // get the name of the bundle if available
            String bundleClassName = (String)m_bundleNames.elementAt(i);
            // get the message ID
            String msgID = (String)m_msgIDs.elementAt(i);
            // get the name
            String name = (String)m_names.elementAt(i);
            // get the destination
            String destination = (String)m_urls.elementAt(i);
            
            // An explicit display name wins; otherwise the name is looked up in the bundle, or
            // left blank when the bundle or id is missing.
            if (name == null)
            {
                if (bundleClassName != null && msgID != null)
                {
                    bundle = EcmUIUtil.getBundle(request,bundleClassName);
                    name = bundle.getString(msgID);
                }
                else
                {
                    name = "";
                }
            } // end if

            // create the link bean
            StringBuffer destBuffer = new StringBuffer(destination);

            // add the subtab index name
            EcmUIUtil.appendParameterToPagePathEvent(destBuffer, SELECTED_INDEX_STRING, i+"");

            LinkBean link = new LinkBean(name, destBuffer.toString());

            // add to the sub tab bar
            sBean.addLink(link);
        }
        
        return sBean;
    }
    
    /**
     * replace an element in the names
     * @param index
     * @param name
     */
    public void setSubTabDisplayString(int index, String name)
    {
        // An index past the end is ignored; a negative index is not checked and reaches the Vector
        // call.
        if (index < m_names.size())
        {
            m_names.removeElementAt(index);
            m_names.insertElementAt(name, index);
        }
        
    }// end add display name
    
    /**
     * set the url for that index
     * @param index
     * @param url
     */
    public void setSubTabURL(int index, String url)
    {
        if (index < m_urls.size())
        {
            m_urls.removeElementAt(index);
            m_urls.insertElementAt(url, index);        }

    }

    /**
     * get the URL for that index
     */
    public String getSubTabURL(int index)
    {
        return (String)m_urls.get(index);
    }
    
    public int getNumberOfSubTabs()
    {
        int numberOfSubTabs = 0;
        
        if (m_internalNames != null)
        {
            numberOfSubTabs = m_internalNames.size();
        }
        
        return numberOfSubTabs;
    }
    
    /**
     * Set the selected tab index from the paging event
     * @param bajaContext
     * @param event
     * @param sBean
     */
    public static void setSelectedSubTabIndex(BajaContext bajaContext,
                                       PageEvent event, 
                                       SubTabBarBean sBean)
    {
        int selectedIndex = 0;

        try 
        {
            selectedIndex = EcmUtil.getEventParameterAsInt(event, SELECTED_INDEX_STRING);
        }
        catch (Exception e)
        {
            // init to 0
            selectedIndex = 0;
        }
    
        // set in session in case we go to other pages
        CommonUtility.setSessionData(bajaContext, SELECTED_INDEX_STRING, selectedIndex + "");
        sBean.setSelectedIndex(selectedIndex);
    }

    /**
     * Fills the list with size nulls so elementAt and the replace-by-index setters work for every
     * tab.
     */
    private static Vector _initVectorToNullOfSize(int size)
    {
        Vector v = new Vector();
        
        for (int i=0; i < size; i++)
        {
            v.add(null);
        }
        
        return v;
        
    }// end method
}
