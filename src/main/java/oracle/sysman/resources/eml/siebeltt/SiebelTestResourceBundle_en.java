/*
 * Inherits the base English table unchanged and serves getBundle requests for English locales.
 */
package oracle.sysman.resources.eml.siebeltt;

public class SiebelTestResourceBundle_en extends SiebelTestResourceBundle
{
}
