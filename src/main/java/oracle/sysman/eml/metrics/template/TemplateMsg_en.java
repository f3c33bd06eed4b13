/*
 * An English message class that inherits everything from TemplateMsg.
 */
package oracle.sysman.eml.metrics.template;

public class TemplateMsg_en extends TemplateMsg
{
}
