#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin has
# copied every AAR into target/aar/main (compile scope) and target/aar/all (every scope).
#  1. unzips each AAR's classes.jar (+ libs/*.jar) into target/classes (compile scope) or
#     target/test-classes (test only), so kotlinc, javac and surefire all see those classes;
#  2. runs aapt over src/main/res + every AAR's res/: R.java for the app package and, with the
#     same ids, for every AAR package (--extra-packages), plus a binary resource apk;
#  3. writes com/android/tools/test_config.properties (Robolectric's build-system config).
set -euo pipefail
base=${1:?basedir}
pkg=${2:?app package}
framework=/usr/share/android-framework-res/framework-res.apk
t="$base/target"
gen="$t/generated-sources/aapt"
x="$t/aar/x"
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework missing: apt-get install android-framework-res" >&2; exit 1; }

# every build starts from empty output dirs: AAR classes are re-unzipped below, sources are
# recompiled anyway, and stale generated classes would confuse annotation processing (kapt)
rm -rf "$x" "$gen" "$t/classes" "$t/test-classes" "$t/generated-sources/kapt" "$t/generated-sources/kaptKotlin" "$t/kaptStubs"
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$gen" "$t/aapt" "$x"

resargs=(-S "$base/src/main/res")
extra=()
for aar in "$t"/aar/all/*.aar; do
  name=$(basename "$aar" .aar)
  d="$x/$name"
  unzip -qo "$aar" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' -d "$d" 2>/dev/null || true
  if [ -f "$t/aar/main/$name.aar" ]; then dest="$t/classes"; else dest="$t/test-classes"; fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$dest"; fi
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt2-era AARs write <id name="x"/>; Debian's aapt (v1) only knows <item type="id" name="x"/>
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)" ?/>#<item type="id" name="\1"/>#g' {} +
    # Debian's framework-res.apk is API 29: it has no android:lStar (API 31), which androidx.core declares
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i '/android:lStar/d' {} +
    resargs+=(-S "$d/res")
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$p" ] && [ "$p" != "$pkg" ]; then extra+=("$p"); fi
done
rm -f "$t/classes/META-INF/MANIFEST.MF" "$t/test-classes/META-INF/MANIFEST.MF"
extras=$(printf '%s\n' "${extra[@]}" | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${resargs[@]}" \
  -I "$framework" --extra-packages "$extras" \
  -J "$gen" -F "$t/aapt/resources.ap_"

# The manifest Robolectric reads in the tests and the start: the app's, with Mixpanel's endpoints set to
# this machine (a closed port), so that no run sends anything to Mixpanel's servers
mkdir -p "$t/test-manifest"
mp='<meta-data android:name="com.mixpanel.android.MPConfig'
local='android:value="http://127.0.0.1:9/'
sed "s#</application>#    $mp.EventsEndpoint\" $local""track/\" />\n        $mp.PeopleEndpoint\" $local""engage/\" />\n        $mp.GroupsEndpoint\" $local""groups/\" />\n    </application>#" \
  "$base/src/main/AndroidManifest.xml" > "$t/test-manifest/AndroidManifest.xml"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$t/test-manifest/AndroidManifest.xml
android_merged_resources=$base/src/main/res
android_merged_assets=$base/src/main/assets
android_resource_apk=$t/aapt/resources.ap_
android_custom_package=$pkg
PROPS
echo "android-prep: $(ls "$t"/aar/all/*.aar | wc -l) AARs, $(( ${#resargs[@]} / 2 )) res dirs, R for $pkg + $(echo "$extras" | tr ':' '\n' | wc -l) library packages"
