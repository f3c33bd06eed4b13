package oracle.spatial.sdovis3d;

import javax.media.j3d.Appearance;
import javax.media.j3d.Node;
import javax.vecmath.Color3b;

import oracle.spatial.geometry.JGeometry;
import oracle.spatial.sdovis3d.db.DbSrid;

/**
 * Interface for building a J3D node for all geometry types
 * supported by this viewer.
 */
public interface GeometryLoader {

  /**
   * Loads one node from a JGeometry object.
   * 
   * All sequential elements of a common geometry share the same appearance
   * (attributes).
   * 
   * @param jg JGeometry to load from
   * @param appearance appearance of the resulting node
   */
  public Node loadNode(JGeometry jg, DbSrid sridObj, Appearance appearance, float[] elevations, Color3b altColor, boolean has3dData, boolean hasTexture, boolean hasNormals);

  /**
   * Needs to match behavior of getFirstElementLoader(int elemType, int interpretation)
   * @param jg
   */
  public ElementLoader getFirstElementLoader(JGeometry jg);

  /**
   * Returns the first sub-geometry loader according to
   * ORACLE SPATIAL ElemInfo specifications.
   * 
   * See also: getFirstElementLoader(JGeometry)
   * 
   * @param elemType
   * @param interpretation
   */
  public ElementLoader getFirstElementLoader(int elemType, int interpretation);
}
