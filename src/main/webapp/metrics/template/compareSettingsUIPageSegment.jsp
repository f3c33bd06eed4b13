<%-- The monitoring template comparison segment (CompareSettingsUISegmentHandler) of a group's administration page: its bean
     (request attribute modelBean): the templates of the group's members' types (template, the template list's values), compared
     with the members of its type on the template's Compare page (goto, posted with the group in its query, which that page,
     fromGrpAdm, returns to); with none, its message. --%>
<%@ page contentType="text/html; charset=UTF-8" import="oracle.sysman.eml.metrics.template.CompareSettingsUISegmentBean" %>
<%@ include file="/page/inc/segment.jsp" %>
<% CompareSettingsUISegmentBean compare = (CompareSettingsUISegmentBean) request.getAttribute("modelBean"); %>
<div id="compareSettings"><h3><%= esc(compare.getPageHeader()) %></h3>
<% if ("true".equals(compare.getShowTemplates())) { %>
<form method="post" action="<%= pageUrl(request) %>?target=<%= esc(java.net.URLEncoder.encode(String.valueOf(request.getParameter("target")), "UTF-8")) %>&amp;type=<%= esc(java.net.URLEncoder.encode(String.valueOf(request.getParameter("type")), "UTF-8")) %>">
<p><%= esc(compare.getPromptString()) %></p><% choiceField(rc, out, "template", compare.getTemplateList(), "value", "text", null); %>
<button type="submit" name="event" value="goto">Go</button>
</form>
<% } else { %><p><%= esc(compare.getNoTemplatesMsg()) %></p><% } %></div>
<%@ include file="/page/inc/segmentEnd.jsp" %>
