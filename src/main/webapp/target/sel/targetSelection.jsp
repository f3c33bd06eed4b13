<%-- Choose targets (target/sel TargetSelectionController, target/sel/targetSelection?ipMsgID=..): the
     TargetSelectionDataBean of the caller's TargetSelectionUIBean: its search (the search bean's fields, its target
     type choice among them; SCPES; SCPEA advanced and SCPESI simple where the caller's search type offers both, as the
     search region's own mode link is; SCPEFC, the type choice's change, with the filter it names, SCPFID), columns and rows; goto and sort (value,
     state) page them, Add returns the rows selected (availableTargetsTable:selected, the row's number, when the
     table takes one, else availableTargetsTable:selected:<row> ticked), cancel and Return return to the calling page (else the home page). --%>
<%@ page contentType="text/html; charset=UTF-8" import="oracle.sysman.eml.target.sel.TargetSelectionDataBean" %>
<%@ include file="/page/inc/header.jsp" %>
<% TargetSelectionDataBean sel = (TargetSelectionDataBean) request.getAttribute("targetselectionbean");
   Map selErrors = (Map) request.getAttribute("errors");
   String msgId = String.valueOf(request.getAttribute("ipMsgID") != null ? request.getAttribute("ipMsgID") : request.getParameter("ipMsgID")); %>
<% if (selErrors != null) { %><div id="errors"><% show(rc, out, selErrors, 0); %></div><% } %>
<% if (sel != null) { %>
<div id="msgBox"><% show(rc, out, sel.getMessageBox(), 0); %></div>
<form method="post" action="targetSelection">
<input type="hidden" name="ipMsgID" value="<%= esc(msgId) %>"><input type="hidden" name="targetSearchId" value="<%= esc(request.getAttribute("searchBeanID")) %>">
<div id="search"><% show(rc, out, request.getAttribute("eml_ecm_sc_uiNode"), 0); %></div>
<% String modes = sel.getTargetSelectionUIBean().getSearchType();
   for (String e : modes != null && modes.indexOf(',') != -1 ? new String[] { "SCPES", "SCPEA", "SCPESI" } : new String[] { "SCPES" }) { %><button type="submit" name="event" value="<%= e %>"><%= e %></button><% } %>
<button type="submit" name="event" value="SCPEFC" formaction="targetSelection?SCPFID=SCPLBL_TARGET_TYPE0">SCPEFC</button>
<p><%= esc(sel.getSearchTipText()) %></p>
<div id="targets"><% DataObjectList rows = (sel.getTableData() == null) ? null : (DataObjectList) sel.getTableData().selectValue(rc, "tableDataKey");
   boolean single = "singleSelection".equals(sel.getTableSelection()); %>
<input type="hidden" name="availableTargetsTable:length" value="<%= rows == null ? 0 : rows.getLength() %>">
<table border="1"><tr><th>Select</th><th>Name</th><th>Type</th><th>Host</th><th>Status</th></tr>
<% for (int r = 0; rows != null && r < rows.getLength(); r++) { DataObject row = rows.getItem(r); %>
<tr><td><input type="<%= single ? "radio" : "checkbox" %>" name="availableTargetsTable:selected<%= single ? "" : ":" + r %>" value="<%= single ? String.valueOf(r) : "true" %>"<%= "true".equals(row.selectValue(rc, "selected")) ? " checked" : "" %>></td><td><%= esc(row.selectValue(rc, "targetName")) %></td><td><%= esc(row.selectValue(rc, "targetType")) %></td><td><%= esc(row.selectValue(rc, "hostName")) %></td><td><%= esc(row.selectValue(rc, "availShortDesc")) %></td></tr>
<% } %></table></div>
<button type="submit" name="event" value="Add">Select</button><button type="submit" name="event" value="cancel">Cancel</button>
</form>
<p><a href="targetSelection?event=sort&amp;value=0&amp;state=ascending&amp;ipMsgID=<%= esc(msgId) %>">Sort by name</a>
 <a href="targetSelection?event=goto&amp;value=<%= sel.getValue() %>&amp;ipMsgID=<%= esc(msgId) %>">Page</a></p>
<% } %>
<% String back = sel == null ? null : sel.getTargetSelectionUIBean().getReturnURL(); %>
<p><a href="<%= esc(request.getAttribute("CallingPageURL") != null ? request.getAttribute("CallingPageURL")
                    : back == null || back.trim().length() == 0 ? oracle.sysman.emSDK.sec.auth.LoginUtil.getHomeUrl(request) : back) %>">Return</a></p>
</body></html>
