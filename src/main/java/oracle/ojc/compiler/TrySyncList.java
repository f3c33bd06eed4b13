package oracle.ojc.compiler;

import java.util.ArrayList;

final class TrySyncList {
	
	  //
	  // Fields:
	  //

	  TrySyncList
	    outerTrySync;

	  TryStatement
	    tryStmt;

	  SynchronizedStatement
	    syncStmt;
	  
	  ArrayList
	    generatedFinallyBlockRanges;
	  
	  boolean
	    resolvingCatchBlocks;

	  //
	  // Constructor/init:
	  //

	  TrySyncList(TrySyncList outerTrySync, TryStatement tryStmt, SynchronizedStatement syncStmt) {
	    this.outerTrySync = outerTrySync;
	    this.tryStmt = tryStmt;
	    this.syncStmt = syncStmt;
	  }

	 
	 /**
	  * Called for each abrupt exit; every enclosing try with a finally gets one more inlined copy
	  * when the target is 1.5 or later.
	  */
	 void
	    resolveAndCheck(Parser parser) {
	      TrySyncList
	        tsl = this;
	      while (tsl != null) {
	        if (tsl.syncStmt == null) {
	          TryStatement
	            tryStatement = tsl.tryStmt;
	          assert(tryStatement != null);
	          // Ensure that the try statement has a finally clause before we
	          // compute the additional lines required to simulate the finally
	          // clause by inlining code.
	          if (tryStatement.finallyBody != null && parser.options.targetJDKVersion >= 150) {
	            ++tryStatement.finalliesNeeded;
	          }
	        }
	        tsl = tsl.outerTrySync;
	      }
	    }

	  //
	  // The methods below are related to bytecode generation for statements:

	  void
	    generateByteCode(ByteCodeGenerator byteCodeGenerator) {
	      TrySyncList
	        tsl = this;
	      // Runs the cleanup of each enclosing try or synchronized statement, innermost first,
	      // before an abrupt exit.
	      while (tsl != null) {
	        if (tsl.syncStmt != null) { // Release the monitor
	          byteCodeGenerator.loadLocalVariable(byteCodeGenerator.parser.javaLangObjectSymbol,
	                                              tsl.syncStmt.localVar
	                                             );
	          byteCodeGenerator.generate_8((byte) -61);   // monitorexit
	          byteCodeGenerator.decOpStackHeight(1);
	        }
	        else {
	          TryStatement
	            tryStatement = tsl.tryStmt;
	          assert(tryStatement != null);
	          // Attempt to execute "finally" clause for a try statement
	          if (tryStatement.finallyBody != null) {
	            if (byteCodeGenerator.parser.options.targetJDKVersion < 150) {
	              // Use a label if it has not already been created
	              if (tryStatement.finallyLabel == null) {
	                tryStatement.finallyLabel = new Label();
	              }
	              // Jsr directly into finally block
	              byteCodeGenerator.generateBranch_jsr(tryStatement.finallyLabel);
	            }
	            else {
	              // The flag stops the finally body from inlining itself again when it contains
	              // its own abrupt exit.
	              if (!tryStatement.generating) {
	                 tryStatement.generating = true;
	                 // Inline the finally clause
	                 short
	                   startPC;
	                 startPC = byteCodeGenerator.generateGetPC();
	                 tryStatement.finallyBody.generateByteCode(byteCodeGenerator);
	                 short
	                   endPC;
	                 endPC = byteCodeGenerator.generateGetPC();
	                  // The inlined range is recorded on every list entry from this one out to the
	                  // owning try, so none of their catch-all handlers cover that copy.
	                  for (TrySyncList tsl2 = this;tsl2 != tsl.outerTrySync; tsl2 = tsl2.outerTrySync) {
	                    tsl2.addGeneratedFinallyBlockRange(new short[]{startPC,endPC});
	                  }
	                  tryStatement.generating = false;
	               }
	            }
	          }
	        }
	        tsl = tsl.outerTrySync;
	      }
	    }
	  
	  void addGeneratedFinallyBlockRange(short[] range) {
	    if (generatedFinallyBlockRanges == null) {
	      generatedFinallyBlockRanges = new ArrayList(3);
	    }
	    generatedFinallyBlockRanges.add(range);
	  }

}
