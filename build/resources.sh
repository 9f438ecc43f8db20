#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar/<scope>/, puts their classes on the class path
# (target/classes, or target/test-classes for test scope), and runs Debian's aapt over the app's and
# the libraries' resources: R classes to target/generated-sources/r, resources to target/resources.ap_,
# and the test_config.properties through which Robolectric finds manifest and resources.
set -euo pipefail
cd "$(dirname "$0")/.."
t=$PWD/target
rm -rf "$t/aar-x" "$t/aar-classes" && mkdir -p "$t/aar-x" "$t/aar-classes"/{compile,runtime,provided,test} "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
res=(); pkgs=()
for scope in compile runtime provided test; do
  [ -d "$t/aar/$scope" ] || continue
  dest=$t/classes; [ "$scope" = test ] && dest=$t/test-classes
  for aar in "$t/aar/$scope"/*.aar; do
    d=$t/aar-x/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$dest" && unzip -qo "$d/classes.jar" -d "$t/aar-classes/$scope"
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$dest"; done
    if [ "$scope" != test ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      # aapt 1 does not read the shorthand <id name="x"/>
      find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
      res+=(-S "$d/res")
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
  done
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -J "$t/generated-sources/r" -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" ${extra:+--extra-packages "$extra"} $([ -d src/main/assets ] && echo -A src/main/assets) \
  -I /usr/share/android-framework-res/framework-res.apk -F "$t/resources.ap_"
cat >"$t/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.evdaro.sdcplus
P
