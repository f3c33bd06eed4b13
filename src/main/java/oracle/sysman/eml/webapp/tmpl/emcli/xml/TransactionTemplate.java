package oracle.sysman.eml.webapp.tmpl.emcli.xml;

import javax.xml.bind.Element;

/**
 * Element wrapper interface for element transaction-template.
 */
public interface TransactionTemplate
   extends 
      TransactionTemplateType,
      Element
{
}
