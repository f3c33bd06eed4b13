// Part of the management agent's stand-in (see AgentStandIn): what the agent keeps in its home folder for the
// console, as the XML the console sends: the collections it runs for each target (collections.xml: the
// target's collection items with their schedules and thresholds), the blackouts set on it (blackouts.xml),
// the discovery scripts added to it (discovery.xml) and its settings (emd.properties).
package oracle.sysman.emagent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

class AgentState
{
  private final File m_home;

  AgentState(File home)
  {
    m_home = home;
  }

  synchronized Document load(String file, String root) throws Exception
  {
    File f = new File(m_home, file);
    if (f.exists())
      try (InputStream in = new FileInputStream(f))
      {
        return AgentStandIn.parse(in);
      }
    Document d = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    d.appendChild(d.createElement(root));
    return d;
  }

  synchronized void store(Document d, String file) throws Exception
  {
    javax.xml.transform.Transformer t = TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(OutputKeys.INDENT, "yes");
    t.transform(new DOMSource(d), new StreamResult(new File(m_home, file)));
  }

  private static Element child(Element parent, String tag, String attr, String value)
  {
    for (Element e : AgentStandIn.children(parent, tag))
      if (e.getAttribute(attr).equals(value))
        return e;
    return null;
  }

  // ---------------------------------------------------------------- collections

  private static Element collection(Document d, String type, String name)
  {
    for (Element c : AgentStandIn.children(d.getDocumentElement(), "TargetCollection"))
      if (c.getAttribute("TYPE").equals(type) && c.getAttribute("NAME").equals(name))
        return c;
    return null;
  }

  /**
   * The collections of a target the agent has not been given others for: a host's each host metric's, another's each
   * metric of its type's metadata (meta, when the agent has it).
   */
  private static String defaults(String type, String name, Element meta)
  {
    java.util.List<String> metrics = new java.util.ArrayList<String>();
    if ("host".equals(type))
      metrics.addAll(java.util.Arrays.asList("Response", "Load", "Filesystems", "DiskActivity", "ProgramResourceUtilization",
                                             "LogFileMonitoring"));
    else if (meta != null)
      for (Element m : AgentStandIn.children(meta, "Metric"))
        metrics.add(m.getAttribute("NAME"));
    if (metrics.isEmpty())
      return null;
    StringBuilder sb = new StringBuilder("<TargetCollection TYPE=\"" + AgentStandIn.esc(type) + "\" NAME=\"" + AgentStandIn.esc(name) + "\">");
    for (String m : metrics)
      sb.append("<CollectionItem NAME=\"").append(m).append("\"><Schedule><IntervalSchedule TIME_LENGTH=\"")
        .append("Response".equals(m) ? 1 : 15).append("\" TIME_UNIT=\"Min\"/></Schedule><MetricColl NAME=\"")
        .append(m).append("\"/></CollectionItem>");
    return sb.append("</TargetCollection>").toString();
  }

  private static Element defaults(Document d, String type, String name, Element meta) throws Exception
  {
    String c = defaults(type, name, meta);
    return c == null ? null : (Element)d.importNode(AgentStandIn.parse(AgentStandIn.bytes(c)).getDocumentElement(), true);
  }

  /** The target's collection (only the item, when one is named), or "" when the agent runs none. */
  synchronized String getCollection(String type, String name, String item, Element meta) throws Exception
  {
    Document d = load("collections.xml", "Collections");
    Element c = collection(d, type, name);
    if (c == null)
      c = defaults(d, type, name, meta);
    if (c == null)
      return "";
    if (item != null)
      for (Element i : AgentStandIn.children(c, "CollectionItem"))
        if (!i.getAttribute("NAME").equals(item))
          c.removeChild(i);
    return AgentStandIn.xml(c);
  }

  /**
   * Keeps the items of the collection sent (a TargetCollection) for its target, replacing the target's other
   * items too when replace is set; an item without a schedule, or with a threshold that is no number for a NUMBER
   * column of the type's metadata (meta, when the agent has it), is refused ("name TAB why" lines) and its old
   * item kept.
   */
  synchronized String setCollection(Element tc, String type, String name, boolean replace, Element meta) throws Exception
  {
    StringBuilder refused = new StringBuilder();
    java.util.Set<String> bad = new java.util.HashSet<String>();
    for (Element i : AgentStandIn.children(tc, "CollectionItem"))
    {
      String why = AgentStandIn.children(i, "Schedule").isEmpty() ? "The collection item has no schedule" : badThreshold(i, meta);
      if (why != null)
      {
        refused.append(i.getAttribute("NAME")).append('\t').append(why).append('\n');
        bad.add(i.getAttribute("NAME"));
      }
    }
    Document d = load("collections.xml", "Collections");
    Element c = collection(d, type, name);
    if (c == null)
    {
      c = replace ? null : defaults(d, type, name, meta);
      if (c == null)
      {
        c = d.createElement("TargetCollection");
        c.setAttribute("TYPE", type);
        c.setAttribute("NAME", name);
      }
      d.getDocumentElement().appendChild(c);
    }
    else if (replace)
      for (Element i : AgentStandIn.children(c, "CollectionItem"))
        if (!bad.contains(i.getAttribute("NAME")))
          c.removeChild(i);
    for (Element i : AgentStandIn.children(tc, "CollectionItem"))
    {
      if (bad.contains(i.getAttribute("NAME")))
        continue;
      Element old = child(c, "CollectionItem", "NAME", i.getAttribute("NAME"));
      if (old != null)
        c.removeChild(old);
      c.appendChild(d.importNode(i, true));
    }
    store(d, "collections.xml");
    return refused.toString();
  }

  /** Why a condition of the item has a warning or critical threshold that is no number for a NUMBER column, or null. */
  private static String badThreshold(Element item, Element meta)
  {
    if (meta == null)
      return null;
    for (Element mc : AgentStandIn.children(item, "MetricColl"))
      for (Element m : AgentStandIn.children(meta, "Metric"))
        if (m.getAttribute("NAME").equals(mc.getAttribute("NAME")))
          for (Element col : AgentStandIn.elements(m, "ColumnDescriptor"))
            for (Element cond : AgentStandIn.children(mc, "Condition"))
              if ("NUMBER".equals(col.getAttribute("TYPE")) && col.getAttribute("NAME").equals(cond.getAttribute("COLUMN_NAME")))
                for (String level : new String[] {"WARNING", "CRITICAL"})
                {
                  String v = cond.getAttribute(level).trim();
                  if (v.length() > 0 && !"NotDefined".equals(v) && !v.matches("[-+]?(\\d+\\.?\\d*|\\.\\d+)([eE][-+]?\\d+)?"))
                    return "The " + level.toLowerCase() + " threshold " + v + " of column " + cond.getAttribute("COLUMN_NAME")
                      + " of metric " + mc.getAttribute("NAME") + " is not a number";
                }
    return null;
  }

  /** Stops the named items; those the target does not run are refused ("name TAB why" lines, the agent's "collection item does
      not exist", which the console takes as already stopped). */
  synchronized String unschedule(String type, String name, String[] items, Element meta) throws Exception
  {
    Document d = load("collections.xml", "Collections");
    Element c = collection(d, type, name);
    if (c == null && (c = defaults(d, type, name, meta)) != null)
      d.getDocumentElement().appendChild(c);
    StringBuilder refused = new StringBuilder();
    for (String item : items)
    {
      Element i = c == null ? null : child(c, "CollectionItem", "NAME", item);
      if (i == null)
        refused.append(item).append('\t').append(name).append(": collection item does not exist: ").append(item).append('\n');
      else
        c.removeChild(i);
    }
    store(d, "collections.xml");
    return refused.toString();
  }

  // ---------------------------------------------------------------- blackouts

  /** Sets the Blackout elements (replacing those of the same GUID); one empty error line for each. */
  synchronized String setBlackouts(List<Element> blackouts) throws Exception
  {
    Document d = load("blackouts.xml", "Blackouts");
    StringBuilder errs = new StringBuilder();
    for (Element b : blackouts)
    {
      Element old = child(d.getDocumentElement(), "Blackout", "GUID", b.getAttribute("GUID"));
      if (old != null)
        d.getDocumentElement().removeChild(old);
      if (AgentStandIn.children(b, "Target").isEmpty())
        errs.append("Blackout ").append(b.getAttribute("NAME")).append(" names no target");
      else
        d.getDocumentElement().appendChild(d.importNode(b, true));
      errs.append('\n');
    }
    store(d, "blackouts.xml");
    return errs.toString();
  }

  /** Ends the blackout: "" or why not. */
  synchronized String removeBlackout(String guid) throws Exception
  {
    Document d = load("blackouts.xml", "Blackouts");
    Element b = child(d.getDocumentElement(), "Blackout", "GUID", guid);
    if (b == null)
      return "No blackout " + guid + " is set on this agent";
    d.getDocumentElement().removeChild(b);
    store(d, "blackouts.xml");
    return "";
  }

  /** The blackouts that name the target. */
  synchronized String getBlackouts(String type, String name) throws Exception
  {
    Document d = load("blackouts.xml", "Blackouts");
    for (Element b : AgentStandIn.children(d.getDocumentElement(), "Blackout"))
    {
      boolean covers = false;
      for (Element t : AgentStandIn.children(b, "Target"))
        covers |= t.getAttribute("TYPE").equals(type) && t.getAttribute("NAME").equals(name);
      if (!covers)
        d.getDocumentElement().removeChild(b);
    }
    return AgentStandIn.xml(d.getDocumentElement());
  }

  // ---------------------------------------------------------------- discovery scripts and settings

  synchronized void addDiscoveryScripts(List<Element> scripts) throws Exception
  {
    Document d = load("discovery.xml", "DiscoveryScripts");
    for (Element s : scripts)
    {
      deleteDiscoveryScript(d, s.getAttribute("CATEGORY"), s.getAttribute("NAME"));
      d.getDocumentElement().appendChild(d.importNode(s, true));
    }
    store(d, "discovery.xml");
  }

  private static boolean deleteDiscoveryScript(Document d, String category, String name)
  {
    for (Element s : AgentStandIn.children(d.getDocumentElement(), "DiscoveryScript"))
      if (s.getAttribute("CATEGORY").equals(category) && s.getAttribute("NAME").equals(name))
      {
        d.getDocumentElement().removeChild(s);
        return true;
      }
    return false;
  }

  synchronized boolean deleteDiscoveryScript(String category, String name) throws Exception
  {
    Document d = load("discovery.xml", "DiscoveryScripts");
    if (!deleteDiscoveryScript(d, category, name))
      return false;
    store(d, "discovery.xml");
    return true;
  }

  /** Keeps the Property elements' NAME=VALUE in emd.properties. */
  synchronized void setConfigProperties(List<Element> props) throws Exception
  {
    Properties p = new Properties();
    File f = new File(m_home, "emd.properties");
    if (f.exists())
      try (InputStream in = new FileInputStream(f))
      {
        p.load(in);
      }
    for (Element e : props)
      p.setProperty(e.getAttribute("NAME"), e.getAttribute("VALUE"));
    try (OutputStream out = new FileOutputStream(f))
    {
      p.store(out, null);
    }
  }
}
