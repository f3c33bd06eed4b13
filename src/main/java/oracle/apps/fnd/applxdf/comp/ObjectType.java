/*
 * Holds the string constants that name the database object kinds this tool handles. The
 * materialized view comparison stores INDEX in the parameters before it runs an index comparison.
 */
package oracle.apps.fnd.applxdf.comp;

/**
* This is a final class that defines what are the known object types.
**/
public final class ObjectType {
  public static final String TABLE        = "TABLE";
  public static final String INDEX        = "INDEX";
  public static final String SEQUENCE     = "SEQUENCE";
  public static final String TRIGGER      = "TRIGGER";
  /**
   * The string value differs from the field name here, as it also does for the queue and
   * materialized view constants.
   */
  public static final String POLICY       = "RLS_POLICY";
  public static final String QTABLE       = "AQ_QUEUE_TABLE"; 
  public static final String QUEUE        = "AQ_QUEUE";  
  public static final String VIEW         = "VIEW";  
  public static final String CONTEXT      = "CONTEXT";  
  public static final String SYNONYM      = "SYNONYM";  
  public static final String TYPE       = "TYPE";  
  public static final String USER       = "USER"; 
  public static final String MVIEW      = "MATERIALIZED_VIEW";
  public static final String MVIEWLOG   = "MATERIALIZED_VIEW_LOG";
  public static final String TABLEFK     = "TABLEFK";
  /**
   * The private constructor means no instances can be made.
   */
  private ObjectType() {}
}
