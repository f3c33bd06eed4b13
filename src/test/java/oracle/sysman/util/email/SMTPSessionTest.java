/*
 * Runs SMTPSession against an SMTP server on localhost:25, and a JUnit assumption skips a test
 * when no connection can be opened there. One test runs the class as a tool and checks its exit
 * code and success message. The others build a session directly, with the email_logfile property
 * pointing at a temp file, and then close it or read back that log.
 */
package oracle.sysman.util.email;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.Socket;
import java.nio.file.Files;
import java.util.Locale;

import oracle.sysman.ToolRun;

import org.junit.Assume;
import org.junit.Test;

/** SMTPSession sends its test mail through the SMTP server on this machine (port 25). */
public class SMTPSessionTest
{
  /**
   * Opens a socket and closes it at once just to probe the port, so a refused connection marks the
   * test as skipped rather than failed.
   */
  private static void assumeServer()
  {
    try (Socket s = new Socket("localhost", 25))
    {
    }
    catch (Exception e)
    {
      Assume.assumeNoException("needs an SMTP server on localhost:25", e);
    }
  }

  @Test
  public void sendsATestMail() throws Exception
  {
    try (Socket s = new Socket("localhost", 25))
    {
    }
    catch (Exception e)
    {
      Assume.assumeNoException("needs an SMTP server on localhost:25", e);
    }
    // The tool gets the host and then two addresses, and it passes only with exit 0 and the
    // success message.
    ToolRun r = new ToolRun(new File(".")).run(SMTPSession.class, "localhost", "admin@example.com", "ops@example.com");
    assertEquals(r.output, 0, r.exit);
    assertTrue(r.output, r.output.contains("Email sent successfully"));
  }

  /** The email job closes each session again after sending it; with a debug log that must not fail. */
  @Test
  public void aSessionWithADebugLogClosesAgainAfterSending() throws Exception
  {
    assumeServer();
    File log = File.createTempFile("smtp", ".log");
    // The property is set before the session is built and cleared in finally, so later tests in
    // the same JVM do not inherit it.
    System.setProperty("email_logfile", log.getPath());
    try
    {
      SMTPSession s = new SMTPSession(Locale.ENGLISH, "localhost", "ops@example.com", "admin@example.com", null,
                                      "Job output", new String[] { "Done" }, null, -1);
      s.sendMessage();
      s.close();
    }
    finally
    {
      System.clearProperty("email_logfile");
      log.delete();
    }
  }

  @Test
  public void sendsTheLastLineOfABodyStream() throws Exception
  {
    assumeServer();
    File log = File.createTempFile("smtp", ".log");
    System.setProperty("email_logfile", log.getPath());
    try
    {
      SMTPSession s = new SMTPSession(Locale.ENGLISH, "localhost", "ops@example.com", "admin@example.com", null,
                                      "Report", new String[0],
                                      new ByteArrayInputStream("first line\nlast line".getBytes()), -1);
      s.sendMessage();
      String sent = new String(Files.readAllBytes(log.toPath()));
      assertTrue(sent, sent.contains("first line") && sent.contains("last line"));
    }
    finally
    {
      System.clearProperty("email_logfile");
      log.delete();
    }
  }
}
