// Stand-in for the eONS notification service handle: one started service of this process, and the
// tiers it can serve.
package oracle.eons;

public class ONS {

    public enum TierName { DB, BRIDGE }

    private final TierDiscoveryInfo horizontalTier;

    ONS(TierDiscoveryInfo horizontalTier) {
        this.horizontalTier = horizontalTier;
    }

    /** Discovery of this farm's own (horizontal) tier. */
    public TierDiscoveryInfo getHorizontalTierInfo() {
        return horizontalTier;
    }

    public void shutdown() {
    }
}
