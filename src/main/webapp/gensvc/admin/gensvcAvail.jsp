<%-- Gensvc Avail (GenSvcAvailHandler): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Gensvc Avail") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%-- the section that show and hide open or close --%>
<%= radios("source", request.getAttribute(NAV_VALUES) == null ? "showTests" : null, "showTests", "showBeacons", "showSystem") %>
<%= held(request, "currentPage", "returnUrl") %><%= form(request, "gensvc/admin/gensvcAvail", carried(), "cancel", "changeAvailability", "hide", "manageBeacons", "manageTests", "ok", "show") %>
<%= footer(request) %>
