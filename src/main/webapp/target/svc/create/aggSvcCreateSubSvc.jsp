<%-- Creating or editing an aggregate service, its sub-services tab (AggSvcCreateController): the
     service's name, availability choice and time zone; sub-services are chosen by name and type
     ("$"-separated lists, webtesterTargetSelection) or on the target selector (initializeTargetSelection; its return,
     processSelectedTargets, which the selector posts, adds them) or removed; OK saves the service. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Create Aggregate Service") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<% oracle.sysman.eml.target.svc.create.AggSvcCreateSubSvcsViewBean subsvcs = (oracle.sysman.eml.target.svc.create.AggSvcCreateSubSvcsViewBean)request.getAttribute("createSubsvcs"); %>
<%= subsvcs == null ? "" : choice("availChoice", subsvcs.getAvailSelection(), "value", "text", subsvcs.getSelectIndex()) %>
<%= events(request, "target/svc/create/aggSvcCreateSubSvc", new String[] { "serviceName", "timezoneChoice", "webtesterTarget", "webtesterType" }, "initializeTargetSelection", "webtesterTargetSelection", "doRemoveSubsvcs", "onTabPerformance", "onTabUsage", "onTabBusiness", "OK", "Cancel") %>
<%= footer(request) %>
