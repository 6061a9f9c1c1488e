#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml).

Unpacks the AARs Maven copied (their classes go to target/classes, test-only ones to
target/test-classes), links the app's resources with theirs through Debian's aapt2 into
target/resources.ap_, writes the R classes (the app's packages share one R; each AAR package gets
its own R with the same ids) and the file that tells Robolectric where manifest, resources and
assets are.
"""
import glob, os, re, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(BASE, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MANIFEST = os.path.join(BASE, "src/main/AndroidManifest.xml")
PACKAGE = "com.pasaruang.kid.duanchun"
# Packages whose code reads the app's own R.
EXTRA = ["com.cynonex.neptune", "tracker.exposure", "me.jessyan.rxerrorhandler", "com.just.agentweb.download"]
# HomeFragment keys its list with the literal 0x0ff10003, so that id is fixed and the package is 0x0f.
STABLE_IDS = PACKAGE + ":id/exp_view_name_id = 0x0ff10003\n"


def run(*cmd):
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.exit("failed: %s\n%s%s" % (" ".join(cmd), result.stdout, result.stderr))


def unpack(aar, classes_dir):
    """Unzips an AAR once; its classes.jar and libs/*.jar go into classes_dir."""
    out = os.path.join(T, "aar", os.path.basename(aar)[:-4])
    stamp = os.path.join(out, ".done")
    if not os.path.exists(stamp):
        zipfile.ZipFile(aar).extractall(out)
        for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs/*.jar")):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for name in z.namelist():
                        if name != "META-INF/MANIFEST.MF" and not name.endswith("/"):
                            z.extract(name, classes_dir)
        open(stamp, "w").close()
    return out


def aapt2_compile(res_dir, name):
    out = os.path.join(T, "res-zip", name + ".zip")
    run("aapt2", "compile", "--dir", res_dir, "-o", out)
    return out


def symbols(path):
    """R.txt lines keyed by (type, name)."""
    table = {}
    for line in open(path):
        parts = line.split(None, 3)
        if len(parts) == 4:
            table[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return table


def write_r(package, keys, table, gen):
    types = {}
    for key in keys:
        if key in table:
            types.setdefault(key[0], []).append(key)
    lines = ["package %s;" % package, "", "public final class R {"]
    for kind in sorted(types):
        lines.append("  public static final class %s {" % kind)
        for key in sorted(types[kind]):
            java_type, value = table[key]
            lines.append("    public static final %s %s = %s;" % (java_type, key[1], value))
        lines.append("  }")
    lines.append("}")
    path = os.path.join(gen, package.replace(".", "/"), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, "w").write("\n".join(lines) + "\n")


def main():
    for d in ("classes", "test-classes", "res-zip", "generated-sources/r"):
        os.makedirs(os.path.join(T, d), exist_ok=True)
    aars = sorted(glob.glob(os.path.join(T, "aars/*.aar")))
    names = {os.path.basename(a) for a in aars}
    unpacked = [unpack(a, os.path.join(T, "classes")) for a in aars]
    for aar in sorted(glob.glob(os.path.join(T, "test-aars/*.aar"))):
        if os.path.basename(aar) not in names:
            unpack(aar, os.path.join(T, "test-classes"))

    inputs = []
    libraries = []
    for out in unpacked:
        package = re.search(r'package="([^"]+)"', open(os.path.join(out, "AndroidManifest.xml")).read()).group(1)
        r_txt = os.path.join(out, "R.txt")
        if os.path.exists(r_txt) and os.path.getsize(r_txt) > 0:
            libraries.append((package, r_txt))
        if os.path.isdir(os.path.join(out, "res")) and os.listdir(os.path.join(out, "res")):
            inputs.append(aapt2_compile(os.path.join(out, "res"), os.path.basename(out)))
    inputs.sort(key=lambda z: not os.path.basename(z).startswith("appcompat-1"))
    inputs.append(aapt2_compile(os.path.join(BASE, "src/main/res"), "app"))

    gen = os.path.join(T, "generated-sources/r")
    stable = os.path.join(T, "stable-ids.txt")
    open(stable, "w").write(STABLE_IDS)
    r_txt = os.path.join(T, "R.txt")
    cmd = ["aapt2", "link", "-o", os.path.join(T, "resources.ap_"), "-I", FRAMEWORK, "--manifest", MANIFEST,
           "--java", gen, "--auto-add-overlay", "--no-version-vectors", "-A", os.path.join(BASE, "src/main/assets"),
           "--output-text-symbols", r_txt, "--extra-packages", ":".join(EXTRA), "--package-id", "0x0f",
           "--allow-reserved-package-id", "--stable-ids", stable, inputs[0]]
    for z in inputs[1:]:
        cmd += ["-R", z]
    run(*cmd)

    table = symbols(r_txt)
    for package, path in libraries:
        if package not in EXTRA and package != PACKAGE:
            write_r(package, symbols(path).keys(), table, gen)

    config = os.path.join(T, "test-classes/com/android/tools/test_config.properties")
    os.makedirs(os.path.dirname(config), exist_ok=True)
    open(config, "w").write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
                            % (MANIFEST, os.path.join(T, "resources.ap_"), PACKAGE))


main()
