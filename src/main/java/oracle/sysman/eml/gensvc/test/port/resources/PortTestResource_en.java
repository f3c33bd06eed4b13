package oracle.sysman.eml.gensvc.test.port.resources;

/**
 * The following class contains the English resource bundle for the Port Test
 */
public class PortTestResource_en extends PortTestResource
{
}
