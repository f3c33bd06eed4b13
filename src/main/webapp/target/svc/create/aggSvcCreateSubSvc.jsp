<%-- Creating or editing an aggregate service, its sub-services tab (AggSvcCreateController): the
     service's name and time zone as its model keeps them (the zone chosen among the bean's, where it draws them), and its
     availability choice; sub-services are chosen on the target selector (initializeTargetSelection; its return,
     processSelectedTargets, which the selector posts, adds them; so does the web tester's, webtesterTargetSelection with their
     names and types, "$"-separated, which the tester posts: no control of the page) or removed; the other tabs its sub-tabs offer
     (their events as the tabs fire them: Business only where a sub-service has business metrics); OK saves the service. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Create Aggregate Service") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<% oracle.sysman.eml.target.svc.create.AggSvcCreateSubSvcsViewBean subsvcs = (oracle.sysman.eml.target.svc.create.AggSvcCreateSubSvcsViewBean)request.getAttribute("createSubsvcs"); %>
<% if (subsvcs != null) { %>
<%= field("serviceName", "serviceName", subsvcs.getServiceName()) %>
<% if (!subsvcs.getIsEditMode() && subsvcs.getRenderTimezone()) { %><%= choice("timezoneChoice", subsvcs.getTimezones(), "timezoneValue", "timezoneDisplay", subsvcs.getTimezoneSelectedValue()) %><% } %>
<%= choice("availChoice", subsvcs.getAvailSelection(), "value", "text", subsvcs.getSelectIndex()) %>
<% } %>
<% List<String> _events = new ArrayList<String>(Arrays.asList("initializeTargetSelection", "doRemoveSubsvcs"));
   oracle.sysman.eml.target.svc.create.AggSvcCreateViewBean _create = (oracle.sysman.eml.target.svc.create.AggSvcCreateViewBean)request.getAttribute("aggSvcCreate");
   for (Object _t : rows(_create == null ? null : _create.getSubTabs()))
     if (!"target/svc/create/aggSvcCreateSubSvc".equals(value(_t, "page")))
       _events.add(String.valueOf(value(_t, "onClick")).replaceAll(".*event:'(\\w+)'.*", "$1"));
   _events.addAll(Arrays.asList("OK", "Cancel")); %>
<%= form(request, "target/svc/create/aggSvcCreateSubSvc", carried("returnUrl", "ipMsgID"), _events.toArray(new String[0])) %>
<%= footer(request) %>
