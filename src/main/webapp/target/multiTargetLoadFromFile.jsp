<%-- Load a command from a file (MultiTargetController, view target/multiTargetLoadFromFile): a file on the
     browser side or on a host (loadFromFileOption: LOAD_FROM_BROWSER, the file posted, or LOAD_FROM_HOST, fileOnHost on
     loadFromFileHost, chosen with loadFromFileHosts selector), a multipart form as its handler reads it (ctxType, type and
     target, by which it finds its bean, in its URL: the servlet reads no parameter of a multipart body); loadFromFileOK
     loads it, return goes back. Select file posts it back with handleLaunch into a window of its own (openWindow,
     page/Common.js), where the remote file selector opens for the host given and a file chosen fills fileOnHost. Select host
     opens the host selector (target/multiTargetSelectHost) in a window of its own, whose lovSelect posts this form back
     with lovUpdate, which takes the host chosen. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/target/inc/multiTarget.jsp" %>
<% if (mt != null) { %>
<h3><%= esc(mt.getLoadTitle()) %></h3>
<% StringBuilder lffQuery = new StringBuilder();
   for (String k : new String[] { "ctxType", "type", "target" })
     if (request.getParameter(k) != null)
       lffQuery.append(lffQuery.length() == 0 ? "?" : "&").append(k + "=" + java.net.URLEncoder.encode(request.getParameter(k), "UTF-8")); %>
<script src="<%= request.getContextPath() %>/page/Common.js"></script>
<form name="multiTargetLoadFromFile" method="post" action="multiTargetLoadFromFile<%= esc(lffQuery) %>" enctype="multipart/form-data">
<input type="hidden" name="pageName" value="target/multiTargetLoadFromFile"><input type="hidden" name="beanExists" value="true">
<label><input type="radio" name="loadFromFileOption" value="LOAD_FROM_BROWSER"<%= "LOAD_FROM_HOST".equals(mt.getLoadFromFileOption()) ? "" : " checked" %>> File <input type="file" name="browserFile"></label>
<label><input type="radio" name="loadFromFileOption" value="LOAD_FROM_HOST"<%= "LOAD_FROM_HOST".equals(mt.getLoadFromFileOption()) ? " checked" : "" %>> From a host</label>
<label>Host <input type="text" name="loadFromFileHost" value="<%= esc(mt.getLoadFromFileHost() == null ? "" : mt.getLoadFromFileHost()) %>"></label>
<a href="#" onclick="openWindow(window, '<%= esc(mt.getLoadFromFileHostLOVDest()) %>', 'lovWindow', {width:750, height:550}); return false">Select host</a>
<label>File on host <input type="text" name="fileOnHost" value="<%= esc(mt.getFileOnHost() == null ? "" : mt.getFileOnHost()) %>"></label>
<a href="#" onclick="openWindow(window, '<%= esc(mt.getRemoteFileSelectorURL()) %>', 'rfsWindow', {width:750, height:550}); return false">Select file</a>
<% for (String e : new String[] { "loadFromFileOK", "return" }) { %>
<button type="submit" name="event" value="<%= e %>"><%= e %></button><% } %>
</form>
<% } %>
</body></html>
