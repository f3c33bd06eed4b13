/*
 * Holds the state of a snapshot capture wizard: the description, the schedule, the selected target
 * keys, the targets found in the repository and the success and failure lists. getAvailableTargets
 * fills m_sources keyed by display name, and the selections are display names that are looked up
 * in that map. For this reason getAvailableTargets has to run before getSelectedDtdTargets or
 * getTargets, because selected names that aren't in the map are dropped or left out.
 */
package oracle.sysman.eml.ecm.track.capture;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;

import oracle.cabo.servlet.BajaContext;
import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.util.jdbc.JDBCUtil;

public class CaptureDataInfo
{
    private String m_snapshotId;
    private String m_snapshotOwner;
    private String m_snapshotDescr;
    private String m_jobDesc;
    private Schedule m_snapshotSchedule;   
    private Vector m_selectedTargets;
    /**
     * Keyed by display name, so iteration follows display-name order. Neither reset nor
     * getAvailableTargets clears it, so results from earlier searches stay in it.
     */
    private TreeMap m_sources = new TreeMap();
    private String m_retURL = null;
    private Vector m_successTargets;
    private Vector m_failedTargets;
    private String m_targetType;

public CaptureDataInfo()
  {
      reset();
  }


/**
 * If the Schedule constructor throws, the schedule stays null. The method leaves m_sources, the
 * snapshot id, the return URL and the target type unchanged.
 */
public void reset()
    {
        this.m_snapshotDescr = "";
        this.m_jobDesc = "";
        this.m_snapshotSchedule = null;
        this.m_selectedTargets = new Vector(1, 1);
        this.m_successTargets = new Vector(1, 1);
        this.m_failedTargets= new Vector(1, 1);
        try
        {
            m_snapshotSchedule = new Schedule(new Timestamp(Calendar.getInstance().getTime().getTime()), new TimeZoneInfo());
        }
        catch(Exception e) { }
    }

    public void setSelectedTargets(Vector vec)
    {
        // Keeps the caller's vector itself, so later changes the caller makes to it show up as the
        // selection.
        this.m_selectedTargets = vec;
    }
    public void setSelectedTargets(String targetList)
    {
        // StringTokenizer skips empty tokens: "a;;b" gives [a, b] and an empty string gives an
        // empty selection.
        StringTokenizer st = new StringTokenizer(targetList, ";");
        Vector vec = new Vector();
        while(st.hasMoreElements())
        {
            vec.addElement(st.nextToken());
        }
        setSelectedTargets(vec);
    }

    public Vector getSelectedTargets()
    {
        return this.m_selectedTargets;
    }

    public Target[] getSelectedDtdTargets()
    {
        return getSelectedDtdTargets(this.m_selectedTargets);
    }


    /**
     * The first pass counts the matches so the array has exact size, and the second pass fills it
     * in selection order. Example: selected [A, X, B] with X not loaded gives two Targets, A then
     * B.
     */
    private Target[] getSelectedDtdTargets(Vector selectedTargets)
    {
        int numberOfTargets = selectedTargets.size();
        int index = 0;
        for(int count = 0; count < numberOfTargets; count++)
        {
            Object key = selectedTargets.elementAt(count);
            TargetInfo target = (TargetInfo)m_sources.get(key);
            if(target != null)
                index++;
        }
        Target[] targets = new Target[index];
        index = 0;
        for(int count = 0; count < numberOfTargets; count++)
        {
            Object key = selectedTargets.elementAt(count);
            TargetInfo target = (TargetInfo)m_sources.get(key);
            if(target != null)
            {
                targets[index] = new Target(target.getTargetName(), target.getTargetType());
                index++;
            }
        }

        return targets;
    }
    
    public TreeMap getAvailableTargets(BajaContext bajaContext, String searchName)
    {
    	return getAvailableTargets(bajaContext, null, searchName);
    }
    
    /**
     * The query returns only targets of the given type that are covered by one of the listed
     * license packs. A null type falls back to "host", and that type is recorded in m_targetType.
     * Any database failure is rethrown wrapped in RuntimeException, and the connection, statement
     * and result set are closed in every case.
     */
    public TreeMap getAvailableTargets(BajaContext bajaContext, String searchTargetType, String searchName)
    {
        	
        String targetName = null;
        String targetDisplayName = null;
        String targetType = null;
        String sqlString = null;
        ConnectionService connSrc = (ConnectionService)ServiceUtil.getService(bajaContext, ConnectionService.class.getName());

        // only targets covered by one of the configuration pack licenses
        sqlString = "select at.target_type, at.display_name, at.target_name "+
                            " from mgmt_targets at "+
                            " WHERE at.target_type = ? AND"+
                            " EXISTS ( "+
                            "SELECT 1 FROM "+
                            " mgmt_licensed_targets lt "+
                            " WHERE at.target_guid = lt.target_guid "+
                            " AND lt.pack_name in ('db_config', 'as_config','nos_config','linux_host_pack'))";

        // This adds the second bind variable, which is only set further down when searchName is
        // non-null, so the placeholder count matches the bound values.
        if (searchName != null)
            sqlString += " AND  display_name like ? ";
        sqlString += "order by display_name ";           
        Connection conn = null;
        OracleCallableStatement stmt = null;
        ResultSet result = null;
        try{
        	conn = connSrc.getConnection(bajaContext.getServletRequest());
        	if (conn == null)
        		return m_sources;
        	stmt =  (OracleCallableStatement)conn.prepareCall(sqlString);
        	stmt.clearParameters();
            if (searchTargetType == null)
    			searchTargetType = "host";
        	this.m_targetType = searchTargetType;
        	stmt.setString(1, searchTargetType);
        	if(searchName != null)
        	{
        	// Wraps the term in wildcards so it matches anywhere in the display name: "db" matches
        	// "proddb1".
        	String tmpName = "%" + searchName + "%";
        	stmt.setString(2,tmpName);
        	}
        	stmt.execute();
        	result = stmt.getResultSet();
        	while (result.next()) 
        	{
        	targetType = result.getString(1);
    		targetDisplayName = result.getString(2);
    		targetName = result.getString(3);
    		TargetInfo targetInfo = new TargetInfo();
    		targetInfo.setTargetName(targetName);
    		targetInfo.setDisplayTargetName(targetDisplayName);
    		targetInfo.setTargetType(targetType);
    		// Rows with the same display name replace earlier ones, so only the last of them is
    		// kept.
    		m_sources.put(targetDisplayName, targetInfo);
        	}
        }catch(Exception e){
        	throw new RuntimeException(e);
        	
        }finally{
        	JDBCUtil.close(conn,stmt,result);
        }
        return m_sources;
    }


    /**
     * Returns the loaded targets that are not selected, in display-name order. Example: sources A,
     * B and C with B selected give the infos for A and C. The removals act on a clone so that
     * m_sources keeps every target.
     */
    public Vector getTargets()
    {
        Vector vec = new Vector(1, 1);
        TreeMap hash = (TreeMap)this.m_sources.clone();
        Enumeration theEnum = this.m_selectedTargets.elements();

        while(theEnum.hasMoreElements())
        {
            String str = (String)theEnum.nextElement();
            hash.remove(str);
        }
        if(hash != null) vec = hashTableToVector(hash);

        return vec;
    }


    /**
     * Copies the map values into a new vector in key order.
     */
    public static Vector hashTableToVector(TreeMap hash)
    {
        Vector vec = new Vector(1, 1);
        Iterator ito = hash.values().iterator();
        if(hash != null)
        {
           while(ito.hasNext())
               {
                   vec.addElement(ito.next());
           }
        }
        return vec;
    }


    public void setSnapshotId(String str)
    { this.m_snapshotId = str; }


    public String getSnapshotId()
    { return this.m_snapshotId; }


    public String getReturnURL()
    { return this.m_retURL; }


    public void setReturnURL(String rURL)
    { this.m_retURL = rURL; }


    /**
     * Returns the field itself, so anything the caller adds is recorded in this object.
     */
    public Vector getSuccessTargets()
    { return this.m_successTargets; }


    public Vector getFailedTargets()
    { return this.m_failedTargets; }
}
