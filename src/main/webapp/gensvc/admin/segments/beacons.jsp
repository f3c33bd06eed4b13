<%-- Page segment: a service's or test's beacons (the gensvc/admin/segments/beacons segment handler; bean: its values), and the fields
     its handler reads in the page's form: where the table's buttons show, the beacons ticked for removal (beacons:selected:<row>),
     beacons added by the target selector (initializeTargetSelection, whose return the handler processes; the web tester's return,
     webtesterTargetSelection with the beacons' names and types it posts, webtesterTarget and webtesterType, is no control of the
     page), a new beacon, and where it has beacons their removal and in a new service its key beacons all or none and its beacons'
     interactive test; where its key column may change, each beacon's tick box (beacons:keyBeacon:<row>, ticked as key), with the
     table's length; where the service's local beacon is chosen, among its beacons (localBeacon, the service's chosen); its
     navigation (source beacons). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= segment(request) %>
<% Object bean = ((oracle.sysman.emSDK.page.seg.PageSegmentContext)request.getAttribute("pageSegmentContext")).getAttribute("bean");
   Map<?, ?> values = bean instanceof Map ? (Map<?, ?>)bean : Collections.emptyMap();
   Object rows = values.get("tableData");
   boolean buttons = Boolean.TRUE.equals(values.get("showButtonsAboveTable")) && !Boolean.TRUE.equals(values.get("isViewMode")),
           selection = buttons && Boolean.TRUE.equals(values.get("showSelectionColumn")), keys = Boolean.TRUE.equals(values.get("showMutableKeyColumn")); %>
<% if (selection || keys) { %><%= length("beacons", rows) %><% } %>
<% if (selection) { %><%= ticks("beacons", rows, "selected", "name") %><% } %>
<% if (keys) { %><%= ticks("beacons", rows, "keyBeacon", "name") %><% } %>
<% if (buttons) { %>
<%= rows(rows).isEmpty() ? buttons("initializeTargetSelection", "bcnCreate") : buttons("initializeTargetSelection", "bcnCreate", "bcnRemove") %>
<% if (Boolean.TRUE.equals(values.get("isCreateMode")) && !rows(rows).isEmpty()) { %><%= buttons("bcnSelectAllKeyBeacons", "bcnDeselectAllKeyBeacons", "bcnInteractiveTest") %><% } %>
<% } %>
<% if (Boolean.TRUE.equals(values.get("showLocalBeacons")) && !Boolean.TRUE.equals(values.get("isViewMode"))) { %>
<%= choice("localBeacon", values.get("localBeacon"), "value", "text", values.get("localBeaconValue")) %><%= buttons("bcnChangeLocalBeacon") %>
<% } %>
<%= nav(request, "beacons", values) %>
