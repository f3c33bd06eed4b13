/*
 * Contributes no vertices for its own element. It sends a following element of type 2003,
 * interpretation 1 or 3, to the matching 2003f2006 loader.
 */
package oracle.spatial.sdovis3d;

import oracle.spatial.geometry.JGeometry;
import oracle.spatial.sdovis3d.db.DbSrid;

public class ElementLoader_2006 extends ElementLoaderBaseImpl implements ElementLoader {

  public static final ElementLoader_2006 LOADER = new ElementLoader_2006();

  /**
   * Empty body, so the temporary geometry is left exactly as received.
   */
  public void loadCoordinates(JGeometry jg, DbSrid sridObj, float[] elevations, int elemPos, TempGeomRepresentation geometry, boolean has3dData, boolean hasTexture) {
  }

  /* (non-Javadoc)
   * @see oracle.spatial.sdovis3d.ElementLoader#getSubsequentElementLoader(int, int)
   */
  public ElementLoader getSubsequentElementLoader(int presentElemType, int presentInterpretation) {
    switch (presentElemType) {
      case 2003:
        switch (presentInterpretation) {
          case 1: return ElementLoader_2003f2006_1.LOADER;
          case 3: return ElementLoader_2003f2006_3.LOADER;
          default: throw new RuntimeException();
        }
      // Any other type or interpretation throws a RuntimeException without a message.
      default: throw new RuntimeException();
    }
  }

}
