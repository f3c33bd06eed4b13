package oracle.sysman.eml.ecm.csa.applet;

/**
 * Where the analyzer takes its texts from: a resource bundle class
 * (CSAJavaBundle) or a map of resources read from a file (CSAFileBundle).
 */
public interface CSABundle
{
  /**
   * The text of the resource id.
   */
  public String getString(String resourceId);
}
