<%-- Creating or editing an aggregate service, its sub-services tab (AggSvcCreateController): the
     service's name, availability choice and time zone; sub-services are chosen by name and type
     ("$"-separated lists, webtesterTargetSelection) or removed; OK saves the service. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Create Aggregate Service") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= events(request, "target/svc/create/aggSvcCreateSubSvc", new String[] { "serviceName", "availChoice", "timezoneChoice", "webtesterTarget", "webtesterType" }, "webtesterTargetSelection", "doRemoveSubsvcs", "onTabPerformance", "onTabUsage", "onTabBusiness", "OK", "Cancel") %>
<%= footer(request) %>
