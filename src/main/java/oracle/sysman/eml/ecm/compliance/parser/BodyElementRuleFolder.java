/*
 * JAXB element type for a RuleFolder entry in a standard body.
 */
package oracle.sysman.eml.ecm.compliance.parser;

import javax.xml.bind.Element;

public interface BodyElementRuleFolder
    extends RuleFolderT, Element
{
}
