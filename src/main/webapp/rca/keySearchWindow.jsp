<%-- Key Search Window (RcaFaultTestHandler): the values its controller leaves in the request and its form: the key searched (source,
     the key field the window was opened for) by the text given (searchText, held) with lovFilter; the key values found, the one to
     take chosen by its row's radio button (searchKeysTable:selected, each row's value searchKeysTable:key:<row>) with lovSelect, and
     their table's navigation (value: the row to start at, all, or the column; state); the service, component, scope and the test's
     message carried on. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Key Search Window") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<% Object d = request.getAttribute("searchkeyData");
   DataObject data = d instanceof DataObject ? (DataObject)d : null;
   String source = request.getParameter("source") != null ? request.getParameter("source")
                 : data != null && data.selectValue(null, "sourceKey") != null ? data.selectValue(null, "sourceKey").toString() : request.getParameter("sourceKey"); %>
<% if (source != null) { %><input type="hidden" form="page" name="source" value="<%= BaseRenderer.escape(source) %>"><% } %>
<%= field("searchText", "searchText", data == null ? null : (String)data.selectValue(null, "searchTxt")) %><%= buttons("lovFilter") %>
<% if (data != null && data.selectValue(null, "searchKeyList") instanceof DataObjectList) {
     DataObjectList keys = (DataObjectList)data.selectValue(null, "searchKeyList"); %>
<%= selection("searchKeysTable", keys, "metric", null) %><%= rowValues("searchKeysTable", keys, "key", "metric") %><%= buttons("lovSelect") %>
<%= nav(request, null, data.selectValue(null, "headers"), keys, null, data.selectValue(null, "currValue"), true) %>
<% } %>
<%= form(request, "rca/keySearchWindow", carried("depTarget", "depType", "scope", "ipMsgID", "sourceKey")) %>
<%= footer(request) %>
