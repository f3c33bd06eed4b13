<%-- Webapp Find Dbtarget (WebappSqlDBTrgtHandler): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<% request.setAttribute("labels", "cancelUrl:oracle.sysman.emSDK.eml.SDKUIMsg.CANCEL"); /* the wizard's Cancel, the page its cancel forwards to, by the SDK's Cancel: no cancel button beside it */ %>
<%= header(request, "Webapp Find Dbtarget") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= events(request, "webapp/webappFindDBTarget", new String[] { "schemaInput", "srchFld" }, "doSearch", "goto", "select", "sort") %>
<%= footer(request) %>
