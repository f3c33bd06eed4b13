package oracle.sysman.emdrep.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import oracle.sysman.ToolRun;

import org.junit.Test;

/**
 * EMSchemaConfiguration runs the integrations that the configuration.xml files under
 * $ORACLE_HOME/sysman/admin/emdrep/sql name, each in a class loader of the class path they give (relative to
 * the home), with the repository's connections: here the data-file loader's integration, with no data files.
 */
public class EMSchemaConfigurationTest
{
  @Test
  public void runsTheIntegrationsTheHomeNames() throws Exception
  {
    ToolRun.repository();
    File home = Files.createTempDirectory("oh").toFile();
    File jlib = new File(home, "sysman/jlib");
    jlib.mkdirs();
    new File(home, "sysman/log").mkdirs();
    Files.createSymbolicLink(new File(jlib, "classes").toPath(), Paths.get("target/classes").toAbsolutePath());
    String driver = System.getProperty("java.class.path").replaceAll(".*?([^:]*postgresql[^:]*\\.jar).*", "$1");
    Files.createSymbolicLink(new File(jlib, "postgresql.jar").toPath(), Paths.get(driver));
    File sql = new File(home, "sysman/admin/emdrep/sql/core");
    sql.mkdirs();
    Files.write(new File(sql, "configuration.xml").toPath(), ("<configuration>\n"
        + "  <integrate class=\"oracle.sysman.emdrep.util.TransxWrapper\">\n"
        + "    <classpath name=\"sysman/jlib/classes\"/>\n    <classpath name=\"sysman/jlib/postgresql.jar\"/>\n"
        + "  </integrate>\n</configuration>\n").getBytes());

    ToolRun r = new ToolRun(home).run(EMSchemaConfiguration.class, home.getPath(), "", "", "sysman", "sysman",
                                      ToolRun.server() + "/emrep", "CENTRAL");
    assertEquals(r.output, 0, r.exit);
    String log = new String(Files.readAllBytes(new File(home, "sysman/log/testing.log").toPath()));
    assertTrue(log, log.contains("Successful Execution of oracle.sysman.emdrep.util.TransxWrapper"));
  }
}
