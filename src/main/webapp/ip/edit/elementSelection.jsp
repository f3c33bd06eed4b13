<%-- Choosing the elements of a report (IPElementSelectionController for reports/edit/elementSelection): the elements found (search); Add takes the selected ones, goto and sort (value, state) page and order them, cancel returns. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/header.jsp" %>
<form method="post">
<label>value <input type="text" name="value" value="<%= esc(request.getParameter("value") == null ? "" : request.getParameter("value")) %>"></label>
<label>state <input type="text" name="state" value="<%= esc(request.getParameter("state") == null ? "" : request.getParameter("state")) %>"></label>
<button type="submit" name="event" value="doLoad">doLoad</button>
<button type="submit" name="event" value="search">search</button>
<button type="submit" name="event" value="Add">Add</button>
<button type="submit" name="event" value="goto">goto</button>
<button type="submit" name="event" value="sort">sort</button>
<button type="submit" name="event" value="cancel">cancel</button>
</form>
</body></html>
