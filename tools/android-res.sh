#!/usr/bin/env bash
# The Android build steps Maven has no plugin for (no Gradle, no Android SDK). Run by exec-maven-plugin
# in generate-sources, after dependency:build-classpath wrote the ordered lists of resolved AAR files.
#  1. unpack every AAR; its classes.jar (+ libs/*.jar) becomes plain class files in target/classes
#     (test-scoped AARs: target/test-classes), where javac and surefire see them, and so does kotlinc,
#     whose own output therefore goes elsewhere (see the pom);
#  2. aapt (Debian's, v1): compile the app's res/ plus every AAR's res/ against Debian's API-29
#     framework-res.apk -> R.java of the app package, R.txt, and the resource APK that Robolectric's
#     binary resource mode loads;
#  3. R.java for every library package that has resources, from the library's own R.txt with the
#     app's final ids (what the Android Gradle plugin does; R_MODE=extra-packages makes aapt write
#     full copies of the app R into each library package instead: same ids, ~20x more source);
#  4. com/android/tools/test_config.properties (what Robolectric 4.18.1 reads) in target/test-classes.
# Usage: android-res.sh <basedir> <build dir> <app package>
set -euo pipefail
base=$1 target=$2 app_package=$3
manifest=$base/src/main/AndroidManifest.xml
framework=/usr/share/android-framework-res/framework-res.apk
aars=$target/aars
gen=$target/generated-sources/aapt
apk=$target/resources.ap_
r_mode=${R_MODE:-rtxt}

missing=()
command -v aapt >/dev/null || missing+=(aapt)
[ -f "$framework" ] || missing+=(android-framework-res)
command -v unzip >/dev/null || missing+=(unzip)
if [ ${#missing[@]} -gt 0 ]; then
  echo "android-res: missing Debian packages; as root: apt-get update && apt-get install -y ${missing[*]}" >&2
  exit 1
fi

res_args=() lib_rtxt=() asset_dirs=() aar_count=0
# $1 = file with the ':'-separated AAR paths (Maven's order: a library before its dependencies),
# $2 = where their classes go, $3 = "res" to also collect res/, assets/ and R.txt
unpack_aars() {
  local list=$1 classes=$2 aar name dir jar pkg files=()
  mkdir -p "$classes"
  [ -s "$list" ] || return 0
  IFS=':' read -r -a files < <(tr -d '\n' < "$list"; echo)
  for aar in "${files[@]}"; do
    [ -n "$aar" ] || continue
    aar_count=$((aar_count + 1))
    name=$(basename "$aar" .aar)
    dir=$aars/$name
    if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
      rm -rf "$dir" && mkdir -p "$dir"
      unzip -q -o "$aar" -d "$dir"
      touch "$dir/.unpacked"
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$classes"; fi
    done
    if [ "${3:-}" = res ]; then
      if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
      if [ -d "$dir/assets" ]; then asset_dirs+=("$dir/assets"); fi
      pkg=$(tr '\n' ' ' < "$dir/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*[[:space:]]package="\([^"]*\)".*/\1/p')
      # only libraries with resources (non-empty R.txt) reference an R class of their own
      if [ -n "$pkg" ] && [ "$pkg" != "$app_package" ] && [ -s "$dir/R.txt" ]; then lib_rtxt+=("$pkg=$dir/R.txt"); fi
    fi
  done
  return 0
}

unpack_aars "$target/aars.txt" "$target/classes" res
unpack_aars "$target/test-aars.txt" "$target/test-classes"
# classes of pre-AndroidX libraries (dagger-android-support 2.22.1, ...) -> androidx, as Gradle's Jetifier would do
if grep -rlq --include='*.class' -e 'android/support/' -e 'android/arch/' "$target/classes"; then
  java -cp "$(cat "$target/asm.txt")" "$base/tools/Jetify.java" "$target/classes" "$aars" $(tr ':' ' ' < "$target/jars.txt")
fi

# assets: aapt takes one -A, so merge AAR assets and the app's (app wins) into one folder
asset_args=()
if [ -d "$base/src/main/assets" ] || [ ${#asset_dirs[@]} -gt 0 ]; then
  rm -rf "$target/merged-assets" && mkdir -p "$target/merged-assets"
  for d in "${asset_dirs[@]}" "$base/src/main/assets"; do
    if [ -d "$d" ]; then cp -r "$d/." "$target/merged-assets/"; fi
  done
  asset_args=(-A "$target/merged-assets")
fi

extra_args=()
if [ "$r_mode" = extra-packages ]; then
  extra_args=(--extra-packages "$(for l in "${lib_rtxt[@]}"; do echo "${l%%=*}"; done | sort -u | paste -sd: -)")
fi

rm -rf "$gen" "$target/aapt-symbols" && mkdir -p "$gen" "$target/aapt-symbols"
# -S: the first folder wins a conflict, so the app's res/ comes first, then the AARs in Maven's order
set -x
aapt package -f -m --auto-add-overlay \
  -M "$manifest" \
  -I "$framework" \
  -S "$base/src/main/res" "${res_args[@]}" \
  "${asset_args[@]}" \
  "${extra_args[@]}" \
  -J "$gen" \
  --output-text-symbols "$target/aapt-symbols" \
  -F "$apk"
{ set +x; } 2>/dev/null

if [ "$r_mode" != extra-packages ]; then
  skipped=0
  for lib in "${lib_rtxt[@]}"; do
    pkg=${lib%%=*} rtxt=${lib#*=}
    out="$gen/${pkg//.//}/R.java"
    [ -f "$out" ] && continue   # two AARs with one package: same symbols, keep the first
    mkdir -p "$(dirname "$out")"
    n=$(awk -v pkg="$pkg" -v out="$out" '
      FNR == NR { key = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[key] = v; next }
      {
        cls = $2; key = $2 " " $3
        if (!(key in val)) { skipped++; next }   # e.g. resources of an excluded dependency
        if (!(cls in seen)) { seen[cls] = 1; order[++n] = cls }
        body[cls] = body[cls] "    public static " ($1 == "int[]" ? "int[]" : "int") " " $3 " = " val[key] ";\n"
      }
      END {
        printf "package %s;\n\npublic final class R {\n", pkg > out
        for (i = 1; i <= n; i++) printf "  public static final class %s {\n%s  }\n", order[i], body[order[i]] > out
        print "}" > out
        print skipped + 0
      }' "$target/aapt-symbols/R.txt" "$rtxt")
    skipped=$((skipped + n))
  done
  [ "$skipped" -eq 0 ] || echo "android-res: $skipped symbols listed in library R.txt files have no resource in the app (left out)"
fi

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$apk
android_custom_package=$app_package
PROPS
echo "android-res: $aar_count AARs, $(find "$gen" -name R.java | wc -l) R.java files, apk $(stat -c %s "$apk") bytes"

# com.galrolin.BuildConfig, as the Android Gradle plugin writes it (the store flavor: sign-in runs)
mkdir -p "$gen/${app_package//.//}"
cat > "$gen/${app_package//.//}/BuildConfig.java" <<JAVA
package $app_package;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "$app_package";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "store";
  public static final int VERSION_CODE = 3;
  public static final String VERSION_NAME = "1.0";
}
JAVA
