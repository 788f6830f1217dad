#!/usr/bin/env bash
# Developer aid: compiles the whole main tree (src/main/java, stubs/android, R) with javac into a
# temporary folder and prints the errors. Needs one `mvn generate-sources` run first.
cd "$(dirname "$0")/.."
out=$(mktemp -d)
ALL=$(ls ~/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/*.jar)
find src/main/java stubs/android target/generated-sources/r -name '*.java' 2>/dev/null > $out/files
javac -nowarn -Xmaxerrs 100000 -encoding UTF-8 -proc:none -d $out/classes \
  -cp "$(cat target/compile.classpath):$ALL:target/aar-classes" @$out/files > $out/log 2>&1
grep -c 'error:' $out/log | sed 's/$/ errors/'
cat $out/log
rm -rf $out
