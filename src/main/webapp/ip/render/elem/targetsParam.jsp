<%-- An element's targets (TargetsParamController, a page segment of reports/edit/elementParameters, its JITSelectionBean), posted
     with that page's form (editElementParams): whether it takes the targets the report's viewer chose, its own or all
     (targetsRadioCtl), the type of its targets (ctlTargetTypeChoice, where the element takes one type; doSetTargetType), its
     target typed (availableTargetsLOV) where it takes one, else its targets, those ticked removed (doDeleteTargets), more chosen
     in the target selector (initializeTargetSelection), and the bean's message. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/segment.jsp" %>
<% oracle.sysman.eml.ip.render.JITSelectionBean tgts = (oracle.sysman.eml.ip.render.JITSelectionBean)
     ((oracle.sysman.emSDK.page.seg.PageSegmentContext) request.getAttribute("pageSegmentContext")).getPageSegmentBean();
   String tgtOpt = "oracle.sysman.eml.ip.render.elem.SetTargetsOption.InheritOrOverride.";
   String tgtChosen = tgts.getTargetInheritanceSelection(); %>
<div class="elementParameters" id="targetsParam">
<% if (tgts.getTargetMessage() != null) { %><p class="<%= esc(tgts.getTargetMessageType()) %>"><%= esc(tgts.getTargetMessage()) %></p><% } %>
<% for (String o : tgts.getShowAllTargetsOption() ? new String[] { "InheritTargetsSelectedByViewer", "UseElementTargets", "UseAllTargets" }
                                               : new String[] { "InheritTargetsSelectedByViewer", "UseElementTargets" }) { %>
<label><input form="editElementParams" type="radio" name="targetsRadioCtl" value="<%= tgtOpt + o %>"<%= (tgtOpt + o).equals(tgtChosen) ? " checked" : "" %>> <%= o %></label>
<% } %>
<% if (tgts.getShowTypeChoice() && tgts.getSelectedTargetTypeChoiceList() != null) { %><label>Target type <select form="editElementParams" name="ctlTargetTypeChoice"><% for (Object c : tgts.getSelectedTargetTypeChoiceList()) { Map m = (Map) c; %>
<option value="<%= esc(m.get("value")) %>"<%= String.valueOf(m.get("value")).equals(tgts.getSelectedTargetType()) ? " selected" : "" %>><%= esc(m.get("text")) %></option><% } %></select></label>
<button form="editElementParams" type="submit" name="event" value="doSetTargetType">doSetTargetType</button><% } %>
<% if (tgts.getSingleTargetSelect()) { %><label>Target <input form="editElementParams" type="text" name="availableTargetsLOV" value="<%= esc(tgts.getSelectedTargetName() == null ? "" : tgts.getSelectedTargetName()) %>"></label>
<% } else { DataObjectList rows = tgts.getTableData(); %><table border="1" id="availableTargetsTable"><tr><th></th><th>Target</th><th>Type</th></tr>
<% for (int i = 0; rows != null && i < rows.getLength(); i++) { DataObject r = rows.getItem(i); %>
<tr><td><input form="editElementParams" type="checkbox" name="availableTargetsTable:selected:<%= i %>" value="true"></td><td><%= esc(r.selectValue(null, "targetName")) %></td><td><%= esc(r.selectValue(null, "displayName")) %></td></tr>
<% } %></table>
<button form="editElementParams" type="submit" name="event" value="doDeleteTargets">doDeleteTargets</button><% } %>
<button form="editElementParams" type="submit" name="event" value="initializeTargetSelection">initializeTargetSelection</button>
</div>
<%@ include file="/page/inc/segmentEnd.jsp" %>
