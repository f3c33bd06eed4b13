package oracle.apps.fnd.applxdf.xdfapi;

/**
     Constants to be shared by the packages under this directory.
*/    
public final class XdfConstants  
{
  /* <b>
     Constants: Actual xml tag names in xdf file are represented as symbolics.
     The symbolics for tags are of same name except the tags have '_' character while representing in symbolic form.
     </b>
   */
  //Constants- nodes
  public static final String CONSTRAINT="CONSTRAINT";
  /**
   * Shared by Table.getType and the provider's file-type test, so both must keep the same text.
   */
  public static final String TABLE="TABLE";
  public static final String INDEX="INDEX";
  public static final String COLUMN="COLUMN";
  public static final String USER_DEFINED_PROPERTIES ="USER_DEFINED_PROPERTIES";
  /**
   * These three are the type argument strings accepted by the provider's list form, not tag names
   * read here.
   */
  public static final String CK_CONSTRAINT="CK_CONSTRAINT";
  public static final String FK_CONSTRAINT="FK_CONSTRAINT";
  public static final String PK_CONSTRAINT="PK_CONSTRAINT";
  public static final String ROW="ROW";
  public static final String NAME="NAME";
  public static final String SCHEMA="SCHEMA";
  /**
   * Table also reads the tag formed by adding "_ITEM" to this value.
   */
  public static final String PRIMARY_KEY_CONSTRAINT_LIST="PRIMARY_KEY_CONSTRAINT_LIST";
  public static final String CHECK_CONSTRAINT_LIST="CHECK_CONSTRAINT_LIST";
  public static final String FOREIGN_KEY_CONSTRAINT_LIST="FOREIGN_KEY_CONSTRAINT_LIST";
  public static final String COL_LIST="COL_LIST";
  public static final String COL_LIST_ITEM="COL_LIST_ITEM";
  public static final String TABLE_INDEX="TABLE_INDEX";
  public static final String REFERENCES="REFERENCES";
  public static final String ENABLE="ENABLE";
  public static final String CONDITION="CONDITION";
  public static final String DATATYPE="DATATYPE";
  public static final String VARCHAR2="VARCHAR2";
  public static final String LENGTH="LENGTH";
  public static final String NUMBER="NUMBER";
  public static final String PRECISION ="PRECISION";
  public static final String SCALE="SCALE";
  public static final String DEFAULT="DEFAULT";
  public static final String NOT_NULL="NOT_NULL";
  public static final String RELATIONAL_TABLE="RELATIONAL_TABLE";
  public static final String COMMENT="COMMENT";
  public static final String NORMAL="NORMAL";
  public static final String UNIQUE="UNIQUE";
  public static final String BITMAP="BITMAP";
  public static final String DOMAIN="DOMAIN";
  /**
   * Used as the message of the exception thrown for a null or empty path.
   */
  public static final String MISSING_XDFPATH="Missing XDF File Path!";
  public static final String USER_PROPERTY="USER_PROPERTY";

  /**
   * Private so the class holds only constants and is never built.
   */
  private XdfConstants() {}
}//XdfConstants
