/*
 * Gives English its own bundle class, which inherits every base-bundle entry unchanged.
 */
package oracle.sysman.eml.rsc.gen;

public class oracle_csa_collectorMsg_en extends oracle_csa_collectorMsg
{
}
