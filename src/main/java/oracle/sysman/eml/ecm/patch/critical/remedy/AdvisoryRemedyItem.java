/*
 * Pairs one remedy with the Oracle homes it applies to. AdvisoryRemedies creates the items and
 * adds the homes, and callers read them back as arrays. Two items are equal when their remedies
 * are equal, regardless of their homes.
 */
package oracle.sysman.eml.ecm.patch.critical.remedy;

import java.util.ArrayList;

import oracle.sysman.eml.ecm.patch.critical.db.OracleHome;

/**
 * Holds Remedy details and a list of homes affected by the Remedy
 *
 */
public class AdvisoryRemedyItem
{
	private ArrayList _homes = new ArrayList();
	private Remedy _remedy;

	public boolean equals(Object o)
	{
		if (!(o instanceof AdvisoryRemedyItem))
			return false;
		AdvisoryRemedyItem remedyItem = (AdvisoryRemedyItem)o;
		return _remedy.equals(remedyItem._remedy);
	}

	public Remedy getRemedy()
	{
		return _remedy;
	}

	public OracleHome[] getApplicableHomes()
	{
		OracleHome[] homesArr = new OracleHome[_homes.size()];
		return (OracleHome[]) _homes.toArray(homesArr);
	}

	public int getApplicableHomesCount()
	{
		return _homes.size();
	}

	protected AdvisoryRemedyItem(Remedy remedy)
	{
		_remedy = remedy;
	}

	protected void addOracleHome(OracleHome home)
	{
		// Does not check for duplicates: a home is appended every time it is added.
		_homes.add(home);
	}
}
