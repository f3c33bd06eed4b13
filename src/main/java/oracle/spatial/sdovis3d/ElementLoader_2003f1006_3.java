/*
 * Keeps the loading inherited from ElementLoader_1003f1006_3 and overrides only the follower
 * lookup, so any following 1003 or 2003 element resolves to an f1006 loader.
 */
package oracle.spatial.sdovis3d;

public class ElementLoader_2003f1006_3 extends ElementLoader_1003f1006_3 implements ElementLoader {

  public static final ElementLoader_2003f1006_3 LOADER = new ElementLoader_2003f1006_3();
  
  /**
   * Protected so that callers use LOADER, while ElementLoader_2003f2006_3 can still extend it.
   */
  protected ElementLoader_2003f1006_3() {}

  /* (non-Javadoc)
   * @see oracle.spatial.sdovis3d.ElementLoader#getSubsequentElementLoader(int, int)
   */
  @Override
  public ElementLoader getSubsequentElementLoader(int presentElemType, int presentInterpretation) {
    // Either type accepts interpretation 1 or 3; other interpretations throw without a message.
    switch (presentElemType) {
      case 1003:
        switch (presentInterpretation) {
          case 3: return ElementLoader_1003f1006_3.LOADER;
          case 1: return ElementLoader_1003f1006_1.LOADER;
          default: throw new RuntimeException();
        }
      case 2003:
        switch (presentInterpretation) {
          case 3: return LOADER;
          case 1: return ElementLoader_2003f1006_1.LOADER;
          default: throw new RuntimeException();
        }
      default: throw new RuntimeException("ElemType " + presentElemType
          + " interpretation " + presentInterpretation
          + " not supported, following 3003-1006..2003-3.");
    }
  }

}
