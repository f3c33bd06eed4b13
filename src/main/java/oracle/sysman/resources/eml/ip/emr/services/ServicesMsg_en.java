package oracle.sysman.resources.eml.ip.emr.services;

/**
 *
 * English translation of the message bundle class for services module.
 *
 **/
public class ServicesMsg_en extends ServicesMsg
{
}
