<%-- The confirmation page samples (uifwksamples/page/cfm/cfmDemos, CfmDemosController): case1 and case2 lead to
     the confirmation page; any other event comes back here with its name. --%>
<%@ include file="/jobs/inc/page.jspf" %>
<% if ("true".equals(request.getAttribute("showResultString"))) { %><p id="result"><%= esc(request.getAttribute("resultString")) %></p><% } %>
<% form(pageContext, "case1"); form(pageContext, "case2"); form(pageContext, "myYesEventName"); %>
</body></html>
