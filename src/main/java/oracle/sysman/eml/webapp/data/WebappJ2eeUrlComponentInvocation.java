/*
 * A node in a call tree: one invocation of a WebappJ2eeUrlComponent, with its total, own and
 * sub-component times and its call count. Each node links to its parent and holds its child
 * invocations. It builds a breadcrumb display path by walking up through its parents, and it
 * computes per-hit averages against the hit count of the owning URL. It sorts its children on
 * demand and remembers the last key and direction, so repeating a request only reverses the list
 * or returns it as is. A static map holds one shared comparator per sort key.
 */
package oracle.sysman.eml.webapp.data;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import javax.servlet.ServletException;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.webapp.WebappConstants;
import oracle.sysman.eml.webapp.WebappStr;

public class WebappJ2eeUrlComponentInvocation implements WebappConstants {

  /**
   * subComponentTime is fixed here as total minus comp; for example, total 10 and comp 4 give 6.
   */
  public WebappJ2eeUrlComponentInvocation(WebappJ2eeUrlComponent ctr,
                                          String k,
                                          String p,
                                          double total,
                                          double comp,
                                          double inv) {
    component = ctr;
    key = k;
    parentKey = p;
    totalTime = total;
    componentTime = comp;
    subComponentTime = total - comp;
    invocationCount = inv;
  }

  //for sql leading with, get sql text: "..." + sqlText
  public String getShortPath(PageInfo pageInfo) throws ServletException,
      IOException {
    // Wraps the component's display label in the LEADING_ELLIPSE message.
    return WebappStr.getMessage(pageInfo, "LEADING_ELLIPSE",
                                new Object[] {component.getDisplayLabel(pageInfo)});
  }

  public String getDisplayPath(PageInfo pageInfo) throws ServletException,
      IOException {
    // The path is built once and cached, so later calls ignore their pageInfo argument.
    if (displayPath == null)
      generateDisplayPath(pageInfo);
    return displayPath;
  }

  private void generateDisplayPath(PageInfo pageInfo) throws
      ServletException, IOException {

    // create a list of ancestors by adding this & all parents to an ArrayList
    ArrayList ancestors = new ArrayList();

    WebappJ2eeUrlComponentInvocation nextParent = this;

    // Collects this node and then each parent in turn. The walk stops at the root, or at a parent
    // whose key is URI_MD5_KEY, and that parent is left out.
    while (nextParent != null) {

      ancestors.add(nextParent);
      nextParent = nextParent.getParentInvocation();
      if (nextParent != null &&
          nextParent.getKey().equals(
              WebappJ2eeUrl.URI_MD5_KEY)) // don't add WebappJ2eeUrlParent, can get app name separately
        nextParent = null;
    }

    StringBuffer path = new StringBuffer(WebappStr.getMessage(pageInfo,
        "URL_HDR") + " > ");
    // Ancestors were collected leaf first, so the list is read backwards to print the root first.
    // For root A, child B and this node C the path is URL_HDR text, then " > A > B > C".
    for (int i = ancestors.size() - 1; i >= 0; i--) {
      nextParent = (WebappJ2eeUrlComponentInvocation)ancestors.get(i);

      path.append(nextParent.getComponent().getDisplayLabel(pageInfo));

      if (i != 0)
        path.append(" > ");
    }

    displayPath = path.toString();
  }

  public ArrayList getInvocations() {
    return invocations;
  }

  public ArrayList getInvocations(WebappJ2eeUrlInvocationComparator comparator,
                                  boolean sortAsc) {

    if (comparator != null &&
        invocations != null &&
        invocations.size() > 0) {

      // When the key matches the last sort, the list is assumed to still be in that order. A
      // direction change only reverses it; the same direction returns it untouched.
      if (comparator.key.equals(lastSortKey)) {
        if (lastSortAsc != sortAsc) {
          lastSortAsc = sortAsc;
          Collections.reverse(invocations);
        }
      }
      else {
        // For a new key the list is fully sorted ascending, then reversed if descending order was
        // asked for.
        Collections.sort(invocations, comparator);

        if (!sortAsc) {
          Collections.reverse(invocations);
        }
      }
    }
    // The key and direction are recorded only when the list has children to sort.
    if (comparator != null && invocations != null && invocations.size() > 0) {
      lastSortKey = comparator.key;
      lastSortAsc = sortAsc;
    }
    return invocations;
  }

  //invocations contain child nodes
  public void addInvocation(WebappJ2eeUrlComponentInvocation child) {
    // Created lazily, so getInvocations returns null until the first addInvocation or
    // clearInvocations.
    if (invocations == null) {
      invocations = new ArrayList();
    }
    invocations.add(child);
  }

  public void clearInvocations() {
    // Always leaves an empty, non-null list.
    if (invocations == null) {
      invocations = new ArrayList();
    }
    else
      invocations.clear();
  }

  public void setParentInvocation(WebappJ2eeUrlComponentInvocation par) {
    parent = par;
  }

  public WebappJ2eeUrlComponentInvocation getParentInvocation() {
    return parent;
  }


  public String getKey() {
    return key;
  }

  public String getParentKey() {
    return parentKey;
  }

  public WebappJ2eeUrlComponent getComponent() {
    return component;
  }

  protected double getTotalHits() {
    return invocationCount;
  }

  protected double getTotalTime() {
    return totalTime; // this is the inclusive call time
  }

  protected double getComponentTime() {
    return componentTime;
  }

  protected double getSubComponentTime() {
    // Derived from the current fields, not from the stored subComponentTime.
    return totalTime - componentTime;
  }

  public double getAvgTotalTimePerHit() {
    // Divides by the owning URL's total hits, and returns 0 when there are no hits; for example,
    // totalTime 50 over 10 hits gives 5.
    return (component.getURLParent().getTotalHits() > 0) ?
        (totalTime / component.getURLParent().getTotalHits()) : 0;
  }

  public double getAvgComponentTimePerHit() {
    return (component.getURLParent().getTotalHits() > 0) ?
        (componentTime / component.getURLParent().getTotalHits()) : 0;
  }

  public double getAvgSubComponentTimePerHit() {
    return (component.getURLParent().getTotalHits() > 0) ?
        (subComponentTime / component.getURLParent().getTotalHits()) : 0;
  }

  public double getAvgInvocationsPerHit() {
    return (component.getURLParent().getTotalHits() > 0) ?
        (invocationCount / component.getURLParent().getTotalHits()) : 0;
  }

  public int getRank() {
    return rank;
  }

  public void setRank(int r) {
    rank = r;
  }

  public String getRankString(PageInfo pageInfo, WebappTimeContext timeContext) throws
      ServletException, IOException {
    // Formats the rank as a position out of the URL's total invocations for the given time
    // context.
    return WebappStr.getMessage(pageInfo, "CALL_RANK_POSITION",
                                new Object[] {Integer.toString(rank),
                                Integer.toString(getComponent().getURLParent().
                                                 getTotalInvocations(pageInfo,
        timeContext))});
  }

  // Percent of request time that this call takes
  public double getPercentOfRequest() {
    // Own time per hit as a share of the URL's average time; for example, 2 over an average of 8
    // gives 25.
    return getAvgComponentTimePerHit() /
        component.getURLParent().getAvgTime() * 100;
  }

  protected static WebappJ2eeUrlInvocationComparator getComparator(String sortKey) {
    // Returns the shared instance for sortKey, or null when the key is not in the map.
    return ( (WebappJ2eeUrlInvocationComparator)comparators.get(sortKey));
  }

  private String key;
  private String parentKey;

  private String displayPath;
  /**
   * Record the order that invocations was last sorted into; getInvocations reads them.
   */
  private String lastSortKey;
  private boolean lastSortAsc;

  // if EJB BMP, this only contains SQL; findByPrimaryKey
  private ArrayList invocations;

  //this contains JDBC, Sql, Call. For BMP subcomp, contains SQL under entity, find, etc;
  private WebappJ2eeUrlComponentInvocation parent;
  private WebappJ2eeUrlComponent component;

  /**
   * Not set by the constructor; it starts at 0 until setRank is called.
   */
  int rank;
  double totalTime;
  double componentTime;
  double subComponentTime;
  double invocationCount;

  //Sort keys
  protected static String ID_KEY = "ID_KEY";
  protected static String TOTAL_TIME_KEY = "TOTAL_TIME_KEY";
  protected static String HITS_KEY = "HITS_KEY";
  protected static String EXCLUSIVE_KEY = "EXCLUSIVE_KEY";
  protected static String CALLOUT_KEY = "CALLOUT_KEY"; //only dependencies key
  protected static String TYPE_KEY = "TYPE_KEY";
  protected static String RANK_PERC_KEY = "RANK_PERC_KEY";

  /**
   * Filled once when the class loads, with one comparator for each of the seven sort keys.
   */
  private static HashMap comparators = new HashMap();
  static {
    comparators.put(ID_KEY,
                    new WebappJ2eeUrlInvocationComparator(ID_KEY));
    comparators.put(TOTAL_TIME_KEY,
                    new WebappJ2eeUrlInvocationComparator(TOTAL_TIME_KEY));
    comparators.put(HITS_KEY,
                    new WebappJ2eeUrlInvocationComparator(HITS_KEY));
    comparators.put(CALLOUT_KEY,
                    new WebappJ2eeUrlInvocationComparator(CALLOUT_KEY));
    comparators.put(EXCLUSIVE_KEY,
                    new WebappJ2eeUrlInvocationComparator(EXCLUSIVE_KEY));
    comparators.put(TYPE_KEY,
                    new WebappJ2eeUrlInvocationComparator(TYPE_KEY));
    comparators.put(RANK_PERC_KEY,
                    new WebappJ2eeUrlInvocationComparator(RANK_PERC_KEY));
  }
}
