/*
 * Builds a line shape. The element loader chosen from the first elem info triplet loads that
 * element and the ones after it into a temporary geometry as vertex pairs, which are then copied
 * into a LineArray colored in a fixed gray.
 */
package oracle.spatial.sdovis3d;

import javax.media.j3d.Appearance;
import javax.media.j3d.LineArray;
import javax.media.j3d.Node;
import javax.media.j3d.Shape3D;
import javax.vecmath.Color3b;

import oracle.spatial.geometry.JGeometry;
import oracle.spatial.sdovis3d.db.DbSrid;

public class GeometryLoader_3002 extends GeometryLoaderBaseImpl implements GeometryLoader {
  
  public static final GeometryLoader_3002 LOADER = new GeometryLoader_3002();

  public static final Color3b defaultLineColor = new Color3b((byte) 127, (byte) 127,
      (byte) 127);

  /*
   * (non-Javadoc)
   * @see oracle.spatial.sdovis3d.GeometryLoader#loadNode
   */
  public Node loadNode(JGeometry jg, DbSrid sridObj, Appearance appearance, float[] elevations, Color3b altColor, boolean has3dData, boolean hasTexture, boolean hasNormals) {
    TempGeomRepresentation geometry = new TempGeomRepresentation();

    // Position 0 is the first triplet; loading the remaining elements walks the follower chain
    // from there.
    getFirstElementLoader(jg).loadRemainingCoordinates(jg, sridObj, elevations, 0, geometry, has3dData, hasTexture);
    
    /* Compose coordinate array from temp geometry. */
    double[] coordinates = geometry.createCoordinateArray();
    int vertexCount = coordinates.length/3;
    
    /* Each line has two vertices. */
    LineArray lineArray0 = new LineArray(vertexCount, LineArray.COORDINATES | LineArray.COLOR_3);
    // LineArray treats each consecutive pair of vertices as one segment, which is why the element
    // loader emits both endpoints of every segment.
    lineArray0.setCoordinates(0, coordinates, 0, vertexCount);
    
    for (int lp = 0; lp < vertexCount; ++lp) {
      lineArray0.setColor(lp, defaultLineColor);
    }

    Shape3D ma = new Shape3D(lineArray0, appearance);
    return ma;
  }

  /*
   * (non-Javadoc)
   * @see oracle.spatial.sdovis3d.GeometryLoader#getFirstElementLoader(int, int)
   */
  public ElementLoader getFirstElementLoader(int elemType, int interpretation) {
    // Only element type 2 with interpretation 1 can start a line; anything else throws without a
    // message.
    switch (elemType) {
      case 2:
        switch (interpretation) {
          case 1:
            return ElementLoader_2_1.LOADER;
          default: throw new RuntimeException();
        }
      default: throw new RuntimeException();
    }
  }
  
}
