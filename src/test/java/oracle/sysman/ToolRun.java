package oracle.sysman;

import java.io.File;
import java.io.OutputStream;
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
}
