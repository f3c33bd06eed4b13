package oracle.sysman.emSDK.xml;

/**
 * An object that writes itself as an XML element.
 */
public interface XmlPrintable
{
  /**
   * Writes this object, its attributes and its children to the writer.
   */
  public void printXml(XmlPrintWriter pw);
}
