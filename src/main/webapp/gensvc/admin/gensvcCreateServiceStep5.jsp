<%-- Gensvc Create Service Step5 (GenSvcCreationWizardHandler): the values its controller leaves in the request and the wizard's form (the segments' fields, the page to go to, its events). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Gensvc Create Service Step5") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= wizard(request, "gensvc/admin/gensvcCreateServiceStep5", "goto", "review", "finish", "cancel") %>
<%= footer(request) %>
