package oracle.sysman.eml.ecm.cloneHome;

import java.util.ArrayList;

import oracle.sysman.emSDK.xml.XmlParseable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * The clone variables of a source home, in the order they were read (the
 * var elements of a varList element) or added.
 */
public class CloneVariableList extends ArrayList implements XmlParseable
{
  public static final String TAGNAME = "varList";

  public CloneVariableList()
  {
    super();
  }

  /**
   * The varList element carries no attributes of its own.
   */
  public void init(Attributes atts) throws SAXException
  {
  }

  public void addVariable(CloneVariable var)
  {
    add(var);
  }

  public CloneVariable getVariable(int index)
  {
    return (CloneVariable) get(index);
  }

  /**
   * The list itself.
   */
  public CloneVariableList getVariables()
  {
    return this;
  }
}
