package oracle.sysman.eml.ecm.patch.critical.db;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import oracle.sysman.eml.ecm.patch.critical.remedy.AdvisoryRemedies;

/**
 * This instance of this class is a utility that just encapsulates details about
 * Oracle patch advisories, together with the hosts and homes affected by them.
 *
 */
public class AdvisoryDetails
{
  /*---------------------------------------------------------------
   * Instance variables
   *--------------------------------------------------------------*/
  private String name;
  private String url;
  private String impact;
  private String advisoryAbstract;

  /** 
   * The set of all homes affected by this advisory.
   */
  protected Set _affectedHostHomes;

  /**
   * The set of all hosts affected by this advisory.
   */
  protected Set _affectedHosts;

  /** Holds an array of all the affected home objects */
  private ArrayList _affectedHomesObjects;
  
  /*---------------------------------------------------------------
   * Initialization data
   *--------------------------------------------------------------*/

  /** Public constructor of this class */
  public AdvisoryDetails(String advName, String advUrl, String advImpact, String advAbstract)
  {
    this.name = advName;
    this.url = advUrl;
    this.impact = advImpact;
    this.advisoryAbstract = advAbstract;

    this._affectedHostHomes = new HashSet();
    this._affectedHosts = new HashSet();
  }

  /*---------------------------------------------------------------
   * Public Methods
   *--------------------------------------------------------------*/

  public String getAdvisoryName()
  {
    return name;
  }

  public String getUrl()
  {
    return url;
  }

  public String getImpact()
  {
    return impact;
  }

  public String getAdvisoryAbstract()
  {
    return advisoryAbstract;
  }

  /**
   * Returns the live set instead of a copy, so callers that modify it change this advisory.
   */
  public HashSet getAffectedHostHomes()
  {
    return (HashSet) this._affectedHostHomes;
  }

  public HashSet getAffectedHosts()
  {
    return (HashSet) this._affectedHosts;
  }

  public void addHome(String hostHome)
  {
    this._affectedHostHomes.add(hostHome);
  }

  public void addHost(String hostName)
  {
    this._affectedHosts.add(hostName);
  }

  public int getHomesCount()
  {
    return _affectedHostHomes.size();
  }

  public int getHostCount()
  {
    return _affectedHosts.size();
  }
  
  /**
   * Gets the remedies relevant to homes specifed in the argument. 
   * The remedies returned by this method will relate to this advisory
   * and the homes specified in the argument.
   * 
   * @param homes - Collection of OracleHome objects. Remedies will be
   * found only for these Homes.
   * @param cpfData - CPFData instance used by the remedies.
   * 
   * @return A AdvisoryRemedies instance containing remedies for this advisory.
   * The Remedies will be confined to the specified homes. 
   */
  public AdvisoryRemedies getRemedies(Collection homes, CPFData cpfData)
  {
    AdvisoryRemedies remedies = new AdvisoryRemedies(this, homes, cpfData);
    return remedies;
  }

  /**
   * This method gets an array of OracleHome objects that are affected by this
   * advisory. This method is applicable only if method populateHomeObjects() 
   * was called on this object prior to this method.
   */
  public OracleHome[] getAffectedHomes()
  {
    // The array is sized from the host-home set, which populateHomeObjects copies one to one. Keys
    // that are missing from the map end up as null entries.
    OracleHome[] homesArr = new OracleHome[getHomesCount()];
    _affectedHomesObjects.toArray(homesArr);
    return homesArr;
  } 
  
  /**
   * This method populates the list of affected homes as OracleHome objects based
   * on the keys of the affected homes. Callers can then use the method getAffectedHomes().
   * @param homesMap is map of homes where the key is the host home string and
   * value are the OracleHome instances.
   */
  public void populateHomeObjects(HashMap homesMap)
  {
    _affectedHomesObjects = new ArrayList();
    for( Iterator iter = _affectedHostHomes.iterator(); iter.hasNext();)
    {
      OracleHome home = (OracleHome)homesMap.get((String)iter.next());
      _affectedHomesObjects.add(home);
    }
  }
}
