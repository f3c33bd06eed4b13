<%-- Gensvc Avail (GenSvcAvailHandler): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Gensvc Avail") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%-- the section that show and hide open or close --%>
<%= radios("source", "showTests", "showTests", "showBeacons", "showSystem") %>
<%= events(request, "gensvc/admin/gensvcAvail", new String[] { "currentPage", "returnUrl" }, "cancel", "changeAvailability", "confirmationNo", "confirmationYes", "hide", "manageBeacons", "manageTests", "ok", "show", "showConfirmation") %>
<%= footer(request) %>
