/*
 * Runs the password writer inside this JVM, with its output captured and EMDROOT passed as a
 * system property. Runs the reader in a child JVM, whose exit code is the result. One test checks
 * that the stored file holds the MD5 digest and that only the exact password is accepted. Another
 * writes through a realm file and reads back as the realm user. A third checks that a wrong
 * argument count writes nothing.
 */
package oracle.sysman.eml.sec.pwd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.security.MessageDigest;

import org.junit.Test;

/**
 * SecurePasswordWrite stores the MD5 hash of the administrator password under EMDROOT;
 * SecurePasswordRead exits 0 for the password whose hash a file holds and 2 otherwise.
 */
public class SecurePasswordTest
{
  /**
   * System.out is swapped for a buffer while main runs and restored in finally, so a throwing main
   * does not leave later output captured.
   */
  private static String write(String... args)
  {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    PrintStream stdout = System.out;
    System.setOut(new PrintStream(out, true));
    try
    {
      SecurePasswordWrite.main(args);
    }
    finally
    {
      System.setOut(stdout);
    }
    return out.toString();
  }

  private static int read(String... args) throws Exception
  {
    return readIn(null, args);
  }

  /** SecurePasswordRead in a JVM of its own, with EMDROOT set to root when root is not null. */
  private static int readIn(File root, String... args) throws Exception
  {
    // Five leading slots hold the java launcher from java.home, the EMDROOT property (empty when
    // root is null), this JVM's class path and the reader's class name.
    String[] command = new String[args.length + 5];
    command[0] = System.getProperty("java.home") + "/bin/java";
    command[1] = "-DEMDROOT=" + (root == null ? "" : root.getPath());
    command[2] = "-cp";
    command[3] = System.getProperty("java.class.path");
    command[4] = SecurePasswordRead.class.getName();
    System.arraycopy(args, 0, command, 5, args.length);
    Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
    // The child's output is drained before waitFor, so a full pipe cannot stall it.
    p.getInputStream().readAllBytes();
    return p.waitFor();
  }

  @Test
  public void theWrittenPasswordIsAcceptedAndNoOther() throws Exception
  {
    File root = Files.createTempDirectory("emdroot").toFile();
    File config = new File(root, "sysman/j2ee/config");
    config.mkdirs();
    System.setProperty("EMDROOT", root.getPath());
    try
    {
      write("s3cret");
    }
    finally
    {
      // Cleared in finally so that EMDROOT does not leak into later tests in this JVM.
      System.clearProperty("EMDROOT");
    }
    File hash = new File(config, "password.md5");
    assertArrayEquals(MessageDigest.getInstance("MD5").digest("s3cret".getBytes()), Files.readAllBytes(hash.toPath()));
    assertEquals(0, read(hash.getPath(), "s3cret"));
    assertEquals(2, read(hash.getPath(), "S3cret"));
  }

  @Test
  public void aRealmUsersNewPasswordIsReadBackFromTheRealmFile() throws Exception
  {
    File root = Files.createTempDirectory("emdroot").toFile();
    File config = new File(root, "sysman/j2ee/config");
    config.mkdirs();
    // A realm file that lists ias_admin with an empty value, so ias_admin is the only user the
    // file names in that realm.
    Files.write(new File(config, "realms.properties").toPath(), "enterprise-manager/ias_admin=\n".getBytes());
    System.setProperty("EMDROOT", root.getPath());
    try
    {
      String out = write("enterprise-manager", "nobody", "w3lcome");
      assertTrue(out, out.contains("There is no user identified by nobody in enterprise-manager"));
      write("enterprise-manager", "ias_admin", "w3lcome");
    }
    finally
    {
      System.clearProperty("EMDROOT");
    }
    assertEquals(0, readIn(root, "enterprise-manager", "ias_admin", "w3lcome"));
    assertEquals(2, readIn(root, "enterprise-manager", "ias_admin", "W3lcome"));
  }

  @Test
  public void wrongArgumentCountsChangeNothingAndAreRefused() throws Exception
  {
    String out = write("realm", "user");
    assertTrue(out, out.contains("SecurePasswordWrite: wrong args!"));
    assertFalse(out, out.contains("writing"));
    assertEquals(2, read("s3cret"));
  }
}
