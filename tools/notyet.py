#!/usr/bin/env python3
"""Recomputes the pom's not-yet list: the first-commit files under src/main/java that do not compile yet.

Starts from the whole tree, compiles, leaves out every file that fails, and compiles again until the rest
compiles; then writes the list between the not-yet markers of pom.xml. A report of each round's errors goes to
target/notyet-report.txt. Errors in stubs/ or in the generated R classes stop it: those are to be fixed.
With --closure, each round also leaves out every file that names a class of a left-out file (fewer rounds; a
file that names such a class only in passing may be left out too).
Usage: python3 tools/notyet.py [--closure] [extra mvn arguments, e.g. -o]
"""
import glob
import os
import re
import subprocess
import sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
POM = os.path.join(ROOT, "pom.xml")
BEGIN, END = "<!-- not-yet:begin -->", "<!-- not-yet:end -->"
ERROR = re.compile(r"^\[ERROR\] (?:file://)?(/\S+?\.(?:java|kt))(?::\[|:\d)")


def write_list(files):
    with open(POM) as f:
        text = f.read()
    head, rest = text.split(BEGIN, 1)
    _, tail = rest.split(END, 1)
    body = "".join(f"                    <exclude>{name}</exclude>\n" for name in sorted(files))
    with open(POM, "w") as f:
        f.write(head + BEGIN + "\n" + body + END + tail)


def dependents(excluded):
    """Adds every file that names a class of an excluded file (by import, same-package use or full name):
    such a file cannot compile either, so it needs no round of its own."""
    base = os.path.join(ROOT, "src", "main", "java") + os.sep
    files = {}
    for path in glob.glob(base + "**/*.java", recursive=True) + glob.glob(base + "**/*.kt", recursive=True):
        rel = path[len(base):]
        with open(path, encoding="utf-8", errors="replace") as f:
            text = f.read()
        text = re.sub(r'/\*.*?\*/|//[^\n]*|"(?:\\.|[^"\\\n])*"', " ", text, flags=re.S)
        tokens = set(re.findall(r"[A-Za-z_$][\w$.]*", text))
        files[rel] = (os.path.dirname(rel).replace(os.sep, "."), tokens | {w.split(".")[0] for w in tokens})
    grew = True
    while grew:
        gone = {}
        for rel in excluded:
            if rel in files:
                stem = os.path.splitext(os.path.basename(rel))[0]
                gone.setdefault(files[rel][0], set()).add(stem)
        grew = False
        for rel, (package, words) in files.items():
            if rel in excluded:
                continue
            for pkg, stems in gone.items():
                if any((pkg == package and s in words) or f"{pkg}.{s}" in words
                       or any(w.startswith(f"{pkg}.{s}.") for w in words) for s in stems):
                    excluded.add(rel)
                    grew = True
                    break
    return excluded


def main():
    excluded = set()
    src = os.path.join(ROOT, "target", "src-in-build") + os.sep
    os.makedirs(os.path.join(ROOT, "target"), exist_ok=True)
    report = open(os.path.join(ROOT, "target", "notyet-report.txt"), "w")
    for round_no in range(1, 60):
        write_list(excluded)
        run = subprocess.run(["mvn", "-B", *[a for a in sys.argv[1:] if a != "--closure"], "compile"], cwd=ROOT, capture_output=True, text=True)
        if run.returncode == 0:
            print(f"round {round_no}: compiles; {len(excluded)} files on the not-yet list")
            return 0
        failing, foreign = set(), set()
        for line in run.stdout.splitlines():
            m = ERROR.match(line)
            if not m:
                continue
            report.write(f"round {round_no}: {line}\n")
            path = m.group(1)
            (failing if path.startswith(src) else foreign).add(path[len(src):] if path.startswith(src) else path)
        if foreign or not failing:
            print(run.stdout[-5000:])
            print("errors outside the first-commit files:", *sorted(foreign), sep="\n  ")
            return 1
        excluded |= failing
        if "--closure" in sys.argv:
            dependents(excluded)
        print(f"round {round_no}: {len(failing)} more files fail, {len(excluded)} on the list", flush=True)
    return 1


if __name__ == "__main__":
    sys.exit(main())
