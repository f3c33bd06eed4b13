/*
 * Keeps the loading inherited from ElementLoader_1003f1006_1 and overrides only the follower
 * lookup, so any following 1003 or 2003 element resolves to an f1006 loader.
 */
package oracle.spatial.sdovis3d;

public class ElementLoader_2003f1006_1 extends ElementLoader_1003f1006_1 implements ElementLoader {

  public static final ElementLoader_2003f1006_1 LOADER = new ElementLoader_2003f1006_1();
  
  /**
   * Protected so that outside code uses LOADER, while subclasses such as ElementLoader_2003f2006_1
   * can still extend it.
   */
  protected ElementLoader_2003f1006_1() {}

  /* (non-Javadoc)
   * @see oracle.spatial.sdovis3d.ElementLoader#getSubsequentElementLoader(int, int)
   */
  @Override
  public ElementLoader getSubsequentElementLoader(int presentElemType, int presentInterpretation) {
    // Only interpretations 1 and 3 are accepted for either type; type 2003 with interpretation 1
    // reuses this instance.
    switch (presentElemType) {
      case 1003:
        switch (presentInterpretation) {
          case 3: return ElementLoader_1003f1006_3.LOADER;
          case 1: return ElementLoader_1003f1006_1.LOADER;
          default: throw new RuntimeException();
        }
      case 2003:
        switch (presentInterpretation) {
          case 3: return ElementLoader_2003f1006_3.LOADER;
          case 1: return LOADER;
          default: throw new RuntimeException();
        }
      default: throw new RuntimeException("ElemType " + presentElemType
          + " interpretation " + presentInterpretation
          + " not supported, following 3003-1006..2003-1.");
    }
  }

}
