<%-- The legend of the group topology views (GroupsTopoLegendController): its header, and each table of icons
     (image and target type or status) the controller left in the request; the PeopleSoft icons unless it marks
     them not rendered. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<% String _key = "oracle_sysman_eml_target_grps_GroupsTopoLegendController_";
   request.setAttribute("pageHeading", request.getAttribute(_key + "pageHeader")); %>
<%@ include file="/page/inc/header.jsp" %>
<% for (String _icons : new String[] { "genIcons", "dbIcons", "csIcons", "asIcons1", "asIcons2", "psIcons", "statusIcons" })
     if (!(_icons.equals("psIcons") && Boolean.FALSE.equals(request.getAttribute(_key + "psRendered")))) { %>
<div id="<%= _icons %>"><% show(rc, out, request.getAttribute(_key + _icons), 0); %></div>
<% } %>
</body></html>
