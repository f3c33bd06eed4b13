<%-- The host operations segment of a group's administration page (HostOperationsHandler): its header and its
     links (relatedLinks, each a map of its name, desc and link), each drawn as a link to its page. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/segment.jsp" %>
<div id="hostOperations"><ul><% for (Object l : (List) request.getAttribute("relatedLinks")) { Map link = (Map) l; %>
<li><a href="<%= esc(link.get("link")) %>" title="<%= esc(link.get("desc")) %>"><%= esc(link.get("name")) %></a></li><% } %></ul></div>
<%@ include file="/page/inc/segmentEnd.jsp" %>
