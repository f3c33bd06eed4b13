/*
 * Models a named class nested inside another class and prepares its constructors to receive hidden
 * arguments. Callers register hidden arguments through the add methods, which build a linked
 * HiddenArgumentList. Outer-this entries go in front, a super-outer-this entry goes right after a
 * leading outer-this entry, and captured final locals are appended at the end. fixConstructors
 * must run after all registrations: it shifts each constructor's local variable slots, inserts
 * placeholders for the new arguments, and inserts statements that copy those arguments into
 * fields. The class also builds qualified names from the outer class and extends the accessibility
 * check.
 */
package oracle.ojc.compiler;

import java.util.BitSet;

class InnerClassSymbol
    extends RawClassSymbol
{
    HiddenArgumentList hiddenArgumentList;

    InnerClassSymbol(int pos, Identifier identifier, short access, TypeParameterList typeParameterList,
                     Annotation annotation, boolean compiled)
    {
        super(pos, identifier, access, typeParameterList, annotation, compiled, false);
    }

    /**
     * Writes the outer class's form first, which recurses through further nesting levels before
     * appending the dot and this class's name.
     */
    protected void toString(StringBuffer sb)
    {
        getOuterClass().toString(sb);
        sb.append('.');
        sb.append(identifier.name);
    }

    boolean isInnerClass()
    {
        return true;
    }

    boolean isStaticInnerClass()
    {
        return (access & 8 /* static */) != 0;
    }

    boolean isNonStaticInnerClass()
    {
        return (access & 8 /* static */) == 0;
    }

    boolean isNonAnonymousInnerClass()
    {
        return true;
    }                   

    /**
     * Checks run from an exact match outward, and anything not granted here falls back to the
     * inherited check.
     */
    boolean isAccessible(ClassSymbol fromClass)
    {
        // p is within the class body of the class B.
        if (equalTo(fromClass))
            return true;

        // p is within the class body of the class B' == top-level class where B is declared.
        if (fromClass.isInnerClass())
        {
            if (getTopLevelClass().equalTo(fromClass.getTopLevelClass()))
                return true;
        }

        // p is within the class body of an enclosing class B' of B.
        if (isInnerClass(fromClass))
            return true;

        // All the containing instances of C are instances of a superclass of B'.
        if ((access & 4 /* protected */) != 0)
        {
            // For protected classes, each outer class of this class, from the nearest outward, is
            // tested with isSuperclass against fromClass and then against every outer class of
            // fromClass. The loop ends once the outermost class has been tried.
            ClassSymbol thisOuterClass = getOuterClass();
            while (true)
            {
                if (thisOuterClass.isSuperclass(fromClass))
                    return true;

                if (fromClass.isInnerClass())
                {
                    ClassSymbol fromOuterClass = fromClass.getOuterClass();

                    while (true)
                    {
                        if (thisOuterClass.isSuperclass(fromOuterClass))
                            return true;
                        if (!fromOuterClass.isInnerClass())
                            break;
                        fromOuterClass = fromOuterClass.getOuterClass();
                    }
                }

                if (!thisOuterClass.isInnerClass())
                    break;
                thisOuterClass = thisOuterClass.getOuterClass();
            }
        }

        return super.isAccessible(fromClass);
    }

    /**
     * Outer-this and super-outer-this entries are numbered 1, 2 and so on in nonLocals. Final
     * locals get running numbers in locals, taking two for a long or double, and hiddenArgCount
     * totals all slots. Example: one outer-this, then an int local and a long local, give
     * nonLocals 1, locals 3 and hiddenArgCount 4, with the two locals numbered 1 and 2.
     */
    void fixConstructors(Parser parser)
    {
        short hiddenArgCount = 0;
        short nonLocals = 0;
        short locals = 0;

        for (HiddenArgumentList hal=hiddenArgumentList; hal!=null; hal=hal.next)
        {
          if (hal.kind == HiddenArgumentList.HA_FINAL_LOCAL)
          {
            hal.stackVarIndex = ++locals;
            // long or double take two slots
            if (((hal.type.typeClass) & 0x28) != 0)
            {
              locals++;
              hiddenArgCount ++;
            }
          }
          else
            hal.stackVarIndex = ++nonLocals;
          hiddenArgCount++;
        }
        
        // There is nothing to patch when there are no hidden slots and no dynamic initializer.
        if (hiddenArgCount == 0 && cd.ccd.dynamicInitializer==null)
          return;

        // Turns the local numbering into offsets from the right. With locals 3, the int's 1
        // becomes 3 and the long's 2 becomes 2. Later the slot is actualArgCount minus the offset,
        // so with actualArgCount ending at 6 the int lands at 3 and the long at 4.
        for (HiddenArgumentList hal=hiddenArgumentList; hal!=null; hal=hal.next)
            if (hal.kind == HiddenArgumentList.HA_FINAL_LOCAL)
                hal.stackVarIndex = (short)(locals+1-hal.stackVarIndex);

        // Visits every constructor through the nextWithSameName chain.
        for (MethodSymbol constructor=(MethodSymbol) classScope.lookupSpecificSymbolInScope(Identifier.initializerIdentifier, 8, true);
                          constructor!=null;
                          constructor=constructor.nextWithSameName)
        {
            if (hiddenArgCount>0)
            {
              // Increment var stack indexes.
              int i;

              // Existing arguments move right by the number of non-local hidden slots.
              if (nonLocals>0)
                for (i=0; i<constructor.actualArgCount; i++)
                {
                  MethodVariableSymbol localVar = (MethodVariableSymbol)constructor.cmd.localVariables.get(i);
                  if (localVar != null)
                    localVar.varStackIndex += nonLocals;
                }

              // Body locals after the arguments move right by all hidden slots.
              for (i=constructor.actualArgCount; i<constructor.localVarCount; i++)
              {
                  MethodVariableSymbol localVar = (MethodVariableSymbol)constructor.cmd.localVariables.get(i);
                  if (localVar != null)
                    localVar.varStackIndex += hiddenArgCount;
              }

              constructor.localVarCount += hiddenArgCount;

              // Add arguments.
              for (HiddenArgumentList hal=hiddenArgumentList; hal!=null; hal=hal.next)
              {
                // Null placeholders keep localVariables aligned with the new slots. Outer-this
                // kinds go in at index 1, while final locals go at the end of the arguments, two
                // for a long or double. actualArgCount grows by one per slot.
                if (hal.kind == HiddenArgumentList.HA_OUTER_THIS || hal.kind == HiddenArgumentList.HA_SUPER_OUTER_THIS)
                  constructor.cmd.localVariables.add(1, null);
                else
                {
                  constructor.cmd.localVariables.add(constructor.actualArgCount, null);
                  if (((hal.type.typeClass) & 0x28) != 0)
                  {
                    constructor.cmd.localVariables.add(constructor.actualArgCount, null);
                    constructor.actualArgCount ++;
                  }
                }
                constructor.actualArgCount ++;
              }
            }

            // Add initialization statements.
            StatementList stmtList = constructor.cmd.statementList;
            if (stmtList == null)
                constructor.cmd.statementList = stmtList = new StatementList();

            // The constructor of Object has no hidden constructor-args and so
            // no initialization statements.
            if ((constructor.flags & 2) == 0)
            {
                Statement initStmt = null;
                if (cd.ccd.dynamicInitializer != null)
                {
                    // Insert a DynamicInitializationStatement after the 
                    // super() or this() call.
                    initStmt = new DynamicInitializationStatement (stmtList);
                    if (stmtList.first == null)
                        stmtList.add(initStmt);
                    else
                        stmtList.first.insertAfter(initStmt);
                }

                // Each hidden argument with a field becomes the statement this.field = argument,
                // read from its slot and resolved on its own. Super-outer-this entries and final
                // locals without a field are skipped.
                for (HiddenArgumentList hal=hiddenArgumentList; hal!=null; hal=hal.next)
                {
                    hal.type = hal.type.resolveType(parser, 0, true, false, false);

                    if (hal.kind == HiddenArgumentList.HA_SUPER_OUTER_THIS || 
                            (hal.kind == HiddenArgumentList.HA_FINAL_LOCAL && hal.fieldSymbol == null))
                      continue;
                      
                    Expression expr = new ThisExpression(0, this);
                    expr.setType(this);

                    expr = new FieldExpression(0, hal.fieldSymbol, /* qualifier */ expr);
                    expr.setType(hal.fieldSymbol.type);

                    // Final-local slots are counted back from the grown actualArgCount; the other
                    // kinds use their forward number.
                    short varStackIndex = hal.kind == HiddenArgumentList.HA_FINAL_LOCAL ?
                      (short)(constructor.actualArgCount - hal.stackVarIndex) : hal.stackVarIndex;
                      
                    ArgumentVariableSymbol arg = new ArgumentVariableSymbol(0, constructor, null, hal.type, 0, (short) 0, null, varStackIndex);

                    expr = new AssignmentExpression(pos, expr, new MethodVariableExpression(0, arg));

                    Statement statement = new ExpressionStatement(stmtList, 0, expr);

                    // Fresh definition, position and use sets are sized so that every field index
                    // and every local index of the constructor fits.
                    int size = cd.fieldCount + constructor.localVarCount;

                    parser.defSet = new BitSet(size);
                    parser.posSet = new BitSet(size);
                    parser.useSet = new BitSet(size);

                    parser.suspendDataFlowChecking = true;
                    parser.currentMethodSymbol = constructor;

                    statement.resolveAndCheck(parser);

                    // Added as the only statement when the body is empty, otherwise inserted
                    // before the current first statement.
                    if (stmtList.first == null)
                        stmtList.add(statement);
                    else
                        stmtList.first.insertBefore(statement);
                }
            }
        }

        // Clears the per-statement parser state set in the loop once all constructors are done.
        parser.defSet = parser.posSet = parser.useSet = null;
        parser.currentMethodSymbol = null;
    }

    String errorName()
    {
        // Yields an empty string while the symbol has no scope.
        if (scope == null)
            return "";

        StringBuffer buf;

        buf = new StringBuffer();
        buf.append(getOuterClass().errorName());
        buf.append('.');
        buf.append(identifier.name);

        return buf.toString();
    }

    /**
     * Prepends, so outer-this entries always lead the list.
     */
    void addHiddenOuterThisArgument(TypeSymbol type, FieldSymbol fieldSymbol)
    {
        // Add new hidden "outer" arg to constructors.
        HiddenArgumentList hal = new HiddenArgumentList(HiddenArgumentList.HA_OUTER_THIS, type);
        hal.fieldSymbol = fieldSymbol;
        hal.next = hiddenArgumentList;

        hiddenArgumentList = hal;
    }

    /**
     * Keeps a leading outer-this entry first and places the new entry directly behind it;
     * otherwise the new entry becomes the head.
     */
    void addHiddenSuperOuterThisArgument(InnerClassSymbol innerClass)
    {
        HiddenArgumentList hal = new HiddenArgumentList(HiddenArgumentList.HA_SUPER_OUTER_THIS, innerClass.getOuterClass());

        if (hiddenArgumentList == null)
            hiddenArgumentList = hal;
        else
        if (hiddenArgumentList.kind == HiddenArgumentList.HA_OUTER_THIS)
        {
            hal.next = hiddenArgumentList.next;
            hiddenArgumentList.next = hal;
        }
        else
        {
            hal.next = hiddenArgumentList;
            hiddenArgumentList = hal;
        }
    }

    /**
     * Walks to the tail and appends, so captured locals stay after every outer-this and
     * super-outer-this entry.
     */
    void addHiddenFinalLocalArgument(MethodVariableSymbol localVar, FieldSymbol fieldSymbol)
    {
        HiddenArgumentList hal = new HiddenArgumentList(HiddenArgumentList.HA_FINAL_LOCAL, localVar.type);
        hal.localVar = localVar;
        hal.fieldSymbol = fieldSymbol;

        if (hiddenArgumentList != null)
        {
            // Append at the end of the list.
            HiddenArgumentList al;

            for (al=hiddenArgumentList; al.next!=null; al=al.next)
                   ;

            al.next = hal;
        }
        else
            hiddenArgumentList = hal;
    }

    boolean hasHiddenOuterThisArgument()
    {
        for (HiddenArgumentList hal=hiddenArgumentList; hal!=null; hal=hal.next)
            if (hal.kind == HiddenArgumentList.HA_OUTER_THIS)
                return true;
        return false;
    }

    /**
     * Returns null when the scope kind is below 3. Otherwise it follows getOuterScope until it
     * reaches a scope of kind 3, then returns the method of that MethodScope.
     */
    MethodSymbol getEnclosingMethod()
    {
        Scope scp;

        if (scope.kind < 3)
          return null;

        // Walk outwards to the method scope.
        for (scp=scope; scp.kind!=3; scp=scp.getOuterScope())
            ;

        return ((MethodScope) scp).methodSymbol;
    }

    /**
     * One singly linked node per hidden constructor argument, walked from hiddenArgumentList
     * through next.
     */
    static final class HiddenArgumentList
    {
        HiddenArgumentList next;

        /**
         * One of the HA_ constants below.
         */
        byte kind;
        TypeSymbol type;
        short stackVarIndex; // offset from the right used for patching the var index
                             // of local vars within constructors
        FieldSymbol fieldSymbol;
        /**
         * The captured local variable, set only for HA_FINAL_LOCAL entries. The fieldSymbol above
         * names the field the argument is copied into; when it is null for a final local, no
         * assignment is generated.
         */
        MethodVariableSymbol localVar;

        static final byte HA_OUTER_THIS = 0;
        static final byte HA_SUPER_OUTER_THIS = 1;
        static final byte HA_FINAL_LOCAL = 2;

        HiddenArgumentList(byte kind, TypeSymbol type)
        {
            this.kind = kind;
            this.type = type;
        }
    }
}
