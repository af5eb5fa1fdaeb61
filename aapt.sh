# Unpacks the AARs' classes into target/classes and makes R and target/app.ap_ with aapt.
set -e
mkdir -p target/classes target/generated-sources/r
res= pkgs=
for aar in target/aar/*.aar; do
  d=${aar%.aar}; rm -rf $d; mkdir $d; (cd $d && jar xf ../$(basename $aar))
  [ -f $d/classes.jar ] && (cd target/classes && jar xf ../aar/$(basename $d)/classes.jar)
  if [ -n "$(ls $d/res 2>/dev/null)" ]; then
    res="$res -S $d/res"
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${pkgs#:} -J target/generated-sources/r -F target/app.ap_
