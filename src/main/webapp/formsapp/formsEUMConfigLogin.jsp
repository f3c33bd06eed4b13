<%-- Forms Eumconfig Login (FormsEUMConfigHandler): the values its controller leaves in the request and its events: login with the
     user name and password of the forms server's host (username, the one last given, and password), cancelLogin; the page's target
     and formsName, formsType carried. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Forms Eumconfig Login") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= form(request, "formsapp/formsEUMConfigLogin", carried("formsName", "formsType"), "login", "cancelLogin") %>
<%= field("username", "username", request.getAttribute("formsEUMConfigData") == null ? null : ((oracle.sysman.eml.formsapp.data.FormsEUMConfigData)request.getAttribute("formsEUMConfigData")).getUserName()) %>
<label>password <input type="password" form="page" name="password" value=""></label>
<%= footer(request) %>
