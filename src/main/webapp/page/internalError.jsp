<%-- The internal error page (page/internalError): a page handler that fails logs its error and sends the
     browser here with its page's parameters; the console's message for an internal error, and those parameters. --%>
<%@ page contentType="text/html; charset=UTF-8" import="java.util.*,oracle.cabo.ui.BaseRenderer,oracle.sysman.emSDK.eml.SDKUIMsg,oracle.sysman.emSDK.util.jdk.NLSUtil" %>
<% ResourceBundle rb = NLSUtil.getBundle(SDKUIMsg.class.getName(), request); %>
<html><head><title>Internal Error</title></head><body>
<h1>Internal Error</h1>
<p id="error"><%= BaseRenderer.escape(rb.getString("GENERIC_EXCEPTION_MSG")) %></p>
<dl id="parameters">
<% for (Enumeration e = request.getParameterNames(); e.hasMoreElements(); ) { String name = (String) e.nextElement(); %>
<dt><%= BaseRenderer.escape(name) %></dt><dd><%= BaseRenderer.escape(request.getParameter(name)) %></dd>
<% } %>
</dl>
</body></html>
