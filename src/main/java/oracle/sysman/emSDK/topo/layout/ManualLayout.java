package oracle.sysman.emSDK.topo.layout;

/**
 * ManualLayout represents the topology manual layout.
 */
public class ManualLayout
{
  /**
   * This is the identifying string for the manual layout type.
   */
  public  static final String MANUAL_LAYOUT = "manual";
}
