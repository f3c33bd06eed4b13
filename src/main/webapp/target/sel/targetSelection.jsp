<%-- Choose targets (target/sel TargetSelectionController, target/sel/targetSelection?ipMsgID=..): the
     TargetSelectionDataBean of the caller's TargetSelectionUIBean: its search (SCPES simple, SCPEA advanced, SCPESI,
     SCPEFC: targetType, targetName, childName, hostName), columns and rows; goto and sort (value, state) page them,
     Add returns the selected rows (availableTargetsTable:selected), cancel returns to the calling page. --%>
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
<label>Type <select name="targetType"><% for (Object t : sel.getTargetTypes()) { %><option><% show(rc, out, t, 1); %></option><% } %></select></label>
<label>Name <input type="text" name="targetName" value="<%= esc(sel.getTargetName() == null ? "" : sel.getTargetName()) %>"></label>
<label>Host <input type="text" name="hostName" value="<%= esc(sel.getHostName() == null ? "" : sel.getHostName()) %>"></label>
<% for (String e : new String[] { "SCPES", "SCPEA", "SCPESI", "SCPEFC", "onChangeTargetType" }) { %><button type="submit" name="event" value="<%= e %>"><%= e %></button><% } %>
<p><%= esc(sel.getSearchTipText()) %></p>
<div id="targets"><% show(rc, out, sel.getTableData(), 0); %></div>
<input type="text" name="availableTargetsTable:selected" size="3">
<button type="submit" name="event" value="Add">Select</button><button type="submit" name="event" value="cancel">Cancel</button>
</form>
<p><a href="targetSelection?event=sort&amp;value=0&amp;state=ascending&amp;ipMsgID=<%= esc(msgId) %>">Sort by name</a>
 <a href="targetSelection?event=goto&amp;value=<%= sel.getValue() %>&amp;ipMsgID=<%= esc(msgId) %>">Page</a></p>
<% } %>
<p><a href="<%= esc(request.getAttribute("CallingPageURL")) %>">Return</a></p>
</body></html>
