<%-- Webapp Urlconf (WebappE2EConfigHandler, opened with compType oc4j or oracle_webserver as its links give it): the values its
     controller leaves in the request, each row's configuration link and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Webapp Urlconf") %>
<% request.setAttribute("labels", "reloadDest:oracle.sysman.emSDK.eml.SDKUIMsg.REFRESH," /* the page's refresh by the SDK's Refresh, the System Configuration link */
     + "webappCompLink:oracle.sysman.resources.eml.gensvc.GensvcResourceBundle.SYSTEM_CONFIGURATION,configLink:oracle.sysman.eml.webapp.WebappMsg.CONFIGURE"); /* and a row's Configure by the texts the code gives them */ %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%-- each web server's, J2EE container's or forms server's configuration (the login of its own page, or its console) as the link its row holds --%>
<% oracle.sysman.eml.webapp.data.WebappE2EConfig conf = (oracle.sysman.eml.webapp.data.WebappE2EConfig)request.getAttribute("e2eConfig");
   for (DataObjectList rows : conf == null ? new DataObjectList[0] : new DataObjectList[] { conf.getTableData(), conf.getFormsTableData() })
     for (int i = 0; rows != null && i < rows.getLength(); i++)
     {
       Object link = rows.getItem(i).selectValue(null, "configLink");
       if (link != null && !"".equals(link) && !"1".equals(rows.getItem(i).selectValue(null, "configLinkDisabled"))) { %>
<a href="<%= BaseRenderer.escape(link.toString()) %>"><%= BaseRenderer.escape(String.valueOf(rows.getItem(i).selectValue(null, "targetDisplay"))) %></a>
<% } } %>
<%-- the page's rows of components as its handlers read them (with the page's form): each row's choice (e2eConfig:selected, for
     configure; formsConfig:selected for configureForms; none where the row's selectionBind disables it), and, for apply, its
     collection tick box (e2eConfig:collect:<row>, on) and frequency (e2eConfig:freq:<row>, minutes), ticked and holding the
     collection the agent has, none where its agent is down (agentGrey), and their number (e2eConfig:length); each table's
     navigation as its handler reads it (source the table, value the row its page starts at), the forms servers' in a forms
     application, and sort, which turns the order of the source's one column (it reads no value or order); once applied, the
     changes to confirm (confirmed) --%>
<% if (conf != null && "true".equals(conf.getNeedConf())) { %>
<input type="hidden" form="page" name="confirmed" value="true">
<% } else if (conf != null) {
     for (String table : new String[] { "e2eConfig", "formsConfig" })
     {
       DataObjectList rows = "e2eConfig".equals(table) ? conf.getTableData() : conf.getFormsTableData(); %>
<table id="<%= table %>">
<%     for (int i = 0; rows != null && i < rows.getLength(); i++)
       {
         DataObject row = rows.getItem(i);
         boolean grey = Boolean.TRUE.equals(row.selectValue(null, "agentGrey")); %>
<tr><td><input type="radio" form="page" name="<%= table %>:selected" value="<%= i %>"<%= "true".equals(row.selectValue(null, "selectionBind")) ? " disabled" : "" %>></td>
<td><%= BaseRenderer.escape(String.valueOf(row.selectValue(null, "targetDisplay"))) %></td>
<% if ("e2eConfig".equals(table)) { %><td><input type="checkbox" form="page" name="e2eConfig:collect:<%= i %>" value="on"<%= Boolean.TRUE.equals(row.selectValue(null, "collect")) ? " checked" : "" %><%= grey ? " disabled" : "" %>></td>
<td><input type="text" form="page" name="e2eConfig:freq:<%= i %>" value="<%= BaseRenderer.escape(String.valueOf(row.selectValue(null, "freq") == null ? "" : row.selectValue(null, "freq"))) %>"<%= grey ? " disabled" : "" %>></td><% } %></tr>
<%     } %>
</table>
<%     if ("e2eConfig".equals(table)) { %><input type="hidden" form="page" name="e2eConfig:length" value="<%= rows == null ? 0 : rows.getLength() %>">
<%= nav(request, table, Collections.emptyList(), Collections.nCopies((int)conf.getMaxValue(), ""), conf.getBlockSize(), conf.getTableValue()) + buttons("sort") %><% }
       else if (conf.getIsFormsApp().booleanValue()) { %>
<%= nav(request, table, Collections.emptyList(), Collections.nCopies((int)conf.getFormsMaxValue(), ""), conf.getFormsBlockSize(), conf.getFormsTableValue()) %><% }
     }
   } %>
<%= form(request, "webapp/webappURLConf", carried("compType", "apacheRestarted", "formsConfigCompleted"), "apply", "configure", "configureForms", "confirm") %>
<%= footer(request) %>
