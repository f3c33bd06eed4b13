<%-- The management pack access of targets (LicenseSetupController, admin/rep/licenseSetup): the LicenseSetupData of the targets found (ct_go: targetType, searchTarget; option: viewOption) with the packs each has (licenseSetupTable:<pack>:<row>); ct_apply and ct_ok save them, ct_revert undoes, showPopup lists a pack's targets, sort and goto (value, state) order and page them. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/header.jsp" %>
<div id="licenseSetupData"><h3>licenseSetupData</h3><% show(rc, out, request.getAttribute("licenseSetupData"), 0); %></div>
<div id="header"><h3>header</h3><% show(rc, out, request.getAttribute("header"), 0); %></div>
<div id="errorMap"><h3>errorMap</h3><% show(rc, out, request.getAttribute("errorMap"), 0); %></div>
<div id="chosenTargetType"><h3>chosenTargetType</h3><% show(rc, out, request.getAttribute("chosenTargetType"), 0); %></div>
<div id="option"><h3>option</h3><% show(rc, out, request.getAttribute("option"), 0); %></div>
<form method="post" action="<%= pageUrl(request) %>">
<label>targetType <input type="text" name="targetType" value="<%= esc(request.getParameter("targetType") == null ? "" : request.getParameter("targetType")) %>"></label>
<label>chosenTargetType <input type="text" name="chosenTargetType" value="<%= esc(request.getParameter("chosenTargetType") == null ? "" : request.getParameter("chosenTargetType")) %>"></label>
<label>searchTarget <input type="text" name="searchTarget" value="<%= esc(request.getParameter("searchTarget") == null ? "" : request.getParameter("searchTarget")) %>"></label>
<label>searchTargetName <input type="text" name="searchTargetName" value="<%= esc(request.getParameter("searchTargetName") == null ? "" : request.getParameter("searchTargetName")) %>"></label>
<label>viewOption <input type="text" name="viewOption" value="<%= esc(request.getParameter("viewOption") == null ? "" : request.getParameter("viewOption")) %>"></label>
<label>value <input type="text" name="value" value="<%= esc(request.getParameter("value") == null ? "" : request.getParameter("value")) %>"></label>
<label>state <input type="text" name="state" value="<%= esc(request.getParameter("state") == null ? "" : request.getParameter("state")) %>"></label>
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
