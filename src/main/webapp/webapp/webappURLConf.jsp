<%-- Webapp Urlconf (WebappE2EConfigHandler, opened with compType oc4j or oracle_webserver as its links give it): the values its
     controller leaves in the request, each row's configuration link and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Webapp Urlconf") %>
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
<%= events(request, "webapp/webappURLConf", new String[] { "apacheRestarted", "formsConfigCompleted" }, "apply", "configure", "configureForms", "confirm", "goto", "sort") %>
<%= footer(request) %>
