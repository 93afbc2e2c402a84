#!/usr/bin/env bash
# Usage: tools/android-res.sh <project basedir> <build dir>   (run by exec-maven-plugin)
set -euo pipefail
BASE=${1:?basedir}; OUT=${2:?build dir}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
EXTRA_PKGS_FILE=$BASE/src/main/extra-r-packages.txt   # optional: packages needing an R, one a line
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }
X=$OUT/aar-x; GEN=$OUT/generated-sources/aapt
rm -rf "$X" "$GEN"; mkdir -p "$X" "$GEN" "$OUT/classes" "$OUT/test-classes/com/android/tools"
RES_ARGS=(); PKGS=()
for aar in "$OUT"/aar/*.aar; do
  name=$(basename "$aar" .aar); d=$X/$name
  unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$OUT/classes" -x 'META-INF/*'
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$OUT/classes" -x 'META-INF/*'; done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && PKGS+=("$pkg")
  [ -d "$d/res" ] || continue
  # aapt v1 patches for aapt2-built AARs (see B6-7)
  find "$d/res" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[1-9]|[4-9][0-9])' -exec rm -rf {} +
  find "$d/res" -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
    s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    s{"\@id/}{"\@+id/}g;
    s{<dimen name="([^"]+)">([^<]*%)</dimen>}{<item name="$1" type="dimen">$2</item>}g;
    s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"\s*/>}{<attr name="$1"/>}g;
    s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"\s*/>}{<attr name="$1"/>}g;
    s{<attr name="android:lStar"\s*/>}{<attr name="android_lStar" format="float"/>}g;
    s{(<declare-styleable\b.*?</declare-styleable>)}{my $b=$1; my %s; $b=~s{(\s*<attr name="([^"]+)"\s*/>)}{$s{$2}++ ? "" : $1}ge; $b}gse;
  '
  RES_ARGS+=(-S "$d/res")
done
python3 "$BASE/tools/jetify.py" "$OUT/classes"   # support-library names in AARs -> AndroidX
if [ -f "$EXTRA_PKGS_FILE" ]; then
  while read -r p; do [ -n "$p" ] && [ "${p#\#}" = "$p" ] && PKGS+=("$p"); done < "$EXTRA_PKGS_FILE"
fi
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
# A layout named n_0x7f0bXXXX stands for the raw number the code inflates: pin it at that number.
PINS=$OUT/res-pins; rm -rf "$PINS"; mkdir -p "$PINS/values"
{ echo '<resources>'
  for f in "$BASE"/src/main/res/layout/n_0x*.xml; do
    [ -f "$f" ] || continue; n=$(basename "$f" .xml); echo "  <public type=\"layout\" name=\"$n\" id=\"${n#n_}\"/>"
  done
  echo '</resources>'; } > "$PINS/values/public_layouts.xml"
aapt package -f -m --auto-add-overlay -M "$MANIFEST" -I "$FRAMEWORK" \
  -S "$BASE/src/main/res" -S "$PINS" "${RES_ARGS[@]}" -A "$BASE/src/main/assets" --extra-packages "$EXTRA" -J "$GEN" -F "$OUT/resources.ap_"
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
EOF
