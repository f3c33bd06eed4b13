/*
 * Builds a point-cloud shape by walking the elem info triplets directly instead of through element
 * loaders. Triplets of type 1 contribute their points, and other types are reported on standard
 * output and skipped. Every point gets the same gray color and size, which GeometryLoader_3001
 * also uses.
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

public class GeometryLoader_3005 extends GeometryLoaderBaseImpl implements GeometryLoader {
  
  public static final GeometryLoader_3005 LOADER = new GeometryLoader_3005();

  public static final Color3b defaultPointColor = new Color3b((byte) 127, (byte) 127,
      (byte) 127);
  
  public static final int defaultPointSize = 1;

  /*
   * (non-Javadoc)
   * @see oracle.spatial.sdovis3d.GeometryLoader#loadNode
   */
  public Node loadNode(JGeometry jg, DbSrid sridObj, Appearance appearance, float[] elevations, Color3b altColor, boolean has3dData, boolean hasTexture, boolean hasNormals) {
    TempGeomRepresentation geometry = new TempGeomRepresentation();
    
    int e = 0;
    
    // Steps three entries at a time and reads up to e+2, so the elem info length must be a
    // multiple of three.
    while (e < jg.getElemInfo().length) {
        switch (jg.getElemInfo()[e+1]) {
          case 1: // point
            int ps = jg.getElemInfo()[e] - 1;
            // The third entry is taken as a point count. Offset 1 with count 2 gives ps 0 and pe
            // 3, which reads ordinates 0..2 and 3..5; a count of 0 reads nothing.
            int pe = ps + 3 * (jg.getElemInfo()[e+2]-1);
            for (int ord=ps;ord<=pe;ord+=3) {
              geometry.addCoordinates(jg.getOrdinatesArray()[ord+0], jg.getOrdinatesArray()[ord+1], jg.getOrdinatesArray()[ord+2], sridObj);
            }
            break;
          default:
        	System.out.println("Elem type " + jg.getElemInfo()[e+1] + " within gtype 3005 not supported, yet");
            break;
        }
      
      e += 3;
    }
      
    /* Compose coordinate array from temp geometry. */
    double[] coordinates = geometry.createCoordinateArray();

    /* J3D point array preparation. */
    PointArray ptarray = new PointArray(coordinates.length/3, PointArray.COORDINATES | PointArray.COLOR_3);
    ptarray.setCoordinates(0, coordinates, 0, coordinates.length/3);
    
    for (int i = 0; i < coordinates.length/3; i++) {
      ptarray.setColor(i, defaultPointColor);
    }
    
    PointAttributes pAttrib = new PointAttributes();

    pAttrib.setPointSize((float) defaultPointSize);
    // Overwrites the point attributes of the caller's appearance.
    appearance.setPointAttributes(pAttrib);

    return new Shape3D(ptarray, appearance);
  }

  /*
   * (non-Javadoc)
   * @see oracle.spatial.sdovis3d.GeometryLoader#getFirstElementLoader(int, int)
   */
  @Override
  public ElementLoader getFirstElementLoader(int elemType, int interpretation) {
    // Element loaders are not used here, so this lookup throws, and so does the inherited lookup
    // by geometry.
    throw new RuntimeException();
  }

}
