// Stand-in for the web UI framework's ClientValidater: a check a form field's value must pass in the
// browser. The plain HTML this stand-in renders does not run such checks.
package oracle.cabo.ui.validate;

public interface ClientValidater
{
}
