package oracle.sysman.eml.webapp.tmpl.emcli.xml;

import javax.xml.bind.Element;

/**
 * Element wrapper interface for element variables.
 */
public interface Variables
   extends 
      VariablesType,
      Element
{
}
