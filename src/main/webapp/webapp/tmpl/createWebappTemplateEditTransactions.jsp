<%-- Create Webapp Template Edit Transactions (CreateWebappTemplateController): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Create Webapp Template Edit Transactions") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%-- the dialog's form names itself (pageName), as its controller reads on OK or cancel --%>
<%= events(request, "webapp/tmpl/createWebappTemplateEditTransactions?pageName=createWebappTemplateEditTransactions", new String[] { "transactionShuttle:leading:items", "transactionShuttle:trailing:items" }, "OK", "cancel") %>
<%= footer(request) %>
