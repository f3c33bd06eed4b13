/*
 * Turns a box element, given by two opposite corners, into six four-vertex faces in the shared
 * temporary geometry, and names the loaders allowed for the element that follows. Each face adds
 * four coordinates, one strip count of four and one contour count of one, so triangulation treats
 * each face as its own polygon.
 */
package oracle.spatial.sdovis3d;

import oracle.spatial.geometry.JGeometry;
import oracle.spatial.sdovis3d.db.DbSrid;

public class ElementLoader_1007_3 extends ElementLoaderBaseImpl implements ElementLoader {

  public static final ElementLoader_1007_3 LOADER = new ElementLoader_1007_3();

  public void loadCoordinates(JGeometry jg, DbSrid sridObj, float[] elevations, int elemPos, TempGeomRepresentation geometry, boolean has3dData, boolean hasTexture) {
    // The triplet's first entry is a 1-based ordinate offset. Six ordinates are read from there,
    // three per corner.
    int ordStart = jg.getElemInfo()[elemPos]-1;
    
    double x1 = jg.getOrdinatesArray()[ordStart+0];
    double y1 = jg.getOrdinatesArray()[ordStart+1];
    double z1 = jg.getOrdinatesArray()[ordStart+2];
    double x2 = jg.getOrdinatesArray()[ordStart+3];
    double y2 = jg.getOrdinatesArray()[ordStart+4];
    double z2 = jg.getOrdinatesArray()[ordStart+5];
    
    // Min/max makes the corner order irrelevant: corners (2,0,5) and (0,3,1) give min (0,0,1) and
    // max (2,3,5).
    double minx = Math.min(x1, x2);
    double miny = Math.min(y1, y2);
    double minz = Math.min(z1, z2);
    double maxx = Math.max(x1, x2);
    double maxy = Math.max(y1, y2);
    double maxz = Math.max(z1, z2);

    /* Six faces of the box, four corners each. */
    geometry.addCoordinates(minx, miny, maxz, sridObj);
    // This group of four, which starts on the line above, is the face at maximum z. The following
    // groups are the faces at minimum x, maximum x, minimum z, maximum y and minimum y.
    geometry.addCoordinates(maxx, miny, maxz, sridObj);
    geometry.addCoordinates(maxx, maxy, maxz, sridObj);
    geometry.addCoordinates(minx, maxy, maxz, sridObj);
    geometry.addCoordinates(minx, miny, maxz, sridObj);
    geometry.addCoordinates(minx, maxy, maxz, sridObj);
    geometry.addCoordinates(minx, maxy, minz, sridObj);
    geometry.addCoordinates(minx, miny, minz, sridObj);
    geometry.addCoordinates(maxx, miny, maxz, sridObj);
    geometry.addCoordinates(maxx, miny, minz, sridObj);
    geometry.addCoordinates(maxx, maxy, minz, sridObj);
    geometry.addCoordinates(maxx, maxy, maxz, sridObj);
    geometry.addCoordinates(minx, miny, minz, sridObj);
    geometry.addCoordinates(minx, maxy, minz, sridObj);
    geometry.addCoordinates(maxx, maxy, minz, sridObj);
    geometry.addCoordinates(maxx, miny, minz, sridObj);
    geometry.addCoordinates(minx, maxy, minz, sridObj);
    geometry.addCoordinates(minx, maxy, maxz, sridObj);
    geometry.addCoordinates(maxx, maxy, maxz, sridObj);
    geometry.addCoordinates(maxx, maxy, minz, sridObj);
    geometry.addCoordinates(minx, miny, minz, sridObj);
    geometry.addCoordinates(maxx, miny, minz, sridObj);
    geometry.addCoordinates(maxx, miny, maxz, sridObj);
    geometry.addCoordinates(minx, miny, maxz, sridObj);

    /* Strip counts. */
    geometry.addStripCount(4);
    // The six strips of four consume the 24 vertices above in order, so any change to the vertex
    // list must change these counts too.
    geometry.addStripCount(4);
    geometry.addStripCount(4);
    geometry.addStripCount(4);
    geometry.addStripCount(4);
    geometry.addStripCount(4);

    geometry.addContourCount(1);
    geometry.addContourCount(1);
    geometry.addContourCount(1);
    geometry.addContourCount(1);
    geometry.addContourCount(1);
    geometry.addContourCount(1);
  }

  /* (non-Javadoc)
   * @see oracle.spatial.sdovis3d.ElementLoader#getSubsequentElementLoader(int, int)
   */
  public ElementLoader getSubsequentElementLoader(int presentElemType, int presentInterpretation) {
    // After a box, only type 1006, or 1007 with interpretation 1 or 3, may follow. Other
    // combinations throw with a message naming this class.
    switch (presentElemType) {
      case 1006:
        return ElementLoader_1006.LOADER;
      case 1007:
        switch (presentInterpretation) {
          case 3:
            return LOADER;
          case 1:
            return ElementLoader_1007_1.LOADER;
          default:
            throw new RuntimeException(
                "ElemType " + presentElemType + " interpretation "
                    + presentInterpretation + " not supported, following "
                    + this.getClass() + ".");
        }
      default:
        throw new RuntimeException("ElemType " + presentElemType
            + " interpretation " + presentInterpretation
            + " not supported, following " + this.getClass() + ".");
    }
  }

}
