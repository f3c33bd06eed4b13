/*
 * Declares short codes for database product options and for the four states an option can be in.
 * The option codes run from 0 to 26 with no gaps, and OPTION_COUNT is one past the last, so a code
 * can index an array of OPTION_COUNT entries. The state codes reuse the same small numbers, so a
 * short value means nothing unless the reader knows which group it belongs to.
 */
package oracle.sysman.util.jdbc;

public interface DBProdOptionConsts
{
	// manifest constants for the database options
	public static final short  PARTITIONING_OPTION                                  =0;
	/**
	 * Each option gets its own code, and the codes rise by one. A new option would take the next
	 * free code, and OPTION_COUNT would have to rise with it.
	 */
	public static final short  OBJECTS_OPTION                                       =1;
	public static final short  PARALLEL_SERVER_OPTION                               =2;
	public static final short  ADVANCED_REPLICATION_OPTION                          =3;
	public static final short  BITMAPPED_INDEX_OPTION                               =4;
	public static final short  CONNECTION_MULTIPLEXING_OPTION                       =5;
	public static final short  CONNECTION_POOLING_OPTION                            =6;
	public static final short  DATABASE_QUEUING_OPTION                              =7;
	public static final short  INCREMENTAL_BACKUP_RECOVERY_OPTION                   =8;
	public static final short  INSTEADOF_TRIGGERS_OPTION                            =9;
	public static final short  PARALLEL_BACKUP_RECOVERY_OPTION                      =10;
	public static final short  PARALLEL_BIPMAP_STAR_JOINS_OPTION                    =11;
	public static final short  PARALLEL_DML_OPTION                                  =12;
	public static final short  PARALLEL_INDEX_BUILD_OPTION                          =13;
	public static final short  PARALLEL_INDEX_SCANS_OPTION                          =14;
	public static final short  PARALLEL_LOAD_OPTION                                 =15;
	public static final short  PARALLEL_QUERY_OPTION                                =16;
    public static final short  POINT_IN_TIME_TABLESPACE_RECOVERY_OPTION             =17;
	public static final short  SPATIAL_OPTION                                       =18;
	public static final short  JAVA_OPTION                                          =19;
	public static final short  VER_WKSPC_OPTION                                     =20;
	public static final short  OLAP_OPTION                                          =21;
	public static final short  XDB_OPTION                                           =22;
	public static final short  FILEMAP_OPTION                                       =23;
	public static final short  REAL_APPLICATION_TESTING                             =24;
	public static final short  EDITIONS_OPTION                                      =25;
	/**
	 * This is the highest option code. OPTION_COUNT below must stay exactly one more than it.
	 */
	public static final short  DATABASE_VAULT_OPTION                                =26;

	/**
	 * This equals the number of option codes above (0 through 26), not an option itself.
	 */
	public static final short  OPTION_COUNT                                         =27;

	// manifest constants for the 4 possible states of each database option
	public static final short  OPTVALUE_INVALID                                     =0;
	/**
	 * These state codes overlap the option codes numerically. For example, 1 is both OPTVALUE_TRUE
	 * and OBJECTS_OPTION, so the two groups must not be mixed.
	 */
	public static final short  OPTVALUE_TRUE                                        =1;
	public static final short  OPTVALUE_FALSE                                       =2;
	public static final short  OPTVALUE_UNDEFINED                                   =3;
}
