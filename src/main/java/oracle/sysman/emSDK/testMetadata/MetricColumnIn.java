/*
 * Describes a metric column that is sent to the database: its name, its column and an integer
 * display order. pack maps it onto SYSMAN.MGMT_TEST_MCOLUMN_IN_OBJ, and the static pack maps a
 * list onto SYSMAN.MGMT_TEST_MCOLUMN_IN_ARR. There is no mutability flag and no unpack, and the
 * accessors are package-private. compareTo sorts instances by display order.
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

public class MetricColumnIn implements Comparable {

  private String metricName   = null;
  private String metricColumn = null;
  /**
   * Defaults to 0 when setDisplayOrder is never called.
   */
  private int    order        = 0;

  private static final int
    metricName_INDEX = 0,
    metricColumn_INDEX = 1,
    order_INDEX = 2;

  STRUCT pack(Connection conn) throws SQLException {

    STRUCT     struct;
    StructDescriptor desc;
    Object[]   obj;

    desc = StructDescriptor.createDescriptor("SYSMAN.MGMT_TEST_MCOLUMN_IN_OBJ",
                            conn);

    obj = new Object[3];

    obj[ metricName_INDEX ] = getMetricName();
    obj[ metricColumn_INDEX ] = getMetricColumn();
    // BigDecimal.valueOf widens the int exactly, so an order of 7 is sent as the number 7.
    obj[ order_INDEX ] = BigDecimal.valueOf(getDisplayOrder());

    struct = new STRUCT(desc, conn, obj);

    return struct;
  }

  /**
   * Returns null for an empty list; otherwise each element, cast to MetricColumnIn, is packed in
   * iterator order.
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

    desc = ArrayDescriptor.createDescriptor("SYSMAN.MGMT_TEST_MCOLUMN_IN_ARR",
                           conn);

    obj = new Object[packableObjects.size()];
    it = packableObjects.iterator();
    for (i = 0; i < obj.length; i++)
      obj[i] = ((MetricColumnIn) it.next()).pack(conn);

    array = new ARRAY(desc, conn, obj);

    return array;
  }

  String getMetricName() {
    return this.metricName;
  }

  String getMetricColumn() {
    return this.metricColumn;
  }

  int getDisplayOrder() {
    return this.order;
  }

  void setMetricName(String metricName) {
    this.metricName = metricName;
  }

  void setMetricColumn(String metricColumn) {
    this.metricColumn = metricColumn;
  }

  void setDisplayOrder(int order) {
    this.order = order;
  }

  /**
   * Ascending by display order; the sign of the difference decides, so 3 against 5 gives -2 and
   * sorts first. Casts the argument, so a different type throws ClassCastException.
   */
  public int compareTo(Object other) {
    return ( this.getDisplayOrder() -
             ((MetricColumnIn) other).getDisplayOrder() );
  }

}
