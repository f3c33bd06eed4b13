// Stand-in for the web UI framework's MarlinBean: the base of the look-and-feel beans, holding
// what is set on it as attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans;

public abstract class MarlinBean extends BaseWebBean
{
  protected MarlinBean()
  {
    super(MARLIN_NAMESPACE, null, null);
  }

  /** The element name of the nearest framework bean class, e.g. "textInput" for TextInputBean. */
  @Override
  public String getLocalName()
  {
    Class<?> c = getClass();
    while (!c.getName().startsWith("oracle.cabo."))
      c = c.getSuperclass();
    String name = c.getSimpleName().substring(0, c.getSimpleName().length() - 4);
    return Character.toLowerCase(name.charAt(0)) + name.substring(1);
  }

  public static final String MARLIN_NAMESPACE = "http://xmlns.oracle.com/uix/ui";
}
