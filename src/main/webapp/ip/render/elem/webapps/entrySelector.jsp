<%-- Entry Selector (SingleEntryLovController): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Entry Selector") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= events(request, "ip/render/elem/webapps/entrySelector", new String[] {  }, "FullText", "PartialText", "goto", "lovFilter", "lovStartup", "sort") %>
<%= footer(request) %>
