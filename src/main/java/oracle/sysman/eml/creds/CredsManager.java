/*
 * Keeps credential column values for targets and for default (enterprise) credentials in two keyed
 * tables: one for the values first shown and one for the values newly submitted. processCreds then
 * compares the two tables set by set and decides whether to save, delete or skip each set. A key
 * joins target, target type and set name with "###". A key without that separator stands for a
 * default-credential set. storeCredColumn calls must come before processCreds, which checks PDP
 * columns against CredentialManager metadata, writes or deletes through CredentialManager or
 * CredsUtil, commits, and then reports rejected sets in a CredsException.
 */
package oracle.sysman.eml.creds;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.cabo.servlet.BajaContext;
import oracle.security.misc.Checksum;
import oracle.sysman.emSDK.creds.ContainerCredRecord;
import oracle.sysman.emSDK.creds.CredException;
import oracle.sysman.emSDK.creds.CredRowRecord;
import oracle.sysman.emSDK.creds.CredentialManager;
import oracle.sysman.emSDK.creds.EnterpriseCredRecord;
import oracle.sysman.emSDK.creds.PdpMetadata;
import oracle.sysman.emSDK.creds.PdpMetadataColumn;
import oracle.sysman.emSDK.creds.TargetCredRecord;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Holds the original and new credential values for targets and default
 * credentials while they are being processed and saved.
 */
public class CredsManager
{
 
  /**
   * Logger for the "eml.creds" category, used for the error and debug messages in processCreds and
   * CredsTable.
   */
  public static final Category m_log =
    Category.getInstance("eml.creds");
  /**
   * Marker added to the error list instead of a target name when a default-credential set is
   * rejected; processCreds picks the message key by whether it is present.
   */
  public static final String DEFAULT = "DEFAULTCREDS";
  /**
   * Query used by getColName to find the set column that pairs with the DBRole type column of a
   * given set.
   */
  public static final String CRED_SET_COL_NAME = "select set_column_name from MGMT_CREDENTIAL_SET_COLUMNS where set_name = ? and type_column_name = 'DBRole'";
  /**
   * Maps each key to a CredsTable of submitted values; processCreds iterates over the keys of this
   * table only.
   */
  private Hashtable newValueHash = new Hashtable();
  /**
   * Maps each key to a CredsTable of the original values, which change detection compares against.
   */
  private Hashtable origValueHash = new Hashtable();
  /**
   * Host per key, stored only when a non-null host is given; processCreds needs it for oracle_home
   * targets.
   */
  private Hashtable hostHash = new Hashtable();
  private ResourceBundle mBundle;
  /**
   * Target name to PDP name map, filled lazily by the first getHostPdpNameMap call and then reused
   * for the life of this manager.
   */
  private Map pdpNameTargetMap=null;
  
  /**
   * The bundle supplies every message text used in the thrown CredsExceptions.
   */
  public CredsManager(ResourceBundle bundle)
  {
    mBundle = bundle;
  }

  /**
   * Builds the three-part key. For example, target "db1", type "oracle_database" and set
   * "DBCredsNormal" give "db1###oracle_database###DBCredsNormal". The host is remembered under the
   * same key.
   */
  public void storeCredColumn(String target, String type, String host,
	  String set, String col, String val,
	  boolean isnew) throws CredsException
  {
    String key = target + "###" + type + "###" + set;
    if (host != null)
    {
	    hostHash.put(key, host);
    }
    storeCredColumn(key, col, val, isnew);
  }

  /**
   * A key without "###", such as a bare set name, is read by processCreds as a default-credential
   * set with no target.
   */
  public void storeCredColumn(String key,
	  String col, String val,
	  boolean isnew) throws CredsException
  {
    CredsTable table = null;
    
    if (isnew)
    {
	    table = (CredsTable)newValueHash.get(key);
      // A masked new value keeps an already stored new value; otherwise it
      // falls back to the original value, and is skipped if that is null or masked too
      if (val!=null && val.equals("******")) {
          if (table != null)
          {
        	  CredRowRecord[] newvals = table.getColumns();
        	  if (newvals != null)
        	  {
                        String newval = getValue(col, newvals);
        	      if (newval != null && !newval.equals("******"))
        	      {
        	        return;
                }
        	  }
          }
  	      CredsTable origtable = (CredsTable)origValueHash.get(key);
  	      if (origtable == null)
  	      {
  	        return;
  	      }
  	      String origval = null;
  	      CredRowRecord[] origvals = origtable.getColumns();
  	      if (origvals == null)
  	      {
  	        return;
  	      }
  	      origval = getValue(col, origvals);
  				if (origval == null || origval.equals("******")) {
            return;
          } else {
            // The original value stands in for the mask, so later comparisons see the stored value
            // as unchanged rather than as the literal mask.
            val = origval;
          }
  	  }
    }
    else
    {
        table = (CredsTable)origValueHash.get(key);
    }
    // The first column stored for a key creates the table, which is then put into the hash chosen
    // by isnew.
    if (table == null)
    {
	    table = new CredsTable();
    }
    table.addColumn(col, val);
    if (isnew)
    {
	    newValueHash.put(key, table);
    }
    else
    {
      origValueHash.put(key, table);
    }
  }

  /**
   * Forgets a set entirely, so processCreds and getCredColumn no longer see it.
   */
  private void removeCredTable(String key) throws CredsException {
    newValueHash.remove(key);
    origValueHash.remove(key);
  }

  public String getCredColumn(String target, String type,
	  String set, String col) throws CredsException
  {
    String key = target + "###" + type + "###" + set;
    return getCredColumn(key, col);
  }

  /**
   * Returns the new value only when it counts as changed. That means a non-empty value with no
   * original, or an original that the new value neither masks nor equals. For example, original
   * "scott" with new "******" gives null, and new "tiger" gives "tiger". An emptied value also
   * gives null here.
   */
  public String getCredColumn(String key, String col) throws CredsException
  {
    CredRowRecord[] newvals = getCredColumns(key, true); 
    CredRowRecord[] origvals = getCredColumns(key, false); 
    if (newvals == null)
    {
      return null;
    }
    for (int i = 0; i < newvals.length; i++)
    {
      if (newvals[i].m_credentialSetColumn.equals(col))
      {
        String origval = getValue(newvals[i].m_credentialSetColumn, origvals);
        String newval = newvals[i].m_credentialValue;
        if (newval == null)
        {
          return null;
        }
        if ((origval == null && !newval.equals("")) ||
          (origval != null &&  
          !newval.equals("******") && !newval.equals(origval)))
        {
          return newval;
        }
      }
    }
    return null;
  }

  /**
   * Joins only target and set, giving a two-part key rather than the three-part key built by
   * storeCredColumn.
   */
  private CredRowRecord[] getCredColumns(String target, String set,
	  boolean isnew) throws CredsException
  {
    String key = target + "###" + set;
    return getCredColumns(key, isnew);
  }

  /**
   * Returns null when no table exists for the key in the chosen hash.
   */
  private CredRowRecord[] getCredColumns(String key, boolean isnew) throws CredsException
  {
    CredsTable table = null;
    if (isnew)
    {
	    table = (CredsTable)newValueHash.get(key);
    }
    else
    {
	    table = (CredsTable)origValueHash.get(key);
    }
    if (table == null)
    {
	    return null;
    }

    return table.getColumns();
  }

  /**
   * The first record with a matching column wins; the result is null when recs is null or the
   * column is absent.
   */
  private String getValue(String col, CredRowRecord[] recs)
  {
    if (recs == null)
    {
	    return null;
    }
    for (int i = 0; i < recs.length; i++)
    {
	    if (recs[i].m_credentialSetColumn.equals(col))
	    {
        return recs[i].m_credentialValue;
      }
    }
    return null;
  }

  /**
   * For each submitted set it works out the target, type and PDP name, then decides between
   * delete, save and no change. Unchanged sets are removed from both tables. When dosave is false
   * the method stops there, with no writes, commit or errors. Otherwise partly filled sets are
   * rejected, role columns are added, rows are written or deleted, changes are committed, and
   * rejected targets are reported.
   */
  public void processCreds(BajaContext context, Connection repconn,
	  String targettype, String emuser,
	  boolean dosave) throws SQLException, CredsException, CredException
  {
    CredentialManager cmgr = CredentialManager.getInstance();
    Enumeration keys = newValueHash.keys();
    Vector crederrors = new Vector();
    int credsave = 0;

   
    while (keys.hasMoreElements())
    {
	    boolean pdpFetched=false;
	    boolean delete = false;
	    String key = (String)(keys.nextElement());
	    String target = null;
	    String set = null;
	    String type = null;
	    String pdpName = null;

	    // Parses the key at the first and last separators. For example, "db1###host###HostCreds"
	    // gives target "db1", type "host" and set "HostCreds".
	    if (key.indexOf("###") != -1)
	    {
        target = key.substring(0, key.indexOf("###"));
        type = key.substring(key.indexOf("###") + "###".length(),
        key.lastIndexOf("###"));
        set = key.substring(key.lastIndexOf("###") + 
        "###".length(), key.length());
        // For cluster and rac_database, pdpName is set only when CredsUtil returns exactly one
        // entry that is not "NONE". pdpFetched stops the host map from overriding that result.
        if(type != null && (type.equals("cluster") || type.equals("rac_database"))){
        	List pdpList = CredsUtil.getAggreagteTargetsPdpTypes(context, target, type);
	        pdpFetched=true;
	        if (pdpList.size() == 1 && !"NONE".equals((String)pdpList.get(0))){
	        	pdpName = (String)pdpList.get(0);
	        }
        }
	    }
	    else
	    {
        set = key;
	    }

	    String ohomehost = (String)(hostHash.get(key));
	    CredRowRecord[] origvals = getCredColumns(key, false);
	    CredRowRecord[] newvals = getCredColumns(key, true); 

	    // Other targets take their PDP name from the lazily loaded map, which is keyed by target
	    // name.
	    if (target != null && pdpFetched == false)
	    {
		    pdpName = getHostPdpNameMap(context, target, targettype);		    
	    }
	    
	    if (newvals == null)
	    {
		 continue;
	    }
	    boolean save = false;
	   
	    // Sets named "DummyPdpColumn" are never saved or deleted and also stay in the tables.
	    if ((set != null) && (set.equals("DummyPdpColumn"))) {
			continue;
	   }

	    /*
	     * IF all the new values for cred columns in the set are null or empty
	     * AND still have the old values remaining,
	     * then this is a REQUEST to delete the entire set.
	     * So we delete the row for that credential set.
	     */

	    boolean origValsAreNotNULL=false;
	    boolean allNewValAreEmpty=true;

	    // A set is a delete request only when every new value is null or "" and at least one
	    // original value exists. For example, original user "scott" with new user "" and password
	    // "" is a delete. The break ends the scan at the first non-empty value, which already
	    // rules out a delete.
	    for (int i = 0; i < newvals.length; i++)
	    {
		   String origval = getValue(newvals[i].m_credentialSetColumn, origvals);
		   if(origval != null){
			   origValsAreNotNULL=true;
		   }
		   String newval = newvals[i].m_credentialValue;
		   if(newval != null && !newval.equals("")){
			   allNewValAreEmpty=false;
			   break;
		   }
	    }

	    if(allNewValAreEmpty==true && origValsAreNotNULL==true){
		    delete = true;
	    }

	    // Adds one case to the getCredColumn rule: an original value that was emptied also counts
	    // as a change. The first changed column ends the loop, and null new values are ignored.
	    for (int i = 0; i < newvals.length; i++)
	    {
	      String origval = getValue(newvals[i].m_credentialSetColumn, origvals);
	      String newval = newvals[i].m_credentialValue;
	      if (newval == null)
	      {
		      continue;
	      }
	      /*
	       * For default credentials (target is null) pdpName holds the new
	       * default PDP type. A change of the default PDP type is saved
	       * unless the set is being deleted or all new values are empty.
	       **/

	      if(target == null){
		
		// For default credentials, pdpName is replaced on each pass by the new default PDP type
		// read from the context cache. That type is then used for validation and filtering below.
		String defaultvalue = (String)CredsUtil.getCacheData(context, "DEFAULT_TABLE_PDP_TYPE_ORIGINAL");
         String changedtvalue = (String)CredsUtil.getCacheData(context, "DEFAULT_TABLE_PDP_TYPE_NEW");
		pdpName = changedtvalue;
		 if(!changedtvalue.equals(defaultvalue) && delete == false && allNewValAreEmpty == false){
			 save = true;
		 }
		}
	      if ((origval == null && !newval.equals("")) ||
		(origval != null && 
		!newval.equals("******") && !newval.equals(origval)) ||
		(origval != null && 
		newval.equals("")))
	      {
		      save = true;
		      break;
	      }
	    }
      // Unchanged sets are removed from both tables, whether or not dosave is set.
      if (!save) {
          removeCredTable(key);
          continue;
      }
      if (!dosave)
	    {
		   continue;
	    }

	    // Counts empty non-PDP columns; rows ends equal to newvals.length. An invalid PDP
	    // combination adds one, and a delete adds each empty PDP column. For example, with three
	    // columns and only the password empty, blank is 1 and rows is 3, so the set is rejected.
	    // With all three empty, blank equals rows and the set is accepted.
	    int blank = 0;
	    int rows = 0;
	    /*
	     * Empty PDP columns are not counted as blank.
	     */
	    for (rows = 0; rows < newvals.length; rows++) 
	    {
		    String newval = newvals[rows].m_credentialValue;
		    if (newval.equals(""))
		    {
			   boolean isPdpCol=isPdpColumn(pdpName,newvals[rows].m_credentialSetColumn);
			   if(!isPdpCol)
				   blank++;
	    	    }
	    }
	   
	    /*
	     * Error if there is missing key value pair of cred set columns
	     *
	     */
	    if(!isValidPdpData(pdpName, newvals)){
	    	blank++;
	    }
	    if (delete)
	    {
		/*
		 * On delete, empty PDP values are counted as blank as well.
		 */
		 blank += countEmptyPdpValues(pdpName, newvals);
	    }

	    // A partly filled set is recorded once under its target, or under DEFAULT, and nothing for
	    // it is written.
	    if ((blank > 0) && (blank != rows))
	    {
	      if (target != null)
	      {
        	  if (!crederrors.contains(target))
        	  {
        		  crederrors.addElement(target);
        	  }
	      }
	      else
	      {
		  if (!crederrors.contains(DEFAULT))
		  {
		    crederrors.addElement(DEFAULT);
		  }
	      }
	      // do not create in repos
	      continue;
	    }
      	
	    // Appends the role column for role-bearing database sets. DBCredsNormal gets "normal" and
	    // DBCredsSYSDBA gets "sysdba", with the column name taken from getColName. newvals is
	    // rebuilt through a fresh CredsTable that also holds the added role.
	    if (!delete)
	    {
	     if (targettype.equals("oracle_database"))
	     {
        	  String roleval = null;
        	  if (set.equals("DBCredsNormal"))
        	  {
        	    roleval = "normal";
        	  }
        	  else if (set.equals("DBCredsSYSDBA"))
        	  {
        		roleval = "sysdba";
        	  }
        	  if (roleval != null)
        	  {
        		String rolecolname = getColName(set, repconn);
        	    CredsTable newtable = new CredsTable();
        	    for (int i = 0; i < newvals.length; i++)
        	    {
        		  newtable.addColumn(newvals[i].m_credentialSetColumn, newvals[i].m_credentialValue);
        	    }
        	    newtable.addColumn(rolecolname, roleval);
        	    newvals = newtable.getColumns();

        	  }
     	    }

	      // Add the DBRole column to OSM records as well.
	      if (targettype.equals("osm_instance"))
	      {
		  String roleval = null;
		  if (set.equals("DBCredsSYSDBA"))
		  {
		    roleval = "sysdba";
		  }
		  else if (set.equals("DBCredsSYSASM"))
		  {
		    roleval = "sysasm";
		  }
		  if (roleval != null)
		  {
            String rolecolname = getColName(set, repconn);
            CredsTable newtable = new CredsTable();
            for (int i = 0; i < newvals.length; i++)
            {
              newtable.addColumn(newvals[i].m_credentialSetColumn, newvals[i].m_credentialValue);
            }
            newtable.addColumn(rolecolname, roleval);
            newvals = newtable.getColumns();
		  }
		}
	    }
	    // Target sets are deleted under their parsed type. Default sets are deleted under
	    // targettype and also under the rac_database or cluster variant when one applies. Each
	    // delete counts toward credsave.
	    if (delete)
	    {
	      if (target != null)
	      {
        CredsUtil.deleteCredentials(repconn, target, type, set, emuser);
        
	      }
	      else
	      {
          // Default credentials: also delete those of the cluster variant
        CredsUtil.deleteCredentials(repconn, target, targettype, set, emuser);
        String variant = null;
        if (targettype.equals("oracle_database"))
        {
          variant = "rac_database";
        }
        else if (targettype.equals("host"))
        {
          variant = "cluster";
        }
        if (variant != null)
        {
          CredsUtil.deleteCredentials(repconn, target, variant, set, emuser);
        }
	      }
	      credsave++;
	    }
	    else
	    {
	      if (target != null)
	      {	       
		    
		     /*
		       * Split the PDP data off newvals and pass it as a separate
		       * parameter to setTargetCredentials().
		       */
		      CredRowRecord[] pdpVals = null;
		      // PDP rows are split off only when a PDP name is known and every required PDP column
		      // of that type is present in newvals.
		      if(pdpName != null && isPdpColumnDataPresent(pdpName,newvals)){
			  pdpVals = filterPdpdata(pdpName, newvals);
			  newvals = filterCredentialsdata(pdpName, null,newvals, false);
		      }
          if (targettype.equals("oracle_home"))
          {
            // An oracle_home target needs a host from storeCredColumn. Without one the whole run
            // aborts with GENERAL_ERROR before any commit.
            if(ohomehost == null){
          	  throw new CredsException(mBundle.getString("GENERAL_ERROR"));
            }
            new ContainerCredRecord(ohomehost, "host", target, emuser, set, newvals,pdpVals);	      
          }
          else
          {
        	// Each set is written on its own, in a one-element array.
        	TargetCredRecord credrec = new TargetCredRecord(target, type, emuser, set, newvals,pdpVals);
        	TargetCredRecord[] credarray = 
        	{
        	    credrec
        	};
        	cmgr.setTargetCredentials(repconn, credarray);   
          }
          credsave++;
	      }
	      else
	      {
                  {   
		   /*
		    * Split the PDP data off newvals and pass it as a separate
		    * parameter to setEnterpriseCredentials().
		    */
		   CredRowRecord[] pdpVals = null;
		   // Here pdpName is the new default PDP type from the cache. Passing true also strips the
		   // columns of the original default type from the stored credentials.
		   if(isPdpColumnDataPresent(pdpName,newvals)){
		       pdpVals = filterPdpdata(pdpName, newvals);
		       // newvals represents the final creds to be stored in repository;
		       // PDP data of the new and the original default PDP type is stripped off
		       String defaultvalue = (String)CredsUtil.getCacheData(context, "DEFAULT_TABLE_PDP_TYPE_ORIGINAL");
		       newvals = filterCredentialsdata(pdpName,defaultvalue, newvals,true);
		   }
		  EnterpriseCredRecord credrec = new EnterpriseCredRecord(targettype, emuser, set, newvals,pdpVals);
		  EnterpriseCredRecord[] credarray =
		  {
		      credrec
		  };
		  cmgr.setEnterpriseCredentials(repconn, credarray);

		  // When the repository holds at least one target of the variant type, the same default
		  // values are also set for that variant, without PDP data.
		  String variant = null;
		  if (targettype.equals("oracle_database"))
		  {
		      variant = "rac_database";
		  }
		  else if (targettype.equals("host"))
		  {
		      variant = "cluster";
		  }
		  if (variant != null)
		  {
		      PreparedStatement stmt = null;
		      ResultSet result = null;
		             
		      try
		      {
		    	  String countsql = "select count(target_name) from mgmt_targets where target_type = ?";
		    	  stmt = repconn.prepareStatement(countsql);
		    	  stmt.setString(1, variant);
		    	  result = stmt.executeQuery();
		    	  if (result.next())
		    	  {
		    	      String count = result.getString(1);
		    	      if (Integer.parseInt(count) > 0)
		    	      {			  
		          		credrec = new EnterpriseCredRecord(variant, emuser, set, newvals);
		          		credarray = new EnterpriseCredRecord[]{credrec};
		          		cmgr.setEnterpriseCredentials(repconn, credarray);
		    	      }
		    	  }
		      }
		      catch (NumberFormatException e)
		      {
			  m_log.error("CredsManager.processCreds(): " +
				      "NumberFormatException when saving variant " +
				      "enterprise credentials");
		      }
		      finally
		      {
		    	  JDBCUtil.close(stmt, result);
		      }
		  }
		  credsave++;
                  }
	      }
	    }
    }

    // When dosave is false, only unchanged sets are pruned; no commit happens and no error is
    // raised.
    if (!dosave)
    {
      return;
    }

    // The commit runs before any rejection is reported, so the sets that were saved stay saved
    // even when the method then throws.
    if (credsave > 0)
    {
      repconn.commit();
    }
    // Chooses the message key by whether DEFAULT and target names are in the list, with the PART_
    // form when something was saved. For example, errors [db1, DEFAULT, db2] with credsave 2 give
    // CREDS_SAVE_PART_TARGET_DEFAULT_ERROR, with "db1, db2" as argument {0}. When DEFAULT is the
    // only entry, the message is used without formatting.
    if (!crederrors.isEmpty())
    {
      String msgkey = null;
      String msg = null;
      if (crederrors.contains(DEFAULT))
      {
        msgkey = "CREDS_SAVE_DEFAULT_ERROR";
        crederrors.remove(DEFAULT);
	
	if (credsave > 0)
        {
          msgkey = "CREDS_SAVE_PART_DEFAULT_ERROR";
        }
        msg = mBundle.getString(msgkey);
      }
      if (!crederrors.isEmpty())
      {
        if (msgkey == null)
        {
          msgkey = "CREDS_SAVE_TARGET_ERROR";
	  if (credsave > 0)
	  {
	      msgkey = "CREDS_SAVE_PART_TARGET_ERROR";
	  }
	}
	else
	{
          msgkey = "CREDS_SAVE_TARGET_DEFAULT_ERROR";
          if (credsave > 0)
          {
            msgkey = "CREDS_SAVE_PART_TARGET_DEFAULT_ERROR";
          }
	}
	StringBuffer buf = new StringBuffer();
	Enumeration theEnum = crederrors.elements();
	buf.append(theEnum.nextElement());
	while (theEnum.hasMoreElements())
	{
	  buf.append(", ");
	  buf.append(theEnum.nextElement());
	}
	Object[] args = {buf.toString()};
	msg = MessageFormat.format(mBundle.getString(msgkey), args);
      }
      throw new CredsException(msg);
    }

    // Reaching this point with nothing saved or deleted and nothing rejected means no set changed.
    if (credsave == 0)
    {
      throw new CredsException(mBundle.getString("NO_CHANGES_ERROR"));
    }
  }
  /**
   * Returns null when the set has no DBRole column row.
   */
  private String getColName(String set, Connection repconn) throws SQLException {
    String sqlString = CRED_SET_COL_NAME;
    PreparedStatement stmt = null;
    ResultSet result = null;
    try {
    	stmt = repconn.prepareStatement(sqlString);
    	stmt.setString(1, set);
    	result = stmt.executeQuery();
    	if (!result.next())
    	{
    		return null;
    	}
    	return result.getString(1);
    }finally{
    	JDBCUtil.close(stmt, result);
    }
  }

	/**
	 * A null or "NONE" name uses the POWERBROKER metadata. The method counts non-blank, trimmed
	 * values of required and optional PDP columns, matched by UI name. It passes when no value is
	 * filled or when every required column is filled, so optional values alone fail. For example,
	 * with two required columns and only one filled, it returns false.
	 */
	private boolean isValidPdpData(String pdpName, CredRowRecord[] recs){
		boolean retval = false;

		if (pdpName == null || pdpName.equals("NONE")) {
			pdpName = "POWERBROKER";
		}
		CredentialManager credM = CredentialManager.getInstance();
		PdpMetadata metadata = credM.getPdpMetadata(pdpName);
		List columsList = metadata.getPdpMetadataColumns();

		int requiredValCount = 0;
		int notNullValCount = 0;
		int optionalValCount = 0;

		for(int i=0;i<columsList.size();i++){
			PdpMetadataColumn column = (PdpMetadataColumn)columsList.get(i);
			String pdpcolName = convertToUIFormat(column.getPdpColumnName());
			if(column.getIsRequired()){
				requiredValCount++;
			}
			for(int kk=0;kk<recs.length;kk++){
				CredRowRecord rec = recs[kk];
				if(rec.getCredentialSetColumn().equals(pdpcolName) && rec.getCredentialValue() != null
						&& !rec.getCredentialValue().trim().equals("")){
					if(column.getIsRequired()){
						notNullValCount++;
					}else{
						optionalValCount++;
					}
			    }
			}
		}

		/*
		 * Below combinations are valid
		 * notNull Val Count == required Val Count - For all the mandatory values
		 * notNull Val Count  & optional Val Count  are 0 - PDP data has no values
		 */
		if((notNullValCount == 0 && optionalValCount == 0) || (optionalValCount == 0 && notNullValCount == requiredValCount) || ((optionalValCount >= 0 && notNullValCount == requiredValCount))){
			retval =true;
		}
		return retval;
	}

	/**
	 * Counts PDP columns of the type that appear in recs with a null or blank value; a null or
	 * "NONE" name gives 0.
	 */
	private int countEmptyPdpValues(String pdpName, CredRowRecord[] recs){
		
		if(pdpName == null || "NONE".equals(pdpName)){
			return 0;
		}

		CredentialManager credM = CredentialManager.getInstance();
		PdpMetadata metadata = credM.getPdpMetadata(pdpName);
		List columsList = metadata.getPdpMetadataColumns();
		int notNullValCount = 0;

		for(int i=0;i<columsList.size();i++){
			PdpMetadataColumn column = (PdpMetadataColumn)columsList.get(i);
			String pdpcolName = convertToUIFormat(column.getPdpColumnName());
			for(int kk=0;kk<recs.length;kk++){
				CredRowRecord rec = recs[kk];
				if(rec.getCredentialSetColumn().equals(pdpcolName) && (rec.getCredentialValue() == null
						|| rec.getCredentialValue().trim().equals(""))){
						notNullValCount++;
				    }
			    }
		}

		return notNullValCount;
	}

     /**
      * True only if every required PDP column of the type is present in recs, whatever its value.
      * Each required column is looked up on its own.
      */
     private boolean isPdpColumnDataPresent(String pdpName, CredRowRecord[] recs){
		// Besides "NONE", a type with no required columns also gives false, because retval keeps
		// its initial value.
		if ("NONE".equals(pdpName)){
			return false;
		}
    	 boolean retval=false;
    	 CredentialManager credM = CredentialManager.getInstance();
    	 PdpMetadata metadata = credM.getPdpMetadata(pdpName);
    	 List columsList = metadata.getPdpMetadataColumns();
    	 for(int i=0;i<columsList.size();i++){
    		PdpMetadataColumn column = (PdpMetadataColumn)columsList.get(i);
    		if(column.getIsRequired()){
    			retval = false;
    			String pdpcolName = convertToUIFormat(column.getPdpColumnName());
        		for(int kk=0;kk<recs.length;kk++){
        		    CredRowRecord rec = recs[kk];
        		    if(rec.getCredentialSetColumn().equals(pdpcolName)){
        		    	retval = true;
        		    }
    			}
        		if(!retval){
        			return retval;
        		}
    		}
    	 }
    	 return retval;
     }
     
     /**
      * True if any record is named "DEFAULT_PDP_TYPE_COLUMN"; an empty array gives false.
      */
     private boolean isDefaultPdpColumnDataPresent(CredRowRecord[] recs){
    	 boolean retval=false;
    	 if (recs.length>0){
        	 for(int i=0;i<recs.length;i++){
        	   CredRowRecord rec = recs[i];
            	if("DEFAULT_PDP_TYPE_COLUMN".equals(rec.getCredentialSetColumn())){
        		   retval = true;
        		   break;
        	    }
        	  }    		
        	}
    	 return retval;
     }
     
     /**
      * The map is loaded with the targetType of the first call, and later calls reuse it whatever
      * their type.
      */
     private String getHostPdpNameMap(BajaContext context, String targetName, String targetType){
   	  
   	  if(pdpNameTargetMap==null){
   		 pdpNameTargetMap=CredsUtil.getHostPdpNameMap(context,targetType);  		  
   	  }    	  
   	  return (String)pdpNameTargetMap.get(targetName);
         }
     
     /**
      * Adds the UI prefix to a metadata column name; for example, "RUNAS" becomes
      * "PDP_COLUMN_NAME_RUNAS".
      */
     static String convertToUIFormat(String oldVal){
   
    	return "PDP_COLUMN_NAME_"+oldVal;
     }
     
     /**
      * Removes the prefix length from the start when the prefix occurs anywhere in the name. For
      * example, "PDP_COLUMN_NAME_RUNAS" becomes "RUNAS", and a name without the prefix gives null.
      */
     static String convertUIToPdpFormat(String uiVal){
       	    
    	 if(uiVal.indexOf("PDP_COLUMN_NAME_")>=0){
    		 return uiVal.substring(("PDP_COLUMN_NAME_").length());
    	 }
    	 return null;
     }
     /*
      * Cred records have cred set column name and value pair data
      * here iteration is over the PDP metadata for each PDP data collection for name value pairs
      */
        
     private CredRowRecord[] filterPdpdata(String pdpName, CredRowRecord[] val){
    	 
    	 if(pdpName == null || "".equals(pdpName.trim())){
    		 return null;
    	 }
    	 CredentialManager credM = CredentialManager.getInstance();
     	 PdpMetadata metadata = credM.getPdpMetadata(pdpName);
     	 if(metadata==null || val == null){
     		 return null;
     	 }   	 
    	 Vector pdpColList= new Vector();
    	 //adding the PDP columns to the PDP columns list	for PDP type column
    	 for(int i=0;i<val.length;i++){
    		 CredRowRecord row = val[i];
    		 for(int k=0;k<metadata.getPdpMetadataColumns().size();k++){
    			 PdpMetadataColumn col=(PdpMetadataColumn)metadata.getPdpMetadataColumns().get(k);
    			 if(convertToUIFormat(col.getPdpColumnName()).equals(row.m_credentialSetColumn) && row.getCredentialValue() != null
    						&& !row.getCredentialValue().trim().equals("")){
 					    String pdpSetColumn = convertUIToPdpFormat(row.getCredentialSetColumn());
    					pdpColList.add(new CredRowRecord(pdpSetColumn
    					   , row.getCredentialValue()));	 					
    					break;
 				}
    		 }    		    		   		    		
    	 }    	 
    	 CredRowRecord[] recs=null;
    	 if(pdpColList.size()>0){
 			//adding extra CredRowRecord for PDPtype
			CredRowRecord pdpNameRec = new CredRowRecord("PDP"
		   	  	 , metadata.getPdpName());
		    pdpColList.add(pdpNameRec);
			// copy to array
    	    recs = new CredRowRecord[pdpColList.size()];
   	    	for(int i=0;i<pdpColList.size();i++) {
   	    		recs[i] = (CredRowRecord)pdpColList.get(i);
   	    	}
    	 }
    	 
    	 return recs; 	    	
     }
     /*
      * This method is to filter the PDP data from the credentials
      * parameter pdpName to list of PDP colum in string format whose data is part of creds input
      */
     
     private CredRowRecord[] filterCredentialsdata(String pdpName, String oldPdpName, CredRowRecord[] val, boolean isDefaultCredsPdpdata){
    	 
    	 if(pdpName == null){    		 
    		 return filterCredentialsdata(val);
    	 }
    	 CredentialManager credM = CredentialManager.getInstance();
     	 PdpMetadata metadata = credM.getPdpMetadata(pdpName);
     	 if(metadata==null || val == null){
     		 return val;
     	 }   	 
    	 Vector credColList= new Vector();
    	 for(int i=0;i<val.length;i++){
    		 CredRowRecord row = val[i];boolean pdpcolumn=false;
    		 for(int k=0;k<metadata.getPdpMetadataColumns().size();k++)    		 {
    			 PdpMetadataColumn col=(PdpMetadataColumn)metadata.getPdpMetadataColumns().get(k);
    			 if(col.getPdpColumnName().equals(convertUIToPdpFormat(row.m_credentialSetColumn))){
    				 pdpcolumn=true;
    			 }
    		 }
    		 if(!pdpcolumn){
				 credColList.add(row);
			 }
    	 }
    	 CredRowRecord[] recs=null;
    	 if(credColList.size()>0){    	
    		 recs = new CredRowRecord[credColList.size()];
    		 for(int i=0;i<credColList.size();i++){
    			 recs[i] = (CredRowRecord)credColList.get(i);
    		 }
    	 }
    	 //strip data from old PDP type similarly
    	 if(isDefaultCredsPdpdata && oldPdpName!=null && !oldPdpName.equals("NONE")){
    		 metadata = credM.getPdpMetadata(oldPdpName);
    		 credColList= new Vector();
        	 for(int i=0;recs!=null && i<recs.length;i++){
        		 CredRowRecord row = recs[i];boolean pdpcolumn=false;
        		 for(int k=0;k<metadata.getPdpMetadataColumns().size();k++)    		 {
        			 PdpMetadataColumn col=(PdpMetadataColumn)metadata.getPdpMetadataColumns().get(k);
        			 if(col.getPdpColumnName().equals(convertUIToPdpFormat(row.m_credentialSetColumn))){
        				 pdpcolumn=true;
        			 }
        		 }
        		 if(!pdpcolumn){
    				 credColList.add(row);	
    			 }
        	 }
        	  recs=null;
        	 if(credColList.size()>0){
        		 recs = new CredRowRecord[credColList.size()];
        		 for(int i=0;i<credColList.size();i++){
        			 recs[i] = (CredRowRecord)credColList.get(i);
        		 }
        	 }    		 
    	 }
    	 return recs;    	    	
     }
     
     /**
      * Applies the single-type filter once per PDP type in the metadata list; a null list returns
      * val unchanged.
      */
     private CredRowRecord[] filterCredentialsdata(CredRowRecord[] val){
    	 // strip off the data of all available PDP types
    	 CredentialManager credM = CredentialManager.getInstance();
    	 List allPdp=credM.getPdpMetadataList();
    	 for(int i=0;allPdp != null && i<allPdp.size();i++){
    		 PdpMetadata metadata=(PdpMetadata)allPdp.get(i);
    		 String pdp = metadata.getPdpName();
        	 val = filterCredentialsdata(pdp, null, val, false);
    	 }
    	 return val;
     }
     
// Checks against the metadata of pdpName, then against the POWERBROKER metadata, so a column of
// either type counts as a PDP column
static boolean isPdpColumn(String pdpName, String columnUIName)
{
	if (pdpName == null || pdpName.equals("NONE")) {
		pdpName = "POWERBROKER";
	}
	 
	 CredentialManager crdm=CredentialManager.getInstance();
	 PdpMetadata meta = crdm.getPdpMetadata(pdpName);
	 List cols=meta == null ? new ArrayList() : meta.getPdpMetadataColumns();
	 if(cols.size()>0){
		 for(int i=0;i<cols.size();i++){
			 PdpMetadataColumn cl = (PdpMetadataColumn)cols.get(i);
			 if(convertToUIFormat(cl.getPdpColumnName()).equals(columnUIName)){
				 return true;
			 }
		 }
	 }
	 // The recursive call with null resolves to POWERBROKER and then stops, since pdpName equals
	 // POWERBROKER on that pass.
	 return !pdpName.equals("POWERBROKER") && isPdpColumn(null, columnUIName);
}
	/**
	 * Collects the PDP rows (PDP, RUNAS, PROFILE) of the given list.
	 * 
	 * @param crrList
	 *            List of CredRowRecord
	 * @return List of the PDP CredRowRecords in the input
	 */
	public static List filterPdpValues(List crrList) {
		List pdpList = new ArrayList();
		// Walks backwards, so matching rows come out in reverse order; the input list is left as
		// it is.
		for (int i = crrList.size() - 1; i >= 0; i--) {
			CredRowRecord row = (CredRowRecord) (crrList.get(i));
			if ("PDP".equals(row.getCredentialSetColumn())
					|| "RUNAS".equals(row.getCredentialSetColumn())
					|| "PROFILE".equals(row.getCredentialSetColumn())) {
				pdpList.add(row);
				System.out.println("filterPdpValues "
				  + row.getCredentialSetColumn());
			}
		}
		return pdpList;
	}
	
	/**
	 * Removes the PDP rows (PDP, RUNAS, PROFILE) from the given list.
	 * 
	 * @param crrList
	 *            List of CredRowRecord
	 * @return the same list without its PDP rows
	 */
	public static List filterCredentialsValues(List crrList) {
		List credList = new ArrayList();
		// Removes matches in place, walking backwards so each removal shifts no index still to be
		// visited; the caller's list itself is returned.
		for (int i = crrList.size() - 1; i >= 0; i--) {
			CredRowRecord row = (CredRowRecord) (crrList.get(i));
			if ("PDP".equals(row.getCredentialSetColumn())
					|| "RUNAS".equals(row.getCredentialSetColumn())
					|| "PROFILE".equals(row.getCredentialSetColumn())) {
				crrList.remove(i);
				System.out.println("filterCredentialsValues "
+ row.getCredentialSetColumn());
			}
		}
		return crrList;
	}
	
	/**
	 * Checks names in metadata form, without the UI prefix used by the two-argument isPdpColumn.
	 */
	public static boolean isPdpColumn(String col) {
		
		boolean isPdpColumnVal = false; 
		
		
		if("PDP".equals(col)
					|| "RUNAS".equals(col)
					|| "PROFILE".equals(col)) {
				isPdpColumnVal = true;
			}
		
		return isPdpColumnVal;
		
	}

/**
 * Inner class so its errors can use the outer bundle. Each column is kept as a CredRowStruct of
 * byte arrays made by Checksum.MD5 from the column and value bytes. getColumns rebuilds
 * CredRowRecords by passing the stored arrays through Checksum.SHA and into new Strings.
 */
private class CredsTable
{
  private Vector mCols = new Vector();
    
  CredsTable()
  {
  }

  /**
   * Any exception here, including one from a null col or val, is logged at debug level and
   * rethrown as a CredsException with GENERAL_ERROR.
   */
  void addColumn(String col, String val) throws CredsException
  {
    try
    {
	    byte[] ocol = Checksum.MD5(col.getBytes(), null);
	    byte[] oval = Checksum.MD5(val.getBytes(), null);
      
	    int colsize = mCols.size();
	    // Drops at most one stored entry, the first whose Checksum.SHA-converted column string
	    // equals col, before the new entry is appended at the end.
	    for (int i = 0; i < colsize; i++)
	    {
	      CredRowStruct rec = (CredRowStruct)mCols.elementAt(i);
	      byte[] rcol = Checksum.SHA(rec.m_credentialSetColumn, null);
	      if (col.equals(new String(rcol)))
	      {
          mCols.removeElementAt(i);
          break;
        }
    	}
		  CredRowStruct rec = new CredRowStruct(ocol, oval);
	    mCols.addElement(rec);
    }
    catch (Exception e)
    {
      m_log.debug("CredsTable.addColumn(): error adding column");
	    throw new CredsException(mBundle.getString("GENERAL_ERROR"));
    }
  }

  CredRowRecord[] getColumns() throws CredsException
  {
    try
    {
	    // Records come out in the order their entries sit in mCols, and any exception becomes
	    // GENERAL_ERROR.
	    CredRowRecord[] cols = new CredRowRecord[mCols.size()];
    	for (int i = 0; i < mCols.size(); i++)
    	{
    	  CredRowStruct rec = (CredRowStruct)mCols.elementAt(i);
      	  byte[] rcol = Checksum.SHA(rec.m_credentialSetColumn, null);
      	  byte[] rval = Checksum.SHA(rec.m_credentialValue, null);
      	  CredRowRecord nrec = new CredRowRecord(new String(rcol), new String(rval));
	      cols[i] = nrec;
    	}
    	return cols;
    }
    catch (Exception e)
    {
      m_log.debug("CredsTable.getColumns(): error getting column");
      throw new CredsException(mBundle.getString("GENERAL_ERROR"));
    }
  }

  /**
   * Holds the two arrays exactly as passed in; the constructor keeps the references it is given.
   */
  private class CredRowStruct
  {
    public byte[] m_credentialSetColumn;
    public byte[] m_credentialValue;

    CredRowStruct(byte[] col, byte[] val)
    {
  	  m_credentialSetColumn = col;
    	m_credentialValue = val;
    }
  }
}
}
