<%-- Delete administrator when the user owns objects (ChooseDeleteOptionsPageHandler forwards here): they are
     deleted with the user (chooseOption=cascade) or handed to another administrator (chooseOption=reassign,
     userChoice). ct_ok asks for confirmation, ct_view lists the objects, ct_search looks for a user,
     ct_cancel returns to the administrators. userName carries the page's user (as its property holds it); a user
     given (userChoice, typed, or chosen on the search's pref/selectUsers) is drawn, reassign chosen. --%>
<%@ page contentType="text/html; charset=UTF-8" import="oracle.sysman.eml.admin.rep.ChooseDeleteOptionsData,oracle.sysman.emSDK.svlt.PageInfo" %>
<%@ include file="data.jspf" %>
<% ChooseDeleteOptionsData data = (ChooseDeleteOptionsData) request.getAttribute("chooseDeleteOptionsData");
   PageInfo info = (PageInfo) request.getAttribute(PageInfo.class.getName());
   Object userHash = info.getProperties().get("userName");
   String[] errors = { data.getUserNullMsg(), data.getUserNullText(), data.getUserEqualMsg(), data.getUserEqualText(),
                       data.getUserValidMsg(), data.getUserValidText() }; %>
<html><head><title><%= esc(data.getHeader()) %></title></head><body>
<h1><%= esc(data.getHeader()) %></h1>
<ul id="errors"><% for (String e : errors) if (e != null) { %><li><%= esc(e) %></li><% } %></ul>
<form method="post" action="<%= pageUrl(request) %>">
<input type="hidden" name="userName" value="<%= esc(userHash == null ? "" : userHash.toString()) %>">
<% String userChoice = request.getParameter("userChoice"); %>
<label><input type="radio" name="chooseOption" value="cascade"<%= userChoice == null ? " checked" : "" %>> cascade</label>
<label><input type="radio" name="chooseOption" value="reassign"<%= userChoice != null ? " checked" : "" %>> reassign</label>
<label>userChoice <input type="text" name="userChoice" value="<%= esc(userChoice) %>"></label>
<button type="submit" name="event" value="ct_ok">ct_ok</button>
<button type="submit" name="event" value="ct_view">ct_view</button>
<button type="submit" name="event" value="ct_search">ct_search</button>
<button type="submit" name="event" value="ct_cancel">ct_cancel</button>
</form>
</body></html>
