<%-- Shared by the views of target home pages (HomePageHandler and its subclasses): the HomePageModel
     ("viewModel") of the target: its status, host, availability and refresh links, then the policy, security and
     configuration sections the handler leaves in the request. --%>
<%@ page import="oracle.sysman.emSDK.tgt.home.HomePageModel" %>
<%@ include file="/page/inc/header.jsp" %>
<% HomePageModel model = (HomePageModel) request.getAttribute("viewModel"); %>
<% if (model != null) { %>
<h2 id="target"><%= esc(model.getTargetDisplayName()) %></h2>
<dl><dt>Status</dt><dd id="status"><%= esc(model.getStatusString()) %></dd>
<dt>Availability (%)</dt><dd><a href="<%= esc(model.getAvailabilityLink()) %>"><%= esc(model.getPercentAvailable(request)) %></a></dd>
<dt>Host</dt><dd><a href="<%= esc(model.getHostNameLink()) %>"><%= esc(model.getHostName()) %></a></dd>
<dt>Last updated</dt><dd><%= esc(model.getLastUpdateTime()) %> <a href="<%= esc(model.getRefreshLink()) %>">Refresh</a></dd></dl>
<% } %>
<div id="policies"><% show(rc, out, request.getAttribute("policyNode"), 0); %></div>
<div id="security"><% show(rc, out, request.getAttribute("secPolicyNode"), 0); %></div>
<div id="configuration"><% show(rc, out, request.getAttribute("configNode"), 0); %></div>
<div id="relatedLinks"><% show(rc, out, request.getAttribute("oracle.sysman.emSDK.svlt.RelatedLinks"), 0); %></div>
