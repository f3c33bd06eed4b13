<%-- Page segment: a service's or test's formsTestProps settings (the gensvc/admin/segments/formsTestProps segment handler; bean: its values) (the segment's values, written where the page includes it): the
     test's properties as the bean's drawing of them (testMetadata, each property's field as its handler reads it) in the page's form (there
     alone: not again among the segment's values, outside the form, where a browser posts none of them), and its Record button (formsRecord, which opens the
     recorder), where the handler shows it (in the browser the recorder needs: showRecordButton holds whether it is disabled). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<% String _segment = segment(request);
   Object bean = ((oracle.sysman.emSDK.page.seg.PageSegmentContext)request.getAttribute("pageSegmentContext")).getAttribute("bean");
   String _props = show(bean instanceof Map ? ((Map<?, ?>)bean).get("testMetadata") : null); %>
<%= _segment.replace(_props, "") %>
<%= inForm(_props) %>
<% if (bean instanceof Map && Boolean.FALSE.equals(((Map<?, ?>)bean).get("showRecordButton"))) { %><%= buttons("formsRecord") %><% } %>
