/*
 * Checks that EMDRuntime.system returns null for a script writing a million bytes to stdout and
 * another million to stderr, within 30 seconds, which it cannot do if either stream is left
 * unread.
 */
package oracle.sysman.emdrep.util;

import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class EMDRuntimeTest
{
  @Test(timeout = 30000)
  public void aCommandWritingMuchOutputRunsToItsEnd() throws Exception
  {
    // a command whose output fills the pipe's buffer many times over
    File f = File.createTempFile("emdRuntime", ".sh");
    f.deleteOnExit();
    Files.write(f.toPath(), "#!/bin/sh\nhead -c 1000000 /dev/zero\nhead -c 1000000 /dev/zero >&2\n".getBytes("UTF-8"));
    f.setExecutable(true);
    assertNull(EMDRuntime.system(f.getPath(), null, null));
  }
}
