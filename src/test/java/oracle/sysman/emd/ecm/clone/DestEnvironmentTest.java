/*
 * Runs DestEnvironment in its update-home simulate mode on scripted standard input and checks the
 * clone variables it prints. simulate answers with a new home name and path, the parameter line
 * under test, a password parameter line and a completion file path. It returns the tool's output
 * after requiring exit 0.
 */
package oracle.sysman.emd.ecm.clone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import oracle.sysman.ToolRun;

import org.junit.Test;

/**
 * DestEnvironment -updateHome -simulate: the clone variables it would pass, from its input's parameters
 * (name,value,… with "\," for a comma).
 */
public class DestEnvironmentTest
{
  private static String simulate(String params) throws Exception
  {
    File dir = Files.createTempDirectory("dest").toFile();
    ToolRun r = new ToolRun(dir).input("newhome\n" + dir + "/newhome\n" + params + "\nS_PASSWORD,secret\n" + dir + "/done\n")
                                .run(DestEnvironment.class, "-updateHome", "-simulate");
    assertEquals(r.output, 0, r.exit);
    return r.output;
  }

  @Test
  public void aLastValueThatIsEmptyOrEndsInAnEscapeIsPassed() throws Exception
  {
    String out = simulate("ORACLE_BASE,/u01/app,CLONE_ON_CLUSTER,");
    assertTrue(out, out.contains("ORACLE_BASE=/u01/app") && out.contains("CLONE_ON_CLUSTER="));
    // The Java literal \\, reaches the tool as backslash-comma, an escaped comma, so SEP must come
    // out as a bare comma.
    out = simulate("ORACLE_BASE,/u01/app,SEP,\\,");
    assertTrue(out, out.contains("ORACLE_BASE=/u01/app") && out.contains("SEP=,"));
  }
}
