/*
 * Builds a SAXException for each kind of tag or attribute fault, with the tag in angle brackets
 * and values in double quotes. Every static helper throws unconditionally, so a SAX handler calls
 * one where it finds the fault and the parse ends with that exception.
 */
package oracle.sysman.emSDK.xml;

import org.xml.sax.SAXException;

/**
 * Parse error in an XML document whose tags or attributes break the document's rules. The static
 * methods build the message for each kind of fault and throw it.
 */
public class TagException extends SAXException
{
  public TagException(String msg)
  {
    super(msg);
  }

  /**
   * Example: missingAttribute("target", "name") throws <target> is missing the required attribute
   * "name".
   */
  public static void missingAttribute(String tag, String attr)
    throws TagException
  {
    throw new TagException("<" + tag + "> is missing the required attribute \"" + attr + "\"");
  }

  public static void missingParentTag(String tag, String parentTag)
    throws TagException
  {
    throw new TagException("<" + tag + "> found outside of an enclosing <" + parentTag + ">");
  }

  public static void duplicateChildTag(String parentTag, String childTag)
    throws TagException
  {
    throw new TagException("<" + parentTag + "> may hold only one <" + childTag + ">");
  }

  /**
   * Unlike the two-argument form, this names the child already present by its id; for example
   * ("group", "member", "db1") gives <group> already holds a <member> for "db1".
   */
  public static void duplicateChildTag(String parentTag, String childTag, String id)
    throws TagException
  {
    throw new TagException("<" + parentTag + "> already holds a <" + childTag + "> for \"" + id + "\"");
  }

  public static void invalidAttribute(String tag, String attr, String value)
    throws TagException
  {
    throw new TagException("<" + tag + "> has an invalid value \"" + value + "\" for attribute \"" + attr + "\"");
  }

  /**
   * Appends the reason after a colon to the three-argument message.
   */
  public static void invalidAttribute(String tag, String attr, String value, String reason)
    throws TagException
  {
    throw new TagException("<" + tag + "> has an invalid value \"" + value + "\" for attribute \"" + attr + "\": " + reason);
  }

  public static void incompatableTags(String tag1, String value1, String tag2, String value2)
    throws TagException
  {
    throw new TagException("<" + tag1 + "> \"" + value1 + "\" cannot be used together with <" + tag2 + "> \"" + value2 + "\"");
  }
}
