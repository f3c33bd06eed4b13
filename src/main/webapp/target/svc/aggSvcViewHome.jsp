<%-- Agg Svc View Home (ServiceViewController): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Agg Svc View Home") %>
<% request.setAttribute("labels", "availDest:currentStatusShortDesc," /* a sub-service's status icon's link by its text (Up) */
     + "refreshDestination:oracle.sysman.resources.MntrResourceBundle.REFRESH"); /* the page's refresh by the text of the bundle its view bean reads */ %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= footer(request) %>
