<%-- A table of one row of a configuration (ViewSinglePageSegController): its columns' names and values (the bean's
     rows are maps of label and value; a child table's row links to its rows, with their count or "Detail"). --%>
<%@ include file="/ecm/generic/segment.jspf" %>
<% ViewSinglePageSegBean _bean = (ViewSinglePageSegBean)_psc.getPageSegmentBean();
   StringBuilder _b = new StringBuilder("<table border=\"1\"><tr><th>Name</th><th>Value</th></tr>");
   for (Object _r : _bean.getSingleRowData())
   { Map _m = (Map)_r;
     Object _label = _m.containsKey("error") ? _m.get("error") : _m.get("label"), _value = _m.get("value");
     _b.append("<tr><td>").append(BaseRenderer.escape(_label == null ? "" : _label.toString())).append("</td><td>");
     if ("true".equals(_m.get("isLink")))
       _b.append("<a href=\"").append(BaseRenderer.escape(String.valueOf(_value))).append("\">")
         .append(BaseRenderer.escape(String.valueOf(_m.get("details")))).append("</a>");
     else
       _b.append(BaseRenderer.escape(_value == null ? "" : _value.toString()));
     _b.append("</td></tr>"); }
   publish(request, _psc, _bean, new RawTextBean(_b.append("</table>").toString())); %>
