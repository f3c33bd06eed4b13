/*
 * Page names under which the formsapp page handlers are registered. The same strings are also
 * written as literals in FormsappIntegration and FormsappLinkFactory, so changing a value here
 * must be mirrored in both for handlers and navigator paths to stay in step.
 */
package oracle.sysman.eml.formsapp;

/**
 * An interface containing names for page handlers
 *
 */
public interface FormsappPageNames
{
	/**
	 * getNavigatorPath has no case for this page, so it shows only the default root and targets
	 * path.
	 */
	public static final String FORMS_RECORDER_INSTRUCT_PAGE  = "formsapp/formsRecorderInstruct";

	public static final String FORMS_APACHE_LOGIN            = "formsapp/formsApacheLogin";
	public static final String FORMS_APACHE_CONFIG           = "formsapp/formsApacheConfig";
	public static final String FORMS_APACHE_RESTART          = "formsapp/formsApacheRestart";

	public static final String FORMS_CONFIG                  = "formsapp/formsConf";
	public static final String FORMS_CONFIG_LOGIN            = "formsapp/formsConfigLogin";
	public static final String FORMS_CONFIG_CONFIRM          = "formsapp/formsConfigConfirm";

	public static final String FORMS_EUM_CONFIG_LOGIN        = "formsapp/formsEUMConfigLogin";
	public static final String FORMS_EUM_CONFIG_SECTION      = "formsapp/formsEUMConfigSection";
	public static final String FORMS_EUM_CONFIG_CONFIRM      = "formsapp/formsEUMConfigConfirm";
}
