<%-- The plain view of a controller page of the metrics, policy, host, storage and filer pages, included by each
     page's own JSP with the names of the request attributes its controller leaves (param "values", comma
     separated), the events its handler reads (param "events"; event:text a button named by that text; event?name=value..:text one
     that posts those parameters too, in the page's address) and the request parameters they read (param
     "inputs"; a name=value pair gives the field a value, name=a|b|.. makes it radio buttons of those values, the one
     the request holds chosen (else the first), a value written value:label drawn with that label, name=+value a tick box posting that value, and name=@ a hidden field holding the request's value of it, as the
     page was asked with it; param "fields": a JSP that writes more fields of the form; param "links": the pages whose addresses among the values
     are drawn as links to them (by their addresses, but as "labels" names them), comma separated; param "labels": key:<resource bundle class>.<key> pairs, comma separated, a
     destination under that key drawn by that text of the bundle, as the page's own link names it (the key a page of "links": a table's cell
     leading to it; key:<key>, by the value its row gives under that key, as the table's own link names it; a column's index for a table of rows of
     cells, a destination in that column; key:<column>, named by its row's text in that column); param "shown": page:<key> pairs, a table's
     cell leading to that page drawn only where its row's value under that key is true (as the table renders its link); param "paged": the request attributes holding the tables of a value's bean that the
     page's goto pages, each drawn as the block goto has shown, as a table among the values is). It writes the page's title and header, each value (a
     UI node rendered; data objects, lists and maps as tables and definition lists; a navigation link as a link to its
     page by its text; the address of a page the console has under a key, a destination, a link to it by its label beside it
     (DestinationLabel.label()), else by the text "labels" gives it, else by the key; other beans by their getters), and a form posting back to the page with a button for each event (a field for each input the page's
     address does not already carry), named as the page's search region (its Advanced Search link, its Clear) calls it
     where the controller's search bean left its form's name. --%>
<%@ page contentType="text/html; charset=UTF-8" import="java.util.*,java.lang.reflect.*,oracle.cabo.ui.*,oracle.cabo.ui.data.*,oracle.sysman.emSDK.svlt.PageInfo,oracle.sysman.emSDK.svlt.EMServletUtil,oracle.sysman.emSDK.util.jdk.URLUtil,oracle.sysman.emSDK.jsp.DestinationLabel" %>
<%!
  private static final Set<String> SKIP = new HashSet<String>(Arrays.asList("getClass", "getConnection", "getServletContext",
    "getRequest", "getResponse", "getSession", "getServletRequest", "getServletResponse", "getPageContext"));
  private static final Comparator<Object> BY_NAME = new Comparator<Object>() {
    public int compare(Object a, Object b) { return String.valueOf(a).compareTo(String.valueOf(b)); }
  };

  // A text escaped; the address of one of the pages the page names (param "links", comma separated page names) a link to it.
  private static String text(PageContext pc, String t)
  {
    String e = BaseRenderer.escape(t), links = pc.getRequest().getParameter("links");
    for (String page : links == null ? new String[0] : links.split(","))
      if (of(pc, t, page))
        return "<a href=\"" + e + "\">" + e + "</a>";
    return e;
  }

  // Whether a text is the address of that page of the console, with its query or none.
  private static boolean of(PageContext pc, String t, String page)
  {
    String console = ((javax.servlet.http.HttpServletRequest) pc.getRequest()).getContextPath() + "/console/";
    return t.startsWith(console + page) && t.substring((console + page).length()).matches("([?$].*)?");
  }

  // Whether a value has a text of its own: not Object's, its class's name and hash (an array's too), nor a list's or map's holding such a value.
  private static boolean ownText(Object v)
  {
    if (v instanceof Map)
      return ownText(((Map) v).keySet()) && ownText(((Map) v).values());
    if (v instanceof Collection)
      for (Object o : (Collection) v)
        if (o != null && !ownText(o))
          return false;
    return !String.valueOf(v).equals(v.getClass().getName() + "@" + Integer.toHexString(v.hashCode()));
  }

  // A destination the code gives under that key: the address of a page the console has (its handler's or a page definition's),
  // with its query or none, drawn as a link to it by the label given (its label beside it in its data), else by the key; a form's
  // destination (a key naming a form or action) is not.
  private static boolean dest(JspWriter out, PageContext pc, Object k, Object v, Object label) throws Exception
  {
    javax.servlet.http.HttpServletRequest r = (javax.servlet.http.HttpServletRequest) pc.getRequest();
    java.util.regex.Matcher m = java.util.regex.Pattern.compile(java.util.regex.Pattern.quote(r.getContextPath() + "/console/")
                                                                 + "([^?$#]+)([?$].*)?").matcher(String.valueOf(v));
    if (!(v instanceof String) || !m.matches() || String.valueOf(k).matches("(.*Form|form)(Dest|Destination)?|action(URI|URL)?"))
      return false;
    oracle.sysman.emSDK.svlt.PageHandlerManager handlers = (oracle.sysman.emSDK.svlt.PageHandlerManager)
      oracle.sysman.emSDK.svc.ServiceUtil.getService(r.getServletContext(), "oracle.sysman.emSDK.svlt.PageHandlerManager");
    if (!(handlers != null && handlers.getPageHandler(m.group(1)) != null
          || r.getServletContext().getResource("/WEB-INF/uix/" + m.group(1) + ".properties") != null))
      return false;
    if (label == null) // the bundle's text the page gives the key's link
      label = given(pc, k, null);
    out.write("<a href=\"" + BaseRenderer.escape(String.valueOf(v)) + "\">" + BaseRenderer.escape(String.valueOf(label != null ? label : k)) + "</a>");
    return true;
  }

  // The label the page gives a destination under that key, or a table's cell leading to the page of that name (param "labels":
  // key:<resource bundle class>.<key>, that text of the bundle; key:<key>, the value its row gives under that key); null when it
  // gives none.
  private static Object given(PageContext pc, Object k, DataObject row)
  {
    javax.servlet.http.HttpServletRequest r = (javax.servlet.http.HttpServletRequest) pc.getRequest();
    for (String given : String.valueOf(r.getParameter("labels")).split(","))
      if (given.startsWith(k + ":"))
      {
        String l = given.substring(given.indexOf(':') + 1);
        return !l.contains(".") ? (row == null ? null : row.selectValue(null, l))
          : oracle.sysman.emSDK.util.jdk.NLSUtil.getBundle(l.substring(0, l.lastIndexOf('.')), r).getString(l.substring(l.lastIndexOf('.') + 1));
      }
    return null;
  }

  // Writes a value as plain HTML: lists as tables, keyed data objects and maps as definition lists, UI nodes
  // rendered, other beans by their getters (to a depth of four; below it a value by its own text, where it has one).
  private static void write(JspWriter out, PageContext pc, Object v, int depth) throws Exception
  {
    if (v == null)
      return;
    if (v instanceof UINode) {
      out.flush();
      ((UINode) v).render(new ServletRenderingContext(pc));
      return;
    }
    if (v instanceof String || v instanceof Number || v instanceof Boolean || v instanceof Character
        || v instanceof java.util.Date || v instanceof Enum || v.getClass().getName().startsWith("java.lang")) {
      out.write(text(pc, String.valueOf(v)));
      return;
    }
    if (depth > 4) {
      if (ownText(v)) // past the depth a value is written by its text; one with none but its class's name and hash is left out
        out.write(text(pc, String.valueOf(v)));
      return;
    }
    if (v instanceof oracle.sysman.eml.ecm.util.table.UIXDataSource) {
      // a table of rows of cells (it answers each row as itself): its cells' values, row by row
      oracle.sysman.eml.ecm.util.table.UIXDataSource t = (oracle.sysman.eml.ecm.util.table.UIXDataSource) v;
      // a table the page pages (one of its values, or a table of a value's bean that param "paged" names by the request attribute
      // holding it, on a page with goto): the block that its goto has shown (rowData)
      boolean paged = depth == 0;
      for (String n : String.valueOf(pc.getRequest().getParameter("paged")).split(","))
        paged |= pc.getRequest().getAttribute(n) == t;
      paged &= ("," + pc.getRequest().getParameter("events") + ",").contains(",goto,");
      int first = paged ? Math.max(0, t.getStartIndex() - 1) : 0;
      int end = paged ? first + ((DataObjectList) t.selectValue(null, "rowData")).getLength() : t.getRowCount();
      out.write("<table border=\"1\">");
      for (int r = first; r < end; r++) {
        out.write("<tr>");
        for (int c = 0; ; c++) {
          Object cell;
          try {
            cell = t.getDataAt(r, c);
          } catch (IndexOutOfBoundsException e) {
            break;
          }
          out.write("<td>");
          Object label = null; // a link to one of the pages the page names, by the label the page gives it in its row
          for (String page : String.valueOf(pc.getRequest().getParameter("links")).split(","))
            if (label == null && cell instanceof String && of(pc, (String) cell, page))
              label = given(pc, page, t.getItem(r));
          for (String shown : String.valueOf(pc.getRequest().getParameter("shown")).split(",")) // (param "shown": page:<key>) none where its row's value under that key is not true, as the table's own link is not rendered
            if (label != null && shown.contains(":") && of(pc, (String) cell, shown.substring(0, shown.indexOf(':')))
                && !Boolean.parseBoolean(String.valueOf(t.getItem(r).selectValue(null, shown.substring(shown.indexOf(':') + 1)))))
              cell = label = null;
          if (label != null)
            out.write("<a href=\"" + BaseRenderer.escape((String) cell) + "\">" + BaseRenderer.escape(String.valueOf(label)) + "</a>");
          else
          {
            // a column the page labels (param "labels", by its index): a destination there a link by its label (by its row's text in
            // another column: none where the row gives none, as that column shows none)
            Object text = "";
            for (String given : String.valueOf(pc.getRequest().getParameter("labels")).split(","))
              if (given.matches(c + ":[0-9]+"))
                label = text = t.getDataAt(r, Integer.parseInt(given.substring(given.indexOf(':') + 1)));
            if (!(("," + pc.getRequest().getParameter("labels")).contains("," + c + ":") && (text == null || dest(out, pc, c, cell, label))))
              write(out, pc, cell, depth + 1);
          }
          out.write("</td>");
        }
        out.write("</tr>");
      }
      out.write("</table>");
      return;
    }
    if (v instanceof DataObjectList) {
      DataObjectList l = (DataObjectList) v;
      List<Object> rows = new ArrayList<Object>();
      for (int i = 0; i < l.getLength(); i++)
        rows.add(l.getItem(i));
      writeRows(out, pc, rows, depth);
      return;
    }
    if (v instanceof KeyedDataObject) {
      Map<Object, Object> m = new TreeMap<Object, Object>(BY_NAME);
      for (Enumeration e = ((KeyedDataObject) v).keys(null); e.hasMoreElements(); ) {
        Object k = e.nextElement();
        m.put(k, ((KeyedDataObject) v).selectValue(null, k));
      }
      writeMap(out, pc, m, depth);
      return;
    }
    if (v instanceof Map) {
      Map<Object, Object> m = new TreeMap<Object, Object>(BY_NAME);
      m.putAll((Map) v);
      writeMap(out, pc, m, depth);
      return;
    }
    if (v instanceof Dictionary) {
      Map<Object, Object> m = new TreeMap<Object, Object>(BY_NAME);
      for (Enumeration e = ((Dictionary) v).keys(); e.hasMoreElements(); ) {
        Object k = e.nextElement();
        m.put(k, ((Dictionary) v).get(k));
      }
      writeMap(out, pc, m, depth);
      return;
    }
    if (v instanceof Collection) {
      writeRows(out, pc, new ArrayList<Object>((Collection) v), depth);
      return;
    }
    if (v.getClass().isArray()) {
      List<Object> rows = new ArrayList<Object>();
      for (int i = 0; i < Array.getLength(v); i++)
        rows.add(Array.get(v, i));
      writeRows(out, pc, rows, depth);
      return;
    }
    if (v instanceof DataObject || v.getClass().getName().startsWith("java.") || v.getClass().getName().startsWith("javax.")) {
      if (ownText(v)) // one without (a page's bundle, a number format) is no value a user reads
        out.write(BaseRenderer.escape(String.valueOf(v)));
      return;
    }
    if (v instanceof oracle.sysman.emSDK.nav.Link) { // a link of the console's navigation (the setup menu and tabs): to its page, by its text
      oracle.sysman.emSDK.nav.Link l = (oracle.sysman.emSDK.nav.Link) v;
      out.write(l.getDestination() == null ? BaseRenderer.escape(l.getText())
                : "<a href=\"" + BaseRenderer.escape(l.getDestination()) + "\">" + BaseRenderer.escape(l.getText()) + "</a>");
      return;
    }
    Map<Object, Object> m = new TreeMap<Object, Object>();
    for (Method g : v.getClass().getMethods()) {
      String n = g.getName();
      if (g.getParameterCount() != 0 || Modifier.isStatic(g.getModifiers()) || SKIP.contains(n) || g.getReturnType() == void.class
          || !(n.startsWith("get") && n.length() > 3 || n.startsWith("is") && n.length() > 2))
        continue;
      try {
        String p = n.startsWith("is") ? n.substring(2) : n.substring(3);
        m.put(Character.toLowerCase(p.charAt(0)) + p.substring(1), g.invoke(v));
      } catch (Throwable t) {
        // a getter that does not answer without more state is left out
      }
    }
    writeMap(out, pc, m, depth);
  }

  private static void writeMap(JspWriter out, PageContext pc, Map<Object, Object> m, int depth) throws Exception
  {
    out.write("<dl>");
    for (Map.Entry<Object, Object> e : m.entrySet()) {
      if (e.getValue() == null || depth >= 4 && !ownText(e.getValue())) // nor one left out past the depth
        continue;
      out.write("<dt>" + BaseRenderer.escape(String.valueOf(e.getKey())) + "</dt><dd>");
      if (!dest(out, pc, e.getKey(), e.getValue(), DestinationLabel.label(null, m, m.keySet(), e.getKey(), false)))
        write(out, pc, e.getValue(), depth + 1);
      out.write("</dd>");
    }
    out.write("</dl>");
  }

  private static void writeRows(JspWriter out, PageContext pc, List<Object> rows, int depth) throws Exception
  {
    List<Object> keys = new ArrayList<Object>();
    for (Object r : rows)
      if (r instanceof KeyedDataObject)
        for (Enumeration e = ((KeyedDataObject) r).keys(null); e.hasMoreElements(); ) {
          Object k = e.nextElement();
          if (!keys.contains(k))
            keys.add(k);
        }
    Collections.sort(keys, BY_NAME);
    out.write("<table border=\"1\">");
    if (!keys.isEmpty()) {
      out.write("<tr>");
      for (Object k : keys)
        out.write("<th>" + BaseRenderer.escape(k.toString()) + "</th>");
      out.write("</tr>");
    }
    for (Object r : rows) {
      out.write("<tr>");
      if (keys.isEmpty() || !(r instanceof KeyedDataObject)) {
        out.write("<td>");
        write(out, pc, r, depth + 1);
        out.write("</td>");
      } else
        for (Object k : keys) {
          out.write("<td>");
          if (!dest(out, pc, k, ((KeyedDataObject) r).selectValue(null, k), DestinationLabel.label(null, r, keys, k, false) != null ? DestinationLabel.label(null, r, keys, k, false) : given(pc, k, (KeyedDataObject) r)))
            write(out, pc, ((KeyedDataObject) r).selectValue(null, k), depth + 1);
          out.write("</td>");
        }
      out.write("</tr>");
    }
    out.write("</table>");
  }
%>
<% PageInfo info = (PageInfo) request.getAttribute(PageInfo.class.getName());
   String action = info == null ? request.getRequestURI()
     : URLUtil.getURL(EMServletUtil.getConsoleServletPath(application) + "/" + info.getFileName().replaceFirst("^/", ""), info.getProperties());
   Object title = request.getAttribute("_emSDK_PageTitle");
   String header = request.getParameter("header");
   String values = request.getParameter("values");
   String events = request.getParameter("events");
   String inputs = request.getParameter("inputs");
   String fields = request.getParameter("fields"); %>
<html><head><title><%= BaseRenderer.escape(String.valueOf(title)) %></title></head><body>
<h1><%= BaseRenderer.escape(header != null ? header : String.valueOf(title)) %></h1>
<% for (String name : values == null ? new String[0] : values.split(",")) {
     Object v = request.getAttribute(name.trim());
     if (v == null) continue; %>
<div class="data" id="<%= BaseRenderer.escape(name.trim()) %>"><h2><%= BaseRenderer.escape(name.trim()) %></h2>
<% if (!(v instanceof String && text(pageContext, (String) v).startsWith("<a ") && dest(out, pageContext, name.trim(), v, null))) // one of the pages the page names: by its label
     write(out, pageContext, v, 0); %></div>
<% } %>
<% if (events != null && events.length() > 0) { %>
<form method="post"<%= request.getAttribute("eml_ecm_sc_formName") != null ? " name=\"" + BaseRenderer.escape(String.valueOf(request.getAttribute("eml_ecm_sc_formName"))) + "\"" : "" %> action="<%= BaseRenderer.escape(action) %>">
<% for (String input : inputs == null || inputs.length() == 0 ? new String[0] : inputs.split(",")) {
     String[] nv = input.trim().split("=", 2);
     if (info != null && info.getProperties() != null && info.getProperties().containsKey(nv[0]))
       continue; // the action carries it already (sent twice, the page would read two values) %>
<% if (nv.length > 1 && nv[1].equals("@")) {
     if (request.getParameter(nv[0]) != null) { %>
<input type="hidden" name="<%= BaseRenderer.escape(nv[0]) %>" value="<%= BaseRenderer.escape(request.getParameter(nv[0])) %>">
<%   }
   } else if (nv.length > 1 && nv[1].startsWith("+")) { %>
<label><%= BaseRenderer.escape(nv[0]) %> <input type="checkbox" name="<%= BaseRenderer.escape(nv[0]) %>" value="<%= BaseRenderer.escape(nv[1].substring(1)) %>"<%= nv[1].substring(1).equals(request.getParameter(nv[0])) ? " checked" : "" %>></label>
<% } else if (nv.length > 1 && nv[1].contains("|")) {
     List<String> choices = Arrays.asList(nv[1].replaceAll(":[^|]*", "").split("\\|")), labels = Arrays.asList(nv[1].replaceAll("(^|\\|)[^|:]*:", "$1").split("\\|"));
     String chosen = choices.contains(request.getParameter(nv[0])) ? request.getParameter(nv[0]) : choices.get(0); %>
<%= BaseRenderer.escape(nv[0]) %><% for (int c = 0; c < choices.size(); c++) { %> <label><input type="radio" name="<%= BaseRenderer.escape(nv[0]) %>" value="<%= BaseRenderer.escape(choices.get(c)) %>"<%= c == choices.indexOf(chosen) ? " checked" : "" %>><%= BaseRenderer.escape(labels.get(c)) %></label><% } %>
<% } else { %>
<label><%= BaseRenderer.escape(nv[0]) %> <input type="text" name="<%= BaseRenderer.escape(nv[0]) %>" value="<%= BaseRenderer.escape(nv.length > 1 ? nv[1] : "") %>"></label>
<% } %>
<% } %>
<% if (fields != null) { out.flush(); pageContext.include(fields); } %>
<% for (String event : events.split(",")) { String[] named = event.trim().split(":", 2), posted = named[0].split("\\?", 2);
     Map<Object, Object> with = new HashMap<Object, Object>(info == null || info.getProperties() == null ? new HashMap() : info.getProperties());
     for (String p : posted.length > 1 ? posted[1].split("&") : new String[0])
       with.put(p.split("=", 2)[0], p.split("=", 2)[1]); // posted with the event, in the page's address (as its properties) %><button type="submit" name="event" value="<%= BaseRenderer.escape(posted[0]) %>"<%= posted.length < 2 ? "" : " formaction=\"" + BaseRenderer.escape(info == null ? action + "?" + posted[1]
  : URLUtil.getURL(EMServletUtil.getConsoleServletPath(application) + "/" + info.getFileName().replaceFirst("^/", ""), with)) + "\"" %>><%= BaseRenderer.escape(named[named.length - 1]) %></button>
<% } %>
</form>
<% } %>
</body></html>
