#!/bin/sh
# Builds R and the resources it indexes, then checks that aapt2 gives each resource the id R holds.
set -e
cd "$(dirname "$0")"
rm -rf target && mkdir -p target/gen
javac -d target/classes src/main/java/fr/zalverix/R.java
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml \
    -o target/app.ap_ --java target/gen target/res.zip
ids() { tr -d ' ' < "$1" | grep -o 'int[^=]*=0x[0-9a-f]*' | sort; }
ids target/gen/fr/zalverix/R.java > target/gen/ids
if ids src/main/java/fr/zalverix/R.java | diff target/gen/ids -; then
    echo "1 passed, 0 failed"
else
    echo "0 passed, 1 failed"; exit 1
fi
