/*
 * Adds nothing to WebsiteTargetConfigHandler; FormsappIntegration installs an instance as the
 * formsapp target type's configuration handler.
 */
package oracle.sysman.eml.formsapp;

import oracle.sysman.eml.chronos.WebsiteTargetConfigHandler;

public class FormsappTargetConfigHandler
        extends WebsiteTargetConfigHandler {
}
