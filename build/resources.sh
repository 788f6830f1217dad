#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AARs that Maven copied to target/aars, jetifies the
# pre-AndroidX ones, puts their classes into target/classes, and runs Debian's aapt once over the app's
# and the AARs' resources: R.java for the app and every AAR package, and the resource apk that
# Robolectric reads through com/android/tools/test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$(realpath -m "${1:-target}")
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
CP=$(cat $T/compile.classpath)
rm -rf $T/aar $T/aar-classes $T/generated-sources/r
mkdir -p $T/aar $T/aar-classes $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
res=(); pkgs=()
for a in $T/aars/*.aar; do
  n=$(basename "$a" .aar); d=$T/aar/$n
  case $n in
    bga-refreshlayout-*|jiaozivideoplayer-*)
      java -cp "$CP" build/Jetify.java "$a" $T/aar/$n-jetified.aar 2>/dev/null; a=$T/aar/$n-jetified.aar ;;
  esac
  unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d $T/aar-classes -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]; fi
  done
  if [ -d "$d/res" ]; then
    # aapt v1 rejects the short <id name="x"/> form of newer AARs
    find "$d/res" -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$d/res")
  fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
cp -r $T/aar-classes/. $T/classes/
# AARs that only the tests use (Robolectric's androidx.test ones): classes only
for a in $T/test-aars/*.aar; do
  [ -f "$a" ] && unzip -p "$a" classes.jar > $T/aar/test.jar && unzip -qo $T/aar/test.jar -d $T/test-classes -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" -J $T/generated-sources/r --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.priravo.yibaifen
PROPS
