package oracle.javatools.assembly;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * A factory that marks each object it writes with its own code byte, so reading checks that the
 * data is of its kind; null is written as a zero code.
 */
public abstract class ObjectFactory implements AssemblyFactory {
  private static final byte NULL_CODE = 0;

  /** @return the code byte of this factory's objects; never 0 */
  public abstract byte getObjectCode();

  protected abstract Object assembleImpl(DataInput input) throws IOException, AssemblyException;

  protected abstract void disassembleImpl(Object object, DataOutput output) throws IOException, AssemblyException;

  public final Object assemble(DataInput input) throws IOException, AssemblyException {
    byte code = input.readByte();
    if (code == NULL_CODE)
      return null;
    if (code != getObjectCode())
      throw new AssemblyException("expected object code " + getObjectCode() + " but read " + code);
    return assembleImpl(input);
  }

  public final void disassemble(Object object, DataOutput output) throws IOException, AssemblyException {
    if (object == null) {
      output.writeByte(NULL_CODE);
      return;
    }
    output.writeByte(getObjectCode());
    disassembleImpl(object, output);
  }
}
