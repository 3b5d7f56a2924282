#!/usr/bin/env bash
# Unpacks the AAR libraries onto the class path and makes R (net.taltaria.lebi.R, net.taltaria.common.R
# and one R for each AAR package) and the resource APK that Robolectric reads, with Debian's aapt.
set -euo pipefail
BD="$1"
ROOT="$(cd "$(dirname "$0")/.." && pwd)"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$BD/aar" "$BD/classes" "$BD/test-classes/com/android/tools" "$BD/generated-sources/r"

res_args=() ; pkgs="net.taltaria.common"
unpack() { # aar, class dir
  local aar="$1" name dir
  name=$(basename "$aar" .aar); dir="$BD/aar/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    # Debian's aapt reads <id name="x"/> in values.xml as an error
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]*)"( */>|></id>)#<item type="id" name="\1"/>#g' {} + 2>/dev/null || true
  fi
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$2" -x 'META-INF/*' 2>/dev/null || true
  for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$2" -x 'META-INF/*' 2>/dev/null || true; done
  return 0
}
for aar in "$BD"/aars/main/*.aar; do
  [ -f "$aar" ] || continue
  unpack "$aar" "$BD/classes"
  dir="$BD/aar/$(basename "$aar" .aar)"
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs="$pkgs:$p"
done
for aar in "$BD"/aars/all/*.aar; do
  [ -f "$aar" ] || continue
  [ -f "$BD/aars/main/$(basename "$aar")" ] && continue
  unpack "$aar" "$BD/test-classes"
done

# the app's assets and the AARs' assets (the icon fonts) in one folder
rm -rf "$BD/merged-assets"; mkdir -p "$BD/merged-assets"
for dir in "$BD"/aar/*/assets "$ROOT/src/main/assets"; do
  [ -d "$dir" ] && cp -r "$dir"/. "$BD/merged-assets/"
done
assets=(-A "$BD/merged-assets")
rm -rf "$BD/generated-sources/r"; mkdir -p "$BD/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$ROOT/src/main/AndroidManifest.xml" -S "$ROOT/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" --extra-packages "$pkgs" \
  -J "$BD/generated-sources/r" -F "$BD/app-res.apk"
# net/taltaria/lebi/Manifest.java is a first-commit file
rm -f "$BD/generated-sources/r/net/taltaria/lebi/Manifest.java"

cat > "$BD/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$BD/app-res.apk
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_custom_package=net.taltaria.lebi
PROPS
