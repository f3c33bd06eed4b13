<%-- Create Webapp Template (CreateWebappTemplateController): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Create Webapp Template") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= events(request, "webapp/tmpl/createWebappTemplate", new String[] { "add", "beaconShuttle:leading:items", "beaconShuttle:trailing:items", "editTxn", "mode", "monSettingsTxn", "oldText", "pageName", "remove", "rename", "replace", "returnURL" }, "cancel", "preview", "replace") %>
<%= footer(request) %>
