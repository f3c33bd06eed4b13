/*
 * Runs ZipUtil's zip and unzip commands as separate tool runs in temporary folders and compares
 * the extracted files as text. The zip run works from inside the source folder, so entries keep
 * the relative names a.txt and d/b.txt, and unzip with -d recreates them under x. Exclude and
 * include patterns are both checked, as are the exit code and message for a missing archive.
 */
package oracle.sysman.emd.ecm.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import oracle.sysman.ToolRun;

import org.junit.Test;

/** ZipUtil zips a folder less the files its -x patterns name, and unzips the archive again. */
public class ZipUtilTest
{
  /**
   * Reads a whole file as text in the platform's default charset.
   */
  private static String read(File f) throws Exception
  {
    return new String(Files.readAllBytes(f.toPath()));
  }

  @Test
  public void zipsLessTheExcludedFilesAndUnzipsTheRest() throws Exception
  {
    File dir = Files.createTempDirectory("zip").toFile();
    File src = new File(dir, "src");
    new File(src, "d").mkdirs();
    Files.write(new File(src, "a.txt").toPath(), "hello".getBytes());
    Files.write(new File(src, "d/b.txt").toPath(), "world".getBytes());
    Files.write(new File(src, "d/c.log").toPath(), "skip".getBytes());
    String zip = new File(dir, "out.zip").getPath();

    // -r recurses into d, and -x *.log keeps d/c.log out of the archive.
    ToolRun z = new ToolRun(src).run(ZipUtil.class, "zip", "-r", zip, "a.txt", "d", "-x", "*.log");
    assertEquals(z.output, 0, z.exit);
    File x = new File(dir, "x");
    ToolRun u = new ToolRun(dir).run(ZipUtil.class, "unzip", zip, "-d", x.getPath());
    assertEquals(u.output, 0, u.exit);
    assertEquals("hello", read(new File(x, "a.txt")));
    assertEquals("world", read(new File(x, "d/b.txt")));
    // Only the excluded file is missing after the round trip.
    assertFalse(new File(x, "d/c.log").exists());

    // With no such archive, the tool must exit with 9 and print a message containing cannot find
    // either.
    ToolRun missing = new ToolRun(dir).run(ZipUtil.class, "unzip", "nothere.zip");
    assertEquals(9, missing.exit);
    assertTrue(missing.output, missing.output.contains("cannot find either"));
  }

  @Test
  public void includesTheFilesOfEveryIncludePattern() throws Exception
  {
    File dir = Files.createTempDirectory("zip").toFile();
    File src = new File(dir, "src");
    src.mkdirs();
    Files.write(new File(src, "a.txt").toPath(), "hello".getBytes());
    Files.write(new File(src, "b.log").toPath(), "world".getBytes());
    String zip = new File(dir, "out.zip").getPath();

    // Every pattern after -i is an include pattern, so both *.txt and *.log must be honoured and
    // both files come back.
    ToolRun z = new ToolRun(src).run(ZipUtil.class, "zip", "-r", zip, "a.txt", "b.log", "-i", "*.txt", "*.log");
    assertEquals(z.output, 0, z.exit);
    File x = new File(dir, "x");
    ToolRun u = new ToolRun(dir).run(ZipUtil.class, "unzip", zip, "-d", x.getPath());
    assertEquals(u.output, 0, u.exit);
    assertEquals("hello", read(new File(x, "a.txt")));
    assertEquals("world", read(new File(x, "b.log")));
  }
}
