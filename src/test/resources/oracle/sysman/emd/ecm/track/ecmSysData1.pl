# Collection script stand-in for trying SnapshotFactory: one document per kind asked for.
my ($kind) = @ARGV;
chomp(my $os = `uname -s`); chomp(my $rel = `uname -r`); chomp(my $arch = `uname -m`);
print "<HARDWARE><SYSTEM_CONFIG>$arch</SYSTEM_CONFIG></HARDWARE>\n" if $kind eq 'HARDWARE';
print "<OS_SOFTWARE><NAME>$os</NAME><VERSION>$rel</VERSION></OS_SOFTWARE>\n" if $kind eq 'OS_SOFTWARE';
print "<VENDOR_SOFTWARE><NAME>perl</NAME><VERSION>$^V</VERSION></VENDOR_SOFTWARE>\n" if $kind eq 'VENDOR_SOFTWARE';
