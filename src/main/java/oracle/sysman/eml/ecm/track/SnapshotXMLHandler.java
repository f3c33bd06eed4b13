package oracle.sysman.eml.ecm.track;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.comm.ecm.trk.BaseTrackUtilities;
import oracle.sysman.comm.ecm.trk.SnapshotTypeInterface;
import oracle.sysman.comm.ecm.trk.UnsupportedVersionException;
import oracle.sysman.eml.ecm.resources.TrackResourceBundle;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler that builds one Snapshot from a snapshot document. Component contents marked as XML
 * are forwarded to the component type's own handler, and text contents are gathered here and
 * imported when the element closes.
 */
public class SnapshotXMLHandler extends DefaultHandler {
    // Handles SAX messages surrounding the use of <SNAPSHOT> elements.

    private static final Category s_log = Category.getInstance(SnapshotXMLHandler.class.getName());

    private static final String SAME_AS_BEFORE = "SAME_AS_BEFORE";

    private Snapshot m_snapshot = null;
    private String m_tempText = null;
    private boolean m_collectText = false;    // Set to true when we are intending to accumulate characters locally
    private static final int UNKNOWN_INDEX = -1;
    private int m_componentIndex = UNKNOWN_INDEX;
    private String m_collectionStatus = null;
    private SnapshotComponentTypeInterface[] m_componentTypes = null;
    private SnapshotComponentDefaultXMLHandler m_componentXMLHandler = null;
    private boolean m_useComponentHandler = false;
    private boolean m_skipUnknownComponent = false;
    private Locator m_locator = null;

    public SnapshotXMLHandler(){
        m_snapshot = new Snapshot();
    }

    public Snapshot getSnapshot(){
        return m_snapshot;
    }

    public void startDocument(){
        m_useComponentHandler = false;    // Won't turn on until we find the componentType
        m_skipUnknownComponent = false;   // Won't turn on until we find we have an unknown component
    }

    public void startElement(String uri, String name, String qName, Attributes attribs)
        throws SAXException {

        // While an unregistered component is being skipped, no child element may reach the
        // snapshot. The flag is cleared only by the closing SNAPSHOT_COMPONENT in endElement.
        if (m_skipUnknownComponent) {
            //We are consuming all elements until we get to the </SNAPSHOT_COMPONENT> element
            //Which clears the m_skipUnknownComponent boolean
            return;
        }

        // Once a component's XML handler is active, every nested element goes to it, including
        // elements whose names match the snapshot-level tags below.
        if (m_useComponentHandler) {
            m_componentXMLHandler.startElement(uri, name, qName, attribs);
        } else if (qName.equals("SNAPSHOT")) {
            m_snapshot.init(attribs);
        } else if (qName.equals("SNAPSHOT_DESCRIPTION") ||
                   qName.equals("SNAPSHOT_DISPLAY_TARGET_NAME") ||
                   qName.equals("SNAPSHOT_DISPLAY_TARGET_TYPE") ||
                   qName.equals("SNAPSHOT_COLLECTION_ERROR_STREAM")) {
            m_tempText = null;
            m_collectText = true;
        } else if (qName.equals("SNAPSHOT_TYPE")){
            SnapshotTypeInterface registeredType = null;
            try {
                // The product name and version used in the error message come from
                // m_snapshot.init, so SNAPSHOT must come before SNAPSHOT_TYPE for that message to
                // include them. If they are missing, an empty string is used instead.
                registeredType = TypeRegistry.getInstance().getSnapshotType(attribs.getValue("INTERNAL_NAME"));
                m_snapshot.setType(registeredType);

                //throws UnsupportedVersionException
                TypeRegistry.checkVersionSupport(attribs.getValue("VERSION"), attribs.getValue("UNDERSTOOD_BY"));
            } catch(UnsupportedVersionException e) {
                String generatedByProduct = m_snapshot.getGeneratedByProductName();
                String generatedByVersion = m_snapshot.getGeneratedByVersion();
                String prodName = (generatedByProduct == null || generatedByVersion == null) ? ""  : generatedByProduct + " " + generatedByVersion;
                String excMess = (e.getMessage() == null) ? "" : ": " + e.getMessage();
                String[] args = {prodName,excMess};
                String errMsg = EcmUIUtil.getResourceString((HttpServletRequest)null,TrackResourceBundle.class.getName(),"UNSUPPORTED_VERS_SW",args);
                //The m_locator sets the line:col where the error was found
                throw new SAXParseException(errMsg, m_locator);
            }
            // Reached only when the version check passed. A type name that is not registered is
            // rejected here, after setType has already stored the null.
            if (registeredType == null) {
                String errMsg = EcmUIUtil.getResourceString((HttpServletRequest)null,TrackResourceBundle.class.getName(),"SNAP_TYPE_NOT_FOUND",null);
                //The m_locator sets the line:col where the error was found
                throw new SAXParseException(errMsg, m_locator);
            }
            //Use this opportunity to get the defined components for this snapshot type
            m_componentTypes = TypeRegistry.getInstance().getSnapshotComponentTypes(registeredType);
            if (m_componentTypes == null) {
                //There should always be some components
                String[] args = {registeredType.getExternalName()};
                String errMsg = EcmUIUtil.getResourceString((HttpServletRequest)null,TrackResourceBundle.class.getName(),"NO_REG_SNAPSHOT_COMPONENT_TYPES",args);
                //The m_locator sets the line:col where the error was found
                throw new SAXParseException(errMsg, m_locator);
            }
            //Allocate one slot per registered component type to read the components into
            SnapshotComponentInterface[] components = new SnapshotComponentInterface[m_componentTypes.length];
            m_snapshot.setComponents(components);
        } else if (qName.equals("SNAPSHOT_COMPONENT")) {
            // A component that appears before SNAPSHOT_TYPE has no type list to be matched
            // against, so it is rejected.
            if (m_componentTypes == null) {
                String errMsg = EcmUIUtil.getResourceString((HttpServletRequest)null,TrackResourceBundle.class.getName(),"INVALID_SNAPSHOT_COMPONENT",null);
                //The m_locator sets the line:col where the error was found
                throw new SAXParseException(errMsg, m_locator);
            }
            String componentType = attribs.getValue("TYPE");
            m_componentIndex = UNKNOWN_INDEX;
            // The TYPE attribute is matched to an index by internal name. The first match wins. A
            // null TYPE never matches and is treated as unknown.
            for(int i=0; i < m_componentTypes.length; i++){
                if (m_componentTypes[i].getInternalName().equals(componentType)){
                    m_componentIndex = i;
                    break;
                }
            }

            m_collectionStatus = attribs.getValue("STATUS");

            if (m_componentIndex == UNKNOWN_INDEX) {
                //Either this component type is not known, or has been added/removed since the export time
                //We will just not process its contents, and we consume all by skipping
                //Further startElement() calls until the matching </SNAPSHOT_COMPONENT> is reached
                //See the m_skipUnknownComponent check at the top of this method
                m_useComponentHandler = false;
                // Text state is cleared so characters from the skipped subtree cannot leak into
                // the next text element.
                m_tempText = null;
                m_collectText = false;
                m_skipUnknownComponent = true;
                return;
            }

            //Make the collection status for this component = the value read in
            m_snapshot.setComponentStatus(m_componentIndex,m_collectionStatus);

            //m_collectionStatus must be one of these three values (COLLECTED | COLLECTION_FAILED | NOT_FOUND)
            if ("COLLECTED".equals(m_collectionStatus) ||
                "COLLECTION_FAILED".equals(m_collectionStatus) ||
                "NOT_FOUND".equals(m_collectionStatus)) {
                //That's okay
            } else {
                //This indicates that the Snapshot .xml is not correct
                String[] args = {m_componentTypes[m_componentIndex].getExternalName(),m_collectionStatus};
                String errMsg = EcmUIUtil.getResourceString((HttpServletRequest)null,TrackResourceBundle.class.getName(),"UNRECOGNIZED_SNAPSHOT_COMPONENT_STATUS",args);
                //The m_locator sets the line:col where the error was found
                throw new SAXParseException(errMsg, m_locator);
            }
        } else if (qName.equals("SNAPSHOT_COMP_CONTENTS")) {

            if (m_componentTypes == null) {
                String errMsg = EcmUIUtil.getResourceString((HttpServletRequest)null,TrackResourceBundle.class.getName(),"INVALID_SNAPSHOT_COMPONENT",null);
                //The m_locator sets the line:col where the error was found
                throw new SAXParseException(errMsg, m_locator);
            }

            // The contents are XML only when the attribute is exactly "N". Any other value is read
            // as text.
            String snap_contents_as_string = attribs.getValue("CONTENTS_AS_STRING");
            if ("N".equals(snap_contents_as_string)){//"N" means the contents are XML

                // m_componentIndex is taken from the enclosing SNAPSHOT_COMPONENT, so this element
                // must be nested inside a recognized component.
                m_componentXMLHandler = m_componentTypes[m_componentIndex].getXMLHandler(m_locator);

                if (m_componentXMLHandler == null) {
                    String[] args = {m_componentTypes[m_componentIndex].getExternalName()};
                    String errMsg = EcmUIUtil.getResourceString((HttpServletRequest)null,TrackResourceBundle.class.getName(),"CANNOT_FIND_XMLPARSER",args);
                    //The m_locator sets the line:col where the error was found
                    throw new SAXParseException(errMsg, m_locator);
                }

                // The component handler sees SNAPSHOT_COMP_CONTENTS as its document boundaries, so
                // it receives only the inner elements.
                m_componentXMLHandler.startDocument();
                m_useComponentHandler = true;
            } else {
                m_useComponentHandler = false;
                //Collect the contents as text
                m_tempText = null;
                m_collectText = true;
            }
        } else if (qName.equals("SNAPSHOT_COMP_MESSAGE")) {
            m_useComponentHandler = false;
            //Collect the contents as text
            m_tempText = null;
            m_collectText = true;
        } else if (qName.equals(SAME_AS_BEFORE)) {
            // SAME_AS_BEFORE is stored as the snapshot's filename, as a marker.
            m_snapshot.setFilename(SAME_AS_BEFORE);
            //We can ignore this text, since it will just be an empty string
        }
    }

    public void endElement(String uri, String name, String qName)
        throws SAXException {

        // This branch is checked before the skip test, so the closing tag of a skipped component
        // still gets through to clear the flag.
        if (qName.equals("SNAPSHOT_COMPONENT")) {
            if (m_skipUnknownComponent) {
                //We skipped processing of the unknown component, so reset
                m_skipUnknownComponent = false;
                return;
            }
            //If the status is COLLECTED, then there must have been a matching </SNAPSHOT_COMP_CONTENTS>
            //that created the m_snapshot.components[m_componentIndex] object
            if (m_collectionStatus.equals("COLLECTED") && m_snapshot.getComponents()[m_componentIndex] == null) {
                //There was no contents created at this index, even though the text indicated "COLLECTED"
                String errMsg = EcmUIUtil.getResourceString((HttpServletRequest)null,TrackResourceBundle.class.getName(),"UNEXPECTED_COMP_ERROR",null);
                //The m_locator sets the line:col where the error was found
                throw new SAXParseException(errMsg, m_locator);
            }
            return;
        } else if (m_skipUnknownComponent) {
            return;
        } else if (qName.equals("SNAPSHOT_COMP_CONTENTS")) {
            if (m_componentIndex == UNKNOWN_INDEX) {
                return;
            }
            // For a status other than COLLECTED, the contents are not imported and the text
            // gathered so far is left in place.
            if ( ! m_collectionStatus.equals("COLLECTED")) {
                m_useComponentHandler = false;
                return;
            }
            if (m_useComponentHandler) {
                // endDocument is called before the component is read, so the component handler can
                // finish building it.
                m_componentXMLHandler.endDocument();
                m_useComponentHandler = false;
                m_snapshot.getComponents()[m_componentIndex] = m_componentXMLHandler.getSnapshotComponent();
                //The snapshot component is set, and now we must also set the collection message, which must be merged
                //With whatever might be already there
                String warning = m_snapshot.getCollectionMessage(m_componentIndex);
                String newWarning = m_componentXMLHandler.getWarningMessage();

                // The existing message and the handler's warning are joined with a line separator
                // only when both are present. For example, "a" plus "b" gives "a", separator, "b";
                // null plus "b" gives "b".
                if ((warning != null) || (newWarning != null)) {
                    m_snapshot.setCollectionMessage(m_componentIndex,  (warning == null ? "" : warning)
                                                                     + ((warning != null && newWarning != null) ? BaseTrackUtilities.getLineSeparator() : "")
                                                                     + (newWarning == null ? "" : newWarning));
                }
            } else {
                //Fill in the appropriate array slot from the temp data
                try {
                    // All text chunks have been joined into one string, so a parse error inside it
                    // has no useful position in the outer document. It is rethrown without the
                    // locator.
                    m_snapshot.getComponents()[m_componentIndex] = m_componentTypes[m_componentIndex].importSnapshotComponent(m_tempText);
                } catch(SAXParseException e){
                    //There was an XMLParsing error while importing the component
                    //But we have no idea about the location within the overall snapshot structure
                    //because we accumulate all the chars together, so not even the line:col numbers would help
                    throw new SAXException(e.getMessage());
                }
                m_collectText = false;
                m_tempText = null;
            }
        } else if (qName.equals("SNAPSHOT_COMP_MESSAGE")) {
            if (m_componentIndex == UNKNOWN_INDEX) {
                return;
            }
            m_snapshot.setCollectionMessage(m_componentIndex, m_tempText);
            m_collectText = false;
            m_tempText = null;
        } else if (m_useComponentHandler) {
            m_componentXMLHandler.endElement( uri, name, qName );
        } else if (qName.equals("SNAPSHOT_DESCRIPTION")){
            m_snapshot.setDescription(m_tempText);
            m_collectText = false;
            m_tempText = null;
        } else if (qName.equals("SNAPSHOT_DISPLAY_TARGET_NAME")){
            m_snapshot.setDisplayTargetName(m_tempText);
            m_collectText = false;
            m_tempText = null;
        }
        else if (qName.equals("SNAPSHOT_DISPLAY_TARGET_TYPE")){
            m_snapshot.setDisplayTargetType(m_tempText);
            m_collectText = false;
            m_tempText = null;
        } else if (qName.equals("SNAPSHOT_COLLECTION_ERROR_STREAM")){
            m_snapshot.setCollectionErrorStreamMsg(m_tempText);
            m_collectText = false;
            m_tempText = null;
        }


    }
    public void characters(char[] ch, int start, int length)
        throws SAXException {

        if (m_skipUnknownComponent) {
            return;
        }

        if (m_useComponentHandler) {
            m_componentXMLHandler.characters(ch, start, length);
        } else if (m_collectText) {
            // SAX may split one text node across several calls, so the chunks are accumulated into
            // m_tempText.
            m_tempText = XMLUtilities.characters(ch,start,length,m_tempText);
        }
    }

    public void setDocumentLocator(Locator locator){
        m_locator = locator;
    }

}
