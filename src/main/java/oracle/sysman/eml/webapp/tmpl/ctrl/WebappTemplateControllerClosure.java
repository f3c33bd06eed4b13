/*
 * Empty package-private class with no members.
 */
package oracle.sysman.eml.webapp.tmpl.ctrl;

 class WebappTemplateControllerClosure {
}
