<%-- Gensvc Test (GenSvcManageTestHandler): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Gensvc Test") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%-- the test's events, each where its handler shows it (GenSvcTestBaseHandler.prepareData): Edit on a test viewed by a user who may edit
     it, cancel on a test made or edited, continue where the test goes back to the step of a wizard that gave it (ok elsewhere), Verify
     but in a template or wizard --%>
<% List<String> _events = new ArrayList<String>();
   for (String[] _e : new String[][] { { "Edit", "showEdit" }, { "cancel", "showCancel" }, { "continue", "showContinueButton" }, { "ok", "showOKButton" }, { "performTest", "showVerifyTestButton" } })
     if (Boolean.TRUE.equals(request.getAttribute(_e[1])))
       _events.add(_e[0]); %>
<%= events(request, "gensvc/admin/gensvcTest", new String[] {  }, _events.toArray(new String[0])) %>
<%= footer(request) %>
