package oracle.spatial.sdovis3d;

import oracle.spatial.geometry.JGeometry;

/**
 * Contains the default implementation for any abstract GeometryLoader.
 *
 */
abstract public class GeometryLoaderBaseImpl implements GeometryLoader {
  
  /* (non-Javadoc)
   * @see oracle.spatial.sdovis3d.GeometryLoader#getFirstElementLoader(oracle.spatial.geometry.JGeometry)
   */
  public final ElementLoader getFirstElementLoader(JGeometry jg) {
    // ElemInfo triplets are (offset, type, interpretation), so indices 1 and 2 hold the first
    // element's type and interpretation.
    return getFirstElementLoader(jg.getElemInfo()[1], jg.getElemInfo()[2]);
  }
  
}
