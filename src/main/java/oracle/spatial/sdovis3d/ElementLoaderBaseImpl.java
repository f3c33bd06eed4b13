/*
 * Provides the recursion that walks a geometry element by element, plus the offset arithmetic that
 * subclasses use. Subclasses supply loadCoordinates and the lookup by type and interpretation.
 */
package oracle.spatial.sdovis3d;

import oracle.spatial.geometry.JGeometry;
import oracle.spatial.sdovis3d.db.DbSrid;

public abstract class ElementLoaderBaseImpl implements ElementLoader {

	protected ElementLoaderBaseImpl() {
		super();
	}

	public final void loadRemainingCoordinates(JGeometry g,
			DbSrid sourceSRID, float[] textureCoordinates, int elemIdx,
			TempGeomRepresentation tgr, boolean showColors,
			boolean showTextures) {
		loadCoordinates(g, sourceSRID, textureCoordinates, elemIdx, tgr,
				showColors, showTextures);
		// The next triplet's loader is called with elemIdx + 3. A null loader at the last triplet
		// ends the recursion.
		ElementLoader nextElementLoader = getSubsequentElementLoader(g,
				sourceSRID, elemIdx);
		if (nextElementLoader != null) {
			nextElementLoader.loadRemainingCoordinates(g, sourceSRID,
					textureCoordinates, elemIdx + 3, tgr, showColors, showTextures);
		}
	}

	public final int getOrdStartPos(JGeometry g, int elemIdx) {
		// Element-info offsets count ordinates from 1, so 1 is subtracted to get an array index.
		return g.getElemInfo()[elemIdx + 0] - 1;
	}

	public final int getOrdEndPos(JGeometry g, int elemIdx) {
		// For a middle element this is the last ordinate index: a next offset of 13 gives 11. For
		// the last element it is the array length, one past the end.
		if (elemIdx + 3 < g.getElemInfo().length) {
			return g.getElemInfo()[elemIdx + 3] - 2;
		} else {
			return g.getOrdinatesArray().length;
		}
	}

	public final ElementLoader getSubsequentElementLoader(JGeometry g,
			DbSrid sourceSRID, int elemIdx) {
		if (elemIdx + 3 < g.getElemInfo().length) {
			// Entries elemIdx + 4 and elemIdx + 5 hold the next element's type and interpretation.
			return getSubsequentElementLoader(g.getElemInfo()[elemIdx + 4],
					g.getElemInfo()[elemIdx + 5]);
		} else {
			return null;
		}
	}

}
