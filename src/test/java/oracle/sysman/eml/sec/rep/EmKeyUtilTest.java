package oracle.sysman.eml.sec.rep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Properties;

import oracle.sysman.ToolRun;

import org.junit.Test;

/**
 * EmKeyUtil against a repository made from the shipped schema: the key is configured from the repository into
 * emkey.ora, removed from the repository (then -verify finds it secure), and without emkey.ora -verify finds
 * it nowhere (the repository's ORA-20248 read through the driver's error code).
 */
public class EmKeyUtilTest
{
  @Test
  public void theKeyLeavesTheRepositoryAndIsVerified() throws Exception
  {
    ToolRun.repository();
    File home = Files.createTempDirectory("oh").toFile();
    File config = new File(home, "sysman/config");
    config.mkdirs();
    Properties settings = new Properties();
    settings.setProperty("oracle.sysman.eml.mntr.emdRepConnectDescriptor", ToolRun.server() + "/emrep");
    settings.setProperty("oracle.sysman.eml.mntr.emdRepUser", "sysman");
    try (FileOutputStream out = new FileOutputStream(new File(config, "emoms.properties")))
    {
      settings.store(out, null);
    }

    assertTrue(run(home, 0, "-config", "-repos", "-no_emkeyfile", "-force").contains("configured successfully"));
    assertTrue(run(home, 0, "-config", "-remove_from_repos").contains("removed from the Management Repository"));
    assertTrue(run(home, 0, "-verify").contains("The Em Key is configured properly."));
    Files.delete(new File(config, "emkey.ora").toPath());
    assertTrue(run(home, 3, "-verify").contains("does not exist in the Management Repository"));
  }

  private static String run(File home, int exit, String... args) throws Exception
  {
    ToolRun r = new ToolRun(home).property("ConfigDir", home + "/sysman/config/").property("ORACLE_HOME", home.getPath())
        .input("sysman\n").run(EmKeyUtil.class, args);
    assertEquals(r.output, exit, r.exit);
    return r.output;
  }
}
