/*
 * Adds no vertices for its own element and only decides which loader handles the element after it,
 * allowing element type 1007 with interpretation 1 or 3.
 */
package oracle.spatial.sdovis3d;

import oracle.spatial.geometry.JGeometry;
import oracle.spatial.sdovis3d.db.DbSrid;

public class ElementLoader_1008 extends ElementLoaderBaseImpl implements ElementLoader {

  public static final ElementLoader_1008 LOADER = new ElementLoader_1008();

  /**
   * Empty body, so the temporary geometry is left as received and strip and contour counts come
   * only from the following loaders.
   */
  public void loadCoordinates(JGeometry jg, DbSrid sridObj, float[] elevations, int elemPos, TempGeomRepresentation geometry, boolean has3dData, boolean hasTexture) {
  }

  /* (non-Javadoc)
   * @see oracle.spatial.sdovis3d.ElementLoader#getSubsequentElementLoader(int, int)
   */
  public ElementLoader getSubsequentElementLoader(int presentElemType, int presentInterpretation) {
    switch (presentElemType) {
      case 1007:
        switch (presentInterpretation) {
          case 3:
            return ElementLoader_1007_3.LOADER;
          case 1:
            return ElementLoader_1007_1.LOADER;
          // Other interpretations of 1007, and every other element type, throw with a message
          // naming this class.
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
