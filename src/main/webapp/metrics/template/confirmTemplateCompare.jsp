<%-- metrics/template/confirmTemplateCompare (/console/metrics/template/confirmTemplateCompare; ConfirmTemplateCompareController): the
     confirmation of a template comparison job submitted (messageText), the setup tabs (setupLinks) and the OK its message
     names, which goes on to the job's results (resultsLink). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/header.jsp" %>
<p id="messageText"><%= esc(request.getAttribute("messageText")) %></p>
<ul id="setupLinks"><% for (oracle.sysman.emSDK.nav.Link l : (oracle.sysman.emSDK.nav.Link[]) request.getAttribute("setupLinks")) { %>
<li><a href="<%= esc(l.getDestination()) %>"><%= esc(l.getText()) %></a></li><% } %></ul>
<p><a href="<%= esc(request.getAttribute("resultsLink")) %>">OK</a></p>
</body></html>
