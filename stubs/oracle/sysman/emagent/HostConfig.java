// Part of the agent stand-in (AgentStandIn), standing in for the agent's collection of a host's
// configuration: a configuration snapshot document (SNAPSHOT, the form the management server's loader
// captures into its host configuration tables) of this machine's plain facts, read from /proc, /etc/os-release,
// uname and the package manager's database: host name, memory, CPUs, machine architecture, operating system and its
// installed packages. Its installed-software inventory and other vendors' software are reported as not found.
package oracle.sysman.emagent;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

final class HostConfig
{
  private HostConfig()
  {
  }

  /** whether the collection asked of a host target is its configuration (named by its snapshot type, or Inventory, as a
   *  configuration collection job asks for it) */
  static boolean isCollection(String name)
  {
    return "host_configuration".equals(name) || "Inventory".equals(name);
  }

  /** The host's configuration, collected now, as a snapshot of the host target of that name. */
  static String snapshotXml(String target) throws IOException
  {
    long start = System.currentTimeMillis();
    String cpuinfo = read("/proc/cpuinfo");
    String meminfo = read("/proc/meminfo");
    int dot = target.indexOf('.');
    StringBuilder hw = new StringBuilder("<HARDWARE><SUBCOMPONENT><SYSTEM_SUMMARY>");
    tag(hw, "HOSTNAME", dot < 0 ? target : target.substring(0, dot));
    tag(hw, "DOMAIN", dot < 0 ? null : target.substring(dot + 1));
    hw.append("</SYSTEM_SUMMARY><HARDWARE_DETAILS>");
    tag(hw, "HARDWARE_PROVIDER", field(cpuinfo, "vendor_id"));
    tag(hw, "SYSTEM_CONFIGURATION", System.getProperty("os.arch"));
    tag(hw, "MACHINE_ARCHITECTURE", machine());
    tag(hw, "CLOCK_FREQUENCY_IN_MHZ", mhz(cpuinfo));
    tag(hw, "MEMORY_SIZE_IN_MB", String.valueOf(Long.parseLong(field(meminfo, "MemTotal").split(" ")[0]) / 1024));
    tag(hw, "NUMBER_OF_CPUS", String.valueOf(cpuinfo.split("(?m)^processor\\s*:").length - 1));
    hw.append("</HARDWARE_DETAILS>");
    // the processors' details, where /proc/cpuinfo names them (not on every architecture)
    StringBuilder cpu = new StringBuilder();
    tag(cpu, "VENDOR", field(cpuinfo, "vendor_id"));
    tag(cpu, "CPU_IMPLEMENTATION", field(cpuinfo, "model name"));
    tag(cpu, "CPU_SPEED_IN_MHZ", mhz(cpuinfo));
    if (cpu.length() > 0)
      hw.append("<CPU>").append(cpu).append("</CPU>");
    hw.append("</SUBCOMPONENT></HARDWARE>");

    String release = new File("/etc/os-release").exists() ? read("/etc/os-release").replace("\"", "") : "";
    StringBuilder os = new StringBuilder("<OS_SOFTWARE><SUBCOMPONENT><OS_SUMMARY>");
    tag(os, "OS", release.isEmpty() ? read("/proc/sys/kernel/ostype").trim() : field(release, "NAME"));
    tag(os, "OS_VENDOR", release.isEmpty() ? null : field(release, "ID"));
    tag(os, "OS_BASE_VERSION", read("/proc/sys/kernel/osrelease").trim());
    tag(os, "OS_DISTRIBUTOR_VERSION", release.isEmpty() ? null : field(release, "VERSION_ID"));
    tag(os, "OS_MAX_SWAP_SPACE_IN_MB", String.valueOf(Long.parseLong(field(meminfo, "SwapTotal").split(" ")[0]) / 1024));
    tag(os, "OS_ADDRESS_LENGTH_IN_BITS", System.getProperty("sun.arch.data.model") + "-bit");
    os.append("</OS_SUMMARY>");
    for (String[] p : packages())
    {
      os.append("<OS_COMPONENT>");
      tag(os, "NAME", p[0]);
      tag(os, "TYPE", "Package");
      tag(os, "VERSION", p[1]);
      tag(os, "DESCRIPTION", p[2]);
      os.append("</OS_COMPONENT>");
    }
    os.append("</SUBCOMPONENT></OS_SOFTWARE>");

    SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss (z)");
    f.setTimeZone(TimeZone.getTimeZone("GMT"));
    StringBuilder s = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<SNAPSHOT TARGET_NAME=\"")
      .append(AgentStandIn.esc(target)).append("\" TARGET_TYPE=\"host\" GENERATED_BY_PRODUCT=\"Agent\" GENERATED_BY_VERSION=\"")
      .append(AgentStandIn.VERSION).append("\" SNAPSHOT_TIMESTAMP=\"").append(f.format(new Date(start)))
      .append("\" ELAPSED_TIME=\"").append(System.currentTimeMillis() - start).append("\">\n")
      .append(" <SNAPSHOT_TYPE INTERNAL_NAME=\"host_configuration\" VERSION=\"1\" UNDERSTOOD_BY=\"1\"/>\n")
      .append(" <SNAPSHOT_DISPLAY_TARGET_NAME>").append(AgentStandIn.esc(target)).append("</SNAPSHOT_DISPLAY_TARGET_NAME>\n")
      .append(" <SNAPSHOT_DISPLAY_TARGET_TYPE>Host</SNAPSHOT_DISPLAY_TARGET_TYPE>\n");
    component(s, "oracle.hardware", hw.toString());
    component(s, "oracle.os_software", os.toString());
    component(s, "oracle.oracle_inventory", null);
    component(s, "oracle.vendor_software", null);
    return s.append("</SNAPSHOT>\n").toString();
  }

  /** a component of the snapshot: its contents as text, or not found */
  private static void component(StringBuilder s, String type, String contents)
  {
    s.append(" <SNAPSHOT_COMPONENT TYPE=\"").append(type).append("\" STATUS=\"")
     .append(contents == null ? "NOT_FOUND" : "COLLECTED").append("\">");
    if (contents != null)
      s.append("<SNAPSHOT_COMP_CONTENTS CONTENTS_AS_STRING=\"Y\">").append(AgentStandIn.esc(contents))
       .append("</SNAPSHOT_COMP_CONTENTS>");
    s.append("</SNAPSHOT_COMPONENT>\n");
  }

  private static void tag(StringBuilder sb, String tag, String value)
  {
    if (value != null && !value.isEmpty())
      sb.append('<').append(tag).append('>').append(AgentStandIn.esc(value)).append("</").append(tag).append('>');
  }

  private static String mhz(String cpuinfo)
  {
    String v = field(cpuinfo, "cpu MHz");
    return v == null ? null : String.valueOf(Math.round(Double.parseDouble(v)));
  }

  /** the machine's architecture (hardware name) as the operating system gives it: uname -m, e.g. x86_64 or aarch64 */
  private static String machine()
  {
    String m = run("uname", "-m").trim();
    return m.isEmpty() ? null : m;
  }

  /**
   * This machine's installed packages (name, version, summary): the Debian package database's (those whose status is
   * installed), else the RPM database's.
   */
  private static List<String[]> packages() throws IOException
  {
    List<String[]> l = new ArrayList<String[]>();
    if (new File("/var/lib/dpkg/status").exists())
    {
      for (String entry : read("/var/lib/dpkg/status").split("\n\n"))
        if (String.valueOf(field(entry, "Status")).endsWith(" installed"))
          l.add(new String[] {field(entry, "Package"), field(entry, "Version"), field(entry, "Description")});
    }
    else
      for (String line : run("rpm", "-qa", "--qf", "%{NAME}\\t%{EPOCH}:%{VERSION}-%{RELEASE}\\t%{SUMMARY}\\n").split("\n"))
        if (line.indexOf('\t') > 0)
          l.add(line.replace("(none):", "").split("\t", 3));
    return l;
  }

  /** the output of a command of this machine, "" where it cannot run */
  private static String run(String... command)
  {
    try
    {
      Process p = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
      String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
      p.waitFor();
      return out;
    }
    catch (IOException e)
    {
      return "";
    }
    catch (InterruptedException e)
    {
      Thread.currentThread().interrupt();
      return "";
    }
  }

  /** the value of the first "name: value" or "name=value" line of the text, or null */
  private static String field(String text, String name)
  {
    for (String l : text.split("\n"))
    {
      int i = l.indexOf(l.contains(":") ? ':' : '=');
      if (i > 0 && l.substring(0, i).trim().equals(name))
        return l.substring(i + 1).trim();
    }
    return null;
  }

  private static String read(String path) throws IOException
  {
    return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
  }
}
