<%-- The template settings comparison's parameters (CompareSettingsUIParamController, a page segment of
     reports/edit/elementParameters, its CompareSettingsUIParamBean), posted with that page's form (editElementParams): the
     template chosen (template, switchType), the destination targets compared with it (a tick box each,
     destinationTargetsTable:selected:N with its value; Add leads to the target selector, initializeTargetSelection, whose
     return adds those chosen; Remove drops those ticked) and how its thresholds are applied (applyOption: 1 common, 0 all,
     2 all, retaining the overrides). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/segment.jsp" %>
<% oracle.sysman.eml.ip.render.elem.metrics.template.CompareSettingsUIParamBean cs = (oracle.sysman.eml.ip.render.elem.metrics.template.CompareSettingsUIParamBean)
     ((oracle.sysman.emSDK.page.seg.PageSegmentContext) request.getAttribute("pageSegmentContext")).getPageSegmentBean(); %>
<div class="elementParameters" id="compareSettingsUIParam">
<% if ("false".equals(cs.getShowTemplates())) { %><p><%= esc(cs.getNoTemplatesMsg()) %></p><% } else { %>
<label>Template <select form="editElementParams" name="template"><% for (int i = 0; cs.getTemplateList() != null && i < cs.getTemplateList().getLength(); i++) { DataObject t = cs.getTemplateList().getItem(i); %>
<option value="<%= esc(t.selectValue(rc, "value")) %>"<%= String.valueOf(t.selectValue(rc, "value")).equals(cs.getTemplate()) ? " selected" : "" %>><%= esc(t.selectValue(rc, "text")) %></option><% } %></select></label>
<button form="editElementParams" type="submit" name="event" value="switchType">switchType</button>
<p><%= esc(cs.getCompareSettingsDescriptiveText()) %></p>
<table border="1" id="destinationTargetsTable"><tr><th></th><th>Target</th><th>Type</th></tr>
<% oracle.sysman.eml.mntr.util.GenDataObjectList csTargets = cs.getTargetsTable(); int csRows = csTargets == null ? 0 : csTargets.getLength(); %>
<input form="editElementParams" type="hidden" name="destinationTargetsTable:length" value="<%= csRows %>">
<% for (int i = 0; i < csRows; i++) { DataObject t = csTargets.getItem(i); %>
<tr><td><input form="editElementParams" type="checkbox" name="destinationTargetsTable:selected:<%= i %>" value="true"><input form="editElementParams" type="hidden" name="destinationTargetsTable:value:<%= i %>" value="<%= esc(t.selectValue(rc, "value")) %>"></td>
<td><%= esc(t.selectValue(rc, "targetName")) %></td><td><%= esc(t.selectValue(rc, "typeLabel")) %></td></tr><% } %>
</table>
<button form="editElementParams" type="submit" name="event" value="initializeTargetSelection">Add</button>
<button form="editElementParams" type="submit" name="event" value="Remove">Remove</button>
<% String[][] csOptions = { { "1", "Apply common thresholds" }, { "0", "Apply all thresholds" }, { "2", "Apply all, retaining the existing overrides" } };
   for (String[] o : csOptions) { %><label><input form="editElementParams" type="radio" name="applyOption" value="<%= o[0] %>"<%= o[0].equals(String.valueOf(cs.getApplyOption())) ? " checked" : "" %>> <%= o[1] %></label>
<% } } %>
</div>
<%@ include file="/page/inc/segmentEnd.jsp" %>
