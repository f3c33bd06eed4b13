<%-- The remote file editor (RfePageController): the RfeDataBean's message box, host, user and file; its
     form posts the fields the events read (cacheKey, the target and type it was opened for, fileName, fileContents,
     contToEdit, rfeReturnUrl) with the buttons of the editor's current step; rfsLaunch posts it back into a window of its own
     (openWindow, page/Common.js), where the remote file selector opens and a file chosen fills fileName. --%>
<%@ page contentType="text/html; charset=UTF-8" import="oracle.sysman.eml.page.rfe.RfeDataBean" %>
<%@ include file="/page/inc/header.jsp" %>
<% RfeDataBean rfe = (RfeDataBean) request.getAttribute("rfeDataBean");
   String step = rfe.getCurrentPage(); %>
<h2><%= esc(rfe.getPageHeader()) %></h2>
<div id="msgBox"><% show(rc, out, rfe.getMsgBoxData(), 0); %></div>
<% if (rfe.getShowRfePage()) { %>
<p><%= esc(rfe.getPageInstruction() == null ? "" : rfe.getPageInstruction()) %></p>
<dl><dt>Host</dt><dd id="host"><%= esc(rfe.getHostName()) %></dd><dt>User</dt><dd><%= esc(rfe.getHostUser()) %></dd>
<dt>Command shell</dt><dd><%= esc(rfe.getCmdShell()) %></dd></dl>
<% if (rfe.getConfMessage() != null) { %><p id="confirm"><%= esc(rfe.getConfMessage()) %></p><% } %>
<script src="<%= request.getContextPath() %>/page/Common.js"></script>
<form method="post" action="<%= pageUrl(request) %>">
<input type="hidden" name="cacheKey" value="<%= esc(rfe.getCacheKey()) %>">
<input type="hidden" name="rfeReturnUrl" value="<%= esc(rfe.getRfeReturnUrl() == null ? "" : rfe.getRfeReturnUrl()) %>">
<input type="hidden" name="contToEdit" value="<%= esc(rfe.getContToEdit() == null ? "" : rfe.getContToEdit()) %>">
<% for (String context : new String[] { "target", "type" }) if (request.getParameter(context) != null) { %><input type="hidden" name="<%= context %>" value="<%= esc(request.getParameter(context)) %>">
<% } %><label>File <input type="text" name="fileName" value="<%= esc(rfe.getFileName() == null ? "" : rfe.getFileName()) %>"<%= rfe.getIsFileNameReadOnly() ? " readonly" : "" %>></label>
<% if (rfe.getShowFileContents()) { %><textarea name="fileContents"<%= rfe.getIsViewMode() ? " readonly" : "" %>><%= esc(rfe.getFileContents() == null ? "" : rfe.getFileContents()) %></textarea><% } %>
<% String[] buttons = "confPage".equals(step) ? new String[] { "yesConfPage", "noConfPage", "cancelConfPage" }
     : "confPageSaveACopy".equals(step) ? new String[] { "yesConfPageSaveACopy", "noConfPageSaveACopy", "cancelConfPageSaveACopy" }
     : "saveACopy".equals(step) ? new String[] { "okSaveACopy", "cancelSaveACopy", "rfsLaunch" }
     : "fileOpened".equals(step) ? new String[] { "save", "saveACopy", "revert", "close", "cancel" }
     : new String[] { "open", "rfsLaunch", "cancelSelectFile" };
   for (String b : buttons) if (b.equals("rfsLaunch")) { %><button type="button" onclick="openWindow(window, '<%= request.getContextPath() %>/console/target/sel/postBackWithEvent?eventParam=rfsLaunch', 'rfsWindow', {width:750, height:550})"><%= b %></button><% } else { %><button type="submit" name="event" value="<%= b %>"><%= b %></button><% } %>
<% if (rfe.getShowChangeFileButton()) { %><button type="submit" name="event" value="changeFile">changeFile</button><% } %>
<% if (rfe.getShowChangeUserButton()) { %><button type="submit" name="event" value="switchUser">switchUser</button><% } %>
</form>
<% } %>
</body></html>
