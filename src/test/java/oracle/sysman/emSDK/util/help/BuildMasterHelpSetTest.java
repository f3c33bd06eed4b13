/*
 * Copies a sample webapp tree from the test resources into a temporary folder, runs
 * BuildMasterHelpSet on the copy and checks the rewritten online help configuration. For English,
 * both help systems use their base jars. For French, demo uses its _fr jar and id, while db_toc
 * falls back to the English jar. No backup of the configuration may be left behind.
 */
package oracle.sysman.emSDK.util.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import oracle.sysman.ToolRun;

import org.junit.Test;

/**
 * BuildMasterHelpSet rewrites online_help/ohwconfig.xml with one helpSet per help system folder
 * and locale: the locale's jar where there is one, else the English jar; db_toc first.
 */
public class BuildMasterHelpSetTest
{
  @Test
  public void listsEachHelpSystemForEachLocale() throws Exception
  {
    Path from = new File(getClass().getResource("/oracle/sysman/emSDK/util/help/webapp").toURI()).toPath();
    Path to = Files.createTempDirectory("webapp");
    // Files.walk lists each folder before its contents, so every folder is created before the
    // files in it are copied; the root is skipped because it already exists.
    try (Stream<Path> files = Files.walk(from))
    {
      for (Path p : (Iterable<Path>) files::iterator)
        if (!p.equals(from))
          Files.copy(p, to.resolve(from.relativize(p).toString()));
    }
    // The only argument is the root of the copied webapp.
    ToolRun r = new ToolRun(new File(".")).run(BuildMasterHelpSet.class, to.toString());
    assertEquals(r.output, 0, r.exit);
    String config = new String(Files.readAllBytes(to.resolve("online_help/ohwconfig.xml")));
    assertTrue(config, config.contains("<locale language=\"en\" country=\"US\">\n      <books>\n"
        + "        <helpSet id=\"db_toc\" jar=\"db_toc/db_toc_help.jar\" location=\"db_toc.hs\"/>\n"
        + "        <helpSet id=\"demo\" jar=\"demo/demo_help.jar\" location=\"demo.hs\"/>\n      </books>"));
    assertTrue(config, config.contains("<locale language=\"fr\">\n      <books>\n"
        + "        <helpSet id=\"db_toc\" jar=\"db_toc/db_toc_help.jar\" location=\"db_toc.hs\"/>\n"
        + "        <helpSet id=\"demo_fr\" jar=\"demo/demo_help_fr.jar\" location=\"demo.hs\"/>\n      </books>"));
    assertFalse(Files.exists(to.resolve("online_help/ohwconfig.xml.bak")));
  }
}
