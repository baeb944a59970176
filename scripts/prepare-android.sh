#!/bin/bash
# Run by Maven (generate-sources): puts the AARs' classes on the class path, patches their res/ so that
# Debian's aapt (v1, Android 10) compiles them, and runs aapt: R.java files + the resource APK Robolectric loads.
# Args: basedir, build directory, framework-res.apk, android-all jar (for the ids of the stub "android" package).
set -euo pipefail
base=$1 out=$2 fw=$3 androidall=$4
cd "$base"
inputs="src/main/AndroidManifest.xml src/main/res src/main/assets $out/aar-files scripts/prepare-android.sh"
stamp=$out/aapt.stamp
if [ -f "$stamp" ] && [ -f "$out/generated-sources/r/dev/darwinsoft/marsvpn/R.java" ] &&
   [ -z "$(find $inputs -newer "$stamp" 2>/dev/null | head -1)" ]; then
  exit 0  # inputs unchanged since the last aapt run
fi
touch "$stamp.new"

# 1. Unpack: classes.jar and libs/*.jar into target/classes (test-only AARs into target/test-classes).
aar=$out/aar; rm -rf "$aar"; mkdir -p "$aar" "$out/classes" "$out/test-classes"
for f in "$out"/aar-files/all/*.aar; do
  n=$(basename "$f" .aar); unzip -qo "$f" -d "$aar/$n"
  dest=$out/classes; [ -f "$out/aar-files/main/$n.aar" ] || { dest=$out/test-classes; mv "$aar/$n" "$aar/test-$n"; n=test-$n; }
  for j in "$aar/$n"/classes.jar "$aar/$n"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$dest"; done
done
resdirs=$(ls -d "$aar"/*/res 2>/dev/null | grep -v "/test-" || true)

# 2. Patch the unpacked res for aapt v1 (each construct below is aapt2-only or newer than aapt 10 accepts).
for r in $resdirs; do
  # <macro> (material): inline every @macro/NAME (all are ?attr/...) and drop the definitions
  sed -n 's#.*<macro name="\([^"]*\)">\([^<]*\)</macro>.*#s|@macro/\1\\b|\2|g#p' "$r"/values/values.xml > "$out/macros.sed" 2>/dev/null || true
  [ -s "$out/macros.sed" ] && find "$r" -name '*.xml' -exec sed -i -f "$out/macros.sed" -e '/<macro /d' {} +
  find "$r" -path '*/values*/*.xml' -exec sed -i \
    -e 's#<id \(name="[^"]*"\)#<item type="id" \1#g; s#</id>#</item>#g' \
    -e 's#<attr format="[^"]*" \(name="android:\)#<attr \1#g; s#\(<attr name="android:[^"]*"\) format="[^"]*"#\1#g' \
    -e 's#<dimen \(name="[^"]*"\)>\([-0-9.]*%p*\)</dimen>#<item type="dimen" format="fraction" \1>\2</item>#g' {} +
  # forward @id references in layouts
  find "$r" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
done

# 3. Stub "android" package with the framework names newer than framework-res.apk (API 29), e.g. attr/lStar
#    and the system_* colors, under their real ids from android-all; given to aapt as the first -I.
stub=$out/fwstub; rm -rf "$stub"; mkdir -p "$stub/res/values"
[ -f "$out/fw-names.txt" ] || aapt dump resources "$fw" | sed -n 's/.*spec resource 0x[0-9a-f]* android:\([a-z]*\/[^:]*\):.*/\1/p' | sort -u > "$out/fw-names.new"
mv -f "$out/fw-names.new" "$out/fw-names.txt" 2>/dev/null || true
grep -rhoE '[@?]android:(attr|color)/[A-Za-z0-9_]+|name="android:[A-Za-z0-9_]+"' $resdirs src/main/res 2>/dev/null |
  sed -E 's/^[@?]android://; s/^name="android:(.*)"/attr\/\1/' | sort -u | comm -23 - "$out/fw-names.txt" > "$out/fw-missing.txt"
for t in attr color; do javap -constants -cp "$androidall" "android.R\$$t" | sed -n "s/.* int \(.*\) = \([0-9]*\);/$t \1 \2/p"; done > "$out/fw-ids.txt"
{ echo '<resources>'
  tr / ' ' < "$out/fw-missing.txt" | while read -r type name; do
    id=$(awk -v t="$type" -v n="$name" '$1==t && $2==n {print $3}' "$out/fw-ids.txt")
    [ -n "$id" ] || continue
    printf '<public type="%s" name="%s" id="0x%08x"/>\n' "$type" "$name" "$id"
    if [ "$type" = attr ]; then echo "<attr name=\"$name\" format=\"float|color|reference|dimension|integer|boolean|string\"/>"
    else echo "<color name=\"$name\">#ff000000</color>"; fi
  done
  echo '</resources>'; } > "$stub/res/values/stub.xml"
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$stub/AndroidManifest.xml"
aapt package -f -x -M "$stub/AndroidManifest.xml" -S "$stub/res" -F "$out/fwstub.apk"

# 4. aapt: R for the app and for every library package, and the resource APK (manifest, res, assets).
pkgs=$(ls "$aar"/*/AndroidManifest.xml | grep -v /test- | xargs cat | grep -o 'package="[^"]*"' | cut -d'"' -f2 | sort -u | paste -sd:)
args=(-S src/main/res); for r in $resdirs; do args+=(-S "$r"); done
[ -d src/main/assets ] && args+=(-A src/main/assets)
rm -rf "$out/generated-sources/r"; mkdir -p "$out/generated-sources/r"
rc=0
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${args[@]}" \
  -I "$out/fwstub.apk" -I "$fw" -J "$out/generated-sources/r" --extra-packages "$pkgs" \
  -F "$out/resources.ap_" > "$out/aapt.log" 2>&1 || rc=$?
grep -v 'entry count inconsistent\|^ResourceType' "$out/aapt.log" || true
[ $rc = 0 ] && mv "$stamp.new" "$stamp"
exit $rc
