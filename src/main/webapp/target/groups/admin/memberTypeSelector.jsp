<%-- The member type of a new redundancy group (MbrTypeSelController, target/groups/admin/memberTypeSelector?type=..): the types it may hold, of which Continue creates it with the
     one chosen (mbrType); Cancel returns. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/header.jsp" %>
<div id="header"><h3>header</h3><% show(rc, out, request.getAttribute("header"), 0); %></div>
<div id="instructionText"><h3>instructionText</h3><% show(rc, out, request.getAttribute("instructionText"), 0); %></div>
<div id="types"><h3>types</h3><% show(rc, out, request.getAttribute("types"), 0); %></div>
<form method="post" action="<%= pageUrl(request) %>">
<label>type <input type="text" name="type" value="<%= esc(request.getParameter("type") == null ? "" : request.getParameter("type")) %>"></label>
<label>mbrType <select name="mbrType"><% for (Object o : (List<?>) request.getAttribute("types")) { Map<?, ?> t = (Map<?, ?>) o; %><option value="<%= esc(t.get("value")) %>"><%= esc(t.get("text")) %></option><% } %></select></label>
<button type="submit" name="event" value="Continue">Continue</button>
<button type="submit" name="event" value="Cancel">Cancel</button>
</form>
</body></html>
