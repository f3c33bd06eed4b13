/*
 * Declares the English variant of CSAResourceBundle with no members of its own.
 */
package oracle.sysman.eml.ecm.csa;

public class CSAResourceBundle_en extends CSAResourceBundle {
}
