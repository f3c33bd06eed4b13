package oracle.sysman.eml.webapp.tmpl.emcli.xml;

import javax.xml.bind.Element;

/**
 * Element wrapper interface for element variable.
 */
public interface Variable
   extends 
      VariableType,
      Element
{
}
