<%-- The management pack access of targets (LicenseSetupController, admin/rep/licenseSetup): the LicenseSetupData of the
     targets found (ct_go: targetType, searchTarget; option: viewOption) with the packs each has (licenseSetupTable:<pack>:<row>
     ticked: the pack on; agreeAccess ticked, or targetConfirmed, the access agreed as stored) of the type and name shown
     (chosenTargetType, searchTargetName); ct_apply and ct_ok save them, ct_revert undoes, showPopup lists a pack's targets,
     sort and goto (value: the row to start at, 1, or all, or the column, from 0, of the table's columns: Name, Type, the Host
     where it is shown, each pack, the access agreed; state: its order, descending or ascending) order and page them. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/header.jsp" %>
<div id="adminSideNavBean"><h3>adminSideNavBean</h3><% show(rc, out, request.getAttribute("adminSideNavBean"), 0); %></div>
<div id="licenseSetupData"><h3>licenseSetupData</h3><% show(rc, out, request.getAttribute("licenseSetupData"), 0); %></div>
<div id="header"><h3>header</h3><% show(rc, out, request.getAttribute("header"), 0); %></div>
<div id="errorMap"><h3>errorMap</h3><% show(rc, out, request.getAttribute("errorMap"), 0); %></div>
<div id="chosenTargetType"><h3>chosenTargetType</h3><% show(rc, out, request.getAttribute("chosenTargetType"), 0); %></div>
<div id="option"><h3>option</h3><% show(rc, out, request.getAttribute("option"), 0); %></div>
<form method="post" action="<%= pageUrl(request) %>">
<% oracle.sysman.eml.license.LicenseSetupData lic = (oracle.sysman.eml.license.LicenseSetupData) request.getAttribute("licenseSetupData");
   String licType = (lic == null) ? null : lic.getTargetType(), licName = (lic == null || lic.getSearchTarget() == null) ? "" : lic.getSearchTarget();
   DataObjectList licTypes = (lic == null) ? null : lic.getTargetTypeList(); %>
<label>targetType <select name="targetType"><% for (int i = 0; licTypes != null && i < licTypes.getLength(); i++) { DataObject t = licTypes.getItem(i); %><option value="<%= esc(t.selectValue(rc, "value")) %>"<%= String.valueOf(t.selectValue(rc, "value")).equals(licType) ? " selected" : "" %>><%= esc(t.selectValue(rc, "text")) %></option><% } %></select></label>
<input type="hidden" name="chosenTargetType" value="<%= esc(licType == null ? "" : licType) %>">
<label>searchTarget <input type="text" name="searchTarget" value="<%= esc(licName) %>"></label>
<input type="hidden" name="searchTargetName" value="<%= esc(licName) %>">
<% for (String o : new String[] { "option_parent", "option_all" }) { %><label><input type="radio" name="viewOption" value="<%= o %>"<%= o.equals(request.getAttribute("option")) ? " checked" : "" %>> <%= o %></label><% } %>
<% DataObjectList licRows = (lic == null || lic.getTableData() == null) ? null : (DataObjectList) lic.getTableData().selectValue(rc, "tableDataKey"); %>
<input type="hidden" name="licenseSetupTable:length" value="<%= licRows == null ? 0 : licRows.getLength() %>">
<% for (int i = 0; licRows != null && i < licRows.getLength(); i++) { DataObject row = licRows.getItem(i); %>
<p><%= esc(row.selectValue(rc, "Name")) %> (<%= esc(row.selectValue(rc, "Type")) %>)
<% for (Object pack : lic.getPackList()) { String pk = String.valueOf(((Map) pack).get("text")); %><label><input type="checkbox" name="licenseSetupTable:<%= esc(pk) %>:<%= i %>" value="on"<%= "on".equals(row.selectValue(rc, pk)) ? " checked" : "" %><%= "true".equals(row.selectValue(rc, pk + "_disable")) ? " disabled" : "" %>> <%= esc(pk) %></label><% } %>
<label><input type="checkbox" name="licenseSetupTable:agreeAccess:<%= i %>" value="Y"<%= Boolean.TRUE.equals(row.selectValue(rc, "confirmation")) ? " checked" : "" %>> agreed</label><input type="hidden" name="licenseSetupTable:targetConfirmed:<%= i %>" value="<%= esc(row.selectValue(rc, "confirm")) %>"></p>
<% } %>
<label><input type="radio" name="value" value="1" checked> 1</label><label><input type="radio" name="value" value="all"> all</label><% for (int c = 0; licRows != null && c < lic.getColumnHeaderData().getLength(); c++) if (c != 1) { %><label><input type="radio" name="value" value="<%= c %>"> <%= c %></label><% } %><label><input type="radio" name="state" value="descending" checked> ascending</label><label><input type="radio" name="state" value="ascending"> descending</label>
<button type="submit" name="event" value="ct_go">ct_go</button>
<button type="submit" name="event" value="option">option</button>
<button type="submit" name="event" value="ct_apply">ct_apply</button>
<button type="submit" name="event" value="ct_ok">ct_ok</button>
<button type="submit" name="event" value="ct_revert">ct_revert</button>
<button type="submit" name="event" value="showPopup">showPopup</button>
<button type="submit" name="event" value="sort">sort</button>
<button type="submit" name="event" value="goto">goto</button>
</form>
</body></html>
