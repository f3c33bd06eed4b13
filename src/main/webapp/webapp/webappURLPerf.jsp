<%-- Webapp Urlperf (WebappPagePerfController): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Webapp Urlperf") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%-- the period of its figures, chosen in the list (timeByPost) of the periods its time context offers --%>
<% oracle.sysman.eml.webapp.data.WebappTimeContext _time = (oracle.sysman.eml.webapp.data.WebappTimeContext)request.getAttribute("webappTimeContextData"); %>
<% if (_time != null) { %><%= form(request, "webapp/webappURLPerf", carried()) %><%= choice("timeByPost", _time.getContextChoices(), _time.getSelectedContext()) %><button type="submit" form="page">Go</button><% } %>
<%= footer(request) %>
