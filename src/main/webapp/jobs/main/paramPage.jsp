<%-- A page segment of the job creation pages: the job's parameters (ParametersController: the job type's parameters and their values, a field each, one of choices a list of them with its value chosen). --%>
<%@ include file="/jobs/inc/segment.jspf" %>
<% segment(pageContext);
   oracle.sysman.emSDK.page.seg.PageSegmentContext _psc = (oracle.sysman.emSDK.page.seg.PageSegmentContext)request.getAttribute("pageSegmentContext");
   oracle.sysman.eml.jobs.create.ParametersViewBean _params = (oracle.sysman.eml.jobs.create.ParametersViewBean)_psc.getAttribute("parametersViewBean");
   oracle.sysman.eml.jobs.create.ParameterViewObject[] _views = (_params == null) ? null : _params.getParameterViewObject();
   for (int _i = 0; _views != null && _i < _views.length; _i++)
     if (_views[_i] instanceof oracle.sysman.eml.jobs.create.ParamViewDropdown) {
       List<Map<String, String>> _options = new ArrayList<Map<String, String>>();
       Vector _list = ((oracle.sysman.eml.jobs.create.ParamViewDropdown)_views[_i]).getOptionList();
       for (Object _o : _list == null ? new Vector() : _list)
         _options.addAll(pairs(((oracle.sysman.eml.jobs.create.ParamViewDropdownOption)_o).getOptionValueText(),
                               ((oracle.sysman.eml.jobs.create.ParamViewDropdownOption)_o).getOptionDisplayText()));
       choice(pageContext, _views[_i].getName(), _options, _views[_i].getValue(), false);
     }
     else
       fields(pageContext, _views[_i].getName() + "=" + (_views[_i].getValue() == null ? "" : _views[_i].getValue())); %>
<%@ include file="/jobs/inc/segmentEnd.jspf" %>
