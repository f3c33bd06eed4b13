/*
 * Runs one alert through the notification system and checks each delivery channel by the files it
 * leaves. start launches a local SMTP server and an SNMP trap daemon on free ports, writes an OS
 * command script, attaches an error-collecting appender, starts the console host and points the
 * repository's mail gateway and two devices at these receivers. The test then polls files in the
 * shared temporary directory until every delivery has arrived. stop ends the host and both child
 * processes.
 */
package oracle.sysman.emdrep.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.DatagramSocket;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import oracle.sysman.eml.app.ConsoleHost;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Notifications as a user meets them: an alert that a rule covers is delivered by e-mail to the
 * mail server (Debian's python3-aiosmtpd, keeping mail in a maildir), as an SNMP trap to Debian's
 * snmptrapd (logging to a file) and by an OS command (whose first run asks for a retry, which the server makes
 * later), all on this machine's loopback.
 */
public class NotificationMgrTest
{
    private static File s_dir;
    private static Process s_smtp;
    private static Process s_traps;
    /** The errors the notification system logs. */
    private static final List<String> s_errors = new CopyOnWriteArrayList<String>();

    /**
     * Port 0 lets the OS pick an unused TCP port; the socket closes when the try ends, so the
     * number is returned unbound for the SMTP child to take.
     */
    private static int freePort() throws Exception
    {
        try (ServerSocket s = new ServerSocket(0))
        {
            return s.getLocalPort();
        }
    }

    /**
     * Same for UDP, which snmptrapd listens on.
     */
    private static int freeUdpPort() throws Exception
    {
        try (DatagramSocket s = new DatagramSocket(0))
        {
            return s.getLocalPort();
        }
    }

    @BeforeClass
    public static void start() throws Exception
    {
        s_dir = Files.createTempDirectory("notify").toFile();
        int smtp = freePort();
        int trap = freeUdpPort();
        // The Mailbox handler stores each message as a file in the maildir at mail, so delivered
        // mail shows up under mail/new, the folder the test searches.
        s_smtp = new ProcessBuilder("/usr/bin/python3", "-m", "aiosmtpd", "-n", "-l", "127.0.0.1:" + smtp,
                                    "-c", "aiosmtpd.handlers.Mailbox", new File(s_dir, "mail").getPath())
            .redirectErrorStream(true).redirectOutput(new File(s_dir, "smtp.log")).start();
        Files.write(new File(s_dir, "snmptrapd.conf").toPath(), "disableAuthorization yes\n".getBytes(StandardCharsets.UTF_8));
        // -f keeps the daemon in the foreground so destroy stops it, -C skips the default config
        // files so only the one written above applies, -m with an empty list loads no MIBs, and
        // -Lf logs traps to traps.log.
        s_traps = new ProcessBuilder("/usr/sbin/snmptrapd", "-f", "-C", "-c", new File(s_dir, "snmptrapd.conf").getPath(), "-m", "",
                                     "-Lf", new File(s_dir, "traps.log").getPath(), "udp:127.0.0.1:" + trap)
            .redirectErrorStream(true).redirectOutput(new File(s_dir, "snmptrapd.out")).start();
        File cmd = new File(s_dir, "oscmd.sh");
        // the command's first run asks for a retry (exit 100: its receiving end is not ready); the retry gets through
        File retried = new File(s_dir, "retried");
        // A marker file tells the runs apart: the first run creates it and exits 100, and the next
        // dumps its environment to oscmd.out, which is how the test sees the variables the server
        // passes.
        Files.write(cmd.toPath(), ("#!/bin/sh\n[ -e " + retried + " ] || { touch " + retried + "; exit 100; }\n/usr/bin/env > "
                                   + new File(s_dir, "oscmd.out") + "\n").getBytes(StandardCharsets.UTF_8));
        cmd.setExecutable(true);

        // Keeps the text of each ERROR or FATAL event logged under em.notification; the list is
        // copy-on-write because events may be added from whatever thread logs them while the test
        // thread reads it.
        Logger.getLogger("em.notification").addAppender(new AppenderSkeleton()
        {
            protected void append(LoggingEvent e)
            {
                if (e.getLevel().isGreaterOrEqual(Level.ERROR))
                    s_errors.add(e.getRenderedMessage());
            }

            public void close()
            {
            }

            public boolean requiresLayout()
            {
                return false;
            }
        });
        // Started after the appender is attached, so errors logged during startup count too.
        ConsoleHost.start();
        try (Connection c = repository(); Statement st = c.createStatement())
        {
            st.executeUpdate("insert into mgmt_notify_email_gateway (mail_host, smtp_port, email_address, email_name) values ('127.0.0.1', "
                             + smtp + ", 'em@localhost', 'Management Server')");
            // Both updates match devices by name and change nothing if the named device is
            // missing.
            st.executeUpdate("update mgmt_notify_devices set program = '" + cmd + "' where device_name = 'log alert'");
            st.executeUpdate("update mgmt_notify_devices set snmp_port = " + trap + " where device_name = 'trap receiver'");
        }
    }

    @AfterClass
    public static void stop() throws Exception
    {
        ConsoleHost.stop();
        s_smtp.destroy();
        s_traps.destroy();
    }

    private static Connection repository() throws Exception
    {
        return DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":" + env("PGPORT", "5432")
                                           + "/emrep", "sysman", "sysman");
    }

    private static String env(String name, String dflt)
    {
        String v = System.getenv(name);
        return (v == null || v.isEmpty()) ? dflt : v;
    }

    private static String read(File f) throws Exception
    {
        // A directory reads as all its files joined, so mail/new can be searched whatever the
        // message file is called.
        if (f.isDirectory())
        {
            String all = "";
            for (File m : f.listFiles())
                all += read(m);
            return all;
        }
        // A file not yet written reads as empty, so polling can start before any delivery.
        return f.exists() ? new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8) : "";
    }

    @Test
    public void aCriticalAlertThatARuleCoversIsMailedTrappedAndRun() throws Exception
    {
        try (Connection c = repository();
             PreparedStatement ps = c.prepareStatement("select mgmt_violation.log_threshold_violation('host', 'dbhost1.example.com', "
                 + "'GenericExternalAlertMetric', 'Alert', ' ', null, 25, null, '1', 'Fan 2 of the host has stopped', null, null, "
                 + "null, null, null, null, null, null, null, null, 1)"))
        {
            ps.execute();
        }
        File mail = new File(s_dir, "mail/new");
        File traps = new File(s_dir, "traps.log");
        File oscmd = new File(s_dir, "oscmd.out");
        // Polls every half second, at most 120 times (60 s), until mail, trap and script output
        // are all present; the output appears only after the retry, so this wait covers the retry
        // as well.
        for (int i = 0; i < 120 && (!read(mail).contains("To: sysman@localhost") || !read(traps).contains("Fan 2") || read(oscmd).isEmpty()); i++)
            Thread.sleep(500);
        assertTrue(read(mail), read(mail).contains("To: sysman@localhost") && read(mail).contains("Fan 2 of the host has stopped"));
        assertTrue(read(traps), read(traps).contains("dbhost1.example.com") && read(traps).contains("Fan 2 of the host has stopped"));
        assertTrue(read(oscmd), read(oscmd).contains("MESSAGE=Fan 2 of the host has stopped") && read(oscmd).contains("TARGET_NAME=dbhost1.example.com"));
        // a wait on the queues that times out (ORA-25254, ORA-25228 from the queue functions) is no error: the queues were empty
        assertTrue(s_errors.toString(), s_errors.isEmpty());
    }

    @Test
    public void anOSCommandThatWritesMuchOutputEndsWithoutTimingOut() throws Exception
    {
        // a command that prints a few hundred kilobytes, as a chatty script does
        File cmd = new File(s_dir, "chatty.sh");
        // seq 1 100000 writes 488,895 digits plus 100,000 newlines, 588,895 bytes, to each of
        // stdout and stderr, far more than a pipe buffers, so the command can only end if both
        // streams are read while it runs.
        Files.write(cmd.toPath(), "#!/bin/sh\nseq 1 100000\nseq 1 100000 >&2\n".getBytes(StandardCharsets.UTF_8));
        cmd.setExecutable(true);
        OSCommand os = new OSCommand(null);
        assertEquals(os.getError(), OSCommand.NO_ERROR, os.system(cmd.getPath(), null, null, 10));
    }
}
