package oracle.sysman.emSDK.targetData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Date;

import org.junit.Test;

public class QueryGeneratorTest
{
  @Test
  public void columnsOfOneGranularityShareOneQuery() throws Exception
  {
    DataRequest dr = new DataRequest(new TimeProperties(TimeProperties.EM_HOUR, new Date(0), new Date(1000)));
    TargetRequest tr = new TargetRequest(new TargetKey("db1", "oracle_database"));
    MetricRequest mr = new MetricRequest("Load");
    mr.addColumnRequest(new MetricColumnRequest("cpu"));
    mr.addColumnRequest(new MetricColumnRequest("io"));
    tr.addMetricRequest(mr);
    dr.addTargetRequest(tr);

    MetricValuesQueryGenerator g = new MetricValuesQueryGenerator();
    g.generateQueries(dr);
    assertEquals(1, g.getQueries().size());
    MetricValuesQuery q = g.getQuery(TimeProperties.EM_HOUR);
    assertTrue(q.getQuery().startsWith(CommonSQL.METRIC_BASE_HOUR));
    assertTrue(q.getQuery().endsWith(CommonSQL.METRIC_FOOTER));
    assertEquals(2, q.getBindParameters().size());
    assertEquals("oracle_database", ((ArrayList)q.getBindParameters().get(0)).get(0));
  }

  @Test
  public void alertSeveritiesAreWrittenAndNamesBound() throws Exception
  {
    DataRequest dr = new DataRequest(null);
    TargetRequest tr = new TargetRequest(new TargetKey("h1", "host"));
    AlertRequest ar = new AlertRequest(AlertRequest.GENERAL_ALERTS);
    ar.addSeverity(20);
    ar.addSeverity(25);
    tr.setAlertRequest(ar);
    dr.addTargetRequest(tr);

    AlertsQueryGenerator g = new AlertsQueryGenerator();
    g.generateQueries(dr);
    AlertsQuery q = g.getQuery(AlertRequest.GENERAL_ALERTS);
    assertTrue(q.getQuery().contains("in (20, 25)"));
    assertEquals("host", q.getBindParameters().get(0));
    assertEquals("h1", q.getBindParameters().get(1));
  }

  @Test(expected = DataRequestException.class)
  public void aTargetWithoutAlertRequestIsRefused() throws Exception
  {
    DataRequest dr = new DataRequest(null);
    dr.addTargetRequest(new TargetRequest(new TargetKey("h1", "host")));
    new AlertsQueryGenerator().generateQueries(dr);
  }
}
