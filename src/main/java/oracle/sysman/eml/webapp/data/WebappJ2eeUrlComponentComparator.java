/*
 * Sorts WebappJ2eeUrlComponent objects by the column named in key. compare dispatches on that key
 * to a string or numeric comparison of the matching attribute. String comparisons ignore case and
 * put null first; numeric comparisons keep only the sign of the difference. When a PageInfo is
 * supplied, the application and type columns compare connection-derived or localized labels
 * instead of raw attributes, and checked exceptions from those lookups are rethrown as
 * IllegalStateException. A null argument or an unmatched key gives -1.
 */
package oracle.sysman.eml.webapp.data;

import java.io.IOException;
import java.util.Comparator;

import javax.servlet.ServletException;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.webapp.WebappStr;

public class WebappJ2eeUrlComponentComparator implements Comparator {

  /**
   * allTypes decides what the TYPE column compares: true compares localized type names, false
   * compares schema or application labels.
   */
  WebappJ2eeUrlComponentComparator(String sortKey,
                                   PageInfo pf,
                                   boolean all) {
    key = sortKey;
    pageInfo = pf;
    allTypes = all;
  }

  /**
   * Leaves pageInfo null and allTypes false, so the application and type columns compare the raw
   * getApplication and getType values.
   */
  WebappJ2eeUrlComponentComparator(String sortKey) {
    key = sortKey;
  }
  
  public int compare(Object o1, Object o2) {
    // A null on either side gives -1, whichever argument it is.
    if (o1 == null || o2 == null)
      return -1;

    WebappJ2eeUrlComponent comp1 = (WebappJ2eeUrlComponent)o1;
    WebappJ2eeUrlComponent comp2 = (WebappJ2eeUrlComponent)o2;

    // The ID column compares what getDisplayId returns: the SQL text, the connect string, or the
    // plain id.
    if (key.equals(WebappJ2eeUrlComponent.ID_KEY)) {
      String id1 = getDisplayId(comp1);
      String id2 = getDisplayId(comp2);

      return compareString(id1, id2);
    }
    else if (key.equals(WebappJ2eeUrlComponent.NODE_ATTRIBUTE_KEY)) {
      return compareString(comp1.getNodeAttribute(), comp2.getNodeAttribute());
    }
    else if (key.equals(WebappJ2eeUrlComponent.TOTAL_TIME_KEY)) {
      return compareNumber(comp1.getTotalTime(), comp2.getTotalTime());
    }
    else if (key.equals(WebappJ2eeUrlComponent.HITS_KEY)) {
      return compareNumber(comp1.getTotalInvocations(), comp2.getTotalInvocations());
    }
    else if (key.equals(WebappJ2eeUrlComponent.COMPONENT_TIME_KEY)) {
      return compareNumber(comp1.getComponentTime(), comp2.getComponentTime());
    }
    else if (key.equals(WebappJ2eeUrlComponent.SUBCOMPONENT_TIME_KEY)) {
      return compareNumber(comp1.getSubComponentTime(), comp2.getSubComponentTime());
    }
    else if (key.equals(WebappJ2eeUrlComponent.PERC_RANK_KEY)) {
      return compareNumber(comp1.getPercentOfRequest(), comp2.getPercentOfRequest());
    }
    // remaining keys are the method attributes
    else if (key.equals(WebappJ2eeUrlComponent.APPLICATION_KEY)) {
      String app1 = null;
      String app2 = null;
      if (pageInfo == null) {
        return compareString(comp1.getApplication(), comp2.getApplication());
      }
      else {
        try {
          // For SQL components the application column holds the short connect string, so that is
          // what is compared; other components use getApplication.
          if (comp1 instanceof WebappJ2eeUrlSql) {
            app1 = ((WebappJ2eeUrlSql)comp1).getShortConnectString(pageInfo);
          }
          else {
            app1 = comp1.getApplication();
          }
          if (comp2 instanceof WebappJ2eeUrlSql) {
            app2 = ((WebappJ2eeUrlSql)comp2).getShortConnectString(pageInfo);
          }
          else {
            app2 = comp2.getApplication();
          }

          return compareString(app1, app2);
        }
        catch (ServletException se) {
          rethrow(se);
        }
        catch (IOException io) {
          rethrow(io);
        }
      }
      // Not reached in practice: a lookup that throws ServletException or IOException is rethrown
      // unchecked.
      return -1;
    }
    else if (key.equals(WebappJ2eeUrlComponent.TYPE_KEY)) {
      String itemType1 = null, itemType2 = null;
      if (pageInfo == null) {
        return compareString(comp1.getType(), comp2.getType());
      }
      else {
        // Components of type "jdbc" are compared by the localized SQL_STATEMENT message; all
        // others are compared by their own localized type string.
        if (allTypes) {
          if (comp1.getType().equals("jdbc"))
            itemType1 = WebappStr.getMessage(pageInfo, "SQL_STATEMENT");
          else
            itemType1 = comp1.getTypeString(pageInfo);
          if (comp2.getType().equals("jdbc"))
            itemType2 = WebappStr.getMessage(pageInfo, "SQL_STATEMENT");
          else
            itemType2 = comp2.getTypeString(pageInfo);

          return compareString(itemType1, itemType2);
        }
        else {
          // Without allTypes this column shows the schema for SQL and JDBC connection components
          // and the application for anything else, so mixed pairs compare schema against
          // application.
          try {
            if (comp1 instanceof WebappJ2eeUrlSql) {
              itemType1 = ((WebappJ2eeUrlSql)comp1).getSchema(pageInfo);
            }
            else if (comp1 instanceof WebappJ2eeUrlJDBCConnection) {
              itemType1 = ((WebappJ2eeUrlJDBCConnection)comp1).getSchema(pageInfo);
            }
            else {
              itemType1 = comp1.getApplication();
            }
            if (comp2 instanceof WebappJ2eeUrlSql) {
              itemType2 = ((WebappJ2eeUrlSql)comp2).getSchema(pageInfo);
            }
            else if (comp2 instanceof WebappJ2eeUrlJDBCConnection) {
              itemType2 = ((WebappJ2eeUrlJDBCConnection)comp2).getSchema(pageInfo);
            }
            else {
              itemType2 = comp2.getApplication();
            }

            return compareString(itemType1, itemType2);
          }
          catch (ServletException se) {
            rethrow(se);
          }
          catch (IOException io) {
            rethrow(io);
          }

          return -1;
        }
      }
    }
    else if (key.equals(WebappJ2eeUrlComponent.SCHEMA_KEY)) {
      try {
        // Schemas are compared only when both sides are the same class, and getSchema is given a
        // null PageInfo. Mixed pairs, or lookups that throw, fall through to -1.
        if (comp1 instanceof WebappJ2eeUrlJDBCConnection && comp2 instanceof WebappJ2eeUrlJDBCConnection) {
          WebappJ2eeUrlJDBCConnection conn1 = (WebappJ2eeUrlJDBCConnection)comp1;
          WebappJ2eeUrlJDBCConnection conn2 = (WebappJ2eeUrlJDBCConnection)comp2;

          return compareString(conn1.getSchema(null), conn2.getSchema(null));
        }
        else if (comp1 instanceof WebappJ2eeUrlSql && comp2 instanceof WebappJ2eeUrlSql) {
          WebappJ2eeUrlSql conn1 = (WebappJ2eeUrlSql)comp1;
          WebappJ2eeUrlSql conn2 = (WebappJ2eeUrlSql)comp2;

          return compareString(conn1.getSchema(null), conn2.getSchema(null));
        }
      }
      catch (ServletException se) {
      }
      catch (IOException io) {
      }
      return -1;
    }
    // Any key not matched above gives -1.
    return -1;
  }

  /**
   * A JDBC connection whose connect-string lookup throws falls back to getId. The lookup uses this
   * comparator's pageInfo, which is null after the one-argument constructor.
   */
  private String getDisplayId(WebappJ2eeUrlComponent comp1) {
    String id1;
    if (comp1 instanceof WebappJ2eeUrlSql) {
      id1 = ((WebappJ2eeUrlSql)comp1).getSqlText();
    }
    else if (comp1 instanceof WebappJ2eeUrlJDBCConnection) {
      try {
        id1 = ((WebappJ2eeUrlJDBCConnection)comp1).getConnectString(pageInfo);
        return id1;
      }
      catch (ServletException se) {
      }
      catch (IOException io) {
      }
      id1 = comp1.getId();
    }
    else {
      id1 = comp1.getId();
    }
    return id1;
  }

  private static int compareNumber(double num1, double num2) {
    // Only the sign of the difference is kept, e.g. 2.5 - 3.0 = -0.5 gives -1. A NaN difference
    // goes to Double.compare, which places NaN after all other numbers.
    double res = num1 - num2;
    if (res == 0)
      return 0;
    else if (res > 0)
      return 1;
    else if (res < 0)
      return -1;
    else
      return Double.compare(num1, num2);
  }

  /**
   * Two nulls are equal, and null sorts before any string. Otherwise case is ignored, so "abc"
   * versus "ABD" gives a negative result.
   */
  private static int compareString(String val1, String val2) {
    if (val1 == null && val2 == null)
      return 0;
    else if (val1 == null && val2 != null)
      return -1;
    else if (val1 != null && val2 == null)
      return 1;
    else {
      return String.CASE_INSENSITIVE_ORDER.compare(val1, val2);
    }
  }

  /**
   * Wraps a checked exception so it can leave compare, which cannot declare ServletException or
   * IOException.
   */
  private static void rethrow(Exception e) {
    throw new IllegalStateException(e);
  }

  /**
   * Matched with equals against the WebappJ2eeUrlComponent key constants; a null key makes compare
   * throw NullPointerException.
   */
  public String key;

 private PageInfo pageInfo;
 private boolean allTypes = false;

}
