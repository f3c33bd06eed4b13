/*
 * Minimal logger: getInstance returns a new Category each call, and debug and error print to
 * standard error only when the shared enabled flag is true.
 */
package oracle.sysman.emx.examples.snmp;

public final class Category
{
  private String namespace;

  private Category(String namespace)
  {
    this.namespace = namespace;
  }

  public void debug(String msg)
  {
    if(enabled)
      System.err.println(msg);
  }

  public void error(String msg)
  {
    if(enabled)
      System.err.println(msg);
  }

  public static Category getInstance(String namespace)
  {
    return new Category(namespace);
  }

  public boolean isDebugEnabled(){
    return enabled;
  }

  /**
   * Shared by all instances; nothing in this class assigns it, so it stays false.
   */
  private static boolean enabled = false;

}
