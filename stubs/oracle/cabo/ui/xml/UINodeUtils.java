// Stand-in for the web UI framework's UINodeUtils: builds a node tree from a UI definition in XML.
// Each element becomes a node of its name (rendered as BaseRenderer renders that name) with its
// attributes; the elements inside <contents> become its indexed children, and any other child
// element <x> names its first element as the named child "x".
package oracle.cabo.ui.xml;

import java.io.IOException;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import oracle.cabo.share.error.ErrorLog;
import oracle.cabo.share.xml.OracleXMLProvider;
import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.UINode;

public class UINodeUtils
{
  public static UINode createUINode(OracleXMLProvider provider, ErrorLog log, InputSource source)
    throws IOException, SAXException
  {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setNamespaceAware(true);
    try
    {
      return _node(factory.newDocumentBuilder().parse(source).getDocumentElement());
    }
    catch (ParserConfigurationException e)
    {
      throw new IllegalStateException(e);
    }
  }

  private static BaseMutableUINode _node(Element e)
  {
    BaseMutableUINode node = new BaseMutableUINode(e.getNamespaceURI(), _name(e));
    NamedNodeMap attrs = e.getAttributes();
    for (int i = 0; i < attrs.getLength(); i++)
    {
      Attr a = (Attr)attrs.item(i);
      if (!a.getName().startsWith("xmlns"))
        node.setAttributeValue(AttributeKey.getAttributeKey(_name(a)), a.getValue());
    }
    for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling())
    {
      if (!(c instanceof Element))
        continue;
      if (_name(c).equals("contents"))
      {
        for (Node k = c.getFirstChild(); k != null; k = k.getNextSibling())
          if (k instanceof Element)
            node.addIndexedChild(_node((Element)k));
      }
      else
      {
        for (Node k = c.getFirstChild(); k != null; k = k.getNextSibling())
          if (k instanceof Element)
          {
            node.setNamedChild(_name(c), _node((Element)k));
            break;
          }
      }
    }
    return node;
  }

  private static String _name(Node n)
  {
    return (n.getLocalName() != null) ? n.getLocalName() : n.getNodeName();
  }

  private UINodeUtils()
  {
  }
}
