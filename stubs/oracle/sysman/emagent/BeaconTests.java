// Part of the management agent's stand-in (see AgentStandIn): the tests a beacon (a target of type
// oracle_beacon on the agent) runs from this machine when the console asks for them (the services area's
// beacon pages): "ping" (whether a host answers, and how fast), "traceroute" (the route to it: from this
// machine the route is read with the system's traceroute program, and refused where that is missing) and
// "http_content" (a URL fetched, its times and sizes). The metrics' columns are those the pages read.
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
    {"ping", "Ping", "txnName", "S", "K", "Transaction", "beaconName", "S", "K", "Beacon", "avgTime", "N", "",
     "Average Round Trip Time (ms)", "status", "N", "", "Status", "packetDropPct", "N", "", "Packets Dropped (%)",
     "numHops", "N", "", "Hops", "lastHop", "S", "", "Last Hop"},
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
     "N", "", "Broken Content", "brokenDetails", "S", "", "Broken Content Details"}};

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
      url = url.replace("%00", "#").replace("%01", "|").replace("%02", "%");
      long start = System.nanoTime();
      int redirects = 0;
      long connect = 0;
      long firstByte = 0;
      long bytes = 0;
      int code = 0;
      String message;
      long redirectTime = 0;
      try
      {
        URL u = new URL(url);
        HttpURLConnection c;
        while (true)
        {
          c = (HttpURLConnection)u.openConnection();
          c.setInstanceFollowRedirects(false);
          long t = System.nanoTime();
          c.connect();
          connect += System.nanoTime() - t;
          code = c.getResponseCode();
          firstByte = System.nanoTime() - t;
          if (code / 100 == 3 && c.getHeaderField("Location") != null && redirects < 10)
          {
            redirects++;
            u = new URL(u, c.getHeaderField("Location"));
            redirectTime = System.nanoTime() - start;
            continue;
          }
          break;
        }
        InputStream in = code >= 400 ? c.getErrorStream() : c.getInputStream();
        if (in != null)
          try (InputStream i = in)
          {
            bytes = i.readAllBytes().length;
          }
        message = code + " " + c.getResponseMessage();
      }
      catch (IOException e)
      {
        message = e.toString();
      }
      double total = (System.nanoTime() - start) / 1e6;
      boolean up = code > 0 && code < 400;
      rows.add(new String[] {p.get("TxnName"), p.get("BeaconName"), num(total), up ? "1" : "0", message,
                             String.valueOf(code), num(connect / 1e6), num(redirectTime / 1e6), num(firstByte / 1e6),
                             num(total - redirectTime / 1e6), "0", num(total), num(total == 0 ? 0 : bytes / 1.024 / total),
                             "0", "0", String.valueOf(bytes), String.valueOf(bytes), "0",
                             String.valueOf(redirects + 1), "0", String.valueOf(redirects),
                             num(connect / 1e6 / (redirects + 1)), num(firstByte / 1e6), "0", ""});
    }
    return rows;
  }
}
