#!/usr/bin/env bash
# Unpacks the androidx AARs that Maven copied out, puts their classes on the class path and runs
# Debian's aapt over the app's and the libraries' resources: R classes for every package the code
# imports, plus the resource package and test config that Robolectric reads.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t="${1:-$base/target}"
app_package=com.ss.android.lark
# R packages the code imports besides the app's own
app_r_packages="com.ss.android.lark.app:com.ss.android.lark.resources:com.ss.android.lark.resource:com.ss.android.lark.saxdz51:com.ss.android.lark.vc:com.ss.android.lark.main:com.ss.android.lark.minutes:com.ss.android.lark.mailresources"

unpack() { # $1: folder of AARs, $2: where their classes go; prints each AAR's res folder and package
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    dir="$t/aar/$(basename "$aar" .aar)"
    [ -d "$dir" ] || { mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"; }
    mkdir -p "$2"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -q -o "$jar" -d "$2" -x 'META-INF/*'
    done
    if [ -d "$dir/res" ]; then
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
      echo "$dir/res $pkg"
    fi
  done
}

res_args=()
packages="$app_r_packages"
while read -r res pkg; do
  [ -n "$res" ] || continue
  res_args+=(-S "$res")
  packages="$packages:$pkg"
done < <(unpack "$t/aar-runtime" "$t/classes")
unpack "$t/aar-test" "$t/test-classes" > /dev/null

mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S "$base/src/main/res" "${res_args[@]}" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_" \
  --extra-packages "$packages"

mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=$app_package
PROPS
