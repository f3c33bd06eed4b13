package oracle.sysman.resources;

/**
 *
 * <p>Title: RCAResourceBundle_en</p>
 * <p>Description: Resource Bundles </p>
 *
 */


public class RCAResourceBundle_en extends RCAResourceBundle  {

}
