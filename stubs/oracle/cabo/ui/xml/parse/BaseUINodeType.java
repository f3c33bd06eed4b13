// Stand-in for the web UI framework's BaseUINodeType: what attributes (name and type) an element of
// a UI definition takes.
package oracle.cabo.ui.xml.parse;

public class BaseUINodeType
{
  /** attributes: pairs of attribute key and value class. */
  public BaseUINodeType(String namespace, Object className, Object[] attributes, BaseUINodeType base)
  {
    _namespace = namespace;
    _attributes = attributes;
    _base = base;
  }

  public static BaseUINodeType getDefaultUINodeType()
  {
    return _DEFAULT;
  }

  private final String _namespace;
  private final Object[] _attributes;
  private final BaseUINodeType _base;
  private static final BaseUINodeType _DEFAULT = new BaseUINodeType(null, null, new Object[0], null);
}
