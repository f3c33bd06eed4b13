/*
 * Models a closed set of named DHTML actions as fixed instances, since the private constructor
 * lets no other code create one. values() hands out a copy of the nineteen actions other than
 * NONE, which is reached separately through NONE or getNoneType(). Equality and hashing both rest
 * on the name string, so the two stay consistent.
 */
package oracle.sysman.eml.gensvc.test.util;

/**
 * A class that represents dhtml actions
 */
public class DHTMLActionType 
{
  private final String name;

  private DHTMLActionType(String name){
    this.name = name;
  }
  
  /**
   * A None Instance
   */
  
  public static final DHTMLActionType NONE = new DHTMLActionType("none");

  public static final DHTMLActionType CHECK = new DHTMLActionType("check");

  public static final DHTMLActionType CLICK = new DHTMLActionType("click");

  public static final DHTMLActionType CLOSE = new DHTMLActionType("close");

  public static final DHTMLActionType GO_BACK = new DHTMLActionType("goBack");

  public static final DHTMLActionType KEY_DOWN = new DHTMLActionType("keyDown");

  public static final DHTMLActionType KEY_PRESS = new DHTMLActionType("keyPress");

  public static final DHTMLActionType KEY_UP = new DHTMLActionType("keyUp");

  public static final DHTMLActionType MOUSE_DOWN = new DHTMLActionType("mouseDown");

  public static final DHTMLActionType MOUSE_MOVE = new DHTMLActionType("mouseMove");

  public static final DHTMLActionType MOUSE_UP = new DHTMLActionType("mouseUp");

  public static final DHTMLActionType OPEN = new DHTMLActionType("open");

  public static final DHTMLActionType REFRESH = new DHTMLActionType("refresh");

  public static final DHTMLActionType SELECT = new DHTMLActionType("select");

  public static final DHTMLActionType TYPE = new DHTMLActionType("type");

  public static final DHTMLActionType UNCHECK = new DHTMLActionType("uncheck");

  public static final DHTMLActionType WAIT_FOR_PAGE_TO_LOAD = new DHTMLActionType("waitForPageToLoad");

  public static final DHTMLActionType WAIT_FOR_POP_UP = new DHTMLActionType("waitForPopUp");

  public static final DHTMLActionType WAIT_FOR_POP_UP_CLOSE = new DHTMLActionType("waitForPopUpClose");

  public static final DHTMLActionType SLEEP = new DHTMLActionType("sleep");

  /**
   * This is declared after the constants it lists because static fields initialize in source
   * order; placed earlier, every entry would be null.
   */
  private static final DHTMLActionType[] types = 
  {
  	CHECK,
  	CLICK,
  	CLOSE,
  	GO_BACK,
  	KEY_DOWN,
  	KEY_PRESS,
  	KEY_UP,
  	MOUSE_DOWN,
  	MOUSE_MOVE,
  	MOUSE_UP,
  	OPEN,
  	REFRESH,
  	SELECT,
  	TYPE,
  	UNCHECK,
  	WAIT_FOR_PAGE_TO_LOAD,
  	WAIT_FOR_POP_UP,
  	WAIT_FOR_POP_UP_CLOSE,
  	SLEEP
  };

  public static DHTMLActionType[] values(){
    // A fresh copy is made on each call, so callers cannot reorder or overwrite the shared list.
    DHTMLActionType[] typesCopy = new DHTMLActionType[types.length];
    System.arraycopy(types, 0, typesCopy, 0, typesCopy.length);
    return typesCopy;
  }
 
  public static DHTMLActionType getNoneType()
  {
    return NONE;
  }
  
  public String getName(){
   return name;
  }

  /**
   * Gives the same result as getName(); for example, WAIT_FOR_POP_UP prints waitForPopUp.
   */
  public String toString(){
    return name;
  }
  
  /**
   * Compares by name rather than identity, so two instances with the same name would be equal.
   * Null and objects of any other type fall through to false.
   */
  public boolean equals(Object obj){
    if(obj instanceof DHTMLActionType){
      DHTMLActionType cmd = (DHTMLActionType)obj;
      return name.equals(cmd.getName());
    }
    return false;
  }
  
  public int hashCode(){
    // Derived only from name, so equal objects always get equal hashes. Overflow in the multiply
    // wraps silently, which hashing tolerates.
    return 13 + 29 * name.hashCode();
  }


}
