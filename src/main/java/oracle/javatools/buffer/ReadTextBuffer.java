package oracle.javatools.buffer;

import javax.swing.text.Segment;

/**
 * Read access to the characters of a text buffer, with the locking that guards them.
 */
public interface ReadTextBuffer {
  /** No lock is held by the calling thread. */
  public static final int LOCK_NONE = 0;
  /** The calling thread holds a read lock. */
  public static final int LOCK_READ = 1;
  /** The calling thread holds the write lock. */
  public static final int LOCK_WRITE = 2;

  public int getLength();

  public char getChar(int pos) throws IndexOutOfBoundsException;

  public char[] getChars(int pos, int len) throws IndexOutOfBoundsException;

  public String getString(int pos, int len) throws IndexOutOfBoundsException;

  public void getText(int pos, int len, Segment s) throws IndexOutOfBoundsException;

  public void readLock();

  public boolean tryReadLock();

  public void readUnlock();

  public int getLockStatus();
}
