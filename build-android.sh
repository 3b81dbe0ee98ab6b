#!/usr/bin/env bash
# Android resource step for a Maven build (run by exec-maven-plugin in generate-sources,
# after maven-dependency-plugin:copy-dependencies has copied every AAR into target/aar-files/).
#  0. unzips each AAR into target/aars/<groupId.artifactId-version>/;
#  1. puts each AAR's classes.jar (and libs/*.jar) into target/classes, so javac and
#     surefire see them (Maven itself puts no AAR on a class path);
#  2. runs Debian's aapt once over the app's res and every library's res, writing
#     R.java for the app package and for each library package (same ids), and the
#     linked resource APK target/resources.ap_;
#  3. writes com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
BASEDIR=$(cd "${1:-.}" && pwd)
cd "$BASEDIR"
T=$BASEDIR/target
AARS=$T/aars
GEN=$T/generated-sources/r
CLASSES=$T/classes
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)

command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install -y android-framework-res" >&2; exit 1; }

rm -rf "$GEN" "$AARS"
mkdir -p "$GEN" "$AARS" "$CLASSES" "$T/test-classes/com/android/tools"
for a in "$T"/aar-files/*.aar; do
  unzip -qo "$a" -d "$AARS/$(basename "$a" .aar)"
done
# AARs are built with aapt2; rewrite the two aapt2-only forms that aapt (v1) rejects:
#  <id name="x"/>  -> <item type="id" name="x"/>   ("Found tag id where item is expected")
#  <attr format="..." name="android:x"/> inside declare-styleable -> without format
#                                                   ("Attribute "android:x" has already been defined")
find "$AARS" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r perl -pi -e '
  s#<id name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g;
  s#<id name="([^"]+)"\s*>\s*</id>#<item type="id" name="$1"/>#g;
  s#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="$1"#g;
  s#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="$1"#g;'

# The app keeps its navigation graph in res/xml/: Debian's aapt (v1) has no res/navigation/.
APP_RES=$BASEDIR/src/main/res

# aapt (v1) rejects a forward reference "@id/x" to an id that a later "@+id/x" in the
# same file creates (aapt2 accepts it): in every XML file outside values*, use "@+id/".
find "$AARS" -path '*/res*/*' -name '*.xml' ! -path '*/values*' -print0 \
  | xargs -0 -r sed -i 's#"@id/#"@+id/#g'

res_args=()
pkgs=()
for d in "$AARS"/*/; do
  d=${d%/}
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$CLASSES"
  for j in "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$CLASSES"
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
  fi
  # a library whose R.txt lists symbols has code that reads <its package>.R
  if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] && pkgs+=("$pkg")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

# -S order = priority: the app's res first, then the libraries'.
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  -S "$APP_RES" "${res_args[@]}" \
  -I "$FRAMEWORK" \
  -J "$GEN" \
  --extra-packages "$extra" \
  -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
PROPS
echo "aapt: linked $(( ${#res_args[@]} / 2 + 1 )) res dirs, R for $APP_PKG and ${#pkgs[@]} library packages"
