/*
 * Reuses the vertex-list ring loading of ElementLoader_1003_1 for rings reached from a 1006
 * element, and changes only which loader may follow. Further 1003 rings and 2003 holes stay on the
 * 1006-specific variants, and 1007 moves to the 1007 loaders. A 2006 goes to ElementLoader_2006
 * whatever its interpretation, and any other type throws.
 */
package oracle.spatial.sdovis3d;

public class ElementLoader_1003f1006_1 extends ElementLoader_1003_1 implements
		ElementLoader {

	public static final ElementLoader_1003f1006_1 LOADER = new ElementLoader_1003f1006_1();

	protected ElementLoader_1003f1006_1() {
		super();
	}

	public ElementLoader getSubsequentElementLoader(int elemType,
			int elemInterpretation) {
		switch (elemType) {
		case 1003: // exterior+interior polygons never start with a hole
			switch (elemInterpretation) {
			case 1:
				return LOADER;
			case 3:
				return ElementLoader_1003f1006_3.LOADER;
			default:
				throw new RuntimeException();
			}
		case 1007:
			switch (elemInterpretation) {
			case 1:
				return ElementLoader_1007_1.LOADER;
			case 3:
				return ElementLoader_1007_3.LOADER;
			default:
				throw new RuntimeException();
			}
		case 2003: // holes, if they exist, start after 1003
			switch (elemInterpretation) {
			case 1:
				return ElementLoader_2003f1006_1.LOADER;
			case 3:
				return ElementLoader_2003f1006_3.LOADER;
			default:
				throw new RuntimeException();
			}
		case 2006:
			return ElementLoader_2006.LOADER;
		default:
			throw new RuntimeException("ElemType " + elemType
					+ " interpretation " + elemInterpretation
					+ " not supported, following " + this.getClass() + ".");
		}
	}

}
