<%-- Page segment: a test step's properties (the gensvc/admin/segments/stepProps segment handler): each property of its
     test type (not hidden) with its value, as the field its handler reads (testMetadata_<property>) in the page's form. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%
  Object b = ((oracle.sysman.emSDK.page.seg.PageSegmentContext)request.getAttribute("pageSegmentContext")).getPageSegmentBean();
  if (b instanceof oracle.sysman.eml.gensvc.admin.data.ui.AbstractPropUIBean)
  {
    oracle.sysman.eml.gensvc.admin.data.ui.AbstractPropUIBean bean = (oracle.sysman.eml.gensvc.admin.data.ui.AbstractPropUIBean)b;
    oracle.sysman.emSDK.testMetadata.TestPropertyReader reader = bean.getTestPropertyReader();
    if (reader != null)
      for (oracle.sysman.emSDK.testMetadata.TestProperty p : reader.getAllPropertiesSorted())
        if (!p.getHidden())
        {
          Object v = bean.getProperty(p.getPropertyName());
          out.write(field(p.getDisplayName(), "testMetadata_" + p.getPropertyName(), v == null ? null : v.toString()));
        }
  }
%>
