package oracle.sysman.migration.v41.v92;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Hashtable;
import java.util.Vector;

import oracle.jdbc.OracleCallableStatement;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.creds.CredRowRecord;
import oracle.sysman.emSDK.creds.CredentialManager;
import oracle.sysman.emSDK.creds.EnterpriseCredRecord;
import oracle.sysman.emSDK.creds.TargetCredRecord;

/**
 * Copies the groups, administrators, target privileges and preferred credentials of hosts,
 * databases and listeners from a source repository into a destination one. With -preview every
 * step reads and reports, but nothing is written to the destination.
 */
public class Migrate implements Constants 
{
	// Prints error to tell the user the expected command format
	private static void printUsage()
	{
		System.err.println("\nillegal argument\n");
		
		System.err.println(
					"valid arguments: -preview|-migrate source_user/source_pwd"
							+ "@source_service dest_user/dest_pwd@dest_service\n");
		
		System.err.println("options:");
		System.err.println("   -preview: Generates a preliminary migration report "
				+ "without carrying out the migration.");
		System.err.println("   -migrate: Performs migration of groups, administrators, "
				+ "target privileges,");
		System.err.println("             and preferred credentials of hosts, "
				+ "databases, and listeners.");
		System.err.println();
		System.err.println("where:");
		System.err.println("   source_user   : Source OEM repository user name");
		System.err.println("   source_pwd    : Source OEM repository password");
		System.err.println("   source_service: Source OEM repository service. Ie. Host:Port:SID");
		System.err.println();
		System.err.println("   dest_user     : Destination OEM repository user name");
		System.err.println("   dest_pwd      : Destination OEM repository password");
		System.err.println("   dest_service  : Destination OEM repository service. Ie. Host:Port:SID");
		System.err.println();
	}
	
	/**
	 * Expects exactly three arguments: the mode, then source and destination credentials. Any
	 * exception ends the process with status 1 after printing its message, so a failure in one
	 * step stops all later steps.
	 */
	public static void main(String[] argv)
	{
        // If wrong number of arguments or invalid options were 
		// passed, print the expected command format and exit
		// Also check that the allowed options are either
		// -preview or -migrate
		if (argv.length != 3 || 
			(!argv[0].equals("-preview") && !argv[0].equals("-migrate"))) {
			printUsage();
			System.exit(1);
		}

		// If the option is -migrate
		// then set the static predicate MIGRATE_OPTION to true
		if (argv[0].equals("-migrate")) {
			// This static flag is read by every step to decide between reporting only and writing
			// to the destination, so it must be set before doMigration runs.
			MIGRATE_OPTION = true;
		}

		try {
			// Create a Credentials object from the source OEM repository
			// credential arguments
			Credentials oemCreds = new Credentials(argv[1]);
			
			// Create a Credentials object from the destination OEM repository
			// credential arguments
			Credentials mozartCreds = new Credentials(argv[2]);

			// Name of the driver to be registered with JDBC
			String driverName = "oracle.jdbc.OracleDriver";

			// Loads the driver class, which registers it with JDBC
			Class.forName(driverName);

			// Create a migrate object by passing in the 2 Credentials
			// objects
			Migrate migrateObj = new Migrate(oemCreds, mozartCreds);
			
			// Connects to the source/old and destination/new OEM repositories
			migrateObj.connect();
			
			// Start the migration process
			migrateObj.doMigration();

			// Disconnect from the source/old and destination/new OEM repositories
			migrateObj.disconnect();

			// print final output
			if ( MIGRATE_OPTION == true ) {
				System.out.println("Migration completed successfully.");
			} 
			else {
				System.out.println("Report completed successfully.");
			}
		}
		catch (Exception e) {
			System.err.println(e.getMessage());
			System.exit(1);
		}
	}

	// Constructor for the class
	private Migrate(Credentials oemCreds, Credentials mozartCreds)
	{
		m_oemCreds	 = oemCreds;
		m_mozartCreds = mozartCreds;
	}

	// Connects to the old and new OEM repositories
	private void connect() throws SQLException
	{

		// DriverManager will make sure that the
		// OracleDriver was properly booted, else an Sql Exception
		// will be thrown
		try {
			// The source connection is opened first. If it fails, the exception is rethrown and
			// the destination connection is never attempted.
			m_oemConn = DriverManager.getConnection("jdbc:oracle:thin:@" + m_oemCreds.getService(),
													 m_oemCreds.getUserName(), m_oemCreds.getPassword());
		} 
		catch (SQLException e) {
			System.err.println("Unable to connect to source OEM repository database");
			System.err.println("Verify credentials and make sure the database is up and running");
			throw e;
		}

		// DriverManager will make sure that the
		// OracleDriver was properly booted, else an Sql Exception
		// will be thrown
		try {
			m_mozartConn = DriverManager.getConnection("jdbc:oracle:thin:@" + m_mozartCreds.getService(),
														m_mozartCreds.getUserName(), m_mozartCreds.getPassword());
			m_mozartConn.setAutoCommit(false);
		} 
		catch (SQLException e) {
			System.err.println("Unable to connect to destination OEM repository database");
			System.err.println("Verify credentials and make sure the database is up and running");
			throw e;
		}
	}

	// Closes the old and new OEM repositories database connection
	private void disconnect() throws SQLException
	{
		// Either connection may still be null if connect did not complete, so each one is closed
		// only when it was opened.
		if (m_oemConn != null) {
			m_oemConn.close();
		}
		if (m_mozartConn != null) {
			m_mozartConn.close();
		}
	}

	// Prints a separator between the title header and text
	private void printHeaderSeparator()
	{
		System.out.println("-------------------------------------------------------------------------------------");
	}

	// Starts the migration process, which consist of the following steps:
	// 1) Find matching targets (hosts, databases, and listeners) from
	//    the source/old OEM repository and the destination/new one.
	// 2) Migrate groups and targets that are members of those groups.
	// 3) Migrate groups that are members of other groups.
	// 4) Migrate administrators and their target privileges.
	// 5) Migrate administrators' preferred credentials.
	private void doMigration() throws Exception
	{

		// Determines which targets are in both the source/old and destination/new
		// OEM repository and builds a mapping between the two
		findMatchingTargets();
		
		printHeaderSeparator();
		System.out.println(" Processing groups and members which are hosts, databases, and listeners");
		printHeaderSeparator();
		migrateGroupsAndTargetMembers();

		printHeaderSeparator();
		System.out.println(" Processing groups and members which are also groups");
		printHeaderSeparator();
		migrateGroupMembers();

		printHeaderSeparator();
		System.out.println(" Processing administrators");
		printHeaderSeparator();
		migrateAdministrators();

		printHeaderSeparator();
		System.out.println(" Processing administrators' preferred credentials");
		printHeaderSeparator();
		migrateCredentials();
		
		// Commit all changes made to the destination/new
		// OEM repository
		m_mozartConn.commit();
		
	}

	// Determines which targets are in both the source/old and destination/new
	// OEM repository and builds a mapping between the two
	private void findMatchingTargets() throws SQLException
	{
		// Get old targets from method which selects all
		// targets from smp_vdn_target_list of type Host, 
		// Database, and Listener
		Vector oldTargets = getOldTargets();

		// Targets found in both the old and new repositories
		Vector newTargets = new Vector();
		
		// If we have no values for old targets then we are done
		// Since we have nothing to match with the new targets
		// from the destination OEM repository
		if (oldTargets.size() == 0) {
			// With no source targets, m_targetMap stays empty. Later steps then find no target
			// members and no target privileges, and none of the three target reports is printed.
			return;
		}

		// Query the destination OEM repository to get a list of 
		// all the Database, Listener, and Host targets
		// Do a left outer join on the 
		// mgmt_target_properties table in order to determine the
		// Machine, Port and SID property for the target
		Statement stmt = m_mozartConn.createStatement();
		// The outer joins keep targets that lack a Machine, Port or SID property. Those columns
		// come back null and are passed as null to the equals checks.
		ResultSet rs = stmt.executeQuery(
				"SELECT t.target_name    NAME, " +
				"t.target_type    TYPE, " +
				"m.property_value MACHINE, " +
				"p.property_value PORT, " +
				"s.property_value SID " +
				"FROM mgmt_targets t," +
				"(SELECT target_guid, property_value " +
				"FROM mgmt_target_properties " +
				"WHERE property_name LIKE 'Machine%') m, " +
				"(SELECT target_guid, property_value " +
				"FROM mgmt_target_properties " +
				"WHERE property_name = 'Port') p, " +
				"(SELECT target_guid, property_value " +
				"FROM mgmt_target_properties " +
				"WHERE property_name = 'SID') s " +
				"WHERE (t.target_type = 'host'  OR " +
				"t.target_type = 'oracle_database'  OR " +
				"t.target_type = 'oracle_listener' ) " + 
				"AND t.target_guid = m.target_guid (+) " +
				"AND t.target_guid = p.target_guid (+) " +
				"AND t.target_guid = s.target_guid (+) " +
				"ORDER BY t.target_name ");

		printHeaderSeparator();
		System.out.println("Hosts, databases, and listeners found in destination system but not in source system");
		printHeaderSeparator();

		// Should contain the new NAME, TYPE, Machine, Port, SID
		String name, type, machine, port, sid;
		
		// Each row is one target of the destination repository
		while (rs.next()) 
		{ 
			// Get values from ResultSet 
			// Row will be NAME, TYPE, MACHINE, PORT, SID 
			name	= rs.getString(1); 
			type 	= rs.getString(2); 
			machine = rs.getString(3); 
			port	= rs.getString(4); 
			sid		= rs.getString(5); 

			// Stored the character Host, Database, Listener type 
			char tmpType = MigrateUtil.getCharFromStringType(type); 

			// Determines if we have a name/type match
			boolean matchFound = false;

			// Look through list of old targets to determine if all they have 
			// machine, port and sid info in common
			for (int i=0; i < oldTargets.size(); i++) 
			{ 
				OldTarget ot = (OldTarget)oldTargets.elementAt(i); 

				// Once you find a type that matches then test equality on 
				// properties returned by the new OEM repository
				if (tmpType == ot.m_type) { 

					// If Database type
					if (tmpType == 'D') { 
						matchFound = ot.equals(machine, port, sid); 
					} 
					// If Host type
					else if (tmpType == 'H') { 
						matchFound = ot.equals(name); 
					} 
					// If Listener type
					else if (tmpType == 'L') { 
						matchFound = ot.equals(machine, port); 
					} 
					 
					// If we found a match 
					if (matchFound) { 

						// New Target is created and storing new name and stored type
						NewTarget nt = new NewTarget(name, tmpType); 

						// add <Old Target ID, New Target> to the target map
						m_targetMap.put(new Integer(ot.m_id), nt); 
						newTargets.addElement(nt); 
						// Removing element i is only safe because the loop breaks right after it.
						// Without the break, the element that shifts into index i would be
						// skipped.
						oldTargets.removeElementAt(i); 
						
						break; 
					} 
				} 
			}

			// This row is listed as destination-only when it matched no remaining old target,
			// which includes the case where its type matched none of them.
			if (!matchFound) { 
				System.out.println(name + ", " + type); 
			} 
		}
		
		System.out.println();

		printHeaderSeparator();
		System.out.println("Hosts, databases, and listeners found in source system but not in destination system");
		printHeaderSeparator();

		// print the old targets which were left over since they
		// did not find a match
		for (int i=0; i < oldTargets.size(); i++) {
			OldTarget ot = (OldTarget) oldTargets.elementAt(i);
			System.out.println(ot.m_name + ", " +
					MigrateUtil.getNewTypeFromChar(ot.m_type));
		}

		System.out.println();
				
		printHeaderSeparator();
		System.out.println("Hosts, databases, and listeners found in both source and destination systems");
		printHeaderSeparator();

		for (int i=0; i < newTargets.size(); i++)
		{
			NewTarget nt = (NewTarget) newTargets.elementAt(i);
			System.out.println(nt.m_name + ", " +
					MigrateUtil.getNewTypeFromChar(nt.m_type));
		}

		System.out.println();

		rs.close();
		stmt.close();
	}

	/**
	 * Reads the host, database and listener targets of the source. The TNS address is split into
	 * host, port and SID at indexes 0, 1 and 2 of the returned array.
	 */
	private Vector getOldTargets() throws SQLException
	{
		Vector oldTargets = new Vector();

		// Query the source OEM repository to get a list of 
		// all the Database, Listener, and Host targets
		// together with their TNS address
		Statement stmt = m_oemConn.createStatement();
		ResultSet rs = stmt.executeQuery(
			    "SELECT " + 
				"     target.id ID, " + 
				"     target.name NAME, " + 
				"     type.name TYPE, " + 
				"     target.tnsaddr TNSADDR " + 
				"FROM " + 
				"     smp_vdn_target_list target, " + 
				"     smp_vdn_target_type_defn type " + 
				"WHERE " + 
				"     target.typeid = type.id  AND " + 
				"( type.name = 'oracle_sysman_node'" + 
				"        OR type.name = 'oracle_sysman_database'" + 
				"        OR type.name = 'oracle_sysman_listener'" + 
				"      ) " + 
				"ORDER BY target.name ");

		int		 id;
		String name, type, tnsaddr;

		// Each row is one target of the source repository
		while (rs.next()) { 
			
			// Get values from ResultSet 
			// Row will be ID, NAME, TYPE, TNSADDR 
			id		= rs.getInt(1); 
			name	= rs.getString(2);
			type 	= rs.getString(3); 
			tnsaddr = rs.getString(4); 

			// Pull out the HOST, PORT, SID properties from the TNSADDR 
			// Return an array with each element being a tnsaddr property
			String[] tnsaddrProps = MigrateUtil.getTnsaddrPropArray(tnsaddr); 

			// Stored the character Host, Database, Listener type 
			char tmpType = MigrateUtil.getCharFromStringType(type); 

			// Assume that the name of the target represents the HOST 
			// Unless the value is a DB or Listener. In which case
			// we will get the HOST from the Properties
			String host = (tmpType == 'H') ? name : tnsaddrProps[0];

			// Storing : Old ID, Old Name, Stored Type, Host, Port, SID 
			oldTargets.addElement(new OldTarget(id, name, tmpType, host, tnsaddrProps[1], tnsaddrProps[2]));
		}	
		rs.close();
		stmt.close();

		return oldTargets;
	}

	/**
	 * Creates each source group in the destination, or updates it if it already exists, together
	 * with its member hosts, databases and listeners that were matched earlier. Rows are ordered
	 * by group id, so all rows of one group are adjacent. A group is flushed to handleNewGroup
	 * when the id changes, and once more after the last row.
	 */
	private void migrateGroupsAndTargetMembers() throws SQLException
	{
		// Hashtable containing new group name
		// key = new group name
		// value is unused
		Hashtable newGroupNames = new Hashtable();

		// Extract from both the Database, Listener, and Host types
		// the mapping of old group ID to the corresponding old
		// target ID (includes null targets)
		Statement stmt = m_oemConn.createStatement();

		// The outer join keeps groups that have no qualifying members. For those rows getInt
		// returns 0 for the null target id, and that value is skipped below, so the group is still
		// registered and created with no members.
		ResultSet rs = stmt.executeQuery(
			    "SELECT gl.id    ID, " +
				"gl.name  NAME, " +
			    "gl.owner OWNER, " +
				"gt.targetid TARGET_ID " +
				"FROM smp_vdn_group_list gl, " +
				"( " +
				"SELECT vgt.groupid, vgt.targetid " +
				"FROM smp_vdn_group_target vgt, " +
				"smp_vdn_target_list tl, " +
			    "smp_vdn_target_type_defn ttd " +
				"WHERE vgt.targetid = tl.id " +
				"AND tl.typeid = ttd.id " +
				"AND (ttd.name = 'oracle_sysman_node' " +
				" OR ttd.name = 'oracle_sysman_database' " +
				" OR ttd.name = 'oracle_sysman_listener') " +
				") gt " +
				"WHERE gl.id = gt.groupid (+) " +
				"ORDER BY id ");

		// -1 marks that no group has been read yet. The code relies on real group ids never being
		// -1.
		int			 previousId = -1;
		String 		 newName = "";
		Vector		 targetMembers = new Vector();

		// Each row is a group with one of its target members
		while (rs.next()) {
			int groupId	 	 = rs.getInt(1);
			String name      = rs.getString(2);
			String owner     = rs.getString(3);
			int targetId 	 = rs.getInt(4);

			// If we are migrating a new net group
			if (groupId != previousId) {

				// If this is not the first group processed
				if (previousId != -1) {
					handleNewGroup(newName, targetMembers, true);
				}

				// Reset the target members
				targetMembers.removeAllElements();
				
				// Names must be unique in the destination. A clash first tries owner_name, then
				// owner_name_0, owner_name_1 and so on. For example, two groups named prod owned
				// by a and b become prod and b_prod, and a third one owned by b becomes b_prod_0.
				newName = name;

				// If the new name has been used before
				if (newGroupNames.containsKey(newName)) {
					// Create a new name based on owner and
					// existing name
					newName = owner + "_" + name;
					
					int suffix = -1;
					// Append numbers and check against the dup
					while (newGroupNames.containsKey(newName)) {
						suffix++;						
						newName = owner + "_" + name + "_" + suffix;
					}
				}

				// Add new name to the group name hashtable
				newGroupNames.put(newName, "");

				// Add Old Group ID, New Group Name to the Group Map
				m_groupMap.put(new Integer(groupId), new NewTarget(newName, 'G'));
			}

			// Members whose target was not matched in the destination are dropped silently. They
			// are not listed in the group's report.
			if (targetId != 0) {
				// Now extract out the new target name from the target
				// map using the old target Id
				NewTarget newTarget = (NewTarget)m_targetMap.get(new Integer(targetId));

				// If we have a match then
				// add the target to the group's target members vector
				if (newTarget != null) {
					targetMembers.addElement(newTarget);
				}
			}

			previousId = groupId;
		}

		// If we have at least one group being migrated
		if (previousId != -1) {
			handleNewGroup(newName, targetMembers, true);
		}

		rs.close();
		stmt.close();
	}


	/**
	 * Adds member groups to their parent groups. It must run after migrateGroupsAndTargetMembers,
	 * because both parent and child are resolved through m_groupMap. Rows are grouped by parent id
	 * in the same way as in the previous pass.
	 */
	private void migrateGroupMembers() throws SQLException
	{
		// Extract the mapping of old parent group ID to the
		// old IDs of its member groups
		Statement stmt = m_oemConn.createStatement();
		ResultSet rs = stmt.executeQuery(
				"SELECT " +
				"     groupid PARENT_ID, " +
				"     membergroupid CHILD_ID " +
				"FROM smp_vdn_group_group " +
				"ORDER BY groupid");

		// No parent group has been processed yet
		int         previousParentId = -1;
		String 		newName;
		Vector		groupMembers = new Vector();		

		// Each row is a parent group with one of its member groups
		while (rs.next()) {
			int parentId = rs.getInt(1);
			int memberId = rs.getInt(2);

			// If we are migrating a new net member
			if (parentId != previousParentId) {
				
				// If this is not the first group processed
				if (previousParentId != -1) {
					NewTarget newTarget = (NewTarget)m_groupMap.get(new Integer(previousParentId));

					if (newTarget != null) {
						// createFirst is false here, so only modify_group is called. The parent
						// was already created or updated in the earlier pass, and a parent missing
						// from m_groupMap is skipped.
						handleNewGroup(newTarget.m_name, groupMembers, false);
					}
				}

				groupMembers.removeAllElements();
			}

			NewTarget newTarget = (NewTarget)m_groupMap.get(new Integer(memberId));
			// If we have a match then add the target to the group's target members vector
			if (newTarget != null) {
				groupMembers.addElement(newTarget);
			}

			previousParentId = parentId;
		}

		// If we had at least one group being migrated
		if (previousParentId != -1) {
			NewTarget newTarget = (NewTarget)m_groupMap.get(new Integer(previousParentId));
			if (newTarget != null) {
				handleNewGroup(newTarget.m_name, groupMembers, false);
			}
		}

		rs.close();
		stmt.close();
	}

	// Given a group name and a vector of "newTarget" objects
	// create or update group that is in destination/new OEM repository
	private void handleNewGroup(String newName, Vector targetMembers, boolean createFirst)
	throws SQLException
	{
		boolean created = false;
		boolean updated = false;
		SQLException ex = null;

		// Get the members array objects 
		Object[][] members = getMembersArray(targetMembers);

		System.out.println("Group " + newName + " found in source system. ");

		if (targetMembers.size() > 0) {
			System.out.println("    Members available for migration:");

			for (int i=0; i < members.length; i++) {
				System.out.println(SPACES + SPACES + members[i][0] + ", " + members[i][1]);
			}
		}
		else {
			System.out.println("    Members available for migration: None");
		}

		// If it is a report mode then ignore the rest
		if (MIGRATE_OPTION == false) {
			System.out.println();
			return;
		}		

		if (createFirst) {
			try {
				createGroup(newName, members);
				created = true;
			}
			catch (SQLException e) {
			}
		}

		if (!created) {
			try {
				updateGroup(newName, members);
				updated = true;
			}
			catch (SQLException e) {
				// keep the exception for printing error later
				ex = e;
			}
		}

		if (created) {
			System.out.println("Group " + newName + " has been created in destination system.\n");
		}
		else if (updated) {
			System.out.println("Group " + newName + " has been updated in destination system.\n");
		}
		else {
			System.out.println("Failed to create or update group " + newName + " in destination system.\n");
			throw ex;
		}
	}

	// Extracts values from the targetMembers object into
	// an Object array
	private Object[][] getMembersArray(Vector targetMembers)
	{
		// Get the size of the targetMembers list
		int size = targetMembers.size();

		// If the size is zero then return an 
		// empty string array
		if(size == 0) {
			return new String[0][2];
		}

		Object[][] membersArray = new String[size][2];

		for (int i = 0; i < size; i++) {
			// Retrieve the target from the list as a New Target object
			NewTarget target = (NewTarget)targetMembers.elementAt(i);
			membersArray[i][0] = target.m_name;
			membersArray[i][1] = MigrateUtil.getNewTypeFromChar(target.m_type);
		}

		// return the membersArray
		return membersArray;
	}

	/**
	 * Creates a composite target. Each member row is passed as one element of
	 * SMP_EMD_NVPAIR_ARRAY, holding a name and a type.
	 */
	private void createGroup(String name, Object[][] members) throws SQLException
	{
		// Callable statement for the stored procedure that adds the group
		OracleCallableStatement stmt = (OracleCallableStatement) 
			m_mozartConn.prepareCall("begin mgmt_target.add_group(?,?,?); end; ");

		// Create an array using the "array descriptor"
		ArrayDescriptor nvpairDesc = ArrayDescriptor.createDescriptor(
				"SMP_EMD_NVPAIR_ARRAY", m_mozartConn);

		ARRAY newArray = new ARRAY(nvpairDesc, m_mozartConn, members);

		stmt.clearParameters();
		stmt.setString(1, name);
		stmt.setString(2, "composite");
		stmt.setARRAY(3, newArray);

		try {
			stmt.execute();
		}
		finally {
			stmt.close();
		}
	}

	private void updateGroup(String name, Object[][] members) throws SQLException
	{

		// Callable statement for the stored procedure that modifies the group
		OracleCallableStatement stmt = (OracleCallableStatement) 
			m_mozartConn.prepareCall("begin mgmt_target.modify_group(?,?,?,?); end; ");

		// Create an array using the "array descriptor"
		ArrayDescriptor nvpairDesc = ArrayDescriptor.createDescriptor(
				"SMP_EMD_NVPAIR_ARRAY", m_mozartConn);

		ARRAY newArray = new ARRAY(nvpairDesc, m_mozartConn, members);

		stmt.clearParameters();
		stmt.setString(1, name);
		stmt.setString(2, "composite");
		stmt.setARRAY(3, newArray);
		// The fourth parameter is passed as a typed null rather than an empty array.
		stmt.setNull(4, Types.ARRAY, "SMP_EMD_NVPAIR_ARRAY");

		stmt.execute();
		stmt.close();
	}

	// Creates a hashtable with entries 
	// where the keys are the old administrators' names,
	// and the values are instances of UserProp class containing
	// other attributes of the old administrators
	private Hashtable getOldAdministrators() throws Exception
	{
		Statement   stmt = m_oemConn.createStatement();
		ResultSet     rs = stmt.executeQuery(
		        "SELECT pt.principal_name NAME, " +
		        "pt.password PASSWORD, " +
				"DECODE(pr1.privilege_string,'IS',1,0) " +
		        "SUPERUSER, " +
		        "se.email_address EMAIL_ADDRESS " +
		        "FROM smp_vdu_principals_table pt, " +
		        "(SELECT principal_oid, privilege_string  " +
		        "FROM smp_vdu_privilege_table  " +
		        "WHERE object_oid = 1) pr1, " +
		        "smp_vdv_smtp_email se, smp_vdv_user u " +
		        "WHERE pt.principal_id = pr1.principal_oid (+) " +
				"AND pt.principal_name = u.user_name " +
				"AND u.user_id = se.user_id (+) ");
		
		String name, emailAddr;
		int superUser;
		byte [] rawPassword;

		Hashtable userTable = new Hashtable();

		UserProp userProp;
		
		// Each row is one old administrator
		while (rs.next()) 
		{
			// Store the old user name
			name			= rs.getString(1);
			
			// Retrieve the old administrator's encrypted password
			rawPassword		= rs.getBytes(2);
			
			// Store if the user is a super_user
			superUser		= rs.getInt(3);
			
			// Store the administrators emailAddress
			emailAddr		= rs.getString(4);

			// create a new user prop object with administrator's 
			// details
			userProp		= new UserProp(rawPassword, superUser == 1, emailAddr);

			// Add oldUserName, userProp object to the userTable
			userTable.put(name, userProp);
		}
		
		rs.close();
		stmt.close();

		return userTable;
	}

	/**
	 * Walks two result sets in step, both sorted by user name. rs holds the source users with
	 * their privileges, and rs2 holds the destination users with their grants. For each source
	 * user, the matching rs2 rows decide between updating an existing destination user and
	 * creating a new one. The walk depends on both sorts agreeing with String.compareTo; otherwise
	 * matches are missed and the user is created instead.
	 */
	private void migrateAdministrators() throws Exception
	{
		// Hashtable containing the old administrators
		// attributes, with their names as the keys
		Hashtable userTable = getOldAdministrators();

		// If the hashTable is empty
		if (userTable.isEmpty()) {
			return;
		}


		// Extracts the old users with their VIEW privileges on hosts,
		// databases and listeners, and their privileges on groups
		Statement   stmt = m_oemConn.createStatement();
		// The outer join keeps source users that have no privileges. Their object id reads as 0
		// and their privilege as null, and both are filtered out further down.
		ResultSet     rs = stmt.executeQuery(
				"SELECT pt.principal_name USER_NAME, " +
				"pr.object_id, " +
				"pr.is_group, " + 
				"pr.privilege_string " +
				"FROM smp_vdu_principals_table pt, " +
				"(SELECT priv.principal_oid USER_ID, " +
				"target.Id OBJECT_ID, " +
				"0 IS_GROUP, " +
				"priv.privilege_string PRIVILEGE_STRING " +
				" FROM smp_vdn_target_list target, " +
				"smp_vdn_target_type_defn type, " +
				"smp_vdu_objects_table objects, " +
				"smp_vdu_privilege_table priv " +
				" WHERE target.typeid = type.id " +
				"AND ( type.name = 'oracle_sysman_node' " +
				"OR type.name = 'oracle_sysman_database' " +
				"OR type.name = 'oracle_sysman_listener' ) " +
				"AND objects.OBJECT_NAME = TO_CHAR(target.Id) " +
				"AND objects.OBJECT_ID = priv.OBJECT_OID " +
				"AND objects.type='TARGET' " +
				"AND priv.PRIVILEGE_STRING = 'VIEW' " +
				" UNION ALL " +
	            " SELECT priv.principal_oid USER_ID, " +
				"grp.id OBJECT_ID, " +
				"1 IS_GROUP, " +
				"priv.privilege_string PRIVILEGE_STRING " +
				" FROM smp_vdn_group_list grp, " +
				"smp_vdu_objects_table obj, " +
				"smp_vdu_privilege_table priv " +
				" WHERE obj.type='GROUP' " +
				"AND grp.name=obj.object_name " +
				"AND grp.owner=obj.owner " +
				"AND obj.object_id=priv.object_oid " +
				") pr " +
				"WHERE pt.principal_id = pr.user_id (+) " +
				"ORDER BY pt.principal_name ");

		// Extracts the users of the destination repository together
		// with their privilege grants
		Statement   stmt2 = m_mozartConn.createStatement();
		ResultSet   rs2 = stmt2.executeQuery(
				"SELECT u.user_name, up.priv_name, p.priv_type, " +
				"t.target_name, t.target_type " +
				"FROM mgmt_created_users u, mgmt_priv_grants up, " +
				"mgmt_privs p, mgmt_targets t " +
				"WHERE u.user_name = up.grantee(+) " +
				"AND up.priv_name = p.priv_name(+) " +
				"AND up.guid = t.target_guid(+) " +
				"AND (up.grantee_is_role = 0 OR up.grantee_is_role is null) " +
				"ORDER BY u.user_name, p.priv_type");

		// Variables needed for traversing both result sets
		// respectively
		
		// For the old repository
		UserProp userProp = null;
		String   userName, lastOldUser, privilege;

		int              objectId, isGroup;

		Vector oldMembers = new Vector();
		Vector oldMembersPrivs = new Vector();
		Vector newPrivs = new Vector();

		// For the new repository
		boolean      foundInMozart = false;
		boolean	     newSuperUser = false;
		boolean      keepSameNewUser = false;
		
		// newPrivName could also signify a Role
		String newUser = null, newPrivName = null, newTargetName = null, newTargetType = null;
		int newPrivType = 0;

		lastOldUser = null;
		
		// Each row is one privilege of an old user
		while(rs.next()) {  
			userName		= rs.getString(1);
			objectId		= rs.getInt(2);  
			isGroup			= rs.getInt(3);  
			privilege		= rs.getString(4);
			
			// Rows with no principal name cannot be matched against userTable and are skipped.
			if(userName == null) {
				continue;
			}

			// If the old userName exists, and is not the same as the
			// user that is about to be stored
			if (lastOldUser != null && !userName.equals(lastOldUser)) {
				if (newPrivs.size() > 0) {
					newPrivs.removeAllElements();
				}

				foundInMozart = false; 
				newSuperUser = false;

				// keepSameNewUser holds back an rs2 row that belongs to a later user, so it is
				// compared again on the next flush rather than being lost by another next() call.
				while (keepSameNewUser || rs2.next()) {
					if (!keepSameNewUser) {
						newUser				= rs2.getString(1);
						newPrivName			= rs2.getString(2);
						newPrivType			= rs2.getInt(3);
						newTargetName		= rs2.getString(4);
						newTargetType		= rs2.getString(5);
					}

					if (newUser == null) {					
						continue; 
					}

					// compare < 0 means the destination row is for a user that has no source row;
					// such rows are passed over. compare > 0 means the destination has moved past
					// this user, so reading stops here.
					int compare = newUser.compareTo(lastOldUser);

					if (compare > 0) {
						keepSameNewUser = true;
						break;
					}

					keepSameNewUser = false;

					if (compare != 0) {
						continue;
					}

					foundInMozart = true; 

					if (newPrivName == null) {
						continue;
					}

					// A destination SUPER_USER grant of type 0 ends the scan for this user,
					// because a superuser is left unchanged. The user's remaining rs2 rows compare
					// below the next source user and are skipped then.
					if (newPrivName.equals("SUPER_USER") && newPrivType == 0) {
						newSuperUser = true; 
						break;
					}
               
					newPrivs.addElement(new NewPriv(newPrivName, (int)newPrivType, 
								newTargetName, newTargetType));
				}

				if (foundInMozart) {
					handleUserUpdate(lastOldUser, userProp, oldMembers, oldMembersPrivs, 
							newSuperUser, newPrivs);
				}   
				else {
					handleUserCreation(lastOldUser, userProp, oldMembers, oldMembersPrivs);
				}

				// Empty out the vector lists so they can be used for the new user
				oldMembers.removeAllElements();
				oldMembersPrivs.removeAllElements();
				userProp = null;
				// The handled user must not be handled again
				lastOldUser = null;
			}   

			if(userProp == null) {
				// Attempt to extract the matching old user name from the userTable
				// If you don't have a match then the prop is null
				userProp = (UserProp) userTable.get(userName);  
			}

			// A user missing from userTable collects no
			// privileges. Such a user is still flushed only if a later row for that user had a
			// userProp.
			if(userProp == null){  // the user was not returned by the administrators query,
				//therefore we skip it   
				continue;
			}  
			
			// If the user is not a super user 
			// and the row refers to an object with a privilege
			if (!userProp.m_superUser && objectId > 0 && privilege != null)
			{
				Hashtable memberMap = m_targetMap; 

				// If the type is a group extract the MAP obj
				if(isGroup == 1) {  
					memberMap = m_groupMap;  
				}  

				// Using the old Id extract the new target or group
				NewTarget newTarget = (NewTarget)memberMap.get(new Integer(objectId));  
				
				if(newTarget != null) {  
					// Add the new target or group to the members vector
					oldMembers.addElement(newTarget);  
					// oldMembersPrivs is kept parallel to oldMembers. Index i in one always
					// describes the same entry as index i in the other, which handleUserCreation
					// and handleUserUpdate rely on.
					oldMembersPrivs.addElement(privilege);  
				}  
			}  

			lastOldUser = userName;  
		}  

		// Flushes the last source user, using the same walk over rs2 as inside the loop.
		if(lastOldUser != null) {  
			if (newPrivs.size() > 0) {
				newPrivs.removeAllElements();  
			}
			
			foundInMozart = false;  
			newSuperUser = false;
			
			while (keepSameNewUser || rs2.next()) {
				if (!keepSameNewUser) {
					newUser				= rs2.getString(1);
					newPrivName			= rs2.getString(2);
					newPrivType			= rs2.getInt(3);
					newTargetName		= rs2.getString(4);
					newTargetType		= rs2.getString(5);
				}
			
				if (newUser == null) {
					continue;
				}

				int compare = newUser.compareTo(lastOldUser);

				if (compare > 0) {
					keepSameNewUser = true;
					break;
				}   

				keepSameNewUser = false;

				if (compare != 0) {
					continue;
				}   
				
				foundInMozart = true;   
				
				if (newPrivName == null) {
					continue;
				}
				
				if (newPrivName.equals("SUPER_USER") && newPrivType == 0) {
					newSuperUser = true;   
					break;
				}   
              
				newPrivs.addElement(new NewPriv(newPrivName, newPrivType, 
					newTargetName, newTargetType));
			}   

			if (foundInMozart) {
				handleUserUpdate(lastOldUser, userProp, oldMembers, oldMembersPrivs, 
						newSuperUser, newPrivs);
			}   
			else {
				handleUserCreation(lastOldUser, userProp, oldMembers, oldMembersPrivs);
			}   
		}

		rs.close();
		stmt.close();
		rs2.close();
		stmt2.close();
	}

	// Given the user name and UserProp which holds 
	// all other info about administrators extracted from
	// the source/old OEM repository database, Vector of
	// members and the corresponding privileges is then used
	// to create a user in the destination/new OEM repository 
	// database
	private void handleUserCreation(String userName, UserProp userProp,
			Vector members, Vector membersPrivs)
	throws Exception {
		String clearPassword;
		// This array variable is used to store Email address
		Object[] emailOArray;
		emailOArray = new Object[0];
		
		Object[] rolesOArray;
		rolesOArray = new Object[0];
		
		Object[] priv;
		priv = new Object[6];
		
		Object[][] privsOArray;
		privsOArray = new Object[0][6];
		
		System.out.println("Administrator " + userName + " found in source system.");
		
		// If the admin has been assigned an email address
		if (userProp.m_email != null) {
			emailOArray = new Object[1];
			emailOArray[0] = userProp.m_email;
			System.out.println(SPACES + "Email address: " + userProp.m_email); 
		} 
		else {
			System.out.println(SPACES + "Email address: Not defined");
		}
		
		// If the user is the super user
		if (userProp.m_superUser) {
			System.out.println(SPACES + "Super user privileges with access to all targets");
			
			// A superuser receives exactly one SUPER_USER entry of type 0 with no target name or
			// type. Each entry has six fields, in the order that the MGMT_USER_PRIVILEGES array
			// expects.
			privsOArray = new Object[1][6];
			priv = new Object[6];
			priv[0] = "SUPER_USER";
			priv[1] = new Integer(0);
			priv[2] = "\0\0\0\0\0\0\0\0";
			priv[3] = null;
			priv[4] = null;
			priv[5] = new Integer(0);
			privsOArray[0] = priv;
		} 

		else {
			Object[][] membersArray = getMembersArray(members);
			// One privilege entry per member
			privsOArray = new Object[membersArray.length][6];
			
			// If we don't have any members to handle the print out that
			// there is no target privileges available for migration
			if(membersArray.length == 0) {
				System.out.println(SPACES + "Target privileges available for migration: None");
			}
			else {
				System.out.println(SPACES + "Target privileges available for migration:");

				for (int i = 0; i < membersArray.length; i++) {
					// new privileges
					String newPriv 		= "VIEW_TARGET";
					int newPrivType 	= 1;
					String newTargetType = (String) membersArray[i][1];

					// membersPrivs.elementAt(i) relies on getMembersArray keeping the order of
					// members.
					String oldPriv = (String) membersPrivs.elementAt(i);

					// Only groups with FULL or MODIFY in the source become MANAGE_TARGET_GROUP,
					// type 2. Everything else, including any privilege on a host, database or
					// listener, becomes VIEW_TARGET, type 1.
					if (newTargetType.equals("composite") &&
							(oldPriv.equals("FULL") ||
									oldPriv.equals("MODIFY"))) {
						newPriv		= "MANAGE_TARGET_GROUP";
						newPrivType = 2;
					}

					priv 		= new Object[6];
					priv[0]		= newPriv;						//Privilege
					priv[1]		= new Integer(newPrivType);		//privType
					priv[2]		= "\0\0\0\0\0\0\0\0";
					priv[3]		= membersArray[i][0];			//Target Name
					priv[4]		= newTargetType;				//Target Type
					priv[5]		= new Integer(0);
					privsOArray[i] = priv;

					System.out.println(SPACES + SPACES + priv[3] + ", " + newTargetType + ", " + newPriv);
				}
			}
		}

		// Decrypt the old password 
		try {
			// The key is built from the source repository user name, trimmed and uppercased,
			// together with the administrator's name.
			clearPassword = m_util.decryptPassword(
					m_oemCreds.getUserName().trim().toUpperCase(), 
					userName, userProp.m_rawPassword);
		} 
		catch (Exception e) {
			System.out.println("Failed to decrypt administrator's password.");
			// rethrow the exception that decryptPassword
			// raised
			throw e;
		}

		// If it is a report mode then ignore the rest
		if (MIGRATE_OPTION == false) {		
			System.out.println();

			return;
		}		

		// Use the decrypted password to create a new
		// Administrator of the OEM repository
		try {
			createUser(userName, clearPassword, emailOArray, rolesOArray, privsOArray);

			System.out.println("Administrator " + userName + " has been created in destination system.\n");
		} 
		catch (SQLException e) {       
			System.out.println("Failed to create administrator " + userName + " in destination system.\n");
			throw e;
		}
	}

	// This method creates an administrator in the destination
	// repository based on the data given to it through the
	// method's parameters
	private void createUser(String userName, String clearPassword,
			Object[] emailOArray, Object[] rolesOArray, 
			Object[][] privsOArray) throws SQLException
	{

		// Create an array using the "array descriptor"
		ArrayDescriptor emailDesc = ArrayDescriptor.createDescriptor(
				"SMP_EMD_STRING_ARRAY", m_mozartConn);
		ARRAY emailArray = new ARRAY(emailDesc, m_mozartConn, emailOArray);

		// Create an array using the "array descriptor"
		ArrayDescriptor rolesDesc = ArrayDescriptor.createDescriptor(
				"SMP_EMD_STRING_ARRAY", m_mozartConn);
		ARRAY rolesArray = new ARRAY(rolesDesc, m_mozartConn, rolesOArray);

		// Declare an array object of type privilege
		ArrayDescriptor privsDesc = ArrayDescriptor.createDescriptor(
				"MGMT_USER_PRIVILEGES", m_mozartConn);
		ARRAY privsArray = new ARRAY(privsDesc, m_mozartConn, privsOArray);

		// A callable statement object is used to call 
		// a stored procedure of the OEM repository
		OracleCallableStatement stmt = 
			(OracleCallableStatement) m_mozartConn.prepareCall("begin mgmt_user.create_user(?,?,?,?,?); end; ");

		stmt.clearParameters();
		stmt.setString(1, userName);
		stmt.setString(2, clearPassword);
		stmt.setARRAY(3, emailArray);
		stmt.setARRAY(4, rolesArray);
		stmt.setARRAY(5, privsArray);

		stmt.execute();
		stmt.close();
	}
	
	// This method is called if a user found in the old OEM repository
	// is already found in the destination/new one. For every new privilege
	// corresponding to a target/group being handled in the old OEM
	// repository that does not have a match in the destination/new
	// one, a new corresponding user privilege is created.
	private void handleUserUpdate(String userName, UserProp oldUserProp,
			Vector oldMembers, Vector oldMembersPrivs,
			boolean newSuperUser, Vector newPrivs) throws SQLException
	{
		System.out.println("Administrator " + userName + " found in source system.");
		
		// If the administrator is a super user in either repository
		// there is no need to update
		if ( oldUserProp.m_superUser || newSuperUser ) {
			System.out.println("Skipping administrator " + userName + ". No need for update in destination system.\n");
			return;
		} 

		Vector privsToGrant = new Vector();

		// Get the members array from the old targets
		Object[][] membersArray = getMembersArray(oldMembers);

		for (int i = 0; i < membersArray.length; i++) {
			// Stores the target name
			String targetName = (String) membersArray[i][0];
			// Stored type string equivalent
			String targetType = (String) membersArray[i][1];

			String oldPriv = (String) oldMembersPrivs.elementAt(i);
			// New fields should be initialized
			String newPriv = "VIEW_TARGET";
			int newPrivType = 1;

			// If the target type is a group and the previous old priv
			// was either set to FULL or MODIFY then you have administrator
			// privileges
			if (targetType.equals("composite") &&
					(oldPriv.equals("FULL") ||
					 oldPriv.equals("MODIFY"))) {
				newPriv = "MANAGE_TARGET_GROUP";
				newPrivType = 2;
			}

			boolean foundPrivInMozart = false;

			int j;
			int size = newPrivs.size();

			// Go through all of the new privileges of the destination system
			for (j = 0; j < size; j++) {
				NewPriv mozartPriv = (NewPriv) newPrivs.elementAt(j);

				// A grant counts as present only when name, type, target name and target type all
				// match. A VIEW_TARGET grant does not cover a wanted MANAGE_TARGET_GROUP grant on
				// the same group.
				if (newPriv.equals(mozartPriv.m_privName) &&
						(newPrivType == mozartPriv.m_privType) &&
						targetName.equals(mozartPriv.m_targetName) &&
						targetType.equals(mozartPriv.m_targetType)) {
					foundPrivInMozart = true;

					break;
				}
			}

			if (foundPrivInMozart == false) {
				privsToGrant.addElement(new NewPriv(newPriv, newPrivType, 
							targetName, targetType));
			}
		}

		// If we have some new User privileges to grant
		if(privsToGrant.size() > 0) {
			System.out.println(SPACES + "New target privileges available for " +
					"migration:");
			
			int j;
			int n = privsToGrant.size();
			
			for (j = 0; j < n; j++) {
				NewPriv priv = (NewPriv) privsToGrant.elementAt(j);

			System.out.println(SPACES + SPACES + priv.m_targetName + ", "
					+ priv.m_targetType + ", " + priv.m_privName);
			}

			// If it is a report mode then ignore the rest
			if (MIGRATE_OPTION == false) {
				System.out.println();

				return;
			}   

			try {
				// Given a userName and a vector of "newPriv" objects
				// grant user privileges onto destination OEM repository
				grantPrivileges(userName, privsToGrant);

				System.out.println("Administrator " + userName + " has been updated in destination system.\n");
			}       
			catch (SQLException e) {       
				System.out.println("Failed to update administrator " + userName + "in destination system.\n");
				throw e;
			}   
		}
		else {
			System.out.println("Skipping administrator " + userName + ". " +
					"No need for update in destination system.\n");
		}
	}

	// Given a userName and a vector of "newPriv" objects
	// grant user privileges onto destination OEM repository
	private void grantPrivileges(String userName, Vector newPrivs) throws SQLException
	{
		// Callable statement for the stored procedure that grants a privilege
		OracleCallableStatement stmt = (OracleCallableStatement)
			m_mozartConn.prepareCall("begin mgmt_user.grant_priv(?,?,?,?,?); end; ");
		
		// size of new User privileges
		int i;
		int size = newPrivs.size();

		for (i = 0; i < size; i++)
		{
			// New User Privilege
			NewPriv priv = (NewPriv) newPrivs.elementAt(i);

			stmt.clearParameters();
			stmt.setString(1, userName);
			
			// New privilege name
			stmt.setString(2, priv.m_privName);
			
			// New privilege target name
			stmt.setString(3, priv.m_targetName);
			
			// New privilege target type
			stmt.setString(4, priv.m_targetType);
			
			stmt.setInt(5, 1);

			stmt.execute();
		}

		stmt.close();
	}

	// This is the method that is used to migrate preferred credentials
	// of old administrators found in the source/old repository into
	// the destination/new one. The credentials are decrypted from the
	// source old repository and saved to the destination/new one.
	private void migrateCredentials() throws Exception
	{
	    Statement   stmt = m_oemConn.createStatement();
	    ResultSet     rs = stmt.executeQuery(
	            "SELECT u.user_name, " +
	            "c.service_type, " +
	            "c.service_name, " +
	            "target.id, " +
	            "c.credentials " +
	            "FROM smp_vdv_preferred_credentials c, " +
	            "smp_vdv_user u, " +
	            "smp_vdn_target_list target, " +
	            "smp_vdn_target_type_defn type " +
	            "WHERE c.user_id = u.user_id " +
	            "AND ( c.service_type = 'oracle_sysman_node' " +
	            "OR c.service_type = 'oracle_sysman_database' " +
	            "OR c.service_type = 'oracle_sysman_listener' ) " +
	            "AND c.service_type = type.name " +
	            "AND c.service_name = target.name(+) " +
	            "AND ( c.service_name = '<DEFAULT>' " +
	            "OR type.id = target.typeid ) ");

	    int targetId;
	    String userName, serviceType, serviceName, newTargetType, newSetName;
	    byte[] rawCreds;
	    String[] clearCreds;
	    CredRowRecord[] newValues;
	    NewTarget newTarget;

	    Vector newTargetCreds     = new Vector();
	    Vector newEnterpriseCreds = new Vector();
	    
	    // Each row is one preferred credential
	    while (rs.next()) 
	    {
	        // Extracted values from rows
	        userName       = rs.getString(1);
	        serviceType    = rs.getString(2);
	        serviceName    = rs.getString(3);
	        targetId       = rs.getInt(4);
	        rawCreds       = rs.getBytes(5);
            
            // Defines what the new target is going to be
            newTarget = null;
            
            // For target level credentials look up the matching new target
            if ( !"<DEFAULT>".equals(serviceName) ) 
    	    {
            	// Get the new target from the target map
            	newTarget = (NewTarget) m_targetMap.get(new Integer(targetId));

            	// If the new Target does not exist then 
            	// There is no reason to migrate the credential
            	if (newTarget == null) {
            		continue; // skip the row
            	}
    	    }
            
            // Decrypt the target's credential taken from the source/old DB
    	    clearCreds = m_util.decryptCredentials(
                    m_oemCreds.getUserName().trim().toUpperCase(), rawCreds);

            // Credentials are saved in the repository as a map from names of
            // the credentials to their values.
            // The names and values of the credentials depend on the type of
            // target.
            // In case of host credentials, the names are username,
            // and password.
            // In case of database credentials, the names are either
            // username, password, and role
            // or
            // sysDBAUsername, sysDBAPassword, and sysDBARole.
            // In case of Listener credentials, the name is password.

            newValues = null;

            // Host credentials, default or target
            if ("oracle_sysman_node".equals(serviceType))
            {
                // Decrypted sets with an unexpected number of fields are skipped without a report
                // line: host sets need 2, database sets 3 and listener sets 1.
                if (clearCreds.length != 2) continue;

                newTargetType = "host";
                newSetName    = "HostCredsNormal";

                newValues  = new CredRowRecord[2];
                newValues[0] = new CredRowRecord("username", 
                                                 clearCreds[0]);
                newValues[1] = new CredRowRecord("password", 
                                                 clearCreds[1]);
            }
            // Database normal or SYSDBA credentials, default or target
            else if ("oracle_sysman_database".equals(serviceType))
            {
                if (clearCreds.length != 3) continue;

                newTargetType = "oracle_database";
                newValues  = new CredRowRecord[3];
                
                // Only a third field of normal, compared without regard to case, gives normal
                // database credentials. Any other role value is stored as a SYSDBA set with the
                // role sysdba.
                if ( "normal".equalsIgnoreCase(clearCreds[2]) ) {
                    newSetName  = "DBCredsNormal";
                    newValues[0] = new CredRowRecord("username", 
                                                     clearCreds[0]);
                    newValues[1] = new CredRowRecord("password", 
                                                     clearCreds[1]);
                    newValues[2] = new CredRowRecord("role", 
                                                     "normal");
                } else {
                    newSetName  = "DBCredsSYSDBA";
                    newValues[0] = new CredRowRecord("sysDBAUsername", 
                                                     clearCreds[0]);
                    newValues[1] = new CredRowRecord("sysDBAPassword", 
                                                     clearCreds[1]);
                    newValues[2] = new CredRowRecord("sysDBARole", 
                                                     "sysdba");
                }
            }
            // Listener credentials, default or target
            else if ("oracle_sysman_listener".equals(serviceType))
            {
                if (clearCreds.length != 1) continue;

                newTargetType = "oracle_listener";
                newSetName    = "LsnrCreds";

                newValues  = new CredRowRecord[1];
                newValues[0] = new CredRowRecord("password", 
                                                 clearCreds[0]);
            }
            else {
                continue;
            }
    	    
    	    if ("<DEFAULT>".equals(serviceName) )
            {
                newEnterpriseCreds.addElement(new EnterpriseCredRecord(newTargetType, 
                                                     userName, newSetName, newValues));
            }
            else
            {
            	// newTarget is not null here, because non-default rows whose target was not found
            	// were skipped earlier.
            	newTargetCreds.addElement(
            			new TargetCredRecord(newTarget.m_name, newTargetType,
                                 userName, newSetName, newValues));
            }

	    	System.out.print(userName);
	    	System.out.print(", " + serviceName);
	    	System.out.print(", " + serviceType);
	    	System.out.println();
	    }
	   
	    System.out.println();
        
	    rs.close();
	    stmt.close();

		// If it's a report only
		if (MIGRATE_OPTION == false) return;

		// Creation of the credentials on the destination/new
		// OEM repository

	    CredentialManager credMgr = CredentialManager.getInstance();
	    // a command-line tool has no console's manager: one is made from the destination's connection
	    if (credMgr == null) {
	        CredentialManager.init(m_mozartConn);
	        credMgr = CredentialManager.getInstance();
	    }

	    int enterpriseCredsSize = newEnterpriseCreds.size();

        if (enterpriseCredsSize > 0)
        {
            EnterpriseCredRecord enterpriseCredRecords[] = 
                    new EnterpriseCredRecord[enterpriseCredsSize];

            for (int i = 0; i < enterpriseCredsSize; i++)
            {
                enterpriseCredRecords[i] = (EnterpriseCredRecord)newEnterpriseCreds.elementAt(i);
            }

            credMgr.setEnterpriseCredentials(m_mozartConn, enterpriseCredRecords);
        }

		int targetCredsSize = newTargetCreds.size();

        if (targetCredsSize > 0)
        {
            TargetCredRecord targetCredRecords[] = 
                new TargetCredRecord[targetCredsSize];

            for (int i = 0; i < targetCredsSize; i++)
            {
                targetCredRecords[i] = (TargetCredRecord) newTargetCreds.elementAt(i);
            }
            
            credMgr.setTargetCredentials(m_mozartConn, targetCredRecords);
        }
	}

	// Implement a finalize method to perform
	// cleanup for when the object is no longer needed
	protected void finalize()
	{
		m_oemCreds			= null;
		m_mozartCreds		= null;
		m_oemConn			= null;
		m_mozartConn		= null;
		m_util				= null;
	}

	// Source OEM Credentials extracted from cmd-line
	Credentials m_oemCreds;

	// Destination OEM Credentials extracted from cmd-line
	Credentials m_mozartCreds;

	// used to store SQL connection to 
	// source OEM repository
	Connection  m_oemConn;

	// used to store SQL connection to
	// destination OEM repository
	Connection  m_mozartConn;

	// used to store an instance to the class 
	// MigrateUtil
	MigrateUtil m_util = new MigrateUtil();

	// Hashtable containing mapping 
	// between the old Targets and New Targets
	// <Old Target ID --> New Target>
	Hashtable   m_targetMap = new Hashtable();
	
	// Hashtable containing mapping 
	// between the old Group Targets and New Group Targets
	// <Old Group ID --> New Group>
	Hashtable   m_groupMap = new Hashtable();

	// Used for the formatting 4 space width  
	private static final String SPACES = "    ";

	// Determines if we execute a complete migration or only
	// prints a report depending on the cmd line value passed in
	// If (-migrate --> MIGRATE_OPTION = true)
	// else (-preview --> MIGRATE_OPTION = false)
	private static boolean  MIGRATE_OPTION = false;
}
