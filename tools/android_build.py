#!/usr/bin/env python3
"""Build step, run by Maven before javac: copies src/main/java and stubs/ to <target>/src less the files
that README.md lists as left out, unpacks the AAR dependencies (classes into <target>/classes, res/ for
aapt), applies the rewrites aapt 10 needs, runs Debian's aapt to make the R classes and the resource APK
that Robolectric reads, writes the synthetic view accessors that the sources import from kotlinx.android.synthetic
(the kotlin-android-extensions compiler plugin refuses to run on Kotlin 1.9), and compiles the Kotlin sources.
Usage: android_build.py <aar dir> <target dir> <project dir>"""
import glob, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

aar_dir, target, project = sys.argv[1:4]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MODULES = ["cn.com.dratavo.a_common", "cn.com.dratavo.b_module_home", "cn.com.dratavo.b_module_login",
           "cn.com.dratavo.b_module_main", "cn.com.dratavo.b_module_mine", "cn.com.dratavo.b_module_statistics",
           "cn.com.dratavo.b_module_wrongquestion", "cn.com.dratavo.b_module_wrongquestion2", "me.alnerix.imaging"]
CHECKED_IN_R = {"androidx.cardview"}  # src/main/java/androidx/cardview/R.java is kept, its ids pinned by public.xml

classes = os.path.join(target, "classes")
left_out = set(re.findall(r"^- `(src/main/java/[^`]+)`", open(os.path.join(project, "README.md"), encoding="utf-8").read(), re.M))
sources = os.path.join(target, "src")
shutil.rmtree(sources, ignore_errors=True)
for root in ("src/main/java", "stubs"):
    for path in glob.glob(os.path.join(project, root, "**", "*.*"), recursive=True):
        rel = os.path.relpath(path, project)
        if os.path.isfile(path) and rel not in left_out:
            dest = os.path.join(sources if path.endswith((".kt", ".java")) else classes,
                                os.path.relpath(path, os.path.join(project, root)))
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            shutil.copy(path, dest)

# What Gradle's jetifier does for a library still built on the support library (ARouter): its references to
# support classes are renamed, in the class files' constant pools, to the AndroidX classes.
JETIFY = {b"android/support/v4/app/ActivityCompat": b"androidx/core/app/ActivityCompat",
          b"android/support/v4/app/ActivityOptionsCompat": b"androidx/core/app/ActivityOptionsCompat",
          b"android/support/v4/app/Fragment": b"androidx/fragment/app/Fragment"}
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def jetify(path):
    data = open(path, "rb").read()
    if b"android/support/v4/app/" not in data:
        return
    out, i, n = bytearray(data[:10]), 10, 1
    while n < int.from_bytes(data[8:10], "big"):
        tag = data[i]
        if tag == 1:
            end = i + 3 + int.from_bytes(data[i + 1:i + 3], "big")
            text = re.sub(rb"android/support/v4/app/(ActivityCompat|ActivityOptionsCompat|Fragment)(?![\w$])",
                          lambda m: JETIFY[m.group(0)], data[i + 3:end])
            out += b"\x01" + len(text).to_bytes(2, "big") + text
            i = end
        else:
            out += data[i:i + 1 + SIZES[tag]]
            i += 1 + SIZES[tag]
            n += tag in (5, 6)
        n += 1
    open(path, "wb").write(bytes(out + data[i:]))


unpacked = os.path.join(target, "aar")
aar_classes = os.path.join(target, "aar-classes")
res_dirs, packages = [], []
for aar in sorted(glob.glob(os.path.join(aar_dir, "*.aar"))):
    out = os.path.join(unpacked, os.path.basename(aar)[:-4])
    if not os.path.isdir(out):
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(aar_classes, [n for n in z.namelist()
                                             if not n.startswith("META-INF/") or n.endswith(".kotlin_module")])
                    for name in z.namelist():
                        if name.endswith(".class"):
                            jetify(os.path.join(aar_classes, name))
        for xml in glob.glob(os.path.join(out, "res", "**", "*.xml"), recursive=True):
            text = orig = open(xml, encoding="utf-8").read()
            text = re.sub(r"<id name=", '<item type="id" name=', text)                        # rewrite 1
            text = re.sub(r'<attr format="[^"]*" (name="android:)', r"<attr \1", text)        # rewrite 2
            text = re.sub(r'(<attr name="android:[^"]*") format="[^"]*"', r"\1", text)
            if "/layout" in xml:
                text = re.sub(r'"@id/', '"@+id/', text)                                         # rewrite 3
            if text != orig:
                open(xml, "w", encoding="utf-8").write(text)
    if os.path.isdir(os.path.join(out, "res")):
        res_dirs.append(os.path.join(out, "res"))
        pkg = re.search(r'package="([^"]+)"', open(os.path.join(out, "AndroidManifest.xml")).read()).group(1)
        if pkg not in CHECKED_IN_R:
            packages.append(pkg)

gen = os.path.join(target, "generated-sources", "r")
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
apk = os.path.join(target, "resources.ap_")
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", os.path.join(project, "src/main/AndroidManifest.xml"),
       "-I", FRAMEWORK, "-S", os.path.join(project, "src/main/res")]
for d in res_dirs:
    cmd += ["-S", d]
cmd += ["-J", gen, "--extra-packages", ":".join(MODULES + packages), "-F", apk]
subprocess.run(cmd, check=True)
config = os.path.join(aar_classes, "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as f:
    f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=cn.com.dratavo.smarthomework\n"
            % (os.path.abspath(apk), os.path.abspath(os.path.join(project, "src/main/AndroidManifest.xml"))))

synthetic = os.path.join(target, "generated-sources", "synthetic")
shutil.rmtree(synthetic, ignore_errors=True)
os.makedirs(synthetic)
imports = set()
for path in glob.glob(os.path.join(sources, "**", "*.kt"), recursive=True):
    imports |= set(re.findall(r"^import kotlinx\.android\.synthetic\.main\.(\w+)(\.view)?\.\*", open(path, encoding="utf-8").read(), re.M))
PLAIN = {"View": "android.view", "ViewStub": "android.view", "SurfaceView": "android.view", "TextureView": "android.view",
         "WebView": "android.webkit", "include": "android.view"}
RECEIVERS = {"": [("android.app.Activity", "findViewById"), ("android.app.Dialog", "findViewById"),
                  ("androidx.fragment.app.Fragment", "")],
             ".view": [("android.view.View", "findViewById")]}
for layout, kind in sorted(imports):
    views = {}
    for element in ET.parse(os.path.join(project, "src/main/res/layout", layout + ".xml")).iter():
        view_id = element.get("{http://schemas.android.com/apk/res/android}id")
        if view_id:
            tag = "View" if element.tag == "include" else element.tag
            views[view_id.split("/")[-1]] = tag if "." in tag else PLAIN.get(tag, "android.widget") + "." + tag
    package = "kotlinx.android.synthetic.main." + layout + kind
    lines = ["package " + package, "", "import cn.com.dratavo.smarthomework.R", ""]
    for name, cls in sorted(views.items()):
        for receiver, lookup in RECEIVERS[kind]:
            if lookup:
                lines.append("val %s.%s: %s get() = %s<%s>(R.id.%s)!!" % (receiver, name, cls, lookup, cls, name))
            else:  # as the plugin does: null once the fragment has no view, typed as a platform type
                lines.append("val %s.%s get() = java.util.Optional.ofNullable(view?.findViewById<%s>(R.id.%s)).orElse(null)" % (receiver, name, cls, name))
    os.makedirs(os.path.join(synthetic, *package.split(".")), exist_ok=True)
    with open(os.path.join(synthetic, *package.split("."), "Views.kt"), "w") as f:
        f.write("\n".join(lines) + "\n")

kotlinc = os.path.join(target, "kotlinc")
classpath = open(os.path.join(target, "compile.classpath")).read().strip() + os.pathsep + aar_classes
subprocess.run(["java", "-cp", os.path.join(kotlinc, "*"), "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler",
                "-no-stdlib", "-no-reflect", "-jvm-target", "17", "-nowarn", "-Xnullability-annotations=@android.annotation:ignore", "-d", classes, "-cp", classpath,
                sources, gen, synthetic], check=True)
shutil.copytree(aar_classes, classes, dirs_exist_ok=True)  # for javac and the tests
