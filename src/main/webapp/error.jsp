<%-- The error page the page handlers forward to ("error"): the title and text of the errorTable they
     leave in the request; and the messages of an event handler's result whose page is "error" (its data's
     "messages", a MessageData: each one's message and longMessage, where PageUtil.checkParams puts its
     text), which the framework hands on across its redirect in the session and this page takes. --%>
<%@ page contentType="text/html; charset=UTF-8"
         import="java.util.Map,oracle.cabo.servlet.ui.UIEventResult,oracle.cabo.ui.BaseRenderer,oracle.cabo.ui.data.*" %>
<% Map errorTable = (Map) request.getAttribute("errorTable");
   String titleText = (errorTable == null) ? "Error" : String.valueOf(errorTable.get("titleText"));
   DataProvider data = (DataProvider) session.getAttribute(UIEventResult.class.getName());
   session.removeAttribute(UIEventResult.class.getName());
   DataObject messages = (data == null) ? null : data.getDataObject(null, null, "messages");
   DataObjectList list = (messages == null) ? null : (DataObjectList) messages.selectValue(null, "messageList"); %>
<html><head><title><%= BaseRenderer.escape(titleText) %></title></head><body>
<h1><%= BaseRenderer.escape(titleText) %></h1>
<p id="error"><%= (errorTable == null) ? "" : BaseRenderer.escape(String.valueOf(errorTable.get("mainText"))) %></p>
<% for (int i = 0; list != null && i < list.getLength(); i++)
     for (String key : new String[] { "message", "longMessage" })
       if (list.getItem(i).selectValue(null, key) != null) { %>
<p><%= BaseRenderer.escape(String.valueOf(list.getItem(i).selectValue(null, key))) %></p>
<%     } %>
</body></html>
