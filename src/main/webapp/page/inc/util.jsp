<%-- Included (statically) by the area's views and page segments: esc(), pageUrl() (a form's action), radioField() and
     choiceField() (a field of a few values, or of a list's rows, with the one given chosen) and show(),
     which writes a value a handler left in the request as plain HTML: a UI node rendered, a link as a link, a map or keyed data object
     as a definition list, a list or data object list as a table or list (a table of cells row by row, an address among them a
     link), one of the console's beans as the list of its properties (the address a ...Link property holds a link), else its text (where it has one
     of its own, not its class's name and hash); the address of a page the console has under a key (a destination) a link to it by its
     label beside it (DestinationLabel.label()), else by the bundle's text (or a table's row's value, a data object's, a bean's property's) the view gives it (given()), else by the key. --%>
<%@ page import="java.util.*,oracle.cabo.ui.BaseRenderer,oracle.cabo.ui.RenderingContext,oracle.cabo.ui.ServletRenderingContext,oracle.cabo.ui.UINode,oracle.cabo.ui.data.DataObject,oracle.cabo.ui.data.DataObjectList,oracle.cabo.ui.data.KeyedDataObject,oracle.sysman.emSDK.page.msg.PageMsgBoxData,oracle.sysman.emSDK.page.msg.PageMsgBoxItem,oracle.sysman.emSDK.jsp.DestinationLabel" %>
<%!
  static String esc(Object v) { return BaseRenderer.escape(String.valueOf(v)); }

  /** The URL the page was asked for, without its query (a form's action: its fields come once). */
  static String pageUrl(javax.servlet.http.HttpServletRequest request)
  {
    Object uri = request.getAttribute("javax.servlet.forward.request_uri");
    return esc(uri != null ? uri : request.getRequestURI());
  }

  /** A value a page segment's handler left: in its context (request attribute pageSegmentContext), else in the request. */
  static Object attr(javax.servlet.ServletRequest request, String name)
  {
    Object psc = request.getAttribute("pageSegmentContext");
    Object v = (psc instanceof oracle.sysman.emSDK.page.seg.PageSegmentContext)
      ? ((oracle.sysman.emSDK.page.seg.PageSegmentContext) psc).getAttribute(name) : null;
    return (v != null) ? v : request.getAttribute(name);
  }

  /** Whether a value has a text of its own: not Object's, its class's name and hash, nor a list's or map's holding such a value. */
  static boolean ownText(Object v)
  {
    if (v instanceof Map)
      return ownText(((Map) v).keySet()) && ownText(((Map) v).values());
    if (v instanceof Collection)
      for (Object o : (Collection) v)
        if (o != null && !ownText(o))
          return false;
    return !String.valueOf(v).equals(v.getClass().getName() + "@" + Integer.toHexString(v.hashCode()));
  }

  static void show(RenderingContext rc, javax.servlet.jsp.JspWriter out, Object v, int depth) throws java.io.IOException
  {
    if (v == null)
      return;
    if (depth > 3)
    {
      if (ownText(v instanceof Object[] ? Arrays.asList((Object[]) v) : v)) // one whose text would be its class's name and hash left out (a tree's lower rows)
        out.write(esc(v instanceof Object[] ? Arrays.deepToString((Object[]) v) : v));
    }
    else if (v instanceof UINode)
      ((UINode) v).render(rc);
    else if (v instanceof oracle.sysman.emSDK.nav.Link)
      // a link (a page's related links): its text, a link to its destination; one not rendered is not drawn
      out.write(!((oracle.sysman.emSDK.nav.Link) v).isRendered() ? "" : ((oracle.sysman.emSDK.nav.Link) v).getDestination() == null ? esc(((oracle.sysman.emSDK.nav.Link) v).getText())
                : "<a href=\"" + esc(((oracle.sysman.emSDK.nav.Link) v).getDestination()) + "\">" + esc(((oracle.sysman.emSDK.nav.Link) v).getText()) + "</a>");
    else if (v instanceof oracle.sysman.emSDK.chart.SimpleChartDataSource
             && ((oracle.sysman.emSDK.chart.ChartDataSource) v).getColumnCount() == 0)
    {
      // a chart's rows, whose columns its chart would name: each row's values, as many as its rows hold
      oracle.sysman.emSDK.chart.ChartDataSource ds = (oracle.sysman.emSDK.chart.ChartDataSource) v;
      StringBuilder t = null;
      for (int w = 8; w > 0 && t == null; w--)
      {
        ds.getColumnTable().clear();
        for (int c = 0; c < w; c++)
          ds.addColumn(c, "c" + c, oracle.sysman.emSDK.chart.ChartColumn.TYPE_STRING);
        try
        {
          t = new StringBuilder("<table>");
          for (Object k : ds.getData())
          {
            t.append("<tr>");
            for (Object c : ((oracle.sysman.emSDK.chart.ChartDataByKey) k).getData())
              t.append("<td>").append(esc(c)).append("</td>");
            t.append("</tr>");
          }
        }
        catch (Exception e)
        {
          t = null;
        }
      }
      ds.getColumnTable().clear();
      if (t != null)
        out.write(t.append("</table>").toString());
    }
    else if (v instanceof Map)
    {
      out.write("<dl>");
      for (Object e : ((Map) v).entrySet())
      {
        out.write("<dt>" + esc(((Map.Entry) e).getKey()) + "</dt><dd>");
        if (!dest(rc, out, ((Map.Entry) e).getKey(), ((Map.Entry) e).getValue(), DestinationLabel.label(rc, v, ((Map) v).keySet(), ((Map.Entry) e).getKey(), true)))
          show(rc, out, ((Map.Entry) e).getValue(), depth + 1);
        out.write("</dd>");
      }
      out.write("</dl>");
    }
    else if (v instanceof Collection || v instanceof Object[])
    {
      out.write("<ul>");
      for (Object o : (v instanceof Collection) ? (Collection) v : Arrays.asList((Object[]) v))
      {
        out.write("<li>");
        show(rc, out, o, depth + 1);
        out.write("</li>");
      }
      out.write("</ul>");
    }
    else if (v instanceof oracle.sysman.eml.ecm.util.table.UIXDataSource)
    {
      // a table of rows of cells (it answers each row as itself): its cells' values, row by row, an address a link
      oracle.sysman.eml.ecm.util.table.UIXDataSource t = (oracle.sysman.eml.ecm.util.table.UIXDataSource) v;
      out.write("<table border=\"1\">");
      for (int r = 0; r < t.getRowCount(); r++)
      {
        out.write("<tr>");
        for (int c = 0; ; c++)
        {
          Object cell;
          try
          {
            cell = t.getDataAt(r, c);
          }
          catch (IndexOutOfBoundsException e)
          {
            break;
          }
          out.write("<td>");
          showLink(rc, out, cell, depth + 1, t.getItem(r));
          out.write("</td>");
        }
        out.write("</tr>");
      }
      out.write("</table>");
    }
    else if (v instanceof DataObjectList)
    {
      DataObjectList list = (DataObjectList) v;
      List<Object> keys = new ArrayList<Object>();
      for (int i = 0; i < list.getLength(); i++)
        if (list.getItem(i) instanceof KeyedDataObject)
          for (Enumeration e = ((KeyedDataObject) list.getItem(i)).keys(rc); e.hasMoreElements(); )
          {
            Object k = e.nextElement();
            if (!keys.contains(k))
              keys.add(k);
          }
      out.write("<table border=\"1\"><tr>");
      for (Object k : keys)
        out.write("<th>" + esc(k) + "</th>");
      out.write("</tr>");
      for (int i = 0; i < list.getLength(); i++)
      {
        out.write("<tr>");
        if (keys.isEmpty())
        {
          out.write("<td>");
          show(rc, out, list.getItem(i), depth + 1);
          out.write("</td>");
        }
        for (Object k : keys)
        {
          out.write("<td>");
          Object label = DestinationLabel.label(rc, list.getItem(i), keys, k, true); // else the one the view gives, its row's value too
          if (!dest(rc, out, k, (list.getItem(i) == null) ? null : list.getItem(i).selectValue(rc, k), (label != null) ? label : given(rc, k, list.getItem(i))))
            show(rc, out, (list.getItem(i) == null) ? null : list.getItem(i).selectValue(rc, k), depth + 1);
          out.write("</td>");
        }
        out.write("</tr>");
      }
      out.write("</table>");
    }
    else if (v instanceof KeyedDataObject)
    {
      out.write("<dl>");
      for (Enumeration e = ((KeyedDataObject) v).keys(rc); e.hasMoreElements(); )
      {
        Object k = e.nextElement();
        out.write("<dt>" + esc(k) + "</dt><dd>");
        Object label = DestinationLabel.label(rc, v, Collections.list(((KeyedDataObject) v).keys(rc)), k, true); // else the one the view gives, its value's too
        if (!dest(rc, out, k, ((KeyedDataObject) v).selectValue(rc, k), (label != null) ? label : given(rc, k, v)))
          show(rc, out, ((KeyedDataObject) v).selectValue(rc, k), depth + 1);
        out.write("</dd>");
      }
      out.write("</dl>");
    }
    else if (v.getClass().getName().startsWith("oracle.sysman."))
    {
      // one of the console's own beans: its properties (public getters without arguments)
      Map<String, Object> props = new LinkedHashMap<String, Object>();
      for (java.lang.reflect.Method m : v.getClass().getMethods())
      {
        String n = m.getName();
        if (m.getParameterCount() != 0 || m.getDeclaringClass() == Object.class || java.lang.reflect.Modifier.isStatic(m.getModifiers())
            || !((n.startsWith("get") && n.length() > 3) || (n.startsWith("is") && n.length() > 2)))
          continue;
        try
        {
          props.put(n, m.invoke(v));
        }
        catch (Exception e)
        {
          continue;
        }
      }
      Map<String, Object> named = new LinkedHashMap<String, Object>(); // by the properties' names, as a destination's label is found among them
      for (Map.Entry<String, Object> p : props.entrySet())
        named.put(p.getKey().substring(p.getKey().startsWith("is") ? 2 : 3), p.getValue());
      out.write("<dl>");
      for (Map.Entry<String, Object> p : props.entrySet())
      {
        String n = p.getKey();
        out.write("<dt>" + esc(n.substring(n.startsWith("is") ? 2 : 3)) + "</dt><dd>");
        Object label = DestinationLabel.label(rc, named, named.keySet(), n.substring(n.startsWith("is") ? 2 : 3), true); // else the one the view gives, its property's too
        boolean drawn = dest(rc, out, n.substring(n.startsWith("is") ? 2 : 3), p.getValue(), (label != null) ? label : given(rc, n.substring(n.startsWith("is") ? 2 : 3), named));
        if (!drawn && n.endsWith("Link"))
          showLink(rc, out, p.getValue(), depth + 1);
        else if (!drawn)
          show(rc, out, p.getValue(), depth + 1);
        out.write("</dd>");
      }
      out.write("</dl>");
    }
    else if (ownText(v)) // not one whose text would be its class's name and hash (a tree's state, a page's bundle, a client action)
      out.write(esc(v));
  }

  /** A value as show() writes it, but the address of a page the console has a link to it. */
  static void showLink(RenderingContext rc, javax.servlet.jsp.JspWriter out, Object v, int depth) throws java.io.IOException
  {
    showLink(rc, out, v, depth, null);
  }

  /** The same, a table's cell in its row (the data object the table answers for it), the link named by the label the view gives
      the page it leads to (given()), else by its address. */
  static void showLink(RenderingContext rc, javax.servlet.jsp.JspWriter out, Object v, int depth, DataObject row) throws java.io.IOException
  {
    Object label = null;
    String console = ServletRenderingContext.getServletRequest(rc).getContextPath() + "/console/";
    for (String g : String.valueOf(ServletRenderingContext.getServletRequest(rc).getAttribute("labels")).split(","))
    {
      String page = console + g.replaceFirst(":.*", "");
      if (label == null && row != null && v instanceof String && ((String) v).startsWith(page) && ((String) v).substring(page.length()).matches("([?$].*)?"))
        label = given(rc, g.replaceFirst(":.*", ""), row);
    }
    if (page(rc, v)) // the address of a page the console has (not Help's, which stays text)
      out.write("<a href=\"" + esc(v) + "\">" + esc(label != null ? label : v) + "</a>");
    else
      show(rc, out, v, depth);
  }

  /** The label a view gives a destination under that key, or a table's cell leading to the page of that name, as metrics/common/page.jsp's
      labels parameter does (the request attribute labels: key:<resource bundle class>.<key>, comma separated, that text of the bundle;
      key:<key>, the value its row, or a bean's properties by their names, gives under that key); null when it gives none. */
  static Object given(RenderingContext rc, Object k, Object row)
  {
    javax.servlet.http.HttpServletRequest r = ServletRenderingContext.getServletRequest(rc);
    for (String g : String.valueOf(r.getAttribute("labels")).split(","))
      if (g.startsWith(k + ":"))
      {
        String l = g.substring(g.indexOf(':') + 1);
        return !l.contains(".") ? (row instanceof Map ? ((Map) row).get(l) : row instanceof DataObject ? ((DataObject) row).selectValue(rc, l) : null)
          : oracle.sysman.emSDK.util.jdk.NLSUtil.getBundle(l.substring(0, l.lastIndexOf('.')), r).getString(l.substring(l.lastIndexOf('.') + 1));
      }
    return null;
  }

  /** A destination the code gives under that key: the address of a page the console has (its handler's or a page definition's),
      with its query or none, drawn as a link to it by the key (a list of them, a list of links); a form's destination (a key
      naming a form or action, or a bare destination with no label that is the page's own address, which its form posts back to,
      not a place in it as a sort's link) is not. */
  static boolean dest(RenderingContext rc, javax.servlet.jsp.JspWriter out, Object k, Object v) throws java.io.IOException
  {
    return dest(rc, out, k, v, null);
  }

  /** The same, the link named by the label given (its label beside it in its data; a list's, each by its own), else by the one
      the view gives the key (given()), when there is one. */
  static boolean dest(RenderingContext rc, javax.servlet.jsp.JspWriter out, Object k, Object v, Object label) throws java.io.IOException
  {
    List<Object> all = (v instanceof Object[]) ? Arrays.asList((Object[]) v) : (v instanceof Collection) ? new ArrayList<Object>((Collection) v)
      : Collections.singletonList(v);
    if (all.isEmpty() || String.valueOf(k).matches("(.*Form|form)(Dest|Destination)?|action(URI|URL)?") || label == null && String.valueOf(k).matches("[Dd]estination")
        && String.valueOf(v).matches(java.util.regex.Pattern.quote(String.valueOf(ServletRenderingContext.getServletRequest(rc).getAttribute("javax.servlet.forward.request_uri"))) + "[?$][^#]*"))
      return false;
    for (Object d : all)
      if (!page(rc, d))
        return false;
    if (label == null) // the bundle's text the view gives the key's link
      label = given(rc, k, null);
    boolean list = v instanceof Object[] || v instanceof Collection;
    List<Object> labels = (label instanceof Object[]) ? Arrays.asList((Object[]) label) : (label instanceof Collection) ? new ArrayList<Object>((Collection) label)
      : null; // a list's labels, one for each of its destinations
    out.write(list ? "<ul>" : "");
    for (int i = 0; i < all.size(); i++)
    {
      Object text = (labels == null) ? label : (list && labels.size() == all.size()) ? labels.get(i) : null;
      out.write((list ? "<li>" : "") + "<a href=\"" + esc(all.get(i)) + "\">" + esc(text != null ? text : k) + "</a>" + (list ? "</li>" : ""));
    }
    out.write(list ? "</ul>" : "");
    return true;
  }

  /** Whether a value is the address of a page the console has (its handler's or a page definition's), with its query or none. */
  static boolean page(RenderingContext rc, Object v) throws java.io.IOException
  {
    javax.servlet.http.HttpServletRequest r = ServletRenderingContext.getServletRequest(rc);
    java.util.regex.Matcher m = java.util.regex.Pattern.compile(java.util.regex.Pattern.quote(r.getContextPath() + "/console/")
                                                                 + "([^?$#]+)([?$].*)?").matcher(String.valueOf(v));
    if (!(v instanceof String) || !m.matches())
      return false;
    oracle.sysman.emSDK.svlt.PageHandlerManager handlers = (oracle.sysman.emSDK.svlt.PageHandlerManager)
      oracle.sysman.emSDK.svc.ServiceUtil.getService(r.getServletContext(), "oracle.sysman.emSDK.svlt.PageHandlerManager");
    return handlers != null && handlers.getPageHandler(m.group(1)) != null
           || r.getServletContext().getResource("/WEB-INF/uix/" + m.group(1) + ".properties") != null;
  }

  /** Radio buttons of that field, one for each value, the one chosen (else the first) checked; a value written
      value:label drawn with that label. */
  static void radioField(javax.servlet.jsp.JspWriter out, String name, Object chosen, String... values) throws java.io.IOException
  {
    String[] plain = new String[values.length];
    for (int i = 0; i < values.length; i++)
      plain[i] = values[i].replaceFirst(":.*", "");
    int at = Math.max(0, Arrays.asList(plain).indexOf(String.valueOf(chosen)));
    out.write(esc(name));
    for (int i = 0; i < values.length; i++)
      out.write(" <label><input type=\"radio\" name=\"" + esc(name) + "\" value=\"" + esc(plain[i]) + "\"" + (i == at ? " checked" : "")
                + ">" + esc(values[i].substring(values[i].indexOf(':') + 1)) + "</label>");
  }

  /** A list of that field of the rows of a list (their values and texts at those keys), the row of the value chosen selected. */
  static void choiceField(RenderingContext rc, javax.servlet.jsp.JspWriter out, String name, Object rows, String value, String text,
                          Object chosen) throws java.io.IOException
  {
    out.write("<label>" + esc(name) + " <select name=\"" + esc(name) + "\">");
    for (int i = 0; rows instanceof DataObjectList && i < ((DataObjectList)rows).getLength(); i++)
    {
      DataObject row = ((DataObjectList)rows).getItem(i);
      out.write("<option value=\"" + esc(row.selectValue(rc, value)) + "\"" + (String.valueOf(row.selectValue(rc, value)).equals(String.valueOf(chosen))
                ? " selected" : "") + ">" + esc(row.selectValue(rc, text)) + "</option>");
    }
    out.write("</select></label>");
  }
%>
<% RenderingContext rc = new ServletRenderingContext(pageContext); %>
