/*
 * Uses the loading and follower choices of ElementLoader_2003f1006_1 under its own LOADER.
 */
package oracle.spatial.sdovis3d;

public class ElementLoader_2003f2006_1 extends ElementLoader_2003f1006_1 implements ElementLoader {

  public static final ElementLoader_2003f2006_1 LOADER = new ElementLoader_2003f2006_1();

}
