/*
 * Holds the editable definition of a group or system target (members, associations, charts,
 * columns, preferences, topology layout and background image) and moves it between memory and the
 * repository through stored procedures. All of this state lives in a GroupAttribute kept by the
 * AdminObject base. The accessors read and write that holder, and both database paths go through
 * the same accessors. initialize calls get_group_def or get_system_def and reads the returned
 * cursors in the order they were registered, passing each one to a processXxxInit helper. commit
 * picks update_group, update_redundancy_group or update_system and turns each list or map into an
 * ARRAY of a named SQL collection type using the getXxxArray helpers. The system flag must be set
 * before either call, because it decides which procedure runs and how many parameters there are
 * and where they sit.
 */
package oracle.sysman.eml.target.grps.adm;

import java.awt.Point;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.BLOB;
import oracle.sql.RAW;
import oracle.sysman.emSDK.admObj.AdminObject;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.tgt.Association;
import oracle.sysman.emSDK.tgt.Target;
import oracle.sysman.eml.console.PageCustmznUtil;
import oracle.sysman.eml.target.grps.GroupChartInfo;
import oracle.sysman.eml.target.grps.GroupColumnInfo;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.StringUtil;

import org.apache.log4j.Category;

/**
 * Admin object for a group, redundancy group or system. Apart from the connection and the
 * customization map, its state is kept in the GroupAttribute installed by the constructor, so
 * every accessor casts getCurrentAttributes() to that type.
 */
public class GroupAdminObject extends AdminObject 
{
  /**
   * A log4j category shared by all instances, used for progress messages and SQL errors in
   * initialize and commit.
   */
  private static final Category m_log = Category.getInstance(GroupAdminObject.class);
  /**
   * The connection used by the no-argument commit(). It stays null until setConnection is called.
   */
  private OracleConnection m_conn;
  /**
   * Created on first use by getCustomizationPrefs. It maps a page customization key to the
   * metadata list that initialize loads.
   */
  private HashMap customizations = null;

  /**
   * Constructor - creates a new attributes object.
   */
  public GroupAdminObject()
  {
    // Installs the GroupAttribute that every accessor below casts to. Replacing the current
    // attributes with another type would make those casts throw ClassCastException.
    setCurrentAttributes(new GroupAttribute());
    m_conn = null;
  }

  /**
   * @return mode Mode of operation create or edit
   */
  public int getMode()
  {
    return super.getMode();
  }

  /**
   * @return the Type of target (mostly should be Composite Target)
   */
  public String getTargetType()
  {
    return ((GroupAttribute)getCurrentAttributes()).targetType;      
  }

  /**
   * @param targetType Sets the type of target - usually Composite Target.
   */
  public void setTargetType( String targetType )
  {
    ((GroupAttribute) getCurrentAttributes()).targetType = targetType;
  }

  /**
   * @return a List of Members which are Target instances.
   */
  public List getMembers()
  {
    // Returns the list held in the attributes, not a copy, so a caller's changes alter the
    // object's state directly.
    return ((GroupAttribute) getCurrentAttributes()).members;  
  }

  /**
   * @return a particular member given the guid
   */
  public Target getMember(String guid)
  {
    // Builds a probe Target carrying only the guid, so that List.indexOf can find the member by
    // Target's equals.
    Target tmpTgt = new Target();
    tmpTgt.setGuid(guid);
    
    List members = getMembers();
    
    int index = members.indexOf(tmpTgt);
    // A guid that matches no member gives null. processNodePosInit relies on this to drop
    // positions for targets that are not members.
    if (index == -1)
      return null;
    else
      return (Target) members.get(index);
  }
  
  /**
   * @param target to be added first before setting the table.
   */
  public void addMember(Target target)
  {
    ((GroupAttribute) getCurrentAttributes()).members.add(target);
  }

  /**
   * @return a list of target types of all members of a group/system (unique)
   */
  public List getMemberTypes()
  {
    // Collects the distinct member types. The order of the result follows HashSet iteration, not
    // member order.
    List members = getMembers();
    
    // First will populate them in a set to ensure uniqueness of members
    // Do this such that there is no repetition to avoid the situation in
    // which the same member type is added twice to the Target Type chooser
    Set targetTypesSet = new HashSet();
    
    Iterator iter = members.iterator();
    while(iter.hasNext())
    {
      Target tgt = (Target)iter.next();
      String tgtType = tgt.getType();
      // Duplicate types collapse here. For example, members of types A, B, A yield two entries. A
      // member with a null type adds a single null entry.
      targetTypesSet.add(tgtType);
    }
    
    // The list is sized exactly to the number of distinct types before it is copied out of the
    // set.
    ArrayList memberTypes = new ArrayList(targetTypesSet.size());
    iter = targetTypesSet.iterator();
    while(iter.hasNext())
    {
      memberTypes.add((String)iter.next());
    }
    
    return memberTypes;
  }

  /**
   * @return a list of association instances
   */
  public List getAssociations()
  {
    return ((GroupAttribute) getCurrentAttributes()).associations;  
  }

  

  /**
   * Add an association to the existing list of associations.
   * @param association
   */
  public void addAssociation(Association association)
  {
    ((GroupAttribute)getCurrentAttributes()).associations.add(association);
  }

  /**
   * @return a list of GroupChartInfo instances.
   */
  public List getCharts()
  {
    return ((GroupAttribute) getCurrentAttributes()).charts;  
  }

  /**
   * Add the GroupChartinfo instance to the existing list of GroupChartInfo.
   * @param chart
   */
  public void addChart(GroupChartInfo chart)
  {
    ((GroupAttribute)getCurrentAttributes()).charts.add(chart);
  }

  /**
   * Sets the list of GroupChartInfo instances.
   * @param charts
   */
  public void setCharts( ArrayList charts )
  {
    ((GroupAttribute)getCurrentAttributes()).charts = charts;
  }

  /**
   * @return a list of GroupColumnInfo instances.
   */
  public List getColumns()
  {
    return ((GroupAttribute) getCurrentAttributes()).columns;  
  }

  /**
   * Add the GroupColumnInfo instance to the existing list of GroupColumnInfo.
   * @param column
   */
  public void addColumn(GroupColumnInfo column)
  {
    ((GroupAttribute)getCurrentAttributes()).columns.add(column);
  }

  /**
   * Sets the list of GroupColumnInfo instances.
   * @param columns
   */
  public void setColumns( ArrayList columns )
  {
    ((GroupAttribute)getCurrentAttributes()).columns = columns;
  }

  /**
   * @return the member target type
   */
  public String getMemberTargetType()
  {
    return ((GroupAttribute)getCurrentAttributes()).memberTargetType;
  }

  /**
   * Sets the member target type
   * @param type
   */
  public void setMemberTargetType( String type )
  {
    ((GroupAttribute)getCurrentAttributes()).memberTargetType = type;
  }

  /**
   * @return the timezone
   */
  public String getTimezone()
  {
    return ((GroupAttribute)getCurrentAttributes()).timezone;
  }

  /**
   * Sets the time zone
   * @param zone
   */
  public void setTimezone( String zone )
  {
    ((GroupAttribute) getCurrentAttributes()).timezone = zone;
  }

  /**
   * @return properties
   */
  public Map getPrefs()
  {
    // Returns the live preferences map. getPref casts values to String, so only String values
    // should be stored in it.
    return ((GroupAttribute)getCurrentAttributes()).prefs;
  }

  /**
   * Gets the specified property
   * @param key
   * @return the property value
   */
  public String getPref( String key )
  {
    // Returns null when the key is absent.
    return (String) ((GroupAttribute)getCurrentAttributes()).prefs.get(key);
  }

  /**
   * Sets the properties
   * @param key
   * @param val
   */
  public void setPref( String key, String val )
  {
    ((GroupAttribute)getCurrentAttributes()).prefs.put(key,val);
  }

  /**
   * @return Topology view preferences
   */
  public Map getTopoPrefs()
  {
    return ((GroupAttribute)getCurrentAttributes()).topoPrefs;
  }

  /**
   * Returns the specified topology preference
   * @param key
   * @return topology preference
   */
  public String getTopoPref( String key )
  {
    // Returns null when the key is absent, the same as getPref.
    return (String) ((GroupAttribute)getCurrentAttributes()).topoPrefs.get(key);
  }

  /**
   * Sets the specified topology preference
   * @param key
   * @param val
   */
  public void setTopoPref( String key, String val )
  {
    ((GroupAttribute)getCurrentAttributes()).topoPrefs.put(key,val);
  }
  
  /**
   * @return the map of node positions for topology view
   */
  public Map getNodePositions()
  {
    return ((GroupAttribute)getCurrentAttributes()).nodePositions;
  }

  /**
   * @return the node position for the target node
   */
  public Point getNodePosition(Target key)
  {
    // Looks the position up with the Target itself as the key, so the key must match one stored by
    // setNodePosition under the map's key equality. Returns null when no position is stored.
    return (Point) ((GroupAttribute)getCurrentAttributes()).nodePositions.get(key); 
  }
  
  /**
   * Sets the node position for the target node
   * @param key
   * @param value
   */
  public void setNodePosition(Target key, Point value)
  {
    ((GroupAttribute)getCurrentAttributes()).nodePositions.put(key,value);
  }

  /**
   * @return the topo background image
   */
  public GroupAttribute.TopoBgImage getTopoBgImage()
  {
    return ((GroupAttribute)getCurrentAttributes()).topoBgImage;
  }
  
  /**
   * Set the topo background image
   * @param topoBgImage
   */
  public void setTopoBgImage(GroupAttribute.TopoBgImage topoBgImage)
  {
    ((GroupAttribute)getCurrentAttributes()).topoBgImage = topoBgImage;
  }

  /**
   * Set the topo background image
   * @param fileName
   * @param imageBytes
   */
  public void setTopoBgImage(String fileName, byte[] imageBytes)
  {
    // Builds a new holder on every call, so the previous image object is replaced rather than
    // modified.
    GroupAttribute.TopoBgImage topoBgImage = new GroupAttribute.TopoBgImage();
    topoBgImage.fileName = fileName;
    topoBgImage.imageBytes = imageBytes;
    
    setTopoBgImage(topoBgImage);
  }

  /**
   * Sets the system flag
   * @param isSystem
   */
  public void setSystem(boolean isSystem)
  {
    ((GroupAttribute)getCurrentAttributes()).isSystem = isSystem;
  }

  /**
   * @return true if this object is for a system
   */
  public boolean isSystem()
  {
    return ((GroupAttribute)getCurrentAttributes()).isSystem;
  }

  /**
   * Sets the group flag
   * @param isGroup
   */
  public void setGroup(boolean isGroup)
  {
    ((GroupAttribute)getCurrentAttributes()).isGroup = isGroup;
  }

  /**
   * @return true if this object is for a group
   */
  public boolean isGroup()
  {
    return ((GroupAttribute)getCurrentAttributes()).isGroup;
  }

  /**
   * Sets the redundancy group flag
   * @param isRedundancyGroup
   */
  public void setRedundancyGroup(boolean isRedundancyGroup)
  {
    ((GroupAttribute)getCurrentAttributes()).isRedundancyGroup = isRedundancyGroup;
  }

  /**
   * @return true is the group is a redundancy group else false
   */
  public boolean isRedundancyGroup()
  {
    return ((GroupAttribute)getCurrentAttributes()).isRedundancyGroup;
  }
  
  /**
   * populate the admin object with information based upon the DB
   * data for the group.
   * 
   * @param conn  database connection to the repository.
   * @exception AdminObjectException  The base Admin Object exception thrown by the call.
   */
  public void initialize( OracleConnection conn ) 
    throws AdminObjectException 
  {
    // Marks the object as an edit, not a creation, so a later commit sends 1 in parameter 3 and a
    // null timezone.
    setCreating(false); 
    m_log.info("Begin to initialize GroupAdminObject");
    m_log.info("Type is : " + getTargetType());
    m_log.info("Name is : " + getName());
    OracleCallableStatement stmt = null;
    Exception ex = null;
    OracleResultSet memResult = null;
    OracleResultSet chartsResult = null;
    OracleResultSet chartsSelTgtResult = null;
    OracleResultSet assocsResult = null;
    OracleResultSet columnsResult = null;
    OracleResultSet prefsResult = null;
    OracleResultSet topoPrefsResult = null;
    OracleResultSet nodePosResult = null;
    OracleResultSet topoBgImageResult = null;

    int i=0;

    try 
    {
      // The group procedure has 8 placeholders: name, type, timezone, members, then cursors for
      // charts, chart selected targets, columns and properties. The system version adds four
      // cursors after members (associations, topology prefs, node positions, background image),
      // giving 12.
      String query = "begin em_groups_ui.get_group_def(?,?,?,?,?,?,?,?); end;";

      if (isSystem())
        query = "begin em_groups_ui.get_system_def(?,?,?,?,?,?,?,?,?,?,?,?); end;";

      stmt = (OracleCallableStatement)conn.prepareCall(query);
      stmt.clearParameters();
      
      // set input parameters
      // name of group
      stmt.setString(++i,getName()); 
      // type of system
      stmt.setString(++i,getTargetType());

      // set ouput parameters
      // set timezone
      stmt.registerOutParameter(++i, Types.VARCHAR);
      // set members (target instances)
      stmt.registerOutParameter(++i, OracleTypes.CURSOR);

      if (isSystem())
      {
        // set associations
        stmt.registerOutParameter(++i, OracleTypes.CURSOR);
        // set topology preferences
        stmt.registerOutParameter(++i, OracleTypes.CURSOR);
        // set node positions
        stmt.registerOutParameter(++i, OracleTypes.CURSOR);
        // set topo background image
        stmt.registerOutParameter(++i, OracleTypes.CURSOR);
      }
      
      // set charts (various columns like metric, type)
      stmt.registerOutParameter(++i, OracleTypes.CURSOR);
      // set chart selected targets (list of members charted)
      stmt.registerOutParameter(++i, OracleTypes.CURSOR);
      // set columns 
      stmt.registerOutParameter(++i, OracleTypes.CURSOR);
      // set properties
      stmt.registerOutParameter(++i, OracleTypes.CURSOR);
      // After execution the counter restarts at 2. The reads then walk the out parameters from 3
      // (timezone) in exactly the order they were registered, so the two sequences must be changed
      // together.
      stmt.execute();

      // reset counter
      i=2;
      
      // get the timezone
      setTimezone(stmt.getString(++i));
      
      // get the members
      memResult = (OracleResultSet) stmt.getCursor(++i);
      // A null cursor is skipped, which leaves the members list as it was.
      if (memResult != null)
        processMembersInit(memResult);


      // Members are loaded before node positions on purpose. processNodePosInit finds each node in
      // the member list and drops any it cannot find.
      if (isSystem())
      {
        assocsResult = (OracleResultSet) stmt.getCursor(++i);
        if (assocsResult != null)
          processAssocsInit(assocsResult);
        
        topoPrefsResult = (OracleResultSet) stmt.getCursor(++i);
        if (topoPrefsResult != null)
          processTopoPrefsInit(topoPrefsResult);

        nodePosResult = (OracleResultSet) stmt.getCursor(++i);
        if (nodePosResult != null)
          processNodePosInit(nodePosResult);

        topoBgImageResult = (OracleResultSet) stmt.getCursor(++i);
        if (topoBgImageResult != null)
          processTopoBgImageInit(topoBgImageResult);
      }
      
      chartsResult = (OracleResultSet) stmt.getCursor(++i);
      chartsSelTgtResult = (OracleResultSet) stmt.getCursor(++i);

      // Both chart cursors are required because selected targets are attached to charts by chart
      // guid. If either cursor is null, no charts are loaded.
      if (chartsResult != null && chartsSelTgtResult != null)
        processChartsInit(chartsResult, chartsSelTgtResult);

      columnsResult = (OracleResultSet) stmt.getCursor(++i);
      if (columnsResult != null)
        processColumnsInit(columnsResult);
      
      prefsResult = (OracleResultSet) stmt.getCursor(++i);
      if (prefsResult != null)
        processPrefsInit(prefsResult);
    }
    catch(SQLException e)
    {
      // The SQLException is logged and wrapped. The finally block still closes every cursor and
      // the statement.
      ex = e;
      m_log.error(e.getMessage(), e);
      throw new AdminObjectException(e.getMessage(), e);    
    }
    finally
    {
      // Closes all nine cursors and the statement. For a group, the four system-only cursors are
      // still null here because they were never fetched.
      JDBCUtil.close(memResult);
      JDBCUtil.close(chartsResult);
      JDBCUtil.close(chartsSelTgtResult);
      JDBCUtil.close(assocsResult);
      JDBCUtil.close(columnsResult);
      JDBCUtil.close(prefsResult);
      JDBCUtil.close(topoPrefsResult);
      JDBCUtil.close(nodePosResult);
      JDBCUtil.close(topoBgImageResult);
      JDBCUtil.close(stmt);
    }

    // populate the customization info into the admin object
    try 
    {
      // Define the parameter array
      ArrayList custmznList = new ArrayList();

      // The lookup context is a single name/value pair, the target type, passed as a String[]
      // entry in the parameter list.
      String [][] contextData = {{"type", getTargetType() }};
      custmznList.add(contextData[0]);
      
      // Customization metadata for the edit-members page is fetched on the same connection after
      // the statement above has been closed.
      ArrayList custData =
          (ArrayList) PageCustmznUtil
              .getPageCustmznMetaData(conn, "GROUPS_SYSTEM_HOME_PAGE.EDIT_MEMBERS",
                                      custmznList);
      
      // Store the customization prefs in custom lookup hash table
      getCustomizationPrefs().put("GROUPS_SYSTEM_HOME_PAGE.EDIT_MEMBERS",
                                  custData);
    }
    catch(SQLException sqex)
    {
      m_log.error(sqex.getMessage(), sqex);
      throw new AdminObjectException(sqex.getMessage(), sqex);
    }
    
    // The base initialize runs only after both the definition and the customization data have
    // loaded. Any exception above skips it.
    super.initialize();
  }

  /*
   * Returns the customization lookup table, creating it on first use
   */
  public HashMap getCustomizationPrefs()
  {
    // The map is created on the first call and the same instance is returned afterwards.
    if (customizations == null)
    {
      customizations = new HashMap();
    }
    return customizations;
  }
  
  /**
   * Writes the definition back with one procedure call. The system check comes after the
   * redundancy check, so an object flagged as both uses update_system. The group procedures take 8
   * parameters and update_system takes 13.
   */
  public void commit(OracleConnection conn) 
    throws AdminObjectException
  {
    OracleCallableStatement stmt = null;
                                                                                
    try
    {
      String sql = "begin em_groups_ui.update_group(?,?,?,?,?,?,?,?); end;";

      if (isRedundancyGroup())
      {
        sql = "begin em_groups_ui.update_redundancy_group(?,?,?,?,?,?,?,?); end;";
      }
       
      if (isSystem())
      {
        sql = "begin em_groups_ui.update_system(?,?,?,?,?,?,?,?,?,?,?,?,?); end;";
      }
      
      // Parameter 5 (members) is the same in all three procedures. The rest are laid out per
      // branch below.
      stmt = (OracleCallableStatement) conn.prepareCall(sql);
      stmt.clearParameters();

      // set the input parameters
      // group name
      stmt.setString(1, getName());
      // type of group 
      stmt.setString(2, getTargetType());
      //creating a system/group or its just an edit of group?
      stmt.setInt(3, isCreating() ? 0 : 1);
      //timzone is passed if we are in the creation mode
      if (isCreating())
        stmt.setString(4, getTimezone());
      else
        stmt.setNull(4, Types.VARCHAR);
      // members list (typically target instances)
      stmt.setARRAY(5, getMembersArray(conn));

      // Positions differ by kind. For a system the charts, columns and properties move to 7, 8 and
      // 9 to make room for associations at 6, and the topology data fills 10 to 13.
      if (isSystem())
      {
        // associations 
        stmt.setARRAY(6, getAssocsArray(conn));
        // charts 
        stmt.setARRAY(7, getChartsArray(conn));
        // columns
        stmt.setARRAY(8, getColumnsArray(conn));
        // properties 
        stmt.setARRAY(9, getPrefsArray(conn));
        // topology preferences 
        stmt.setARRAY(10, getTopoPrefsArray(conn));
        // node positions 
        stmt.setARRAY(11, getNodePosArray(conn));
        // background image filename 
        stmt.setString(12, getTopoBgImageFileName(conn));
        // background image 
        stmt.setBLOB(13, getTopoBgImageData(conn));
      }
      else
      {
        // charts 
        stmt.setARRAY(6, getChartsArray(conn));
        // columns
        stmt.setARRAY(7, getColumnsArray(conn));
        // properties 
        stmt.setARRAY(8, getPrefsArray(conn));
      }
      stmt.execute();
      m_log.info("execute completed");

      // The base commit runs only after the procedure has executed without error.
      super.commit();
    }
    catch( SQLException e )
    {
      m_log.error("groups: SQL Excepion in commit group");
      m_log.error(e.getMessage(), e);
      throw new AdminObjectException(e.getMessage(), e);
    }
    finally
    {
      JDBCUtil.close(conn, stmt);
    }
  }

  /**
   * Maps each member row to a Target. Both the name and the display name come from target_name,
   * and the guid is stored as the string form of the RAW.
   */
  private void processMembersInit(OracleResultSet result) throws SQLException
  {
    String memType = null;
    while (result.next())
    {
      Target newMemTarget = new Target();
      newMemTarget.setName(result.getString("target_name"));
      newMemTarget.setDisplayName(result.getString("target_name"));
      memType = result.getString("target_type");
      newMemTarget.setType(memType);
      newMemTarget.setTypeDisplayName(result.getString("type_display_name"));
      newMemTarget.setTimezone(result.getString("timezone_region"));
      RAW targetGuidRaw = (RAW)result.getRAW("target_guid");
      newMemTarget.setGuid(targetGuidRaw.stringValue());
      addMember(newMemTarget);
    }
    
    // memType holds the type of the last row read. For a redundancy group it becomes the member
    // target type. For example, rows of type host, host record "host". With no rows, the member
    // target type is left unchanged.
    if (memType != null && isRedundancyGroup())
    {
      setMemberTargetType(memType);
    }
  }

  /**
   * Works in two passes. The first builds the chart list and a map from chart guid to chart. The
   * second attaches each selected-target row to its chart through that map.
   */
  private void processChartsInit(OracleResultSet result, 
                                 OracleResultSet selResult) throws SQLException
  {
    // chart guid and the chartinfo instances
    HashMap chartsMap = new HashMap();
    while (result.next())
    {
      GroupChartInfo chart = new GroupChartInfo();
      chart.setDisplayOrder(result.getInt("display_order"));
      chart.setNumTargets(result.getInt("targets_count"));

      chart.setChartType(result.getInt("chart_type"));
      chart.setMemberTgtType(result.getString("target_type"));
      chart.setMetricName(result.getString("metric_name"));
      chart.setMetricColumn(result.getString("metric_column"));
      chart.setMetricColumnLabel(result.getString("column_label"));
      chart.setMetricColumnNlsId(result.getString("column_label_nlsid"));

      RAW chartGuidRaw = result.getRAW("comp_chart_guid");
      String chartGuid = chartGuidRaw.stringValue();
      chart.setChartGuid(chartGuid);

      RAW metricGuidRaw = result.getRAW("metric_guid");
      chart.setMetricGuid(metricGuidRaw.stringValue());

      // The summary flags use a fixed order: min, max, avg, sum, stdev. A column value of 1 means
      // true and any other value means false. processChartInfo writes them back to elements 6 to
      // 10 in the same order.
      boolean[] sumTypes = new boolean[5];
      sumTypes[0] = result.getInt("min_column") == 1 ? true : false;
      sumTypes[1] = result.getInt("max_column") == 1 ? true : false;
      sumTypes[2] = result.getInt("avg_column") == 1 ? true : false;
      sumTypes[3] = result.getInt("sum_column") == 1 ? true : false;
      sumTypes[4] = result.getInt("stdev_column") == 1 ? true : false;
      chart.setSummaryTypes(sumTypes);
      addChart(chart);
      
      // populate the map as well 
      chartsMap.put(chartGuid, chart);
    }
    
    // handle the selected targets subresult set now
    while (selResult.next())
    {
      RAW chartGuidRaw = selResult.getRAW("comp_chart_guid");
      String chartGuid = chartGuidRaw.stringValue();
      GroupChartInfo gci = (GroupChartInfo) chartsMap.get(chartGuid);
      
      // Selected-target rows whose chart guid did not appear in the first cursor are skipped.
      if (gci == null)
        continue;
      
      List targetList = gci.getSelectedTargetsList();
      // The list is created before the first add. Charts without selected rows keep a null list,
      // and getChartSelTargetsArray turns that into a null array on commit.
      if (targetList == null)
      {
        // init it
        gci.setSelectedTargetsList(new ArrayList());
      }
      
      // The pair is stored as name at 0 and type at 1, the same order getChartSelTargetsArray
      // writes out.
      String [] targetInfo = new String[2];
      targetInfo[1] = selResult.getString("target_type");
      targetInfo[0] = selResult.getString("target_name");
      
      gci.addSelectedTarget(targetInfo);
    }
    
    return;
  }

  private void processAssocsInit(OracleResultSet result) throws SQLException
  {
    while (result.next())
    {
      Association assoc = new Association();
      assoc.setType(result.getString("association_type"));
      RAW assocGuidRaw = result.getRAW("assoc_guid");
      assoc.setGuid(assocGuidRaw.stringValue());
      assoc.setSourceTargetType(result.getString("source_target_type"));
      assoc.setSourceTargetName(result.getString("source_target_name"));
      RAW stGuidRaw = result.getRAW("source_target_guid");
      assoc.setSourceTargetGuid(stGuidRaw.stringValue());
      assoc.setAssociatedTargetType(result.getString("assoc_target_type"));
      assoc.setAssociatedTargetName(result.getString("assoc_target_name"));
      RAW atGuidRaw = result.getRAW("assoc_target_guid");
      assoc.setAssociatedTargetGuid(atGuidRaw.stringValue());
      // A system_scope of 0 marks the association as global. Any other value marks it as not
      // global.
      assoc.setGlobal(result.getInt("system_scope") == 0);
      
      addAssociation(assoc);
    }
  }

  private void processColumnsInit(OracleResultSet result) throws SQLException
  {
    new HashMap();
    while (result.next())
    {
      GroupColumnInfo column = new GroupColumnInfo();
      column.setDisplayOrder(result.getInt("display_order"));
      column.setColumnType(result.getInt("column_type"));
      column.setAbbreviation(result.getString("abbreviation"));
      
      column.setMemberTgtType(result.getString("target_type"));
      column.setMetricName(result.getString("metric_name"));
      column.setMetricColumn(result.getString("metric_column"));
      column.setMetricColumnNlsId(result.getString("column_label_nlsid"));

      RAW metricGuidRaw = result.getRAW("metric_guid");
      // The metric guid may be null, for example for a column built from a property, and it stays
      // null. processColumnInfo then sends a null RAW.
      column.setMetricGuid((metricGuidRaw != null)? metricGuidRaw.stringValue(): null);
      
      column.setPropertyName(result.getString("property_name"));
      column.setPropertyDisplayName(result.getString("property_display_name"));
      column.setPropertyDisplayNlsId(result.getString("property_display_nlsid"));
      
      addColumn(column);
    }

    return;
  }

  private void processPrefsInit(OracleResultSet result) throws SQLException
  {
    String memType = null;
    while (result.next())
    {
      String key = result.getString("property_name");
      String value = result.getString("property_value");
      
      // Rows with a null name or value are dropped. A repeated name overwrites the earlier value
      // through Map.put.
      if (key != null && value != null)
        setPref(key,value);
    }
  }

  private void processTopoPrefsInit(OracleResultSet result) throws SQLException
  {
    while (result.next())
    {
      String key = result.getString("preference_name");
      String value = result.getString("preference_value");
      
      // Applies the same rule as the preference rows: null names or values are dropped and later
      // duplicates win.
      if (key != null && value != null)
        setTopoPref(key,value);
    }
  }

  private void processNodePosInit(OracleResultSet result) throws SQLException
  {
    while (result.next())
    {
      // node_id is matched against member guids through getMember, so positions can attach only to
      // members that have already been loaded.
      String nodeID = result.getString("node_id");
      int x = result.getInt("x");
      int y = result.getInt("y");
      Point pos = new Point(x,y);

      Target tgt = getMember(nodeID);
      //if tgt is not a member of the system node position is ignored
      if (tgt != null)
        setNodePosition(tgt,pos);
      else
        m_log.warn("The target with guid: " + nodeID + " is not a " + 
                   "member of the system");
    }
  }
  
  private void processTopoBgImageInit(OracleResultSet result) throws SQLException
  {
    // Reads only the first row and ignores any further rows. With no row, the current background
    // image is left unchanged.
    if (result.next())
    {
      String fileName = result.getString("image_name");
      BLOB imageData = result.getBLOB("image_data");
      long length = imageData.length();
      // BLOB offsets start at 1. The length is cast to int, so the whole image is read into one
      // byte array.
      byte[] imageBytes = imageData.getBytes(1, (int)length);
      
      // set the topo background image
      setTopoBgImage(fileName, imageBytes);
    }
  }
  
  /**
   * Sends each member as a (name, type) pair. Guids, display names and timezones are not sent.
   */
  private ARRAY getMembersArray(OracleConnection conn) throws SQLException
  {
    List members = getMembers();
    int memberSize = members.size();
    // The rows are String arrays, so only strings may be stored in them. The loop takes exactly
    // size() entries from the same list's iterator.
    Object [][] memberList = new String[memberSize][2];
    
    Iterator iter = members.iterator();
    for (int i = 0; i < memberSize; i++)
    {
      Target tgt = (Target) iter.next();
      memberList[i][0] = tgt.getName();
      memberList[i][1] = tgt.getType();
    }

    // The pairs are packed into the database collection type SMP_EMD_NVPAIR_ARRAY, which the
    // connection must be able to describe.
    ArrayDescriptor nvpairDesc = 
              ArrayDescriptor.createDescriptor("SMP_EMD_NVPAIR_ARRAY", conn);
      
    return new ARRAY(nvpairDesc, conn,memberList);
  }
  
  private ARRAY getChartsArray(OracleConnection conn) throws SQLException
  {
    // toArray into a presized typed array. Every entry in the charts list must be a GroupChartInfo
    // for the cast to succeed.
    GroupChartInfo[] charts = new GroupChartInfo[getCharts().size()];
    charts = (GroupChartInfo[]) getCharts().toArray(charts);
    Object[][] chartObjectArray = new Object[charts.length][13];
    
    // Each row is replaced by the array that processChartInfo returns, so the preallocated row
    // width has no effect on what is sent.
    for (int i = 0; i < charts.length; i++)
      chartObjectArray[i] = processChartInfo(conn, charts[i]);
      
    ArrayDescriptor grpChartArrDesc = 
        ArrayDescriptor.createDescriptor(
                             "MGMT_GRP_CHART_ARRAY", conn);
      
    return new ARRAY(grpChartArrDesc, conn, chartObjectArray);
  }

  private Object[] processChartInfo(OracleConnection conn, GroupChartInfo chart) 
    throws SQLException
  {
    // Twelve attributes in a fixed order for the elements of MGMT_GRP_CHART_ARRAY. Guids and
    // labels are not sent, and the selected targets are nested as a sub-array at 11.
    Object[] elements = new Object[12];
    elements[0] = chart.getMemberTgtType();
    elements[1] = chart.getMetricName();
    elements[2] = chart.getMetricColumn();
    elements[3] = new Integer(chart.getChartType());
    elements[4] = new Integer(chart.getDisplayOrder());
    elements[5] = new Integer(chart.getNumTargets());
    // A null summary array sends all zeros. For example, flags {true, false, true, false, false}
    // become 1, 0, 1, 0, 0.
    elements[6] = (chart.getSummaryTypes() != null && chart.getSummaryTypes()[0] ) ? new Integer(1) : new Integer(0);
    elements[7] = (chart.getSummaryTypes() != null && chart.getSummaryTypes()[1] ) ? new Integer(1) : new Integer(0);
    elements[8] = (chart.getSummaryTypes() != null && chart.getSummaryTypes()[2] ) ? new Integer(1) : new Integer(0);
    elements[9] = (chart.getSummaryTypes() != null && chart.getSummaryTypes()[3] ) ? new Integer(1) : new Integer(0);
    elements[10] = (chart.getSummaryTypes() != null && chart.getSummaryTypes()[4] ) ? new Integer(1) : new Integer(0);

    elements[11] = getChartSelTargetsArray(conn, chart.getSelectedTargetsList());
    
    return elements;
  }
  
  private ARRAY getChartSelTargetsArray(OracleConnection conn, ArrayList selTargets) 
    throws SQLException
  {
    // Returns null rather than an empty array when no targets were selected, so the chart element
    // carries a null nested collection.
    if (selTargets == null)
      return null;
    
    int memberSize = selTargets.size();
    Object [][] memberList = new String[memberSize][2];
    
    Iterator iter = selTargets.iterator();
    for (int i = 0; i < memberSize; i++)
    {
      // Each entry is the String[2] built in processChartsInit, with name at 0 and type at 1.
      String [] tgt = (String[]) iter.next();
      memberList[i][0] = tgt[0];
      memberList[i][1] = tgt[1];
    }

    ArrayDescriptor nvpairDesc = 
      ArrayDescriptor.createDescriptor("SMP_EMD_NVPAIR_ARRAY", conn);
                                                                                
    return new ARRAY(nvpairDesc, conn,memberList);
  }
  
  private ARRAY getAssocsArray(OracleConnection conn) throws SQLException
  {
    List assocs = getAssociations();
    int assocSize = assocs.size();
    // Four strings per association: source name, source type, associated name, associated type.
    // The guids, the association type and the global flag are not sent.
    Object [][] assocList = new String[assocSize][4];
 
    Iterator iter = assocs.iterator();
    for (int i = 0; i < assocSize; i++)
    {
      Association assoc = (Association) iter.next();
      assocList[i][0] = assoc.getSourceTargetName();
      assocList[i][1] = assoc.getSourceTargetType();
      assocList[i][2] = assoc.getAssociatedTargetName();
      assocList[i][3] = assoc.getAssociatedTargetType();
    }

    ArrayDescriptor nvpairDesc = 
            ArrayDescriptor.createDescriptor(
                             "MGMT_NVPAIR_TUPLE_LIST", conn);
      
    return new ARRAY(nvpairDesc, conn,assocList);
  }
  
  private ARRAY getColumnsArray(OracleConnection conn) throws SQLException
  {
    GroupColumnInfo[] columns = new GroupColumnInfo[getColumns().size()];
    columns = (GroupColumnInfo[]) getColumns().toArray(columns);

    Object[][] columnObjectArray = new Object[columns.length][8];
    
    for (int i = 0; i < columns.length; i++)
      columnObjectArray[i] = processColumnInfo(conn, columns[i]);
      
    ArrayDescriptor grpColumnArrDesc = 
        ArrayDescriptor.createDescriptor(
                             "MGMT_GRP_COLUMN_ARRAY", conn);
      
    return new ARRAY(grpColumnArrDesc, conn, columnObjectArray);
  }

  private Object[] processColumnInfo(OracleConnection conn, 
                                     GroupColumnInfo column) throws SQLException
  {
    // Eight attributes for a MGMT_GRP_COLUMN_ARRAY element. The label, NLS ids and property
    // display names are not sent.
    Object[] elements = new Object[8];
    elements[0] = column.getMemberTgtType();
    elements[1] = column.getMetricName();
    elements[2] = column.getMetricColumn();
    String metricGuid = column.getMetricGuid();
    
    // A null metric guid maps to a null element. Otherwise the string goes through
    // StringUtil.asciiStringToByteArray and is wrapped as a RAW.
    if (metricGuid == null)
      elements[3] = null;
    else
      elements[3] = new RAW(StringUtil.asciiStringToByteArray(metricGuid)); 
    elements[4] = new Integer(column.getColumnType());
    elements[5] = new Integer(column.getDisplayOrder());
    elements[6] = column.getPropertyName();
    elements[7] = column.getAbbreviation();
    
    return elements;
  }
  
  private ARRAY getPrefsArray(OracleConnection conn) throws SQLException
  {
    Map prefs = getPrefs();
    int size = prefs.size();
    // Each entry becomes a (key, value) row in the map's iteration order. The count is fixed from
    // size(), so the map must not change during the loop.
    Object [][] prefsList = new String[size][2];
 
    Iterator iter = prefs.entrySet().iterator();
    for (int i = 0; i < size; i++)
    {
      Map.Entry entry = (Map.Entry) iter.next();
      String key = (String)entry.getKey();
      String value = (String)entry.getValue();
      prefsList[i][0] = key;
      prefsList[i][1] = value;
    }

    ArrayDescriptor nvpairDesc = 
            ArrayDescriptor.createDescriptor("SMP_EMD_NVPAIR_ARRAY", conn);
      
    return new ARRAY(nvpairDesc, conn,prefsList);
  }
  
  private ARRAY getTopoPrefsArray(OracleConnection conn) throws SQLException
  {
    Map topoPrefs = getTopoPrefs();
    int size = topoPrefs.size();
    // Uses the same layout as getPrefsArray: one (name, value) row per topology preference, in map
    // iteration order.
    Object [][] topoPrefsList = new String[size][2];
 
    Iterator iter = topoPrefs.entrySet().iterator();
    for (int i = 0; i < size; i++)
    {
      Map.Entry entry = (Map.Entry) iter.next();
      String key = (String)entry.getKey();
      String value = (String)entry.getValue();
      topoPrefsList[i][0] = key;
      topoPrefsList[i][1] = value;
    }

    ArrayDescriptor nvpairDesc = 
            ArrayDescriptor.createDescriptor("SMP_EMD_NVPAIR_ARRAY", conn);
      
    return new ARRAY(nvpairDesc, conn,topoPrefsList);
  }
  
  private ARRAY getNodePosArray(OracleConnection conn) throws SQLException
  {
    Map nodePos = getNodePositions();
    int size = nodePos.size();
    // Each row holds three values: the member guid, x and y. Point.getX and getY return doubles,
    // so the casts truncate. Points built from the ints read in processNodePosInit round-trip
    // exactly.
    Object [][] nodePosList = new Object[size][3];
 
    Iterator iter = nodePos.entrySet().iterator();
    for (int i = 0; i < size; i++)
    {
      Map.Entry entry = (Map.Entry) iter.next();
      Target tgt = (Target)entry.getKey();
      String nodeID = tgt.getGuid();
      Point pos = (Point) entry.getValue();
      nodePosList[i][0] = nodeID;
      nodePosList[i][1] = new Integer((int)pos.getX());
      nodePosList[i][2] = new Integer((int)pos.getY());
    }

    ArrayDescriptor nodePosDesc = 
             ArrayDescriptor.createDescriptor("TOPO_NODE_POS_ARRAY", conn);
      
    return new ARRAY(nodePosDesc, conn,nodePosList);
  }
  
  
  /**
   * Returns null when no image is set, so update_system receives a null filename.
   */
  private String getTopoBgImageFileName(OracleConnection conn)
  {
    GroupAttribute.TopoBgImage topoBgImage = getTopoBgImage();
    if (topoBgImage == null)
      return null;
    
    return topoBgImage.fileName;
  }
  
  private BLOB getTopoBgImageData(OracleConnection conn) throws SQLException
  {
    // With no image set, the BLOB parameter is null as well, so the filename and data are either
    // both set or both null.
    GroupAttribute.TopoBgImage topoBgImage = getTopoBgImage();
    if (topoBgImage == null)
      return null;
    
    byte[] imageBytes = topoBgImage.imageBytes;
    // Copies the bytes into a cached, session-duration temporary BLOB starting at offset 1 so they
    // can be bound as parameter 13.
    BLOB imageData = BLOB.createTemporary(conn, true, BLOB.DURATION_SESSION);
    imageData.setBytes(1, imageBytes);
    
    return imageData;
  }

  /**
   * Sets the DBConnection associated with this objects commit.
   *
   * @param conn
   */
  public void setConnection(OracleConnection conn)
  {
    // Stores the connection that the no-argument commit() will use.
    m_conn = conn;
  }

  /**
   * @return the Database Connection associated with this object
   */
  public OracleConnection getConnection()
  {
    return m_conn; 
  }

  /**
   * A method for the save to call for the commit to the Management Repository
   * @see oracle.sysman.emSDK.admObj.AdminObject#commit()
   * @see oracle.sysman.eml.target.grps.adm.GroupAdminObject#commit(OracleConnection)
   */
  public void commit() throws AdminObjectException
  {
    // Delegates to commit(OracleConnection) with the stored connection, so setConnection must be
    // called before this.
    commit(m_conn);
  }
}
