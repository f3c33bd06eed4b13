// Stand-in for the management agent of a host (a program of its own, not in this tree): a plain
// HTTP server on this machine that answers the calls the console and the job system make through
// oracle.sysman.emSDK.emd.comm.EMDClient at the agent URL the repository holds for a host
// (http://host:port/emd/main/): requests "?op=NAME&param=value..." posted with an XML body; a
// refusal is an X-EMD-Error header (the exception's class name; X-EMD-Error-Code its code, where the agent gives one, e.g.
// 7 for a target removed that it does not hold) with the message as the body; every answer
// carries the agent's time (X-EMD-Completion-Time).
// It keeps its targets in <home>/targets.xml (its own host target, named by -host or this
// machine's name, added at its first start; a target the console names for its settings or metrics, which the repository
// places on this agent, added when first named), runs remote operations as processes of this
// machine (as its own user, or as the Run As user of a privilege delegation handed on; output streamed as frames: 'D' data, 'E' error, 'X' exit value; %perlbin%, %emd_root%
// and %scriptsdir% in a command replaced by the agent's own folders, its home in their environment as EMDROOT, where it puts
// at its start the scripts of its own that they run, sysman/admin/scripts/NAME.pl; a job step's operation that is
// not synchronous is taken at once and its output and exit value posted to the server's job
// receiver /jobrecv when it ends), reads and writes files of this machine, and sends the files of
// <home>/upload to the upload URL it is given (the management server's /fxferrecv, with the
// handshake parameters and headers its receivers read).
// Metrics: a host target's are measured on this machine (HostMetrics, which also gives the host
// type's metadata; other types' metadata is read from <home>/metadata/TYPE.xml, where it puts the database's, the
// web application's and the repository target's, oracle_database.xml, website.xml and oracle_emrep.xml, that it ships, at
// its start, or, for a type deployed to it as a management plug-in, from where the deployment writes it,
// <home>/sysman/admin/metadata/TYPE.xml), a beacon's
// (oracle_beacon) tests are run from here (BeaconTests); a host's configuration, when its collection
// is asked for, is collected here (HostConfig) and uploaded at once, as are the parts of the keys of several columns of
// the host metrics it measures and its storage collection (host_storage: its file systems measured and its block devices,
// disks and volumes, read); collections, blackouts, discovery scripts
// and settings are kept in its home (AgentState). Calls it does not serve are refused with
// UnsupportedAPIException.
//
// Given an upload URL, it sends the server a heartbeat every -heartbeat seconds (60 unless given). With -secure, it
// secures itself with that registration password through the server's wallet servlets (secure).
//
//   java -cp CP oracle.sysman.emagent.AgentStandIn -port 3872 [-home DIR] [-upload URL] [-host NAME] [-heartbeat SECONDS]
//                                                  [-secure PASSWORD]
package oracle.sysman.emagent;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class AgentStandIn
{
  public static final String VERSION = "10.2.0.4.0";

  private final HttpServer m_server;
  private final File m_home;
  private final String m_uploadUrl;
  /** running remote operations by job step and by client seed */
  private final Map<String, Process> m_running = new ConcurrentHashMap<String, Process>();
  private final AgentState m_state;
  /** the upload manager's status: last attempted and successful uploads and heartbeats, the last messages */
  private final Properties m_uploads = new Properties();
  /** its heartbeats (daemon) */
  private final java.util.concurrent.ScheduledExecutorService m_beats = Executors.newSingleThreadScheduledExecutor(r -> {
    Thread t = new Thread(r, "heartbeats");
    t.setDaemon(true);
    return t;
  });
  private boolean m_heartbeatAnswered = false;

  public AgentStandIn(int port, File home, String uploadUrl) throws IOException
  {
    this(port, home, uploadUrl, HostMetrics.hostName());
  }

  /**
   * @param host the name of the host target this agent monitors (this machine), added to its targets
   *             when it has no host target yet
   */
  public AgentStandIn(int port, File home, String uploadUrl, String host) throws IOException
  {
    this(port, home, uploadUrl, host, 60);
  }

  /**
   * @param heartbeat the seconds between the heartbeats it sends to the upload URL, as an agent's heartbeat interval
   */
  public AgentStandIn(int port, File home, String uploadUrl, String host, int heartbeat) throws IOException
  {
    m_home = home;
    m_uploadUrl = uploadUrl;
    m_state = new AgentState(home);
    new File(home, "upload").mkdirs();
    // the metadata it ships (metadata/TYPE.xml beside this class: the database's, the web application's and the
    // repository target's), put in its home unless there
    for (String type : new String[] {"oracle_database", "website", "oracle_emrep"})
    {
      File shipped = new File(home, "metadata/" + type + ".xml");
      shipped.getParentFile().mkdirs();
      if (!shipped.exists())
        Files.copy(AgentStandIn.class.getResourceAsStream("metadata/" + type + ".xml"), shipped.toPath());
    }
    // the scripts of its own that the console's remote operations run (scripts/NAME.pl beside this class in stubs/: the remote
    // file editor's), put in its home's sysman/admin/scripts unless there
    for (String script : new String[] {"rfeOpenFile", "rfeSaveFile"})
    {
      File shipped = new File(home, "sysman/admin/scripts/" + script + ".pl");
      shipped.getParentFile().mkdirs();
      if (!shipped.exists())
        Files.copy(AgentStandIn.class.getResourceAsStream("scripts/" + script + ".pl"), shipped.toPath());
    }
    try
    {
      Document d = targets();
      if (elements(d, "Target").stream().noneMatch(t -> "host".equals(t.getAttribute("TYPE"))))
      {
        Element t = d.createElement("Target");
        t.setAttribute("TYPE", "host");
        t.setAttribute("NAME", host);
        d.getDocumentElement().appendChild(t);
        write(d);
      }
    }
    catch (Exception e)
    {
      throw new IOException("Cannot keep the targets in " + home + ": " + e.getMessage(), e);
    }
    m_server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50);
    m_server.createContext("/emd/main", this::handle);
    m_server.setExecutor(Executors.newCachedThreadPool());
    m_server.start();
    if (uploadUrl != null)
      m_beats.scheduleWithFixedDelay(this::heartbeat, 0, heartbeat, java.util.concurrent.TimeUnit.SECONDS);
  }

  /** The agent URL, as the repository holds it for the host (MGMT_TARGETS.EMD_URL). */
  public String getUrl()
  {
    return "http://127.0.0.1:" + m_server.getAddress().getPort() + "/emd/main/";
  }

  public void stop()
  {
    m_beats.shutdownNow();
    m_server.stop(0);
  }

  public static void main(String[] args) throws Exception
  {
    int port = 3872;
    File home = new File(System.getProperty("user.dir"), "agent");
    String upload = null;
    String host = HostMetrics.hostName();
    String password = null;
    int heartbeat = 60;
    for (int i = 0; i + 1 < args.length; i += 2)
    {
      if (args[i].equals("-port"))
        port = Integer.parseInt(args[i + 1]);
      else if (args[i].equals("-home"))
        home = new File(args[i + 1]);
      else if (args[i].equals("-upload"))
        upload = args[i + 1];
      else if (args[i].equals("-host"))
        host = args[i + 1];
      else if (args[i].equals("-secure"))
        password = args[i + 1];
      else if (args[i].equals("-heartbeat"))
        heartbeat = Integer.parseInt(args[i + 1]);
    }
    AgentStandIn agent = new AgentStandIn(port, home, upload, host, heartbeat);
    System.out.println("Agent at " + agent.getUrl() + " for host " + host);
    if (password != null)
    {
      agent.secure(password);
      System.out.println("Agent secured: its wallet " + new File(home, "ewallet.p12"));
    }
  }

  // ---------------------------------------------------------------- requests

  private static Map<String, String> query(String q) throws IOException
  {
    Map<String, String> p = new HashMap<String, String>();
    if (q == null)
      return p;
    for (String kv : q.split("&"))
    {
      int i = kv.indexOf('=');
      if (i > 0)
        p.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
    }
    return p;
  }

  private void handle(HttpExchange x) throws IOException
  {
    Map<String, String> p = query(x.getRequestURI().getRawQuery());
    String op = p.get("op");
    x.getResponseHeaders().set("X-EMD-Version", VERSION);
    try
    {
      if ("remoteOp".equals(op))
        remoteOp(x, p);
      else if ("remoteGet".equals(op))
        remoteGet(x, p);
      else if ("remotePut".equals(op))
        remotePut(x, p);
      else
        reply(x, answer(op, p, x.getRequestBody()));
    }
    catch (Refusal r)
    {
      x.getResponseHeaders().set("X-EMD-Error", r.errorClass);
      if (r.code != 0)
        x.getResponseHeaders().set("X-EMD-Error-Code", String.valueOf(r.code));
      reply(x, r.getMessage());
    }
    catch (Exception e)
    {
      x.getResponseHeaders().set("X-EMD-Error", "CommException");
      reply(x, String.valueOf(e.getMessage()));
    }
    finally
    {
      x.close();
    }
  }

  private static void reply(HttpExchange x, String body) throws IOException
  {
    byte[] b = body.getBytes(StandardCharsets.UTF_8);
    // the agent's time when it answered, as the server reads it (a stopped blackout's end)
    x.getResponseHeaders().set("X-EMD-Completion-Time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
    x.sendResponseHeaders(200, b.length == 0 ? -1 : b.length);
    if (b.length > 0)
      x.getResponseBody().write(b);
  }

  /** A refused call: the exception class EMDClient turns it into, its message and its error code (0: none). */
  private static class Refusal extends Exception
  {
    final String errorClass;
    final int code;

    Refusal(String errorClass, String msg)
    {
      this(errorClass, msg, 0);
    }

    Refusal(String errorClass, String msg, int code)
    {
      super(msg);
      this.errorClass = errorClass;
      this.code = code;
    }
  }

  private String answer(String op, Map<String, String> p, InputStream body) throws Exception
  {
    if ("ping".equals(op))
      return "";
    if ("getVersion".equals(op))
      return VERSION;
    if ("getUploadManagerStatus".equals(op))
      return uploadStatus();
    if ("uploadData".equals(op))
      return upload();
    if ("getTargets".equals(op) || "discoverTargets".equals(op))
      return targetsXml(p.get("type"), null);
    if ("getTarget".equals(op))
    {
      String xml = targetsXml(p.get("type"), p.get("name"));
      if (xml.indexOf("<Target ") < 0)
        throw new Refusal("NoSuchTargetException", "No target " + p.get("name") + ":" + p.get("type"));
      return xml;
    }
    if ("saveTarget".equals(op) || "saveTargets".equals(op))
      return saveTargets(body, !"false".equals(p.get("replace")));
    if ("removeTarget".equals(op))
    {
      // one it does not hold is refused as the agent refuses it, error 7: the target does not exist
      if (!removeTarget(p.get("type"), p.get("name")))
        throw new Refusal("OperationException", "No target " + p.get("name") + ":" + p.get("type"), 7);
      return "";
    }
    if ("removeTargets".equals(op))
    {
      for (Element t : elements(parse(body), "Target"))
        removeTarget(t.getAttribute("TYPE"), t.getAttribute("NAME"));
      return "";
    }
    if ("abortOperation".equals(op))
    {
      String key = p.get("step") != null ? p.get("step") : p.get("seed");
      Process pr = key == null ? null : m_running.remove(key);
      if (pr == null)
        throw new Refusal("OperationException", "No operation running for " + key);
      pr.destroy();
      return "";
    }
    if ("fileFromRemoteEMD".equals(op))
    {
      copyFromAgent(p.get("srcUrl"), p.get("srcUser"), p.get("srcPassword"), p.get("srcFile"), new File(p.get("file")));
      return "";
    }
    if ("getMetrics".equals(op) || "collectMetrics".equals(op) || "collectDefinedColls".equals(op))
      return metrics(parse(body), "collectDefinedColls".equals(op));
    if ("getMetadata".equals(op)) // the type's, for a target named or one not saved yet
      return metadata(p.get("type"));
    if ("getMetadataTypes".equals(op))
      return metadataTypes();
    if ("getCollection".equals(op))
    {
      target(p.get("type"), p.get("name"));
      return m_state.getCollection(p.get("type"), p.get("name"), p.get("item"), meta(p.get("type")));
    }
    if ("setCollectionItems".equals(op) || "saveCollection".equals(op))
    {
      Element tc = parse(body).getDocumentElement();
      String type = p.getOrDefault("type", tc.getAttribute("TYPE"));
      String name = p.getOrDefault("name", tc.getAttribute("NAME"));
      target(type, name);
      String refused = m_state.setCollection(tc, type, name, "saveCollection".equals(op), meta(type));
      if (p.get("type") != null && refused.length() > 0)
        throw new Refusal("SetCollectionException", refused.substring(refused.indexOf('\t') + 1).trim());
      return refused;
    }
    if ("unscheduleCollectionItems".equals(op))
    {
      target(p.get("type"), p.get("name"));
      return m_state.unschedule(p.get("type"), p.get("name"), p.get("items").split("\n"), meta(p.get("type")));
    }
    if ("setBlackout".equals(op))
    {
      String err = m_state.setBlackouts(elements(parse(body), "Blackout")).trim();
      if (err.length() > 0)
        throw new Refusal("OperationException", err);
      return "";
    }
    if ("setBlackouts".equals(op))
      return m_state.setBlackouts(elements(parse(body), "Blackout"));
    if ("removeBlackout".equals(op))
      return m_state.removeBlackout(p.get("guid"));
    if ("getBlackouts".equals(op))
      return m_state.getBlackouts(p.get("type"), p.get("name"));
    if ("refreshSubsystems".equals(op))
      return "";
    if ("setConfigProperties".equals(op))
    {
      m_state.setConfigProperties(elements(parse(body), "Property"));
      return "";
    }
    if ("refreshTargets".equals(op))
    {
      for (Element t : elements(parse(body), "Target"))
        if (find(targets(), t.getAttribute("TYPE"), t.getAttribute("NAME")) == null)
          throw new Refusal("OperationException", "No target " + t.getAttribute("NAME") + ":" + t.getAttribute("TYPE"));
      return "";
    }
    if ("monitorTest".equals(op))
    {
      // the targets it measures here (hosts, beacons) are monitored; others' monitoring it cannot test
      for (Element t : elements(parse(body), "Target"))
        if (!"host".equals(t.getAttribute("TYPE")) && !"oracle_beacon".equals(t.getAttribute("TYPE")))
          throw new Refusal("UnsupportedAPIException", "The agent stand-in cannot test the monitoring of "
                            + t.getAttribute("TYPE") + " targets");
      return "";
    }
    if ("recomputeDynProps".equals(op) || "discardState".equals(op) || "setMasterAgent".equals(op))
    {
      target(p.get("type"), p.get("name"));
      return "";
    }
    if ("addDiscoveryScripts".equals(op))
    {
      m_state.addDiscoveryScripts(elements(parse(body), "DiscoveryScript"));
      return "";
    }
    if ("deleteDiscoveryScript".equals(op))
    {
      if (!m_state.deleteDiscoveryScript(p.get("category"), p.get("name")))
        throw new Refusal("OperationException", "No discovery script " + p.get("category") + "/" + p.get("name"));
      return "";
    }
    if ("pipedRemoteOps".equals(op))
      return piped(p.get("srcUrl"), p.get("step"), elements(parse(body), "RemoteOp"));
    throw new Refusal("UnsupportedAPIException", "The agent stand-in does not serve " + op);
  }

  // ---------------------------------------------------------------- metrics and metadata

  /**
   * The target the agent monitors: one the console names that it does not hold yet is one the repository places on
   * it (the console calls the agent at the URL the repository holds for the target), added to its targets.
   */
  private synchronized Element target(String type, String name) throws Exception
  {
    Document d = targets();
    Element t = find(d, type, name);
    if (t == null)
    {
      t = d.createElement("Target");
      t.setAttribute("TYPE", type);
      t.setAttribute("NAME", name);
      d.getDocumentElement().appendChild(t);
      write(d);
    }
    return t;
  }

  /** The type's metadata, or null when the agent has none. */
  private Element meta(String type) throws Exception
  {
    try
    {
      return parse(bytes(metadata(type))).getDocumentElement();
    }
    catch (Refusal e)
    {
      return null;
    }
  }

  private String metadata(String type) throws Exception
  {
    File f = new File(new File(m_home, "metadata"), type + ".xml");
    if (!f.exists()) // a type deployed to it as a management plug-in: its files where an agent's home keeps them
      f = new File(new File(m_home, "sysman/admin/metadata"), type + ".xml");
    if (f.exists())
      return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    if ("host".equals(type))
      return HostMetrics.metadataXml();
    if ("oracle_beacon".equals(type))
      return BeaconTests.METADATA;
    throw new Refusal("NoSuchTargetException", "The agent has no metadata of target type " + type);
  }

  /** The results of the MetricQuery elements, in their order, measured now. */
  private String metrics(Document queries, boolean collect) throws Exception
  {
    HostMetrics host = new HostMetrics();
    StringBuilder sb = new StringBuilder("<MetricResults>\n");
    for (Element q : elements(queries, "MetricQuery"))
    {
      String type = q.getAttribute("TARGET_TYPE");
      String metric = q.getAttribute("METRIC");
      target(type, q.getAttribute("TARGET_NAME"));
      String[] def;
      List<String[]> rows;
      if (collect && "host".equals(type) && HostConfig.isCollection(metric))
      {
        // the host's configuration: collected now and uploaded to the server, which loads it
        Files.write(new File(new File(m_home, "upload"), "C" + System.currentTimeMillis() + ".xml").toPath(),
                    HostConfig.snapshotXml(q.getAttribute("TARGET_NAME")).getBytes(StandardCharsets.UTF_8));
        upload();
        def = new String[] {metric, ""};
        rows = new java.util.ArrayList<String[]>();
      }
      else if (collect && "host".equals(type) && "host_storage".equals(metric))
      {
        // the host's storage collection: its file systems measured and its disks and volumes read now, and uploaded to the
        // server, which keeps them
        def = HostMetrics.metric("Filesystems");
        rows = host.rows("Filesystems", null);
        storage(q.getAttribute("TARGET_NAME"), rows);
      }
      else if ("host".equals(type) && HostMetrics.metric(metric) != null)
      {
        def = HostMetrics.metric(metric);
        rows = host.rows(metric, parse(bytes(m_state.getCollection(type, q.getAttribute("TARGET_NAME"), metric, null)))
                                   .getDocumentElement());
        compositeKeys(q.getAttribute("TARGET_NAME"), type, def, rows);
      }
      else if ("oracle_beacon".equals(type) && BeaconTests.metric(metric) != null)
      {
        Map<String, String> props = new HashMap<String, String>();
        // the query's properties as the console writes them: <Property NAME="...">value</Property>
        for (Element nv : elements(q, "Property"))
          props.put(nv.getAttribute("NAME"), nv.getTextContent());
        def = BeaconTests.metric(metric);
        try
        {
          rows = BeaconTests.rows(metric, props);
        }
        catch (java.net.UnknownHostException e)
        {
          throw new Refusal("MetricGetException", metric + ": unknown host " + e.getMessage());
        }
        catch (Exception e)
        {
          throw new Refusal("MetricGetException", e.getMessage());
        }
      }
      else if ("host".equals(type))
        throw new Refusal("NoSuchMetricException", "Target type " + type + " has no metric " + metric);
      else if ("oracle_beacon".equals(type))
        throw new Refusal("MetricGetException", "The agent stand-in does not measure the beacon's " + metric);
      else
        throw new Refusal("MetricGetException", "The agent stand-in collects no metrics of " + type + " targets");
      // a table of rows, as the metadata declares every metric it collects
      sb.append(" <MetricResult TYPE=\"TABLE\" COMPUTE_TIME=\"").append(System.currentTimeMillis()).append("\">\n  <TypeHeader>");
      for (int i = 2; i + 3 < def.length; i += 4)
        sb.append("<ColType NAME=\"").append(def[i]).append("\" TYPE=\"").append("N".equals(def[i + 1]) ? "NUMBER" : "STRING")
          .append("\"/>");
      sb.append("</TypeHeader>\n");
      for (String[] r : rows)
      {
        sb.append("  <ValueRow>");
        for (String v : r)
          sb.append("<Value>").append(esc(v)).append("</Value>");
        sb.append("</ValueRow>\n");
      }
      sb.append(" </MetricResult>\n");
    }
    return sb.append("</MetricResults>\n").toString();
  }

  /**
   * The parts of the keys of several columns of a metric's rows, uploaded (when the agent has an upload URL) as the
   * server keeps them: each key under its GUID, the MD5 of its parts joined by ';' (blank parts at its end left out).
   */
  private void compositeKeys(String target, String type, String[] def, List<String[]> rows) throws Exception
  {
    List<Integer> keys = new java.util.ArrayList<Integer>();
    for (int i = 2; i + 3 < def.length; i += 4)
      if ("K".equals(def[i + 2]))
        keys.add((i - 2) / 4);
    if (keys.size() < 2 || m_uploadUrl == null)
      return;
    StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<UPLOAD EMD_URL=\"").append(esc(getUrl()))
      .append("\" VERSION=\"").append(VERSION).append("\" OMS_PROTOCOL_VERSION=\"").append(VERSION)
      .append("\">\n<ROWSET TABLE=\"MGMT_METRICS_COMPOSITE_KEYS\">\n");
    for (String[] r : rows)
    {
      String[] parts = new String[5];
      int last = 0;
      for (int k = 0; k < keys.size() && k < 5; k++)
      {
        parts[k] = r[keys.get(k)];
        if (parts[k] != null && parts[k].trim().length() > 0)
          last = k;
      }
      StringBuilder joined = new StringBuilder();
      for (int k = 0; k <= last; k++)
        joined.append(k > 0 ? ";" : "").append(parts[k] == null || parts[k].trim().length() == 0 ? "" : parts[k]);
      byte[] d = java.security.MessageDigest.getInstance("MD5").digest(joined.toString().getBytes(StandardCharsets.UTF_8));
      x.append("<ROW><TARGET_NAME>").append(esc(target)).append("</TARGET_NAME><TARGET_TYPE>").append(esc(type))
        .append("</TARGET_TYPE><COMPOSITE_KEY>").append(String.format("%032X", new java.math.BigInteger(1, d)))
        .append("</COMPOSITE_KEY>");
      for (int k = 0; k < 5; k++)
        x.append("<KEY_PART").append(k + 1).append("_VALUE>").append(esc(parts[k])).append("</KEY_PART").append(k + 1).append("_VALUE>");
      x.append("</ROW>\n");
    }
    Files.write(new File(new File(m_home, "upload"), "K" + System.currentTimeMillis() + ".xml").toPath(),
                x.append("</ROWSET>\n</UPLOAD>\n").toString().getBytes(StandardCharsets.UTF_8));
    try
    {
      upload();
    }
    catch (Exception e)
    {
      // the file waits for the next upload
    }
  }

  /**
   * A host's storage as its collection measured it, uploaded to the server (as its configuration is): a row of the
   * storage report of each file system (Filesystems rows: mount point, file system, size and used in MB; a file system
   * mounted at several places, a bind mount, once, at its first mount point: HostMetrics.device) with its size
   * and use in GB and its global id (an NFS file system's server and path, else the host's name and its mount point),
   * and a row of each block device of this machine (HostMetrics.storageDevices, a block special file each), at the
   * collection's time (GMT).
   */
  private void storage(String target, List<String[]> rows) throws Exception
  {
    SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    f.setTimeZone(java.util.TimeZone.getTimeZone("GMT"));
    String now = f.format(new Date());
    StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<UPLOAD EMD_URL=\"").append(esc(getUrl()))
      .append("\" VERSION=\"").append(VERSION).append("\" OMS_PROTOCOL_VERSION=\"").append(VERSION)
      .append("\">\n<ROWSET TABLE=\"MGMT_STORAGE_REPORT_FS\">\n");
    java.util.Set<Object> devices = new java.util.HashSet<Object>();
    for (String[] r : rows)
      if (devices.add(HostMetrics.device(r[0])))
        x.append("<ROW><TARGET_NAME>").append(esc(target)).append("</TARGET_NAME><TARGET_TYPE>host</TARGET_TYPE><MOUNT_POINT>")
          .append(esc(r[0])).append("</MOUNT_POINT><FILESYSTEM>").append(esc(r[1])).append("</FILESYSTEM><SIZE_GB>")
          .append(gb(r[2])).append("</SIZE_GB><USED_GB>").append(gb(r[3])).append("</USED_GB><GLOBAL_UNIQUE_ID>")
          .append(esc(r[1].matches("[^/]+:/.*") ? r[1] : target + ":" + r[0]))
          .append("</GLOBAL_UNIQUE_ID><COLLECTION_TIMESTAMP>").append(now).append("</COLLECTION_TIMESTAMP></ROW>\n");
    x.append("</ROWSET>\n<ROWSET TABLE=\"MGMT_STORAGE_REPORT_DATA\">\n");
    String[] columns = {"STORAGE_LAYER", "ENTITY_TYPE", "NAME", "GLOBAL_UNIQUE_ID", "OS_PATH", "VENDOR", "PRODUCT",
                        "DISK_GROUP", "CONFIGURATION", "SIZE_GB", "USED_GB"};
    for (String[] r : HostMetrics.storageDevices(target))
    {
      x.append("<ROW><TARGET_NAME>").append(esc(target)).append("</TARGET_NAME><TARGET_TYPE>host</TARGET_TYPE>");
      for (int i = 0; i < columns.length; i++)
        x.append('<').append(columns[i]).append('>').append(esc(r[i])).append("</").append(columns[i]).append('>');
      x.append("<DEVICE_TYPE>_BLOCKSPECIAL</DEVICE_TYPE><COLLECTION_TIMESTAMP>").append(now).append("</COLLECTION_TIMESTAMP></ROW>\n");
    }
    Files.write(new File(new File(m_home, "upload"), "S" + System.currentTimeMillis() + ".xml").toPath(),
                x.append("</ROWSET>\n</UPLOAD>\n").toString().getBytes(StandardCharsets.UTF_8));
    upload();
  }

  private static String gb(String mb)
  {
    return String.format(java.util.Locale.ROOT, "%.4f", Double.parseDouble(mb) / 1024);
  }

  static String esc(String s)
  {
    return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
  }

  static InputStream bytes(String s)
  {
    return new java.io.ByteArrayInputStream(s.getBytes(StandardCharsets.UTF_8));
  }

  /** the element children of the element with the tag */
  static List<Element> children(Element parent, String tag)
  {
    List<Element> l = new java.util.ArrayList<Element>();
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
      if (n instanceof Element && tag.equals(n.getNodeName()))
        l.add((Element)n);
    return l;
  }

  static List<Element> elements(Element e, String tag)
  {
    List<Element> l = new java.util.ArrayList<Element>();
    NodeList n = e.getElementsByTagName(tag);
    for (int i = 0; i < n.getLength(); i++)
      l.add((Element)n.item(i));
    return l;
  }

  // ---------------------------------------------------------------- remote operations

  private static void frame(DataOutputStream out, char type, byte[] payload) throws IOException
  {
    out.write(type);
    out.writeInt(payload.length);
    out.write(payload);
    out.flush();
  }

  private void checkUser(String user) throws Refusal
  {
    if (user != null && user.length() > 0 && !user.equals(System.getProperty("user.name")))
      throw new Refusal("RemoteOperationException", "The agent runs as " + System.getProperty("user.name")
                        + " and cannot run commands as " + user);
  }

  /**
   * The command that runs another as the Run As user of the privilege delegation the request hands on (its PDPRuntime:
   * sudo or PowerBroker), as the agent runs it as that user: runuser where the agent runs as root, else sudo (asking
   * for no password); none without a delegation.
   */
  private static List<String> runAs(String pdp) throws Exception
  {
    String user = (pdp == null || pdp.isEmpty()) ? "" : parse(bytes(pdp)).getDocumentElement().getAttribute("RUN_AS");
    if (user.isEmpty())
      return java.util.Collections.emptyList();
    return "root".equals(System.getProperty("user.name")) ? java.util.Arrays.asList("runuser", "-u", user, "--")
                                                           : java.util.Arrays.asList("sudo", "-n", "-u", user, "--");
  }

  /**
   * A command or argument with the agent's properties in it replaced, as the agent does: %perlbin% (the folder of
   * this machine's perl), %emd_root% (its home) and %scriptsdir% (its scripts, sysman/admin/scripts in its home).
   */
  private String agentProperties(String s)
  {
    if (s == null || s.indexOf('%') < 0)
      return s;
    String perl = "/usr/bin";
    for (String dir : System.getenv().getOrDefault("PATH", "").split(File.pathSeparator))
      if (new File(dir, "perl").canExecute())
      {
        perl = dir;
        break;
      }
    return s.replace("%perlbin%", perl).replace("%emd_root%", m_home.getPath())
            .replace("%scriptsdir%", new File(m_home, "sysman/admin/scripts").getPath());
  }

  /** Runs the command (with its arguments arg0, arg1, ...) with the request body as its input, as the Run As user of a delegation handed on. */
  private void remoteOp(HttpExchange x, Map<String, String> p) throws Exception
  {
    checkUser(p.get("user"));
    List<String> cmd = new java.util.ArrayList<String>(runAs(p.get("pdp")));
    cmd.add(agentProperties(p.get("command")));
    for (int i = 0; p.containsKey("arg" + i); i++)
      cmd.add(agentProperties(p.get("arg" + i)));
    boolean async = "false".equals(p.get("sync")) && p.get("step") != null;
    if (async && m_uploadUrl == null)
      throw new Refusal("RemoteOperationException", "Can't run an asynchronous remoteOp while not in contact with repository");
    ProcessBuilder pb = new ProcessBuilder(cmd);
    pb.environment().put("EMDROOT", m_home.getPath()); // as the agent's commands have it: its home
    pb.redirectErrorStream("true".equals(p.get("stderr")));
    if (!pb.redirectErrorStream())
      pb.redirectError(ProcessBuilder.Redirect.DISCARD);
    Process pr;
    try
    {
      pr = pb.start();
    }
    catch (IOException e)
    {
      throw new Refusal("RemoteOperationException", "Cannot run " + p.get("command") + ": " + e.getMessage());
    }
    String key = p.get("step") != null ? p.get("step") : x.getRequestHeaders().getFirst("X-EMD-OMS-Seed");
    if (key != null)
      m_running.put(key, pr);
    try (OutputStream in = pr.getOutputStream())
    {
      x.getRequestBody().transferTo(in);
    }
    catch (IOException e)
    {
      // the command does not read its input
    }
    x.sendResponseHeaders(200, 0);
    DataOutputStream out = new DataOutputStream(x.getResponseBody());
    if (async)
    {
      // taken: the step's output and exit value go to the job receiver when the command ends
      frame(out, 'X', "0".getBytes(StandardCharsets.UTF_8));
      new Thread(() -> finish(p.get("step"), pr), "remoteOp " + key).start();
      return;
    }
    byte[] buf = new byte[8192];
    int n;
    InputStream o = pr.getInputStream();
    while ((n = o.read(buf)) > 0)
      frame(out, 'D', java.util.Arrays.copyOf(buf, n));
    int exit = pr.waitFor();
    if (key != null)
      m_running.remove(key, pr);
    frame(out, 'X', String.valueOf(exit).getBytes(StandardCharsets.UTF_8));
  }

  /**
   * An asynchronous operation's end: its output, then its exit value, posted to the management
   * server's job receiver (beside the upload receiver), in the step's sequence.
   */
  private void finish(String step, Process pr)
  {
    String[][] posts = new String[2][];
    byte[] output = new byte[0];
    try
    {
      output = pr.getInputStream().readAllBytes();
      posts[0] = new String[] {"dataType", "output", "stepId", step, "sequenceNumber", "1", "lastChunk", "true"};
      posts[1] = new String[] {"dataType", "status", "stepId", step, "sequenceNumber", "2", "exitStatus",
                               String.valueOf(pr.waitFor())};
    }
    catch (Exception e)
    {
      posts[1] = new String[] {"dataType", "status", "stepId", step, "sequenceNumber", "2", "exitStatus", "-1"};
    }
    m_running.remove(step, pr);
    for (String[] headers : posts)
      try
      {
        if (headers != null)
          post(new URL(new URL(m_uploadUrl), "jobrecv").toString(), headers[1].equals("output") ? output : new byte[0], headers);
      }
      catch (Exception e)
      {
        System.err.println("Agent: the " + headers[1] + " of step " + step + " is not reported: " + e.getMessage());
      }
  }

  private void remoteGet(HttpExchange x, Map<String, String> p) throws Exception
  {
    checkUser(p.get("user"));
    File f = new File(p.get("file"));
    if (!f.canRead())
      throw new Refusal("RemoteOperationException", "Cannot read " + f);
    x.sendResponseHeaders(200, 0);
    DataOutputStream out = new DataOutputStream(x.getResponseBody());
    frame(out, 'D', Files.readAllBytes(f.toPath()));
    frame(out, 'X', "0".getBytes(StandardCharsets.UTF_8));
  }

  private void remotePut(HttpExchange x, Map<String, String> p) throws Exception
  {
    checkUser(p.get("user"));
    File f = new File(p.get("file"));
    try (OutputStream o = new FileOutputStream(f, "true".equals(p.get("append"))))
    {
      x.getRequestBody().transferTo(o);
    }
    catch (IOException e)
    {
      throw new Refusal("RemoteOperationException", "Cannot write " + f + ": " + e.getMessage());
    }
    x.sendResponseHeaders(200, 0);
    frame(new DataOutputStream(x.getResponseBody()), 'X', "0".getBytes(StandardCharsets.UTF_8));
  }

  /**
   * Runs the first RemoteOp on the agent at srcUrl (its remoteOp) and pipes its output into the second,
   * run here, for the job step; a command that fails is refused with its exit value and error output.
   */
  private String piped(String srcUrl, String step, List<Element> ops) throws Exception
  {
    Element src = ops.get(0);
    Element dest = ops.get(1);
    checkUser(dest.getAttribute("USER"));
    StringBuilder q = new StringBuilder("op=remoteOp&user=" + enc(src.getAttribute("USER")) + "&password="
                                        + enc(src.getAttribute("PASSWORD")) + "&command=" + enc(src.getAttribute("COMMAND")));
    List<Element> args = children(src, "Arg");
    for (int i = 0; i < args.size(); i++)
      q.append("&arg").append(i).append('=').append(enc(args.get(i).getTextContent()));
    HttpURLConnection c = (HttpURLConnection)new URL(srcUrl + (srcUrl.indexOf('?') < 0 ? "?" : "&") + q).openConnection();
    c.setRequestMethod("POST");
    c.setDoOutput(true);
    try (OutputStream o = c.getOutputStream())
    {
      for (Element in : children(src, "Input"))
        o.write(in.getTextContent().getBytes(StandardCharsets.UTF_8));
    }
    if (c.getHeaderField("X-EMD-Error") != null)
      throw new Refusal("RemoteOperationException", new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    List<String> cmd = new java.util.ArrayList<String>();
    cmd.add(agentProperties(dest.getAttribute("COMMAND")));
    for (Element a : children(dest, "Arg"))
      cmd.add(agentProperties(a.getTextContent()));
    Process pr = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    if (step != null)
      m_running.put(step, pr);
    java.io.DataInputStream in = new java.io.DataInputStream(c.getInputStream());
    int srcExit = -1;
    try (OutputStream o = pr.getOutputStream())
    {
      for (Element i : children(dest, "Input"))
        o.write(i.getTextContent().getBytes(StandardCharsets.UTF_8));
      for (int type = in.read(); type >= 0; type = in.read())
      {
        byte[] b = new byte[in.readInt()];
        in.readFully(b);
        if (type == 'D')
          o.write(b);
        else if (type == 'X')
          srcExit = Integer.parseInt(new String(b, StandardCharsets.UTF_8).trim());
      }
    }
    String out = new String(pr.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int exit = pr.waitFor();
    if (step != null)
      m_running.remove(step, pr);
    if (srcExit != 0 || exit != 0)
      throw new Refusal("RemoteOperationException", "The source command exited with " + srcExit
                        + ", the destination command with " + exit + (out.length() > 0 ? ": " + out : ""));
    return "";
  }

  /** Reads the file from the agent at srcUrl (its remoteGet) into the destination file. */
  private static void copyFromAgent(String srcUrl, String user, String password, String srcFile, File dest)
    throws Exception
  {
    String q = "op=remoteGet&user=" + enc(user) + "&password=" + enc(password) + "&file=" + enc(srcFile) + "&binary=true";
    HttpURLConnection c = (HttpURLConnection)new URL(srcUrl + (srcUrl.indexOf('?') < 0 ? "?" : "&") + q).openConnection();
    c.setRequestMethod("POST");
    c.setDoOutput(true);
    c.getOutputStream().close();
    if (c.getHeaderField("X-EMD-Error") != null)
      throw new Refusal("RemoteOperationException", new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    java.io.DataInputStream in = new java.io.DataInputStream(c.getInputStream());
    try (OutputStream o = new FileOutputStream(dest))
    {
      for (int type = in.read(); type == 'D'; type = in.read())
      {
        byte[] b = new byte[in.readInt()];
        in.readFully(b);
        o.write(b);
      }
    }
  }

  private static String enc(String s) throws IOException
  {
    return java.net.URLEncoder.encode(s == null ? "" : s, "UTF-8");
  }

  // ---------------------------------------------------------------- uploads

  private File[] pending()
  {
    File[] f = new File(m_home, "upload").listFiles(File::isFile);
    return f == null ? new File[0] : f;
  }

  /** The upload manager's status as name=value lines: the files waiting, the last uploads. */
  private synchronized String uploadStatus() throws IOException
  {
    long size = 0;
    for (File f : pending())
      size += f.length();
    Properties p = new Properties();
    p.putAll(m_uploads);
    p.setProperty("NUM_FILES_TO_UPLOAD", String.valueOf(pending().length));
    p.setProperty("SIZE_FILES_TO_UPLOAD", String.format(java.util.Locale.US, "%.2f", size / 1048576.0));
    p.setProperty("UPLOAD_URL", m_uploadUrl == null ? "" : m_uploadUrl);
    java.io.StringWriter w = new java.io.StringWriter();
    p.store(w, null);
    return w.toString();
  }

  /**
   * Sends a heartbeat to the upload URL (the management server's receiver), as an agent does: the first after its start
   * FIRST_HEARTBEAT, then HEARTBEAT, with its URL, its time and no outstanding severities, and the handshake's; the
   * server answers a number of seconds (the stand-in keeps its own interval). Its time and, answered, its success are
   * kept in the upload manager's status (LAST_PING_TIME, LAST_SUCC_PING_TIME; else LAST_PING_ERROR_MSG).
   */
  private void heartbeat()
  {
    String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    try
    {
      String q = "ACTION=" + (m_heartbeatAnswered ? "HEARTBEAT" : "FIRST_HEARTBEAT") + "&EMD_URL=" + enc(getUrl()) + "&HEARTBEAT_TIME="
                 + enc(now) + "&OUTSTANDING_SEVS=FALSE&X-ORCL-EMCV=" + VERSION + "&X-ORCL-EMSV=" + VERSION + "&X-ORCL-EMOV=" + VERSION;
      HttpURLConnection c = (HttpURLConnection)new URL(m_uploadUrl + (m_uploadUrl.indexOf('?') < 0 ? "?" : "&") + q).openConnection();
      c.setRequestProperty("X-ORCL-EMUR", getUrl());
      String answer = c.getResponseCode() == 200 ? c.getHeaderField("EM_PING_NOTIF_RESPONSE") : null;
      c.disconnect();
      synchronized (this)
      {
        m_uploads.setProperty("LAST_PING_TIME", now);
        if (answer != null && answer.matches("[0-9]+"))
        {
          m_uploads.setProperty("LAST_SUCC_PING_TIME", now);
          m_uploads.setProperty("LAST_PING_ERROR_MSG", "");
          m_heartbeatAnswered = true;
        }
        else
          m_uploads.setProperty("LAST_PING_ERROR_MSG", answer != null ? answer : "Heartbeat answered " + c.getResponseCode());
      }
    }
    catch (Exception e)
    {
      synchronized (this)
      {
        m_uploads.setProperty("LAST_PING_TIME", now);
        m_uploads.setProperty("LAST_PING_ERROR_MSG", String.valueOf(e.getMessage()));
      }
    }
  }

  /** Posts each file waiting in the upload folder to the upload URL, and removes those taken. */
  private synchronized String upload() throws Exception
  {
    String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    m_uploads.setProperty("LAST_ATTEMPTED_UPLOAD", now);
    try
    {
      String sent = uploadFiles();
      m_uploads.setProperty("LAST_SUC_UPLOAD", now);
      m_uploads.setProperty("LAST_UPLOAD_MESSAGE", "");
      return sent;
    }
    catch (Refusal r)
    {
      m_uploads.setProperty("LAST_UPLOAD_MESSAGE", r.getMessage());
      throw r;
    }
  }

  private String uploadFiles() throws Exception
  {
    if (m_uploadUrl == null)
      throw new Refusal("OperationException", "No upload URL is set for this agent");
    StringBuilder sent = new StringBuilder();
    for (File f : pending())
    {
      post(m_uploadUrl, Files.readAllBytes(f.toPath()));
      f.delete();
      sent.append(f.getName()).append('\n');
    }
    return sent.toString();
  }

  /**
   * Posts the body to a receiver of the management server with the handshake parameters and
   * headers (name, value, ...) given; refused unless the receiver answers SUCCESS.
   */
  private void post(String url, byte[] body, String... headers) throws Exception
  {
    String q = "type=data&EMD_URL=" + enc(getUrl()) + "&X-ORCL-EMCV=" + VERSION + "&X-ORCL-EMSV=" + VERSION
               + "&X-ORCL-EMOV=" + VERSION;
    HttpURLConnection c = (HttpURLConnection)new URL(url + (url.indexOf('?') < 0 ? "?" : "&") + q).openConnection();
    c.setRequestMethod("POST");
    c.setDoOutput(true);
    c.setRequestProperty("Content-Type", headers.length == 0 ? "text/xml" : "text/plain; charset=UTF-8");
    c.setRequestProperty("X-ORCL-EMUR", getUrl());
    for (int i = 0; i + 1 < headers.length; i += 2)
      c.setRequestProperty(headers[i], headers[i + 1]);
    try (OutputStream o = c.getOutputStream())
    {
      o.write(body);
    }
    String answer = c.getResponseCode() != 200 ? null
      : c.getHeaderField(headers.length == 0 ? "EM_UPLOAD_NOTIF_RESPONSE" : "EM_JOB_NOTIF_RESPONSE");
    if (!"SUCCESS".equals(answer))
      throw new Refusal("OperationException", "Posting to " + url + " answered "
                        + (answer != null ? answer : c.getHeaderField("X-ORCL-EMRS") + " " + c.getResponseCode()));
  }

  /**
   * Secures the agent with a registration password, as an agent does with the management server it uploads to: asks
   * the server's wallet servlet (genwallet) whether it listens on a secure port (query), registers its seed and the
   * password's index (the MD5 of the password's MD5) and gets the server's seed (init), proves it has the password
   * (auth: the MD5 of its seed, the server's and the password's MD5) and takes the wallet the server made for its host
   * and port (the wallets servlet), written to &lt;home&gt;/ewallet.p12, which their key opens (the MD5 of the server's
   * seed, its own and the password's MD5). A step refused throws the server's status (ERROR:nnn:message).
   */
  public void secure(String password) throws Exception
  {
    if (m_uploadUrl == null)
      throw new IOException("No upload URL is set for this agent");
    String oms = m_uploadUrl.substring(0, m_uploadUrl.lastIndexOf('/'));
    String host = elements(targets(), "Target").stream().filter(t -> "host".equals(t.getAttribute("TYPE")))
      .findFirst().get().getAttribute("NAME");
    String port = String.valueOf(m_server.getAddress().getPort());
    String ipw = md5(password), idx = md5(ipw), seed = md5(String.valueOf(System.nanoTime()) + Math.random());
    String agent = "&reqAgentSecVer=" + VERSION + "&host=" + enc(host) + "&port=" + port + "&pwdSelect=" + idx + "&agentseed=" + seed;
    walletCall(oms + "/genwallet?reqstatus=query", false);
    String omsSeed = new String(walletCall(oms + "/genwallet?reqstatus=init" + agent, false), StandardCharsets.UTF_8).trim();
    walletCall(oms + "/genwallet?reqstatus=auth" + agent + "&agentAuth=" + md5(seed + omsSeed + ipw), false);
    Files.write(new File(m_home, "ewallet.p12").toPath(),
                walletCall(oms + "/wallets/agent/" + host + "/ewallet.p12?port=" + port + "&pwdSelect=" + idx, true));
  }

  // A call to the server's wallet servlets (their parameters sent as headers too, as the wallets servlet reads them):
  // its answer, unless its status is not OK.
  private static byte[] walletCall(String url, boolean headers) throws Exception
  {
    HttpURLConnection c = (HttpURLConnection)new URL(url).openConnection();
    if (headers)
    {
      c.setRequestProperty("reqstatus", "download");
      c.setRequestProperty("reqAgentSecVer", VERSION);
      for (Map.Entry<String, String> h : query(new URL(url).getQuery()).entrySet())
        c.setRequestProperty(h.getKey(), h.getValue());
    }
    String status = c.getResponseCode() > 0 ? c.getHeaderField("responseStatus") : null;
    if (!"OK".equals(status) && !(url.contains("reqstatus=query") && status == null))
      throw new IOException(status != null ? status : "The server answered " + c.getResponseCode());
    try (InputStream in = c.getInputStream())
    {
      return in.readAllBytes();
    }
  }

  private static String md5(String text) throws Exception
  {
    StringBuilder s = new StringBuilder();
    for (byte b : java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)))
      s.append(String.format("%02x", b));
    return s.toString();
  }

  // ---------------------------------------------------------------- metadata

  /** The target types the agent has metadata for, a line each: the type, a tab, its display label. */
  private String metadataTypes() throws Exception
  {
    StringBuilder s = new StringBuilder();
    for (String type : new String[] {"host", "oracle_beacon"})
      if (!new File(new File(m_home, "metadata"), type + ".xml").exists())
        s.append(type).append('\t').append(type.equals("host") ? "Host" : "Beacon").append('\n');
    // its own metadata folder's, then the types deployed to it as management plug-ins (their files where an agent's home
    // keeps them)
    java.util.Set<String> listed = new java.util.HashSet<String>();
    for (String dir : new String[] {"metadata", "sysman/admin/metadata"})
    {
      File[] files = new File(m_home, dir).listFiles((d, n) -> n.endsWith(".xml"));
      for (File f : files == null ? new File[0] : files)
      {
        if (!listed.add(f.getName()))
          continue;
        Document d;
        try (InputStream in = new FileInputStream(f))
        {
          d = parse(in);
        }
        List<Element> labels = elements(d, "Label");
        s.append(d.getDocumentElement().getAttribute("TYPE")).append('\t')
         .append(labels.isEmpty() ? "" : labels.get(0).getTextContent()).append('\n');
      }
    }
    return s.toString();
  }

  // ---------------------------------------------------------------- targets

  static Document parse(InputStream in) throws Exception
  {
    return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
  }

  private static List<Element> elements(Document d, String tag)
  {
    List<Element> l = new java.util.ArrayList<Element>();
    NodeList n = d.getElementsByTagName(tag);
    for (int i = 0; i < n.getLength(); i++)
      l.add((Element)n.item(i));
    return l;
  }

  private synchronized Document targets() throws Exception
  {
    File f = new File(m_home, "targets.xml");
    if (f.exists())
      try (InputStream in = new FileInputStream(f))
      {
        return parse(in);
      }
    Document d = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    d.appendChild(d.createElement("Targets"));
    return d;
  }

  private synchronized void write(Document d) throws Exception
  {
    javax.xml.transform.Transformer t = TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(OutputKeys.INDENT, "yes");
    t.transform(new DOMSource(d), new StreamResult(new File(m_home, "targets.xml")));
  }

  static String xml(Node n) throws Exception
  {
    ByteArrayOutputStream b = new ByteArrayOutputStream();
    javax.xml.transform.Transformer t = TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
    t.transform(new DOMSource(n), new StreamResult(b));
    return b.toString("UTF-8");
  }

  /** The targets (of the type, of the name), as a Targets document. */
  private String targetsXml(String type, String name) throws Exception
  {
    Document d = targets();
    for (Element t : elements(d, "Target"))
      if (type != null && !type.equals(t.getAttribute("TYPE")) || name != null && !name.equals(t.getAttribute("NAME")))
        t.getParentNode().removeChild(t);
    return xml(d.getDocumentElement());
  }

  private synchronized String saveTargets(InputStream body, boolean replace) throws Exception
  {
    Document d = targets();
    StringBuilder errs = new StringBuilder();
    for (Element t : elements(parse(body), "Target"))
    {
      Element old = find(d, t.getAttribute("TYPE"), t.getAttribute("NAME"));
      if (old != null && !replace)
      {
        errs.append("Target ").append(t.getAttribute("NAME")).append(" exists\n");
        continue;
      }
      if (old != null)
        old.getParentNode().removeChild(old);
      d.getDocumentElement().appendChild(d.importNode(t, true));
      errs.append('\n');
    }
    write(d);
    return errs.toString();
  }

  private synchronized boolean removeTarget(String type, String name) throws Exception
  {
    Document d = targets();
    Element t = find(d, type, name);
    if (t == null)
      return false;
    t.getParentNode().removeChild(t);
    write(d);
    return true;
  }

  private static Element find(Document d, String type, String name)
  {
    for (Element t : elements(d, "Target"))
      if (t.getAttribute("TYPE").equals(type) && t.getAttribute("NAME").equals(name))
        return t;
    return null;
  }
}
