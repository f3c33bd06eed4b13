/*
 * Holds the read-side description of a metric column loaded from a database STRUCT: its GUID,
 * name, column, display order, name and id, type code, summary flag, and short name and id. unpack
 * fills the fields through package-private setters, each guarded by the mutable flag, while public
 * getters expose them. The resolved short-name getters fall back to the display fields when no
 * short id is present. compareTo orders columns by display order.
 */
package oracle.sysman.emSDK.testMetadata;

import java.sql.SQLException;
import java.util.HashSet;

import oracle.sql.STRUCT;

public class MetricColumnOut implements Comparable {

  private String metricGuid   = null;
  private String metricName   = null;
  private String metricColumn = null;
  /**
   * Stays Integer.MAX_VALUE when the stored order is null, so such columns sort after every column
   * that has an order.
   */
  private int    displayOrder = Integer.MAX_VALUE;
  private String displayName  = null;
  private String displayId    = null;
  private String shortName    = null;
  private String shortId      = null;
  /**
   * Same value as UNKNOWN until unpack or setMetricType sets a recognised code.
   */
  private int metricType      = -1;
  private boolean isForSummary = false;

  private static final int
    metricGuid_INDEX = 0,
    metricName_INDEX = 1,
    metricColumn_INDEX = 2,
    displayOrder_INDEX = 3,
    displayName_INDEX = 4,
    displayId_INDEX = 5,
    metricType_INDEX = 6,
    isForSummary_INDEX = 7,
    shortName_INDEX = 8,
    shortId_INDEX = 9;

  /**
   * Starts true; setMutability(false), called directly or through a cascade from MetricOut, makes
   * every setter throw.
   */
  private boolean mutable = true;

  private HashSet versions = new HashSet();

  /**
   * The only type codes kept; setMetricType turns any other value into UNKNOWN.
   */
  public static final int
    UNKNOWN = -1,
    NUMBER  = 0,
    STRING  = 1;


  void setMutability(boolean mutable) {
    this.mutable = mutable;
  }
  void checkMutability() throws TestMetadataException {
    if (!mutable) throw new TestMetadataException("Object is immutable.");
  }

  /**
   * A null metricType attribute maps to UNKNOWN; displayOrder and isForSummary are checked
   * for null first.
   */
  void unpack(STRUCT struct) throws SQLException,
                                    TestMetadataException {
    Object[] obj;

    obj = struct.getAttributes();

    setMetricGuid((String) obj[ metricGuid_INDEX ]);
    setMetricName((String) obj[ metricName_INDEX ]);
    setMetricColumn((String) obj[ metricColumn_INDEX ]);
    // Without this check a null order would overwrite the MAX_VALUE default.
    if (obj[displayOrder_INDEX] != null)
      setDisplayOrder(((Number) obj[ displayOrder_INDEX ]).intValue());
    setDisplayName((String) obj[ displayName_INDEX ]);
    setDisplayId((String) obj[ displayId_INDEX ]);
    setMetricType(obj[ metricType_INDEX ] == null ? UNKNOWN :
                  ((Number) obj[ metricType_INDEX ]).intValue());
    // Only the number 1 sets true, so 0 or 2 give false; a null attribute leaves the default
    // false.
    if (obj[isForSummary_INDEX] != null)
      setIsForSummary(((Number) obj[ isForSummary_INDEX ]).intValue() == 1);
    setShortName((String) obj[ shortName_INDEX ]);
    setShortNameId((String) obj[ shortId_INDEX ]);

  }

  public String getMetricGuid() {
    return this.metricGuid;
  }

  public String getMetricName() {
    return this.metricName;
  }

  public String getMetricColumn() {
    return this.metricColumn;
  }

  public int getDisplayOrder() {
    return this.displayOrder;
  }

  public String getDisplayName() {
    return this.displayName;
  }

  public String getDisplayId() {
    return this.displayId;
  }

  public int getMetricType() {
    return this.metricType;
  }

  public boolean getIsForSummary() {
    return this.isForSummary;
  }

  public String getShortName() {
    return this.shortName;
  }

  public String getShortNameId() {
    return this.shortId;
  }

  /**
   * The choice is keyed on the short id, not the short name: with a short id present, the short
   * name is returned even if it is null.
   */
  public String getShortNameResolved() {
    if (null == getShortNameId())
      return getDisplayName();
    else
      return getShortName();
  }

  /**
   * Falls back to the display id when no short id is set; the result is null only if both are
   * null.
   */
  public String getShortNameIdResolved() {
    String id = getShortNameId();
    if ( id == null )
      id = getDisplayId();
    return id;
  }

  void setMetricGuid(String guid) throws TestMetadataException {
    checkMutability();
    this.metricGuid = guid;
  }

  void setMetricName(String metricName) throws TestMetadataException {
    checkMutability();
    this.metricName = metricName;
  }

  void setMetricColumn(String metricColumn) throws TestMetadataException {
    checkMutability();
    this.metricColumn = metricColumn;
  }

  void setDisplayOrder(int order) throws TestMetadataException {
    checkMutability();
    this.displayOrder = order;
  }

  void setDisplayName(String name) throws TestMetadataException {
    checkMutability();
    this.displayName = name;
  }

  void setDisplayId(String id) throws TestMetadataException {
    checkMutability();
    this.displayId = id;
  }

  /**
   * Normalises the code; for example, 2 or 5 is stored as UNKNOWN (-1), while 0 and 1 are kept.
   */
  void setMetricType(int type) throws TestMetadataException {
    checkMutability();
    if ( !( type == NUMBER || type == STRING ) )
      type = UNKNOWN;
    this.metricType = type;
  }

  void setIsForSummary(boolean summary) throws TestMetadataException {
    checkMutability();
    this.isForSummary = summary;
  }

  void setShortName(String name) throws TestMetadataException {
    checkMutability();
    this.shortName = name;
  }

  void setShortNameId(String id) throws TestMetadataException {
    checkMutability();
    this.shortId = id;
  }

  /**
   * Compares display orders directly, so the Integer.MAX_VALUE default sorts last even against
   * a negative order.
   */
  public int compareTo(Object other) {
    int mine = this.getDisplayOrder();
    int theirs = ((MetricColumnOut) other).getDisplayOrder();
    // An explicit three-way comparison, so no subtraction is involved.
    return ( mine < theirs ? -1 : ( mine == theirs ? 0 : 1 ) );
  }

  /**
   * Writes every field to standard output, with the type code printed by name.
   */
  public void print() {
    System.out.println("MetricColumnOut");
    System.out.println("\tMutable: " + mutable);
    System.out.println("\tMetric GUID: " + getMetricGuid());
    System.out.println("\tMetric Name: " + getMetricName());
    System.out.println("\tMetric Column: " + getMetricColumn());
    System.out.println("\tDisplay Order: " + getDisplayOrder());
    System.out.println("\tDisplay Name: " + getDisplayName());
    System.out.println("\tDisplay ID: " + getDisplayId());
    System.out.println("\tMetric Type: " +
                       ( getMetricType() == NUMBER ?
                         "NUMBER" :
                         getMetricType() == STRING ?
                         "STRING" : "UNKNOWN" ) );
    System.out.println("\tIsForSummary: " + getIsForSummary());
    System.out.println("\tShort Name: " + getShortName());
    System.out.println("\tShort Name ID: " + getShortNameId());
  }

}
