#!/usr/bin/env python3
# Writes mezzo_core.c, the stand-in for the native library mezzo_core: one JNI function for each
# native method of the compiled com.fenletor.mezzo_core classes, each handing its call to the
# stand-in hub (StandInHub.call). Run after a build: python3 stubs/native/gen_jni.py app/target/classes
import os, re, subprocess, sys

classes = sys.argv[1]
out = os.path.join(os.path.dirname(os.path.abspath(__file__)), "mezzo_core.c")
HEAD = r"""/*
 * Stand-in for the native library mezzo_core, the hub's native client, which can't be had.
 * Every JNI function hands its call to the stand-in hub in Java/Kotlin,
 * com.fenletor.stubs.hub.StandInHub.call(object, method, args), and converts the answer.
 * The functions after this head are written by gen_jni.py from the compiled external funs.
 */
#include <jni.h>

static jobjectArray new_args(JNIEnv *env, jsize size) {
    return (*env)->NewObjectArray(env, size, (*env)->FindClass(env, "java/lang/Object"), NULL);
}

static jobject call(JNIEnv *env, const char *object, const char *method, jobjectArray args) {
    jclass hub = (*env)->FindClass(env, "com/fenletor/stubs/hub/StandInHub");
    if (hub == NULL) return NULL;
    jmethodID id = (*env)->GetStaticMethodID(env, hub, "call",
        "(Ljava/lang/String;Ljava/lang/String;[Ljava/lang/Object;)Ljava/lang/Object;");
    if (id == NULL) return NULL;
    return (*env)->CallStaticObjectMethod(env, hub, id,
        (*env)->NewStringUTF(env, object), (*env)->NewStringUTF(env, method), args);
}

#define BOX(sig, ctype, boxClass) \
    static jobject box_##sig(JNIEnv *env, ctype value) { \
        jclass c = (*env)->FindClass(env, boxClass); \
        jmethodID m = (*env)->GetStaticMethodID(env, c, "valueOf", "(" #sig ")L" boxClass ";"); \
        return (*env)->CallStaticObjectMethod(env, c, m, value); \
    }

#define UNBOX(sig, ctype, boxClass, getter, Call) \
    static ctype unbox_##sig(JNIEnv *env, jobject value) { \
        if (value == NULL || (*env)->ExceptionCheck(env)) return (ctype) 0; \
        jmethodID m = (*env)->GetMethodID(env, (*env)->FindClass(env, boxClass), getter, "()" #sig); \
        return (*env)->Call(env, value, m); \
    }

BOX(I, jint, "java/lang/Integer") BOX(J, jlong, "java/lang/Long") BOX(Z, jboolean, "java/lang/Boolean")
BOX(D, jdouble, "java/lang/Double")

UNBOX(I, jint, "java/lang/Number", "intValue", CallIntMethod)
UNBOX(J, jlong, "java/lang/Number", "longValue", CallLongMethod)
UNBOX(Z, jboolean, "java/lang/Boolean", "booleanValue", CallBooleanMethod)
"""
CTYPE = {"I": "jint", "J": "jlong", "Z": "jboolean", "D": "jdouble", "F": "jfloat", "B": "jbyte",
         "S": "jshort", "C": "jchar", "V": "void"}


def params(desc):
    inner = desc[1:desc.index(")")]
    result, i = [], 0
    while i < len(inner):
        j = i
        while inner[j] == "[":
            j += 1
        j = inner.index(";", j) + 1 if inner[j] == "L" else j + 1
        result.append(inner[i:j])
        i = j
    return result, desc[desc.index(")") + 1:]


def mangle(s):
    return s.replace("_", "_1").replace("/", "_").replace("$", "_00024")


functions = []
root = os.path.join(classes, "com/fenletor/mezzo_core")
for dirpath, _, files in sorted(os.walk(root)):
    for f in sorted(files):
        if not f.endswith(".class"):
            continue
        cls = os.path.relpath(os.path.join(dirpath, f), classes)[:-6]
        text = subprocess.run(["javap", "-p", "-s", os.path.join(classes, cls + ".class")],
                              capture_output=True, text=True, check=True).stdout.splitlines()
        for k, line in enumerate(text):
            m = re.search(r" native .*? (\w+)\(", line)
            if not m:
                continue
            name, desc = m.group(1), text[k + 1].split("descriptor:")[1].strip()
            args, ret = params(desc)
            ctype = CTYPE.get(ret, "jobject")
            decl = ", ".join(["JNIEnv *env", "jobject self"] + [f"{CTYPE.get(a, 'jobject')} a{n}" for n, a in enumerate(args)])
            body = [f"    jobjectArray args = new_args(env, {len(args)});"]
            for n, a in enumerate(args):
                value = f"box_{a}(env, a{n})" if a in CTYPE else f"a{n}"
                body.append(f"    (*env)->SetObjectArrayElement(env, args, {n}, {value});")
            call = f'call(env, "{cls.split("/")[-1]}", "{name}", args)'
            if ret == "V":
                body.append(f"    {call};")
            elif ret in CTYPE:
                body.append(f"    return unbox_{ret}(env, {call});")
            else:
                body.append(f"    return {call};")
            functions.append(f"JNIEXPORT {ctype} JNICALL Java_{mangle(cls)}_{mangle(name)}({decl}) {{\n" + "\n".join(body) + "\n}\n")

with open(out, "w") as o:
    o.write(HEAD)
    o.write("\n" + "\n".join(functions))
