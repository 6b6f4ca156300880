#!/usr/bin/env bash
# Runs inside Maven (generate-sources). Mirrors the folders and files of src/main/java that the pom
# names into target/selected-src as symbolic links, keeping their paths, so that kotlinc and javac
# both compile exactly that set and nothing else. An argument that starts with ! takes that folder
# or file out again (a second copy of a class, or a part that does not compile yet).
set -euo pipefail
BASE=$(cd "$(dirname "$0")" && pwd)
SRC="$BASE/src/main/java"
OUT="$BASE/target/selected-src"
rm -rf "$OUT"
mkdir -p "$OUT"
for item in "$@"; do
  case "$item" in
    !*) target="$OUT/${item#!}"
        [ -e "$target" ] || [ -L "$target" ] || { echo "select-sources: $item is not selected" >&2; exit 1; }
        rm -rf "$target" ;;
    *)  [ -e "$SRC/$item" ] || { echo "select-sources: no such file or folder: $item" >&2; exit 1; }
        (cd "$SRC" && find "$item" -type f \( -name '*.kt' -o -name '*.java' \)) | while read -r f; do
          mkdir -p "$OUT/$(dirname "$f")"
          ln -sfn "$SRC/$f" "$OUT/$f"
        done ;;
  esac
done
echo "select-sources: $(find "$OUT" -type l | wc -l) files"
