<%-- Host credentials (HcrPageController): the HcrBean's message box, host and credential choices; the form
     posts the fields the login event reads (cacheKey, credChoice, prefCredLevel, hostUserName, hostPassword,
     saveAsPreferred, saveAsCredLevel); cancel returns to the caller. --%>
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
<% if (hcr.getShowPrefCredsUI()) { %>
<label><input type="radio" name="credChoice" value="pref" <%= "pref".equals(hcr.getCredChoice()) ? "checked" : "" %>> Preferred</label>
<select name="prefCredLevel"><% show(rc, out, hcr.getPrefCredLevelList(), 0); %></select>
<label><input type="radio" name="credChoice" value="new" <%= "new".equals(hcr.getCredChoice()) ? "checked" : "" %>> New</label>
<% } %>
<label>User <input type="text" name="hostUserName" value="<%= esc(hcr.getHostUserName() == null ? "" : hcr.getHostUserName()) %>"></label>
<label>Password <input type="password" name="hostPassword"></label>
<% if (hcr.getShowCredSaveUI()) { %>
<label><input type="checkbox" name="saveAsPreferred" value="true"> Save as preferred</label>
<input type="text" name="saveAsCredLevel" value="<%= esc(hcr.getSaveAsCredLevel() == null ? "" : hcr.getSaveAsCredLevel()) %>">
<% } %>
<button type="submit" name="event" value="login">Login</button>
<button type="submit" name="event" value="cancel">Cancel</button>
</form>
<% if (hcr.getShowPrefCredsRelLink()) { %><p><a href="<%= esc(hcr.getPrefCredsRelLinkDest()) %>">Preferred Credentials</a></p><% } %>
<% } %>
</body></html>
