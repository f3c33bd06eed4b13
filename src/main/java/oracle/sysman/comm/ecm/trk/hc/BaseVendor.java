package oracle.sysman.comm.ecm.trk.hc;

import oracle.xml.parser.v2.XMLDocument;

/**
 * One OS-registered software (VENDOR_SOFTWARE) document of a host configuration snapshot, as collected on the
 * host or read back from the repository.
 */
public class BaseVendor
{
    /**
    * <code>m_document</code> - the OS-registered software (VENDOR_SOFTWARE) document
    */
    private XMLDocument m_document = null;

    /**
    * <code>BaseVendor</code> - keeps the OS-registered software (VENDOR_SOFTWARE) document
    *
    * @param doc the document
    * @throws IllegalArgumentException if doc is null
    */
    public BaseVendor(XMLDocument doc) throws IllegalArgumentException
    {
      if (doc == null)
        throw new IllegalArgumentException("No OS-registered software (VENDOR_SOFTWARE) document");
      m_document = doc;
    }

    /**
    * <code>getDocument</code> - returns the OS-registered software (VENDOR_SOFTWARE) document
    *
    * @return - the document
    */
    public XMLDocument getDocument()
    {
      return m_document;
    }
}
