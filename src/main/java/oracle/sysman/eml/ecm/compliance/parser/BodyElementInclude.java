/*
 * JAXB element type for an Include entry in a standard body.
 */
package oracle.sysman.eml.ecm.compliance.parser;

import javax.xml.bind.Element;

public interface BodyElementInclude
    extends IncludeT, Element
{
}
