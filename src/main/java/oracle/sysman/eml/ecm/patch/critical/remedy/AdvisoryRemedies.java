/*
 * Groups one advisory's remedies by remedy and records which Oracle homes each remedy applies to.
 * The constructor sets the order of work. It builds a one-name array and resolves the affected
 * homes, taking them from the caller's collection or, when that is null, from the advisory after
 * populating it with element 3 of cpfData's data list. It then creates the item list and asks each
 * home for its remedies. Each remedy joins the first existing item with an equal remedy, or else
 * starts a new item.
 */
package oracle.sysman.eml.ecm.patch.critical.remedy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import oracle.sysman.eml.ecm.patch.critical.db.Advisory;
import oracle.sysman.eml.ecm.patch.critical.db.AdvisoryDetails;
import oracle.sysman.eml.ecm.patch.critical.db.CPFData;
import oracle.sysman.eml.ecm.patch.critical.db.OracleHome;

/**
 * Holds all the remedy details for an Advisory
 *
 */
public class AdvisoryRemedies
{
	private AdvisoryDetails _advisory;
	private String[] _advisoryNames;
	private OracleHome[] _affectedHomes;
	private ArrayList _remedyItems;

	public AdvisoryRemedyItem[] getAdvisoryRemedyItems()
	{
		// Returns a fresh array each call, so callers cannot change the internal list through it.
		AdvisoryRemedyItem[] remedyItemArr = new AdvisoryRemedyItem[_remedyItems.size()];
		return (AdvisoryRemedyItem[]) _remedyItems.toArray(remedyItemArr);
	}

	/**
	 * Use constructor with more arguments.
	 * @see AdvisoryRemedies(AdvisoryDetails, Collection, CPFData)
	 * @deprecated
	 */
	public AdvisoryRemedies(Advisory advisory, Collection homes)
	{
	}

	public AdvisoryRemedies(AdvisoryDetails advisory, Collection homes, CPFData cpfData)
	{
		_advisory = advisory;
		_advisoryNames = new String[1];
		_advisoryNames[0] = _advisory.getAdvisoryName();
		_getOracleHomes(homes, cpfData);
		// Must exist before _getRemedies runs, because _addToList iterates it.
		_remedyItems = new ArrayList();
		_getRemedies();
	}

	private void _getOracleHomes(Collection homes, CPFData cpfData)
	{
		if (homes == null){
			//get homes from advisory
			_advisory.populateHomeObjects((HashMap) cpfData.getAllDataList().get(3));
			_affectedHomes = _advisory.getAffectedHomes();
		}else{
			//use the homes passed in
			_affectedHomes = new OracleHome[homes.size()];
			homes.toArray(_affectedHomes);
		}
	}

	private void _getRemedies()
	{
		for(int i=0; i<_affectedHomes.length; i++)
		{
			_getOracleHomeRemedies(_affectedHomes[i]);
		}
	}


	private void _getOracleHomeRemedies(OracleHome oracleHome)
	{
		Remedy[] remedies = oracleHome.getRemedies(_advisoryNames);
		for(int i=0; i<remedies.length; i++)
		{
			Remedy remedy = remedies[i];
			_addToList(oracleHome, remedy);
		}
	}

	/**
	 * Linear search by Remedy.equals: if home A yields R1, R2 and home B yields R1, the result is
	 * two items, R1 with [A, B] and R2 with [A].
	 */
	private void _addToList(OracleHome oracleHome, Remedy remedy)
	{
		Iterator iter = _remedyItems.iterator();
		while(iter.hasNext())
		{
			AdvisoryRemedyItem remedyItem = (AdvisoryRemedyItem)
				iter.next();
			if(remedy.equals(remedyItem.getRemedy()))
			{
				remedyItem.addOracleHome(oracleHome);
				return;
			}
		}

		// Also, if none found, add new remedyItem
		AdvisoryRemedyItem remedyItem = new AdvisoryRemedyItem(remedy);
		remedyItem.addOracleHome(oracleHome);
		_remedyItems.add(remedyItem);
	}
}
