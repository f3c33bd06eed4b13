/*
 * Loads every row of mgmt$cpf_patch_info when constructed, one row per patch and fixed bug, and
 * folds the rows into one Patch per id, release and platform. Patches are stored in a map keyed by
 * the Integer of their hashCode, and getPatch rebuilds that key from a throwaway Patch. Once other
 * code has linked homes to patches, getAffectedPatches and getPatchSetByReleaseId search the map.
 */
package oracle.sysman.eml.ecm.patch.critical.db;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import oracle.sysman.util.jdbc.JDBCUtil;

public class PatchData {
		
		private CPFData _cpfData;
		private Map _patches;
		private Set _patchFixesBug;
	  
		protected PatchData(CPFData cpfData) throws SQLException,
			NumberFormatException
		{   String SQL = "select " +
				"patch_id        as PATCH_ID, " +
				"patch_guid        as PATCH_GUID, " +
							"patch_release_id     as RELEASE_ID, " +
							"patch_platform_id    as PLATFORM_ID, " +
				"patch_product_id     as PRODUCT_ID, " +
							"patch_type           as PATCH_TYPE, " +
							"patch_fixes_bug      as BUG_NUMBER, " +
							"patch_valid_status   as VALID_STATUS " +
						"from mgmt$cpf_patch_info";

			_cpfData = cpfData;
			_patches = new HashMap();
			_patchFixesBug = new HashSet();

			PreparedStatement stmt = null;
			ResultSet rs = null;
			// Read once. With validation off, every patch is marked valid whatever its status
			// column says.
			boolean isValidationOn = _cpfData.getUtilityData().isValidationOn();
			try {
					stmt = _cpfData.getConnection().prepareStatement(SQL);
					rs = stmt.executeQuery();

					Patch previousPatch = null;
					while (rs.next()) {
			  		// Id columns are read as strings and parsed, so a null or non-numeric value
			  		// throws NumberFormatException and aborts the whole load.
			  		int patchId			= Integer.parseInt(rs.getString("PATCH_ID"));
						String patchGuid = rs.getString("PATCH_GUID");
			  		int releaseId		= Integer.parseInt(rs.getString("RELEASE_ID"));
			  		int platformId		= Integer.parseInt(rs.getString("PLATFORM_ID"));
						int productId		= Integer.parseInt(rs.getString("PRODUCT_ID"));
			  		
			  		int type					= 0;
			  		// Only the exact text "Patchset" gives type 1; any other value gives 0.
			  		String patchType	= rs.getString("PATCH_TYPE");
			  		if ( patchType.equals("Patchset") )
	    		 		type					= 1;
			  		
			  		int bugId		= Integer.parseInt(rs.getString("BUG_NUMBER"));
			  		
			  		String isValidStr = rs.getString("VALID_STATUS");
			  		boolean isValid = false;
			  		// When validation is on, a row whose status is anything but "Y" is invalid.
			  		if  ( ( !isValidationOn ) || ( isValidStr.equals("Y") ) )
			  			isValid = true;

	      	Patch patch = new Patch(patchId, patchGuid, releaseId, platformId, productId, type, isValid);
	      	patch.addPatchFixesBug(bugId);
	      	// Merging here only joins consecutive rows; the query has no ORDER BY, so rows of one patch
	      	// that are not adjacent produce separate Patch objects, which _addPatch merges into the
	      	// one already in the map.
	      	if (previousPatch == null) {
	      		previousPatch = patch;
	      	} else if (previousPatch.equals(patch)) {
	      		previousPatch.addPatchFixesBug(bugId);
	      	} else {
	      		_addPatch(previousPatch);
	      		previousPatch = patch;
	      	}
					}
					// Stores the last run of rows; an empty result leaves the map empty.
					if (previousPatch != null)
						_addPatch(previousPatch);
				} finally {
					JDBCUtil.close(stmt, rs);
				}
			}

						public Patch[] getAffectedPatches(int patchType)
			{
	    		 Collection patches = _patches.values();
	    		 ArrayList listOfPatches = new ArrayList();
	
	    		 Iterator iter = patches.iterator();

	    		 while (iter.hasNext()) {
						 Patch patch = (Patch)iter.next();
						 // The home count comes from Patch.addAdvisoryHome, so patches that no
						 // home was linked to are left out. The order follows HashMap iteration.
						 if ( (patch.getAssosiatedHomesCount() > 0) && (patch.getPatchType() == patchType) )
							 	listOfPatches.add(patch);
					 }
					 
					 Patch[ ] patchesArr = new Patch[listOfPatches.size()]; 
					 listOfPatches.toArray(patchesArr);
					 return patchesArr;
			}

			public Patch getPatchSetByReleaseId(int releaseId,
																					int aruPlatformId)
			{
				Collection patches = _patches.values();

				Iterator iter = patches.iterator();
				// Returns the first matching patch set in HashMap iteration order, or null when
				// there is none.
				while (iter.hasNext()) {
						Patch patch = (Patch)iter.next();
						if ( (patch.getRelease() == releaseId) &&
								 (patch.getPlatform() == aruPlatformId) &&
								 (patch.getPatchType() == Patch.PATCHSET) )
						 return patch;
				}
				return null;
			}

	public Patch getPatch(int id, int release, int platform)
	{
	   // Only id, release and platform feed hashCode, so the other constructor arguments do not
	   // affect the key.
	   Patch dummy = new Patch(id, null, release, platform, 0, 0, true);
	   int hashCode = dummy.hashCode();
	   Integer key = new Integer(hashCode);
	   
	   Patch thePatch = null;
	   thePatch = (Patch)_patches.get(key);
	   
	   return thePatch;
	}

    

    
	private void _addPatch(Patch patch)
	{
		// If an equal patch is already stored, it gains this patch's bugs; otherwise this patch is
		// stored under the key.
		Integer key = new Integer(patch.hashCode());
		Patch existing = (Patch)_patches.get(key);
		if (existing != null && existing.equals(patch))
			existing.bugs.addAll(patch.bugs);
		else
			_patches.put(key, patch);
		// Gathers the bugs of every stored or merged patch into one set.
		_patchFixesBug.addAll(patch.bugs);
	}
}
