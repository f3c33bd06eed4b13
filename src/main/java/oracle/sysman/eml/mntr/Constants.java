package oracle.sysman.eml.mntr;

/**
 * Constants shared by the monitoring and administration pages: the system,
 * target and job privileges an administrator or role can be granted.
 */
public interface Constants {

  /**
   * Number of system privileges; the bundles name them SYS_PRIV_1 to
   * SYS_PRIV_5 (view any target, add any target, use any beacon, monitor
   * the console, grant any report viewer).
   */
  public static final int SYS_PRIV_LEN = 5;

  /**
   * The system privileges a new administrator or role starts with, one
   * "true"/"false" flag per privilege: none.
   */
  public static final String[] DEFAULT_SYSTEM_PRIVS = {"false", "false", "false", "false", "false"};

  /** Target privileges, in the order of their table columns. */
  public static final String[] TARGET_PRIVS = {"VIEW_TARGET", "OPERATOR_TARGET", "FULL_TARGET"};

  /** Group privileges, the last two columns of the target privileges table. */
  public static final String[] TARGET_GROUP_PRIVS = {"CREATE_TARGET_IN_GROUP", "MANAGE_TARGET_GROUP"};

  /** Job privileges: view, then full access. */
  public static final String[] JOB_PRIV_TYPES = {"VIEW_JOB", "FULL_JOB"};

  /** The guid given for a privilege that is on no object (a system privilege). */
  public static final byte[] NULL_GUID = new byte[16];
}
