/*
 * Checks two parsing rules of the root-cause classes: nested trace steps stay under their parent,
 * and key column lookup counts empty key parts.
 */
package oracle.sysman.emdrep.rca;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;

import org.junit.Test;

public class RcaTest
{
  @Test
  public void aParsedTracesTopLevelStepsStayTopLevel()
  {
    RcaTrace trace = RcaTrace.parseTraceDocument(new StringReader(
      "<rcaTrace><step id=\"1\" description=\"first\"><step id=\"1.1\" description=\"inner\"/></step><step id=\"2\" description=\"second\"/></rcaTrace>"));
    assertEquals(2, trace.getStack().size());
    assertEquals(1, ((RcaStep) trace.getStack().get(0)).getStack().size());
  }

  @Test
  public void aKeyColumnsValueIsFoundAfterAnEmptyKeyPart()
  {
    Metric metric = new Metric();
    metric.setKeyColumn("disk;path;mount");
    metric.setNumKeys(3);
    // mount is the third of the three key columns, so the third part, /u01, is returned even
    // though the second part is empty.
    assertEquals("/u01", metric.getKeyColFromRawKey("sda;;/u01", "mount"));
  }
}
