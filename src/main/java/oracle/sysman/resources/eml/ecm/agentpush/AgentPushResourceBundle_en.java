/*
 * Inherits the default bundle's rows, so English locales get that text.
 */
package oracle.sysman.resources.eml.ecm.agentpush;

public class AgentPushResourceBundle_en extends AgentPushResourceBundle {
}
