/*
 * Loads an element of type 2003 with interpretation 3 through the inherited 1003_3 loading, then
 * merges the last two contour counts. Its follower table accepts the same types and
 * interpretations as ElementLoader_2003_1.
 */
package oracle.spatial.sdovis3d;

import oracle.spatial.geometry.JGeometry;
import oracle.spatial.sdovis3d.db.DbSrid;

public class ElementLoader_2003_3 extends ElementLoader_1003_3 implements ElementLoader {

  public static final ElementLoader_2003_3 LOADER = new ElementLoader_2003_3();

  @Override
  public void loadCoordinates(JGeometry jg, DbSrid sridObj, float[] elevations, int elemPos, TempGeomRepresentation geometry, boolean has3dData, boolean hasTexture) {
    // The superclass load comes first so that the merge acts on counts that already include this
    // element's.
    super.loadCoordinates(jg, sridObj, elevations, elemPos, geometry, has3dData, hasTexture);
    
    /* The interior ring joins the contour of the preceding polygon. */
    geometry.mergeLast2ContourCounts();
  }

  /* (non-Javadoc)
   * @see oracle.spatial.sdovis3d.ElementLoader#getSubsequentElementLoader(int, int)
   */
  @Override
  public ElementLoader getSubsequentElementLoader(int presentElemType, int presentInterpretation) {
    // Further elements of type 1003 or 2003, with interpretation 1 or 3, may follow; type 2003
    // with interpretation 3 reuses this instance. Other interpretations throw without a message.
    switch (presentElemType) {
      case 1003:
        switch (presentInterpretation) {
          case 1:
            return ElementLoader_1003_1.LOADER;
          case 3:
            return ElementLoader_1003_3.LOADER;
          default:
            throw new RuntimeException();
        }
      case 2003:
        switch (presentInterpretation) {
          case 1:
            return ElementLoader_2003_1.LOADER;
          case 3:
            return LOADER;
          default:
            throw new RuntimeException();
        }
      default:
        throw new RuntimeException("ElemType " + presentElemType
            + " interpretation " + presentInterpretation
            + " not supported, following 3003-1003-3.");
    }
  }

}
