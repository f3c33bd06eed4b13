<%-- The target picker's window (TargetSelectionUtil.getOnClick, opened by the framework's openWindow, page/Common.js, as
     target/sel/postBackWithEvent?eventParam=<event>): posts back the form of the page that opened it, as drawn, with that
     event, into this window, where that page's handler sends it on to the target selection (target/sel/targetSelection). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Target Selection</title></head><body>
<script src="<%= request.getContextPath() %>/page/Common.js"></script>
<script>postBack(new URLSearchParams(location.search).get("eventParam"));</script>
</body></html>
