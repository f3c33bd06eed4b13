<%-- Apply Webapp Template (ApplyWebappTemplateController): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Apply Webapp Template") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= events(request, "webapp/tmpl/applyWebappTemplate", new String[] { "editTxn", "monSettingsTxn", "pageName", "templateName", "templateTargetType" }) %>
<%= footer(request) %>
