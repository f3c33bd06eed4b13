/*
 * Holds one promotion rule and converts it to and from the database object type
 * SYSMAN.MGMT_TEST_PROMOTION_OBJ. The rule has a source metric column with up to five key values,
 * an evaluation function, critical and warning levels, an operator and an occurrence count, and a
 * destination metric column with its own five keys. The instance pack fills a 20-attribute STRUCT
 * in the slot order fixed by the *_INDEX constants, and the static pack wraps a list of such
 * STRUCTs into SYSMAN.MGMT_TEST_PROMOTION_ARR. unpack reads the same slots back through the public
 * setters. Every public setter calls checkMutability, so after setMutability(false) both direct
 * edits and unpack throw TestMetadataException.
 */
package oracle.sysman.emSDK.testMetadata;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;

public class DefaultPromotion {

  private String   srcMetric;
  private String   srcMetricColumn;
  /**
   * Always exactly five slots: setSrcMetricKey nulls any trailing slots, so pack can read key[0]
   * to key[4] without a length check.
   */
  private String[] srcMetricKey = new String[5];
  private String   evalFunc;
  private double   critical;
  private double   warning;
  private String   destMetric;
  private String   destMetricColumn;
  private String[] destMetricKey = new String[5];
  private boolean  isDefaultChart;

  /**
   * Default operator that pack sends unless setOperator or unpack replaces it.
   */
  private String operator = "GE";
  /**
   * Null means no count is set; pack passes it unchanged, so the attribute goes out as null.
   */
  private Number numOccurrences = null;

  /**
   * Attached only through the package-private setSrcColumnInfo; while it is null, both resolved
   * short-name getters return null.
   */
  private MetricColumnOut srcColumn = null;

  /**
   * Attribute positions in the database object type; pack and unpack both index with these, so
   * changing one value changes both directions at once.
   */
  private static final int
    srcMetric_INDEX = 0,
    srcMetricColumn_INDEX = 1,
    srcMetricKey1_INDEX = 2,
    srcMetricKey2_INDEX = 3,
    srcMetricKey3_INDEX = 4,
    srcMetricKey4_INDEX = 5,
    srcMetricKey5_INDEX = 6,
    evalFunc_INDEX = 7,
    critical_INDEX = 8,
    warning_INDEX = 9,
    operator_INDEX = 10,
    numOccurrences_INDEX = 11,
    destMetric_INDEX = 12,
    destMetricColumn_INDEX = 13,
    destMetricKey1_INDEX = 14,
    destMetricKey2_INDEX = 15,
    destMetricKey3_INDEX = 16,
    destMetricKey4_INDEX = 17,
    destMetricKey5_INDEX = 18,
    isDefaultChart_INDEX = 19;
  /**
   * Stored form of a true isDefaultChart; any other value read back, null included, means false.
   */
  private static final String Y = "Y";

  /**
   * Starts true; once it is false, every setter and unpack fail.
   */
  private boolean mutable = true;

  void setMutability(boolean mutable) {
    this.mutable = mutable;
  }
  void checkMutability() throws TestMetadataException {
    if (!mutable) throw new TestMetadataException("Object is immutable.");
  }

  /**
   * Resolves the descriptor for the named object type on the given connection, then builds the
   * STRUCT from a 20-element array laid out by the index constants.
   */
  STRUCT pack(Connection conn) throws SQLException {

    STRUCT     struct;
    StructDescriptor desc;
    Object[]   obj;
    String[]   key;

    desc = StructDescriptor.createDescriptor("SYSMAN.MGMT_TEST_PROMOTION_OBJ",
                            conn);

    obj = new Object[20];

    obj[ srcMetric_INDEX ] = getSrcMetric();
    obj[ srcMetricColumn_INDEX ] = getSrcMetricColumn();
    key = getSrcMetricKey();
    obj[ srcMetricKey1_INDEX ] = key[0];
    obj[ srcMetricKey2_INDEX ] = key[1];
    obj[ srcMetricKey3_INDEX ] = key[2];
    obj[ srcMetricKey4_INDEX ] = key[3];
    obj[ srcMetricKey5_INDEX ] = key[4];
    obj[ evalFunc_INDEX ] = getEvalFunc();
    // new BigDecimal(double) carries the exact binary value of the double; for example, 0.1 is
    // sent as 0.1000000000000000055511151231257827021181583404541015625.
    obj[ critical_INDEX ] = new BigDecimal(getCritical());
    obj[ warning_INDEX ] = new BigDecimal(getWarning());
    obj[ operator_INDEX ] = getOperator();
    obj[ numOccurrences_INDEX ] = getNumOccurrences();
    obj[ destMetric_INDEX ] = getDestMetric();
    obj[ destMetricColumn_INDEX ] = getDestMetricColumn();
    key = getDestMetricKey();
    obj[ destMetricKey1_INDEX ] = key[0];
    obj[ destMetricKey2_INDEX ] = key[1];
    obj[ destMetricKey3_INDEX ] = key[2];
    obj[ destMetricKey4_INDEX ] = key[3];
    obj[ destMetricKey5_INDEX ] = key[4];
    // Written as "Y"/"N" so that unpack's comparison with Y reads it back to the same boolean.
    obj[ isDefaultChart_INDEX ] = getIsDefaultChart()?"Y":"N";

    struct = new STRUCT(desc, conn, obj);

    return struct;
  }

  /**
   * Returns null, not an empty ARRAY, for an empty list. Every element must be a DefaultPromotion,
   * or the cast throws ClassCastException; the array is sized from size() and filled from the
   * iterator in list order.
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

    desc = ArrayDescriptor.createDescriptor("SYSMAN.MGMT_TEST_PROMOTION_ARR",
                           conn);

    obj = new Object[packableObjects.size()];
    it = packableObjects.iterator();
    for (i = 0; i < obj.length; i++)
      obj[i] = ((DefaultPromotion) it.next()).pack(conn);

    array = new ARRAY(desc, conn, obj);

    return array;
  }

  /**
   * The first setter already checks mutability, so an immutable object throws before any field
   * changes.
   */
  void unpack(STRUCT struct) throws SQLException,
                                    TestMetadataException {
    Object[] data;
    String[] key;

    data = struct.getAttributes();

    setSrcMetric((String) data[ srcMetric_INDEX ]);
    setSrcMetricColumn((String) data[ srcMetricColumn_INDEX ]);

    // This array is reused for the destination key below; that works because setSrcMetricKey
    // copies the elements into its own array.
    key = new String[5];
    key[0] = (String) data[ srcMetricKey1_INDEX ];
    key[1] = (String) data[ srcMetricKey2_INDEX ];
    key[2] = (String) data[ srcMetricKey3_INDEX ];
    key[3] = (String) data[ srcMetricKey4_INDEX ];
    key[4] = (String) data[ srcMetricKey5_INDEX ];
    setSrcMetricKey(key);

    setEvalFunc((String) data[ evalFunc_INDEX ]);
    setCritical(((Number) data[ critical_INDEX ]).doubleValue());
    setWarning(((Number) data[ warning_INDEX ]).doubleValue());

    setDestMetric((String) data[ destMetric_INDEX ]);
    setDestMetricColumn((String) data[ destMetricColumn_INDEX ]);
    key[0] = (String) data[ destMetricKey1_INDEX ];
    key[1] = (String) data[ destMetricKey2_INDEX ];
    key[2] = (String) data[ destMetricKey3_INDEX ];
    key[3] = (String) data[ destMetricKey4_INDEX ];
    key[4] = (String) data[ destMetricKey5_INDEX ];
    setDestMetricKey(key);
    // Y.equals returns false for a null attribute, so a missing flag reads as false.
    setIsDefaultChart(Y.equals((String) data[ isDefaultChart_INDEX ]));

    // A null operator attribute replaces the "GE" default with null.
    setOperator((String) data[ operator_INDEX ]);
    setNumOccurrences((Number) data[ numOccurrences_INDEX ]);
  }

  public String getSrcMetric() {
    return srcMetric;
  }

  public String getSrcMetricColumn() {
    return srcMetricColumn;
  }

  public String[] getSrcMetricKey() {
    return srcMetricKey;
  }

  public String getEvalFunc() {
    return evalFunc;
  }

  public double getCritical() {
    return critical;
  }

  public double getWarning() {
    return warning;
  }

  public String getDestMetric() {
    return destMetric;
  }

  public String getDestMetricColumn() {
    return destMetricColumn;
  }

  public String[] getDestMetricKey() {
    return destMetricKey;
  }

  public boolean getIsDefaultChart() {
    return isDefaultChart;
  }

  public String getOperator() {
    return operator;
  }

  public Number getNumOccurrences() {
    return numOccurrences;
  }

  public MetricColumnOut getSrcColumnInfo() {
    return srcColumn;
  }

  /**
   * Delegates to the attached source column, which falls back to the display name when that column
   * has no short name id.
   */
  public String getShortNameResolved() {
    if (null != srcColumn)
      return srcColumn.getShortNameResolved();
    else
      return null;
  }

  public String getShortNameIdResolved() {
    if (null != srcColumn)
      return srcColumn.getShortNameIdResolved();
    else
      return null;
  }

  public void setSrcMetric(String metric) throws TestMetadataException {
    checkMutability();
    srcMetric = metric;
  }

  public void setSrcMetricColumn(String column) throws TestMetadataException {
    checkMutability();
    srcMetricColumn = column;
  }

 /**
  * Copies up to five values into the fixed array and nulls the rest; for example, {"a","b"} gives
  * a, b, null, null, null. More than five throws before any slot changes.
  */
 public void setSrcMetricKey(String[] key) throws TestMetadataException {
   checkMutability();
   int i;
   if ( key.length > 5 )
     throw new TestMetadataException( "Too Many Keys" );
   for ( i = 0; i < srcMetricKey.length; i++ )
   {
     if ( i < key.length )
       srcMetricKey[i] = key[i];
     else
       srcMetricKey[i] = null;
   }
 }

  public void setEvalFunc(String function) throws TestMetadataException {
    checkMutability();
    evalFunc = function;
  }

  public void setCritical(double critical) throws TestMetadataException {
    checkMutability();
    this.critical = critical;
  }

  public void setWarning(double warning) throws TestMetadataException {
    checkMutability();
    this.warning = warning;
  }

  public void setDestMetric(String metric) throws TestMetadataException {
    checkMutability();
    destMetric = metric;
  }

  public void setDestMetricColumn(String column) throws TestMetadataException {
    checkMutability();
    destMetricColumn = column;
  }

   /**
    * Same copy rule as setSrcMetricKey: at most five values, trailing slots set to null.
    */
   public void setDestMetricKey(String[] key) throws TestMetadataException {
    checkMutability();
    int i;
    if ( key.length > 5 )
      throw new TestMetadataException( "Too Many Keys" );
    for ( i = 0; i < destMetricKey.length; i++ )
    {
      if ( i < key.length )
        destMetricKey[i] = key[i];
      else
        destMetricKey[i] = null;
    }
  }

  public void setIsDefaultChart(boolean is) throws TestMetadataException {
    checkMutability();
    isDefaultChart = is;
  }

  public void setOperator(String operator) throws TestMetadataException {
    checkMutability();
    this.operator = operator;
  }

  public void setNumOccurrences(Number numOccurrences) throws TestMetadataException {
    checkMutability();
    this.numOccurrences = numOccurrences;
  }

  /**
   * Package-private, so only code in this package can attach column metadata.
   */
  void setSrcColumnInfo(MetricColumnOut column) throws TestMetadataException {
    checkMutability();
    this.srcColumn = column;
  }

}
