<%-- Gensvc Rcaconfig (RCAConfigHandler): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Gensvc Rcaconfig") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%-- root cause analysis run automatically: ticked as the service's is, and its toggle, the one that applies (disable where it is
     automatic, enable where it is not) --%>
<% Object rca = request.getAttribute("bean"), toggle = rca instanceof Map ? ((Map<?, ?>)rca).get("RCAConfigBean.autoRcaValue") : null; %>
<label>performRCAOption <input type="checkbox" form="page" name="performRCAOption" value="enable"<%= "disable".equals(toggle) ? " checked" : "" %>></label>
<%= held(request, "currentPage", "returnUrl") %><%= form(request, "gensvc/admin/gensvcRCAConfig", carried(), toggle == null ? new String[] { "cancel", "ok" } : new String[] { "cancel", toggle.toString(), "ok" }) %>
<%= footer(request) %>
