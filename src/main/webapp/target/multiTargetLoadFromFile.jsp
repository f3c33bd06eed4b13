<%-- Load a command from a file (MultiTargetController, view target/multiTargetLoadFromFile): a file on the
     browser side or on a host (loadFromFileOption: LOAD_FROM_BROWSER, the file posted, or LOAD_FROM_HOST, fileOnHost on
     loadFromFileHost, chosen with loadFromFileHosts selector), a multipart form as its handler reads it; loadFromFileOK
     loads it, return goes back. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/target/inc/multiTarget.jsp" %>
<% if (mt != null) { %>
<h3><%= esc(mt.getLoadTitle()) %></h3>
<form method="post" action="multiTargetLoadFromFile" enctype="multipart/form-data"><%= mtKeep %>
<input type="hidden" name="pageName" value="target/multiTargetLoadFromFile"><input type="hidden" name="beanExists" value="true">
<label><input type="radio" name="loadFromFileOption" value="LOAD_FROM_BROWSER"<%= "LOAD_FROM_HOST".equals(mt.getLoadFromFileOption()) ? "" : " checked" %>> File <input type="file" name="browserFile"></label>
<label><input type="radio" name="loadFromFileOption" value="LOAD_FROM_HOST"<%= "LOAD_FROM_HOST".equals(mt.getLoadFromFileOption()) ? " checked" : "" %>> From a host</label>
<label>Host <input type="text" name="loadFromFileHost" value="<%= esc(mt.getLoadFromFileHost() == null ? "" : mt.getLoadFromFileHost()) %>"></label>
<a href="<%= esc(mt.getLoadFromFileHostLOVDest()) %>">Select host</a>
<label>File on host <input type="text" name="fileOnHost" value="<%= esc(mt.getFileOnHost() == null ? "" : mt.getFileOnHost()) %>"></label>
<a href="<%= esc(mt.getRemoteFileSelectorURL()) %>">Select file</a>
<% for (String e : new String[] { "loadFromFileOK", "return" }) { %>
<button type="submit" name="event" value="<%= e %>"><%= e %></button><% } %>
</form>
<% } %>
</body></html>
