#!/usr/bin/env bash
# Build step run by Maven in generate-sources: unpacks the AARs that dependency:copy-dependencies
# put in target/aars (main ones onto target/classes, test-only ones onto target/test-classes), then
# runs Debian's aapt over the app's resources and the AARs' ones, giving R.java for every package
# and target/app.ap_, the resource package Robolectric loads.
set -euo pipefail
framework=$1
root=$(pwd)
t=$root/target
rm -rf "$t/aar-x" "$t/generated-sources/r"
mkdir -p "$t/aar-x" "$t/classes" "$t/test-classes" "$t/generated-sources/r"
res=()
pkgs=()
for kind in main test; do
    for aar in "$t/aars/$kind"/*.aar; do
        name=$(basename "$aar" .aar)
        if [ "$kind" = test ] && [ -e "$t/aars/main/$name.aar" ]; then continue; fi
        d=$t/aar-x/$name
        mkdir -p "$d"
        (cd "$d" && jar xf "$aar")
        out=$t/classes
        [ "$kind" = test ] && out=$t/test-classes
        for j in "$d/classes.jar" "$d"/libs/*.jar; do
            if [ -f "$j" ]; then (cd "$out" && jar xf "$j"); fi
        done
        if [ "$kind" = main ] && { [ -d "$d/res" ] || [ -s "$d/R.txt" ]; }; then
            [ -d "$d/res" ] && res+=(-S "$d/res")
            pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
        fi
    done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
    -S src/main/res "${res[@]}" -J "$t/generated-sources/r" -F "$t/app.ap_" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
