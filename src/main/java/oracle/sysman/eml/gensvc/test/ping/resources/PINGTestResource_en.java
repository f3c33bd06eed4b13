/*
 * Serves the English locale by inheriting the base table unchanged.
 */
package oracle.sysman.eml.gensvc.test.ping.resources;

public class PINGTestResource_en
   extends PINGTestResource
{
}
