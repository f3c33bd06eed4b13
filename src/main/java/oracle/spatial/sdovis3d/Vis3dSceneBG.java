package oracle.spatial.sdovis3d;

import javax.media.j3d.BranchGroup;

/**
 * Root group of a scene: holds one Vis3dThemeBG per theme.
 */
public class Vis3dSceneBG extends BranchGroup {

  public Vis3dSceneBG() {
    setCapability(ALLOW_CHILDREN_EXTEND);
  }
}
