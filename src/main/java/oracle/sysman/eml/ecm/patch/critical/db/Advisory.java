package oracle.sysman.eml.ecm.patch.critical.db;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import oracle.sysman.eml.ecm.patch.critical.remedy.AdvisoryRemedies;

public class Advisory
{
  /*---------------------------------------------------------------
   * Instance variables
   *--------------------------------------------------------------*/
  private String name;
  private String url;
  private String impact;
  private String advisoryAbstract;

  private ArrayList _bugs;

  private ArrayList _affectedHomes;

  private AdvisoryRemedies _remedies;

  /*---------------------------------------------------------------
   * Public Methods
   *--------------------------------------------------------------*/

  /**
	 * Gets the remedies for this advisory. This method can be used by
	 * client code to find the remedies for only the specified
	 * OracleHomes.
	 * @param homes - Collection of OracleHome objects. Remedies will be
	 * found only for these Homes.
	 * @return A AdvisoryRemedies instance containing remedies for this advisory.
	 * The Remedies will be confined to the specified homes. If the specified
	 * argument is null, then this method behaves exactly like getRemedies().
	 */
  public AdvisoryRemedies getRemedies(Collection homes)
  {
    // A new AdvisoryRemedies is built on every call; none is cached in _remedies.
    AdvisoryRemedies remedies = new AdvisoryRemedies(this, homes);
    return remedies;
  }

  /**
	 * Gets the remedies for this advisory.
	 * @return A AdvisoryRemedies instance containing remedies for this advisory.
	 */
  public AdvisoryRemedies getRemedies()
  {
    return getRemedies(null);
  }

  /**
   * Returns a fresh array, so changes to it do not reach the internal list.
   */
  public OracleHome[] getAffectedHomes()
  {
    OracleHome[] homesArr = new OracleHome[getAffectedHomesCount()];
    _affectedHomes.toArray(homesArr);
    return homesArr;
  }

  public OracleHome getAffectedHome(int index)
  {
    return (OracleHome) _affectedHomes.get(index);
  }

  public int getAffectedHomesCount()
  {
    return _affectedHomes.size();
  }

  public Bug[] getBugs()
  {
    Bug[] bugsArr = new Bug[getBugsCount()];
    _bugs.toArray(bugsArr);
    return bugsArr;
  }

  public int getBugsCount()
  {
    return _bugs.size();
  }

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

  public boolean isApplicable()
  {
    if (_affectedHomes.size() == 0)
      return false;
    return true;
  }

  /**
   * Identity is the name alone, and a null name throws NullPointerException in equals and
   * hashCode.
   */
  public boolean equals(Object o)
  {
    if (!(o instanceof Advisory))
      return false;

    Advisory advisory = (Advisory) o;
    return this.name.equals(advisory.name);
  }

  public int hashCode()
  {
    return name.hashCode();
  }

  /**
   * Each host is listed once, even when several affected homes sit on it, and the order of the
   * names is not defined.
   */
  public String[] getHostNames()
  {
    // Note: have used a set to avoid duplicates
    // instead of using a collection and removing duplicates
    Set hosts = new HashSet();
    for (Iterator iter = _affectedHomes.iterator(); iter.hasNext();)
    {
      OracleHome home = (OracleHome) iter.next();
      String host = home.getHostName();
      hosts.add(host);
    }
    String[] hostNames = new String[hosts.size()];
    hosts.toArray(hostNames);
    return hostNames;
  }

  /*---------------------------------------------------------------
   * Non-public methods for managing internal state
   *--------------------------------------------------------------*/

  protected Advisory(String name, String url, String impact, String advisoryAbstract)
  {
    this.name = name;
    this.url = url;
    this.impact = impact;
    this.advisoryAbstract = advisoryAbstract;

    this._bugs = new ArrayList();
    this._affectedHomes = new ArrayList();
    this._remedies = null;
  }

  protected void addBug(int bugId)
  {
    Bug bug = new Bug(bugId);
    _bugs.add(bug);
  }

  /**
   * Duplicates are not rejected, because the bugs are kept in a list.
   */
  protected void addBug(Bug bug)
  {
    _bugs.add(bug);
  }

  protected void addAffectedHome(OracleHome oracleHome)
  {
    _affectedHomes.add(oracleHome);
  }
}
