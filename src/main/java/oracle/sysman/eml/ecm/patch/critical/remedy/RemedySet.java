package oracle.sysman.eml.ecm.patch.critical.remedy;

import java.util.HashSet;
import java.util.Set;

import oracle.sysman.eml.ecm.patch.critical.util.CollectionUtils;

/**
 * This class holds a Set of Remedy objects
 */

public class RemedySet 
{
	// Stores the Remedy objects
	private Set _remedies;
	
	/**
	 * Returns the Remedies as Remedy[] object
	 */
	public Remedy[] getRemedies()
	{
		// Order follows HashSet iteration, so it is not stable.
		return CollectionUtils.getRemedyArray(_remedies);
	}
	
	/**
	 * Returns the number of Remedies in this RemedySet
	 */
	public int getRemedyCount()
	{
		return _remedies.size();
	}
	
	/**
	 * Returns true if this RemedySet contains all the Remedies of the given one
	 */
	public boolean containsAll(RemedySet remedySet)
	{
		return _remedies.containsAll(remedySet._remedies);
	}
	
	/**
	 * Returns true if this RemedySet contains the given Remedy
	 */
	public boolean contains(Remedy remedy)
	{
		return _remedies.contains(remedy);
	}
	
	public RemedySet()
	{
		_remedies = new HashSet();
	}
	
	/**
	 * @param remedy
	 */
	public void addRemedy(Remedy remedy)
	{
		// Duplicates are checked with Remedy.equals and Remedy.hashCode, so of two equal Remedy
		// objects only the first is kept.
		_remedies.add(remedy);
	}

}
