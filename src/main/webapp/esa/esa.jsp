<%-- Security at a glance (EsaController, esa/esa): the security policy violations by severity, target and group over the period chosen (sinceChoice: one of EsaViolSinceData's, the one sinceChoiceIdx names chosen; groupsList: a group of EsaTargetGroupBean's, the one chosen
     before; mcbCrit, mcbWarn, mcbInfo: tick boxes of the severities shown) that changeEvent applies; goto and sort page and order the table
     named (source: value the row to start at, or the column, from 0, with state its order now; no "all", which the targets
     table's sort cannot read); the target and type the page was opened for are kept. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/header.jsp" %>
<% request.setAttribute("labels", "remediesLink:oracle.sysman.eml.ecm.patch.util.PatchResourceBundle.REMEDIES"); /* an advisory's Remedies, as the advisory pages name it */ %>
<div id="EsaViolationBean"><h3>EsaViolationBean</h3><% show(rc, out, request.getAttribute("EsaViolationBean"), 0); %></div>
<div id="EsaSevViolationBean"><h3>EsaSevViolationBean</h3><% show(rc, out, request.getAttribute("EsaSevViolationBean"), 0); %></div>
<div id="EsaTgtViolationBean"><h3>EsaTgtViolationBean</h3><% show(rc, out, request.getAttribute("EsaTgtViolationBean"), 0); %></div>
<div id="EsaTargetGroupBean"><h3>EsaTargetGroupBean</h3><% show(rc, out, request.getAttribute("EsaTargetGroupBean"), 0); %></div>
<div id="EsaViolSinceData"><h3>EsaViolSinceData</h3><% show(rc, out, request.getAttribute("EsaViolSinceData"), 0); %></div>
<div id="groupsList"><h3>groupsList</h3><% show(rc, out, request.getAttribute("groupsList"), 0); %></div>
<div id="sinceChoiceIdx"><h3>sinceChoiceIdx</h3><% show(rc, out, request.getAttribute("sinceChoiceIdx"), 0); %></div>
<div id="mcbCrit"><h3>mcbCrit</h3><% show(rc, out, request.getAttribute("mcbCrit"), 0); %></div>
<div id="mcbWarn"><h3>mcbWarn</h3><% show(rc, out, request.getAttribute("mcbWarn"), 0); %></div>
<div id="mcbInfo"><h3>mcbInfo</h3><% show(rc, out, request.getAttribute("mcbInfo"), 0); %></div>
<div id="cpfDefaultBean"><h3>cpfDefaultBean</h3><% show(rc, out, request.getAttribute("cpfDefaultBean"), 0); %></div>
<form method="post" action="<%= pageUrl(request) %>">
<label>sinceChoice <select name="sinceChoice"><% DataObjectList since = (DataObjectList) request.getAttribute("EsaViolSinceData");
   for (int i = 0; since != null && i < since.getLength(); i++) { %><option value="<%= esc(since.getItem(i).selectValue(rc, "value")) %>"<%= String.valueOf(i).equals(request.getAttribute("sinceChoiceIdx")) ? " selected" : "" %>><%= esc(since.getItem(i).selectValue(rc, "item")) %></option><% } %></select></label>
<label>groupsList <select name="groupsList"><% oracle.sysman.eml.esa.ui.EsaTargetGroupBean groups = (oracle.sysman.eml.esa.ui.EsaTargetGroupBean) request.getAttribute("EsaTargetGroupBean");
   DataObjectList groupRows = (groups == null) ? null : groups.getTargetGroupList();
   for (int i = 0; groupRows != null && i < groupRows.getLength(); i++) { Object guid = groupRows.getItem(i).selectValue(rc, "target_guid"); %><option value="<%= esc(guid) %>"<%= String.valueOf(guid).equals(String.valueOf(request.getAttribute("groupsList"))) ? " selected" : "" %>><%= esc(groupRows.getItem(i).selectValue(rc, "display_name")) %></option><% } %></select></label>
<% for (String sev : new String[] { "mcbCrit", "mcbWarn", "mcbInfo" }) { %><label><%= sev %> <input type="checkbox" name="<%= sev %>" value="on"<%= "on".equals(request.getAttribute(sev)) ? " checked" : "" %>></label>
<% } %><button type="submit" name="event" value="changeEvent">changeEvent</button>
source<% for (String table : new String[] { "tgtViolSumm", "patch_advisories" }) { %> <label><input type="radio" name="source" value="<%= table %>"<%= table.equals(request.getParameter("source")) || request.getParameter("source") == null && table.equals("tgtViolSumm") ? " checked" : "" %>><%= table %></label><% } %>
value<% for (String v : new String[] { "1", "0", "2", "3", "4", "5" }) { %> <label><input type="radio" name="value" value="<%= v %>"<%= v.equals("1") ? " checked" : "" %>><%= v %></label><% } %>
state<% for (String v : new String[] { "ascending", "descending" }) { %> <label><input type="radio" name="state" value="<%= v %>"<%= v.equals("ascending") ? " checked" : "" %>><%= v.equals("ascending") ? "descending" : "ascending" %></label><% } %>
<% for (String context : new String[] { "target", "type" }) if (request.getParameter(context) != null) { %><input type="hidden" name="<%= context %>" value="<%= esc(request.getParameter(context)) %>">
<% } %><button type="submit" name="event" value="goto">goto</button>
<button type="submit" name="event" value="sort">sort</button>
</form>
</body></html>
