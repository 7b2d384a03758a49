#!/bin/bash
# Build step run by Maven (generate-sources): copies the sources that the build takes in (src/main/java
# less the files named in build-excluded.txt) to target/src-main, unpacks the aars into target/classes,
# and compiles the app's and the libraries' resources with Debian's aapt into R and target/resources.ap_.
set -euo pipefail
T=$1; B=$(cd "$(dirname "$0")" && pwd)
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
rm -rf "$T/src-main"; mkdir -p "$T/src-main"
(cd "$B/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort) > "$T/all-sources.txt"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$B/build-excluded.txt" | grep -v '^$' | sort > "$T/excluded-sources.txt" || true
comm -23 "$T/all-sources.txt" "$T/excluded-sources.txt" | tar -C "$B/src/main/java" -cf - -T - | tar -C "$T/src-main" -xf -
S=(); P=()
for aar in "$T"/aars/*.aar; do
  d="$T/aars/$(basename "$aar" .aar)"
  if [ ! -d "$d" ]; then
    mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$T/classes"
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g; s#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g; s/<attr name="android:lStar"\/>/<attr name="android_lStar" format="float"\/>/' {} +
      find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
  fi
  if [ -d "$d/res" ] && [ -n "$(ls "$d/res")" ]; then S+=(-S "$d/res"); P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
# Assets: the app's (src/main/assets) and the stand-ins' (stubs/main/assets, e.g. the font provider's fonts).
A=(); for a in "$B/src/main/assets" "$B/stubs/main/assets"; do [ -d "$a" ] && A+=(-A "$a"); done
aapt package -f -m --auto-add-overlay -M "$B/src/main/AndroidManifest.xml" -S "$B/src/main/res" "${S[@]}" "${A[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${P[*]}"):com.map.photostampcamerapro"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$T/resources.ap_
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_custom_package=com.map.timestampcamera
P
