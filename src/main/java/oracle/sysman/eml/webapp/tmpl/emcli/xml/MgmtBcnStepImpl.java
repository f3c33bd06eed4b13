/*
 * Concrete mgmt_bcn_step element in the template namespace. Its four step attributes come from
 * MgmtBcnStepTypeImpl, and the constructors only choose the element name or wrap a parsed element.
 */
package oracle.sysman.eml.webapp.tmpl.emcli.xml;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class MgmtBcnStepImpl
   extends MgmtBcnStepTypeImpl
   implements MgmtBcnStep
{
   public MgmtBcnStepImpl()
   {

   }

   public MgmtBcnStepImpl(XMLDocument ownerDoc)
   {
      super("mgmt_bcn_step", "template", ownerDoc);
   }

   public MgmtBcnStepImpl(String localName, String namespace, XMLDocument ownerDoc)
   {
      super(localName, namespace, ownerDoc);
   }

   public MgmtBcnStepImpl(XMLElement element)
   {
      super(element);
   }
}
