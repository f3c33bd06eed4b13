/*
 * Holds a default threshold for one metric column and converts it to and from the object type
 * SYSMAN.MGMT_TEST_THRESHOLDS_OBJ. The threshold has up to five key values, nullable critical and
 * warning levels, an operator and an occurrence count. The instance pack lays out eleven
 * attributes by the *_INDEX constants, and the static pack turns a list into
 * SYSMAN.MGMT_TEST_THRESHOLDS_ARR. unpack reads the same positions back through the setters, which
 * all refuse changes once setMutability(false) has been called.
 */
package oracle.sysman.emSDK.testMetadata;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;

public class DefaultThreshold {

  private String   metricName        = null;
  private String   metricColumn      = null;
  /**
   * Fixed at five slots; setMetricKey nulls the unused trailing ones, so pack can always read
   * indexes 0 to 4.
   */
  private String[] metricKey         = new String[5];
  /**
   * Kept as a Number so that "no threshold" can be null; pack passes it unchanged, so an unset
   * level becomes a null attribute.
   */
  private Number   critical          = null;
  private Number   warning           = null;

  /**
   * Default operator, used until setOperator or unpack replaces it.
   */
  private String operator = "GT";
  private Number numOccurrences = null;

  /**
   * Positions of the eleven object attributes, shared by pack and unpack.
   */
  private static final int
    metricName_INDEX = 0,
    metricColumn_INDEX = 1,
    metricKey1_INDEX = 2,
    metricKey2_INDEX = 3,
    metricKey3_INDEX = 4,
    metricKey4_INDEX = 5,
    metricKey5_INDEX = 6,
    critical_INDEX = 7,
    warning_INDEX = 8,
    operator_INDEX = 9,
    numOccurrences_INDEX = 10;

  /**
   * Starts true; setMutability(false) makes every setter and unpack throw TestMetadataException.
   */
  private boolean mutable = true;

  void setMutability(boolean mutable) {
    this.mutable = mutable;
  }
  void checkMutability() throws TestMetadataException {
    if (!mutable) throw new TestMetadataException("Object is immutable.");
  }

  /**
   * Resolves the descriptor for the named object type on this connection, then builds the STRUCT
   * from the eleven-slot array.
   */
  STRUCT pack(Connection conn) throws SQLException {

    STRUCT     struct;
    StructDescriptor desc;
    Object[]   obj;
    String[]   key;

    desc = StructDescriptor.createDescriptor("SYSMAN.MGMT_TEST_THRESHOLDS_OBJ",
                            conn);

    obj = new Object[11];

    obj[ metricName_INDEX ] = getMetricName();
    obj[ metricColumn_INDEX ] = getMetricColumn();
    key = getMetricKey();
    obj[ metricKey1_INDEX ] = key[0];
    obj[ metricKey2_INDEX ] = key[1];
    obj[ metricKey3_INDEX ] = key[2];
    obj[ metricKey4_INDEX ] = key[3];
    obj[ metricKey5_INDEX ] = key[4];
    obj[ critical_INDEX ] = getCritical();
    obj[ warning_INDEX ] = getWarning();
    obj[ operator_INDEX ] = getOperator();
    obj[ numOccurrences_INDEX ] = getNumOccurrences();

    struct = new STRUCT(desc, conn, obj);

    return struct;
  }

  /**
   * Returns null, not an empty ARRAY, when the list is empty; elements are cast to
   * DefaultThreshold in iterator order.
   */
  static ARRAY pack(List packableObjects,
                    Connection   conn) throws SQLException {
    ARRAY     array;
    ArrayDescriptor desc;
    Object[]         obj;
    Iterator         it;
    int i;

    if (packableObjects.size() == 0)
      return null;

    desc = ArrayDescriptor.createDescriptor("SYSMAN.MGMT_TEST_THRESHOLDS_ARR",
                           conn);

    obj = new Object[packableObjects.size()];
    it = packableObjects.iterator();
    for (i = 0; i < obj.length; i++)
      obj[i] = ((DefaultThreshold) it.next()).pack(conn);

    array = new ARRAY(desc, conn, obj);

    return array;
  }

  /**
   * The Number casts let null critical, warning and count attributes through as null, which
   * matches the nullable fields.
   */
  void unpack(STRUCT struct) throws SQLException,
                                    TestMetadataException {
    Object[] obj;
    String[] key;

    obj = struct.getAttributes();

    setMetricName((String) obj[ metricName_INDEX ]);
    setMetricColumn((String) obj[ metricColumn_INDEX ]);

    // The five key attributes are gathered into a new array and copied by setMetricKey, so null
    // attributes stay null slots.
    key = new String[5];
    key[0] = (String) obj[ metricKey1_INDEX ];
    key[1] = (String) obj[ metricKey2_INDEX ];
    key[2] = (String) obj[ metricKey3_INDEX ];
    key[3] = (String) obj[ metricKey4_INDEX ];
    key[4] = (String) obj[ metricKey5_INDEX ];
    setMetricKey(key);

    setCritical((Number) obj[ critical_INDEX ]);
    setWarning((Number) obj[ warning_INDEX ]);

    setOperator((String) obj[ operator_INDEX ]);
    setNumOccurrences((Number) obj[ numOccurrences_INDEX ]);
  }

  public String getMetricName() {
    return metricName;
  }

  public String getMetricColumn() {
    return metricColumn;
  }

  public String[] getMetricKey() {
    return metricKey;
  }

  public Number getCritical() {
    return critical;
  }

  public Number getWarning() {
    return warning;
  }

  public String getOperator() {
    return operator;
  }

  public Number getNumOccurrences() {
    return numOccurrences;
  }

  public void setMetricName(String metric) throws TestMetadataException {
    checkMutability();
    metricName = metric;
  }

  public void setMetricColumn(String column) throws TestMetadataException {
    checkMutability();
    metricColumn = column;
  }

 /**
  * Copies at most five values into the fixed array and sets the remaining slots to null; a longer
  * array throws before anything is copied.
  */
 public void setMetricKey(String[] key) throws TestMetadataException {
   checkMutability();
   int i;
   if ( key.length > 5 )
     throw new TestMetadataException( "Too Many Keys" );
   for ( i = 0; i < metricKey.length; i++ )
   {
     if ( i < key.length )
       metricKey[i] = key[i];
     else
       metricKey[i] = null;
   }
 }

  public void setCritical(Number critical) throws TestMetadataException {
    checkMutability();
    this.critical = critical;
  }

  public void setWarning(Number warning) throws TestMetadataException {
    checkMutability();
    this.warning = warning;
  }

  public void setOperator(String operator) throws TestMetadataException {
    checkMutability();
    this.operator = operator;
  }

  public void setNumOccurrences(Number numOccurrences) throws TestMetadataException {
    checkMutability();
    this.numOccurrences = numOccurrences;
  }

}
