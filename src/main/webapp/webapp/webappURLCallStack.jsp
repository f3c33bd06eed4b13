<%-- Webapp Urlcall Stack (WebappProcessingDetailsHandler): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Webapp Urlcall Stack") %>
<% request.setAttribute("labels", "servletDetailsLink:servletLabel,jspDetailsLink:jspLabel,ejbDetailsLink:ejbLabel,jdbcDetailsLink:jdbcLabel,drilldown:value," /* a component's time by its label beside it, a tier's by its figure, */
     + REQUEST_LINKS); /* the other pages as a request's details names them */ %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= footer(request) %>
