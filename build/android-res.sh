#!/usr/bin/env bash
# Runs in generate-sources (from maven-antrun-plugin). Input: target/aar/*.aar, target/aar-test/*.aar (copied by maven-dependency-plugin).
#  0. AARs matching $JETIFY (built on the old support library) are first rewritten to androidx by
#     build/Jetify.java (Google's jetifier-processor; its class path is $3) into target/jetified/;
#  1. unzips each AAR to target/aars/<name>/ and its classes.jar (+ libs/*.jar) into target/classes,
#     so javac, kotlinc and surefire all see them (the output dir is always on their class path);
#     test-scope AARs (target/aar-test) go to target/test-classes;
#  2. runs Debian's aapt v1 once over app res + every AAR res dir: writes R.java for the app package
#     and every library package (--extra-packages) to target/generated-sources/r, and the compiled
#     resources to target/resources.ap_;
#  3. writes com/android/tools/test_config.properties into target/test-classes for Robolectric;
#  4. links src/main/java and stubs/ into target/src-build, less the files that build-excludes.txt names
#     (the sources not yet built), so kotlinc and javac both compile the same set.
set -euo pipefail
BASE=$(cd "${1:?basedir}" && pwd); PKG=${2:?app package}; JETIFIER_CP=${3:-}
T=$BASE/target
AAPT=${AAPT:-aapt}
FW=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW not found: apt-get install android-framework-res" >&2; exit 1; }

# unzip is much faster than one JVM per 'jar xf' (130 AARs: ~70 s -> ~10 s); jar is the fallback
if command -v unzip >/dev/null; then x() { unzip -qo "$1" -d "$2"; }; else x() { (cd "$2" && jar xf "$1"); }; fi
# AARs whose res is NOT given to aapt (classes only). Fallback for support-library AARs (none are in the
# graph now that their users are jetified): their attrs clash with androidx's ("Attribute X already defined
# with incompatible format"). Their R classes are still written (--extra-packages) from the merged androidx
# table; names renamed since (e.g. abc_text_select_handle_left_mtrl_alpha) then fail with NoSuchFieldError.
RES_CLASSES_ONLY=${RES_CLASSES_ONLY:-'com.android.support.*|android.arch.*'}

# AARs built against the old support library: rewritten to androidx before use, as Gradle's Jetifier would
# (java runs build/Jetify.java with jetifier-processor, from the antrun plugin's class path, passed as $3)
JETIFY=${JETIFY:-'com.yalantis.ucrop-*|com.alibaba.arouter-api-*'}

rm -rf "$T/aars" "$T/generated-sources/r"
mkdir -p "$T/aars" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
RES=(); PKGS=()
for aar in "$T"/aar/*.aar; do
  name=$(basename "$aar" .aar); d=$T/aars/$name; mkdir -p "$d"
  jet=; eval "case \$name in $JETIFY) jet=1;; esac"
  if [ -n "$jet" ]; then
    [ -n "$JETIFIER_CP" ] || { echo "$name needs Jetifier: pass its class path as \$3" >&2; exit 1; }
    mkdir -p "$T/jetified"; java -cp "$JETIFIER_CP" "$BASE/build/Jetify.java" "$aar" "$T/jetified/$name.aar" >/dev/null
    aar=$T/jetified/$name.aar
  fi
  x "$aar" "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && x "$j" "$T/classes"
  done
  skip_res=; eval "case \$name in $RES_CLASSES_ONLY) skip_res=1;; esac"
  if [ -z "$skip_res" ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES+=(-S "$d/res")
    # aapt v1 fixes: it knows no <id name=".."/> element (newer AARs write it), and rejects a
    # format on an android: attr inside a declare-styleable (constraintlayout 2.1.x does that)
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
  fi
  # a library needs its own R class if its R.txt lists anything
  if [ -s "$d/R.txt" ]; then
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
# test-scope AARs (androidx.test:monitor, ...): classes only, onto the test class path
for aar in "$T"/aar-test/*.aar; do
  [ -f "$aar" ] || continue
  d=$T/aars/test-$(basename "$aar" .aar); mkdir -p "$d" "$T/test-classes"
  x "$aar" "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && x "$j" "$T/test-classes"
  done
done
rm -f "$T/classes/META-INF/MANIFEST.MF" "$T/test-classes/META-INF/MANIFEST.MF"

APP_RES=(); [ -d "$BASE/src/main/res" ] && APP_RES=(-S "$BASE/src/main/res")
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
# the base library's own R (com.bribenex.base.R); com.google.android.play.corecommon.R is checked in
PKGS=("${PKGS[@]/com.google.android.play.corecommon}"); PKGS+=(com.bribenex.base)
EXTRA=$(IFS=:; echo "${PKGS[*]}")
"$AAPT" package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" "${APP_RES[@]}" "${RES[@]}" "${ASSETS[@]}" \
  -I "$FW" --custom-package "$PKG" --extra-packages "$EXTRA" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
PROPS
rm -rf "$T/src-build"; mkdir -p "$T/src-build"
EXCL=$(grep -v '^[[:space:]]*\(#\|$\)' "$BASE/build-excludes.txt" 2>/dev/null || true)
for root in src/main/java stubs; do
  [ -d "$BASE/$root" ] || continue
  (cd "$BASE/$root" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##') | while read -r f; do
    grep -qxF "$root/$f" <<<"$EXCL" && continue
    mkdir -p "$T/src-build/$(dirname "$f")"; ln -sf "$BASE/$root/$f" "$T/src-build/$f"
  done
done
echo "android-res: ${#PKGS[@]} library R packages, $(( ${#RES[@]} / 2 )) AAR res dirs"
