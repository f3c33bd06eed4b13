package oracle.sysman.eml.webapp.tmpl.emcli.xml;

import javax.xml.bind.Element;

/**
 * XML content interface for xml schema element step_name
 */
public interface StepName extends MgmtBcnStepNameType, Element 
  {
  }
