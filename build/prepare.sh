#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that Maven copied, merges their classes into
# target/aar-main.jar (the app's) and target/aar-test.jar (Robolectric's own), remaps the Kotlin
# Android Extensions plugin for the plain compiler, and runs aapt over the app's and the AARs'
# resources, giving every R class and the resource apk that Robolectric reads.
set -euo pipefail
T=target
rm -rf $T/aar && mkdir -p $T/aar/main $T/aar/test $T/generated-sources/r
unpack() { # $1: main or test; the remaining arguments: AAR files
  local kind=$1; shift
  for a in "$@"; do
    local d=$T/aar/$kind/$(basename "$a" .aar)
    unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/aar/$kind-classes; done
  done
  [ -d $T/aar/$kind-classes ] && jar cf $T/aar-$kind.jar -C $T/aar/$kind-classes . || jar cf $T/aar-$kind.jar -C $T/aar/$kind .
}
unpack main $T/aars-main/*.aar
tests=(); for a in $T/aars-all/*.aar; do [ -f "$T/aars-main/$(basename "$a")" ] || tests+=("$a"); done
unpack test "${tests[@]}"

java -cp $T/tools/asm.jar:$T/tools/asm-commons.jar build/Remap.java $T/tools/android-extensions.jar $T/tools/android-extensions-remapped.jar

res=(); pkgs=()
for d in $T/aar/main/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  -J $T/generated-sources/r --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $T/resources.ap_
