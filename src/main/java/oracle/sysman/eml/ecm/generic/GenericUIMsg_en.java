/*
 * Gives the English locale the base bundle's strings through inheritance.
 */
package oracle.sysman.eml.ecm.generic;

public class GenericUIMsg_en extends GenericUIMsg
{
}
