<%-- A table of one row of a configuration (ViewSinglePageSegController): its columns' names and values. --%>
<%@ include file="/ecm/generic/segment.jspf" %>
<% ViewSinglePageSegBean _bean = (ViewSinglePageSegBean)_psc.getPageSegmentBean();
   List<Object[]> _cells = new ArrayList<Object[]>();
   for (Object _r : _bean.getSingleRowData())
     _cells.add(new Object[] { ((DataObject)_r).selectValue(null, "label"), ((DataObject)_r).selectValue(null, "value") });
   publish(request, _psc, _bean, rows(new String[] { "Name", "Value" }, _cells)); %>
