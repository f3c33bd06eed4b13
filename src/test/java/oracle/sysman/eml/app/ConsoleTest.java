package oracle.sysman.eml.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.sysman.emSDK.eml.SDKUIMsg;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The console as a user meets it: the webapp started in Jetty on a loopback port over a repository
 * made from the shipped schema in the PostgreSQL that PGHOST/PGPORT/PGUSER name (its "emrep"
 * database must ask for passwords), driven over HTTP.
 */
public class ConsoleTest
{
    private static final String CONFIG = "/oracle/sysman/emSDK/conf/oms/sysman/config/";
    private static Server s_server;
    private static WebAppContext s_webapp;
    private static String s_base;

    @BeforeClass
    public static void start() throws Exception
    {
        String pg = env("PGHOST", "localhost") + ":" + env("PGPORT", "5432");
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + pg + "/postgres", env("PGUSER", "postgres"),
                                                        env("PGPASSWORD", "")); Statement st = c.createStatement())
        {
            st.execute("drop database if exists emrep with (force)");
            st.execute("drop role if exists sysman");
            st.execute("create role sysman login password 'sysman'");
            st.execute("create database emrep owner sysman");
        }
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + pg + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement())
        {
            st.execute(read(ConsoleTest.class.getResourceAsStream("/oracle/sysman/emSDK/svc/conn/repository-postgresql.sql")));
            st.execute(read(ConsoleTest.class.getResourceAsStream("repository-data.sql")));
        }

        int port;
        try (ServerSocket free = new ServerSocket(0))
        {
            port = free.getLocalPort();
        }
        // the console's state folder: its settings pointed at this repository and port, and the receive folder
        File config = new File(Files.createTempDirectory("emstate").toFile(), "sysman/config");
        config.mkdirs();
        new File(config.getParentFile(), "recv").mkdir();
        Properties settings = new Properties();
        try (InputStream in = ConsoleTest.class.getResourceAsStream(CONFIG + "emoms.properties"))
        {
            settings.load(in);
        }
        settings.setProperty("oracle.sysman.eml.mntr.emdRepConnectDescriptor", pg + "/emrep");
        settings.setProperty("oracle.sysman.emSDK.svlt.ConsoleServerPort", String.valueOf(port));
        try (OutputStream out = new FileOutputStream(new File(config, "emoms.properties")))
        {
            settings.store(out, null);
        }
        for (String name : new String[] { "emomslogging.properties", "httpd_em.conf" })
            Files.copy(ConsoleTest.class.getResourceAsStream(CONFIG + name), new File(config, name).toPath());
        String home = config.getParentFile().getParent();
        System.setProperty("ORACLE_HOME", home);
        System.setProperty("EMSTATE", home);

        s_server = new Server(new InetSocketAddress("127.0.0.1", port));
        s_webapp = new WebAppContext("src/main/webapp", "/em");
        s_webapp.setParentLoaderPriority(true);
        s_webapp.setThrowUnavailableOnStartupException(true);
        Configuration.ClassList.setServerDefault(s_server).addBefore("org.eclipse.jetty.webapp.JettyWebXmlConfiguration",
                                                                     "org.eclipse.jetty.annotations.AnnotationConfiguration");
        s_webapp.setAttribute("org.eclipse.jetty.server.webapp.ContainerIncludeJarPattern", ".*/apache-jsp-[^/]*\\.jar$");
        s_server.setHandler(s_webapp);
        s_server.start();
        s_base = "http://127.0.0.1:" + port + "/em";
    }

    @AfterClass
    public static void stop() throws Exception
    {
        if (s_server != null)
            s_server.stop();
    }

    @Before
    public void newSession()
    {
        CookieHandler.setDefault(new CookieManager());
    }

    @Test
    public void theConsoleStartsOverItsRepositoryAndItsLoginPageAnswers() throws Exception
    {
        // "1": the start found the repository's version and key, so the console's checks apply
        assertEquals("1", s_webapp.getServletContext().getAttribute("oracle.sysman.emSDK.svlt.ConsoleInitStatus"));
        String login = get("/console/logon/logon");
        assertTrue(login, login.contains("<h1>Login</h1>") && login.contains("<input type=\"password\" name=\"userPassword\">"));
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheCodesMessage() throws Exception
    {
        String refused = post("/console/logon/logon", "userName=sysman&userPassword=wrong");
        assertTrue(refused, refused.contains(ResourceBundle.getBundle(SDKUIMsg.class.getName()).getString("INVALID_USERNAME_PASSWD")));
        assertTrue(refused, refused.contains("<h1>Login</h1>"));
    }

    @Test
    public void theHomePageListsWhatTheRepositoryHolds() throws Exception
    {
        String home = post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        assertTrue(home, home.contains(">3</a></p>") && home.contains("<p id=\"alerts\">All Targets Alerts: 1 / 0</p>"));
        assertTrue(home, home.contains("<li>Host</li>") && home.contains("<li>Database Instance</li>"));
    }

    @Test
    public void aSortOnTheTargetsPageShowsTheTargetsInTheOtherOrder() throws Exception
    {
        String home = post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        Matcher link = Pattern.compile("<p id=\"targets\">[^<]*<a href=\"/em([^\"?]*)\\?([^\"]*)").matcher(home);
        assertTrue(home, link.find());
        String targets = get(link.group(1) + "?" + link.group(2).replace("&amp;", "&"));
        assertTrue(targets, order(targets, ">apphost2.example.com<", ">dbhost1.example.com<", ">orcl<"));
        // the name column's (0) header fires the sort event with its current state
        targets = get(link.group(1) + "?event=sort&value=0&state=ascending");
        assertTrue(targets, order(targets, ">orcl<", ">dbhost1.example.com<", ">apphost2.example.com<"));
    }

    private static boolean order(String page, String... texts)
    {
        for (int i = 1; i < texts.length; i++)
            if (page.indexOf(texts[i - 1]) < 0 || page.indexOf(texts[i - 1]) > page.indexOf(texts[i]))
                return false;
        return true;
    }

    private static String get(String path) throws Exception
    {
        return body((HttpURLConnection)new URL(s_base + path).openConnection());
    }

    private static String post(String path, String form) throws Exception
    {
        HttpURLConnection c = (HttpURLConnection)new URL(s_base + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        return body(c);
    }

    private static String body(HttpURLConnection c) throws Exception
    {
        assertEquals(c.getURL().toString(), 200, c.getResponseCode());
        return read(c.getInputStream());
    }

    private static String read(InputStream in) throws Exception
    {
        try (InputStream i = in)
        {
            return new String(i.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static String env(String name, String dflt)
    {
        String v = System.getenv(name);
        return (v == null || v.isEmpty()) ? dflt : v;
    }
}
