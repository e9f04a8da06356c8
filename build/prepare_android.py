#!/usr/bin/env python3
"""What the Android Gradle plugin would do before compiling, for the Maven build.

Run by exec-maven-plugin in generate-sources:
    python3 prepare_android.py <project dir> <framework-res.apk> <build directory>
- unpacks each AAR named in target/aars-{main,test}.txt (written by dependency:build-classpath) into
  target/aar/<group>_<artifact>/, and puts its classes.jar (and libs/*.jar) into target/classes
  (test-only AARs into target/test-classes), since Maven puts no AAR on a class path;
- rewrites the aapt2-only syntax that aapt 1 refuses in the unpacked resources;
- runs aapt over src/main/res and the AARs' res/, giving the resources apk Robolectric reads and R.txt;
- writes R for the app package and for each library package (that library's symbols only, the app's values);
- writes com/android/tools/test_config.properties, which tells Robolectric where the manifest and apk are.
"""
import os, re, shutil, subprocess, sys, zipfile

APP_PACKAGE = "com.cyrarix.awfar.chat.agent"
base, framework_res, target = sys.argv[1], sys.argv[2], sys.argv[3]
classes, test_classes = os.path.join(target, "classes"), os.path.join(target, "test-classes")
aar_root, r_src = os.path.join(target, "aar"), os.path.join(target, "generated-sources", "r")
manifest, res = os.path.join(base, "src", "main", "AndroidManifest.xml"), os.path.join(base, "src", "main", "res")
assets = os.path.join(base, "src", "main", "assets")


def aar_list(name):
    with open(os.path.join(target, name)) as f:
        return [p for p in f.read().strip().split(os.pathsep) if p.endswith(".aar")]


def folder_of(aar):
    # .../repository/<group path>/<artifact>/<version>/<artifact>-<version>.aar -> group_artifact
    parts = os.path.normpath(aar).split(os.sep)
    i = parts.index("repository")
    return ".".join(parts[i + 1:-3]) + "_" + parts[-3]


def unpack(aar):
    out = os.path.join(aar_root, folder_of(aar))
    stamp = os.path.join(out, ".from")
    if not (os.path.exists(stamp) and open(stamp).read() == aar):
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        rewrite_res(os.path.join(out, "res"))
        with open(stamp, "w") as f:
            f.write(aar)
    return out


def rewrite_res(folder):
    """aapt 1 refuses some aapt2-only syntax of these AARs."""
    for root, _, files in os.walk(folder):
        for name in files:
            if not name.endswith(".xml"):
                continue
            path = os.path.join(root, name)
            with open(path, encoding="utf-8") as f:
                text = f.read()
            new = text
            if os.path.basename(root).startswith("values"):
                new = re.sub(r"<id(\s+name=)", r'<item type="id"\1', new)
                new = re.sub(r"<id(\s[^>]*)/>", r'<item type="id"\1/>', new)
                new = new.replace("</id>", "</item>")
                new = re.sub(r'(<attr\b[^>]*?)\sformat="[^"]*"([^>]*name="android:[^"]*")', r"\1\2", new)
                new = re.sub(r'(<attr\b[^>]*name="android:[^"]*"[^>]*?)\sformat="[^"]*"', r"\1", new)
            elif os.path.basename(root).startswith("layout"):
                new = new.replace('"@id/', '"@+id/')
            if new != text:
                with open(path, "w", encoding="utf-8") as f:
                    f.write(new)


def put_classes(folder, dest):
    jars = [os.path.join(folder, "classes.jar")]
    libs = os.path.join(folder, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(dest, [n for n in z.namelist() if not n.endswith("module-info.class")])


def read_symbols(path):
    """R.txt lines: 'int <type> <name> <value>' or 'int[] styleable <name> { v, v }'."""
    symbols = {}
    with open(path) as f:
        for line in f:
            parts = line.split(None, 3)
            if len(parts) == 4:
                symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_r(package, keys, values):
    by_type = {}
    for key in sorted(keys):
        if key in values:
            by_type.setdefault(key[0], []).append(key)
    lines = ["/* Written by build/prepare_android.py from aapt's R.txt. */", f"package {package};", "",
             "public final class R {"]
    for rtype in sorted(by_type):
        lines.append(f"  public static final class {rtype} {{")
        for key in by_type[rtype]:
            kind, value = values[key]
            lines.append(f"    public static final {kind} {key[1]} = {value};")
        lines.append("  }")
    lines.append("}")
    out = os.path.join(r_src, *package.split("."))
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, "R.java"), "w") as f:
        f.write("\n".join(lines) + "\n")


def main():
    main_aars = aar_list("aars-main.txt")
    test_aars = [a for a in aar_list("aars-test.txt") if a not in main_aars]
    # A stale earlier build's outputs in target/classes break rebuilds: start these folders anew.
    for folder in (classes, test_classes, r_src):
        shutil.rmtree(folder, ignore_errors=True)
        os.makedirs(folder)
    libraries = []
    for aar in main_aars:
        folder = unpack(aar)
        put_classes(folder, classes)
        libraries.append(folder)
    for aar in test_aars:
        put_classes(unpack(aar), test_classes)

    raw_r = os.path.join(target, "aapt-r")
    os.makedirs(raw_r, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-S", res]
    for folder in libraries:
        if os.path.isdir(os.path.join(folder, "res")):
            cmd += ["-S", os.path.join(folder, "res")]
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-I", framework_res, "-J", raw_r, "--output-text-symbols", target,
            "-F", os.path.join(target, "resources.ap_")]
    subprocess.run(cmd, check=True)

    values = read_symbols(os.path.join(target, "R.txt"))
    write_r(APP_PACKAGE, values.keys(), values)
    packages = {}
    for folder in libraries:
        r_txt = os.path.join(folder, "R.txt")
        with open(os.path.join(folder, "AndroidManifest.xml"), encoding="utf-8") as f:
            package = re.search(r'package="([^"]+)"', f.read()).group(1)
        if os.path.exists(r_txt) and package != APP_PACKAGE:
            packages.setdefault(package, set()).update(read_symbols(r_txt).keys())
    for package, keys in packages.items():
        write_r(package, keys, values)

    config = os.path.join(test_classes, "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={manifest}\n"
                f"android_resource_apk={os.path.join(target, 'resources.ap_')}\n"
                f"android_custom_package={APP_PACKAGE}\n")


main()
