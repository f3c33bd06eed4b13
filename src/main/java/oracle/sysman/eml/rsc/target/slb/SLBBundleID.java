package oracle.sysman.eml.rsc.target.slb;

/**
 * Marks SLBBundle and its locale variants as the load balancer switch bundles. Their keys are
 * written as literals, and no caller names a key through this type, so it declares none.
 */
public interface SLBBundleID
{
}
