// Part of the management agent's stand-in (see AgentStandIn): the metrics of the host it runs on, measured
// on this machine from /proc, the mounted file systems, the login records and the log files its thresholds name, with
// the host type's metadata that describes them (the metrics and columns the console's host and metrics pages read), and
// its block devices as its storage collection reports them (from /sys/block). Rates and percentages are taken over a
// half-second window between two readings.
package oracle.sysman.emagent;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Pattern;

import org.w3c.dom.Element;

class HostMetrics
{
  /** metric name, label, then per column: name, type (N/S), K for a key column, label */
  static final String[][] METRICS = {
    {"Response", "Response", "Status", "N", "", "Status"},
    {"Load", "Load", "cpuUtil", "N", "", "CPU Utilization (%)", "cpuUser", "N", "", "CPU in User Mode (%)",
     "cpuKernel", "N", "", "CPU in System Mode (%)", "cpuIOWait", "N", "", "CPU in I/O Wait (%)",
     "cpuIntr", "N", "", "CPU in Interrupts (%)", "cpuLoad_1min", "N", "", "Run Queue Length (1 minute average)",
     "cpuLoad", "N", "", "Run Queue Length (5 minute average)", "cpuLoad_15min", "N", "",
     "Run Queue Length (15 minute average)", "memUsedPct", "N", "", "Memory Utilization (%)", "swapUtil", "N", "",
     "Swap Utilization (%)", "pgScanRate", "N", "", "Memory Page Scan Rate (per second)", "totIO", "N", "",
     "Total Disk I/O made across all disks (per second)", "longestServ", "N", "",
     "Longest I/O Service Time (ms)", "noOfProcs", "N", "", "Total Processes", "noOfUsers", "N", "", "Total Users"},
    {"Filesystems", "Filesystems", "mountPoint", "S", "K", "Mount Point", "fileSystem", "S", "", "Filesystem",
     "size", "N", "", "Filesystem Size (MB)", "used", "N", "", "Filesystem Space Used (MB)", "available", "N", "",
     "Filesystem Space Available (MB)", "pctAvailable", "N", "", "Filesystem Space Available (%)"},
    {"DiskActivity", "Disk Activity", "DiskActivitydevice", "S", "K", "Disk Device", "DiskActivitybusy", "N", "",
     "Disk Device Busy (%)", "DiskActivityrdrate", "N", "", "Disk Reads (per second)", "DiskActivitywrrate", "N", "",
     "Disk Writes (per second)", "DiskActivityavserv", "N", "", "Average Disk I/O Service Time (ms)"},
    {"CPUUsage", "CPU Usage", "CPUUsagecpu", "S", "K", "CPU Number", "CPUUsageidle", "N", "", "CPU Idle Time (%)",
     "CPUUsageuser", "N", "", "CPU User Time (%)", "CPUUsagesystem", "N", "", "CPU System Time (%)", "CPUUsageiowait", "N",
     "", "CPU I/O Wait Time (%)"},
    {"PagingActivity", "Paging Activity", "PagingActivitypgin", "N", "", "Data Paged In (KB per second)",
     "PagingActivitypgout", "N", "", "Data Paged Out (KB per second)", "PagingActivityswpin", "N", "",
     "Pages Swapped In (per second)", "PagingActivityswpout", "N", "", "Pages Swapped Out (per second)"},
    {"Users", "Users", "Usersterminal", "S", "K", "Terminal", "Usersname", "S", "", "User Name", "Usershost", "S", "",
     "From Host"},
    {"LogFileMonitoring", "Log File Monitoring", "log_file_name", "S", "K", "Log File Name", "log_file_match_pattern", "S", "K",
     "Match Pattern in Perl", "log_file_ignore_pattern", "S", "K", "Ignore Pattern in Perl", "log_file_match_count", "N", "",
     "Log File Pattern Matched Line Count"},
    {"Processes", "Processes", "pid", "S", "K", "Process ID", "user", "S", "", "User", "pcpu", "N", "",
     "CPU Utilization (%)", "pmem", "N", "", "Memory Utilization (%)", "pvmsize", "N", "", "Virtual Memory Size (MB)",
     "pressize", "N", "", "Resident Memory Size (MB)", "tottime", "N", "", "Total CPU Time (seconds)", "command",
     "S", "", "Command"},
    {"ProgramResourceUtilization", "Program Resource Utilization", "prog_name", "S", "K", "Program Name", "owner",
     "S", "K", "Owner", "prog_total_cpu_util", "N", "", "Program's Total CPU Utilization (%)", "prog_max_cpu_util",
     "N", "", "Program's Max CPU Utilization (%)", "prog_total_cpu_time", "N", "",
     "Program's Total CPU Time (seconds)", "prog_max_cpu_time", "N", "", "Program's Max CPU Time (seconds)",
     "prog_max_rss", "N", "", "Program's Max Resident Memory (MB)", "prog_max_process_count", "N", "",
     "Program's Max Process Count"},
    {"_OSConfig", "Operating System", "osVersion", "S", "", "Operating System Version", "osName", "S", "",
     "Operating System", "kernel", "S", "", "Kernel Release"},
    {"_YastInfo", "YaST", "yastBinary", "S", "", "YaST Binary", "yastPatch", "S", "", "YaST Patched",
     "yastEMWrapperScriptsPath", "S", "", "YaST Wrapper Scripts"}};

  private static final String[] PSEUDO_FS = {"proc", "sysfs", "devpts", "devtmpfs", "tmpfs", "cgroup", "cgroup2",
    "mqueue", "securityfs", "debugfs", "tracefs", "pstore", "bpf", "autofs", "hugetlbfs", "fusectl", "configfs",
    "binfmt_misc", "nsfs", "rpc_pipefs", "efivarfs", "ramfs", "shm", "selinuxfs"};

  /** the host's name, as a host target of this machine is named */
  static String hostName()
  {
    try
    {
      return InetAddress.getLocalHost().getCanonicalHostName();
    }
    catch (UnknownHostException e)
    {
      return "localhost";
    }
  }

  static String[] metric(String name)
  {
    for (String[] m : METRICS)
      if (m[0].equals(name))
        return m;
    return null;
  }

  /** The host type's metadata: its metrics and their columns. */
  static String metadataXml()
  {
    StringBuilder sb = new StringBuilder("<TargetMetadata TYPE=\"host\" META_VER=\"1.0\">\n");
    sb.append(" <Display><Label NLSID=\"host\">Host</Label></Display>\n");
    for (String[] m : METRICS)
    {
      sb.append(" <Metric NAME=\"").append(m[0]).append("\" TYPE=\"TABLE\">\n  <Display><Label>").append(m[1])
        .append("</Label></Display>\n  <TableDescriptor>\n");
      for (int i = 2; i + 3 < m.length; i += 4)
        sb.append("   <ColumnDescriptor NAME=\"").append(m[i]).append("\" TYPE=\"")
          .append("N".equals(m[i + 1]) ? "NUMBER" : "STRING").append("\"")
          .append("K".equals(m[i + 2]) ? " IS_KEY=\"TRUE\"" : "").append("><Display><Label>")
          .append(AgentStandIn.esc(m[i + 3])).append("</Label></Display></ColumnDescriptor>\n");
      sb.append("  </TableDescriptor>\n </Metric>\n");
    }
    return sb.append("</TargetMetadata>\n").toString();
  }

  // ---------------------------------------------------------------- readings

  private static String read(String path) throws IOException
  {
    return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
  }

  private static long[] longs(String[] f, int from)
  {
    long[] v = new long[f.length - from];
    for (int i = from; i < f.length; i++)
      v[i - from] = Long.parseLong(f[i]);
    return v;
  }

  /** One reading of the counters the rates are computed from. */
  private static class Reading
  {
    final long nanos = System.nanoTime();
    long[] cpu;
    /** each processor's times, by its number */
    final Map<String, long[]> cpus = new TreeMap<String, long[]>();
    long pgscan;
    /** the virtual memory counters */
    final Map<String, Long> vm = new HashMap<String, Long>();
    final Map<String, long[]> disks = new TreeMap<String, long[]>();
    /** pid: command, user and system time (ticks) */
    final Map<String, String[]> procs = new HashMap<String, String[]>();

    Reading() throws IOException
    {
      for (String l : read("/proc/stat").split("\n"))
        if (l.startsWith("cpu "))
          cpu = longs(l.trim().split("\\s+"), 1);
        else if (l.matches("cpu[0-9]+ .*"))
          cpus.put(l.substring(3, l.indexOf(' ')), longs(l.trim().split("\\s+"), 1));
      for (String l : read("/proc/vmstat").split("\n"))
      {
        if (l.startsWith("pgscan"))
          pgscan += Long.parseLong(l.substring(l.indexOf(' ') + 1).trim());
        if (l.indexOf(' ') > 0)
          vm.put(l.substring(0, l.indexOf(' ')), Long.parseLong(l.substring(l.indexOf(' ') + 1).trim()));
      }
      for (String l : read("/proc/diskstats").split("\n"))
      {
        String[] f = l.trim().split("\\s+");
        if (f.length >= 14 && new File("/sys/block/" + f[2]).exists() && !f[2].startsWith("loop")
            && !f[2].startsWith("ram"))
          disks.put(f[2], longs(f, 3));
      }
      File[] pids = new File("/proc").listFiles((d, n) -> n.matches("[0-9]+"));
      for (File p : pids == null ? new File[0] : pids)
      {
        try
        {
          String s = read(p + "/stat");
          String comm = s.substring(s.indexOf('(') + 1, s.lastIndexOf(')'));
          String[] f = s.substring(s.lastIndexOf(')') + 2).split(" ");
          procs.put(p.getName(), new String[] {comm, f[11], f[12]});
        }
        catch (IOException | RuntimeException e)
        {
          // the process has ended
        }
      }
    }
  }

  private static long sum(long[] v, int n)
  {
    long s = 0;
    for (int i = 0; i < n && i < v.length; i++)
      s += v[i];
    return s;
  }

  /**
   * This machine's block devices as its storage collection reports them (/sys/block): each disk (a device of its
   * hardware) and its partitions (layer OS_DISK), each device-mapper or software RAID volume (VOLUMES). A row each:
   * layer, type, name, global id (a disk's WWID or serial, a volume's device-mapper UUID, else the host's name and the
   * device's), OS path, vendor, product, disk group (a logical volume's volume group), configuration (a RAID level),
   * size and the part of it in use (a disk's partitions, else all of a device mounted, swapped on or held by another
   * device), in GB; devices of no size left out.
   */
  static List<String[]> storageDevices(String host) throws IOException
  {
    java.util.Set<String> inUse = new java.util.HashSet<String>();
    for (String l : (read("/proc/mounts") + read("/proc/swaps")).split("\n"))
      if (l.startsWith("/dev/"))
        inUse.add(new File(l.split("\\s+")[0]).getCanonicalFile().getName());
    List<String[]> rows = new ArrayList<String[]>();
    File[] devices = new File("/sys/block").listFiles();
    java.util.Arrays.sort(devices == null ? new File[0] : devices);
    for (File d : devices == null ? new File[0] : devices)
    {
      String name = d.getName();
      double size = sectors(d);
      if (size <= 0)
        continue;
      if (new File(d, "device").exists())
      {
        String id = first(d + "/device/wwid", d + "/wwid", d + "/serial", d + "/device/serial", host + ":" + name);
        String vendor = first(d + "/device/vendor", ""), model = first(d + "/device/model", "");
        List<String[]> parts = new ArrayList<String[]>();
        double partitioned = 0;
        File[] children = d.listFiles((p, n) -> new File(p, n + "/partition").exists());
        java.util.Arrays.sort(children);
        for (File p : children)
        {
          partitioned += sectors(p);
          parts.add(new String[] {"OS_DISK", "Disk Partition", p.getName(), id + ":" + p.getName(), "/dev/" + p.getName(),
                                  vendor, model, "", "", gb(sectors(p)), gb(used(p, inUse) ? sectors(p) : 0)});
        }
        rows.add(new String[] {"OS_DISK", "Disk", name, id, "/dev/" + name, vendor, model, "", "",
                               gb(size), gb(parts.isEmpty() ? (used(d, inUse) ? size : 0) : partitioned)});
        rows.addAll(parts);
      }
      else if (new File(d, "dm/name").exists())
      {
        String dm = read(d + "/dm/name").trim(), uuid = first(d + "/dm/uuid", "");
        boolean lvm = uuid.startsWith("LVM-");
        rows.add(new String[] {"VOLUMES", lvm ? "Logical Volume" : "Device Mapper", dm, uuid.isEmpty() ? host + ":" + name : uuid,
                               "/dev/mapper/" + dm, "Linux", lvm ? "LVM" : "Device Mapper",
                               lvm ? dm.split("(?<!-)-(?!-)")[0].replace("--", "-") : "", "", gb(size), gb(used(d, inUse) ? size : 0)});
      }
      else if (new File(d, "md").exists())
        rows.add(new String[] {"VOLUMES", "Software RAID", name, host + ":" + name, "/dev/" + name, "Linux", "MD", "",
                               first(d + "/md/level", ""), gb(size), gb(used(d, inUse) ? size : 0)});
    }
    return rows;
  }

  /** a block device's size in 512-byte sectors */
  private static double sectors(File device) throws IOException
  {
    return Double.parseDouble(read(device + "/size").trim());
  }

  /** whether a block device is mounted, swapped on or held by another device */
  private static boolean used(File device, java.util.Set<String> inUse)
  {
    String[] holders = new File(device, "holders").list();
    return inUse.contains(device.getName()) || holders != null && holders.length > 0;
  }

  /** the first of the files that holds a value (trimmed), else the last argument */
  private static String first(String... files)
  {
    for (int i = 0; i < files.length - 1; i++)
      try
      {
        String v = read(files[i]).trim();
        if (!v.isEmpty())
          return v;
      }
      catch (IOException e)
      {
        // the device has no such attribute
      }
    return files[files.length - 1];
  }

  private static String gb(double sectors)
  {
    return String.format(java.util.Locale.ROOT, "%.4f", sectors / 2097152);
  }

  private static String num(double d)
  {
    return String.valueOf(Math.round(d * 100) / 100.0);
  }

  private Reading m_first;
  private Reading m_second;

  /** two readings half a second apart, taken once for all the metrics of a request */
  private void readings() throws IOException
  {
    if (m_second != null)
      return;
    m_first = new Reading();
    try
    {
      Thread.sleep(500);
    }
    catch (InterruptedException e)
    {
      Thread.currentThread().interrupt();
    }
    m_second = new Reading();
  }

  private static Map<String, Long> meminfo() throws IOException
  {
    Map<String, Long> m = new HashMap<String, Long>();
    for (String l : read("/proc/meminfo").split("\n"))
    {
      String[] f = l.split(":?\\s+");
      m.put(f[0], Long.parseLong(f[1]));
    }
    return m;
  }

  private static Map<String, String> users() throws IOException
  {
    Map<String, String> u = new HashMap<String, String>();
    for (String l : read("/etc/passwd").split("\n"))
    {
      String[] f = l.split(":");
      if (f.length > 2)
        u.put(f[2], f[0]);
    }
    return u;
  }

  /** the process's user id, resident and virtual sizes (kB) from its status */
  private static String[] status(String pid)
  {
    String[] s = {"", "0", "0"};
    try
    {
      for (String l : read("/proc/" + pid + "/status").split("\n"))
        if (l.startsWith("Uid:"))
          s[0] = l.split("\\s+")[1];
        else if (l.startsWith("VmRSS:"))
          s[1] = l.split("\\s+")[1];
        else if (l.startsWith("VmSize:"))
          s[2] = l.split("\\s+")[1];
    }
    catch (IOException e)
    {
      // the process has ended
    }
    return s;
  }

  /** the device of the file system mounted at a mount point (the same wherever it is mounted), else the mount point */
  static Object device(String mountPoint)
  {
    try
    {
      return Files.getAttribute(Paths.get(mountPoint), "unix:dev");
    }
    catch (Exception e)
    {
      return mountPoint;
    }
  }

  /** users logged in: USER_PROCESS records of the login records file */
  private static int loggedIn()
  {
    return sessions().size();
  }

  /** the sessions of the users logged in (USER_PROCESS records of the login records file): terminal, user, host */
  private static List<String[]> sessions()
  {
    List<String[]> l = new ArrayList<String[]>();
    try
    {
      byte[] b = Files.readAllBytes(Paths.get("/var/run/utmp"));
      for (int i = 0; i + 384 <= b.length; i += 384)
        if ((b[i] & 0xff) == 7)
          l.add(new String[] {text(b, i + 8, 32), text(b, i + 44, 32), text(b, i + 76, 256)});
    }
    catch (IOException e)
    {
      // no login records
    }
    return l;
  }

  /** a NUL-padded text field of a record */
  private static String text(byte[] b, int from, int length)
  {
    int end = from;
    while (end < from + length && b[end] != 0)
      end++;
    return new String(b, from, end - from, StandardCharsets.UTF_8);
  }

  /** a key value as the console sends it (its '%' any text, '_' any character, '\' escaping the next) as a regular expression */
  private static String like(String v)
  {
    StringBuilder re = new StringBuilder();
    for (int i = 0; i < v.length(); i++)
      re.append(v.charAt(i) == '%' ? ".*" : v.charAt(i) == '_' ? "." : Pattern.quote(String.valueOf(
        v.charAt(i) == '\\' && i + 1 < v.length() ? v.charAt(++i) : v.charAt(i))));
    return re.toString();
  }

  /**
   * The rows of the metric of this host, in the order of its columns; those of the metrics the agent is given keys for
   * (LogFileMonitoring) by the host's collection of the metric (its TargetCollection, as the console sent it).
   *
   * @throws IllegalArgumentException for a metric the host type does not have
   */
  List<String[]> rows(String metric, Element collection) throws IOException
  {
    List<String[]> rows = new ArrayList<String[]>();
    if ("Response".equals(metric))
      rows.add(new String[] {"1"});
    else if ("Load".equals(metric))
    {
      readings();
      long[] d = new long[m_second.cpu.length];
      for (int i = 0; i < d.length; i++)
        d[i] = m_second.cpu[i] - m_first.cpu[i];
      double total = Math.max(1, sum(d, 8));
      String[] la = read("/proc/loadavg").split("\\s+");
      Map<String, Long> mem = meminfo();
      long swap = mem.getOrDefault("SwapTotal", 0L);
      double secs = (m_second.nanos - m_first.nanos) / 1e9;
      long ios = 0;
      double longest = 0;
      for (Map.Entry<String, long[]> e : m_second.disks.entrySet())
      {
        long[] a = m_first.disks.get(e.getKey());
        if (a == null)
          continue;
        long n = (e.getValue()[0] - a[0]) + (e.getValue()[4] - a[4]);
        ios += n;
        if (n > 0)
          longest = Math.max(longest, (double)(e.getValue()[9] - a[9]) / n);
      }
      rows.add(new String[] {num(100 * (total - d[3] - d[4]) / total), num(100 * (d[0] + d[1]) / total),
                             num(100 * d[2] / total), num(100 * d[4] / total), num(100 * (d[5] + d[6]) / total),
                             la[0], la[1], la[2],
                             num(100 - 100.0 * mem.get("MemAvailable") / mem.get("MemTotal")),
                             num(swap == 0 ? 0 : 100 - 100.0 * mem.get("SwapFree") / swap),
                             num((m_second.pgscan - m_first.pgscan) / secs), num(ios / secs), num(longest),
                             String.valueOf(m_second.procs.size()), String.valueOf(loggedIn())});
    }
    else if ("Filesystems".equals(metric))
    {
      Map<String, String> seen = new LinkedHashMap<String, String>();
      for (String l : read("/proc/mounts").split("\n"))
      {
        String[] f = l.split(" ");
        if (f.length > 2 && !java.util.Arrays.asList(PSEUDO_FS).contains(f[2]) && !seen.containsKey(f[1]))
          seen.put(f[1].replace("\\040", " "), f[0]);
      }
      for (Map.Entry<String, String> e : seen.entrySet())
      {
        File mp = new File(e.getKey());
        double size = mp.getTotalSpace() / 1048576.0;
        if (size <= 0)
          continue;
        double avail = mp.getUsableSpace() / 1048576.0;
        double used = size - mp.getFreeSpace() / 1048576.0;
        rows.add(new String[] {e.getKey(), e.getValue(), num(size), num(used), num(avail), num(100 * avail / size)});
      }
    }
    else if ("DiskActivity".equals(metric))
    {
      readings();
      double secs = (m_second.nanos - m_first.nanos) / 1e9;
      for (Map.Entry<String, long[]> e : m_second.disks.entrySet())
      {
        long[] a = m_first.disks.get(e.getKey());
        long[] b = e.getValue();
        if (a == null)
          continue;
        long n = (b[0] - a[0]) + (b[4] - a[4]);
        rows.add(new String[] {e.getKey(), num(Math.min(100, (b[9] - a[9]) / (secs * 10))), num((b[0] - a[0]) / secs),
                               num((b[4] - a[4]) / secs), num(n == 0 ? 0 : (double)(b[9] - a[9]) / n)});
      }
    }
    else if ("CPUUsage".equals(metric))
    {
      readings();
      for (Map.Entry<String, long[]> e : m_second.cpus.entrySet())
      {
        long[] a = m_first.cpus.get(e.getKey());
        if (a == null)
          continue;
        long[] d = new long[e.getValue().length];
        for (int i = 0; i < d.length; i++)
          d[i] = e.getValue()[i] - a[i];
        double total = Math.max(1, sum(d, 8));
        rows.add(new String[] {e.getKey(), num(100 * d[3] / total), num(100 * (d[0] + d[1]) / total),
                               num(100 * (d[2] + d[5] + d[6]) / total), num(100 * d[4] / total)});
      }
    }
    else if ("PagingActivity".equals(metric))
    {
      readings();
      double secs = (m_second.nanos - m_first.nanos) / 1e9;
      String[] row = new String[4];
      String[] counters = {"pgpgin", "pgpgout", "pswpin", "pswpout"};
      for (int i = 0; i < row.length; i++)
        row[i] = num((m_second.vm.getOrDefault(counters[i], 0L) - m_first.vm.getOrDefault(counters[i], 0L)) / secs);
      rows.add(row);
    }
    else if ("Users".equals(metric))
      rows.addAll(sessions());
    else if ("Processes".equals(metric) || "ProgramResourceUtilization".equals(metric))
    {
      readings();
      double ticks = Math.max(1, sum(m_second.cpu, 8) - sum(m_first.cpu, 8)) / Runtime.getRuntime().availableProcessors();
      double memKb = meminfo().get("MemTotal");
      Map<String, String> names = users();
      Map<String, double[]> progs = new TreeMap<String, double[]>();
      for (Map.Entry<String, String[]> e : m_second.procs.entrySet())
      {
        String[] b = e.getValue();
        String[] a = m_first.procs.get(e.getKey());
        long t = Long.parseLong(b[1]) + Long.parseLong(b[2]);
        double pcpu = a == null ? 0 : 100 * (t - Long.parseLong(a[1]) - Long.parseLong(a[2])) / ticks;
        String[] st = status(e.getKey());
        double rssMb = Long.parseLong(st[1]) / 1024.0;
        String user = names.getOrDefault(st[0], "");
        if ("Processes".equals(metric))
          rows.add(new String[] {e.getKey(), user, num(pcpu), num(100 * rssMb * 1024 / memKb),
                                 num(Long.parseLong(st[2]) / 1024.0), num(rssMb), num(t / 100.0), b[0]});
        else
        {
          double[] p = progs.computeIfAbsent(b[0] + "\t" + user, k -> new double[6]);
          p[0] += pcpu;
          p[1] = Math.max(p[1], pcpu);
          p[2] += t / 100.0;
          p[3] = Math.max(p[3], t / 100.0);
          p[4] = Math.max(p[4], rssMb);
          p[5]++;
        }
      }
      for (Map.Entry<String, double[]> e : progs.entrySet())
      {
        double[] p = e.getValue();
        String[] k = e.getKey().split("\t", 2);
        rows.add(new String[] {k[0], k[1], num(p[0]), num(p[1]), num(p[2]), num(p[3]), num(p[4]),
                               String.valueOf((int)p[5])});
      }
    }
    else if ("_OSConfig".equals(metric))
    {
      Map<String, String> os = new HashMap<String, String>();
      for (String l : read("/etc/os-release").split("\n"))
        if (l.indexOf('=') > 0)
          os.put(l.substring(0, l.indexOf('=')), l.substring(l.indexOf('=') + 1).replace("\"", ""));
      rows.add(new String[] {os.getOrDefault("PRETTY_NAME", ""), System.getProperty("os.name"),
                             System.getProperty("os.version")});
    }
    else if ("LogFileMonitoring".equals(metric))
    {
      // a row for each file name, match and ignore pattern a threshold of the target's collection is keyed by (its key
      // columns, as the console sends them: '%' any text, '_' any character, '\' escaping the next): the lines of the
      // files so named that hold the match pattern and not the ignore pattern (none where blank or, as the thresholds
      // page draws it, %); no row where none is
      for (Element c : AgentStandIn.elements(collection, "Condition"))
      {
        Map<String, String> key = new HashMap<String, String>();
        for (Element k : AgentStandIn.children(c, "KeyColumn"))
          key.put(k.getAttribute("COLUMN"), k.getTextContent());
        String name = key.get("log_file_name"), match = key.get("log_file_match_pattern");
        String ignore = key.getOrDefault("log_file_ignore_pattern", " ");
        if (name == null || match == null)
          continue;
        File f = new File(name);
        File[] files = f.getParentFile() == null ? null : f.getParentFile().listFiles((d, b) -> b.matches(like(f.getName())));
        Pattern held = Pattern.compile(like(match));
        Pattern ignored = Pattern.compile(ignore.trim().isEmpty() || "%".equals(ignore) ? "(?!)" : like(ignore));
        long n = 0;
        for (File l : files == null ? new File[0] : files)
          if (l.isFile() && l.canRead())
            for (String line : read(l.getPath()).split("\n"))
              if (held.matcher(line).find() && !ignored.matcher(line).find())
                n++;
        rows.add(new String[] {name, match, ignore, String.valueOf(n)});
      }
    }
    else if ("_YastInfo".equals(metric))
    {
      // the discovery finds YaST where it is installed; it is not a part of this machine's system
      if (new File("/sbin/yast2").exists())
        rows.add(new String[] {"/sbin/yast2", "0", ""});
    }
    else
      throw new IllegalArgumentException("The host has no metric " + metric);
    return rows;
  }
}
