#!/bin/bash
# Build step (app module, generate-sources): R classes for the app and its AAR libraries, BuildConfig,
# target/resources.ap_ (resources for Robolectric) and Robolectric's test_config.properties, with Debian's aapt
# and Debian's framework-res.apk as the framework.
# usage: make-r.sh ROOT TARGET
set -euo pipefail
root=$1; target=$2
aar=$root/build/android-libs/target/aar
framework=/usr/share/android-framework-res/framework-res.apk
libres=$target/lib-res; gen=$target/generated-sources/r
rm -rf "$libres" "$gen"; mkdir -p "$libres" "$gen/com/prirozo/app"
args=(); pkgs=app
for d in "$aar"/*/; do
  name=$(basename "$d")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs="$pkgs:$pkg"
  [ -d "$d/res" ] || continue
  cp -r "$d/res" "$libres/$name"
  args+=(-S "$libres/$name")
done
# aapt v1 and the API 29 framework: write <id name/> as <item type="id"/>, drop resources for API 31+
# and attributes that framework-res lacks (lStar, windowSplashScreen*, clipToOutline ...). A file that only an API 31+
# folder holds (glance-appwidget's layout-v33/box_start_top.xml, ...) is first copied to the folder without -vNN, so the
# libraries' R classes keep every name their classes read.
find "$libres" -mindepth 3 -maxdepth 3 -type f -regex '.*-v\(3[1-9]\|[4-9][0-9]\)/[^/]*' ! -path '*/values*' | sort |
while read -r f; do
  d=${f%-v*/*}; n=${f##*/}
  for o in "$d/$n" "$d"-v[0-9]/"$n" "$d"-v[12][0-9]/"$n" "$d"-v30/"$n"; do [ -e "$o" ] && continue 2; done
  mkdir -p "$d"; cp "$f" "$d/"
done
find "$libres" -maxdepth 2 -type d -regex '.*-v\(3[1-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
find "$libres" -name '*.xml' -print0 | xargs -0 sed -i -E \
  -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
  -e '/<attr name="android:lStar"\s*\/>/d' -e 's#\s+android:lStar="[^"]*"##g' -e '/<item name="android:lStar">/d'
mkdir -p "$root/src/main/res" "$root/src/main/assets"
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${args[@]}" \
  -A "$root/src/main/assets" -I "$framework" -J "$gen" -F "$target/resources.ap_" --extra-packages "$pkgs:app.medical"
cat > "$gen/com/prirozo/app/BuildConfig.java" <<JAVA
package com.prirozo.app;

public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String APPLICATION_ID = "com.prirozo.app";
    public static final String BUILD_TYPE = "debug";
    public static final int VERSION_CODE = 51;
    public static final String VERSION_NAME = "1.0.45";
}
JAVA
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.prirozo.app
PROPS
