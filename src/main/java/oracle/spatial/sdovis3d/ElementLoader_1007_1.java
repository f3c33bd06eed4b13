/*
 * Adds no coordinates and only steers the chain. A following 1006 goes to ElementLoader_1006
 * whatever its interpretation, a following 1007 goes to the interpretation-1 or interpretation-3
 * variant, and anything else throws with a message naming this class. Unlike the other loaders, it
 * keeps the implicit public constructor.
 */
package oracle.spatial.sdovis3d;

import oracle.spatial.geometry.JGeometry;
import oracle.spatial.sdovis3d.db.DbSrid;

public class ElementLoader_1007_1 extends ElementLoaderBaseImpl implements
		ElementLoader {

	public static final ElementLoader_1007_1 LOADER = new ElementLoader_1007_1();

	public void loadCoordinates(JGeometry g,
			DbSrid sourceSRID, float[] textureCoordinates, int elemIdx,
			TempGeomRepresentation tgr, boolean showColors,
			boolean showTextures) {
	}

	public ElementLoader getSubsequentElementLoader(int elemType,
			int elemInterpretation) {
		switch (elemType) {
		case 1006:
			return ElementLoader_1006.LOADER;
		case 1007:
			switch (elemInterpretation) {
			case 1:
				return LOADER;
			case 3:
				return ElementLoader_1007_3.LOADER;
			default:
				throw new RuntimeException("ElemType " + elemType
						+ " interpretation " + elemInterpretation
						+ " not supported, following " + this.getClass()
						+ ".");
			}
		default:
			throw new RuntimeException("ElemType " + elemType
					+ " interpretation " + elemInterpretation
					+ " not supported, following " + this.getClass() + ".");
		}
	}

}
