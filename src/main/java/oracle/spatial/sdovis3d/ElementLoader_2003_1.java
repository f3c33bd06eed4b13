/*
 * Loads an element of type 2003 with interpretation 1 using the inherited 1003_1 loading, then
 * merges the last two contour counts. It also chooses loaders for a following element of type 1003
 * or 2003.
 */
package oracle.spatial.sdovis3d;

import oracle.spatial.geometry.JGeometry;
import oracle.spatial.sdovis3d.db.DbSrid;

public class ElementLoader_2003_1 extends ElementLoader_1003_1 implements ElementLoader {

  public static final ElementLoader_2003_1 LOADER = new ElementLoader_2003_1();

  @Override
  public void loadCoordinates(JGeometry jg, DbSrid sridObj, float[] elevations, int elemPos, TempGeomRepresentation geometry, boolean has3dData, boolean hasTexture) {
    // Runs before the merge so that the merge sees whatever counts this element's own loading
    // appended.
    super.loadCoordinates(jg, sridObj, elevations, elemPos, geometry, has3dData, hasTexture);
    
    /* The interior ring joins the contour of the preceding polygon. */
    geometry.mergeLast2ContourCounts();
  }

  /* (non-Javadoc)
   * @see oracle.spatial.sdovis3d.ElementLoader#getSubsequentElementLoader(int, int)
   */
  @Override
  public ElementLoader getSubsequentElementLoader(int presentElemType, int presentInterpretation) {
    switch (presentElemType) {
      case 1003:
        switch (presentInterpretation) {
          case 3:
            return ElementLoader_1003_3.LOADER;
          case 1:
            return ElementLoader_1003_1.LOADER;
          // An unsupported interpretation throws with no message, while an unsupported type throws
          // with fixed text rather than this class name.
          default: throw new RuntimeException();
        }
      case 2003:
        switch (presentInterpretation) {
          case 3: return ElementLoader_2003_3.LOADER;
          case 1: return ElementLoader_2003_1.LOADER;
          default: throw new RuntimeException();
        }
      default: throw new RuntimeException("ElemType " + presentElemType
          + " interpretation " + presentInterpretation
          + " not supported, following 3003-2003-1.");
    }
  }

}
