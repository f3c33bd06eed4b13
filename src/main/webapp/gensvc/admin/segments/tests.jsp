<%-- Page segment: a service's tests (the gensvc/admin/segments/tests segment handler; bean: its values), and the fields its handler
     reads in the page's form: where the table's buttons show, the test chosen by its row's radio button (tests:selected, the first
     chosen, as a table's single selection is drawn) for the events on a test, which are drawn only where there are rows (their
     handler takes no event without a row), and a new test's type among the target type's test types (testType) for addTest; where
     its key column may change, each test's tick box (tests:keyTest:<row>, ticked as key) and the table's length; its navigation
     (source tests). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= segment(request) %>
<% Object bean = ((oracle.sysman.emSDK.page.seg.PageSegmentContext)request.getAttribute("pageSegmentContext")).getAttribute("bean");
   Map<?, ?> values = bean instanceof Map ? (Map<?, ?>)bean : Collections.emptyMap();
   Object rows = values.get("tableData");
   if (Boolean.TRUE.equals(values.get("showButtonsAboveTable")) && !Boolean.TRUE.equals(values.get("isViewMode"))) { %>
<% if (Boolean.TRUE.equals(values.get("showSelectionColumn"))) { %><%= selection("tests", rows, "test", true) %><% } %>
<%= choice("testType", values.get("testTypeData"), "value", "text", null) %>
<%= buttons("addTest") %><% if (!rows(rows).isEmpty()) { %><%= buttons("viewTest", "editTest", "removeTest", "enableTest", "disableTest", "verifyTest") %><% } %>
<% } %>
<% if (Boolean.TRUE.equals(values.get("showMutableKeyColumn"))) { %><%= length("tests", rows) %><%= ticks("tests", rows, "keyTest", "test") %><% } %>
<%= nav(request, "tests", values) %>
