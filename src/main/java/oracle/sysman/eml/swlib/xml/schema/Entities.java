/*
 * Combines the live entity-list accessor of EntitiesType with the JAXB Element marker interface,
 * adding no members of its own.
 */
package oracle.sysman.eml.swlib.xml.schema;

import javax.xml.bind.Element;

public interface Entities extends EntitiesType, Element
{
}
