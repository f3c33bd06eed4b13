<%-- Webapp Urlperf List (WebappURLPerfListHandler): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Webapp Urlperf List") %>
<% request.setAttribute("labels", "servletDetailsLink:servletLabel,jspDetailsLink:jspLabel,ejbDetailsLink:ejbLabel,jdbcDetailsLink:jdbcLabel," /* a component's time by its label beside it, */
     + "detailsDest:oracle.sysman.eml.webapp.WebappMsg.DETAILS_HDR," + REQUEST_LINKS); /* a SQL row's details icon by its column's header (Details), the other pages as a request's details names them */ %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= footer(request) %>
