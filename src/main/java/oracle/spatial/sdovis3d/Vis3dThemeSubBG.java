package oracle.spatial.sdovis3d;

import javax.media.j3d.BranchGroup;

/**
 * Sub-group of a theme that takes features while the scene is live.
 */
public class Vis3dThemeSubBG extends BranchGroup {

  private final int m_index;

  public Vis3dThemeSubBG(int index) {
    m_index = index;
    setCapability(ALLOW_CHILDREN_EXTEND);
    setCapability(ALLOW_CHILDREN_READ);
  }

  public void addFeature(Vis3dFeatureBG feature) {
    addChild(feature);
  }

  public String toString() {
    return "Vis3dThemeSubBG " + m_index;
  }
}
