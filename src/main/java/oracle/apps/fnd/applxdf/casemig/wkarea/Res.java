/*
 * Serves the add-in's user-visible text from one array, where each entry's position is its key.
 * One shared instance backs the static getters, which return raw entries, and format runs an entry
 * through MessageFormat to fill its {0}, {1}, ... placeholders with the caller's arguments.
 */
package oracle.apps.fnd.applxdf.casemig.wkarea;

import java.text.MessageFormat;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Localizable strings of the Designer workarea add-in, looked up by index. '&' marks a mnemonic;
 * {0}, {1}, ... are MessageFormat arguments.
 */
public final class Res extends ArrayResourceBundle
{
    /**
     * The shared instance that every static method here reads through.
     */
    private static final Res sInstance = new Res();

    public static String getString(int key)
    {
        // Delegates to the base class lookup over the array getContents returns, so key is a
        // position in contents.
        return sInstance.getStringImpl(key);
    }

    public static Integer getInteger(int key)
    {
        // Meant for entries stored as Integer, such as position 4, which holds
        // Integer.valueOf('D') rather than a string.
        return sInstance.getIntegerImpl(key);
    }

    public static String format(int key, Object arg)
    {
        // Wraps the single argument in a one-element array so it fills {0}; for example format(16,
        // "X") gives "Delete the Designer workarea connection X?".
        return format(key, new Object[] { arg });
    }

    public static String format(int key, Object[] args)
    {
        // MessageFormat treats a single quote as an escape, so any apostrophe added to an entry
        // used here must be written twice, or the quote is dropped and any placeholder after it is
        // left unfilled. Example: format(30, new Object[] {"W1", "DB1", "U1"}) gives "Workarea W1
        // does not exist in database DB1 for user U1.".
        return MessageFormat.format(getString(key), args);
    }

    protected Object[] getContents()
    {
        // The base class resolves every key through this array, so the position of each entry is
        // its public key.
        return contents;
    }

    /**
     * Entries must keep their positions because callers pass these indexes as keys: inserting or
     * removing one, including any empty-string slot, shifts every later key. '&' before a letter
     * marks its mnemonic, as in Re&fresh at 10.
     */
    private static final Object[] contents = {
        /* 0 */ "Designer Navigator",
        /* 1 */ "",
        /* 2 */ "Designer Navigator Toolbar",
        /* 3 */ "",
        /* 4 */ Integer.valueOf('D'),
        /* 5 */ "",
        /* 6 */ "",
        /* 7 */ "",
        /* 8 */ "Image {0} not found; using the default image.",
        /* 9 */ "Designer Workareas",
        /* 10 */ "Re&fresh",
        /* 11 */ "",
        /* 12 */ "&Edit...",
        /* 13 */ "&Open",
        /* 14 */ "&Close",
        /* 15 */ "&Delete",
        /* 16 */ "Delete the Designer workarea connection {0}?",
        /* 17 */ "Designer object",
        /* 18 */ "",
        /* 19 */ "&New Designer Workarea Connection...",
        /* 20 */ "Type",
        /* 21 */ "Designer workarea connections",
        /* 22 */ "Name",
        /* 23 */ "Alias",
        /* 24 */ "",
        /* 25 */ "",
        /* 26 */ "The Designer workarea connections could not be read.",
        /* 27 */ "The Designer workarea connections could not be saved.",
        /* 28 */ "A workarea connection needs a name.",
        /* 29 */ "Only Designer workarea connections can be added here.",
        /* 30 */ "Workarea {0} does not exist in database {1} for user {2}.",
        /* 31 */ "Columns",
        /* 32 */ "Primary Key",
        /* 33 */ "Unique Keys",
        /* 34 */ "Foreign Keys",
        /* 35 */ "Domain Constraints",
        /* 36 */ "Check Constraints",
        /* 37 */ "Loading...",
        /* 38 */ "",
        /* 39 */ "Designer Workarea",
        /* 40 */ "Querying the Designer repository...",
        /* 41 */ "Reading the list of workareas.",
        /* 42 */ "Reading the top level of the workarea.",
        /* 43 */ "Reading the contents of {0}.",
        /* 44 */ "There is no database connection.",
        /* 45 */ "There is no query to run.",
        /* 46 */ "No document has been extracted yet.",
        /* 47 */ "",
        /* 48 */ "The Designer workarea could not be read.",
        /* 49 */ "Designer Workarea Connection Wizard",
        /* 50 */ "This wizard creates a connection to a workarea of a Designer repository.",
        /* 51 */ "Give the database of the repository, choose a workarea and name the connection.",
        /* 52 */ "Enter a unique name for the workarea connection.",
        /* 53 */ "Connection &Name:",
        /* 54 */ "Connection Name",
        /* 55 */ "Enter a connection name.",
        /* 56 */ "Repository Database",
        /* 57 */ "Enter the database the Designer repository is in.",
        /* 58 */ "&Host Name:",
        /* 59 */ "&Port:",
        /* 60 */ "&SID:",
        /* 61 */ "Enter the repository owner or a repository user.",
        /* 62 */ "&User Name:",
        /* 63 */ "Pass&word:",
        /* 64 */ "Workarea",
        /* 65 */ "Choose the workarea to connect to.",
        /* 66 */ "&Workarea:",
        /* 67 */ "Choose a workarea.",
        /* 68 */ "Summary",
        /* 69 */ "The workarea connection will be created with these settings:",
        /* 70 */ "The connection is tested when you leave this page.",
        /* 71 */ "Designer Workarea Connection",
        /* 72 */ "The query was cancelled.",
        /* 73 */ "The connection to the repository failed:",
        /* 74 */ "Check the database details and try again.",
        /* 75 */ "The workareas could not be read",
        /* 76 */ "Go back and check the database details.",
        /* 77 */ "A connection named {0} already exists.",
        /* 78 */ "The name {0} cannot start with {1}.",
        /* 79 */ "The name {0} cannot contain {1}.",
        /* 80 */ "The database user is not a Designer repository user.",
        /* 81 */ "Designer",
        /* 82 */ "Designer workareas and the import of their definitions",
    };
}
