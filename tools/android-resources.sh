#!/usr/bin/env bash
# Android resource step of the Maven build (run by maven-antrun-plugin in generate-sources).
#
#  1. unpack the AARs that maven-dependency-plugin copied to target/aars/{main,test}
#  2. put their classes.jar (and libs/*.jar) into target/classes (test AARs: target/test-classes),
#     since Maven puts no AAR on a class path
#  3. copy each AAR's res/ and rewrite the few aapt2-only constructs that aapt v1 rejects
#  4. build a tiny "android" (package id 0x01) resource apk holding the framework symbols that the
#     libraries use but API-29 framework-res.apk lacks (android:lStar, @android:color/system_*),
#     with their real ids from android.R in the android-all jar
#  5. write public.xml pinning every resource named in the committed R.java files
#     (com/example/zeegate/R.java and androidx/fragment/R.java) to its committed id
#  6. aapt package -> target/resources.ap_, and an R.java for every library package, with the
#     symbols of its R.txt (not for com.example.zeegate nor androidx.fragment: those are committed)
#  7. check the ids in resources.ap_ against the committed R.java files
#  8. write com/android/tools/test_config.properties for Robolectric
set -euo pipefail

basedir=$1          # ${project.basedir}
target=$2           # ${project.build.directory}
framework=$3        # /usr/share/android-framework-res/framework-res.apk
android_all=$4      # android-all jar (android.R ids of the SDK the tests run on)
app_package=com.example.zeegate

manifest=$basedir/src/main/AndroidManifest.xml
app_res=$basedir/src/main/res
committed_r=("$basedir/src/main/java/com/example/zeegate/R.java"
             "$basedir/src/main/java/androidx/fragment/R.java")

work=$target/aapt
gen=$target/generated-sources/aapt-r
rm -rf "$work" "$target/aar" "$gen"
mkdir -p "$work" "$gen" "$target/classes" "$target/test-classes"

# aapt warns "ResourceType W ... entry count inconsistent" for every look-up that goes through the
# second package 0x01 (the supplement below): expected, so not shown
aapt_package() { aapt package "$@" 2> >(grep -v '^ResourceType' >&2); }

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework not found: apt-get install android-framework-res" >&2; exit 1; }

# ---- 1 + 2: unpack AARs, extract their classes ------------------------------------------------
for kind in main test; do
  classes=$target/classes; [ $kind = test ] && classes=$target/test-classes
  for aar in "$target"/aars/$kind/*.aar; do
    [ -e "$aar" ] || continue
    dir=$target/aar/$kind/$(basename "$aar" .aar)
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      unzip -qq -o "$jar" -d "$classes"
    done
  done
done

# ---- 3: library res/, made readable for aapt v1 -----------------------------------------------
lib_res=()
extra_packages=()
macros=$work/macros.sed
# aapt2 <macro name="n">value</macro>: aapt2 inlines @macro/n at compile time; so do we.
cat "$target"/aar/main/*/res/values*/*.xml 2>/dev/null \
  | sed -n 's#.*<macro name="\([^"]*\)">\([^<]*\)</macro>.*#s|@macro/\1\\([^A-Za-z0-9_.]\\)|\2\\1|g#p' > "$macros"
for dir in "$target"/aar/main/*/; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -n "$pkg" ] && [ "$pkg" != "$app_package" ] && [ "$pkg" != androidx.fragment ]; then
    extra_packages+=("$pkg")
  fi
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  out=$work/lib-res/$(basename "$dir")
  mkdir -p "$out"
  cp -r "$dir/res" "$out/"
  { grep -rlZ -e '@macro/' -e '<macro ' "$out/res" --include='*.xml' || true; } \
    | xargs -0 -r sed -i -f "$macros" -e '/<macro name=/d'
  find "$out/res" -name '*.xml' -print0 | xargs -0 -r sed -i \
    -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
    -e 's#<attr name="\(android:[^"]*\)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<dimen name="\([^"]*\)">\([-0-9.]*%p\{0,1\}\)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
  # aapt2 lets a layout name an id (@id/x) before the @+id/x that creates it; aapt v1 wants it
  # declared first: declare every id the layouts use.
  mkdir -p "$out/res/values"
  { grep -rhoE '@\+?id/[A-Za-z0-9_]+' "$out/res" --include='*.xml' || true; } \
    | sed 's#.*/##' | sort -u > "$work/ids-used"
  { grep -rhoE '<item [^>]*type="id"[^>]*>' "$out"/res/values* || true; } \
    | sed -n 's#.* name="\([^"]*\)".*#\1#p' | sort -u > "$work/ids-declared"
  { echo '<resources>'
    comm -23 "$work/ids-used" "$work/ids-declared" | sed 's#.*#  <item type="id" name="&"/>#'
    echo '</resources>'; } > "$out/res/values/ids-for-aapt1.xml"
  lib_res+=(-S "$out/res")
done

# ---- 4: framework symbols newer than framework-res.apk (API 29) -------------------------------
aapt dump resources "$framework" 2>/dev/null \
  | sed -n 's#^ *spec resource 0x[0-9a-f]* android:\([a-z]*/[A-Za-z0-9_.]*\):.*#\1#p' | sort -u > "$work/framework-29.txt"
{ cat "$app_res"/*/*.xml 2>/dev/null; cat "$work"/lib-res/*/res/*/*.xml; } \
  | grep -oE '@\+?android:[a-z]+/[A-Za-z0-9_.]+|\?android:(attr/)?[A-Za-z0-9_]+|android:[A-Za-z0-9_]+[[:space:]]*=|name="android:[A-Za-z0-9_]+"' \
  | sed -E -e 's#^@\+?android:##' -e 's#^\?android:(attr/)?#attr/#' -e 's#^android:([A-Za-z0-9_]+).*#attr/\1#' \
           -e 's#^name="android:([A-Za-z0-9_]+)"#attr/\1#' \
  | grep -v '^id/' | sort -u > "$work/framework-used.txt"
comm -13 "$work/framework-29.txt" "$work/framework-used.txt" > "$work/framework-missing.txt"
supplement=$work/android-supplement
mkdir -p "$supplement/res/values"
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' \
  > "$supplement/AndroidManifest.xml"
{
  echo '<resources>'
  for type in $(cut -d/ -f1 "$work/framework-missing.txt" | sort -u); do
    javap -constants -classpath "$android_all" "android.R\$$type" > "$work/android.R.$type.txt"
    for name in $(grep "^$type/" "$work/framework-missing.txt" | cut -d/ -f2); do
      id=$(sed -n "s/.* int $name = \(-\{0,1\}[0-9]*\);/\1/p" "$work/android.R.$type.txt")
      [ -n "$id" ] || { echo "android:$type/$name is used but is not in android.R of $android_all" >&2; exit 1; }
      case $type in
        attr)   case $name in lStar) format=float ;; *) format="reference|string|color|dimension|boolean|integer|float|fraction" ;; esac
                echo "  <attr name=\"$name\" format=\"$format\"/>" ;;
        color)  echo "  <color name=\"$name\">#00000000</color>" ;;
        dimen)  echo "  <dimen name=\"$name\">0dp</dimen>" ;;
        string) echo "  <string name=\"$name\">$name</string>" ;;
        integer) echo "  <integer name=\"$name\">0</integer>" ;;
        bool)   echo "  <bool name=\"$name\">false</bool>" ;;
        style)  echo "  <style name=\"$name\"/>" ;;
        drawable) echo "  <drawable name=\"$name\">#00000000</drawable>" ;;
        *) echo "no stand-in for android:$type/$name" >&2; exit 1 ;;
      esac
      printf '  <public type="%s" name="%s" id="0x%08x"/>\n' "$type" "$name" "$id"
    done
  done
  echo '</resources>'
} > "$supplement/res/values/values.xml"
# -x: package id 0x01, like the framework itself. Only aapt sees this apk: at run time the
# resources.ap_ points at the real ids, which Robolectric's android-all 15 framework defines.
aapt_package -f -x -M "$supplement/AndroidManifest.xml" -S "$supplement/res" -F "$work/android-supplement.apk"
echo "android-supplement: $(wc -l < "$work/framework-missing.txt") framework symbols newer than API 29"

# ---- 5: public.xml from the committed R.java files --------------------------------------------
awk -f "$basedir/tools/r2public.awk" "${committed_r[@]}" | sort -u > "$work/committed-ids.txt"
# aapt v1 knows the foregroundServiceType flags of API 29 only (not specialUse): its copy of the
# manifest goes without them; Robolectric reads the manifest itself
sed 's# android:foregroundServiceType="[^"]*"##' "$manifest" > "$work/AndroidManifest.xml"
aapt_common=(-M "$work/AndroidManifest.xml" --auto-add-overlay
             -I "$work/android-supplement.apk" -I "$framework")
# a first pass without public.xml tells which committed names the resources define at all
aapt_package -f "${aapt_common[@]}" -S "$app_res" "${lib_res[@]}" -F "$work/names.ap_"
aapt dump resources "$work/names.ap_" 2>/dev/null \
  | sed -n "s#^ *spec resource 0x[0-9a-f]* [a-z.]*:\([a-z]*\)/\([A-Za-z0-9_.]*\):.*#\1 \2#p" \
  | awk '{ n = $2; gsub(/\./, "_", n); print $1, n, $2 }' | sort -u > "$work/defined.txt"
mkdir -p "$work/public-res/values"
# aapt v1 aborts ("First type is not attr!") unless attr is type 0x01: the committed
# androidx/fragment/R.java has attr at 0x04 and anim at 0x01, so those two types cannot be pinned.
awk -v skipped="$work/public-skipped.txt" '
     NR == FNR { real[$1 " " $2] = $3; next }
     !(($1 " " $2) in real) { next }
     { t = substr($3, 5, 2) }
     ($1 == "attr") != (t == "01") { print > skipped; next }
     { printf "  <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", $1, real[$1 " " $2], $3 }' \
  "$work/defined.txt" "$work/committed-ids.txt" > "$work/public.body"
{ echo '<resources>'; cat "$work/public.body"; echo '</resources>'; } > "$work/public-res/values/public.xml"
# aapt v1 checks <public> before it reads the layouts' @+id/x: declare those ids in values too
{ grep -rhoE '@\+id/[A-Za-z0-9_]+' "$app_res" --include='*.xml' || true; } | sed 's#.*/##' | sort -u > "$work/ids-used"
{ grep -rhoE '<item [^>]*type="id"[^>]*>' "$app_res"/values* || true; } \
  | sed -n 's#.* name="\([^"]*\)".*#\1#p' | sort -u > "$work/ids-declared"
{ echo '<resources>'
  comm -23 "$work/ids-used" "$work/ids-declared" | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > "$work/public-res/values/ids-for-aapt1.xml"
echo "public.xml: $(wc -l < "$work/public.body") of $(wc -l < "$work/committed-ids.txt") committed ids are defined by the resources"

# ---- 6: the resource apk and the libraries' R classes -----------------------------------------
# aapt writes R.java for the app package only: it is not compiled (the committed one is), it is
# the source of each library's R class, which holds, like the Android Gradle plugin makes it, the
# symbols in that library's R.txt (aapt --extra-packages would write 48 full copies: 119 MB).
mkdir -p "$work/r"
aapt_package -f "${aapt_common[@]}" -m -J "$work/r" --non-constant-id \
  -S "$app_res" -S "$work/public-res" "${lib_res[@]}" -F "$target/resources.ap_"
mkdir -p "$work/r-txt"
for dir in "$target"/aar/main/*/; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  case " ${extra_packages[*]} " in *" $pkg "*) cat "$dir/R.txt" >> "$work/r-txt/$pkg" 2>/dev/null || true ;; esac
done
for pkg in "${extra_packages[@]}"; do
  mkdir -p "$gen/${pkg//.//}"
  touch "$work/r-txt/$pkg"
  awk -v pkg="$pkg" -f "$basedir/tools/filter-r.awk" "$work/r-txt/$pkg" \
    "$work/r/${app_package//.//}/R.java" > "$gen/${pkg//.//}/R.java"
done

# ---- 7: every committed id must be the id in the table ----------------------------------------
aapt dump resources "$target/resources.ap_" 2>/dev/null \
  | sed -n "s#^ *spec resource \(0x[0-9a-f]*\) [a-z.]*:\([a-z]*\)/\([A-Za-z0-9_.]*\):.*#\2 \3 \1#p" \
  | awk '{ gsub(/\./, "_", $2); print }' | sort -u > "$work/table-ids.txt"
touch "$work/public-skipped.txt"
awk 'FILENAME == ARGV[1] { id[$1 " " $2] = $3; next }
     FILENAME == ARGV[2] { skip[$1 " " $2] = 1; next }
     ($1 " " $2) in id && id[$1 " " $2] != $3 {
       msg = $1 "/" $2 " committed " $3 ", table " id[$1 " " $2]
       if (($1 " " $2) in skip) { unpinned++; next }
       print "error: id mismatch: " msg; bad = 1 }
     END { if (unpinned) print "note: " unpinned " attr/anim ids of the committed androidx/fragment/R.java" \
             " differ from the table (aapt v1 keeps attr at type 0x01); fragment code uses none of them"
           exit bad }' "$work/table-ids.txt" "$work/public-skipped.txt" "$work/committed-ids.txt"

# ---- 8: Robolectric's build-system configuration ----------------------------------------------
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$manifest
android_resource_apk=$target/resources.ap_
android_custom_package=$app_package
EOF
rm -rf "$target/aars"   # copied again by the next build: no stale AAR survives a version change
echo "resources.ap_: $(unzip -l "$target/resources.ap_" | tail -1 | awk '{print $2}') files; R classes for ${#extra_packages[@]} library packages"
