/*
 * Keeps the session-cached access page state in step with the privilege choices a user makes in an
 * access table, and compares old and new access lists. updateTableData reads the posted
 * accessPrivTable rows and copies each chosen privilege onto the cached view row with the same
 * name and type. It then calls updateAccessElement, which turns every view row back into an
 * AccessElement (type code and privilege ID) and stores the rebuilt list on the cached
 * AccessPageSegmentBean. Both methods look up the same session cache entry, a HashMap holding that
 * bean under "ACCESS_VIEW_CACHE". removeCache drops the two per-target cache entries, and
 * getAccessDataMap sorts users into added, changed and revoked lists.
 */
package oracle.sysman.eml.admin.rep;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.FlattenedDataSet;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

import org.apache.log4j.Category;

/**
 * Holds no instance state, so the session cache is the only state shared between calls; each
 * method fetches what it needs from the request's session or from its arguments.
 */
public class AccessUpdateData
{

  // Private static members
  private static final Category m_log = Category.getInstance(AccessUpdateData.class);



  /**
   * Update the  table data when a user select/deselect a row
   *
   */
  public void updateTableData(HttpServletRequest request,String cacheName)
  {

    HttpSession session = request.getSession();
    ServletContext context = session.getServletContext();
    CacheManager cacheManager = (CacheManager) ServiceUtil.getService(context, CacheManager.class.getName());
    HashMap cacheData = (HashMap)cacheManager.getCachedObject(session, cacheName);

    // With no cache entry under cacheName the whole update, including the call to
    // updateAccessElement, is skipped.
    if (cacheData != null)
    {


      // The segment bean carries the view bean whose rows the table shows, and also the NLS ID and
      // privilege ID lists that updateAccessElement reads later.
      AccessPageSegmentBean accessPageSegementBean  = (AccessPageSegmentBean)cacheData.get("ACCESS_VIEW_CACHE");
      AccessViewBean accessViewBean = accessPageSegementBean.getAccessViewBean();
      // Get viewObjectList from cache manager
      GenDataObjectList viewList = accessViewBean.getViewList();



      int size = viewList.getLength();

      // Arrays are sized by the cached row count; they are only filled when the posted row count
      // is the same.
      String[]  user_name_array = new String[size];
      String[]  user_privilige_array = new String[size];
      String[]  user_type_array = new String[size];

      // Exposes the submitted rows of the table named accessPrivTable as one DataObject per row,
      // read from request parameters.
      FlattenedDataSet dataSet = new ServletRequestDataSet(request, "accessPrivTable");

      int length = dataSet.getLength();

      // On a count mismatch the posted choices are ignored, but updateAccessElement still runs and
      // rebuilds the elements from the unchanged cached rows.
      if(size==length)
      {

        for(int i=0 ; i<size ; i++)
        {

         DataObject row = dataSet.getItem(i);

         user_name_array[i] = (String) row.selectValue(null, "user_name");
         user_privilige_array[i] = (String) row.selectValue(null, "priviligeChoice");
         user_type_array[i] = (String) row.selectValue(null, "user_type");

        }

        for(int i=0 ; i<size ; i++)
        {

          DictionaryData rowData = (DictionaryData) viewList.getItem(i);
          String userName = (String)rowData.selectValue(null, "Name");
          String userType = (String)rowData.selectValue(null, "Type");

          // Rows are matched by name and type, not by position, so a posted table ordered
          // differently still updates the right row; e.g. cached row 0 (scott, Role) takes its
          // choice from posted row 3 if that row holds scott/Role. A null posted privilege leaves
          // the old user_Priv, and the first match wins.
          for(int j=0;j<size;j++)
          {

            if(user_privilige_array[j]!=null && userName.equals(user_name_array[j]) && userType.equals(user_type_array[j]))
            {
              rowData.put("user_Priv",user_privilige_array[j]);
              break;
            }
          }
        }
      }

      updateAccessElement(request,viewList,cacheName);
    }
  }

  /**
   * Update the  Access element
   *
   */

  public void updateAccessElement(HttpServletRequest request,GenDataObjectList viewList,String cacheName)
  {
    HttpSession session = request.getSession();
    ServletContext context = session.getServletContext();
    CacheManager cacheManager = (CacheManager) ServiceUtil.getService(context, CacheManager.class.getName());
    HashMap cacheData = (HashMap)cacheManager.getCachedObject(session, cacheName);

    if (cacheData != null)
    {
      ResourceBundle adminResourceBundle = NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);
      ArrayList  accessElementList = new ArrayList();
      AccessPageSegmentBean accessPageSegementBean  = (AccessPageSegmentBean)cacheData.get("ACCESS_VIEW_CACHE");
      // Get NLS ID and data Array from Cache
      ArrayList nlsIDList = accessPageSegementBean.getNlsIDArray();
      // nlsIDList and privArrayList are read as parallel lists: entry j of the first is the label
      // key for privilege ID j in the second.
      ArrayList privArrayList = accessPageSegementBean.getPrivArrayList();

      // Get the resource bundle name from cache and get it
      String resourceBundleName  = accessPageSegementBean.getResourceBundleName();
      String  userName ="";
      String  userDesc = "";
      String  userPriv = "";
      String  userType = "";
      int  len = 0;

      int size = viewList.getLength();


      // This bundle, named by the segment bean, turns NLS IDs into the same privilege labels that
      // the rows hold in user_Priv.
      ResourceBundle resourceBundle = NLSUtil.getBundle(resourceBundleName, request);

      if(size > 0)
      {

        for(int i=0 ; i<size ; i++)
        {
          // get Nth row from the View List;
          DictionaryData rowTableData = (DictionaryData) viewList.getItem(i);
          userName = (String)rowTableData.selectValue(null, "Name");
          userDesc = (String)rowTableData.selectValue(null, "Description");
          userPriv = (String)rowTableData.selectValue(null, "user_Priv");
          userType = (String)rowTableData.selectValue(null, "Type");

          int typeID = 0;
          String privilegeID = "";

          // Maps the displayed type label back to a code: ADMIN gives 0, SUPER_ADMIN 1, ROLE 2; a
          // label matching none keeps the default 0.
          if ( userType.equals(adminResourceBundle.getString("ADMIN")) )
              typeID = 0;
          else if (userType.equals(adminResourceBundle.getString("SUPER_ADMIN")) )
              typeID = 1;
          else if (userType.equals(adminResourceBundle.getString("ROLE")) )
              typeID = 2;


          // Reverse lookup: each NLS ID is localized and compared with the row's label; e.g. if
          // the label for index 2 equals user_Priv, privilegeID becomes privArrayList entry 2.
          // With no match privilegeID stays empty.
          len = privArrayList.size();
          String privilege;
          for( int j=0 ; j<len ; j++)
          {
            // Get the privilege name corresponding to the nlsid
            privilege = resourceBundle.getString((String)nlsIDList.get(j));

            if(privilege.equals(userPriv))
            {
               // here set the corresponding PrivilegeID
               privilegeID = (String)privArrayList.get(j);
               break;
            }
          }
          // Here prepare the Access Element and add it to the list
          AccessElement accessElement = new AccessElement(userName,typeID,userDesc,privilegeID);
          // The list is rebuilt from scratch on each call and then replaces the bean's list, so an
          // empty view list leaves the bean with an empty list.
          accessElementList.add(accessElement);

        }

      }
      // Now set AccessElement list with the access page segment bean
      accessPageSegementBean.setAccessElementList(accessElementList);
    }

  }

  /**
   * Remove the existing cache from the cache manager
   *
   */

  public static void removeCache(HttpServletRequest request,String targetName,String  targetType)
  {
    HttpSession session = request.getSession();
    ServletContext context = session.getServletContext();
    // The key is the prefix followed directly by target name and type, e.g. name db1 and type host
    // give Access_Page_Segmentdb1host; an entry is only removed if it was stored under that same
    // concatenation.
    String  cacheName = "Access_Page_Segment" + targetName + targetType;
    CacheManager cacheManager = (CacheManager) ServiceUtil.getService(context, CacheManager.class.getName());
    HashMap cacheData = (HashMap)cacheManager.getCachedObject(session, cacheName);

    // Removal happens only when an entry exists, so calling this with nothing cached has no
    // effect.
    if (cacheData != null)
    {
     cacheManager.removeCachedObject(session, cacheName);
    }

    cacheName = "SELECT_USER_ROLE" + targetName + targetType;

    cacheData = (HashMap)cacheManager.getCachedObject(session, cacheName);

    if (cacheData != null)
    {
     cacheManager.removeCachedObject(session, cacheName);
    }

  }

  /*
   * Separate out the access which is coming from the criteria page into hashMap
   * which will be used by underlying layer to persist it
   */
  public static HashMap getAccessDataMap(ArrayList previousAccessElementList,ArrayList newAccessElementList)
    {
      // Users are compared by name only; both lists must be non-null and hold AccessElement
      // objects.
      int sizePreviousList = previousAccessElementList.size();
      int sizeNewList = newAccessElementList.size();
      ArrayList previousUserList = new ArrayList();
      ArrayList previousPrivList = new ArrayList();
      ArrayList newUserList = new ArrayList();
      ArrayList newPrivList = new ArrayList();
      boolean contains;
	  String newUserPriv , previousUserPriv;
	  String userName;
      // Flattens each list into parallel name and privilege ID lists, so index i in one matches
      // index i in the other.
      populateList(sizePreviousList, previousAccessElementList, previousUserList, previousPrivList);

      populateList(sizeNewList, newAccessElementList, newUserList, newPrivList);

      int sizeNewUserList = newUserList.size();
      int sizePreviousUserList = previousUserList.size();

      ArrayList newUserNameList =  new ArrayList();
      ArrayList newPrivNameList =  new ArrayList();
      ArrayList  previousUserNameList =  new ArrayList();
      ArrayList previousPrivNameList =  new ArrayList();
      ArrayList  changedUserNameList =  new ArrayList();
      ArrayList changedPrivNameList =  new ArrayList();
      ArrayList revokedUserNameList =  new ArrayList();
      ArrayList revokedPrivNameList =  new ArrayList();
      int index;
      boolean hasChanged = false;
      
	  
      // check for new users to be added
      for (int i = 0; i < sizeNewUserList; i++)
       {
         userName = (String) newUserList.get(i);
         newUserPriv = (String)newPrivList.get(i);
         // contains and indexOf compare names with equals; with duplicate names the first
         // occurrence decides.
         contains = previousUserList.contains(userName);
         if(contains)
         {
           // Get the Index of user name appearing the new userList in the old UserList
           index = previousUserList.indexOf(userName);
           // A user in both lists with the same privilege, or with a null privilege on either
           // side, records nothing.
           previousUserPriv = (String) previousPrivList.get(index);

           // Now if the privilege is different for same user then mark it as changed privilege
           if( newUserPriv != null && previousUserPriv != null && !previousUserPriv.equals(newUserPriv))
           {
			  
        	   // Add this user to change user name list
               changedUserNameList.add(userName);
               changedPrivNameList.add(newUserPriv);


               // Add the old user name and proper privilege name to the previous privilege name list
               previousUserNameList.add(userName);
               // The changed and previous lists grow together, so index i in each refers to one
               // user with its new and old privilege IDs.
               previousPrivNameList.add(previousUserPriv);
               hasChanged = true;
           }
          }
          else
          {
            // A user absent from the previous list is recorded as newly granted, together with its
            // new privilege ID.
            newUserNameList.add(userName);
            newPrivNameList.add(newUserPriv);
            hasChanged = true;
          }
      }


      // Check for Users whose access are revoked
      for (int i = 0; i < sizePreviousUserList; i++)
       {
            // This pass only finds users missing from the new list; users in both lists were
            // handled by the first loop.
            userName  = (String) previousUserList.get(i);
            previousUserPriv = (String) previousPrivList.get(i);
            contains = newUserList.contains(userName);

            if(contains == false)
            {
               revokedUserNameList.add(userName);
               revokedPrivNameList.add(previousUserPriv);
               hasChanged = true;

            }
      }


      // Example: previous [A:VIEW, B:OPER], new [A:FULL, C:VIEW] gives new [C]/[VIEW], changed
      // [A]/[FULL], previous [A]/[VIEW], revoked [B]/[OPER], and hasChanged true.
      HashMap accessDataMap = new HashMap();

      accessDataMap.put("newUserNameList",newUserNameList);
      accessDataMap.put("newPrivNameList",newPrivNameList);

      accessDataMap.put("changedUserNameList",changedUserNameList);
      accessDataMap.put("changedPrivNameList",changedPrivNameList);

      accessDataMap.put("previousUserNameList",previousUserNameList);
      accessDataMap.put("previousPrivNameList",previousPrivNameList);

      accessDataMap.put("revokedUserNameList",revokedUserNameList);
      accessDataMap.put("revokedPrivNameList",revokedPrivNameList);
	
      // Set this flag here for later consumption
      accessDataMap.put("hasChanged",new Boolean(hasChanged));

      // hasChanged is true exactly when at least one of the eight lists is non-empty, since every
      // add above also sets it.
      return accessDataMap;
    }


  // This method is used by the Access update data to populate the list
  private static void populateList(int size , ArrayList accessElementList, ArrayList userList , ArrayList privList)
  {
      AccessElement accessElement;
      String userName;
      String userPriv;
	  
	  // Appends without clearing and reads the first size elements, so size must not exceed the
	  // list length; both callers pass the list's own size.
	  for (int i = 0; i < size; i++)
      {
           accessElement = (AccessElement) accessElementList.get(i);
           userName = accessElement.getName();
           userPriv = accessElement.getPrivilegeID();
           userList.add(userName);
           privList.add(userPriv);

      }

  }
}
