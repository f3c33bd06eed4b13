package oracle.sysman.emSDK.xml;

import java.util.LinkedList;

import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Keeps a pool of SAX readers: getReader takes one (or makes one), returnReader gives it back
 * for the next parse.
 */
public class ReaderFactory
{
  private static final ReaderFactory s_instance = new ReaderFactory();

  private static final int MAX_POOLED = 10;

  private final LinkedList m_pool = new LinkedList();

  private ReaderFactory()
  {
  }

  public static ReaderFactory instance()
  {
    return s_instance;
  }

  public XMLReader getReader()
    throws SAXException
  {
    synchronized (m_pool)
    {
      if (!m_pool.isEmpty())
        return (XMLReader)m_pool.removeFirst();
    }
    return XmlUtil.createrXMLReader();
  }

  /**
   * The reader's handlers are cleared so that a pooled reader holds no parse state.
   */
  public void returnReader(XMLReader rdr)
  {
    if (rdr == null)
      return;
    DefaultHandler empty = new DefaultHandler();
    rdr.setContentHandler(empty);
    rdr.setErrorHandler(empty);
    rdr.setDTDHandler(empty);
    rdr.setEntityResolver(empty);
    synchronized (m_pool)
    {
      if (m_pool.size() < MAX_POOLED && !m_pool.contains(rdr))
        m_pool.addLast(rdr);
    }
  }
}
