package oracle.spatial.sdovis3d;

import javax.media.j3d.BranchGroup;

/**
 * Group of one theme: holds the theme's sub-groups, all created before the scene goes live.
 */
public class Vis3dThemeBG extends BranchGroup {

  public Vis3dThemeBG() {
    setCapability(ALLOW_DETACH);
  }
}
