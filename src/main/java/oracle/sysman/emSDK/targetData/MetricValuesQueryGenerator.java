package oracle.sysman.emSDK.targetData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * This class generates the Metric SQL queries based on a data request.
 */
public class MetricValuesQueryGenerator
{
  /**
   *  Retrieves the metric query object based on the time granularity.
   */
  public MetricValuesQuery getQuery(Integer gran)
  {
    // Returns null when no query has been built yet, as well as when none exists for this
    // granularity.
    if (m_queries == null) return null;
    return (MetricValuesQuery) m_queries.get(gran);
  }

  // gets all of the queries by a time granularity
  public HashMap getQueries() { return m_queries; }

  /**
   *  Sets the query
   */
  public void setQuery(MetricValuesQuery q)
  {
    // Queries are keyed by granularity, so a second query with the same granularity replaces the
    // first.
    if (m_queries == null) m_queries = new HashMap();
    m_queries.put(q.getGranularity(), q);
  }

  /**
   *  Generates the queries that must be run based on a data request.
   */
  public void generateQueries(DataRequest request)
    throws DataRequestException
  {
    // check the target map
    HashMap targets = request.getTargetRequests();
    // Only a null map is rejected; an empty map passes and leaves no queries, so finishSQL does
    // nothing.
    if (targets == null)
    {
      throw new DataRequestException("No targets configured.  At least one is required.");
    }

    // get the iterator for the targets
    Set tgtKeys = targets.keySet();
    Iterator tgtIter = tgtKeys.iterator();
    while (tgtIter.hasNext())
    {
      // get the metric request off of the target request object
      TargetKey tk = (TargetKey)tgtIter.next();
      TargetRequest target = (TargetRequest)targets.get(tk);
      HashMap metrics = target.getMetricRequests();

      // null means no metrics for this target, but that is ok
      if (metrics == null) continue;

      // get the iterator for the metrics
      Set metKeys = metrics.keySet();
      Iterator metIter = metKeys.iterator();
      while (metIter.hasNext())
      {
        // get the columns for the metric and iterate through those
        String mn = (String)metIter.next();
        MetricRequest metric = (MetricRequest)metrics.get(mn);
        HashMap columns = metric.getColumnRequests();

        // null means no columns for this metric
        if (columns == null) continue;

        // get the iterator for the columns
        Set colKeys = columns.keySet();
        Iterator colIter = colKeys.iterator();
        while (colIter.hasNext())
        {
          // build the query for this column
          String cn = (String)colIter.next();
          MetricColumnRequest column = (MetricColumnRequest)columns.get(cn);
          // The time properties are resolved per column, though they depend only on the target and
          // metric.
          TimeProperties tp = parseTimeProps(request, target, metric);
          // Each column adds one where clause and one set of six bind values to the query for its
          // granularity.
          buildQuery(target, metric, column, tp);
        }
      }
    }
    // Footers are appended once, after every column has added its clause; running this twice would
    // append them twice.
    finishSQL();
  }

  // build the query for a particular column of a particular metric of
  // a particular target
  private void buildQuery(TargetRequest target, MetricRequest metric, MetricColumnRequest column,
    TimeProperties tp)
  {
    // get the query object for this granularity
    Integer granularity = tp.getGranularity();
    // Columns that share a granularity share one query, joined by OR.
    MetricValuesQuery mvq = getQuery(granularity);
    if (mvq == null)
    {
      mvq = new MetricValuesQuery();
      mvq.setGranularity(granularity);
    }

    // all of the bindable parameters to the array
    ArrayList al = new ArrayList();
    // add the target type, target name, metric name, column name, and
    // the dates
    al.add(target.getTargetKey().getTargetType());
    al.add(target.getTargetKey().getTargetName());
    al.add(metric.getMetricName());
    al.add(column.getColumnName());
    // The bind order is type, name, metric, column, end time, then begin time, and must match the
    // placeholders in the clause SQL.
    al.add(tp.getEndTime());
    al.add(tp.getBeginTime());
    mvq.addToBindParameters(al);

    // build the base of the SQL if need be
    if (mvq.getQuery() == null)
    {
      // The first clause opens the query; every later clause is prefixed with OR.
      mvq.setQuery(getBaseSQL(granularity));
      mvq.addToQuery(getWhereClauseSQL(granularity));
    }
    else
    {
      mvq.addToQuery(" OR " + getWhereClauseSQL(granularity));
    }
    // Storing the query back is needed when it was just created; for an existing query it re-puts
    // the same object.
    setQuery(mvq);
  }


  // finishes each query by appending the footer for its granularity
  private void finishSQL()
  {
    HashMap queryObjects = getQueries();
    if (queryObjects == null) return;

    // get the iterator for the hash table and iterate through in order to
    // finish each query
    Set qKeys = queryObjects.keySet();
    Iterator qIter = qKeys.iterator();
    while (qIter.hasNext())
    {
      Integer k = (Integer)qIter.next();
      MetricValuesQuery mcq = (MetricValuesQuery)queryObjects.get(k);
      if (mcq != null && mcq.getQuery() != null)
      {
        // This compares Integer references, not values, so it matches only when both refer to the
        // same object.
        if (mcq.getGranularity() == TimeProperties.EM_RAW)
        {
          mcq.addToQuery(CommonSQL.METRIC_RAW_FOOTER);
        }
        else
        {
          mcq.addToQuery(CommonSQL.METRIC_FOOTER);
        }
      }
    }
  }

  // Determine the time properties roll up method for data manipulation
  // priority is metric -> target -> global
  private TimeProperties parseTimeProps(DataRequest dr, TargetRequest tr,
    MetricRequest mr)
  {
    TimeProperties tpGlobal = dr.getTimeProperties();
    TimeProperties tpTarget = tr.getTimeProperties();
    TimeProperties tpMetric = mr.getTimeProperties();
    // The most specific setting wins; returns null when none of the three levels sets time
    // properties.
    if (tpMetric != null) return tpMetric;
    if (tpTarget != null) return tpTarget;
    if (tpGlobal != null) return tpGlobal;
    return null;
  }

  /**
   ** Select clauses
   */
  private String getBaseSQL(Integer gran)
  {

    // These checks compare Integer references; a granularity that matches none of them gives a
    // null base SQL.
    if (gran == TimeProperties.EM_RAW) return CommonSQL.METRIC_BASE_RAW;
    if (gran == TimeProperties.EM_HOUR) return CommonSQL.METRIC_BASE_HOUR;
    // Day and month granularity share the same base select.
    if ((gran == TimeProperties.EM_DAY) || (gran == TimeProperties.EM_MONTH))
      return CommonSQL.METRIC_BASE_DAY;
    return null;
  }

 /**
  ** Where clause
  **/
  private String getWhereClauseSQL(Integer gran)
  {
    if (gran == TimeProperties.EM_RAW) return CommonSQL.METRIC_RAW_CLAUSE;
    return CommonSQL.METRIC_CLAUSE;
  }

  private HashMap m_queries = null;
}
