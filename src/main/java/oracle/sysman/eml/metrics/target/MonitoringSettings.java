/*
 * Holds one editing session's monitoring settings for a target or template: policies, metric
 * collection configs and corrective actions (CAs). init runs a stored procedure chosen by a
 * context code and fills the maps from its cursors. It loads CAs first, then policies, which look
 * up their CAs by job id, then violation-context columns, then collections. Callers then change
 * the maps in memory through addPolicies, removePolicies and the CA maps. toArray turns policies
 * and collections into database object arrays, and saveCAs creates or edits the CA jobs. Policies
 * and collection configs share one key scheme: a GUID with a collection name appended, where that
 * name is empty unless the entry is transposed.
 */
package oracle.sysman.eml.metrics.target;

import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.creds.CredRecord;
import oracle.sysman.emSDK.creds.CredRowRecord;
import oracle.sysman.emSDK.creds.JobCredRecord;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.MultiTaskJob;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.policy.util.PolicyJspUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Instances are mutable and hold no lock. The map getters return the live maps, so a caller that
 * changes a returned map changes this object's state.
 */
public class MonitoringSettings
{
  /**
   * Policies keyed by policy GUID plus collection name, as built in getPolicy and setPolicy. The
   * collection name part is empty for non-transposed policies.
   */
  private Map                   m_policyMap;
  /**
   * Collection configs keyed by metric GUID (or agent-side metric GUID) plus collection name, the
   * same concatenation used for policies.
   */
  private Map                   m_collectionMap;
  /**
   * Corrective actions keyed by job id, or by a generated "newN" key when added through
   * addNewCorrectiveAction before they have a job id.
   */
  private Map                   m_correctiveActionMap;
  /**
   * CAs to be created by saveCAs. saveCAs and promoteModifiedCAs treat the keys as CA names.
   */
  private Map                   m_createdCAs;
  /**
   * CAs whose data saveCAs writes back. saveCAs looks them up by the name of a created CA so that
   * a freshly created job id can be handed over.
   */
  private Map                   m_modifiedCAs;
  /**
   * Next suffix for generated corrective-action keys; it only ever grows, so each instance hands
   * out "new0", "new1", and so on, without reuse.
   */
  private int                   m_alternativeKeyIndex = 0;
  /**
   * Stays null until initJobTypes runs; each call to initJobTypes replaces the list.
   */
  private ArrayList             m_jobTypes;
  /**
   * Set from the first out parameter of the settings procedure in init.
   */
  private boolean               m_hasRemote           = false;

  private static final Category m_log                 = Category.getInstance(MonitoringSettings.class);

  /**
   * All five maps start empty. m_jobTypes is left null, so getJobTypeList returns null until a
   * load has run.
   */
  public MonitoringSettings()
  {
    m_policyMap = new HashMap();
    m_collectionMap = new HashMap();
    m_correctiveActionMap = new HashMap();
    m_createdCAs = new HashMap();
    m_modifiedCAs = new HashMap();
  }

  /**
   * The one-argument overloads use an empty collection name, so they can only reach non-transposed
   * entries.
   */
  public Policy getPolicy(String policyGuid)
  {
    return getPolicy(policyGuid, "");
  }

  public void setPolicy(String policyGuid, Policy policy)
  {
    setPolicy(policyGuid, "", policy);
  }

  public void removePolicy(String policyGuid)
  {
    removePolicy(policyGuid, "");
  }

  /**
   * A null collection name is treated like an empty one. The key is plain concatenation: GUID "G1"
   * with name "c" gives "G1c", and with null or "" gives "G1".
   */
  public Policy getPolicy(String policyGuid, String collName)
  {
    if (collName == null)
      collName = "";

    return (Policy) m_policyMap.get(policyGuid + collName);
  }

  /**
   * An existing entry under the same concatenated key is replaced.
   */
  public void setPolicy(String policyGuid, String collName, Policy policy)
  {
    if (collName == null)
      collName = "";

    m_policyMap.put(policyGuid + collName, policy);
  }

  /**
   * Removing a key that is not present leaves the map unchanged.
   */
  public void removePolicy(String policyGuid, String collName)
  {
    if (collName == null)
      collName = "";

    m_policyMap.remove(policyGuid + collName);
  }

  /**
   * Returns the live map, not a copy. addPolicies reads another instance's policies through this
   * method and also changes their state.
   */
  public Map getPolicyMap()
  {
    return m_policyMap;
  }

  public CollectionConfig getCollectionConfig(String metricGuid)
  {
    return getCollectionConfig(metricGuid, "");
  }

  public void setCollectionConfig(String metricGuid, CollectionConfig collectionConfig)
  {
    setCollectionConfig(metricGuid, "", collectionConfig);
  }

  public void removeCollectionConfig(String metricGuid)
  {
    removeCollectionConfig(metricGuid, "");
  }

  /**
   * Same key rule as getPolicy: metric GUID followed by the collection name, with null treated as
   * "".
   */
  public CollectionConfig getCollectionConfig(String metricGuid, String collName)
  {
    if (collName == null)
      collName = "";

    return (CollectionConfig) m_collectionMap.get(metricGuid + collName);
  }

  /**
   * Replaces any config already stored under the same metric GUID and collection name.
   */
  public void setCollectionConfig(String metricGuid, String collName, CollectionConfig collectionConfig)
  {
    if (collName == null)
      collName = "";

    m_collectionMap.put(metricGuid + collName, collectionConfig);
  }

  public void removeCollectionConfig(String metricGuid, String collName)
  {
    if (collName == null)
      collName = "";

    m_collectionMap.remove(metricGuid + collName);
  }

  /**
   * Live map. createColletionArray and cleanUpCollections iterate it directly.
   */
  public Map getCollectionMap()
  {
    return m_collectionMap;
  }

  /**
   * Returns null for an unknown job id. initPolicy relies on that, only logging such policies and
   * leaving their action empty.
   */
  public CorrectiveAction getCorrectiveAction(String jobid)
  {
    return (CorrectiveAction) m_correctiveActionMap.get(jobid);
  }

  public void setCorrectiveAction(String jobid, CorrectiveAction correctiveAction)
  {
    m_correctiveActionMap.put(jobid, correctiveAction);
  }

  /**
   * Stores the action under a synthetic key, not a job id. Example: with the counter at 0 the
   * first action is stored as "new0" and the counter becomes 1, so the next one goes under "new1".
   */
  public void addNewCorrectiveAction(CorrectiveAction correctiveAction)
  {
    String alternativeKey = "new" + m_alternativeKeyIndex++;
    m_correctiveActionMap.put(alternativeKey, correctiveAction);
  }

  public void removeCorrectiveAction(String jobid)
  {
    m_correctiveActionMap.remove(jobid);
  }

  public Map getCorrectiveActionMap()
  {
    return m_correctiveActionMap;
  }

  /**
   * putAll overwrites entries whose key is already present, so the most recently merged policy's
   * created or modified CA wins for a shared name.
   */
  public void updateCorrectiveActionMaps(Map created, Map modified)
  {
    m_createdCAs.putAll(created);
    m_modifiedCAs.putAll(modified);
  }

  public CorrectiveAction getCreatedCA(String name)
  {
    return (CorrectiveAction) m_createdCAs.get(name);
  }

  public Map getCreatedCAs()
  {
    return m_createdCAs;
  }

  public CorrectiveAction getModifiedCA(String name)
  {
    return (CorrectiveAction) m_modifiedCAs.get(name);
  }

  public Map getModifiedCAs()
  {
    return m_modifiedCAs;
  }

  /**
   * Job types read by initJobTypes, in cursor order.
   */
  public ArrayList getJobTypeList()
  {
    return m_jobTypes;
  }

  /**
   * Looks only at policies of type 1. Returns true on the first one whose transposed flag is
   * nonzero, and false when the map is empty.
   */
  public boolean getHasTransposed()
  {
    Iterator iter = m_policyMap.entrySet().iterator();
    while (iter.hasNext())
    {
      Entry entry = (Entry) iter.next();
      Policy policy = (Policy) entry.getValue();

      if (policy.getPolicyType() == 1)
      {
        if (policy.getIsTransposed() != 0)
          return true;
      }
    }

    return false;
  }

  public boolean getHasRemote()
  {
    return m_hasRemote;
  }

  /**
   * Any nonzero value counts as true. The procedure returns this value as an int out parameter.
   */
  public void setHasRemote(int hasRemote)
  {
    if (hasRemote == 0)
      m_hasRemote = false;
    else
      m_hasRemote = true;
  }

  /**
   * True as soon as any key-value config of a type-1 policy has a key operator above zero.
   * Policies of other types are not examined.
   */
  public boolean getHasWildcard()
  {
    Iterator iter = m_policyMap.entrySet().iterator();
    while (iter.hasNext())
    {
      Entry entry = (Entry) iter.next();
      Policy policy = (Policy) entry.getValue();

      if (policy.getPolicyType() == 1)
      {
        Map policyConfigMap = policy.getPolicyConfigMap();
        Iterator i = policyConfigMap.entrySet().iterator();
        while (i.hasNext())
        {
          Entry e = (Entry) i.next();
          PolicyConfig policyConfig = (PolicyConfig) e.getValue();
          if (policyConfig.getKeyOperator() > 0)
            return true;
        }
      }
    }

    return false;
  }

  /**
   * True when any collection config reports an enabled flag of 0. An empty collection map gives
   * false.
   */
  public boolean getHasDisabledCollection()
  {
    Iterator iter = m_collectionMap.entrySet().iterator();
    while (iter.hasNext())
    {
      Entry entry = (Entry) iter.next();
      CollectionConfig collectionConfig = (CollectionConfig) entry.getValue();
      if (collectionConfig.getIsEnabled() == 0)
        return true;
    }

    return false;
  }

  /**
   * Same as addPolicies with collections copied as well.
   */
  public void addPolicies(MonitoringSettings MSBean)
  {
    addPolicies(MSBean, true);
  }

  /**
   * Merges the policies that another instance marks with selection type 1 (whole policy) or 3
   * (only the key values marked 1) into this one. The Policy objects themselves are moved over,
   * not copied, so the source's policies are changed too: selection types are reset to 0 and, for
   * type 3, their config maps are reduced to the selected keys. Collection configs are taken from
   * the source only where this instance lacks one for the same key.
   */
  public void addPolicies(MonitoringSettings MSBean, boolean addCollections)
  {
    Map policyMap = MSBean.getPolicyMap();
    Iterator iter = policyMap.entrySet().iterator();
    while (iter.hasNext())
    {
      Entry entry = (Entry) iter.next();
      Policy policy = (Policy) entry.getValue();

      int selectionType = policy.getSelectionType();
      // Only selection types 1 and 3 are merged; every other value leaves the policy where it is.
      if (selectionType != 1 && selectionType != 3)
        continue;

      String policyGuid = policy.getPolicyGuid();
      // Builds the same collection-name part of the key that setPolicy uses, so the lookups below
      // hit the entry initPolicy created.
      String collName = (policy.getIsTransposed() == 0) ? "" : policy.getCollName();

      if (policy.getPolicyType() == 1)
      {
        if (selectionType == 3)
        {
          // keep only the key values selected for adding

          Map policyConfigMap = policy.getPolicyConfigMap();
          // The snapshot lets the loop iterate while the policy's own map is cleared and refilled
          // through setPolicyConfig. Changing a HashMap during iteration over it would make the
          // iterator fail.
          Map tmpPolicyConfigMap = new HashMap(policyConfigMap);

          policyConfigMap.clear();
          // The key-value count is rebuilt from zero. The blank key " " is not counted: selected
          // keys "a", " " and "b" give a count of 2.
          policy.setNumKeyValues(0);

          Iterator i = tmpPolicyConfigMap.entrySet().iterator();
          while (i.hasNext())
          {
            Entry e = (Entry) i.next();
            PolicyConfig policyConfig = (PolicyConfig) e.getValue();

            if (policyConfig.getSelectionType() == 1)
            {
              String keyVaule = policyConfig.getKeyValue();

              // Clears the per-key mark so the merged config no longer appears selected.
              policyConfig.setSelectionType(0);
              policy.setPolicyConfig(keyVaule, policyConfig);

              if (!keyVaule.equals(" "))
                policy.setNumKeyValues(policy.getNumKeyValues() + 1);
            }
          }

          // When no key value was marked, the policy is dropped from the source instance and
          // nothing is merged for it, collections included.
          if (policyConfigMap.isEmpty())
          {
            MSBean.removePolicy(policyGuid, collName);
            continue;
          }
        }

        Policy thePolicy = getPolicy(policyGuid, collName);

        // A policy new to this instance may replace a transposed UDM policy already held for the
        // same collection name. In that case the old policy and the collection config of the
        // incoming metric are dropped first.
        if (thePolicy == null)
        {
          String removePolicyGuid = getUDMToRemove(policy);
          if (removePolicyGuid != null)
          {
            removePolicy(removePolicyGuid, collName);
            removeCollectionConfig(policy.getMetricGuid(), collName);
          }
          setPolicy(policyGuid, collName, policy);
        }
        else
        {
          // With no key columns there is nothing to merge per key, so the incoming policy simply
          // replaces the existing one.
          if (policy.getNumKeyColumns() == 0)
          {
            setPolicy(policyGuid, collName, policy);
          }
          else
          {
            // Keeps key values that only the existing policy has, adding them to the incoming
            // policy, whose own configs win for shared keys. Example: existing {a, b}, incoming
            // {b, c} gives {a, b, c} with the incoming b, and the count grows by 1 for a.
            Map thePolicyConfigMap = thePolicy.getPolicyConfigMap();
            Iterator i = thePolicyConfigMap.entrySet().iterator();
            while (i.hasNext())
            {
              Entry e = (Entry) i.next();
              String theKeyValue = (String) e.getKey();
              PolicyConfig thePolicyConfig = (PolicyConfig) e.getValue();

              PolicyConfig policyConfig = policy.getPolicyConfig(theKeyValue);
              if (policyConfig == null)
              {
                policy.setPolicyConfig(theKeyValue, thePolicyConfig);

                if (!theKeyValue.equals(" "))
                  policy.setNumKeyValues(policy.getNumKeyValues() + 1);
              }
            }
            setPolicy(policyGuid, collName, policy);
          }
        }
      }
      else
      {
        setPolicy(policyGuid, collName, policy);
      }

      // The stored policy no longer carries its selection mark after the merge.
      policy.setSelectionType(0);

      // Pending CA creations and edits made in the source travel with the policy into this
      // instance's created and modified maps.
      updateCorrectiveActionMaps(policy.getCreatedCAs(), policy.getModifiedCAs());

      if (addCollections)
      {
        // Policies with agent-side metrics have a config for each agent-side metric GUID. Policies
        // without them use the policy's own metric GUID. Either way an existing config here is
        // kept.
        Map policyAgentSideMetricMap = policy.getPolicyAgentSideMetricMap();
        if (policyAgentSideMetricMap.isEmpty())
        {
          String metricGuid = policy.getMetricGuid();
          CollectionConfig theCollectionConfig = getCollectionConfig(metricGuid, collName);
          if (theCollectionConfig == null)
          {
            CollectionConfig collectionConfig = MSBean.getCollectionConfig(metricGuid, collName);
            if (collectionConfig != null)
              setCollectionConfig(metricGuid, collName, collectionConfig);
          }
        }
        else
        {
          Iterator i = policyAgentSideMetricMap.entrySet().iterator();
          while (i.hasNext())
          {
            Entry e = (Entry) i.next();
            PolicyAgentSideMetric policyAgentSideMetric = (PolicyAgentSideMetric) e.getValue();

            String agentSideMetricGuid = policyAgentSideMetric.getAgentSideMetricGuid();

            CollectionConfig theCollectionConfig = getCollectionConfig(agentSideMetricGuid, collName);
            if (theCollectionConfig == null)
            {
              CollectionConfig collectionConfig = MSBean.getCollectionConfig(agentSideMetricGuid, collName);
              if (collectionConfig != null)
                setCollectionConfig(agentSideMetricGuid, collName, collectionConfig);
            }
          }
        }
      }
    }
  }
	
	/**
	 * Returns the GUID of a policy to displace, or null. This happens only when the incoming
	 * policy is transposed with flag 1 and its metric name contains "UDM". The result is a policy
	 * already in this instance with the same collection name, transposed flag 1 and a "UDM" metric
	 * name. If several match, HashMap order decides which one is returned.
	 */
	private String getUDMToRemove(Policy policy)
	{
		Map tmplPolicyMap = getPolicyMap();
		String tmplPolicyGuid = null;
		// Non-transposed policies use an empty collection name, matching the key rule used by
		// setPolicy.
		String collName = (policy.getIsTransposed() == 0) ? "" : policy.getCollName();

		//if it's a udm, then check the whole list of metric to find if there is an udm being
		//removed from the entire list
		if (policy.getIsTransposed() == 1 && policy.getMetricName().indexOf("UDM") >= 0)
		{
			tmplPolicyMap = getPolicyMap();
			Iterator i = tmplPolicyMap.entrySet().iterator();
			while (i.hasNext())
			{
				Entry tmplEntry = (Entry) i.next();
				Policy tmplPolicy = (Policy) tmplEntry.getValue();
	      String tmplCollName = (tmplPolicy.getIsTransposed() == 0) ? "" : tmplPolicy.getCollName();
				// The candidate's collection name is derived the same way, so only entries stored
				// under the same collection suffix can match.
				if (tmplCollName.equals(collName) && tmplPolicy.getIsTransposed() == 1 && tmplPolicy.getMetricName().indexOf("UDM") >= 0)
				{
					//mark it for deleted, don't touch the current policy
					tmplPolicyGuid = tmplPolicy.getPolicyGuid();
					break;
				}
			}
		}
		return tmplPolicyGuid;
	}

  public void removePolicies()
  {
    removePolicies(true);
  }

  /**
   * Removes policies marked with selection type 2 (whole policy) or 4 (only key values marked 2).
   * The collection configs of removed policies are then dropped unless a remaining policy still
   * needs them. Iteration runs over a copy of the policy map because removePolicy changes the live
   * map.
   */
  public void removePolicies(boolean removeCollections)
  {
    // Candidate collection configs to drop, keyed like m_collectionMap. cleanUpCollections later
    // takes back out any key that a surviving policy still references.
    Map collectionMap = new HashMap();

    Map policyMap = getPolicyMap();
    Map tmpPolicyMap = new HashMap(policyMap);

    Iterator iter = tmpPolicyMap.entrySet().iterator();
    while (iter.hasNext())
    {
      Entry entry = (Entry) iter.next();
      Policy policy = (Policy) entry.getValue();

      int selectionType = policy.getSelectionType();
      if (selectionType != 2 && selectionType != 4)
        continue;

      String policyGuid = policy.getPolicyGuid();
      String collName = (policy.getIsTransposed() == 0) ? "" : policy.getCollName();

      // Becomes false only when a selection-type-4 policy keeps at least one key value. Such a
      // policy stays stored, and its collections are left alone.
      boolean policyRemoved = true;

      if (policy.getPolicyType() == 1)
      {
        if (selectionType == 4)
        {
          // remove only the key values selected for removal

          Map policyConfigMap = policy.getPolicyConfigMap();
          Map tmpPolicyConfigMap = new HashMap(policyConfigMap);

          Iterator i = tmpPolicyConfigMap.entrySet().iterator();
          while (i.hasNext())
          {
            Entry e = (Entry) i.next();
            PolicyConfig policyConfig = (PolicyConfig) e.getValue();

            // Only configs marked 2 are removed, and the count drops only for non-blank keys.
            // Removing "a" and " " from a policy counting 2 leaves 1.
            if (policyConfig.getSelectionType() == 2)
            {
              String keyVaule = policyConfig.getKeyValue();
              policy.removePolicyConfig(keyVaule);

              if (!keyVaule.equals(" "))
                policy.setNumKeyValues(policy.getNumKeyValues() - 1);
            }
          }

          // Removing every key value removes the whole policy. Otherwise the policy is kept with
          // its mark reset to 0.
          if (policyConfigMap.isEmpty())
          {
            removePolicy(policyGuid, collName);
          }
          else
          {
            policy.setSelectionType(0);
            policyRemoved = false;
          }
        }
        else
        {
          removePolicy(policyGuid, collName);
        }
      }
      else
      {
        removePolicy(policyGuid, collName);
      }

      // A transposed policy's own collection config is removed at once. A non-transposed one, and
      // any agent-side metric config, only becomes a candidate, because another policy may share
      // that metric.
      if (removeCollections && policyRemoved)
      {
        Map policyAgentSideMetricMap = policy.getPolicyAgentSideMetricMap();
        if (policyAgentSideMetricMap.isEmpty())
        {
          String metricGuid = policy.getMetricGuid();
          CollectionConfig collectionConfig = getCollectionConfig(metricGuid, collName);
          if (collectionConfig != null)
          {
            if (policy.getIsTransposed() != 0)
              removeCollectionConfig(metricGuid, collName);
            else
              collectionMap.put(metricGuid + collName, collectionConfig);
          }
        }
        else
        {
          Iterator i = policyAgentSideMetricMap.entrySet().iterator();
          while (i.hasNext())
          {
            Entry e = (Entry) i.next();
            PolicyAgentSideMetric policyAgentSideMetric = (PolicyAgentSideMetric) e.getValue();

            String agentSideMetricGuid = policyAgentSideMetric.getAgentSideMetricGuid();

            CollectionConfig collectionConfig = getCollectionConfig(agentSideMetricGuid, collName);
            if (collectionConfig != null)
              collectionMap.put(agentSideMetricGuid + collName, collectionConfig);
          }
        }
      }
    }

    // Passing true means surviving transposed policies do not protect candidates. Only
    // non-transposed policies can keep a queued collection config alive.
    cleanUpCollections(collectionMap, true);
  }

  /**
   * Removes every collection config that no stored policy references, transposed policies
   * included. It works from a copy so that cleanUpCollections can empty the candidate map freely.
   */
  public void cleanUpCollections()
  {
    Map collectionMap = new HashMap(getCollectionMap());
    cleanUpCollections(collectionMap, false);
  }

  /**
   * First deletes from the candidate map every key still referenced by a policy, either through
   * its metric GUID or through each agent-side metric GUID. It then removes the remaining
   * candidates from m_collectionMap. An empty candidate map returns early without scanning
   * policies.
   */
  private void cleanUpCollections(Map collectionMap, boolean skipTransposed)
  {
    if (collectionMap.isEmpty())
      return;

    Map policyMap = getPolicyMap();
    Iterator iter = policyMap.entrySet().iterator();
    while (iter.hasNext())
    {
      Entry entry = (Entry) iter.next();
      Policy policy = (Policy) entry.getValue();

      int isTransposed = policy.getIsTransposed();
      // When skipping, transposed policies cannot protect a candidate. Their collections were
      // already handled directly in removePolicies.
      if (skipTransposed && isTransposed != 0)
        continue;

      String collName = (isTransposed == 0) ? "" : policy.getCollName();

      Map policyAgentSideMetricMap = policy.getPolicyAgentSideMetricMap();
      if (policyAgentSideMetricMap.isEmpty())
      {
        String metricGuid = policy.getMetricGuid();
        collectionMap.remove(metricGuid + collName);
      }
      else
      {
        Iterator i = policyAgentSideMetricMap.entrySet().iterator();
        while (i.hasNext())
        {
          Entry e = (Entry) i.next();
          PolicyAgentSideMetric policyAgentSideMetric = (PolicyAgentSideMetric) e.getValue();

          String agentSideMetricGuid = policyAgentSideMetric.getAgentSideMetricGuid();
          collectionMap.remove(agentSideMetricGuid + collName);
        }
      }
    }

    Iterator iter1 = collectionMap.entrySet().iterator();
    while (iter1.hasNext())
    {
      Entry entry = (Entry) iter1.next();
      CollectionConfig collectionConfig = (CollectionConfig) entry.getValue();

      // The removal key is rebuilt from the config's own fields. It hits the stored entry only if
      // those fields match the key the entry was stored under, which holds for entries added by
      // initCollection.
      String collName = (collectionConfig.getIsTransposed() == 0) ? "" : collectionConfig.getCollName();
      removeCollectionConfig(collectionConfig.getMetricGuid(), collName);
    }
  }

  /**
   * Gets a connection for the request from ConnectionService and derives the language and country
   * from the client locale. It delegates to the connection-based init and closes the connection in
   * finally. Failures come back as the returned exception, null on success, and only SQLException
   * is caught.
   */
  public Exception init(ServletContext context, HttpServletRequest request, String name, String type, int theContext)
  {
    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName());
    OracleConnection conn = null;
    Exception ex = null;

    Locale locale = NLSUtil.getClientLocale(request, 1);
    try
    {
      conn = (OracleConnection) connSrv.getConnection(request);
      ex = init(conn, name, type, theContext, locale.getLanguage(), PolicyJspUtil.getCountry(locale));
    }
    catch (SQLException e)
    {
      ex = e;
    }
    finally
    {
      JDBCUtil.close(conn);
    }

    return ex;
  }

  /**
   * Loads without a destination target GUID. That argument is only bound for context 6.
   */
  public Exception init(Connection conn, String name, String type, int theContext, String language, String country)
  {
    return init(conn, name, type, theContext, language, country, null);
  }

  /**
   * Calls the procedure selected by theContext (0 to 7) and loads every map from its out cursors.
   * Contexts 4, 5 and 6 use a fourteenth parameter: an extra collection cursor for 4 and 5, and an
   * input destination GUID for 6. A SQLException is returned rather than thrown, so maps filled
   * before the failure stay partly loaded.
   */
  public Exception init(Connection conn, String name, String type, int theContext, String language, String country, String destTargetGuid)
  {
    OracleCallableStatement stmt = null;
    Exception ex = null;

    ResultSet caMultitaskCur = null;
    OracleResultSet caParamCur = null;
    ResultSet caCredCur = null;
    ResultSet jobTypeCur = null;
    ResultSet policyCtxtCur = null;
    ResultSet policyCur = null;
    OracleResultSet collCur = null;
    OracleResultSet repCollCur = null;
    ResultSet keyRenderCur = null;

    String targetName = null;

    try
    {
      String query = null;

      switch (theContext)
      {
        case 0:
          query = "begin emd_mntr.get_target_mntr_settings(?,?,?,?,?,?,?,?,?,?,?,?,?); end;";
          // Only context 0 passes a target name on to initPolicy, so only then do the created
          // policies carry the loaded name as their target name.
          targetName = name;
          break;

        case 1:
          query = "begin emd_mntr.get_template_mntr_settings(?,?,?,?,?,?,?,?,?,?,?,?,?); end;";
          break;

        case 2:
          query = "begin emd_mntr.get_template_copy_settings(?,?,?,?,?,?,?,?,?,?,?,?,?); end;";
          break;

        case 3:
          query = "begin emd_mntr.get_mntr_settings_copy(?,?,?,?,?,?,?,?,?,?,?,?,?); end;";
          break;

        case 4:
          query = "begin emd_mntr.get_target_lib_mntr_settings(?,?,?,?,?,?,?,?,?,?,?,?,?,?); end;";
          break;

        case 5:
          query = "begin emd_mntr.get_template_lib_mntr_settings(?,?,?,?,?,?,?,?,?,?,?,?,?,?); end;";
          break;

        case 6:
          query = "begin emd_mntr.get_template_copy_tgt_settings(?,?,?,?,?,?,?,?,?,?,?,?,?,?); end;";
          break;

        case 7:
          query = "begin emd_mntr.get_template_crt_mntr_settings(?,?,?,?,?,?,?,?,?,?,?,?,?); end;";
          break;
      }

      stmt = (OracleCallableStatement) conn.prepareCall(query);
      stmt.clearParameters();

      // Parameters 1 to 4 are inputs. 5 is a scalar out value read as the remote flag, and 6 to 13
      // are result cursors.
      stmt.setString(1, name);
      stmt.setString(2, type);
      stmt.setString(3, language);
      stmt.setString(4, country);

      stmt.registerOutParameter(5, 2);
      stmt.registerOutParameter(6, OracleTypes.CURSOR);
      stmt.registerOutParameter(7, OracleTypes.CURSOR);
      stmt.registerOutParameter(8, OracleTypes.CURSOR);
      stmt.registerOutParameter(9, OracleTypes.CURSOR);
      stmt.registerOutParameter(10, OracleTypes.CURSOR);
      stmt.registerOutParameter(11, OracleTypes.CURSOR);
      stmt.registerOutParameter(12, OracleTypes.CURSOR);
      stmt.registerOutParameter(13, OracleTypes.CURSOR);

      // Parameter 14 is bound differently per context, matching the longer procedure signatures
      // selected above for 4, 5 and 6.
      if (theContext == 6)
        stmt.setString(14, destTargetGuid);
      else if (theContext == 4 || theContext == 5)
        stmt.registerOutParameter(14, OracleTypes.CURSOR);

      stmt.execute();

      setHasRemote(stmt.getInt(5));

      caMultitaskCur = stmt.getCursor(10);
      caParamCur = (OracleResultSet) stmt.getCursor(11);
      caCredCur = stmt.getCursor(12);
      jobTypeCur = stmt.getCursor(13);

      // CAs must be loaded before policies. initPolicy resolves each row's critical, warning and
      // info job ids with getCorrectiveAction, and any CA missing at that point is left null on
      // the policy config.
      initCA(conn, caMultitaskCur, caParamCur, caCredCur, jobTypeCur, type);

      policyCur = stmt.getCursor(6);
      keyRenderCur = stmt.getCursor(8);
      // Cursor 8 holds per-metric key renderability and is folded into a map by createKeyRenderMap
      // inside initPolicy.
      initPolicy(policyCur, keyRenderCur, targetName, type);

      policyCtxtCur = stmt.getCursor(9);
      // Violation-context columns attach only to policies already loaded, so this has to follow
      // initPolicy.
      initPolicyViolationCtxt(policyCtxtCur);

      // The extra collection cursor of contexts 4 and 5 is read before cursor 7. initCollection
      // keeps the first config per key, so for a metric and collection present in both cursors the
      // cursor-14 values win.
      if (theContext == 4 || theContext == 5)
      {
        repCollCur = (OracleResultSet) stmt.getCursor(14);
        initCollection(repCollCur);
      }

      collCur = (OracleResultSet) stmt.getCursor(7);
      initCollection(collCur);
    }
    catch (SQLException e)
    {
      ex = e;
    }
    finally
    {
      JDBCUtil.close(policyCur);
      JDBCUtil.close(collCur);
      JDBCUtil.close(keyRenderCur);
      JDBCUtil.close(policyCtxtCur);
      JDBCUtil.close(caMultitaskCur);
      JDBCUtil.close(caParamCur);
      JDBCUtil.close(caCredCur);
      JDBCUtil.close(jobTypeCur);
      JDBCUtil.close(repCollCur);
      JDBCUtil.close(stmt);
    }

    return ex;
  }

  /**
   * The order matters. Multitask CAs are created first, initCAParam reuses any CA already stored
   * under the same job id, and initCACred attaches credentials to CAs that must already exist. Job
   * types are independent of the rest.
   */
  public void initCA(Connection conn, ResultSet caMultitaskCur, OracleResultSet caParamCur, ResultSet caCredCur, ResultSet jobTypeCur, String targetType)
      throws SQLException
  {
    initCAMultitask(conn, caMultitaskCur);
    initCAParam(caParamCur);
    initCACred(caCredCur, targetType);
    initJobTypes(jobTypeCur);
  }

  /**
   * Builds one CA per cursor row from the multitask job that JobManager returns for that job id,
   * with its reference count. A second row with the same job id replaces the earlier CA.
   */
  public void initCAMultitask(Connection conn, ResultSet caMultitaskCur) throws SQLException
  {
    JobManager jobManager = JobManager.instance();

    int jobIdIdx = caMultitaskCur.findColumn("job_id");
    int caReferenceCountIdx = caMultitaskCur.findColumn("ca_reference_count");

    while (caMultitaskCur != null && caMultitaskCur.next())
    {
      String jobId = caMultitaskCur.getString(jobIdIdx);
      int caReferenceCount = caMultitaskCur.getInt(caReferenceCountIdx);

      MultiTaskJob mtJob = jobManager.getMultiTaskJob(conn, jobId);
      CorrectiveAction ca = new CorrectiveAction(mtJob, jobId, null);
      ca.setCaReferenceCount(caReferenceCount);
      setCorrectiveAction(jobId, ca);
      m_log.debug("new multitask corrective action " + mtJob.getName() + "  " + jobId);
    }
  }

  /**
   * Each row can add one parameter to the CA with its job id. The first row seen for a job creates
   * the CA with empty parameter and credential arrays, and a row with a null parameter name only
   * ensures the CA exists. Parameter type 1 is scalar, 0 is a vector taken from the SQL array, and
   * 2 is name-only.
   */
  public void initCAParam(OracleResultSet caParamCur) throws SQLException
  {
    int jobIdIdx = caParamCur.findColumn("job_id");
    int jobNameIdx = caParamCur.findColumn("job_name");
    int jobDescriptionIdx = caParamCur.findColumn("job_description");
    int jobTypeIdx = caParamCur.findColumn("job_type");
    int jobOwnerIdx = caParamCur.findColumn("job_owner");

    int parameterNameIdx = caParamCur.findColumn("parameter_name");
    int parameterTypeIdx = caParamCur.findColumn("parameter_type");
    int scalarValueIdx = caParamCur.findColumn("scalar_value");
    int vectorValueIdx = caParamCur.findColumn("vector_value");
    int caReferenceCountIdx = caParamCur.findColumn("ca_reference_count");

    while (caParamCur != null && caParamCur.next())
    {
      String jobId = caParamCur.getString(jobIdIdx);
      String jobName = caParamCur.getString(jobNameIdx);
      String jobDescription = caParamCur.getString(jobDescriptionIdx);
      String jobType = caParamCur.getString(jobTypeIdx);
      String jobOwner = caParamCur.getString(jobOwnerIdx);

      String parameterName = caParamCur.getString(parameterNameIdx);
      int parameterType = caParamCur.getInt(parameterTypeIdx);
      String scalarValue = caParamCur.getString(scalarValueIdx);
      ARRAY vectorValue = caParamCur.getARRAY(vectorValueIdx);
      int caReferenceCount = caParamCur.getInt(caReferenceCountIdx);

      CorrectiveAction ca = getCorrectiveAction(jobId);
      if (ca == null)
      {
        ca = new CorrectiveAction(jobName, jobDescription, jobType, jobOwner, new Parameter[0], new JobCredRecord[0], jobId, null);
        ca.setCaReferenceCount(caReferenceCount);
        setCorrectiveAction(jobId, ca);
      }

      if (parameterName != null)
      {
        Parameter parameter = null;
        if (parameterType == 1)
        {
          parameter = new Parameter(parameterName, scalarValue);
        }
        else if (parameterType == 0)
        {
          // Converts the SQL array's elements to Strings one by one. Each element is cast, so the
          // elements must be strings or null.
          Object[] vectorParamObjs = (Object[]) vectorValue.getArray();
          String[] vectorParams = new String[vectorParamObjs.length];

          for (int j = 0; j < vectorParamObjs.length; j++)
          {
            vectorParams[j] = (String) vectorParamObjs[j];
          }
          parameter = new Parameter(parameterName, vectorParams);
        }
        else if (parameterType == 2)
        {
          parameter = new Parameter(parameterName);
        }
        else
        {
          m_log.error("unknown parameter type " + parameterType + " for CA " + jobName);
        }
        ca.addParameter(parameter);
      }
    }
  }

  /**
   * Groups consecutive rows that share a credential GUID into one JobCredRecord, with one row
   * record per row, and attaches it to the CA of the group's first job id. Example: (J1,G1,c1),
   * (J1,G1,c2), (J1,G2,c3) gives a G1 record with c1 and c2, flushed when G2 appears, and a G2
   * record with c3, flushed after the loop. Rows must arrive with each GUID's rows adjacent, or
   * one GUID yields several records.
   */
  public void initCACred(ResultSet caCredCur, String targetType) throws SQLException
  {
    int jobIdIdx = caCredCur.findColumn("job_id");
    int credentialGuidIdx = caCredCur.findColumn("credential_guid");
    int containerLocationIdx = caCredCur.findColumn("container_location");
    int credentialSetNameIdx = caCredCur.findColumn("credential_set_name");
    int userNameIdx = caCredCur.findColumn("user_name");
    int credentialSetColumnIdx = caCredCur.findColumn("credential_set_column");
    int credentialValueIdx = caCredCur.findColumn("credential_value");

    String prevJobId = null;
    String prevCredentialGuid = null;
    String prevTargetType = null;
    String prevContainerLocation = null;
    String prevUserName = null;
    String prevCredentialSetName = null;

    ArrayList rowRecords = new ArrayList();

    while (caCredCur != null && caCredCur.next())
    {
      String jobId = caCredCur.getString(jobIdIdx);
      String credentialGuid = caCredCur.getString(credentialGuidIdx);
      String containerLocation = caCredCur.getString(containerLocationIdx);
      String credentialSetName = caCredCur.getString(credentialSetNameIdx);
      String userName = caCredCur.getString(userNameIdx);
      String credentialSetColumn = caCredCur.getString(credentialSetColumnIdx);
      String credentialValue = caCredCur.getString(credentialValueIdx);

      // A change of GUID closes the previous group. Its collected rows are copied into an array
      // before rowRecords is cleared below.
      if (prevCredentialGuid != null)
      {
        if (!prevCredentialGuid.equals(credentialGuid))
        {
          CredRowRecord[] credRowArr = new CredRowRecord[rowRecords.size()];

          JobCredRecord cred = new JobCredRecord(null, prevTargetType, prevContainerLocation, prevUserName, prevCredentialSetName,
              (CredRowRecord[]) rowRecords.toArray(credRowArr));

          CorrectiveAction ca = getCorrectiveAction(prevJobId);
          ca.addOverriddenCred(cred);
        }
      }

      // Starts a new group and remembers its header values. The target type comes from the method
      // argument, not from the cursor.
      if (prevCredentialGuid == null || !prevCredentialGuid.equals(credentialGuid))
      {
        prevJobId = jobId;
        prevCredentialGuid = credentialGuid;
        prevTargetType = targetType;
        prevContainerLocation = containerLocation;
        prevUserName = userName;
        prevCredentialSetName = credentialSetName;

        rowRecords.clear();
      }

      rowRecords.add(new CredRowRecord(credentialSetColumn, credentialValue));
    }

    // The last group never sees a following GUID change, so it is flushed here. An empty cursor
    // leaves rowRecords empty and adds nothing.
    if (rowRecords.size() > 0)
    {
      CredRowRecord[] credRowArr = new CredRowRecord[rowRecords.size()];

      JobCredRecord cred = new JobCredRecord(null, prevTargetType, prevContainerLocation, prevUserName, prevCredentialSetName,
          (CredRowRecord[]) rowRecords.toArray(credRowArr));

      CorrectiveAction ca = getCorrectiveAction(prevJobId);
      ca.addOverriddenCred(cred);
    }
  }

  /**
   * Replaces any previously loaded list. A later call therefore discards earlier job types instead
   * of adding to them.
   */
  public void initJobTypes(ResultSet jobTypeCur) throws SQLException
  {
    int jobTypeIdx = jobTypeCur.findColumn("job_type");

    m_jobTypes = new ArrayList();

    while (jobTypeCur != null && jobTypeCur.next())
    {
      String jobType = jobTypeCur.getString(jobTypeIdx);
      m_jobTypes.add(jobType);
    }
  }

  public void initPolicy(ResultSet policyCur, ResultSet keyRenderCur) throws SQLException
  {
    initPolicy(policyCur, keyRenderCur, null, null);
  }

  /**
   * The cursor repeats a policy's columns over many rows. Each row may add a key-value config, a
   * threshold parameter for that config and an agent-side metric, and each of these is created
   * only the first time its key is seen. Later duplicates are ignored, so the first row decides a
   * policy's header fields.
   */
  public void initPolicy(ResultSet policyCur, ResultSet keyRenderCur, String contextTarget, String contextType) throws SQLException
  {
    HashMap keyRenderMap = createKeyRenderMap(keyRenderCur);

    int metricNameIdx = policyCur.findColumn("metric_name");
    int metricColumnIdx = policyCur.findColumn("metric_column");
    int columnLabelIdx = policyCur.findColumn("column_label");
    int columnLabelNLSIDIdx = policyCur.findColumn("column_label_nlsid");
    int metricTypeIdx = policyCur.findColumn("metric_type");
    int numKeysIdx = policyCur.findColumn("num_keys");
    int keyColumnIdx = policyCur.findColumn("key_column");
    int isRepositoryIdx = policyCur.findColumn("is_repository");
    int isTransposedIdx = policyCur.findColumn("is_transposed");
    int hasPushIdx = policyCur.findColumn("has_push");
    int hasPullIdx = policyCur.findColumn("has_pull");
    int remoteIdx = policyCur.findColumn("remote");
    int nonThresholdedAlertsIdx = policyCur.findColumn("non_thresholded_alerts");
    int keyonlyThresholdsIdx = policyCur.findColumn("keyonly_thresholds");
    int policyGuidIdx = policyCur.findColumn("policy_guid");
    int policyNameIdx = policyCur.findColumn("policy_name");
    int policyNameDisplayIdx = policyCur.findColumn("policy_name_display");
    int metricGuidIdx = policyCur.findColumn("metric_guid");
    int policyTypeIdx = policyCur.findColumn("policy_type");
    int policyLabelNLSIDIdx = policyCur.findColumn("policy_label_nlsid");
    int descriptionIdx = policyCur.findColumn("description");
    int violationLevelIdx = policyCur.findColumn("violation_level");
    int conditionTypeIdx = policyCur.findColumn("condition_type");
    int conditionIdx = policyCur.findColumn("condition");
    int conditionOperatorIdx = policyCur.findColumn("condition_operator");
    int messageIdx = policyCur.findColumn("message");
    int messageNLSIDIdx = policyCur.findColumn("message_nlsid");
    int clearMessageIdx = policyCur.findColumn("clear_message");
    int clearMessageNLSIDIdx = policyCur.findColumn("clear_message_nlsid");
    int detailedUrlLinkIdx = policyCur.findColumn("detailed_url_link");
    int ownerIdx = policyCur.findColumn("owner");
    int categoryIdx = policyCur.findColumn("category");
    int categoryDisplayIdx = policyCur.findColumn("category_display");
    int collNameIdx = policyCur.findColumn("coll_name");
    int isEnabledIdx = policyCur.findColumn("is_enabled");
    int isToDeleteIdx = policyCur.findColumn("add_or_delete");
    int keyValueIdx = policyCur.findColumn("key_value");
    int keyOperatorIdx = policyCur.findColumn("key_operator");
    int evalOrderIdx = policyCur.findColumn("eval_order");
    int isExceptionIdx = policyCur.findColumn("is_exception");
    int isPushIdx = policyCur.findColumn("is_push");
    int hasActiveBaselineIdx = policyCur.findColumn("has_active_baseline");
    int preventOverrideIdx = policyCur.findColumn("prevent_override");
    int critActionJobIdIdx = policyCur.findColumn("crit_action_job_id");
    int warnActionJobIdIdx = policyCur.findColumn("warn_action_job_id");
    int infoActionJobIdIdx = policyCur.findColumn("info_action_job_id");
    int fixitJobIdx = policyCur.findColumn("fixit_job");
    int simultaneousActionsIdx = policyCur.findColumn("simultaneous_actions");
    int importanceIdx = policyCur.findColumn("importance");
    int numOccurrencesIdx = policyCur.findColumn("num_occurrences");
    int paramNameIdx = policyCur.findColumn("param_name");
    int paramNameDisplayIdx = policyCur.findColumn("param_name_display");
    int paramTypeIdx = policyCur.findColumn("param_type");
    int critThresholdIdx = policyCur.findColumn("crit_threshold");
    int warnThresholdIdx = policyCur.findColumn("warn_threshold");
    int infoThresholdIdx = policyCur.findColumn("info_threshold");
    int defaultCritThresholdIdx = policyCur.findColumn("default_crit_threshold");
    int defaultWarnThresholdIdx = policyCur.findColumn("default_warn_threshold");
    int defaultInfoThresholdIdx = policyCur.findColumn("default_info_threshold");
    int agentSideMetricGuidIdx = policyCur.findColumn("agent_side_metric_guid");
    int agentSideMetricNameIdx = policyCur.findColumn("agent_side_metric_name");
    int agentSideMetricLabelIdx = policyCur.findColumn("agent_side_metric_label");
    int agentSideMetricLabelNLSIDIdx = policyCur.findColumn("agent_side_metric_label_nlsid");

    // Column positions for the five key-part columns, named key_part1_value to key_part5_value.
    int keyIdx[] = new int[5];
    for (int i = 0; i < 5; i++)
    {
      keyIdx[i] = policyCur.findColumn("key_part" + (i + 1) + "_value");
    }

    while (policyCur != null && policyCur.next())
    {
      String metricName = policyCur.getString(metricNameIdx);
      String metricColumn = policyCur.getString(metricColumnIdx);
      String columnLabel = policyCur.getString(columnLabelIdx);
      String columnLabelNLSID = policyCur.getString(columnLabelNLSIDIdx);
      int metricType = policyCur.getInt(metricTypeIdx);
      int numKeys = policyCur.getInt(numKeysIdx);
      String keyColumn = policyCur.getString(keyColumnIdx);
      int isRepository = policyCur.getInt(isRepositoryIdx);
      int isTransposed = policyCur.getInt(isTransposedIdx);
      int hasPush = policyCur.getInt(hasPushIdx);
      int hasPull = policyCur.getInt(hasPullIdx);
      int remote = policyCur.getInt(remoteIdx);
      int nonThresholdedAlerts = policyCur.getInt(nonThresholdedAlertsIdx);
      int keyonlyThresholds = policyCur.getInt(keyonlyThresholdsIdx);
      String policyGuid = policyCur.getString(policyGuidIdx);
      String policyName = policyCur.getString(policyNameIdx);
      String policyNameDisplay = policyCur.getString(policyNameDisplayIdx);
      String metricGuid = policyCur.getString(metricGuidIdx);
      int policyType = policyCur.getInt(policyTypeIdx);
      String policyLabelNLSID = policyCur.getString(policyLabelNLSIDIdx);
      String description = policyCur.getString(descriptionIdx);
      int violationLevel = policyCur.getInt(violationLevelIdx);
      int conditionType = policyCur.getInt(conditionTypeIdx);
      String condition = policyCur.getString(conditionIdx);
      int conditionOperator = policyCur.getInt(conditionOperatorIdx);
      String message = policyCur.getString(messageIdx);
      String messageNLSID = policyCur.getString(messageNLSIDIdx);
      String clearMessage = policyCur.getString(clearMessageIdx);
      String clearMessageNLSID = policyCur.getString(clearMessageNLSIDIdx);
      String detailedUrlLink = policyCur.getString(detailedUrlLinkIdx);
      String owner = policyCur.getString(ownerIdx);
      String category = policyCur.getString(categoryIdx);
      String categoryDisplay = policyCur.getString(categoryDisplayIdx);
      String collName = policyCur.getString(collNameIdx);
      int isEnabled = policyCur.getInt(isEnabledIdx);
      int isToDelete = policyCur.getInt(isToDeleteIdx);

      String keyValue = policyCur.getString(keyValueIdx);
      int keyOperator = policyCur.getInt(keyOperatorIdx);
      int evalOrder = policyCur.getInt(evalOrderIdx);
      int isException = policyCur.getInt(isExceptionIdx);
      int isPush = policyCur.getInt(isPushIdx);
      int hasActiveBaseline = policyCur.getInt(hasActiveBaselineIdx);
      int preventOverride = policyCur.getInt(preventOverrideIdx);
      String critActionJobId = policyCur.getString(critActionJobIdIdx);
      String warnActionJobId = policyCur.getString(warnActionJobIdIdx);
      String infoActionJobId = policyCur.getString(infoActionJobIdIdx);
      String fixitJob = policyCur.getString(fixitJobIdx);
      int simultaneousActions = policyCur.getInt(simultaneousActionsIdx);
      int importance = policyCur.getInt(importanceIdx);
      int numOccurrences = policyCur.getInt(numOccurrencesIdx);

      String paramName = policyCur.getString(paramNameIdx);
      String paramNameDisplay = policyCur.getString(paramNameDisplayIdx);
      int paramType = policyCur.getInt(paramTypeIdx);
      String critThreshold = policyCur.getString(critThresholdIdx);
      String warnThreshold = policyCur.getString(warnThresholdIdx);
      String infoThreshold = policyCur.getString(infoThresholdIdx);
      String defaultCritThreshold = policyCur.getString(defaultCritThresholdIdx);
      String defaultWarnThreshold = policyCur.getString(defaultWarnThresholdIdx);
      String defaultInfoThreshold = policyCur.getString(defaultInfoThresholdIdx);

      String agentSideMetricGuid = policyCur.getString(agentSideMetricGuidIdx);
      String agentSideMetricName = policyCur.getString(agentSideMetricNameIdx);
      String agentSideMetricLabel = policyCur.getString(agentSideMetricLabelIdx);
      String agentSideMetricLabelNLSID = policyCur.getString(agentSideMetricLabelNLSIDIdx);

      String[] keyValuePart = new String[5];
      for (int i = 0; i < 5; i++)
      {
        String part = policyCur.getString(keyIdx[i]);
        // Null or whitespace-only key parts are stored as a single space, the same blank marker
        // used for the blank key value elsewhere.
        if (part == null || part.trim().length() == 0)
          part = " ";
        keyValuePart[i] = part;
      }

      // Non-transposed rows share one policy per GUID whatever their collection name; transposed
      // rows get one policy per GUID and collection name.
      String collNameKey = (isTransposed == 0) ? "" : collName;

      Policy policy = getPolicy(policyGuid, collNameKey);
      if (policy == null)
      {
        // Null when the key-render cursor had no row for this metric name.
        int[] keyColumnRenderPart = (int[]) keyRenderMap.get(metricName);

        // Type-1 policies take their name and label from the metric column and column label. Other
        // types use the policy name for both and the policy label NLS id.
        if (policyType == 1)
        {
          policy = new Policy(policyGuid, metricColumn, columnLabel, columnLabelNLSID, policyNameDisplay, metricGuid, metricName, keyColumn,
              keyColumnRenderPart, policyType, metricType, description, violationLevel, collName, isEnabled, conditionType, condition,
              conditionOperator, numKeys, 0, isRepository, isTransposed, hasPush, hasPull, remote, nonThresholdedAlerts, keyonlyThresholds,
              detailedUrlLink, owner, category, categoryDisplay);
          policy.setToDelete(isToDelete);
        }
        else
        {
          policy = new Policy(policyGuid, policyName, policyName, policyLabelNLSID, policyNameDisplay, metricGuid, metricName, keyColumn,
              keyColumnRenderPart, policyType, metricType, description, violationLevel, collName, isEnabled, conditionType, condition,
              conditionOperator, numKeys, 0, isRepository, isTransposed, hasPush, hasPull, remote, nonThresholdedAlerts, keyonlyThresholds,
              detailedUrlLink, owner, category, categoryDisplay);
          policy.setToDelete(isToDelete);
        }

        policy.setTargetName(contextTarget);
        policy.setTargetType(contextType);

        setPolicy(policyGuid, collNameKey, policy);
      }

      PolicyConfig policyConfig = policy.getPolicyConfig(keyValue);
      if (policyConfig == null)
      {
        // A single-key metric keeps its whole key value in part 0 rather than the blank-normalized
        // first key column.
        if (numKeys == 1)
          keyValuePart[0] = keyValue;

        CorrectiveAction critAction = null;
        CorrectiveAction warnAction = null;
        CorrectiveAction infoAction = null;

        // Each action is resolved against the CAs loaded by initCA. An unknown job id is only
        // logged at debug level and leaves that action null.
        if (critActionJobId != null)
        {
          critAction = getCorrectiveAction(critActionJobId);
          if (critAction == null)
          {
            m_log.debug("metric " + policy.getMetricName() + "." + policy.getPolicyName() + "." + keyValue + " has unknown critical CA "
                + critActionJobId);
          }
          else
          {
            m_log.debug("metric " + policy.getMetricName() + "." + policy.getPolicyName() + "." + keyValue + " has critical CA "
                + critActionJobId + ", " + critAction.getName());
          }
        }

        if (warnActionJobId != null)
        {
          warnAction = getCorrectiveAction(warnActionJobId);
          if (warnAction == null)
          {
            m_log.debug("metric " + policy.getMetricName() + "." + policy.getPolicyName() + "." + keyValue + " has unknown warning CA "
                + warnActionJobId);
          }
          else
          {
            m_log.debug("metric " + policy.getMetricName() + "." + policy.getPolicyName() + "." + keyValue + " has warning CA "
                + warnActionJobId + ", " + warnAction.getName());
          }
        }

        if (infoActionJobId != null)
        {
          infoAction = getCorrectiveAction(infoActionJobId);
          if (infoAction == null)
          {
            m_log.debug("metric " + policy.getMetricName() + "." + policy.getPolicyName() + "." + keyValue + " has unknown info CA "
                + infoActionJobId);
          }
          else
          {
            m_log.debug("metric " + policy.getMetricName() + "." + policy.getPolicyName() + "." + keyValue + " has info CA " + infoActionJobId
                + ", " + infoAction.getName());
          }
        }

        if (policy.getIsTransposed() != 0)
        {
          // For transposed multi-key metrics a config is created only when key part 0 is set and
          // every part from 1 to numKeys-1 is set, or when part 0 is blank and at least one later
          // part is blank. With 3 keys, ("a","b","c") and (" "," ","x") are kept, while ("a","b","
          // ") is skipped. A skipped row also adds no threshold parameter.
          if (numKeys > 1)
          {
            String keyValuePart0 = keyValuePart[0];
            if (keyValuePart0 == null)
              keyValuePart0 = " ";

            boolean isBlank = false;
            for (int i = 1; i < numKeys; i++)
            {
              if (keyValuePart[i] != null && keyValuePart[i].trim().length() == 0)
                isBlank = true;
            }

            if ((keyValuePart0.trim().length() > 0 && !isBlank) || (isBlank && keyValuePart0.trim().length() == 0))
            {
              policyConfig = new PolicyConfig(keyValue, keyValuePart, keyOperator, evalOrder, isException, isPush, critAction, warnAction,
                  infoAction, fixitJob, simultaneousActions, importance, numOccurrences, preventOverride, hasActiveBaseline, conditionOperator,
                  message, messageNLSID, clearMessage, clearMessageNLSID);
              policy.setPolicyConfig(keyValue, policyConfig);

              // The blank key " " gets a config but is not counted among the policy's key values.
              if (!keyValue.equals(" "))
                policy.setNumKeyValues(policy.getNumKeyValues() + 1);
            }
          }
          else
          {
            policyConfig = new PolicyConfig(keyValue, keyValuePart, keyOperator, evalOrder, isException, isPush, critAction, warnAction,
                infoAction, fixitJob, simultaneousActions, importance, numOccurrences, preventOverride, hasActiveBaseline, conditionOperator,
                message, messageNLSID, clearMessage, clearMessageNLSID);
            policy.setPolicyConfig(keyValue, policyConfig);

            if (!keyValue.equals(" "))
              policy.setNumKeyValues(policy.getNumKeyValues() + 1);
          }
        }
        else
        {
          policyConfig = new PolicyConfig(keyValue, keyValuePart, keyOperator, evalOrder, isException, isPush, critAction, warnAction,
              infoAction, fixitJob, simultaneousActions, importance, numOccurrences, preventOverride, hasActiveBaseline, conditionOperator,
              message, messageNLSID, clearMessage, clearMessageNLSID);
          policy.setPolicyConfig(keyValue, policyConfig);

          if (!keyValue.equals(" "))
            policy.setNumKeyValues(policy.getNumKeyValues() + 1);
        }
      }

      // policyConfig is null only when the transposed key filter above skipped the row, and then
      // its parameter data is dropped.
      if (paramName != null && policyConfig != null)
      {
        PolicyConfigParam policyConfigParam = policyConfig.getPolicyConfigParam(paramName);
        if (policyConfigParam == null)
        {
          policyConfigParam = new PolicyConfigParam(paramName, paramNameDisplay, paramType, critThreshold, warnThreshold, infoThreshold,
              defaultCritThreshold, defaultWarnThreshold, defaultInfoThreshold);
          policyConfig.setPolicyConfigParam(paramName, policyConfigParam);
        }
      }

      // Agent-side metrics are recorded once per name. addPolicies and removePolicies use them to
      // decide which collection configs belong to the policy.
      if (agentSideMetricName != null)
      {
        PolicyAgentSideMetric policyAgentSideMetric = policy.getPolicyAgentSideMetric(agentSideMetricName);
        if (policyAgentSideMetric == null)
        {
          policyAgentSideMetric = new PolicyAgentSideMetric(agentSideMetricName, agentSideMetricGuid, agentSideMetricLabel, agentSideMetricLabelNLSID);
          policy.setPolicyAgentSideMetric(agentSideMetricName, policyAgentSideMetric);
        }
      }
    }
  }

  /**
   * Creates one collection config for the first row of each metric GUID and collection key. Later
   * rows only add a property and a credential column value, so schedule fields come from that
   * first row. Month and day arrays stay null when the column is SQL NULL.
   */
  public void initCollection(OracleResultSet collCur) throws SQLException
  {
    int metricGuidIdx = collCur.findColumn("metric_guid");
    int metricNameIdx = collCur.findColumn("metric_name");
    int metricLabelIdx = collCur.findColumn("metric_label");
    int metricLabelNLSIDIdx = collCur.findColumn("metric_label_nlsid");
    int metricTypeIdx = collCur.findColumn("metric_type");
    int isRepositoryIdx = collCur.findColumn("is_repository");
    int isTransposedIdx = collCur.findColumn("is_transposed");
    int hasPushIdx = collCur.findColumn("has_push");
    int hasPullIdx = collCur.findColumn("has_pull");
    int remoteIdx = collCur.findColumn("remote");
    int nonThresholdedAlertsIdx = collCur.findColumn("non_thresholded_alerts");
    int collNameIdx = collCur.findColumn("coll_name");
    int isEnabledIdx = collCur.findColumn("is_enabled");
    int scheduleExIdx = collCur.findColumn("schedule_ex");
    int storeMetricIdx = collCur.findColumn("store_metric");
    int uploadFrequencyIdx = collCur.findColumn("upload_frequency");
    int frequencyCodeIdx = collCur.findColumn("frequency_code");
    int startTimeIdx = collCur.findColumn("start_time");
    int endTimeIdx = collCur.findColumn("end_time");
    int executionHoursIdx = collCur.findColumn("execution_hours");
    int executionMinutesIdx = collCur.findColumn("execution_minutes");
    int intervalIdx = collCur.findColumn("interval");
    int monthsIdx = collCur.findColumn("months");
    int daysIdx = collCur.findColumn("days");
    int isRequiredIdx = collCur.findColumn("is_required");
    int propertyNameIdx = collCur.findColumn("property_name");
    int propertyValueIdx = collCur.findColumn("property_value");

    int credSetNameIdx = collCur.findColumn("credential_set_name");
    int credSetColumnIdx = collCur.findColumn("credential_set_column");
    int credValueIdx = collCur.findColumn("credential_value");

    while (collCur != null && collCur.next())
    {
      String metricGuid = collCur.getString(metricGuidIdx);
      String metricName = collCur.getString(metricNameIdx);
      String metricLabel = collCur.getString(metricLabelIdx);
      String metricLabelNLSID = collCur.getString(metricLabelNLSIDIdx);
      int metricType = collCur.getInt(metricTypeIdx);
      int isRepository = collCur.getInt(isRepositoryIdx);
      int isTransposed = collCur.getInt(isTransposedIdx);
      int hasPush = collCur.getInt(hasPushIdx);
      int hasPull = collCur.getInt(hasPullIdx);
      int remote = collCur.getInt(remoteIdx);
      int nonThresholdedAlerts = collCur.getInt(nonThresholdedAlertsIdx);
      String collName = collCur.getString(collNameIdx);
      int isEnabled = collCur.getInt(isEnabledIdx);
      String scheduleEx = collCur.getString(scheduleExIdx);
      int storeMetric = collCur.getInt(storeMetricIdx);
      int uploadFrequency = collCur.getInt(uploadFrequencyIdx);
      int frequencyCode = collCur.getInt(frequencyCodeIdx);
      Timestamp startTime = collCur.getTimestamp(startTimeIdx);
      Timestamp endTime = collCur.getTimestamp(endTimeIdx);
      int executionHours = collCur.getInt(executionHoursIdx);
      int executionMinutes = collCur.getInt(executionMinutesIdx);
      int interval = collCur.getInt(intervalIdx);
      ARRAY mArray = (ARRAY) collCur.getARRAY(monthsIdx);
      int[] months = (mArray != null) ? (int[]) mArray.getIntArray() : null;
      ARRAY dArray = (ARRAY) collCur.getARRAY(daysIdx);
      int[] days = (dArray != null) ? (int[]) dArray.getIntArray() : null;
      int isRequired = collCur.getInt(isRequiredIdx);
      String propertyName = collCur.getString(propertyNameIdx);
      String propertyValue = collCur.getString(propertyValueIdx);

      String credSetName = collCur.getString(credSetNameIdx);
      String credSetColumn = collCur.getString(credSetColumnIdx);
      String credValue = collCur.getString(credValueIdx);

      // Same key rule as policies: transposed configs are kept per collection name, non-transposed
      // ones per metric GUID only.
      String collNameKey = (isTransposed == 0) ? "" : collName;

      CollectionConfig collectionConfig = getCollectionConfig(metricGuid, collNameKey);
      if (collectionConfig == null)
      {
        collectionConfig = new CollectionConfig(metricGuid, metricName, metricLabel, metricLabelNLSID, metricType, collName, isEnabled,
            scheduleEx, storeMetric, uploadFrequency, frequencyCode, startTime, endTime, executionHours, executionMinutes, interval, months,
            days, isRequired, isRepository, isTransposed, hasPush, hasPull, remote, nonThresholdedAlerts);
        setCollectionConfig(metricGuid, collNameKey, collectionConfig);
      }

      if (propertyName != null && propertyValue != null)
        collectionConfig.setProperty(propertyName, propertyValue);

      // One credential record per credential set name. Each non-null column adds a value by
      // copying the old array into a Vector and back, so values keep cursor row order.
      if (credSetName != null)
      {
        CredRecord credRecord = collectionConfig.getCredRecord(credSetName);
        if (credRecord == null)
        {
          credRecord = new CredRecord(null, credSetName, new CredRowRecord[0]);
          collectionConfig.setCredRecord(credSetName, credRecord);
        }

        if (credSetColumn != null)
        {
          CredRowRecord credRowRecord = new CredRowRecord(credSetColumn, credValue);
          CredRowRecord[] oldValues = credRecord.getValues();
          Vector credRowRecordVec = new Vector(Arrays.asList(oldValues));
          credRowRecordVec.addElement(credRowRecord);

          CredRowRecord[] newValues = new CredRowRecord[credRowRecordVec.size()];
          credRowRecordVec.toArray(newValues);

          credRecord.setValues(newValues);
        }
      }
    }
  }

  /**
   * Adds each row's column name to the matching loaded policy. Rows whose policy GUID and
   * collection key match no policy are ignored.
   */
  public void initPolicyViolationCtxt(ResultSet policyCtxtCur) throws SQLException
  {
    int policyGuidIdx = policyCtxtCur.findColumn("policy_guid");
    int isTransposedIdx = policyCtxtCur.findColumn("is_transposed");
    int collNameIdx = policyCtxtCur.findColumn("coll_name");
    int columnNameIdx = policyCtxtCur.findColumn("column_name");

    while (policyCtxtCur != null && policyCtxtCur.next())
    {
      String policyGuid = policyCtxtCur.getString(policyGuidIdx);
      int isTransposed = policyCtxtCur.getInt(isTransposedIdx);
      String collName = policyCtxtCur.getString(collNameIdx);
      String columnName = policyCtxtCur.getString(columnNameIdx);

      String collNameKey = (isTransposed == 0) ? "" : collName;

      Policy policy = getPolicy(policyGuid, collNameKey);
      if (policy != null)
        policy.addViolationCtxtColumn(columnName);
    }
  }

  /**
   * Maps each metric name to five render flags that start at 1. A row with is_renderable 0 clears
   * the flag at position key_order-1, so key_order must be 1 to 5. Example: a single row (M, 2, 0)
   * gives M the flags [1,0,1,1,1].
   */
  private HashMap createKeyRenderMap(ResultSet keyRenderCur) throws SQLException
  {
    HashMap keyRenderMap = new HashMap();

    int metricNameIdx = keyRenderCur.findColumn("metric_name");
    int keyOrderIdx = keyRenderCur.findColumn("key_order");
    int isRenderableIdx = keyRenderCur.findColumn("is_renderable");

    while (keyRenderCur != null && keyRenderCur.next())
    {
      String metricName = keyRenderCur.getString(metricNameIdx);
      int keyOrder = keyRenderCur.getInt(keyOrderIdx);
      int isRenderable = keyRenderCur.getInt(isRenderableIdx);

      int[] keyColumnRenderPart = (int[]) keyRenderMap.get(metricName);

      if (keyColumnRenderPart == null)
      {
        keyColumnRenderPart = new int[5];

        for (int i = 0; i < 5; i++)
        {
          keyColumnRenderPart[i] = 1;
        }

        keyRenderMap.put(metricName, keyColumnRenderPart);
      }

      if (isRenderable == 0)
        keyColumnRenderPart[keyOrder - 1] = 0;
    }

    return keyRenderMap;
  }

  /**
   * Builds the collection object array, skipping configs whose remote flag is nonzero. Context 1
   * sends one struct per config. Other contexts group configs by collection name and send one
   * struct per group, built from the group's first config with a metric struct for every member.
   * Which config is first follows HashMap iteration order.
   */
  private ARRAY createColletionArray(Connection conn, int theContext) throws SQLException
  {
    if (theContext == 1)
    {
      Vector collectionVec = new Vector();

      Iterator iter = m_collectionMap.entrySet().iterator();
      while (iter.hasNext())
      {
        Entry entry = (Entry) iter.next();
        CollectionConfig collectionConfig = (CollectionConfig) entry.getValue();

        if (collectionConfig.getRemote() != 0)
          continue;

        STRUCT struct = collectionConfig.toStruct(conn, theContext);
        collectionVec.addElement(struct);
      }

      // The element type is STRUCT even though the variable is declared Object[]. An empty Vector
      // yields an empty array, so an empty object array is still passed to the database.
      Object[] collectionArray = new STRUCT[collectionVec.size()];
      collectionVec.toArray(collectionArray);

      return JDBCUtil.getArray(conn, "MGMT_MNTR_COLLECTION_ARRAY", collectionArray);
    }
    else
    {
      HashMap collMap = new HashMap();

      Iterator iter = m_collectionMap.entrySet().iterator();
      while (iter.hasNext())
      {
        Entry entry = (Entry) iter.next();
        CollectionConfig collectionConfig = (CollectionConfig) entry.getValue();

        if (collectionConfig.getRemote() != 0)
          continue;

        String collName = collectionConfig.getCollName();

        Vector collVec = (Vector) collMap.get(collName);
        if (collVec == null)
        {
          collVec = new Vector();
          collMap.put(collName, collVec);
        }

        collVec.addElement(collectionConfig);
      }

      Vector collectionVec = new Vector();

      Iterator iter1 = collMap.entrySet().iterator();
      while (iter1.hasNext())
      {
        Entry entry = (Entry) iter1.next();

        Vector collVec = (Vector) entry.getValue();

        int size = collVec.size();
        STRUCT[] metricArray = new STRUCT[size];

        CollectionConfig firstCC = null;
        for (int i = 0; i < size; i++)
        {
          CollectionConfig collectionConfig = (CollectionConfig) collVec.elementAt(i);
          metricArray[i] = collectionConfig.createMetricStruct(conn);

          if (i == 0)
            firstCC = collectionConfig;
        }

        if (firstCC != null)
        {
          STRUCT struct = firstCC.toStruct(conn, theContext, metricArray);
          collectionVec.addElement(struct);
        }
      }

      Object[] collectionArray = new STRUCT[collectionVec.size()];
      collectionVec.toArray(collectionArray);

      return JDBCUtil.getArray(conn, "MGMT_MNTR_COLLECTION_ARRAY", collectionArray);
    }
  }

  /**
   * Returns three arrays in fixed positions. Index 0 holds type-1 policies as
   * MGMT_MNTR_METRIC_ARRAY, index 1 the other policies as MGMT_MNTR_POLICY_ARRAY, and index 2 the
   * collections. Remote policies and collections are left out of all of them.
   */
  public ARRAY[] toArray(Connection conn, int theContext) throws SQLException
  {
    ARRAY[] array = new ARRAY[3];

    Vector metricThrVec = new Vector();
    Vector policyVec = new Vector();

    Iterator iter = m_policyMap.entrySet().iterator();
    while (iter.hasNext())
    {
      Entry entry = (Entry) iter.next();
      Policy policy = (Policy) entry.getValue();

      if (policy.getRemote() != 0)
        continue;

      STRUCT struct = policy.toStruct(conn, theContext);

      if (policy.getPolicyType() == 1)
        metricThrVec.addElement(struct);
      else
        policyVec.addElement(struct);
    }

    Object[] metricThrArray = new STRUCT[metricThrVec.size()];
    Object[] policyArray = new STRUCT[policyVec.size()];

    metricThrVec.toArray(metricThrArray);
    policyVec.toArray(policyArray);

    array[0] = JDBCUtil.getArray(conn, "MGMT_MNTR_METRIC_ARRAY", metricThrArray);
    array[1] = JDBCUtil.getArray(conn, "MGMT_MNTR_POLICY_ARRAY", policyArray);

    array[2] = createColletionArray(conn, theContext);

    return array;
  }

  // First create template CAs from the target CAs (when create is set).
  // Next create the new CAs. The new CAs can be the same as modified CAs, so a
  // modified CA of the same name takes over the new job id.
  // Lastly save all the modified CAs' data.

  public void saveCAs(HttpServletRequest request, Connection conn, String name, String type, int theContext, boolean create)
      throws SQLException, IOException
  {
    // Only contexts 0 and 1 do any work in the loops below. Any other context returns without
    // creating or editing a job.
    JobManager jobManager = JobManager.instance();

    if (create)
    {
      Iterator iterator = m_correctiveActionMap.keySet().iterator();
      while (iterator.hasNext())
      {
        String caName = (String) iterator.next();
        CorrectiveAction ca = (CorrectiveAction) m_correctiveActionMap.get(caName);

        // Copying the loaded CAs to the template happens only for context 1. With create set,
        // other contexts skip this loop body.
        switch (theContext)
        {
          case 1:
            jobManager.createTemplateCAfromTargetCA(conn, name, type, ca.getJobID());
            break;
        }
      }
    }

    Iterator iterator = m_createdCAs.keySet().iterator();
    while (iterator.hasNext())
    {
      String createdName = (String) iterator.next();
      CorrectiveAction created = (CorrectiveAction) m_createdCAs.get(createdName);

      CorrectiveAction modified = null;
      // The large-parameter bean receives the new job id and runs its callbacks right after each
      // job is created, before any modified CA is saved.
      CALargeParamIntgBean cALargeParamIntgBean = created.getCALargeParamIntgBean();

      boolean multitask = created.getMultiTaskJob() != null;
      String jobId = null;

      switch (theContext)
      {
        case 0:
          if (multitask)
          {
            jobId = jobManager.createMultitaskTargetCA(conn, name, type, created.getMultiTaskJob());
          }
          else
          {
            jobId = jobManager.createTargetCA(conn, created.getName(), name, type, created.getDescription(), created.getJobType(), created
                .getParameters(), created.getOwner(), created.getOverriddenCreds());
          }
          cALargeParamIntgBean.setJobId(jobId);
          cALargeParamIntgBean.performCallbacks(request, conn);

          // pass the new jobid on to the modified CA of the same name
          modified = (CorrectiveAction) m_modifiedCAs.get(created.getName());
          if (modified != null)
            modified.setJobID(jobId);
          break;

        case 1:
          if (multitask)
          {
            jobId = jobManager.createMultitaskTemplateCA(conn, name, type, created.getMultiTaskJob());
          }
          else
          {
            jobId = jobManager.createTemplateCA(conn, created.getName(), name, type, created.getDescription(), created.getJobType(), created
                .getParameters(), created.getOwner(), created.getOverriddenCreds());
          }
          cALargeParamIntgBean.setJobId(jobId);
          cALargeParamIntgBean.performCallbacks(request, conn);

          modified = (CorrectiveAction) m_modifiedCAs.get(created.getName());
          if (modified != null)
            modified.setJobID(jobId);

          break;
      }
    }

    // Edits jobs by name, target name and type. The job id read here matters only for the
    // large-parameter bean, and for a CA also in the created map it is the id just assigned above.
    iterator = m_modifiedCAs.keySet().iterator();
    while (iterator.hasNext())
    {
      String modifiedName = (String) iterator.next();
      CorrectiveAction modified = (CorrectiveAction) m_modifiedCAs.get(modifiedName);

      CALargeParamIntgBean cALargeParamIntgBean = modified.getCALargeParamIntgBean();
      boolean multitask = modified.getMultiTaskJob() != null;
      String jobid = modified.getJobID();

      switch (theContext)
      {
        case 0:
          if (multitask)
          {
            jobManager.editMultitaskTargetCA(conn, name, type, modified.getMultiTaskJob());
            // For multitask CAs the bean's job metadata is pointed at the edited multitask job
            // before its callbacks run.
            if (cALargeParamIntgBean != null)
              cALargeParamIntgBean.getMTJobMetaInfo().setMultiTaskJob(modified.getMultiTaskJob());
          }
          else
          {
            jobManager.editTargetCA(conn, modified.getName(), name, type, modified.getDescription(), modified.getParameters(), modified
                .getOverriddenCreds());
          }

          if (cALargeParamIntgBean != null)
          {
            cALargeParamIntgBean.setJobId(jobid);
            cALargeParamIntgBean.performCallbacks(request, conn);
          }
          break;

        case 1:
          if (multitask)
          {
            jobManager.editMultitaskTemplateCA(conn, name, type, modified.getMultiTaskJob());
            if (cALargeParamIntgBean != null)
              cALargeParamIntgBean.getMTJobMetaInfo().setMultiTaskJob(modified.getMultiTaskJob());
          }
          else
          {
            jobManager.editTemplateCA(conn, modified.getName(), name, type, modified.getDescription(), modified.getParameters(), modified
                .getOverriddenCreds());
          }

          if (cALargeParamIntgBean != null)
          {
            cALargeParamIntgBean.setJobId(jobid);
            cALargeParamIntgBean.performCallbacks(request, conn);
          }
          break;
      }
    }
  }

  // Moves the modified CAs into the created list (when they are already created or
  // known corrective actions) and clears the modified list.

  public void promoteModifiedCAs()
  {
    Iterator iterator = m_modifiedCAs.keySet().iterator();
    while (iterator.hasNext())
    {
      String modifiedName = (String) iterator.next();
      CorrectiveAction modified = (CorrectiveAction) m_modifiedCAs.get(modifiedName);

      // A modified CA that shares its name with a pending creation replaces that creation.
      // Otherwise, if its job id is a key in the loaded CA map, it leaves that map and becomes a
      // creation. A modified CA matching neither is dropped when the map is reset.
      if (m_createdCAs.get(modifiedName) != null)
      {
        m_createdCAs.put(modifiedName, modified);
      }
      else
      {
        String modifiedJobID = modified.getJobID();
        if (m_correctiveActionMap.get(modifiedJobID) != null)
        {
          m_correctiveActionMap.remove(modifiedJobID);
          m_createdCAs.put(modifiedName, modified);
        }
      }
    }
    // A new map is assigned rather than clearing the old one, so a map obtained earlier from
    // getModifiedCAs keeps its old entries.
    m_modifiedCAs = new HashMap();
  }

  /**
   * Strips override credentials only from the CAs in the main map. Pending created and modified
   * CAs are not touched unless the same objects are also stored in the main map.
   */
  public void stripOverrideCredentials()
  {
    Iterator iterator = m_correctiveActionMap.keySet().iterator();
    while (iterator.hasNext())
    {
      String caName = (String) iterator.next();
      CorrectiveAction ca = (CorrectiveAction) m_correctiveActionMap.get(caName);

      ca.stripOverrideCredentials();
    }
  }
}
