<%-- Page segment: the availability alerts of a service (GenSvcAvailHistAlertsHandler) (the segment's values, written where the page
     includes it), and the fields its handler reads in the page's form: the alerts shown, among its choices (show_alerts, the one
     shown chosen) with change_alert_event, a comment on the latest alert where the table takes one (commentInput, add_comment), and
     its table's navigation (source: the table's ID; goto's size: its block). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= segment(request) %>
<% Object plugin = ((oracle.sysman.emSDK.page.seg.PageSegmentContext)request.getAttribute("pageSegmentContext")).getAttribute("AlertTablePlugin");
   if (plugin instanceof oracle.sysman.eml.gensvc.view.data.ui.AlertTablePlugin) {
     oracle.sysman.eml.gensvc.view.data.ui.AlertTablePlugin p = (oracle.sysman.eml.gensvc.view.data.ui.AlertTablePlugin)plugin; %>
<%= choice("show_alerts", p.getChoices(), "value", "text", p.getSelectedValue()) %><%= buttons("change_alert_event") %>
<% if (p.getShowCommentEntry()) { %><%= field("commentInput", "commentInput", null) %><%= buttons("add_comment") %><% } %>
<%= nav(request, p.getTable()) %>
<% } %>
