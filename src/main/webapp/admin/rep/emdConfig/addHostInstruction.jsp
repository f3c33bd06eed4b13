<%-- How to add a host (TargetConfigController; /console/admin/rep/emdConfig/addHostInstruction): install an agent on it, which then registers the host and its targets; Cancel returns to the list it came from (returnUrl). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="../data.jspf" %>
<% Object title = request.getAttribute("_emSDK_PageTitle");
   ResourceBundle rb = oracle.sysman.emSDK.util.jdk.NLSUtil.getBundle(oracle.sysman.eml.admin.rep.emdConfig.EmdConfigMsg.class.getName(), request); %>
<html><head><title><%= esc(title) %></title></head><body>
<h1><%= esc(title) %></h1>
<% writeMessages(out, request); %>
<p><%= esc(rb.getString("ADD_HOST_DESC")) %></p>
<p><%= esc(rb.getString("ADD_HOST_DESC1")) %></p>
<p><%= esc(rb.getString("ADD_HOST_DESC2")) %> <%= esc(rb.getString("ADD_HOST_LINK")) %></p>
<a href="<%= esc(request.getContextPath() + request.getAttribute("javax.servlet.forward.servlet_path") + "/" + request.getParameter("returnUrl")) %>">Cancel</a>
</body></html>
