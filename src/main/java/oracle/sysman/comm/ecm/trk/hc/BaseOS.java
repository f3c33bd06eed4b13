package oracle.sysman.comm.ecm.trk.hc;

import oracle.xml.parser.v2.XMLDocument;

/**
 * One operating system software (OS_SOFTWARE) document of a host configuration snapshot, as collected on the
 * host or read back from the repository.
 */
public class BaseOS
{
    /**
    * <code>m_document</code> - the operating system software (OS_SOFTWARE) document
    */
    private XMLDocument m_document = null;

    /**
    * <code>BaseOS</code> - keeps the operating system software (OS_SOFTWARE) document
    *
    * @param doc the document
    * @throws IllegalArgumentException if doc is null
    */
    public BaseOS(XMLDocument doc) throws IllegalArgumentException
    {
      if (doc == null)
        throw new IllegalArgumentException("No operating system software (OS_SOFTWARE) document");
      m_document = doc;
    }

    /**
    * <code>getDocument</code> - returns the operating system software (OS_SOFTWARE) document
    *
    * @return - the document
    */
    public XMLDocument getDocument()
    {
      return m_document;
    }
}
