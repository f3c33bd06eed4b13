<%-- Agg Svc Depends (ServiceViewController): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Agg Svc Depends") %>
<% request.setAttribute("labels", "refreshDestination:oracle.sysman.resources.MntrResourceBundle.REFRESH"); /* the page's refresh as on its home */ %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= footer(request) %>
