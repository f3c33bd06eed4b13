package oracle.sysman.resources.eml.ip.emr.webapps;

/**
 * English locale variant of the Webapps resource bundle; all messages are
 * inherited from IPWebappsResource.
 */
public class IPWebappsResource_en extends IPWebappsResource
{

}
