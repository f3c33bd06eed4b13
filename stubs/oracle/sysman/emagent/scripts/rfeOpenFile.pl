# For the agent stand-in (stubs/oracle/sysman/emagent/AgentStandIn.java): stands in for the agent's
# sysman/admin/scripts/rfeOpenFile.pl, which it puts in its home at its start (unless there). The remote file editor's
# open (RfePageController) requires it and prints openFile(shell, file, size limit in KB, view mode): a first line
# "message|error" (NULL|FALSE: opened; NO_WRITE_PERMISSIONS|FALSE: opened, not writable; FILE_DOESNT_EXIST|FALSE: a new
# file; RFE_SHOWING_PARTIAL_CONTENTS_VIEW_MODE|FALSE: viewed up to the limit; else the reason it is not opened|TRUE),
# then the file's contents.
use strict;

sub openFile
{
  my ($shell, $file, $limitKB, $viewMode) = @_;
  my $view = ($viewMode eq "TRUE");
  return "FILE_IS_DIRECTORY|TRUE\n" if -d $file;
  if (!-e $file)
  {
    return "FILE_DOESNT_EXIST_VIEW_MODE|TRUE\n" if $view;
    my $dir = ($file =~ m{^(.*)/[^/]*$}) ? ($1 eq "" ? "/" : $1) : ".";
    return (-w $dir) ? "FILE_DOESNT_EXIST|FALSE\n" : "NO_CREATE_PERMISSIONS|TRUE\n";
  }
  return "CANT_ACCESS_FILE|TRUE\n" unless -r $file;
  return "NON_EDITABLE_FILE_CONTENTS|TRUE\n" unless -z $file || -T $file;
  my $limit = $limitKB * 1000;
  return "FILE_TOO_BIG|TRUE\n" if !$view && -s $file > $limit;
  open(my $in, "<", $file) or return "CANT_ACCESS_FILE|TRUE\n";
  local $/;
  my $contents = <$in>;
  close($in);
  $contents = "" unless defined $contents;
  return "RFE_SHOWING_PARTIAL_CONTENTS_VIEW_MODE|FALSE\n" . substr($contents, 0, $limit) if length($contents) > $limit;
  return ((!$view && !-w $file) ? "NO_WRITE_PERMISSIONS|FALSE\n" : "NULL|FALSE\n") . $contents;
}

1;
