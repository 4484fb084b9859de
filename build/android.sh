#!/usr/bin/env bash
# Android build steps that Maven has no plugin for: unpacks the AARs that Maven copied into
# target/aars (classes onto the class paths, res/ for aapt), makes the bundled database asset from
# src/main/sql, makes R and target/resources.ap_ with Debian's aapt, writes Robolectric's
# test_config.properties, and makes the server replacement's self-signed certificate.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/generated-sources/r" "$T/assets"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/assets"

unpack() { # $1 aar, $2 where its classes go
    local d="$T/aar/$(basename "$1" .aar)"
    mkdir -p "$d" && unzip -qo "$1" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$2"
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done
    echo "$d"
}

RES=() PKGS=()
for aar in "$T"/aars/*.aar; do
    d=$(unpack "$aar" "$T/classes")
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        # aapt 1 reads no aapt2-only syntax
        find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
        find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#="@id/#="@+id/#g' {} +
        RES+=(-S "$d/res")
        PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
done
for aar in "$T"/test-aars/*.aar; do
    [ -e "$aar" ] && unpack "$aar" "$T/test-classes" >/dev/null
done

cp -r src/main/assets/. "$T/assets/" 2>/dev/null || true
python3 -c 'import sqlite3, sys; sqlite3.connect(sys.argv[2]).executescript(open(sys.argv[1], encoding="utf-8").read())' \
    src/main/sql/ASENEWS_v2.sql "$T/assets/ASENEWS_v2.db"

aapt package -f -m --auto-add-overlay -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml \
    -S src/main/res "${RES[@]}" -A "$T/assets" -I "$FRAMEWORK" -F "$T/resources.ap_" \
    --extra-packages "$(IFS=:; echo "${PKGS[*]}")"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=jo.com.ase.asenews
PROPS

if [ ! -f "$T/stub-trust.p12" ]; then
    rm -f "$T/stub-server.p12" "$T/stub.cer"
    keytool -genkeypair -noprompt -alias stub -keyalg RSA -keysize 2048 -validity 30 -dname CN=127.0.0.1 \
        -ext SAN=ip:127.0.0.1 -storetype PKCS12 -keystore "$T/stub-server.p12" -storepass changeit
    keytool -exportcert -alias stub -keystore "$T/stub-server.p12" -storepass changeit -file "$T/stub.cer"
    keytool -importcert -noprompt -alias stub -file "$T/stub.cer" -storetype PKCS12 \
        -keystore "$T/stub-trust.p12" -storepass changeit
fi
