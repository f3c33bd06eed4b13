<%-- Load a command from a file (MultiTargetController, view target/multiTargetLoadFromFile): a file on the
     browser side or on a host (loadFromFileOption, fileOnHost, loadFromFileHost, chosen with loadFromFileHosts selector);
     loadFromFileOK loads it, return goes back. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/target/inc/multiTarget.jsp" %>
<% if (mt != null) { %>
<h3><%= esc(mt.getLoadTitle()) %></h3>
<form method="post" action="multiTargetLoadFromFile"><%= mtKeep %>
<input type="hidden" name="pageName" value="target/multiTargetLoadFromFile"><input type="hidden" name="beanExists" value="true">
<label>Option <input type="text" name="loadFromFileOption" value="<%= esc(mt.getLoadFromFileOption() == null ? "" : mt.getLoadFromFileOption()) %>"></label>
<label>Host <input type="text" name="loadFromFileHost" value="<%= esc(mt.getLoadFromFileHost() == null ? "" : mt.getLoadFromFileHost()) %>"></label>
<a href="<%= esc(mt.getLoadFromFileHostLOVDest()) %>">Select host</a>
<label>File on host <input type="text" name="fileOnHost" value="<%= esc(mt.getFileOnHost() == null ? "" : mt.getFileOnHost()) %>"></label>
<a href="<%= esc(mt.getRemoteFileSelectorURL()) %>">Select file</a>
<% for (String e : new String[] { "loadFromFileOK", "return" }) { %>
<button type="submit" name="event" value="<%= e %>"><%= e %></button><% } %>
</form>
<% } %>
</body></html>
