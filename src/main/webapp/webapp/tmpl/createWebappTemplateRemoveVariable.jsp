<%-- Create Webapp Template Remove Variable (CreateWebappTemplateController): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Create Webapp Template Remove Variable") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%-- the dialog's form names itself (pageName), as its controller reads on OK or cancel --%>
<%= events(request, "webapp/tmpl/createWebappTemplateRemoveVariable?pageName=createWebappTemplateRemoveVariable", new String[] { }, "OK", "cancel") %>
<%= footer(request) %>
