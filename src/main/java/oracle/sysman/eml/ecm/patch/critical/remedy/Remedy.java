package oracle.sysman.eml.ecm.patch.critical.remedy;

import java.util.ArrayList;

import oracle.sysman.eml.ecm.patch.critical.db.PatchDetails;

/**
 * This class holds the Remedy to an alert applicable to $ORACLE_HOME
 */
public class Remedy
{
	// ArrayList to hold all the PatchDetails of the Patches
	private ArrayList _patchOneOffs;

	// This variable holds the patchset, if this remedy includes
	// one. Else this variable holds null
	private PatchDetails _patchSet;

	/**
	 * Returns the One-off patch details as PatchDetails[]
	 * 
	 * @return PatchDetails[]
	 */
	public PatchDetails[] getPatchesAsArray()
	{
		PatchDetails[] patches = new PatchDetails[_patchOneOffs.size()];
		_patchOneOffs.toArray(patches);

		return patches;
	}

	/**
	 * Test for object equality.
	 * 
	 * @param o
	 *            The object to test this one against.
	 * @return boolean true iff this is equal to the specified object.
	 */
	public boolean equals(Object o)
	{
		if (!(o instanceof Remedy))
		{
			return false;
		}
		Remedy remedy = (Remedy) o;
		// The patch set is compared by reference, not equals, and the one-off lists are compared
		// as sets in both directions, so order and duplicates do not matter. hashCode follows
		// the same rules, so equal remedies hash alike.
		if (_patchSet == remedy._patchSet
				&& _patchOneOffs.containsAll(remedy._patchOneOffs)
				&& remedy._patchOneOffs.containsAll(_patchOneOffs))
		{
			return true;
		}
		return false;
	}

	/**
	 * Returns a hash code consistent with equals.
	 * 
	 * @return int the hash code of this Remedy.
	 */
	public int hashCode()
	{
		int hash = System.identityHashCode(_patchSet);
		for (int i = 0; i < _patchOneOffs.size(); i++)
		{
			Object patch = _patchOneOffs.get(i);
			hash += (patch == null) ? 0 : patch.hashCode();
		}
		return hash;
	}

	/**
	 * Returns the PatchSet PatchDetails. If the Remedy doesn't have a PatchSet
	 * returns...null :)
	 * 
	 * @return The PatchSet PatchDetails
	 */
	public PatchDetails getPatchSet()
	{
		return _patchSet;
	}

	/**
	 * Returns the number of One-off patches contained by this Remedy object
	 * 
	 * @return The number of One-off patches contained by this Remedy object
	 */
	public int numberOfOneOffPatches()
	{
		return _patchOneOffs.size();
	}

	/**
	 * Returns true of this Remedy object contains a PatchSet else false
	 * 
	 * @return true of this Remedy object contains a PatchSet else false
	 */
	public boolean hasPatchSet()
	{
		if (_patchSet == null)
		{
			return false;
		}
		return true;
	}

	/**
	 * Creates a Remedy without a PatchSet
	 */
	protected Remedy()
	{
		_patchSet = null;
		_patchOneOffs = new ArrayList();
	}

	/**
	 * @param patchSet
	 */
	protected Remedy(PatchDetails patchSet)
	{
		_patchSet = patchSet;
		_patchOneOffs = new ArrayList();
	}

	/**
	 * @param patch
	 */
	protected void addOneOffPatch(PatchDetails patch)
	{
		// Skips duplicates, so a patch added twice to a remedy is counted once.
		if (_patchOneOffs.indexOf(patch) == -1)
		{
			_patchOneOffs.add(patch);
		}
	}
}
