<%-- The error page the page handlers forward to ("error"): the title and text of the errorTable they
     leave in the request. --%>
<%@ page contentType="text/html; charset=UTF-8" import="java.util.Map,oracle.cabo.ui.BaseRenderer" %>
<% Map errorTable = (Map) request.getAttribute("errorTable");
   String titleText = (errorTable == null) ? "Error" : String.valueOf(errorTable.get("titleText")); %>
<html><head><title><%= BaseRenderer.escape(titleText) %></title></head><body>
<h1><%= BaseRenderer.escape(titleText) %></h1>
<p id="error"><%= (errorTable == null) ? "" : BaseRenderer.escape(String.valueOf(errorTable.get("mainText"))) %></p>
</body></html>
