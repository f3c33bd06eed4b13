// The framework's client functions that the console's controls call, loaded by the page before the first control that
// calls one (the renderer stand-in, stubs/oracle/cabo/ui/BaseRenderer): submitForm(form, validate, parameters) posts a
// form (its name, or the form itself) as drawn, each parameter (the event, its source) a field of it; openWindow(parent,
// url, name, features) opens a page in a window of its own, as the target picker's window (target/sel/postBackWithEvent
// ?eventParam=<event>), whose postBack(event) posts the form of the control that opened it back with that event, into
// that window (where the page's handler sends it on to the target selection); fillOpener(name, value), called in such a
// window (the remote file selector's row chosen), puts the value in the field of that name of the form that opened it, and
// closes the window.
var postBackForm;

function submitForm(form, validate, parameters)
{
  var added = [];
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
      added.push(form.appendChild(field));
    }
    field.value = parameters[name];
  }
  form.submit();
  // gone once posted: a form posted into another window (postBack) stays, its buttons then posting their own event alone
  added.forEach(function (field) { form.removeChild(field); });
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
  // its target attribute (form.target names a field of that name, the remote file editor's target, where the form has one)
  var form = opener.postBackForm || opener.document.forms[0], target = form.getAttribute("target");
  form.setAttribute("target", window.name);
  opener.submitForm(form, false, { event: event });
  if (target == null)
    form.removeAttribute("target");
  else
    form.setAttribute("target", target);
}

function fillOpener(name, value)
{
  (opener.postBackForm || opener.document.forms[0]).elements[name].value = value;
  close();
  return false;
}
