package oracle.spatial.sdovis3d;

import javax.media.j3d.BranchGroup;

/**
 * Group of one feature: its shape, and later its detail features.
 */
public class Vis3dFeatureBG extends BranchGroup {

  private final SdoIterator.Sdo3dTuple m_tuple;

  public Vis3dFeatureBG(SdoIterator.Sdo3dTuple tuple) {
    m_tuple = tuple;
    setCapability(ALLOW_CHILDREN_EXTEND);
    setCapability(ALLOW_CHILDREN_READ);
    setCapability(ALLOW_BOUNDS_READ);
  }

  public SdoIterator.Sdo3dTuple getTuple() {
    return m_tuple;
  }
}
