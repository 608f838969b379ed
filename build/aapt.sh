#!/usr/bin/env bash
# Unpacks every AAR that Maven copied to target/aar (classes into target/classes, res kept) and
# makes R for the app and each library package with Debian's aapt in one call.
set -euo pipefail
target=$1
framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$target/classes" "$target/generated-sources/r"
res_args=()
packages=()
for aar in "$target"/aar/*.aar; do
  dir="${aar%.aar}"
  rm -rf "$dir"
  unzip -q -o "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then
    unzip -q -o "$dir/classes.jar" -x 'META-INF/*' -d "$target/classes" 2>/dev/null || [ $? -eq 11 ]
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | sed 's/package="\(.*\)"/\1/')
  [ -n "$pkg" ] && packages+=("$pkg")
done
# Robolectric's own AARs (androidx.test) go to the test classpath only.
mkdir -p "$target/test-libs"
for aar in "$target"/aar-test/*.aar; do
  [ -e "$aar" ] || continue
  unzip -q -o -p "$aar" classes.jar > "$target/aar-test/classes.jar"
  unzip -q -o "$target/aar-test/classes.jar" -x 'META-INF/*' -d "$target/test-libs" 2>/dev/null || [ $? -eq 11 ]
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --extra-packages "$extra"
