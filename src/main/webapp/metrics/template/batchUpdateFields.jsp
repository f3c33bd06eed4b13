<%-- The batch update's credentials (its dataMap, UDMCredsBatchUpdateViewBean), as ApplyTemplateController.updateBatchUpdForm
     reads them: the user name and password given (username, password) holding the stored ones (a password as the mask the
     view keeps, which the handler takes as the stored one unchanged); then the targets' and the metrics' tick boxes
     (selectFields.jsp). --%>
<%@ page import="java.util.Map,oracle.cabo.ui.BaseRenderer" %>
<% Map data = (Map) request.getAttribute("dataMap"); %>
<label>username <input type="text" name="username" value="<%= BaseRenderer.escape(data == null || data.get("username") == null ? "" : String.valueOf(data.get("username"))) %>"></label>
<label>password <input type="password" name="password" value="<%= BaseRenderer.escape(data == null || data.get("password") == null ? "" : String.valueOf(data.get("password"))) %>"></label>
<% out.flush();
   pageContext.include("/metrics/template/selectFields.jsp"); %>
