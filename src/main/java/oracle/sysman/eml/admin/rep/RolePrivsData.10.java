package oracle.sysman.eml.admin.rep;

import java.sql.Connection;
import java.sql.ResultSet;
import java.text.CollationKey;
import java.text.Collator;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleTypes;
import oracle.sql.RAW;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.SortVector;

import org.apache.log4j.Category;

public class RolePrivsData implements Constants, RepConstants
{
    private static final Category m_log = Category.getInstance(RolePrivsData.class);
    /**
     * Cache name passed when loading the available targets.
     */
    private static String cacheStr = "role_cache";

    /**
     * Builds the role editor data for roleName. The returned Vector holds, in order: the selected
     * roles as (name, description), the system privilege flags, the target privilege rows, the job
     * privilege list, and last the error text. When the connection is null, only the error text is
     * added. After an exception, the entries added before it are followed by the message, so
     * callers should read the error from the last element.
     */
    public static Vector getSelectedRoles(BajaContext bajaContext, String roleName,
                                          String operation)
    {
        if (m_log.isInfoEnabled())
            m_log.info("Entry roleName=" + roleName);

        HttpServletRequest request = bajaContext.getServletRequest();
        // Creates the HTTP session if none exists yet; the returned session is not needed here.
        request.getSession();
        Connection conn = null;

        OracleCallableStatement stmt = null;
        ResultSet result = null;
        ResultSet privs = null;
        ConnectionService connSrc = (ConnectionService)
            ServiceUtil.getService(bajaContext, ConnectionService.class.getName());
        String[][] selectedRoles = null;
        Vector sysPriv = new Vector();
        Vector targetPriv = new Vector();
        Vector userPriv = new Vector();
        GenDataObjectList jobPriv = new GenDataObjectList(true);
        String privName = new String();
        int privType = 0;
        int userDefined = 0;
        String targetName = new String();
        String targetType = new String();
        RAW rawguid = null;
        String guid = new String();        
        Vector results = new Vector();
        String errMsg = "";

        ResultSet availRolesRes = null;
        ResultSet selRolesRes = null;
        Vector availRolesVec = new Vector();
        Vector selRolesVec = new Vector();        
        Hashtable cacheData = getCachedObject(bajaContext);        
        String[] newSelRoles = null;
        String[] newAvailRoles = null;
        
        String[][] availRoles = (String[][])cacheData.get("availRole");
        if (availRoles == null)
        {
            // Helpers that receive cacheData can store into the session cache, so the table is
            // fetched again after each of them and later reads and puts work on the stored state.
            availRoles = getAvailableRoles(bajaContext, cacheData);
            cacheData = getCachedObject(bajaContext);
        }
        GenDataObjectList availJobs = (GenDataObjectList )cacheData.get("avail_jobs");        
        String[] availJobTypes = (String[])cacheData.get("avail_jobs_types");
        if (availJobTypes == null)
        {
            availJobTypes = getJobTypes(bajaContext, cacheData);
            cacheData = getCachedObject(bajaContext);
        }                
        String[][] targetTypes = getTargetTypes(bajaContext, cacheData);
        cacheData = getCachedObject(bajaContext);
        cacheData.put("targetTypeTable", targetTypes);
        
        int columns = PrivData.getColumnSize(bajaContext, cacheData);
        String[] userPrivs = (String[])cacheData.get("userPrivs");        
        // Target rows have columns slots. Slots 0 and 1 hold name and type, and 2 to 4 are filled
        // from the available targets. From 5 up to targetPrivEnd there is one flag per
        // TARGET_PRIVS entry, then one per userPrivs entry up to userPrivEnd, and the last two are
        // for TARGET_GROUP_PRIVS. Example: columns 12 with 3 user privileges gives targetPrivEnd 7
        // and userPrivEnd 10.
        int targetPrivEnd = columns - (userPrivs.length + 2);
        int userPrivEnd = columns - 2;
	// Delete icon URL for job rows, relative to the web application's context path.
	String deleteIcon = request.getContextPath() + "/" + "images/remove_enabled.gif";                

        if (m_log.isInfoEnabled())
            m_log.info("columns=" + columns);

        String oldRole = (String)cacheData.get("oldRole");
        if (m_log.isInfoEnabled())
            m_log.info("oldRole=" + oldRole);
        
        // One collator for the default JVM locale drives every sort key and every compare below.
        // The merge walks rely on the sort order and coll.compare agreeing.
        Collator coll = Collator.getInstance(Locale.getDefault());
        // Used when getCollationKey yields null for a null name, so such entries sort as an empty
        // string instead of leaving a null key in the sort.
        CollationKey nullKey = coll.getCollationKey("");

        if (userPrivs == null)
        {
            if (m_log.isInfoEnabled())
                m_log.info("userPrivs is null");
            userPrivs = new String[0];
        }
        else
        if (m_log.isDebugEnabled())
        {
            for(int i = 0; i < userPrivs.length; i++)
                m_log.debug("userPrivs[" + i + "]=" + userPrivs[i]);       
        }        
        
        ResourceBundle rb =
            NLSUtil.getBundle(AdminResourceBundle.class.getName(),
                              bajaContext.getServletRequest());
        
        try
        {         
            conn = connSrc.getConnection(bajaContext.getServletRequest());

            String temp[]; // used for copying selected and available roles
            int i;         // generic counters
            int j;
            CollationKey[] keys;
            
            if (conn == null)
            {
                m_log.error("Connection is null");
                errMsg += rb.getString("NULL_CONNECTION");
            }
            else
            {
                // get selected and available roles from role priv
                stmt =
                    (OracleCallableStatement)conn.prepareCall("begin mgmt_user.GET_ROLES_FOR_ROLE(?, ?, ?); end; ");

                stmt.clearParameters();        
                stmt.setString(1, roleName);
                stmt.registerOutParameter(2, OracleTypes.CURSOR);
                stmt.registerOutParameter(3, OracleTypes.CURSOR);
                stmt.execute();
                availRolesRes = stmt.getCursor(2);
                selRolesRes = stmt.getCursor(3);
                while ((availRolesRes != null) && (availRolesRes.next())) 
                {
                    availRolesVec.addElement(availRolesRes.getString(1));
                }
                while ((selRolesRes != null) && (selRolesRes.next())) 
                {
                    selRolesVec.addElement(selRolesRes.getString(1));
                }
                newAvailRoles = new String[availRolesVec.size()];    
                availRolesVec.copyInto(newAvailRoles);
                newSelRoles = new String[selRolesVec.size()];    
                selRolesVec.copyInto(newSelRoles);

                // When fewer roles came back than are cached as available, the cached list is
                // narrowed to the returned roles, with oldRole kept even though it was not
                // returned.
                if ((newSelRoles.length + newAvailRoles.length) < availRoles.length)
                {
                    // available roles for the role should only include the
                    // returned roles and the old selected role.
                    Vector newAvailVector = new Vector();
                    temp = new String[newSelRoles.length + newAvailRoles.length];
                    System.arraycopy(newSelRoles, 0, temp, 0, newSelRoles.length);
                    System.arraycopy(newAvailRoles, 0, temp, newSelRoles.length, newAvailRoles.length);        
                    // sort
                    keys = new CollationKey[temp.length];
                    for(i = 0; i < temp.length; i++)
                    {
                        keys[i] = coll.getCollationKey(temp[i]);
                        if (keys[i] == null)
                            keys[i] = nullKey;                        
                    }
                    SortVector.quickSortItemsByCollKey(keys, temp);

                    if (m_log.isDebugEnabled())
                        for(i = 0; i < temp.length; i++)
                            m_log.debug("temp[" + i + "]=" + temp[i]);
                    keys = new CollationKey[availRoles.length];
                    for(i = 0; i < availRoles.length; i++)
                    {
                        keys[i] = coll.getCollationKey(availRoles[i][0]);
                        if (keys[i] == null)
                            keys[i] = nullKey;                        
                    }
                    SortVector.quickSortItemsByCollKey(keys, availRoles);
                    if (m_log.isDebugEnabled())
                        for(i = 0; i < availRoles.length; i++)
                            m_log.debug("availRoles[" + i + "]=" + availRoles[i][0]);

                    // now compare
                    i = 0;
                    j = 0;
                    // Merge walk over two lists sorted with the same collator. Equal names are
                    // kept. A cached role smaller than the current returned one is dropped unless
                    // it is oldRole. A larger one advances the returned list. Both lists must be
                    // sorted with coll, which compare also uses, or matches are missed.
                    while ((i < availRoles.length) && (j < temp.length))
                    {
                        if (m_log.isDebugEnabled())
                            m_log.debug("comparing " + availRoles[i][0] +
                                        " to " + temp[j]);

                        int comp = coll.compare(availRoles[i][0], temp[j]);
                        if (comp == 0)
                        {
                            newAvailVector.addElement(availRoles[i]);
                            i++;
                            j++;
                            continue;
                        }                            
                        if (comp < 0)
                        {
                            if ((oldRole != null) && (oldRole.equals(availRoles[i][0])))
                                newAvailVector.addElement(availRoles[i]);
                            i++;
                            continue;
                        }
                        j++; // if the available role is greater than temp
                    }
                    availRoles = new String[newAvailVector.size()][2];
                    newAvailVector.copyInto(availRoles);                    
                    // reset cache
                    cacheData.put("availRole", availRoles);
                    setCachedObject(bajaContext, cacheData);
                    cacheData = getCachedObject(bajaContext);                                    
                }
                
                // create a names array for the selected roles
                selectedRoles = new String[newSelRoles.length][2];
                for(i = 0; i < newSelRoles.length; i++)
                {
                    selectedRoles[i][0] = newSelRoles[i];
                    selectedRoles[i][1] = "";
                }
                // sort both selected and available roles list                
                keys = new CollationKey[selectedRoles.length];
                for(i = 0; i < selectedRoles.length; i++)
                {
                    keys[i] = coll.getCollationKey(selectedRoles[i][0]);
                    if (keys[i] == null)
                        keys[i] = nullKey;
                }
                SortVector.quickSortItemsByCollKey(keys, selectedRoles);
                keys = new CollationKey[availRoles.length];
                for(i = 0; i < availRoles.length; i++)
                {
                    keys[i] = coll.getCollationKey(availRoles[i][0]);
                    if (keys[i] == null)
                        keys[i] = nullKey;
                }
                SortVector.quickSortItemsByCollKey(keys, availRoles);                
                        
                // get the descriptions from the available roles
                i = 0;
                j = 0;
                // Fills the description column of each selected role from the matching available
                // role. Roles with no match keep "".
                while ((i < availRoles.length) && (j < selectedRoles.length))
                {
                    if (m_log.isDebugEnabled())
                        m_log.debug("comparing available" + availRoles[i][0] +
                                    " to selected " + selectedRoles[j][0]);

                    int comp = coll.compare(availRoles[i][0], selectedRoles[j][0]);
                    if (comp == 0)
                    {
                        selectedRoles[j][1] = availRoles[i][1];
                        i++;
                        j++;
                        continue;
                    }
                    if (comp < 0)
                    {
                        i++;
                        continue;
                    }
                    j++;
                    continue;
                } // end of while

                if (selectedRoles == null)
                  selectedRoles = new String[0][2];                
                results.addElement(selectedRoles);                
                
                // close old statement
                if (stmt != null)
                    JDBCUtil.close(stmt);

                stmt = (OracleCallableStatement)conn.prepareCall(
                        "begin mgmt_user.get_role_grants(?, ?, ?); end; ");
                
                stmt.clearParameters();
                
                stmt.setString(1, roleName);                
                stmt.registerOutParameter(2, OracleTypes.CURSOR);
                stmt.registerOutParameter(3, OracleTypes.CURSOR);                
                stmt.execute();
                privs = stmt.getCursor(2);
                // Cursor columns from get_role_grants: 1 name, 2 type, 3 user-defined flag, 4
                // target name, 5 target type, 6 GUID. Job rows also read 7 owner and 8 library
                // flag. Type 0 is a system privilege, 3 a job privilege, and 1 and 2 target
                // privileges. Other types are ignored.
                while ((privs != null) && (privs.next()))
                {
                    privName = privs.getString(1);
                    privType = privs.getInt(2);
                    userDefined = privs.getInt(3);
                    targetName = privs.getString(4);
                    targetType = privs.getString(5);
                    rawguid = ((OracleResultSet)privs).getRAW(6);
                    guid = rawguid.stringValue();

                    boolean found = false;
                    // Unnamed grants are skipped before any type-specific handling.
                    if (privName == null)
                    {
                        if (m_log.isDebugEnabled())
                            m_log.debug("Found a privilege with no name. privType=" +
                                        privType + " targetName=" + targetName +
                                        " targetType=" + targetType);
                        continue;
                    }
                    if (privType == 0)
                    {
                        sysPriv.addElement(privName);
                        continue;
                    }

                    if (privType == 3)
                    {
                        // A job privilege without a target name produces no row.
                        if (targetName == null)
                        {
                            m_log.warn("targetName is null for job privilege " +
                                       guid + " type=" + targetType);
                            continue;
                        }

                        String jobOwner = privs.getString(7);
                        int islib = privs.getInt(8);
                        String isLibString = rb.getString("NO");                        
                        if (islib == 1)
                            isLibString = rb.getString("YES");
                                                
                        ArrayMap map = new ArrayMap(6);
                        String pageName = BajaUtil.getServletContextPath(
                            bajaContext, "admin/rep/rolePrivsJobPriv");
                        map.put("roleName", roleName);
                        map.put("operation", operation);
                        map.put("jobGuid", guid);                        
                        ArrayMap eventParams = new ArrayMap(1);
                        eventParams.put("event", "delete");
                        // The delete link returns to the job privilege page with the role,
                        // operation and job GUID, plus event=delete.
                        String dest = PageUtil.getDestination(pageName, map, eventParams);                        
                        DictionaryData oneRow = new DictionaryData();
                        oneRow.put("value", targetName);
                        oneRow.put("TYPE", targetType);
                        oneRow.put("jobOwner", jobOwner);
                        oneRow.put("jobIsLib", isLibString);                        
                        oneRow.put("jobGuid", guid);
                        // The first job privilege type is shown. The second is hidden and
                        // disabled.
                        oneRow.put(JOB_PRIV_TYPES[0] + "Ren", "true");
                        oneRow.put(JOB_PRIV_TYPES[1] + "Ren", "false");
                        oneRow.put(JOB_PRIV_TYPES[1] + "disabled", "true");                        
                        oneRow.put("jobDeleteDest", dest);
                        oneRow.put("jobDeleteImage", deleteIcon);
                        oneRow.put("selected", "false");
                        jobPriv.addItem(oneRow);
                        if (m_log.isDebugEnabled())
                            m_log.debug("Added job privilege " + targetName + " " +
                                        targetType + " " + guid + " " + dest);
                        continue;
                    }

                    if (privType == 1 || privType == 2) 
                    {
                        // insert into target privs or user privs 
                        if ((targetName == null) || (targetName.length() < 1) ||
                            (targetType == null) || (targetType.length() < 1))
                            continue;
                                
                        // targetPriv is kept in descending order of targetName + targetType under
                        // String.compareTo. The scan stops at the first row whose key is smaller,
                        // so a matching name/type pair must appear before that point. When the
                        // loop ends without a match, i holds the insertion index used further
                        // down.
                        for(i = 0; i < targetPriv.size(); i++)
                        {
                            String target[] = (String[])targetPriv.elementAt(i);
                            if ((targetName + targetType).compareTo(target[0] +
                                                                    target[1]) > 0)
                                break;
                            if ((targetName.equals(target[0])) &&
                                (targetType.equals(target[1])))
                            {
                                found = true;
                                boolean pfound = false;
                                // userDefined 0 means a built-in privilege, matched against
                                // TARGET_PRIVS and then TARGET_GROUP_PRIVS. Any other value is
                                // looked up in userPrivs. A privilege matching no column leaves
                                // the existing row as it is.
                                if (userDefined == 0)
                                {
                                    // does this priv go with this target
                                    for(int k = 5, l = 0; k < targetPrivEnd; k++, l++)
                                    {
                                        if (TARGET_PRIVS[l].equals(privName))
                                        {                                            
                                            pfound = true;
                                            target[k] = "true";
                                            break;
                                        }
                                    }
                                    if (!pfound)
                                    {                                            
                                        // check group privileges
                                        for(int k = userPrivEnd, l = 0; k < columns; k++, l++)
                                        {
                                            if (TARGET_GROUP_PRIVS[l].equals(privName))
                                            {
                                                pfound = true;
                                                target[k] = "true";
                                                break;
                                            }
                                        }
                                    }
                                    
                                }
                                else
                                {
                                    // does this priv go with this target
                                    for(int k = targetPrivEnd, l = 0; k < userPrivEnd; k++, l++)
                                    {
                                        if (userPrivs[l].equals(privName))
                                        {                                            
                                            pfound = true;
                                            target[k] = "true";
                                            break;
                                        }
                                    }
                                    
                                }
                                if (m_log.isDebugEnabled())
                                {
                                    if (pfound)
                                        m_log.debug("added " + targetName + " " +
                                                    targetType + " " + privName);                                    
                                    else
                                        m_log.debug("did not add " + targetName +
                                                    " " + targetType + " " + privName);
                                }
                                break;
                            }
                        }
                        if (!found)
                        {                                
                            // A new row sets every flag column explicitly to "true" or "false".
                            // Columns 2 to 4 stay null until matched with the available targets.
                            // Here userDefined 1 selects userPrivs, and any other value is checked
                            // against the built-in lists. Later groups are only checked while no
                            // earlier column matched. The row is kept only if some column matched
                            // privName.
                            String target[] = new String[columns];
                            found = false;
                            target[0] = targetName;
                            target[1] = targetType;
                            // does this priv go with this target
                            for(int k = 5, l = 0; k < targetPrivEnd; k++, l++)
                            {
                                if (userDefined != 1)
                                {
                                    if (TARGET_PRIVS[l].equals(privName))
                                    {
                                        found = true;
                                        target[k] = "true";
                                    }
                                    else
                                        target[k] = "false";
                                }
                                else
                                    target[k] = "false";
                            }
                            for(int k = targetPrivEnd, l = 0; k < userPrivEnd; k++, l++)
                            {
                                if (!found && userDefined == 1)
                                {
                                    if (userPrivs[l].equals(privName))
                                    {
                                        found = true;
                                        target[k] = "true";
                                    }
                                    else
                                        target[k] = "false";
                                }
                                else
                                    target[k] = "false";
                            }
                            for(int k = userPrivEnd, l = 0; k < columns; k++, l++)
                            {
                                if (!found && userDefined != 1)
                                {
                                    if (TARGET_GROUP_PRIVS[l].equals(privName))
                                    {
                                        found = true;
                                        target[k] = "true";
                                    }
                                    else
                                        target[k] = "false";
                                }
                                else
                                    target[k] = "false";
                            }
                            if (found)
                            {
                                if (m_log.isDebugEnabled())
                                    m_log.debug("added " + targetName + " " +
                                                targetType + " " + privName);                            
                                // i is still where the scan above stopped (the first smaller row,
                                // or the end), which keeps targetPriv descending. Example: rows
                                // "db2","db1" and new key "db15" stop at index 1, giving
                                // "db2","db15","db1".
                                targetPriv.insertElementAt(target, i);
                            }
                            else
                            {
                                if (m_log.isDebugEnabled())
                                    m_log.debug("Did not add " + targetName + " " +
                                                targetType + " " + privName);
                            }
                        } // end of if (!found)
                    } // end of privType == 1 || 2
                } // end of while
                
                // format priv.. sys priv is a string array
                String[] sysPrivArray = new String[SYS_PRIV_LEN];
                System.arraycopy(DEFAULT_SYSTEM_PRIVS, 0,
                                 sysPrivArray, 0, SYS_PRIV_LEN);
                for(i = 0; i < sysPriv.size(); i++)
                {
                    if ("VIEW_ANY_TARGET".equals((String)sysPriv.elementAt(i)))
                  sysPrivArray[0] = "true";
                    else
                    if ("CREATE_TARGET".equals((String)sysPriv.elementAt(i)))
                  sysPrivArray[1] = "true";
                    else
                    if ("USE_ANY_BEACON".equals((String)sysPriv.elementAt(i)))
                  sysPrivArray[2] = "true";
                    else
                    if ("EM_MONITOR".equals((String)sysPriv.elementAt(i)))
                  sysPrivArray[3] = "true";
                    else
                    if ("PUBLISH_REPORT".equals((String)sysPriv.elementAt(i)))
                  sysPrivArray[4] = "true";
                }                                
                results.addElement(sysPrivArray);

                // format new TargetPriv array                
                String targetPArray[][] = new String[targetPriv.size()][columns];                
                targetPriv.copyInto(targetPArray);

                // get the available targets
                String availArray[][] = (String[][])cacheData.get("availTargets");
                // Available targets come from the cache when present. Otherwise they are loaded
                // with cacheStr and stored under availTargets.
                if (availArray == null)
                {
                    Vector availVector = PrivData.getAvailableTargets(bajaContext,
                                                                      cacheData, cacheStr);
                    cacheData = getCachedObject(bajaContext);
                    availArray = new String[availVector.size()][5];
                    availVector.copyInto(availArray);
                    cacheData.put("availTargets", availArray);
                }
                // sort both selected and available targets list                
                keys = new CollationKey[targetPArray.length];
                for(i = 0; i < targetPArray.length; i++)
                {                    
                    keys[i] =
                  coll.getCollationKey(targetPArray[i][0] + targetPArray[i][1]);
                    if (keys[i] == null)
                        keys[i] = nullKey;                    
                }
                SortVector.quickSortItemsByCollKey(keys, targetPArray);
                CollationKey[] availKeys = new CollationKey[availArray.length];
                Vector definedTargets = new Vector();                
                for(i = 0; i < availArray.length; i++)
                {
                    availKeys[i] =
                  coll.getCollationKey(availArray[i][0] + availArray[i][1]);
                    if (availKeys[i] == null)
                        availKeys[i] = nullKey;                    
                }
                SortVector.quickSortItemsByCollKey(availKeys, availArray);
                
                i = 0;
                j = 0;
                // Keeps only granted targets that are still among the available targets, copying
                // columns 2 to 4 from them. Granted targets missing there are dropped.
                while ((i < targetPArray.length) && (j < availArray.length))
                {
                    if (m_log.isDebugEnabled())
                        m_log.debug("Comparing " + targetPArray[i][0] +
                                    targetPArray[i][1] + " to " + availArray[j][0] +
                                    availArray[j][1]);

                    int comp = coll.compare(targetPArray[i][0] + targetPArray[i][1],
                                            availArray[j][0] + availArray[j][1]);
                    if (comp == 0)
                    {
                        if (m_log.isDebugEnabled())
                            m_log.debug("Found a match");
                        targetPArray[i][2] = availArray[j][2];
                        targetPArray[i][3] = availArray[j][3];                        
                        targetPArray[i][4] = availArray[j][4];
                        definedTargets.addElement(targetPArray[i]);
                        i++;
                        j++;
                    }
                    else
                    if (comp < 0)
                    {
                        if (m_log.isDebugEnabled())
                            m_log.debug("Did not find " + targetPArray[i][0] +
                                        targetPArray[i][1] + " in current " +
                                        "available target array - skipping");
                        i++;
                    }
                    else
                        j++;
                }                
                //  Reset targetPArray with definedTargets
                targetPArray = new String[definedTargets.size()][columns];
                definedTargets.copyInto(targetPArray);
                // sort by the columns copied from the available targets
                keys = new CollationKey[targetPArray.length];
                for(i = 0; i < targetPArray.length; i++)
                {
                    keys[i] = coll.getCollationKey(targetPArray[i][2] + targetPArray[i][3]);
                    if (keys[i] == null)
                        keys[i] = nullKey;
                }                
                SortVector.quickSortItemsByCollKey(keys, targetPArray);                
                if (targetPArray == null)
                    targetPArray = new String[0][columns];
                results.addElement(targetPArray);

                // Add job privileges list header
                getJobPrivilegesHeaderList(bajaContext, cacheData, true, jobPriv);
                cacheData = getCachedObject(bajaContext);                
                
                // The header was added to jobPriv first, and the cache was re-read because the
                // header call receives it. The sorted list is what gets returned.
                jobPriv = getSortedJobPrivilegesList(bajaContext, cacheData, true, jobPriv);
                results.addElement(jobPriv);

            } // end of if conn != null            
        }
        catch(Exception e)
        {
            m_log.error(e.getMessage(), e);
            errMsg += e.getMessage();
        }
        finally
        {
          if (privs != null)
            JDBCUtil.close(privs);
          
          if (stmt != null)
            JDBCUtil.close(stmt, result);
	    
  	  if (availRolesRes != null)
            JDBCUtil.close(availRolesRes);
          
          if (selRolesRes != null)
            JDBCUtil.close(selRolesRes);
        }

        // errMsg gains text only from a null connection or an exception, and it is always the last
        // element.
        results.addElement(errMsg);
        return results;
    }
}
