// The framework's client functions that the console's controls call, loaded by the page before the first control that
// calls one (the renderer stand-in, stubs/oracle/cabo/ui/BaseRenderer): submitForm(form, validate, parameters) posts a
// form (its name, or the form itself) as drawn, each parameter (the event, its source) a field of it; openWindow(parent,
// url, name, features) opens a page in a window of its own, as the target picker's window (target/sel/postBackWithEvent
// ?eventParam=<event>), whose postBack(event) posts the form of the control that opened it back with that event, into
// that window (where the page's handler sends it on to the target selection).
var postBackForm;

function submitForm(form, validate, parameters)
{
  if (typeof form == "string")
    form = document.forms[form];
  for (var name in parameters)
  {
    var field = Array.prototype.filter.call(form.elements, function (e) { return e.name == name && e.type == "hidden"; })[0];
    if (!field) // a button of that name posts its value only when pressed: a hidden field of its own
    {
      field = document.createElement("input");
      field.type = "hidden";
      field.name = name;
      form.appendChild(field);
    }
    field.value = parameters[name];
  }
  form.submit();
  return false;
}

function openWindow(parent, url, name, features)
{
  var control = parent.event ? parent.event.target : null, options = "scrollbars=yes,resizable=yes";
  parent.postBackForm = (control && control.closest) ? control.closest("form") : null;
  for (var feature in features)
    options += "," + feature + "=" + features[feature];
  return parent.open(url, name, options);
}

function postBack(event)
{
  var form = opener.postBackForm || opener.document.forms[0], target = form.target;
  form.target = window.name;
  opener.submitForm(form, false, { event: event });
  form.target = target;
}
