package oracle.sysman.eml.target.grps;

import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.tgt.TargetUtil;

/**
 This class is responsible for providing UI help services.
 It maps page ids to their corresponding help topic ids.
*/
public final class GroupsHelp
{

     /**
      * Filled once in the static block and only read afterwards.
      */
     private static HashMap s_helpTable;

     /**
      * Pairs of page id and topic suffix; a duplicate page id would keep only the last pair.
      */
     private static final Object[][] helpTopics = {

	  { "FOLDER_PAGE", 
	    "_gc_cs_groups_page" },

	  { GroupsPageNames.GROUP_ADMIN_MEMBERSHIP, 
	    "_gc_cs_admin_membership_page" },

	  { GroupsPageNames.CHARTS_LIST_PAGE, 
	    "_gc_cs_admin_charts_page" },

	  { GroupsPageNames.COLUMNS_LIST_PAGE, 
	    "_gc_cs_admin_columns_page" },

	  { GroupsPageNames.DASHBOARD_PAGE, 
	    "_gc_cs_admin_dashboard_page" },

	  { GroupsPageNames.GROUP_ADMIN_ASSOCIATION, 
	    "_gc_cs_admin_associations_page" },	    				
            
	  { "target/groups/view/home", 
	    "_gc_cs_home_page" },

	  { "target/groups/view/charts", 
	    "_gc_cs_charts_page" },

	  { "target/groups/view/admin", 
	    "_gc_cs_administration_page" },

	  { "target/groups/view/members", 
	    "_gc_cs_members_page" },

	  { "target/groups/view/topology", 
	    "_gc_cs_topology_page" },

	  { GroupsPageNames.MANAGE_COLUMN_PAGE,
	    "_gc_cs_modify_columns_page" },

	  { GroupsPageNames.MANAGE_CHART_PAGE,
	    "_gc_cs_add_edit_chart_page" },

	  { GroupsPageNames.CHARTS_REORDER_PAGE,
	    "_gc_cs_reorder_charts_page" },

	  { GroupsPageNames.GROUP_STATUS_HISTORY,
        "_gc_cs_status_history_page" }	
};
     private static final String DEFAULT_TOPIC = "_gc_cs_home_page";

     // a static initializer block is used to populate the hash table
     // when class loading happens
     static
     {
	  s_helpTable = new HashMap();
	  // Index 0 is the page id key, index 1 the topic suffix.
	  for (int i = 0; i < helpTopics.length; i++)
	  {
	       s_helpTable.put(helpTopics[i][0], helpTopics[i][1]);
	  }
     }

     /** 
        Method to get the help topic id associated with a specified
        page id.
        @param pageId the unique id of the page
        @return topicId the corresponding help topic id of the page
     */
     public static final String getHelpTopic(String pageId)
     {
	  return (String) getHelpTable().get(pageId);
     }

     /** 
         Method to set the help topic id of a page into the request.
         The topic id is prefixed with the class of the target type
         given in the request.
         @param request the servlet request to which the topic is set
         @param pageId the unique id of the page
     */
     public static final void setHelpTopic(HttpServletRequest request, String pageId)
     {
          // Prefix for plain groups and the fallback for any type that matches no rule.
          String TOPO_COMPOSITE_GEN = "composite";
	  String tmpTopicId = null;
          String topicId = getHelpTopic(pageId);
	  if (topicId == null) 
	  {
	       // Pages not in the table get the home page topic.
	       topicId = DEFAULT_TOPIC;
	  }
          String tgtType = request.getParameter("type");
          // Checked in order: group, then redundancy group, then system, so a type that matches
          // more than one rule takes the first.
          if ((TOPO_COMPOSITE_GEN.equals(tgtType)) || (TargetUtil.isGroup(request, tgtType)))
          {
               tmpTopicId = TOPO_COMPOSITE_GEN; 
          }
          else if (("generic_redundancy_group".equals(tgtType)) || (TargetUtil.isRedundancyGroup(request, tgtType)))
          {
               tmpTopicId = "generic_redundancy_group";
          }
          else if (("generic_system".equals(tgtType)) || (TargetUtil.isSystem(request, tgtType)))
          {
               tmpTopicId = "generic_system";
          }
          else
          {
               // This is a default one
               tmpTopicId = TOPO_COMPOSITE_GEN;
          } 
          tmpTopicId = tmpTopicId.toLowerCase();
          // The prefix is joined directly with the suffix. A group on the home page gives
          // "composite_gc_cs_home_page".
          topicId = tmpTopicId.concat(topicId);
	  Help.setHelpTopic(request, topicId);
     }

     /**
        Retrieves the private help topic table class object.
        @return s_helpTable the private class variable
     */
     private static final HashMap getHelpTable()
     {
	  return s_helpTable;
     }
}
