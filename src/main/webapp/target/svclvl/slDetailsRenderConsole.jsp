<%-- Page segment: a service level's details (SLDetailsRenderController) (the segment's values, written where the page includes it). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%-- each sort of its violations table (columnHeaderData's destination) by its column's header, the sortBy its address carries
     (SLViolationsBean.getSortDestination*: Outage Type, Start Date, End Date, Duration, Remarks), as the table draws its headers; the
     table, its rows and its sorts once, as populateBean left them (violationsTableLayoutBean, violationsTableData, columnHeaderData), not
     again as their builders make them when called while the view draws, its address then the view's file (the page forwarded to it) --%>
<% java.util.regex.Matcher sort = java.util.regex.Pattern.compile("sortBy=([^&\"]*)[^\"]*\">destination</a>").matcher(segment(request)
     .replaceAll("(?s)<dt>(violationsBean|violationsData|columnData|sortDestination\\w+)</dt><dd>(<ul>.*?</ul>|.*?)</dd>", ""));
   StringBuffer b = new StringBuffer();
   while (sort.find())
     sort.appendReplacement(b, java.util.regex.Matcher.quoteReplacement(sort.group().replace(">destination<", ">" + BaseRenderer.escape(java.net.URLDecoder.decode(sort.group(1), "UTF-8")) + "<"))); %>
<%= sort.appendTail(b) %>
