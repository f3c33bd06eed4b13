package oracle.sysman.emx.telint;

public class MPLint
{
	/**
     * main method for mplint generic command line interface
     */
	public static void main(String[] args)
	{
		MPLintOptions mplintOptions = new MPLintOptions(args, System.err);
	    // The option parser signals the outcome through its return value rather than exiting
	    // itself.
	    int ret = mplintOptions.parseArgs();

	    // 1 means continue, 2 means exit normally
	    if (ret != 1)
	    {
	        if (ret == 2)
		        System.exit(0); // EXIT_NORMAL
			else
		        System.exit(1); // EXIT_BAD_OPTION
		}

		// Validate, then print errors and totals
		MPLintParser mplintparser = new MPLintParser(mplintOptions);
		mplintparser.validateXmlUsingOptions();
		MPLintErrors mplinterrors = mplintparser.getErrors();
		mplinterrors.printAllErrors(System.err);
		mplinterrors.printErrorTotals(System.err);
		
		// Exit status 1 only when an ERROR or higher severity was kept by the configured minimum
		// level.
		if (mplinterrors.validateOK() == true)
		    System.exit(0); // EXIT_NORMAL
	    else 
	        System.exit(1); // EXIT_ERROR
		
	}
}
