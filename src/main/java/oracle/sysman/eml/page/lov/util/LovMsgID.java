/*
 * Defines the string keys used to look up list-of-values page text in LovMsg, and every constant
 * here has a matching entry in LovMsg's contents table. Each constant's value is its own name
 * except SEARCH_SELECT_CSA_OS. Because LovMsg and its callers both refer to these constants, the
 * string value is the actual key. Changing a value keeps lookups through the constants working,
 * but breaks any translated bundle or caller that spells the old key out as a literal.
 */
package oracle.sysman.eml.page.lov.util;

/**
 * Holds only public static final String constants, which Java inlines into the classes that use
 * them, so a class compiled against an older value keeps that value until it is recompiled.
 */
public class LovMsgID
{
	/**
	 * Keys for the titles of each search-and-select window; TITLE_GENERIC gives the plain "Search
	 * And Select" title.
	 */
	public static final String TITLE_GENERIC                    = "TITLE_GENERIC";
	public static final String TITLE_FACT_SCHEMA                = "TITLE_FACT_SCHEMA";
	public static final String TITLE_FACT_TABLE                 = "TITLE_FACT_TABLE";
	public static final String TITLE_SCHEMA                     = "TITLE_SCHEMA";
	public static final String TITLE_SCHEMA_TABLE               = "TITLE_SCHEMA_TABLE";
	public static final String TITLE_TABLESPACE                 = "TITLE_TABLESPACE";
	/**
	 * TABLESPACE_NAME and TYPE are column labels although they are declared among the titles;
	 * where a key sits in this class has no effect, since lookups go only by value.
	 */
	public static final String TABLESPACE_NAME                  = "TABLESPACE_NAME";
	public static final String TYPE                             = "TYPE";
	public static final String TITLE_SCHEMA_TRANSFORMATION      = "TITLE_SCHEMA_TRANSFORMATION";
	public static final String TITLE_SCHEMA_DBLINK              = "TITLE_SCHEMA_DBLINK";
	public static final String TITLE_SCHEMA_QTABLE              = "TITLE_SCHEMA_QTABLE";

	/**
	 * Keys for the column headers and field labels on the schema, table, tablespace and similar
	 * search pages.
	 */
	public static final String EXTENT_MANAGEMENT                = "EXTENT_MANAGEMENT";
	public static final String FACT_SCHEMA                      = "FACT_SCHEMA";
	public static final String FACT_TABLE                       = "FACT_TABLE";
	public static final String FACT_TYPE                        = "FACT_TYPE";
	public static final String SCHEMA                           = "SCHEMA";
	public static final String SEGMENT_MANAGEMENT               = "SEGMENT_MANAGEMENT";
	public static final String STATUS                           = "STATUS";
	public static final String TABLE                            = "TABLE";
	public static final String TABLE_NAME                       = "TABLE_NAME";
	public static final String TABLESPACE                       = "TABLESPACE";
	public static final String TRANSFORMATION                   = "TRANSFORMATION";
	public static final String DBLINK                           = "DBLINK";
	public static final String QTABLE                           = "QTABLE";

	public static final String BUTTON_CANCEL                    = "BUTTON_CANCEL";
	public static final String BUTTON_GO                        = "BUTTON_GO";
	public static final String BUTTON_SELECT                    = "BUTTON_SELECT";

	/**
	 * Keys for the empty-result message and for the help text that tells the user how to search or
	 * list all items.
	 */
	public static final String MSG_NO_ITEMS_FOUND               = "MSG_NO_ITEMS_FOUND";
	public static final String MSG_TEXT_SEARCH_ITEM             = "MSG_TEXT_SEARCH_ITEM";

	/**
	 * SEARCH_FOR maps to text ending in a space, for a caller to append the searched item to; the
	 * other SEARCH_FOR_ keys carry complete labels.
	 */
	public static final String SEARCH_FOR                       = "SEARCH_FOR";
	public static final String SEARCH_FOR_FACT_SCHEMA           = "SEARCH_FOR_FACT_SCHEMA";
	public static final String SEARCH_FOR_FACT_TABLE            = "SEARCH_FOR_FACT_TABLE";
	public static final String SEARCH_FOR_SCHEMA                = "SEARCH_FOR_SCHEMA";
	public static final String SEARCH_FOR_TABLESPACE            = "SEARCH_FOR_TABLESPACE";
	public static final String SEARCH                           = "SEARCH";
	public static final String SELECT                           = "SELECT";
	public static final String RESULT                           = "RESULT";

  /**
   * Keys for the disk group page title, its search prompt and its column headers.
   */
  public static final String SEARCH_SELECT_DISKGROUP = "SEARCH_SELECT_DISKGROUP";
  public static final String SEARCH_DISKGROUP   = "SEARCH_DISKGROUP";
  public static final String DISK_GROUP_NAME   = "DISK_GROUP_NAME";
  public static final String STATE   = "STATE";
  public static final String REDUNDANCY   = "REDUNDANCY";
  public static final String SIZE_MB       = "SIZE_MB";
  public static final String PHYSICAL_FREE   = "PHYSICAL_FREE";
  public static final String LOGICAL_FREE   = "LOGICAL_FREE";  
  
  public static final String SEARCH_SELECT_DIRECTORY_OBJECT = "SEARCH_SELECT_DIRECTORY_OBJECT";
  public static final String SEARCH_DIRECTORY_OBJECT   = "SEARCH_DIRECTORY_OBJECT";
  public static final String DIRECTORY_NAME   = "DIRECTORY_NAME";
  public static final String DIRECTORY_PATH   = "DIRECTORY_PATH";    
  
  public static final String SEARCH_SELECT_DATABASE = "SEARCH_SELECT_DATABASE";  
  public static final String SEARCH_DATABASE   = "SEARCH_DATABASE";   
  public static final String DATABASE = "DATABASE";  
  public static final String HOST = "HOST";  
  public static final String DATABASE_VERSION = "DATABASE_VERSION";  
  public static final String ARCHIVELOG = "ARCHIVELOG";  
  public static final String OS = "OS";  
  public static final String OS_VERSION = "OS_VERSION";  

  /**
   * The value here is "SEARCH_SELECT_OS", not the constant's name, so anything that writes this
   * key out as a string must use that value; its text reads "Search and Select: Client Operating
   * Systems".
   */
  public static final String SEARCH_SELECT_CSA_OS = "SEARCH_SELECT_OS";  
  public static final String SEARCH_CSA_OS   = "SEARCH_CSA_OS";  
  public static final String SEARCH_SELECT_HOST = "SEARCH_SELECT_HOST";  
  public static final String SEARCH_HOST = "SEARCH_HOST";  

  /**
   * Each CSA group from here on pairs a label key with a SEARCH_SELECT_ key for the page title and
   * a SEARCH_ key for the search prompt.
   */
  public static final String CSA_COLLECTOR         = "CSA_COLLECTOR";
  public static final String SEARCH_SELECT_CSA_COLLECTOR = "SEARCH_SELECT_CSA_COLLECTOR";
  public static final String SEARCH_CSA_COLLECTOR    = "SEARCH_CSA_COLLECTOR";
  
  public static final String CSA_APPID         = "CSA_APPID";
  public static final String SEARCH_SELECT_CSA_APPID = "SEARCH_SELECT_CSA_APPID";
  public static final String SEARCH_CSA_APPID    = "SEARCH_CSA_APPID";

  public static final String CSA_MA         = "CSA_MA";
  public static final String SEARCH_SELECT_CSA_MA = "SEARCH_SELECT_CSA_MA";
  public static final String SEARCH_CSA_MA    = "SEARCH_CSA_MA";
  
  public static final String CSA_PROVIDER         = "CSA_PROVIDER";
  public static final String SEARCH_SELECT_CSA_PROVIDER = "SEARCH_SELECT_CSA_PROVIDER";
  public static final String SEARCH_CSA_PROVIDER    = "SEARCH_CSA_PROVIDER";
  
  /**
   * In the agent and application server groups the SEARCH_ key is declared before the
   * SEARCH_SELECT_ key; declaration order does not matter.
   */
  public static final String CSA_AGENT = "CSA_AGENT";
  public static final String SEARCH_CSA_AGENT="SEARCH_CSA_AGENT";
  public static final String SEARCH_SELECT_CSA_AGENT="SEARCH_SELECT_CSA_AGENT";

  public static final String CSA_AS = "CSA_AS";
  public static final String SEARCH_CSA_AS="SEARCH_CSA_AS";
  public static final String SEARCH_SELECT_CSA_AS="SEARCH_SELECT_CSA_AS";
  
  /**
   * Keys for the target history search page; NAME and AGENT are its column labels.
   */
  public static final String SEARCH_SELECT_HISTORY_TARGET = "SEARCH_SELECT_HISTORY_TARGET";  
  public static final String SEARCH_HISTORY_TARGET = "SEARCH_HISTORY_TARGET";
  public static final String NAME = "NAME";
  public static final String AGENT = "AGENT"; 
  
  public static final String SEARCH_SELECT_HISTORY_GROUP = "SEARCH_SELECT_HISTORY_GROUP";  
  public static final String SEARCH_HISTORY_GROUP = "SEARCH_HISTORY_GROUP";
  
  /**
   * Key for the policy rule page title, with CATEGORY as its column label.
   */
  public static final String SEARCH_SELECT_POLICY_RULE = "SEARCH_SELECT_POLICY_RULE";
  public static final String CATEGORY = "CATEGORY";
  
  /**
   * Only title keys are declared for the application server pages, with no separate prompt or
   * label keys.
   */
  public static final String SEARCH_SELECT_APP_SERVER = "SEARCH_SELECT_APP_SERVER";
  public static final String SEARCH_SELECT_OC4J = "SEARCH_SELECT_OC4J";  
  public static final String SEARCH_SELECT_HTTP_SERVER = "SEARCH_SELECT_HTTP_SERVER";  
  public static final String SEARCH_SELECT_WEBCACHE = "SEARCH_SELECT_WEBCACHE";  
  public static final String SEARCH_SELECT_APP_SERVER_COMPONENT = "SEARCH_SELECT_APP_SERVER_COMPONENT";    
  
  /**
   * Keys for the error texts shown for an invalid LOV collection, a SQL error and a general LOV
   * error.
   */
  public static final String ERROR_LOV_DESC    = "ERROR_LOV_DESC";
  public static final String SQL_ERROR         = "SQL_ERROR";
  public static final String LOV_ERROR         = "LOV_ERROR";
  
}
