/*
 * English variant that adds nothing and inherits all lookup behaviour from AggSvcMsg.
 */
package oracle.sysman.eml.target.svc;

public class AggSvcMsg_en extends AggSvcMsg {

}
