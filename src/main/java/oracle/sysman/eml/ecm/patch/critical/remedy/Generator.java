package oracle.sysman.eml.ecm.patch.critical.remedy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import oracle.sysman.eml.ecm.patch.critical.db.Bug;
import oracle.sysman.eml.ecm.patch.critical.db.OracleHome;
import oracle.sysman.eml.ecm.patch.critical.db.PatchDetails;
import oracle.sysman.eml.ecm.patch.critical.db.UtilityData;
import oracle.sysman.eml.ecm.patch.critical.util.OrderedSubSetGenerator;
import oracle.sysman.eml.ecm.patch.repaccess.TargetsSql;

import org.apache.log4j.Category;

/**
 * This class will generate remedies for a given $ORACLE_HOME and a set of
 * alerts.
 */
public class Generator
{
	// Variable to hold all the patch data
	private static ArrayList m_patchDetailsList = null;
	/**
	 * Shared by every Generator instance; setPatchData and setUtilityData must be called before
	 * any Generator is constructed, since _init reads both.
	 */
	private static UtilityData m_utilityData = null;
	private static Category logger = Category.getInstance("eml.ecm.patch.critical.remedy.generator");

	public static void setPatchData(ArrayList patchDetailsList)
	{
		m_patchDetailsList = patchDetailsList;
	}
	
	public static void setUtilityData(UtilityData utilityData)
	{
		m_utilityData = utilityData;
	}
	
	/**
	 * Linear scan returning the first entry whose GUID matches, or null when none does; callers in
	 * _init dereference the result without a null check.
	 */
	public PatchDetails getPatchDetails(String guid) {
		PatchDetails patch = null;
		for(int i=0; i<m_patchDetailsList.size(); i++) {
			if (((PatchDetails)m_patchDetailsList.get(i)).getPatchGuid().equals(guid)) {
				patch = (PatchDetails) m_patchDetailsList.get(i);
				break;
			}
			
		}
		return patch;
		
	}
	
	/**
	 * Returns the first patch of type 1 (treated as a patch set elsewhere in this class) matching
	 * all three ids, or null if none matches.
	 */
	public PatchDetails getPatchSetByReleaseId(int release,int platform,int product) {
		PatchDetails patch = null;
		for(int i=0; i<m_patchDetailsList.size(); i++) {
			patch = (PatchDetails)m_patchDetailsList.get(i);
			if ((patch.getPatchType() == 1) && (patch.getRelease() == release) && (patch.getPlatform() == platform) && (patch.getProduct() == product) )
			{
				return patch;
			}
		}
		return null;
	}
	
	/**
	 * Returns the array of remedies for this Generator.
	 * 
	 * @param patchSetLevel -
	 *            The Patch Set level for the alerts
	 * @param numberOfRemedies -
	 *            The required number of Remedies
	 */
	public Remedy[] getRemedies( int patchSetLevel , int numberOfRemedies)
	{
		// First generate the Remedies for the alerts in the current patchset
		// and then loop through the PatchSets, stopping when we reach the
		// specified PatchSet level or when we get the specified number of
		// Remedies.
		int maxOneOffsToUse = 7;
		// At most 3 remedies are gathered per patch set, and subsets are built from up to 7
		// one-offs.
		int maxRemediesForPatchSet = 3;
		
		int psCount = 0;

		// Arraylist to store the generated Remedies for that PatchSet.
		ArrayList remedies = new ArrayList();

		boolean cont = true;
		
		// Get the remedies for current PatchSet
		PatchSet dummy = null;
		// A null patch set means one-offs are matched against the home's own release, and all
		// collected bugs must be fixed.
		PatchSetRemedyGenerator gen = new PatchSetRemedyGenerator(dummy, maxOneOffsToUse, maxRemediesForPatchSet); 
		Collection r = gen.getRemedies();
		// The remedies for the current release always come first, before any patch-set-based
		// remedies.
		remedies.addAll(r);
		// Loop through all the PatchSets of the patch
		if (m_patchSets.size() > 0)
		{
			// The loop stops at index patchSetLevel, so a level of 2 tries only the first two
			// patch sets in descending release order; a negative or out-of-range level never
			// matches, and all patch sets are tried.
			for (int i = 0; i < m_patchSets.size() && i != patchSetLevel; i++)
			{
				PatchSet patchSet = null;
				patchSet = (PatchSet) m_patchSets.get(i);
				// Generate remedies for the current patchSet
				PatchSetRemedyGenerator generator = new PatchSetRemedyGenerator(
						patchSet, maxOneOffsToUse, maxRemediesForPatchSet);
				Collection c = generator.getRemedies();
				remedies.addAll(c);
				// The count is checked only after a whole patch set has been added, so the result
				// can exceed numberOfRemedies by up to maxRemediesForPatchSet minus one.
				if (remedies.size() >= numberOfRemedies)
				{
					break;
				}
			}
		}

		Remedy[] remediesArr = new Remedy[remedies.size()];
		remedies.toArray(remediesArr);
		return remediesArr;

	}

	// This will hold the patch home on which we are going to do alert analysis
	private OracleHome m_home;

	// This will hold all the alerts to consider
	private String[] m_alerts;

	// This will have the collection of ALL the bugs related to the alerts
	private ArrayList m_bugs;

	// This will have the collection of ALL the PatchSets related to the alerts
	private ArrayList m_patchSets;

	// This will have the collection of ALL the OneOffs related to the alerts
	private ArrayList m_patchOneOffs;
	// Arrays - sorted versions of above Lists
	private PatchOneOff[] m_patchOneOffSortedArray;

	/**
	 * Construct the Generator object.
	 */
	public Generator(OracleHome home, String[] alerts)
	{
		m_home = home;
		m_alerts = alerts;

		// Construct the arraylist for user convenience
		m_bugs = new ArrayList();
		m_patchSets = new ArrayList();
		m_patchOneOffs = new ArrayList();
		// Lets start the party :)
		_init();
	}

	/**
	 * Initialize the object.
	 * 
	 * Go through the Alerts and create the following : Arraylist of bugs, patch
	 * sets and one-offs
	 */
	private void _init()
	{
		// Loop through all the alerts to load of them
		for (int i = 0; i < m_alerts.length; i++)
		{
			// Every alert must have entries in both maps; a missing key gives a null string and
			// split throws.
			String guids = (String)m_home.advisoryGuidsMap.get(m_alerts[i]);			
			String[] patchGuids = guids.split(",");
			ArrayList bugsOnHomeForAlert = new ArrayList();			
			String guids_bugs = (String)m_home.allAdvisoryGuidsBugsMap.get(m_alerts[i]);
			String[] guidBugsArray = guids_bugs.split(",");
			
			HashMap guidsBugsMap = new HashMap();
			// Using a set removes duplicate bug numbers across GUIDs, so each bug is processed
			// once per alert.
			Set bugs = new HashSet();
			for(int p=0;p<guidBugsArray.length;p++) {
				String guidBugs = guidBugsArray[p];
				// Each entry has the form guid:bug:bug..., so "G1:101:102" maps G1 to bugs 101 and
				// 102; an entry with only a GUID adds nothing.
				String[] oneGuidAndItsBugs = guidBugs.split(":");
				String guid = oneGuidAndItsBugs[0];
				for(int q=1;q<oneGuidAndItsBugs.length;q++) {
					bugs.add(oneGuidAndItsBugs[q]);
					if(guidsBugsMap.get(guid)!=null) {
						((ArrayList)guidsBugsMap.get(guid)).add(oneGuidAndItsBugs[q]);
					}else {
						ArrayList buglist = new ArrayList();
						buglist.add(oneGuidAndItsBugs[q]);
						guidsBugsMap.put(guid,buglist);
					}
				}	
			}
	
			Iterator it = bugs.iterator();
			while(it.hasNext()) {
				bugsOnHomeForAlert.add(it.next());
			}
	
			// Loop through all the bugs related to the alert
			for (int j = 0; j < bugsOnHomeForAlert.size(); j++)
			{
				String bugstr = (String)bugsOnHomeForAlert.get(j);
				// Throws NumberFormatException if a bug token is not an integer.
				int bugnum = Integer.parseInt(bugstr);
				Bug bug = new Bug(bugnum);
				
				// get the index of the bug object
				//If it doesnt exist add it to the list.
				if(m_bugs.indexOf(bug) == -1){
					m_bugs.add(bug);
				}
				for(int k=0;k<patchGuids.length;k++) {
					PatchDetails patch = getPatchDetails(patchGuids[k]);
					// This overwrites fixesBugs with this alert's list on the shared PatchDetails,
					// which is global static data; a GUID missing from the bug map gets an empty
					// list.
					ArrayList guidFixes = (ArrayList)guidsBugsMap.get(patchGuids[k]);
					patch.fixesBugs = (guidFixes != null) ? guidFixes : new ArrayList();
					int index = -1;
					if (patch.fixesBugs.indexOf(bugstr) != -1)
					{
						 // Patch type 0 is handled as a one-off here, and every other type as a
						 // patch set.
						 if (patch.getPatchType() == 0) 
						 {
							 PatchOneOff patchOneOff = new PatchOneOff(patch);
							 index = m_patchOneOffs.indexOf(patchOneOff);
							 // If it does not exist in the master list add it
							 if (index == -1)
							 {
								 // The release check runs only when the one-off is first seen, so
								 // each newer-release one-off adds its base patch set at most
								 // once.
								 m_patchOneOffs.add(patchOneOff);
								 // If the Patch base release name is newer fix for the Bug compared to Target Home base release name
								 // then try to find PatchSets present in the Extracted PatchData which fixes the bug without
								 // knowing if it is present on the target Home or not this Patch Combination may be the best 
								 // available remedy 
								 
								 String homeRelName = (String)m_home.productVersionMap.get(m_utilityData.getTargetTypeForProductId(patch.getProduct()));
								 String patchRelName = m_utilityData.getReleaseName(patch.getRelease());
								 // Pad the version string to 4 dots so that comparison is possible in version format
								 // ex. 11.1.0.7 == 11.1.0.7.0 
								 patchRelName = TargetsSql.padVersionToFourDots(patchRelName);
								 
								 // compare Patch base release name and HomeBaseRelease name								 
								 if (TargetsSql.comparePaddedVersions(patchRelName,homeRelName) > 0) {
									 // look in the patchDetailsList for PatchSet fixing this Bug
									 
									 PatchDetails basePatchSet = getPatchSetByReleaseId(patch.getRelease(),patch.getPlatform(),patch.getProduct());
									 if(basePatchSet != null) {
										PatchSet patchSet = new PatchSet(basePatchSet);
										int idx = m_patchSets.indexOf(patchSet);
										if (idx == -1)
										{									
											m_patchSets.add(patchSet);
										}
									 } else {
										 logger.debug("No base PatchSet Found in ARU Data for the Release id : " + patch.getRelease()+" and Platform id : " + patch.getPlatform() + " and Product id : " + patch.getProduct());
										 // Use a placeholder base PatchSet for this release
										 basePatchSet = new PatchDetails("0000", patch.getRelease(), patch.getProduct(), patch.getRelease(), patch.getPlatform(), 1, true, new ArrayList());
										 PatchSet patchSet = new PatchSet(basePatchSet);
										 int idx = m_patchSets.indexOf(patchSet);
										 if (idx == -1)
										 {
											 m_patchSets.add(patchSet);
										 }
									 }
								}
							} else {
								 // The existing instance is reused so its bug list builds up
								 // across alerts.
								 patchOneOff = (PatchOneOff) m_patchOneOffs.get(index);
							}							 	
							 // Update the patches which it fixes
					         patchOneOff.fixesBug(bug);
						}else
						{
						    PatchSet patchSet = new PatchSet(patch);
						    index = m_patchSets.indexOf(patchSet);
								
							if (index == -1)
							{
								m_patchSets.add(patchSet);
							}else {
								patchSet = (PatchSet)m_patchSets.get(index);
							}
							// Update the bugs which it fixes
							patchSet.fixesBug(bug);
						}
					}
				}
			} // end of loop through bugs
		} // end of loop through alerts
		// Sort the various lists now.
		Collections.sort(m_bugs);
		Collections.sort(m_patchOneOffs);
		Collections.sort(m_patchSets);
		m_patchOneOffSortedArray = new PatchOneOff[m_patchOneOffs.size()];
		m_patchOneOffs.toArray(m_patchOneOffSortedArray);
	}

	/**
	 * Equality and hashing use only the wrapped PatchDetails, while ordering uses only the
	 * release, so distinct patch sets of equal release compare as 0.
	 */
	private class PatchSet implements Comparable
	{
		private PatchDetails _patch;

		// ArrayList of bugs which a PatchSet is associated with
		private ArrayList _bugsFixed;

		/**
		 * Test for object equality.
		 * 
		 * @param o
		 *            The object to test this one against.
		 * @return boolean true iff this is equal to the specified object.
		 */
		public boolean equals(Object o)
		{
			if (!(o instanceof PatchSet))
			{
				return false;
			}
			PatchSet patchSet = (PatchSet) o;
			return _patch.equals(patchSet._patch);
		}

		/**
		 * Get the hashcode for this object.
		 * 
		 * @return int returns this object's hashcode value.
		 */
		public int hashCode()
		{
			return _patch.hashCode();
		}

		/**
		 * To compare two Patch Sets Results in a descending ordered sort
		 * on the release of the patch set.
		 */
		public int compareTo(Object o)
		{
			PatchSet patchSet = (PatchSet) o;
			// Reverse comparison
			if (_patch.getRelease() > patchSet._patch.getRelease())
			{
				return -1;
			}
			else if (_patch.getRelease() < patchSet._patch.getRelease())
			{
				return 1;
			} else {
				return 0;
			}
		}

		/**
		 * Constuctor that creates a PatchSet object for the given PatchDetails
		 * object
		 */
		public PatchSet(PatchDetails patch)
		{
			_patch = patch;
			_bugsFixed = new ArrayList();
		}

		/**
		 * @param bug
		 */
		public void fixesBug(Bug bug)
		{
			// Keeps the bug list free of duplicates, so its size is a true count.
			if (_bugsFixed.indexOf(bug) == -1)
			{
				_bugsFixed.add(bug);
			}
		}
	}

	/**
	 * Equality uses only the wrapped patch; ordering is by number of bugs fixed, most first, so
	 * broad one-offs are tried first when building subsets.
	 */
	private class PatchOneOff implements Comparable
	{
		private PatchDetails _patch;

		// ArrayList of bugs which a OneOff is associated with
		private ArrayList _bugsFixed;

		/**
		 * Test for object equality.
		 * 
		 * @param o
		 *            The object to test this one against.
		 * @return boolean true iff this is equal to the specified object.
		 */
		public boolean equals(Object o)
		{
			if (!(o instanceof PatchOneOff))
			{
				return false;
			}
			PatchOneOff patchOneOff = (PatchOneOff) o;
			return _patch.equals(patchOneOff._patch);
		}

		/**
		 * Get the hashcode for this object.
		 * 
		 * @return int returns this object's hashcode value.
		 */
		public int hashCode()
		{
			return _patch.hashCode();
		}

		/**
		 * To compare two Patch OneOffs results in a descending ordered sort
		 * based on the bugs fixed by the OneOff.
		 */
		public int compareTo(Object o)
		{
			PatchOneOff patchOneOff = (PatchOneOff) o;
			// We sorting in reverse
			if (_bugsFixed.size() > patchOneOff._bugsFixed.size())
			{
				return -1;
			}
			else if (_bugsFixed.size() < patchOneOff._bugsFixed.size())
			{
				return 1;
			} else {
				return 0;
			}
		}

		/**
		 * Constuctor that creates a PatchOneOff object for the given
		 * PatchDetails object
		 */
		public PatchOneOff(PatchDetails patch)
		{
			_patch = patch;
			_bugsFixed = new ArrayList();
		}

		/**
		 * @param bug
		 */
		public void fixesBug(Bug bug)
		{
			if (_bugsFixed.indexOf(bug) == -1)
			{
				_bugsFixed.add(bug);
			}
		}
	}

	/**
	 * Builds remedies for one patch set, or for the home's current release when the patch set is
	 * null, from the one-offs matching that release.
	 */
	private class PatchSetRemedyGenerator
	{
		// Maximum number of remedies that display only the maximum of this
		// number of Remedies
		private final int _maxRemediesToCalculate;

		// Maximum of this number of OneOffs will be used to calculate remedies
		private final int _maxOneOffsToUse;

		// Instance variable to hold the PatchSet
		private PatchSet mp_patchSet;

		// Instance variable to hold the list of bugs
		private ArrayList mp_bugs;

		// ArrayList to hold all the one off patches
		private ArrayList mp_oneOffPatches;

		// array of one off patches
		private PatchOneOff[] mp_oneOffPatchesArray;

		// Required no. of Remedies
		private int mp_totalRemedies;


		// ArrayList to hold the remedies
		private ArrayList mp_remedies;
		
		// Combinations of OneOffs found to be remedies, keyed by the number of OneOffs
		private HashMap mp_map;

		/**
		 * This method returns the possible remedies for the patch set.
		 * 
		 * The number of maximum remedies returned is determined by the variable
		 * _maxRemediesToCalculate.
		 */
		private Collection getRemedies()
		{
			return getRemedies(_maxRemediesToCalculate, _maxOneOffsToUse);
		}

		/**
		 * This method returns the possible remedies for the patch set.
		 * 
		 * @param totalRemedies
		 *            The number of remedies to return on a call to this method.
		 * @param maxSubsetCount
		 *            Approx. Max number of OneOffs to use to generate remedies
		 * @return the returned collection will contain Remedies
		 */
		private Collection getRemedies(int totalRemedies, int maxSubsetCount)
		{
			// init() to be called every time before iterating through
			// permutations
			_init(totalRemedies);

			// Not used below; subset sizes are fixed at 1 in this method.
			int subSetCount = mp_oneOffPatchesArray.length;
			// Before we begin calculating the remedies we want to ensure the
			// following:
			// 1. There is atleast one bug thats not fixed by the PatchSet
			// 2. There is atleast one or more one off patches available for
			// this PatchSet
			if (mp_bugs.size() == 0)
			{
				if (mp_patchSet != null)
				{
					Remedy remedy = new Remedy(mp_patchSet._patch);
					mp_remedies.add(remedy);
				}
			}
			else if (mp_oneOffPatches.size() == 0)
			{
				// No OneOffs available for this patchset
				// so nothing to do

				// Condition 2 not satisfied
			}
			else
			{
				// Arraylist to hold the bugs of all the one offs
				// for the given patch set
				ArrayList bugsList = new ArrayList();
				Iterator iter = mp_oneOffPatches.iterator();
				while (iter.hasNext())
				{
					PatchOneOff patchOneOff = (PatchOneOff) iter.next();
					bugsList.addAll(patchOneOff._bugsFixed);
				}
				// If the one-offs together cannot cover every remaining bug, no remedy exists for
				// this patch set and an empty list is returned.
				if (bugsList.containsAll(mp_bugs))
				{
					// Lets find out all the possible one off combinations when
					// just one one-off is needed to fix all bugs
					_mp_getRemedies(1);

					// Lets check if we got any remedies!!
					Collection remedies = (Collection)mp_map.get(new Integer(1));
					// The map always holds key 1 here, since _mp_getRemedies(1) just stored it.
					if (remedies.isEmpty())
					{
						// No single one off fixes all the bugs.
						// Lets create a Remedy by adding one offs in order
						// until all the bugs are fixed
						_mp_getRemedyAsMoreOneOffs();
					}
				}
			}

			return mp_remedies;
		}

		private void _init(int totalRemedies)
		{
			// Clearing both lets the same generator be called repeatedly without carrying over
			// earlier results.
			mp_totalRemedies = totalRemedies;
			mp_map.clear();
			mp_remedies.clear();
		}

		private void _mp_getRemedies(int subSetSize)
		{
			// Generate Remedies of this size
			OrderedSubSetGenerator generator = new OrderedSubSetGenerator(
					mp_oneOffPatchesArray, subSetSize);
			ArrayList listOfRemedies = new ArrayList();
			// Generation stops once the remedy limit is reached, so at most mp_totalRemedies are
			// produced.
			while ((generator.hasNext()) && (mp_remedies.size() < mp_totalRemedies))
			{
				Collection patchOneOffs = generator.next();

				// Check if the current Permutation is needed or not
				if (_mp_isRemedyApplicable(patchOneOffs))
				{
					listOfRemedies.add(patchOneOffs);
					Remedy remedy = null;
					if (mp_patchSet == null)
					{
						remedy = new Remedy();
					}
					else
					{
						remedy = new Remedy(mp_patchSet._patch);
					}
					Iterator iter = patchOneOffs.iterator();
					
					while (iter.hasNext())
					{
						PatchOneOff patchOneOff = (PatchOneOff) iter.next();
						PatchDetails patch = patchOneOff._patch;
						remedy.addOneOffPatch(patch);
					}
					mp_remedies.add(remedy);
				}
			}
			// Put the remedies generated into the HashTable for later
			// verification
			mp_map.put(new Integer(subSetSize), listOfRemedies);
		}

		/**
		 * Greedy fallback: adds one-offs in their stored order until the union covers all bugs,
		 * giving at most one remedy.
		 */
		private void _mp_getRemedyAsMoreOneOffs()
		{
			ArrayList bugsList = new ArrayList();	
			ArrayList alertsFixingPatchList = new ArrayList();
			boolean areAlertsFixed = false;
			Iterator iter = mp_oneOffPatches.iterator();
			
			while (iter.hasNext())
			{
				PatchOneOff patchOneOff = (PatchOneOff) iter.next();
				alertsFixingPatchList.add(patchOneOff);
				bugsList.addAll(patchOneOff._bugsFixed);
				if (bugsList.containsAll(mp_bugs))
				{
					areAlertsFixed = true;
					Remedy remedy = null;
					if (mp_patchSet == null)
					{
						remedy = new Remedy();
					}
					else
					{
						remedy = new Remedy(mp_patchSet._patch);
					}
					Iterator it = alertsFixingPatchList.iterator();
					while (it.hasNext())
					{
						PatchOneOff oneOff = (PatchOneOff) it.next();
						PatchDetails patch = oneOff._patch;
						remedy.addOneOffPatch(patch);
					}
					mp_remedies.add(remedy);
				}
				if (areAlertsFixed)
				{
					break;
				}
			}
		}

		/**
		 * This method returns true if the patchOneOffs combination fixes
		 * all the bugs, i.e. it can be used to generate a remedy.
		 * 
		 * @param patchOneOffs
		 *            The current permutation that we want to check
		 */
		private boolean _mp_isRemedyApplicable(Collection patchOneOffs)
		{			
			if (_mp_isFix(patchOneOffs))
			{
					return true;							
			}
			return false;
		}

		/**
		 * Reads mp_map for every size below the given one; each key must already be present, or
		 * get returns null and iteration throws.
		 */
		private boolean _mp_isRemedyAlreadyInMap(Collection patchOneOffs)
		{
			int size = patchOneOffs.size();
			// Lets check all the Remedies in the previous OneOff size levels
			for (int i = 1; i < size; i++)
			{
				Integer key = new Integer(i);
				Collection remedies = (Collection) mp_map.get(key);
				Iterator iter = remedies.iterator();
				while (iter.hasNext())
				{
					Collection remedy = (Collection) iter.next();
					if (patchOneOffs.containsAll(remedy))
					{
						// So the current remedy is a superset of
						// the previously existing remedy !!! :)
						return true;
					}
				}
			}
			return false;
		}

		/**
		 * This method will return true iff the combination of OneOffs fix all
		 * the bugs in the PatchSet.
		 * 
		 * @param patchOneOffs
		 *            The current subset we want to check
		 */
		private boolean _mp_isFix(Collection patchOneOffs)
		{
			// Lets get all the bugs of this combination
			ArrayList bugsFixedList = new ArrayList();
			Iterator iter = patchOneOffs.iterator();
			while (iter.hasNext())
			{
				PatchOneOff patchOneOff = (PatchOneOff) iter.next();
				bugsFixedList.addAll(patchOneOff._bugsFixed);
			}
			if (bugsFixedList.containsAll(mp_bugs))
			{
				return true;
			}
			return false;
		}

		/**
		 * @param patchSet
		 * @param maxOneOffsToUse
		 * @param maxRemediesToCalculate
		 */
		private PatchSetRemedyGenerator(PatchSet patchSet, int maxOneOffsToUse,
				int maxRemediesToCalculate)
		{
			_maxOneOffsToUse = maxOneOffsToUse;
			_maxRemediesToCalculate = maxRemediesToCalculate;

			mp_patchSet = patchSet;

			// Construct the arraylist for user convenience
			mp_bugs = new ArrayList();
			mp_oneOffPatches = new ArrayList();

			// Lets load all the bugs to fix
			_loadBugsToFix();

			// Loads the one off patches which would be used by this class to
			// generate remedies
			_loadOneOffPatches();

			// Cache to hold the Remedies grouped by the number of One Offs used
			// in their construction
			mp_map = new HashMap();

			// List to store the the remedies generated
			mp_remedies = new ArrayList();
		}

		/**
		 * With a patch set, only bugs it does not fix remain; without one, the shared global list
		 * itself is used, not a copy.
		 */
		private void _loadBugsToFix()
		{
			if (mp_patchSet != null)
			{
				Iterator iter = m_bugs.iterator();
				while (iter.hasNext())
				{
					Bug bug = (Bug) iter.next();
					if (mp_patchSet._bugsFixed.indexOf(bug) == -1)
					{
						mp_bugs.add(bug);
					}
				}
			}
			else
			{ // lets take global bugs list
				mp_bugs = m_bugs;
			}
		}

		private void _loadOneOffPatches()
		{
			Iterator iter = m_patchOneOffs.iterator();
			while (iter.hasNext())
			{
				PatchOneOff patchOneOff = (PatchOneOff) iter.next();

				String homeRelName = (String)m_home.productVersionMap.get(m_utilityData.getTargetTypeForProductId(patchOneOff._patch.getProduct()));
				String patchRelName = m_utilityData.getReleaseName(patchOneOff._patch.getRelease());
				
				// Padd Release versions with dots up to four or more digits
				patchRelName = TargetsSql.padVersionToFourDots(patchRelName);
				
				// Add Patch if PatchSet is null and Patch Release is same as Target Home Release
				// or if PatchSet is not null and PathSet is same as Patch base
				if ((mp_patchSet != null) && (mp_patchSet._patch.getRelease() == patchOneOff._patch.getRelease()) 
						|| ((mp_patchSet == null) && ( TargetsSql.comparePaddedVersions(patchRelName,homeRelName) == 0))) {
					Iterator it = patchOneOff._bugsFixed.iterator();
					// Create a copy of the patch
					PatchOneOff patchFix = new PatchOneOff(patchOneOff._patch);
					while (it.hasNext())
					{
						Bug bug = (Bug) it.next();					
						// Add the fix to the new OneOff copy
						if (mp_bugs.contains(bug))
						{
							patchFix._bugsFixed.add(bug);
						}						
					}
					// Add OneOff if its copy contains bugs to be fixed
					if (patchFix._bugsFixed.size() > 0) {
						mp_oneOffPatches.add(patchFix);
					}
				}
			}

			// The array follows the sorted global order, filtered, so subsets favour one-offs that
			// fix the most bugs.
			mp_oneOffPatchesArray = new PatchOneOff[mp_oneOffPatches.size()];
			mp_oneOffPatches.toArray(mp_oneOffPatchesArray);
		}
	}
}
