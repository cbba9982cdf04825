#!/usr/bin/env python3
"""Recomputes the pom's not-yet list: the first-commit files under src/main/java that do not compile yet.

Starts from the whole tree, compiles, leaves out every file that fails, and compiles again until the rest
compiles; then writes the list between the not-yet markers of pom.xml. A report of each round's errors goes to
target/notyet-report.txt. Errors in stubs/ or in the generated R classes stop it: those are to be fixed.
Usage: python3 tools/notyet.py [extra mvn arguments, e.g. -o]
"""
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


def main():
    excluded = set()
    src = os.path.join(ROOT, "target", "src-in-build") + os.sep
    os.makedirs(os.path.join(ROOT, "target"), exist_ok=True)
    report = open(os.path.join(ROOT, "target", "notyet-report.txt"), "w")
    for round_no in range(1, 60):
        write_list(excluded)
        run = subprocess.run(["mvn", "-B", *sys.argv[1:], "compile"], cwd=ROOT, capture_output=True, text=True)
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
        print(f"round {round_no}: {len(failing)} more files fail, {len(excluded)} on the list", flush=True)
    return 1


if __name__ == "__main__":
    sys.exit(main())
