/*
 * Loads an element given by two opposite corners as a four-vertex quad, one strip in one contour,
 * with fixed unit-square texture coordinates. Only another 1003 element may follow; any other type
 * throws.
 */
package oracle.spatial.sdovis3d;

import oracle.spatial.geometry.JGeometry;
import oracle.spatial.sdovis3d.db.DbSrid;

public class ElementLoader_1003_3 extends ElementLoaderBaseImpl implements
		ElementLoader {

	public static final ElementLoader_1003_3 LOADER = new ElementLoader_1003_3();

	protected ElementLoader_1003_3() {
		super();
	}

	public void loadCoordinates(JGeometry g,
			DbSrid sourceSRID, float[] textureCoordinates, int elemIdx,
			TempGeomRepresentation tgr, boolean showColors,
			boolean showTextures) {
		// Only the two corner points are read, and any supplied texture coordinates are ignored.
		final int ordStartPos = g.getElemInfo()[elemIdx] - 1;
		double x0 = g.getOrdinatesArray()[ordStartPos + 0];
		double y0 = g.getOrdinatesArray()[ordStartPos + 1];
		double z0 = g.getOrdinatesArray()[ordStartPos + 2];
		double x1 = g.getOrdinatesArray()[ordStartPos + 3];
		double y1 = g.getOrdinatesArray()[ordStartPos + 4];
		double z1 = g.getOrdinatesArray()[ordStartPos + 5];

		/*
		 * will draw a quad spanned by the two corner points:
		 */
		double minx = Math.min(x0, x1);
		double miny = Math.min(y0, y1);
		double minz = Math.min(z0, z1);
		double maxx = Math.max(x0, x1);
		double maxy = Math.max(y0, y1);
		double maxz = Math.max(z0, z1);
		// The branch depends on how the corners differ in x and y, and it sets the vertex order.
		// When x or y is equal, the quad stands upright in that plane: corners (2,0,0) and (2,4,3)
		// give (2,0,0), (2,4,0), (2,4,3), (2,0,3). Corners (0,1,0) and (4,1,3) fall to the else
		// branch and give (0,1,0), (0,1,3), (4,1,3), (4,1,0).
		if (x0 < x1) {
			if (y0 < y1) {
				tgr.addCoordinates(minx, miny, minz, sourceSRID);
				tgr.addCoordinates(maxx, miny, minz, sourceSRID);
				tgr.addCoordinates(maxx, maxy, maxz, sourceSRID);
				tgr.addCoordinates(minx, maxy, minz, sourceSRID);
			} else {
				tgr.addCoordinates(minx, miny, minz, sourceSRID);
				tgr.addCoordinates(minx, miny, maxz, sourceSRID);
				tgr.addCoordinates(maxx, maxy, maxz, sourceSRID);
				tgr.addCoordinates(maxx, miny, minz, sourceSRID);
			}
		} else if (x0 > x1) {
			if (y0 > y1) {
				tgr.addCoordinates(minx, miny, minz, sourceSRID);
				tgr.addCoordinates(minx, maxy, minz, sourceSRID);
				tgr.addCoordinates(maxx, maxy, maxz, sourceSRID);
				tgr.addCoordinates(maxx, miny, minz, sourceSRID);
			} else {
				tgr.addCoordinates(minx, miny, minz, sourceSRID);
				tgr.addCoordinates(maxx, miny, minz, sourceSRID);
				tgr.addCoordinates(maxx, maxy, maxz, sourceSRID);
				tgr.addCoordinates(minx, miny, maxz, sourceSRID);
			}
		} else { // x0 == x1
			if (y0 < y1) {
				tgr.addCoordinates(minx, miny, minz, sourceSRID);
				tgr.addCoordinates(minx, maxy, minz, sourceSRID);
				tgr.addCoordinates(maxx, maxy, maxz, sourceSRID);
				tgr.addCoordinates(minx, miny, maxz, sourceSRID);
			} else {
				tgr.addCoordinates(minx, miny, minz, sourceSRID);
				tgr.addCoordinates(minx, miny, maxz, sourceSRID);
				tgr.addCoordinates(maxx, maxy, maxz, sourceSRID);
				tgr.addCoordinates(minx, maxy, minz, sourceSRID);
			}
		}

		// There are four distinct vertices here, with no closing repeat to drop as in the
		// vertex-list loader.
		tgr.addStripCount(4);
		tgr.addContourCount(1);

		// Added after the counts, but in the same order as the four vertices above.
		tgr.addTextureCoords(0f, 0f);
		tgr.addTextureCoords(0f, 1f);
		tgr.addTextureCoords(1f, 1f);
		tgr.addTextureCoords(1f, 0f);
	}

	public ElementLoader getSubsequentElementLoader(int elemType,
			int elemInterpretation) {
		switch (elemType) {
		case 1003:
			switch (elemInterpretation) {
			case 1:
				return ElementLoader_1003_1.LOADER;
			case 3:
				return ElementLoader_1003_3.LOADER;
			default:
				throw new RuntimeException();
			}
		default:
			throw new RuntimeException("ElemType " + elemType
					+ " interpretation " + elemInterpretation
					+ " not supported, following 3003-1003-3.");
		}
	}

}
