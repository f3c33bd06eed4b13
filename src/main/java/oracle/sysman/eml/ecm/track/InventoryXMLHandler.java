/*
 * Turns a SAX stream of inventory XML into an InventoryComponents graph of components,
 * dependencies, versioned and one-off patches, bugs and patched files. Everything inside HOME_LIST
 * is handed to a HomeXMLHandler, and the homes it gathers are added to the components when
 * HOME_LIST closes. Because of this, later elements can look up homes by their HOME_IDX attribute.
 * Elements are linked through "current" fields: COMP sets the component, VERSIONED_PATCH the
 * versioned patch and ONE_OFF_PATCH the one-off, and later child elements attach to whichever was
 * set last. When the document ends, the graph is validated, and any warning is kept for
 * getWarningMessage.
 */
package oracle.sysman.eml.ecm.track;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.eml.ecm.resources.TrackResourceBundle;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;
import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class InventoryXMLHandler extends SnapshotComponentDefaultXMLHandler
{
    private static final Category s_log = Category.getInstance(InventoryXMLHandler.class.getName());

    /**
     * The result of the parse, returned by getSnapshotComponent; created once per handler and
     * never replaced.
     */
    private InventoryComponents m_components                = null;
    /**
     * The last COMP started; DEP, PATCHED_BY_ONE_OFF, COMP_FILE, EXT_NAME, DESC and
     * VERSIONED_PATCH attach to it.
     */
    private InventoryComponent  m_tempComponent             = null;
    /**
     * Text gathered for the open text element; it is null until characters arrive and is cleared
     * when that element ends.
     */
    private String              m_tempText                  = null;
    private boolean             m_collectText               = false;
    

    private HomeXMLHandler      m_homeXMLHandler            = null;
    /**
     * While true, every start, end and characters event goes to m_homeXMLHandler rather than being
     * handled here.
     */
    private boolean             m_parsingHomes              = false;

    private VersionedPatch      m_tempVersionedPatch        = null;
    private OneOffPatch         m_tempOneOff                = null;
    private PatchedFile         m_tempPatchedFile           = null;

    private Locator             m_locator;
    private String              m_warningMessage            = null;

    public InventoryXMLHandler(Locator locator)
    {
        m_locator = locator;
        m_components = new InventoryComponents();
        m_homeXMLHandler = new HomeXMLHandler(locator);
    }

    public void startDocument()
    {
        // Only the home flag is reset; the current component, patch and one-off fields keep
        // whatever they held.
        m_parsingHomes = false;
    }

    public void endDocument() throws SAXException
    {
        try
            {
                // validate returns null when all is well, or a warning text that does not stop the
                // parse.
                m_warningMessage = m_components.validate();
                if (m_warningMessage != null)
                    {
                        if (s_log.isEnabledFor(Priority.WARN))
                            s_log.warn("ECM: " + m_warningMessage);
                    }
            }
        catch(IllegalStateException e)
            {
                // An IllegalStateException from validation becomes a SAXException, so the parser
                // caller sees it as a parse failure.
                throw new SAXException(e.getMessage());
            }
    }

    public void startElement(String uri, String name, String qName, Attributes attribs)
        throws SAXException
    {
        // This is tested before any tag name, so even a tag such as COMP nested inside HOME_LIST
        // goes to the home handler.
        if (m_parsingHomes)
        {
            //
            // Be a loyal servant
            //
            m_homeXMLHandler.startElement(uri, name, qName, attribs);
        }
        else if (qName.equals("HOME_LIST"))
        {
            //
            // Switch to parsing the Homes
            //
            m_homeXMLHandler.startDocument();
            // The HOME_LIST start tag itself is not passed on; the home handler sees startDocument
            // in its place.
            m_parsingHomes = true;
        }
        else if (qName.equals("COMP"))
        {
            //
            // Create the new component.
            //
            m_tempComponent = (InventoryComponent)m_components.getOrCreateComponent(
                                                                                    getHomeIndexAttribute(attribs, "HOME_IDX", "COMP"),
                                                                                    attribs.getValue("NAME"),
                                                                                    attribs.getValue("VER"));
            // The else belongs to the inner if. A missing NAME or VER is reported as an attribute
            // error, and any other null result is reported as an unknown home index.
            if (m_tempComponent == null)
                if ((attribs.getValue("NAME") == null) || (attribs.getValue("VER") == null))
                    throw new SAXParseException(wrongAttributeMessage("COMP", new String[] {"NAME", "VER"}),
                                                m_locator);
                else throw new SAXParseException(wrongHomeIndexMessage(getHomeIndexAttribute(attribs, "HOME_IDX", "COMP")),
                                                 m_locator);

            // Reached only with a non-null component, because both branches above throw.
            m_tempComponent.init(attribs);
        }
        else if ((qName.equals("EXT_NAME"))
                 || (qName.equals("DESC"))
                 || (qName.equals("PATCH_DESC"))
                 || (qName.equals("PATCH_EXT_NAME"))
                 || (qName.equals("ONEOFF_DESC")))
        {
            //
            // Initiate collection of text for any of the above Tags
            //
            m_tempText = null;
            // Text is gathered only while this flag is set; the matching endElement branch uses
            // the text and clears the flag.
            m_collectText = true;
        }
        else if (qName.equals("DEP"))
        {
            //
            // A dependency.
            //
            m_components.addDependee(m_tempComponent,
                                     getHomeIndexAttribute(attribs, "HOME_IDX", "DEP"),
                                     attribs.getValue("NAME"),
                                     attribs.getValue("VER"));

        }
        else if (qName.equals("VERSIONED_PATCH"))
        {
            //
            // Create a new versioned patch
            //
            m_tempVersionedPatch = new VersionedPatch(m_tempComponent);
            // The patch is created and initialised even when no COMP came before it; it is linked
            // to a component only when one is current.
            m_tempVersionedPatch.init(attribs);
            if (m_tempComponent != null) m_tempComponent.setVersionedPatch(m_tempVersionedPatch);
        }
        else if (qName.equals("IN_PATCHSET"))
        {
            //
            // Find the patchset and add the versioned patch.
            //
            int patchsetHomeIndex = getHomeIndexAttribute(attribs,
                                                          "HOME_IDX",
                                                          "IN_PATCHSET");
            // A null result means no home with this index was read from HOME_LIST.
            Home patchsetHome     = m_components.getHome(patchsetHomeIndex);
            if (patchsetHome == null)
                {
                    throw new SAXParseException(wrongHomeIndexMessage(patchsetHomeIndex), m_locator);
                }
            // The patchset is looked up by its NAME and VERSION attributes inside the home named
            // by HOME_IDX, which may differ from the component's home.
            PatchSet patchset = patchsetHome.getPatchSet(attribs.getValue("NAME"),
                                                         attribs.getValue("VERSION"));
            if (patchset == null)
                {
                    String patchsetTuple = attribs.getValue("NAME") + " " + attribs.getValue("VERSION");
                    // The first message argument is the name and version joined by a space, for
                    // example "X 1.0", and the second names the home.
                    String args[] = { patchsetTuple, patchsetHome.shortObjectDescription() };
                    String errMsg =  EcmUIUtil.getResourceString((HttpServletRequest) null, TrackResourceBundle.class.getName(), "CANNOT_FIND_PATCHSET", args);
                    throw new SAXParseException(errMsg, m_locator);
                }
            // Adds the last versioned patch started, so IN_PATCHSET is expected to follow a
            // VERSIONED_PATCH.
            patchset.addVersionedPatch(m_tempVersionedPatch);

        }
        else if (qName.equals("PATCHED_BY_ONE_OFF"))
        {
            //
            // A one-off that patches the parent patchable component
            //
            String id = attribs.getValue("ID");

            //
            // Test the home attribute.  Must have a corresponding HOME_LIST.
            //
            int homeIdx = getHomeIndexAttribute(attribs, "HOME_IDX", "PATCHED_BY_ONE_OFF");
            Home home = m_components.getHome(homeIdx);
            if (home == null)
                {
                    throw new SAXParseException(wrongHomeIndexMessage(homeIdx), m_locator);
                }

            // The one-off is looked up or created by ID within the given home, then recorded as
            // patching the current COMP.
            m_tempComponent.addPatch(home.getOrCreateOneOffPatch(id));
        }
        else if (qName.equals("ONE_OFF_PATCH"))
        {
            //
            // A one-off that should be identified by the ID
            //
            //
            // Test the home attribute.  Must have a corresponding HOME_LIST.
            //
            int homeIdx = getHomeIndexAttribute(attribs, "HOME_IDX", "ONE_OFF_PATCH");
            Home home = m_components.getHome(homeIdx);
            if (home == null)
                {
                    throw new SAXParseException(wrongHomeIndexMessage(homeIdx), m_locator);
                }

            // Becomes the current one-off; BUG and PATCHED_FILE elements that follow are attached
            // to it.
            m_tempOneOff = (OneOffPatch)home.getOrCreateOneOffPatch(attribs.getValue("ID"));
            // A null result is reported as a bad ID attribute, since the home index was already
            // checked above.
            if (m_tempOneOff == null)
                throw new SAXParseException(wrongAttributeMessage("ONE_OFF_PATCH",
                                                                  new String[] { "ID" }),
                                            m_locator);

            m_tempOneOff.init(attribs);
        }
        else if (qName.equals("BUG"))
        {
            String bugId = attribs.getValue("ID");

            // COMP_NAME is optional. Without it the bug is added with a null component; with it
            // the component is found or created using COMP_VERSION and COMP_HOME_IDX.
            String compName = attribs.getValue("COMP_NAME");
            InventoryComponent component = null;
            if (compName != null)
            {
                //
                // Test the home attribute.  Must have a corresponding HOME_LIST.
                //
                String compVersion = attribs.getValue("COMP_VERSION");
                int compHomeIdx = getHomeIndexAttribute(attribs, "COMP_HOME_IDX", "BUG");
                component = (InventoryComponent)m_components.getOrCreateComponent(compHomeIdx, compName, compVersion);
                if (component == null)
                {
                    throw new SAXParseException(wrongHomeIndexMessage(compHomeIdx), m_locator);
                }
            }

            // A BUG that comes before any ONE_OFF_PATCH is ignored.
            if (m_tempOneOff != null) m_tempOneOff.addBug(bugId, component);
        }
        else if (qName.equals("PATCHED_FILE"))
        {
            if (m_tempOneOff != null)
            {
                // Files are resolved in the one-off's own home, so the same NAME in two homes
                // gives two different files.
                m_tempPatchedFile = (PatchedFile)(m_tempOneOff.getHome()).getOrCreateFile(attribs.getValue("NAME"));
                if (m_tempPatchedFile == null)
                {
                    throw new SAXParseException(wrongAttributeMessage("PATCHED_FILE", new String[] { "NAME" }), 
                                                m_locator);
                }
                // The file's VER and CHKSUM attributes are stored on the one-off's link to the
                // file, not on the file object.
                m_tempOneOff.addFile(m_tempPatchedFile,
                                     attribs.getValue("VER"),
                                     attribs.getValue("CHKSUM"));
            }
        }
        else if (qName.equals("COMP_FILE"))
        {
            if (m_tempComponent != null)
                {
                    // The file is resolved in the current component's home; a COMP_FILE with no
                    // current COMP is ignored.
                    m_tempComponent.addPatchedFile(m_tempComponent.getHome().getOrCreateFile(attribs.getValue("NAME")));
                }
        }
    }

    public void endElement(String uri, String name, String qName)
        throws SAXException
    {
        // This is tested before m_parsingHomes so that the closing HOME_LIST ends the delegation
        // instead of being passed on.
        if (qName.equals("HOME_LIST"))
        {
            //
            // Done parsing the Homes
            //
            m_homeXMLHandler.endDocument();
            m_parsingHomes = false;

            //
            // Add any homes that were recorded.
            //
            try
             {
              // The home handler reports homes that conflict with ones already known by throwing
              // IllegalArgumentException, which is turned into a localized parse error here.
              m_components.addHomes(m_homeXMLHandler.getHomes(), true);
             }
            catch (IllegalArgumentException e)
              {
                String args[] = { e.getMessage() };
                String errMsg =  EcmUIUtil.getResourceString(( HttpServletRequest) null, TrackResourceBundle.class.getName(), "INCONSISTENT_HOME_INFO", args);
                throw new SAXParseException(errMsg, m_locator);
              }

            //
            // Discard any pending text
            //
            m_collectText = false;
            m_tempText = null;
        }
        else if (m_parsingHomes)
        {
            //
            // Still in the Homes, keep being a loyal servant
            //
            m_homeXMLHandler.endElement(uri, name, qName);
            return;
        }
        else if (qName.equals("EXT_NAME"))
        {
            // An end tag is ignored when no object is current, but the collected text is still
            // cleared.
            if (m_tempComponent != null) m_tempComponent.setExternalName(m_tempText);
            m_collectText = false;
            m_tempText = null;
        }
        else if (qName.equals("DESC"))
        {
            if (m_tempComponent != null) m_tempComponent.setDescription(m_tempText);
            m_collectText = false;
            m_tempText = null;
        }
        else if (qName.equals("PATCH_EXT_NAME"))
        {
            if (m_tempVersionedPatch != null) m_tempVersionedPatch.setExternalName(m_tempText);
            m_collectText = false;
            m_tempText = null;
        }
        else if (qName.equals("PATCH_DESC"))
        {
            if (m_tempVersionedPatch != null) m_tempVersionedPatch.setDescription(m_tempText);
            m_collectText = false;
            m_tempText = null;
        }
        else if (qName.equals("ONEOFF_DESC"))
        {
            if (m_tempOneOff != null) m_tempOneOff.setDescription(m_tempText);
            m_collectText = false;
            m_tempText = null;
        }
    }

    public void characters(char[] ch, int start, int length)
        throws SAXException
    {
        if (m_parsingHomes)
        {
            //
            // Still in Homes, being a loyal servant
            //
            m_homeXMLHandler.characters(ch, start, length);
        }
        else if (m_collectText)
        {
            // The text collected so far is passed in with the new chunk, and the result replaces
            // it, because SAX may split one element's text across several characters calls.
            m_tempText = XMLUtilities.characters(ch, start, length, m_tempText);
        }
    }

    public SnapshotComponentInterface getSnapshotComponent()
    {
        // Meaningful only after the parse; before endDocument the graph has not been validated.
        return m_components;
    }

    public String getWarningMessage()
    {
        // Null unless endDocument ran and validation returned a warning.
        return m_warningMessage;

    }

    /**
     * Retrieve an integer, as an int, from the specified attribute of the Attributes object.
     * If none is present, throw SAXParseException "enclosingTag has no homeIdx attribute"
     * If the attribute is present but not an integer, throw SAXParseException
     */
    int getHomeIndexAttribute(Attributes attribs, String attributeName, String enclosingTag)
        throws SAXException
    {

        // A missing attribute and a non-numeric value fail differently. For example, no HOME_IDX
        // gives CANNOT_FIND_HOMEIDX, "x" gives CANNOT_CONVERT_HOMEIDX, and "2" returns 2. The
        // index is not checked against known homes here.
        String homeIndexString = attribs.getValue(attributeName);
        if (homeIndexString == null)
        {
            String args[] = { enclosingTag, attributeName };
            String errMsg =  EcmUIUtil.getResourceString((HttpServletRequest) null, TrackResourceBundle.class.getName(), "CANNOT_FIND_HOMEIDX", args);
            throw new SAXParseException(errMsg, m_locator);
        }

        int homeIndex = 0;
        try
        {
            homeIndex = Integer.valueOf(homeIndexString).intValue();
        }
        catch(NumberFormatException e)
        {
            String args[] = { homeIndexString };
            String errMsg =  EcmUIUtil.getResourceString((HttpServletRequest) null, TrackResourceBundle.class.getName(), "CANNOT_CONVERT_HOMEIDX", args);
            throw new SAXParseException(errMsg, m_locator);
        }

        return homeIndex;
    }

   /**
    * helper method to create a message with all (incorrect) values for some attributes
    */
    static String wrongAttributeMessage(String enclosingTag, String[] suspectAttributes)
    {
      // Joins the names as an English list. {"NAME", "VER"} skips the loop and gives "NAME and
      // VER", {"ID"} gives just "ID", and three names give "A, B and C". The shown callers always
      // pass one or two names.
      String attributeList = "";
      for (int i = 0; i < (suspectAttributes.length - 2); i++)
      {    
       attributeList += (suspectAttributes[i] + ", ");
      }
      if (suspectAttributes.length >1)
       attributeList += (suspectAttributes[suspectAttributes.length - 2] + " and ");
      attributeList += suspectAttributes[suspectAttributes.length - 1];
      // Unlike the other messages, this text is built in English and is not read from the resource
      // bundle.
      return "Invalid data: make sure that all " + enclosingTag + " tags inside " + "INVENTORY" + " tag contain (correct) " + attributeList + " attributes.";
    }

    static String wrongHomeIndexMessage(int homeIndex)
    {
        String args[] = { Integer.toString(homeIndex) };
        // Builds the localized CANNOT_FIND_HOME message; the index is passed as its only argument,
        // in decimal form.
        String errMsg =  EcmUIUtil.getResourceString((HttpServletRequest) null, TrackResourceBundle.class.getName(), "CANNOT_FIND_HOME", args);
        return errMsg;
    }


}
