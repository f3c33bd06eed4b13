<%-- The remote file selector (RfsPageController): the RfsBean's message box, host, current folder and files
     table; search (dirDest, searchPattern) lists a folder, sort/goto order and page the table once one is listed (Next while
     a block follows), switchUser asks for other credentials. cacheKey, cmdShell and the target and type it was opened for (which the handler requires) travel
     with each event. Opened in a window of its own (openWindow, page/Common.js), each row's name puts its path in the field
     that opened it (the bean's lovName) by Common.js' fillOpener. --%>
<%@ page contentType="text/html; charset=UTF-8" import="oracle.sysman.eml.page.rfs.RfsBean,oracle.sysman.eml.page.rfs.RfsPageConstants,oracle.sysman.eml.mntr.util.ColumnInfo,oracle.sysman.eml.mntr.util.GenDataObjectList" %>
<%@ include file="/page/inc/header.jsp" %>
<% RfsBean rfs = (RfsBean) request.getAttribute(RfsPageConstants.RFS_BEAN);
   String keep = "cacheKey=" + java.net.URLEncoder.encode(String.valueOf(rfs.getCacheKey()), "UTF-8")
     + "&cmdShell=" + java.net.URLEncoder.encode(String.valueOf(rfs.getCmdShell()), "UTF-8");
   String context = "";
   for (String c : new String[] { "target", "type" })
     if (request.getParameter(c) != null)
     {
       keep += "&" + c + "=" + java.net.URLEncoder.encode(request.getParameter(c), "UTF-8");
       context += "<input type=\"hidden\" name=\"" + c + "\" value=\"" + esc(request.getParameter(c)) + "\">";
     } %>
<h2><%= esc(rfs.getHeader() == null ? "" : rfs.getHeader()) %></h2>
<div id="msgBox"><% show(rc, out, rfs.getMsgBoxData(), 0); %></div>
<% if (rfs.getShowRfsPage()) { %>
<p><%= esc(rfs.getPageInstruction() == null ? "" : rfs.getPageInstruction()) %></p>
<dl><dt>Host</dt><dd id="host"><%= esc(rfs.getHostName()) %></dd><dt>Logged in as</dt><dd><%= esc(rfs.getLoggedInAs()) %></dd>
<dt>Folder</dt><dd id="curDir"><%= esc(rfs.getCurDir() == null ? "" : rfs.getCurDir()) %></dd></dl>
<form method="post" action="<%= pageUrl(request) %>">
<input type="hidden" name="cacheKey" value="<%= esc(rfs.getCacheKey()) %>"><input type="hidden" name="cmdShell" value="<%= esc(rfs.getCmdShell()) %>"><%= context %>
<label>Folder <input type="text" name="<%= RfsPageConstants.DIR_DEST %>" value="<%= esc(rfs.getCurDir() == null ? "" : rfs.getCurDir()) %>"></label>
<label>Pattern <input type="text" name="<%= RfsPageConstants.SEARCH_PATTERN %>" value="<%= esc(rfs.getSearchPattern() == null ? "" : rfs.getSearchPattern()) %>"></label>
<button type="submit" name="event" value="<%= RfsPageConstants.SEARCH_EVENT %>">Go</button>
<button type="submit" name="event" value="switchUser">Switch user</button>
</form>
<script src="<%= request.getContextPath() %>/page/Common.js"></script>
<div id="files"><% GenDataObjectList files = rfs.getFilesTableData();
   if (files != null) { %><table border="1"><tr><% for (ColumnInfo c : files.getColumnInfo()) { %><th><%= esc(c.label) %></th><% } %></tr>
<% for (int r = 0; r < files.getLength(); r++) { DataObject row = files.getItem(r); %><tr><td><a href="#" title="<%= esc(row.selectValue(rc, RfsPageConstants.DIR_DEST)) %>" onclick="return fillOpener('<%= esc(rfs.getLovName()) %>', this.title)"><%= esc(row.selectValue(rc, RfsPageConstants.FILE_NAME)) %></a></td>
<% for (String k : new String[] { RfsPageConstants.OWNER, RfsPageConstants.GROUP, RfsPageConstants.SIZE, RfsPageConstants.LAST_MODIFIED }) { %><td><%= esc(row.selectValue(rc, k)) %></td><% } %></tr>
<% } %></table><% } %></div>
<% if (rfs.getFilesTableData() != null) { %><p><a href="?event=sort&amp;value=0&amp;state=ascending&amp;<%= esc(keep) %>">Sort by name</a>
<% if (rfs.getValue() + rfs.getBlockSize() <= rfs.getMaxValue()) { %> <a href="?event=goto&amp;value=<%= rfs.getValue() + rfs.getBlockSize() %>&amp;<%= esc(keep) %>">Next</a><% } %></p><% } %>
<% } %>
</body></html>
