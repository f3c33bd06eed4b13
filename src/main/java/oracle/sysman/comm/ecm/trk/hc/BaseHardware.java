package oracle.sysman.comm.ecm.trk.hc;

import oracle.xml.parser.v2.XMLDocument;

/**
 * One hardware (HARDWARE) document of a host configuration snapshot, as collected on the
 * host or read back from the repository.
 */
public class BaseHardware
{
    /**
    * <code>m_document</code> - the hardware (HARDWARE) document
    */
    private XMLDocument m_document = null;

    /**
    * <code>BaseHardware</code> - keeps the hardware (HARDWARE) document
    *
    * @param doc the document
    * @throws IllegalArgumentException if doc is null
    */
    public BaseHardware(XMLDocument doc) throws IllegalArgumentException
    {
      if (doc == null)
        throw new IllegalArgumentException("No hardware (HARDWARE) document");
      m_document = doc;
    }

    /**
    * <code>getDocument</code> - returns the hardware (HARDWARE) document
    *
    * @return - the document
    */
    public XMLDocument getDocument()
    {
      return m_document;
    }
}
