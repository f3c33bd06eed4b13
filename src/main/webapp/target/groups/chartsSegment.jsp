<%-- The charts segment of a group's charts tab (GroupChartsHandler): the group's charts (chart0, chart1, ...: title, data and legend) over the period chosen (refOptionChoice: refOptionList's, the one shown chosen; refToOpt) and the way to customize them (its link by the bundle's text). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/segment.jsp" %>
<div id="numCharts"><h3>numCharts</h3><% show(rc, out, attr(request, "numCharts"), 0); %></div>
<% for (int c = 0; attr(request, "chart" + c) != null; c++) { %>
<div id="chart<%= c %>"><h3>chart<%= c %></h3><% show(rc, out, attr(request, "chart" + c), 0); %></div>
<% } %>
<div id="hasChart"><h3>hasChart</h3><% show(rc, out, attr(request, "hasChart"), 0); %></div>
<div id="refOptionList"><h3>refOptionList</h3><% show(rc, out, attr(request, "refOptionList"), 0); %></div>
<div id="customizeChartsDestination"><h3>customizeChartsDestination</h3><% if (!dest(rc, out, "customizeChartsDestination", attr(request, "customizeChartsDestination"),
             oracle.sysman.emSDK.util.jdk.NLSUtil.getBundle(oracle.sysman.eml.rsc.target.grps.GroupsMsg.class.getName(), request).getString("GROUP_CUSTOMIZE_CHARTS")))
     show(rc, out, attr(request, "customizeChartsDestination"), 0); %></div>
<form method="post" action="<%= pageUrl(request) %>">
<label>target <input type="text" name="target" value="<%= esc(request.getParameter("target") == null ? "" : request.getParameter("target")) %>"></label>
<label>type <input type="text" name="type" value="<%= esc(request.getParameter("type") == null ? "" : request.getParameter("type")) %>"></label>
<label>refOptionChoice <select name="refOptionChoice"><% DataObjectList periods = (DataObjectList) attr(request, "refOptionList");
   for (int p = 0; p < periods.getLength(); p++) { DataObject o = periods.getItem(p); %><option value="<%= esc(o.selectValue(rc, "value")) %>"<%= Boolean.TRUE.equals(o.selectValue(rc, "selected")) ? " selected" : "" %>><%= esc(o.selectValue(rc, "name")) %></option><% } %></select></label>
<button type="submit" name="event" value="refToOpt">refToOpt</button>
</form>
<%@ include file="/page/inc/segmentEnd.jsp" %>
