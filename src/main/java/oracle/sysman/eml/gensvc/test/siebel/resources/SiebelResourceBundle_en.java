package oracle.sysman.eml.gensvc.test.siebel.resources;

// English bundle, same contents as the default bundle
public class SiebelResourceBundle_en extends SiebelResourceBundle{

}
