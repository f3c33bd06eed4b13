/*
 * Exposes a list of value elements, each wrapped as a JAXB Element with string text access.
 */
package oracle.sysman.eml.webapp.tmpl.emcli.xml;

import java.util.List;

import javax.xml.bind.Element;

public interface MgmtBcnPnamesArray {
    public interface Value extends Element
    {
    void setValue(String value);
    String getValue();
    }

    public List getValue();    
}
