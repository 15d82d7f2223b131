#!/usr/bin/env python3
"""Android steps of the Maven build, with the standard library only.

  android_res.py BASEDIR TARGET FRAMEWORK_APK EXCLUDES   (phase generate-sources)
    - copies src/main/java and stubs/ into TARGET/src, less the paths listed in EXCLUDES;
    - extracts the classes of every AAR that copy-dependencies put in TARGET/aar/{main,test}
      into TARGET/classes and TARGET/test-classes;
    - rewrites the AARs' resources into a form aapt1 reads and runs aapt, which writes R.java
      for the app and every library package into TARGET/generated-sources/r and the resource
      table into TARGET/resources.ap_;
    - writes the test_config.properties that Robolectric reads.
  android_res.py --summary TARGET                        (phase test)
    - prints "N passed, N failed" from the surefire reports.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

EXTRA_PACKAGES = ["ru.evtatia.sdk.auth", "ru.evtatia.sdk.auth.net", "ru.evtatia.sdk.kassa.payments"]


def summary(target):
    passed = failed = skipped = 0
    for report in glob.glob(os.path.join(target, "surefire-reports", "TEST-*.xml")):
        head = open(report, encoding="utf-8").read(4000)
        m = re.search(r'<testsuite[^>]*>', head).group(0)
        count = lambda k: int(re.search(k + r'="(\d+)"', m).group(1))
        bad = count("failures") + count("errors")
        passed += count("tests") - bad - count("skipped")
        failed += bad
        skipped += count("skipped")
    print(f"{passed} passed, {failed} failed, {skipped} skipped")


def copy_sources(base, target, excludes):
    out = os.path.join(target, "src")
    shutil.rmtree(out, ignore_errors=True)
    skip = {os.path.normpath(e) for e in excludes}
    for root in ("src/main/java", "stubs"):
        for path in glob.glob(os.path.join(base, root, "**", "*.*"), recursive=True):
            rel = os.path.relpath(path, base)
            if not path.endswith((".java", ".kt")) or any(rel == s or rel.startswith(s + os.sep) for s in skip):
                continue
            dest = os.path.join(out, os.path.relpath(path, os.path.join(base, root)))
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            shutil.copyfile(path, dest)


def aar_order(base):
    """AAR artifact ids in the order pom.xml lists them: aapt1 takes the first definition."""
    pom = open(os.path.join(base, "pom.xml"), encoding="utf-8").read()
    return [a for g, a in re.findall(r"<groupId>([^<]+)</groupId><artifactId>([^<]+)</artifactId><version>[^<]+</version><type>aar</type>", pom)]


def extract_aars(base, target):
    res_dirs, packages = {}, []
    for scope, classes in (("main", "classes"), ("test", "test-classes")):
        for aar in sorted(glob.glob(os.path.join(target, "aar", scope, "*.aar"))):
            name = os.path.basename(aar)[:-4]
            with zipfile.ZipFile(aar) as z:
                for entry in z.namelist():
                    if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                        with zipfile.ZipFile(z.open(entry)) as jar:
                            for c in jar.namelist():
                                if (c.endswith(".class") and not c.startswith("META-INF")) or c.endswith(".kotlin_module"):
                                    jar.extract(c, os.path.join(target, classes))
                if scope != "main":
                    continue
                manifest = z.read("AndroidManifest.xml").decode("utf-8")
                package = re.search(r'package="([^"]+)"', manifest).group(1)
                res = [e for e in z.namelist() if e.startswith("res/") and not e.endswith("/")]
                if not res:
                    continue
                out = os.path.join(target, "aar-res", name)
                for entry in res:
                    dest = os.path.join(out, entry)
                    os.makedirs(os.path.dirname(dest), exist_ok=True)
                    data = z.read(entry)
                    if entry.endswith(".xml"):
                        text = data.decode("utf-8")
                        if "/values" in entry:
                            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                            text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
                            text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', text)
                        else:
                            text = text.replace('"@id/', '"@+id/')
                        data = text.encode("utf-8")
                    with open(dest, "wb") as f:
                        f.write(data)
                res_dirs[name] = os.path.join(out, "res")
                packages.append(package)
    order = aar_order(base)
    rank = lambda n: next((i for i, a in enumerate(order) if re.search(r"\." + re.escape(a) + r"-[\d]", n)), len(order))
    return [res_dirs[n] for n in sorted(res_dirs, key=rank)], packages


def main(base, target, framework, excludes):
    copy_sources(base, target, excludes)
    res_dirs, packages = extract_aars(base, target)
    r_dir = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    extra = sorted(set(packages + EXTRA_PACKAGES))
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(base, "src/main/AndroidManifest.xml"), "-I", framework,
           "-J", r_dir, "-F", os.path.join(target, "resources.ap_"),
           "--extra-packages", ":".join(extra), "-S", os.path.join(base, "src/main/res")]
    for d in res_dirs:
        cmd += ["-S", d]
    if os.path.isdir(os.path.join(base, "src/main/assets")):
        cmd += ["-A", os.path.join(base, "src/main/assets")]
    subprocess.run(cmd, check=True)
    config = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write(f"android_resource_apk={os.path.join(target, 'resources.ap_')}\n"
                f"android_merged_manifest={os.path.join(base, 'src/main/AndroidManifest.xml')}\n"
                "android_custom_package=ru.lantevel.android.lantevel\n")


if __name__ == "__main__":
    if sys.argv[1] == "--summary":
        summary(sys.argv[2])
    else:
        main(sys.argv[1], sys.argv[2], sys.argv[3], sys.argv[4].split())
