/*
 * Checks the EMVersion tool's printed output and its error exit. run swaps System.out for an
 * in-memory stream around a call to EMVersion.main and returns what was printed. It restores the
 * real stream even if main throws.
 */
package oracle.sysman.emdrep.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import oracle.sysman.ToolRun;

import org.junit.Test;

public class EMVersionTest
{
  private static String run(String file) throws Exception
  {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    PrintStream stdout = System.out;
    System.setOut(new PrintStream(out, true));
    try
    {
      EMVersion.main(new String[] {file});
    }
    finally
    {
      System.setOut(stdout);
    }
    return out.toString();
  }

  @Test
  public void printsTheAttributesOfEveryElement() throws Exception
  {
    File f = File.createTempFile("emVersion", ".xml");
    f.deleteOnExit();
    Files.write(f.toPath(), ("<Product productVersion=\"10.2.0.4.0\" coreVersion=\"10.2.0.4.0\">"
                             + "<Component name=\"agent\" version=\"10.2.0.3.0\"/></Product>").getBytes("UTF-8"));
    // Each attribute is printed as its name, a space and its value on a line of its own, in
    // document order: the Product element's first, then the Component's.
    assertEquals("productVersion 10.2.0.4.0\ncoreVersion 10.2.0.4.0\nname agent\nversion 10.2.0.3.0\n",
                 run(f.getPath()));
  }

  @Test
  public void aMissingFileIsReportedWithAnErrorExit() throws Exception
  {
    // the tool ends with System.exit on an unreadable file, so it runs in a JVM of its own
    ToolRun r = new ToolRun(new File(".")).run(EMVersion.class, new File("no-such-emVersion.xml").getAbsolutePath());
    // The run's exit code must be 1 and its captured output serves as the failure message.
    assertEquals(r.output, 1, r.exit);
    assertTrue(r.output, r.output.startsWith("EMVersion: unable to read "));
  }
}
