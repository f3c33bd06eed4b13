package oracle.sysman.emx.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emx.ManagementPluginKey;
import oracle.sysman.emx.PluginGroup;

/**
 * Keeps track of the management plugins for creating a new group
 * This class represents the data selected for a new group
 */
public class GroupEditData
{
    private PluginGroup  group    = new PluginGroup("");
    private Map          versions = null;

    public GroupEditData(List members)
    {
        // create a group of set of requested originally mgmt pluggins
        List memAny = new ArrayList();
        
        // Maps each member name to the version it was requested with; a later duplicate name
        // overwrites the earlier version.
        versions = new HashMap();
        for (int i=0; i<members.size(); i++)
        {
            ManagementPluginKey key = (ManagementPluginKey) members.get(i);
            versions.put(key.getName(), key.getVersion());
            // The group itself holds every member at version "any", so the concrete versions
            // survive only in this map.
            memAny.add(new ManagementPluginKey(key.getName(), "any"));
        }
        group.setMembers(memAny);
    }

    public void setGroup(PluginGroup newGroup)
    {
        this.group = newGroup;
    }

    public Map getVersions()
    {
        return this.versions;
    }

    /**
     * Never returns null: a name that was not among the original members gives an empty string.
     */
    public String getOriginalVersion(String name)
    {
        String version = (String) versions.get(name);
        if (version == null)
        {
            return "";
        }
        else
        {
            return version;
        }
    }

    public PluginGroup getGroup()
    {
        return group;
    }
}
