<%-- Webapp Urlcomponent Perf (WebappURLComponentPerfHandler): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Webapp Urlcomponent Perf") %>
<% request.setAttribute("labels", "detailsDest:oracle.sysman.eml.webapp.WebappMsg.DETAILS_HDR,databaseHome:connectString," + REQUEST_LINKS); /* a SQL call's details icon by its column's header (Details), its database's home by the name beside it, the other pages as a request's details names them */ %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= footer(request) %>
