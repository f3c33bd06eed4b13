<%-- SDK sample: a page that includes the blackouts of a target (InclBlackoutCtrl). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="../../../admin/rep/data.jspf" %>
<% Object title = request.getAttribute("_emSDK_PageTitle"); %>
<html><head><title><%= esc(title) %></title></head><body>
<h1><%= esc(title) %></h1>
<% writeMessages(out, request); %>
<% for (String name : new String[] { "InclBlackoutCtrl", "header" }) { %><div id="<%= name %>"><% writeData(out, request.getAttribute(name), 0); %></div><% } %>
<jsp:include page="/admin/rep/blackout/groupsBlackoutsPageSegment.jsp"/>
<% writeForm(out, request, new String[0], "cancel"); %>
</body></html>
