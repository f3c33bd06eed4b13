package oracle.sysman.eml.chronos;

import oracle.sysman.eml.gensvc.GenSvcTargetConfigHandler;

/**
 * Config handler of website targets: they are created and configured with
 * the generic service wizard and monitoring configuration pages, which get
 * the target type from the page properties.
 */
public class WebsiteTargetConfigHandler extends GenSvcTargetConfigHandler
{
}
