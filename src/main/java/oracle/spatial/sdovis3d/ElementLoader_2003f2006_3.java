/*
 * Uses the loading and follower choices of ElementLoader_2003f1006_3 under its own LOADER.
 */
package oracle.spatial.sdovis3d;

public class ElementLoader_2003f2006_3 extends ElementLoader_2003f1006_3 implements ElementLoader {

  public static final ElementLoader_2003f2006_3 LOADER = new ElementLoader_2003f2006_3();

}
