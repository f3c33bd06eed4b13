<%-- The errors of the management system (SystemHealthController, health/healthSystemError): the HealthSystemErrorBeanInfo and the errors
     it lists (errorsTableData), in a form posted to the page (destination): search (typeChoice, levelChoice, searchName, agent)
     lists the errors found; Delete deletes the rows ticked (errorsTable:selected:N). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/header.jsp" %>
<%@ include file="homeLink.jspf" %>
<%! static void options(javax.servlet.jsp.JspWriter out, Object list) throws java.io.IOException
    {
      for (int i = 0; list instanceof DataObjectList && i < ((DataObjectList) list).getLength(); i++)
      {
        DataObject o = ((DataObjectList) list).getItem(i);
        out.write("<option value=\"" + esc(o.selectValue(null, "available")) + "\"" + (Boolean.TRUE.equals(o.selectValue(null, "selected")) ? " selected" : "")
                  + ">" + esc(o.selectValue(null, "available")) + "</option>");
      }
    } %>
<div id="defaultBean"><h3>defaultBean</h3><% show(rc, out, request.getAttribute("defaultBean"), 0); %></div>
<form method="post" action="<%= esc(request.getAttribute("destination")) %>">
<label>Component <select name="typeChoice"><% options(out, request.getAttribute("componentType")); %></select></label>
<label>Level <select name="levelChoice"><% options(out, request.getAttribute("levelType")); %></select></label>
<label>Message <input type="text" name="searchName" value="<%= esc(request.getAttribute("searchString") == null ? "" : request.getAttribute("searchString")) %>"></label>
<label>Agent <input type="text" name="agent" value="<%= esc(request.getAttribute("agentsearchString") == null ? "" : request.getAttribute("agentsearchString")) %>"></label>
<button type="submit" name="event" value="search">Search</button>
<div id="errors"><h3>errorsTableData</h3><table border="1">
<% DataObjectList rows = (DataObjectList) request.getAttribute("errorsTableData");
   for (int i = 0; rows != null && i < rows.getLength(); i++) { %>
<tr><td><input type="checkbox" name="errorsTable:selected:<%= i %>" value="true"></td><td><% show(rc, out, rows.getItem(i), 1); %></td></tr>
<% } %></table></div>
<button type="submit" name="event" value="Delete">Delete</button>
</form>
<div id="setupLinks"><h3>setupLinks</h3><% show(rc, out, request.getAttribute("setupLinks"), 0); %></div>
</body></html>
