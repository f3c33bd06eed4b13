/*
 * String keys used by the forms application code. Each value is the literal key text, so changing
 * a value also changes the key that any code writing and any code reading it must agree on.
 */
package oracle.sysman.eml.formsapp;

/**
 * 
 * The constant class for formsapp.
 *
 */
public interface FormsappConstants
{
	public static final String IS_FORMS_APP = "isFormsApp";
	public static final String FORMS_NAME = "formsName";
	public static final String FORMS_TYPE = "formsType";
	public static final String FORMS_CONFIG_COMPLETED = "formsConfigCompleted";
	public static final String FORMS_TXN_RECORDING_DATA = "formsTxnRecordingData";
	public static final String TXN_FROM_RECORDER = "txnFromRecorder";
	public static final String TXN_FROM_FILE = "txnFromFile";
	public static final String FORMS_POST_ID = "formsPostID";
	public static final String FORMS_RECORDING_EVENT = "formsRecordingEvent";
	
	public static final String FORMS = "Forms";
}
