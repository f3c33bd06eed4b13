<%-- Gensvc Rcaconfig (RCAConfigHandler): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Gensvc Rcaconfig") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%-- root cause analysis run automatically: ticked as the service's is (its toggle then offers "disable") --%>
<% Object rca = request.getAttribute("bean"); %>
<label>performRCAOption <input type="checkbox" form="page" name="performRCAOption" value="enable"<%= rca instanceof Map && "disable".equals(((Map<?, ?>)rca).get("RCAConfigBean.autoRcaValue")) ? " checked" : "" %>></label>
<%= held(request, "currentPage", "returnUrl") %><%= form(request, "gensvc/admin/gensvcRCAConfig", carried(), "cancel", "disable", "enable", "ok") %>
<%= footer(request) %>
