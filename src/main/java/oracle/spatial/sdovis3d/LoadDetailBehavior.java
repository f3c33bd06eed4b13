package oracle.spatial.sdovis3d;

import java.util.Enumeration;

import javax.media.j3d.Behavior;
import javax.media.j3d.BoundingSphere;
import javax.media.j3d.Bounds;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.WakeupOnViewPlatformEntry;

/**
 * Loads the detail features of a generalized feature once the viewer comes within the feature's
 * bounds, and adds them to the feature's group.
 */
public class LoadDetailBehavior extends Behavior {

  private final Vis3dFeatureBG m_feature;

  private final Bounds m_region;

  private LoadDetailBehavior(Vis3dFeatureBG feature, Bounds region) {
    m_feature = feature;
    m_region = region;
    setSchedulingBounds(region);
  }

  /** Attaches the behaviour to a feature whose tuple has detail features. */
  public static void attachLoadDetailBehavior(Vis3dFeatureBG feature) {
    Bounds region = feature.numChildren() > 0 ? feature.getChild(0).getBounds() : new BoundingSphere();
    BranchGroup holder = new BranchGroup();
    holder.addChild(new LoadDetailBehavior(feature, region));
    feature.addChild(holder);
  }

  public void initialize() {
    wakeupOn(new WakeupOnViewPlatformEntry(m_region));
  }

  public void processStimulus(Enumeration criteria) {
    SdoIterator details = m_feature.getTuple().getDetailGenerator().getIterator();
    ClientTheme theme = null;
    BranchGroup group = new BranchGroup();
    while (details.hasNext()) {
      SdoIterator.Sdo3dTuple detail = (SdoIterator.Sdo3dTuple) details.next();
      if (theme == null) {
        theme = new ClientTheme(detail.getTheme(), null);
      }
      Vis3dFeatureBG detailBG = theme.loadObject(detail, theme.m_showColors, theme.m_showTextures);
      if (detailBG != null) {
        group.addChild(detailBG);
      }
    }
    m_feature.addChild(group);
  }
}
