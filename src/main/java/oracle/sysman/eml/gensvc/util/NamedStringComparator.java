package oracle.sysman.eml.gensvc.util;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;
import java.util.Map;

/**
 * NamedStringComparator.java
 *
 * Class which implements the Comparator interface to allow a collection of name-value
 * pairs to be sorted based on the given key name
 *
 * Class is Locale aware.
 *
 * To be used with a map of name-value pairs
 */
public class NamedStringComparator implements Comparator
{
    /**
     ** The name of the key used to store the value to be compared
     **/
    private String keyName = null;
    
    /**
     ** An instance of the Collator which is used for sorting
     **/
    private Collator collator = Collator.getInstance();
    
    /**
     ** Constructor. Takes the name of the key to be used for sorting and an
     ** optional locale
     **
     ** @param name The name of the key used to retrieve the value to be compared
     ** @param locale The locale to be used for collation
     **/
    public NamedStringComparator (String name, Locale locale)
    {
        // A null name leaves the key null, so the lookup uses a null key.
        if (name != null)
            this.keyName = name;
            
        // if locale is null, will use defaulf locale
        if (locale != null)
            this.collator = Collator.getInstance(locale);
    }
    
    /**
     ** Used to compare two name-value pairs represented by Map objects
     **
     ** @param o1 The first Map
     ** @param o2 The second Map
     **
     ** @return A negative integer, zero, or a positive integer as the first argument
     **          is less than, equal to, or greater than the second.
     **
     ** @see java.util.Comparator
     **/
    public int compare (Object o1, Object o2)
    {
        // Both arguments must be Maps; anything else throws ClassCastException.
        Map obj1 = (Map)o1; 
        Map obj2 = (Map)o2;
        
        Object name1 = obj1.get (this.keyName);
        Object name2 = obj2.get (this.keyName);
        
        // Missing values compare as empty strings, so entries without the key sort ahead of
        // non-empty names.
        if (name1 == null)
            name1 = "";
        
        if (name2 == null)
            name2 = "";
        
        // Values are compared through toString, so values that are not strings sort by their text
        // form.
        return this.collator.compare (name1.toString(), name2.toString());
    }  
}
