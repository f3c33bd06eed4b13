/*
 * Combines the accessors of StandardT with the JAXB Element marker interface for a standard.
 */
package oracle.sysman.eml.ecm.compliance.parser;

import javax.xml.bind.Element;

public interface Standard extends StandardT, Element {
}
