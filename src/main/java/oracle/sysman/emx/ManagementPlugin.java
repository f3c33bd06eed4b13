package oracle.sysman.emx;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Representation of an Enterprise Manager Management Plugin. This class defines a basic
 * set of behaviors that all Management Plugin classes should provide.
 *
 * <p> This class should not be confused with a DTD style Management Plugin that defines
 * data points for managing an instance of a type of target.
 */

public class ManagementPlugin
{
  /**
   * Null until a key is passed to the constructor; getKey and ManagementPluginInfo.getKey return
   * whatever was given, null included.
   */
  private ManagementPluginKey m_key = null;
  private Description m_functionality = new FunctionalDescription("");
  private Description m_requirements = new RequirementsDescription("");
  private String m_depPlannerImpl = null;
  private DeploymentPlanner m_depPlanner = null;
  /**
   * The setters below replace these collections outright, so later add calls go into the caller's
   * own Set, List or Map and fail if that collection is unmodifiable or null.
   */
  private Set m_contributors = new HashSet();
  private Map m_properties = new HashMap();
  private List m_mpEntries = new ArrayList();


  /**
   * Primary constructor for this class.
   *
   * @param key The key for this Management Plugin
   */
  public ManagementPlugin(ManagementPluginKey key)
  {
    m_key = key;
  };

  /**
   * Sets the requirements description property for this class.
   *
   * @param rDesc The requirements description
   * @see getRequirementsDesc
   */
  public void setRequirementsDesc(Description rDesc)
  {
    m_requirements = rDesc;
  };

  /**
   * Sets the functional description property for this class.
   *
   * @param fDesc The functional description
   * @see getFunctionalDesc
   */
  public void setFunctionalDesc(Description fDesc)
  {
    m_functionality = fDesc;
  };

  /**
   *Sets the DeploymentPlanner reference property for this class.
   *
   * @param planner The DeploymentPlanner implementation that knows how to handle
   * this Management Plugins constituent parts.
   */
  public void setDeploymentPlanner(DeploymentPlanner planner)
  {
    // A planner object and a planner class name are mutually exclusive: setting one clears the
    // other, so getDeploymentPlanner never mixes the two.
    m_depPlanner=planner;
    m_depPlannerImpl = null;
  };

  /**
   * Sets the fully qualified classname for the DeploymentPlanner for this Management Plugin.
   * The DeploymentPlanner implementation sets the deploy and undeploy strategies for this
   * Management Plugin.
   *
   * @param planner The Fully qualified class name — demarcated with '.' – of the object that
   * implements the DeploymentPlanner interface.
   */
  public void setDeploymentPlanImpl(String planner)
  {
    // Clearing the cached planner makes the next getDeploymentPlanner call build a new one from
    // this name.
    m_depPlannerImpl=planner;
    m_depPlanner = null;
  };

  /**
   * Sets the contributors property for this class.
   *
   * @param c A Set of Contributor objects, each of which is a contributor to this class.
   */
  public void setContributors(Set c)
  {
   m_contributors = c;
  };

  /**
   * Sets the constituent parts property for this class.
   *
   * @param e A List of MPEntry objects which are the constituent parts to this Management
   * Plugin.
   */
  public void setMPEntries(List e)
  {
    m_mpEntries = e;
  };

  /**
   * Sets the properties property for this class.
   *
   * @param props Renews the propertyname -> value association for this class. The meaning
   * of the property names and values is specific to each managed target type.
   */
  public void setProperties(Map props)
  {
    m_properties = props;
  };

  /**
   * Add a contributor to the contributors property.
   *
   * @param c Contributor object to be added.
   */
  public void addContributor(Contributor c)
  {
    m_contributors.add(c);
  };

  /**
   * Add a MPEntry to the constituent parts property.
   *
   * @param entry MPEntry object to be added to the constituent parts.
   * @see MPEntry
   */
  public void addMPEntry(MPEntry entry)
  {
    m_mpEntries.add(entry);
  };

  /**
   * Add a single property to the properties property.
   *
   * @param name The name of the property to be added. The meaning of the name and its
   * value is specific to each managed target type.
   * @param val The value of the property.
   */
  public void addProperty(String name, String val)
  {
    m_properties.put(name, val);
  };

  /**
   * Retrieves the key associated with this class.
   *
   * @return The key associated with this class.
   */
  public ManagementPluginKey getKey()
  {
   return m_key;
  };

  /**
   * Retrieves the constituent parts of this Management Plugin. The contents
   * of the constituent parts will vary based on the type. (For example in Enterprise Manager
   * files that describe reports are Management Plugin constituent parts.)
   *
   * @return List A List of MPEntry objects.
   * @see oracle.sysman.emx.MPEntry
   */
  public List getMPEntries()
  {
    // Callers get a read-only view over the live list, so later addMPEntry calls show through it
    // but callers cannot modify it.
    return Collections.unmodifiableList(m_mpEntries);
  };

  /**
   * Retrieves the contributors for this Management Plugin.
   *
   * @return A Set of Contributor objects for this Management Plugin.
   */
  public Set getContributors()
  {
    return Collections.unmodifiableSet(m_contributors);
  };

  /**
   * Retrieves the properties of this class.
   *
   * @return Map A Map of property names associated with this class. The meaning of the names
   * and their values will vary by the type of managed target.
   */
  public Map getProperties()
  {
    return Collections.unmodifiableMap(m_properties);
  };

  /**
   * Retrieves the implementation of the Management Plugin deployment planner.
   *
   * @return String The fully-qualified Java class name for the Deployment Plan implementation. Each Management Plugin type has its own deployment plan strategy concrete implementation class.
   *
   */
  public String getDeploymentPlanImpl()
  {
    return m_depPlannerImpl;
  };

  /**
   * Returns the planner set directly or builds one lazily and caches it. Both the class-name path
   * and the default path yield an MPPropertyDeploymentPlanner with an AGENT_VERSION checker,
   * because loadFromMP does not use the name.
   */
  public DeploymentPlanner getDeploymentPlanner()
  {
    if (m_depPlanner != null)
      return m_depPlanner;

    // The cached result is kept, so a second call returns the same planner instance until a setter
    // clears it.
    if (m_depPlannerImpl != null)
      m_depPlanner = (DeploymentPlanner)loadFromMP(m_depPlannerImpl);
    else
    {
      MPPropertyDeploymentPlanner p = new MPPropertyDeploymentPlanner();
      p.addPropChecker("AGENT_VERSION", new VersionPropertyChecker());
      m_depPlanner = p;
    }

    return m_depPlanner;
  }

  /**
   * Retrieve the functional description of this Management Plugin. Management Plugins of
   * the same name, type, and description are otherwise allowed to have differing functions;
   * this field distinguishes the function of Management Plugins of the same name and type.
   *
   * @return Description The functional description property for this class.
   */
  public Description getFunctionalDesc()
  {
    return m_functionality;
  };

  /**
   * Retrieve the functional description of this Management Plugin. Management Plugins of
   * the same name, type, and description are otherwise allowed to have differing functions;
   * this field distinguishes the function of Management Plugins of the same name and type.
   *
   * @return String The functional description text for the given locales.
   * @param locales List of Strings.  Each String should be a language-COUNTRY pair, e.g. en-US.
   */
  public String getFunctionalDesc(List locales)
  {
    // Fails if setFunctionalDesc was given null, since the description is dereferenced without a
    // check.
    return m_functionality.getDescription(locales);
  };

  /**
   * Requirements describes the enablements, pre-requisites and requirements to successfully
   * deploy this Management Plugin and it's constituent parts.
   *
   * @return Description The requirements description property for this class.
   */
  public Description getRequirementsDesc()
  {
    return m_requirements;
  };

  /**
   * Requirements describes the enablements, pre-requisites and requirements to successfully
   * deploy this Management Plugin and it's constituent parts.
   *
   * @param locales List of Strings.  Each String should be a language-COUNTRY pair, e.g. en-US.
   * @return String The requirements description text for the given locales.
   */
  public String getRequirementsDesc(List locales)
  {
    return m_requirements.getDescription(locales);
  };

  /**
   * Creates the deployment planner for the given class name. The class name is
   * currently ignored and a property based planner checking the agent version
   * is returned.
   */
  private Object loadFromMP(String className)
  {
    MPPropertyDeploymentPlanner p = new MPPropertyDeploymentPlanner();
    p.addPropChecker("AGENT_VERSION", new VersionPropertyChecker());
    return p;

  }

}
