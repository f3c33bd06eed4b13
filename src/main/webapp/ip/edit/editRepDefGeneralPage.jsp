<%-- The general tab of a report definition being created or edited (IPRepDefEditController for reports/edit): title, description, category, time period and target of the definition (posted as the fields below); the tab events change tab, doOK saves, doPreview previews, doCancel returns. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/header.jsp" %>
<div id="repDefEditBean"><h3>repDefEditBean</h3><% show(rc, out, request.getAttribute("repDefEditBean"), 0); %></div>
<div id="repDefUIBean"><h3>repDefUIBean</h3><% show(rc, out, request.getAttribute("repDefUIBean"), 0); %></div>
<form method="post">
<label>title <input type="text" name="title" value="<%= esc(request.getParameter("title") == null ? "" : request.getParameter("title")) %>"></label>
<label>description <input type="text" name="description" value="<%= esc(request.getParameter("description") == null ? "" : request.getParameter("description")) %>"></label>
<label>categoryName <input type="text" name="categoryName" value="<%= esc(request.getParameter("categoryName") == null ? "" : request.getParameter("categoryName")) %>"></label>
<label>subcategoryName <input type="text" name="subcategoryName" value="<%= esc(request.getParameter("subcategoryName") == null ? "" : request.getParameter("subcategoryName")) %>"></label>
<label>targetSelectionMode <input type="text" name="targetSelectionMode" value="<%= esc(request.getParameter("targetSelectionMode") == null ? "" : request.getParameter("targetSelectionMode")) %>"></label>
<label>reportTimePeriodOption <input type="text" name="reportTimePeriodOption" value="<%= esc(request.getParameter("reportTimePeriodOption") == null ? "" : request.getParameter("reportTimePeriodOption")) %>"></label>
<label>reportTimePeriodText <input type="text" name="reportTimePeriodText" value="<%= esc(request.getParameter("reportTimePeriodText") == null ? "" : request.getParameter("reportTimePeriodText")) %>"></label>
<label>reportTimePeriodUserCust <input type="text" name="reportTimePeriodUserCust" value="<%= esc(request.getParameter("reportTimePeriodUserCust") == null ? "" : request.getParameter("reportTimePeriodUserCust")) %>"></label>
<label>reportTimeZone <input type="text" name="reportTimeZone" value="<%= esc(request.getParameter("reportTimeZone") == null ? "" : request.getParameter("reportTimeZone")) %>"></label>
<label>showNavigation <input type="text" name="showNavigation" value="<%= esc(request.getParameter("showNavigation") == null ? "" : request.getParameter("showNavigation")) %>"></label>
<label>showTOC <input type="text" name="showTOC" value="<%= esc(request.getParameter("showTOC") == null ? "" : request.getParameter("showTOC")) %>"></label>
<label>style <input type="text" name="style" value="<%= esc(request.getParameter("style") == null ? "" : request.getParameter("style")) %>"></label>
<label>action <input type="text" name="action" value="<%= esc(request.getParameter("action") == null ? "" : request.getParameter("action")) %>"></label>
<button type="submit" name="event" value="generalTab">generalTab</button>
<button type="submit" name="event" value="elementsTab">elementsTab</button>
<button type="submit" name="event" value="publishTab">publishTab</button>
<button type="submit" name="event" value="accessTab">accessTab</button>
<button type="submit" name="event" value="doOK">doOK</button>
<button type="submit" name="event" value="doPreview">doPreview</button>
<button type="submit" name="event" value="doCancel">doCancel</button>
</form>
</body></html>
