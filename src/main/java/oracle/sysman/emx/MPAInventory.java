/*
 * Records where each part of an archive lives: plug-in key to descriptor path, key to entry-file
 * ID to path, key to contributor name, signature and path, and group name to path. MPAFile fills
 * it while writing and reads it while loading or copying plug-ins.
 */
package oracle.sysman.emx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MPAInventory
{
  private Map m_mps = new HashMap();
  private Map m_contributors = new HashMap();
  private Map m_groups = new HashMap();
  private Map m_mpEntries = new HashMap();

  public MPAInventory()
  {
  }

  /**
   * Key and name getters return new sets, so callers cannot alter the inventory through them.
   */
  public Set getMPKeys()
  {
    return new HashSet(m_mps.keySet());
  }

  public Set getGroupNames()
  {
    return new HashSet(m_groups.keySet());
  }

  public String getMPPath(ManagementPluginKey mpKey)
  {
    return (String)m_mps.get(mpKey);
  }

  public String getGroupPath(String groupName)
  {
    return (String)m_groups.get(groupName);
  }

  /**
   * Gives null for an unknown key, a new empty map for a plug-in without entries, and otherwise
   * the stored map itself.
   */
  public Map getMPEntryPaths(ManagementPluginKey mpKey)
  {
    // Entry paths are optional ...
    Map map = (Map)m_mpEntries.get(mpKey);
    if ((map == null) && (m_mps.containsKey(mpKey)))
    {
      // Make sure a map always exists if a mp exists
      return new HashMap();
    }
    return map;
  }

  public Set getContributorPaths(ManagementPluginKey mpKey)
  {
    Set cPaths = (Set)m_contributors.get(mpKey);
    if (cPaths == null)
    {
      return new HashSet();
    }
    return cPaths;
  }

  public void addMPPath(ManagementPluginKey key, String mpPath)
  {
    m_mps.put(key, mpPath);
  }
  
  public void addGroupPath(String groupName, String groupPath)
  {
    m_groups.put(groupName, groupPath);
  }

  /**
   * Each contributor is a three-element list of name, signature and path, the order readers index
   * by; an identical triple is kept once, since lists compare by content.
   */
  public void addContributorPath(ManagementPluginKey key, String name,
                                 String sig, String path)
  {
    Set cset = (Set)m_contributors.get(key);
    if (cset == null)
    {
      cset = new HashSet();
      m_contributors.put(key, cset);
    }
    ArrayList c = new ArrayList(3);
    c.add(name);
    c.add(sig);
    c.add(path);
    cset.add(c);
  }

  public void addMPEntryPath(ManagementPluginKey key, Comparable mpeFileID, 
                             String mpePath)
  {
    // Verify the management plugin exists first
    if (!m_mps.containsKey(key))
    {
      throw new IllegalArgumentException(key.toString());
    }
    Map map = (Map)m_mpEntries.get(key);
    if (map == null)
    {
      map = new HashMap();
      m_mpEntries.put(key, map);
    }

    map.put(mpeFileID, mpePath);
  }
}
