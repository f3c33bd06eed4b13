/*
 * Loads an XDF file through XdfObjectProvider and prints what it finds to standard output. main
 * chooses a path from the arguments. With one argument, or with a second argument equal to TABLE
 * in any letter case, runCase1 fetches the whole object and prints a table's primary key, check
 * constraints, foreign keys, columns, indexes and four groups of user properties. With any other
 * second argument, runCase2 asks the provider for a list of objects of that kind and casts each
 * element to the class that matches the keyword. Both paths catch any exception and print only its
 * message.
 */
package oracle.apps.fnd.applxdf.xdfapi.test;

import java.util.ArrayList;

import oracle.apps.fnd.applxdf.xdfapi.CheckConstraint;
import oracle.apps.fnd.applxdf.xdfapi.Column;
import oracle.apps.fnd.applxdf.xdfapi.FKConstraint;
import oracle.apps.fnd.applxdf.xdfapi.FKReference;
import oracle.apps.fnd.applxdf.xdfapi.Index;
import oracle.apps.fnd.applxdf.xdfapi.PKConstraint;
import oracle.apps.fnd.applxdf.xdfapi.Table;
import oracle.apps.fnd.applxdf.xdfapi.UserDefinedProperties;
import oracle.apps.fnd.applxdf.xdfapi.UserProperty;
import oracle.apps.fnd.applxdf.xdfapi.XdfObject;
import oracle.apps.fnd.applxdf.xdfapi.XdfObjectProvider;

public final class XdfApiTest
{

    public static void main(String[] args)
    {

        // Because the TABLE test ignores case, "table" or "Table" as a second argument also takes
        // the whole-object path. Zero arguments, or three or more, reach the usage message.
        if (args.length == 1
            || (args.length == 2 && args[1].equalsIgnoreCase("TABLE"))) {
            System.out.println("CASE 1: User Input XDF File path only- No knowledge to get what knid of object\n");
            runCase1(args);
        } else if (args.length == 2 && !args[1].equalsIgnoreCase("TABLE")) {
            System.out.
                println("\nCASE 2: User Input XDF Path and Object Type - With knowledge to get perticular object(s)\n");
            runCase2(args);
        } else {
            System.out.println("Usage: <XDF FilePath> (Optional)<Object Name>");
        }
    }

    /**
     * Prints a single message instead of details when the provider returns null or the object's
     * type is not TABLE. The type check uses equals, so it is case-sensitive, unlike the argument
     * check in main.
     */
    private static void runCase1(String[] args)
    {
        try {
            XdfObject obj = (new XdfObjectProvider()).getXdfObject(args[0]);
            UserProperty oPros;

            if (obj != null) {
                if (obj.getType().equals("TABLE")) {
                    System.out.println("XDF Object Type: TABLE");
                    System.out.println("XDF Object Name: " + obj.getName());
                    System.out.println("XDF Object Schema: " + obj.getSchemaName());

                    // The cast relies on the provider returning a Table for type TABLE. Any other
                    // class raises ClassCastException, which the catch at the end handles by
                    // printing only its message.
                    Table mytable = (Table) obj;

                    System.out.println("\nTable PK:");
                    PKConstraint myPK = mytable.getPK();
                    // When the table has no primary key, the heading above still prints with
                    // nothing under it.
                    if (myPK != null) {
                        System.out.println(myPK.toString());
                    }

                    System.out.println("\nTable CKs:");
                    CheckConstraint myCK;
                    // Each list getter is called again on every iteration. A null list skips its
                    // section, but the heading printed just before still appears. Null elements
                    // are skipped one by one.
                    if (mytable.getCKList() != null) {
                        for (int i = 0; i < mytable.getCKList().size(); i++) {
                            myCK = (CheckConstraint) mytable.getCKList().get(i);
                            if (myCK != null) {
                                System.out.println(myCK.toString());
                            }
                        }
                    }

                    System.out.println("\nTable FKs:");
                    FKConstraint myFK;
                    if (mytable.getFKList() != null) {
                        for (int i = 0; i < mytable.getFKList().size(); i++) {
                            myFK = (FKConstraint) mytable.getFKList().get(i);
                            if (myFK != null) {
                                System.out.println(myFK.toString());
                            }
                        }
                    }

                    System.out.println("\nTable Columns:");
                    Column myCol;
                    if (mytable.getColumnList() != null) {
                        for (int i = 0; i < mytable.getColumnList().size(); i++) {
                            myCol = (Column) mytable.getColumnList().get(i);
                            if (myCol != null) {
                                System.out.println(myCol.toString());
                            }
                        }
                    }

                    System.out.println("\nTable Indexes:");
                    Index myIdx;
                    if (mytable.getIndexList() != null) {
                        for (int i = 0; i < mytable.getIndexList().size(); i++) {
                            myIdx = (Index) mytable.getIndexList().get(i);
                            if (myIdx != null) {
                                System.out.println(myIdx.toString());
                            }
                        }
                    }

                    // Unlike the headings above, each user-property heading prints only when its
                    // list is non-null. A null UserDefinedProperties prints none of the four
                    // groups.
                    UserDefinedProperties myPros = mytable.getUserProperties();
                    if (myPros != null) {
                        // The lists are raw ArrayLists whose elements are cast to UserProperty. An
                        // element of another class throws ClassCastException and ends the whole
                        // printout.
                        ArrayList tableProps = myPros.getTablePropertyList();
                        if (tableProps != null) {
                            System.out.println("\nTable UserProperties:");
                            for (int g = 0; g < tableProps.size(); g++) {
                                oPros = (UserProperty) tableProps.get(g);
                                if (oPros != null) {
                                    System.out.println(oPros.toString());
                                }
                            }
                        }

                        ArrayList colProps = myPros.getColumnPropertyList();
                        if (colProps != null) {
                            System.out.println("\nColumn UserProperties:");
                            for (int h = 0; h < colProps.size(); h++) {
                                oPros = (UserProperty) colProps.get(h);
                                if (oPros != null) {
                                    System.out.println(oPros.toString());
                                }
                            }
                        }

                        ArrayList idxProps = myPros.getIndexPropertyList();
                        if (idxProps != null) {
                            System.out.println("\nIndex UserProperties:");
                            for (int l = 0; l < idxProps.size(); l++) {
                                oPros = (UserProperty) idxProps.get(l);
                                if (oPros != null) {
                                    System.out.println(oPros.toString());
                                }
                            }
                        }

                        ArrayList consProps = myPros.getConsPropertyList();
                        if (consProps != null) {
                            System.out.println("\nConstraint UserProperties:");
                            for (int m = 0; m < consProps.size(); m++) {
                                oPros = (UserProperty) consProps.get(m);
                                if (oPros != null) {
                                    System.out.println(oPros.toString());
                                }
                            }
                        }
                    }
                } else {
                    System.out.println("We only support Table xdf file currentlly.");
                }
            } else {
                System.out.println("XdfApiTest::main: Null object");
            }
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
    }

    /**
     * Passes args[1] to the provider unchanged as the object type, then uses the same string,
     * ignoring case, to choose how to cast and print the elements. When the provider returns a
     * null list, nothing is printed after the retrieval message.
     */
    private static void runCase2(String[] args)
    {
        try {
            ArrayList myObjectList =
                (new XdfObjectProvider()).getXdfObject(args[0], args[1]);

            PKConstraint myPK;

            if (myObjectList != null) {
                if (args[1].equalsIgnoreCase("PK_CONSTRAINT")) {
                    System.out.println("Retrieving PK_CONSTRAINT...\n");
                    // Only the first element is read for a primary key. An empty list makes get(0)
                    // throw IndexOutOfBoundsException, so only the exception's message is printed.
                    myPK = (PKConstraint) myObjectList.get(0);
                    if (myPK != null) {
                        System.out.println(myPK.getName());
                        ArrayList myPKColumns = myPK.getPKColumns();
                        // The column list is not null-checked, and each element is cast to String.
                        // A null list raises NullPointerException, which the catch below reports.
                        for (int i = 0; i < myPKColumns.size(); i++) {
                            System.out.println((String) myPKColumns.get(i));
                        }
                    }
                } else if (args[1].equalsIgnoreCase("FK_CONSTRAINT")) {
                    System.out.println("Retrieving FK_CONSTRAINT(S)...\n");
                    FKConstraint myFK;
                    FKReference myRef;

                    // For each foreign key, the loop prints the name, then its column names one
                    // per line, then the referenced object when one exists. The column list is
                    // used without a null check.
                    for (int w = 0; w < myObjectList.size(); w++) {
                        myFK = (FKConstraint) myObjectList.get(w);
                        if (myFK != null) {
                            System.out.println(myFK.getName());
                            ArrayList myFKColumns = myFK.getFKColumns();
                            for (int i = 0; i < myFKColumns.size(); i++) {
                                System.out.println((String) myFKColumns.get(i));
                            }
                            myRef = myFK.getRefObj();
                            if (myRef != null) {
                                System.out.println(myRef.toString());
                            }
                        }
                    }
                } else if (args[1].equalsIgnoreCase("CK_CONSTRAINT")) {
                    System.out.println("Retrieving CK_CONSTRAINT(S)...\n");
                    CheckConstraint myCK;

                    // Null entries in the list are skipped in this loop and the two that follow.
                    for (int x = 0; x < myObjectList.size(); x++) {
                        myCK = (CheckConstraint) myObjectList.get(x);
                        if (myCK != null) {
                            System.out.println("CK Constraint Name: " + myCK.getName());
                            // The condition starts on its own line after the label, so multi-line
                            // conditions keep their layout.
                            System.out.println("CK Constraint Condition:\n" + myCK.getCondition());
                        }
                    }
                } else if (args[1].equalsIgnoreCase("COLUMN")) {
                    System.out.println("Retrieving Column(s)...\n");
                    Column myCol;

                    for (int y = 0; y < myObjectList.size(); y++) {
                        myCol = (Column) myObjectList.get(y);
                        if (myCol != null) {
                            System.out.println(myCol.toString());
                        }
                    }
                } else if (args[1].equalsIgnoreCase("INDEX")) {
                    System.out.println("Retrieving Index(es)...\n");
                    Index myIdx;

                    for (int z = 0; z < myObjectList.size(); z++) {
                        myIdx = (Index) myObjectList.get(z);
                        if (myIdx != null) {
                            System.out.println(myIdx.toString());
                        }
                    }
                } else if (args[1].equalsIgnoreCase("USER_DEFINED_PROPERTIES")) {
                    System.out.println("Retrieving User Properties...\n");
                    UserProperty oPros;
                    // As with the primary key, only element 0 is used. An empty list throws
                    // IndexOutOfBoundsException, and the catch reports it.
                    UserDefinedProperties myPros =
                        (UserDefinedProperties) myObjectList.get(0);
                    if (myPros != null) {
                        // These four blocks match the user-property printing in runCase1. Each
                        // heading appears only when its list is non-null.
                        ArrayList tableProps = myPros.getTablePropertyList();
                        if (tableProps != null) {
                            System.out.println("\nTable UserProperties:");
                            for (int g = 0; g < tableProps.size(); g++) {
                                oPros = (UserProperty) tableProps.get(g);
                                if (oPros != null) {
                                    System.out.println(oPros.toString());
                                }
                            }
                        }
                        ArrayList colProps = myPros.getColumnPropertyList();
                        if (colProps != null) {
                            System.out.println("\nColumn UserProperties:");
                            for (int g = 0; g < colProps.size(); g++) {
                                oPros = (UserProperty) colProps.get(g);
                                if (oPros != null) {
                                    System.out.println(oPros.toString());
                                }
                            }
                        }
                        ArrayList idxProps = myPros.getIndexPropertyList();
                        if (idxProps != null) {
                            System.out.println("\nIndex UserProperties:");
                            for (int g = 0; g < idxProps.size(); g++) {
                                oPros = (UserProperty) idxProps.get(g);
                                if (oPros != null) {
                                    System.out.println(oPros.toString());
                                }
                            }
                        }
                        ArrayList consProps = myPros.getConsPropertyList();
                        if (consProps != null) {
                            System.out.println("\nConstraint UserProperties:");
                            for (int g = 0; g < consProps.size(); g++) {
                                oPros = (UserProperty) consProps.get(g);
                                if (oPros != null) {
                                    System.out.println(oPros.toString());
                                }
                            }
                        }
                    }
                } else {
                    // Reached when the provider returned a non-null list for a keyword other than
                    // the five handled above. Objects returned for that keyword are not printed.
                    System.out.println("Invalid Object Type");
                }
            }
        } catch (Exception e) {
            // As in runCase1, only the message is shown, so the exception's type and stack trace
            // are lost.
            System.out.println(e.getMessage());
        }
    }
}
