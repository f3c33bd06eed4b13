// Stand-in for the management agent of a host (a program of its own, not in this tree): a plain
// HTTP server on this machine that answers the calls the console and the job system make through
// oracle.sysman.emSDK.emd.comm.EMDClient at the agent URL the repository holds for a host
// (http://host:port/emd/main/): requests "?op=NAME&param=value..." posted with an XML body; a
// refusal is an X-EMD-Error header (the exception's class name) with the message as the body.
// It keeps its targets in <home>/targets.xml, runs remote operations as processes of this
// machine (output streamed as frames: 'D' data, 'E' error, 'X' exit value), reads and writes
// files of this machine, and sends the files of <home>/upload to the upload URL it is given (the
// management server's /fxferrecv, with the handshake parameters and headers its receiver reads).
// It gives the metadata of target types from <home>/metadata/<type>.xml.
// Calls it does not serve are refused with UnsupportedAPIException.
//
//   java -cp CP oracle.sysman.emagent.AgentStandIn -port 3872 [-home DIR] [-upload URL]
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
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

  public AgentStandIn(int port, File home, String uploadUrl) throws IOException
  {
    m_home = home;
    m_uploadUrl = uploadUrl;
    new File(home, "upload").mkdirs();
    m_server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50);
    m_server.createContext("/emd/main", this::handle);
    m_server.setExecutor(Executors.newCachedThreadPool());
    m_server.start();
  }

  /** The agent URL, as the repository holds it for the host (MGMT_TARGETS.EMD_URL). */
  public String getUrl()
  {
    return "http://127.0.0.1:" + m_server.getAddress().getPort() + "/emd/main/";
  }

  public void stop()
  {
    m_server.stop(0);
  }

  public static void main(String[] args) throws Exception
  {
    int port = 3872;
    File home = new File(System.getProperty("user.dir"), "agent");
    String upload = null;
    for (int i = 0; i + 1 < args.length; i += 2)
    {
      if (args[i].equals("-port"))
        port = Integer.parseInt(args[i + 1]);
      else if (args[i].equals("-home"))
        home = new File(args[i + 1]);
      else if (args[i].equals("-upload"))
        upload = args[i + 1];
    }
    System.out.println("Agent at " + new AgentStandIn(port, home, upload).getUrl());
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
    x.sendResponseHeaders(200, b.length == 0 ? -1 : b.length);
    if (b.length > 0)
      x.getResponseBody().write(b);
  }

  /** A refused call: the exception class EMDClient turns it into, and its message. */
  private static class Refusal extends Exception
  {
    final String errorClass;

    Refusal(String errorClass, String msg)
    {
      super(msg);
      this.errorClass = errorClass;
    }
  }

  private String answer(String op, Map<String, String> p, InputStream body) throws Exception
  {
    if ("ping".equals(op))
      return "";
    if ("getVersion".equals(op))
      return VERSION;
    if ("getUploadManagerStatus".equals(op))
      return "uploadPending=" + pending().length + "\nuploadUrl=" + (m_uploadUrl == null ? "" : m_uploadUrl) + "\n";
    if ("uploadData".equals(op))
      return upload();
    if ("getMetadata".equals(op))
      return metadata(p.get("type"));
    if ("getMetadataTypes".equals(op))
      return metadataTypes();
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
      if (!removeTarget(p.get("type"), p.get("name")))
        throw new Refusal("NoSuchTargetException", "No target " + p.get("name") + ":" + p.get("type"));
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
    throw new Refusal("UnsupportedAPIException", "The agent stand-in does not serve " + op);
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

  /** Runs the command (with its arguments arg0, arg1, ...) with the request body as its input. */
  private void remoteOp(HttpExchange x, Map<String, String> p) throws Exception
  {
    checkUser(p.get("user"));
    List<String> cmd = new java.util.ArrayList<String>();
    cmd.add(p.get("command"));
    for (int i = 0; p.containsKey("arg" + i); i++)
      cmd.add(p.get("arg" + i));
    ProcessBuilder pb = new ProcessBuilder(cmd);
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

  /** Posts each file waiting in the upload folder to the upload URL, and removes those taken. */
  private String upload() throws Exception
  {
    if (m_uploadUrl == null)
      throw new Refusal("OperationException", "No upload URL is set for this agent");
    StringBuilder sent = new StringBuilder();
    for (File f : pending())
    {
      String q = "type=data&EMD_URL=" + enc(getUrl()) + "&X-ORCL-EMCV=" + VERSION + "&X-ORCL-EMSV=" + VERSION
                 + "&X-ORCL-EMOV=" + VERSION;
      HttpURLConnection c = (HttpURLConnection)new URL(m_uploadUrl + (m_uploadUrl.indexOf('?') < 0 ? "?" : "&") + q)
        .openConnection();
      c.setRequestMethod("POST");
      c.setDoOutput(true);
      c.setRequestProperty("Content-Type", "text/xml");
      c.setRequestProperty("X-ORCL-EMUR", getUrl());
      try (OutputStream o = c.getOutputStream(); InputStream i = new FileInputStream(f))
      {
        i.transferTo(o);
      }
      String answer = c.getResponseCode() == 200 ? c.getHeaderField("EM_UPLOAD_NOTIF_RESPONSE") : null;
      if (!"SUCCESS".equals(answer))
        throw new Refusal("OperationException", "Upload of " + f.getName() + " answered "
                          + (answer != null ? answer : c.getHeaderField("X-ORCL-EMRS") + " " + c.getResponseCode()));
      f.delete();
      sent.append(f.getName()).append('\n');
    }
    return sent.toString();
  }

  // ---------------------------------------------------------------- metadata

  /** A target type's metadata as the agent keeps it: <home>/metadata/<type>.xml. */
  private String metadata(String type) throws Exception
  {
    File f = new File(new File(m_home, "metadata"), type + ".xml");
    if (type == null || !f.isFile())
      throw new Refusal("NoSuchTargetException", "No metadata for target type " + type);
    return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
  }

  /** The target types the agent has metadata for, a line each: the type, a tab, its display label. */
  private String metadataTypes() throws Exception
  {
    StringBuilder s = new StringBuilder();
    File[] files = new File(m_home, "metadata").listFiles((dir, n) -> n.endsWith(".xml"));
    for (File f : files == null ? new File[0] : files)
    {
      Document d;
      try (InputStream in = new FileInputStream(f))
      {
        d = parse(in);
      }
      List<Element> labels = elements(d, "Label");
      s.append(d.getDocumentElement().getAttribute("TYPE")).append('\t')
       .append(labels.isEmpty() ? "" : labels.get(0).getTextContent()).append('\n');
    }
    return s.toString();
  }

  // ---------------------------------------------------------------- targets

  private static Document parse(InputStream in) throws Exception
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

  private static String xml(Node n) throws Exception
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
