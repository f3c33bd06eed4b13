/*
 * Concrete mgmt_bcn_perbcn_pnames element in the template namespace. All attribute and child
 * handling comes from MgmtBcnPerbcnPnamesTypeImpl, and the constructors only choose the element
 * name or wrap a parsed element.
 */
package oracle.sysman.eml.webapp.tmpl.emcli.xml;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class MgmtBcnPerbcnPnamesImpl
   extends MgmtBcnPerbcnPnamesTypeImpl
   implements MgmtBcnPerbcnPnames
{
   public MgmtBcnPerbcnPnamesImpl()
   {

   }

   public MgmtBcnPerbcnPnamesImpl(XMLDocument ownerDoc)
   {
      super("mgmt_bcn_perbcn_pnames", "template", ownerDoc);
   }

   public MgmtBcnPerbcnPnamesImpl(String localName, String namespace, XMLDocument ownerDoc)
   {
      super(localName, namespace, ownerDoc);
   }

   public MgmtBcnPerbcnPnamesImpl(XMLElement element)
   {
      super(element);
   }
}
