# For the agent stand-in (stubs/oracle/sysman/emagent/AgentStandIn.java): stands in for the agent's
# sysman/admin/scripts/rfeSaveFile.pl, which it puts in its home at its start (unless there). The remote file editor's
# save and save as (RfePageController) run it with the shell, the file, the size limit in KB and whether to ask before
# replacing a file that exists (TRUE), the contents on its input; it writes them and prints "message|error": NULL|FALSE
# (saved), NEW_FILE_CREATED|FALSE, SHOW_CONF_PAGE|TRUE (the file exists: ask first), or the reason it is not saved|TRUE.
use strict;

my ($shell, $file, $limitKB, $confirm) = @ARGV;
local $/;
my $contents = <STDIN>;
$contents = "" unless defined $contents;
if (-d $file)
{
  print "FILE_IS_DIRECTORY_SAVE|TRUE\n";
}
elsif (-e $file && $confirm eq "TRUE")
{
  print "SHOW_CONF_PAGE|TRUE\n";
}
else
{
  my $exists = -e $file;
  if (open(my $out, ">", $file))
  {
    print $out $contents;
    close($out);
    print $exists ? "NULL|FALSE\n" : "NEW_FILE_CREATED|FALSE\n";
  }
  else
  {
    print "NO_SAVE_PERMISSIONS|TRUE\n";
  }
}
exit(0);
