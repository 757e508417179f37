#!/usr/bin/env bash
# Unpacks the classes.jar of each AAR in the class path $2 (':'-separated) into the folder $1.
set -e
mkdir -p "$1"
cd "$1"
IFS=:
for aar in $2; do
    jar xf "$aar" classes.jar
    jar xf classes.jar
    rm classes.jar
done
