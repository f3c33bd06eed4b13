<%-- Gensvc Create Service Step6 (GenSvcCreationWizardHandler): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Gensvc Create Service Step6") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= events(request, "gensvc/admin/gensvcCreateServiceStep6", new String[] { "avail", "currentPageIndex", "source", "testType" }, "cancel", "finish", "goto", "review", "testTypeChangedEvent") %>
<%= footer(request) %>
