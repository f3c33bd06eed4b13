/*
 * Builds a single-vertex point shape from the geometry's point field, without using element info
 * or element loaders. It reuses the color and size constants inherited from GeometryLoader_3005.
 */
package oracle.spatial.sdovis3d;

import javax.media.j3d.Appearance;
import javax.media.j3d.Node;
import javax.media.j3d.PointArray;
import javax.media.j3d.PointAttributes;
import javax.media.j3d.Shape3D;
import javax.vecmath.Color3b;

import oracle.spatial.geometry.JGeometry;
import oracle.spatial.sdovis3d.db.DbSrid;

public class GeometryLoader_3001 extends GeometryLoader_3005 implements GeometryLoader {
  
  public static final GeometryLoader_3001 LOADER = new GeometryLoader_3001();

  /*
   * (non-Javadoc)
   * @see oracle.spatial.sdovis3d.GeometryLoader#loadNode
   */
  @Override
  public Node loadNode(JGeometry jg, DbSrid sridObj, Appearance appearance, float[] elevations, Color3b altColor, boolean has3dData, boolean hasTexture, boolean hasNormals) {
    TempGeomRepresentation geometry = new TempGeomRepresentation();

    // A geometry without a point field produces no node, so callers must handle a null result.
    if (jg.getPoint() == null) {
      return null;
    }
    
    double[] x = jg.getPoint();
  
    // Only the first three values are read, so the point must hold x, y and z.
    geometry.addCoordinates(x[0], x[1], x[2], sridObj);
      
    /* Compose coordinate array from temp geometry. */
    double[] coordinates = geometry.createCoordinateArray();

    /* J3D point array preparation. */
    PointArray ptarray = new PointArray(1, PointArray.COORDINATES | PointArray.COLOR_3);
    ptarray.setCoordinates(0, coordinates, 0, 1);
    ptarray.setColor(0, defaultPointColor);
    
    PointAttributes pAttrib = new PointAttributes();

    pAttrib.setPointSize((float) defaultPointSize);
    // Replaces the point attributes on the caller's appearance, which the returned shape then
    // shares.
    appearance.setPointAttributes(pAttrib);

    return new Shape3D(ptarray, appearance);
  }

  /*
   * (non-Javadoc)
   * @see oracle.spatial.sdovis3d.GeometryLoader#getFirstElementLoader(int, int)
   */
  @Override
  public ElementLoader getFirstElementLoader(int elemType, int interpretation) {
    // No element loaders apply here, so this lookup throws, and so does the inherited lookup by
    // geometry that calls it.
    throw new RuntimeException();
  }
}
