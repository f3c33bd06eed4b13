<%-- The report definitions (ReportsController for reports/admin): the report definitions tree and the messages of the last action; editReport, createLike, deleteReport and restore act on the selected one (reports:selected, the first chosen), each report's copies link to its saved copies page, its title shows it (showReport with the reportID, actionToDo and versionID its row's title posts: its latest copy restored, else generated; a form of its own, reportN), doReportDefinitionCreate starts a new one, SCPES searches (title, owner, target, type, membersOf), expand, expandAll, collapseAll and refresh show the tree again; its related links (the public reports) are drawn as links. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/header.jsp" %>
<div id="reportDefinitionBean"><h3>reportDefinitionBean</h3><% show(rc, out, request.getAttribute("reportDefinitionBean"), 0); %></div>
<div id="ReportDefinitionBean"><h3>ReportDefinitionBean</h3><% show(rc, out, request.getAttribute("ReportDefinitionBean"), 0); %></div>
<div id="oracle_sysman_eml_ip_render_util_TimestampBean"><h3>oracle_sysman_eml_ip_render_util_TimestampBean</h3><% show(rc, out, request.getAttribute("oracle_sysman_eml_ip_render_util_TimestampBean"), 0); %></div>
<div id="messageType"><h3>messageType</h3><% show(rc, out, request.getAttribute("messageType"), 0); %></div>
<div id="confirmation"><h3>confirmation</h3><% show(rc, out, request.getAttribute("confirmation"), 0); %></div>
<div id="error"><h3>error</h3><% show(rc, out, request.getAttribute("error"), 0); %></div>
<div id="warning"><h3>warning</h3><% show(rc, out, request.getAttribute("warning"), 0); %></div>
<div id="warningList"><h3>warningList</h3><% show(rc, out, request.getAttribute("warningList"), 0); %></div>
<div id="errors"><h3>errors</h3><% show(rc, out, request.getAttribute("errors"), 0); %></div>
<div id="renderCreateConfirmation"><h3>renderCreateConfirmation</h3><% show(rc, out, request.getAttribute("renderCreateConfirmation"), 0); %></div>
<div id="renderSingletonError"><h3>renderSingletonError</h3><% show(rc, out, request.getAttribute("renderSingletonError"), 0); %></div>
<div id="renderSingletonWarning"><h3>renderSingletonWarning</h3><% show(rc, out, request.getAttribute("renderSingletonWarning"), 0); %></div>
<div id="renderWarnings"><h3>renderWarnings</h3><% show(rc, out, request.getAttribute("renderWarnings"), 0); %></div>
<div id="applicationMode"><h3>applicationMode</h3><% show(rc, out, request.getAttribute("applicationMode"), 0); %></div>
<%! /** The report rows of the definitions tree, in order: each a choice (reports:selected) with its GUID and owner. */
  static int reportRows(RenderingContext rc, javax.servlet.jsp.JspWriter out, DataObject node, int i) throws java.io.IOException
  {
    if (node == null)
      return i;
    if ("REPORT_NODE_TYPE".equals(node.selectValue(rc, "node_type")))
    {
      out.write("<tr><td><input type=\"radio\" name=\"reports:selected\" value=\"" + i + "\"" + (i == 0 ? " checked" : "") + ">"
        + "<input type=\"hidden\" name=\"reports:uniqueID:" + i + "\" value=\"" + esc(node.selectValue(rc, "reportID")) + "\">"
        + "<input type=\"hidden\" name=\"reports:owner:" + i + "\" value=\"" + esc(node.selectValue(rc, "owner")) + "\"></td>");
      // the title shows the report as its row's click gives it (titleOnClick: 'name':'value' pairs of the form posted)
      out.write("<td>");
      java.util.regex.Matcher p = java.util.regex.Pattern.compile("'(\\w+)':'([^']*)'").matcher(String.valueOf(node.selectValue(rc, "titleOnClick")));
      while (p.find())
        if (!p.group(1).equals("event"))
          out.write("<input type=\"hidden\" form=\"report" + i + "\" name=\"" + esc(p.group(1)) + "\" value=\"" + esc(p.group(2)) + "\">");
      out.write("<button type=\"submit\" form=\"report" + i + "\" name=\"event\" value=\"showReport\">" + esc(node.selectValue(rc, "text")) + "</button></td>");
      for (String k : new String[] { "description", "owner", "date_generated" })
        out.write("<td>" + esc(node.selectValue(rc, k) == null ? "" : node.selectValue(rc, k)) + "</td>");
      // its copies: their number, a link to its saved copies page when it has some
      Object copies = node.selectValue(rc, "prior_copies"), copiesPage = node.selectValue(rc, "versionLinkDest");
      out.write("<td>" + (copiesPage == null ? esc(copies == null ? "" : copies)
                          : "<a href=\"" + esc(copiesPage) + "\">" + esc(copies) + "</a>") + "</td>");
      out.write("</tr>");
      i++;
    }
    DataObjectList nodes = (DataObjectList) node.selectValue(rc, "nodes");
    for (int n = 0; nodes != null && n < nodes.getLength(); n++)
      i = reportRows(rc, out, nodes.getItem(n), i);
    return i;
  } %>
<form method="post" action="<%= pageUrl(request) %>">
<% oracle.sysman.eml.ip.ui.nav.ReportDefinitionBean rdb = (oracle.sysman.eml.ip.ui.nav.ReportDefinitionBean) request.getAttribute("reportDefinitionBean"); %>
<table border="1" id="reports"><tr><th>Select</th><th>Title</th><th>Description</th><th>Owner</th><th>Date Generated</th><th>Copies</th></tr>
<% int reports = (rdb == null) ? 0 : reportRows(rc, out, rdb.getTreeData(), 0); %></table>
<label>title <input type="text" name="title" value="<%= esc(request.getParameter("title") == null ? "" : request.getParameter("title")) %>"></label>
<label>owner <input type="text" name="owner" value="<%= esc(request.getParameter("owner") == null ? "" : request.getParameter("owner")) %>"></label>
<label>target <input type="text" name="target" value="<%= esc(request.getParameter("target") == null ? "" : request.getParameter("target")) %>"></label>
<label>type <input type="text" name="type" value="<%= esc(request.getParameter("type") == null ? "" : request.getParameter("type")) %>"></label>
<label>membersOf <input type="text" name="membersOf" value="<%= esc(request.getParameter("membersOf") == null ? "" : request.getParameter("membersOf")) %>"></label>
<label>node <input type="text" name="node" value="<%= esc(request.getParameter("node") == null ? "" : request.getParameter("node")) %>"></label>
<label>ipMsgID <input type="text" name="ipMsgID" value="<%= esc(request.getParameter("ipMsgID") == null ? "" : request.getParameter("ipMsgID")) %>"></label>
<button type="submit" name="event" value="editReport">editReport</button>
<button type="submit" name="event" value="createLike">createLike</button>
<button type="submit" name="event" value="deleteReport">deleteReport</button>
<button type="submit" name="event" value="restore">restore</button>
<button type="submit" name="event" value="doReportDefinitionCreate">doReportDefinitionCreate</button>
<button type="submit" name="event" value="SCPES">SCPES</button>
<button type="submit" name="event" value="expand">expand</button>
<button type="submit" name="event" value="expandAll">expandAll</button>
<button type="submit" name="event" value="collapseAll">collapseAll</button>
<button type="submit" name="event" value="refresh">refresh</button>
</form>
<% for (Object link : (rdb == null) ? new ArrayList() : rdb.getRelatedLinks()) { %><p><a href="<%= esc(((Map) link).get("destination")) %>"><%= esc(((Map) link).get("text")) %></a></p>
<% } %>
<% for (int r = 0; r < reports; r++) { %><form id="report<%= r %>" method="post" action="<%= pageUrl(request) %>"></form>
<% } %></body></html>
