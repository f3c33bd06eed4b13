package oracle.sysman.eml.admin.rep;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.CollationKey;
import java.text.Collator;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.RAW;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.SortVector;

import org.apache.log4j.Category;

/**
 * Builds the privilege data shown for one user on the repository admin pages, using the shared
 * "user_cache" session cache for the lists of available roles, targets and job types.
 */
public class UserData implements Constants, RepConstants
{
  
  private static final Category m_log = Category.getInstance(UserData.class);
  private static String cacheStr = "user_cache";
  
  // Gathers a user's roles, system privileges, target privileges, job privileges,
  // notification e-mail and embedded DB catalog role, and returns them as a vector of results.
  public static Vector getSelectedRoles(BajaContext bajaContext, String userName,  String operation)
  { 
    if (m_log.isInfoEnabled())
    {
      m_log.info("Entry userName=" + userName);
    }
    Connection         conn = null;
    OracleCallableStatement   stmt = null;
    OraclePreparedStatement    pstmt = null;
    OraclePreparedStatement    rstmt = null;
    ResultSet result = null;
    ResultSet          privs = null;
    ResultSet          roleRes = null;
    ConnectionService connSrc =
      (ConnectionService) ServiceUtil.getService(bajaContext, ConnectionService.class.getName());
    ARRAY        nameArray=null;
    Vector rolesVector      = new Vector();
    Vector      sysPriv   = new Vector();
    Vector      targetPriv = new Vector();
    Vector jobPriv     = new Vector();
    GenDataObjectList jobPrivList = new GenDataObjectList(true);
    String            privName=null;
    int privType      = 0;
    String            targetName =null;
    String            targetType =null;
    RAW    rawguid    = null;
    String    guid= new String();
    int        userDefined= 0;
    String email = null;
    Vector results = new Vector();	
    ResultSet resultSet = null;
    ResultSet dbRoleSet = null;
    String    grantedSelCatalogRole=null;
    String      errMsg     = "";
	
    
    Hashtable cacheData = getCachedObject(bajaContext);
    // Every target row has this many columns. Columns 0 and 1 hold the name and type. Columns 2 to
    // 4 are copied from the matching available-target row. Columns from 5 up to targetPrivEnd hold
    // the TARGET_PRIVS flags, the userPrivs flags follow up to userPrivEnd, and the last two
    // columns hold the TARGET_GROUP_PRIVS flags. For example, with columns=20 and three userPrivs,
    // targetPrivEnd=15 and userPrivEnd=18, so the userPrivs flags sit in columns 15 to 17 and the
    // group flags in 18 and 19.
    int columns = PrivData.getColumnSize(bajaContext, cacheData);
    String [][] availRoles = (String [][])(Object [][])cacheData.get("availRole");
    String [] userPrivs =  (String []) (String[]) cacheData.get("userPrivs");
    int targetPrivEnd = columns - (userPrivs.length + 2);
    int userPrivEnd  = columns - 2;
    Collator coll = Collator.getInstance(Locale.getDefault());
    GenDataObjectList availJobs = null;
    // Stands in for a missing collation key, so the sorts always have a non-null key to compare.
    CollationKey  nullKey = coll.getCollationKey("");
    HttpSession session    = bajaContext.getServletRequest().getSession();
    String thisUser = LoginUtil.getUserName(session);
    HttpServletRequest request = bajaContext.getServletRequest();
    String deleteIcon = request.getContextPath()+"/"+"images/remove_enabled.gif";
    boolean fullFound = false;
    String dbUserPriv=null;
    ResourceBundle rb =  NLSUtil.getBundle(
                    AdminResourceBundle.class.getName(),
                    bajaContext.getServletRequest());

    boolean bIsEmbeddedDB =  EMServletUtil.isEmbeddedDBConsoleMode(request.getSession().getServletContext());


 
    if ( availRoles == null )
    {
      availRoles = PrivData.getAvailableRoles(bajaContext, cacheData, cacheStr);
      // The PrivData loaders store their results in the cache, so the table is fetched again
      // afterwards instead of reusing the old reference.
      cacheData = getCachedObject(bajaContext);
      String tmpErrMsg = (String) cacheData.get("errMsg");
      if (tmpErrMsg != null && !tmpErrMsg.equals(errMsg))
      {
        errMsg = errMsg + tmpErrMsg;
      }
    }
    availJobs =  (GenDataObjectList) cacheData.get("avail_jobs");
    String[] availJobTypes = (String[])(String[]) cacheData.get("avail_jobs_types");
    if ( availJobTypes == null )
    {
      availJobTypes = PrivData.getJobTypes(bajaContext, cacheData, cacheStr);
      cacheData = (Hashtable)getCachedObject(bajaContext);
    }

    try
    {
      conn = connSrc.getConnection(bajaContext.getServletRequest());
      if ( conn == null )
      {
        m_log.error("Connection is null");
        errMsg = errMsg + (String) rb.getString("NULL_CONNECTION");
      }
      else
      {
        stmt = (OracleCallableStatement)conn.prepareCall("begin mgmt_user.GET_USER_ROLES(?, ?); end; ");
        stmt.clearParameters();
        stmt.setString(1, userName);
        stmt.registerOutParameter(2, OracleTypes.CURSOR);
        stmt.execute();
        roleRes = stmt.getCursor(2);
        // Column 1 of the GET_USER_ROLES cursor is the role name. Slot [1] of each pair is filled
        // later from the matching available role and stays null if the role is not in availRoles.
        while (roleRes != null && roleRes.next())
        {
          rolesVector.addElement(roleRes.getString(1));
        }
        String [][] roleNames = new String[rolesVector.size()] [2];
        for ( int i = 0 ; i < rolesVector.size(); i++)
        {
          roleNames[i][0] = (String)rolesVector.elementAt(i);
				if (m_log.isInfoEnabled())
				{
					m_log.info("roleNames="+roleNames[i][0]);
				}
        }

        CollationKey[] keys = new CollationKey[roleNames.length];
        for ( int i = 0 ; i < roleNames.length; i++)
        {
          keys[i] = coll.getCollationKey(roleNames[i][0]);
          if ( keys[i] == null )
            keys[i] = nullKey;
        }
        // Both arrays are sorted with the same collator that the merge loop below uses to compare.
        // The merge only works if both sides follow that same order.
        SortVector.quickSortItemsByCollKey(keys, roleNames);
	
        CollationKey[] keys1 = new CollationKey[availRoles.length];
        for ( int i = 0 ; i < availRoles.length; i++)
        {
          keys1[i] = coll.getCollationKey(availRoles[i][0]);
          if ( keys1[i] == null )
            keys1[i] = nullKey;
        }
        SortVector.quickSortItemsByCollKey(keys1, availRoles);

        int i = 0;
        int j = 0;
        // Merge join over two sorted lists. The cursor on the smaller side advances until the
        // names match, and each granted role then takes its second value from availRoles.
        while (i < availRoles.length && j < roleNames.length )
        {
          if (m_log.isDebugEnabled())
          {
            m_log.debug("comparing "+availRoles[i][0]+" to "+roleNames[j][0]);
          }
          int comp = coll.compare(availRoles[i][0], roleNames[j][0]);
          if (comp == 0)
          {
            roleNames[j][1] = availRoles[i][1];
            if (m_log.isDebugEnabled())
            {
              m_log.debug("inserted "+roleNames[j][0]+" "+roleNames[j][1]);
            }
            i++;
            j++;
          }
          else if ( comp < 0 )
          {
            i++;
          }
          else
          {
            j++;
          }
        }
        if (roleNames == null)
        {
          roleNames = new String[0][2];
        }
        results.addElement(roleNames);
        JDBCUtil.close(stmt);
     
         
        stmt = (OracleCallableStatement)conn.prepareCall(
                "begin mgmt_user.GET_USER_PRIVS(?, -1, 0, ?); end; ");
        stmt.clearParameters();
        stmt.setString(1, userName);
        stmt.registerOutParameter(2, OracleTypes.CURSOR);
        stmt.execute();
        privs = stmt.getCursor(2);
        // Cursor columns are name, type, user-defined flag, target name, target type and guid. Job
        // rows (type 3) also carry the owner and the library flag in columns 7 and 8.
        while (privs != null && privs.next())
        {
          privName = privs.getString(1);
          privType = privs.getInt(2);
          userDefined = privs.getInt(3);
          targetName = privs.getString(4);
          targetType = privs.getString(5);
          rawguid = ((OracleResultSet)privs).getRAW(6);
          guid = rawguid.stringValue();
          boolean found = false;

          if (privName != null && privName.length() >= 1)
          {
            // Type 0 rows are system privileges and type 3 rows are job privileges. Types 1 and 2
            // are per-target privileges. Any other type is ignored.
            if (privType == 0)
            {
              sysPriv.addElement(privName);
            }
            else if (privType == 3)
            {
		if ( targetName == null) 
	        { 
			m_log.warn("targetName is null for job privilege "+guid+" type="+targetType);
		}
		else
		{
                	if (m_log.isDebugEnabled())
                  	{
                    		m_log.debug("Found job privilege "+targetName+" "+targetType+" "+privName);
                  	}
                  	// The Full checkbox stays enabled only when the logged-in user owns the job or
                  	// already holds the full job privilege.
                  	String jobOwner = privs.getString(7);
                  	int islib = privs.getInt(8);
                  	String isLibString = (String) rb.getString("NO");
                  	if (islib == 1)
                    		isLibString = (String) rb.getString("YES");

               		ArrayMap map  = new ArrayMap(6);

                
                  	String pageName  = BajaUtil.getServletContextPath(bajaContext, "admin/rep/editUserJobPriv");
                  	map.put("userName", userName);
                  	map.put("operation", operation);
                  	map.put("jobGuid", guid);

                  	ArrayMap  eventParams = new ArrayMap(1);
                  	eventParams.put("event", "jobDelete");
                  	String dest  = PageUtil.getDestination(pageName, map, eventParams);
                  	String fullDisabled="true";
                  	if (thisUser.equals(jobOwner))
                  	{
                    		fullDisabled = "false";
                  	}
                  	DictionaryData oneRow = new DictionaryData();
                  	oneRow.put("value",  targetName   );
                  	oneRow.put("TYPE", targetType);
                  	oneRow.put("jobOwner", jobOwner);
                  	oneRow.put("jobIsLib", isLibString);
                  	oneRow.put("jobGuid", guid);
                  	oneRow.put(JOB_PRIV_TYPES[0], "true");
                  	if (privName.equals(JOB_PRIV_TYPES[1]))
                  	{
                    		fullFound = true;
                    		oneRow.put(JOB_PRIV_TYPES[1], "true");
                    		fullDisabled = "false";
                  	}
                  	else
                    		oneRow.put(JOB_PRIV_TYPES[1], "false");
                  	oneRow.put(JOB_PRIV_TYPES[0] + "Ren", "false");
                  	oneRow.put(JOB_PRIV_TYPES[1] + "Ren", "true");
		  	oneRow.put(JOB_PRIV_TYPES[1] + "disabled", fullDisabled);


                  	// No delete link is offered for jobs that the edited user owns.
                  	if (!jobOwner.equals(userName))
                  	{
                    		oneRow.put("jobDeleteDest", dest);
                    		oneRow.put("jobDeleteImage", deleteIcon);
                  	}
                  	oneRow.put("selected", "false");

                  	jobPrivList.addItem(oneRow);
                  	if (m_log.isDebugEnabled())
                  	{
                    		m_log.debug("Added job privilege name:"+targetName + "\n type:" + targetType +
                                "\n guid:" + guid + "\n dest:" + dest + "\n fullDisabled:" + fullDisabled);
			}
		}

            }
            else if (privType == 1 || privType == 2)
            {
              if ( (targetName == null) || (targetName.length() < 1) || (targetType == null) || (targetType.length() < 1) )
              {
			// A target name and type should be passed in!  the name and
			// key should never be an empty string, so nothing happens
              }
              else
              {
                int k=0;
                // targetPriv is kept in ascending order of name+type. The scan stops at the first
                // entry that is not smaller than the new key. If that entry is the same target,
                // the flag is set on it. If not, k is where a new row is inserted, which keeps the
                // order.
                for (k = 0 ; k < targetPriv.size(); k++)
                {
                  String[] target = (String[])(String[])targetPriv.elementAt(k);
                  if ( (targetName+targetType).compareTo(target[0]+target[1]) <= 0 )
                  {
                    if ( (targetName.equals(target[0])) && (targetType.equals(target[1])) )
                    {
                      found = true;
					  boolean pfound = false;
                      // System-defined privileges are looked up first in TARGET_PRIVS and then in
                      // the group columns. User-defined privileges are looked up in the userPrivs
                      // columns. A name found in none of them sets no flag.
                      if (userDefined == 0)
                      {
                         for (int l = 5, m = 0; l < targetPrivEnd; l++, m++ )
                         { 
							if ( TARGET_PRIVS[m].equals(privName) )
							{
			  					pfound = true;
                        		target[l] = "true";
								break;
							}
                         }
						 if ( !pfound )
						 {
                         	for (int l = userPrivEnd, m = 0; l < columns; l++, m++ )
                         	{
				   			if  ( TARGET_GROUP_PRIVS[m].equals(privName) )
							{
								pfound = true;
                           		target[l] = "true";
								break;
							}
                         	}
						 }
                      }
                      else 
                      {
                         for ( int l = targetPrivEnd, m = 0; l < userPrivEnd; l++, m++ )
                         {
                           if ( userPrivs[m].equals(privName) )
                           {
			   				  pfound = true;
                              target[l] = "true";
							  break;
                           }
                         }
                      }
                      	if (m_log.isDebugEnabled())
                      	{
					  		if ( pfound )
              					m_log.debug("added "+targetName+" "+targetType+" "+privName);
						  	else
              					m_log.debug("did not add "+targetName+" "+targetType+" "+privName);
                      	}
                      break;
                    }
                  }
                  else
                  {
                    break;
                  }
                }  // for each selected target
                if ( !found )
                {
                  // The new row starts with every flag "false" except the single column that
                  // matches privName. It is inserted only if such a column exists, so a privilege
                  // that maps to no column never creates a row.
                  String[] target = new String [columns];
                  found = false;
                  target[0] = targetName;
                  target[1] = targetType;
					int l = 5;
					int m = 0;
                  for ( ; l < targetPrivEnd; l++, m++ )
                  {
                    if ( (userDefined != 1) && (TARGET_PRIVS[m].equals(privName)) ) 
                    {
                      found = true;
                      target[l] = "true";
                    }
                    else
                    {
	              target[l] = "false";
                    }
                  }
			 l = targetPrivEnd;
			 m = 0;
                  for ( ; l < userPrivEnd; l++, m++ )
                  {
	            if ( !found )
		    {
                    	if ( (userDefined == 1) && (userPrivs[m].equals(privName)) )
                    	{
                      		found = true;
                      		target[l] = "true";
		    	}
		  	else
	                {
       		            target[l] = "false";
              		}
		    } 
		    else
		    {
                    	target[l] = "false";
		    }
                  }
	            l = userPrivEnd;
		     m = 0;
                  for ( ; l < columns; l++, m++ )
                  {
	            if ( !found )
		    {
                    	if ( (userDefined != 1) && (TARGET_GROUP_PRIVS[m].equals(privName)) ) 
                    	{
		          found = true;
                      	  target[l] = "true";
		    	}
		  	 else
		         {
		 	 	target[l] = "false";
		         }
                    }
	            else
		    {
		    	target[l] = "false";
		    }
                  }
                  if ( found )
                  {
                    if (m_log.isDebugEnabled())
                    {
                    	m_log.debug("added "+targetName+" "+targetType+" "+privName);
                    }
                    targetPriv.insertElementAt(target, k);
                  }
                  else
                  {
                    if (m_log.isDebugEnabled())
                    {
                    	m_log.debug("Did not add "+targetName+" "+targetType+" "+privName);
                    }
                  }
                }
	        } 
            }
          }
            else
            {
		if (m_log.isDebugEnabled())
           	{
              		m_log.debug("Found a privilege with no name. privType=" + privType);
           	}
            }
	  }   

        // Starts from the defaults and then sets slots 0 to 4 for VIEW_ANY_TARGET, CREATE_TARGET,
        // USE_ANY_BEACON, EM_MONITOR and PUBLISH_REPORT.
        String[] sysPrivArray = new String[SYS_PRIV_LEN];
        System.arraycopy(DEFAULT_SYSTEM_PRIVS, 0, sysPrivArray, 0, SYS_PRIV_LEN);
        String isSuper = "false";
	
        for (i = 0; i < sysPriv.size(); i++)
        {
          if ( "VIEW_ANY_TARGET".equals((String) sysPriv.elementAt(i)))
          {
            sysPrivArray[0] = "true";
		 // dbUserPriv ends up as the last of VIEW_ANY_TARGET, SUPER_USER or FULL_ANY_TARGET in
		 // cursor order.
		 dbUserPriv=(String) sysPriv.elementAt(i);

          }
          else if ( "CREATE_TARGET".equals((String) sysPriv.elementAt(i)) )
          {
            sysPrivArray[1] = "true";
          }
          else if ( "USE_ANY_BEACON".equals((String) sysPriv.elementAt(i)) )
          {
            sysPrivArray[2] = "true";
          }
          else if ( "EM_MONITOR".equals((String) sysPriv.elementAt(i)) )
          {
            sysPrivArray[3] = "true";
          }
          else if ( "PUBLISH_REPORT".equals((String) sysPriv.elementAt(i)) )
          {
            sysPrivArray[4] = "true";
          }
          else
          {
            if ("SUPER_USER".equals((String) sysPriv.elementAt(i)))
            {
		   	  dbUserPriv=(String) sysPriv.elementAt(i);
              isSuper = "true";
            }
            else if ( "FULL_ANY_TARGET".equals((String) sysPriv.elementAt(i)) )
            {
		   	 dbUserPriv=(String) sysPriv.elementAt(i);
            }
          }
        }

        results.addElement(sysPrivArray);
        String[][] targetPArray =  new String[targetPriv.size()][columns];
        targetPriv.copyInto(targetPArray);

        String[][] availArray = (String[][])(String[][]) cacheData.get("availTargets");
        if (availArray == null)
        {
          Vector availVector =  PrivData.getAvailableTargets(bajaContext, cacheData, cacheStr);
          cacheData = getCachedObject(bajaContext);
          availArray = new String[availVector.size()][5];
          availVector.copyInto(availArray);
          cacheData.put("availTargets", availArray);
        }

        // Both sides are sorted on name+type for the merge. Granted targets that are not in the
        // available list are dropped.
        keys1 = new CollationKey[targetPArray.length];
        for ( i = 0 ; i < targetPArray.length; i++)
        {
          keys1[i] = coll.getCollationKey(targetPArray[i][0]+targetPArray[i][1]);
          if ( keys1[i] == null )
            keys1[i] = nullKey;
        }
        SortVector.quickSortItemsByCollKey(keys1, targetPArray);

        CollationKey[] keys2 = new CollationKey[availArray.length];
        Vector definedTargets = new Vector(); 	

        for ( i = 0 ; i < availArray.length; i++)
        {
          keys2[i] = coll.getCollationKey(availArray[i][0]+availArray[i][1]);
          if ( keys2[i] == null )
            keys2[i] = nullKey;
        }
        SortVector.quickSortItemsByCollKey(keys2, availArray);

        i = 0;
        j = 0;
        while (i < targetPArray.length  && j < availArray.length)
        {
          if (m_log.isDebugEnabled())
          {
            m_log.debug("Comparing "+targetPArray[i][0]+targetPArray[i][1]+" to "+availArray[j][0]+availArray[j][1]);
          }
          int comp = coll.compare(targetPArray[i][0]+targetPArray[i][1], availArray[j][0]+availArray[j][1]);
          if (comp == 0)
          {
            if (m_log.isDebugEnabled())
            {
              m_log.debug("Found a match");
            }
            // Columns 2 to 4 are copied from the available target. Only the matched rows go on to
            // the result.
            targetPArray[i][2] = availArray[j][2];
            targetPArray[i][3] = availArray[j][3];
            targetPArray[i][4] = availArray[j][4];
            definedTargets.addElement(targetPArray[i]);
            i++;
            j++;
          }
          else if ( comp < 0 )
          {
            if (m_log.isDebugEnabled())
            {
              m_log.debug("Did not find "+targetPArray[i][0]+targetPArray[i][1]+" in current available target array - skipping");
            }
            i++;
          }
          else
          {
            j++;
          }
        }

        targetPArray =  new String[ definedTargets.size() ] [columns];
        definedTargets.copyInto(targetPArray);

        keys1 = new CollationKey[targetPArray.length];
        for ( i = 0 ; i < targetPArray.length; i++)
        {
          // The final order shown is by columns 2 and 3 of the copied target data, not by name.
          keys1[i] = coll.getCollationKey(targetPArray[i][2]+targetPArray[i][3]);
          if ( keys1[i] == null )
            keys1[i] = nullKey;
        }
        SortVector.quickSortItemsByCollKey(keys1, targetPArray);
	  	if (targetPArray == null)
	  	{
			targetPArray =  new String[ 0 ] [ columns ];
	    }
        results.addElement(targetPArray);
        PrivData.getJobPrivilegesHeaderList(bajaContext, cacheData, cacheStr, true, jobPrivList);
	  	cacheData = getCachedObject(bajaContext);
        int jobprivlen = 0;	
        if (fullFound)
        {
          // The sorted list is expected to place rows with the same job guid next to each other,
          // which both branches below rely on.
          jobPrivList = PrivData.getSortedJobPrivilegesList(bajaContext, cacheData, cacheStr, true, jobPrivList);
          jobprivlen = jobPrivList.getMax();
		  if (isSuper.equals("true"))
		  {
			GenDataObjectList superList = new GenDataObjectList(true);
			// A super user's list keeps only the rows that carry the full privilege, and every
			// other row is dropped.
			for (i=0; i < jobprivlen; i++)
			{
	           DictionaryData thisObject = (DictionaryData)(DictionaryData)jobPrivList.getActualItem(i);
               String fullJob = (String)thisObject.selectValue(null, JOB_PRIV_TYPES[1]);
	           String thisJob = (String)thisObject.selectValue(null, "value");				
			   if (fullJob != null && fullJob.equals("true") )
			   {
					superList.addItem((Object)thisObject);
			   		if (m_log.isDebugEnabled())
              		{
                 		m_log.debug("Adding Fulljob for thisJob="+thisJob);
             		}
			   }
			   else
			   {
			   		if (m_log.isDebugEnabled())
              		{
                 		m_log.debug("Removing thisJob="+thisJob);
             		}
			   }				
			} 
			jobPrivList = superList;	
		}
		else if (fullFound && jobprivlen > 1)
		{
          DictionaryData thisObject = (DictionaryData)(DictionaryData)jobPrivList.getActualItem(0);
		  
		  String thisJobGuid = (String)thisObject.selectValue(null, "jobGuid");	
	      String thisJob = (String)thisObject.selectValue(null, "value");				
		  int thisindex = 1;
		  // Adjacent rows with the same guid are merged into the first one, which is marked full
		  // and enabled. After a removal the same index now holds the next item, so thisindex only
		  // advances when no row was removed. The loop runs jobprivlen-1 times, once per original
		  // neighbour pair.
		  for (i=1; i < jobprivlen; i++)
		  {				
    		  DictionaryData nextObject = (DictionaryData)jobPrivList.getActualItem(thisindex);	
              String nextJobGuid = (String)nextObject.selectValue(null, "jobGuid");	
              String nextJob = (String)nextObject.selectValue(null, "value");				
			  if (m_log.isDebugEnabled())
              {
                 m_log.debug("thisJob="+thisJob+" nextJob="+nextJob+" thisJobGuid="+thisJobGuid+
	              " nextJobGuid="+nextJobGuid+" thisindex="+thisindex+" i="+i);
            }
		    if (thisJobGuid.equals(nextJobGuid) )
		    {
  			 	  if (m_log.isDebugEnabled())
         		  {
		                  m_log.debug("Merging FULL_JOB and VIEW_JOB for guid "+thisJobGuid+" thisindex="+thisindex+" i="+i);
              	  }

				  thisObject.updateValue(null, JOB_PRIV_TYPES[1], "true");
			       thisObject.updateValue(null, JOB_PRIV_TYPES[1]+"disabled", "false");
				  jobPrivList.removeItem(thisindex);
		    }
		    else
		    {
			  	thisindex++;
            }
	          thisObject = nextObject;		
		      thisJobGuid = (String)thisObject.selectValue(null, "jobGuid");	
              thisJob = (String)thisObject.selectValue(null, "value");				
		      if (m_log.isDebugEnabled())
              {
                 m_log.debug("thisJob="+thisJob+" nextJob="+nextJob+" thisJobGuid="+thisJobGuid+
	              " nextJobGuid="+nextJobGuid+" thisindex="+thisindex+" i="+i);
              }
	     } 
	 }
        }
        results.addElement(jobPrivList);

        results.addElement(isSuper);
        JDBCUtil.close(stmt);

	//add email address
	 pstmt = (OraclePreparedStatement)
           conn.prepareStatement("select email_address from MGMT_NOTIFY_DEVICES " +
    	            " WHERE profile_name = ? and type IN (1, 5) ");
        pstmt.clearParameters();
        pstmt.setString(1, userName);
        resultSet = pstmt.executeQuery();
        if (resultSet != null)
        {
	    boolean first = true;
            while (resultSet.next())
            {
                if (first)
                {
		    first = false;
		     email = resultSet.getString(1);
                }
                else
                {
                    email = email + ", ";
		      email = email + resultSet.getString(1);
		}
            }
        }
        if (email == null)
        {
                email = "";
        }
            results.addElement(email);
		JDBCUtil.close(pstmt);

	if (bIsEmbeddedDB)
        {
            //check if the user is granted the SELECT_CATALOG_ROLE
                rstmt = (OraclePreparedStatement)
                conn.prepareStatement("select grantee from sys.dba_role_privs " +
                        " WHERE grantee = ? and granted_role='SELECT_CATALOG_ROLE'");
                rstmt.clearParameters();
                rstmt.setString(1, userName);
                dbRoleSet = rstmt.executeQuery();
                String grantee=null;
                if (dbRoleSet != null)
                {
                    while (dbRoleSet.next())
                    {
                        grantee = dbRoleSet.getString(1);
                    }
                }
                // The role counts as granted only if a row came back whose grantee equals
                // userName.
                if (userName.equals(grantee))
                {
                    grantedSelCatalogRole="true";
                }
                else
                {
                    grantedSelCatalogRole="false";
                }
        }

	if (m_log.isInfoEnabled())
            {
          	m_log.info("isSuper=" + isSuper + " email="+ email);
            }
      }
	    
    }
    catch(SQLException e)
    {
      m_log.error(e.getMessage());
      // Errors are added to errMsg and returned to the caller rather than thrown, so the caller
      // always gets a vector.
      errMsg = errMsg + MessageFormat.format((String)rb.getString("SQL_ERROR"), e.getMessage());
    }
    catch(Exception e)
    {
      m_log.error(e.getMessage(), e);
      errMsg = errMsg
           + MessageFormat.format(
          (String)rb.getString("SYSTEM_ERROR"), e.getMessage());
    }
    finally
    {
      // Every cursor and statement is closed here, whichever step failed. The connection is closed
      // together with the last callable statement.
      JDBCUtil.close(privs);
      JDBCUtil.close(roleRes);
      JDBCUtil.close(resultSet);
      JDBCUtil.close(conn, stmt);
	if (pstmt != null)
	{ 
        	JDBCUtil.close(pstmt, result);
	}
		if (rstmt != null)
        {	 
			JDBCUtil.close(rstmt,dbRoleSet);
		}
    }
    
    if (m_log.isInfoEnabled())
    {
      m_log.info("errMsg="+errMsg);
    }
    // errMsg is always present. It is empty when every step succeeded.
    results.addElement(errMsg);
    if (bIsEmbeddedDB)
    {
        results.addElement(dbUserPriv); //for all object
        results.addElement(grantedSelCatalogRole);
    }

    return results;
  }

}
