/*
 * A SAX handler that turns a home inventory document into Home objects. Each HOME element starts a
 * new Home, and PATCHSET, PROPERTY and FILE elements attach to the home that is currently open.
 * The text of PATCHSET_EXT_NAME and PATCHSET_DESC is collected into the patch set that is
 * currently open. m_home, m_patchSet and the text fields hold this state between callbacks. After
 * parsing ends, getHomes reorders the list in place so each home sits at the position given by its
 * IDX. It rejects indices that are out of range or repeated with a SAXParseException positioned by
 * the supplied locator.
 */
package oracle.sysman.eml.ecm.track;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.eml.ecm.resources.TrackResourceBundle;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Responsible for parsing the inventory file of Oracle home.
 */
public class HomeXMLHandler extends DefaultHandler
{
    private static final Category s_log = 
        Category.getInstance(HomeXMLHandler.class.getName());

    /**
     * Holds homes in document order until getHomes sorts them in place. The capacity of 3 is only
     * an initial size.
     */
    private ArrayList m_homes                = null;
    private Home m_home                      = null;
    private PatchSet m_patchSet              = null;
    private boolean m_collectText            = false;
    private String m_tempText                = null;
    /**
     * Used only to attach a document position to the SAXParseExceptions thrown here.
     */
    private Locator m_locator                = null;
    
    /**
     * Constructor
     * @param locator
     */
    public HomeXMLHandler(Locator locator)
    {
        m_locator = locator;
        m_homes = new ArrayList<Home>(3);
    }

    /**
     * After parsing is finished, return the parsed home and its contents as a 
     * ArrayList.
     * <p>
     * Note: Homes are returned ordered by their inventory index.
     * 
     * @return ArrayList
     * @see ArrayList
     * @throws SAXException
     *             When error occurs during parsing.
     */
    public ArrayList getHomes() throws SAXException
    {
        if (m_homes == null)
        {
            return null;
        }
        
        int numOfHomes = m_homes.size();
        int currentIndex = 0;
        Home currentHome=null;
        int homeIndex = 0;
        Home tempHome=null;
        
        // Cycle sort: each pass either advances past a home already in its slot or swaps the
        // current home into its target slot. For example, indices [2,0,1] become [1,0,2], then
        // [0,1,2], and then every position advances. A home placed in its slot is never moved
        // again, so the loop ends after at most n swaps.
        while(currentIndex < numOfHomes)
        {
            currentHome = (Home)m_homes.get(currentIndex);
            
            // home is already in correct place
            homeIndex = currentHome.getIndex();
            if (currentIndex == homeIndex)
            {
                currentIndex++;
                continue;
            }
            else if (homeIndex < 0 || homeIndex >= numOfHomes)
            {
                // Error - Index out of range
                String[] args = {Integer.toString(homeIndex), 
                   Integer.toString(numOfHomes - 1)};
                String errMsg = 
                    EcmUIUtil.getResourceString(
                        (HttpServletRequest)null, 
                        TrackResourceBundle.class.getName(), 
                        "HOME_OUT_OF_RANGE", 
                        args);                
                throw new SAXParseException(errMsg, m_locator);
            }
            
            tempHome = (Home)m_homes.get(homeIndex);
            if(tempHome == null)
            {
                throw new SAXParseException(
                    InventoryXMLHandler.wrongHomeIndexMessage(homeIndex),
                    m_locator);
            }
            
            // If the target slot already holds the home that belongs there, the current home has
            // the same index. This check also keeps the swapping from repeating forever.
            if(tempHome.getIndex() == homeIndex)
            {
                // Two homes with same index
                String[] args = {Integer.toString(homeIndex)};
                String errMsg = 
                    EcmUIUtil.getResourceString(
                        (HttpServletRequest)null, 
                        TrackResourceBundle.class.getName(), 
                        "HOME_WITH_SAME_INDEX", 
                        args);                
                throw new SAXParseException(errMsg, m_locator);
            }
            
            // swapping home
            m_homes.set(currentIndex, tempHome);
            m_homes.set(homeIndex, currentHome);
        }
        
        return m_homes;
    }

    /**
     * @see org.xml.sax.ContentHandler#startDocument
     */
    public void startDocument()  
    {
    }

    /**
     * @see org.xml.sax.ContentHandler#endDocument
     */
    public void endDocument() 
    {
    }

    /**
     * @see org.xml.sax.ContentHandler#startElement
     */
    public void startElement(
        String uri, 
        String name, 
        String qName, 
        Attributes attribs) throws SAXException
    {
        // Names are matched on qName, so prefixed element names do not match. Every HOME adds a
        // new Home even if one with the same index already exists; duplicates are caught later in
        // getHomes.
        if (qName.equals("HOME"))
        {
            m_home = new Home();
            m_home.init(attribs);
            m_homes.add(m_home);
        }
        else if (qName.equals("PATCHSET"))
        {
            // A child tag before the first HOME, or after a HOME has closed (m_home is reset in
            // endElement), is rejected.
            if (m_home == null)
            {
                throw new SAXParseException(
                    outsideOfHomeMessage("PATCHSET"), m_locator);
            }
            
            // A null result is reported as bad NAME/VER attributes. Otherwise the remaining
            // attributes are applied through init.
            m_patchSet = 
                (PatchSet)m_home.getOrCreatePatchSet(
                    attribs.getValue("NAME"), 
                    attribs.getValue("VER"));
            
            if(m_patchSet == null)
            {
                throw new SAXParseException(
                    InventoryXMLHandler.wrongAttributeMessage(
                        "PATCHSET", 
                        new String[]{"NAME", "VER"}),
                    m_locator);                
            }
            
            m_patchSet.init(attribs);
        }
        else if (qName.equals("PROPERTY"))
        {
            if (m_home == null)
            {
                throw new SAXParseException(
                    outsideOfHomeMessage("PROPERTY"), m_locator);
            }
            
            // NAME and VALUE are passed as given and may be null when the attributes are absent.
            m_home.setProperty(
                attribs.getValue("NAME"), 
                attribs.getValue("VALUE"));
        }
        else if (qName.equals("PATCHSET_EXT_NAME"))
        {
            // We have encountered a string value.
            m_collectText = true;
        }
        else if (qName.equals("PATCHSET_DESC"))
        {
            // We have encountered a string value.
            m_collectText = true;
        }
        else if (qName.equals("FILE"))
        {
            if (m_home == null)
            {
                throw new SAXParseException(
                    outsideOfHomeMessage("FILE"), m_locator);
            }
            // Files attach to the home, not to any open PATCHSET.
            PatchedFile file = (PatchedFile)m_home.getOrCreateFile(
                attribs.getValue("NAME"));
            if(file == null)
            {
                throw new SAXParseException(
                    InventoryXMLHandler.wrongAttributeMessage(
                        "FILE", new String[]{"NAME"}),
                    m_locator);                
            }
            file.init(attribs);
        }
    }

    /**
     * @see org.xml.sax.ContentHandler#endElement
     */
    public void endElement(String uri, String name, String qName) 
    {
        // The text goes to the patch set open at this point. Outside a PATCHSET the text is
        // dropped, but collection state is still reset.
        if (qName.equals("PATCHSET_EXT_NAME"))
        {
            if(m_patchSet != null)
            {
                m_patchSet.setExternalName(m_tempText);
            }
            
            // We are at the end of an string value.
            m_collectText = false;
            m_tempText = null;      
        }
        else if (qName.equals("PATCHSET_DESC"))
        {
            if(m_patchSet != null)
            {
                m_patchSet.setDescription(m_tempText);
            }
            
            // We are at the end of an string value.
            m_collectText = false;
            m_tempText = null;       
        }
        else if (qName.equals("PATCHSET"))
        {
            // Clearing this stops later PATCHSET_EXT_NAME or PATCHSET_DESC text outside a PATCHSET
            // from changing a closed patch set.
            m_patchSet = null;
        }
        else if (qName.equals("HOME"))
        {
            // After this, PATCHSET, PROPERTY and FILE tags are errors until the next HOME starts.
            m_home = null;
        }
    }

    /**
     * @see org.xml.sax.ContentHandler#characters
     */
    public void characters(char ch[], int start, int length) 
        throws SAXException
    {
        // A parser may split one element's text across several calls. The previous m_tempText is
        // passed in and the result replaces it, so every chunk feeds the same value.
        if(m_collectText)
        {
            m_tempText = 
                XMLUtilities.characters(ch, start, length, m_tempText);
        }
    }

    
    /**
     * Shared so each of the three child-tag checks reports the same wording with its own tag name.
     */
    static String outsideOfHomeMessage(String tag)
    {
        return "Invalid data: " + tag +
            " tag inside " + "HOME_LIST" + " tag is found " +
            "outside of any " + "HOME" + " tag ";
    }
}
