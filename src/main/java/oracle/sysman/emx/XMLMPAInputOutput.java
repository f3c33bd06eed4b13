package oracle.sysman.emx;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * This is a read/write class for MP artifacts formatted in XML
 */
public class XMLMPAInputOutput implements MPAInputOutput
{
  /**
   * Reads the MPA inventory
   *
   * @param in
   * @return <code>MPAInventory</code> instance
   */
  public MPAInventory readInventory(InputStream in) throws IOException
  {
    // Each call makes a new handler, because a handler keeps parse state and can serve only one
    // document.
    return (MPAInventory)read(new InventoryHandler(), in);
  }

  /**
   * Reads the definition of the management plugin
   *
   * @param in
   * @return <code>ManagementPlugin</code> instance
   */
  public ManagementPlugin readManagementPlugin(InputStream in) throws IOException
  {
    return (ManagementPlugin)read(new MPDefinitionHandler(), in);
  }

  /**
   * Reads the definition of the <code>PluginGroup</code>
   *
   * @return <code>PluginGroup</code> instance
   */
  public PluginGroup readPluginGroup(InputStream in) throws IOException
  {
    return (PluginGroup)read(new GroupDefinitionHandler(), in);
  }

  /**
   * Reads the definition of the <code>Contributor</code>
   *
   * @return <code>Contributor</code> instance
   */
  public Contributor readContributor(InputStream in) throws IOException
  {
    return (Contributor)read(new ContributorHandler(), in);
  }

  /**
   * Writes the MPA inventory
   *
   * @param inventoryInfo the inventory describing all the currently available MP
   * definitions together with their artifact paths
   * @param os
   */
  public void writeInventory(MPAInventory inventoryInfo, OutputStream os) throws IOException
  {
    // The write handlers wrap the given object and print it; the same handler classes parse when
    // built with no arguments.
    write(new InventoryHandler(inventoryInfo), os);
  } 

    /**
     * Writes the Contributor
     *
     * @param c the Contributor definition
     * @param os
     */
    public void writeContributor(Contributor c, OutputStream os) throws IOException
    {
        write(new ContributorHandler(c), os);
    }

  /**
   * Writes the definition of the <code>ManagementPlugin</code>
   *
   * @param mp the <code>ManagementPlugin</code> definition
   * @param os
   */
  public void writeManagementPlugin(ManagementPlugin mp, OutputStream os) throws IOException
  {
    write(new MPDefinitionHandler(mp), os);
  }

  /**
   * Writes the definition of the <code>PluginGroup</code>
   *
   * @param group the <code>PluginGroup</code> definition
   * @param os
   */
  public void writePluginGroup(PluginGroup group, OutputStream os) throws IOException
  {
    write(new GroupDefinitionHandler(group), os);
  }

  /**
   * Returns whatever the handler built; a well-formed document without the expected root element
   * gives null instead of an error.
   */
  private Object read(XMLMPAHandler h, InputStream in) throws IOException
  {
    try {
      parse(in, h);
    } catch(SAXException se) {
      IOException ioe = new IOException();
      Throwable cause = se.getCause();
      // Only a StatusError cause is passed through, so callers see the coded parse error that
      // parse() attaches; any other SAX failure, including the handlers' own validation messages,
      // is chained as the SAXException itself.
      if(cause != null && cause instanceof StatusError) ioe.initCause(cause);
      else ioe.initCause(se);
      throw ioe;
    } catch(ParserConfigurationException pce) {
      IOException ioe = new IOException();
      ioe.initCause(pce);
      throw ioe;
    }
    // Reached only when parsing succeeded; every failure has already been turned into an
    // IOException above.
    return h.getParsedObject();
  }

  /**
   * The writer is flushed but not closed, so the caller keeps ownership of the output stream and
   * must close it.
   */
  private void write(XmlPrintable xp, OutputStream os) throws IOException
  {
    XmlPrintWriter pw = new XmlPrintWriter(os);
    xp.printXml(pw);
    // Without this flush, output still buffered in the writer could be lost, since the writer is
    // never closed.
    pw.flush();
  }

  /**
  * Parses the InputStream (read as UTF-8) with the provided ContentHandler using the
  * default SAX parser. The stream is closed afterwards.
  * 
  * @param istream bytes to be parsed as an InputStream
  * @param handler ContentHandler
  * @throws javax.xml.parsers.ParserConfigurationException
  * @throws org.xml.sax.SAXException
  * @throws java.io.IOException
  */
  public static void parse(InputStream istream, ContentHandler handler) throws SAXException, IOException, ParserConfigurationException
  {
    try
    {
      SAXParserFactory factory = SAXParserFactory.newInstance();
      // external entities and external DTDs are never resolved
      factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      // These switches must be set on the factory before newSAXParser(); parsers created
      // afterwards take the settings from the factory.
      factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
      // always use the system default XML parser (JAXP + default parser)
      XMLReader reader = factory.newSAXParser().getXMLReader();
      // Only the ContentHandler is installed, so DTD, entity and error callbacks keep the reader's
      // default behaviour; a fatal parse error reaches the catch below as a SAXParseException.
      reader.setContentHandler(handler);
      // The bytes are always decoded as UTF-8 through a Reader, so any encoding named in the XML
      // declaration has no effect on how the text is read.
      reader.parse(new InputSource(new InputStreamReader(istream, "UTF-8")));
    }
    catch (SAXParseException e)
    {
      // The parse exception's text, which carries its location details, is kept in the message,
      // while the cause becomes a StatusError keyed by a message id so read() can pass it on to
      // callers.
      SAXException saxe = new SAXException(e.toString());
      StatusError sErr = new StatusError(EmxMsg.class.getName(), "SAX_PARSE_ERROR", null);
      saxe.initCause(sErr);
      throw saxe;
    }
    finally
    {
      // The stream is closed on every path, success or failure, so callers hand over ownership of
      // it and must not reuse it; a failure while closing is dropped so it cannot hide the parse
      // result or the original exception.
      if (istream != null)
          try { istream.close(); } catch (IOException ioe) {/* ignore */}
    }
  }
  // Base class of the SAX handlers that produce a parsed object
  private abstract static class XMLMPAHandler extends DefaultHandler
  {
    /**
     * Returns the parsed (read) object
     */
    public abstract Object getParsedObject();
  }

  /**
   * Reads and writes the inventory document: one Inventory root holding TEDesc elements (each with
   * its TEEntryDesc and ContributorDesc children) followed by GroupDesc elements.
   */
  private static class InventoryHandler extends XMLMPAHandler implements XmlPrintable
  {
    // ---- Element Names ----
    public static final String TE_NAME  = "NAME";
    public static final String TE_VER   = "VER";
    public static final String TE_PATH  = "PATH";

    public static final String TEE_ID   = "ID";
    public static final String TEE_PATH = "PATH";
    
    public static final String CONTR_NAME = "NAME";
    public static final String CONTR_SIG  = "SIG";
    public static final String CONTR_PATH = "PATH";

    public static final String CONTRIBUTOR_DESC = "ContributorDesc";
    public static final String TE_ENTRY_DESC    = "TEEntryDesc";
    public static final String TE_DESC          = "TEDesc";

    public static final String GROUP_DESC = "GroupDesc";
    // Main element
    public static final String INVENTORY = "Inventory";
    
    /**
     * Null until the Inventory element is seen while parsing; when writing it is the inventory
     * passed in and must not be null.
     */
    private MPAInventory m_inventory = null;
    private ManagementPluginKey m_curMPKey = null;

    public InventoryHandler()
    {
      super();
    }

    public InventoryHandler(MPAInventory inv)
    {
      super();
      m_inventory = inv;
    }

    /**
     * Query the parsed object
     */
    public Object getParsedObject()
    {
      return m_inventory;
    }

    /**
     * Receive notification of the beginning of a document.
     * <p/>
     * Overrides the base class
     *
     * @see org.xml.sax.ContentHandler#startDocument
     */
    public void startDocument()
    {
    }

    /**
     * Receive notification of the end of a document.
     * <p/>
     * Overrides the base class
     *
     * @see org.xml.sax.ContentHandler#endDocument
     */
    public void endDocument()
    {
    }

    /**
     * Receive notification of the start of an element.
     * <p/>
     * Overrides the base class
     *
     * @param localName the local name (without prefix), or the empty string if Namespace
     *                  processing is not being performed.
     * @param qName     the qualified name (with prefix), or the empty string if qualified
     *                  names are not available.
     * @param atts      the attributes attached to the element. If there are no attributes, it
     *                  shall be an empty Attributes object.
     * @throws SAXException any SAX exception, possibly wrapping another exception
     * @see org.xml.sax.ContentHandler#startElement
     */
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
      // Elements are matched on qName only and unknown elements are ignored; the parser is left in
      // its default setting, which is not namespace aware, so qName is the raw tag name.
      if(qName.equals(INVENTORY))
      {
        // A second Inventory start tag is rejected; combined with the null checks below, every
        // other element must appear after the single Inventory element.
        if(m_inventory != null)
        {
          throw new SAXException("Nested inventory found");
        }
        m_inventory = new MPAInventory();
      }
      else if(qName.equals(TE_DESC))
      {
        if(m_inventory == null)
        {
          throw new SAXException("Inventory not found");
        }
        String mpName = atts.getValue(TE_NAME);
        String mpVer  = atts.getValue(TE_VER);
        String mpPath = atts.getValue(TE_PATH);
        if(mpName == null || mpName.length() == 0 ||
           mpVer == null  || mpVer.length() == 0 ||
           mpPath == null || mpPath.length() == 0)
        {
          throw new SAXException("Inventory MP description is invalid");
        }
        m_curMPKey = new ManagementPluginKey(mpName, mpVer);
        // m_curMPKey stays set until the next TEDesc, so the TEEntryDesc and ContributorDesc
        // elements that follow are attached to the most recent MP, whatever their nesting.
        m_inventory.addMPPath(m_curMPKey, mpPath);
      }
      else if(qName.equals(GROUP_DESC))
      {
        if(m_inventory == null)
        {
          throw new SAXException("Inventory not found");
        }
        // Groups reuse the MP attribute names NAME and PATH; they do not change m_curMPKey, so
        // entries that follow a GroupDesc still attach to the last TEDesc.
        String groupName = atts.getValue(TE_NAME);
        String groupPath = atts.getValue(TE_PATH);

        if(groupName == null || groupName.length() == 0 ||
           groupPath == null || groupPath.length() == 0)
        {
          throw new SAXException("Inventory MP Group description is invalid");
        }
        m_inventory.addGroupPath(groupName, groupPath);
      }
      else if(qName.equals(TE_ENTRY_DESC))
      {
        if(m_inventory == null)
        {
          throw new SAXException("Inventory not found");
        }
        // An entry must come after at least one TEDesc; there is no other place it could belong.
        if(m_curMPKey == null)
        {
          throw new SAXException("MP definition not found");
        }
        String mpeFileID = atts.getValue(TEE_ID);
        String mpePath   = atts.getValue(TEE_PATH);
        if(mpeFileID == null || mpeFileID.length() == 0 ||
           mpePath   == null || mpePath.length() == 0)
        {
          throw new SAXException("Inventory MP entry description is invalid");
        }
        m_inventory.addMPEntryPath(m_curMPKey, mpeFileID, mpePath);
      }
      else if(qName.equals(CONTRIBUTOR_DESC))
      {
        if(m_inventory == null)
        {
          throw new SAXException("Inventory not found");
        }
        // Contributors follow the same rule as entries: they attach to the last TEDesc seen and
        // are refused before any TEDesc appears.
        if(m_curMPKey == null)
        {
          throw new SAXException("MP definition not found");
        }
        String cName = atts.getValue(CONTR_NAME);
        String cSig  = atts.getValue(CONTR_SIG);
        String cPath = atts.getValue(CONTR_PATH);
        // SIG is optional here; it may be null or empty and is stored as given, while NAME and
        // PATH must both be non-empty.
        if(cName == null || cName.length() == 0 ||
           cPath == null || cPath.length() == 0)
        {
          throw new SAXException("Inventory contributor description is invalid");
        }
        m_inventory.addContributorPath(m_curMPKey, cName, cSig, cPath);
      }
    }

    /**
     * Receive notification of the end of an element.
     * <p/>
     * Overrides the base class
     *
     * @param localName    the local name (without prefix), or the empty string if Namespace
     *                     processing is not being performed.
     * @param qName        the qualified name (with prefix), or the empty string if qualified
     *                     names are not available.
     * @see org.xml.sax.ContentHandler#endElement
     */
    public void endElement(String uri, String localName, String qName)
    {
      // Nothing much here
    }

    /**
     * Receive notification of XML character data inside an element.
     * <p/>
     * Overrides the base class
     *
     * @param ch     data
     * @param start  start index
     * @param length number of characters to read
     * @throws SAXException any SAX exception, possibly wrapping another exception
     * @see org.xml.sax.ContentHandler#characters
     */
    public void characters(char[] ch, int start, int length)
        throws SAXException
    {
    }

    // ---- XmlPrintable interface ----
    /**
     * Print this object in Extensible Markup Language.
     *
     * @param pw target XmlPrintWriter
     * @see oracle.sysman.emx.xml.XmlPrintable
     */
    public void printXml(XmlPrintWriter pw)
    {
      pw.beginTag(INVENTORY);
      // All MPs are written before all groups, so a reread document gives the same sets even if
      // they were originally interleaved.
      Iterator iter = m_inventory.getMPKeys().iterator();
      while(iter.hasNext())
      {
        ManagementPluginKey mpKey = (ManagementPluginKey)iter.next();
        String mpName = mpKey.getName();
        String mpVer  = mpKey.getVersion();
        String mpPath = null;
        if(mpName == null || mpName.length() == 0 ||
           mpVer == null  || mpVer.length() == 0  ||
           (mpPath = m_inventory.getMPPath(mpKey)) == null ||
            mpPath.length() == 0)
        {
          throw new IllegalStateException("Invalid inventory MP");
        }
        pw.print('<');
        pw.print(TE_DESC);
        pw.printAttr(TE_NAME, mpName);
        pw.printAttr(TE_VER, mpVer);
        pw.printAttr(TE_PATH, mpPath);
        pw.println(">");
        Map mpePaths = m_inventory.getMPEntryPaths(mpKey);
        // Writing refuses an MP with no files, although reading accepts a TEDesc with no
        // TEEntryDesc children, so an inventory built by reading alone may not be writable.
        if(mpePaths == null || mpePaths.size() == 0)
        {
          throw new IllegalStateException("Inventory entry for MP: " + mpKey.toString() + " does not list any files");
        }
        Iterator mpeIter = mpePaths.keySet().iterator();
        while(mpeIter.hasNext())
        {
          String mpeFileID = (String)mpeIter.next();
          String mpePath   = (String)mpePaths.get(mpeFileID);
          if(mpeFileID == null || mpeFileID.length() == 0 ||
             mpePath   == null || mpePath.length() == 0)
          {
            throw new IllegalStateException("Invalid inventory MP entry for: " + mpKey.toString());
          }
          pw.print('<');
          pw.print(TE_ENTRY_DESC);
          pw.printAttr(TEE_ID, mpeFileID);
          pw.printAttr(TEE_PATH, mpePath);
          pw.println("/>");
        }
        Set contributors = m_inventory.getContributorPaths(mpKey);
        if(contributors != null)
        {
          Iterator cIter = contributors.iterator();
          while(cIter.hasNext())
          {
            // Each contributor is a list with the layout [name, signature, path], the same order
            // in which they were passed to addContributorPath while reading.
            List clist = (List)cIter.next();
            String cName = (String)clist.get(0);
            String cSig  = (String)clist.get(1);
            String cPath = (String)clist.get(2);
            if(cName == null || cName.length() == 0 ||
               cPath == null || cPath.length() == 0)
            {
              throw new IllegalStateException("Invalid inventory contributor entry for: " + mpKey.toString());
            }
            pw.print('<');
            pw.print(CONTRIBUTOR_DESC);
            pw.printAttr(CONTR_NAME, cName);
            // The signature is written even when it is null or empty, because reading accepts it
            // in that form.
            pw.printAttr(CONTR_SIG, cSig);
            pw.printAttr(CONTR_PATH, cPath);
            pw.println("/>");
          }
        }
        pw.endTag(TE_DESC);
      }
      Iterator nameIter = m_inventory.getGroupNames().iterator();
      while(nameIter.hasNext())
      {
        String groupName = (String)nameIter.next();
        String groupPath = null;
        if((groupPath = m_inventory.getGroupPath(groupName)) == null ||
           groupPath.length() == 0)
        {
          throw new IllegalStateException("Invalid inventory group");
        }

        pw.print('<');
        pw.print(GROUP_DESC);
        pw.printAttr(TE_NAME, groupName);
        pw.printAttr(TE_PATH, groupPath);
        pw.println("/>");
      }
      pw.endTag(INVENTORY);
    }
  }

  /**
   * Reads and writes one ManagementPlugin document with optional description and deployment plan
   * elements and one or more TEEntry elements.
   */
  private static class MPDefinitionHandler extends XMLMPAHandler implements XmlPrintable
  {
    // ---- Element Names ----
    public static final String TE_NAME = "NAME";
    public static final String TE_VER  = "VERSION";
    public static final String MSG_TXT = "messageText";
    public static final String TEE_NAME = "NAME";
    public static final String TEE_ID   = "ID";
    public static final String TEE_TYPE = "TYPE";

    public static final String TARGET_EXTENSION  = "ManagementPlugin";
    public static final String TE_FUNC_DESC      = "FunctionalDescription";
    public static final String TE_REQ_DESC       = "RequirementsDescription";
    public static final String TE_ENTRY          = "TEEntry";
    public static final String TE_DEP_PLAN       = "DeploymentPlan";
    public static final String TE_DEP_PLAN_IMPL  = "implementation";

    private ManagementPlugin m_mp = null;

    public MPDefinitionHandler()
    {
      super();
    }

    public MPDefinitionHandler(ManagementPlugin mp)
    {
      super();
      m_mp = mp;
    }

    /**
     * Query the parsed object
     */
    public Object getParsedObject()
    {
      return m_mp;
    }

    /**
     * Receive notification of the beginning of a document.
     * <p/>
     * Overrides the base class
     *
     * @see org.xml.sax.ContentHandler#startDocument
     */
    public void startDocument()
    {
    }

    /**
     * Receive notification of the end of a document.
     * <p/>
     * Overrides the base class
     *
     * @see org.xml.sax.ContentHandler#endDocument
     */
    public void endDocument()
    {
    }

    /**
     * Receive notification of the start of an element.
     * <p/>
     * Overrides the base class
     *
     * @param localName the local name (without prefix), or the empty string if Namespace
     *                  processing is not being performed.
     * @param qName     the qualified name (with prefix), or the empty string if qualified
     *                  names are not available.
     * @param atts      The attributes attached to the element. If there are no attributes, it
     *                  shall be an empty Attributes object.
     * @throws SAXException any SAX exception, possibly wrapping another exception
     * @see org.xml.sax.ContentHandler#startElement
     */
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
      if(qName.equals(TARGET_EXTENSION))
      {
        String  mpName = atts.getValue(TE_NAME);
        String  mpVer  = atts.getValue(TE_VER);
        if(mpName == null || mpName.length() == 0 ||
           mpVer  == null || mpVer.length() == 0)
        {
          throw new SAXException("Invalid MP definition element");
        }
        ManagementPluginKey mpKey = new ManagementPluginKey(mpName, mpVer);
        // A second ManagementPlugin element replaces m_mp, dropping everything collected for the
        // first one.
        m_mp = new ManagementPlugin(mpKey);
        // Get all other attributes as properties
        int attSize = atts.getLength();
        for(int i = 0; i < attSize; i++)
        {
          // Every attribute other than NAME and VERSION is kept as a property by its qualified
          // name, so unknown attributes survive a read and write round trip.
          String attName = atts.getQName(i);
          if(! attName.equals(TE_NAME) &&
             ! attName.equals(TE_VER))
          {
            String attVal = atts.getValue(i);
            m_mp.addProperty(attName, attVal);
          }
        }
      }
      else if(qName.equals(TE_FUNC_DESC))
      {
        if(m_mp == null)
        {
          throw new SAXException("MP definition element not found");
        }
        String messageTxt = atts.getValue(MSG_TXT);
        // A FunctionalDescription without messageText is accepted and simply leaves the
        // description unset; the same holds for the requirements and deployment plan elements
        // below.
        if(messageTxt != null)
        {
          m_mp.setFunctionalDesc(new FunctionalDescription(messageTxt));
        }
      }
      else if(qName.equals(TE_REQ_DESC))
      {
        if(m_mp == null)
        {
          throw new SAXException("MP definition element not found");
        }
        String messageTxt = atts.getValue(MSG_TXT);
        if(messageTxt != null)
        {
          m_mp.setRequirementsDesc(new RequirementsDescription(messageTxt));
        }
      }
      else if(qName.equals(TE_DEP_PLAN))
      {
        if(m_mp == null)
        {
          throw new SAXException("MP definition element not found");
        }
        String impl = atts.getValue(TE_DEP_PLAN_IMPL);
        if(impl != null)
        {
          m_mp.setDeploymentPlanImpl(impl);
        }
      }
      else if(qName.equals(TE_ENTRY))
      {
        if(m_mp == null)
        {
          throw new SAXException("MP definition element not found");
        }
        Map attribs = new HashMap();
        int len = atts.getLength();
        String mpeFileID = null;
        String mpeType = null;
        for(int i = 0; i < len; i ++)
        {
          String attName = atts.getQName(i);
          String attValue = atts.getValue(i);
          // ID and TYPE are pulled out; every other attribute is passed to the entry in attribs.
          // An ID that repeats across entries is not checked here.
          if(attName.equals(TEE_ID))
          {
            mpeFileID = attValue;
          }
          else if(attName.equals(TEE_TYPE))
          {
            mpeType = attValue;
          }
          else
          {
            attribs.put(attName, attValue);
          }
        }
        if(mpeFileID == null || mpeFileID.length() == 0 ||
           mpeType   == null || mpeType.length() == 0)
        {
          throw new SAXException("Invalid MP entry element");
        }
        // The factory is chosen per plugin and maps the TYPE string to an entry class; a type it
        // does not know returns null and fails the whole parse.
        MPEntry mpe = MPEntryFactory.getFactory(m_mp).getInstance(mpeType);
        if(mpe == null)
        {
          throw new SAXException("Invalid MP entry type: " + mpeType);
        }
        // init runs before addMPEntry, so the plugin only ever holds entries that already know
        // their key, type and file ID.
        mpe.init(m_mp.getKey(), mpeType, mpeFileID, attribs);
        m_mp.addMPEntry(mpe);
      }
    }

    /**
     * Receive notification of the end of an element.
     * <p/>
     * Overrides the base class
     *
     * @param localName    the local name (without prefix), or the empty string if Namespace
     *                     processing is not being performed.
     * @param qName        the qualified name (with prefix), or the empty string if qualified
     *                     names are not available.
     * @see org.xml.sax.ContentHandler#endElement
     */
    public void endElement(String uri, String localName, String qName)
    {
      // Nothing much here
    }

    /**
     * Receive notification of XML character data inside an element.
     * <p/>
     * Overrides the base class
     *
     * @param ch     data
     * @param start  start index
     * @param length number of characters to read
     * @throws SAXException any SAX exception, possibly wrapping another exception
     * @see org.xml.sax.ContentHandler#characters
     */
    public void characters(char[] ch, int start, int length)
        throws SAXException
    {
    }

    // ---- XmlPrintable interface ----
    /**
     * Print this object in Extensible Markup Language.
     *
     * @param pw target XmlPrintWriter
     * @see oracle.sysman.emx.xml.XmlPrintable
     */
    public void printXml(XmlPrintWriter pw)
    {
      ManagementPluginKey mpKey = m_mp.getKey();
      String mpName = mpKey.getName();
      String mpVer  = mpKey.getVersion();
      if(mpName == null || mpName.length() == 0 ||
         mpVer  == null || mpVer.length() == 0)
      {
        throw new IllegalStateException("Invalid MP");
      }
      pw.print('<');
      pw.print(TARGET_EXTENSION);
      pw.printAttr(TE_NAME, mpName);
      pw.printAttr(TE_VER, mpVer);
      // Properties are written in the map's iteration order; attribute order carries no meaning in
      // XML, so rereading gives the same properties.
      Map attribs= m_mp.getProperties();
      Iterator aIter = attribs.keySet().iterator();
      while(aIter.hasNext())
      {
        String aName = (String)aIter.next();
        String aVal  = (String)attribs.get(aName);
        pw.printAttr(aName, aVal);
      }
      pw.println(">");
      Description fd = m_mp.getFunctionalDesc();
      if(fd != null)
      {
        pw.print('<');
        pw.print(TE_FUNC_DESC);
        // The description is read with an empty argument list, so any placeholders in the stored
        // text are filled with nothing.
        pw.printAttr(MSG_TXT, fd.getDescription(new ArrayList()));
        pw.println("/>");
      }
      Description rd = m_mp.getRequirementsDesc();
      if(rd != null)
      {
        pw.print('<');
        pw.print(TE_REQ_DESC);
        pw.printAttr(MSG_TXT, rd.getDescription(new ArrayList()));
        pw.println("/>");
      }
      String depPlanImpl = m_mp.getDeploymentPlanImpl();
      if(depPlanImpl != null)
      {
        pw.print('<');
        pw.print(TE_DEP_PLAN);
        pw.printAttr(TE_DEP_PLAN_IMPL, depPlanImpl);
        pw.println("/>");
      }
      List mpEntries = m_mp.getMPEntries();
      // As with the inventory, writing refuses a plugin without entries, while reading accepts
      // one.
      if(mpEntries == null || mpEntries.size() == 0)
      {
        throw new IllegalStateException("MP: " + mpKey.toString() + " does not contain any MP entries (files)");
      }
      Iterator mpeIter = mpEntries.iterator();
      while(mpeIter.hasNext())
      {
        MPEntry mpe = (MPEntry)mpeIter.next();
        String mpeFileID = (String)mpe.getFileID();
        String mpeType   = mpe.getType();
        if(mpeFileID == null || mpeFileID.length() == 0 ||
           mpeType   == null || mpeType.length() == 0)
        {
          throw new IllegalStateException("Invalid MP entry for " + m_mp.getKey());
        }
        pw.print('<');
        pw.print(TE_ENTRY);
        pw.printAttr(TEE_ID, mpeFileID);
        pw.printAttr(TEE_TYPE, mpeType);

        // Write out the rest of attributes
        attribs= mpe.getAttributes();
        aIter = attribs.keySet().iterator();
        while(aIter.hasNext())
        {
          String aName = (String)aIter.next();
          String aVal  = (String)attribs.get(aName);
          pw.printAttr(aName, aVal);
        }
        pw.println("/>");
      }
      pw.endTag(TARGET_EXTENSION);
    }
  }

  /**
   * Reads and writes one Contributor document with its role elements.
   */
  private static class ContributorHandler extends XMLMPAHandler implements XmlPrintable
  {
    // ---- Element Names ----
    public static final String CONTR_NAME = "NAME";
    public static final String TE_NAME = "TE_NAME";
    public static final String TE_VER  = "TE_VERSION";
    public static final String AUTH_DESC = "DESCRIPTION";
    public static final String AUTH_TYPE = "TYPE";

    public static final String CONTRIBUTOR = "Contributor";
    public static final String AUTHENTICATION  = "Athentication";

    private Contributor m_c = null;

    public ContributorHandler()
    {
      super();
    }

    public ContributorHandler(Contributor c)
    {
      super();
      m_c = c;
    }

    /**
     * Query the parsed object
     */
    public Object getParsedObject()
    {
      return m_c;
    }

    /**
     * Receive notification of the beginning of a document.
     * <p/>
     * Overrides the base class
     *
     * @see org.xml.sax.ContentHandler#startDocument
     */
    public void startDocument()
    {
    }

    /**
     * Receive notification of the end of a document.
     * <p/>
     * Overrides the base class
     *
     * @see org.xml.sax.ContentHandler#endDocument
     */
    public void endDocument()
    {
    }

    /**
     * Receive notification of the start of an element.
     * <p/>
     * Overrides the base class
     *
     * @param localName the local name (without prefix), or the empty string if Namespace
     *                  processing is not being performed.
     * @param qName     the qualified name (with prefix), or the empty string if qualified
     *                  names are not available.
     * @param atts      The attributes attached to the element. If there are no attributes, it
     *                  shall be an empty Attributes object.
     * @throws SAXException any SAX exception, possibly wrapping another exception
     * @see org.xml.sax.ContentHandler#startElement
     */
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
      if(qName.equals(CONTRIBUTOR))
      {
        String  cName = atts.getValue(CONTR_NAME);
        String  mpName = atts.getValue(TE_NAME);
        String  mpVer  = atts.getValue(TE_VER);

        // No attribute is checked, so missing values reach the key and contributor as null rather
        // than failing the parse.
        ManagementPluginKey mpKey = new ManagementPluginKey(mpName, mpVer);
        // A second Contributor element replaces m_c, dropping the roles collected so far.
        m_c = new DefaultContributor(cName, mpKey);
      }
      else if(qName.equals(AUTHENTICATION))
      {
        if(m_c == null)
        {
          throw new SAXException("Contributor not found");
        }
        String role = atts.getValue(AUTH_TYPE);
        String desc = atts.getValue(AUTH_DESC);
        // The TYPE text is turned into a role type by ContributorRole.getRoleType; the reverse
        // mapping is cr.getType() in printXml.
        m_c.addRole(new ContributorRole(ContributorRole.getRoleType(role), desc));
      }
    }

    /**
     * Receive notification of the end of an element.
     * <p/>
     * Overrides the base class
     *
     * @param localName    the local name (without prefix), or the empty string if Namespace
     *                     processing is not being performed.
     * @param qName        the qualified name (with prefix), or the empty string if qualified
     *                     names are not available.
     * @see org.xml.sax.ContentHandler#endElement
     */
    public void endElement(String uri, String localName, String qName)
    {
      // Nothing much here
    }

    /**
     * Receive notification of XML character data inside an element.
     * <p/>
     * Overrides the base class
     *
     * @param ch     data
     * @param start  start index
     * @param length number of characters to read
     * @throws SAXException any SAX exception, possibly wrapping another exception
     * @see org.xml.sax.ContentHandler#characters
     */
    public void characters(char[] ch, int start, int length)
        throws SAXException
    {
    }

    // ---- XmlPrintable interface ----
    /**
     * Print this object in Extensible Markup Language.
     *
     * @param pw target XmlPrintWriter
     * @see oracle.sysman.emx.xml.XmlPrintable
     */
    public void printXml(XmlPrintWriter pw)
    {
      ManagementPluginKey mpKey = m_c.getMPKey();

      pw.print('<');
      pw.print(CONTRIBUTOR);
      // The plugin name, version and contributor name are written without checks, so null values
      // go straight to printAttr.
      pw.printAttr(TE_NAME, mpKey.getName());
      pw.printAttr(TE_VER, mpKey.getVersion());
      pw.printAttr(CONTR_NAME, m_c.getName());

      pw.println(">");
      Set roles= m_c.getRoles();
      Iterator rIter = roles.iterator();
      while(rIter.hasNext())
      {
        ContributorRole cr = (ContributorRole)rIter.next();
        pw.print('<');
        pw.print(AUTHENTICATION);
        pw.printAttr(AUTH_TYPE, cr.getType());
        pw.printAttr(AUTH_DESC, cr.getDescription());
        pw.println("/>");
      }
      pw.endTag(CONTRIBUTOR);
    }
  }

  /**
   * Reads and writes one Group document: a name, an optional description and the member plugin
   * keys.
   */
  private static class GroupDefinitionHandler extends XMLMPAHandler implements XmlPrintable
  {
    // ---- Element Names ----
    public static final String GROUP_NAME = "NAME";
    public static final String MP_VER     = "VERSION";
    public static final String MSG_TXT    = "messageText";
    public static final String GROUP      = "Group";
    public static final String GROUP_DESC = "Description";
    public static final String GROUP_MEMBER  = "GroupMember";

    private PluginGroup m_group = null;

    public GroupDefinitionHandler()
    {
      super();
    }

    public GroupDefinitionHandler(PluginGroup group)
    {
      super();
      m_group = group;
    }

    /**
     * Query the parsed object
     */
    public Object getParsedObject()
    {
      return m_group;
    }

    /**
     * Receive notification of the beginning of a document.
     * <p/>
     * Overrides the base class
     *
     * @see org.xml.sax.ContentHandler#startDocument
     */
    public void startDocument()
    {
    }

    /**
     * Receive notification of the end of a document.
     * <p/>
     * Overrides the base class
     *
     * @see org.xml.sax.ContentHandler#endDocument
     */
    public void endDocument()
    {
    }

    /**
     * Receive notification of the start of an element.
     * <p/>
     * Overrides the base class
     *
     * @param localName the local name (without prefix), or the empty string if Namespace
     *                  processing is not being performed.
     * @param qName     the qualified name (with prefix), or the empty string if qualified
     *                  names are not available.
     * @param atts      The attributes attached to the element. If there are no attributes, it
     *                  shall be an empty Attributes object.
     * @throws SAXException any SAX exception, possibly wrapping another exception
     * @see org.xml.sax.ContentHandler#startElement
     */
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
      if(qName.equals(GROUP))
      {
        String  groupName = atts.getValue(GROUP_NAME);
        // Only the group name is required; a second Group element replaces m_group and drops the
        // members read so far.
        if(groupName == null || groupName.length() == 0)
        {
          throw new SAXException("Invalid group definition element");
        }
        m_group = new PluginGroup(groupName);
      }
      else if(qName.equals(GROUP_DESC))
      {
        if(m_group == null)
        {
          throw new SAXException("Group definition element not found");
        }
        String messageTxt = atts.getValue(MSG_TXT);
        if(messageTxt != null)
        {
          m_group.setDescription(new FunctionalDescription(messageTxt));
        }
      }
      else if(qName.equals(GROUP_MEMBER))
      {
        if(m_group == null)
        {
          throw new SAXException("Group definition element not found");
        }
        // Members reuse the group's NAME attribute for the plugin name and must also carry a
        // non-empty VERSION.
        String mpName = atts.getValue(GROUP_NAME);
        String mpVer  = atts.getValue(MP_VER);
        if(mpName == null || mpName.length() == 0 ||
           mpVer  == null || mpVer.length() == 0)
        {
          throw new SAXException("Invalid group member definition element");
        }
        m_group.addMember(new ManagementPluginKey(mpName, mpVer));
      }
    }

    /**
     * Receive notification of the end of an element.
     * <p/>
     * Overrides the base class
     *
     * @param localName    the local name (without prefix), or the empty string if Namespace
     *                     processing is not being performed.
     * @param qName        the qualified name (with prefix), or the empty string if qualified
     *                     names are not available.
     * @see org.xml.sax.ContentHandler#endElement
     */
    public void endElement(String uri, String localName, String qName)
    {
      // Nothing much here
    }

    /**
     * Receive notification of XML character data inside an element.
     * <p/>
     * Overrides the base class
     *
     * @param ch     data
     * @param start  start index
     * @param length number of characters to read
     * @throws SAXException any SAX exception, possibly wrapping another exception
     * @see org.xml.sax.ContentHandler#characters
     */
    public void characters(char[] ch, int start, int length)
        throws SAXException
    {
    }

    // ---- XmlPrintable interface ----
    /**
     * Print this object in Extensible Markup Language.
     *
     * @param pw target XmlPrintWriter
     * @see oracle.sysman.emx.xml.XmlPrintable
     */
    public void printXml(XmlPrintWriter pw)
    {
      String groupName = m_group.getGroupName();
      if(groupName == null || groupName.length() == 0)
      {
        throw new IllegalStateException("Invalid group");
      }
      pw.print('<');
      pw.print(GROUP);
      pw.printAttr(GROUP_NAME, groupName);
      pw.println(">");
      Description desc = m_group.getDescription();
      if(desc != null)
      {
        pw.print('<');
        pw.print(GROUP_DESC);
        // As for plugins, the description is expanded with an empty argument list before it is
        // written.
        pw.printAttr(MSG_TXT, desc.getDescription(new ArrayList()));
        pw.println("/>");
      }
      Iterator keyIter = m_group.getMembers().iterator();
      while(keyIter.hasNext())
      {
        ManagementPluginKey mpKey = (ManagementPluginKey)keyIter.next();
        pw.print('<');
        pw.print(GROUP_MEMBER);
        pw.printAttr(GROUP_NAME, mpKey.getName());
        // A member key with no version is written with the literal version "newest"; when read
        // back, that string is stored as the version, so the null does not survive a round trip.
        if(mpKey.getVersion() == null)
        {
          pw.printAttr(MP_VER, "newest");
        }
        else
        {
          pw.printAttr(MP_VER, mpKey.getVersion());
        }
        pw.println("/>");
      }
      pw.endTag(GROUP);
    }
  }
}
