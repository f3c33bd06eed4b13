/*
 * Keeps target groups for lookup by name or by guid: each add stores a {name, type, display name,
 * guid} array under the name and maps the guid to the name. Unknown names or guids return null.
 */
package oracle.sysman.eml.esa.ui;

import java.util.HashMap;
import java.util.Map;

class TargetGroupList
{
    private Map m_grpList;
    private Map m_grpListByGuid;
    
    public TargetGroupList()
    {
      m_grpList = new HashMap();
      m_grpListByGuid = new HashMap();
    }

    /**
     * Add a target group. The group is put into two maps with key being target_name and key being target_guid.
     */
    void addTargetGroup(String target_type, String display_name,
                               String target_name, String target_guid)
    {
      String []data = {target_name, target_type, display_name, target_guid };
      m_grpList.put(target_name, data);
      // The guid maps to the name, not the array, so re-adding a name with a new guid leaves the
      // old guid resolving to the new array.
      m_grpListByGuid.put(target_guid, target_name);
    }

    String []getTargetGroup(String target_name)
    {
      return ((String [])m_grpList.get(target_name));
    }

    String []getTargetGroupFromGuid(String target_guid)
    {
      String tgtName = (String)m_grpListByGuid.get(target_guid);
      return ((tgtName == null) ? null : ((String [])m_grpList.get(tgtName)));
    }
  
}
