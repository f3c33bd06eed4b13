/*
 * Models one installation directory on one host, identified by host and directory alone: equals,
 * hashCode and the "host,directory" key from createKey all use just those two values. The
 * constructor sets only that identity and three empty maps. OracleHomeData later fills in the
 * name, the platform fields and the product versions, and the addTo methods record advisories.
 * isAffected, getApplicableAdvisoryNames and isFilterApplicable read those maps, and getRemedies
 * hands this home and the chosen advisory names to a Generator.
 */
package oracle.sysman.eml.ecm.patch.critical.db;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import oracle.sysman.eml.ecm.patch.critical.remedy.Generator;
import oracle.sysman.eml.ecm.patch.critical.remedy.Remedy;
import oracle.sysman.eml.ecm.patch.critical.remedy.RemedySet;

/*
 * Instances of this class represent a <hostname,home-directory> pair.
 *
 */
public class OracleHome
{
    public String getHostName()
    {
        return _host;
    }

    public String getInstallationDirectory()
    {
        return _directory;
    }

    public String getUniqueNameOnHost()
    {
        return _name;
    }


    public String getReleaseName(String productName)
    {
        // Returns null when no version was recorded for the product. Keys are the target-type
        // strings OracleHomeData stored, with one version kept per type.
        return ((String)productVersionMap.get(productName));
    }

    public int getAdvisoryCount()
    {
    	// Counts distinct advisory names, since addToAdvGuidsMap replaces the entry for a name
    	// already present.
    	return advisoryGuidsMap.size();
	}

    public int getAruPlatformID()
    {
        // Stays 0 until OracleHomeData has loaded this home's row; 0 is also the value filters
        // treat as any platform.
        return _platform;
    }


    /* An oracleHome is "affected" if there is at least one critical-advisory
     * relevant to this home.
     */
	public boolean isAffected()
    {
    	// True when at least one advisory name has been added, whatever GUID string it maps to.
    	if (advisoryGuidsMap.size() == 0)
        	return false;
		else
			return true;
    }



    /* Returns the names of the critical advisories relevant to this home.
     */
    public String[] getApplicableAdvisoryNames()
    {
			// Names come from a HashMap, so their order is unspecified; each call builds a new
			// array.
			Set advisoryNames = advisoryGuidsMap.keySet();
			String[] advNamesStrArr = new String[advisoryNames.size()]; 
			advisoryNames.toArray(advNamesStrArr);

			return advNamesStrArr;
	}



    public Remedy[] getRemedies(String[] advisoryNames) {
        // Current defaults: max-remedies = 10, max-patch-sets = 5
        final int MAX_REMEDIES = 10;
    	final int MAX_PATCHSET = 5;
    	
        return getRemedies(advisoryNames, MAX_REMEDIES, MAX_PATCHSET);
    }

    public Remedy[] getRemedies(String[] advisoryNames,
                                    int maxNoOfRemedies,
                                    int maxNoOfPatchSets) {
        // The Generator takes the patch-set limit before the remedy limit, the reverse of this
        // method's parameter order.
        Generator generator = new Generator(this, advisoryNames);
        return generator.getRemedies(maxNoOfPatchSets, maxNoOfRemedies);

    }

		public RemedySet getRemedySet(String[] advisoryNames) {
			  // Goes through the one-argument getRemedies, so the default limits always apply
			  // here.
			  Remedy [] remedies = getRemedies(advisoryNames);
			  RemedySet remedySet = new RemedySet();

			  for (int i=0;i<remedies.length;i++) {
			  	  Remedy remedy = remedies[i];
				  remedySet.addRemedy(remedy);
			  }
			  return remedySet;
		}

    // === Object ===

    public boolean equals(Object o)
    {
        if (!(o instanceof OracleHome))
            return false;
        else {
            OracleHome oracleHome = (OracleHome)o;
            return _host.equals(oracleHome._host) &&
                   _directory.equals(oracleHome._directory);
        }
    }

    public int hashCode()
    {
        // Built from host and directory only, matching equals.
        return stringKey().hashCode();
    }


    private String _host;
    private String _directory;
    /**
     * These four fields are protected so that OracleHomeData, in the same package, can assign them
     * directly after reading the homes view. Until then they hold null or 0.
     */
    protected String _name;
    protected int _platform;
    protected String _platformType;
    protected int _hostBitLength;


	/**
	 * advisoryGuidsMap and allAdvisoryGuidsBugsMap are keyed by advisory name, and
	 * advisoryGuidsMap alone decides which advisories affect this home. productVersionMap maps
	 * target type to version string. All three are public and mutable.
	 */
	public Map advisoryGuidsMap;
	public Map productVersionMap;
	public Map allAdvisoryGuidsBugsMap;

    // === implementation ===


    //hostName, directory is unique identifier.
    public OracleHome(String hostName, String Home)
    {
        // Host and directory are not reassigned anywhere in the class, which keeps hashCode stable
        // while the home is held in a HashMap or list.
        _host = hostName;
        _directory = Home;

        advisoryGuidsMap = new HashMap();
        productVersionMap = new HashMap();
		allAdvisoryGuidsBugsMap = new HashMap();
    }


    public void addToAdvGuidsMap(String advName, String guids)
    {
        advisoryGuidsMap.put(advName, guids);
    }

    public void addToProdVersionMap(String product, String version) {
        productVersionMap.put(product, version);
    }

	public void addToAllAdvGuidsBugsMap(String advName,
										   String allGuidsBugsforAdvisory)
	{
        allAdvisoryGuidsBugsMap.put(advName, allGuidsBugsforAdvisory);
    }

    protected boolean isAffectedByAdvisory(String advisoryName)
	{
	 		// A name mapped to a null value counts as not affecting the home, the same as a name
	 		// never added.
	 		if (advisoryGuidsMap.get(advisoryName) == null )
				return false;
			else
				return true;
	}

    // Returns true if this home matches the given filter criteria,
    // false otherwise.
    protected boolean isFilterApplicable(
                      OracleHomeData.FilterCriteria filter)
	{
        // Each test returns false as soon as it fails, and "*" (or platform 0) skips that test.
        // For example, with platform 0, host "*", type "db" and release "10.2.0.1.0", a home whose
        // productVersionMap is {db=10.2.0.1.0} passes, while one with {db=9.2.0.8.0} fails at the
        // release test.
        if (filter.aruPlatformId != 0) {
            if (filter.aruPlatformId != _platform)
                return false;
        }

        if (!( filter.hostName.equals("*") ||
               (filter.hostName.equals(_host)) ) )
            return false;


        // tempKey records the matched type. The release test below compares the filter release
        // with every version in the map, so a version recorded for any product satisfies it.
        String tempKey = null;
        if (!filter.targetType.equals("*")) {
            Collection c = productVersionMap.keySet();
            Iterator  iter = c.iterator();

            boolean oneMatchFound = false;
            while (iter.hasNext()) {
                if (filter.targetType.equals(tempKey = (String)iter.next())) {
                    oneMatchFound = true;
                    break;
                }
             }
             if (!oneMatchFound) {
                return false;
             }
         }

         if (!filter.releaseName.equals("*")) {
             Collection c = productVersionMap.values();
             Iterator iter = c.iterator();
             boolean oneMatchFound = false;
             while (iter.hasNext()) {
                if (tempKey != null) {
                    if (filter.releaseName.equals((String)iter.next())) {
                        oneMatchFound = true;
                        break;
                    }
                } else {
                    if (filter.releaseName.equals((String)iter.next())) {
                        oneMatchFound = true;
                        break;
                    }
                }
             }
             if (oneMatchFound) {
                return true;
             }
             else {
                return false;
             }
         }

        // Since we have came this far filter is true
        return true;
	}



	protected static String createKey(String host, String directory)
    {
        // Must stay in step with the host+","+dir keys that OracleHomeData uses on the homes map,
        // or getOracleHome lookups will miss.
        return host + "," + directory;
    }

    protected String stringKey()
    {
        return createKey(_host, _directory);
    }

    /**
     * returns the platform type.
     *
     * @return String    the type of the host.
     */
    public String getPlatformType()
    {
        return _platformType;
    }

    	/**
	 * returns host bit length.
	 *
	 * @return int    bit length of host.
	 */

	public int getHostBitLength() {
			return _hostBitLength;
	}
}
