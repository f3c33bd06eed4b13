/*
 * Loads the element as a two-corner quad through ElementLoader_1003_3, with the same successor
 * table as ElementLoader_1003f1006_1. Unlike its parent, it lets 2003 holes, 2006 and 1007
 * elements follow, where ElementLoader_1003_3 accepts only 1003.
 */
package oracle.spatial.sdovis3d;

public class ElementLoader_1003f1006_3 extends ElementLoader_1003_3 //
		implements ElementLoader {

	public static final ElementLoader_1003f1006_3 LOADER = new ElementLoader_1003f1006_3();

	protected ElementLoader_1003f1006_3() {
		super();
	}

	public ElementLoader getSubsequentElementLoader(int elemType,
			int elemInterpretation) {
		switch (elemType) {
		case 1003:
			switch (elemInterpretation) {
			case 1:
				return ElementLoader_1003f1006_1.LOADER;
			case 3:
				return LOADER;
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
					+ " not supported, following 3003-1006..1003-3.");
		}
	}

}
