#!/usr/bin/env bash
# Prepares the Android parts that Maven can't: the AARs' classes on the class paths, the resources
# compiled by Debian's aapt (R classes and the resource package Robolectric reads). Run by
# exec-maven-plugin in generate-sources.
# Argument: framework-res.apk.
set -euo pipefail
cd "$(dirname "$0")/.."
framework=$1
target=target
aar=$target/aar
gen=$target/generated-sources/r
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$gen"

# AARs: classes into the class paths, resources rewritten for Debian's aapt.
rm -rf "$aar/unpacked"
res_args=()
packages=(eu.ralbeto.appkit)
unpack() { # <aar> <classes dir>
  local name dir
  name=$(basename "$1" .aar)
  dir=$aar/unpacked/$name
  [ -d "$dir" ] && return 0
  mkdir -p "$dir"
  unzip -q -o "$1" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$2"
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    find "$dir/res" -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#android:lStar#android_lStar#g' {} +
    if grep -rq 'name="android_lStar"' "$dir/res/values" 2>/dev/null; then
      sed -i -E 's#<attr name="android_lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' "$dir"/res/values/*.xml
    fi
    res_args+=(-S "$dir/res")
    local pkg
    pkg=$(sed -n -E 's/.*package="([^"]*)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    case "$pkg" in
      ""|androidx.savedstate.ktx|androidx.lifecycle.viewmodel.ktx) ;;
      *) packages+=("$pkg") ;;
    esac
  fi
}
for f in "$aar"/main/*.aar; do unpack "$f" "$target/classes"; done
for f in "$aar"/test/*.aar; do unpack "$f" "$target/test-classes"; done

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
app_res=()
[ -d src/main/res ] && app_res=(-S src/main/res)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
  "${app_res[@]}" "${res_args[@]}" "${assets[@]}" -J "$gen" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$target/app.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$target/app.ap_
android_custom_package=eu.ralbeto.lottoscanner
PROPS
