// The lists of values' script, which the search pages load with their flashlights (LabelOperatorValueLovFilter,
// CriteriaBean, DeployCSAController): a flashlight's onClick calls preserveCase() and setPreFilterData(value) for each of
// the list's bind values, setSearchFilter(field) for the field it fills, then startLov(field, list), which opens the list
// (page/selectLOV, LovController: lovID, targetFieldName, preserveCase, preFilter0..) in a window of its own; a row
// chosen there calls lovSelect(value), which puts the row's value in the field and closes the list.
var lovField, lovWindow, lovParams = "", lovPreFilters = 0;

function preserveCase()
{
  lovParams += "&preserveCase=1";
}

function setPreFilterData(value)
{
  lovParams += "&preFilter" + lovPreFilters++ + "=" + encodeURIComponent(value);
}

function setSearchFilter(name)
{
  lovField = document.getElementsByName(name)[0];
}

function startLov(name, lovID)
{
  lovWindow = window.open("/em/console/page/selectLOV?lovID=" + encodeURIComponent(lovID) + "&targetFieldName="
                          + encodeURIComponent(name) + lovParams, "lovWindow", "width=750,height=550,scrollbars=yes,resizable=yes");
  lovParams = "";
  lovPreFilters = 0;
}

function lovSelect(value)
{
  lovField.value = value;
  lovWindow.close();
  return false;
}
