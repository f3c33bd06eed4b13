// Part of the management agent's stand-in (see AgentStandIn): the tests a beacon (a target of type
// oracle_beacon on the agent) runs from this machine when the console asks for them (the services area's
// beacon pages, and a service test verified from a beacon): "ping" (whether a host answers, and how fast),
// "traceroute" (the route to it: from this machine the route is read with the system's traceroute program, and
// refused where that is missing), "http_content" (a URL fetched, its times and sizes) and "http_response" (a web
// transaction's steps fetched in turn, as its TxnDetails give them: its status 0 when a step fails). The metrics'
// columns are those the pages read (the test types' columns, as SeedMetadata registers them, for ping and
// http_response); its metadata is of version 3.4, the beacons whose metrics take every property the tests' collections
// give. Other test types' metrics are not measured here (the agent refuses them).
package oracle.sysman.emagent;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class BeaconTests
{
  /** metric name, label, then per column: name, type (N/S), K for a key column, label (as HostMetrics) */
  static final String[][] METRICS = {
    {"ping", "Ping", "txnName", "S", "K", "Transaction", "beaconName", "S", "K", "Beacon", "avg", "N", "",
     "Average Round Trip Time (ms)", "host_status", "N", "", "Status", "drop_rate", "N", "", "Packets Dropped (%)",
     "number_of_hops", "N", "", "Hops", "last_host", "S", "", "Last Hop"},
    {"traceroute", "Traceroute", "txnName", "S", "K", "Transaction", "beaconName", "S", "K", "Beacon", "targetHost",
     "S", "", "Host", "hop", "N", "K", "Hop", "packet", "N", "K", "Packet", "hopHost", "S", "", "Intermediate Host",
     "hopIp", "S", "", "Intermediate IP Address", "time", "N", "", "Time (ms)", "status", "S", "", "Status"},
    {"http_content", "HTTP Content", "TxnName", "S", "K", "Transaction", "BeaconName", "S", "K", "Beacon",
     "responseTime", "N", "", "Response Time (ms)", "status", "N", "", "Status", "statusDescription", "S", "",
     "Status Description", "httpCode", "N", "", "HTTP Response Code", "connectTime", "N", "", "Connect Time (ms)",
     "redirectTime", "N", "", "Redirect Time (ms)", "firstByteTime", "N", "", "Time to First Byte (ms)",
     "basePageTime", "N", "", "Base Page Time (ms)", "imageTime", "N", "", "Content Time (ms)", "totalTime", "N",
     "", "Total Time (ms)", "transferRate", "N", "", "Transfer Rate (KB per second)", "dnsTime", "N", "",
     "DNS Time (ms)", "retries", "N", "", "Retries", "totalBytes", "N", "", "Total Bytes", "htmlBytes", "N", "",
     "HTML Bytes", "contentBytes", "N", "", "Content Bytes", "requestCount", "N", "", "Requests", "contentCount",
     "N", "", "Content Requests", "redirectCount", "N", "", "Redirects", "avgConnectTime", "N", "",
     "Average Connect Time (ms)", "avgFirstByteTime", "N", "", "Average Time to First Byte (ms)", "brokenCount",
     "N", "", "Broken Content", "brokenDetails", "S", "", "Broken Content Details"},
    {"http_response", "HTTP Response", "TxnName", "S", "K", "Transaction", "BeaconName", "S", "K", "Beacon", "status", "N",
     "", "Status", "timing", "N", "", "Perceived Total Time (ms)", "dns_time", "N", "", "DNS Time (ms)", "connect_time",
     "N", "", "Connect Time (ms)", "redirect_time", "N", "", "Redirect Time (ms)", "first_byte_time", "N", "",
     "First Byte Time (ms)", "html_time", "N", "", "HTML Time (ms)", "content_time", "N", "", "Non-HTML Time (ms)",
     "total_response_time", "N", "", "Total Time (ms)", "rate", "N", "", "Transfer Rate (KB per second)",
     "max_response_time", "N", "", "Slowest Page Time (ms)", "avg_response_time", "N", "", "Time per Page (ms)",
     "avg_connect_time", "N", "", "Time per Connection (ms)", "avg_first_byte_time", "N", "", "First Byte Time per Page (ms)",
     "broken_count", "N", "", "Broken URL Count", "broken_details", "S", "", "Broken URL Details", "status_description",
     "S", "", "Status Description"}};

  static final String METADATA;

  static
  {
    StringBuilder sb = new StringBuilder("<TargetMetadata TYPE=\"oracle_beacon\" META_VER=\"3.4\">\n");
    sb.append(" <Display><Label>Beacon</Label></Display>\n");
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
    METADATA = sb.append("</TargetMetadata>\n").toString();
  }

  static String[] metric(String name)
  {
    for (String[] m : METRICS)
      if (m[0].equals(name))
        return m;
    return null;
  }

  /** the value of "-name N" in the optional properties, or the default */
  private static int option(Map<String, String> p, String name, int dflt)
  {
    String[] f = p.getOrDefault("optionalProps", "").trim().split("\\s+");
    for (int i = 0; i + 1 < f.length; i++)
      if (f[i].equals("-" + name))
        return Integer.parseInt(f[i + 1]);
    return dflt;
  }

  private static String num(double d)
  {
    return String.valueOf(Math.round(d * 100) / 100.0);
  }

  static List<String[]> rows(String metric, Map<String, String> p) throws Exception
  {
    List<String[]> rows = new ArrayList<String[]>();
    if ("ping".equals(metric))
    {
      String host = p.get("targetHost");
      int packets = option(p, "numpackets", 1);
      int wait = option(p, "maxtime", 20) * 1000;
      InetAddress a = InetAddress.getByName(host);
      int got = 0;
      long total = 0;
      for (int i = 0; i < packets; i++)
      {
        long t = System.nanoTime();
        if (a.isReachable(wait))
        {
          got++;
          total += System.nanoTime() - t;
        }
      }
      rows.add(new String[] {p.get("txnName"), p.get("beaconName"), got == 0 ? "" : num(total / 1e6 / got),
                             got > 0 ? "1" : "0", num(100.0 * (packets - got) / packets), got > 0 ? "1" : "",
                             got > 0 ? a.getHostAddress() : ""});
    }
    else if ("traceroute".equals(metric))
    {
      // the route needs probes of growing time-to-live, which the system's traceroute program sends
      String host = p.get("targetHost");
      Process pr;
      try
      {
        pr = new ProcessBuilder("traceroute", "-n", "-q", "1", "-m", String.valueOf(option(p, "maxttl", 30)), "-w",
                                String.valueOf(option(p, "maxtime", 20)), host).redirectErrorStream(true).start();
      }
      catch (IOException e)
      {
        throw new Exception("traceroute: no traceroute program on the beacon's host");
      }
      String out = new String(pr.getInputStream().readAllBytes());
      if (pr.waitFor() != 0)
        throw new Exception("traceroute: " + out.trim());
      for (String l : out.split("\n"))
      {
        String[] f = l.trim().split("\\s+");
        if (f.length < 2 || !f[0].matches("[0-9]+"))
          continue;
        boolean answered = !"*".equals(f[1]);
        rows.add(new String[] {p.get("txnName"), p.get("beaconName"), host, f[0], "1", answered ? f[1] : "",
                               answered ? f[1] : "", answered && f.length > 2 ? f[2] : "", answered ? "1" : "0"});
      }
    }
    else if ("http_content".equals(metric))
    {
      String details = p.getOrDefault("TxnDetails", "");
      String url = details.startsWith("url=") ? details.substring(4) : details;
      double[] f = new double[7];
      String message = fetch(decode(url), null, null, f);
      double total = f[0];
      int code = (int)f[1];
      boolean up = code > 0 && code < 400;
      rows.add(new String[] {p.get("TxnName"), p.get("BeaconName"), num(total), up ? "1" : "0", message,
                             String.valueOf(code), num(f[2]), num(f[3]), num(f[4]),
                             num(total - f[3]), "0", num(total), num(total == 0 ? 0 : f[5] / 1.024 / total),
                             "0", "0", String.valueOf((long)f[5]), String.valueOf((long)f[5]), "0",
                             String.valueOf((int)f[6] + 1), "0", String.valueOf((int)f[6]),
                             num(f[2] / (f[6] + 1)), num(f[4]), "0", ""});
    }
    else if ("http_response".equals(metric))
    {
      // the transaction's steps ('#' between them), each its name=value pairs ('|' between them): its URL, fetched
      // with its method (P: a POST of its post_data, else a GET); the test fails at the first step that fails
      double[] sum = new double[7];
      double max = 0;
      int steps = 0;
      String failure = null;
      for (String step : p.getOrDefault("TxnDetails", "").split("#"))
      {
        Map<String, String> v = new java.util.HashMap<String, String>();
        for (String nv : step.split("\\|"))
          if (nv.indexOf('=') > 0)
            v.put(decode(nv.substring(0, nv.indexOf('='))), decode(nv.substring(nv.indexOf('=') + 1)));
        if (v.get("url") == null)
          continue;
        double[] f = new double[7];
        String message = fetch(v.get("url"), v.get("http_method"), v.get("post_data"), f);
        steps++;
        for (int i = 0; i < f.length; i++)
          sum[i] += f[i];
        max = Math.max(max, f[0]);
        if (!(f[1] > 0 && f[1] < 400))
        {
          failure = v.get("url") + ": " + message;
          break;
        }
      }
      if (steps == 0)
        throw new Exception("http_response: the transaction has no URL to fetch");
      double total = sum[0];
      rows.add(new String[] {p.get("TxnName"), p.get("BeaconName"), failure == null ? "1" : "0", num(total), "0", num(sum[2]),
                             num(sum[3]), num(sum[4]), num(total - sum[3]), "0", num(total),
                             num(total == 0 ? 0 : sum[5] / 1.024 / total), num(max), num(total / steps), num(sum[2] / steps),
                             num(sum[4] / steps), "0", "", failure == null ? "OK" : failure});
    }
    return rows;
  }

  /** A value of a transaction's details as the console encodes it (%00 '#', %01 '|', %02 '%'). */
  private static String decode(String s)
  {
    return s.replace("%00", "#").replace("%01", "|").replace("%02", "%");
  }

  /**
   * A URL fetched from here (redirects followed), its measures put in f: total, HTTP code, connect, redirect and
   * first byte times (ms), bytes, redirects; answers its status line, or the error that stopped it.
   */
  private static String fetch(String url, String method, String postData, double[] f)
  {
    long start = System.nanoTime();
    long connect = 0;
    long firstByte = 0;
    long redirectTime = 0;
    String message;
    try
    {
      URL u = new URL(url);
      HttpURLConnection c;
      while (true)
      {
        // its own connection (the agent is a program of its own: none of the console's proxy settings, where it shares its JVM)
        c = (HttpURLConnection)u.openConnection(java.net.Proxy.NO_PROXY);
        c.setInstanceFollowRedirects(false);
        long t = System.nanoTime();
        if ("P".equals(method) && f[6] == 0)
        {
          c.setDoOutput(true);
          c.getOutputStream().write(String.valueOf(postData).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        else
          c.connect();
        connect += System.nanoTime() - t;
        f[1] = c.getResponseCode();
        firstByte = System.nanoTime() - t;
        if ((int)f[1] / 100 == 3 && c.getHeaderField("Location") != null && f[6] < 10)
        {
          f[6]++;
          u = new URL(u, c.getHeaderField("Location"));
          redirectTime = System.nanoTime() - start;
          continue;
        }
        break;
      }
      InputStream in = f[1] >= 400 ? c.getErrorStream() : c.getInputStream();
      if (in != null)
        try (InputStream i = in)
        {
          f[5] = i.readAllBytes().length;
        }
      message = (int)f[1] + " " + c.getResponseMessage();
    }
    catch (IOException e)
    {
      message = e.toString();
    }
    f[0] = (System.nanoTime() - start) / 1e6;
    f[2] = connect / 1e6;
    f[3] = redirectTime / 1e6;
    f[4] = firstByte / 1e6;
    return message;
  }
}
