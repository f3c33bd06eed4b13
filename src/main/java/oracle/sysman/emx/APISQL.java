/*
 * Holds the SQL and PL/SQL text that client classes run against the plug-in repository tables,
 * plus two helpers that build optional filter clauses. Each statement is assembled when the class
 * loads from smaller fragments: column names, table aliases, padded operators and the "?"
 * placeholder. Changing a fragment therefore changes every statement built from it. A plug-in is
 * identified by its target type and version pair. Statements find its row either by joining on
 * mp_guid under the alias mmp, or by computing the guid in SQL with mgmt_mp.generate_mp_guid(?,
 * ?). Only text is produced here; callers bind the values.
 */
package oracle.sysman.emx;

/** This class contains the many SQL statements used by the client classes
 */
public class APISQL
{
    
  // --- Column and Table Names

  /**
   *  Column name of target type column
   */
  public static final String TARGET_TYPE_COLUMN = "target_type";
  
  /**
   *  Column name of plug-in version column
   */
  public static final String MP_VERSION_COLUMN = "mp_version";
  
  /**
   *  Prefix for querying the plug-in table
   */
  public static final String MP_TABLE_PREFIX = "mmp";
  
  /**
   *  Prefix for querying the plug-in deployments table
   */
  public static final String DEPLOYMENT_TABLE_PREFIX = "mtd";
  
  /**
   *  Target type column name prefixed with table prefix
   */
  public static final String PREFIXED_TYPE_COLUMN = MP_TABLE_PREFIX +"."+ 
                                                    TARGET_TYPE_COLUMN;
  
  /**
   *  Plug-in version name prefixed with table prefix
   */
  public static final String PREFIXED_VERSION_COLUMN = MP_TABLE_PREFIX +"."+ 
                                                       MP_VERSION_COLUMN;
  
  /**
   *  Column name for host
   */
  public static final String HOST_COLUMN = "host";
  
  /**
   *  Column name for agent
   */
  public static final String AGENT_COLUMN = "agent";
  
  /**
   *  Column name for plug-in deployment status
   */
  public static final String STATUS_COLUMN = "status";
  
  /**
   *  Column name for agent prefixed with deployment table 
   *  prefix
   */
  public static final String PREFIXED_AGENT_COLUMN = DEPLOYMENT_TABLE_PREFIX +
                                                     "." + AGENT_COLUMN;
  
  /**
   *  Column name for plug-in deployment status prefixed with deployment table 
   *  prefix
   */
  public static final String PREFIXED_STATUS_COLUMN = DEPLOYMENT_TABLE_PREFIX +
                                                      "." + STATUS_COLUMN;
  
  // expression operators
  public static final String LIKE = " LIKE ";
  /**
   * Each operator is padded with a space on both sides, so fragments can be joined directly with
   * no extra spacing. SUBST is the JDBC bind placeholder. OPEN and CLOSE carry no padding because
   * a parenthesis already separates tokens in SQL.
   */
  public static final String EQUALS = " = ";
  public static final String NOTEQUALS = " != ";
  public static final String SUBST = "?";
  public static final String AND = " AND ";
  public static final String OR = " OR ";
  public static final String OPEN = "(";
  public static final String CLOSE = ")";

  // standalone operators
  public static final String WHERE = " WHERE ";
  /**
   * SEPRTR suits joining several "?" placeholders into a list after IN, such as the list that
   * GET_HWM leaves open.
   */
  public static final String IN = " IN ";
  /**
   * Note the trailing space, so that "?" + SEPRTR + "?" gives "?, ?".
   */
  public static final String SEPRTR = ", ";
  
  // subexpressions
  public static final String PREFIXED_MP_KEY = "(" + 
                                               PREFIXED_TYPE_COLUMN + EQUALS + 
                                               SUBST + AND + 
                                               PREFIXED_VERSION_COLUMN + 
                                               EQUALS + SUBST + ")";

  /**
   * Unprefixed twin of PREFIXED_MP_KEY, for single-table statements with no mmp alias: it expands
   * to "(target_type = ? AND mp_version = ?)". The type is bound first, then the version.
   */
  public static final String MP_KEY = "(" + TARGET_TYPE_COLUMN + 
                                      EQUALS + SUBST + AND + 
                                      MP_VERSION_COLUMN + EQUALS + SUBST + ")";

  //GET SQLs
  public static final String GENERATE_GUID = "mgmt_mp.generate_mp_guid(?, ?)";
  /**
   * Takes two binds, the target type and then the version, through MP_KEY.
   */
  public static final String GET_GUID = "select mp_guid from " +
                                        "mgmt_management_plugins where " + 
                                        MP_KEY;
  
  /**
   * Ends in a trailing space after the alias so that WHERE, or another clause, can be appended
   * directly.
   */
  public static final String GET_MP_OPEN = "select " + PREFIXED_TYPE_COLUMN 
                                           + ", " + PREFIXED_VERSION_COLUMN +
                                           ", mmp.functional_description, " + 
                                           "mmp.requirements_description, " + 
                                           "mmp.hwm_status " +
       "from mgmt_management_plugins mmp ";
  
  /**
   * Expands to "... from mgmt_management_plugins mmp  WHERE (mmp.target_type = ? AND
   * mmp.mp_version = ?)", with two binds.
   */
  public static final String GET_MP = GET_MP_OPEN + WHERE + PREFIXED_MP_KEY;
  
  //LOCK SQLs
  public static final String GET_MP_EXCLUSIVE_LOCK_BEGIN = "begin ? := " + 
                                                           "mgmt_lock_util" + 
                                                           ".get_exclusive_lock";
  
  /**
   * Same shape as the exclusive lock prefix, calling get_share_lock instead. The leading "?"
   * receives the function result.
   */
  public static final String GET_MP_SHARED_LOCK_BEGIN = "begin ? := " + 
                                                        "mgmt_lock_util" + 
                                                        ".get_share_lock";
  
  /**
   * Deliberately ends with a comma after p_lock_value, so the next fragment must supply another
   * named argument. That is either the timeout parameter or GET_MP_LOCK_END.
   */
  public static final String MP_LOCK_BEGIN_PARAMS = "(p_lock_type=>" + 
                                                    "mgmt_lock_util" + 
                                                    ".EM_TE_LOCK, " + 
                                                    "p_lock_value=>?,";
  
  /**
   * Closes the named-argument list and the anonymous PL/SQL block. It passes p_release_on_commit
   * as FALSE, so a commit on the connection is not asked to release the lock.
   */
  public static final String GET_MP_LOCK_END = "p_release_on_commit=>FALSE); " + 
                                               "end;";
  
  /**
   * Has two placeholders: first the function result, then the lock value.
   */
  public static final String GET_MP_EXCLUSIVE_LOCK = GET_MP_EXCLUSIVE_LOCK_BEGIN + MP_LOCK_BEGIN_PARAMS + 
                                                     GET_MP_LOCK_END;
  
  /**
   * Has the same two placeholders as the exclusive form: the result, then the lock value.
   */
  public static final String GET_MP_SHARED_LOCK = GET_MP_SHARED_LOCK_BEGIN + MP_LOCK_BEGIN_PARAMS + 
                                                  GET_MP_LOCK_END;
  
  /**
   * Keeps a trailing comma because GET_MP_LOCK_END is always appended after it.
   */
  public static final String MP_LOCK_TOUT_PARAM = "p_timeout_secs=>?,";
  
  /**
   * Has three placeholders in this order: the function result, the lock value, then the timeout in
   * seconds.
   */
  public static final String GET_MP_EXCLUSIVE_LOCK_TOUT = GET_MP_EXCLUSIVE_LOCK_BEGIN + MP_LOCK_BEGIN_PARAMS + 
                                                          MP_LOCK_TOUT_PARAM + GET_MP_LOCK_END;
  
  /**
   * Uses the same three-placeholder order as the exclusive timeout form.
   */
  public static final String GET_MP_SHARED_LOCK_TOUT = GET_MP_SHARED_LOCK_BEGIN + MP_LOCK_BEGIN_PARAMS + 
                                                       MP_LOCK_TOUT_PARAM + GET_MP_LOCK_END;
  
  /**
   * Has two placeholders: the function result first, then the argument passed to release_lock.
   */
  public static final String RELEASE_MP_LOCK = "begin ? := mgmt_lock_util" + 
                                               ".release_lock(?); end;";
  
  /**
   * The inner join drops groups that have no members. Sorting by group name and then
   * deployment_order lets a reader collect consecutive rows per group, already in deployment
   * order.
   */
  public static final String GET_ALL_GROUPS = "select mgm.group_name, " + 
                                              "mg.description, " + 
                                              "mgm.target_type, " +
                                              "mgm.mp_version " +
                                              "from mgmt_mp_group_members mgm, " + 
                                              "mgmt_mp_groups mg " +
                                              "where mgm.group_name = " + 
                                              "mg.group_name " +
                                              "order by mgm.group_name, " + 
                                              "mgm.deployment_order";
  
  //INSERT SQLs
  
  public static final String ADD_MP = "insert into mgmt_management_plugins " +
                                      "(target_type, mp_version, mp_guid, " +
                                      "functional_description, " +
                                      "requirements_description) " +
                                      "VALUES " +
                                      "(?, ?, mgmt_mp.generate_mp_guid("
                                      + "?, ?), ?, ?)";
  
  /**
   * Takes four binds: the two generate_mp_guid arguments, the property name and the property
   * value.
   */
  public static final String ADD_MP_PROP = "insert into mgmt_mp_props " +
                                           "(mp_guid, prop_name, prop_value) " +
                                           "VALUES " +
                                           "(mgmt_mp.generate_mp_guid("
                                           + "?, ?), ?, ?)";
  
  /**
   * Takes six binds: the two guid arguments, then the mechanism id, the mechanism type, the
   * property name and the property value.
   */
  public static final String ADD_MP_MECHANISM_PROP = "insert into " + 
                                                     "mgmt_mp_mechanisms " +
                                                     "(mp_guid, mechanism_id, " + 
                                                     "mechanism_type, " +
                                                     "prop_name, prop_value) " +
                                                     "VALUES " +
                                                     "(mgmt_mp.generate_mp_guid("
                                                     + "?, ?), ?, ?, ?, ?)";
  
  /**
   * Takes two binds: the group name and its description.
   */
  public static final String INSERT_GROUP = "insert into mgmt_mp_groups " +
                                            "(group_name, description) " +
                                            "VALUES (?, ?)";

  /**
   * Takes four binds: group name, target type, version and deployment order.
   */
  public static final String INSERT_GROUP_MEMBER = "insert into mgmt_mp_group_members " +
                                                   "(group_name, target_type, " + 
                                                   "mp_version, deployment_order) " + 
                                                   "VALUES (?, ?, ?, ?)";
  
  //DELETE SQLs
  public static final String DELETE_GROUP = "delete from mgmt_mp_groups " +
                                            "where group_name = ?";
  
  /**
   * Removes every member row of one group. It is separate from DELETE_GROUP, so each statement
   * must be run on its own.
   */
  public static final String DELETE_GROUP_MEMBERS = "delete from mgmt_mp_group_members " +
                                                    "where group_name = ?";
  
  /**
   * Deletes the plug-in row by type and version through MP_KEY, with two binds.
   */
  public static final String DELETE_MP = "delete from mgmt_management_plugins " 
                                         + "where " + MP_KEY;
  
  /**
   * Computes the guid inside SQL rather than selecting it first, so no GET_GUID round trip is
   * needed. Binds are the two generate_mp_guid arguments.
   */
  public static final String DELETE_MP_PROPS = "delete from mgmt_mp_props " + 
                                               "where mp_guid = " + 
                                               "(" + GENERATE_GUID + ")";
  
  /**
   * Uses the same guid-in-SQL pattern as DELETE_MP_PROPS, with two binds.
   */
  public static final String DELETE_MP_MECHANISMS = "delete from " + 
                                                    "mgmt_mp_mechanisms " + 
                                                    "where mp_guid = " + 
                                                    "(" + GENERATE_GUID + ")";
  
  // contributor SQLs
  public static final String GET_CONTRIBUTORS = "select mmp." + TARGET_TYPE_COLUMN + ", " + 
                                                "mmp." + MP_VERSION_COLUMN + ", " + 
                                                "mtc.contributor_name, " + 
                                                "mtc.contributor_role " + 
                                                "from mgmt_mp_contributors mtc, " + 
                                                "mgmt_management_plugins mmp " +
                                                "where mtc.mp_guid = mmp.mp_guid " +
                                                "and " + PREFIXED_MP_KEY;
  
  /**
   * Takes four binds: the two guid arguments, the contributor name and the contributor role.
   */
  public static final String ADD_CONTRIBUTOR = "insert into " + 
                                               "mgmt_mp_contributors " + 
                                               "(" + "mp_guid, contributor_name, " + 
                                               "contributor_role) " + 
                                               "VALUES (mgmt_mp.generate_mp_guid("
                                               + "?, ?), ?, ?)";

  /**
   * Removes every contributor of one plug-in; the two binds are the guid arguments.
   */
  public static final String DELETE_CONTRIBUTOR = "delete from " +
                                                  "mgmt_mp_contributors " + 
                                                  "where mp_guid = " + 
                                                  "(" + GENERATE_GUID + ")";
  
  /**
   * Takes three binds: type, version and mechanism type. PREFIXED_MP_KEY ends in ")", so "and" is
   * joined without a space, which SQL still parses.
   */
  public static final String GET_MP_MECHANISM = "select mtm.mechanism_id, " + 
                                                "mtm.prop_name, " + 
                                                "mtm.prop_value " +
                                                "from mgmt_mp_mechanisms mtm, " + 
                                                "mgmt_management_plugins mmp " +
                                                "where mtm.mp_guid = mmp.mp_guid " +
                                                "and " + PREFIXED_MP_KEY + 
                                                "and mtm.mechanism_type = ? ";
  
  
  
  /**
   * Takes two binds, type and version, and returns name and value pairs.
   */
  public static final String GET_MP_PROPS = "select mtp.prop_name, " + 
                                            "mtp.prop_value " +
                                            "from mgmt_mp_props mtp, " + 
                                            "mgmt_management_plugins mmp " +
                                            "where mtp.mp_guid = mmp.mp_guid " +
                                            "and " + PREFIXED_MP_KEY;
  
  /**
   * Selects file_contents along with the file metadata. GET_MP_FILES_SHORT below is the same query
   * without that column.
   */
  public static final String GET_MP_FILES = "select " + PREFIXED_TYPE_COLUMN + ", " + 
                                            PREFIXED_VERSION_COLUMN + ", " + 
                                            "mtf.file_id, " + 
                                            "mtf.file_name, " + 
                                            "mtf.file_type " +
                                            ", mtf.file_contents " +
      										"from mgmt_mp_files mtf, " + 
                                            "mgmt_management_plugins mmp " +
                                            "where mtf.mp_guid = mmp.mp_guid " +
                                            "and " + PREFIXED_MP_KEY;

  /**
   * Lists files by type and version without reading their contents; GET_MP_FILE fetches the
   * contents of one file.
   */
  public static final String GET_MP_FILES_SHORT = "select " + PREFIXED_TYPE_COLUMN + ", " + 
                                            PREFIXED_VERSION_COLUMN + ", " + 
                                            "mtf.file_id, " + 
                                            "mtf.file_name, " + 
                                            "mtf.file_type " +
            								"from mgmt_mp_files mtf, " + 
                                            "mgmt_management_plugins mmp " +
                                            "where mtf.mp_guid = mmp.mp_guid " +
                                            "and " + PREFIXED_MP_KEY;
  
  /**
   * Takes three binds: type, version, then file id.
   */
  public static final String GET_MP_FILE = "select mtf.file_contents " + 
                                           "from mgmt_mp_files mtf, " + 
                                           "mgmt_management_plugins mmp " +
                                           "where mtf.mp_guid = mmp.mp_guid " +
                                           "and " + PREFIXED_MP_KEY + 
                                           " and mtf.file_id = ?";
  
  /**
   * Returns the file id with each property, so rows for several files can be grouped per file.
   */
  public static final String GET_MP_FILE_PROPS = "select mtf.prop_name, " + 
                                                 "mtf.prop_value, " + 
                                                 "mtf.file_id " +
                                                 "from mgmt_mp_file_props mtf, " + 
                                                 "mgmt_management_plugins mmp " +
                                                 "where mtf.mp_guid = mmp.mp_guid " +
                                                 "and " + PREFIXED_MP_KEY;
  
  /**
   * Takes two binds, the guid arguments, and removes every file of that plug-in.
   */
  public static final String DELETE_MP_FILES = "delete from mgmt_mp_files " + 
                                               "where mp_guid = " +
                                               "(" + GENERATE_GUID + ")";
  /**
   * Inserts an empty BLOB as file_contents. SELECT_MP_FILE_BLOB then finds that row by file id and
   * guid, so the contents column can be read or written. Binds are the two guid arguments, then
   * file id, file name and file type.
   */
  public static final String ADD_MP_FILE = "insert into mgmt_mp_files " + 
                                           "(mp_guid, file_id, file_name, " + 
                                           "file_type, file_contents) " +
                                           "VALUES " + 
                                           "(" + GENERATE_GUID + ", " + 
                                           "?, ?, ?, empty_blob())";
  
  /**
   * Bind order differs from ADD_MP_FILE: the file id comes first, then the two guid arguments.
   */
  public static final String SELECT_MP_FILE_BLOB = "select file_contents " + 
                                                   "from mgmt_mp_files " + 
                                                   "where file_id = ? " + 
                                                   "and mp_guid = " + 
                                                   "(" + GENERATE_GUID + ")";
  
  /**
   * Takes five binds: the two guid arguments, file id, property name and property value.
   */
  public static final String ADD_MP_FILE_PROP = "insert into " + 
                                                "mgmt_mp_file_props " + 
                                                "(mp_guid, file_id, " + 
                                                "prop_name, prop_value) " +
                                                "VALUES " + 
                                                "(" + GENERATE_GUID + ", " + 
                                                "?, ?, ?)";
  
  /**
   * Removes all file properties of one plug-in; the two binds are the guid arguments.
   */
  public static final String DELETE_MP_FILE_PROPS = "delete from " +
                                                    "mgmt_mp_file_props " + 
                                                    "where mp_guid = " +
                                                    "(" + GENERATE_GUID + ")";
  
  /**
   * Must run before DELETE_MP_DEPLOYMENT_ERRORS. Its subquery reads msg_guid from the errors
   * table, so deleting the errors first would leave the substitutions in place. Binds are the two
   * guid arguments, then the agent.
   */
  public static final String DELETE_NLS_SUBS = "delete from " +
                                               "mgmt_mp_nls_substitutions " + 
                                               "where msg_guid IN (select " + 
                                               "msg_guid from " + 
                                               "mgmt_mp_deployment_errors " +
                                               "where mp_guid = (" + 
                                               GENERATE_GUID + ") AND  " + 
                                               "agent = ? )";
  
  /**
   * Clears errors for one plug-in across all agents. DELETE_MP_DEPLOYMENT_ERRORS below limits the
   * delete to one agent.
   */
  public static final String DELETE_MP_DEPLOYMENT_ERRORS2 = "delete from " + 
                                                            "mgmt_mp_deployment_errors " + 
                                                            "where mp_guid = " + 
                                                            "(" + GENERATE_GUID + ")";
  
  /**
   * Binds are the two guid arguments, then the agent.
   */
  public static final String DELETE_MP_DEPLOYMENT_ERRORS = "delete from " + 
                                                           "mgmt_mp_deployment_errors " + 
                                                           "where mp_guid = " + 
                                                           "(" + GENERATE_GUID + ") " +
                                                           "AND agent = ?";
  
  /**
   * msg_guid is drawn from mgmt_mp_seq.nextval. ADD_NLS_SUB reads mgmt_mp_seq.currval, which in
   * Oracle is per session. Its substitutions must therefore be inserted on the same connection
   * after this insert and before any further nextval. Binds are the two guid arguments, then
   * agent, severity, message bundle and message id.
   */
  public static final String ADD_MP_DEPLOYMENT_ERROR = "insert into " + 
                                                       "mgmt_mp_deployment_errors " + 
                                                       "(mp_guid, agent, " + 
                                                       "severity, msg_bundle, " +
                                                       "msg_id, msg_guid) " +
                                                       "VALUES " + 
                                                       "(" + GENERATE_GUID + ", " +
                                                       "?, ?, ?, ?, mgmt_mp_seq.nextval)";
  /**
   * Updates the deployment row and inserts one only when the update found none (SQL%NOTFOUND), so
   * repeated calls leave a single row per guid and agent. It then clears that agent's earlier
   * substitutions and errors, substitutions first. There are 16 binds: date, status, guid args,
   * agent; guid args, agent, date, status; guid args, agent; guid args, agent.
   */
  public static final String ADD_MP_DEPLOYMENT = 
    "BEGIN " +
      "UPDATE mgmt_mp_deployments " +
      "SET " +
      "deploy_date = ?, " +
      "status = ? " +
      "WHERE mp_guid = mgmt_mp.generate_mp_guid(?, ?) " +
      "and agent = ? ; " +
      "IF SQL%NOTFOUND THEN " +
        "  INSERT INTO mgmt_mp_deployments " +
        "  (mp_guid, agent, deploy_date, status) " +
        "  VALUES (mgmt_mp.generate_mp_guid(?, ?), ?, ?, ?); " + 
      "END IF; " +
      "delete from mgmt_mp_nls_substitutions " + 
      "where msg_guid IN " + 
      "(select msg_guid from mgmt_mp_deployment_errors " + 
      "where mp_guid = (mgmt_mp.generate_mp_guid(?, ?)) " +  
      "AND  agent = ? ); " +
      "delete from mgmt_mp_deployment_errors " +
      "where mp_guid = (mgmt_mp.generate_mp_guid(?, ?)) AND " +
      "agent = ?; " +
    "END;";
  
  /**
   * Removes the deployment rows of one plug-in for all agents; the two binds are the guid
   * arguments.
   */
  public static final String DELETE_MP_DEPLOYMENTS = "delete from " + 
                                                     "mgmt_mp_deployments " + 
                                                     "where mp_guid = " +
                                                     "(" + GENERATE_GUID + ")";
  
  /**
   * Binds are the two guid arguments, then the agent.
   */
  public static final String DELETE_MP_DEPLOYMENT = "delete from " + 
                                                    "mgmt_mp_deployments " + 
                                                    "where mp_guid = " +
                                                    "(" + GENERATE_GUID + ") " +
                                                    "AND agent = ?";

  /**
   * Ends after the join condition, so any filter on type, version or status must be appended
   * starting with AND.
   */
  public static final String IS_DEPLOYED = "SELECT " + PREFIXED_AGENT_COLUMN +
    " FROM mgmt_mp_deployments mtd, " +
    "mgmt_management_plugins mmp " +
    " WHERE mmp.mp_guid = mtd.mp_guid ";

  /**
   * Carries no leading operator and no table alias, so the caller supplies both the AND and the
   * placement.
   */
  public static final String STATUS_CLAUSE = "status = ?";
  
  /*
   * This SQL statement retrieves an entry for deployment errors AND an entry,
   * possibly NULL, for error messages.
   */
  public static final String GET_MP_DEPLOYMENTS = "select " + 
                                                  PREFIXED_TYPE_COLUMN + ", " + 
                                                  PREFIXED_VERSION_COLUMN + ", " + 
                                                  "mtd.agent, " + 
                                                  "mtd.deploy_date, " + 
                                                  "mtd.status, " + 
                                                  "mtde.severity, " + 
                                                  "mtde.msg_bundle, " + 
                                                  "mtde.msg_id, " + 
                                                  "mtde.msg_guid " + 
                                                  "from mgmt_mp_deployments mtd, " + 
                                                  "mgmt_mp_deployment_errors mtde, " + 
                                                  "mgmt_management_plugins mmp " +
                                                  " WHERE mtd.mp_guid = mmp.mp_guid " +
                                                  "AND mtd.mp_guid = mtde.mp_guid(+) " + //outer join condition
                                                  "AND mtd.agent = mtde.agent(+) "; //outer join condition
  
  /*
   * This SQL statement retrieves only the NLS substitutions for a given msg_guid
   */
  public static final String GET_NLS_SUBS = "select substitution " + 
                                            "from mgmt_mp_nls_substitutions " +   
                                            "where msg_guid = ? " + 
                                            "order by msg_guid, sub_index ";
  
  /*
   * This SQL inserts only the NLS substitution
   */
  public static final String ADD_NLS_SUB = "insert into mgmt_mp_nls_substitutions " +
                                           "(msg_guid, sub_index, substitution) values " +
                                           "(mgmt_mp_seq.currval, ?, ?)";
  
  // FOR HWM
  
  public static final String HWM_STATUS_COLUMN = "hwm_status";
  /**
   * Resolves to "mmp.hwm_status", for use where the mmp alias is in scope.
   */
  public static final String PREFIXED_HWM_STATUS_COLUMN = MP_TABLE_PREFIX +"."+ 
                                                          HWM_STATUS_COLUMN;
  
  /**
   * Deliberately ends with an open "IN (". The caller must append one "?" per status, joined with
   * SEPRTR, then CLOSE. With two statuses this gives "... IN (?, ?)". The type is bound first.
   */
  public static final String GET_HWM = "select " + 
                                       PREFIXED_TYPE_COLUMN + ", " + 
                                       PREFIXED_VERSION_COLUMN + ", " + 
                                       PREFIXED_HWM_STATUS_COLUMN + " " + 
                                       "from mgmt_management_plugins mmp " + 
                                       "WHERE mmp.target_type = ? " + 
                                       " AND mmp.hwm_status IN (";
  
  /**
   * The new status is bound first, then type and version through MP_KEY.
   */
  public static final String UPDATE_HWM = "UPDATE mgmt_management_plugins " + 
                                          "SET hwm_status = ? WHERE " + 
                                          MP_KEY;
  
  /**
   * Starts with AND and uses the mmp alias, so it can only be appended to a query that already has
   * a WHERE and aliases the plug-in table as mmp.
   */
  public static final String HWM_CLAUSE = "  AND  mmp.hwm_status  !=  ?";
  
  /**
   * This pattern is for SQL date conversion; its Java counterpart below uses lowercase yyyy and dd
   * because uppercase letters mean other fields in Java date patterns.
   */
  public static final String SQL_DATE_FORMAT = "YYYY-MM-DD";
  /**
   * Must describe the same layout as SQL_DATE_FORMAT so that a date formatted in Java is parsed
   * the same way by SQL.
   */
  public static final String JAVA_DATE_FORMAT = "yyyy-MM-dd";

  /*
   * This function builds a comparison expression for a column with a
   * substitution variable
   */
  public static String getRegularExpression(String col, String val)
  {
    // A null value means no filter, and the empty result lets callers skip this column entirely.
    if (val == null)
    {
      // Callers joining clauses must check for this empty string so they don't leave a dangling
      // AND.
      return "";
    }

    // change "EQUALS" to "LIKE" if the value contains a "%".
    if( val.indexOf("%") >=0 )
    {
      // The value itself is never put into the SQL; only the operator changes. For example,
      // ("mmp.target_type", "db%") gives "mmp.target_type LIKE ?", and "db%" is bound later.
      return col + LIKE + SUBST;
    }
    // if no like specified, return regular
    return col + EQUALS + SUBST;
  }

  /*
   * This function builds the plug-in key expression from the given type and
   * version values
   */
  public static String getMPKeyExpression(String typeVal, String verVal)
  {
    // A value counts as missing when it is null or empty. With both missing the method returns ""
    // rather than "()".
    if( (typeVal!=null && typeVal.length()!=0)||(verVal!=null && verVal.length()!=0) )
    {
      // construct type value expression
      String type = APISQL.getRegularExpression(APISQL.PREFIXED_TYPE_COLUMN, typeVal);
      
      // construct version value expression.
      String ver = APISQL.getRegularExpression(APISQL.PREFIXED_VERSION_COLUMN, verVal);
      
      // open the clause
      String clause = OPEN;
      
      // Both expressions were built above, but each is appended only for a non-empty value. An
      // empty string would otherwise add "col = ?" with nothing meaningful to bind.
      if(typeVal != null && typeVal.length() > 0)
      {
        // Each appended expression adds exactly one placeholder. Callers must bind the type first
        // and then the version, skipping whichever one was left out.
        clause += type;
        // AND is added only when a version expression will follow, so a type-only key has no
        // trailing operator.
        if(verVal != null && verVal.length() > 0)
        {
          // For example, ("db%", "1.0") becomes "(mmp.target_type LIKE ? AND mmp.mp_version = ?)".
          clause += AND;
        }
      }

      // A version-only key gives "(mmp.mp_version = ?)" with a single placeholder.
      if(verVal != null && verVal.length() > 0)
      {
        // The version expression always comes last, so bind order is type then version.
        clause += ver;
      }
      
      // The clause is always wrapped in parentheses, so appending it after AND or OR cannot change
      // operator precedence with neighbouring conditions.
      clause += CLOSE;

      // The result has no leading WHERE or AND; the caller adds the joining operator.
      return clause;
    }
    else
    {
      // Means no key filter at all, so any caller appending this must skip its own AND.
      return "";
    }
  }
}
