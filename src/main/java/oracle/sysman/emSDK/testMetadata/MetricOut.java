/*
 * Extends TestMetric with a display label, an NLS id and a list of MetricColumnOut entries. unpack
 * sets the name, order, interactive flag, label, NLS id and level from a STRUCT. Columns arrive
 * later through addMetricColumn, which also records each column's name and display order through
 * the inherited two-argument overload. setMutability with cascade locks or unlocks the columns
 * along with the metric.
 */
package oracle.sysman.emSDK.testMetadata;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import oracle.sql.STRUCT;

public class MetricOut extends TestMetric {

  private String    label;
  private String    nlsid;
  private ArrayList columns;

  private static final int
    metric_INDEX = 0,
    label_INDEX = 1,
    nlsid_INDEX = 2,
    order_INDEX = 3,
    interactive_INDEX = 4,
    level_INDEX = 5;

  private static final String Y = "Y";

  {
    this.label = null;
    this.nlsid = null;
    // The column list starts empty with initial capacity 16 and is filled only by addMetricColumn.
    this.columns = new ArrayList(16);
  }

  /**
   * With cascade true, the same flag is also applied to every column added so far; columns added
   * later are not affected.
   */
  void setMutability(boolean mutable, boolean cascade) {
    setMutability(mutable);
    if (cascade) {
      MetricColumnOut element;
      Iterator it = columns.iterator();
      while (it.hasNext()) {
        element = (MetricColumnOut) it.next();
        element.setMutability(mutable);
      }
    }
  }


  void unpack(STRUCT struct) throws SQLException,
                                    TestMetadataException {

    Object[] data;

    data = struct.getAttributes();

    setMetricName((String) data[ metric_INDEX ]);
    // A null order attribute leaves the order unset rather than failing on intValue.
    if (data[order_INDEX] != null)
      setOrder(((Number) data[ order_INDEX ]).intValue());
    // Y.equals returns false for null or any other value, so a missing flag reads as not
    // interactive.
    setIsInteractive(Y.equals(data[ interactive_INDEX ]));
    setDisplayName((String) data[ label_INDEX ]);
    setDisplayID((String) data[ nlsid_INDEX ]);
    setLevel((String) data[ level_INDEX ]);
  }

  public String getDisplayName() {
    return this.label;
  }

  public String getDisplayID() {
    return this.nlsid;
  }

  /**
   * Sorts the internal list in place by display order before copying it out, so
   * getMetricColumnList also sees the sorted order afterwards.
   */
  public MetricColumnOut[] getMetricColumns() {
    Collections.sort(this.columns);
    return (MetricColumnOut[]) this.columns.toArray( new MetricColumnOut[ columns.size() ] );
  }

  ArrayList getMetricColumnList() {
    return this.columns;
  }

  void setDisplayName(String name) throws TestMetadataException {
    checkMutability();
    this.label = name;
  }

  void setDisplayID(String id) throws TestMetadataException {
    checkMutability();
    this.nlsid = id;
  }

  /**
   * Checks mutability first, then stores the column and passes its name and current display order
   * to the inherited overload; an order changed later is not sent again.
   */
  void addMetricColumn(MetricColumnOut column) throws TestMetadataException {
    checkMutability();
    columns.add(column);
    addMetricColumn(column.getMetricColumn(), column.getDisplayOrder());
  }

  /**
   * Prints the label fields, then the inherited fields, then each column in display-order
   * sequence.
   */
  public void print() {
    MetricColumnOut[] elems;
    System.out.println("MetricOut");
    System.out.println("\tDisplay Name: " + getDisplayName());
    System.out.println("\tDisplay ID: " + getDisplayID());
    super.print();
    elems = getMetricColumns();
    for ( int i = 0; i < elems.length; i++ )
      elems[i].print();
  }
}
