/*
 * Turns a run of points into separate line segments, one pair of vertices per segment. It allows
 * only further elements of the same type and interpretation to follow.
 */
package oracle.spatial.sdovis3d;

import oracle.spatial.geometry.JGeometry;
import oracle.spatial.sdovis3d.db.DbSrid;

public class ElementLoader_2_1 extends ElementLoaderBaseImpl implements ElementLoader {

  public static final ElementLoader_2_1 LOADER = new ElementLoader_2_1();
  
  protected ElementLoader_2_1() {}

  public void loadCoordinates(JGeometry jg, DbSrid sridObj, float[] elevations, int elemPos, TempGeomRepresentation geometry, boolean has3dData, boolean hasTexture) {
    int ordStart = getOrdStartPos(jg, elemPos);
    int ordEnd = getOrdEndPos(jg, elemPos); /* Exclusive end position. */
    
    // Stepping by three from the second point pairs each point with its predecessor, so n points
    // yield n-1 segments and 2(n-1) vertices. Ordinates 0..8 (three points) emit points 0,1 and
    // then 1,2; a single point emits nothing.
    for (int i=ordStart+3; i<ordEnd; i=i+3) {

      // One line segment between two adjacent points
      geometry.addCoordinates(jg.getOrdinatesArray()[i-3+0], jg.getOrdinatesArray()[i-3+1], jg.getOrdinatesArray()[i-3+2], sridObj);
      geometry.addCoordinates(jg.getOrdinatesArray()[i+0], jg.getOrdinatesArray()[i+1], jg.getOrdinatesArray()[i+2], sridObj);
     
    }
  }

  /* (non-Javadoc)
   * @see oracle.spatial.sdovis3d.ElementLoader#getSubsequentElementLoader(int, int)
   */
  public ElementLoader getSubsequentElementLoader(int presentElemType, int presentInterpretation) {
    // Only element type 2 with interpretation 1 may follow; anything else throws without a
    // message.
    switch (presentElemType) {
      case 2:
        switch (presentInterpretation) {
          case 1:
            return ElementLoader_2_1.LOADER;
          default:
            throw new RuntimeException();
        }
      default:
        throw new RuntimeException();
    }
  }

}
