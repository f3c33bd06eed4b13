/*
 * Pairs an outage end date with its display text, so tables print the text through toString while
 * OutageEndTimeComparator sorts by the date.
 */
package oracle.sysman.eml.rca;

import java.util.Comparator;
import java.util.Date;

class OutageEndTime {
  private Date date;
  private String display;

  public OutageEndTime(Date dt, String ds){
   date = dt;
   display = ds;
  }

  public String toString(){
    return display;
  }

  public Date getDate() {
    return date;
  }

  public static Comparator getComparator(String key)
  {
    return new OutageEndTimeComparator(key);
  }
}
