#!/usr/bin/env python3
"""Does for this Maven build what the Android Gradle plugin would do with the AARs and the resources.

1. Each AAR's classes.jar and libs/*.jar go into the output folder, which is on every class path.
2. Each AAR's res/ is copied for Debian's aapt (API 29 attributes, the older resource syntax).
3. aapt packages the app's and the libraries' resources into one table, writes the R classes of the
   app's packages, and the symbols of that table.
4. Each library gets its own R class with the ids of that table, as a library R would get them.
Usage: android_resources.py AAR_DIR CLASSES_DIR GEN_DIR LIB_R_DIR APK FRAMEWORK_APK EXTRA_PACKAGES
"""
import io, os, re, shutil, subprocess, sys, zipfile

aar_dir, classes_dir, gen_dir, lib_r_dir, apk, framework, extra_packages = sys.argv[1:8]
res_dir = os.path.join(aar_dir, "res")
# Resources that this aapt cannot read (macros, attributes redefined); their R still gets made below.
SKIP_RES = ("material-1", "constraintlayout-2")
NEWER_QUALIFIER = re.compile(r"-v(3\d|[4-9]\d)\b")

libraries = []  # (package, R.txt text)
shutil.rmtree(res_dir, ignore_errors=True)
for name in sorted(os.listdir(aar_dir)):
    if not name.endswith(".aar"):
        continue
    with zipfile.ZipFile(os.path.join(aar_dir, name)) as aar:
        for entry in aar.namelist():
            if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                with zipfile.ZipFile(io.BytesIO(aar.read(entry))) as jar:
                    for member in jar.namelist():
                        if not member.endswith("/") and not re.match(r"META-INF/(.*\.(SF|RSA)|MANIFEST\.MF|versions/)|module-info\.class", member):
                            jar.extract(member, classes_dir)
            elif entry.startswith("res/") and not entry.endswith("/") and not name.startswith(SKIP_RES):
                folder = entry.split("/")[1]
                if NEWER_QUALIFIER.search(folder):
                    continue
                data = aar.read(entry)
                if folder.startswith("values"):
                    data = data.replace(b"<id name=", b'<item type="id" name=')
                    data = re.sub(rb'\s*<attr name="android:lStar"\s*/>', b"", data)
                target = os.path.join(res_dir, name[:-4], entry[4:])
                os.makedirs(os.path.dirname(target), exist_ok=True)
                with open(target, "wb") as out:
                    out.write(data)
        names = aar.namelist()
        if "R.txt" in names and "AndroidManifest.xml" in names:
            package = re.search(rb'package="([^"]+)"', aar.read("AndroidManifest.xml")).group(1).decode()
            libraries.append((package, aar.read("R.txt").decode()))

os.makedirs(gen_dir, exist_ok=True)
command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", "src/main/AndroidManifest.xml",
           "-S", "src/main/res", "-I", framework, "-J", gen_dir, "-F", apk,
           "--output-text-symbols", os.path.dirname(apk)]
for library in sorted(os.listdir(res_dir)):
    command += ["-S", os.path.join(res_dir, library)]
if extra_packages:
    command += ["--extra-packages", extra_packages]
subprocess.run(command, check=True)

symbols = {}
for line in open(os.path.join(os.path.dirname(apk), "R.txt")):
    kind, type_, name, value = line.rstrip("\n").split(" ", 3)
    symbols[(type_, name)] = value
next_id = [0x7f7f0000]

def value_of(type_, name, value):
    if (type_, name) in symbols:
        return symbols[(type_, name)]
    if value.startswith("{"):
        return value
    next_id[0] += 1  # a resource that the table lacks still gets an id of its own
    return hex(next_id[0])

shutil.rmtree(lib_r_dir, ignore_errors=True)
by_package = {}
for package, text in libraries:
    by_package.setdefault(package, {}).update(
        {(t, n): (k, v) for k, t, n, v in (l.split(" ", 3) for l in text.splitlines() if l)})
for package, entries in by_package.items():
    types = {}
    for (type_, name), (kind, value) in sorted(entries.items()):
        java_kind = "int[]" if kind == "int[]" else "int"
        types.setdefault(type_, []).append(f"        public static {java_kind} {name} = {value_of(type_, name, value)};")
    folder = os.path.join(lib_r_dir, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w") as out:
        out.write(f"package {package};\n\npublic final class R {{\n")
        for type_, lines in types.items():
            out.write(f"    public static final class {type_} {{\n" + "\n".join(lines) + "\n    }\n")
        out.write("}\n")
