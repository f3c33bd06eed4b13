<%-- The page a notification rule window closes on (NotifController): a link back to the page that opened it (with what
     the window passes back). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="../admin/rep/data.jspf" %>
<% Object title = request.getAttribute("_emSDK_PageTitle"); %>
<html><head><title><%= esc(title) %></title></head><body>
<h1><%= esc(title) %></h1>
<% writeMessages(out, request); %>
<div id="closingPage"><% writeData(out, request.getAttribute("closingPage"), 0); %></div>
<% Object back = request.getAttribute("CallingPageURL"); if (back != null) { %><a href="<%= esc(back) %>">Back</a><% } %>
<% writeForm(out, request, new String[] {  }, "Cancel"); %>
</body></html>
