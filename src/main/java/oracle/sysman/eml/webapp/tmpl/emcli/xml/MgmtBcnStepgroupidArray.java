/*
 * Declares a list of step group id values, each a Value element that carries one string as its
 * content.
 */
package oracle.sysman.eml.webapp.tmpl.emcli.xml;

import javax.xml.bind.Element;

public  interface MgmtBcnStepgroupidArray
{
  
  public static interface Value extends Element
  {
    void setValue( String param );
    public String getValue();
  }
  
  public java.util.List getValue();
  
}
