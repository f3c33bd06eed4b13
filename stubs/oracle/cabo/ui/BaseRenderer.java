// Stand-in for the web UI framework's BaseRenderer: writes a node as plain HTML, chosen by the
// node's local name (the bean's element name), with its children as the element's content.
package oracle.cabo.ui;

import java.io.IOException;
import java.io.Writer;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.html.HTMLWebBean;

/**
 * This one class draws every kind of node itself, choosing the HTML by a switch on the node's
 * local name and writing plain markup with no skin or generated styles, whereas the real framework
 * gives each element its own renderer, found by namespace and local name.
 */
public class BaseRenderer
{
  public void render(RenderingContext context, UINode node) throws IOException
  {
    Writer out = context.getWriter();
    String name = (node.getLocalName() == null) ? "" : node.getLocalName();
    String text = _str(context, node, "text");
    String dest = _str(context, node, "destination");
    _clientScript(context, node, out);
    switch (name)
    {
      case "rawText":
        if (text != null) out.write(text);
        renderContent(context, node);
        return;
      case "image":
        if (dest != null) out.write("<a href=\"" + escape(dest) + "\">");
        out.write("<img" + _attr("src", _str(context, node, "source")) + _attr("alt", _str(context, node, "shortDesc"))
                  + _attr("width", _str(context, node, "width")) + _attr("height", _str(context, node, "height"))
                  + _common(context, node) + ">");
        if (dest != null) out.write("</a>");
        return;
      case "spacer":
        out.write("<span style=\"display:inline-block;width:" + _px(context, node, "width") + ";height:"
                  + _px(context, node, "height") + "\"></span>");
        return;
      case "separator":
        out.write("<hr>");
        return;
      // A styleSheet node writes nothing here, so no style sheet link reaches the page, unlike the
      // real styleSheet element, which renders a link to the framework's generated style sheet.
      case "styleSheet":
        return;
      case "formValue":
      case "formParameter":
        out.write("<input type=\"hidden\"" + _attr("name", _name(context, node))
                  + _attr("value", _str(context, node, "value")) + ">");
        return;
      case "textInput":
      case "messageTextInput":
      case "messageDateField":
      case "lovField":
      case "messageLovField":
        _prompt(context, node, out);
        // a secret field draws a value it holds as ******, never the value itself
        boolean secret = "true".equals(_str(context, node, "secret"));
        // a list of values' field runs its onClick from its flashlight, a link beside it, not from the field
        String lov = name.equals("lovField") || name.equals("messageLovField") ? _onClick(context, node) : null;
        String common = _common(context, node);
        out.write("<input type=\"" + (secret ? "password" : "text") + "\""
                  + _attr("name", _name(context, node)) + _attr("value", secret && text != null && !text.isEmpty() ? "******" : text)
                  + _attr("size", _str(context, node, "columns")) + _flags(context, node)
                  + (lov != null ? common.replace(_attr("onclick", lov), "") : common) + ">");
        if (lov != null)
          out.write(" <a href=\"#\"" + _attr("onclick", lov + ";return false") + _attr("title", _str(context, node, "searchDesc")) + ">Search</a>");
        _tip(context, node, out);
        return;
      case "checkBox":
      case "messageCheckBox":
      case "radioButton":
        _prompt(context, node, out);
        out.write("<input type=\"" + (name.equals("radioButton") ? "radio" : "checkbox") + "\""
                  + _attr("name", _name(context, node))
                  + _attr("value", _str(context, node, "value"))
                  + ("true".equals(_str(context, node, "checked")) ? " checked" : "") + _flags(context, node)
                  + _common(context, node) + ">");
        if (text != null) out.write(escape(text));
        return;
      case "submitButton":
      case "resetButton":
        out.write("<button type=\"" + (name.equals("submitButton") ? "submit" : "reset") + "\""
                  + _attr("name", (_str(context, node, "event") != null) ? "event" : _str(context, node, "name"))
                  + _attr("value", (_str(context, node, "event") != null) ? _str(context, node, "event") : _str(context, node, "value"))
                  + _flags(context, node) + _common(context, node) + ">"
                  + escape(text) + "</button>");
        return;
      case "option":
        String value = _str(context, node, "value");
        UINode choice = context.getAncestorNode(1);
        String wanted = (choice == null) ? null : _str(context, choice, "selectedValue");
        String index = (choice == null) ? null : _str(context, choice, "selectedIndex");
        boolean selected = "true".equals(_str(context, node, "selected"))
          || (wanted != null && wanted.equals(value != null ? value : text))
          || (wanted == null && index != null && Integer.parseInt(index) < choice.getIndexedChildCount(context)
              && choice.getIndexedChild(context, Integer.parseInt(index)) == node);
        out.write("<option" + _attr("value", value) + (selected ? " selected" : "") + ">" + escape(text) + "</option>");
        return;
      case "switcher":
        String child = _str(context, node, "childName");
        UINode chosen = (child != null) ? node.getNamedChild(context, child) : null;
        if (chosen == null) chosen = node.getNamedChild(context, "defaultCase");
        if (chosen != null) chosen.render(context);
        return;
      case "include":
        Object included = node.getAttributeValue(context, UIConstants.NODE_ATTR);
        if (included instanceof UINode) ((UINode)included).render(context);
        return;
      case "dataScope":
        Object scoped = node.getAttributeValue(context, UIConstants.CURRENT_DATA_ATTR);
        DataObject old = (scoped instanceof DataObject) ? context.setCurrentDataObject((DataObject)scoped) : null;
        try { renderContent(context, node); }
        finally { if (scoped instanceof DataObject) context.setCurrentDataObject(old); }
        return;
      case "table":
      case "hGrid":
        _table(context, node, out);
        return;
      default:
    }
    // styled text given a destination is a link to it
    String tag = ("styledText".equals(name) && dest != null) ? "a" : _tag(context, name);
    out.write("<" + tag + _htmlAttrs(context, node) + _common(context, node) + ">");
    if (name.equals("rowLayout") && !tag.equals("tr")) out.write("<tr>");
    if (name.equals("header") || name.equals("hideShowHeader") || name.equals("pageLayout"))
      out.write("<h3>" + escape(text != null ? text : _str(context, node, "title")) + "</h3>");
    else if (name.equals("messageBox") || name.equals("messageStyledText") || name.equals("messageText"))
    {
      _prompt(context, node, out);
      String type = _str(context, node, "messageType");
      if (type != null) out.write("<b>" + escape(type) + ":</b> ");
      if (text != null) out.write(escape(text) + " ");
      if (_str(context, node, "message") != null) out.write(escape(_str(context, node, "message")));
    }
    else if (text != null && !tag.equals("select") && !tag.equals("form"))
      out.write(name.equals("formattedText") || name.equals("script") ? text : escape(text)); // formatted text is markup, a script's code
    renderContent(context, node);
    if (name.equals("rowLayout") && !tag.equals("tr")) out.write("</tr>");
    out.write("</" + tag + ">");
  }

  /** Renders the node's indexed children, each in a cell when the node is a row. */
  protected void renderContent(RenderingContext context, UINode node) throws IOException
  {
    boolean row = "rowLayout".equals(node.getLocalName());
    int count = node.getIndexedChildCount(context);
    for (int i = 0; i < count; i++)
    {
      UINode child = node.getIndexedChild(context, i);
      if (child == null) continue;
      boolean cell = row && !"cellFormat".equals(child.getLocalName());
      if (cell) context.getWriter().write("<td>");
      child.render(context);
      if (cell) context.getWriter().write("</td>");
      else if ("stackLayout".equals(node.getLocalName())) context.getWriter().write("<br>");
    }
  }

  public static String escape(String s)
  {
    if (s == null) return "";
    StringBuilder b = new StringBuilder(s.length());
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      switch (c)
      {
        case '<': b.append("&lt;"); break;
        case '>': b.append("&gt;"); break;
        case '&': b.append("&amp;"); break;
        case '"': b.append("&quot;"); break;
        default: b.append(c);
      }
    }
    return b.toString();
  }

  // A table: one header row from the column headers, then one row per item of the table data (an
  // HGrid's: per node of its tree), each column (an indexed child) rendered with that item as the
  // current data object; its actions (tableActions: the targets list's Add) above it.
  private void _table(RenderingContext context, UINode node, Writer out) throws IOException
  {
    UINode actions = node.getNamedChild(context, "tableActions");
    if (actions != null) actions.render(context);
    out.write("<table border=\"1\"" + _common(context, node) + ">");
    String text = _str(context, node, "text");
    if (text != null) out.write("<caption>" + escape(text) + "</caption>");
    int cols = node.getIndexedChildCount(context);
    Object headerData = node.getAttributeValue(context, AttributeKey.getAttributeKey("columnHeaderData"));
    UINode headerStamp = node.getNamedChild(context, "columnHeaderStamp");
    UINode selection = node.getNamedChild(context, "tableSelection");
    // an HGrid: its node stamp is the first column, the tree's nodes (each before its "nodes") the rows
    UINode nodeStamp = node.getNamedChild(context, "nodeStamp");
    int first = (nodeStamp != null) ? -1 : 0;
    String table = _str(context, node, (nodeStamp != null && _str(context, node, "name") == null) ? "id" : "name");
    out.write("<tr>" + ((selection != null) ? "<th>" + escape(_str(context, selection, "text")) + "</th>" : ""));
    for (int c = first; c < cols; c++)
    {
      UINode column = (c < 0) ? null : node.getIndexedChild(context, c);
      out.write("<th>");
      UINode header = (column != null) ? column.getNamedChild(context, "columnHeader") : null;
      DataObject old = null;
      if (header == null && headerStamp != null && headerData instanceof DataObjectList
          && c - first < ((DataObjectList)headerData).getLength())
      {
        header = headerStamp;
        old = context.setCurrentDataObject(((DataObjectList)headerData).getItem(c - first));
      }
      if (header != null) header.render(context);
      if (header == headerStamp && header != null) context.setCurrentDataObject(old);
      out.write("</th>");
    }
    out.write("</tr>");
    Object data = node.getAttributeValue(context, UIConstants.TABLE_DATA_ATTR);
    java.util.List<DataObject> rows = new java.util.ArrayList<DataObject>();
    java.util.List<Integer> depths = new java.util.ArrayList<Integer>();
    if (nodeStamp != null)
      _treeRows(context, node.getAttributeValue(context, AttributeKey.getAttributeKey("treeData")), 0, rows, depths);
    if (data instanceof DataObjectList || nodeStamp != null)
    {
      int length = (nodeStamp != null) ? rows.size() : ((DataObjectList)data).getLength();
      if (table != null)
        out.write("<input type=\"hidden\"" + _attr("name", table + ":length") + _attr("value", "" + length) + ">");
      for (int r = 0; r < length; r++)
      {
        // a table data's item is taken as its row is drawn: a list may hand out one object that stands for its current row
        DataObject old = context.setCurrentDataObject((nodeStamp != null) ? rows.get(r) : ((DataObjectList)data).getItem(r));
        context.setProperty(_TABLE, "name", table);
        context.setProperty(_TABLE, "row", Integer.valueOf(r));
        out.write("<tr>");
        if (selection != null)
        {
          boolean single = "singleSelection".equals(selection.getLocalName());
          String checked = single ? String.valueOf(r).equals(_str(context, selection, "selectedIndex")) + ""
                                  : _str(context, selection, "selected");
          out.write("<td><input type=\"" + (single ? "radio" : "checkbox") + "\""
                    + _attr("name", table + ":selected" + (single ? "" : ":" + r)) + _attr("value", single ? "" + r : "true")
                    + ("true".equals(checked) ? " checked" : "") + "></td>");
        }
        if (nodeStamp != null)
        {
          out.write("<td style=\"padding-left:" + depths.get(r) + "em\">");
          nodeStamp.render(context);
          out.write("</td>");
        }
        for (int c = 0; c < cols; c++)
        {
          out.write("<td>");
          UINode column = node.getIndexedChild(context, c);
          if (column != null && "column".equals(column.getLocalName())) renderContent(context, column);
          else if (column != null) column.render(context);
          out.write("</td>");
        }
        out.write("</tr>");
        context.setCurrentDataObject(old);
      }
      context.setProperty(_TABLE, "name", null);
    }
    out.write("</table>");
  }

  // A tree's nodes in order, each before its children (its "nodes"), with their depths.
  private static void _treeRows(RenderingContext context, Object tree, int depth, java.util.List<DataObject> rows,
                                java.util.List<Integer> depths)
  {
    if (!(tree instanceof DataObject))
      return;
    rows.add((DataObject)tree);
    depths.add(depth);
    Object children = ((DataObject)tree).selectValue(context, "nodes");
    for (int i = 0; children instanceof DataObjectList && i < ((DataObjectList)children).getLength(); i++)
      _treeRows(context, ((DataObjectList)children).getItem(i), depth + 1, rows, depths);
  }

  // A control's field name; in a table row "<table>:<name>:<row>", as FlattenedDataSet reads it back.
  private static String _name(RenderingContext context, UINode node)
  {
    String name = _str(context, node, "name");
    Object table = context.getProperty(_TABLE, "name");
    return (name == null || table == null) ? name : table + ":" + name + ":" + context.getProperty(_TABLE, "row");
  }

  private static String _tag(RenderingContext context, String name)
  {
    switch (name)
    {
      case "tableLayout": return "table";
      case "cellFormat": return "td";
      case "rowLayout":
        UINode parent = context.getAncestorNode(1);
        return (parent != null && "tableLayout".equals(parent.getLocalName())) ? "tr" : "table";
      case "flowLayout": case "styledText": case "formattedText": case "tip": case "messageText":
      case "messageStyledText": case "messagePrompt": return "span";
      case "link": case "globalButton": return "a";
      case "button": return "button";
      case "form": return "form";
      case "choice": case "list": return "select";
      case "script": return "script";
      default: return (name.length() == 0 || name.indexOf(':') >= 0) ? "div" : name.matches("[a-z0-9]+") ? name : "div";
    }
  }

  // Attributes that only some elements carry.
  private static String _htmlAttrs(RenderingContext context, UINode node)
  {
    String name = node.getLocalName();
    StringBuilder b = new StringBuilder();
    if ("link".equals(name) || "globalButton".equals(name) || "styledText".equals(name))
    {
      b.append(_attr("href", _str(context, node, "destination")));
      b.append(_attr("target", _str(context, node, "targetFrame")));
    }
    else if ("form".equals(name))
      b.append(" method=\"post\"").append(_attr("action", _str(context, node, "destination")));
    else if ("choice".equals(name) || "list".equals(name))
      b.append(_attr("name", _name(context, node))).append("list".equals(name) ? " multiple" : "");
    else if ("script".equals(name))
      b.append(_attr("src", _str(context, node, "source")));
    else if ("button".equals(name)) // a button submits no form: it runs its onClick or goes to its destination
      b.append(" type=\"button\"").append(_str(context, node, "destination") == null ? ""
        : _attr("onclick", "location.href='" + _str(context, node, "destination") + "'"));
    else if (node instanceof BaseMutableUINode
             && HTMLWebBean.HTML_NAMESPACE.equals(((BaseMutableUINode)node).getNamespaceURI()))
    {
      java.util.Enumeration e = node.getAttributeNames(context);
      while (e.hasMoreElements())
      {
        AttributeKey key = (AttributeKey)e.nextElement();
        Object value = node.getAttributeValue(context, key);
        if (value != null && !(value instanceof UINode)) b.append(_attr(key.getAttributeName(), value.toString()));
      }
    }
    if ("cellFormat".equals(name))
      b.append(_attr("colspan", _str(context, node, "columnSpan"))).append(_attr("align", _str(context, node, "hAlign")))
       .append(_attr("valign", _str(context, node, "vAlign"))).append(_attr("width", _str(context, node, "width")));
    else if ("tableLayout".equals(name))
      b.append(_attr("width", _str(context, node, "width"))).append(_attr("cellpadding", _str(context, node, "cellPadding")))
       .append(_attr("cellspacing", _str(context, node, "cellSpacing"))).append(_attr("border", _str(context, node, "borderWidth")));
    return b.toString();
  }

  // id, class, style, title and the script handlers that every element may carry.
  private static String _common(RenderingContext context, UINode node)
  {
    Object style = node.getAttributeValue(context, UIConstants.INLINE_STYLE_ATTR);
    String id = _str(context, node, "id");
    return _attr("id", id != null ? id : node.getNodeID()) + _attr("class", _str(context, node, "styleClass"))
      + _attr("style", style != null ? style.toString() : null) + _attr("title", _str(context, node, "shortDesc"))
      + _attr("onclick", _onClick(context, node)) + _attr("onchange", _str(context, node, "onChange"));
  }

  private static String _onClick(RenderingContext context, UINode node)
  {
    Object action = node.getAttributeValue(context, UIConstants.PRIMARY_CLIENT_ACTION_ATTR);
    if (_str(context, node, "onClick") == null && action instanceof oracle.cabo.ui.action.ClientAction)
      return ((oracle.cabo.ui.action.ClientAction)action).getScript(context, node, Boolean.FALSE);
    return _str(context, node, "onClick");
  }

  // The framework's client functions (page/Common.js: submitForm, openWindow) that a control's handlers call: their script,
  // before the first such control of the request's page.
  private static void _clientScript(RenderingContext context, UINode node, Writer out) throws IOException
  {
    if (!(_onClick(context, node) + " " + _str(context, node, "onChange")).matches("(?s).*\\b(submitForm|openWindow)\\(.*"))
      return;
    javax.servlet.http.HttpServletRequest request = (context instanceof ServletRenderingContext)
      ? ((ServletRenderingContext)context).getServletRequest() : null;
    if (request == null || request.getAttribute(_CLIENT_SCRIPT) == null)
      out.write("<script src=\"" + (request != null ? request.getContextPath() : "/em") + "/page/Common.js\"></script>");
    if (request != null)
      request.setAttribute(_CLIENT_SCRIPT, Boolean.TRUE);
  }

  private static final String _CLIENT_SCRIPT = "oracle.cabo.ui.clientScript";

  private static String _flags(RenderingContext context, UINode node)
  {
    return ("true".equals(_str(context, node, "readOnly")) ? " readonly" : "")
      + ("true".equals(_str(context, node, "disabled")) ? " disabled" : "");
  }

  private static void _prompt(RenderingContext context, UINode node, Writer out) throws IOException
  {
    String prompt = _str(context, node, "prompt");
    if (prompt != null)
      out.write("<label>" + escape(prompt) + ("yes".equals(_str(context, node, "required")) ? " *" : "") + "</label> ");
  }

  private static void _tip(RenderingContext context, UINode node, Writer out) throws IOException
  {
    String tip = _str(context, node, "tip");
    if (tip != null) out.write(" <small>" + escape(tip) + "</small>");
  }

  private static String _px(RenderingContext context, UINode node, String name)
  {
    String v = _str(context, node, name);
    return (v == null) ? "0" : v.endsWith("%") ? v : v + "px";
  }

  private static String _attr(String name, String value)
  {
    return (value == null) ? "" : " " + name + "=\"" + escape(value) + "\"";
  }

  private static final String _TABLE = "oracle.cabo.ui.table";

  private static String _str(RenderingContext context, UINode node, String name)
  {
    Object value = node.getAttributeValue(context, AttributeKey.getAttributeKey(name));
    return (value == null) ? null : value.toString();
  }
}
