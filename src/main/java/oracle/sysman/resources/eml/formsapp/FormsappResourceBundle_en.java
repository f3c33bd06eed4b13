/*
 * Declares no members, so lookups for the English locale use only what FormsappResourceBundle
 * provides.
 */
package oracle.sysman.resources.eml.formsapp;

public class FormsappResourceBundle_en
  extends FormsappResourceBundle
{
}
