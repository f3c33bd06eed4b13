<%-- A system's dashboard (SystemDashboardController, target/system/systemDashboard?target=..&type=..): its targets, their rollups and alerts, its legend (a link to the legend's page, which its script opens, by the bundle's text); goto and sort (source: the table, TargetTable, AlertTable or TargetRollupTable; value: the row to start at, 1, or all, or the column, from 0; state: its order now) page and order them, REFRESH and refresh show them again. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/header.jsp" %>
<% request.setAttribute("labels", "destination:targetFull,criticalstatusdestination:criticalCountName,warningstatusdestination:warningCountName," /* the rows' links by the values the dashboard's table binds beside them */
     + "downstatusdestination1:a1downCntFull,unKnwnstatusdestination1:a2unKnwnCntFull,stErrorstatusdestination1:a4stErrorCntFull,blkstatusdestination1:a5blkCntFull,upstatusdestination1:a8upCntFull,"
     + "commentdestination:oracle.sysman.resources.MntrResourceBundle.ADD_COMMENT," /* an alert's comment, or where it has none (a blank) its Add Comment, to its details */
     + "TargetHomePage:TargetHeader"); /* the system's home by the dashboard's header (Generic System: prodsystem) */ %>
<div id="header"><h3>header</h3><% show(rc, out, request.getAttribute("header"), 0); %></div>
<div id="systemdashboardbean"><h3>systemdashboardbean</h3><% show(rc, out, request.getAttribute("systemdashboardbean"), 0); %></div>
<div id="legend"><h3>legend</h3><% Object _dash = request.getAttribute("systemdashboardbean");
   if (_dash instanceof oracle.sysman.eml.ip.render.elem.system.SysDashRenderBean) // its legend's script opens the legend's page: a link to it
     dest(rc, out, "LegendLink", ((oracle.sysman.eml.ip.render.elem.system.SysDashRenderBean) _dash).getLegendLink().replaceFirst("(?s)^javascript:window\\.open\\(\"([^\"]*)\".*", "$1"),
          oracle.sysman.emSDK.util.jdk.NLSUtil.getBundle(oracle.sysman.emSDK.eml.SDKUIMsg.class.getName(), request).getString("LEGEND")); %></div>
<div id="availableTargetTableData"><h3>availableTargetTableData</h3><% show(rc, out, request.getAttribute("availableTargetTableData"), 0); %></div>
<div id="availableTargetRollupTableData"><h3>availableTargetRollupTableData</h3><% show(rc, out, request.getAttribute("availableTargetRollupTableData"), 0); %></div>
<div id="availableAlertTableData"><h3>availableAlertTableData</h3><% show(rc, out, request.getAttribute("availableAlertTableData"), 0); %></div>
<div id="CHKTarget"><h3>CHKTarget</h3><% show(rc, out, request.getAttribute("CHKTarget"), 0); %></div>
<div id="CHKTargetRollup"><h3>CHKTargetRollup</h3><% show(rc, out, request.getAttribute("CHKTargetRollup"), 0); %></div>
<div id="CHKAlert"><h3>CHKAlert</h3><% show(rc, out, request.getAttribute("CHKAlert"), 0); %></div>
<form method="post" action="<%= pageUrl(request) %>">
<label>target <input type="text" name="target" value="<%= esc(request.getParameter("target") == null ? "" : request.getParameter("target")) %>"></label>
<label>type <input type="text" name="type" value="<%= esc(request.getParameter("type") == null ? "" : request.getParameter("type")) %>"></label>
<% radioField(out, "source", request.getParameter("source"), "TargetTable", "AlertTable", "TargetRollupTable"); %>
<% radioField(out, "value", null, "1", "all", "0", "2", "3", "4"); %>
<% radioField(out, "state", null, "ascending:descending", "descending:ascending"); %>
<button type="submit" name="event" value="goto">goto</button>
<button type="submit" name="event" value="sort">sort</button>
<button type="submit" name="event" value="refresh">refresh</button>
<button type="submit" name="event" value="REFRESH">REFRESH</button>
</form>
</body></html>
