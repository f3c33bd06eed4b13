/*
 * Runs ConfigManager through ToolRun against a temporary home and checks how it stores passwords
 * in a properties file. The first test writes a file with a plain-text password and sets a new one
 * through standard input. It then reads the file both as raw text and through processProperties,
 * and checks the exit codes for no input and for an unknown option. The second test shows that
 * loading a file that holds proxy values rewrites the file with those values encrypted.
 */
package oracle.sysman.emSDK.conf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import oracle.sysman.ToolRun;

import org.junit.Test;

/**
 * ConfigManager -setPasswd reads the repository password from standard input and stores it
 * encrypted in $ORACLE_HOME/sysman/config/emoms.properties; reading the file gives it back.
 */
public class ConfigManagerTest
{
  @Test
  public void storesTheNewPasswordEncrypted() throws Exception
  {
    File home = Files.createTempDirectory("oh").toFile();
    File config = new File(home, "sysman/config");
    config.mkdirs();
    File props = new File(config, "emoms.properties");
    // The password starts in clear text with its encrypted flag FALSE, so the tool has to encrypt
    // it when it rewrites the file.
    Files.write(props.toPath(), ("oracle.sysman.eml.mntr.emdRepUser=sysman\n"
        + "oracle.sysman.eml.mntr.emdRepPwd=sysman\noracle.sysman.eml.mntr.emdRepPwdEncrypted=FALSE\n").getBytes());

    ToolRun r = new ToolRun(home).property("ORACLE_HOME", home.getPath()).input("n3wpass\n")
        .run(ConfigManager.class, "-setPasswd");
    assertEquals(r.output, 0, r.exit);
    String text = new String(Files.readAllBytes(props.toPath()));
    assertTrue(text, text.contains("oracle.sysman.eml.mntr.emdRepPwdEncrypted=TRUE"));
    // The new password must not appear in the file's text, yet processProperties must still return
    // it in clear, so the stored value is turned back when loaded.
    assertFalse(text, text.contains("n3wpass"));
    assertEquals("n3wpass", ConfigManager.processProperties(props.getPath()).getProperty("oracle.sysman.eml.mntr.emdRepPwd"));

    // No standard input is given here, so there is no password to read, and exit code 1 is
    // expected.
    ToolRun empty = new ToolRun(home).property("ORACLE_HOME", home.getPath()).run(ConfigManager.class, "-setPasswd");
    assertEquals(1, empty.exit);
    // An option other than -setPasswd gives exit code 2.
    assertEquals(2, new ToolRun(home).run(ConfigManager.class, "-other").exit);
  }

  @Test
  public void loadsAFileWithProxyValuesButNoRepositoryPassword() throws Exception
  {
    File props = File.createTempFile("emoms", ".properties");
    props.deleteOnExit();
    Files.write(props.toPath(), "proxyUser=webproxy\nproxyPwd=pr0xy\n".getBytes());

    // Loading alone rewrites the file: the proxy password leaves the text and an encrypted flag is
    // added, while the returned properties still hold the plain user name.
    assertEquals("webproxy", ConfigManager.processProperties(props.getPath()).getProperty("proxyUser"));
    String text = new String(Files.readAllBytes(props.toPath()));
    assertTrue(text, text.contains("proxyPropsEncrypted=TRUE"));
    assertFalse(text, text.contains("pr0xy"));
  }
}
