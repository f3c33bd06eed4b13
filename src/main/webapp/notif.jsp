<%-- The notification rule pages' root (/console/notif, NotifController): the page the rule wizard's tabs
     (notif/rule<Tab>) hang from; OK and Cancel end the rule being edited. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="admin/rep/data.jspf" %>
<% Object title = request.getAttribute("_emSDK_PageTitle"); %>
<html><head><title><%= esc(title) %></title></head><body>
<h1><%= esc(title) %></h1>
<% writeMessages(out, request); %>
<p><a href="<%= esc(request.getContextPath() + request.getServletPath()) %>/pref/configNotifRules">pref/configNotifRules</a></p>
<% writeForm(out, request, new String[0], "OK", "Cancel"); %>
</body></html>
