<%-- Agg Svc View Charts (ServiceViewController): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Agg Svc View Charts") %>
<% request.setAttribute("labels", "refreshDestination:oracle.sysman.resources.MntrResourceBundle.REFRESH,link:title"); /* the page's refresh as on its home; each chart's link (its metric's details) by its title beside it */ %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= footer(request) %>
