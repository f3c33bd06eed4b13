<%-- The page the target selection hands its result back through (TargetSelectionController,
     target/sel/intermediatePage?ipMsgID=..&returnURL=..): the selection message and the link back to the calling page. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/header.jsp" %>
<p id="message"><%= esc(request.getParameter("ipMsgID")) %></p>
<p><a id="return" href="<%= esc(request.getAttribute("CallingPageURL")) %>">Continue</a></p>
</body></html>
