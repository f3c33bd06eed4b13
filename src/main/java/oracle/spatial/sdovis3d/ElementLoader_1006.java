/*
 * Header element that only opens a run of rings. The next element must be a 1003 with
 * interpretation 1 or 3, which selects the 1006-specific ring loaders. Any other type or
 * interpretation throws a RuntimeException that carries no message.
 */
package oracle.spatial.sdovis3d;

import oracle.spatial.geometry.JGeometry;
import oracle.spatial.sdovis3d.db.DbSrid;

public class ElementLoader_1006 //
		extends ElementLoaderBaseImpl //
		implements ElementLoader {

	public static final ElementLoader_1006 LOADER = new ElementLoader_1006();

	protected ElementLoader_1006() {
		super();
	}

	// the 1006 header element carries no coordinates itself
	public void loadCoordinates(JGeometry g,
			DbSrid sourceSRID, float[] textureCoordinates, int elemIdx,
			TempGeomRepresentation tgr, boolean showColors,
			boolean showTextures) {
	}

	public ElementLoader getSubsequentElementLoader(int elemType,
			int elemInterpretation) {
		switch (elemType) {
		case 1003:
			switch (elemInterpretation) {
			case 1:
				return ElementLoader_1003f1006_1.LOADER;
			case 3:
				return ElementLoader_1003f1006_3.LOADER;
			default:
				throw new RuntimeException();
			}
		default:
			throw new RuntimeException();
		}
	}

}
