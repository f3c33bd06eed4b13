/*
 * JAXB element type for a Rule entry in a standard body.
 */
package oracle.sysman.eml.ecm.compliance.parser;

import javax.xml.bind.Element;

public interface BodyElementRule
    extends RuleT, Element
{
}
