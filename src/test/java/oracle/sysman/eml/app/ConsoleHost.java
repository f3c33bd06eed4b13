package oracle.sysman.eml.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.ServletContext;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * The console as a user meets it, for the console's tests: the webapp started in Jetty on a loopback port over
 * a repository made in the PostgreSQL that PGHOST/PGPORT/PGUSER name (its "emrep" database must ask for
 * passwords; PGUSER a superuser: it adds the orafce extension) from the shipped schema (repository-postgresql.sql,
 * then every repository-&lt;area&gt;.sql beside it, by name), its service test types (SeedMetadata) and the sample
 * rows as README loads them:
 * repository-data.sql, repository-data-targets.sql, then every other area's repository-data-&lt;area&gt;.sql, by
 * name, then the statements given (settings made in the repository before the console starts, as README sets
 * auditing); driven over HTTP.
 */
public class ConsoleHost
{
    private static final String CONFIG = "/oracle/sysman/emSDK/conf/oms/sysman/config/";
    private static final String SCHEMA = "/oracle/sysman/emSDK/svc/conn/";
    private static Server s_server;
    private static WebAppContext s_webapp;
    private static String s_base;
    // the URL each page answered came from (after redirects): where its forms post, as a browser's do
    private static final Map<String, String> s_pages = new WeakHashMap<String, String>();

    public static void start(String... statements) throws Exception
    {
        // requests come from a browser as far as the console can tell (it sends other clients away)
        System.setProperty("http.agent", "Mozilla/5.0");
        String pg = env("PGHOST", "localhost") + ":" + env("PGPORT", "5432");
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + pg + "/postgres", env("PGUSER", "postgres"),
                                                        env("PGPASSWORD", "")); Statement st = c.createStatement())
        {
            st.execute("drop database if exists emrep with (force)");
            // the EM users' roles an earlier test class made (roles outlive the database): each class starts with the sample's
            st.execute("do $$ declare r text; begin for r in select quote_ident(rolname) from pg_roles where rolname !~ '^pg_'"
                       + " and rolname <> current_user and rolname <> 'sysman' loop execute 'drop role ' || r; end loop; end $$");
            st.execute("drop role if exists sysman");
            st.execute("create role sysman login createrole password 'sysman'");
            // the vendor's functions and dual: the orafce extension (a superuser's to add; emrep asks for passwords,
            // so it comes from a template), its schema searched before the built-ins
            st.execute("drop database if exists emrep_orafce");
            st.execute("create database emrep_orafce");
            try (Connection t = DriverManager.getConnection("jdbc:postgresql://" + pg + "/emrep_orafce", env("PGUSER", "postgres"),
                                                            env("PGPASSWORD", "")))
            {
                t.createStatement().execute("create extension orafce");
            }
            st.execute("create database emrep owner sysman template emrep_orafce");
            st.execute("drop database emrep_orafce");
            st.execute("alter database emrep set search_path = \"$user\", public, oracle, pg_catalog");
        }
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + pg + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement())
        {
            st.execute(read(ConsoleHost.class.getResourceAsStream(SCHEMA + "repository-postgresql.sql")));
            File[] files = new File(ConsoleHost.class.getResource(SCHEMA).toURI()).listFiles();
            Arrays.sort(files);
            for (File f : files)
                if (f.getName().matches("repository-.+\\.sql") && !f.getName().equals("repository-postgresql.sql"))
                    st.execute(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
            // the repository's service test types, registered by its own command as README's load runs it (it ends its JVM)
            Process seed = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
                                              System.getProperty("java.class.path"), "oracle.sysman.eml.gensvc.test.data.SeedMetadata",
                                              pg + "/emrep", "sysman", "sysman", "src/main/resources/oracle/sysman/emSDK/conf/oms")
                .redirectErrorStream(true).start();
            String seeded = read(seed.getInputStream());
            assertEquals(seeded, 0, seed.waitFor());
            st.execute(read(ConsoleHost.class.getResourceAsStream("repository-data.sql")));
            st.execute(read(ConsoleHost.class.getResourceAsStream("repository-data-targets.sql")));
            File[] data = new File(ConsoleHost.class.getResource("repository-data.sql").toURI()).getParentFile().listFiles();
            Arrays.sort(data);
            for (File f : data)
                if (f.getName().matches("repository-data-.+\\.sql") && !f.getName().equals("repository-data-targets.sql"))
                    st.execute(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
            for (String sql : statements)
                st.execute(sql);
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
        try (InputStream in = ConsoleHost.class.getResourceAsStream(CONFIG + "emoms.properties"))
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
            Files.copy(ConsoleHost.class.getResourceAsStream(CONFIG + name), new File(config, name).toPath());
        // the application server's realm users (the security pages' login)
        File realms = new File(config.getParentFile(), "j2ee/config/realms.properties");
        realms.getParentFile().mkdirs();
        Files.copy(ConsoleHost.class.getResourceAsStream("/oracle/sysman/emSDK/conf/oms/sysman/j2ee/config/realms.properties"), realms.toPath());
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

    public static void stop() throws Exception
    {
        if (s_server != null)
            s_server.stop();
    }

    public static ServletContext context()
    {
        return s_webapp.getServletContext();
    }

    /** The URL of that path (from the context root). */
    public static String url(String path)
    {
        return s_base + path;
    }

    /** The User-Agent the requests (and the redirects they are sent on) send in place of a browser's (http.agent), as
        HANDHELD; null: a browser's. */
    public static String userAgent;

    /** A handheld's browser, which the console gives its mobile pages (Windows CE). */
    public static final String HANDHELD = "Mozilla/4.0 (compatible; MSIE 6.0; Windows CE; IEMobile 7.11)";

    private static HttpURLConnection open(URL url) throws Exception
    {
        HttpURLConnection c = (HttpURLConnection)url.openConnection();
        if (userAgent != null)
        {
            c.setRequestProperty("User-Agent", userAgent);
            c.setInstanceFollowRedirects(false); // body follows them with this agent, where the JDK would send its own
        }
        return c;
    }

    /** The page at that path (from the context root), which must answer 200. */
    public static String get(String path) throws Exception
    {
        return body(open(new URL(s_base + path)));
    }

    /** The answer to a form posted to that path, which must be 200. */
    public static String post(String path, String form) throws Exception
    {
        return post(new URL(s_base + path), form);
    }

    private static String post(URL url, String form) throws Exception
    {
        HttpURLConnection c = open(url);
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        return body(c);
    }

    /**
     * The answer to a page's form (the one of that id, or the page's first; the page as get or post answered it, or a
     * part of it) posted where it posts as a browser posts it (its action from the page's URL; none: the page's URL,
     * its query too): its fields as drawn (those in it and those elsewhere that name it, form="its id": text, password
     * and hidden inputs, the radio buttons and check boxes checked, each list's chosen or first option, text areas as a
     * browser posts them; none disabled; a list of many choices its chosen ones), each of those given (name=value: a
     * field of the form by its name, or one of its buttons; a name given again, another value of it; a name alone: its
     * tick box unticked) in place of the
     * form's of that name; a button given that has a formaction posts there, one that has a formenctype so.
     */
    public static String submit(String page, String id, String... given) throws Exception
    {
        Matcher form = Pattern.compile("(?s)<form\\b([^>]*)>(.*?)</form>").matcher(page);
        do
            assertTrue("no form " + id, form.find());
        while (id != null && !id.equals(attributes(form.group(1)).get("id")));
        List<String[]> fields = new ArrayList<String[]>();
        Set<String> names = new HashSet<String>();
        Set<String> files = new HashSet<String>(); // the file fields of a multipart/form-data form
        Map<String, String> formactions = new HashMap<String, String>(), formenctypes = new HashMap<String, String>();
        Matcher e = Pattern.compile("(?s)<(input|button)\\b([^>]*)>|<select\\b([^>]*)>(.*?)</select>|<textarea\\b([^>]*)>(.*?)</textarea>")
                           .matcher(page);
        while (e.find())
        {
            Map<String, String> a = attributes(e.group(1) != null ? e.group(2) : e.group(3) != null ? e.group(3) : e.group(5));
            if (a.containsKey("form") ? !a.get("form").equals(attributes(form.group(1)).get("id"))
                                      : e.start() < form.start(2) || e.end() > form.end(2))
                continue;
            String name = a.get("name"), type = a.getOrDefault("type", "text");
            boolean button = "button".equals(e.group(1)) || type.matches("submit|reset|button|image");
            names.add(button ? name + "=" + a.get("value") : name);
            if (button && a.containsKey("formaction"))
                formactions.put(name + "=" + a.get("value"), a.get("formaction"));
            if (button && a.containsKey("formenctype"))
                formenctypes.put(name + "=" + a.get("value"), a.get("formenctype"));
            if (name == null || a.containsKey("disabled") || button)
                continue;
            if (type.equals("file"))
                files.add(name);
            if (e.group(4) != null)
            {
                // an option's value, or its text where it has none
                Matcher o = Pattern.compile("<option\\b([^>]*)>([^<]*)").matcher(e.group(4));
                String value = null;
                while (o.find())
                {
                    String v = attributes(o.group(1)).getOrDefault("value", unescape(o.group(2)).trim());
                    if (a.containsKey("multiple") ? attributes(o.group(1)).containsKey("selected") && fields.add(new String[] { name, v })
                                                  : value == null || attributes(o.group(1)).containsKey("selected"))
                        value = v;
                }
                if (!a.containsKey("multiple"))
                    fields.add(new String[] { name, value });
            }
            else if (e.group(6) != null) // a text area's text without the line break that starts it, its line breaks CR LF
                fields.add(new String[] { name, unescape(e.group(6).replaceFirst("^\r?\n", "")).replaceAll("\r?\n", "\r\n") });
            else if (!type.matches("radio|checkbox") || a.containsKey("checked"))
                fields.add(new String[] { name, a.getOrDefault("value", type.matches("radio|checkbox") ? "on" : "") });
        }
        Set<String> replaced = new HashSet<String>();
        for (String g : given)
        {
            String name = g.indexOf('=') < 0 ? g : g.substring(0, g.indexOf('='));
            assertTrue("no field " + name + " or button " + g + " in the form", names.contains(name) || names.contains(g));
            if (replaced.add(name)) // a name given again adds a value: a list's other choice
                fields.removeIf(f -> f[0].equals(name));
            if (g.indexOf('=') >= 0) // a name alone: a tick box left unticked, which a browser does not post
                fields.add(new String[] { name, g.substring(g.indexOf('=') + 1) });
        }
        StringBuilder body = new StringBuilder();
        for (String[] f : fields)
            body.append(body.length() > 0 ? "&" : "").append(URLEncoder.encode(f[0], "UTF-8")).append('=')
                .append(URLEncoder.encode(f[1] == null ? "" : f[1], "UTF-8"));
        String from = null, action = attributes(form.group(1)).get("action"), enctype = attributes(form.group(1)).get("enctype");
        for (String g : given)
        {
            action = formactions.getOrDefault(g, action);
            enctype = formenctypes.getOrDefault(g, enctype);
        }
        for (Map.Entry<String, String> p : s_pages.entrySet())
            if (p.getKey().contains(page))
                from = p.getValue();
        assertTrue("the page's URL is not known", from != null);
        if ("multipart/form-data".equals(enctype))
            return multipart(new URL(new URL(from), action == null ? "" : action), fields, files);
        return post(new URL(new URL(from), action == null ? "" : action), body.toString());
    }

    /**
     * What the framework's client script (page/Common.js, which must define the function called) posts for a call of it
     * that the page draws (an onclick's or onchange's text, as drawn): submitForm('&lt;form name&gt;', .., {'&lt;name&gt;':
     * '&lt;value&gt;', ..}) posts that form as submit posts it, the fields given changed, each parameter a field of it;
     * openWindow(window, '&lt;url&gt;', ..) opens that page, whose answer it is, but for the target picker's window
     * (target/sel/postBackWithEvent?eventParam=&lt;event&gt;, whose postBack posts the form holding the call back with that
     * event): the answer to that form so posted, which the window shows.
     */
    public static String script(String page, String call, String... given) throws Exception
    {
        String js = get("/page/Common.js");
        assertTrue(js, js.contains("function " + call.substring(0, call.indexOf('(')) + "("));
        Matcher open = Pattern.compile("^openWindow\\(\\w+\\s*,\\s*'/em([^']*)'").matcher(unescape(call));
        Matcher submit = Pattern.compile("^submitForm\\('([^']*)'\\s*,[^,]*,\\s*\\{([^}]*)\\}").matcher(call);
        Map<String, String> parameters = new HashMap<String, String>();
        int start;
        if (open.find())
        {
            String window = get(open.group(1));
            if (!window.contains("postBack(new URLSearchParams(location.search).get(\"eventParam\"))"))
                return window;
            assertTrue(page, page.indexOf(call) > 0);
            start = page.lastIndexOf("<form", page.indexOf(call));
            parameters.put("event", open.group(1).replaceAll(".*[?&]eventParam=([^&]*).*", "$1"));
        }
        else
        {
            assertTrue(call, submit.find());
            start = page.lastIndexOf("<form", page.indexOf("name=\"" + submit.group(1) + "\""));
            Matcher p = Pattern.compile("'?(\\w+)'?\\s*:\\s*'([^']*)'").matcher(submit.group(2));
            while (p.find())
                parameters.put(p.group(1), p.group(2));
        }
        assertTrue(page, start >= 0);
        String form = page.substring(start, page.indexOf("</form>", start));
        List<String> fields = new ArrayList<String>(Arrays.asList(given));
        for (Map.Entry<String, String> p : parameters.entrySet())
            if (Pattern.compile("<input type=\"hidden\" name=\"" + Pattern.quote(p.getKey()) + "\"").matcher(form).find())
                fields.add(p.getKey() + "=" + p.getValue()); // the form's own field of that name, which the script sets
            else
                form += "<input type=\"hidden\" name=\"" + p.getKey() + "\" value=\"" + p.getValue() + "\">";
        form += "</form>";
        for (Map.Entry<String, String> p : new ArrayList<Map.Entry<String, String>>(s_pages.entrySet()))
            if (p.getKey().contains(page))
                s_pages.put(form, p.getValue());
        return submit(form, null, fields.toArray(new String[0]));
    }

    // A multipart/form-data form's fields posted as a browser posts them, a file field's value (the path of a file on
    // this machine, as given to submit) as that file's name and content.
    private static String multipart(URL url, List<String[]> fields, Set<String> files) throws Exception
    {
        String boundary = "----form" + System.nanoTime();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        for (String[] f : fields)
        {
            String value = f[1] == null ? "" : f[1];
            boolean file = files.contains(f[0]);
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + f[0] + "\""
                       + (file ? "; filename=\"" + (value.isEmpty() ? "" : new File(value).getName()) + "\"\r\nContent-Type: application/octet-stream" : "")
                       + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.write(file && !value.isEmpty() ? Files.readAllBytes(new File(value).toPath()) : value.getBytes(StandardCharsets.UTF_8));
            out.write("\r\n".getBytes(StandardCharsets.UTF_8));
        }
        out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        HttpURLConnection c = open(url);
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        c.getOutputStream().write(out.toByteArray());
        return body(c);
    }

    /** The row of a table's field (a name "field:row") that the page draws holding that value. */
    public static String row(String page, String field, String value)
    {
        Matcher m = Pattern.compile("name=\"" + Pattern.quote(field) + ":(\\d+)\" value=\"" + Pattern.quote(value) + "\"").matcher(page);
        assertTrue(page, m.find());
        return m.group(1);
    }

    /** The sort order (state) that the radio button labelled so posts. */
    public static String order(String page, String label)
    {
        Matcher m = Pattern.compile("name=\"state\" value=\"([^\"]*)\"[^>]*>\\s*" + label + "</label>").matcher(page);
        assertTrue(page, m.find());
        return "state=" + m.group(1);
    }

    // An element's attributes, their values unescaped.
    private static Map<String, String> attributes(String tag)
    {
        Map<String, String> a = new HashMap<String, String>();
        Matcher m = Pattern.compile("([\\w-]+)(?:=\"([^\"]*)\")?").matcher(tag);
        while (m.find())
            a.put(m.group(1), m.group(2) == null ? "" : unescape(m.group(2)));
        return a;
    }

    private static String unescape(String text)
    {
        return text.replace("&quot;", "\"").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
    }

    private static String body(HttpURLConnection c) throws Exception
    {
        if (userAgent != null && c.getResponseCode() / 100 == 3)
            return body(open(new URL(c.getURL(), c.getHeaderField("Location"))));
        assertEquals(c.getURL().toString(), 200, c.getResponseCode());
        // one object for equal pages, the map's key while a test holds any of them
        String page = read(c.getInputStream()).intern();
        s_pages.put(page, c.getURL().toString());
        return page;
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
