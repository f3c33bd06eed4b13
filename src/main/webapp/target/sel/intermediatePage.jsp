<%-- The page the target selection hands its result back through (TargetSelectionController,
     target/sel/intermediatePage?ipMsgID=..&returnURL=..): the selection message and the link back to the calling page; in
     the target picker's window (openWindow, page/Common.js) it goes back in the window that opened the picker, which it
     closes, as a list of values' choice goes back to its field. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/header.jsp" %>
<p id="message"><%= esc(request.getParameter("ipMsgID")) %></p>
<p><a id="return" href="<%= esc(request.getAttribute("CallingPageURL")) %>">Continue</a></p>
<script>if (opener) document.getElementById("return").onclick = function () { opener.location = this.href; close(); return false; };</script>
</body></html>
