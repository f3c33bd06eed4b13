/*
 * Inherits getContents from oracle_emdMsg, so en lookups return the base entries unchanged.
 */
package oracle.sysman.eml.rsc.gen;

public class oracle_emdMsg_en extends oracle_emdMsg {}
