package oracle.sysman.emSDK.emd.comm;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.lang.reflect.Constructor;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.servlet.ServletContext;

import HTTPClient.ProtocolNotSuppException;

import oracle.sysman.emSDK.emd.dtd.Blackout;
import oracle.sysman.emSDK.emd.dtd.CollectionHandler;
import oracle.sysman.emSDK.emd.dtd.CollectionItem;
import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.ScheduleHandler;
import oracle.sysman.emSDK.emd.dtd.Target;
import oracle.sysman.emSDK.emd.dtd.TargetCollection;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetMetadata;
import oracle.sysman.emSDK.emd.dtd.TargetMetadataHandler;
import oracle.sysman.emSDK.emd.dtd.TargetsHandler;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.xml.AlreadyRegisteredException;
import oracle.sysman.emSDK.xml.HandlerImpl;
import oracle.sysman.emSDK.xml.MultiHandler;
import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;
import oracle.sysman.emSDK.xml.XmlUtil;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Client of a management agent's HTTP interface. Each request is a POST to the agent URL with the
 * operation and its parameters in the query string and, where the operation takes objects, their
 * XML in the body. Requests carry this host's version, the repository id and the agent's key
 * from the handshake host. A refused request comes back with the headers X-EMD-Error (the
 * exception class), X-EMD-Error-Id and X-EMD-Error-Code and the message as the body; a refused
 * key is read again once and the request repeated. Remote operations stream their output (see
 * RemoteOperationInputStream).
 */
public class EMDClient
{
  private static final Category s_log = Category.getInstance("emSDK.emd.comm");

  static final String HDR_VERSION = "X-EMD-Client-Version";
  static final String HDR_AGENT_VERSION = "X-EMD-Version";
  static final String HDR_REPOSITORY = "X-ORCL-EMID";
  static final String HDR_KEY = "X-EMD-Key";
  static final String HDR_SEED = "X-EMD-OMS-Seed";
  static final String HDR_ERROR = "X-EMD-Error";
  static final String HDR_ERROR_ID = "X-EMD-Error-Id";
  static final String HDR_ERROR_CODE = "X-EMD-Error-Code";
  static final String HDR_ITEM = "X-EMD-Error-Item";
  static final String HDR_COMPLETION = "X-EMD-Completion-Time";
  static final String KEY_MISMATCH = "KeyMismatch";

  private static String s_localUrl;
  private static String s_home;
  private static String s_consoleVersion;
  private static HandshakeHost s_handshakeHost;
  private static SSLContext s_sslContext;
  private static int s_connectionTimeout = 180000;
  private static EMDClient s_local;

  private final String m_url;
  private int m_timeout;
  private String m_omsSeed;
  private String m_completionTime;
  private final ThreadLocal<Integer> m_callTimeout = new ThreadLocal<Integer>();

  private EMDClient(String url)
  {
    m_url = url;
    m_timeout = s_connectionTimeout;
  }

  // ---------------------------------------------------------------- setup

  /**
   * The URL of the local agent and the values this host identifies itself with.
   */
  public static synchronized void setEmdConnParams(String emdUrl, String home, String consoleVersion)
  {
    s_localUrl = emdUrl;
    s_home = home;
    s_consoleVersion = consoleVersion;
    s_local = null;
  }

  public static synchronized void setHandshakeHost(HandshakeHost host)
  {
    s_handshakeHost = host;
  }

  /**
   * Trusts the agents whose certificates are signed by the certificate (PEM or DER) in the file.
   */
  public static synchronized void setStaticTrustCertificate(String certFile) throws Exception
  {
    KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
    ks.load(null, null);
    FileInputStream in = new FileInputStream(certFile);
    try
    {
      Certificate cert = CertificateFactory.getInstance("X.509").generateCertificate(in);
      ks.setCertificateEntry("agent-ca", cert);
    }
    finally
    {
      in.close();
    }
    TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
    tmf.init(ks);
    SSLContext ctx = SSLContext.getInstance("TLS");
    ctx.init(null, tmf.getTrustManagers(), null);
    s_sslContext = ctx;
  }

  /**
   * Connect and read time limit of new clients, in milliseconds.
   */
  public static void setConnectionTimeout(int millis)
  {
    s_connectionTimeout = millis;
  }

  public static EMDClient createRemoteEMDClient(String emdUrl)
  {
    return new EMDClient(emdUrl);
  }

  /**
   * A client of the local agent (see setEmdConnParams).
   */
  public static EMDClient createLocalEMDClient(ServletContext context)
  {
    return getLocalInstance();
  }

  public static synchronized EMDClient getLocalInstance()
  {
    if (s_localUrl == null)
      throw new IllegalStateException("The local agent URL is not set");
    if (s_local == null)
      s_local = new EMDClient(s_localUrl);
    return s_local;
  }

  public String getEMDUrl()
  {
    return m_url;
  }

  /**
   * The agent's host name.
   *
   * @throws ProtocolNotSuppException when the agent URL is not an http or https URL
   */
  public String getHost() throws MalformedURLException, ProtocolNotSuppException
  {
    URL url = new URL(m_url);
    if (!"http".equalsIgnoreCase(url.getProtocol()) && !"https".equalsIgnoreCase(url.getProtocol()))
      throw new ProtocolNotSuppException("Agent URL " + m_url + ": protocol not supported");
    return url.getHost();
  }

  /**
   * Time limit of this client's requests, in seconds.
   */
  public void setTimeout(int seconds)
  {
    m_timeout = seconds * 1000;
  }

  /**
   * Ties the following remote operations to a job step, so the agent can report on and abort
   * them by that id.
   */
  public void setOMSSeed(int seed) throws IllegalAccessException
  {
    setOMSSeedString(String.valueOf(seed));
  }

  public void setOMSSeedString(String seed) throws IllegalAccessException
  {
    if (this == s_local && m_url.equals(s_localUrl))
      throw new IllegalAccessException("The shared local agent client cannot carry a job seed");
    m_omsSeed = seed;
  }

  /**
   * Each request opens its own connection, so there is nothing to give back; the job seed ends.
   */
  public void returnConnection()
  {
    m_omsSeed = null;
  }

  /**
   * The agent's time when it finished the last request, "yyyy-MM-dd HH:mm:ss", or null.
   */
  public String getRequestCompletionTime()
  {
    return m_completionTime;
  }

  // ---------------------------------------------------------------- transport

  /** a reply: status, the error headers and the body */
  private static final class Reply
  {
    int status;
    String errorClass;
    String errorId;
    int errorCode;
    String item;
    byte[] body;

    String text()
    {
      try
      {
        return (body == null) ? "" : new String(body, "UTF-8");
      }
      catch (java.io.UnsupportedEncodingException e)
      {
        throw new IllegalStateException(e);
      }
    }
  }

  private static String query(String op, String[] params)
  {
    StringBuffer sb = new StringBuffer("op=").append(op);
    try
    {
      for (int i = 0; params != null && i + 1 < params.length; i += 2)
      {
        if (params[i + 1] == null)
          continue;
        sb.append('&').append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
      }
    }
    catch (java.io.UnsupportedEncodingException e)
    {
      throw new IllegalStateException(e);
    }
    return sb.toString();
  }

  private HttpURLConnection open(String op, String[] params) throws CommException
  {
    // a target with no agent URL has no agent to reach, as one whose agent does not answer
    if (m_url == null)
      throw new CommException("Cannot connect to agent: the target has no agent URL");
    try
    {
      String sep = (m_url.indexOf('?') >= 0) ? "&" : "?";
      HttpURLConnection c = (HttpURLConnection)new URL(m_url + sep + query(op, params)).openConnection();
      if (c instanceof HttpsURLConnection && s_sslContext != null)
        ((HttpsURLConnection)c).setSSLSocketFactory(s_sslContext.getSocketFactory());
      Integer callTimeout = m_callTimeout.get();
      int timeout = (callTimeout != null) ? callTimeout.intValue() : m_timeout;
      c.setConnectTimeout(timeout);
      c.setReadTimeout(timeout);
      c.setRequestMethod("POST");
      c.setDoOutput(true);
      c.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
      HandshakeHost hh = s_handshakeHost;
      String version = (hh != null) ? hh.getClientVersion() : s_consoleVersion;
      if (version != null)
        c.setRequestProperty(HDR_VERSION, version);
      if (hh != null)
      {
        if (hh.getRepositoryID() != null)
          c.setRequestProperty(HDR_REPOSITORY, hh.getRepositoryID());
        String key = hh.getServerKey(m_url);
        if (key != null)
          c.setRequestProperty(HDR_KEY, key);
      }
      if (m_omsSeed != null)
        c.setRequestProperty(HDR_SEED, m_omsSeed);
      return c;
    }
    catch (IOException e)
    {
      throw new CommException("Cannot connect to agent " + m_url + ": " + e.getMessage());
    }
  }

  private static void copy(InputStream in, OutputStream out) throws IOException
  {
    byte[] buf = new byte[8192];
    int n;
    while ((n = in.read(buf)) >= 0)
      out.write(buf, 0, n);
  }

  /**
   * Sends the request and returns the open connection with a successful status; an error reply
   * is read into the Reply.
   */
  private HttpURLConnection send(String op, String[] params, InputStream body, Reply err, boolean retry)
    throws CommException
  {
    HttpURLConnection c = open(op, params);
    try
    {
      OutputStream out = c.getOutputStream();
      if (body != null)
        copy(body, out);
      out.close();
      err.status = c.getResponseCode();
      String agentVersion = c.getHeaderField(HDR_AGENT_VERSION);
      if (agentVersion != null && s_handshakeHost != null)
        s_handshakeHost.setServerVersion(m_url, agentVersion);
      if (c.getHeaderField(HDR_COMPLETION) != null)
        m_completionTime = c.getHeaderField(HDR_COMPLETION);
      err.errorClass = c.getHeaderField(HDR_ERROR);
      if (err.status == HttpURLConnection.HTTP_OK && err.errorClass == null)
        return c;
      err.errorId = c.getHeaderField(HDR_ERROR_ID);
      String code = c.getHeaderField(HDR_ERROR_CODE);
      err.errorCode = (code == null) ? 0 : Integer.parseInt(code.trim());
      err.item = c.getHeaderField(HDR_ITEM);
      InputStream es = (err.status >= 400) ? c.getErrorStream() : c.getInputStream();
      ByteArrayOutputStream bos = new ByteArrayOutputStream();
      if (es != null)
      {
        copy(es, bos);
        es.close();
      }
      err.body = bos.toByteArray();
      c.disconnect();
    }
    catch (IOException e)
    {
      c.disconnect();
      throw new CommException("Request " + op + " to agent " + m_url + " failed: " + e.getMessage());
    }
    catch (NumberFormatException e)
    {
      c.disconnect();
      throw new CommException("Agent " + m_url + " sent a bad error code");
    }
    if (KEY_MISMATCH.equals(err.errorClass) && retry && s_handshakeHost != null
        && s_handshakeHost.resolveKeyMismatch(m_url) != null && (body == null || body.markSupported()))
    {
      if (body != null)
      {
        try
        {
          body.reset();
        }
        catch (IOException e)
        {
          throw new CommException("Cannot resend request " + op + ": " + e.getMessage());
        }
      }
      return send(op, params, body, err, false);
    }
    if (err.errorClass == null || KEY_MISMATCH.equals(err.errorClass))
      throw new CommException(err.text().length() > 0 ? err.text()
                              : "Agent " + m_url + " answered " + err.status, err.status);
    return null;
  }

  /**
   * Runs the request and returns the reply; a refused request gives a Reply with an error class.
   */
  private Reply call(String op, String[] params, XmlPrintable body) throws CommException
  {
    byte[] bytes = null;
    if (body != null)
    {
      StringWriter sw = new StringWriter();
      XmlPrintWriter pw = new XmlPrintWriter(sw);
      body.printXml(pw);
      pw.flush();
      try
      {
        bytes = sw.toString().getBytes("UTF-8");
      }
      catch (java.io.UnsupportedEncodingException e)
      {
        throw new IllegalStateException(e);
      }
    }
    Reply r = new Reply();
    HttpURLConnection c = send(op, params, (bytes == null) ? null : new ByteArrayInputStream(bytes), r, true);
    if (c == null)
      return r;
    try
    {
      ByteArrayOutputStream bos = new ByteArrayOutputStream();
      InputStream in = c.getInputStream();
      copy(in, bos);
      in.close();
      r.body = bos.toByteArray();
      return r;
    }
    catch (IOException e)
    {
      throw new CommException("Reading the reply of " + op + " from agent " + m_url + " failed: " + e.getMessage());
    }
    finally
    {
      c.disconnect();
    }
  }

  /**
   * The exception the agent reported, as the class it named, when that class is one of the
   * allowed ones; any other refusal becomes a CommException.
   */
  private AgentException error(Reply r, Class[] allowed)
  {
    String msg = r.text();
    for (int i = 0; i < allowed.length; i++)
    {
      String name = allowed[i].getName();
      if (!name.substring(name.lastIndexOf('.') + 1).equals(r.errorClass))
        continue;
      try
      {
        if (allowed[i] == SetCollectionException.class)
          return new SetCollectionException(r.item, msg, r.errorId, r.errorCode);
        Constructor constructor = allowed[i].getConstructor(new Class[] {String.class, String.class, int.class});
        return (AgentException)constructor.newInstance(new Object[] {msg, r.errorId, new Integer(r.errorCode)});
      }
      catch (Exception e)
      {
        throw new IllegalStateException(e);
      }
    }
    return new CommException("Agent " + m_url + ": " + r.errorClass + ": " + msg, r.status);
  }

  private Reply check(Reply r) throws CommException
  {
    if (r.errorClass != null)
      throw (CommException)error(r, new Class[0]);
    return r;
  }

  private <A extends Exception> Reply check(Reply r, Class<A> a) throws CommException, A
  {
    if (r.errorClass != null)
      throwAs(error(r, new Class[] {a}));
    return r;
  }

  private <A extends Exception, B extends Exception> Reply check(Reply r, Class<A> a, Class<B> b)
    throws CommException, A, B
  {
    if (r.errorClass != null)
      throwAs(error(r, new Class[] {a, b}));
    return r;
  }

  private <A extends Exception, B extends Exception, C extends Exception> Reply check(Reply r, Class<A> a, Class<B> b, Class<C> c)
    throws CommException, A, B, C
  {
    if (r.errorClass != null)
      throwAs(error(r, new Class[] {a, b, c}));
    return r;
  }

  /** throws e, whose class the caller's generic check signature declares */
  @SuppressWarnings("unchecked")
  private static <E extends Exception> void throwAs(Exception e) throws E
  {
    throw (E)e;
  }

  // ---------------------------------------------------------------- parsing

  private static ContentHandler multi(HandlerImpl[] handlers) throws SAXException
  {
    MultiHandler mh = new MultiHandler();
    try
    {
      for (int i = 0; i < handlers.length; i++)
        mh.registerHandler(handlers[i]);
    }
    catch (AlreadyRegisteredException e)
    {
      throw new SAXException(e);
    }
    return mh;
  }

  private void parse(Reply r, ContentHandler h) throws CommException
  {
    try
    {
      XMLReader rdr = XmlUtil.createrXMLReader();
      rdr.setContentHandler(h);
      rdr.parse(new InputSource(new ByteArrayInputStream(r.body)));
    }
    catch (Exception e)
    {
      throw new CommException("Agent " + m_url + " sent a reply that cannot be read: " + e.getMessage());
    }
  }

  private TargetInstance[] targets(Reply r) throws CommException
  {
    TargetsHandler h = new TargetsHandler();
    parse(r, h);
    Vector v = h.getTargets();
    return (TargetInstance[])v.toArray(new TargetInstance[v.size()]);
  }

  private TargetCollection collection(Reply r) throws CommException
  {
    if (r.body.length == 0)
      return null;
    MultiHandler mh;
    try
    {
      mh = (MultiHandler)multi(new HandlerImpl[] {new CollectionHandler(false), new ScheduleHandler()});
    }
    catch (SAXException e)
    {
      throw new IllegalStateException(e);
    }
    parse(r, mh);
    return (TargetCollection)mh.getParsedObject(TargetCollection.TAGNAME);
  }

  /**
   * Reads &lt;MetricResults&gt; of &lt;MetricResult TYPE COMPUTE_TIME&gt; elements, each with a
   * &lt;TypeHeader&gt; of &lt;ColType NAME TYPE/&gt; and &lt;ValueRow&gt;s of &lt;Value&gt;s.
   */
  private static final class MetricResultsHandler extends DefaultHandler
  {
    final Vector results = new Vector();
    private MetricResult m_result;
    private Vector m_row;
    private StringBuffer m_value;

    public void startElement(String uri, String localName, String qName, Attributes atts)
      throws SAXException
    {
      if ("MetricResult".equals(qName))
      {
        m_result = new MetricResult();
        String t = atts.getValue("COMPUTE_TIME");
        m_result.setComputeTime((t == null) ? System.currentTimeMillis() : Long.parseLong(t.trim()));
        m_result.setTypeHdr(new TypeHeader());
        m_result.setTypeId(java.util.Arrays.asList(oracle.sysman.emSDK.emd.dtd.Metric.TYPES).indexOf(atts.getValue("TYPE")));
        results.addElement(m_result);
      }
      else if ("ColType".equals(qName) && m_result != null)
        m_result.getTypeHdr().addColType(new ColType(atts.getValue("NAME"), atts.getValue("TYPE")));
      else if ("ValueRow".equals(qName))
        m_row = new Vector();
      else if ("Value".equals(qName))
        m_value = new StringBuffer();
    }

    public void characters(char[] ch, int start, int length)
    {
      if (m_value != null)
        m_value.append(ch, start, length);
    }

    public void endElement(String uri, String localName, String qName)
    {
      if ("Value".equals(qName) && m_row != null)
      {
        m_row.addElement(m_value.toString());
        m_value = null;
      }
      else if ("ValueRow".equals(qName) && m_result != null)
      {
        ValueRow row = m_result.addValueRow(m_row.size());
        for (int i = 0; i < m_row.size(); i++)
        {
          ColType ct = (ColType)m_result.getTypeHdr().getColTypes().elementAt(i);
          row.setValue(ct.getName(), (String)m_row.elementAt(i));
        }
        m_row = null;
      }
    }
  }

  private Vector metricResults(Reply r) throws CommException
  {
    MetricResultsHandler h = new MetricResultsHandler();
    parse(r, h);
    return h.results;
  }

  /** a list of printable objects under one element */
  private static XmlPrintable list(final String tag, final Object[] items)
  {
    return new XmlPrintable()
    {
      public void printXml(XmlPrintWriter pw)
      {
        pw.beginTag(tag);
        pw.indentIn();
        for (int i = 0; i < items.length; i++)
          ((XmlPrintable)items[i]).printXml(pw);
        pw.indentOut();
        pw.printIndent();
        pw.endTag(tag);
      }
    };
  }

  private static String[] lines(Reply r)
  {
    String text = r.text().replaceAll("\\s+$", "");
    return (text.length() == 0) ? new String[0] : text.split("\n");
  }

  // ---------------------------------------------------------------- agent state

  /**
   * Whether the agent answers.
   */
  public boolean ping() throws CommException
  {
    return call("ping", null, null).errorClass == null;
  }

  public String getAgentVersion() throws CommException
  {
    return check(call("getVersion", null, null)).text().trim();
  }

  /**
   * The upload manager's status as name=value lines.
   */
  public Properties getUploadManagerStatus() throws CommException
  {
    try
    {
      return getUploadManagerStatus(m_timeout);
    }
    catch (IOException e)
    {
      throw new CommException("Agent " + m_url + " sent an unreadable status: " + e.getMessage());
    }
  }

  /**
   * The status within the time limit, in milliseconds.
   *
   * @throws IOException when the status cannot be read
   */
  public Properties getUploadManagerStatus(int timeoutMillis) throws CommException, IOException
  {
    m_callTimeout.set(Integer.valueOf(timeoutMillis));
    try
    {
      Reply r = check(call("getUploadManagerStatus", null, null));
      Properties p = new Properties();
      p.load(new ByteArrayInputStream(r.body));
      return p;
    }
    finally
    {
      m_callTimeout.remove();
    }
  }

  public void uploadData() throws CommException, OperationException
  {
    check(call("uploadData", null, null), OperationException.class);
  }

  public void refreshSubsystems() throws CommException, RefreshException
  {
    check(call("refreshSubsystems", null, null), RefreshException.class);
  }

  public void setConfigProperties(Properties props, boolean reload) throws CommException
  {
    XmlPrintable body = new XmlPrintable()
    {
      public void printXml(XmlPrintWriter pw)
      {
        pw.beginTag("ConfigProperties");
        pw.indentIn();
        for (Enumeration e = props.propertyNames(); e.hasMoreElements();)
        {
          String name = (String)e.nextElement();
          pw.printIndent();
          pw.print("<Property");
          pw.printAttr("NAME", name);
          pw.printAttr("VALUE", props.getProperty(name));
          pw.println("/>");
        }
        pw.indentOut();
        pw.printIndent();
        pw.endTag("ConfigProperties");
      }
    };
    check(call("setConfigProperties", new String[] {"reload", String.valueOf(reload)}, body));
  }

  // ---------------------------------------------------------------- targets

  public TargetInstance getTarget(String type, String name) throws CommException, NoSuchTargetException
  {
    return getTarget(type, name, false);
  }

  /**
   * @param withTypeDisplay also fill in the type's display name
   */
  public TargetInstance getTarget(String type, String name, boolean withTypeDisplay)
    throws CommException, NoSuchTargetException
  {
    Reply r = check(call("getTarget", new String[] {"type", type, "name", name,
                                                    "typeDisplay", String.valueOf(withTypeDisplay)}, null),
                    NoSuchTargetException.class);
    TargetInstance[] t = targets(r);
    if (t.length == 0)
      throw new NoSuchTargetException("Agent " + m_url + " has no target " + name + ":" + type);
    return t[0];
  }

  /**
   * @param withBroken also the targets the agent cannot monitor
   */
  public TargetInstance[] getAllTargets(boolean withBroken) throws CommException
  {
    return targets(check(call("getTargets", new String[] {"broken", String.valueOf(withBroken)}, null)));
  }

  public TargetInstance[] getTargetInstances(String type) throws CommException
  {
    return targets(check(call("getTargets", new String[] {"type", type}, null)));
  }

  public TargetInstance[] discoverTargetsNow() throws CommException
  {
    return targets(check(call("discoverTargets", null, null)));
  }

  /**
   * @param replace replace a target of the same name and type
   */
  public void saveTarget(TargetInstance target, boolean replace) throws CommException, OperationException
  {
    check(call("saveTarget", new String[] {"replace", String.valueOf(replace)},
               list(TargetsHandler.TAGNAME, new Object[] {target})), OperationException.class);
  }

  /**
   * Saves the targets; returns the error of each target (null for a saved one).
   */
  public String[] saveTargets(TargetInstance[] targets) throws CommException
  {
    Reply r = check(call("saveTargets", null, list(TargetsHandler.TAGNAME, targets)));
    String[] errs = new String[targets.length];
    String[] replyLines = lines(r);
    for (int i = 0; i < errs.length && i < replyLines.length; i++)
      errs[i] = (replyLines[i].trim().length() == 0) ? null : replyLines[i];
    return errs;
  }

  public void removeTarget(String type, String name) throws CommException, NoSuchTargetException, OperationException
  {
    check(call("removeTarget", new String[] {"type", type, "name", name}, null),
          NoSuchTargetException.class, OperationException.class);
  }

  public void removeTargets(TargetInstance[] targets) throws CommException
  {
    check(call("removeTargets", null, list(TargetsHandler.TAGNAME, targets)));
  }

  /**
   * Makes the agent read the targets' definitions again.
   */
  public void refreshTargets(TargetInstance[] targets) throws CommException, OperationException
  {
    check(call("refreshTargets", null, list(TargetsHandler.TAGNAME, targets)), OperationException.class);
  }

  /**
   * Tests monitoring of the targets; per target {name, type, error}, an empty array when all work.
   */
  public String[][] MonitorTest(TargetInstance[] targets) throws CommException
  {
    String[] replyLines = lines(check(call("monitorTest", null, list(TargetsHandler.TAGNAME, targets))));
    String[][] errs = new String[replyLines.length][];
    for (int i = 0; i < replyLines.length; i++)
      errs[i] = replyLines[i].split("\t", 3);
    return errs;
  }

  public void recomputeDynProps(String type, String name) throws CommException, NoSuchTargetException
  {
    check(call("recomputeDynProps", new String[] {"type", type, "name", name}, null),
          NoSuchTargetException.class);
  }

  /**
   * Marks this agent as (not) the one that monitors the target.
   */
  public void setMasterAgentStatusForTarget(String type, String name, boolean master)
    throws CommException, NoSuchTargetException, OperationException
  {
    check(call("setMasterAgent", new String[] {"type", type, "name", name, "master", String.valueOf(master)}, null),
          NoSuchTargetException.class, OperationException.class);
  }

  /**
   * Drops the state the agent keeps for the target (e.g. alerts), up to the time.
   */
  public void discardState(String type, String name, boolean allSeverities, Date upTo)
    throws CommException, NoSuchTargetException, OperationException
  {
    discardState(type, name, allSeverities, upTo, false);
  }

  public void discardState(String type, String name, boolean allSeverities, Date upTo, boolean proxy)
    throws CommException, NoSuchTargetException, OperationException
  {
    String ts = (upTo == null) ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(upTo);
    check(call("discardState", new String[] {"type", type, "name", name, "all", String.valueOf(allSeverities),
                                             "upTo", ts, "proxy", String.valueOf(proxy)}, null),
          NoSuchTargetException.class, OperationException.class);
  }

  // ---------------------------------------------------------------- metadata

  /**
   * The target types the agent has metadata for (TargetType).
   */
  public Vector getMetadataTypes() throws CommException
  {
    Reply r = check(call("getMetadataTypes", null, null));
    String[] replyLines = lines(r);
    Vector v = new Vector();
    for (int i = 0; i < replyLines.length; i++)
    {
      String[] f = replyLines[i].split("\t", 2);
      v.addElement(new TargetType(f[0], (f.length > 1) ? f[1] : null));
    }
    return v;
  }

  public TargetMetadata getTargetMetadata(String type) throws CommException, NoSuchTargetException
  {
    return getTargetMetadata(type, null);
  }

  /**
   * The metadata of the type in the version the named target uses.
   */
  public TargetMetadata getTargetMetadata(String type, String name) throws CommException, NoSuchTargetException
  {
    Reply r = check(call("getMetadata", new String[] {"type", type, "name", name}, null),
                    NoSuchTargetException.class);
    MultiHandler mh = TargetMetadataHandler.createMetaDataHandler();
    parse(r, mh);
    return (TargetMetadata)mh.getParsedObject(TargetMetadata.TAGNAME);
  }

  // ---------------------------------------------------------------- metrics

  /**
   * @param cached the agent may answer from its last collection
   */
  public MetricResult getMetric(MetricQuery query, boolean cached)
    throws CommException, NoSuchTargetException, NoSuchMetricException, MetricGetException
  {
    Vector v = new Vector();
    v.addElement(query);
    return getMetrics(v, cached).getResult(0);
  }

  /**
   * The results of the MetricQuery objects, in their order.
   */
  public MetricResultSet getMetrics(Vector queries, boolean cached)
    throws CommException, NoSuchTargetException, NoSuchMetricException, MetricGetException
  {
    Reply r = check(call("getMetrics", new String[] {"cached", String.valueOf(cached)},
                         list("MetricQueries", queries.toArray())),
                    NoSuchTargetException.class, NoSuchMetricException.class, MetricGetException.class);
    Vector results = metricResults(r);
    if (results.size() != queries.size())
      throw new CommException("Agent " + m_url + " answered " + results.size() + " of " + queries.size() + " queries");
    return new MetricResultSet(results);
  }

  /**
   * Collects the metrics now (and uploads them), returning the values.
   */
  public MetricResultSet collectMetrics(Vector queries)
    throws CommException
  {
    Reply r = check(call("collectMetrics", null, list("MetricQueries", queries.toArray())));
    return new MetricResultSet(metricResults(r));
  }

  /**
   * Runs the collections of the queried metrics now, as they are defined on the agent; returns
   * what they collected.
   */
  public MetricResultSet collectDefinedColls(Vector queries) throws CommException
  {
    Reply r = check(call("collectDefinedColls", null, list("MetricQueries", queries.toArray())));
    return new MetricResultSet(metricResults(r));
  }

  // ---------------------------------------------------------------- collections

  /**
   * The collections the agent runs for the target, or null when it runs none.
   */
  public TargetCollection getActiveTargetCollection(String type, String name) throws CommException, NoSuchTargetException
  {
    return collection(check(call("getCollection", new String[] {"type", type, "name", name}, null),
                            NoSuchTargetException.class));
  }

  public CollectionItem getCollectionItem(String type, String name, String collName)
    throws CommException, NoSuchTargetException
  {
    TargetCollection tc = collection(check(call("getCollection", new String[] {"type", type, "name", name,
                                                                                "item", collName}, null),
                                           NoSuchTargetException.class));
    return (tc == null) ? null : tc.getCollectionItem(collName);
  }

  public void setCollectionItem(String type, String name, CollectionItem item)
    throws CommException, NoSuchTargetException, SetCollectionException
  {
    TargetCollection tc = new TargetCollection(type, name);
    tc.addCollectionItem(item);
    check(call("setCollectionItems", new String[] {"type", type, "name", name}, tc),
          NoSuchTargetException.class, SetCollectionException.class);
  }

  /**
   * Replaces the target's collections; returns the items the agent refused (empty if none).
   */
  public SetCollectionException[] saveTargetCollection(TargetCollection tc) throws CommException, NoSuchTargetException
  {
    return refused(check(call("saveCollection", new String[] {"upload", "false"}, tc), NoSuchTargetException.class));
  }

  /**
   * @param upload upload the collected data at once
   * @throws UnsupportedAPIException when the agent's version does not take this request
   */
  public SetCollectionException[] saveTargetCollection(TargetCollection tc, boolean upload)
    throws CommException, NoSuchTargetException, UnsupportedAPIException
  {
    return refused(check(call("saveCollection", new String[] {"upload", String.valueOf(upload)}, tc),
                         NoSuchTargetException.class, UnsupportedAPIException.class));
  }

  /**
   * Adds or replaces the collection's items, keeping the target's other items.
   * @throws UnsupportedAPIException when the agent's version does not take this request
   */
  public SetCollectionException[] setCollectionItems(TargetCollection tc, boolean upload)
    throws CommException, NoSuchTargetException, UnsupportedAPIException
  {
    return refused(check(call("setCollectionItems", new String[] {"upload", String.valueOf(upload)}, tc),
                         NoSuchTargetException.class, UnsupportedAPIException.class));
  }

  /**
   * Sets the collection items of one target, uploading their data.
   */
  public SetCollectionException[] setCollectionItems(String type, String name, CollectionItem[] items)
    throws CommException, NoSuchTargetException
  {
    return setCollectionItems(type, name, items, true);
  }

  public SetCollectionException[] setCollectionItems(String type, String name, CollectionItem[] items,
                                                     boolean upload)
    throws CommException, NoSuchTargetException
  {
    TargetCollection tc = new TargetCollection(type, name);
    for (int i = 0; i < items.length; i++)
      tc.addCollectionItem(items[i]);
    return refused(check(call("setCollectionItems", new String[] {"upload", String.valueOf(upload)}, tc),
                         NoSuchTargetException.class));
  }

  /** the reply lists refused items as "name TAB message" lines */
  private static SetCollectionException[] refused(Reply r)
  {
    String[] replyLines = lines(r);
    SetCollectionException[] ex = new SetCollectionException[replyLines.length];
    for (int i = 0; i < replyLines.length; i++)
    {
      String[] f = replyLines[i].split("\t", 2);
      ex[i] = new SetCollectionException(f[0], (f.length > 1) ? f[1] : f[0]);
    }
    return ex;
  }

  public void unscheduleCollectionItem(String type, String name, String collName)
    throws CommException, NoSuchTargetException, SetCollectionException
  {
    check(call("unscheduleCollectionItems", new String[] {"type", type, "name", name, "items", collName}, null),
          NoSuchTargetException.class, SetCollectionException.class);
  }

  /**
   * Returns the items the agent refused to unschedule, each with why.
   */
  public SetCollectionException[] unscheduleCollectionItems(String type, String name, String[] collNames)
    throws CommException, NoSuchTargetException
  {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < collNames.length; i++)
      sb.append(i > 0 ? "\n" : "").append(collNames[i]);
    return refused(check(call("unscheduleCollectionItems",
                              new String[] {"type", type, "name", name, "items", sb.toString()}, null),
                         NoSuchTargetException.class));
  }

  // ---------------------------------------------------------------- blackouts

  public void setBlackout(Blackout blackout) throws CommException
  {
    check(call("setBlackout", null, blackout));
  }

  /**
   * Sets the Blackouts; returns the error of each (null for one that was set).
   */
  public String[] setBlackouts(Vector blackouts) throws CommException
  {
    String[] replyLines = lines(check(call("setBlackouts", null, list("Blackouts", blackouts.toArray()))));
    String[] errs = new String[blackouts.size()];
    for (int i = 0; i < errs.length && i < replyLines.length; i++)
      errs[i] = (replyLines[i].trim().length() == 0) ? null : replyLines[i];
    return errs;
  }

  /**
   * Ends the blackout; returns the agent's error message, or null.
   */
  public String removeBlackout(String guid) throws CommException, AgentClockSkewException
  {
    Reply r = check(call("removeBlackout", new String[] {"guid", guid}, null), AgentClockSkewException.class);
    String msg = r.text().trim();
    return (msg.length() == 0) ? null : msg;
  }

  /**
   * The blackouts that cover the target, or null when none.
   */
  public Blackout[] getBlackouts(String type, String name) throws CommException, SAXException
  {
    Reply r = check(call("getBlackouts", new String[] {"type", type, "name", name}, null));
    final Vector found = new Vector();
    HandlerImpl bh = new HandlerImpl()
    {
      private Blackout m_current;
      {
        addTag("Blackouts");
      }

      public void init()
      {
        m_current = null;
      }

      public void startElement(String uri, String localName, String qName, Attributes atts)
        throws SAXException
      {
        if (Blackout.TAGNAME.equals(qName))
        {
          m_current = new Blackout();
          m_current.init(atts);
          found.addElement(m_current);
        }
        else if (Target.TAGNAME.equals(qName) && m_current != null)
        {
          Target t = new Target();
          t.init(atts);
          m_current.addTarget(t);
        }
      }

      public Hashtable getParsedObjects()
      {
        return new Hashtable();
      }

      public void addParsedObject(String tagName, XmlParseable obj)
      {
        if (m_current != null && obj instanceof oracle.sysman.emSDK.emd.dtd.Schedule)
        {
          try
          {
            m_current.addSchedule((oracle.sysman.emSDK.emd.dtd.Schedule)obj);
          }
          catch (oracle.sysman.emSDK.emd.dtd.BlackoutException e)
          {
            // parse turns it into a CommException
            throw new IllegalArgumentException(e.getMessage());
          }
        }
      }
    };
    parse(r, multi(new HandlerImpl[] {bh, new ScheduleHandler()}));
    return found.isEmpty() ? null : (Blackout[])found.toArray(new Blackout[found.size()]);
  }

  // ---------------------------------------------------------------- discovery scripts

  public void addNewDiscoveryScripts(Vector scripts) throws CommException, OperationException
  {
    check(call("addDiscoveryScripts", null, list("DiscoveryScripts", scripts.toArray())), OperationException.class);
  }

  public void deleteDiscoveryScript(String category, String name) throws CommException, OperationException
  {
    check(call("deleteDiscoveryScript", new String[] {"category", category, "name", name}, null),
          OperationException.class);
  }

  // ---------------------------------------------------------------- remote operations

  private static String[] opParams(String user, String password, String command, String[] args, String[] more)
  {
    int n = 6 + ((args == null) ? 0 : 2 * args.length) + ((more == null) ? 0 : more.length);
    String[] p = new String[n];
    int k = 0;
    p[k++] = "user"; p[k++] = user;
    p[k++] = "password"; p[k++] = password;
    p[k++] = "command"; p[k++] = command;
    for (int i = 0; args != null && i < args.length; i++)
    {
      p[k++] = "arg" + i;
      p[k++] = args[i];
    }
    for (int i = 0; more != null && i < more.length; i++)
      p[k++] = more[i];
    return p;
  }

  private static String pdp(PDPRuntime pdp)
  {
    return (pdp == null) ? null : XmlPrintWriter.getXmlStr(pdp);
  }

  /**
   * Streams the command's standard input to the agent and returns the stream of its output.
   */
  private RemoteOperationInputStream stream(String op, String[] params, InputStream input)
    throws CommException, RemoteOperationException
  {
    Reply r = new Reply();
    HttpURLConnection c = send(op, params, input, r, true);
    if (c == null)
      throwAs(error(r, new Class[] {RemoteOperationException.class}));
    try
    {
      return new RemoteOperationInputStream(c.getInputStream());
    }
    catch (IOException e)
    {
      throw new CommException("Reading the output of " + op + " from agent " + m_url + " failed: " + e.getMessage());
    }
  }

  private static InputStream bytes(String s)
  {
    try
    {
      return (s == null) ? null : new ByteArrayInputStream(s.getBytes("UTF-8"));
    }
    catch (java.io.UnsupportedEncodingException e)
    {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Runs the command with the text as standard input and waits for its output and exit value.
   */
  public RemoteOperationResult remoteOperation(String user, String password, String command, String[] args,
                                               String stdin)
    throws CommException, RemoteOperationException
  {
    return remoteOperation(user, password, command, args, stdin, null);
  }

  public RemoteOperationResult remoteOperation(String user, String password, String command, String[] args,
                                               String stdin, PDPRuntime pdpRuntime)
    throws CommException, RemoteOperationException
  {
    RemoteOperationInputStream in =
      stream("remoteOp", opParams(user, password, command, args, new String[] {"pdp", pdp(pdpRuntime)}),
             bytes(stdin));
    try
    {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      copy(in, out);
      return new RemoteOperationResult(new String(out.toByteArray(), "UTF-8"), in.getExitVal());
    }
    catch (IOException e)
    {
      if (e.getCause() instanceof RemoteOperationException)
        throw (RemoteOperationException)e.getCause();
      throw new CommException("Reading the output of " + command + " failed: " + e.getMessage());
    }
    finally
    {
      try
      {
        in.close();
      }
      catch (IOException e)
      {
        s_log.debug(e, e);
      }
    }
  }

  public RemoteOperationInputStream remoteOperation(String user, String password, String command, String[] args,
                                                    InputStream stdin)
    throws CommException, RemoteOperationException
  {
    return remoteOperation(user, password, command, args, stdin, false);
  }

  /**
   * @param sendStderr also stream the command's error output
   */
  public RemoteOperationInputStream remoteOperation(String user, String password, String command, String[] args,
                                                    InputStream stdin, boolean sendStderr)
    throws CommException, RemoteOperationException
  {
    return stream("remoteOp", opParams(user, password, command, args,
                                       new String[] {"stderr", String.valueOf(sendStderr)}), stdin);
  }

  /**
   * The full form: sync (wait for the command) or not, the job step the operation belongs to,
   * whether the agent keeps the output for the step, the most output to keep (-1: no limit),
   * whether to send error output and to stream the output, the input length (-1: unknown) and
   * the run-as setting.
   */
  public RemoteOperationInputStream remoteOperation(String user, String password, String command, String[] args,
                                                    InputStream stdin, boolean sync, int stepId,
                                                    boolean keepOutput, long outputLimit, boolean sendStderr,
                                                    boolean streamOutput, long inputLength, PDPRuntime pdpRuntime)
    throws CommException, RemoteOperationException
  {
    return stream("remoteOp", opParams(user, password, command, args, new String[] {
                    "sync", String.valueOf(sync), "step", String.valueOf(stepId),
                    "keepOutput", String.valueOf(keepOutput), "outputLimit", String.valueOf(outputLimit),
                    "stderr", String.valueOf(sendStderr), "stream", String.valueOf(streamOutput),
                    "inputLength", String.valueOf(inputLength), "pdp", pdp(pdpRuntime)}), stdin);
  }

  public RemoteOperationInputStream remoteOperation(String user, String password, String command, String[] args,
                                                    InputStream stdin, boolean sync, int stepId,
                                                    boolean keepOutput, int outputLimit, boolean sendStderr,
                                                    boolean streamOutput, long inputLength, PDPRuntime pdpRuntime)
    throws CommException, RemoteOperationException
  {
    return remoteOperation(user, password, command, args, stdin, sync, stepId, keepOutput, (long)outputLimit,
                           sendStderr, streamOutput, inputLength, pdpRuntime);
  }

  /**
   * Runs the source command on the source agent and pipes its output into the destination
   * command on this agent, for the job step.
   */
  public void pipedRemoteOps(String srcUrl, RemoteOperationReq srcCmd, RemoteOperationReq destCmd, int stepId)
    throws CommException, RemoteOperationException
  {
    check(call("pipedRemoteOps", new String[] {"srcUrl", srcUrl, "step", String.valueOf(stepId)},
               list("PipedRemoteOps", new Object[] {srcCmd, destCmd})),
          RemoteOperationException.class);
  }

  /**
   * Copies the file of the source agent into the destination file on this agent's host.
   */
  public void fileFromRemoteEMD(String user, String password, String destFile, String srcUrl, String srcUser,
                                String srcPassword, String srcFile, int stepId, PDPRuntime destPdp,
                                PDPRuntime srcPdp)
    throws CommException, RemoteOperationException
  {
    check(call("fileFromRemoteEMD", new String[] {"user", user, "password", password, "file", destFile,
                                                  "srcUrl", srcUrl, "srcUser", srcUser,
                                                  "srcPassword", srcPassword, "srcFile", srcFile,
                                                  "step", String.valueOf(stepId), "pdp", pdp(destPdp),
                                                  "srcPdp", pdp(srcPdp)}, null),
          RemoteOperationException.class);
  }

  public RemoteOperationInputStream remoteGet(String user, String password, String file)
    throws CommException, RemoteOperationException
  {
    return remoteGet(user, password, file, false, null);
  }

  /**
   * @param binary send the file as is (else as text in the agent's encoding)
   */
  public RemoteOperationInputStream remoteGet(String user, String password, String file, boolean binary,
                                              PDPRuntime pdpRuntime)
    throws CommException, RemoteOperationException
  {
    return stream("remoteGet", new String[] {"user", user, "password", password, "file", file,
                                             "binary", String.valueOf(binary), "pdp", pdp(pdpRuntime)}, null);
  }

  public RemoteOperationInputStream remotePut(String user, String password, InputStream in, long length,
                                              String destFile)
    throws CommException, RemoteOperationException
  {
    return remotePut(user, password, in, length, destFile, false, null);
  }

  public RemoteOperationInputStream remotePut(String user, String password, ByteArrayInputStream in, int length,
                                              String destFile)
    throws CommException, RemoteOperationException
  {
    return remotePut(user, password, in, (long)length, destFile, false, null);
  }

  /**
   * Writes the stream into the file on the agent's host.
   * @param append add to the end of the file
   */
  public RemoteOperationInputStream remotePut(String user, String password, InputStream in, long length,
                                              String destFile, boolean append, PDPRuntime pdpRuntime)
    throws CommException, RemoteOperationException
  {
    return stream("remotePut", new String[] {"user", user, "password", password, "file", destFile,
                                             "length", String.valueOf(length), "append", String.valueOf(append),
                                             "pdp", pdp(pdpRuntime)}, in);
  }

  /**
   * Copies a file of this host to the file on the agent's host.
   */
  public RemoteOperationInputStream remotePut(String user, String password, String srcFile, String destFile,
                                              PDPRuntime pdpRuntime)
    throws CommException, RemoteOperationException, IOException
  {
    java.io.File f = new java.io.File(srcFile);
    FileInputStream in = new FileInputStream(f);
    try
    {
      return remotePut(user, password, in, f.length(), destFile, false, pdpRuntime);
    }
    finally
    {
      in.close();
    }
  }

  /**
   * Stops the remote operation of the job step on the agent. The step's operation runs under the
   * step id as its seed (see setOMSSeedString), so the request carries it as well.
   *
   * @throws IllegalAccessException when this is the shared local agent client, which carries no seed
   */
  public void abortOperation(String stepId, String user, String password)
    throws CommException, OperationException, UnsupportedAPIException, IllegalAccessException
  {
    setOMSSeedString(stepId);
    check(call("abortOperation", new String[] {"step", stepId, "user", user, "password", password}, null),
          OperationException.class, UnsupportedAPIException.class);
  }

  /**
   * Stops a piped or file transfer step, on this agent and on the source agent.
   */
  public void abortOperation(String stepId, String user, String password, String srcUrl, String srcUser,
                             String srcPassword)
    throws CommException, OperationException, IllegalAccessException
  {
    setOMSSeedString(stepId);
    check(call("abortOperation", new String[] {"step", stepId, "user", user, "password", password,
                                               "srcUrl", srcUrl, "srcUser", srcUser, "srcPassword", srcPassword},
               null), OperationException.class);
  }

  /**
   * Stops the operation running under this client's job seed.
   *
   * @throws IllegalAccessException when no job seed ties this client to an operation
   */
  public void abortCurrentOperation(String user, String password)
    throws CommException, OperationException, IllegalAccessException
  {
    if (m_omsSeed == null)
      throw new IllegalAccessException("No operation to abort: this client carries no job seed");
    check(call("abortOperation", new String[] {"seed", m_omsSeed, "user", user, "password", password}, null),
          OperationException.class);
  }
}
