// Stand-in for the eONS BridgeFilter: a filter on the events a bridge passes between tiers.
package oracle.eons;

public class BridgeFilter {

    public enum FILTERLOCATION { INBOUND, OUTBOUND }
}
