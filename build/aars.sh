#!/usr/bin/env bash
# Unpacks the AARs that Maven copied (target/aars/{main,test}) onto the class paths and makes R
# with one aapt call: the app's res first, then each AAR's res.
set -euo pipefail
target="$1"
base="$(cd "$(dirname "$0")/.." && pwd)"
out="$target/aar-unpacked"
mkdir -p "$out" "$target/classes" "$target/test-classes" "$target/generated-sources/r"
res_args=()
packages="com.dreamsxuan.www"
for scope in main test; do
  [ -d "$target/aars/$scope" ] || continue
  classes="$target/classes"; [ "$scope" = test ] && classes="$target/test-classes"
  while IFS= read -r aar; do
    dir="$out/$scope/$(echo "${aar#$target/aars/$scope/}" | tr '/' '_')"
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir"
      unzip -qo "$aar" -d "$dir"
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && { unzip -qqo "$jar" -d "$classes" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]; }
    done
    if [ "$scope" = main ] && [ -d "$dir/res" ]; then
      res_args+=(-S "$dir/res")
      if [ -s "$dir/R.txt" ]; then
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        packages="$packages:$pkg"
      fi
    fi
  done < <(find "$target/aars/$scope" -name '*.aar' | sort)
done
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  --extra-packages "$packages" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
