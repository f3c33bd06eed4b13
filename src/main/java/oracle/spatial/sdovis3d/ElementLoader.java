/*
 * Loads one element of a geometry, described by three entries of its element-info array, into a
 * TempGeomRepresentation. It also picks the loader for the element that follows, so loaders form a
 * chain chosen by element type and interpretation.
 */
package oracle.spatial.sdovis3d;

import oracle.spatial.geometry.JGeometry;
import oracle.spatial.sdovis3d.db.DbSrid;

public interface ElementLoader {

	public ElementLoader getSubsequentElementLoader(JGeometry g,
			DbSrid sourceSRID, int elemIdx);

	public ElementLoader getSubsequentElementLoader(int elemType,
			int elemInterpretation);

	public void loadCoordinates(JGeometry g,
			DbSrid sourceSRID, float[] textureCoordinates, int elemIdx,
			TempGeomRepresentation tgr, boolean showColors,
			boolean showTextures);

	public void loadRemainingCoordinates(JGeometry g,
			DbSrid sourceSRID, float[] textureCoordinates, int elemIdx,
			TempGeomRepresentation tgr, boolean showColors,
			boolean showTextures);
}
