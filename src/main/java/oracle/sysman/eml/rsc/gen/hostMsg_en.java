/*
 * English bundle with an empty body, so English lookups resolve through the contents it inherits
 * from hostMsg.
 */
package oracle.sysman.eml.rsc.gen;

public class hostMsg_en extends hostMsg {
}
