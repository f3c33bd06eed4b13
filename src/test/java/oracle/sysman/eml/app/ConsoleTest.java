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
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Properties;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.eml.SDKUIMsg;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The console as a user meets it: the webapp started in Jetty on a loopback port over a repository
 * made from the shipped schema in the PostgreSQL that PGHOST/PGPORT/PGUSER name (its "emrep"
 * database must ask for passwords), driven over HTTP with one session.
 */
public class ConsoleTest
{
    private static Server s_server;
    private static String s_base;

    @BeforeClass
    public static void start() throws Exception
    {
        String pg = env("PGHOST", "localhost") + ":" + env("PGPORT", "5432");
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + pg + "/postgres", env("PGUSER", "postgres"),
                                                        env("PGPASSWORD", "")); Statement st = c.createStatement())
        {
            st.execute("drop database if exists emrep");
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
        File config = new File(Files.createTempDirectory("emstate").toFile(), "sysman/config");
        config.mkdirs();
        new File(config.getParentFile(), "recv").mkdir();
        Properties settings = new Properties();
        try (InputStream in = ConsoleTest.class.getResourceAsStream("/oracle/sysman/emSDK/conf/oms/sysman/config/emoms.properties"))
        {
            settings.load(in);
        }
        settings.setProperty("oracle.sysman.eml.mntr.emdRepConnectDescriptor", pg + "/emrep");
        settings.setProperty("oracle.sysman.emSDK.svlt.ConsoleServerPort", String.valueOf(port));
        try (OutputStream out = new FileOutputStream(new File(config, "emoms.properties")))
        {
            settings.store(out, null);
        }
        Files.copy(ConsoleTest.class.getResourceAsStream("/oracle/sysman/emSDK/conf/oms/sysman/config/emomslogging.properties"),
                   new File(config, "emomslogging.properties").toPath());
        String home = config.getParentFile().getParent();
        System.setProperty("ORACLE_HOME", home);
        System.setProperty("EMSTATE", home);

        s_server = new Server(new java.net.InetSocketAddress("127.0.0.1", port));
        WebAppContext webapp = new WebAppContext("src/main/webapp", "/em");
        webapp.setParentLoaderPriority(true);
        Configuration.ClassList.setServerDefault(s_server).addBefore("org.eclipse.jetty.webapp.JettyWebXmlConfiguration",
                                                                     "org.eclipse.jetty.annotations.AnnotationConfiguration");
        webapp.setAttribute("org.eclipse.jetty.server.webapp.ContainerIncludeJarPattern", ".*/apache-jsp-[^/]*\\.jar$");
        s_server.setHandler(webapp);
        s_server.start();
        s_base = "http://127.0.0.1:" + ((ServerConnector)s_server.getConnectors()[0]).getLocalPort() + "/em";
        CookieHandler.setDefault(new CookieManager());
    }

    @AfterClass
    public static void stop() throws Exception
    {
        if (s_server != null)
            s_server.stop();
    }

    @Test
    public void loginRefusesAWrongPasswordThenShowsTheRepositoryOnTheHomePage() throws Exception
    {
        String login = get("/console/logon/logon");
        assertTrue(login, login.contains("<h1>Login</h1>"));

        String refused = post("/console/logon/logon", "userName=sysman&userPassword=wrong");
        ResourceBundle msg = ResourceBundle.getBundle(SDKUIMsg.class.getName());
        assertTrue(refused, refused.contains(msg.getString("INVALID_USERNAME_PASSWD")));

        String home = post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        assertTrue(home, home.contains("<p id=\"targets\">") && home.contains(": 3</p>"));
        assertTrue(home, home.contains("<li>Host</li>") && home.contains("<li>Database Instance</li>"));
    }

    @Test
    public void aSortOnTheTargetsPageShowsTheTargetsInTheOtherOrder() throws Exception
    {
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String page = get("/console/targets$ctxType=Hosts?event=sort&value=name&state=descending");
        int db = page.indexOf("dbhost1.example.com"), app = page.indexOf("apphost2.example.com");
        assertTrue(page, db >= 0 && app > db);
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
