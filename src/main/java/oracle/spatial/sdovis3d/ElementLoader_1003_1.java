/*
 * Loads a polygon ring given as a list of 3D vertices, drops the closing vertex that repeats the
 * first, and records the ring as one strip in one contour. The successor table accepts further
 * 1003 rings or 2003 holes, in either interpretation 1 or 3; anything else throws.
 */
package oracle.spatial.sdovis3d;

import oracle.spatial.geometry.JGeometry;
import oracle.spatial.sdovis3d.db.DbSrid;

public class ElementLoader_1003_1 extends ElementLoaderBaseImpl implements
		ElementLoader {

	public static final ElementLoader_1003_1 LOADER = new ElementLoader_1003_1();

	protected ElementLoader_1003_1() {
		super();
	}

	protected float getFrac(float from, float thatMuch, float to) {
		return (thatMuch - from) / (to - from);
	}

	static final float[] defaultTextureCoords = new float[] { 0f, 0f, //
			1f, 0f, //
			1f, 1f, //
			0, 1f };

	public void loadCoordinates(JGeometry g,
			DbSrid sourceSRID, float[] textureCoordinates, int elemIdx,
			TempGeomRepresentation tgr, boolean showColors,
			boolean showTextures) {
		final int ordStartPos = getOrdStartPos(g, elemIdx);
		final int ordEndPos = getOrdEndPos(g, elemIdx);

		// Take four vertices in ordinates 0..11. The end is 11 or 12 depending on getOrdEndPos,
		// but either way i takes 0, 3 and 6 and the strip count (end - start - 1) / 3 is 3, so the
		// closing vertex is skipped.
		for (int i = ordStartPos; i < (ordEndPos - 3); i += 3) {
			tgr.addCoordinates(g.getOrdinatesArray()[i + 0],
					g.getOrdinatesArray()[i + 1], g.getOrdinatesArray()[i + 2],
					sourceSRID);
			if (textureCoordinates == null) {
				// Without supplied coordinates, vertex k of the ring cycles through (0,0), (1,0),
				// (1,1), (0,1) and then repeats.
				tgr.addTextureCoords(
						defaultTextureCoords[(((i - ordStartPos) / 3 * 2) + 0) % 8],
						defaultTextureCoords[(((i - ordStartPos) / 3 * 2) + 1) % 8]);
			} else {
				// Supplied coordinates are indexed from the start of the whole ordinate array, two
				// per vertex: i = 6 reads entries 4 and 5.
				tgr.addTextureCoords(textureCoordinates[(i * 2 / 3) + 0],
						textureCoordinates[(i * 2 / 3) + 1]);
			}
		}

		tgr.addStripCount((ordEndPos - ordStartPos - 1) / 3);
		tgr.addContourCount(1);
	}

	public ElementLoader getSubsequentElementLoader(int elemType,
			int elemInterpretation) {
		switch (elemType) {
		case 1003: // exterior+interior polygons never start with a hole
			switch (elemInterpretation) {
			case 1:
				return LOADER;
			case 3:
				return ElementLoader_1003_3.LOADER;
			default:
				throw new RuntimeException();
			}
		case 2003: // holes, if they exist, start after 1003
			switch (elemInterpretation) {
			case 1:
				return ElementLoader_2003_1.LOADER;
			case 3:
				return ElementLoader_2003_3.LOADER;
			default:
				throw new RuntimeException();
			}
		default:
			throw new RuntimeException("ElemType " + elemType
					+ " interpretation " + elemInterpretation
					+ " not supported, following 3003-1003-1.");
		}
	}

}
