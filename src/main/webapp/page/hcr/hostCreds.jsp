<%-- Host credentials (HcrPageController): the HcrBean's message box, host and credential choices; the form
     posts the fields the login event reads (cacheKey, the target and type it was opened for, credChoice: PREFERRED
     with the level chosen of those preferred (prefCredLevel), or OVERRIDE with hostUserName, hostPassword and, when
     saveAsPreferred is ticked, the level to save them as (saveAsCredLevel: HostCredsNormal or HostCredsPriv)); cancel
     returns to the caller. --%>
<%@ page contentType="text/html; charset=UTF-8" import="oracle.sysman.eml.page.hcr.HcrBean" %>
<%@ include file="/page/inc/header.jsp" %>
<% HcrBean hcr = (HcrBean) request.getAttribute("hcrBean"); %>
<h2><%= esc(hcr.getPageTitle()) %></h2>
<div id="msgBox"><% show(rc, out, hcr.getMsgBoxData(), 0); %></div>
<% if (!hcr.getShowHcrPage()) { %>
<p><a href="<%= esc(hcr.getOkButtonDest()) %>">OK</a></p>
<% } else { %>
<p id="host"><%= esc(hcr.getHostName()) %></p>
<form method="post" action="<%= pageUrl(request) %>">
<input type="hidden" name="cacheKey" value="<%= esc(hcr.getCacheKey()) %>">
<% for (String context : new String[] { "target", "type" }) if (request.getParameter(context) != null) { %><input type="hidden" name="<%= context %>" value="<%= esc(request.getParameter(context)) %>">
<% } %><% if (hcr.getShowPrefCredsUI()) { %>
<label><input type="radio" name="credChoice" value="PREFERRED" <%= "PREFERRED".equals(hcr.getCredChoice()) ? "checked" : "" %>> Preferred</label>
<select name="prefCredLevel"><% DataObjectList levels = hcr.getPrefCredLevelList();
   for (int i = 0; levels != null && i < levels.getLength(); i++) { Object level = levels.getItem(i).selectValue(rc, "value"); %><option value="<%= esc(level) %>"<%= level.equals(hcr.getPrefCredLevel()) ? " selected" : "" %>><%= esc(levels.getItem(i).selectValue(rc, "text")) %></option><% } %></select>
<label><input type="radio" name="credChoice" value="OVERRIDE" <%= "PREFERRED".equals(hcr.getCredChoice()) ? "" : "checked" %>> New</label>
<% } %>
<label>User <input type="text" name="hostUserName" value="<%= esc(hcr.getHostUserName() == null ? "" : hcr.getHostUserName()) %>"></label>
<label>Password <input type="password" name="hostPassword"></label>
<% if (hcr.getShowCredSaveUI()) { %>
<label><input type="checkbox" name="saveAsPreferred" value="true"<%= hcr.getSaveAsPreferred() ? " checked" : "" %>> Save as preferred</label>
<select name="saveAsCredLevel"><% for (String level : new String[] { "HostCredsNormal", "HostCredsPriv" }) { %><option<%= level.equals(hcr.getSaveAsCredLevel()) ? " selected" : "" %>><%= level %></option><% } %></select>
<% } %>
<button type="submit" name="event" value="login">Login</button>
<button type="submit" name="event" value="cancel">Cancel</button>
</form>
<% if (hcr.getShowPrefCredsRelLink()) { %><p><a href="<%= esc(hcr.getPrefCredsRelLinkDest()) %>">Preferred Credentials</a></p><% } %>
<% } %>
</body></html>
