package oracle.sysman.eml.webapp.tmpl.emcli.xml;

import javax.xml.bind.Element;

/**
 * XML content interface for xml schema element property
 */
public interface Property extends MgmtBcnNvpairType, Element 
  {
  }
