package oracle.sysman;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runs a command-line tool's main in a JVM of its own (the tools end with System.exit), in a
 * working folder, with system properties and standard input; gives its exit code and output
 * (standard output and error together).
 */
public class ToolRun
{
  private final File m_dir;
  private final List<String> m_options = new ArrayList<String>();
  private String m_input = "";

  public int exit;
  public String output;

  public ToolRun(File dir)
  {
    m_dir = dir;
  }

  public ToolRun property(String name, String value)
  {
    m_options.add("-D" + name + "=" + value);
    return this;
  }

  public ToolRun input(String input)
  {
    m_input = input;
    return this;
  }

  public ToolRun run(Class<?> main, String... args) throws Exception
  {
    List<String> command = new ArrayList<String>();
    command.add(System.getProperty("java.home") + "/bin/java");
    command.addAll(m_options);
    command.add("-cp");
    command.add(System.getProperty("java.class.path"));
    command.add(main.getName());
    command.addAll(Arrays.asList(args));
    Process p = new ProcessBuilder(command).directory(m_dir).redirectErrorStream(true).start();
    try (OutputStream in = p.getOutputStream())
    {
      in.write(m_input.getBytes());
    }
    output = new String(p.getInputStream().readAllBytes());
    exit = p.waitFor();
    return this;
  }

  /** The repository's address for the tools' settings: the PostgreSQL server PGHOST:PGPORT. */
  public static String server()
  {
    return env("PGHOST", "localhost") + ":" + env("PGPORT", "5432");
  }

  /**
   * Makes the repository database "emrep" (owner sysman/sysman, with orafce) as the console's tests do, from
   * the schema files (repository-postgresql.sql, then every repository-&lt;area&gt;.sql) and repository-data.sql,
   * then the given SQL files of sample rows.
   */
  public static void repository(File... data) throws Exception
  {
    String url = "jdbc:postgresql://" + server() + "/";
    try (Connection c = DriverManager.getConnection(url + "postgres", env("PGUSER", "postgres"), env("PGPASSWORD", ""));
         Statement st = c.createStatement())
    {
      st.execute("drop database if exists emrep with (force)");
      st.execute("drop database if exists emrep_orafce");
      st.execute("drop role if exists sysman");
      st.execute("create role sysman login createrole password 'sysman'"); // the repository owner makes EM users' roles
      st.execute("create database emrep_orafce");
      try (Connection t = DriverManager.getConnection(url + "emrep_orafce", env("PGUSER", "postgres"), env("PGPASSWORD", "")))
      {
        t.createStatement().execute("create extension orafce");
      }
      st.execute("create database emrep owner sysman template emrep_orafce");
      st.execute("drop database emrep_orafce");
      st.execute("alter database emrep set search_path = \"$user\", public, oracle, pg_catalog");
    }
    File schema = new File("src/main/resources/oracle/sysman/emSDK/svc/conn");
    File[] files = schema.listFiles((d, n) -> n.matches("repository-.+\\.sql") && !n.equals("repository-postgresql.sql"));
    Arrays.sort(files);
    List<File> all = new ArrayList<File>();
    all.add(new File(schema, "repository-postgresql.sql"));
    all.addAll(Arrays.asList(files));
    all.add(new File("src/test/resources/oracle/sysman/eml/app/repository-data.sql"));
    all.addAll(Arrays.asList(data));
    try (Connection c = DriverManager.getConnection(url + "emrep", "sysman", "sysman"); Statement st = c.createStatement())
    {
      for (File f : all)
        st.execute(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
    }
  }

  private static String env(String name, String dflt)
  {
    String v = System.getenv(name);
    return v == null || v.isEmpty() ? dflt : v;
  }

  /** The rows of the queries on the repository, their columns joined by spaces, each row ended by '|'. */
  public static String rows(String... queries) throws Exception
  {
    StringBuilder found = new StringBuilder();
    try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + ToolRun.server() + "/emrep", "sysman", "sysman"))
    {
      for (String q : queries)
      {
        ResultSet rs = c.createStatement().executeQuery(q);
        while (rs.next())
        {
          for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++)
            found.append(i > 1 ? " " : "").append(rs.getString(i));
          found.append('|');
        }
      }
    }
    return found.toString();
  }
}
