<%-- Gensvc Create Service Step1 (GenSvcCreationWizardHandler): the values its controller leaves in the request and the wizard's form (the segments' fields, the page to go to, its events). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Gensvc Create Service Step1") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= wizard(request, "gensvc/admin/gensvcCreateServiceStep1", "goto", "review", "cancel") %>
<%= footer(request) %>
