package oracle.sysman.eml.config;

import oracle.sysman.emSDK.tgt.TargetConfigHandler;

/**
 * Config handler of agent targets: the generic configuration pages, with
 * the operations the registration disables.
 */
public class EmdTargetConfigHandler extends TargetConfigHandler
{
    public EmdTargetConfigHandler(boolean useHomePage, boolean disableAdd, boolean disableModify, boolean disableDelete)
    {
        super(useHomePage, disableAdd, disableModify, disableDelete);
    }
}
