// Stand-in for the web UI framework's UINodeParserFactory: the element types a namespace of UI
// definitions adds (a map of element name to BaseUINodeType).
package oracle.cabo.ui.xml.parse;

public class UINodeParserFactory
{
  public UINodeParserFactory(String namespace, Object parent, Object types)
  {
    _namespace = namespace;
    _types = types;
  }

  private final String _namespace;
  private final Object _types;
}
