package oracle.sysman.eml.gensvc.test.tns.resources;

/**
 * Resource bundle for the TNS ping test
 */
public class TNSTestResource_en extends TNSTestResource {
}
