package oracle.sysman.emSDK.tgt.grps;

import java.text.CollationKey;
import java.text.Collator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svc.Service;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.util.jdk.SortVector;

import org.apache.log4j.Category;

/**
 *  The service for configuring target groups.  The targetTypeSequence
 *  arrayList determines the order in which the segments are displayed
 *  in the group property page, ie. Members tabs of targets in the group
 *  are displayed based on the order in which target types are insterted
 *  into this arrayList.
 *
 */
public class GroupManager implements Service  
{

    private static final Category m_log = 
        Category.getInstance(GroupManager.class);

    /* Mapping from target type to list of property page segments for that
     * target type */  
	private Map targetTypeToPageSegmentMap = new HashMap();

	/**
	 * Maintains the sequence in which target type based tab segments are
	 * to be displayed in the group property page. Add to this arrayList in
	 * the order in which the tabs need to be displayed.
	 */
	private ArrayList targetTypeSequence = new ArrayList(5);
    /* Name of the group admin page to which extension segments will
     * be added. */
    public static final String GROUP_ADMIN_PAGE = "target/groups/admin";
    
	/**
	 * The order of these additions fixes the tab order of the well-known types. Types not listed
	 * here come after them.
	 */
	public GroupManager() {
		//targetType based tab segments
		targetTypeSequence.add("host");
		targetTypeSequence.add("oracle_database");
		targetTypeSequence.add("rac_database");
		targetTypeSequence.add("oracle_ias");
		targetTypeSequence.add("website");
	}
      public void init(ServletContext context) throws Exception
      {       
       if (m_log.isDebugEnabled())
               m_log.debug("groups: GroupManager service initialized.");
           
      }

      public static GroupManager getInstance(ServletContext context)
      {
      	// Returns the instance registered in the servlet context under this class's name. The
      	// result is null if none was stored there.
      	return (GroupManager)
               context.getAttribute(GroupManager.class.getName());
      }      
      
      public void destroy()
      {
      }   

      /** 
       *   Adds a segment to the specified group page.  Each target type can
       *   add multiple segments.
       *
       *   @param page            The page to add the segment to.
       *   @param groupSegmentInfo    information about the segment to add to
       *                              the group page.
       */
       public void addSegmentToGroupPage(String page, GroupSegmentInfo 
           groupSegmentInfo)
       {
           // Validates the page before the segment, so a wrong page is reported even when the
           // segment is also null.
           if (!GROUP_ADMIN_PAGE.equals(page))
           {
               throw new IllegalArgumentException("groups: segments can be added"+
                   " only to admin property page");
           }
           if (groupSegmentInfo == null || 
           	groupSegmentInfo.getMemberTargetType() == null)
           {
               throw new IllegalArgumentException("groups: groupSegmentInfo or "+
                   "memberTargettype is null");
           }
       	   //Create a list of segments if there are none for the member target type
       	   String memberTargetType = groupSegmentInfo.getMemberTargetType();       	   
           // Segments accumulate per member target type regardless of page, since only the admin
           // page is accepted. Adding the same object twice stores it twice.
           ArrayList typePageSegments = (ArrayList)targetTypeToPageSegmentMap
           		.get(memberTargetType);
           if (typePageSegments == null)
           {
           	typePageSegments = new ArrayList();
           }
           typePageSegments.add(groupSegmentInfo);
           //Replace the old arraylist with the new one. Idea is to avoid storing
           //an arraylist for every page.targettype combination
           targetTypeToPageSegmentMap.put(memberTargetType, typePageSegments);
       }

       /**
        * Retrieves an array of <CODE>GroupSegmentInfo</CODE> objects which
        * contain information about the extension segments on the group admin
        * page.
        *
        * @param request            incoming request.
        * @param page               The page from which to retrieve the segment
        *                           details, should always be
        *                           target/groups/admin
        * @param memberTargetTypes  The target types of members in the group.
        *
        * @return An array of <CODE>GroupSegmentInfo</CODE> objects which can be
        *         used to add separate tabs to the group property page.
        *         Null is returned if there are no extension segments for this
        *         target type.
        */
       public GroupSegmentInfo[] getSegmentsInGroupPage(String page, 
       	HttpServletRequest request, String[] memberTargetTypes)
       {
       	   // Only the group admin page is supported. Any other page name, null included, is
       	   // rejected.
       	   if (!GROUP_ADMIN_PAGE.equals(page))
           {
               throw new IllegalArgumentException("groups: this API is applicable"+
                   " only for admin property page");
           }
           // A null type list gives null. An empty array gives null too, from the check at the
           // end.
           if(memberTargetTypes == null)
           {
           	return null;
           }
           //The combined list of all segments
       	   ArrayList groupSegmentsList = new ArrayList();
       	   
       	   // The set gives constant-time membership tests for the ordered pass and drops duplicate
       	   // types.
       	   Set targetTypesSet = new HashSet(memberTargetTypes.length);
       	   for(int i = 0 ; i < memberTargetTypes.length ; i++)
       	   {
       	   	targetTypesSet.add(memberTargetTypes[i]);
       	   }
       	   
       	   //Identify if you have any of the well know target types in
       	   //targetTypeSequence in targetTypes array
       	   for(int i = 0 ; i < targetTypeSequence.size(); i++)
       	   {
       	   	String targetType = (String)targetTypeSequence.get(i);
       	   	//If specific target type is present, add all the segments for this
       	   	//targetType
       	   	if(targetTypesSet.contains(targetType))
       	   	{
       	   		ArrayList typeSegments = 
       	   			(ArrayList)targetTypeToPageSegmentMap.get(targetType);
       	   		//Could be that the page has no segment for this targetType
       	   		if(typeSegments != null)
       				//Still use the ordering of types from typeSegments and not from
       				//targetTypes array
       	   			for(int j = 0; j < typeSegments.size(); j++)
        			{
       					// Segments for well-known types are added first, grouped in
       					// targetTypeSequence order. Within one type they keep the order in which
       					// they were registered.
       					groupSegmentsList.add(typeSegments.get(j));
    				}
       		}
       	   }
           
           //Another array list, in case there are some segments contributed for
           //some generic targetType
           ArrayList selectedTargetTypes = new ArrayList();    
           for(int i = 0 ; i < memberTargetTypes.length ; i++)
       	   {
       		String memberTargetType = memberTargetTypes[i];
       		// Well-known types were already handled by the loop above, so they are skipped here to
       		// avoid adding their segments twice.
       		if(!targetTypeSequence.contains(memberTargetType))
       		{
       			//member is a specific/generic target type, not one of host/dbandras
       			//add segments for that additional targetType if there are any
       			ArrayList typeSegments = 
       				(ArrayList)targetTypeToPageSegmentMap.get(memberTargetType);
       	   		//Could be that the page has no segment for this targetType
       	   		if (typeSegments != null &&
       	   			!selectedTargetTypes.contains(memberTargetType))
       	   		{
       				// A type listed more than once in memberTargetTypes is added only once
       				// here, so its segments appear only once.
       				selectedTargetTypes.add(memberTargetTypes[i]);
       			}
       		}
       	   }
       	   
       	   if (selectedTargetTypes != null)
           {
                Link[] applicableTargetTypes =
                    new Link[selectedTargetTypes.size()];
    
                Locale locale = NLSUtil.getClientLocale(request);
                Collator coll = Collator.getInstance(locale);
                CollationKey[] keys = new CollationKey[applicableTargetTypes.length];

                for (int i = 0; i < applicableTargetTypes.length; i++)
                {
                    applicableTargetTypes[i] = new Link();
                    applicableTargetTypes[i].setName((String)
                        selectedTargetTypes.get(i));

                    String localizedDisplayName =
                        TargetMetricUtil.getLocalizedTargetTypeLabel(request,
                            applicableTargetTypes[i].getName());

                    if (localizedDisplayName != null)
                    {
                        applicableTargetTypes[i].setText(localizedDisplayName);
                    }
                    // The collation key is computed from the link text. That text is the localized
                    // label when one is found.
                    keys[i] = coll.getCollationKey(applicableTargetTypes[i].
                        getText());
                }
                // The remaining types are sorted by their display text under the client locale's
                // collation, so their tabs follow the user's alphabetical order and not the input
                // order.
                SortVector.quickSortItemsByCollKey(keys, applicableTargetTypes);
                for(int i = 0 ; i < applicableTargetTypes.length; i++)
	       	   {
		       		ArrayList typeSegments = (ArrayList)targetTypeToPageSegmentMap
		       			.get(applicableTargetTypes[i].getName());
		       		//Could be that the page has no segment for this targetType
		       		if(typeSegments != null)
		       		{
						for(int j = 0; j < typeSegments.size(); j++)
		       			{
							groupSegmentsList.add(typeSegments.get(j));
		       			}
		       		}
	       	   }
           }
       	   // With no matching segments the result is null, never an empty array.
       	   if(groupSegmentsList.size() != 0)
       	   {
       	   	GroupSegmentInfo[] segments = 
       	   	new GroupSegmentInfo[groupSegmentsList.size()];           
       	  	return (GroupSegmentInfo[])groupSegmentsList.toArray(segments);
       	   }
       	   return null;
       }       
}
