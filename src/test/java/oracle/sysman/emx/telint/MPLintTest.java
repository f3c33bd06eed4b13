package oracle.sysman.emx.telint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import oracle.sysman.ToolRun;

import org.junit.Test;

/**
 * MPLint checks a plug-in's target metadata and default collection: an illegal character in a
 * column name is an error (exit 1), a collection interval under 5 minutes a warning that
 * -e=error leaves out.
 */
public class MPLintTest
{
  @Test
  public void reportsTheSemanticFaultsOfAPlugIn() throws Exception
  {
    File metadata = new File(getClass().getResource("/oracle/sysman/emSDK/util/help/sysman/admin/help/metadata").toURI());
    ToolRun all = new ToolRun(new File(".")).run(MPLint.class, "-t=demo_app", "-s=" + metadata, "-p=none");
    assertEquals(all.output, 1, all.exit);
    assertTrue(all.output, all.output.contains("column name \"Time;ms\" in metric \"Response\" has an illegal character in it."));
    assertTrue(all.output, all.output.contains("collection interval for Response is too short (< 5 min)."));
    assertTrue(all.output, all.output.contains("TOTAL=2, INFO=0, WARNING=1, ERROR=1"));

    ToolRun errors = new ToolRun(new File(".")).run(MPLint.class, "-t=demo_app", "-s=" + metadata, "-p=none", "-e=error");
    assertEquals(1, errors.exit);
    assertFalse(errors.output, errors.output.contains("too short"));
  }
}
