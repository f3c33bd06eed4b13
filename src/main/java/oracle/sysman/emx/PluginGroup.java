/*
 * Holds a named group of plugin keys with a description, which starts as an empty
 * FunctionalDescription until setDescription replaces it.
 */
package oracle.sysman.emx;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a logical grouping of MPs.
 */
public class PluginGroup
{
   public PluginGroup( String groupName )
   {
      m_groupName = groupName;
   }

   public String getGroupName()
   {
      return m_groupName;
   }

   public void setGroupName( String name )
   {
      m_groupName = name;
   }
  
  public Description getDescription()
  {
    return m_desc;
  }
   
  public String getDescription(List locales)
  {
    return m_desc.getDescription(locales);
  }

  public void setDescription(Description desc)
  {
    m_desc = desc;
  }

   public List getMembers()
   {
      return m_members;
   }

   public void setMembers( List members )
   {
      m_members = members;
   }

   /**
    * Relies on the list's contains, so a key equal to one already held is not added twice; after
    * setMembers, additions go into the caller's own list.
    */
   public void addMember( ManagementPluginKey mpKey )
   {
      if ( !m_members.contains( mpKey ) )
         m_members.add( mpKey );
   }

   private String m_groupName = null;
   private Description m_desc = new FunctionalDescription("");
   private List m_members = new ArrayList();

} // end public class PluginGroup
