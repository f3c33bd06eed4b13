package oracle.sysman.emx;

/**
 * Contains Perl source snippets used to deploy and undeploy files on the agent
 */
public class AgentPerl
{
  /** 
   * Perl command to execute */
  public static final String PERL_COMMAND = "%perlbin%/perl";
      
  /** 
   * Command option used to specify Perl source on command line */
  public static final String PERL_ARG_PREFIX = "-e";
      
  /** Subdirectory of target directory under which temp files are created */
  public static final String TE_TMP_DIR = "tetmp";
      
  /** The substitution variable for the Agent Oracle Home */
  public static final String AGENT_ORACLE_HOME = "%emd_root%";

  /**
   * Perl subroutine to set the effective user id to the owner of the Oracle
   * home passed as its argument. Dies if the effective user id cannot be set.
   * The real uid is left unchanged.
   */
  public static final String SET_UID =
    "sub set_uid" +
    "{" +
      "my ($oh)=@_;" +
      "my $oh_stat=stat($oh)or die \"stat $oh: $ERRNO\";" +
      "if($EUID!=$oh_stat->uid)" +
      "{" +
        "$EUID=$oh_stat->uid;" +
      "}" +
      "if($EUID!=$oh_stat->uid)" +
      "{" +
        "die \"Invalid credentials\";" +
      "}" +
    "}";

  /**
   * Perl subroutine to return the temp directory for a target type
   */
  private static final String GET_TMP_DIR =
    "sub get_tmp_dir" +
    "{" +
      "my ($ora_home,$tgt_type)=@_;" +
      "my $tetmp=File::Spec->rel2abs(\"" + TE_TMP_DIR + "\",$ora_home);" +
      "$tetmp=File::Spec->rel2abs($tgt_type,$tetmp);" +
      "return $tetmp;" +
    "}";

  /**
   * Perl subroutine to chown a file to the user/group in a second file
   */
  private static final String CHOWN_FILE =
    "sub chown_file" +
    "{" +
      "my ($src,$dest)=@_;" +
      "my $sb=stat($src)or die \"stat $src: $ERRNO\";" +
      "chown($sb->uid,$sb->gid,@{$dest})" +
        "or die \"chown file @{$dest}: $ERRNO\";" +
    "}";

  /**
   * Perl subroutine to create new temp file, and chown it to the agent user
   */
  private static final String GET_TMP_FILE =
    "sub get_tmp_file" +
    "{" +
      "my ($ora_home,$dir)=@_;" +
      "my ($fh,$file)=tempfile(DIR=>$dir,UNLINK=>1);" +
      "my @arr=($file);" +
      "chown_file($ora_home,\\@arr);" +
      "return($fh,$file);" +
    "}";

  /**
   * Perl subroutine to move a file into place.  The first argument is the path 
   * to the Oracle home, the second is the destination (a path relative to the
   * Oracle home), and the third is where to find the temp file.
   * Files in a "scripts" directory are made executable.
   */
  private static final String MV_FILE =
    "sub mv_file" +
    "{" +
      "my ($ora_home,$dest,$src)=@_;" +
      "my $path;" +
      "my @dirs;" +
      "my $file;" +
      "my $scripts_dir=\"\";" +
      "if(File::Spec->file_name_is_absolute($dest) or " +
         "$dest=~m{(?:^|[\\\\/])\\.\\.(?:[\\\\/]|\\z)})" +
      "{" +
        "die \"Invalid destination $dest\";" +
      "}" +
      "@dirs=split(/\\//,$dest);" +
      "$file=pop @dirs;" +
      "if(@dirs>2)" +
      "{" +
        "$scripts_dir=$dirs[2];" +
      "}" +
      "$path=File::Spec->catdir(@dirs);" +
      "$path=File::Spec->rel2abs($path,$ora_home);" +
      "@dirs=mkpath($path);" +
      "if(@dirs)" +
      "{" +
        "chown_file($ora_home,\\@dirs);" +
      "}" +
      "$path=File::Spec->catfile($path,$file);" +
      "rename($src,$path)or die \"rename $src to $path: $ERRNO\";" +
      "if($scripts_dir eq \"scripts\")" +
      "{" +
        "chmod 0555,$path;" +
      "}" +
      "else" +
      "{" +
        "chmod 0444,$path;" +
      "}" +
    "}";
      
  /**
   * Perl subroutine to pipe binary data to a file. The first two arguments are
   * input and output Perl file handles respectively. The third argument is for 
   * the name of the file and the fourth has the number of bytes to copy.
   */
  private static final String PIPE_TO_FILE =
    "sub pipe_to_file" +
    "{" +
      "my ($fh_in,$fh_out,$fname,$fsize)=@_;" +
      "my $buf;" +
      "my $n;" +
      "if($fsize<0)" +
      "{" +
        "die \"Invalid file size\";" +
      "}" +
      "binmode($fh_out) or die \"binmode $fname: $ERRNO\";" +
      "binmode($fh_in) or die \"binmode input file: $ERRNO\";" +
      "my $max=16384;" +
      "my $buf_size=($fsize<$max)?$fsize:$max;" +
      "while(($n=read($fh_in,$buf,$buf_size)) and ($fsize>0))" +
      "{" +
        "$fsize-=$n;" +
        "$buf_size =($fsize<$max)?$fsize:$max;" +
        "print $fh_out $buf or die \"write to $fname: $ERRNO\";" +
      "}" +
      "if((not defined($n)) or ($fsize!=0))" +
      "{" +
        "die \"$fsize bytes of $fname not read from stdin: $ERRNO\";" +
      "}" +
      "close($fh_out) or die \"close $fname: $ERRNO\";" +
    "}";

  /**
   * Perl command to deploy files from an input stream created by the agent.
   */
  public static final String DEPLOY_COMMAND = PERL_COMMAND;
      
  /**
   * Perl command argument prefix. See PERL_ARG_PREFIX
   */
  public static final String DEPLOY_ARG_PREFIX = PERL_ARG_PREFIX;
  
  /**
   * Main Perl deployment script. The first argument is the target
   * type which is used in the name of the temp directory. The second is the
   * path to the Oracle home. The remaining arguments are pairs of destination
   * file and file size; the file contents are read in order from standard
   * input through the GLOB filehandle $in_fh.
   */
  public static final String DEPLOY_MAIN =
    "use strict;use warnings;use English;use File::Spec;use File::Path;" +
    "use File::stat;use File::Temp qw/ tempfile tempdir /;" +
    "{" +
      "my $tgt_type=shift @ARGV;" +
      "my $ora_home=shift @ARGV;" +
      "set_uid($ora_home);" +
      "my $tmp_file;" +
      "my $file_size;" +
      "my $file;" +
      "my @temp_files;" +
      "my @real_files;" +
      "my $tmp_fh;" +
      "my $j=0;" +  
      "my $tmp_dir=get_tmp_dir($ora_home,$tgt_type);" +
      "if(not(-e $tmp_dir))" +
      "{" +
        "mkpath($tmp_dir);" +
      "}" +
      "my $in_fh=*STDIN;" +
      "for (my $i=0; $i<@ARGV;) {" +
        "$file=$ARGV[$i++];" +
        "$file_size=$ARGV[$i++];" +
        "($tmp_fh,$tmp_file)=get_tmp_file($ora_home,$tmp_dir);" +
        "pipe_to_file($in_fh,$tmp_fh,$tmp_file,$file_size);" +
        "$temp_files[$j]=$tmp_file;" +
        "$real_files[$j]=$file;" +
        "$j++;" +
      "}" +
      "close($in_fh) or die \"close input: $ERRNO\";" +
      "for ($j=0; $j<@real_files; $j++){" +
        "$file=$real_files[$j];" +
        "$tmp_file=$temp_files[$j];" +
        "mv_file($ora_home,$file,$tmp_file);" +
      "}" +
      "cleanup($ora_home,$tmp_dir);" +
      "exit(0);" +
    "}";

  /**
   * See PIPE_TO_FILE
   */
  public static final String DEPLOY_PIPE_TO_FILE = PIPE_TO_FILE;

  /**
   * See GET_TMP_DIR
   */
  public static final String DEPLOY_GET_TMP_DIR = GET_TMP_DIR;

  /**
   * See GET_TMP_FILE
   */
  public static final String DEPLOY_GET_TMP_FILE = GET_TMP_FILE;

  /**
   * See CHOWN_FILE
   */
  public static final String DEPLOY_CHOWN_FILE = CHOWN_FILE;

  /**
   * See SET_UID
   */
  public static final String DEPLOY_SET_UID = SET_UID;

  /**
   * See MV_FILE
   */
  public static final String DEPLOY_MV_FILE = MV_FILE;


  /**
   * Perl subroutine to remove the temp directories.
   * Called at the end of DEPLOY_MAIN.
   */
  public static final String DEPLOY_CLEANUP = 
    "sub cleanup {" +
      "my ($ora_home,$tmp_dir)=@_;" +
      "rmdir($tmp_dir) or die \"Cannot rmdir $tmp_dir: $ERRNO\";" +
      "my $tetmp=File::Spec->rel2abs(\"" + TE_TMP_DIR + "\",$ora_home);" +
      "rmdir($tetmp);" +
    "}";
      
  /**
   * The Perl command arguments used for deployment
   */
  public static final String[] DEPLOY_ARGS =
  {
    DEPLOY_MAIN,
    DEPLOY_PIPE_TO_FILE,
    DEPLOY_GET_TMP_DIR,
    DEPLOY_GET_TMP_FILE,
    DEPLOY_CHOWN_FILE,
    DEPLOY_SET_UID,
    DEPLOY_MV_FILE,
    DEPLOY_CLEANUP
  };
      
  /**
   * Undeployer Perl command to execute
   */
  public static final String UNDEPLOY_COMMAND = PERL_COMMAND;
      
  /**
   * Undeployer Perl command option used to specify Perl source on command line
   */
  public static final String UNDEPLOY_ARG_PREFIX = PERL_ARG_PREFIX;

  /**
   * Perl script to undeploy files. The first argument is the target type
   * which is used in the name of the temp directory.
   * The second is the path to the Oracle home. Remaining arguments are the 
   * files to be removed.
   */
  public static final String UNDEPLOY_MAIN =
    "use strict;use warnings;use English;use File::Spec;use File::Path;" +
    "use File::stat;use File::Temp qw/ tempfile tempdir /;" +
    "{" +
      "my $tgt_type=shift @ARGV;" +
      "my $ora_home=shift @ARGV;" +
      "set_uid($ora_home);" +
      "for(my $i=0;$i<@ARGV;$i++)" +
      "{" +
        "my $file=$ARGV[$i];" +
        "rm_file($ora_home,$file);" +
      "}" +
      "my $tmp_dir=get_tmp_dir($ora_home,$tgt_type);" +
      "cleanup($ora_home,$tmp_dir);" +
      "exit(0);" +
    "}";

  /**
   * See GET_TMP_DIR
   */
  public static final String UNDEPLOY_GET_TMP_DIR = GET_TMP_DIR;

  /**
   * See SET_UID
   */
  public static final String UNDEPLOY_SET_UID = SET_UID;

  /**
   * Perl subroutine to delete a deployed file. Called from the undeployer script.
   * Deep paths in a "scripts" directory are removed as a whole directory tree.
   */
  public static final String UNDEPLOY_RM_FILE = 
    "sub rm_file{" +
      "my ($ora_home,$dest)=@_;" +
      "my $path;" +
      "my @dirs;" +
      "my $file;" +
      "my $scripts_dir=\"\";" +
      "if(File::Spec->file_name_is_absolute($dest) or " +
         "$dest=~m{(?:^|[\\\\/])\\.\\.(?:[\\\\/]|\\z)})" +
      "{" +
        "die \"Invalid destination $dest\";" +
      "}" +
      "@dirs=split(/\\//,$dest);" +
      "$file=pop @dirs;" +
      "if(@dirs>2)" +
      "{" +
        "$scripts_dir=$dirs[2];" +
      "}" +
      "$path=File::Spec->catdir(@dirs);" +
      "$path=File::Spec->rel2abs($path,$ora_home);" +
      "if(($scripts_dir eq \"scripts\") and " +
         "(-e $path) and " +
         "(@dirs>4))" +
      "{" +
        "rm_dir($path);" +
        "return;" +
      "}" +
      "$path=File::Spec->catfile($path,$file);" +
      "if(-e $path)" +
      "{" +
        "unlink($path) " +
          " or die \"Cannot unlink $path: $ERRNO\";" +
      "}" +
    "}";

  /** 
   * Perl subroutine to remove the temp directories.
   * Called at the end of UNDEPLOY_MAIN.
   */
  public static final String UNDEPLOY_CLEANUP = 
    "sub cleanup{" +
      "my ($ora_home,$tmp_dir)=@_;" +
      "rm_dir($tmp_dir);" +
      "my $tetmp=File::Spec->rel2abs(\"" + TE_TMP_DIR + "\",$ora_home);" +
      "rmdir($tetmp);" +
    "}";

  /** 
   * Perl subroutine to remove a directory tree.
   */
  public static final String UNDEPLOY_RM_DIR = 
    "sub rm_dir{" +
      "my ($dir)=@_;" +
      "rmtree($dir);" +
      "if(-e $dir)" +
      "{" +
        "die \"Cannot rmtree $dir: $ERRNO\";" +
      "}" +
    "}";

  /**
   * The Perl command arguments used for undeployment
   */
  public static final String[] UNDEPLOY_ARGS =
  {
    UNDEPLOY_MAIN,
    UNDEPLOY_GET_TMP_DIR,
    UNDEPLOY_SET_UID,
    UNDEPLOY_RM_FILE,
    UNDEPLOY_RM_DIR,
    UNDEPLOY_CLEANUP
  };

  /**
   * Perl command to clean up any leftover files
   * Used by Agent 10.1 deployer
   */
  public static final String AGENT101_CLEANUP_MAIN =
    "use strict;use warnings;use English;use File::Spec;use File::Path;" +
    "use File::stat;use File::Temp qw/ tempfile tempdir /;" +
    "{" +
      "my $tgt_type=shift @ARGV;" +
      "my $ora_home=shift @ARGV;" +
      "set_uid($ora_home);" +
      "my $tmp_dir=get_tmp_dir($ora_home,$tgt_type);" +
      "cleanup($ora_home,$tmp_dir);" +
      "exit(0);" + 
    "}";

  /**
   * The name of the temp file that contains the Perl deployment script.
   * Used by Agent 10.1 deployer
   */
  public static final String AGENT101_DEPLOY_SCRIPT_NAME =
      "emx_deploy.pl";
   
  /**
   * The name of the temp file into which input stream is piped as a data file.
   * Used by Agent 10.1 deployer
   */
  public static final String AGENT101_DEPLOY_INPUT_NAME =
      "emx_deploy.in";
       
  /**
   * Perl command to execute for 10.1 agents
   */
  public static final String AGENT101_INIT_COMMAND = PERL_COMMAND;
      
  /** 
   * Perl command argument prefix. See PERL_ARG_PREFIX
   */
  public static final String AGENT101_INIT_ARG_PREFIX = PERL_ARG_PREFIX;
      
  /**
   * The 101 init Perl script for deployment.
   * Creates the $TARGET_TYPE directory in $ORACLE_HOME/$TE_TMP_DIR, pipes
   * stdin into the file named by the third argument in that directory and
   * prints the path of that file.
   */
  public static final String AGENT101_INIT_MAIN =
    "use strict;use warnings;use English;use File::Spec;use File::Path;" +
    "use File::stat;use File::Temp qw/ tempfile tempdir /;" +
    "{" +
      "my ($tgt_type,$ora_home,$file)=@ARGV;" +
      "set_uid($ora_home);" +
      "my $tmp_dir=get_tmp_dir($ora_home,$tgt_type);" +
      "if(not(-e $tmp_dir))" +
      "{" +
        "mkpath($tmp_dir);" +
      "}" +
      "my ($out_fh,$out_file)=get_output_file($ora_home,$tmp_dir,$file);" +
      "pipe_to_file($out_fh,$out_file);" +
      "close(STDIN) or die \"close input: $ERRNO\";" +
      "print $out_file;" +
      "exit(0);" +
    "}";

  /**
   * Perl subroutine to set the effective user id to the owner of the Oracle
   * home passed as its argument. Dies if the effective user id cannot be set.
   * The real uid is left unchanged.
   */
  public static final String AGENT101_INIT_SET_UID =
    "sub set_uid" +
    "{" +
      "my ($oh)=@_;" + 
      "my $oh_stat=stat($oh)or die \"stat $oh: $ERRNO\";" +
      "if($EUID!=$oh_stat->uid)" +
      "{" +
        "$EUID=$oh_stat->uid;" +
      "}" +
      "if($EUID!=$oh_stat->uid)" +
      "{" +
        "die \"Invalid credentials\";" +
      "}" +
    "}";

  /**
   * Perl subroutine to return the temp directory for a target type.
   * Used by Agent 10.1 deployer
   */
  public static final String AGENT101_INIT_GET_TMP_DIR =
    "sub get_tmp_dir" +
    "{" +
      "my ($ora_home,$tgt_type)=@_;" +
      "my $tetmp=File::Spec->rel2abs(\"" + TE_TMP_DIR + "\",$ora_home);" +
      "$tetmp=File::Spec->rel2abs($tgt_type,$tetmp);" +
      "return $tetmp;" +
    "}";
         
  /**
   * Perl subroutine to open a file to pipe data to. Stores
   * the file into a Perl GLOB file handle.
   * Used by Agent 10.1 deployer
   */
  public static final String AGENT101_INIT_GET_OUTPUT_FILE =
    "sub get_output_file" +
    "{" +
      "my ($ora_home,$dir,$file)=@_;" +
      "$file=File::Spec->catfile($dir,$file);" +
      "open(my $fh,\"> $file\") or die \"open input $file: $ERRNO\";" +
      "my @arr=($file);" +
      "chown_file($ora_home,\\@arr);" +
      "return($fh,$file);" +
    "}";

  /**
   * Perl subroutine to chown files for deployment
   * Used by Agent 10.1 deployer
   */
  public static final String AGENT101_INIT_CHOWN_FILE =
    "sub chown_file" +
    "{" +
      "my ($src,$dest)=@_;" +
      "my $sb=stat($src)or die \"stat $src: $ERRNO\";" +
      "chown($sb->uid,$sb->gid,@{$dest})" +
        "or die \"chown file @{$dest}: $ERRNO\";" +
    "}";

  /**
   * Perl subroutine to pipe all binary data from stdin to a file.
   * Used by Agent 10.1 deployer
   */
  public static final String AGENT101_INIT_PIPE_TO_FILE =
    "sub pipe_to_file" +
    "{" +
      "my ($fh_out,$fname)=@_;" +
      "my $buf;" +
      "my $n;" +
      "binmode($fh_out) or die \"binmode $fname: $ERRNO\";" +
      "binmode(STDIN) or die \"binmode input file: $ERRNO\";" +
      "while(($n=read(STDIN,$buf,16384)))" +
      "{" +
        "print $fh_out $buf or die \"write to $fname: $ERRNO\";" +
      "}" +
      "if(not defined($n))" +
      "{" +
        "die \"Error reading from stdin: $ERRNO\";" +
      "}" +
      "close($fh_out) or die \"close $fname: $ERRNO\";" +
    "}";

  /**
   * The Perl command arguments used for deployment 
   * Used by Agent 10.1 deployer
   */
  public static final String[] AGENT101_INIT_ARGS =
  {
    AGENT101_INIT_MAIN,
    AGENT101_INIT_SET_UID,
    AGENT101_INIT_GET_TMP_DIR,
    AGENT101_INIT_GET_OUTPUT_FILE,
    AGENT101_INIT_PIPE_TO_FILE,
    AGENT101_INIT_CHOWN_FILE
  };

  /**
   * Perl command to run the deployment script.
   * Used by Agent 10.1 deployer
   */
  public static final String AGENT101_DEPLOY_COMMAND = PERL_COMMAND;
      
  /**
   * Main Perl deployment script.
   * The first argument is the target type which is used in the 
   * name of the temp directory. The second is the path to the Oracle home.
   * The remaining arguments are pairs of destination file and file size; the
   * file contents are read from AGENT101_DEPLOY_INPUT_NAME in the temp directory.
   * Used by Agent 10.1 deployer
   */
  public static final String AGENT101_DEPLOY_MAIN =
    "use utf8;use strict;use warnings;use English;use File::Spec;" +
    "use File::Path;use File::stat;use File::Temp qw/ tempfile tempdir /;" +
    "{" +
      "my $tgt_type=shift @ARGV;" +
      "my $ora_home=shift @ARGV;" +
      "set_uid($ora_home);" +
      "my $tmp_file;" +
      "my $file_size;" +
      "my $file;" +
      "my @temp_files;" +
      "my @real_files;" +
      "my $tmp_fh;" +
      "my $j=0;" +  
      "my $tmp_dir=get_tmp_dir($ora_home,$tgt_type);" +
      "if(not(-e $tmp_dir))" +
      "{" +
        "mkpath($tmp_dir);" +
      "}" +
      "my $in_fh=open_input_file($tmp_dir,\"" + 
                                    AGENT101_DEPLOY_INPUT_NAME + 
                                    "\");" +
      "for (my $i=0;$i<@ARGV;)" +
      "{" +
        "$file=$ARGV[$i++];" +
        "$file_size=$ARGV[$i++];" +
        "($tmp_fh,$tmp_file)=get_tmp_file($ora_home,$tmp_dir);" +
        "pipe_to_file($in_fh,$tmp_fh,$tmp_file,$file_size);" +
        "$temp_files[$j]=$tmp_file;" +
        "$real_files[$j]=$file;" +
        "$j++;" +
      "}" +
      "close($in_fh) or die \"close input: $ERRNO\";" +
      "for($j=0;$j<@real_files;$j++)" +
      "{" +
        "$file=$real_files[$j];" +
        "$tmp_file=$temp_files[$j];" +
        "mv_file($ora_home,$file,$tmp_file);" +
      "}" +
      "exit(0);" +
     "}";

  /**
   * Perl subroutine to open a Perl GLOB file handle for reading
   * Used by Agent 10.1 deployer
   */
  public static final String AGENT101_DEPLOY_OPEN_INPUT_FILE =
    "sub open_input_file" +
    "{" +
      "my ($dir,$fname)=@_;" +
      "my $file=File::Spec->catfile($dir,$fname);" +
      "open(my $fh,\"< $file\") or die \"open $file for input: $ERRNO\";" +
      "return $fh;" +
    "}";

  /**
   * See PIPE_TO_FILE
   * Used by Agent 10.1 deployer
   */
  public static final String AGENT101_DEPLOY_PIPE_TO_FILE = PIPE_TO_FILE;

  /**
   * See GET_TMP_DIR
   * Used by Agent 10.1 deployer
   */
  public static final String AGENT101_DEPLOY_GET_TMP_DIR = GET_TMP_DIR;

  /**
   * See GET_TMP_FILE
   * Used by Agent 10.1 deployer
   */
  public static final String AGENT101_DEPLOY_GET_TMP_FILE = GET_TMP_FILE;

  /**
   * See CHOWN_FILE
   * Used by Agent 10.1 deployer
   */
  public static final String AGENT101_DEPLOY_CHOWN_FILE = CHOWN_FILE;

  /**
   * See SET_UID
   * Used by Agent 10.1 deployer
   */
  public static final String AGENT101_DEPLOY_SET_UID = SET_UID;

  /**
   * See MV_FILE
   * Used by Agent 10.1 deployer
   */
  public static final String AGENT101_DEPLOY_MV_FILE = MV_FILE;

  /**
   * The complete Perl deployment script: AGENT101_DEPLOY_MAIN followed by
   * the subroutines it uses.
   * Used by Agent 10.1 deployer
   */
  public static final String AGENT101_DEPLOY_SCRIPT = AGENT101_DEPLOY_MAIN + 
                                                      AGENT101_DEPLOY_OPEN_INPUT_FILE +
                                                      AGENT101_DEPLOY_PIPE_TO_FILE +
                                                      AGENT101_DEPLOY_GET_TMP_DIR +
                                                      AGENT101_DEPLOY_GET_TMP_FILE +
                                                      AGENT101_DEPLOY_CHOWN_FILE +
                                                      AGENT101_DEPLOY_SET_UID +
                                                      AGENT101_DEPLOY_MV_FILE;
      
  /**
   * Perl command for deployer clean up
   * Used by Agent 10.1 deployer
   */
  public static final String AGENT101_DEPLOY_CLEANUP_COMMAND = PERL_COMMAND;
      
  /** Perl argument prefix deployer clean up */
  public static final String AGENT101_DEPLOY_CLEANUP_ARG_PREFIX = PERL_ARG_PREFIX;
  
 /**
   * Perl script to clean up after deployment in agent version 10.1 only 
   * Used by Agent 10.1 deployer
   */
  public static final String AGENT101_DEPLOY_CLEANUP_MAIN =
    "use strict;use warnings;use English;use File::Spec;use File::Path;" +
    "use File::stat;use File::Temp qw/ tempfile tempdir /;" +
    "{" +
      "my $tgt_type=shift @ARGV;" +
      "my $ora_home=shift @ARGV;" +
      "set_uid($ora_home);" +
      "my $tmp_dir=get_tmp_dir($ora_home,$tgt_type);" +
      "cleanup($ora_home,$tmp_dir);" +
      "exit(0);" +
    "}";

  /**
   * See SET_UID
   * Used by Agent 10.1 deployer
   */
  public static final String AGENT101_DEPLOY_CLEANUP_SET_UID = SET_UID;

  /**
   * See GET_TMP_DIR
   * Used by Agent 10.1 deployer
   */
  public static final String AGENT101_DEPLOY_CLEANUP_GET_TMP_DIR = GET_TMP_DIR;
  
  /** 
   * Perl subroutine to clean up for 10.1 agents. Removes the deployment
   * script, the input file and the temp directories.
   * See AGENT101_DEPLOY_CLEANUP_MAIN
   * Used by Agent 10.1 deployer
   */
  public static final String AGENT101_DEPLOY_CLEANUP_CLEANUP = 
      "sub cleanup{" +
        "my ($ora_home,$tmp_dir)=@_;" +
        "my $file=File::Spec->catfile($tmp_dir,\"" + 
                                      AGENT101_DEPLOY_SCRIPT_NAME + 
                                      "\");" +
        "if(-e $file)" +
        "{" +
          "unlink($file) or die \"unlink $file: $ERRNO\";" +
        "}" + 
        "my $file=File::Spec->catfile($tmp_dir,\"" + 
                                      AGENT101_DEPLOY_INPUT_NAME + "\");" +
        "if(-e $file)" +
        "{" +
          "unlink($file) or die \"unlink $file: $ERRNO\";" +
        "}" + 
        "rmdir($tmp_dir) or die \"rmdir $tmp_dir: $ERRNO\";" + 
        "my $tetmp=File::Spec->rel2abs(\"" + TE_TMP_DIR + "\",$ora_home);" +
        "rmdir($tetmp);" +
    "}";

  /**
   * The Perl command arguments used for deployment clean up
   * Used by Agent 10.1 deployer
   */
  public static final String[] AGENT101_DEPLOY_CLEANUP_ARGS =
  {
    AGENT101_DEPLOY_CLEANUP_MAIN,
    AGENT101_DEPLOY_CLEANUP_SET_UID,
    AGENT101_DEPLOY_CLEANUP_GET_TMP_DIR,
    AGENT101_DEPLOY_CLEANUP_CLEANUP
  };

  /** 
   * The name of the temp file that contains the Perl undeployment script
   * Used by Agent 10.1 undeployer
   */
  public static final String AGENT101_UNDEPLOY_SCRIPT_NAME =
    "emx_undeploy.pl";

  /**
   * Perl command to undeploy files.
   * Used by Agent 10.1 undeployer
   */
  public static final String AGENT101_UNDEPLOY_COMMAND = PERL_COMMAND;
      
  /**
   * Perl script to undeploy files. The 
   * first argument is the target type which is used in the name of the temp 
   * directory. The second is the path to the Oracle home. Remaining arguments
   * are the files to be removed.
   * Used by Agent 10.1 undeployer
   */
  public static final String AGENT101_UNDEPLOY_MAIN =
    "use utf8;use strict;use warnings;use English;use File::Spec;" +
    "use File::Path;use File::stat;use File::Temp qw/ tempfile tempdir /;" +
    "{" +
      "my $tgt_type=shift @ARGV;" +
      "my $ora_home=shift @ARGV;" +
      "set_uid($ora_home);" +
      "for(my $i=0;$i<@ARGV;$i++)" +
      "{" +
        "my $file=$ARGV[$i];" +
        "rm_file($ora_home,$file);" +
      "}" +
      "exit(0);" +
     "}";
      
  /**
   * The complete Perl undeployment script: AGENT101_UNDEPLOY_MAIN followed
   * by the subroutines it uses.
   * Used by Agent 10.1 undeployer
   */
  public static final String AGENT101_UNDEPLOY_SCRIPT =
    AGENT101_UNDEPLOY_MAIN +
    AGENT101_INIT_GET_TMP_DIR +
    AGENT101_DEPLOY_SET_UID +
    UNDEPLOY_RM_FILE +
    UNDEPLOY_RM_DIR;

  /**
   * Perl command for undeployer clean up
   * Used by Agent 10.1 undeployer
   */
  public static final String AGENT101_UNDEPLOY_CLEANUP_COMMAND = PERL_COMMAND;
      
  /** Perl command argument prefix */
  public static final String AGENT101_UNDEPLOY_CLEANUP_ARG_PREFIX = PERL_ARG_PREFIX;
  
  /**
   * Perl script to clean up after undeployment in agent version 10.1 only
   * Used by Agent 10.1 undeployer
   */
  public static final String AGENT101_UNDEPLOY_CLEANUP_MAIN =
    "use strict;use warnings;use English;use File::Spec;use File::Path;" +
    "use File::stat;use File::Temp qw/ tempfile tempdir /;" +
    "{" +
      "my $tgt_type=shift @ARGV;" +
      "my $ora_home=shift @ARGV;" +
      "set_uid($ora_home);" +
      "my $tmp_dir=get_tmp_dir($ora_home,$tgt_type);" +
      "cleanup($ora_home,$tmp_dir);" +
      "exit(0);" +
     "}";

  /**
   * See SET_UID
   * Used by Agent 10.1 undeployer
   */
  public static final String AGENT101_UNDEPLOY_CLEANUP_SET_UID = SET_UID;

  /**
   * See GET_TMP_DIR
   * Used by Agent 10.1 undeployer
   */
  public static final String AGENT101_UNDEPLOY_CLEANUP_GET_TMP_DIR = GET_TMP_DIR;

  /**
   * See UNDEPLOY_RM_FILE
   * Used by Agent 10.1 undeployer
   */
  public static final String AGENT101_UNDEPLOY_CLEANUP_RM_FILE = UNDEPLOY_RM_FILE;

  /**
   * See UNDEPLOY_RM_DIR
   * Used by Agent 10.1 undeployer
   */
  public static final String AGENT101_UNDEPLOY_CLEANUP_RM_DIR = UNDEPLOY_RM_DIR;

  /**
   * See UNDEPLOY_CLEANUP
   * Used by Agent 10.1 undeployer
   */
  public static final String AGENT101_UNDEPLOY_CLEANUP_CLEANUP = UNDEPLOY_CLEANUP;

  /**
   * The Perl command arguments used for undeployment clean up
   * Used by Agent 10.1 undeployer
   */
  public static final String[] AGENT101_UNDEPLOY_CLEANUP_ARGS =
  {
    AGENT101_UNDEPLOY_CLEANUP_MAIN,
    AGENT101_UNDEPLOY_CLEANUP_SET_UID,
    AGENT101_UNDEPLOY_CLEANUP_GET_TMP_DIR,
    AGENT101_UNDEPLOY_CLEANUP_RM_DIR,
    AGENT101_UNDEPLOY_CLEANUP_RM_FILE,
    AGENT101_UNDEPLOY_CLEANUP_CLEANUP
  };
}
