<%-- Page segment: a service's system (the gensvc/admin/segments/systemAssoc segment handler; bean: its values), and the fields its
     handler reads in the page's form: its components' key component tick boxes (systemComponents:keyComponent:<row>) and their
     number; where the system may change (not where the page hides the system's information, as the Availability Definition does),
     the system chosen by the target selector (initializeTargetSelection, whose return the handler processes; the web tester's
     return, webtesterTargetSelection with the system's name and type it posts, webtesterTarget and webtesterType, is no control of
     the page), the system removed where the page offers it, and where the table's buttons show all or none of its components key
     ones; its navigation (source systemComponents). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= segment(request) %>
<% Object bean = ((oracle.sysman.emSDK.page.seg.PageSegmentContext)request.getAttribute("pageSegmentContext")).getAttribute("bean");
   Map<?, ?> values = bean instanceof Map ? (Map<?, ?>)bean : Collections.emptyMap();
   Object rows = values.get("tableData");
   if (rows instanceof DataObjectList) { DataObjectList l = (DataObjectList)rows; %>
<input type="hidden" form="page" name="systemComponents:length" value="<%= l.getLength() %>">
<% for (int i = 0; i < l.getLength(); i++) { %>
<label><input type="checkbox" form="page" name="systemComponents:keyComponent:<%= i %>"<%= "true".equals(String.valueOf(l.getItem(i).selectValue(null, "keyComponent"))) ? " checked" : "" %>> <%= show(l.getItem(i).selectValue(null, "component")) %> (key component)</label>
<% } } %>
<% if (!Boolean.TRUE.equals(values.get("isViewMode"))) { %>
<% if (!Boolean.FALSE.equals(values.get("showSystemInfo"))) { %>
<%= buttons("initializeTargetSelection") %>
<% if (Boolean.TRUE.equals(values.get("showRemoveButton"))) { %><%= buttons("removeSystemEvent") %><% } %>
<% } %>
<% if (Boolean.TRUE.equals(values.get("showButtonsAboveTable"))) { %><%= buttons("selectAllKeyComps", "deselectAllKeyComps") %><% } %>
<% } %>
<%= nav(request, "systemComponents", values) %>
